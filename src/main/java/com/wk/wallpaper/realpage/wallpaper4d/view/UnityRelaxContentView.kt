/*
 * Hosts a Unity player view and lets the user switch preview mode, toggle audio and replace a
 * background image and two other image files for one item. After bindItemData the base view holds
 * a clone of the item, and every later edit is made on that copy through itemData. Each edit
 * rewrites unityConfig as JSON of the item's composite_data and then asks the player to reload
 * sceneName. The three file setters move the chosen file into the item's directory inside a
 * DelayedExecutor task before recording its name. View lookups by id are kept in a map until
 * clearViewCache is called.
 */
package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.blankj.utilcode.util.FileUtils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.makeInvisible
import com.telravik.tool.base.ext.show
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.DelayedExecutor
import com.google.gson.Gson
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.LayoutUnityControlItemBinding
import com.wp.host.StringDecoder
import com.xm.interaction.model.Wp3DItemData
import java.io.File
import unnamed.ItemStore

class UnityRelaxContentView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BaseUnityContentView(context, attrs, defStyleAttr) {

    /**
     * Assigned in init from the layout inflated into this view, so it is usable from construction
     * onward.
     */
    var binding: LayoutUnityControlItemBinding
    /**
     * Filled only by findCachedView and emptied only by clearViewCache.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        val view = inflate(context, R.layout.layout_unity_control_item, this)
        binding = LayoutUnityControlItemBinding.bind(view)
    }

    /**
     * Both secondary constructors pass 0 as defStyleAttr; this one also takes the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    override fun bindItemData(data: Wp3DItemData) {
        // The base receives data.clone() rather than data, so the audio toggle and file setters
        // edit the bound copy and not the caller's item.
        super.bindItemData(data.clone())
        hide(binding.controlLayer)

        binding.clickArea.setOnClickListener {
            // The state is flipped first, so the callback and the branch below both see the new
            // value.
            setPreviewState(!isPreview())
            onPreviewCallback?.invoke(isPreview())
            if (isPreview()) {
                binding.previewIcon.setImageResource(R.drawable.icon_unity_wp_preview)
                binding.previewText.text = StringDecoder.decryptLabel("")
                show(binding.previewOverlay)
                makeInvisible(binding.controlLayer)
                hide(binding.playHint)
            } else {
                binding.previewIcon.setImageResource(R.drawable.icon_unity_wp_preview_normal)
                binding.previewText.text = StringDecoder.decryptLabel("")
                hide(binding.previewOverlay)
                makeInvisible(binding.controlLayer)
                show(binding.playHint)
            }
        }
        val config = data.composite_data.config
        // At bind time the icon is set from the passed-in data, before any toggle has changed the
        // copy.
        binding.audioToggle.setImageResource(if (config.openAudio) R.drawable.selfmade_pic_sel else R.drawable.selfmade_pic_unsel)
        // The toggle works on the bound copy held by the base view, not on the passed-in item
        binding.audioToggle.setOnClickListener {
            itemData?.let { item ->
                item.composite_data.config.openAudio = !item.composite_data.config.openAudio
                binding.audioToggle.setImageResource(if (item.composite_data.config.openAudio) R.drawable.selfmade_pic_sel else R.drawable.selfmade_pic_unsel)
                // Rebuilding unityConfig here also means a later showPlayer reloads the scene with
                // the new audio setting.
                unityConfig = Gson().toJson(item.composite_data)
                unityPlayerView?.loadScene(unityConfig, sceneName)
            }
        }
    }


    override fun fadeIn() {
        show(binding.playerContainer)
        // Fades from fully transparent to opaque over 400 ms; the container is shown first so the
        // fade can be seen.
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 400
        fadeIn.setAnimationListener(NoOpAnimationListener())
        binding.playerContainer.startAnimation(fadeIn)
    }

    override fun showPlayer() {
        show(binding.playerOverlay)
        // When isUnityReady is false, only the overlay is shown and no scene is loaded.
        if (isUnityReady()) {
            unityPlayerView?.let {
                it.loadScene(unityConfig, sceneName)
            }
        }
    }

    override fun hidePlayer() {
        hide(binding.playerOverlay)
        // The overlay is released right after it is hidden.
        binding.playerOverlay.release()
    }

    override fun setBackgroundFile(file: File) {
        itemData?.let { data ->
            DelayedExecutor.execute {
                // The target name is the current time in milliseconds plus a decoded suffix,
                // inside the item directory keyed by the asset URL's file name without extension.
                val new = File(
                    ItemStore.getItemDir(FileUtils.getFileNameNoExtension(data.asset.url)) + File.separator + System.currentTimeMillis() + StringDecoder.decryptLabel(
                        ""
                    )
                )
                // The result of the move is only logged: the config is updated and the scene
                // reloaded whatever it returns.
                val result = FileUtils.move(file, new)
                DebugLog.logTaggedPair(
                    TAG,
                    StringDecoder.decryptLabel("") + result + StringDecoder.decryptLabel("") + new.absolutePath
                )
                // Only the file name is stored, not the full path.
                data.composite_data.config.backgroundPath = FileUtils.getFileName(new)
                unityConfig = Gson().toJson(data.composite_data)
                unityPlayerView?.loadScene(unityConfig, sceneName)
            }
        }
    }

    override fun setEmojiFile1(file: File) {
        itemData?.let { data ->
            DelayedExecutor.execute {
                val new = File(
                    ItemStore.getItemDir(FileUtils.getFileNameNoExtension(data.asset.url)) + File.separator + System.currentTimeMillis() + StringDecoder.decryptLabel(
                        ""
                    )
                )
                // Same steps as setBackgroundFile, but the move result is neither checked nor
                // logged.
                FileUtils.move(file, new)
                data.composite_data.config.idleImagePath = FileUtils.getFileName(new)
                unityConfig = Gson().toJson(data.composite_data)
                unityPlayerView?.loadScene(unityConfig, sceneName)
            }
        }
    }

    override fun setEmojiFile2(file: File) {
        itemData?.let { data ->
            DelayedExecutor.execute {
                val new = File(
                    ItemStore.getItemDir(FileUtils.getFileNameNoExtension(data.asset.url)) + File.separator + System.currentTimeMillis() + StringDecoder.decryptLabel(
                        ""
                    )
                )
                FileUtils.move(file, new)
                // Same steps as setEmojiFile1, but the name goes to dragImagePath.
                data.composite_data.config.dragImagePath = FileUtils.getFileName(new)
                unityConfig = Gson().toJson(data.composite_data)
                unityPlayerView?.loadScene(unityConfig, sceneName)
            }
        }
    }

    override fun setPlayerView(view: UnityPlayerView) {
        super.setPlayerView(view)
        show(binding.playerContainer)
        DebugLog.logTaggedPair(TAG, StringDecoder.decryptLabel(""))
        // Clearing first leaves the new player as the container's only child.
        binding.playerContainer.removeAllViews()
        binding.playerContainer.addView(view)
    }

    override fun findCachedView(id: Int): View? {
        // On a miss, findViewById is used; only non-null results are cached, so an absent id is
        // looked up again on each call.
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Passed to the fade-in animation so that all three animation callbacks do nothing.
     */
    class NoOpAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
