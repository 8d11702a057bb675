package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository,
    private val loginPreferences: LoginPreferences,
    private val orderRepository: OrderRepository,
    ) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    private var getCachedSummaryDataJob: Job? = null
    private var previousOrderCount: Int = 0

    private var rewardPosition = 0
    private var selectedStoreId: String? = null
    private var currentShoppingMode: String? = null
    private var currentZipCode: String? = null

    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val shoppingModeUiDataLiveData = MutableLiveData<ShoppingModeUiData>()
    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()
    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    private var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience? = null

    fun shouldRefreshOrderCount(): Boolean {
        // True when the store or shopping mode changed (zip code is not checked here) or the order
        // count differs from the one recorded at the last full reload.
        return (homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode)) ||
                (homeUseCase.orderCount != previousOrderCount)
    }

    fun shouldRefreshHomeData(): Boolean {
        return homeUseCase.shouldRefreshHomeData(
            selectedStoreId,
            currentShoppingMode,
            currentZipCode
        )
    }

    fun refreshData() {
        var checkAppInstalled = false
        if (shouldRefreshOrderCount()) {
            // Recorded before reloading so the next call does not trigger another reload for the
            // same count.
            previousOrderCount = homeUseCase.orderCount
            val shoppingModeUi: ShoppingModeUiData? =
                homeDataList.run { if (isNotEmpty()) this[0] as? ShoppingModeUiData else null }
            homeDataList.clear()
            shoppingModeUi?.let { homeDataList.add(it) }
            homeDataList.add(VerticalPaginationProgress())
            _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
            //Since we are refreshing orders, we need to reload all the data of home screen
            fetchDataForHomeScreen()
        } else {
            // With no modified display date, a finished ztp setup removes the contactless pay
            // card. Otherwise the app-installed check runs.
            if (homeUseCase.modifiedDisplayDate.isEmpty()) {
                if (homeUseCase.ztpSetupStatus) {
                    // Index of the last contactless pay card, -1 if there is none
                    var index = -1
                    homeDataList.map {
                        if (it is ContactlessPayUiData) {
                            index = homeDataList.indexOf(it)
                        }
                    }
                    if (index != -1) {
                        homeDataList.removeAt(index)
                        // changedPosition is the index the card had before removal.
                        _homeLiveData.value = RecyclerDataWrapper(
                            dataList = homeDataList,
                            changedPosition = index
                        )
                    }
                } else {
                    checkAppInstalled = true
                }
            } else {
                // A logged-out user skips the time slot refresh but still gets the app-installed
                // check.
                if (loginPreferences.isLoggedIn) {
                    updateOrderDeliveryTimeSlot()
                }
                checkAppInstalled = true
            }
        }

        if (checkAppInstalled) {
            checkIfAppInstalled()
        }

        val monopolyData = homeDataList.filterIsInstance<SpecialEventsUiData>().firstOrNull()
        when {
            //We need to remove monopoly card from list if it's event ended
            monopolyData != null && !homeUseCase.shouldShowMonopolyBanner() ->
                _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
            //We need to add monopoly card in list if monopoly event started
            monopolyData == null && homeUseCase.shouldShowMonopolyBanner() ->
                addMonopolyBanner(checkAppInstalled)
        }
    }

    fun refreshShoppingMode() {
        if (homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode)) {
            preBookRepository.deliveryTypePreferences().isFulfillmentTypeDugSelected =
                preBookRepository.deliveryTypePreferences().isDugPreference
            var previousShoppingModeData =
                homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()
                    ?.firstOrNull()
            if (previousShoppingModeData == null) {
                previousShoppingModeData = shoppingModeUiDataLiveData.value
            }
            // This local shadows the field of the same name; the field is not updated here.
            val currentShoppingMode = homeUseCase.getShoppingMode()
            val currentShoppingModeData = if (currentShoppingMode is ShoppingModeUiData) {
                currentShoppingMode
            } else null
            // Either mode may be null, when the list and the live data hold no card or the use
            // case returns something other than ShoppingModeUiData.
            showSnackBarIfShoppingModeChanged(
                currentShoppingModeData?.shoppingMode,
                previousShoppingModeData?.shoppingMode
            )
            shoppingModeUiDataLiveData.value =
                if (currentShoppingMode is ShoppingModeUiData) currentShoppingMode else null
        }
    }

    fun updateOrderDeliveryTimeSlot() {
        val progressModelList =
            homeLiveData.value?.dataList?.filterIsInstance<VerticalPaginationProgress>()
        // Skipped while a progress item is in the list, that is, during a full reload.
        if (progressModelList.isNullOrEmpty()) {
            var previousShoppingModeData =
                homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()
                    ?.firstOrNull()
            if (previousShoppingModeData == null){ previousShoppingModeData = shoppingModeUiDataLiveData.value}
            val modifiedEndDate : Date? = homeUseCase.modifiedEndDate
            // Arguments are positional. The date text is set only when modifiedEndDate is still in
            // the future, else it is empty. With no previous card, the mode is null, the third
            // argument is true and the in-store flag is false.
            val shoppingModeUiData = ShoppingModeUiData(
                previousShoppingModeData?.shoppingMode,
                previousShoppingModeData?.zipCode,
                !(previousShoppingModeData?.shoppingMode == ShoppingMode.IN_STORE.mode),
                true,
                if(modifiedEndDate?.after(Date()) == true) DateConversionUtils.getFormattedDateWithToday(
                    homeUseCase.modifiedDisplayDate
                ) ?: "" else "",
                previousShoppingModeData?.address,
                DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress1,
                homeUseCase.flashSlotSelectedDisplayText,
                homeUseCase.isFlashSlotSelected,
                homeUseCase.isFlashSlotAvailable,
                homeUseCase.isFlashDUGSlotAvailable,
                if (previousShoppingModeData != null && (previousShoppingModeData.shoppingMode.equals(
                        ShoppingMode.PICKUP.mode, true)))
                    homeUseCase.flashDUGSlotAvailableDisplayText else homeUseCase.flashSlotAvailableDisplayText,
                previousShoppingModeData != null && previousShoppingModeData.shoppingMode == ShoppingMode.IN_STORE.mode,
                homeUseCase.showDeliveryAddress()
            )
            shoppingModeUiDataLiveData.value = shoppingModeUiData
            // The list itself is unchanged; it is posted again only so observers rebind.
            _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
        }
    }

    @Bindable
    fun getPreferenceSelected(): Int =
        if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6) 0 else 1

    fun getDeliveryAddress() : String {
        return if(getPreferenceSelected() == 1) preBookRepository.deliveryTypePreferences().deliveryHomeAddress else ""
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true, cartCount: Int = 0) {
        // Clearing comes first, so the cart count and modify order written after it are kept.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().globalCartCount = cartCount
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun observeRewardDataForChange() {
        // A new fetch starts only when none is running, so repeated calls do not stack jobs.
        if (getCachedSummaryDataJob == null || getCachedSummaryDataJob?.isCompleted == true) {
            getCachedSummaryDataJob = viewModelScope.launch(Dispatchers.IO) {
                val rewardsApiResponse: DataWrapper<RewardsUiData?> =
                    homeUseCase.getCachedSummaryData()
                // A failed status or null data posts nothing, and observers keep the last rewards
                // value. postValue is used because this runs on the IO dispatcher.
                if (rewardsApiResponse.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    val rewardsUiData = rewardsApiResponse.getData()
                    if (rewardsUiData != null) {
                        _rewardUiDataLiveData.postValue(rewardsUiData)
                    }
                }
            }
        }
    }

    fun refreshRewardData(rewardsUiData: RewardsUiData) {
        val progressModelList =
            homeLiveData.value?.dataList?.filterIsInstance<RewardsUiData?>()
        if (!progressModelList.isNullOrEmpty()) {
            // indexOf relies on equals. The matching element is replaced in place by the new
            // instance, and nothing changes when no match exists.
            rewardPosition = homeDataList.indexOf(rewardsUiData)
            if (rewardPosition > -1) {
                homeDataList.removeAt(rewardPosition)
                homeDataList.add(rewardPosition, rewardsUiData)
                _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
            }
        }
    }

    fun fetchSelectedStoreInfo(): SelectedStoreInfo { return homeUseCase.fetchSelectedStoreInfo() }

    private val popularItemsViewList: MutableList<BaseUiModel> = mutableListOf()
    fun updateProductDataToList(data: List<BaseUiModel?>) {
        // The previous carousel is removed first. With empty data the list is left without it and
        // updateRecyclerView is not called.
        homeDataList.removeAll(this.popularItemsViewList)
        popularItemsViewList.clear()
        if (data.isNotEmpty()) {
            // The type of the first element decides how the whole list is handled. Non-product
            // data is parsed and out-of-stock items are dropped, and no carousel is added if none
            // remain.
            if (data.first() is ProductModel) popularItemsViewList.add(
                ProductItemCarouselUiModel(
                    data
                )
            ) else {
                val popularProductsList = ProductModel.parse(data).filter { !it.isItemOutOfStock }

                if (popularProductsList.isNotEmpty()) {
                    val currentList: MutableList<BaseUiModel?> = java.util.ArrayList()
                    currentList.addAll(popularProductsList)
                    popularItemsViewList.add(
                        PopularProductsCarouselUiModel(
                            currentList
                        )
                    )
                } else popularItemsViewList.clear()
            }
            updateRecyclerView()
        }
    }

    fun updateQuickStartLastPurchaseList(quickStartLastPurchaseUiModel: QuickStartLastPurchaseUiModel?) {
        if (quickStartLastPurchaseUiModel != null) {
            // EXP_A never shows the card. A null flag takes the Exp B path.
            if (quickStartLastPurchaseUiModel.list.isNotEmpty() &&
                omniQuickStartCartABTestFlag != Constants.OmniQuickStartCartExperience.EXP_A) {
                try {
                    // Removing existing cards first keeps at most one quick start card in the
                    // list.
                    homeDataList.removeAll(homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>())
                    if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                        // For Exp C the index is clamped to the list size, so a short list gets
                        // the card appended.
                        homeDataList.add(minOf(homeDataList.size,quickStartIndexForExpC),
                            quickStartLastPurchaseUiModel)
                        _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
                    }else{
                        // This index is not clamped. If it exceeds the list size, add throws, and
                        // the catch reposts the list and reports the card as not showing.
                        homeDataList.add(quickStartIndexForExpB,quickStartLastPurchaseUiModel)
                        _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
                    }
                    _isOmniQuickStartCartShowing.postValue(true)
                } catch (e: Exception) {
                    _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
                    _isOmniQuickStartCartShowing.postValue(false)
                    e.printStackTrace()
                    LogAdapter.error(HomeViewModel::class.java.simpleName, "updateQuickStartLastPurchaseList: ${Unit}", true)
                }
            } else {
                _isOmniQuickStartCartShowing.postValue(false)
            }
        } else {
            _isOmniQuickStartCartShowing.postValue(false)
        }

    }

}
