package com.zendevia.shopping.internal

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Tints the image with the colour resource [colorRes].
 */
internal fun ImageView.setIconColor(@ColorRes colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}
