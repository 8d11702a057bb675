package com.dornerel.coreui.customviews.horizontalProgressBarGraph

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.databinding.UmaHorizontalProgressBarBinding
import kotlin.math.roundToInt

/**
 * A horizontal progress bar filled to a percentage, in a color the caller sets.
 */
class UmaHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = UmaHorizontalProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fills the bar to [percentage], rounded and kept within 0 to 100, animating the change when
     * [animate].
     */
    fun setProgressPercentage(percentage: Number, animate: Boolean = true) {
        binding.umaProgressBar.max = MAX_PERCENTAGE
        binding.umaProgressBar.setProgress(percentage.toDouble().roundToInt().coerceIn(0, MAX_PERCENTAGE), animate)
    }

    fun setProgressDrawableColor(@ColorInt color: Int) {
        binding.umaProgressBar.progressTintList = ColorStateList.valueOf(color)
    }

    private companion object {
        const val MAX_PERCENTAGE = 100
    }
}
