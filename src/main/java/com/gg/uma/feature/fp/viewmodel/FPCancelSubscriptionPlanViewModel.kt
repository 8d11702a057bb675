package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil

class FPCancelSubscriptionPlanViewModel(private val fPRepository: FPRepository,private val accountRepository : AccountRepository) :
    FPBaseViewModel(fPRepository,accountRepository), OnClick<Any> {


    /*
    clickFpCancelSubscription - variable used for emitting click event to the parent
    fragment to continue the cancellation flow
     */
    val clickFpCancelSubscription: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    /*
    clickFpNavigateToHomeScreen - variable used for emitting click event to the parent
    fragment to navigate to home screen
     */
    val clickFpNavigateToHomeScreen: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    /*
    fpUserEligibleForRefund - flag to store whether user is eligible for refund or not, and to display
    the required messaging as per the flag
     */
    @get:Bindable
    var fpUserEligibleForRefund: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpUserEligibleForRefund)
        }

    /*
    reasonsList - variable used to consolidate the cancel reasons fetch from the API and also
    to maintain the selection state
     */
    @get:Bindable
    var reasonsList: List<ReasonItem> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.reasonsList)
        }

    /*
    selectedReasonPosition - variable to track the selected position for the plan cancel reason list
     */
    var selectedReasonPosition: Int = NONE
        set(value) {
            field = value
            // This notifies confirmCancelEnable rather than itself, because that getter is
            // computed from this value and has no field of its own to signal a change.
            notifyPropertyChanged(BR.confirmCancelEnable)
        }

    /*
    fpUserRenewalDate - string to maintain the renewal date to be displayed to the user
     */
    @get:Bindable
    var fpUserRenewalDate = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpUserRenewalDate)
        }

    /*
    confirmCancelEnable - variable to track whether the confirm cancel button should enabled or not
     */
    @get:Bindable
    val confirmCancelEnable : Boolean
        get() = selectedReasonPosition != NONE

    /*
    fetchDeliverySubscriptionCancelReasons - function to be used for invoking repository method
    to fetch subscription cancellation reasons
     */
    fun fetchDeliverySubscriptionCancelReasons(): LiveData<DataWrapper<CancellationReasons>> = liveData {
        // The request runs when the returned LiveData first gets an active observer. Each call to
        // this function builds a new LiveData, so calling it again issues another request.
        emit(fPRepository.fetchDeliverySubscriptionCancelReasons())
    }


    /*
  fetchCancelSubscription - function to be used for invoking repository method
  to cancel the subscription plan with the selected reason
   */
    fun fetchCancelSubscription(
        fpCancelPlanReasonItem: ReasonItem,
        userComments : String = "",
        retentionEligibilityCheck : Boolean?
    ) : LiveData<com.dornerel.core.component.data.DataWrapper<CancelSubscriptionResponse>> =
        liveData {
            // As with the reasons fetch, every call starts a fresh cancellation request once
            // observed. Callers should hold one result rather than call this repeatedly.
            emit(fPRepository.fetchCancelSubscription(fpCancelPlanReasonItem,userComments,retentionEligibilityCheck))
        }

    /*
    onClick - Click events received from the view ,to either forward to the parent
    fragment via livedata or to navigate to the required screen
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug(
            "FreshPass cancel flow",
            " clicked " + tag
        )
        // Tags not listed here are logged above but otherwise ignored.
        when(tag){
            /*
            FRESH_PASS_CUSTOMER_SERVICE - emits the livedata to navigate to the Customer service contact screen
             */
            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                screenNavigationLiveData.value = ScreenNavigation(10001)
            }

            /*
            FRESH_PASS_CANCEL - emits the livedata to initiate the subscription plan cancellation flow (retention and non-retention flow)
             */
            "FRESH_PASS_CANCEL" -> {
                clickFpCancelSubscription.call()
            }

            /*
            NAVIGATE_TO_HOME_SCREEN- emits the livedata to navigate to Home Screen
             */
            "NAVIGATE_TO_HOME_SCREEN" -> clickFpNavigateToHomeScreen.call()

            /*
            FP_NEXT_STEP_CANCEL-emits the livedata to navigate to the cancel plan
            screen with the selected cancellation reason
             */
            "FP_NEXT_STEP_CANCEL" ->
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.fPCancelPlanFragment, Bundle().apply {
                    putString("fpFlowType", flowType)
                    // reasonsList is indexed directly, so selectedReasonPosition must hold a valid
                    // index by this point and not NONE. confirmCancelEnable stays false while it
                    // is NONE.
                    putSerializable("fpCancelPlanReasonItem", reasonsList[selectedReasonPosition])
                })
        }
    }

    /*
    navigateToCancelConfirmationScreen- function to navigate to the confirm cancellation screen with
    the required bundle parameters
     */
    fun navigateToCancelConfirmationScreen(cancelSubscriptionData:CancelSubscriptionData?){
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.fPCancelPlanConfirmationFragment, Bundle().apply {
                putBoolean(
                    "fpCancelPlanEligibleForRefund",
                    cancelSubscriptionData?.status.equals(getString(R.string.cancelled),ignoreCase=false)
                )
                // A missing expiry date is passed as an empty string. Otherwise it is reformatted
                // from inputDateFormat to a full month name, two-digit day and four-digit year.
                putString("fpCancelPlanRenewalDate",cancelSubscriptionData?.curentPlanExpiryDate?.let {
                    TimeUtil.formattedDate(
                        it,
                        inputDateFormat,
                        "MMMM dd, yyyy"
                    )
                } ?:"")
            }
        )
    }

    companion object{
        /**
         * Sentinel for no cancel reason selected. It is the starting value of
         * selectedReasonPosition.
         */
        const val NONE = -1
    }


}
