package com.gg.uma.feature.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.gifting.resultHandler.GiftSubmitResultHandler
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.FundsAllocation
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import kotlinx.coroutines.launch

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier{
    private var isCheckoutMode = false
    private lateinit var checkout: MutableLiveData<DataWrapper<Checkout>>
    private lateinit var giftSubmitResultHandler : GiftSubmitResultHandler
    private var cartId: String? = null


    fun updateBagFeePreference(bagToggle: Boolean) {
        viewModelScope.launch {
            // With no checkout loaded, the call is made with an empty cart id.
            val response = mRepository.updateCheckoutBagFeePreference(getCheckout().value?.data?.cartId ?: "", bagToggle)
            // This compares against the core DataWrapper status, not the repository DataWrapper
            // imported above.
            if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                getCheckout().value?.let {
                    it.data = it.data?.copy(
                        wysiwygOrderSummary = response.data?.wysiwygOrderSummary,
                        customerPreferences = response.data?.customerPreferences,
                        bagFeePreference = response.data?.bagFeePreference,
                    )
                }
                // The data was changed in place, so assigning the same value back is what makes
                // LiveData notify its observers.
                getCheckout().value = getCheckout().value
                val value = getCheckout().value?.data?.bagFeePreference
                // The switch is checked only when toggleEnabled is true; a missing preference
                // leaves it unchecked.
                updateBYOBSwitchCheckedState(value?.toggleEnabled == true)
            }
        }
    }

    fun getHasAlcohol(): Boolean? {
        return editOrder.value?.data?.hasAlcohol
    }

    fun getItemRetailSect(): String {
        // ["A", "B"] becomes "A,B"; with no edit order or a null list the result is "".
        return editOrder.value?.data?.itemRetailSect?.joinToString(",")?.let { it } ?: run { "" }
    }

    fun updatePaymentsData() {
        // Old place-order errors are cleared before the payment state is rebuilt.
        clearPlaceOrderErrors()
        if (isCheckoutMode) {
            // The checkout property is lateinit, so reading it before it is assigned throws.
            val checkoutData = checkout.value?.data
            checkoutData?.let { checkoutData ->
                val fundsAllocation = checkoutData.customerPreferences?.fundsAllocation
                val payAllocationList = this.getPaymentAllocations(fundsAllocation)
                updatePaymentV2Errors(checkoutData.customerPreferences?.fundsAllocation,payAllocationList)
                updatePaymentV2InfoMessage()
                paymentAllocation.value = payAllocationList
            }
        } else {
            val data = editOrder.value?.data
            data?.let {
                val fundsAllocation = data.customerPreferences?.fundsAllocation
                // In edit-order mode, a missing fundsAllocation falls back to the legacy card only
                // for auto-replenishment orders. Otherwise the list is empty, which gives
                // NO_PAYMENT_ALLOCATIONS.
                val payAllocationList = fundsAllocation?.let { it1 -> this.getPaymentAllocations(it1) } ?: run {
                    if (isAutoReplenishment()) getConvertedLegacyPayments() else emptyList()
                }
                updatePaymentV2Errors(data.customerPreferences?.fundsAllocation,payAllocationList)
                updatePaymentV2InfoMessage()
                paymentAllocation.value = payAllocationList
            }
        }
    }

    fun isAutoReplenishment(): Boolean {
        val orderType = editOrder.value?.data?.orderType
        return orderType?.isAutoReplenishment == true
    }

    /**
     * This uses the first payment whose type equals "CREDITCARD", ignoring case. As a side effect
     * it sets the shared CreditCard properties. With no such payment, it returns an empty list.
     */
    fun getConvertedLegacyPayments(): List<PaymentAllocationInfo> {
        return editOrder.value?.data?.payments?.firstOrNull {
            it.type.equals("CREDITCARD", ignoreCase = true)
        }?.also {
            MethodsInPaymentV2.CreditCard.apply {
                properties = TenderAllocation(AcceptedPaymentTypes.CREDITCARD,
                    editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPriceWithTax ?: editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPrice,
                    token = it.token ?: "",
                    maskedAccountNumber = it.subType ?: ""
                )
            }
        }?.let {
            listOf(PaymentAllocationInfo(
                allocationList =listOf(Allocation(
                    amount = editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPriceWithTax ?: editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPrice
                )),
                type = "CREDITCARD",
                icon = it.subType ?: "",
                description = it.token?.takeLast(4) ?: ""
            ))
        } ?: emptyList()
    }

    /**
     * Branches are checked in order and the first match wins, so moving one changes which error
     * shows. Every call overwrites section 8, and the NONE branch writes null.
     */
    private fun updatePaymentV2Errors(fundsAllocation: FundsAllocation?, payAllocationList: List<PaymentAllocationInfo>?) {
        val message: String?
        when {
            // An empty or null list stores an empty message, not null, so the section still holds
            // an entry while the type is NO_PAYMENT_ALLOCATIONS.
            payAllocationList.isNullOrEmpty() -> {
                paymentV2ErrorType = PaymentV2ErrorType.NO_PAYMENT_ALLOCATIONS
                message = ""
            }
            this.isCoaWithNonBPPayment() && this.isAltCardRequired() -> {
                paymentV2ErrorType = PaymentV2ErrorType.COA_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.payment_v2_insufficient_funds_coa_with_no_bp_and_alt_required)
            }
            (fundsAllocation?.unallocatedAmount ?: 0.0) > 0 -> {
                // The detailed messages apply when the flag is off, or when EBT is the only
                // payment and substitutions are not allowed. Otherwise the generic not-covered
                // text is used.
                when {
                    (MethodsInPaymentV2.EBT.isEBTSinglePayment() && this.isSubsAllowed().not()) ||
                            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled().not() -> {
                        when {
                            MethodsInPaymentV2.DirectSpend.isSinglePayment() && MethodsInPaymentV2.DirectSpend.amount == 0.0 -> {
                                paymentV2ErrorType = PaymentV2ErrorType.UNALLOCATED_AMOUNT_DS
                                message =
                                    this.getString(
                                        R.string.payment_v2_insufficient_funds_msg_with_direct_spend,
                                        formatCurrency(fundsAllocation?.unallocatedAmount ?: 0.0),
                                    )
                            }

                            else -> {
                                paymentV2ErrorType = PaymentV2ErrorType.UNALLOCATED_AMOUNT_GENERIC
                                message =
                                    this.getString(
                                        if(UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled())R.string.updated_payment_v2_insufficient_funds_msg_generic else
                                            R.string.payment_v2_insufficient_funds_msg_generic,
                                        formatCurrency(fundsAllocation?.unallocatedAmount ?: 0.0),
                                    )
                            }
                        }
                    }
                    else -> {
                        paymentV2ErrorType = PaymentV2ErrorType.UNALLOCATED_AMOUNT_GENERIC
                        message = getString(R.string.updated_payment_v2_funds_not_covered_msg_generic)
                    }
                }
            }
            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && MethodsInPaymentV2.EBT.isEBTSinglePayment() && this.isAltCardRequired() && this.isSubsAllowed() -> {
                paymentV2ErrorType = PaymentV2ErrorType.SUBS_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.checkout_payment_v2_add_additional_payment_method_new)
            }
            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && this.isAltCardRequired() && (!MethodsInPaymentV2.EBT.isEBTSinglePayment() || this.isSubsAllowed()) -> {
                paymentV2ErrorType = PaymentV2ErrorType.NO_BACKUP_PAYMENT
                message = getString(R.string.updated_payment_v2_funds_not_covered_msg_generic)
            }
            MethodsInPaymentV2.EBT.isSnapOrCashEnabled() && this.isAltCardRequired() && this.isSubsAllowed() -> {
                paymentV2ErrorType = PaymentV2ErrorType.SUBS_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.checkout_payment_v2_add_additional_payment_method)
            }
            MethodsInPaymentV2.DirectSpend.isSinglePayment() && this.isAltCardRequired() -> {
                paymentV2ErrorType = PaymentV2ErrorType.NO_BACKUP_PAYMENT
                message = this.getString(R.string.payment_v2_insufficient_funds_only_benefit_card)
            }
            MethodsInPaymentV2.DirectSpend.enabled && MethodsInPaymentV2.BannerCash.enabled && this.isAltCardRequired() -> {
                paymentV2ErrorType = PaymentV2ErrorType.DS_BANNER_CASH_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.checkout_payment_v2_benefit_card_bc_add_backup, MethodsInPaymentV2.BannerCash.displayName)
            }
            this.shouldShowFpSubscriptionWarningMsg() -> {
                paymentV2ErrorType = PaymentV2ErrorType.FP_WITH_NO_CC
                message = this.getString(R.string.payment_v2_fp_add_card_to_subscribe_or_remove)
            }
            this.shouldShowFpSubscriptionWarningMsgForIneligibleCards() -> {
                paymentV2ErrorType = PaymentV2ErrorType.INELIGIBLE_FP_WITH_CC
                message = this.getString(R.string.prepaid_ebt_payment_not_eligible_text) + "\n" + getString(R.string.payment_v2_fp_add_card_to_subscribe_or_remove)
            }

            else -> {
                paymentV2ErrorType = PaymentV2ErrorType.NONE
                message = null
            }
        }
        // section key of the payment v2 error
        sectionErrors[8] = message
    }

    fun resetGiftingMessageLiveData() {
        // giftSubmitResultHandler is lateinit; this throws if it was never assigned.
        giftSubmitResultHandler.resetResultData()
    }

    fun updatePageLoadStatusForGiftMessage(pageStatus : Boolean){
        giftSubmitResultHandler.updatePageDataLoaded(status = pageStatus)
    }


}
