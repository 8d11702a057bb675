package com.zendevia.shopping.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.zendevia.shopping.databinding.FwShoppingBtnCtaButtonBinding
import com.zendevia.utility.setOnSingleClick

/**
 * The secondary call-to-action of the shopping sheet (the product's own CTA shown beside the
 * primary one): an outlined button with a loading state.
 */
internal class ShoppingCtaSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding =
        FwShoppingBtnCtaButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * @property text The label of the button; none while loading.
     * @property isLoaderVisible Whether the loader should be shown.
     * @property isClickAllowed Whether taps are passed on.
     * @property loaderColor The color of the loader's indeterminate progress.
     */
    data class UiState(
        val text: String? = null,
        val isLoaderVisible: Boolean = false,
        val isClickAllowed: Boolean = false,
        val loaderColor: Int,
    ) {
        companion object {
            fun loading(loaderColor: Int) = UiState(isLoaderVisible = true, loaderColor = loaderColor)

            fun enabled(text: String?, loaderColor: Int) =
                UiState(text = text, isClickAllowed = true, loaderColor = loaderColor)
        }
    }

    private var clickListener: OnClickListener? = null

    init {
        binding.button.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.button.strokeWidth = resources.displayMetrics.density.toInt().coerceAtLeast(1)
        binding.button.setOnSingleClick {
            clickListener?.onClick(it)
        }
    }

    fun bind(state: UiState) {
        with(binding) {
            loader.isVisible = state.isLoaderVisible
            button.text = if (state.isLoaderVisible) "" else state.text.orEmpty()
            button.isEnabled = state.isClickAllowed
            loader.setIndeterminateProgressColor(state.loaderColor)
        }
    }

    fun setStrokeColor(@ColorInt color: Int) {
        binding.button.strokeColor = ColorStateList.valueOf(color)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.button.setTextColor(color)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        clickListener = l
    }
}
