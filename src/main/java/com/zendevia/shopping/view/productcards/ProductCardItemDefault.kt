/*
 * Holds the display data for one default product card and supplies two fixed sets of Android
 * resource ids, one for a dark theme and one for a light theme, chosen by a single Boolean through
 * the companion. Callers pass the chosen set in as themedResources.
 */
package com.zendevia.shopping.view.productcards

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zendevia.shopping.R

/**
 * Because this is a data class, equals and hashCode include onItemClick and themedResources, so
 * two items with identical text but different lambda instances compare unequal.
 */
data class ProductCardItemDefault(
    override val productId: String,
    val productName: String,
    val priceLabel: String,
    val originalPriceLabel: String?,
    val productImageUrl: String?,
    val ctaLabel: String,
    val isCtaVisible: Boolean,
    val isPriceVisible: Boolean,
    override val onItemClick: (Int) -> Unit,
    val themedResources: ThemedResources,
    val cornerRadius: Float
) : ProductCardItem {

    companion object {
        /**
         * Created once with the companion, so every dark-themed item shares this same object.
         */
        private val darkThemedResources =
            object : ThemedResources {
                override val backgroundDrawableRes: Int =
                    R.drawable.fw_shopping__shape_bg_product_card_dark
                override val textColorRes: Int =
                    com.zendevia.uikit.R.color.fw__gnt_white
                override val textOriginalPriceColorRes: Int =
                    R.color.fw_shopping__original_price_dark_theme
                override val imagePlaceholderBackgroundDrawableRes: Int =
                    R.drawable.fw_shopping__product_placeholder_background_dark_theme
                override val imagePlaceholderTextColor: Int =
                    com.zendevia.uikit.R.color.fw__gnt_off_white
            }

        private val lightThemedResources =
            object : ThemedResources {
                override val backgroundDrawableRes: Int =
                    R.drawable.fw_shopping__shape_bg_product_card_light
                override val textColorRes: Int =
                    com.zendevia.uikit.R.color.fw__gray
                override val textOriginalPriceColorRes: Int =
                    R.color.fw_shopping__original_price_light_theme
                override val imagePlaceholderBackgroundDrawableRes: Int =
                    R.drawable.fw_shopping__product_placeholder_background_light_theme
                // The light theme reuses the card text colour for placeholder text, while the dark
                // theme uses a separate off-white colour.
                override val imagePlaceholderTextColor: Int =
                    textColorRes
            }

        /**
         * Returns one of the two shared instances, for example the dark set when isDark is true.
         */
        fun getThemedResources(isDark: Boolean): ThemedResources {
            return if (isDark) darkThemedResources else lightThemedResources
        }
    }

    /**
     * Each getter carries a resource annotation, so lint can flag a drawable id used where a
     * colour id is expected.
     */
    interface ThemedResources {
        @get:DrawableRes val backgroundDrawableRes: Int
        @get:ColorRes val textColorRes: Int
        @get:ColorRes val textOriginalPriceColorRes: Int
        @get:DrawableRes val imagePlaceholderBackgroundDrawableRes: Int
        @get:ColorRes val imagePlaceholderTextColor: Int
    }
}
