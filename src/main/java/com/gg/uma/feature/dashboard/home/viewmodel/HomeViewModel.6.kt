package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.gg.uma.feature.ism.model.Data
import com.gg.uma.feature.ism.model.EventMetadata
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.gg.uma.feature.ism.model.Order
import com.gg.uma.feature.ism.model.Source
import com.gg.uma.feature.ism.repository.IsmGeoPromotionalNotificationRepository
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.fulfillment.dugarrival.utils.isComingBackFromAltPickUp
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.setComingBackFromAltPickUp
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.usecase.OrderUseCase
import com.dornerel.mcommerce.android.usecase.OrderUseCaseImpl
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 10,800,000 ms is 3 hours (3 × 3,600,000), the minimum gap between halo nav API syncs.
 */
private const val PREF_HALO_NAV_LIST_MINIMUM_SYNC_DURATION: Long = 10800000

class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val storeRepository: StoreRepository,
    private val ismGeoPromotionalNotificationRepository: IsmGeoPromotionalNotificationRepository,
    private val userPreferences: UserPreferences,
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()

    private var dugArrivalOrderId: String? = null
    private var showErrorDirectlyInDugArrivalFlow: Boolean = false
    private var showErrorStateInDugArrivalFlow: Boolean = true
    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    /**
     * Posted true only from setDataForDugArrivalFlow.
     */
    var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    private var dugArrivalTriggered = false
    var isComingFromDeepLinking: Boolean = false
    val autoIsmCoordinatesLiveData =
        MutableLiveData<DataWrapper<MutableList<DugObject>>>()
    private val nearestStoreLiveData =
        MutableLiveData<DataWrapper<MutableList<DugObject>>>()

    val autoIsmMtoLiveData =
        MutableLiveData<DataWrapper<MutableList<DugObject>>>()

    val autoIsmEnhancementLiveData =
        MutableLiveData<DataWrapper<MutableList<DugObject>>>()

    val ismGeoPromotionalNotificationLiveData = MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>()
    val autoIsmHomeFromMarComDeepLinkLiveData =
        MutableLiveData<DataWrapper<MutableList<DugObject>>>()

    fun fetchQuickStartLastPurchaseData() {
        // Runs on the IO dispatcher, so results must be delivered with postValue, not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val orderUseCase: OrderUseCase =
                    OrderUseCaseImpl(OrderRepository())
            // The cast throws if the carousel result is any other type. The store comes from a
            // fresh UserPreferences, not the injected one.
            val response = orderUseCase.fetchPersonalizationCarousel(
                null,
                placementId = PersonalizationPlacement.UMA_QUICK_ADD_OMNI_CART.value,
                false,
                fetchFromCacheReplaceWithExisting = true,
                storeId = UserPreferences(
                    Settings.GetSingltone().appContext
                ).getStoreId(),
                pageSize = 14,
                host = Settings.GetSingltone().getAppBanner().hostName
            ) as QuickStartLastPurchaseUiModel

            // Sent only after the carousel fetch returns, before the result is posted.
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId))
            getQuickStartLastPurchaseList().postValue(response)
        }
    }

    /**
     * Index just after the first zone-0 model that is flex module two equal horizontal. If it sits
     * at index 3, the result is 4. With no such model, the medium banner index is used instead.
     */
    fun getQuickStartIndexForExpB(): Int {
        val aemZoneUiModels =
                homeDataList.filterIsInstance<AEMZoneUiModel>()
        val flexModeleTwo = aemZoneUiModels.filter {
            it.isFlexModuleTwoEqualHorizontal() && it.zoneNumber == 0
        }.firstOrNull()
        return flexModeleTwo?.let {
            homeDataList.indexOf(it)
        }.let {
            it?.plus(1) ?: getFlexModule2EqualMediumBannerIndex()
        }
    }

    fun getQuickStartIndexForExpC(): Int {
        val zoneNumber1Index = getZone1Index()
        // Zone 1's start index plus its model count gives the slot after zone 1. A start of 2 with
        // 3 models gives 5. A missing zone 1 counts as 0 models.
        val zone1UiModels = (getZoneDataMap()[1] as AEMZone?)?.aemZoneUiModels?.size ?: 0
        return zoneNumber1Index + zone1UiModels
    }

    /**
     * Each lookup uses a new repository and its own LiveData, so observers can tell which caller
     * the store result belongs to. Only this entry point reports the API call to the tracker.
     */
    fun getAutoIsmLocationCoordinates(lat: Double, lon: Double) {
        val repository = DugRepository()
        val autoloEntryTracker = AutoIsmEntryExitAppDTracker.getInstance()
        autoloEntryTracker?.slocApiCalled()
        repository.getAutoIsmStoreByLatitudeLongitude(
            autoIsmCoordinatesLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getNearestStoreLocation(lat: Double, lon: Double) {
        val repository = DugRepository()
        repository.getAutoIsmStoreByLatitudeLongitude(
            nearestStoreLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmMtoLocation(lat: Double, lon: Double) {
        val repository = DugRepository()
        repository.getAutoIsmStoreByLatitudeLongitude(
            autoIsmMtoLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmEnhancementLocation(lat: Double, lon: Double) {
        val dugAutoFeatureApiMTO = DugRepository()
        dugAutoFeatureApiMTO.getAutoIsmStoreByLatitudeLongitude(
            autoIsmEnhancementLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmHomeFromMarComLocation(lat: Double, lon: Double) {
        val repository = DugRepository()
        repository.getAutoIsmStoreByLatitudeLongitude(
            autoIsmHomeFromMarComDeepLinkLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAemUiModelForHolidayAwareNess(query: String): AEMZoneUiModel {
        val aemCtaLink = AEMCTALinkModel(url = query)
        return AEMZoneUiModel(
            layoutName = "aemlandingpage",
            dataList = emptyList(),
            ctaLink = aemCtaLink
        )
    }

    fun getAemUiModelForRewardsEducationSheet(): AEMZoneUiModel {
        val aemCtaLink = AEMCTALinkModel(url = "foru/rewards/grocery-rewards")
        return AEMZoneUiModel(
            title = "Rewards Program Details",
            layoutName = "aemlandingpage",
            dataList = emptyList(),
            ctaLink = aemCtaLink
        )
    }

    fun clearInStoreSavedAddress(){
        // An empty string counts as no saved address for isInStoreAddressSaved, which treats null
        // and empty alike.
        storeRepository.saveSelectedAddressIsm("")
    }

    fun isInStoreAddressSaved(): Boolean{
        return !storeRepository.getDeliveryTypePreferences().savedIsmAddress.isNullOrEmpty()
    }

    //ISM Geo promotion notification
    fun sendRequestIsmGeoPromotionNotification(){
        // One UUID fills all three id fields of the event metadata.
        val uuid = UUID.randomUUID()
        val feature = EventMetadata(userPreferences.safeCustUuID,"PushNotification",
            uuid.toString(),"GeoFencePushNotification",System.currentTimeMillis(),"1.0",uuid.toString(),uuid.toString(),
            Source("UMA"))
        val order = Order(banner=Utils.getBannerName(), storeId = getCurrentStoreId())
        val payload = Data(order)
        val ismGeoEspotRequest =
            IsmGeoPromotionNotificationRequest(
                metadata = feature, data = payload
            )
        ismGeoPromotionalNotificationRepository.sendRequestIsmGeoPromotionNotification(
            request= ismGeoEspotRequest,
            responseLiveData = ismGeoPromotionalNotificationLiveData
        )
    }

    /**
     * Fetches the A/B test experience for the home hero cards.
     */
    fun getABTestValuesForHomeHeroCards() {
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_HOME_HERO_CARDS.campaignId,
                "",
                isMboxPresent = true,
                callBack = object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        // True only for a PrefetchHomeHeroCards response whose value equals the
                        // mbox_content_b string, ignoring case. Any other response sets false. If
                        // the feature flag is off, no request is made and the previous value
                        // stays.
                        homeHeroFlexCardsABTestExperience =
                            (responseV2 is ABTestingResponseV2.PrefetchHomeHeroCards) && (Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_b)
                                .equals(responseV2.abTestValue, ignoreCase = true))
                    }
                }
            )
        }

    }

    /**
     * Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
     */
    fun fetchHaloNavAemData(zipcode:String){
        viewModelScope.launch {
            homeUseCase.fetchHaloNavAemZoneData(zipcode)
        }
    }

    /**
     * Returns true once the minimum sync duration has passed since the last halo nav API call.
     */
    fun shouldSyncHaloNavListWithApi(): Boolean {
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
        val currentTime = Date().time
        val lastSyncTime = timeStampPreferences.haloNavLastApiCallTimeStamp
        // Throws if no halo nav timestamp is stored. With the last call 2 hours ago, 7,200,000 is
        // below 10,800,000, so this returns false; at 3 hours or more it returns true.
        val timeElapsedSinceLastFetch = currentTime - lastSyncTime!!

        return if (timeElapsedSinceLastFetch < PREF_HALO_NAV_LIST_MINIMUM_SYNC_DURATION){
            LogAdapter.verbose("HomeViewModel", "still less than the minimum sync duration")
             return false
        } else {
             return true
         }

    }

    /**
     * The checks run in a fixed order. Returning from alt pickup clears that flag and skips only
     * this one call, so the next call can go on to the later checks.
     */
    internal fun checkForAutomaticDugArrivalFlow() {
        if (isComingBackFromAltPickUp()) {
            setComingBackFromAltPickUp(false)
            return
        }
        if (isFromAltPickupCheckInEmailDeeplink() || getAltPickupFormDestinationFromDeepLink().value == true) return
        // Set only by setDataForDugArrivalFlow and never cleared in this class, so the automatic
        // flow starts at most once per ViewModel.
        if (dugArrivalTriggered) return
        if (homeDataList.isEmpty()) return

        // Does nothing while a VerticalPaginationProgress item is in the list. Otherwise both the
        // order id and the order model must be set before the flags are updated.
        homeDataList.find {
            it is VerticalPaginationProgress
        } ?: run {
            if (dugArrivalOrderId != null && orderHistoryInProgressOrderModel != null) {
                updateDUGFlags(orderHistoryInProgressOrderModel!!)
            }
        }
    }

    private fun showErrorStateForDeepLinkDugArrivalFlow() {
        if (isComingFromDeepLinking) {
            _navigateToOrderDetailsObserver.postValue(orderHistoryInProgressOrderModel)
        }
    }

    private fun setDataForDugArrivalFlow(
        showErrorStateInFlow: Boolean = true,
        showErrorDirectly: Boolean = false,
    ) {
        // Returns before any state changes, so an alt pickup deeplink or form leaves
        // dugArrivalTriggered false and the flow can still start later.
        if (isFromAltPickupCheckInEmailDeeplink() || getAltPickupFormDestinationFromDeepLink().value == true || isAltPickupFormFragment().value == true) return
        showErrorStateInDugArrivalFlow = showErrorStateInFlow
        showErrorDirectlyInDugArrivalFlow = showErrorDirectly
        dugArrivalTriggered = true
        navigateToDugArrivalFlow.postValue(true)
    }

}
