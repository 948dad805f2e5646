/*
 * Hosts a Unity player view for a gravity-effect wallpaper item and builds the JSON scene config
 * that the player loads. bindItemData wires the preview and particle buttons to companion helpers,
 * and the particle dialog records the chosen ParticleBean. When a player is attached, loadData
 * merges that particle's icon files and the background directory into the item's composite data on
 * DelayedExecutor. setBackgroundFile moves a picked file into the item's store directory and
 * rewrites backgroundPath. Both paths serialize composite_data with Gson into unityConfig and call
 * loadScene, with the companion helpers mutating the view's shared itemData, selectedParticleBean
 * and unityConfig.
 */
package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import com.blankj.utilcode.util.FileUtils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.invisible
import com.telravik.tool.base.ext.show
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.DelayedExecutor
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.LayoutUnityControlItemGravityBinding
import com.wk.wallpaper.realpage.wallpaper4d.dialog.ParticleDialog
import com.wp.host.StringDecoder
import com.xm.interaction.model.ParticleBean
import com.xm.interaction.model.Wp3DItemData
import java.io.File
import unnamed.ItemStore

/**
 * description ：重力特效内容View
 */
internal class UnityGravityContentView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    BaseUnityContentView(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Set only by the particle dialog callback; while it is null, applyParticleConfig leaves the
     * config untouched and reloads the scene with the current unityConfig.
     */
    var selectedParticleBean: ParticleBean? = null
    var binding: LayoutUnityControlItemGravityBinding = LayoutUnityControlItemGravityBinding.bind(inflate(context, R.layout.layout_unity_control_item_gravity, this))

    override fun bindItemData(data: Wp3DItemData) {
        // Hands a clone of data to the base class; the helpers below rewrite itemData's
        // composite_data in place.
        super.bindItemData(data.clone())
        binding.previewButton.setOnClickListener { togglePreview(this, it) }
        binding.particleButton.setOnClickListener { showParticleDialog(this, it) }
    }

    /**
     * Shows playerContainer, then fades it from fully transparent to opaque over 300 ms.
     */
    override fun fadeIn() {
        show(binding.playerContainer)
        val fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation.duration = 300
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.playerContainer.startAnimation(fadeInAnimation)
    }

    override fun loadData() {
        show(binding.animationView)
        // Without an attached player only the animation view is shown; the config is neither
        // rebuilt nor loaded.
        if (isPlayerAttached()) {
            DelayedExecutor.execute { applyParticleConfig(this@UnityGravityContentView) }
        }
    }

    override fun onHide() {
        hide(binding.animationView)
        binding.animationView.pause()
    }

    /**
     * Does nothing when no item is bound; otherwise the move and scene reload run on
     * DelayedExecutor.
     */
    override fun setBackgroundFile(file: File) {
        itemData?.let { data ->
            DelayedExecutor.execute { applyBackgroundFile(data, file, this@UnityGravityContentView) }
        }
    }

    override fun setPlayerView(unityPlayerView: UnityPlayerView) {
        super.setPlayerView(unityPlayerView)
        show(binding.playerContainer)
        DebugLog.logTaggedPair(TAG, StringDecoder.decode(""))
        // Clearing first leaves the container holding only the newest player view.
        binding.playerContainer.removeAllViews()
        binding.playerContainer.addView(unityPlayerView)
    }

    companion object {

        private fun applyParticleConfig(view: UnityGravityContentView) {
            view.selectedParticleBean?.let { particle ->
                view.itemData?.let { itemData ->
                    val fileName = FileUtils.getFileNameNoExtension(particle.iconPaths)
                    // The particle's icon files are read from the store directory named after its
                    // iconPaths file name without extension.
                    val iconDir = ItemStore.getItemDir(fileName) + File.separator
                    var backgroundDir = ""
                    val rootPath = itemData.composite_data.root_path
                    // The prefix applies only while root_path is set: for an asset url ending in
                    // abc.zip, backgroundDir becomes getItemDir("abc") plus a separator, so a
                    // relative backgroundPath bg.png becomes that directory plus bg.png.
                    if (rootPath.isNotEmpty()) {
                        val backgroundId = FileUtils.getFileNameNoExtension(itemData.asset.url)
                        backgroundDir = ItemStore.getItemDir(backgroundId) + File.separator
                    }
                    // Clearing root_path after prefixing means a second call sees it empty, keeps
                    // backgroundDir as "", and does not prefix backgroundPath again.
                    itemData.composite_data.root_path = ""
                    itemData.composite_data.config.apply {
                        backgroundPath = backgroundDir + backgroundPath
                        // Replaced with the absolute paths of matching files in iconDir; a missing
                        // or unreadable directory makes listFiles return null, giving an empty
                        // list.
                        iconPaths = File(iconDir).listFiles()
                            ?.filter { FileUtils.getFileExtension(it) == StringDecoder.decode("") }
                            ?.map { it.absolutePath }
                            ?: emptyList()
                    }
                    view.unityConfig = Gson().toJson(itemData.composite_data)
                }
            }
            // Runs even when no particle or item is set; does nothing if no player view is
            // attached.
            view.unityPlayerView?.loadScene(view.unityConfig, view.sceneName)
        }


        private fun showParticleDialog(view: UnityGravityContentView, clickView: View) {
            // Opens with the current selection preselected; the callback stores the bean and loads
            // its icons, but the scene config is rebuilt only on the next loadData.
            ParticleDialog(view.context, view.selectedParticleBean) { bean ->
                view.selectedParticleBean = bean
                view.loadIconPaths(bean.iconPaths)
            }.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        private fun togglePreview(view: UnityGravityContentView, clickView: View) {
            // Flips the state and reports the new value before the UI is updated; preview mode
            // shows the hint and hides the controls, and previewCover stays invisible in both
            // states.
            view.previewState = !view.previewState
            view.onPreviewCallback?.invoke(view.previewState)
            if (view.previewState) {
                view.binding.previewIcon.setImageResource(R.drawable.icon_unity_wp_preview)
                view.binding.previewText.text = StringDecoder.decode("")
                show(view.binding.previewHint)
                invisible(view.binding.previewCover)
                hide(view.binding.controlLayout)
            } else {
                view.binding.previewIcon.setImageResource(R.drawable.icon_unity_wp_preview_normal)
                view.binding.previewText.text = StringDecoder.decode("")
                hide(view.binding.previewHint)
                invisible(view.binding.previewCover)
                show(view.binding.controlLayout)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
        }

        private fun applyBackgroundFile(data: Wp3DItemData, file: File, view: UnityGravityContentView) {
            val fileName = FileUtils.getFileNameNoExtension(data.asset.url)
            // The destination is named from the current time in milliseconds, inside the asset's
            // store directory.
            val backgroundFile = File(
                ItemStore.getItemDir(fileName) + File.separator + System.currentTimeMillis() + StringDecoder.decode("")
            )
            FileUtils.move(file, backgroundFile)
            // With no root_path the absolute path is stored; otherwise only the file name is
            // stored, which applyParticleConfig later prefixes with the same asset directory.
            if (data.composite_data.root_path.isEmpty()) {
                data.composite_data.config.backgroundPath = backgroundFile.absolutePath
            } else {
                data.composite_data.config.backgroundPath = FileUtils.getFileName(backgroundFile)
            }
            view.unityConfig = Gson().toJson(data.composite_data)

            view.unityPlayerView?.loadScene(view.unityConfig, view.sceneName)
        }

    }
}
