package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.ApplyFundsRequest
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.TenderAllocationSummaryRequest
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.RemoveSubstitutionsRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.dornerel.core.component.data.DataWrapper

class PaymentInformationViewModel(application: Application) :
    BaseObservableViewModel(application) {

    private val applyFundsRepository: ApplyFundsRepository
    private val removeSubsRepository: RemoveSubstitutionsRepository
    private var appName: String
    var event: MutableLiveData<CALLBACK>
    private var payments: List<PaymentMethod>
    var tenderAllocationSummary: MutableList<TenderEligibilityAllocationSummary>
    val shopSetting: ShopSettings
    val walletSettings: WalletSettings
    private var tokenNumber: String? = null
    var ebtTokenNumberDs: String? = null
    private var dsTokenNumberViaPaymentsResponse: String? = null
    private var fsAHsaTokenNumberViaPaymentsResponse: String? = null
    var tenderResponse: TenderEligibilityResponse? = null
    var isAnyCardExpiredOrConfirmCvv: Boolean = false
    private var lastClickedTenderType: String? = null
    var isGiftCardAdded = false
    private var versionNum = 0

    fun removeSubstitutions() {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val liveData = removeSubsRepository.removeSubstitutions(versionNum)
        liveData.observeForever {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    Log.d("Remove suns request passed", it.data.toString())
                    // Only a response that reports substitutions as disallowed marks them removed
                    // and requests tender eligibility again.
                    it.data?.let { data ->
                        if (!data.substitutionsAllowed) {
                            isSubsRemoved = true
                            // Both values are set in order on the same LiveData, so observers get
                            // the toast before the eligibility event.
                            event.value = CALLBACK.REMOVE_SUBSTITUTIONS_TOAST
                            event.value = CALLBACK.TENDER_ELIGIBILITY
                        }
                    }
                }
                else -> {
                    Log.d("Remove funds request failed", it.data.toString())
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }
        }
    }

    fun removeSubstitutionsButtonDrawer() {
        event.value = CALLBACK.REMOVE_SUBSTITUTIONS_BOTTOM_DRAWER
    }

    fun makeSpannableText(
        context: Context,
        inputText: String,
        clickableText: String,
        colorResId: Int = R.color.wallet_text_color,
        onClick: () -> Unit
    ): SpannableString {
        val spannableString = SpannableString(inputText)
        // Matching ignores case and uses the first occurrence only. If clickableText is absent,
        // indexOf gives -1 and setSpan throws, so callers must pass text that occurs in inputText.
        // For example, "Read terms here" with "TERMS" spans 5 to 10.
        val clickableStart = inputText.indexOf(clickableText, ignoreCase = true)
        val clickableEnd = clickableStart + clickableText.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }
        }
        spannableString.setSpan(clickableSpan, clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * The "shop" flow reads amount and "SHOP_EDIT_ORDER" reads balanceAmount. Any other app name,
     * or a missing subtype, yields 0.0. Only the first summary with that subtype is used.
     */
    private fun getAmount(appName: String, paymentSubType: String): Double {
        val summary = tenderAllocationSummary.find { it.paymentSubType == paymentSubType }
        return when (appName) {
            "shop" -> summary?.amount ?: 0.0
            "SHOP_EDIT_ORDER" -> summary?.balanceAmount ?: 0.0
            else -> 0.0
        }
    }

    private fun hasEBT(): Boolean {
        // True if any allocation line has the payment type EBT, whatever its amount.
        return tenderAllocationSummary.any { it.paymentType == "EBT" }
    }

    /**
     * A value of -1 in isBannerCashIncluded or isFsaHsaIncluded means the option was not chosen. A
     * banner cash value of 1 means it is included.
     */
    fun applyFunds(
        cash: Double, food: Double, dsAmount: Double, isDSToggled: Boolean = false,
        isBannerCashToggled: Boolean = false, isBannerCashIncluded: Int = -1,
        fsaHsaAmount: Double = -0.0, isFsaHsaIncluded: Int = -1
    ) {
        // In this branch no funds request is sent. Only the tender type is recorded, and the UI is
        // asked to switch payments.
        if (shouldShowBottomSheetBasedOnPaymentConditions()) {
            // A dsAmount of exactly 1.0 acts as an on flag here and below, not as a money value.
            // Any other value builds the DirectSpend allocation with 0.0.
            if (dsAmount == 1.0) {
                lastClickedTenderType = "DIRECTSPEND"
            }
            if (isBannerCashToggled) {
                lastClickedTenderType = "BANNERCASH"
            }
            // This check is last, so FSA/HSA wins over DirectSpend and banner cash when several
            // apply.
            if (Utils.fsaHsaFeatureFlagStatus && isFsaHsaIncluded != -1) {
                lastClickedTenderType = "HEALTHCARE_FSAHSA"
            }
            event.value = CALLBACK.SWITCH_PAYMENTS
            isGiftCardAdded = false
        } else {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        var tenderValues: List<TenderAllocationSummaryRequest> = arrayListOf()
        var tempTenderValues: MutableList<TenderAllocationSummaryRequest> = arrayListOf()
        val dsValues = if (dsAmount == 1.0) {
            Utils.createDSTenderAllocationValues(
                dsAmount,
                dsTokenNumberViaPaymentsResponse,
                payments
            )
        } else {
            Utils.createDSTenderAllocationValues(
                0.0,
                dsTokenNumberViaPaymentsResponse,
                payments
            )
        }
        val snap = getAmount(appName, "EBT_SNAP")
        val ebtCash = getAmount(appName, "EBT_CASH")

        // Later matching conditions override the values chosen by earlier ones
        if (isBannerCashIncluded != -1) {
            // If banner cash is flagged but not 1, tenderValues stays empty and no DirectSpend or
            // EBT values are added.
            if (isBannerCashIncluded == 1) {
                tenderValues = Utils.createBannerCashTenderAllocationValues(tenderResponse, isBannerCashToggled)
            }
        } else {
            if (dsAmount == 0.0) {
                tenderValues = dsValues
            }
            if (isZero(cash, food)) {
                tenderValues = Utils.createEBTTenderAllocationValues(food, cash, tokenNumber)
            }
            if (dsAmount == 1.0 && hasEBT()) {
                tenderValues = dsValues + Utils.createTenderAllocationValues(snap, ebtCash, tokenNumber)
            }
            if (dsAmount == 1.0 && !hasEBT()) {
                tenderValues = dsValues
            }
            if (isOne(cash, food)) {
                tenderValues = dsValues + Utils.createTenderAllocationValues(snap, ebtCash, tokenNumber)
            }
        }
        // This runs after the banner cash and EBT choices and replaces them outright, so an
        // included FSA/HSA amount is the only allocation sent.
        if (isFsaHsaIncluded != -1 && Utils.fsaHsaFeatureFlagStatus) {
            tempTenderValues = arrayListOf()
            tenderValues = Utils.createFSAHSATenderAllocationValues(fsaHsaAmount,
                fsAHsaTokenNumberViaPaymentsResponse,
                payments)
        }

        WalletLogger.info("PaymentInformationViewModel","Apply funds request $tenderValues.toString()")
        Log.d("TAG", "Apply funds request $tenderValues.toString()")
        val debitCardObj = payments.find { payment: PaymentMethod ->
            payment.type == "EBT"
        }
        ebtTokenNumberDs = debitCardObj?.token.toString()
        var cartId: String? = shopSetting.cartId
        // The request always carries a non-null cart id.
        if (cartId.isNullOrEmpty()) {
            cartId = ""//if cart id not present then empty string
        }
        val applyFundsRequest = ApplyFundsRequest(cartId, tenderValues)
        val liveData = applyFundsRepository.applyFunds(applyFundsRequest)
        liveData.observeForever {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    WalletLogger.info("TAG", "Apply funds response $it.data.toString()")
                    tenderResponse = it.data
                    Log.d("TAG", "Apply funds response $tenderResponse")
                    tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.let { it1 ->
                        tenderAllocationSummary = (tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary ?: listOf()) as MutableList<TenderEligibilityAllocationSummary>
                        allocateResponseValues(tenderResponse)
                        // An empty allocation together with a known customer id triggers a banner
                        // cash lookup.
                        if (tenderAllocationSummary.isEmpty()) {
                            if (tenderResponse?.customerPreferences?.fundsAllocation?.data?.fdCustomerId.isNotNullAndNotEmpty()) {
                                getBannerCash()
                            }
                        }
                        invokePreOrderCallback = true
                        // The pre-order payment is updated only when allocations exist. An expired
                        // card or a pending CVV check sends PRE_ORDER_EVENTS instead.
                        if (tenderAllocationSummary.size > 0 && tenderResponse != null){
                            resetToggleStates()
                            if (!isAnyCardExpiredOrConfirmCvv) {
                                val payment = Utils.createPreOrderRequestValues(
                                    walletSettings,
                                    shopSetting,
                                    tenderResponse!!, ebtTokenNumberDs
                                )
                                payment?.let {
                                    Utils.updatePreOrderPayment(it, getApplication<Application>().applicationContext, "SAVED_PAYMENTS_SCREEN")
                                }

                            } else {
                                event.value = CALLBACK.PRE_ORDER_EVENTS
                            }
                        }
                        if (cardType != "DirectSpend" && tenderAllocationSummary.isEmpty()) {
                            event.value = CALLBACK.DISPLAY_ADAPTER
                            event.value = CALLBACK.HIDE_PROGRESS_BAR
                        }
                    }
                    // The declined-payments flag is cleared after any successful apply, whether or
                    // not allocations came back.
                    if (Utils.applyFundsForPaymentsDeclined) {
                        Utils.applyFundsForPaymentsDeclined = false
                    }
                    // The gift card flag is reset on every outcome of the request.
                    isGiftCardAdded = false
                }

                else -> {
                    WalletLogger.error("PaymentInformationViewModel","Apply funds request failed$it.data.toString()")
                    resetToggleStates()
                    // The failure message follows hiding the progress bar, so it is not shown
                    // under a spinner.
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    event.value = CALLBACK.API_FAILURE_MESSAGE
                    isGiftCardAdded = false
                }

            }
        }
        }

    }

    fun showSubstitutionsToast() {
        event.value = CALLBACK.SHOW_TOAST
    }

    fun showBannerCashToast() {
        event.value = CALLBACK.SHOW_TOAST_BC_CARD_ADDED
    }

    fun hidePaymentMethodsForEditOrder() {
        event.value = CALLBACK.HIDE_PAYMENT_METHODS_EDIT_ORDER
    }

    fun payWithAnotherMethod(){
        event.value = CALLBACK.PAY_WITH_ANOTHER_METHOD
    }

}
