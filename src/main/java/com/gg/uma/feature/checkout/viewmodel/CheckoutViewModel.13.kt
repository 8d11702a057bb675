package com.gg.uma.feature.checkout.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.gg.uma.feature.gifting.resultHandler.GiftSubmitResultHandler
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.GiftingAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import kotlinx.coroutines.launch

class CheckoutViewModel(application: Application) : BaseObservableViewModel(application), TMXEndNotifier {

    private var cartId: String? = null
    private var isCheckoutMode = true
    private var isFPCheckoutEnabled = false

    lateinit var mContext: Context
    lateinit var mRepository: CheckoutRepository

    // Payment section messages by section key: 9 substitutions, 10 FreshPass, 13 subscribe-and-save
    private lateinit var sectionErrors: MutableMap<Int, String?>

    private lateinit var giftSubmitResultHandler: GiftSubmitResultHandler

    private lateinit var checkout: MutableLiveData<DataWrapper<Checkout>>

    private lateinit var editOrder: MutableLiveData<DataWrapper<EditOrder>>


    fun submitGiftDetail(
        isGift: Boolean,
        to: String?,
        from: String?,
        giftMessage: String?,
        submitType: GiftDetailSubmitType
    ) {
        viewModelScope.launch {
            // Without a cart id nothing is submitted, and the result handler and analytics are
            // both skipped.
            val cartId = getCartId() ?: return@launch
            val result = mRepository.submitGiftMessageDetail(
                cartId,
                isGift,
                to.orEmpty(),
                from.orEmpty(),
                giftMessage.orEmpty()
            )
            // The handler receives every result, failed ones included. Analytics below fire only
            // on success.
            giftSubmitResultHandler.handleGiftSubmitResult(result, submitType, getServiceType())
            if (result.isSuccess()) {
                // Only ADD and DELETE are tracked. Any other submit type yields a null tag, so no
                // analytics call is made.
                val analyticsTag = when (submitType) {
                    GiftDetailSubmitType.ADD -> "gift-order-chk|save"
                    GiftDetailSubmitType.DELETE -> "gift-order-chk|remove-gift-option"
                    else -> null
                }
                analyticsTag?.let {
                    GiftingAdobeAnalytics.trackActionForGifting(
                        "modalClick",
                        it,
                        "isFromCheckout"
                    )
                }
            }
        }
    }

    fun getGiftingData(): Gift? {
        // In checkout mode the gift is returned only when the checkout has gifting enabled. In
        // edit mode it is returned whenever the order carries one.
        return if (isCheckoutMode && checkout.value?.data?.isGiftEnabled == true) {
            checkout.value?.data?.gift
        } else if (!isCheckoutMode) {
            editOrder.value?.data?.deliveryInfo?.gift
        } else {
            return null
        }
    }

    fun shouldShowFpSubscriptionWarningMsg(): Boolean {
        // The warning needs an alternate card requirement, a subscription slot, and no credit card
        // on file.
        return isAltCardRequired() && checkout.value?.data?.slots?.hasSubscription == true && !MethodsInPaymentV2.CreditCard.enabled
    }

    fun shouldShowFpSubscriptionWarningMsgForIneligibleCards(): Boolean {
        return getFpCheckoutPlanIntentAdded() && checkout.value?.data?.customerPreferences?.hasFreshPassEligibleCreditCard == false
    }
    fun isSubsAllowed(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.substitutionsAllowed == true
        } else {
            editOrder.value?.data?.substitutionsAllowed == true
        }
    }

    fun isAltCardRequired(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.customerPreferences?.fundsAllocation?.isAlternateCardRequired == true
        } else {
            editOrder.value?.data?.customerPreferences?.fundsAllocation?.isAlternateCardRequired == true
        }
    }

    fun isPaymentHasFpInfoMessage(): Boolean {
        return !sectionErrors[10].isNullOrEmpty()
    }

    fun isPaymentHasSnsInfoMessage(): Boolean {
        return !sectionErrors[13].isNullOrEmpty()
    }

    fun isPaymentHasSubsInfoMessage(): Boolean {
        return isSubsAllowed() && !isAltCardRequired() && !sectionErrors[9].isNullOrEmpty()
    }

    private fun updatePaymentV2InfoMessage() {
        if (isCheckoutMode) {
            // Within one call the FreshPass message (key 10) and the subscribe-and-save message
            // (key 13) are exclusive. Entries are never cleared here, so a key keeps any earlier
            // value.
            if (showFpSubscriptionChargeMsg()) {
                getFpCreditCardAlertDataMsg()
            } else {
                // On a payment error the data is treated as absent, which leaves snsUserPref null
                // and skips the first branch.
                val data = if (!getPaymentError()) checkout.value?.data else null
                val snsUserPref = if (!getPaymentError() && data?.snsSubExists == true) {
                    UserPreferences(mContext).snSAllSubscriptionList
                } else null
                // A new subscribe-and-save user with a credit card gets a note naming that card.
                // Without a card, and with no alternate card required, the user is asked to add
                // one.
                if (snsUserPref?.isNewSnSUser == true && MethodsInPaymentV2.CreditCard.enabled) {
                    sectionErrors[13] = getString(
                        R.string.sns_payment_info_text,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
                } else if (!isAltCardRequired() && !getPaymentError()
                    && checkout.value?.data?.snsSubExists == true
                    && UserPreferences(mContext).snSAllSubscriptionList?.isNewSnSUser == true
                    && !MethodsInPaymentV2.CreditCard.enabled) {
                    sectionErrors[13] = getString(R.string.add_credit_card_for_sns)
                }
            }
        }

        // This runs in both modes. When FreshPass checkout is off, a payment V2 error does not
        // suppress the substitutions message.
        if (MethodsInPaymentV2.EBT.isSnapOrCashEnabled() &&
            !isAltCardRequired() &&
            isSubsAllowed() &&
            (!isFPCheckoutEnabled || !getPaymentV2HasError())
        ) {
            // Texts behind the updated-info flag come first, and a credit card is checked before
            // PayPal. With neither method, key 9 becomes null, which isPaymentHasSubsInfoMessage
            // treats as no message.
            sectionErrors[9] =
                if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && MethodsInPaymentV2.CreditCard.enabled) {
                    getString(
                        R.string.checkout_payment_v2_new_remove_substitutions_credit_card,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
                } else if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && MethodsInPaymentV2.EWALLET.PayPal.enabled) {
                    getString(R.string.checkout_payment_v2_new_remove_substitutions_paypal)
                } else if (MethodsInPaymentV2.CreditCard.enabled) {
                    getString(
                        R.string.checkout_payment_v2_remove_substitutions_credit_card,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
                } else {
                    if (MethodsInPaymentV2.EWALLET.PayPal.enabled) {
                        getString(R.string.checkout_payment_v2_remove_substitutions_paypal)
                    } else null
                }
        }
    }

    private fun getFpCreditCardAlertDataMsg() {
        // Without a credit card nothing is written, so key 10 keeps its previous value.
        if (MethodsInPaymentV2.CreditCard.enabled) {
            val data = checkout.value?.data
            if (data?.snsSubExists == true) {
                sectionErrors[10] =
                    getString(
                        R.string.checkout_payment_v2_charge_substitutions_sns_freshpass,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
            } else if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled()) {
                sectionErrors[10] =
                    getString(
                        R.string.checkout_payment_v2_updated_fp_charge_substitutions,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
            } else {
                sectionErrors[10] =
                    getString(
                        R.string.checkout_payment_v2_charge_substitutions,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
            }
        }
    }

    /**
     * The charge message needs a plan intent and a card that is not reported ineligible. An
     * eligibility value of null still counts as eligible here.
     */
    private fun showFpSubscriptionChargeMsg() =
        !isAltCardRequired() &&
                getFpCheckoutPlanIntentAdded() &&
                !shouldShowFpSubscriptionWarningMsgForIneligibleCards()

    fun isCheckoutFSAHSAEnabled() = UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()

    fun isBannerCashCheckoutEnabled(): Boolean =
        UtilFeatureFlagRetriever.enableBannerCashCheckout()

    private fun storeHasBannerCash() = isBannerCashCheckoutEnabled() && hasBannerCash()

    private var constructedPaymentPlaceOrderPaymentErrorType: PlaceOrderPaymentErrorType = PlaceOrderPaymentErrorType.NONE

    fun setPaymentsCardCd(placeOrderPaymentErrorType: PlaceOrderPaymentErrorType = PlaceOrderPaymentErrorType.NONE) {
        // The error type is stored before the description is built because getPaymentCd reads it
        // through constructedPaymentPlaceOrderPaymentErrorType.
        constructedPaymentPlaceOrderPaymentErrorType = placeOrderPaymentErrorType
        setPaymentContentDescV2(getParentPaymentsCardCd())
    }

    private fun getParentPaymentsCardCd(): String {
        val paymentCd = StringBuilder().apply {
            append(getPaymentSectionHeaderContentDesc())
            // With no allocations the description prompts to add a payment. Otherwise only the
            // first allocation is described, marked as split when there is more than one.
            if (getNonCoaPaymentAllocationsWithMergedEbtSubTypes().isEmpty()) {
                append(" ${getString(R.string.checkout_payments_v2_add_payment)}")
            } else {
                // appendSuffix is false because the saved-payments suffix is appended once at the
                // end.
                getNonCoaPaymentAllocationsWithMergedEbtSubTypes().firstOrNull()?.let { paymentAllocation ->
                    append(
                        getPaymentCd(
                            paymentAllocation,
                            isSplitPaymentViewForSinglePayment()
                                    || getNonCoaPaymentAllocationsWithMergedEbtSubTypes().size > 1,
                            false,
                            (getHasPlaceOrderPaymentsError() && !paymentAllocation.isPlaceOrderErrorPaymentSpecific(constructedPaymentPlaceOrderPaymentErrorType))
                                    || paymentAllocation.isPlaceOrderErrorForPayment(constructedPaymentPlaceOrderPaymentErrorType)
                        )
                    )
                }
            }
            if (isPaymentV2HasErrorMessage()) {
                append(getPaymentAlertCd())
            }
            append(" ${getString(R.string.ada_button_saved_payments_no_format)}")
        }
        return paymentCd.toString()
    }

    fun getPaymentCd(
        paymentAllocationInfo: PaymentAllocationInfo,
        isSplitPayment: Boolean,
        appendSuffix: Boolean = true,
        isPlaceOrderErrorForPayment: Boolean = false
    ): StringBuilder {
        return StringBuilder().apply {
            // && binds tighter than ||, so there are four alternatives: a split payment in
            // checkout; a split payment with no pending payment change; a backup payment acting as
            // backup; or an edit-mode allocation with a charge.
            if (isCheckoutMode && isSplitPayment || isSplitPayment
                && !MethodsInPaymentV2.isAnyNonBackupPaymentHasPaymentChange()
                && !MethodsInPaymentV2.backupPaymentMethod.hasPaymentChange()
                || paymentAllocationInfo.isOneOfBackupPayments()
                && MethodsInPaymentV2.backupPaymentMethod.isBackup()
                || !isCheckoutMode && paymentAllocationInfo.hasCharge()
            ) {
                append(" ${paymentAllocationInfo.allocation.joinToString("\n")}")
            }
            append(" ${paymentAllocationInfo.getCardContentDescription()}")
            if (paymentAllocationInfo.isOneOfBackupPayments() && MethodsInPaymentV2.backupPaymentMethod.isBackup()) {
                append(" ${getString(R.string.uma_checkout_backup_payment)}")
            }
            if (paymentAllocationInfo.isPaymentHasStatusAlert() || isPlaceOrderErrorForPayment) {
                append(" ${getString(R.string.ada_alert)} ${paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(constructedPaymentPlaceOrderPaymentErrorType)}")
            }
            if (!isCheckoutMode && paymentAllocationInfo.hasPaymentChange()) {
                // The fallback to "" keeps a missing message from printing as "null".
                append(" ${getString(R.string.ada_info_icon_cd)} ${paymentAllocationInfo.getRefundOrChargeAlertMessage() ?: ""}")
            }

            if (appendSuffix) {
                append(" ${getString(R.string.ada_button_saved_payments_no_format)}")
            }
        }
    }

    private fun getPaymentAlertCd(): String {
        return " ${getString(R.string.ada_error_icon_cd)} ${getPaymentV2AlertMessage()}"
    }
}
