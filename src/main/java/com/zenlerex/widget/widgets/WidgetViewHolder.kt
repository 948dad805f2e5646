/*
 * An abstract base for widget renderers that produce RemoteViews for home-screen widgets, or
 * inflate those RemoteViews into an in-app view tree. bindWidget copies enabled and tint state
 * from a WidgetConfig, then calls either onLoadWidget or loadData, depending on usesAsyncLoad.
 * Every result from either path goes through runOnMainThread before it reaches the caller's
 * callback. loadWidgetView reuses that same path to inflate the views locally, and hands the view
 * to onViewInflated before the caller gets it. The remaining helpers set text, images, tints,
 * sizes and click intents, and most of them do nothing when given a null view.
 */
package com.zenlerex.widget.widgets

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.utils.DelayedExecutor
import com.cf.zenlerex.widget.provider.WidgetConfig
import com.cf.zenlerex.widget.provider.WidgetType
import com.cf.zenlerex.widget.util.BitmapGenerators

import unnamed.ResultConsumer
import unnamed.ValueConsumer

abstract class WidgetViewHolder(val context: Context, val name: String) {
    /**
     * These three fields are written only by bindWidget, because their setters are private.
     * Subclasses can read them while loading but cannot change them.
     */
    var tinted: Boolean = false
        private set
    var tintColor: Int = 0
        private set
    var enabled: Boolean = true
        private set
    /**
     * notifyResult forwards to this callback. While it is null, result types are dropped.
     */
    var resultCallback: ValueConsumer<Int>? = null

    /**
     * The default of 0 means no layout. Subclasses that render views override this.
     */
    open fun getLayoutId(): Int = 0

    /**
     * The default body never calls the callback, so a subclass that neither overrides this nor
     * uses async loading never answers bindWidget.
     */
    open fun loadData(
        tag: String,
        callback: ResultConsumer<Int, Long, RemoteViews?>,
    ) {

    }

    open fun selectItemPos(pos: Int, isSelected: Boolean? = true) {

    }

    /**
     * This is not open and always returns true, so subclasses cannot mark themselves unavailable
     * through it.
     */
    fun isAvailable(): Boolean = true

    open fun shouldRefresh(): Boolean = false

    /** Holders that animate report true and are kept between renders. */
    open fun supportsAnimation(): Boolean = false

    /**
     * When this returns true, bindWidget calls onLoadWidget instead of loadData.
     */
    open fun usesAsyncLoad(): Boolean = false

    open fun getDescription(): String = ""

    open fun onLoadWidget(
        tag: String,
        isEnabled: Boolean,
        tintColor: Int?,
        type: WidgetType,
        callback: ResultConsumer<Int, Long, RemoteViews?>,
    ) {

    }

    open fun bindWidget(
        config: WidgetConfig,
        callback: ResultConsumer<Int, Long, RemoteViews?>,
    ) {
        enabled = config.enabled
        // An absent tint flag becomes false and an absent tint colour becomes 0. onLoadWidget
        // still receives the raw nullable config.tintColor, not this defaulted field.
        tinted = config.tinted ?: false
        tintColor = config.tintColor ?: 0
        if (usesAsyncLoad()) {
            // Both branches wrap the callback the same way, so callers see a single delivery path
            // whichever loader runs.
            onLoadWidget(config.name, config.enabled, config.tintColor, config.type) { type, time, views ->
                runOnMainThread(callback, type, time, views)
            }
        } else {
            loadData(config.name) { type, time, views ->
                runOnMainThread(callback, type, time, views)
            }
        }
    }

    open fun onViewInflated(view: View?) {

    }

    fun notifyResult(type: Int) {
        resultCallback?.invoke(type)
    }

    // Delivers the result on the main thread, posting it there when called from another thread.
    fun runOnMainThread(
        callback: ResultConsumer<Int, Long, RemoteViews?>,
        type: Int,
        time: Long,
        views: RemoteViews?,
    ) {
        // The check compares the main looper's thread with the calling thread.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            DelayedExecutor.post(
                Runnable {
                    callback.invoke(type, time, views)
                }
            )
        } else {
            // On the main thread the callback runs synchronously, before runOnMainThread returns.
            callback.invoke(type, time, views)
        }
    }

    open fun setRemoteBitmapOrGenerated(
        views: RemoteViews?,
        viewId: Int,
        bitmap: Bitmap?,
        width: Int,
        height: Int,
        color: Int,
        radius: Float,
    ) {
        if (views == null) {
            return
        }
        // When bitmap is null, a bitmap generated from width, height, color and radius is shown
        // instead, so the slot is never left empty.
        views.setImageViewBitmap(
            viewId,
            bitmap ?: BitmapGenerators.generate(width, height, color, radius),
        )
    }

    open fun setRemoteBitmap(views: RemoteViews?, viewId: Int, bitmap: Bitmap?) {
        if (views == null) {
            return
        }
        views.setImageViewBitmap(viewId, bitmap)
    }

    open fun setRemoteImageResource(
        views: RemoteViews?,
        viewId: Int,
        resId: Int?,
    ) {
        if (views == null) {
            return
        }
        if (resId != null) {
            views.setImageViewResource(viewId, resId)
        } else {
            // A null resId clears the image by setting a null bitmap rather than leaving the
            // previous image.
            views.setImageViewBitmap(viewId, null)
        }
    }

    /**
     * Only arguments that are not null are applied; any left null keep the view's current value.
     * Text size is set in sp.
     */
    open fun setRemoteTextView(
        views: RemoteViews?,
        viewId: Int,
        text: String? = null,
        textColor: Int? = null,
        textSize: Float? = null,
        visibility: Int? = null,
    ) {
        if (views == null) {
            return
        }
        if (text != null) {
            views.setTextViewText(viewId, text)
        }
        if (textColor != null) {
            views.setTextColor(viewId, textColor)
        }
        if (visibility != null) {
            views.setViewVisibility(viewId, visibility)
        }
        if (textSize != null) {
            views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    open fun setRemoteClickIntent(
        context: Context,
        views: RemoteViews,
        viewId: Int,
        requestCode: Int,
        packageName: String,
        index: Int?,
    ) {
        // When index is null, buildLaunchIntent returns null and the view's click action is left
        // unchanged.
        val intent = buildLaunchIntent(context, packageName, index, requestCode) ?: return
        views.setOnClickPendingIntent(viewId, intent)
    }

    fun loadWidgetView(
        tag: String,
        parent: ViewGroup?,
        callback: ValueConsumer<View?>,
    ) {
        // The result type and time are ignored here; only the RemoteViews are used, applied
        // against the application context and the given parent.
        bindWidget(WidgetConfig(tag, false)) { _, _, views ->
            val inflated = views?.apply(context.applicationContext, parent)
            // Subclasses see the inflated view, or null when no RemoteViews were produced, before
            // the caller receives it.
            onViewInflated(inflated)
            callback.invoke(inflated)
        }
    }

    open fun buildLaunchIntent(
        context: Context,
        packageName: String,
        index: Int?,
        requestCode: Int,
    ): PendingIntent? {
        if (index == null) {
            return null
        }
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The intent targets the package's launcher activity. FLAG_ACTIVITY_NEW_TASK lets it
            // start from a context that is not an activity.
            setClassName(packageName, ActivityUtils.getLauncherActivity(packageName))
        }
        // The index occupies the bits above the low 8 bits of the request code.
        val pendingCode = (index shl 8) + requestCode
        // For example, index 3 and requestCode 5 give (3 shl 8) + 5 = 773. Different request codes
        // make distinct PendingIntents, while a matching one is updated in place because of
        // FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
            context,
            pendingCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    open fun getResourceString(resId: Int): String = Utils.getApp().getString(resId)

    open fun getFormattedString(resId: Int, vararg args: Any?): String =
        Utils.getApp().getString(resId, *args)

    open fun setImageTint(view: ImageView?, color: Int?) {
        if (view == null || color == null) {
            return
        }
        // SRC_IN keeps the image's alpha and replaces its colour, so the shape is drawn in a flat
        // tint.
        view.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
    }

    open fun setImageResource(
        view: ImageView?,
        resId: Int,
        color: Int? = null,
    ) {
        if (view == null) {
            return
        }
        view.setImageResource(resId)
        if (color == null) {
            return
        }
        // The single-argument setColorFilter uses SRC_ATOP, not the SRC_IN mode that setImageTint
        // uses.
        view.setColorFilter(color)
    }

    open fun setImageView(
        view: ImageView?,
        bitmap: Bitmap?,
        color: Int? = null,
    ) {
        if (view == null) {
            return
        }
        view.setImageBitmap(bitmap)
        if (color == null) {
            return
        }
        // This delegates to setImageTint, so here the tint is applied with SRC_IN.
        setImageTint(view, color)
    }

    open fun setImageBitmap(view: ImageView?, bitmap: Bitmap?) {
        if (view == null) {
            return
        }
        view.setImageBitmap(bitmap)
    }

    open fun setTextView(
        view: TextView?,
        text: String? = null,
        textColor: Int? = null,
        typeface: Typeface? = null,
        visibility: Int? = null,
    ) {
        if (view == null) {
            return
        }
        if (text != null) {
            view.text = text
        }
        if (textColor != null) {
            view.setTextColor(textColor)
        }
        if (typeface != null) {
            view.typeface = typeface
        }
        if (visibility != null) {
            view.visibility = visibility
        }
    }

    open fun setProgress(view: ProgressBar?, value: Int) {
        if (view == null) {
            return
        }
        view.progress = value
    }

    open fun setViewSize(view: View?, width: Int, height: Int) {
        if (view == null) {
            return
        }
        // The view's existing layout params are changed in place. The view must already have
        // layout params.
        view.layoutParams.width = width
        view.layoutParams.height = height
    }

    open fun setImageOrRoundedBackground(
        view: ImageView?,
        bitmap: Bitmap?,
        color: Int,
        radius: Float,
    ) {
        if (view == null) {
            return
        }
        // With a bitmap, the background is cleared to null. Without one, the image is emptied and
        // a rounded colour drawable shows through as the background.
        var background: PaintDrawable? = null
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        } else {
            background = PaintDrawable(color)
            background.setCornerRadius(radius)
            view.setImageBitmap(null)
        }
        view.background = background
    }

    open fun tintBitmap(bitmap: Bitmap?, color: Int): Bitmap? {
        if (bitmap == null) {
            return bitmap
        }
        // The source bitmap is left untouched; a new bitmap of the same size is drawn into. A null
        // source config falls back to ARGB_8888.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint().apply {
            // With SRC_IN, for example, an opaque black icon on transparency becomes the given
            // colour, and its transparent pixels stay transparent.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }

    open fun enableAutoSizeText(view: TextView?) {
        if (view == null) {
            return
        }
        // Uniform auto-sizing scales the text to fit the view, using the library's default
        // minimum, maximum and step sizes.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            view,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM,
        )
    }
}
