/*
 * Turns the refund result flags into display text. Headers come from string resources, the
 * sub-header comes from banner disclaimer preferences, and the card label comes from a formatted
 * resource. Producing the sub-header also reports an analytics screen state with the map from
 * getSubmitRefundConfirmationAnalytics, so each call sends one report. A null result flag is
 * treated everywhere like false.
 */
package com.gg.uma.feature.refundorderconfirmation.datamapper

import android.content.Context
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

class RefundOrderConfirmationDataMapper(private val context: Context, private val disclaimer: BannerDisclaimerPreferences) {

    private fun getString(resId: Int) : String {
        return context.getString(resId)
    }

    /**
     * A true flag shows the approved texts and tracks REFUND_ORDER_CONFIRMATION. False or null
     * shows the in-review header plus the sub-header chosen by getSubHeaderText, and tracks
     * REFUND_ORDER_CONFIRMATION_IN_REVIEW. The two texts are joined with a blank line between
     * them.
     */
    fun getRefundOrderConfirmationSubHeaderText(isRefundSuccessful: Boolean?, isMarketplaceOrder: Boolean?) : String {
        return when (isRefundSuccessful) {
            true -> {
                AnalyticsReporter.trackState(AnalyticsScreen.REFUND_ORDER_CONFIRMATION, getSubmitRefundConfirmationAnalytics())
                "${disclaimer.refundOrderConfirmationApprovedHeaderText}\n\n${disclaimer.refundOrderConfirmationApprovedSubHeaderText}"
            }
            else -> {
                AnalyticsReporter.trackState(AnalyticsScreen.REFUND_ORDER_CONFIRMATION_IN_REVIEW, getSubmitRefundConfirmationAnalytics())
                "${disclaimer.refundOrderConfirmationInReviewHeaderText}\n\n${getSubHeaderText(isMarketplaceOrder)}"
            }
        }
    }

    /**
     * The marketplace text needs the feature flag on and isMarketplaceOrder exactly true. A null
     * or false order flag, or the feature flag off, falls back to the general in-review text.
     */
    private fun getSubHeaderText(isMarketplaceOrder: Boolean?): String = when {
        UtilFeatureFlagRetriever.isEnableRefundMarketplaceUserTextEnabled() && isMarketplaceOrder == true -> disclaimer.refundOrderConfirmationInReviewMarketplaceSubHeaderText
        else -> disclaimer.refundOrderConfirmationInReviewSubHeaderText
    }

    fun getRefundOrderConfirmationHeaderText(isRefundSuccessful: Boolean?): String {
        val resId = when(isRefundSuccessful) {
            true -> R.string.refund_order_confirmation_title
            else -> R.string.refund_order_confirmation_request_title
        }
        return getString(resId)
    }
    fun getRefundedItemsHeaderText(isRefundSuccessful: Boolean?): String {
        val resId = when(isRefundSuccessful) {
            true -> R.string.refunded_items
            else -> R.string.refunded_requested_items
        }
        return getString(resId)
    }
    /**
     * The formatted text is lowercased as a whole in Locale.US, card token included, and then only
     * its first character is upper-cased. A card type given in capitals therefore ends up with a
     * single leading capital, and an empty result is returned unchanged.
     */
    fun getCardNumberEnding(ccType: String, ccToken: String) : String {
        return context.getString(R.string.cart_type_ending_in_masked_number, Util.getDefaultCardTypeForPayment(ccType, context), ccToken).lowercase(Locale.US).replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
        }
    }

    /**
     * A new map is built on every call, so a caller that adds keys does not change later reports.
     */
    fun getSubmitRefundConfirmationAnalytics(): HashMap<DataKeys, Any> {
        val linkData = HashMap<DataKeys, Any>()
        linkData[DataKeys.ACTION] = "modalView"
        linkData[DataKeys.MODAL_LINK] = "refund:what-was-the-issue|view"
        return linkData
    }
}
