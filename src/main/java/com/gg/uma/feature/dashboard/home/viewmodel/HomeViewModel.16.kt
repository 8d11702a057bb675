package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkStateImpl
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HomeViewModel(
    val homeUseCase: HomeUseCase,
    val loginPreferences: LoginPreferences,
    val selectedStoreUseCase: SelectedStoreUseCase,
    private val aemSupportPreferences: AEMSupportPreferences,
    val userPreferences: UserPreferences,
    val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(), LifecycleObserver,
    AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl() {

    var dugArrivalOrderId: String? = null
    @VisibleForTesting
    var homeHeroFlexCardsABTestExperience = false
    var isComingFromDeepLinking = false
    var isFetchingGoogleAds = false
    var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    var previousOrderCount = 0
    var showErrorDirectlyInDugArrivalFlow = false
    var trackOrderStatusWismoImpression: String? = null
    var yearEndReviewHaloNav: NavOptions? = null
    var selectedStoreId: String? = null
    var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    var checkForAutomaticDugArrivalFlow = MutableLiveData<Boolean>()
    var mtoOrder = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    val shoppingModeUiDataLiveData = MutableLiveData<ShoppingModeUiData>()
    private val autoIsmCoordinatesLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val nearestStoreLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val autoIsmMtoLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val autoIsmEnhancementLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    val ismGeoPromotionalNotificationLiveData = MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>()
    val enterIsmUsingCloudForWiDeeplinkLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    val autoIsmHomeFromMarComDeepLinkLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val zipcodeValidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> = MutableLiveData()
    var isFetchingHomeData = false
        private set
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    val requestPushNotificationPermission = SingleLiveEvent<Any>()
    val homeDataList: MutableList<BaseUiModel> = ArrayList()
    var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience? = null
    var showErrorStateInDugArrivalFlow = false
    var dugArrivalTriggered = false
    var welcomeOfferResponse: DealUiModel? = null
    var isGamHeroBannerAdPending = false
        private set
    var isGamFlexCardAdPending = false
        private set
    val _showShimmerView = MutableLiveData<Boolean>()
    val popularItemsListLiveData = MutableLiveData<DataWrapper<List<ProductObject>>>()
    val myKitchenDataList = MutableLiveData<List<MyKitchenCardUIModel>>()
    val quickStartLastPurchaseList = MutableLiveData<QuickStartLastPurchaseUiModel>()
    var orderHistoryLiveData = MutableLiveData<OrderSummaryBaseUiModel>()
    @VisibleForTesting
    val _featuredItemsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    /**
     * This is a read-only view of _featuredItemsLiveData.
     */
    val featuredItemsLiveData: LiveData<DataWrapper<List<ProductModel>>> = _featuredItemsLiveData
    var timeStampPreferences: TimeStampPreferences? = null
    var waitUtilProfileDataFetch = false
    var placementBeaconsLiveData = MutableLiveData<PlacementBeacons>()

    val queueExecutor = QueueExecutor()
    var hasContentLoaded = false

    /**
     * A null list leaves the zone untouched. An empty list drops the zone only when updateHomeList
     * is true, and no new value is posted in that case.
     */
    fun updateFeaturedItems(featuredItemsList: List<ProductModel>?, updateHomeList: Boolean) {
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled()) {
            val featuredItemZone = getFeaturedItems()
            if (featuredItemZone != null && featuredItemsList != null) {
                // The zone was just found in homeDataList, so this index is never -1. indexOf
                // matches by equality, so the first equal element is the one replaced.
                val indexToUpdate = homeDataList.indexOf(featuredItemZone)
                if (featuredItemsList.isNotEmpty()) {
                    // The zone is replaced at the same index rather than edited, so its position
                    // in the home list stays fixed.
                    homeDataList.removeAt(indexToUpdate)
                    val updatedModel = featuredItemZone.copy(
                        featuredProductsList = featuredItemsList
                    )
                    homeDataList.add(indexToUpdate, updatedModel)
                    if (updateHomeList) {
                        // With updateHomeList false, homeDataList changes silently and the caller
                        // must post it later.
                        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
                    }
                } else {
                    if (updateHomeList) {
                        homeDataList.removeAt(indexToUpdate)
                    }
                }
            }
        }
    }

    fun getFeaturedItems(): AEMZoneUiModel? = homeDataList.filterIsInstance<AEMZoneUiModel>()
        .firstOrNull { it.dataDriven == "featured-products" }

    // Inserts the year-end review entry at position 3 of the halo navigation when it is missing.
    fun updateYearEndReviewHaloNav() {
        yearEndReviewHaloNav?.let { navOptions ->
            if (!aemSupportPreferences.aemHaloNavList.contains(navOptions)) {
                // The list is rebuilt and reassigned even when nothing is inserted. The entry is
                // added only when the list already has more than 3 items. For example, 5 items
                // become 6 with the new entry 4th, while 3 or fewer items are left unchanged.
                aemSupportPreferences.aemHaloNavList = aemSupportPreferences.aemHaloNavList.toMutableList()
                    .apply {
                        if (size > 3) add(3, navOptions)
                    }
            }
        }
    }

    fun prefetchZone0GAMComponents() {
        // The preload list is emptied first so that ads from an earlier prefetch don't mix with
        // this round's responses.
        getPreloadedGamAds().clear()
        val placement = HandleFetchAEMZone.ScreenName.HOME.screenName
        setGamAdLoadingState(isHeroBannerLoading = true, isFlexCardLoading = true)

        // Routes each GAM response to the hero banner, the hero flex card, or the preload list.
        val onGoogleAdReceived: (String, AEMZoneUiModel?, AEMZoneUiModel) -> Unit =
            { placementContainer: String,
              aemZoneUiModel: AEMZoneUiModel?,
              placeholderItem: AEMZoneUiModel ->
                if (isGamHeroBannerAdPending.not() &&
                    (placeholderItem.designType == "heroCanvas" || placeholderItem.designType == "homeHeroBannerImageOnly")) {
                    aemZoneUiModel?.let {
                        updateZoneDataMapMainList(
                            placeholderItem,
                            it
                        )
                    }
                    handleGAMForZone0(placementContainer, aemZoneUiModel)
                } else if (isGamFlexCardAdPending.not() &&
                    placeholderItem.designType == "flexModule2EqualMediumTextPlateWithTransparent") {
                    aemZoneUiModel?.let {
                        updateZoneDataMapSubList(
                            placeholderItem,
                            it
                        )
                    }
                    handleGAMForAemContainer(
                        placementContainer,
                        aemZoneUiModelGAM = aemZoneUiModel,
                        placeholderItem = placeholderItem
                    )
                } else {
                    // When no ad came back, an empty placeholder with the same design type and
                    // container is stored, so every response leaves one entry in the preload list.
                    getPreloadedGamAds().add(
                        aemZoneUiModel ?: AEMZoneUiModel(
                            featuredProductsList = emptyList(),
                            designType = placeholderItem.designType,
                            placementContainer = placementContainer
                        )
                    )
                }
            }
        // The hero banner is always requested, while the hero flex card is requested only behind
        // its feature flag. Both share one callback that tells them apart by the placeholder's
        // design type.
        loadAndDisplayGamAd(
            AEMZoneDataMapper().createGAMZone0HeroBannerUiModel(),
            placement,
            onGoogleAdReceived
        )
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
            loadAndDisplayGamAd(
                AEMZoneDataMapper().createGAMZone0HeroCardFlexUiModel(),
                placement,
                onGoogleAdReceived
            )
        }
    }

    fun loadAndDisplayGamAd(
        uiModel: AEMZoneUiModel,
        screenName: String,
        onGoogleAdReceived: (String, AEMZoneUiModel?, AEMZoneUiModel) -> Unit
    ) {
        // Start the GAM response timer for this placement.
        startTimer(
            String.format("GAM Home Response Timer Platform Android Placement %s", uiModel.placement.orEmpty()),
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        // The placeholder passed in is handed back to the callback alongside the GAM result, since
        // the callback routes on the placeholder's design type. The third completion argument is
        // ignored.
        loadAdFromGAM(
            aemZoneUiModel = uiModel,
            screenName = screenName, onCompletion = { placement, aemZoneUiModelGAM, _ ->
                onGoogleAdReceived(
                    placement,
                    aemZoneUiModelGAM,
                    uiModel
                )
            }
        )
    }

    /**
     * Callers get the private mutable instance itself, so they can post to it.
     */
    fun getAutoIsmCoordinatesLiveData(): MutableLiveData<DataWrapper<List<DugObject>>> =
        autoIsmCoordinatesLiveData

}
