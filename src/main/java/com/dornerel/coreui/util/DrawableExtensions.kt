package com.dornerel.coreui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints the drawable [drawableRes] with the color [colorRes]. The drawable is not mutated, so the
 * new color is seen by every view that shares the drawable's state.
 */
fun updateColorIntoDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
    val color = ContextCompat.getColor(context, colorRes)
    if (drawable is GradientDrawable) {
        drawable.setColor(color)
    } else {
        DrawableCompat.setTint(drawable, color)
    }
}

/**
 * Tints [drawable] with the resolved color int [color]; the drawable is mutated first, so other
 * users of the same drawable keep their color.
 */
fun setDrawableTint(drawable: Drawable, color: Int) {
    DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color)
}
