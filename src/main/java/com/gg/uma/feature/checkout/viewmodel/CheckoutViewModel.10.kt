package com.gg.uma.feature.checkout.viewmodel

import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.prePlus
import com.dornerel.mcommerce.android.util.strike
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.util.HashMap

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {
    /* ------ Savings data used in analytics -------  */

    private var memberSavings: Double = .0
    private var j4uSavings: Double = .0
    private var rewardsSavings: Double = .0
    private var employeeSavings: Double = .0
    private var sellerId: String? = null

    /**
     * Order checkout
     */
    val checkout = MutableLiveData<DataWrapper<Checkout>>()

    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private var isCheckoutMode: Boolean = false

    private fun getEstimatedSubtotalText(orderSummary: WysiwygOrderSummary): SpannableString {
        // Formats with the default locale, e.g. 12.5 becomes "$12.50"; a missing estimate shows
        // "$0.00".
        var str = String.format(
            "$%.2f",
            getTotalEstimatedPrice(orderSummary) ?: 0.0
        ).asSpannableString().bold()

        // Nulls count as 0.0, so the struck original price shows only when it is present and
        // strictly above the current estimate.
        if ((orderSummary.strikeThroughPrice ?: 0.0) >
            (getTotalEstimatedPrice(orderSummary) ?: 0.0)
        ) {
            // The struck original price goes after the bold total at size 16.
            str = str + " " + String.format(
                "$%.2f",
                (orderSummary.strikeThroughPrice ?: 0.0)
            ).asSpannableString().strike()
                .absoluteSize(16)
        }

        return str
    }

    private fun getEstimatedTotalText(orderSummary: WysiwygOrderSummary): SpannableString {
        var str = String.format(
            "$%.2f",
            getTotalEstimatedPrice(orderSummary) ?: 0.0
        ).asSpannableString().bold().prePlus(" ")

        if ((orderSummary.strikeThroughPrice ?: 0.0) >
            (getTotalEstimatedPrice(orderSummary) ?: 0.0)
        ) {
            // Here the struck price goes before the bold total, in light gray at size 14; the
            // space added above keeps the two apart.
            str = str.prePlus(
                String.format(
                    "$%.2f",
                    (orderSummary.strikeThroughPrice ?: 0.0)
                ).asSpannableString().strike()
                    .absoluteSize(14).foregroundColor(
                        Settings.GetSingltone().appContext.getColor(R.color.light_gray_text_color)
                    )
            )
        }

        return str
    }

    @get:Bindable
    var estimatedTotalTextContentDesc: String? = null
        get() {
            // Reads from checkout only in checkout mode, otherwise from editOrder; with no summary
            // yet the stored value is returned unchanged.
            val orderSummary =
                (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)
                    ?: return field

            if ((orderSummary.strikeThroughPrice ?: 0.0) >
                (getTotalEstimatedPrice(orderSummary) ?: 0.0)
            ) {
                // The arguments are the original price, then the current estimated total.
                return Settings.GetSingltone().appContext.getString(
                    R.string.original_estimated_total_desc,
                    (orderSummary.strikeThroughPrice ?: 0),
                    (getTotalEstimatedPrice(orderSummary) ?: 0)
                )
            } else {
                return field
            }
        }

    @get:Bindable
    val shippingFee: Double
        get() {
            if (isCheckoutMode) {
                // When points for service is enabled the current fee is used, otherwise the actual
                // fee; a missing fee gives 0.0.
                return checkout.value?.data?.wysiwygOrderSummary?.deliveryFee?.let { deliveryFee ->
                    if (isPointsForServiceEnabled()) deliveryFee.currentFee else deliveryFee.actualFee
                } ?: 0.0
            } else {
                return editOrder.value?.data?.wysiwygOrderSummary?.deliveryFee?.let { deliveryFee ->
                    if (isPointsForServiceEnabled()) deliveryFee.currentFee else deliveryFee.actualFee
                } ?: 0.0
            }
        }

    @get:Bindable
    var fuelSurcharge: Double = .0
        private set
        get() {
            // Always the actual fee, whether or not points for service is enabled.
            return (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.fuelSurcharge?.actualFee
                ?: 0.0
        }

    @get:Bindable
    var serviceFee: Double = .0
        private set
        get() {
            if (isCheckoutMode) {
                return checkout.value?.data?.wysiwygOrderSummary?.serviceFee?.let { serviceFee ->
                    if (isPointsForServiceEnabled()) serviceFee.currentFee else serviceFee.actualFee
                } ?: 0.0
            } else {
                return editOrder.value?.data?.wysiwygOrderSummary?.serviceFee?.let { serviceFee ->
                    if (isPointsForServiceEnabled()) serviceFee.currentFee else serviceFee.actualFee
                } ?: 0.0
            }
        }

    @get:Bindable
    val subTotal: Double
        get() {
            return (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.totalBasePrice
                ?: 0.0
        }

    @get:Bindable
    val revenue: Double
        get() {
            return (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.totalEstimatedPrice
                ?: 0.0
        }

    /**
     * The savings values stay 0.0 until estimatedCardSavingsByNameForAnalytics has run, and
     * memberSavings is not passed on.
     */
    fun getServerSideTagCheckoutAnalyticsData(): ServerSideTagCheckoutAnalyticsData = ServerSideTagCheckoutAnalyticsData(
        cartId = getCartId(),
        sellerId = sellerId,
        checkout = checkout.value,
        fulfillmentTypeChanged = false,
        cartCategory = getCartCategory(),
        j4uSavings = j4uSavings,
        rewardsSavings = rewardsSavings,
        employeeSavings = employeeSavings
    )

    /**
     * Gives 0.0 when the active mode has no order summary yet.
     */
    fun estimatedTotalSavingsForAnalytics(): Double =
        (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.totalSavingsWithPromo(
            isEpeEcomPromoEnabled()
        )
            ?: 0.0

    fun estimatedCardSavingsByNameForAnalytics() {
        (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.cardSavings?.let { cardSavings ->
            cardSavings.forEach {
                // Names must match exactly and others are ignored; a repeated category keeps its
                // last amount, and a category absent from the list keeps its earlier value.
                when (it.savingsCategoryName) {
                    "Club Card Savings" -> memberSavings = it.savingsAmount ?: .0
                    "Rewards Savings", "Rewards and CashOff" ->
                        rewardsSavings = it.savingsAmount ?: .0

                    "Just for U Savings" -> j4uSavings = it.savingsAmount ?: .0
                    "Employee Savings" -> employeeSavings = it.savingsAmount ?: .0
                }
            }
        }
    }

    fun addFpImpression(argMap: HashMap<DataKeys, Any?>) {
        // A missing entry is treated as an empty list.
        var viewImpression = argMap[DataKeys.IMPRESSIONS]?.toString() ?: ""
        // The banner id is appended to a comma-separated list: "a" becomes "a,
        // uma-checkout-freshpass-banner", and an empty value becomes just the id. Calling twice
        // adds it twice.
        viewImpression = when (viewImpression.isEmpty()) {
            true -> "uma-checkout-freshpass-banner"
            else -> viewImpression.plus(", uma-checkout-freshpass-banner")
        }
        argMap[DataKeys.IMPRESSIONS] = viewImpression
    }
}
