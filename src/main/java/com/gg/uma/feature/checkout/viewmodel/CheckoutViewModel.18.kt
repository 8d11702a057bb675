package com.gg.uma.feature.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.util.Util.capitalizeFirstCharacter
import com.gg.uma.util.Util.hasReward
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.KeyValuePair
import com.dornerel.mcommerce.android.model.checkout.BaseOrderSummary
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asterisk
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.NumberFormat
import java.util.Locale

/**
 * Builds the checkout summary rows (taxes and fees, savings, promotions, tender allocation, driver
 * tip) and tracks which progressive checkout steps are done.
 */
class CheckoutViewModel(
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel(), TMXEndNotifier {

    /**
     * Picks the source for every summary: checkout when true, editOrder otherwise.
     */
    private var isCheckoutMode: Boolean = true
    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val paymentAllocation = MutableLiveData<List<PaymentAllocationInfo>>()

    var isOrderDateAndTimeError: Boolean = false

    /**
     * Bit set of ProgressiveFlowSteps orders, combined with OR; nothing in this class ever clears
     * a bit.
     */
    private var progressiveStepsCompleted: Int = 0

    private var isDynamicShipping: Boolean? = null

    private fun createNonCOATenderAllocationSummaryBlock(numberFormat: NumberFormat): List<EstimatedItem> {
        val estimatedItems = mutableListOf<EstimatedItem>()
        //Populate Tender Allocation
        paymentAllocation.value?.let { paymentAllocationInfoList ->
            paymentAllocationInfoList.filter {
                // Credit-on-account tenders are left out, matched without regard to case.
                !it.cardType.equals(
                    MethodsInPaymentV2.CreditOnAccount.nameInResponse,
                    ignoreCase = true
                )
            }.let { nonCOAPaymentAllocationList ->
                if (nonCOAPaymentAllocationList.isNotEmpty()) {
                    // Only the first allocation's amount counts; a null or zero amount drops the
                    // tender. The index below counts only the tenders kept.
                    nonCOAPaymentAllocationList.filter { paymentAllocation ->
                        (paymentAllocation.allocation.first().amount ?: 0.0) > 0.0
                    }
                        .forEachIndexed { index, paymentAllocation ->
                            val bannerText = paymentAllocation.getCardData(true)
                            val bannerValue =
                                numberFormat.format(paymentAllocation.allocation.first().amount)
                            // The separator goes on the first row shown, and only when banner cash
                            // checkout is off.
                            val showSeparator = !isBannerCashCheckoutEnabled() && index == 0
                            estimatedItems.add(
                                EstimatedItem(
                                    text = bannerText,
                                    value = bannerValue,
                                    canShowSeparatorLine = showSeparator
                                )
                            )
                        }
                }
            }
        }
        return estimatedItems
    }

    private fun createListItemsForTaxation(): MutableList<EstimatedItem> {
        // US currency format, so 12.5 shows as "$12.50".
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val WYSIWYGOrderSummary = if (isCheckoutMode) getCheckoutOrderSummary() else getEditOrderSummary()
        val estimatedItems = mutableListOf<EstimatedItem>()
        WYSIWYGOrderSummary?.tax?.details?.forEach { taxItem ->
            var value: String? = ""
            val taxName: String
            val isFlashPickupFreeWithFreshPass = isFlashPickupFreeWithFreshPass(taxItem)
            // Fees are recognised by a lowercase substring of the key; a null key never matches.
            value = if (taxItem.key?.lowercase()?.contains("delivery fee") == true) {
                getDeliveryFeeValue(taxItem.value, numberFormat, WYSIWYGOrderSummary) ?: ""
            } else {
                // A flash pickup waived by FreshPass shows its previous price; a
                // free-with-FreshPass row follows it.
                if (isFlashPickupFreeWithFreshPass) numberFormat.format(taxItem.previous ?: 0) else numberFormat.format(
                    taxItem.value ?: 0
                )
            }
            val baseCost: String? = if (taxItem.hasReward()) numberFormat.format(taxItem.previous) else null
            taxName = getTaxName(taxItem).capitalizeFirstCharacter()
            // Rewarded fees are struck out unless points-for-service already made them free
            val isStrikeOut = if(taxItem.hasReward()) {
                // value is never null here, because both branches above give a String. Dynamic
                // shipping strikes out any rewarded fee, whatever its text. A FreshPass-waived
                // flash pickup is never struck out.
                if (isDynamicShipping == true || (isPointsForServiceEnabled() && value!!.lowercase().contains("free").not()))
                    isFlashPickupFreeWithFreshPass.not()
                else
                    false
            } else false
            // && binds tighter than ||, so this is (delivery fee at exactly 0.0) or a base cost
            // present.
            val hasBaseCost = taxItem.key?.lowercase()?.contains("delivery fee") == true && taxItem.value == 0.0 || !baseCost.isNull()
            val isQuantityVisible = isDynamicShipping == true
            estimatedItems.add(
                EstimatedItem(
                    taxName,
                    value,
                    false,
                    false,
                    hasBaseCost = hasBaseCost,
                    baseCost = baseCost,
                    isStrikeOut = isStrikeOut,
                    canShowAddedText = false,
                    infoData = null,
                    isNonRemovableItem = true,
                    isFreeWithFreshPass = isFlashPickupFreeWithFreshPass,
                    hasQuantity = isQuantityVisible
                )
            )
            // This row must follow its fee row so that it shows directly beneath it.
            if (isFlashPickupFreeWithFreshPass) {
                estimatedItems.add(
                    EstimatedItem(
                        text = "",
                        value = this.getString(R.string.free_with_fresh_pass_flash_dug),
                        hasBaseCost = true,
                        isNonRemovableItem = true
                    )
                )
            }
        }

        return estimatedItems
    }

    private fun getTaxName(taxItem: KeyValuePair): String {
        // A delivery fee that has a previous value gets an asterisk. A null key gives "".
        return if(taxItem.key?.lowercase()?.contains("delivery fee") == true && taxItem.previous != null) taxItem.key.asterisk() else taxItem.key ?: ""
    }


    private fun getDeliveryFeeValue(
        taxValue: Double?,
        numberFormat: NumberFormat,
        WYSIWYGOrderSummary: WysiwygOrderSummary?
    ): String? {
        val isSubscribed = checkout.value?.data?.slots?.hasSubscription ?: false
        // A zero fee with a subscription reads as free with FreshPass. With points-for-service on,
        // that holds only when the savings type is FRESHPASS, compared without case.
        if (taxValue == 0.0 && isSubscribed) {
            if (!UtilFeatureFlagRetriever.isPointsForServiceEnabled()) {
                return this.getString(R.string.free_with_fresh_pass)
            } else if (WYSIWYGOrderSummary?.deliveryFee?.savingsType?.equals("FRESHPASS", true) == true) {
                return this.getString(R.string.free_with_fresh_pass)
            }
        }
        // With points-for-service on, a zero fee is shown as an amount, "$0.00", not as free. A
        // null fee also formats as "$0.00".
        return if (taxValue == 0.0 && !isPointsForServiceEnabled())
            this.getString(com.dornerel.pharmacy.R.string.free)
        else
            numberFormat.format(taxValue ?: 0)
    }

    /**
     * All four must hold: flash DUG, an active subscription, a "pickup fee" key, and a value of
     * exactly 0.0.
     */
    private fun isFlashPickupFreeWithFreshPass(taxItem: KeyValuePair): Boolean =
        isFlashDugEnabled() && checkout.value?.data?.slots?.hasSubscription == true && taxItem.key?.lowercase()
            ?.contains("pickup fee") ?: false && taxItem.value == 0.0

    private fun isFlashDugEnabled() =
        (isFlashSlotSelected() && checkout.value?.data?.serviceType.equals(
            "DUG",
            true
        ))

    fun createTotalCardSavings(format: NumberFormat): EstimatedItem? {
        val summary = if (isCheckoutMode)
            checkout.value?.data?.wysiwygOrderSummary
        else
            editOrder.value?.data?.wysiwygOrderSummary
        var totalCardSavings: Double? =
            summary?.totalSavingsWithPromo(isEpeEcomPromoEnabled())
        // The savings header appears only for a positive total. For example, 4.5 is shown as a
        // negative $4.50.
        val estimatedItems = if (totalCardSavings != null && totalCardSavings > 0) {
            EstimatedItem(
                this.getString(R.string.estimated_savings_title).capitalizeFirstCharacter(),
                format.format(totalCardSavings.times(-1)),
                true,
                true,
                true,
                infoData = null,
                isExpandable = true,
                items = createItemsForSavings().toMutableList().also {
                    // Promotions are appended after the card savings rows.
                    if (isEpeEcomPromoEnabled()) {
                        it.addAll(createListItemsForWYSIWYGPromos())
                    }
                }
            )
        } else {
            // With no savings, the block exists only if promotions exist. With the EPE promo flag
            // off, it still appears but holds no items.
            val promotionItems = createListItemsForWYSIWYGPromos().ifEmpty { null }
            promotionItems?.let {
                EstimatedItem(
                    "",
                    "",
                    hasBaseCost = true,
                    infoData = null,
                    isExpandable = true,
                    items = if (isEpeEcomPromoEnabled()) promotionItems else emptyList()
                )
            }
        }
        return estimatedItems
    }


    private fun createItemsForSavings(): List<EstimatedItem> {
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val items = mutableListOf<EstimatedItem>()
        if (isCheckoutMode) {
            checkout.value?.data?.wysiwygOrderSummary?.cardSavings
        } else {
            editOrder.value?.data?.wysiwygOrderSummary?.cardSavings
        }?.forEach {
            items.add(
                EstimatedItem(
                    CardSavings.NewCardSavingsName.getUpdatedName(
                        it.savingsCategoryName.orEmpty(),
                        checkout.value?.data?.snsSubExists != true
                    ),
                    if (it.savingsAmount != null && it.savingsAmount > 0) numberFormat.format(
                        it.savingsAmount.toDouble().times(-1)
                    ) else "",
                    false,
                    false,
                    hasBaseCost = true,
                    canShowAddedText = false,
                    infoData = null,
                    isNonRemovableItem = true
                )
            )
        }
        return items
    }

    private fun createListItemsForWYSIWYGPromos(): List<EstimatedItem> {
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val WYSIWYGOrderSummary = if (isCheckoutMode) getCheckoutOrderSummary() else getEditOrderSummary()
        val estimatedItems = mutableListOf<EstimatedItem>()
        if (WYSIWYGOrderSummary?.promotions?.isNotEmpty() == true) {
            WYSIWYGOrderSummary.promotions?.asSequence()?.filterNotNull()?.filter {
                // Only promotions that are applied or selected are listed. Each one listed must
                // have a code, or the !! throws.
                it.applied == true || it.selected == true
            }?.forEach {
                estimatedItems.add(
                    EstimatedItem(
                        it.code!!,
                        if (it.discount != null && it.discount!! > 0)
                            numberFormat.format(it.discount!!.times(-1)) else "",
                        !isEpeEcomPromoEnabled(),
                        !isEpeEcomPromoEnabled(),
                        hasBaseCost = true,
                        canShowAddedText = !it.autoAddPromotion,
                        isNonRemovableItem = isEpeEcomPromoEnabled(),
                    )
                )
            }
        }
        return estimatedItems
    }

    private fun createDriverTipBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val items: MutableList<EstimatedItem> = mutableListOf()
        // A null tip counts as 0, so the tip row appears only for a positive tip.
        if ((orderSummary.tipAmount ?: 0.0) > 0.0) {
            items.add(
                EstimatedItem(
                    this.getString(R.string.driver_tip_text),
                    format.format(orderSummary.tipAmount?.toDouble() ?: 0.0),
                    false,
                    false,
                    infoData = InfoData(
                        bannerDisclaimerPreferences.checkoutDriverTipTitle,
                        bannerDisclaimerPreferences.checkoutDriverTipMessage
                    )
                )
            )
        }
        return items
    }

    fun getTotalEstimatedPrice(orderSummary: WysiwygOrderSummary): Double? {
        // The total with tax is preferred, and the plain estimate is the fallback.
        return orderSummary.totalEstimatedPriceWithTax ?: orderSummary.totalEstimatedPrice
    }

    fun getEstimatedTotalInfoMessage(): String {
        return bannerDisclaimerPreferences.wysiwygCheckoutTotalInfoMessage
    }

    fun updateProgressiveSteps() {
        // A valid address also marks CDP as done.
        if (!this.getAddressInfoErrorStatus()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder or ProgressiveFlowSteps.CDP.progressiveFlowOrder
        }
        // A disabled CDP section counts as completed.
        if (!isCdpSectionEnabled()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.CDP.progressiveFlowOrder }
        if (!isOrderDateAndTimeError) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.SLOT.progressiveFlowOrder
        }
        if (!this.getPaymentError()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder
        }
        // Contact is done only when both the name and the email have no error.
        if (!this.getContactNameError() && !this.getContactEmailRedesignError()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.CONTACT.progressiveFlowOrder
        }
    }

    /**
     * True when slot and address are done but payment is not.
     */
    fun isPaymentCheckoutV2Step(): Boolean {
        val progressiveFlowController = ProgressiveFlowController(progressiveStepsCompleted)
        return (progressiveFlowController.isStepCompleted(ProgressiveFlowSteps.SLOT) &&
                progressiveFlowController.isStepCompleted(ProgressiveFlowSteps.ADDRESS) &&
                !progressiveFlowController.isStepCompleted(
                    ProgressiveFlowSteps.PAYMENT_CREDITCARD
                ))
    }
}
