/*
 * A list-item holder that shows a wallpaper record (cover, title, tag and pay icon) and can load
 * an ad into its ad container on top of it. bind stores the AdapterData and fills the record
 * views. startAdLoad shows a placeholder and schedules loadAd 150 ms later, which reads
 * adapterData.adPosition, so bind must have run first. The ad listener either shows the loaded ad
 * or, on close or failure, switches back to the content layout through dispatchRecordClick, which
 * reports onAdDismissed to the paper listener.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.app.Activity
import android.os.Build
import android.view.View
import com.telravik.tool.base.ext.dp2px
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.onClick
import com.telravik.tool.base.ext.visible
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.NetworkChecker
import com.telravik.tool.utils.DelayedExecutor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tools.base.utils.DeviceUtils
import com.tools.base.utils.PlaceholderUtils
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wp.host.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.MiddleAdRender

/**
 * 类描述：广告Holder
 */
class AdHolder(
    val binding: AdapterHolderMiddleAdBinding,
    val adapter: MiddlePaperAdapter
) : BasePaperHolder(binding.root) {

    /**
     * Read by loadAd and dispatchRecordClick, so bind must run before either of them, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterData: AdapterData<*>
    private var adWorker: AdWorker? = null  // 加载类

    private var adShown = false
    private var adClosed = false

    private var startTime = 0L

    /**
     * Starts at -1 so that the first bind at a real position counts as a new position and clears
     * adClosed.
     */
    private var lastPosition = -1

    /**
     * 刷新广告
     */
    fun startAdLoad() {
        DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("") + adClosed)

        binding.ivAdPlaceholder.visibility = View.VISIBLE

        Glide.with(holderContext()).load(PlaceholderUtils.adPlaceholder())
            .into(binding.ivAdPlaceholder)

        adShown = false
        startTime = System.currentTimeMillis()

        // 延迟加载广告
        DelayedExecutor.runDelayed({
            // loadAd lives in the companion object, so the holder is passed in explicitly.
            loadAd(this)
        }, 150L)
    }

    /**
     * 绑定数据
     */
    override fun bind(adapterData: AdapterData<*>) {
        this.adapterData = adapterData

        // Rebinding at the same position keeps adClosed as it was. Only a move to a different
        // position clears it.
        if (adapterPosition != lastPosition) {
            lastPosition = adapterPosition
            adClosed = false
        }

        // 展示位置角标
        if (NetworkChecker.isEnabled()) {
            binding.tvPosition.visibility = View.VISIBLE
            binding.tvPosition.text = "$adapterPosition"
        }

        // The cast is to a nullable type, so null data makes bind return here, leaving cover, tag
        // and title from the earlier binding. Data of another type makes the cast throw
        // ClassCastException.
        val bean = adapterData.data as WallPaperSourceBean.RecordsBean? ?: return
        loadImage(bean)
        updateTagVisibility(bean)
        bindRecord(bean)
    }

    override fun onRecycle() {
        super.onRecycle()
        DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
    }

    /**
     * 加载图片
     */
    private fun loadImage(bean: WallPaperSourceBean.RecordsBean) {
        // Requests the small image, center-cropped to the root view's current width and height,
        // with an encode quality of 80.
        var requestBuilder = Glide.with(itemView)
            .load(bean.sourceUrlSmall)
            .centerCrop()
            .override(binding.root.width, binding.root.height)
            .apply(
                RequestOptions().encodeQuality(80)
            )
        // 低版本系统按固定尺寸加载
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 the size is replaced by a fixed 164×260 dp, converted to px, and
            // Glide's memory cache is skipped for this request.
            requestBuilder = requestBuilder
                .override(
                    dp2px(164.0f),
                    dp2px(260.0f)
                )
                .skipMemoryCache(true)
        }
        requestBuilder.into(binding.ivCover)
    }

    /**
     * Reassigning layoutParams, rather than only editing them, makes the view apply the new height
     * and keeps every other parameter.
     */
    fun setImageHeight(height: Int) {
        binding.layoutItem.layoutParams =
            binding.layoutItem.layoutParams.apply {
                this.height = height
            }
    }

    /**
     * 更新标签
     */
    private fun updateTagVisibility(bean: WallPaperSourceBean.RecordsBean) {
        // Types 1 and any unknown type hide the tag. Type 10 shows it only when
        // DeviceUtils.isRestricted() is false; otherwise the visibility is left as it was.
        when (bean.type) {
            1 -> {
                binding.ivTag.visibility = View.GONE
            }

            10 -> {
                if (!DeviceUtils.isRestricted()) {
                    binding.ivTag.visibility = View.VISIBLE
                }

            }

            else -> {
                binding.ivTag.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定记录
     */
    private fun bindRecord(bean: WallPaperSourceBean.RecordsBean) {
        binding.tvTitle.text = bean.title ?: ""
        binding.ivPay.visibility = if (bean.isPayEnable) View.VISIBLE else View.GONE

        // The listener captures this bean. Whatever currentMode() returns, the click is reported
        // with the bean and the adapterPosition at click time.
        binding.ivCover.onClick {
            when {
                currentMode() == 2
                        || currentMode() == 1 -> {
                }

                else -> {
                    currentMode()
                }
            }
            paperListener()?.onItemClick(adapterPosition, bean)
        }
    }

    /**
     * Hides the ad layout and shows the content again. The listener hears about it only when the
     * stored data is a RecordsBean.
     */
    private fun dispatchRecordClick() {
        DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))

        binding.layoutContent.visible()
        binding.layoutAd.gone()

        (adapterData.data as? WallPaperSourceBean.RecordsBean)?.let {
            paperListener()?.onAdDismissed(adapterPosition, it)
        }
    }

    companion object {
        private fun loadAd(holder: AdHolder) {
            // A container that already has views means an ad is in place, so only the placeholder
            // is hidden and no second ad is loaded.
            if (holder.adShown || holder.binding.adContainer.childCount > 0) {
                holder.binding.ivAdPlaceholder.gone()
                return
            }

            val adParams = AdWorkerParams()

            adParams.setBannerContainer(holder.binding.adContainer)

            // 定制化广告样式
            adParams.setCusStyleRenderFactory { submitView, context, container, nativeAd ->
                MiddleAdRender(
                    holder.binding.adContainer.context,
                    holder.binding.adContainer
                )
            }

            // 清空广告容器
            holder.binding.adContainer.removeAllViews()

            // SDK代码位
            val adPosition = holder.adapterData.adPosition
            // 新建广告工作者
            val req = SceneAdRequest(adPosition)
            // A new AdWorker is made on each load and replaces the holder's earlier reference.
            holder.adWorker = AdWorker(holder.binding.adContainer.context, req, adParams)

            holder.adWorker?.setAdListener(object : com.xm.ark.adcore.ad.listener.AdListenerAdapter() {
                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("") + errorInfo?.getMessage())
                    holder.dispatchRecordClick()
                }

                override fun onAdLoaded() {
                    DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))

                    // Shows the ad only while the container is still empty. show needs an
                    // Activity, so the container's context is cast to one, which throws if it is
                    // not an Activity.
                    if (holder.binding.adContainer.childCount == 0) {
                        holder.binding.layoutAd.visible()
                        holder.adWorker?.show(holder.binding.adContainer.context as Activity)
                        holder.binding.ivAdPlaceholder.gone()
                    }
                }

                override fun onAdShowed() {
                    DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
                }

                override fun onAdClosed() {
                    DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
                    // Set before switching back to content, so a later bind at the same position
                    // still sees the ad as closed.
                    holder.adClosed = true
                    holder.dispatchRecordClick()
                }

                override fun onAdFailed(message: String?) {
                    DebugLog.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("") + message)
                    // Failure to load and failure to show both end the same way: the record
                    // content comes back.
                    holder.dispatchRecordClick()
                }

            })

            holder.adWorker?.load()
        }
    }
}
