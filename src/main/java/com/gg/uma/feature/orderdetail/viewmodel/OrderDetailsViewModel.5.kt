package com.gg.uma.feature.orderdetail.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderDetailsViewModel : BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {
    private lateinit var orderRepository: OrderRepository
    private lateinit var isApiSuccess: MutableLiveData<Boolean>

    private lateinit var cancelOrderLiveData : MutableLiveData<DataWrapper<Boolean>>
    private lateinit var casSharedPrefWrapper : CasSharedPrefWrapper
    private lateinit var showProgressView: ObservableBoolean
    private lateinit var showPullToRefreshView: ObservableBoolean

    private lateinit var _orderDetailsResponse: MutableLiveData<DataWrapper<OrderDetailsObject>>

    private lateinit var isReorderAddItemsToCartResponseSuccess: MutableLiveData<Boolean>
    private lateinit var orderDetailsUseCaseImpl: OrderDetailsUseCaseImpl

    private var isDataLoadedToUi = false

    private var liveTrackingJob: Job? = null

    // Error object
    private var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null
    private var pharmacyLayoutInfoData: PharmacyLayoutInfo? = null

    private fun getShowReviewSubsForRealTime(): Boolean {
        return when (orderDetailsResponse.value?.data?.ossClient?.event) {
            // Substitution review is offered only up to STARTED, and only for real-time
            // substitution orders. Every other event returns false.
            OrderDetailsObject.Event.CREATED, OrderDetailsObject.Event.CONFIRMED, OrderDetailsObject.Event.STARTED -> orderDetailsResponse.value?.data?.isRealTimeSub == true
            else -> false
        }
    }

    private fun getShouldShowCas(): Boolean {
        val ossClient = orderDetailsResponse.value?.data?.ossClient
        val event = ossClient?.event
        // Because && binds tighter than ||, the shown-before check applies only to the
        // out-of-stock case. With approved substitutions enabled, CAS shows on every CAS event.
        return event != null && ossClient != null && event.isCasEvent() && (ossClient.isApprovedSubsEnabled == true || ossClient.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) == false)
    }

    @Bindable
    fun getCancelOrderButtonVisibility(): Boolean {
        return orderDetailsResponse.value?.data?.ossClient?.event?.run {
            // isPastOrder must be exactly false, so a null value hides the cancel button.
            return@run this != OrderDetailsObject.Event.CANCELLED && orderDetailsResponse.value?.data?.ossClient?.eligibleForCancel == true && orderDetailsResponse.value?.data?.ossClient?.isPastOrder == false
        } == true
    }

    public fun cancelOrder(ordId:String?)
    {
        ordId?.let {
            orderRepository.cancelOrder(cancelOrderLiveData, it)
        }
    }

    /**
     * Enters edit order mode
     * @param orderObject The order to edit
     * @param modifyMode Passed to the order preferences as the modify mode of the order
     */
    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Preferences are cleared before the modify order is set, so values from a previous order
        // do not carry into edit mode.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun reorderAddItemsToCart(orderNumber: String) {
        showProgressView.set(true)
        viewModelScope.launch {
            val result = orderDetailsUseCaseImpl.reorderAddItemsToCart(orderNumber)
            // The progress view is hidden only when the use case returns a result.
            if (result != null) {
                setReorderAddItemsToCartResponse(result)
                // This compares against the core DataWrapper status, a different type from the
                // repository DataWrapper used in this class.
                isReorderAddItemsToCartResponseSuccess.postValue(result.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS)
                showProgressView.set(false)
            }
        }
    }

    fun setPharmacyLayoutInfoData(value: PharmacyLayoutInfo?) {
        pharmacyLayoutInfoData = value
        // Data binding id of the pharmacy layout info property
        notifyPropertyChanged(1153)
    }

    fun fetchOrderDetails(orderNumber: String) {
        // The pharmacy layout is reset first so a banner from an earlier load is not shown while
        // this order loads.
        setPharmacyLayoutInfoData(null)
        // The full-screen spinner is shown only when no pull-to-refresh is running, so the two
        // progress indicators never appear together.
        showProgressView.set(!showPullToRefreshView.get())
        viewModelScope.launch {
            orderDetailsUseCaseImpl.getOrderDetails(orderNumber)?.let { dataWrapper ->
                if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    _orderDetailsResponse.value = dataWrapper
                    // Data binding id of the order details response property
                    notifyPropertyChanged(1458)

                    val orderDetailsObject = dataWrapper.data
                    // The map needs an embedded-map delivery order ("delivery" matched ignoring
                    // case) and showLayoutProgress true.
                    val mShowMap = orderDetailsObject != null &&
                            orderDetailsObject.ossClient != null &&
                            orderDetailsObject.ossClient?.isMapEmbedded == true &&
                            (orderDetailsObject.ossClient?.serviceType?.equals("delivery",
                                true) == true && showLayoutProgress == true)

                    setToShowMap(mShowMap)
                    // The progress model is updated only when the order has an event.
                    if (orderDetailsObject != null && (orderDetailsObject.ossClient)?.event != null) {
                        progressModelData.set(orderDetailModelData)
                    }

                    val isAlternativePickupEnabled = orderDetailsObject?.ossClient?.isAltPickUpEnabled
                    val alternativePickupPerson = orderDetailsObject?.ossClient?.altPickUpPerson
                    updateAlternatePickupUiState(
                        isAlternativePickupEnabled, alternativePickupPerson
                    )
                    arrangeReceiptEnabledButtonList()
                    // Pharmacy details are fetched only for CREATED orders with pharmacy enabled.
                    // In that case progress is finished by fetchPharmacyDetails after its own
                    // request, so the spinner stays up until both calls are done.
                    if(OrderDetailsObject.Event.CREATED == orderDetailsObject?.ossClient?.event && isPharmacyEnabled){
                        fetchPharmacyDetails()
                    }
                    else
                        setProgressOfApiCall(dataWrapper.isSuccess, true)

                    // Start live tracking polling when needed, otherwise stop it
                    orderDetailsObject?.ossClient?.let {
                        if (shouldPollLiveTracking(it)) {
                            it.orderNumber?.let { ossOrderNumber ->
                                fetchLiveTrackingOrderDetailsWithTimer(ossOrderNumber)
                            }
                        }
                        else {
                            liveTrackingJob?.cancel()
                        }
                    }
                }
                else {
                    // The error is kept so getOSSErrorMessageDetails can build the message later.
                    setOrderDetailsErrorResponse(dataWrapper)
                    setProgressOfApiCall(false, false)
                }
            }
        }
    }

    /**
     * Returns null while no error response is held.
     */
    fun getOSSErrorMessageDetails(basicErrorMessage: String?): Triple<String?, String?, Boolean>? {
        val dataWrapper = orderDetailsErrorResponse
        return dataWrapper?.let { data ->
            getOSSErrorMessage(
                dataWrapper.customErrorObject,
                dataWrapper.errorCode,
                dataWrapper.message,
                basicErrorMessage)
        }
    }

    /**
     * The parameter shadows the field, so this. is required.
     */
    private fun setProgressOfApiCall(isSuccess: Boolean, isDataLoadedToUi: Boolean) {
        this.isDataLoadedToUi = isDataLoadedToUi
        isApiSuccess.postValue(isSuccess)
        showProgressView.set(false)
        showPullToRefreshView.set(false)
    }

    fun fetchPharmacyDetails() {
        viewModelScope.launch{
            orderDetailsResponse.value?.data?.ossClient?.let { ossClient ->
                val pharmacyOrderDetailsResponse =  orderRepository.fetchPharmacyOrderDetails(
                    orderNumber = ossClient.orderNumber.orEmpty(), storeNumber =  ossClient.storeNumber.orEmpty(),
                    selectedSlotStartTime = ossClient.slotStartTimeLocal.orEmpty(), selectedSlotEndTime = ossClient.slotEndTimeLocal.orEmpty())
                handlePharmacyOrderResponse(pharmacyOrderDetailsResponse)

            }
            // This runs even when there is no ossClient, so progress is always cleared after a
            // pharmacy fetch, whatever its result.
            setProgressOfApiCall(true, true)
        }
    }
    private fun handlePharmacyOrderResponse(pharmacyOrderDetailsResponse: com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>){
        (pharmacyOrderDetailsResponse.data as? PharmacyOrderDetailsResponse)?.run {
            // A layout is set only on a successful response with dugRxEnable true. Otherwise it
            // stays null from the reset in fetchOrderDetails.
            if(pharmacyOrderDetailsResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS && pharmacy?.dugRxEnable == true){
                 // Without an app context no pharmacy layout is shown.
                 Settings.GetSingltone().appContext?.let { context ->
                     val preference = AEMWebAppMessagesPreference(context)
                     val isInHours = pharmacy?.isStoreOpen == true
                     setPharmacyLayoutInfoData(PharmacyLayoutInfo(
                         title = when(isInHours){
                             true-> preference.orderConfirmationDugRxInHoursTitle
                             false-> preference.orderConfirmationDugRxOutHoursTitle
                         },
                         subtitle = when(isInHours){
                             true-> preference.orderConfirmationDugRxInHoursMessage
                             false-> getPharmacySubtitle(preference.orderConfirmationDugRxOutHoursMessage,this)
                         },
                         actionLabel = when(isInHours){
                             true-> preference.orderConfirmationDugRxInHoursAction
                             false-> preference.orderDetailsDugRxOutHoursAction
                         },
                         isInHoursLayoutEnabled = isInHours,
                         isLayoutEnabled = true,
                         action = {
                             when{
                                 // This reads pharmacyLayoutInfoData when clicked, not when built,
                                 // so it tracks whichever layout is current. onEditButtonClicked
                                 // runs in every case.
                                 this@OrderDetailsViewModel.pharmacyLayoutInfoData?.isInHoursLayoutEnabled == true ->{
                                   setCtaTrackActionValue("pharmacy-sign-in")
                                 }
                                 this@OrderDetailsViewModel.pharmacyLayoutInfoData?.isOutHoursLayoutEnabled == true ->{
                                     setCtaTrackActionValue("order_pharmacy_reschedule")
                                 }
                             }
                             onEditButtonClicked()
                         }))
                }
            }
        }
    }
}
