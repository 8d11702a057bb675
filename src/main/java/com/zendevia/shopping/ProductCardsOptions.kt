package com.zendevia.shopping

import com.zendevia.shopping.view.productcards.FwProductCardView

/**
 * Sealed, so a when over these options has exactly Default and Custom.
 */
sealed class ProductCardsOptions {

    /**
     * Used to customize default product card layout.
     */
    class Default internal constructor(
        val ctaButtonText: Text = Text.SHOP_NOW,
        val isCtaVisible: Boolean = true,
        val isPriceVisible: Boolean = true,
        val cornerRadius: Float? = null,
    ) : ProductCardsOptions() {
        /**
         * Internal, so the default radius is visible only inside this module.
         */
        internal companion object {
            val DEFAULT_CORNER_RADIUS_DP by lazy { 10f }
        }
    }

    /**
     * Used to set width and height of cells when using custom product view.
     */
    class Custom(
        val widthPx: Int,
        val heightPx: Int,
        val spaceBetweenItems: Int,
        val cardViewStartEndPadding: Int,
        val customViewProvider: () -> FwProductCardView
    ): ProductCardsOptions()

    enum class Text {
        SHOP_NOW, BUY_NOW
    }
}
