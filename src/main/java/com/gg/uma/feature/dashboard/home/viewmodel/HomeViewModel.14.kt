package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.mykitchen.usecase.MyKitchenUsecaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.fulfillment.dugarrival.utils.setFromAltPickupCheckInEmailDeeplink
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val orderRepository: OrderRepository,
    private val myKitchenUseCaseImpl: MyKitchenUsecaseImpl,
    private val userPreferences: UserPreferences,
    private val buildListRepository: BuildListRepositoryImpl
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {
    private var homeFetchJob: Job? = null
    private val _homeLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()

    private val _showDeliNotification: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    private val _listSyncDone: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null

    private var isComingFromDeepLinking: Boolean = false

    override fun checkAltPickupPersonCheckInNowDeeplinkData() {
        val appsflyerInstance = AppsFlyerWrapper.getInstance()
        val pushSection = appsflyerInstance.pushSection
        // The section name is matched case-insensitively, and the campaign flag must also be set.
        if (pushSection != null && pushSection.equals("dugarrival", true) && appsflyerInstance.isAltPickupReadyCampaign) {
            appsflyerInstance.deepLinkDataMap?.let { deepLinkDataMap ->
                val fulfillmentOrderId = deepLinkDataMap["fforderid"] ?: ""
                setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(deepLinkDataMap["orderid"] ?: "", fulfillmentOrderId)
            }
            setFromAltPickupCheckInEmailDeeplink(true)
            isComingFromDeepLinking = false
        }
    }
    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    private val _showCartViewLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun fetchMyKitchenData(){
        doInIo {
            if (loginPreferences.isLoggedIn()) {
                val result = myKitchenUseCaseImpl.fetchMyKitchenData()
                // postValue is used because this runs inside the IO block, not on the main thread.
                myKitchenDataList.postValue(result.data)
            }
        }
    }

    fun updateMyKitchenData(data: List<MyKitchenCardUIModel>?) {
        // The old carousel is removed first, so repeated updates never stack duplicates and the
        // index is computed on the list without it.
        homeDataList.removeIf { it is MyKitchenCarouselUIModel }
        // A null list only removes the carousel; nothing is posted to observers in that case.
        data?.let {
            val index = getMyKitchenIndex()
            // MutableList.add accepts an index equal to size, which appends; any larger index
            // would throw, so the insert is skipped instead.
            if (index <= homeDataList.size) {
                homeDataList.add(index, MyKitchenCarouselUIModel(data))
                // Assigning value directly requires the caller to be on the main thread.
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    // Without a weekly coupon carousel, the index falls right after the models of zone 2.
    fun getMyKitchenIndex(): Int {
        // When a weekly coupon carousel is present, My Kitchen takes that carousel's position,
        // pushing the carousel down one slot.
        val couponCarouselModel = homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()
        val deliNewsCarouselIndex = couponCarouselModel?.let {
            homeDataList.indexOf(couponCarouselModel)
        } ?: run {
            val coupsSize = zoneDataMap[2]?.aemZoneUiModels?.size ?: 0
            val myKitchenIndex = coupsSize + getZoneIndex(2)
            myKitchenIndex
        }
        return deliNewsCarouselIndex
    }

    fun shouldShowDeliNotification(storeId: String) {
        if (Utils.isMtoFFEnabled()) {
            doInIo {
                homeUseCase.shouldShowDeliClosingNotification(storeId, _showDeliNotification)
            }
        } else {
            _showDeliNotification.postValue(false)
        }
    }

    fun showCart() {
        // The deli notification is hidden before the cart event fires, so both are never shown
        // together.
        _showDeliNotification.value = false
        _showCartViewLiveData.value = true
    }

    fun onDeliNotificationBottomSheetDismissed() {
        viewModelScope.launch {
            homeUseCase.onDeliNotificationUserInteraction(_showDeliNotification)
        }
    }

    fun isFlashOrder(): Boolean {
        // With no in-progress order, the nullable equals compares null with a non-null string and
        // returns false.
        return orderHistoryInProgressOrderModel?.serviceLevel.equals(
            OrderHistoryInProgressOrdersModel.ServiceLevelEvent.FLASH.toString(),
            ignoreCase = true
        )
    }
    fun needToShowLocationOnBoardingSheet(): Boolean {
        val lastShownTime = userPreferences.getLastShownIsmLocationOnBoardingTime()
        val frequencyDays = aemSupportPreferences.getLocationOnboardingAemData()?.v1?.showLocationOnboardingInDays
            ?: 0

        // A stored time below 1 means the sheet was never shown, and a frequency of 0 means it
        // shows every time.
        if (lastShownTime < 1L || frequencyDays == 0) return true

        val currentTime = System.currentTimeMillis()
        // 86400000 ms is one day
        val frequencyInMillis = frequencyDays * 86400000L
        // The comparison is strict, so the sheet is due only after the full interval has passed.
        return (currentTime - lastShownTime) > frequencyInMillis
    }

    fun needToShowBackgroundLocationOnBoardingSheet(): Boolean {
        val lastShownTime = userPreferences.getLastShownIsmBackgroundLocationOnBoardingTime()
        val frequencyDays =
            aemSupportPreferences.getBackgroundLocationOnboardingAemData()?.showBackgroundLocationOnboardingInDaysFrequency
                ?: 0

        if (lastShownTime < 1L || frequencyDays == 0) return true

        val currentTime = System.currentTimeMillis()
        // 86400000 ms is one day
        val frequencyInMillis = frequencyDays.toLong() * 86400000L
        return (currentTime - lastShownTime) > frequencyInMillis
    }
    fun isDeliverySlotSelected() : Boolean {
        return preBookRepository.isDeliverySlotSelected() == true
    }
    fun isDugSlotSelected() : Boolean{
        return preBookRepository.isDugSlotSelected() == true
    }

    fun getExpiryTime() : String?{
        return preBookRepository.getExpiryTime()
    }
    fun shouldScheduleNotification() : Boolean{
        return UtilFeatureFlagRetriever.isSlotNotificationEnabled() && (isDugSlotSelected() || isDeliverySlotSelected())
    }
    fun getNotificationTitle(): String {
        return if (preBookRepository.isFlashSlotSelected()) reservationReminderFlashTitle()
        else  reservationReminderTitle()!!
    }

    fun getNotificationExpiryTime(): String? {
        return if (preBookRepository.isFlashSlotSelected()) preBookRepository.getFlashSlotEndTime()
        else getExpiryTime()
    }

    fun fetchMyListSyncShoppingListData() {
        viewModelScope.launch(Dispatchers.IO) {
            MyListSyncHelper.fetchMyListSyncShoppingListData(
                Settings.GetSingltone().appContext,
                UserPreferences(Settings.GetSingltone().appContext).storeId,
                buildListRepository
            )
            // This is posted only after the sync helper returns, so observers see true once the
            // fetch has finished.
            _listSyncDone.postValue(true)
        }
    }

    fun fetchAdobeRescData() {
        val adobeRescData = AdobeRescData()
        viewModelScope.launch (Dispatchers.IO) {
            fetchAdobeRescDataSuspend(adobeRescData)
        }
    }
    fun shouldStartPositioning() : Boolean{
        return Utils.isOmniAutoPickPathEnabled(currentStoreId)
    }

    fun cancelHomeFetchJob() {
        // With no running job, this does nothing.
        homeFetchJob?.cancel()
    }

    /**
     * A null order number returns null without calling the repository.
     */
    suspend fun fetchItemDetailsData(orderNumber: String?): DataWrapper<OrderDetailsObject>? = orderNumber?.let {
        orderRepository.getOrderDetailsSuspend(it)
    }

    fun getOrderStatusCtaNav(dataModel: OrderHistoryInProgressOrdersModel): String? {
        return when (dataModel.event) {
            OrderHistoryObject.Event.REFUND -> {
                // The message is matched case-insensitively, and any other text is treated as
                // under review.
                if (dataModel.messgae.equals("Refund complete", true)) "cta:shop:home|button|wismo-refund-complete-view-details"
                else "cta:shop:home|button|wismo-refund-under-review-view-details"
            }

            else -> {
                dataModel.orderStatusNav
            }
        }
    }
}
