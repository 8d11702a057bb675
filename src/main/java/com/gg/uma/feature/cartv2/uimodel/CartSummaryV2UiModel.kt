/*
 * Holds the cart summary values bound to the cart summary view holder layout. It decides whether
 * savings are shown from one of two savings totals, and picks the text styles for the savings
 * label and value by comparing a feature-flag value with banner strings.
 */
package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.checkout.CustomerPreferences
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Data class representing the CartSummaryV2UiModel.
 * This class is used to store the cart summary details.
 */
data class CartSummaryV2UiModel(
    var cartItemsCount: Int? = 0,
    var cartItemsPrice: String? = "0.00",
    var estimatedSavings: Double? = 0.00,
    var estimatedClubCardSavings: Double? = 0.00,
    var enableWYSIWYG1B: Boolean = false,
    var cartSavingsList: Map<String, Double>? = emptyMap(),
    var cartEstSubTotal: Double? = null,
    override var uiType: Int = R.layout.viewholder_cart_summary_v2,
    var seller: Seller? = null,
    var cartCategory: String? = null,
    var tax: Tax? = null,
    var taxTotal: Double? = null,
    var taxDetails: Map<String, Pair<Double, Double?>>? = emptyMap(),
    var customerPreferences: CustomerPreferences? = null,
    var originalTransactionBalance: Double? = null,
    var finalTransactionTotal: Double? = null
) : BaseUiModel {

    /**
     * When enableWYSIWYG1B is true only estimatedSavings is checked, otherwise only
     * estimatedClubCardSavings; a null, zero or negative value gives false. For example, with the
     * flag false, estimatedClubCardSavings 0.0 and estimatedSavings 5.0, the result is false.
     */
    fun isAnySavingsEnabled(): Boolean {
        return if (enableWYSIWYG1B) {
            estimatedSavings?.let { it > 0.00 } ?: return false
        } else {
            estimatedClubCardSavings?.let { it > 0.00 } ?: return false
        }
    }

    /**
     * The label gets the highlight style only when the flag value equals the mbox_content_b
     * string.
     */
    fun getSavingsStyle(): Int {
        return if (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b)) {
            R.style.highlightTextStyle
        } else {
            R.style.BaseTextViewTheme_XSmallTitleSemiBoldNeutralBrown
        }
    }

    /**
     * The value is highlighted for either the b or the c string, so with c the value is
     * highlighted while the label from getSavingsStyle keeps its plain style.
     */
    fun getSavingsValueStyle(): Int {
        return if (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b) ||
            UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_c)
        ) {
            R.style.highlightTextStyle
        } else {
            R.style.bodyTextGreen
        }
    }
}
