/*
 * Keeps the open or closed state of two bottom sheets, the free-trial-ineligible sheet and the
 * payment-error sheet, and lets the UI collect each state as a read-only StateFlow. The content
 * for each sheet comes from the loyalty data provider's mapper. Proceeding from the ineligible
 * sheet closes that sheet and then fires a one-shot continue event. The companion Factory builds
 * the view model with the shared provider instance.
 */
package com.gg.uma.feature.fp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyDataProvider
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.model.FraudSheet
import com.dornerel.mcommerce.android.model.NotEligibleSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FPMainViewModel (private val loyaltyDataProvider: LoyaltyDataProvider) : BaseViewModel() {

    /**
     * Starts at NONE, not CLOSED, so a sheet that was never shown can be told apart from one the
     * user dismissed.
     */
    private val _freeTrialIneligibleSheetState = MutableStateFlow(PDSSheetState.NONE)
    val freeTrialIneligibleSheetState: StateFlow<PDSSheetState> = _freeTrialIneligibleSheetState

    private val _paymentErrorSheetState = MutableStateFlow(PDSSheetState.NONE)
    val paymentErrorSheetState: StateFlow<PDSSheetState> = _paymentErrorSheetState

    /**
     * This getter has no backing field, so each read calls the mapper again.
     */
    val fpErrorPaymentFreeTrialData: NotEligibleSheet
        get() = loyaltyDataProvider.mapper.getFpNotEligibleSheet()
    val fpUnableToProcessPaymentData: FraudSheet
        get() = loyaltyDataProvider.mapper.getFpFraudSheet()

    val fpIneligibleContinueEvent: LiveData<Unit> get() = _fpIneligibleContinueEvent
    /**
     * The public getter above can name this field before it is declared because the getter only
     * runs on access, after construction.
     */
    private val _fpIneligibleContinueEvent = SingleLiveEvent<Unit>()


    /**
     * The update ignores the previous value, so a second call while the sheet is OPEN emits
     * nothing new, since StateFlow skips equal values.
     */
    fun showFreeTrialErrorBottomSheet() = _freeTrialIneligibleSheetState.update { PDSSheetState.OPEN }

    fun showPaymentErrorBottomSheet() =
        _paymentErrorSheetState.update { PDSSheetState.OPEN }

    fun dismissPaymentErrorBottomSheet() {
        _paymentErrorSheetState.update { PDSSheetState.CLOSED }
    }

    fun dismissFreeTrialIneligibleSheet() {
        _freeTrialIneligibleSheetState.update { PDSSheetState.CLOSED }
    }

    /**
     * The sheet is set to CLOSED before the event fires, so observers reacting to the event
     * already see it closed.
     */
    fun onProceedFromFreeTrialIneligible() {
        dismissFreeTrialIneligibleSheet()
        _fpIneligibleContinueEvent.call()
    }

    companion object {

        val Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This check guards the unchecked cast below, and a request for any other class
                // throws instead.
                if (!modelClass.isAssignableFrom(FPMainViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                return FPMainViewModel(LoyaltyDataProvider.getInstance()) as T
            }
        }
    }
}
