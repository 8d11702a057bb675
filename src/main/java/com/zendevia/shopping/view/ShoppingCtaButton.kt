package com.zendevia.shopping.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingCtaButtonOptions
import com.zendevia.shopping.databinding.FwShoppingBtnCtaButtonBinding
import com.zendevia.utility.setOnSingleClick

/**
 * A custom view displaying a call-to-action button within the shopping context.
 * It allows displaying different loading states, text updates, and handling
 * click interactions.
 */
internal class ShoppingCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding =
        FwShoppingBtnCtaButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Data class representing the state of the UI components.
     *
     * @property defaultText The default text option to use if no custom text is provided.
     * @property text The custom text to display on the button, if any.
     * @property isLoaderVisible Whether the loader should be shown.
     * @property isDimOverlayVisible Whether the dimmed overlay should be shown.
     * @property isClickAllowed Whether user interaction (clicks) are enabled.
     * @property loaderColor The color of the loader's indeterminate progress.
     */
    data class UiState(
        val defaultText: ShoppingCtaButtonOptions.Text = ShoppingCtaButtonOptions.Text.ADD_TO_CART,
        val text: String? = null,
        val isLoaderVisible: Boolean = false,
        val isDimOverlayVisible: Boolean = false,
        val isClickAllowed: Boolean = false,
        val loaderColor: Int,
    ) {
        // Loading state shows an empty label with clicks disabled, since isClickAllowed defaults
        // to false.
        companion object {
            fun loading(loaderColor: Int) = UiState(
                defaultText = ShoppingCtaButtonOptions.Text.NONE,
                isLoaderVisible = true,
                loaderColor = loaderColor,
            )

            fun enabled(
                defaultText: ShoppingCtaButtonOptions.Text,
                text: String?,
                loaderColor: Int,
            ) = UiState(
                defaultText = defaultText,
                text = text,
                isLoaderVisible = false,
                isClickAllowed = true,
                loaderColor = loaderColor,
            )
        }
    }

    /**
     * While null, taps on the button are ignored.
     */
    private var clickListener: OnClickListener? = null

    init {
        // Taps land on the inner button, not this frame, so they are forwarded to the listener
        // stored by setOnClickListener.
        binding.button.setOnSingleClick {
            clickListener?.onClick(it)
        }
    }

    /**
     * Updates the UI components with the provided state.
     *
     * @param state The UI state to apply.
     */
    fun bind(state: UiState) {
        with(binding) {
            loader.isVisible = state.isLoaderVisible
            dimOverlay.isVisible = state.isDimOverlayVisible

            // Custom text wins when it is non-null and non-empty; otherwise defaultText picks a
            // string resource, and NONE gives a blank label.
            button.text = if (!state.text.isNullOrEmpty()) {
                state.text
            } else {
                when (state.defaultText) {
                    ShoppingCtaButtonOptions.Text.ADD_TO_CART -> context.getString(R.string.fw_shopping__add_to_cart)
                    ShoppingCtaButtonOptions.Text.SHOP_NOW -> context.getString(R.string.fw_shopping__shop_now)
                    ShoppingCtaButtonOptions.Text.NONE -> ""
                }
            }

            // Disabling the inner button is what blocks clicks when isClickAllowed is false.
            button.isEnabled = state.isClickAllowed

            loader.setIndeterminateProgressColor(state.loaderColor)
        }
    }

    /**
     * Keeps the frame's own listener and also stores it, so taps on the inner button reach the
     * same listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        clickListener = l
    }
}
