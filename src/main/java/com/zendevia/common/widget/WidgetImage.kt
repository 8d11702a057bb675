package com.zendevia.common.widget

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A custom icon for a player widget: the drawable to show and, optionally, the colour to tint it
 * with.
 */
data class WidgetImage(
    @DrawableRes val drawableRes: Int,
    @ColorInt val tintColor: Int? = null,
)
