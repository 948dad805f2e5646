/*
 * Top-level helpers that set the intent and icon of a ShortcutInfoCompat.Builder and return the
 * same builder for chaining. Drawable and resource icons are first turned into a Bitmap by
 * BitmapUtils. They are then routed through setBitmapIcon, which chooses between an adaptive icon
 * and a plain one.
 */
package com.wk.theme.shortcut.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat

import com.wp.host.StringDecoder

import unnamed.BitmapUtils

fun setDrawableIcon(
    builder: ShortcutInfoCompat.Builder,
    drawable: Drawable,
    context: Context,
    adaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    return setBitmapIcon(
        builder,
        BitmapUtils.drawableToBitmap(drawable),
        context,
        adaptive
    )
}

fun setIntent(
    builder: ShortcutInfoCompat.Builder,
    intent: Intent,
    defaultAction: String = StringDecoder.decode("")
): ShortcutInfoCompat.Builder {
    // Shortcut intents must carry an action, so a null or empty action is replaced by
    // defaultAction, while a set action is kept. The caller's Intent object is changed in place.
    if (TextUtils.isEmpty(intent.action)) {
        intent.action = defaultAction
    }
    return builder.setIntent(intent)
}

fun setResourceIcon(
    builder: ShortcutInfoCompat.Builder,
    resId: Int,
    context: Context,
    adaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    return setBitmapIcon(
        builder,
        BitmapUtils.drawableToBitmap(
            ResourcesCompat.getDrawable(
                context.resources,
                resId,
                context.applicationContext.theme
            )
        ),
        context,
        adaptive
    )
}

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
private fun isOreoOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

fun setBitmapIcon(
    builder: ShortcutInfoCompat.Builder,
    bitmap: Bitmap,
    context: Context,
    adaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    // Adaptive icons exist from API 26. For example, adaptive = true on API 25 falls through to
    // the plain bitmap, as does adaptive = false on any API level.
    if (adaptive && isOreoOrLater()) {
        builder.setIcon(
            IconCompat.createWithBitmap(
                BitmapUtils.toAdaptiveIconBitmap(
                    bitmap,
                    context
                )
            )
        )
    } else {
        builder.setIcon(IconCompat.createWithBitmap(bitmap))
    }
    return builder
}
