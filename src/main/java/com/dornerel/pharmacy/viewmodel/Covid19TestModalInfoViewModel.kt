/*
 * Loads static COVID test info on an IO coroutine as soon as the view model is built and publishes
 * it through LiveData for the modal to render. The bottom sheet's continue and close actions fire
 * one-shot events for the host screen and record an analytics click for each action. Closing also
 * clears the shared COVID-flow flag in PharmacyFlowHelper.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel
import com.dornerel.pharmacy.repository.ICovidTestInfoRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent

import kotlinx.coroutines.launch

class Covid19TestModalInfoViewModel(
    dispatcherProvider: DispatcherProvider,
    private val testInfoRepository: ICovidTestInfoRepository
) : ViewModel(), BasicBottomSheetListener {
    val covidTestInfoOne by lazy { MutableLiveData<Covid19TestScheduleStaticInfoModel>() }
    val nextScreen by lazy { SingleLiveEvent<Any>() }
    val dismiss by lazy { SingleLiveEvent<Any>() }

    init {
        // Launching in viewModelScope ties the fetch to this view model, so it is cancelled if the
        // view model is cleared before the response arrives.
        viewModelScope.launch(dispatcherProvider.io) {
            val response = testInfoRepository.fetchCovidTestInfo()
            // postValue is required here because this runs on the IO dispatcher, not the main
            // thread; observers receive the model later on the main thread.
            covidTestInfoOne.postValue(response.data)
        }
    }

    override fun onContinueClick() {
        nextScreen.postValue(true)
        PharmacyDataHelper.trackAction(
            "modalClick", AnalyticsScreen.PHARMACY_LANDING_PAGE,
            COVID_CUE_SCHEDULE_TEST_MODAL_LINK
        )

    }

    override fun dismiss() {
        // The shared flag is reset before the dismiss event fires, so anything reacting to the
        // close no longer sees the user as inside the COVID test flow.
        PharmacyFlowHelper.isFromCovidTestFlow = false
        dismiss.call()
        PharmacyDataHelper.trackAction(
            "modalClick", AnalyticsScreen.PHARMACY_LANDING_PAGE,
            COVID_CUE_MODAL_CLOSE_LINK
        )
    }
}

/**
 * Both link values share the same modal prefix and differ only in the action after the pipe, which
 * tells the two clicks apart in analytics.
 */
private const val COVID_CUE_SCHEDULE_TEST_MODAL_LINK =
    "covid-19-rapid-molecular-test|schedule-test"
private const val COVID_CUE_MODAL_CLOSE_LINK =
    "covid-19-rapid-molecular-test|close"
