package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.BaseOrderSummary
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.DriverTipOption
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.NumberFormat
import java.util.Locale

class CheckoutViewModel(
    internal val mContext: Context,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel(), TMXEndNotifier {
    /**
     * Selects whether every getter reads the checkout data or the edit-order data.
     */
    private var isCheckoutMode = false
    private var snsItemsCount = 0

    private val checkout: MutableLiveData<DataWrapper<Checkout>?> = MutableLiveData()
    private val editOrder: MutableLiveData<DataWrapper<EditOrder>?> = MutableLiveData()

    private val paymentAllocation = MutableLiveData<List<PaymentAllocationInfo>>()
    private var marketPlaceCheckoutMode = false
    private var mtoCheckoutMode = false

    /**
     * Missing data counts as zero unavailable items, so this returns false.
     */
    fun isItemUnAvailable(): Boolean {
        return if (isCheckoutMode) {
            (checkout.value?.data?.unAvailableItemsCount ?: 0) > 0
        } else {
            (editOrder.value?.data?.unAvailableItemsCount ?: 0) > 0
        }
    }

    @get:Bindable
    val hasRestrictedItems: Boolean
        get() {
            return if (isCheckoutMode) {
                checkout.value?.data?.hasRestrictedItems == true
            } else {
                editOrder.value?.data?.hasRestrictedItems == true
            }
        }

    fun restrictedItemsVisibility(): Boolean {
        return hasRestrictedItems && isWineCart()
    }

    fun showMiniCartMessages(): Boolean {
        return restrictedItemsVisibility() || hasSNSItems()
    }

    val restrictedItemsText: String
        get() = if (restrictedItemsVisibility()) {
            mContext.getString(R.string.checkout_order_contains_restricted_items)
        } else {
            mContext.getString(
                R.string.checkout_recurring_item_count,
                snsItemsCount.toString(),
                if (snsItemsCount == 1) mContext.getString(R.string.Sns_item) else mContext.getString(R.string.Sns_items)
            )
        }

    @get:Bindable
    val showDriverTipSection: Boolean
        get() {
            if (isCheckoutMode) {
                // MTO and marketplace checkouts never show the tip section. Edit-order mode does
                // not check these flags.
                if (mtoCheckoutMode || marketPlaceCheckoutMode) return false
                // The service type match ignores case here. The DUG checks below are
                // case-sensitive.
                if (!getServiceType().equals("Delivery", ignoreCase = true)) return false
                return checkout.value?.data?.isDriverTippingEnabled == true
            } else {
                if (!getServiceType().equals("Delivery", ignoreCase = true)) return false
                return editOrder.value?.data?.isDriverTippingEnabled == true
            }
        }

    fun updateBYOBSwitchCheckedState(updatedState: Boolean) {
        setByobSwitchCheckedState(updatedState)
    }

    fun shouldShowBYOBLayout(): Boolean {
        return if (isCheckoutMode) {
            // A null service type fails the equals check, so the layout is hidden. Checkout only
            // needs a bag preference object to exist.
            checkout.value?.data?.serviceType.equals("DUG") &&
                checkout.value?.data?.bagFeePreference != null
        } else {
            // Edit order also requires the bag preference toggle to be enabled
            editOrder.value?.data?.serviceType.equals("DUG") &&
                editOrder.value?.data?.bagFeePreference != null &&
                getBagPrefToggleEnabled()
        }
    }

    fun isCustomerBagPrefAvailable(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.serviceType.equals("DUG") &&
                !checkout.value?.data?.bagFeePreference?.toggleEnabled.isNull()
        } else {
            editOrder.value?.data?.serviceType.equals("DUG") &&
                !editOrder.value?.data?.bagFeePreference?.toggleEnabled.isNull()
        }
    }

    fun getBagPrefToggleEnabled(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.bagFeePreference?.toggleEnabled == true
        } else {
            editOrder.value?.data?.bagFeePreference?.toggleEnabled == true
        }
    }

    @get:Bindable
    val driverTipAmount: String
        get() {
            if (showDriverTipSection) {
                // Always formats as US currency, whatever the device locale.
                val format = NumberFormat.getCurrencyInstance(Locale.US)
                val driverSelectedTipUpdatedValue = if (isCheckoutMode) {
                    getCheckoutOrderSummary()?.tipAmount
                } else {
                    getEditOrderSummary()?.tipAmount
                }

                val driverTip = if (isCheckoutMode) {
                    checkout.value?.data?.driverTipInfo?.driverTipOptions?.firstOrNull { it.tipSelected == true }
                } else {
                    editOrder.value?.data?.driverTipInfo?.driverTipOptions?.firstOrNull { it.tipSelected == true }
                }
                val shouldUseTipRoundedAmount = shouldUseTipRoundedAmount(driverTip)

                // A summary tip of exactly 0.0 counts as unset and falls back to the selected
                // option's amount, then to 0.0. For example, a summary tip of 0.0 with a selected
                // option of 5.0 shows "$5.00".
                val tippingAmount = driverSelectedTipUpdatedValue?.takeIf { it != 0.0 }
                    ?: driverTip?.tipAmount
                    ?: 0.0

                // Rounded mode shows the amount alone, with no percentage suffix.
                return if (shouldUseTipRoundedAmount) {
                    format.format(tippingAmount).toString()
                } else {
                    val formattedAmount = format.format(tippingAmount)
                    // Custom tips never show a percentage. Otherwise the text reads like "$5.00
                    // (15%)". With no option selected, the percentage falls back to 0, giving "
                    // (0%)".
                    val percentageText = if (driverTip?.isCustomTip == true) "" else {
                        val tipPercentage: Any = driverTip?.tipPercentage ?: 0
                        " ($tipPercentage%)"
                    }
                    "$formattedAmount$percentageText"
                }
            }

            // Empty whenever the tip section is hidden, so no stale amount is shown.
            return ""
        }

    val isDriverTipRoundedEnabled: Boolean
        get() = if (isCheckoutMode) checkout.value?.data?.isDriverTipRounded == true
        else editOrder.value?.data?.isDriverTipRounded == true

    /**
     * Rounded display needs the per-order rounding flag, plus either no selected option or a
     * non-custom one.
     */
    private fun shouldUseTipRoundedAmount(driverTip: DriverTipOption?): Boolean =
        isDriverTipRoundedEnabled && (driverTip == null || !driverTip.isCustomTip)

    /**
     * Chosen by the global feature flag, not by the per-order rounding flag used for the amount.
     */
    @get:Bindable
    val driverTipDisclaimer: String
        get() = if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled()
        ) Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_desc_text_tip_rounded_amount) else Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_desc_text)


    @get:Bindable
    val driverTipTitle: String
        get() = if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled()
        ) Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_text_optional) else Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_text)

    /**
     * Function to convert [BaseOrderSummary] into list of [EstimatedItem] for displaying
     * Fee information
     * @param orderSummary order summary object
     */
    private fun createFeeBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val feeItem = mutableListOf<EstimatedItem>()
        val tax = orderSummary.tax
        // The tax row is added only when tax is present. A null total is shown as a formatted 0.0.
        if (tax != null) {
            feeItem.add(
                EstimatedItem(
                    title = getString(R.string.est_taxes_n_fees),
                    price = format.format(tax.total ?: 0.0),
                    isOptional = false,
                    isSelectable = false,
                    removeMarginTop = false,
                    infoData = InfoData(
                        bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle,
                        bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                    ),
                    hasInfoIcon = true,
                    estimatedTaxesAndFees = createListItemsForTaxation()
                )
            )
        }
        return feeItem
    }

    private fun createTenderAllocationSummaryBlock(format: NumberFormat): MutableList<EstimatedItem> {
        val tenderBlock = mutableListOf<EstimatedItem>()
        // No allocation data yields an empty block.
        val paymentAllocationList = paymentAllocation.getValue()
        if (paymentAllocationList != null) {
            val cardDataList = mutableListOf<PaymentAllocationInfo>()
            val coa = mutableListOf<PaymentAllocationInfo>()
            paymentAllocationList.forEach {
                if (it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, true)) {
                    coa.add(it)
                } else {
                    cardDataList.add(it)
                }
            }
            val (cardData, coaList) = Pair(coa, cardDataList)
            if (cardData.isNotEmpty()) {
                cardData.first().let {
                    // Only the first allocation of the first matching entry is used. Non-positive
                    // amounts add no row.
                    it.allocation.first().amount?.let { amount ->
                        if (amount > 0.0) {
                            tenderBlock.add(
                                EstimatedItem(
                                    title = it.getCardData(true),
                                    price = format.format(-amount),
                                    removeMarginTop = true,
                                    isSelected = true
                                )
                            )
                        }
                    }
                }
            }

            if (coaList.isNotEmpty()) {
                // Entries whose first allocation is not positive are dropped before indexing. This
                // means the electronic bag info goes on the first row actually shown, and only
                // when banner cash checkout is disabled.
                coaList.filter { (it.allocation.first().amount ?: 0.0) > 0.0 }
                    .forEachIndexed { index, paymentAllocationInfo ->
                        tenderBlock.add(
                            EstimatedItem(
                                title = paymentAllocationInfo.getCardData(true),
                                price = format.format(paymentAllocationInfo.allocation.first().amount),
                                showElectronicBagInfo = (!isBannerCashCheckoutEnabled() && index == 0)
                            )
                        )
                    }
            }
        }
        return tenderBlock
    }

    private fun createCOATenderAllocationSummaryBlock(format: NumberFormat): MutableList<EstimatedItem> {
        val tenderBlock: MutableList<EstimatedItem> = mutableListOf()
        val paymentAllocationList = paymentAllocation.getValue()

        // Matches the credit-on-account type ignoring case. Only the first such entry is used, and
        // only its first allocation.
        paymentAllocationList?.firstOrNull {
            it.cardType.equals(
                MethodsInPaymentV2.CreditOnAccount.nameInResponse,
                true
            )
        }?.let { coaPayment ->
            coaPayment.allocation.first().amount?.let { amount ->
                if (amount > 0.0) {
                    tenderBlock.add(
                        EstimatedItem(
                            title = coaPayment.getCardData(true),
                            price = format.format(-amount),
                            removeMarginTop = true,
                            isSelected = true
                        )
                    )
                }
            }
        }
        return tenderBlock
    }
}
