package com.zendevia.shopping.view

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.annotation.ColorInt

/**
 * Tints the indeterminate animation of the progress bar with [color].
 */
internal fun ProgressBar.setIndeterminateProgressColor(@ColorInt color: Int) {
    indeterminateTintList = ColorStateList.valueOf(color)
}
