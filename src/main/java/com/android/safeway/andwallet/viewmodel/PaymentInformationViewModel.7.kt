package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.AdditionalPaymentMethods
import com.android.safeway.andwallet.model.EBTBinResultStatus
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.PaymentsInfo
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

class PaymentInformationViewModel(application: Application) : BaseObservableViewModel(application) {

    private var amountCash = 0.0
    private var amountFood = 0.0
    private var isEbtCashEnabled = false
    private var isEbtSnapEnabled = false
    private var isEbtToggledOff = false
    private var showRadioButton = false
    private var estimatedTotal = ""
    private var tokenNumber: String? = null
    private var selectedPaymentIndex = -1
    private var isExpiredOrConfirmCVVCardHavingAllocations = false
    var tenderResponse: TenderEligibilityResponse? = null
    private lateinit var tenderEligibilityRepository: TenderEligibilityRepository
    private var appName = ShopSettings.getInstance(application).appName
    val shopSetting = ShopSettings.getInstance(application)
    val walletSettings: WalletSettings? = WalletSettings.getInstance(application)
    private lateinit var additionalPaymentMethods: AdditionalPaymentMethods
    private var paymentIdUpdatePatch = ""
    private var displayToast = false
    private var isBannerCashToggleStateFlag = ToggleState.NONE
    private var isFSAHSAToggleStateFlag = ToggleState.NONE
    private var isDSToggleStateFlag = ToggleState.NONE
    private var isEBTToggleStateFlag = ToggleState.NONE
    private lateinit var bundle: Bundle
    lateinit var tenderAllocationSummary: MutableList<TenderEligibilityAllocationSummary>
    private lateinit var bundleAddCards: Bundle
    private var dsAddedThrough = ""
    lateinit var event : MutableLiveData<CALLBACK>
    var isAnyCardExpiredOrConfirmCvv = false

    fun showToggleOffError()
    {
        // The toggled-off flag is recorded only for shop modules, but the event fires in every
        // module.
        if (walletSettings?.module == "shop" || walletSettings?.module == "SHOP_EDIT_ORDER"){
            isEbtToggledOff = true
        }
        event.value = CALLBACK.APPLYFUNDS_EBT
    }

    fun navigateToUpdateCardDetails(payment: PaymentMethod, position: Int) {
        selectedPaymentIndex = position
        val paymentCardResponse = tenderAllocationSummary.find { it.tokenNumber == payment.token }
        // Reads the allocation summary by token. That summary is lateinit and set only by a
        // successful eligibility fetch, so calling this earlier throws
        // UninitializedPropertyAccessException.
        isExpiredOrConfirmCVVCardHavingAllocations = paymentCardResponse?.cardExpired == true
                || tenderAllocationSummary.find { it.tokenNumber == payment.token }?.displayCVV == true
        if (payment.type == "CREDITCARD" || payment.type == "CREDIT_CARD"
            || payment.type == "DIRECTSPEND" || payment.type == "DIRECT_SPEND"
            || payment.type == "EWALLET" || payment.type == "HEALTHCARE_FSAHSA"
        ) {
            if(shouldShowConfirmCvvError(payment)||payment.cardExpired || payment.displayCVV || payment.cardExpiringSoon)
            {
                // Expiry wins over CVV. An expired card that also needs CVV, or one expiring soon,
                // goes to the expiry-and-CVV screen; only a CVV-only problem goes to the CVV
                // screen.
                if(payment.cardExpired && payment.displayCVV)
                {
                    event.value = CALLBACK.ADD_UPDATE_EXP_CVV
                }
                else if (payment.cardExpired || payment.cardExpiringSoon) {
                    event.value = CALLBACK.ADD_UPDATE_EXP_CVV
                }
                else if (shouldShowConfirmCvvError(payment) || payment.displayCVV) {
                    event.value = CALLBACK.ADD_UPDATE_CVV
                }
            }
            else
            {
                navigateToCardViewPage(payment)
            }

        } else if (payment.type == "EBT" || payment.type == "SNAP_EBT_CARD") {
                    // EBT cards have no expiry or CVV check and always open the detail view.
                    navigateToCardViewPage(payment)
        }

    }

    fun navigateToCardViewPage(payment: PaymentMethod) {
        if (payment.type == "CREDITCARD" || payment.type == "CREDIT_CARD"
            || payment.type == "DIRECTSPEND" || payment.type == "DIRECT_SPEND"
            || payment.type == "EWALLET" || payment.type == "HEALTHCARE_FSAHSA"
        ) {
            // True only when the purposes list contains "AUTO_REPLENISHMENT" and none equal
            // "DELIVERY_SUBSCRIPTION", ignoring case. A null list gives false, because the first
            // comparison then sees null rather than false.
            val isSNSEnabled = payment.primaryPurposes?.none { pp -> pp.equals("AUTO_REPLENISHMENT", true) } == false && payment.primaryPurposes?.none { pp -> pp.equals("DELIVERY_SUBSCRIPTION", true) } == true
            bundle.putString("creditcardNum", payment.maskedNumber)
            bundle.putString("creditHolderName", payment.holderName)
            // An OTC_INCOMM subtype replaces the card type sent to the detail view.
            if (payment.paymentSubType.contains("OTC_INCOMM")) {
                bundle.putString("creditCardType", "OTC_INCOMM")
            } else {
                bundle.putString("creditCardType", payment.cardType)
            }
            bundle.putString("creditExpDate", payment.expiryDate)
            bundle.putString("creditid", payment.id)
            bundle.putString("cardType", payment.type)
            bundle.putString("paypalEmail", payment.email ?: "")
            bundle.putString("tenderTimeStampAdded", payment.tenderTimestamp ?: "")
            bundle.putBoolean("isSNSEnabled", isSNSEnabled)
            when (walletSettings?.module) {
                "shop", "SHOP_EDIT_ORDER", "freshPass" -> {
                    // Tapping the default card in these modules stops here without an event unless
                    // the app is "shop" with radio buttons shown. The bundle has already been
                    // filled at this point.
                    if (payment.defaultAccount == true && (appName != "shop" || !showRadioButton)) return
                    paymentIdUpdatePatch = payment.id ?: ""
                    event.value = CALLBACK.PAYMENT_UPDATE_PATCH
                }
                "corewallet" -> {
                    event.value = CALLBACK.ADD_CREDIT_SHOW_DETAILS
                }
                else -> {
                    event.value = CALLBACK.ADD_CREDIT_SHOW_DETAILS
                }
            }
        } else if (payment.type == "EBT" || payment.type == "SNAP_EBT_CARD") {
            bundle.putString("ebtcardNum", payment.maskedNumber)
            bundle.putString("ebtHolderName", payment.holderName)
            bundle.putString("tenderTimeStampAdded", payment.tenderTimestamp)
            bundle.putString("ebtid", payment.id)
            event.value = CALLBACK.ADD_EBT_SHOW_DETAILS
        }
    }

    fun navigateToAddCardDetails(paymentResponse: WalletPaymentMethodsResponse) {

        // FreshPass and edit-order flows add nothing. Elsewhere, keys are filled only when the
        // direct-spend BIN list is non-empty. additionalPaymentMethods must already be
        // initialised.
        if (walletSettings?.module != "freshPass" && walletSettings?.module != "SHOP_EDIT_ORDER") {
            if (paymentResponse.validBinForDirectSpend != null && paymentResponse.validBinForDirectSpend!!.isNotEmpty()) {
                bundleAddCards.putStringArray(
                    "bin_direct_spend", paymentResponse.validBinForDirectSpend?.toTypedArray()
                )
                bundleAddCards.putBoolean(
                    "add_direct_spend_card", paymentResponse.additionalPaymentMethods.addDirectSpendCard
                )
                bundleAddCards.putBoolean("display_toast", displayToast)
                bundleAddCards.putStringArray(
                    "OTC_INCOMM_CLOSED_LIST", paymentResponse.binNumbers?.OTC_INCOMM_CLOSED?.toTypedArray()
                )
                bundleAddCards.putStringArray(
                    "OTC_INCOMM_OPEN_LIST", paymentResponse.binNumbers?.OTC_INCOMM_OPEN?.toTypedArray()
                )
                bundleAddCards.putBoolean(
                    "allowedDirectSpendCardLimitExceeded",
                    additionalPaymentMethods.allowedDirectSpendCardLimitExceeded
                )
            }
        }
    }
    /**
     * Copies the current EBT amounts and flags into the bundle. Both values are saved through
     * Utils before the bottom sheet event is emitted.
     */
    fun navigateToAddEbtAmount(payment: PaymentMethod, checkBalance: Boolean = false, toggleState: Boolean = false) {
        bundle.putString("token_ebt_shop", payment.token)
        bundle.putString("last4digits_ebt_shop", payment.maskedNumber)
        bundle.putBoolean("check_balance", checkBalance)
        bundle.putBoolean("ebt_toggle_state", toggleState)
        bundle.putDouble("ebt_amount_food", amountFood)
        bundle.putDouble("ebt_amount_cash", amountCash)
        bundle.putString("ebt_token_number", tokenNumber)
        bundle.putBoolean("ebt_food_enabled", isEbtSnapEnabled)
        bundle.putBoolean("ebt_cash_enabled", isEbtCashEnabled)

        Utils.saveEbtBinResultStatus(EBTBinResultStatus(isEbtSnapEnabled, isEbtCashEnabled))
        Utils.savePaymentsInfo(PaymentsInfo(payment.token))
        event.value = CALLBACK.SHOW_BOTTOMSHEET_EBT
    }

    fun enableDCToggle()
    {
        isDSToggleStateFlag = ToggleState.TOGGLE_ON
        // Records that the direct-spend card is being added from the toggle, not from another
        // entry point.
        dsAddedThrough = "dsToggle"
        event.value = CALLBACK.SHOW_BOTTOMSHEET_DS
    }

    fun disableDCToggle(){
        isDSToggleStateFlag = ToggleState.TOGGLE_OFF
        event.value =  CALLBACK.APPLY_FUNDS_TOGGLEOFF_DS
    }

    /**
     * An empty fsaBalance falls back to estimatedTotal, so "" with estimatedTotal "42.50" applies
     * 42.5. Non-numeric text throws NumberFormatException.
     */
    fun enableFsaHsaToggle(fsaBalance: String = "") {
        isFSAHSAToggleStateFlag = ToggleState.TOGGLE_ON
        applyFunds(0.0, 0.0, 0.0, false, false,-1,
                        (if (fsaBalance.isNotEmpty()) fsaBalance else estimatedTotal).toDouble(), 1)
    }

    fun disableFsaHsaToggle() {
        isFSAHSAToggleStateFlag = ToggleState.TOGGLE_OFF
        // Same call shape as enabling, but with a zero amount and a last argument of 0.
        applyFunds(0.0, 0.0, 0.0, false, false,-1, 0.0, 0)
    }

    fun resetToggleStates() {
        isBannerCashToggleStateFlag = ToggleState.NONE
        isFSAHSAToggleStateFlag = ToggleState.NONE
        isDSToggleStateFlag = ToggleState.NONE
        isEBTToggleStateFlag = ToggleState.NONE
    }

    /**
     * This method is to get response from repository class
     */
    fun getTenderEligibility() {
        event!!.setValue(CALLBACK.SHOW_PROGRESS_BAR)
        val tenderResponseLiveData = tenderEligibilityRepository.fetchTenderEligibility()
        tenderResponseLiveData.observeForever { tenderResult ->
            if (tenderResult.getStatus() == DataWrapper.STATUS.SUCCESS) {
                tenderResponse = tenderResult.getData()
                tenderResponse?.let {
                    tenderResponse->
                    if (tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary != null){
                        // Assigned only when the response carries a summary, and
                        // allocateResponseValues runs only in that case. Otherwise the field keeps
                        // any earlier value.
                        tenderAllocationSummary = (tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary ?: emptyList()) as MutableList<TenderEligibilityAllocationSummary>
                        allocateResponseValues(tenderResponse)
                    }
                }
                Log.d("checkingpaypalresponse tendereligiblity","${tenderResponse}")
                Log.d("tenderAllocationSummary",tenderAllocationSummary.toString())
                // Emitted on every successful fetch, whether or not a summary was present.
                event!!.setValue(CALLBACK.PAYMENTS_ACOUNTS)
                // The pre-order update runs at most once per request. It needs at least one
                // allocation and no card flagged expired or needing CVV. The flag is cleared even
                // when no request values could be built.
                if(invokePreOrderAfterTE==true && tenderAllocationSummary.size>0
                    && !isAnyCardExpiredOrConfirmCvv) {
                    var requestValues = Utils.createPreOrderRequestValues(walletSettings,shopSetting,tenderResponse!!)
                    if(requestValues!=null) {
                        Utils.updatePreOrderPayment(requestValues,
                            getApplication<Application>().applicationContext, "SAVED_PAYMENTS_SCREEN")
                    }
                    invokePreOrderAfterTE=false
                }
            }
            else {
                Log.d("Tender eligibility request failed","${tenderResult.data}")
                // setValue dispatches synchronously on the main thread, so observers see the
                // progress bar hidden before the failure message.
                event!!.setValue(CALLBACK.HIDE_PROGRESS_BAR)
                event!!.setValue(CALLBACK.API_FAILURE_MESSAGE)
            }
        }
    }
    /**
     * NONE means the toggle has not been touched since the last resetToggleStates call.
     */
    enum class ToggleState {
        NONE,
        TOGGLE_ON,
        TOGGLE_OFF,
    }
}
