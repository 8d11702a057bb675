package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo

class HomeViewModel(
    val homeUseCase: HomeUseCase,
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    @Suppress("LateinitUsage")
    private lateinit var timeStampPreferences: TimeStampPreferences

    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    private val _isOrderCarouselShowing = SingleLiveEvent<Boolean>()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _rewardExpiringLiveData = MutableLiveData<Int>()
    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    var mtoOrder = MutableLiveData<OrderHistoryInProgressOrdersModel?>()
    var isMTOOrderInProgress = MutableLiveData<Boolean>()
    var dugArrivalOrderId: String? = null

    /**
     * The insert position starts as zone 3's model count plus its index. When that sum is 0, the
     * position goes after the first product carousel; otherwise it is the sum plus 1. For example,
     * 2 models at index 4 with a carousel present gives 7. Without a carousel, it falls back to
     * after contactless pay, then after special events, then before exclusive deals, and finally
     * to the raw sum.
     */
    private fun getZone4Index(): Int =
        ((getZoneDataMap()[3] as AEMZone?)?.aemZoneUiModels?.size ?: 0)
            .plus(getZoneIndex(3))
            .let {
                homeDataList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull()?.let { index ->
                    when (it) {
                        0 -> homeDataList.indexOf(index)
                        else -> it
                    }.plus(1)
                } ?: homeDataList.filterIsInstance<ContactlessPayUiData>().firstOrNull()?.let { contactlessPayIndex ->
                    homeDataList.indexOf(contactlessPayIndex).plus(1)
                } ?: homeDataList.filterIsInstance<SpecialEventsUiData>().firstOrNull()?.let { specialEventsIndex ->
                    homeDataList.indexOf(specialEventsIndex).plus(1)
                } ?: homeDataList.filterIsInstance<HomeExclusiveDealsUiModel>().firstOrNull()?.let { homeExclusiveIndex ->
                    homeDataList.indexOf(homeExclusiveIndex)
                } ?: it
            }

    /**
     * Order history sits just after shopping mode, else just after halo nav, else at the top of
     * the list.
     */
    internal fun getOrderHistoryIndex(): Int =
        homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()?.let { shoppingModeIndex ->
            homeDataList.indexOf(shoppingModeIndex).plus(1)
        } ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let { haloIndex ->
            homeDataList.indexOf(haloIndex).plus(1)
        } ?: 0

    fun fetchOrderHistoryData() {
        doInIo {
            // Clears the previous in-progress order before the request, so a stale one never
            // outlives this fetch.
            setOrderHistoryInProgressOrderModel(null)
            val resource = if (!UtilFeatureFlagRetriever.isLightOrderHistoryWismoEnabled())
                homeUseCase.getOrderHistoryData(dugArrivalOrderId) { setOrderHistoryInProgressOrderModel(it) }
            else
                homeUseCase.getActiveOrderHistory(dugArrivalOrderId) { setOrderHistoryInProgressOrderModel(it) }
            getCheckForAutomaticDugArrivalFlow().postValue(true)
            val orderHistoryCarouselUiModel = resource.data as? OrderHistoryCarouselUiModel
            // Also clears the MTO order when the result is not a carousel model.
            if (orderHistoryCarouselUiModel?.showCarousel() != true) {
                mtoOrder.postValue(null)
            }
            orderHistoryCarouselUiModel?.apply {
                when {
                    showCarousel() -> {
                        getOrderHistoryLiveData().postValue(this)
                        // Post the first MTO order, if any
                        mtoOrder.postValue(orders?.find { it.isIsmMto == true })
                        // An MTO order counts as in progress until its progress passes 70
                        isMTOOrderInProgress.postValue(orders?.firstOrNull { it.isIsmMto == true }?.let {
                            // With no MTO order at all, this defaults to true.
                            it.progress <= 70
                        } ?: true)
                        // Track the order status impression
                        setTrackOrderStatusWismoImpression(getOrderStatusImpression(this).orEmpty())
                    }
                }
                when {
                    // Visibility is posted only when landing tracking is on and the screen was not
                    // opened by deep link. Otherwise both flags are reset, so the next fetch posts
                    // it.
                    HomeFragment.shouldTrackStateOnHomeLanding && !HomeFragment.isFromLandingPageDeepLink ->
                        _isOrderCarouselShowing.postValue(showCarousel())
                    else -> {
                        HomeFragment.shouldTrackStateOnHomeLanding = true
                        HomeFragment.isFromLandingPageDeepLink = false
                    }
                }
            } ?: _isOrderCarouselShowing.postValue(false)
        }
    }

    // Builds the order status impression key for the first order
    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    private fun getOrderStatusImpression(uiModel: OrderHistoryCarouselUiModel): String? {
        return uiModel.orders?.firstOrNull()?.let { model ->
            when (model.event) {
                // The refund message is matched ignoring case; any other message counts as under
                // review.
                OrderHistoryObject.Event.REFUND -> {
                    // Check order Status
                    when {
                        model.messgae.equals("Refund complete", true) -> "uma-refund-complete"
                        else -> "uma-refund-under-review"
                    }
                }

                else -> {
                    var orderStatus = model.event?.wismoOrderStatus

                    if (model.isSnsOrder) {
                        val isNextExecOrderNumberEmpty = model.orderNumber.isNullOrEmpty()
                        val isOrderStatusEmpty = orderStatus.isNullOrEmpty()
                        val isEditCartBtn =
                            model.resCheckButtonTitle.equals(
                                Settings.GetSingltone()
                                    .appContext.resources.getString(R.string.edit_cart_label),
                                true,
                            )

                        // For a subscription order, a widget tag is appended after any existing
                        // status. For example, status "s" with an empty order number gives
                        // "s,wdgt-ss-ord". With no status, the tag alone is used.
                        orderStatus = when {
                            isOrderStatusEmpty && isNextExecOrderNumberEmpty -> {
                                "wdgt-ss-ord"
                            }

                            isNextExecOrderNumberEmpty -> {
                                orderStatus.plus(",wdgt-ss-ord")
                            }

                            // The edit-cart tag applies only when the order number is present,
                            // since an empty number is handled first.
                            isOrderStatusEmpty && isEditCartBtn -> {
                                "wdgt-ss-ord-cnfr"
                            }

                            isEditCartBtn -> {
                                orderStatus.plus(",wdgt-ss-ord-cnfr")
                            }

                            else -> { orderStatus }
                        }
                    }

                    orderStatus
                }
            }
        }
    }

    fun updateOrderHistoryData(dataModel: OrderSummaryBaseUiModel?) {
        dataModel?.let {
            // Removing the previous summary first keeps a single one in the list, and the index is
            // computed after removal. A null model leaves the list unchanged.
            homeDataList.filterIsInstance<OrderSummaryBaseUiModel>().firstOrNull()?.let { model ->
                homeDataList.remove(model)
            }
            homeDataList.add(getOrderHistoryIndex(), it)
            // This uses setValue, so the method must run on the main thread.
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
        }
    }

    private fun fetchRewardSummaryData() {
        doInIo {
            val resource = homeUseCase.getRewardSummaryData()
            (resource.data as? RewardsUiData)?.apply {
                // If the result is not RewardsUiData, neither value is posted.
                _rewardExpiringLiveData.postValue(rewardsExpiring)
                _rewardBalanceLiveData.postValue(rewardBalance)
            }
        }
    }

    // Returns whether at least 10 seconds have passed since the last my list sync
    fun shouldSyncShoppingListApi(): Boolean {
        // timeStampPreferences must be assigned and the sync time non-null before calling, or this
        // throws.
        val lastSync = timeStampPreferences.myListLastSyncTime!!
        return if (System.currentTimeMillis() - lastSync < 10000L) {
            LogAdapter.verbose(
                HomeViewModel::class.java.simpleName,
                "still less than the minimum sync duration for my list",
            )
            false
        } else {
            true
        }
    }

    fun fetchClippedDealsData() {
        // With the flag off, the API is called every time without the 10-second gate.
        if (UtilFeatureFlagRetriever.handleMyListAPICall()) {
            // Only call when the minimum sync duration has passed
            if (shouldSyncShoppingListApi())
                callClippedDealsApi()
        } else callClippedDealsApi()
    }
}
