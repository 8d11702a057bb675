/*
 * Configures the SDK's indeterminate horizontal progress bar and applies an optional tint from its
 * styled attributes.
 */
package com.zendevia.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zendevia.uikit.R

/**
 * The SDK's loading bar: a thin indeterminate horizontal bar, tinted with
 * `fw__indeterminate_progress_color` when the layout sets it.
 */
class FwProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
        // Reads the FwProgressBar attributes from the layout. Values fall back to those the
        // default style attribute gives, and no default style resource is used (0).
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FwProgressBar, defStyleAttr, 0)
        try {
            // Only a color the layout sets replaces the tint. Without one, the theme's tint stays,
            // and the 0 fallback of getColor is never used.
            if (typedArray.hasValue(R.styleable.FwProgressBar_fw__indeterminate_progress_color)) {
                val color = typedArray.getColor(R.styleable.FwProgressBar_fw__indeterminate_progress_color, 0)
                indeterminateTintList = ColorStateList.valueOf(color)
            }
        } finally {
            // Recycling in finally returns the typed array even if reading it throws.
            typedArray.recycle()
        }
    }
}
