/*
 * Works out how much of an order can be paid from an EBT card's SNAP and cash balances, and
 * applies the user's chosen amounts through ApplyFundsRepository. getTenderEligibility loads the
 * current tender allocation and fills ebtAmountFood, ebtAmountCash and ebtToken; applyFunds sends
 * amounts with that token, then allocateResponseValues recomputes totals, limits and balances from
 * the reply and may push an updated pre-order payment through Utils. getSnapBal loads card
 * balances on its own. Results reach the screen as CALLBACK values on event plus flags in bundle,
 * and the module setting ("shop" or "SHOP_EDIT_ORDER") picks between amount and balanceAmount
 * figures throughout.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.model.ApplyFundsRequest
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.EBtSnapBalRepository
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.core.component.data.DataWrapper
import java.math.BigDecimal

private const val TAG = "AddEbtAmountViewModel"

class AddEbtAmountViewModel (
    settings: WalletSettings,
    application: Application,
    shopSettings: ShopSettings,
    private val tenderEligibilityRepository: TenderEligibilityRepository,
    private val applyFundsRepository: ApplyFundsRepository,
    private val getEbtSnapBalRepo: EBtSnapBalRepository
) : BaseObservableViewModel(application) {
    var estimatedTotal: Double = 0.0

    var ebtFoodAmount: Double = 0.0

    var ebtCashAmount: Double = 0.0

    var ebtFoodEligibleTotal: Double = 0.0

    /**
     * Taken from totalEligibleEBTCash and, in edit-order mode, clamped at zero and used as the
     * cash limit.
     */
    var remainingOrderBalance: Double = 0.0

    var tenderResponse: TenderEligibilityResponse? = null

    var applyFundsTenders: MutableList<TenderEligibilityAllocationSummary> = mutableListOf()

    var ebtCardNumber:String = ""

    var dsAmount = 0.0

    /**
     * Carries flags for the screen: applyFunds sets is_ebt_disabled, isFromAddEBTAmount and
     * showErrorBox here.
     */
    var bundle = Bundle()

    /**
     * Passed to the repository on the next applyFunds and reset to false once that call succeeds
     * with data.
     */
    var isSnapEnabledByUser:Boolean = false

    var isContinueBtnClicked: Boolean = false

    /**
     * Set by getTenderEligibility; allocateResponseValues reads it for the expired-card/CVV check
     * and the edit-order total.
     */
    var tenderAllocationSummary: MutableList<TenderEligibilityAllocationSummary> = mutableListOf()

    var invokePreOrderCallback: Boolean = false

    var ebtAmountFood = 0.0

    var ebtAmountCash = 0.0

    var maxAllowedAmountForEBTSnap: Double = 0.0

    var maxAllowedAmountForEBTCash: Double = 0.0

    /**
     * True when any entry of tenderAllocationSummary has cardExpired or displayCVV; it stops
     * applyFunds from updating the pre-order.
     */
    private var isAnyCardExpiredOrConfirmCvv = false

    var foodBalance:Double = 0.0

    var cashBalance:Double = 0.0

    var foodEligible:Double = 0.0

    var ebtSnapBal = 0.0

    var EBTCashBal = 0.0

    var maxAllocationEBTSnap = 0.0

    var maxAllocationEBTCash = 0.0

    var defaultDSTokenNumber = ""

    val shopSetting = shopSettings

    val walletSettings = settings

    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    var ebtToken:String = ""

    /**
     * Refers to the same LiveData object as Utils.preOrderliveData, so values posted there reach
     * observers of this property.
     */
    var preOrderLiveDataDetails : MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> = Utils.preOrderliveData

    fun getSnapBal(tranId:String){
        var fetchEBTSnapBalData = getEbtSnapBalRepo.fetchEBTSnapBal(tranId)
        fetchEBTSnapBalData.observeForever {
            var response = it
            Log.d("fetchEBTSnapBal", response.data.toString())
            // Each balance is divided by 100 and trimmed to two decimals, e.g. 1234 becomes 12.34;
            // a missing value gives 0.0.
            ebtSnapBal = Utils.trimTwoDecimalDigits((response.data?.ebtSNAPBalance ?: 0.0).div(100.0))
            EBTCashBal = Utils.trimTwoDecimalDigits( (response.data?.ebtCashBalance ?: 0.0).div(100.0))
            // SHOW_EBT_BAL is emitted only when data is present; status is not checked, so a reply
            // without data just zeroes both balances.
            if (response.data != null){
                event.value = CALLBACK.SHOW_EBT_BAL
            }
        }
    }

    fun getTenderEligibility() {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        var getTenderEligibilityData = tenderEligibilityRepository.fetchTenderEligibility()
        getTenderEligibilityData.observeForever {
            var response = it
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                tenderResponse = response.data
                // as? yields an empty list when the summary is missing or is not a MutableList.
                tenderAllocationSummary = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary as? MutableList<TenderEligibilityAllocationSummary> ?: mutableListOf()
                // Only the first DIRECTSPEND entry counts; with none the amount is 0.0 and the
                // token is empty.
                dsAmount = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentType == "DIRECTSPEND" }
                    ?.firstOrNull()?.amount ?: 0.00
                defaultDSTokenNumber = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentType == "DIRECTSPEND" }
                    ?.firstOrNull()?.tokenNumber ?: ""
                val ebtName = response.data?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter{ it.paymentType == "EBT" }?.firstOrNull()
                // With an EBT entry, amounts come from the allocation entries; without one, from
                // order-level eligible totals.
                if(ebtName != null){
                    // Module values other than "shop" and "SHOP_EDIT_ORDER" leave the amounts and
                    // token unchanged.
                    if (walletSettings.module == "shop"){
                        ebtAmountFood = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_SNAP" }?.firstOrNull()?.amount ?: 0.00
                        ebtAmountCash = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_CASH" }?.firstOrNull()?.amount ?: 0.00
                        ebtToken = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentType == "EBT" }?.firstOrNull()?.tokenNumber ?: ""
                    }
                    else if(walletSettings.module == "SHOP_EDIT_ORDER"){
                        // Edit-order mode reads balanceAmount instead of amount.
                        var foodAmount = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_SNAP" }?.firstOrNull()?.balanceAmount ?: 0.00
                        var cashAmount = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_CASH" }?.firstOrNull()?.balanceAmount ?: 0.00
                        // When both balances are zero or negative, food falls back to the
                        // SNAP-eligible amount and ebtAmountCash keeps its previous value; e.g.
                        // balances 0.0 and -1.0 with 25.40 eligible give food 25.40.
                        if (foodAmount <= 0.0 && cashAmount <= 0.0) {
                            ebtAmountFood = tenderResponse?.wysiwygOrderSummary?.ebtSnapEligibleAmount ?: 0.0
                        } else {
                            ebtAmountFood = foodAmount
                            ebtAmountCash = cashAmount
                        }
                        ebtToken = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentType == "EBT" }?.firstOrNull()?.tokenNumber ?: ""
                    }
                }else{
                    // Without an EBT entry ebtToken is not touched, so it keeps any earlier value.
                    if (walletSettings.module == "shop"){
                        ebtAmountFood = tenderResponse?.wysiwygOrderSummary?.totalSnapItemPrice ?: 0.0
                        ebtAmountCash = tenderResponse?.customerPreferences?.fundsAllocation?.totalEligibleEBTCash ?: 0.0
                    }
                    else if(walletSettings.module == "SHOP_EDIT_ORDER"){
                        ebtAmountFood = tenderResponse?.wysiwygOrderSummary?.ebtSnapEligibleAmount ?: 0.0
                    }
                }
                // The success path ends with APPLY_FUNDS_EBT and does not emit HIDE_PROGRESS_BAR;
                // only the failure path hides the bar here.
                event.value = CALLBACK.APPLY_FUNDS_EBT
            } else {
                Log.d("Tender eligibility request failed", response.data.toString())
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        }
    }

    fun applyFunds(food: Double, cash: Double, isContinueClicked: Boolean = false) {
        // ebtToken is filled by getTenderEligibility; before that call succeeds it is an empty
        // string.
        val tenders = Utils.createEBTTenderAllocationValues(
            food, cash, ebtToken
        )

        // A null cartId is sent as an empty string.
        val sample = ApplyFundsRequest(shopSetting.cartId?:"", tenders)

        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val applyFundsData = applyFundsRepository.applyFunds(sample, isSnapEnabledByUser)
        applyFundsData.observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // A success with null data runs none of this block, so no event follows
                // SHOW_PROGRESS_BAR.
                it.data?.let { response ->
                    isSnapEnabledByUser = false
                    applyFundsTenders = (response.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                        ?: mutableListOf()) as MutableList<TenderEligibilityAllocationSummary>
                    // Recomputes totals and the expired-card flag before the tender count and that
                    // flag are checked below.
                    allocateResponseValues(response)
                    // A non-empty allocation clears the disabled flag, marks the return from this
                    // screen and may update the pre-order.
                    if (applyFundsTenders.size > 0) {
                        invokePreOrderCallback = true
                        bundle.remove("is_ebt_disabled")
                        bundle.putBoolean(
                            "isFromAddEBTAmount", true
                        )
                        WalletLogger.debug(
                            "WalletLogger",
                            "applyfundsSucess"
                        )
                        // The pre-order payment is updated only when no card is expired or needs
                        // CVV confirmation; a null result from Utils.createPreOrderRequestValues
                        // skips the update.
                        if (!isAnyCardExpiredOrConfirmCvv) {
                            val updatedPreOrderDetails =
                                Utils.createPreOrderRequestValues(
                                    walletSettings , shopSetting, response
                                )
                            if (updatedPreOrderDetails != null) {
                                Utils.updatePreOrderPayment(
                                    updatedPreOrderDetails,
                                    getApplication<Application>().applicationContext,
                                    "ADD_EBT_AMOUNT_SCREEN"
                                )
                            }
                        } else {
                            // Without the pre-order update the bar is hidden here, and a continue
                            // tap moves on through CONTINUE_WITHOUT_PRE_ORDER.
                            event.value = CALLBACK.HIDE_PROGRESS_BAR
                            if (isContinueClicked) {
                                event.value = CALLBACK.CONTINUE_WITHOUT_PRE_ORDER
                            }
                        }
                    } else {
                        // An empty allocation marks EBT as disabled for the screen.
                        bundle.putBoolean("is_ebt_disabled", true)
                    }
                    // On continue, APPLY_FUNDS_ON_CONTINUE is emitted only when no tenders remain;
                    // with tenders nothing further is emitted in this branch.
                    if (isContinueClicked) {
                        isContinueBtnClicked = true
                        if(applyFundsTenders.size == 0){
                            event.value = CALLBACK.APPLY_FUNDS_ON_CONTINUE
                        }
                    } else {
                        event.value = CALLBACK.APPLY_FUNDS_SUCCESS
                    }

                }
            } else {
                // Any non-success status sets showErrorBox, emits the failure and then hides the
                // bar.
                bundle.putBoolean("showErrorBox", true)
                event.value = CALLBACK.APPLY_FUNDS_FAILURE
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        }
    }

    fun allocateResponseValues(response: TenderEligibilityResponse) {
        estimatedTotal = response.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.0
        ebtFoodEligibleTotal = response.wysiwygOrderSummary?.totalSnapItemPrice ?: 0.0
        // If the reply has no EBT entry the previous card number is kept, and if that is empty the
        // number from Utils.paymentsInfo is used.
        ebtCardNumber = response.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentType == "EBT" }?.firstOrNull()?.tokenNumber ?: ebtCardNumber
        if (ebtCardNumber.isEmpty()) {
            ebtCardNumber = Utils.paymentsInfo.ebtTokenNumber
        }
        ebtFoodAmount = response.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_SNAP" }?.firstOrNull()?.amount ?: 0.00
        remainingOrderBalance = response.customerPreferences?.fundsAllocation?.totalEligibleEBTCash ?: 0.00
        ebtCashAmount = response.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_CASH" }?.firstOrNull()?.amount ?: 0.00
        dsAmount = response.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.
            filter { it.paymentType == "DIRECTSPEND" }?.
            firstOrNull()?.amount ?: 0.00
        // Unlike the other fields, this token is read from the stored tenderResponse, not from
        // response.
        defaultDSTokenNumber  = tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.
            filter { it.paymentType == "DIRECTSPEND" }?.firstOrNull()?.tokenNumber ?: ""
        // Missing limits become 0.0.
        maxAllocationEBTSnap = response.customerPreferences?.fundsAllocation?.data?.maxAllowedSnapEBT?.toDouble() ?: "0.00".toDouble()
        maxAllocationEBTCash = response.customerPreferences?.fundsAllocation?.data?.maxAllowedEBTCash?.toDouble() ?: "0.00".toDouble()
        // Both limits start as the server maximums and are replaced below in edit-order mode.
        maxAllowedAmountForEBTSnap = maxAllocationEBTSnap
        maxAllowedAmountForEBTCash = maxAllocationEBTCash

        // Checks tenderAllocationSummary as set by getTenderEligibility, not the tenders in
        // response.
        val isAuthorizedAny = tenderAllocationSummary.any { it.cardExpired || it.displayCVV }
        isAnyCardExpiredOrConfirmCvv = isAuthorizedAny
        if (walletSettings.module == "SHOP_EDIT_ORDER"){
            var billdue = 0.0
            // Sums only positive balanceAmount values; BigDecimal built from the string forms
            // avoids binary rounding, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
            for (index in 0 until tenderAllocationSummary.size) {
                if(tenderAllocationSummary[index].balanceAmount > 0.0) {
                    billdue = BigDecimal(billdue.toString()).add(BigDecimal(tenderAllocationSummary[index].balanceAmount.toString())).toDouble()
                }
            }
            // Example: balances 12.50, 7.25 and -3.00 with 5.00 unallocated give billdue 19.75 and
            // estimatedTotal 24.75.
            estimatedTotal = BigDecimal(billdue.toString()).add(BigDecimal((response.customerPreferences?.fundsAllocation?.unallocatedAmount?: 0.0).toString())).toDouble()

            foodEligible = response.wysiwygOrderSummary?.ebtSnapEligibleAmount ?: 0.00
            foodBalance = response.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_SNAP" }?.firstOrNull()?.balanceAmount ?: 0.00
            var tempCashBalance = response.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentSubType == "EBT_CASH" }?.firstOrNull()?.balanceAmount ?: 0.00
            // cashBalance keeps the raw value, while ebtCashAmount below is clamped at zero.
            cashBalance = tempCashBalance

            // Zero or negative figures are clamped to 0.0 so the defaults and limits never go
            // below zero.
            val eligibleFoodAmount = if(foodEligible > 0.0){
                foodEligible
            }else{
                0.0
            }
            ebtFoodEligibleTotal = eligibleFoodAmount
            ebtFoodAmount = if(foodBalance > 0.0){
                foodBalance
            }else{
                0.0
            }
            ebtCashAmount = if(tempCashBalance > 0.0){
                tempCashBalance
            }else{
                0.0
            }
            remainingOrderBalance = if(remainingOrderBalance > 0.0){
                remainingOrderBalance
            }else{
                0.0
            }
            // In edit-order mode the SNAP limit is the eligible food amount and the cash limit is
            // the clamped remaining balance, replacing the server maximums.
            maxAllowedAmountForEBTSnap = eligibleFoodAmount
            maxAllowedAmountForEBTCash = remainingOrderBalance
        }
    }

    fun checkFocus(view: View, hasFocus: Boolean) {
        // Assumes the view's grandparent is a TextInputLayout; any other hierarchy throws
        // ClassCastException.
        val layout = view.parent.parent as TextInputLayout
        if (hasFocus) layout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue) else layout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
    }

    class Factory(
        private  val settings: WalletSettings,
        val application: Application,
        val shopSettings: ShopSettings,
        private val tenderEligibilityRepository: TenderEligibilityRepository,
        private val applyFundsRepository: ApplyFundsRepository,
        private val getEbtSnapBalRepo:EBtSnapBalRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddEbtAmountViewModel(
                settings = settings,
                application = application,
                shopSettings = shopSettings,
                tenderEligibilityRepository = tenderEligibilityRepository,
                applyFundsRepository = applyFundsRepository,
                getEbtSnapBalRepo = getEbtSnapBalRepo
            ) as T
        }
    }

    enum class CALLBACK {
        NONE,
        SHOW_EBT_BAL,
        APPLY_FUNDS_SUCCESS,
        APPLY_FUNDS_FAILURE,
        TENDER_ELIGIBILITY_SUCCESS,
        SHOW_PROGRESS_BAR,
        HIDE_PROGRESS_BAR,
        CONTINUE_ENABLE_DISABLE,
        TENDER_ELIGIBILITY_FAILURE,
        APPLY_FUNDS_ON_CONTINUE,
        APPLY_FUNDS_EBT,
        CONTINUE_WITHOUT_PRE_ORDER
    }
}
