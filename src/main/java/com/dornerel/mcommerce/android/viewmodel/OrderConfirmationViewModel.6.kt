package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.BaseOrderSummary
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.text.NumberFormat
import java.util.Locale

class OrderConfirmationViewModel(
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel() {

    private var isCheckoutMode: Boolean = false

    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    private lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    private lateinit var paymentAllocationInfoList: List<PaymentAllocationInfo>

    private fun createNonCOATenderAllocationSummaryBlock(format: NumberFormat): MutableList<EstimatedItem> {
        // paymentAllocationInfoList is lateinit, so it must be assigned before this runs. An empty
        // list is refilled here from the order's funds allocation.
        if (paymentAllocationInfoList.isEmpty()) {
            val fundsAllocation = mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation
            paymentAllocationInfoList = getPaymentAllocations(fundsAllocation)
        }
        val estimatedItems = mutableListOf<EstimatedItem>()
        // Credit-on-account tenders are left out, matched case-insensitively. Credit on account
        // gets its own row from createCOAEstimatedItem.
        val nonCOATenders = paymentAllocationInfoList.filter {
            !it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true)
        }

        if (nonCOATenders.isNotEmpty()) {
            // Only tenders whose first allocation is above zero get a row, and a null amount
            // counts as zero. first() requires every tender to have at least one allocation.
            val validNonCOATender = nonCOATenders.filter {
                (it.allocation.first().amount ?: 0.0) > 0.0
            }
            validNonCOATender.forEachIndexed { index, paymentAllocationInfo ->
                val cardDetails = paymentAllocationInfo.getCardData(true)
                val allocationAmount = format.format(paymentAllocationInfo.allocation.first().amount)
                // Details are shown only on the first listed tender, and only when banner cash
                // checkout is disabled.
                val isShowDetails = !isBannerCashCheckoutEnabled() && index == 0
                estimatedItems.add(
                    EstimatedItem(
                        cardDetails,
                        allocationAmount,
                        showDetails = isShowDetails
                    )
                )
            }
        }
        return estimatedItems
    }

    /**
     * Method creates UI list for the tender list
     * while creating items for the UMA layout
     */
    @get:Bindable
    val newPaymentsList: MutableList<EstimatedItem>
        get() {
            // When banner cash checkout is disabled, no payment rows are shown at all.
            if (!isBannerCashCheckoutEnabled()) {
                return emptyList<EstimatedItem>().toMutableList()
            }

            val list = mutableListOf<EstimatedItem>()
            // Amounts are always formatted as US currency, e.g. 12.5 becomes "$12.50".
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            // First add the tenders other than COA
            val allocationSummaryBlock = createNonCOATenderAllocationSummaryBlock(format)

            // The payment title goes in only when there is at least one tender row, so a header
            // never appears with nothing under it. It sits at index 0, above the tender rows.
            if (allocationSummaryBlock.isNotEmpty()) {
                list.add(
                    0,
                    EstimatedItem(
                        getString(R.string.payment_title),
                        "",
                        showTitleLayoutAutoWrap = true,
                        showDetails = true
                    )
                )
                list.addAll(allocationSummaryBlock)
            }

            return list
        }

    /**
     * This is 0 when there is no response or no order summary.
     */
    val totalItemQuantity: Int
        get() = (mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity) ?: 0

    private fun getFPSubscriptionType(type: String?): String {
        // A null or unrecognised plan type falls back to the free trial text.
        return when (type) {
            "ANNUALPLAN" -> getString(R.string.annual_plan)

            "MONTHLYPLAN" -> getString(R.string.monthly_plan)

            else -> getString(R.string.free_trial)
        }
    }

    /**
     * Checks whether the driver tip section should be shown.
     */
    private fun showDriverTipSection(baseOrderSummary: BaseOrderSummary?): Boolean {
        // Checkout mode always shows the tip section. Otherwise the order must be a Delivery order
        // (any case) and have a tip amount. A null service type does not match.
        return isCheckoutMode ||
                (mPlaceOrderResponse?.order?.serviceType.equals("Delivery", ignoreCase = true)
                        && baseOrderSummary?.tipAmount?.toDouble() != null)

    }

    /**
     * Method to create Driver tip block for the UMA page.
     */
    private fun createDriverTipBlock(
        baseOrderSummary: BaseOrderSummary?,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val list: MutableList<EstimatedItem> = mutableListOf()
        if (isDriverTipEligible(baseOrderSummary)) {
            // A null tip amount is formatted as 0.0.
            val estimatedItem = EstimatedItem(
                getString(R.string.driver_tip_text),
                format.format(baseOrderSummary?.tipAmount ?: 0.0),
                showTitleLayoutAutoWrap = false,
                showDiscountLayout = false,
                infoData = InfoData(
                    bannerDisclaimerPreferences.checkoutDriverTipTitle,
                    bannerDisclaimerPreferences.checkoutDriverTipMessage
                )
            )
            list.add(estimatedItem)
        }
        return list
    }

    /**
     * Method to create EstimatedItem corresponding to wysiwyg promos
     * for the UMA page
     */
    private fun createListItemsForWYSIWYGPromos(format: NumberFormat): List<EstimatedItem> {
        val list = mutableListOf<EstimatedItem>()
        mPlaceOrderResponse?.run {
            wysiwygOrderSummary?.promotions?.asSequence()?.forEach { promo ->
                val promotionName = promo?.code ?: ""
                val showDiscountLayout = !isEpeEcomPromoEnabled()
                val titleLayoutAutoWrap = !isEpeEcomPromoEnabled()
                // Only a positive discount is shown, and it is formatted negated, e.g. 2.0 is
                // shown as a negative two dollars. A zero, negative or null discount leaves the
                // amount blank.
                val discountAmount = promo?.discount?.takeIf {
                    it > 0.0
                }?.let { format.format(it.unaryMinus()) } ?: ""
                // The subtitle placement is used only while the ROKT placement is disabled.
                val showSubtitlePlacement = isOrderConfirmationROKTPlacementEnabled().not()
                val showToastMessageIcon = isEpeEcomPromoEnabled()
                list.add(
                    EstimatedItem(
                        promotionName,
                        discountAmount,
                        showDiscountLayout = showDiscountLayout,
                        showTitleLayoutAutoWrap = titleLayoutAutoWrap,
                        showEstimatedTitleSubtitlePlacement = showSubtitlePlacement,
                        showSubWysiwyg = true,
                        showToastMessageIcon = showToastMessageIcon,
                        showReturnPolicy = true,
                    )
                )
            }
        }
        return list
    }

    /**
     * method to create the list of promotion items for non WYSIWYG promos
     */
    private fun createListItemsForNonWYSIWYGPromos(format: NumberFormat): List<EstimatedItem> {
        val list = mutableListOf<EstimatedItem>()
        mPlaceOrderResponse?.order?.promotions?.let { promotions ->
            if (promotions.isNotEmpty()) {
                mPlaceOrderResponse?.order?.promotions?.forEach { promo ->
                    val promotionName = promo?.code ?: ""
                    val discountAmount = promo?.discount?.takeIf {
                        it > 0.0
                    }?.let { format.format(it.unaryMinus()) } ?: ""
                    list.add(
                        EstimatedItem(
                            promotionName,
                            discountAmount,
                            showDiscountLayout = false,
                            showTitleLayoutAutoWrap = true,
                            showEstimatedTitleSubtitlePlacement = true,
                            showSubWysiwyg = true,
                            showReturnPolicy = true
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Method creates UI list for the taxes / fees
     * for checkout/order confirmation page
     */
    private fun createTaxAndFeeBlock(
        baseOrderSummary: BaseOrderSummary?,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val list: MutableList<EstimatedItem> = mutableListOf()
        // No tax row is added when the summary has no tax. A null total is shown as $0.00.
        baseOrderSummary?.tax?.let {
            val estimatedItem = EstimatedItem(
                getString(R.string.est_taxes_n_fees),
                showDiscountLayout = isOrderConfirmationROKTPlacementEnabled(),
                showTitleLayoutAutoWrap = isOrderConfirmationROKTPlacementEnabled(),
                amount = format.format(it.total ?: 0.0),
                showEstimatedTitleSubtitlePlacement = false,
                infoData = InfoData(
                    bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle,
                    bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                ),
                isViewMoreEnabled = true,
                viewMoreItems = createListItemsForTaxation(baseOrderSummary)
            )
            list.add(estimatedItem)
        }
        return list
    }

    private fun createCOAEstimatedItem(
        baseOrderSummary: BaseOrderSummary?,
        format: NumberFormat
    ) : EstimatedItem? {
        val couponAmount = getCoaAmount(baseOrderSummary)
        // The row appears only when getCoaAmount is positive. The amount shown is appliedCoa
        // negated, with null treated as 0.0.
        return if (couponAmount > 0.0) {
            EstimatedItem(
                getString(R.string.uma_checkout_coa_credit_applied),
                format.format(-(baseOrderSummary?.appliedCoa ?: 0.0)),
                showDiscountLayout = true,
                showTitleLayoutAutoWrap = true,
                showEstimatedTitleSubtitlePlacement = true,
                infoData = InfoData(
                    bannerDisclaimerPreferences.checkoutCreditOnAccountTitle,
                    bannerDisclaimerPreferences.checkoutCreditOnAccountMessage
                )
            )
        } else null
    }
}
