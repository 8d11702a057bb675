package com.android.safeway.andwallet.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.AdditionalPaymentMethods
import com.android.safeway.andwallet.model.GetPayPalClientIdResponse
import com.android.safeway.andwallet.model.GiftCardLimitReachedResponse
import com.android.safeway.andwallet.model.PayPalBillingAddress
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.PaypalCreatePaymentRequest
import com.android.safeway.andwallet.model.PaypalCreatePaymentResponse
import com.android.safeway.andwallet.model.RemoveFreshPassResponse
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.repository.CreatePayPalPaymentRepository
import com.android.safeway.andwallet.repository.GetPayPalClientIdRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.repository.RemoveFreshPassRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.HealthCareFSAHSASettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.braintreepayments.api.PayPalAccountNonce
import com.dornerel.core.component.data.DataWrapper
import java.util.Arrays

class PaymentInformationViewModel : BaseObservableViewModel() {
    /**
     * Must be assigned before any method that emits an event, or the first emit throws.
     */
    lateinit var event: MutableLiveData<CALLBACK>
    private val removeFreshPassRepository: RemoveFreshPassRepository
    private val getGiftCardLimitReachedRepository: GiftCardLimitReachedRepository
    private val getPayPalClientIdRepository: GetPayPalClientIdRepository
    private val createPayPalPaymentRepository: CreatePayPalPaymentRepository
    var amountFood: Double = 0.0
    var amountCash: Double = 0.0
    var unallocatedAmount: Double = 0.000
    var hasBannerCashHistory: Boolean = false
    var hasReachedFsaHsaCardLimit: Boolean = false
    var isDSAdded: Boolean = false
    var isGiftCardAdded: Boolean = false
    var dsAmount: Double = 0.000
    var fsaHsaAmount: Double = 0.000
    var bannerCashTotalBalanceAmount: Double = 0.0
    var bannerCashTotalBalance: Double = 0.0
    var ebtFoodBalanceAmount: Double = 0.000
    var ebtCashBalanceAmount: Double = 0.000
    var ccBalanceAmount: Double = 0.000
    private var isDirectSpend: Boolean = false
    var addGiftCard: Boolean = false
    var fpSavingsEnabled: Boolean = false
    val ebtFood: String?
    val ebtCash: String?
    val amountToPayUsingCC: String?
    var appName: String? = null
    val CONFIRM_CVV_ERROR_CODE: String?
    val shopSetting: ShopSettings
    private val walletSettings: WalletSettings
    var estimatedTotal: String? = null
    var creditCardCountViaTenderResponse: Int = 0
    var ebtCardCountViaTenderResponse: Int = 0
    var paypalCardCountViaTenderResponse: Int = 0
    var backupTokenNumber: String? = null
    var backupTokenCardType: String? = null
    var dsCardCountViaTenderResponse: Int = 0
    var fsaHsaCountViaTenderResponse: Int = 0
    var dsTokenNumberViaPaymentsResponse: String? = null
    var fsAHsaTokenNumberViaPaymentsResponse: String? = null
    var defaultCCTokenNumber: String? = null
    var defaultCCType: String? = null
    var cardType: String? = null
    var additionalPaymentMethods: AdditionalPaymentMethods? = null
    var ebtTokenNumberDs: String? = null
    var displayToast: Boolean = false
    var errorCode: String? = null
    var cartInEligibilityErrorCode: List<String?>? = null
    var ebtCashCardCountViaTenderResponse: Int = 0

    var clearText: Boolean = false
    var fsahsaCardCountViaTenderResponse: Int = 0
    var isFsaHsaCardAdded: String? = null

    private var isDSToggleStateFlag: ToggleState? = null
    private var isEBTToggleStateFlag: ToggleState? = null
    private var isBannerCashToggleStateFlag: ToggleState? = null
    private var isFSAHSAToggleStateFlag: ToggleState? = null
    val data1: ArrayList<PaymentMethod?>?
    val bundle: Bundle?
    lateinit var tenderAllocationSummary: MutableList<TenderEligibilityAllocationSummary?>
    lateinit var bundleAddCards: Bundle
    var bundleAddGiftCard: Bundle? = null
    var dsAddedThrough: String? = null
    var ebtAddedThrough: String? = null

    /**
     * NONE differs from a null flag only where compared by name. Both fail the TOGGLE_ON and
     * TOGGLE_OFF checks.
     */
    enum class ToggleState {
        NONE,
        TOGGLE_ON,
        TOGGLE_OFF
    }


    fun continueWithEbt() {
        event.value = CALLBACK.ADD_EBT_AMOUNT
    }

    fun addEbt() {
        event.value = CALLBACK.ADD_EBT_CARD
    }

    fun continuewithDS() {
        // bundleAddCards must already be assigned, or this branch throws.
        if (isDSAdded) {
            isDirectSpend = true
            bundleAddCards.putBoolean("card_added-type", true)
            // The toast flag is forced off once a credit card or PayPal tender exists. Otherwise
            // it keeps whatever value was set earlier.
            if (creditCardCountViaTenderResponse > 0 || paypalCardCountViaTenderResponse > 0) {
                displayToast = false
            }
            bundleAddCards.putBoolean("display_toast", displayToast)
            event.setValue(CALLBACK.ADD_CREDIT_CARD)
        } else {
            applyFunds(0.000, 0.000, 1.000, true)
        }
    }

    fun continueToRemoveSubstitutions() {
        event.value = CALLBACK.REMOVE_SUBSTITUIONS
    }

    fun loadPaypal() {
        event.value = CALLBACK.SHOW_ALERT_DIALOG
    }

    fun loadFsaHsaCard() {
        val module = walletSettings.module
        // Outside these two modules, with the flag off, or once the limit is reached, no event is
        // sent and the tap does nothing.
        if ((module == "corewallet" || module == "shop") && Utils.fsaHsaFeatureFlagStatus && !hasReachedFsaHsaCardLimit) {
            event.setValue(CALLBACK.ADD_CREDIT_CARD)
        }
    }


    fun getPayPalClientToken() {
        getPayPalClientIdRepository.paypalClientId.observeForever { aVoid: DataWrapper<GetPayPalClientIdResponse> ->
            Log.d(
                "GetPayPalClientIdResponse",
                aVoid.data.toString()
            )
            // Recorded on every response, success included. A null code is stored as the text
            // "null".
            errorCode = aVoid.errorCode.toString()
            if (aVoid.status === DataWrapper.STATUS.SUCCESS) {
                DataWrapper<GetPayPalClientIdResponse>()
                Log.d(
                    "GetPayPalClientIdResponse id is ",
                    aVoid.data.toString()
                )
                // A success without a token still passes an empty string on and fires LOAD_PAYPAL.
                val clientToken = aVoid.data?.clientToken ?: ""

                // Send success status to reload UI
                setPayPalClientToken(clientToken)
                event.value = CALLBACK.LOAD_PAYPAL
            } else {
                // Send failed status to reload UI
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                // setValue notifies active observers at once, so they see HIDE_PROGRESS_BAR then
                // PAYPAL_FAILED. Only the last value stays stored for observers that attach later.
                event.value = CALLBACK.PAYPAL_FAILED
            }
        }
    }

    fun createPaypalPayment(payPalAccountNonce: PayPalAccountNonce) {
        // The progress bar is hidden here only on failure. On success the next step is
        // LOAD_PAYMENTS.
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        // The postal code goes both at top level and inside the billing address.
        val createPayPalPaymentRequest = PaypalCreatePaymentRequest(
            payPalAccountNonce.billingAddress.postalCode,
            payPalAccountNonce.email,
            payPalAccountNonce.firstName,
            payPalAccountNonce.lastName,
            payPalAccountNonce.payerId,
            Utils.getModuleName(
                walletSettings.module
            ),
            payPalAccountNonce.string,
            "EWALLET",
            "PAYPAL",
            PayPalBillingAddress(
                payPalAccountNonce.billingAddress.streetAddress,
                payPalAccountNonce.billingAddress.extendedAddress,
                payPalAccountNonce.billingAddress.locality,
                payPalAccountNonce.billingAddress.countryCodeAlpha2,
                payPalAccountNonce.billingAddress.postalCode,
                payPalAccountNonce.billingAddress.region
            )
        )
        createPayPalPaymentRepository.createPaypalPayment(createPayPalPaymentRequest)
            .observeForever { response: DataWrapper<PaypalCreatePaymentResponse> ->
                Log.d(
                    "createPaypalPaymentResp", response.data.toString()
                )
                if (response.status === DataWrapper.STATUS.SUCCESS) {
                    // Set with payments success , if success occur then get latest payments
                    // response and show add paypal payment card
                    response.data?.let { setPaypalCreatePaymentResponse(it) }
                    DataWrapper<PaypalCreatePaymentResponse>()
                    Log.d(
                        "createPaypalPayment id is ",
                        response.data.toString()
                    )
                    // Set before LOAD_PAYMENTS because setValue runs observers immediately, and
                    // they must see PayPal as added.
                    setPayPalAdded(true)
                    Utils.setTenderAddedStatus(true, "PAYPAL")
                    event.value = CALLBACK.LOAD_PAYMENTS
                    // The success toast is skipped for "shop" and "SHOP_EDIT_ORDER". A null
                    // appName still shows it.
                    if (appName != "shop"
                        && appName != "SHOP_EDIT_ORDER"
                    ) {
                        event.setValue(CALLBACK.SHOW_PAY_PAL_SUCCESS_TOAST)
                    }
                } else {
                    // Send failed status to reload UI
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    // Three events in a row. The progress bar is hidden before either failure is
                    // reported.
                    event.value = CALLBACK.PAYMENTS_FAILED
                    event.value = CALLBACK.PAYPAL_FAILED
                }
            }
    }

    fun removeFreshPass() {
        Log.d("removeFreshPassMethod", "removeFreshPassMethod")
        removeFreshPassRepository.removeFreshPass()
            .observeForever { productObjectDataWrapper: DataWrapper<RemoveFreshPassResponse> ->
                if (productObjectDataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                    Log.d(
                        "Remove freshpass request passed",
                        productObjectDataWrapper.data.toString()
                    )
                    setFreshPassRemoved(true)
                    // Cleared before TENDER_ELIGIBILITY is sent, so observers handling it already
                    // see the feature off.
                    shopSetting.isFpShopEnable = false
                    event.setValue(CALLBACK.TENDER_ELIGIBILITY)
                } else {
                    Log.d(
                        "Remove funds request failed",
                        productObjectDataWrapper.data.toString()
                    )
                    // Failure only hides the progress bar and sends no failure event.
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }
    }

    fun showPaypalFpDrawer() {
        event.value = CALLBACK.FP_PAYPAL_SHOW_DRAWER
    }

    fun shouldShowConfirmCvvError(payment: PaymentMethod): Boolean {
        // True only when the stored error has the confirm-CVV code and its token matches this
        // payment's token.
        return shopSetting.errorData?.errorCode == CONFIRM_CVV_ERROR_CODE
                && shopSetting.errorData.errorToken == payment.token
    }

    fun showSwitchPaymentsPopup() {
        event.value = CALLBACK.SWITCH_PAYMENTS
    }

    /**
     * Returns true only for the "shop" app when no toggle is TOGGLE_OFF, at least one is
     * TOGGLE_ON, no gift card is added and the summary is non-empty. A null flag counts as neither
     * on nor off. Reading tenderAllocationSummary before it is assigned throws.
     */
    private fun shouldShowBottomSheetBasedOnPaymentConditions(): Boolean {
        // Only when no credit card or e-wallet amount is left to pay and nothing is unallocated
        return (appName == "shop"
                && cardType != "DirectSpend"
                && isFsaHsaCardAdded != "Y"
                && Utils.applyFundsForPaymentsDeclined.not()
                && (tenderAllocationSummary.find {
            // Only the first CREDITCARD or EWALLET entry is checked. With no such entry the amount
            // is 0.0 and passes the <= 0.0 test. unallocatedAmount must be exactly 0.0, so a
            // remainder of 0.0001 keeps this false.
            it?.paymentType == "CREDITCARD"
                    || it?.paymentType == "EWALLET"
        }?.amount ?: 0.0).run {
            (isDSToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isEBTToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isBannerCashToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isFSAHSAToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isGiftCardAdded.not()
                    && (isDSToggleStateFlag == ToggleState.TOGGLE_ON
                    || isEBTToggleStateFlag == ToggleState.TOGGLE_ON
                    || isBannerCashToggleStateFlag == ToggleState.TOGGLE_ON
                    || isFSAHSAToggleStateFlag == ToggleState.TOGGLE_ON)
                    && tenderAllocationSummary.isNotEmpty()
                    && this <= 0.0 && unallocatedAmount == 0.0)
        })
    }

    fun callGiftCardLimitReachedAPI() {
        getGiftCardLimitReachedRepository.giftCardLimitReached()
            .observeForever { responseDataWrapper: DataWrapper<GiftCardLimitReachedResponse> ->
                if (responseDataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                    // A success without data counts as the limit not being exceeded. The flag is
                    // set before the success event so observers read the new value.
                    allowedGiftCardAttemptsLimitExceeded =
                        responseDataWrapper.data?.allowedGiftCardAttemptsLimitExceeded ?: false
                    event.value = CALLBACK.GIFT_CARD_LIMIT_REACHED_SUCCESS
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                } else {
                    event.value = CALLBACK.GIFT_CARD_LIMIT_REACHED_FAILURE
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }
    }

    var allowedGiftCardAttemptsLimitExceeded: Boolean = false
    var fdCustId: String? = null
    var fdCustomerId: String? = null
    var bannerCashToggleState: ToggleState? = null
    val fsaHsaSettings: HealthCareFSAHSASettings?

    private fun isOne(vararg values: Double): Boolean {
        // Exact comparison, true if any argument equals 1.0. With no arguments the result is
        // false.
        return Arrays.stream(values).anyMatch { v: Double -> v == 1.000 }
    }

    private fun isZero(vararg values: Double): Boolean {
        // Exact comparison, true if any argument is 0.0. With no arguments the result is false.
        return Arrays.stream(values).anyMatch { v: Double -> v == 0.0 }
    }

    var accountCreditGroupBalance: String? = null
    var giftCreditGroupBalance: String? = null
}
