/*
 * Builds the home screen data and keeps related preferences current. getHomeData combines the
 * locally stored companion offers with aisle data loaded from the database or the network, and
 * populateHomeData turns them into an ordered list of UI sections that also depends on login
 * state, shopping mode, stored dwell banners and a date window. The order history methods fetch
 * orders, drop finished ones from a stored shown list, record in UserPreferences whether an active
 * DUG order exists, and pass an optional arrival order to a callback. Halo navigation zone data is
 * fetched at most once per sync period and written into AEMSupportPreferences. The deli closing
 * notice reuses a window cached in UserPreferences while it is valid for the same store; otherwise
 * it looks up store hours, compares minutes of the week, posts the outcome to a LiveData and
 * caches any new window.
 */
package com.gg.uma.feature.dashboard.home.usecase

import com.gg.uma.cache.SelectedStoreInfo
import androidx.lifecycle.MutableLiveData

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.help.datamapper.HelpDataMapper
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.repository.IHomeRepository
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem
import com.gg.uma.feature.dashboard.home.uimodel.HomeApiResponseParamModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryRepositoryImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistory
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryItemDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.storedetails.model.DateTimeWindow
import com.gg.uma.feature.storedetails.model.DeliNotificationDetails
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.Rewards
import com.gg.uma.util.CurrentTime
import com.gg.uma.util.DateConversionUtils
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Holds no data of its own apart from the lazily created currentTime; everything else comes from
 * the injected repositories, mappers and preference stores, and the three arguments passed on go
 * to BaseDealUseCase.
 */
class HomeUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val aisleRepository: AisleRepository,
    private val aisleDataRepository: AisleDataRepository,
    private val aisleDataMapper: AisleDataMapper,
    private val helpDataMapper: HelpDataMapper,
    private val homeRepository: IHomeRepository,
    private val orderSummaryRepository: OrderSummaryRepositoryImpl,
    private val orderStatusDataMapper: OrderStatusDataMapper,
    private val rewardsUseCase: RewardsUseCase,
    val userPreferences: UserPreferences,
    private val orderPreferences: OrderPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val loginPreferences: LoginPreferences,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val zonesRepositoryImpl: ZonesRepositoryImpl,
    private val selectedServiceTypeRepository: SelectServiceTypeRepository,
    private val storeRepository: StoreRepository,
    private val cartPreferences: CartPreferences,
    val aemSupportPreferences: AEMSupportPreferences,
    private val umaSystemPreference: UMASystemPreference,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseDealUseCase(
    dealsRepository,
    aisleDataRepository,
    loginPreferences
), HomeUseCase {

    /**
     * Clock used by every deli notification time check. It stays null until getCurrentTime creates
     * one, so a value assigned here first is the one those checks read.
     */
    var currentTime: CurrentTime? = null

    companion object {
        /**
         * Event names matched with contains against each offer's events list: an offer whose
         * events include WEEKLY_OFFER joins the weekly coupon carousel, and one with
         * EXCLUSIVE_BRANDS_EVENTS joins the exclusive brands section.
         */
        private const val EXCLUSIVE_BRANDS_EVENTS = "Exclusive Brands"
        private const val WEEKLY_OFFER = "Weekly Ad Coupons"
        private const val TAG = "HomeUseCaseImpl"
    }

    override suspend fun getHomeData(
        storeId: String,
        zoneDataMap: Map<Int, AEMZone>?
    ): Flow<Resource<List<BaseUiModel>>> {
        // Offers arrive as a flow from local storage, so each new emission rebuilds the home list.
        val companionOffers = fetchCompanionOfferLocal()
        // The aisle flow emits only once, so combine pairs every later offer emission with that
        // single aisle result.
        val aisleList = flow {
            emit(getAisleData())
        }
        // combine waits for one value from each flow before calling populateHomeData. The result
        // is always wrapped as success, so a failed offer or aisle resource shows up only as null
        // data, and populateHomeData then returns an empty list.
        return combine(companionOffers, aisleList) { companionOfferResource, aisleListResource ->
            populateHomeData(
                HomeApiResponseParamModel(
                    offers = companionOfferResource.data,
                    aisleList = aisleListResource.data
                ),
                zoneDataMap
            )
        }.map { homeUiList ->
            Resource.success(homeUiList)
        }
    }

    /**
     * Passes the orders whose event is final to casSharedPrefWrapper so they are removed from its
     * stored shown list; orders with a null event are kept.
     */
    fun cleanFinishedOrdersFromCasList(orders: List<OrderHistoryItemDetails>) {
        val finishedOrderIds = orders
            .filter { it.event?.isFinal() == true }
        casSharedPrefWrapper.deleteOrderFromCasShownList(finishedOrderIds)
    }

    /**
     * Same pruning as cleanFinishedOrdersFromCasList, for the active order response type, which
     * has its own delete method.
     */
    private fun cleanFinishedOrdersFromCasListForActiveOrder(orders: List<ActiveOrderHistoryObject>) {
        val finishedOrderIds = orders
            .filter { it.event?.isFinal() == true }
        casSharedPrefWrapper.deleteOrderFromCasShownListForActiveOrders(finishedOrderIds)
    }

    /**
     * Returns a generic error without any request when offline or logged out. On success it prunes
     * finished orders, maps the response to the carousel model, logs statuses and order numbers,
     * sets the active DUG order flag and, when an arrival order is found, hands its model to the
     * callback before returning. On any other status it clears the flag and returns an error
     * carrying the repository's message, code and throwable.
     */
    override suspend fun getOrderHistoryData(
        dugArrivalOrderId: String?,
        orderHistoryInProgressOrderModel: ((OrderHistoryInProgressOrdersModel) -> Unit)?
    ): Resource<OrderHistoryCarouselUiModel> {
        if (!Utils.isNetworkAvailable() || !loginPreferences.isLoggedIn) {
            return Resource.genericError()
        }
        val orderAPIResponseResource = orderSummaryRepository.fetchOrderHistory()
        when (orderAPIResponseResource.status) {
            Status.SUCCESS -> {
                (orderAPIResponseResource.data as OrderHistoryObject?)?.orders?.let { orders ->
                    cleanFinishedOrdersFromCasList(orders)
                }
                // The mapper receives the raw response; a null result is still returned as success
                // with null data.
                val orderDashboardData =
                    orderStatusDataMapper.getOrderHistoryUiModel(orderAPIResponseResource.data as OrderHistoryObject?)
                orderDashboardData?.orders?.let { ordersList ->
                    val orderStatusList = ordersList.map { it.event?.name }
                    val orderNumbers = ordersList.map { it.orderNumber }
                    // Logs two parallel lists, the event names and the order numbers, in the same
                    // order as the mapped orders.
                    LogAdapter.verbose(
                        TAG,
                        "OSS::GET::${orderStatusList}::${orderNumbers}",
                        true
                    )
                }
                // Check if there's an active order with serviceType as 'DUG'
                val dugOrder =
                    (orderAPIResponseResource.data as OrderHistoryObject?)?.orders?.firstOrNull { historyObjectItem ->
                        historyObjectItem.serviceType == "DUG" &&
                                historyObjectItem.activeOrder == true &&
                                historyObjectItem.isPastOrder == false &&
                                historyObjectItem.event != OrderHistoryObject.Event.CANCELLED
                    }
                // Update preference based on the presence of a DUG order
                userPreferences.setActiveDugOrder(dugOrder != null)
                // Fetch additional data (DUG arrival order)
                dugArrivalOrderId?.let {
                    // The callback runs only when an arrival id is given and the mapper finds
                    // matching data; otherwise the caller is not notified.
                    val dugArrivalData = orderStatusDataMapper.getDugArrivalOrderData(
                        dugArrivalOrderId,
                        orderAPIResponseResource.data as OrderHistoryObject?
                    )
                    dugArrivalData?.let {
                        orderHistoryInProgressOrderModel?.invoke(it)
                    }
                }
                return Resource.success(orderDashboardData)
            }

            else -> {
                // Reset activeDugOrder preference on failure
                userPreferences.setActiveDugOrder(false)
                // Data is null on failure, so callers must read message, errorCode and throwable
                // instead.
                return Resource.error(
                    orderAPIResponseResource.message,
                    orderAPIResponseResource.errorCode,
                    null,
                    orderAPIResponseResource.throwable
                )
            }
        }
    }

    /**
     * Mirrors getOrderHistoryData for the active order endpoint, whose orderDetails list may hold
     * null entries. The differences: nulls are filtered out before pruning, the mapper result is
     * used without a null check, and the DUG check does not look at isPastOrder.
     */
    override suspend fun getActiveOrderHistory(
        dugArrivalOrderId: String?,
        orderHistoryInProgressOrderModel: ((OrderHistoryInProgressOrdersModel) -> Unit)?): Resource<OrderHistoryCarouselUiModel> {
        if (!Utils.isNetworkAvailable() || !loginPreferences.isLoggedIn) {
            return Resource.genericError()
        }
        val orderAPIResponseResource = orderSummaryRepository.getActiveOrderHistory()
        when (orderAPIResponseResource.status) {
            Status.SUCCESS -> {
                (orderAPIResponseResource.data as ActiveOrderHistory?)?.orderDetails?.let { orders ->
                    cleanFinishedOrdersFromCasListForActiveOrder(orders.filterNotNull())
                }
                val orderDashboardData =
                    orderStatusDataMapper.getActiveOrderUiModelForActiveOrder(orderAPIResponseResource.data as ActiveOrderHistory?)
                orderDashboardData.orders?.let { ordersList ->
                    val orderStatusList = ordersList.map { it.event?.name }
                    val orderNumbers = ordersList.map { it.orderNumber }
                    LogAdapter.verbose(
                        TAG,
                        "OSS::GET::${orderStatusList}::${orderNumbers}",
                        true
                    )
                }

                // Check if there's an active order with serviceType as 'DUG'
                val dugOrder =
                    (orderAPIResponseResource.data as ActiveOrderHistory?)?.orderDetails?.firstOrNull { historyObjectItem ->
                        historyObjectItem?.serviceType == "DUG" &&
                                historyObjectItem?.activeOrder == true &&
                                historyObjectItem?.event != OrderHistoryObject.Event.CANCELLED
                    }
                // Update preference based on the presence of a DUG order
                userPreferences.setActiveDugOrder(dugOrder != null)
                // Fetch additional data (DUG arrival order)
                dugArrivalOrderId?.let {
                    // Uses the active order variant of the arrival lookup, matching the response
                    // type.
                    val dugArrivalData = orderStatusDataMapper.getDugArrivalOrderDataForActiveOrder(
                        dugArrivalOrderId,
                        orderAPIResponseResource.data as ActiveOrderHistory?
                    )
                    dugArrivalData?.let {
                        orderHistoryInProgressOrderModel?.invoke(it)
                    }
                }
                return Resource.success(orderDashboardData)
            }

            else -> {
                // Reset activeDugOrder preference on failure
                userPreferences.setActiveDugOrder(false)
                return Resource.error(
                    orderAPIResponseResource.message,
                    orderAPIResponseResource.errorCode,
                    null,
                    orderAPIResponseResource.throwable
                )
            }
        }
    }

    /**
     * The map passes each resource through unchanged, so the emitted values are those of
     * fetchCompanionOfferData.
     */
    suspend fun getCompanionOfferData(
        storeId: String
    ): Flow<Resource<List<CompanionOffer>>> {
        return fetchCompanionOfferData(storeId).map { resource ->
            resource
        }
    }

    /**
     * Builds sections in a fixed order: shopping mode, clip your favorites, aisle deals or aisle
     * list, dwell banners, weekly coupons, special events and exclusive brands; every section
     * after the first is added only when its condition holds. Example: a logged in user outside
     * in-store mode with aisles, three dwell banners, no weekly or exclusive offers and a date
     * outside the banner window gets shopping mode, aisle list and dwell banners.
     */
    fun populateHomeData(
        params: HomeApiResponseParamModel,
        zoneDataMap: Map<Int, AEMZone>? = null
    ): List<BaseUiModel> {
        // Null offers mean there is nothing to build, so the list is empty and even the shopping
        // mode section is left out.
        val localCompanionOfferList = params.offers ?: return emptyList()

        val homeUiList = mutableListOf<BaseUiModel>()
        // Runs before the aisle null check, so deal carousel zones are refreshed from the offers
        // even when the aisle list is missing and nothing is returned.
        updateZoneDataMapForDealCarouselOfferList(localCompanionOfferList, zoneDataMap)
        val localAisleList = params.aisleList ?: return emptyList()
        homeUiList.add(getShoppingMode())
        // Only logged out users can get this section, and addClipYourFavoriteSection further
        // requires in-store mode.
        if (!loginPreferences.isLoggedIn) {
            addClipYourFavoriteSection(homeUiList, localCompanionOfferList)
        }
        // In-store mode always adds the aisle deals section, even for an empty aisle list; other
        // modes add the plain aisle list only when it has entries.
        if (isInStoreMode) {
            homeUiList.add(getAisleDealsData(localCompanionOfferList, localAisleList))

        } else if (localAisleList.isNotEmpty())
            homeUiList.add(getAisleData(localAisleList))

        // Requires at least two banners: null, empty and single-banner lists are skipped. Each
        // getDwellBannersData call here rebuilds the data from preferences.
        if (!getDwellBannersData().dwellBannersList.isNullOrEmpty() &&
            getDwellBannersData().dwellBannersList?.size != 1
        ) {
            homeUiList.add(getDwellBannersData())
        }

        // An offer joins when its events list contains the exact WEEKLY_OFFER entry; offers with
        // null events are left out.
        val weeklyCoupons =
            localCompanionOfferList.filter { it.events?.contains(WEEKLY_OFFER) == true }
        if (weeklyCoupons.isNotEmpty()) {
            homeUiList.add(getWeeklyCouponsUIData(weeklyCoupons))
        }

        // Each build records through monopolyBannerLastSyncTime whether the date window is open:
        // true when the special events section is added, false otherwise.
        if (shouldShowMonopolyBanner()) {
            homeRepository.monopolyBannerLastSyncTime(true)
            homeUiList.add(SpecialEventsUiData())
        } else {
            homeRepository.monopolyBannerLastSyncTime(false)
        }

        val exclusiveStoreBrandsDeals =
            localCompanionOfferList.filter { it.events?.contains(EXCLUSIVE_BRANDS_EVENTS) == true }
        // Exclusive brands are left out whenever isBalduccisBanner is true, even when matching
        // offers exist.
        if (exclusiveStoreBrandsDeals.isNotEmpty() && !com.gg.uma.api.util.Utils.isBalduccisBanner()) {
            homeUiList.add(getExclusiveStoreBrands(exclusiveStoreBrandsDeals))
        }
        return homeUiList
    }

    /**
     * Mutates the zone models inside zoneDataMap: every model of type deals-module across all map
     * entries gets its dealList recomputed from the offers, using the zone's coupon ids, its
     * parsed raw coupon filters and analytics renamed for carousel-deals. A null map, or entries
     * without models, change nothing.
     */
    private fun updateZoneDataMapForDealCarouselOfferList(localCompanionOfferList: List<CompanionOffer>, zoneDataMap: Map<Int, AEMZone>? = null) {

        val dealCarouselZoneDataList = mutableListOf<AEMZoneUiModel>()

        zoneDataMap?.forEach { zoneMap ->
            val aemZoneList = zoneMap.value.aemZoneUiModels
            aemZoneList?.let {
                val dealCarouselZoneData = aemZoneList.filter {
                    it.type == "deals-module"
                }
                dealCarouselZoneDataList.addAll(dealCarouselZoneData)
            } ?: run {
                dealCarouselZoneDataList.addAll(emptyList())
            }
        }

        dealCarouselZoneDataList.forEach { aemZoneUiModel ->
            val dealsList = AEMZoneUtil.getDealsWithFilter(
                localCompanionOfferList,
                offerIdList = aemZoneUiModel.coupons?.filterNotNull(),
                filterMap = AEMZoneUtil.getFilterMapFromRawCouponFilters(aemZoneUiModel.rawCouponFilters),
                aemZoneAnalytics = AEMZoneUtil.editActionNameForAEMZoneAnalytics(aemZoneUiModel.aemZoneAnalytics, "carousel-deals")
            )
            // Assigns only when the recomputed list differs by equals, so an unchanged zone keeps
            // its current list object.
            if (aemZoneUiModel.dealList != dealsList)
            aemZoneUiModel.dealList = dealsList
        }
    }

    /**
     * Reads dwell banners from a fresh AEMSupportPreferences instance rather than the injected
     * one. Depending on the banner checks it removes entries by title, then sorts by rank and maps
     * to UI items; with no stored data it returns an empty DwellBannerUiData.
     */
    private fun getDwellBannersData(): DwellBannerUiData {
        val aemSupportPreferences =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        val aemDwellBanners = aemSupportPreferences.dwellBannersData
        aemDwellBanners?.let {
            val dwellBannerListApi = it.banners
            if (com.gg.uma.api.util.Utils.isAndronicosBanner() || com.gg.uma.api.util.Utils.isHaggenBanner()) {
                // removeIf and sortWith change the banners list of the stored data object in
                // place; titles are compared ignoring case.
                dwellBannerListApi?.removeIf { dwellBanner ->
                    dwellBanner.title.equals("Custom App by details", ignoreCase = true) ||
                            dwellBanner.title.equals("Custom App by local events", ignoreCase = true) ||
                            dwellBanner.title.equals("Online grocery by Halo", ignoreCase = true)
                }
            }
            // This pass removes the same three titles plus Exclusive In-Store Brands, so every
            // banner matched here ends up without all four titles.
            if (com.gg.uma.api.util.Utils.isKingsBanner() || com.gg.uma.api.util.Utils.isBalduccisBanner() ||
                    com.gg.uma.api.util.Utils.isAndronicosBanner() || com.gg.uma.api.util.Utils.isHaggenBanner()) {
                dwellBannerListApi?.removeIf { dwellBanner ->
                    dwellBanner.title.equals("Custom App by details", ignoreCase = true) ||
                            dwellBanner.title.equals("Custom App by local events", ignoreCase = true) ||
                            dwellBanner.title.equals("Online grocery by Halo", ignoreCase = true) ||
                            dwellBanner.title.equals("Exclusive In-Store Brands", ignoreCase = true)
                }
            }
            // Ascending by rank; sortWith is stable, so equal ranks keep their stored order.
            dwellBannerListApi?.sortWith(compareBy { it.rank })

            // A null banners list gives an empty item list while the section title is still kept.
            val dwellBannerUiItemList = dwellBannerListApi?.map {
                DwellBannerUiItem(
                    title = it.title,
                    subtitle = it.subtitle,
                    imageUrl = it.imageUrl,
                    pushSection = it.pushSection,
                    rank = it.rank
                )
            } ?: emptyList()

            return DwellBannerUiData(
                title = it.title,
                dwellBannersList = dwellBannerUiItemList
            )
        } ?: return DwellBannerUiData()
    }

    /**
     * Does nothing outside in-store mode. DEALS_METRICS decides the filter: missing or empty
     * metrics, or metrics whose last character is A or a, keep only offers with purchaseInd B; any
     * other last character keeps every offer. If that leaves nothing, a second pass keeps offers
     * whose purchaseInd is not B and labels the section as items you like.
     */
    private fun addClipYourFavoriteSection(
        homeUiList: MutableList<BaseUiModel>,
        localCompanionOfferList: List<CompanionOffer>
    ) {
        if (isInStoreMode) {
            var flag = false
            val dealsMetrics = umaSystemPreference.getString("DEALS_METRICS", "")
            if (dealsMetrics == null || dealsMetrics.isEmpty()){
                flag = true
            } else {
                dealsMetrics?.let {
                    if (it.isNotEmpty()){
                        // Example: metrics ending in A give flag true; metrics ending in C give
                        // false, so the next filter keeps all offers.
                        val purchaseIndValue = it.last().toString().lowercase()
                        flag = purchaseIndValue == "a" // query metrics calculation only if dealsMetricsPurchaseInd is A
                    }
                }
            }
            // With flag false every offer is kept, so the fallback branch below is reached only
            // for an empty offer list, and then it adds nothing either.
            val clipYourFavoriteList = localCompanionOfferList.filter { offer ->
                if (!flag) {
                    true
                } else {
                    // A null purchaseInd counts as not B.
                    if (offer.purchaseInd == null) {
                        false
                    } else {
                        offer.purchaseInd == "B"
                    }
                }
            }
            if (clipYourFavoriteList.isNotEmpty()) {
                // The count argument is the number of clippable offers in the full list, not in
                // the filtered one, passed as a string.
                homeUiList.add(
                    dealsDataMapper.getClipYourFavoriteUiData(
                        clipYourFavoriteList,
                        "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY",
                        filterNDOOffers(localCompanionOfferList).size.toString(),
                        aemSupportPreferences
                    )
                )
            } else {
                // Offers with a null purchaseInd pass this filter.
                val clipYourFavoriteListLikeFlow = localCompanionOfferList.filter { offer ->
                    offer.purchaseInd != "B"
                }
                if (clipYourFavoriteListLikeFlow.isNotEmpty()) {
                    homeUiList.add(
                        dealsDataMapper.getClipYourFavoriteUiData(
                            clipYourFavoriteListLikeFlow,
                            "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE",
                            filterNDOOffers(localCompanionOfferList).size.toString(),
                            aemSupportPreferences
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps offers whose isClippable is exactly true; null counts as not clippable.
     */
    private fun filterNDOOffers(data: List<CompanionOffer>): List<CompanionOffer> {
        return ArrayList(data.filter {
            (it.isClippable == true)
        })
    }

    /**
     * Combines stored shopping mode info, slot state from orderStatusDataMapper and delivery
     * preferences into one ShoppingModeUiData.
     */
    override fun getShoppingMode(): BaseUiModel {

        val selectedStoreInfo = homeRepository.getUserStoreInfoShoppingMode()
        var inClubCardPrompt: Boolean? = null

        var address: String? = selectedStoreInfo?.address
        val zipCode: String? = selectedStoreInfo?.zipcode
        val shoppingMode: String? = selectedStoreInfo?.shoppingMode
        // showReserveTime is true for any mode other than in-store, false for in-store, and null
        // when no mode is stored.
        inClubCardPrompt = selectedStoreInfo?.shoppingMode?.let {
            it != Constants.ShoppingMode.IN_STORE.mode
        }

        // The address falls back in order: stored store address, then Utils.getAddressForUMA, then
        // userPreferences.address1; each fallback runs only while the value is still null or
        // empty.
        if (address.isNullOrEmpty()) {
            address = com.gg.uma.api.util.Utils.getAddressForUMA()
        }

        val reserveSlot = orderStatusDataMapper.getReserveSlot(true)

        if (address.isNullOrEmpty()) {
            address = userPreferences.address1
        }

        val deliveryAddress = deliveryTypePreferences.deliveryHomeAddress1
        val flashSlotSelectedDisplayText = this.flashSlotSelectedDisplayText
        val isFlashSlotSelected = this.isFlashSlotSelected
        val isFlashSlotAvailable = this.isFlashSlotAvailable
        val isFlashDUGSlotAvailable = this.isFlashDUGSlotAvailable
        // Pickup mode, compared ignoring case, shows the DUG slot text; every other mode,
        // including none, shows the delivery slot text.
        val flashDUGDisplayText = if (selectedStoreInfo?.shoppingMode.equals(Constants.ShoppingMode.PICKUP.mode, true)) {
            this.flashDUGSlotAvailableDisplayText
        } else {
            this.flashSlotAvailableDisplayText
        }
        // The barcode scanner shows only for an exact in-store mode match.
        val isInStore = selectedStoreInfo?.shoppingMode == Constants.ShoppingMode.IN_STORE.mode
        val isDeliveryAddressAddEdit = showDeliveryAddress()
        return ShoppingModeUiData(
            shoppingMode = shoppingMode,
            zipCode = zipCode,
            address = address,
            timeSlot = reserveSlot,
            showReserveTime = inClubCardPrompt,
            myAddress = deliveryAddress,
            displayCheckoutByTimeTS = flashSlotSelectedDisplayText,
            isFlashSlotSelected = isFlashSlotSelected,
            isFlashSlotAvailable = isFlashSlotAvailable,
            isFlashDUGSlotAvailable = isFlashDUGSlotAvailable,
            flashCopyForUnReservedTime = flashDUGDisplayText,
            showBarCodeScanner = isInStore,
            showDeliveryAddress = isDeliveryAddressAddEdit,
        )
    }

    private fun getWeeklyCouponsUIData(weeklyCoupons: List<CompanionOffer>): BaseUiModel {
        return dealsDataMapper.getWeeklyCouponCarouselUiData(weeklyCoupons)
    }

    private fun getExclusiveStoreBrands(weeklyCoupons: List<CompanionOffer>): BaseUiModel {
        return dealsDataMapper.getExclusiveStoreDeals(weeklyCoupons)
    }

    private fun getAisleData(localAisleList: List<AisleDataEntity>): BaseUiModel {
        return aisleDataMapper.getAisleDataForHome(localAisleList)
    }

    private fun getAisleDealsData(
        localCompanionOfferList: List<CompanionOffer>,
        localAisleList: List<AisleDataEntity>
    ): BaseUiModel {
        return aisleDataMapper.getAisleDealsData(
            localCompanionOfferList,
            localAisleList,
            userPreferences.isPersonalizedSorting
        )
    }

    override fun fetchSelectedStoreInfo(): SelectedStoreInfo {
        return dealsRepository.fetchSelectedStoreInfo()
    }

    /**
     * False whenever no store is selected. Otherwise true if shouldSyncData reports a due sync,
     * the store id or current shopping mode differs, or a zipCode is given that differs from the
     * selected store's. Example: same store and mode, no sync due and zipCode null gives false;
     * the same call with a new zip gives true.
     */
    override fun shouldRefreshHomeData(
        storeId: String,
        shoppingMode: String,
        zipCode: String?
    ): Boolean {
        val storeInfoShoppingMode = homeRepository.getUserStoreInfoShoppingMode()
        val currentShoppingMode = storeInfoShoppingMode?.shoppingMode
        val selectedStoreInfo = dealsRepository.fetchSelectedStoreInfo()
        return selectedStoreInfo != null &&
                ((shouldSyncData(storeId) || storeId != selectedStoreInfo.locactionId || currentShoppingMode != shoppingMode) ||
                        (zipCode != null && zipCode != selectedStoreInfo.zipcode))
    }

    /**
     * Always returns success: logged out users get an empty RewardsUiData and a failed scorecard
     * call gives success with null data, so callers cannot tell a failure from missing data by
     * status alone.
     */
    override suspend fun getRewardSummaryData(): Resource<RewardsUiData> {

        if (!loginPreferences.isLoggedIn) {
            return Resource.success(RewardsUiData())
        }
        val rewardSummaryDataResponse = rewardsUseCase.getRewardScorecardAPIV2()
        return when (rewardSummaryDataResponse.status) {
            Status.SUCCESS -> {
                val rewardsUiData =
                    rewardsUseCase.getRewardScorecardUiModel(rewardSummaryDataResponse.data as Rewards?)
                return Resource.success(rewardsUiData)
            }

            else -> {
                Resource.success(null)
            }
        }
    }

    /**
     * Uses the local database when aisleRepository says no fetch is needed; otherwise it fetches,
     * stores the result and then reads departments from the database, so both paths return what
     * the database holds. The list is converted to entities and written through
     * updateUserAisleData. A failed fetch and null data both give success with an empty list, and
     * data that is not an ArrayList gives success with null.
     */
    internal suspend fun getAisleData(): Resource<List<AisleDataEntity>?> {

        val aisleDataResponse: DataWrapper<*>
        if (!aisleRepository.shouldFetchAisles()) {
            LogAdapter.verbose(
                "AisleRepository",
                "Fetch from DB and display",
                true
            )
            aisleDataResponse = DataWrapper(
                getAisleDepartments(),
                DataWrapper.STATUS.SUCCESS
            )
        } else {
            val fetchAisleResponse = aisleRepository.fetchAisles()
            if (fetchAisleResponse.status == DataWrapper.STATUS.SUCCESS) {
                // The fetched data is inserted before the database read below, which is where the
                // returned list comes from.
                aisleRepository.insertAilesDataToDB(fetchAisleResponse.data)

                aisleDataResponse = DataWrapper(
                    getAisleDepartments(),
                    DataWrapper.STATUS.SUCCESS
                )
            } else {
                aisleDataResponse = fetchAisleResponse
            }

        }
        var aisleDataEntityList: List<AisleDataEntity>? = null
        if (aisleDataResponse.status == DataWrapper.STATUS.SUCCESS) {
            val data = aisleDataResponse.data ?: return Resource.success(
                emptyList()
            )
            aisleDataEntityList = (data as? ArrayList<CustomAisleObject>)?.let {
                aisleDataMapper.convertToAisleDataEntityListFromCustomAisleObject(it)
            }
            aisleDataEntityList?.let {
                aisleDataRepository.updateUserAisleData(it)
            }
        } else {
            return Resource.success(emptyList())
        }
        return Resource.success(data = aisleDataEntityList)
    }

    private suspend fun getAisleDepartments(): ArrayList<Any> {

        return aisleRepository.aisleDb.getAllPlDepartmentsFromRoom(
            "0",
            isPersonalizedSorting = userPreferences.isPersonalizedSorting
        )
    }

    override fun getOrderCount(): Int {
        return userPreferences.orderCount
    }

    /**
     * Empty string when no delivery slot is selected, otherwise the stored modify display time.
     */
    override fun getModifiedDisplayDate(): String {

        return if (deliveryTypePreferences.isDeliverySlotSelected) {
            orderPreferences.modifyDisplayDeliveryTime
        } else
            ""
    }

    override val modifiedEndDate: Date get() {

        return deliveryTypePreferences.endDate
    }

    override suspend fun getCachedSummaryData(): com.dornerel.core.component.data.DataWrapper<RewardsUiData> {

        return rewardsUseCase.getCachedSummaryData()
    }

    override val contactLessPayNavObject: ContactLessPayNavObject get() {

        return homeRepository.getUserAndStoreInfo()
    }

    /**
     * Both ends are inclusive: a current time equal to the start or end timestamp counts as inside
     * the window.
     */
    override fun shouldShowMonopolyBanner(): Boolean {

        val currentPstTimeStamp = DateConversionUtils.getCurrentTimeInPST()
        val monopolyBannerEndDate = DateConversionUtils.getMonopolyBannerEndTimestamp()
        val monopolyBannerStartDate = DateConversionUtils.getMonopolyBannerStartTimestamp()

        return monopolyBannerStartDate <= currentPstTimeStamp && currentPstTimeStamp <= monopolyBannerEndDate
    }

    override val ztpSetupStatus: Boolean get() {

        return homeRepository.getZtpSetupStatus()
    }

    override val fuelPackageNameAsPerBanner: String get() {

        return helpDataMapper.getPackageNameAsPerBanner()
    }

    override val fuelUrlSchemaAsPerBanner: String get() {

        return helpDataMapper.getUrlSchemaAsPerBanner()
    }

    override fun wasAppInstalled(helpObj: HelpUiModel): Pair<Boolean, HelpUiModel> {
        return helpDataMapper.changeTextIfAppInstalled(helpObj)
    }

    override val pharmacyAppUrlSchema: String get() {
        return helpDataMapper.getPharmacyAppUrlSchema()
    }

    override suspend fun fetchClippedDealsData(
        storeId: String
    ): Resource<ClippedDealsUiModel> {
        return shoppingListUseCase.fetchClippedDealsV2(storeId)
    }

    /**
     * Returns null when the DAO gives null or an empty list; otherwise the mapper builds one model
     * from the whole list.
     */
    override suspend fun fetchWelcomeOfferFromDB(offerProgramType: String, programSubType: String): DealUiModel? {
        val companionOfferDao = RoomDataBaseProvider
            .getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase
            .provideCompanionOfferDao()
        val welcomeOfferList =
            companionOfferDao.getWelcomeOffer(programId = offerProgramType, subProgramId = programSubType)
        var dealUiModel: DealUiModel? = null
        if (welcomeOfferList?.isNotEmpty() == true) dealUiModel =
            dealsDataMapper.getWelcomeOfferModel(welcomeOfferList)
        return dealUiModel
    }

    /**
     * Returns early only when a retrieval has happened before and the sync period has not passed,
     * so the first call always reaches the API. shouldCallHaloNavApi is evaluated first, so its
     * timestamp read happens on every call. The last call time is stamped on every request but the
     * retrieve time only on a successful response, and the sync check reads the retrieve time, so
     * a failure is retried on the next call.
     */
    override suspend fun fetchHaloNavAemZoneData(zipcode: String) {
        val timeStampPreferences =
            TimeStampPreferences(Settings.GetSingltone().appContext)
        val aemSupportPreferences: AEMSupportPreferences =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().appContext)

        if (shouldCallHaloNavApi().not() && oneTimePreferences.isHaloNavRetrieved()) return

        val resultHaloNavAemZone = zonesRepositoryImpl.fetchHaloNavAEMZone(
            zipcode
        )
        timeStampPreferences.haloNavLastApiCallTimeStamp = System.currentTimeMillis()

        if (resultHaloNavAemZone is ApiNetworkResult.Success && resultHaloNavAemZone.response != null) {
            timeStampPreferences.haloNavRetrieveTimeStamp = System.currentTimeMillis()
            // Missing flags in the response are stored as false.
            aemSupportPreferences.isAemMarketplaceEnabled = resultHaloNavAemZone.response?.mkpEnabled ?: false
            aemSupportPreferences.isAemWineShopEnabled = resultHaloNavAemZone.response?.wineShopEnabled ?: false
            oneTimePreferences.setHaloNavRetrieved(true)
            // Only the first zone item is used; a null option list leaves the matching stored list
            // unchanged.
            resultHaloNavAemZone.response?.items?.firstOrNull()?.let { zoneItem ->
                // Each option keeps its list index as its position
                zoneItem.navOptions?.let { navOptions ->
                    aemSupportPreferences.aemHaloNavList =
                        navOptions.mapIndexed { index, navOption -> navOption.copy(position = index) }
                }
                zoneItem.exploreOptions?.let { exploreOptions ->
                    aemSupportPreferences.aemExploreSectionList =
                        exploreOptions.mapIndexed { index, exploreOption -> exploreOption.copy(position = index) }
                }
            }
        }
    }

    /**
     * Compares against the last successful retrieval time. Example: a retrieval two hours ago
     * gives 7,200,000 ms, below 10,800,000, so false; four hours ago gives 14,400,000 and true.
     * The !! requires that preference to be non-null, otherwise a NullPointerException is thrown.
     */
    private fun shouldCallHaloNavApi(): Boolean {
        val timeStampPreferences =
            TimeStampPreferences(Settings.GetSingltone().appContext)
        val haloNavRetrieveTimeStamp = timeStampPreferences.haloNavRetrieveTimeStamp
        val currentTime: Long = Date().time
        val duration = currentTime - haloNavRetrieveTimeStamp!!
        // Minimum sync duration of three hours
        if (duration < 10800000L) {
            LogAdapter.verbose(TAG, "still less than the minimum sync duration")
            return false
        }
        return true
    }

    suspend fun getCachedClippedDealCount(): Flow<Resource<ClippedDealsUiModel>> {
        return shoppingListUseCase.fetchCachedClippedDealCount()
    }

    override val isInStoreMode: Boolean get() {
        return deliveryTypePreferences.isInStorePreference
    }

    override val isFlashSlotSelected: Boolean get() {
        return orderStatusDataMapper.isFlashSlotSelected()
    }

    override val isFlashSlotAvailable: Boolean get() {
        return orderStatusDataMapper.isFlashSlotAvailable()
    }

    override val isFlashDUGSlotAvailable: Boolean get() {
        return orderStatusDataMapper.isFlashDUGSlotAvailable()
    }

    /**
     * True only for a non-empty delivery address whose zip coverage is exactly PARTIAL.
     */
    override fun showDeliveryAddress(): Boolean {
        val deliveryAddress = deliveryTypePreferences.deliveryHomeAddress1
        return deliveryAddress?.isNotEmpty() == true && deliveryTypePreferences.deliveryAddressZipCoverage == "PARTIAL"
    }

    override val flashSlotAvailableDisplayText: String get() {
        return orderStatusDataMapper.getFlashSlotAvailableDisplayText()
    }

    override val flashDUGSlotAvailableDisplayText: String get() {
        return orderStatusDataMapper.getFlashDUGSlotAvailableDisplayText()
    }

    /**
     * Int arithmetic: 5 minutes gives 300,000; values above 35,791 minutes overflow Int.
     */
    internal fun toMillis(minute: Int): Int {
        return minute * 60 * 1000
    }

    override val flashSlotSelectedDisplayText: String get() {
        return orderStatusDataMapper.getFlashSlotSelectedDisplayText()
    }

    override val clubCardNumber: String get() {
        return homeRepository.getClubCardNumber()
    }

    override val selectedDeliveryType: Int get() {
        return deliveryTypePreferences.selectedDeliveryPreferenceType
    }

    /**
     * Forwards to updateUCADeliveryPrefs with isISM fixed to true; results arrive through
     * responseLiveData, not a return value.
     */
    override suspend fun updateUCADeliveryPrefsIsmMode(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String,
        deliveryPreference: Int
    ) {
        selectedServiceTypeRepository.updateUCADeliveryPrefs(
            responseLiveData = responseLiveData,
            storeId = storeId,
            banner = banner,
            zipCode = zipCode,
            fullAddress = fullAddress,
            deliveryPreference = deliveryPreference,
            isISM = true
        )
    }

    override fun getAemUiModelForFlashMarketingBanner(): AEMZoneUiModel? {
        // Passes the current isDugSelected preference to the repository.
        return homeRepository.getAemUiModelForFlashMarketingBanner(isDugSelected)
    }

    override val isDugSelected: Boolean get() {
        return deliveryTypePreferences.isDugPreference
    }

    /**
     * Posts whether to show the deli closing notice. With MTO items in the cart it first tries the
     * cached window and asks storeRepository for store details only when that window is absent,
     * for another store, or expired. The callback checks regular delivery days, delivery day
     * exceptions, closure day exceptions and regular closure days in that order, stopping after
     * the first group with a match, posts the result and caches any new window with isDismissed
     * false.
     */
    override fun shouldShowDeliClosingNotification(storeId: String, deliClosingNotificationLiveData: MutableLiveData<Boolean>) {
        // No notification without MTO items in the cart
        val mtoCartCount = cartPreferences.mtoCartCount
        // An empty MTO cart posts false and skips both the cache and the store lookup.
        if (mtoCartCount == 0) {
            deliClosingNotificationLiveData.postValue(false)
            return
        }

        val deliNotificationDetails = userPreferences.deliNotificationDetails
        // Read once and used both for the cache check and, inside the callback, for all
        // minute-of-week comparisons.
        val currentTime = getCurrentTime()

        if (deliNotificationDetails != null) {
            // A cached window for another store, compared ignoring case, or one whose end time has
            // passed is cleared, and the store is checked again.
            if (!storeId.equals(deliNotificationDetails.storeId, ignoreCase = true) ||
                currentTime > deliNotificationDetails.notificationEndTimeMs
            ) {
                userPreferences.clearDeliNotificationDetails()
            } else {
                // A valid cached window answers without a store lookup: true from its start time
                // on, unless the user dismissed it. Example: a window from 10:00 to 11:00 gives
                // false at 9:30 and true at 10:15 if not dismissed.
                deliClosingNotificationLiveData.postValue(
                    currentTime >= deliNotificationDetails.notificationStartTimeMs &&
                            !deliNotificationDetails.isDismissed
                )
                return
            }
        }

        // The work continues in the callback, and results go through postValue, which accepts
        // calls from any thread.
        storeRepository.getStoreDetailsByStoreId(
            storeId = storeId,
            callback = { storeEventDetails ->
                var shouldShowNotification = false
                var notificationStartTimeInMs = 0L
                var notificationEndTimeInMs = 0L

                try {
                    // Null store details leave shouldShowNotification false, so false is posted.
                    storeEventDetails?.let {
                        val currentTimeInMinutesInWeek =
                            getCurrentTimeInMinutesInWeek(currentTime)
                        // These shape the checks: the start must be 1 to 179 minutes ahead, and
                        // for delivery times the gap must also be a multiple of 60, so in practice
                        // exactly 60 or 120 minutes.
                        val intervalInMinutes = 60
                        val thresholdInMinutes = 180

                        var startTimeInMinutes: Int = 0
                        var endTimeInMinutes: Int = 0
                        val timeZoneId = storeEventDetails.timeZone

                        // Regular delivery days are used only when there are exactly seven,
                        // because each list index is taken as the day of the week counted from
                        // Sunday.
                        if (storeEventDetails.deliveryDays?.isNotEmpty() == true && storeEventDetails.deliveryDays.size == 7) {
                            storeEventDetails.deliveryDays?.forEachIndexed { index, fulfillmentDay ->
                                if (fulfillmentDay.isOpen) {
                                    fulfillmentDay.deliveryTimes?.forEach { deliveryTime ->
                                        if (deliveryTime.isDelivery) {
                                                // Both times are placed on this day index in the
                                                // store's time zone. Example: Tuesday is index 2, so
                                                // 14:30 gives 2 × 1440 + 870 = 3750.
                                                startTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                                    deliveryTime.startTime, index, timeZoneId
                                                )
                                                endTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                                    deliveryTime.endTime, index, timeZoneId
                                                )

                                            // Check if current time is one hour before start time and before end time
                                            if (intervalInMinutes < endTimeInMinutes - startTimeInMinutes
                                                && currentTimeInMinutesInWeek < endTimeInMinutes
                                                && startTimeInMinutes - currentTimeInMinutesInWeek in 1..<thresholdInMinutes &&
                                                (startTimeInMinutes - currentTimeInMinutesInWeek) % intervalInMinutes == 0
                                            ) {
                                                // Example: now at minute 3690 and a delivery time
                                                // from 3750 to 3870 gives a 120-minute span over 60,
                                                // a start 60 minutes ahead and 60 % 60 == 0, so the
                                                // notice is shown; a start 50 minutes ahead fails
                                                // the modulus check. Both window bounds come from
                                                // the start time.
                                                shouldShowNotification = true
                                                notificationStartTimeInMs =
                                                    getInStoreModeTimeWindow(DateConversionUtils.fromISODateTime(deliveryTime.startTime)).first
                                                notificationEndTimeInMs =
                                                    getInStoreModeTimeWindow(DateConversionUtils.fromISODateTime(deliveryTime.startTime)).second
                                                // Returns from this day's lambda, which skips the
                                                // day's remaining delivery times; later days are
                                                // still visited.
                                                return@forEachIndexed
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Check in Exceptions
                        if (!shouldShowNotification && storeEventDetails.deliveryDayExceptions?.isNotEmpty() == true) {
                            // Exceptions count only when their dated window has not ended and
                            // starts within the next seven days.
                            storeEventDetails.deliveryDayExceptions?.forEach { fulfillmentDayException ->
                                if (fulfillmentDayException.deliveryTime?.isWithinDateTimeWindow(timeZoneId) == true) {
                                    // Here minutes of the week come from each time's own date
                                    // rather than from a list index.
                                    fulfillmentDayException?.deliveryTime?.deliveryTime?.forEach { deliveryTime ->
                                            startTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                                deliveryTime.startTime, timeZoneId
                                            )
                                            endTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                                deliveryTime.startTime, timeZoneId
                                            )
                                        // Check if current time is one hour before start time and before end time
                                        if (currentTimeInMinutesInWeek < endTimeInMinutes && startTimeInMinutes - currentTimeInMinutesInWeek in 1..<thresholdInMinutes &&
                                            (startTimeInMinutes - currentTimeInMinutesInWeek) % intervalInMinutes == 0
                                        ) {
                                            shouldShowNotification = true
                                            notificationStartTimeInMs = getInStoreModeTimeWindow(
                                                    DateConversionUtils.fromISODateTime(deliveryTime.startTime)
                                                ).first
                                                notificationEndTimeInMs = getInStoreModeTimeWindow(
                                                    DateConversionUtils.fromISODateTime(deliveryTime.startTime)
                                                ).second
                                            // Ends only the current delivery time's lambda; the
                                            // loop goes on with the next one.
                                            return@forEach
                                        }
                                    }
                                }
                            }
                        }

                        // If should be notified then no need to check further
                        if (shouldShowNotification) return@let

                        // check in closure day of exceptions
                        if (!shouldShowNotification && storeEventDetails.closureDayExceptions.isNotEmpty()) {
                            // Closure exceptions skip the multiple-of-60 check, so any start 1 to
                            // 179 minutes ahead qualifies.
                            storeEventDetails.closureDayExceptions.forEach { exceptionDay ->
                                if (exceptionDay.isWithinDateTimeWindow(timeZoneId)) {
                                        startTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                            exceptionDay.startDate, timeZoneId
                                        )
                                        endTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                            exceptionDay.endDate, timeZoneId
                                        )
                                   // Check if current time is within the closure period
                                        if (currentTimeInMinutesInWeek < endTimeInMinutes && startTimeInMinutes - currentTimeInMinutesInWeek in 1..<thresholdInMinutes) {
                                            shouldShowNotification = true
                                            notificationStartTimeInMs = getInStoreModeTimeWindow(DateConversionUtils.fromISODateTime(exceptionDay.startDate)).first
                                            notificationEndTimeInMs = getInStoreModeTimeWindow(DateConversionUtils.fromISODateTime(exceptionDay.startDate)).second
                                            // Moves on to the next exception day; the window
                                            // already set stays unless a later day also matches.
                                            return@forEach
                                        }
                                }
                            }
                        }

                        // If should be notified then no need to check further
                        if (shouldShowNotification) return@let

                        // check in regular closure days
                        if (!shouldShowNotification && storeEventDetails.closureDays.isNotEmpty()) {
                            // Regular closure days take the list index as the day of the week and,
                            // with no time zone passed, use the device zone.
                            storeEventDetails.closureDays.forEachIndexed { index, regularClosureDay ->
                                if (regularClosureDay.isIsClosed) {
                                        startTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                            regularClosureDay.startTime, index
                                        )
                                        endTimeInMinutes = getTimeInMinutesInWeekFromDate(
                                            regularClosureDay.endTime, index
                                        )
                                    // Check if current time is within the closure period
                                    if (currentTimeInMinutesInWeek < endTimeInMinutes && startTimeInMinutes - currentTimeInMinutesInWeek in 1..<thresholdInMinutes) {
                                        shouldShowNotification = true
                                        // This window is derived from minute values, not from
                                        // getInStoreModeTimeWindow: the start is the end minute of
                                        // the week times 60,000 and the end is now plus the
                                        // closure length. Example: a closure from 3750 to 3870
                                        // gives a start of 232,200,000 and an end of now plus
                                        // 7,200,000.
                                        notificationStartTimeInMs = endTimeInMinutes * 60000L
                                        notificationEndTimeInMs = currentTime + ((endTimeInMinutes - startTimeInMinutes) *  60000L)
                                        // Skips to the next closure day.
                                        return@forEachIndexed
                                    }
                                }
                            }
                        }

                    }

                    // Posted on every path that reaches here, true or false; a window is cached
                    // only when true.
                    deliClosingNotificationLiveData.postValue(shouldShowNotification)
                    if (shouldShowNotification) {
                        userPreferences.deliNotificationDetails = DeliNotificationDetails(
                            storeId = storeId,
                            notificationStartTimeMs = notificationStartTimeInMs,
                            notificationEndTimeMs = notificationEndTimeInMs,
                            isDismissed = false
                        )
                    }

                } catch (e: Exception) {
                    // Any exception while reading the store data posts false and caches no new
                    // window.
                    LogAdapter.error(TAG, e.stackTraceToString())
                    deliClosingNotificationLiveData.postValue(false)
                }
            }
        )
    }

    /**
     * Hides the notice at once and marks any cached window dismissed, so later checks for the same
     * store keep it hidden until the window expires and is cleared.
     */
    override suspend fun onDeliNotificationUserInteraction(deliClosingNotificationLiveData: MutableLiveData<Boolean>) {
        deliClosingNotificationLiveData.postValue(false)
        val deliNotificationDetails = userPreferences.deliNotificationDetails
        if (deliNotificationDetails != null) {
            deliNotificationDetails.isDismissed = true
            userPreferences.deliNotificationDetails = deliNotificationDetails
        }
    }

    /**
     * Creates and stores a CurrentTime on first use, so later calls read currentTimeInMillis from
     * that same object.
     */
    private fun getCurrentTime(): Long {
        return currentTime?.currentTimeInMillis ?: CurrentTime().also {
            currentTime = it
        }.currentTimeInMillis
    }

    /**
     * Minute of the week of a time in the device zone, counted from Sunday 00:00, the day order
     * of the store's delivery and closure days.
     */
    private fun getCurrentTimeInMinutesInWeek(currentTimeInMs: Long): Int {
        // The calendar uses the device default zone, whereas store times use the store's zone when
        // one is given.
        val calendar = java.util.Calendar.getInstance().apply { timeInMillis = currentTimeInMs }
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one gives 0 to 6. Example:
        // Sunday 01:05 gives 65.
        return getMinutesInWeek(calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1, calendar)
    }

    /**
     * Minute of the week of a store time, on the day at dayIndex (0 is Sunday). An unreadable time
     * gives -1, which never falls within a notification window.
     */
    private fun getTimeInMinutesInWeekFromDate(dateTime: String?, dayIndex: Int, timeZoneId: String? = null): Int {
        val calendar = getStoreCalendar(dateTime, timeZoneId) ?: return -1
        return getMinutesInWeek(dayIndex, calendar)
    }

    /**
     * Minute of the week of a dated store time, on the day of the week of its own date. An
     * unreadable time gives -1.
     */
    private fun getTimeInMinutesInWeekFromDate(dateTime: String?, timeZoneId: String?): Int {
        val calendar = getStoreCalendar(dateTime, timeZoneId) ?: return -1
        // Unlike the index overload, the day comes from the date in the store's zone, so a time
        // near midnight can land on a different day than it would in the device zone.
        return getMinutesInWeek(calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1, calendar)
    }

    private fun getStoreCalendar(dateTime: String?, timeZoneId: String?): java.util.Calendar? {
        // A null parse result makes both callers return -1.
        val date = DateConversionUtils.fromISODateTime(dateTime, timeZoneId) ?: return null
        // Without a zone id the device default zone is used; java.util.TimeZone maps an unknown id
        // to GMT.
        val zone = timeZoneId?.let { java.util.TimeZone.getTimeZone(it) } ?: java.util.TimeZone.getDefault()
        return java.util.Calendar.getInstance(zone).apply { time = date }
    }

    /**
     * Example: dayIndex 6 at 23:59 gives 8640 + 1380 + 59 = 10079, the last minute of the week.
     */
    private fun getMinutesInWeek(dayIndex: Int, calendar: java.util.Calendar): Int =
        dayIndex * 24 * 60 + calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + calendar.get(java.util.Calendar.MINUTE)

    /**
     * True while the event has not ended and starts within the coming week, the span that the
     * minute-of-week comparisons above cover. Undated or unreadable events give false.
     */
    private fun DateTimeWindow.isWithinDateTimeWindow(timeZoneId: String?): Boolean {
        val start = DateConversionUtils.fromISODateTime(startDate, timeZoneId) ?: return false
        val end = DateConversionUtils.fromISODateTime(endDate, timeZoneId) ?: return false
        val now = getCurrentTime()
        // Example: an event starting in three days and ending in five gives true; one that ended
        // yesterday or starts in eight days gives false. The start limit is strict and the end
        // limit inclusive.
        return now <= end.time && start.time < now + java.util.concurrent.TimeUnit.DAYS.toMillis(7)
    }

    /**
     * The deli notification window for a store time: it opens and closes the configured numbers of
     * minutes before that time, as for the deli closing time. An unreadable time gives (0, 0).
     */
    private fun getInStoreModeTimeWindow(time: Date?): Pair<Long, Long> {
        if (time == null) return Pair(0L, 0L)
        // Example: a deli time of 17:00 with settings of 120 and 60 minutes gives a window from
        // 15:00 to 16:00; both settings are read from aemSupportPreferences and converted with
        // toMillis.
        return Pair(
            time.time - toMillis(aemSupportPreferences.mtoDeliNotificationWindowStartTimeInMinutes),
            time.time - toMillis(aemSupportPreferences.mtoDeliNotificationWindowEndTimeInMinutes)
        )
    }
}
