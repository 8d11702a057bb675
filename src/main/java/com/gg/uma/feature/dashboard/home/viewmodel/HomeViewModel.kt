/*
 * Drives the home screen by keeping one ordered list of row models, homeDataList, and publishing
 * it through _homeLiveData as a RecyclerDataWrapper after most inserts, replacements and removals,
 * sometimes with one position to update. fetchDataForHomeScreen starts the per-store load: orders,
 * rewards, clipped deals, my kitchen and home data. Zone fetches, GAM ad callbacks and the
 * product, quick start and kitchen loaders then splice their models into the list at positions
 * from the getZoneNIndex and get...Index helpers, which look for anchor rows already present and
 * fall back in a fixed order. preloadedGamAds, the two GAM pending flags and zoneDataMap are
 * shared by prefetchZone0GAMComponents and the zone handlers, so an ad that arrives before or
 * after its zone lands in the same slot. The rest tracks the pickup arrival flow, ISM state,
 * several A/B test values the list code reads, and a QueueExecutor that holds jobs until profile
 * data arrives or a timeout passes.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkStateImpl
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.gg.uma.feature.ism.repository.IsmGeoPromotionalNotificationRepository
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedCommunicationUseCase
import com.gg.uma.feature.mykitchen.usecase.MyKitchenUsecaseImpl
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.Event
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Job
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.gg.uma.feature.checkout.model.CheckOutStoreArgumentModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import kotlinx.coroutines.launch
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.usecase.IBaseDealUseCase
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.gg.uma.feature.ism.model.Data
import com.gg.uma.feature.ism.model.EventMetadata
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.Order
import com.gg.uma.feature.ism.model.Source
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.fulfillment.dugarrival.utils.isComingBackFromAltPickUp
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.usecase.OrderUseCase
import com.dornerel.mcommerce.android.usecase.OrderUseCaseImpl
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.Date
import java.util.UUID
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.asClickableSpan
import java.util.Locale
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.model.GreetingMessage
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AssetUtils
import kotlinx.coroutines.withContext
import android.net.Uri
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.reward.uimodel.PointsEarnedThresholdModel
import com.gg.uma.feature.reward.uimodel.RewardPointsExpiryUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.FpBonusPathCompleted
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.fulfillment.dugarrival.utils.setFromAltPickupCheckInEmailDeeplink
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import android.os.Build
import android.os.Parcelable
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.util.DeepLinkMap
import androidx.annotation.RequiresApi
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedDealNotification
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.isProfileIdentityCompletedWithoutFactorVerification
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The three Lazy parameters default to lazy factories and are only read when preloadedGamAds,
 * isUniversalBeaconsEnable or isAskAnythingAIEnabled is first used, so a caller can pass fixed
 * values instead. geoRepo may be null; the geofence helpers below then read as not picked up, and
 * shouldTakeActionDuringGeo is true. The alt pickup deeplink state is delegated to a new
 * AltPickupPersonDeeplinkStateImpl, and two of its members are overridden further down.
 */
class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val preBookRepository: PreBookRepository,
    private val productListRepository: ProductListRepository,
    private val storeRepository: StoreRepository,
    val loginPreferences: LoginPreferences,
    private val geoRepo: GeoFenceRepository? = null,
    private val selectedStoreUseCase: SelectedStoreUseCase,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    internal val orderRepository: OrderRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    private val locationBasedCommunicationUseCase: LocationBasedCommunicationUseCase,
    private val ismGeoPromotionalNotificationRepository: IsmGeoPromotionalNotificationRepository,
    private val myKitchenUseCaseImpl: MyKitchenUsecaseImpl,
    val userPreferences: UserPreferences,
    private val buildListRepository: BuildListRepositoryImpl,
    val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper,
    preloadedGamAdsLazy: Lazy<MutableList<AEMZoneUiModel>> = lazy(homeViewModelPreloadedGamAds),
    isUniversalBeaconsEnableLazy: Lazy<Boolean> = lazy(homeViewModelIsUniversalBeaconsEnable),
    isAskAnythingAIEnabledLazy: Lazy<Boolean> = lazy(homeViewModelIsAskAnythingAIEnabled)
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl() {
    // Order id handed to the order history fetch. checkForAutomaticDugArrivalFlow only goes ahead
    // when both this and orderHistoryInProgressOrderModel are non-null.
    var dugArrivalOrderId: String? = null
    // Set to true by setDataForDugArrivalFlow. checkForAutomaticDugArrivalFlow returns early once
    // it is set, so the automatic arrival flow starts at most once until something resets it.
    var dugArrivalTriggered = false
    var hasContentLoaded = false
    // The running home data coroutine; a new fetchDataForHomeScreen cancels it before starting
    // another, and cancelHomeFetchJob cancels it directly.
    private var homeFetchJob: Job? = null
    // True only when the home hero cards test answers with mbox_content_b. Together with
    // isHomeHeroCardsEnabled it decides whether the zone 0 flex card row is added and whether its
    // GAM slot is requested.
    private var homeHeroFlexCardsABTestExperience = false
    // Passed as showErrorStateInFlow when the arrival flow starts, and only when it is true does a
    // picked up order also post the order details navigation.
    var isComingFromDeepLinking: Boolean = false
    private var isISMEnabled = false
    private var isIsmHomeVisible = false
    private var isIsmIconClicked = false
    // Set to true just before fetchQuickStartLastPurchaseData is called from fetchInitialZones, so
    // a second zone response does not start a second fetch.
    var isOmniQuickStartCallInProgress = false
    // elapsedRealtime of the last accepted arrival tap; startDugArrivalFlow ignores taps less than
    // 1000 ms after it.
    private var lastClickTime = 0L
    // Cleared at the start of each order history fetch and filled by the use case callback, so it
    // is null while a fetch has not yet reported an in-progress order.
    var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    // Order count seen at the last full refresh; shouldRefreshOrderCount compares it with
    // homeUseCase.getOrderCount to decide whether refreshData reloads everything.
    private var previousOrderCount = 0
    // List index of the rewards row that refreshRewardData last replaced, or -1 when the given
    // model was not in the list.
    private var rewardPosition = 0
    // Set to true at the start of every home fetch.
    internal var shouldShowError: Boolean = false
    // Both arrival flags are read by the arrival screen after navigateToDugArrivalFlow posts true;
    // startDugArrivalFlow sets both to true for a manual tap.
    var showErrorDirectlyInDugArrivalFlow = false
    var showErrorStateInDugArrivalFlow = false
    // Impression key from getOrderStatusImpression, refreshed each time the order carousel is
    // shown; empty when no key could be built.
    var trackOrderStatusWismoImpression: String? = null
    // Written from inside the doInIo block of fetchWelcomeOfferFromDB, so it only holds the new
    // offer once that block has finished.
    var welcomeOfferResponse: DealUiModel? = null
    // Nav option that updateYearEndReviewHaloNav inserts into the stored halo nav list when it is
    // not there yet.
    var yearEndReviewHaloNav: NavOptions? = null

    // Location id of the store found by the latest home fetch, empty when there was none. It
    // deduplicates fetchDataForHomeScreen calls and is passed on by handleBottomSheetItemClick.
    var selectedStoreId: String = ""
    // These two values are handed to homeUseCase.shouldRefreshHomeData to decide whether the
    // store, mode or zip changed since the last load.
    internal var currentShoppingMode = ""
    internal var currentZipCode = ""
    // Posting true asks the screen to open the pickup arrival flow; setDataForDugArrivalFlow and
    // startDugArrivalFlow post it.
    var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    // Posted true after every order history fetch, whatever its result, so the screen can then
    // call checkForAutomaticDugArrivalFlow.
    var checkForAutomaticDugArrivalFlow = MutableLiveData<Boolean>()

    private val loyaltyHubDataMapper by lazy(homeViewModelLoyaltyHubDataMapper)
    private val aemLoyaltyHubPreferences by lazy(AemLoyaltyHubPreferencesFactory)
    // Guard for fetchDataForHomeScreen. It is set to true when a fetch starts; callers outside can
    // reset it through setFetchingHomeData.
    var isFetchingHomeData = false
        internal set
    // Set to true by refreshGoogleAds and ignored by later calls until setFetchingGoogleAds(false)
    // clears it.
    private var isFetchingGoogleAds = false
    // The setter is private, but setMTOOrderInProgress swaps the whole LiveData object.
    var isMTOOrderInProgress = MutableLiveData<Boolean>()
        private set
    // Holds the first MTO order of the carousel, or null when the carousel is hidden or has none.
    var mtoOrder = MutableLiveData<OrderHistoryInProgressOrdersModel?>()

    private val _rewardExpiringLiveData = MutableLiveData<Int>()

    // Members of the companion object are shared by every HomeViewModel instance, so
    // lastVisitedPositionInCarousel and FIRE_WORK_VIDEO_CLICKED survive a new view model.
    companion object {
        var lastVisitedPositionInCarousel: Int = 0
        private const val HALO_ITEM_TYPE = "halo_nav"
        private const val REFUND_COMPLETE = "Refund complete"
        // Default QueueExecutor timeout in milliseconds: queued jobs run after 8 seconds when
        // profile data has not arrived by then.
        private const val FETCH_PROFILE_WAIT_TIMEOUT_MS = 8000L
        private const val BUY_AGAIN_LIMIT: Int = 14
        private const val PROGRESS_70: Int = 70
        var FIRE_WORK_VIDEO_CLICKED: Boolean = false
        private const val POPULAR_ITEMS_LIMIT: Int = 10

        private const val TAG = "HomeViewModel"
    }

    // Health item positions in the halo nav that getIDfOfHealthHaloNavItem accepts; index 3
    // through 6 inclusive maps to 0 through 3.
    private val HALO_NAV_HEALTH_ITEM_IN_RANGE = 3..6

    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()
    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    val shoppingModeUiDataLiveData = MutableLiveData<ShoppingModeUiData>()
    // Starts as an empty string; newAddressSelected posts the id of a newly chosen ISM store.
    private val _isNewAddressSelected = MutableLiveData("")
    // Starts false; shouldShowDeliNotification and the deli use case calls post the current
    // answer.
    private val _showDeliNotification = MutableLiveData(false)

    // One-time event: true when clipping a regular deal failed, false when it worked.
    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()

    // The last cached rewards read; observeRewardDataForChange starts a new one only when this is
    // null or completed.
    private var getCachedSummaryDataJob: Job? = null

    private val _p13NRecommendationsResponseLiveData =
        SingleLiveEvent<Resource<P13NRecommendationsResponse>>()

    // One-time event for the screen to ask for the notification permission.
    val requestPushNotificationPermission = SingleLiveEvent<Any>()

    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()

    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel>()

    // These LiveData all receive the same store-by-coordinates lookup from DugRepository; each
    // caller has its own target so observers of one flow never see another flow's result.
    val autoIsmCoordinatesLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()

    val nearestStoreLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()

    // GAM results that arrived before their zone was placed. The zone handlers find a match by
    // placement (and, for zone0c2, design type), use it and remove it, so each preloaded ad is
    // used at most once.
    val preloadedGamAds: MutableList<AEMZoneUiModel> by preloadedGamAdsLazy
    // True while the zone 0 flex card ad requested by prefetchZone0GAMComponents is expected; the
    // first flex container check clears it instead of sending a second request.
    var isGamFlexCardAdPending: Boolean = false
    // Same handshake for the zone 0 hero banner ad: set by setGamAdLoadingState, cleared by
    // checkAndUpdateSponsoredGAMAds when the zone arrives first.
    var isGamHeroBannerAdPending = false
        private set

    val autoIsmMtoLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val autoIsmEnhancementLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    val ismGeoPromotionalNotificationLiveData = MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>()
    val enterIsmUsingCloudForWiDeeplinkLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()

    val autoIsmHomeFromMarComDeepLinkLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()

    // Filled by the use case calls that save ISM delivery preferences; exposed read-only as
    // updateUCAPrefLiveData.
    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()

    // Loading flag for the ISM preference save: saveSelectedIsmAddress sets it true and
    // disableUCAProfilePrefLoading sets it false.
    val _updateUCAPrefLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * switchMap only observes the repository's LiveData while this result has an active observer.
     * Each result it emits is wrapped in a one-time Event in a new LiveData, so observers see the
     * repository's latest result and handle it once.
     */
    val zipcodeValidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> =
        storeRepository.zipcodeValidationLiveData.switchMap { event ->
            MutableLiveData(Event(event))
        }

    // Fires with no value when the home content has loaded.
    internal val _isContentLoaded = SingleLiveEvent<Void>()
    // Starts false and is posted true once fetchMyListSyncShoppingListData finishes.
    private val _listSyncDone = MutableLiveData(false)
    val _isOrderCarouselShowing = SingleLiveEvent<Boolean>()
    internal val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()

    // The single ordered list behind the home recycler view. Every method that changes it then
    // sets _homeLiveData.value, which LiveData only allows on the main thread, so those methods
    // must run there.
    val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    // Each publish wraps homeDataList, sometimes with a position and a second number that the
    // adapter reads.
    val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()

    val _haloNavLiveData = SingleLiveEvent<HaloNavUiModel>()
    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()

    private val _clipDealSuccess = MutableLiveData<Boolean>()
    val _showShimmerView = MutableLiveData<Boolean>()

    // Filled by fetchMostPopularProductsWithStale with at most 10 products for guests.
    val popularItemsListLiveData: MutableLiveData<DataWrapper<List<ProductObject>>> = MutableLiveData()
    val myKitchenDataList = MutableLiveData<List<MyKitchenCardUIModel>>()
    // Holds the last quick start carousel; fetchInitialZones reinserts it instead of fetching
    // again when it is already set.
    val quickStartLastPurchaseList = MutableLiveData<QuickStartLastPurchaseUiModel>()

    private val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()

    // Receives the order history carousel when it is to be shown.
    var orderHistoryLiveData = MutableLiveData<OrderSummaryBaseUiModel>()

    // Quick start A/B experience. EXP_A, the default, never inserts the quick start row; EXP_B
    // places it after the zone 0 flex module and makes zone 1 follow it; EXP_C places it after
    // zone 1.
    internal var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience =
        Constants.OmniQuickStartCartExperience.EXP_A

    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()
    private val _lbcEvent = SingleLiveEvent<OfferObject>()

    // Sponsored featured products for the featured-products zone row, written by
    // getSponsoredProducts and read by addZoneUiOnList through featuredItemsLiveData.
    private val _featuredItemsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    val featuredItemsLiveData: LiveData<DataWrapper<List<ProductModel>>> = _featuredItemsLiveData

    val isAskAnythingAIEnabled: Boolean by isAskAnythingAIEnabledLazy

    init {
        // The DUG-selected fulfillment flag is copied from the stored DUG preference before
        // anything reads the shopping mode.
        preBookRepository.deliveryTypePreferences()
            .setFulfillmentTypeDugSelected(preBookRepository.deliveryTypePreferences().isDugPreference())
        // Show a loading row until the home content arrives
        homeDataList.add(VerticalPaginationProgress())
        // The progress row matters: checkForAutomaticDugArrivalFlow and
        // updateOrderDeliveryTimeSlot both do nothing while a VerticalPaginationProgress is still
        // in the list.
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    // Must be set before fetchClippedDealsData runs with handleMyListAPICall on, because both sync
    // helpers read it with !!.
    var timeStampPreferences: TimeStampPreferences? = null

    // When true and the user is logged in, queueExecutor holds jobs until profile data arrives or
    // its timeout passes.
    var waitUtilProfileDataFetch = false

    // An inner class, so it reads waitUtilProfileDataFetch and loginPreferences of this view model
    // at each queueJob call.
    val queueExecutor = QueueExecutor()

    val isUniversalBeaconsEnable: Boolean by isUniversalBeaconsEnableLazy

    // Handed to getSponsoredProducts so the sponsored product placement beacons reach the screen.
    var placementBeaconsLiveData = MutableLiveData<PlacementBeacons>()

    // Holds at most one carousel model, a ProductItemCarouselUiModel or a
    // PopularProductsCarouselUiModel, built by updateProductDataToList and spliced into
    // homeDataList by updateRecyclerView or addBIACarouselInStoreMode.
    internal val popularItemsViewList: MutableList<BaseUiModel> = ArrayList()

    fun getClubCardNumber(): String = homeUseCase.clubCardNumber

    // False when there is no geofence repository or no geo prefs.
    fun isGeoOrderPickedUpCache(): Boolean = geoRepo?.geoPrefs?.isOrderPickedUp ?: false

    // Geofence actions are held back while location is tracked and the OSS message has not been clicked.
    val shouldTakeActionDuringGeo: Boolean get() {
        // A null repository or null prefs gives true, so actions are never held back without
        // geofence data.
        val geoPrefs = geoRepo?.geoPrefs
        return !(geoPrefs?.isTrackingLocation == true && geoPrefs.ossMessageClicked == false)
    }

    val rewardExpiringLiveData: LiveData<Int> get() = _rewardExpiringLiveData

    val rewardBalanceLiveData: LiveData<Int> get() = _rewardBalanceLiveData

    val homeGreetingMsg: LiveData<SpannableStringBuilder> get() = _homeGreetingsMsg

    val rewardUiDataLiveData: LiveData<RewardsUiData> get() = _rewardUiDataLiveData

    fun getCurrentStoreId(): String = userPreferences.storeId

    fun isNewAddressSelected(): LiveData<String> = _isNewAddressSelected

    val showDeliNotification: LiveData<Boolean> get() = _showDeliNotification

    val startWalkToLockThroughAutoIsm: LiveData<DugObject> get() = _startWalkToLockThroughAutoIsm

    val navigateToOrderDetailsObserver: LiveData<OrderHistoryInProgressOrdersModel> get() = _navigateToOrderDetailsObserver

    val updateUCAPrefLiveData: LiveData<DataWrapper<ProfileResponse>> get() = updateUCAPref

    private fun ismWrapperEnabledESSF(): Boolean = UtilFeatureFlagRetriever.ismWrapper()

    fun isContentLoaded(): LiveData<Void> = _isContentLoaded

    val listSyncDone: LiveData<Boolean> get() = _listSyncDone

    fun isOrderCarouselShowing(): LiveData<Boolean> = _isOrderCarouselShowing

    fun isOmniQuickStartCartShowing(): LiveData<Boolean> = _isOmniQuickStartCartShowing

    val homeLiveData: LiveData<RecyclerDataWrapper> get() = _homeLiveData

    val haloNavLiveData: LiveData<HaloNavUiModel> get() = _haloNavLiveData

    val clipErrorDialogLiveData: LiveData<Boolean> get() = _clipErrorDialogLiveData

    val p13NRecommendationsResponseLiveData: LiveData<Resource<P13NRecommendationsResponse>> get() =
        _p13NRecommendationsResponseLiveData

    val clipDealSuccess: LiveData<Boolean> get() = _clipDealSuccess

    val showShimmerView: LiveData<Boolean> get() = _showShimmerView

    val showCartViewLiveData: LiveData<Boolean> get() = _showCartViewLiveData

    val shoppingModeChanged: LiveData<SpannableStringBuilder> get() = _shoppingModeChanged

    val elevatedMboxValueLiveData: LiveData<String> get() = _elevatedMboxValueLiveData

    val lbcEvent: LiveData<OfferObject> get() = _lbcEvent

    // The hamburger menu is only shown to guests; the three padding getters below give 0 when
    // logged in and otherwise a dimension resource truncated to an int.
    @Bindable
    fun getDisplayHamburgerMenu(): Int {
        return if (loginPreferences.isLoggedIn) View.GONE else View.VISIBLE
    }

    @Bindable
    fun getHamburgerMenuPaddingVertical(): Int {
        return if (loginPreferences.isLoggedIn) 0
        else Settings.GetSingltone().getAppContext().resources
            .getDimension(com.dornerel.andztp.R.dimen.margin_16).toInt()
    }

    @Bindable
    fun getHamburgerMenuPaddingStart(): Int {
        return if (loginPreferences.isLoggedIn) 0
        else Settings.GetSingltone().getAppContext().resources
            .getDimension(com.dornerel.andztp.R.dimen.margin_21).toInt()
    }

    @Bindable
    fun getHamburgerMenuPaddingEnd(): Int {
        return if (loginPreferences.isLoggedIn) 0
        else Settings.GetSingltone().getAppContext().resources
            .getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
    }

    // The test value is compared case-insensitively with the mbox_content_a, b and c strings. Any
    // other value, or any other response type, leaves omniQuickStartCartABTestFlag as it was.
    fun getOmniQuickStartCartABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId,
            "", false, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    if (responseV2 is ABTestingResponseV2.PrefetchOmniQuickStartCart) {
                        when {
                            // The first matching string wins, so each answer sets exactly one
                            // experience.
                            Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_a)
                                .equals(responseV2.abTestValue, true) ->
                                setOmniQuickStartCartABTestFlag(Constants.OmniQuickStartCartExperience.EXP_A)
                            Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_b)
                                .equals(responseV2.abTestValue, true) ->
                                setOmniQuickStartCartABTestFlag(Constants.OmniQuickStartCartExperience.EXP_B)
                            Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_c)
                                .equals(responseV2.abTestValue, true) ->
                                setOmniQuickStartCartABTestFlag(Constants.OmniQuickStartCartExperience.EXP_C)
                        }
                    }
                }
            })
    }

    // Uses setValue, so this must be called on the main thread.
    fun disableUCAProfilePrefLoading() {
        _updateUCAPrefLoading.value = false
        _showShimmerView.value = false
    }

    // Nothing is returned here; the result is stored in welcomeOfferResponse from inside doInIo.
    fun fetchWelcomeOfferFromDB(offerProtoType: String, programSubType: String) {
        doInIo {
            val response = homeUseCase.fetchWelcomeOfferFromDB(
                offerProgramType = offerProtoType,
                programSubType = programSubType
            )
            welcomeOfferResponse = response
        }
    }

    // Reads the welcome offer (or the referral one when coming from a referral deeplink) and
    // reports the matching deal, or null when there is nothing to look up.
    fun getWelcomeOffer(welcomeOfferResponse: (welcomeOfferResponse: DealUiModel?) -> Unit) {
        // With no app context nothing runs and the callback is never called. Otherwise it gets
        // exactly one call: the looked-up deal from inside doInIo, or null synchronously when the
        // check fails or the offer data lacks a sub type or a prototype.
        Settings.GetSingltone().getAppContext()?.run {
            if (UserUtils.shouldCheckWelcomeOfferData(context = this)) {
                var dataSuccessRawSubType: String? = ""
                var dataSucessRawPType: String? = ""
                AEMSupportPreferences.getInstance(this).let {
                    // The referral offer is used only when both the referral program flag and
                    // Constants.isFromReferralDeeplink are true.
                    val pref = if (UtilFeatureFlagRetriever.isEnableReferralProgram() && Constants.isFromReferralDeeplink) {
                        it.aemWelcomeOfferReferralPref
                    } else {
                        it.aemWelcomeOfferPref
                    }
                    pref?.run {
                        dataSuccessRawSubType = this.v1?.programSubType
                        dataSucessRawPType = this.v1?.offerProtoType
                    }
                }

                // Both v1 fields must be non-null for the lookup to run; a null from either leads
                // to the null callback.
                dataSuccessRawSubType?.let { programSubType ->
                    dataSucessRawPType
                        ?.let { offerProtoType ->
                            doInIo {
                                welcomeOfferResponse.invoke(
                                    homeUseCase.fetchWelcomeOfferFromDB(offerProtoType, programSubType)
                                )
                            }
                        }
                        ?: kotlin.run {
                            welcomeOfferResponse.invoke(null)
                        }
                } ?: run {
                    welcomeOfferResponse.invoke(null)
                }
            } else {
                welcomeOfferResponse.invoke(null)
            }
        }
    }

    fun getAemUiModelForFlashMarketingBanner(): AEMZoneUiModel? = homeUseCase.getAemUiModelForFlashMarketingBanner()

    // The address book key gets the zip from getSelectionType and the checkout JSON gets its type,
    // with launcher "in_store_home". IS_FROM_ISM_HOME is only added when asked, so its absence
    // means false to readers.
    fun getStorePickupBundle(isFromIsmHomeScreenLink: Boolean = false): Bundle {
        val selectionType = getSelectionType()
        return bundleOf(
            "ACCOUNT_ADD_ADDRESS_BOOK" to selectionType.second,
            "checkout_store_pickup" to Gson().toJson(
                CheckOutStoreArgumentModel(
                    launcher = "in_store_home",
                    selectionType = selectionType.first
                )
            )
        ).apply {
            if (isFromIsmHomeScreenLink) {
                putBoolean("IS_FROM_ISM_HOME", true)
            }
        }
    }

    // A null or empty id does nothing. Otherwise the stored MTO home store id is cleared first,
    // and the result goes to the callback when one is given, else to storeDetailsLiveData.
    fun getStoreByStoreId(
        storeId: String,
        onResponseCallBack: ((DataWrapper<StoreDetailsResponse>) -> Unit)? = null
    ) {
        storeId.takeIf { it.isNotNullOrEmpty() }?.let {
            userPreferences.setMtoHomeStoreId("")
            onResponseCallBack?.run {
                storeRepository.getStoreDetailsByStoreId(storeId = storeId, onResponseCallBack = this)
            } ?: kotlin.run {
                storeRepository.getStoreDetailsByStoreId(storeDetailsLiveData, storeId)
            }
        }
    }

    // The deeplink store id constant is cleared after the request is made, so a later read of it
    // no longer sees this store; a null or empty id changes nothing.
    fun getStoreByStoreIdFromCloudForWiIsmDeeplink(storeId: String) {
        storeId.takeIf { it.isNotNullOrEmpty() }?.let {
            storeRepository.getStoreDetailsByStoreId(enterIsmUsingCloudForWiDeeplinkLiveData, it)
            Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID = ""
        }
    }

    // Returns the mode name for the checkout argument first and a zip second. Each mode falls back
    // to another stored zip when its own is null, an unknown mode is treated as pickup, and two
    // nulls give an empty zip. For example, in store mode with a null in-store zip returns "store"
    // with the DUG store zip.
    private fun getSelectionType(): Pair<String, String> {
        val shoppingModeUiData = homeUseCase.getShoppingMode() as ShoppingModeUiData
        val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()

        val type = when (shoppingModeUiData.shoppingMode) {
            com.gg.uma.constants.Constants.ShoppingMode.IN_STORE.mode -> "store"
            com.gg.uma.constants.Constants.ShoppingMode.PICKUP.mode -> "pickup"
            com.gg.uma.constants.Constants.ShoppingMode.DELIVERY.mode -> "delivery"
            else -> "pickup"
        }

        val zipCode = when (shoppingModeUiData.shoppingMode) {
            com.gg.uma.constants.Constants.ShoppingMode.IN_STORE.mode -> {
                deliveryTypePreferences.selectedInStoreZip ?: deliveryTypePreferences.selectedDugStoreZip
            }
            com.gg.uma.constants.Constants.ShoppingMode.PICKUP.mode -> {
                deliveryTypePreferences.selectedDugStoreZip ?: deliveryTypePreferences.selectedInStoreZip
            }
            com.gg.uma.constants.Constants.ShoppingMode.DELIVERY.mode -> {
                deliveryTypePreferences.homeAddressZipCode ?: deliveryTypePreferences.selectedDugStoreZip
            }
            else -> {
                // Default to pickup based on selectedDugStoreZip
                deliveryTypePreferences.selectedDugStoreZip ?: deliveryTypePreferences.selectedInStoreZip
            }
        }

        return Pair(type, zipCode ?: "")
    }

    // Does nothing for guests or for zone 0. The inner call is the three-argument overload that
    // takes a screen name, not this method. Zone -1 is the priority zone and goes to
    // priorityZoneLiveData, zone 1 success reports progress, and any other successful zone is
    // added to the list and checked for GAM slots.
    fun fetchZonesData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        if (loginPreferences.isLoggedIn) {
            if (zoneNumber != null && zoneNumber == 0) return //zone zero is not fetched here

            viewModelScope.launch {
                val zoneResponse =
                    fetchZonesData(HandleFetchAEMZone.ScreenName.HOME, zoneNumber, priorityZone)
                zoneResponse?.let {
                    it.data?.let { aemZone ->
                        when (aemZone.zoneNumber) {
                            -1 -> {
                                // The cached zone -1 in zoneDataMap is preferred; only when it is
                                // missing is a new AEMZone built from the response, numbered with
                                // the requested zone or -1.
                                priorityZoneLiveData.postValue(
                                    DataWrapper(zoneDataMap[-1]
                                        ?: AEMZone(
                                            zoneNumber ?: -1,
                                            it.data?.aemZoneUiModels
                                        ),
                                        DataWrapper.STATUS.SUCCESS)
                                )
                            }
                            1 -> {
                                // A successful zone 1 marks the home API progress as done with an
                                // empty success.
                                if (it.isSuccess) _apiProgressLiveData.postValue(
                                    Resource.success(
                                        null
                                    )
                                )
                            }
                        }

                        it.data?.zoneNumber?.let { zoneNumber ->
                            if (it.isSuccess) ZoneLogger.log(
                                "Success",
                                ZoneLogger.getTag(
                                    zoneNumber,
                                    "CoroutineScope",
                                    "fetchZonesData",
                                    HandleFetchAEMZone.ScreenName.HOME.screenName
                                )
                            )
                            else ZoneLogger.log(
                                "Success ${it.message}",
                                ZoneLogger.getTag(
                                    zoneNumber,
                                    "CoroutineScope",
                                    "fetchZonesData",
                                    HandleFetchAEMZone.ScreenName.HOME.screenName
                                )
                            )
                        }
                        // Zones -1 and 0 are handled by their own paths, so only other successful
                        // zones are spliced into homeDataList and then checked for sponsored GAM
                        // slots.
                        if (aemZone.zoneNumber != -1 && aemZone.zoneNumber != 0 && it.isSuccess) {
                            addZoneUiOnList(aemZone, true)
                            checkAndUpdateSponsoredGAMAds(aemZone)
                        }
                    }
                }
            }
        }
    }

    fun getPriorityBannerVisibility(): Boolean {
        return !aemSupportPreferences.priorityBannerClosed
    }

    // Guests get nothing. Zones are fetched in parallel and handled in list order on the main
    // thread. Null entries are skipped and do not count as failures; a failed call, or one with an
    // empty model list, sets anyZoneCallFailed.
    fun fetchInitialZones() {
        if (loginPreferences.isLoggedIn) {
            var anyZoneCallFailed = false
            viewModelScope.launch {
                val zoneListResponse =
                    fetchZonesParallel(HandleFetchAEMZone.ScreenName.HOME)
                // Index 0 success first removes all AEM zone rows already in the list, so a
                // refetch does not duplicate them. When the first zone fails, the old rows stay.
                for ((index, zone) in zoneListResponse.withIndex()) {
                    if (zone != null) {
                        // A null model list does not count as a failure; only an empty one does.
                        anyZoneCallFailed = anyZoneCallFailed || (!zone.isSuccess || zone.data.aemZoneUiModels?.isEmpty() == true)
                        if (zone.isSuccess) {
                            if (index == 0) {
                                //remove the existing zone items from the list before adding the new ones
                                homeDataList.filterIsInstance<AEMZoneUiModel>().forEach {
                                    homeDataList.remove(it)
                                }
                            }
                            // Index 1 success reports progress and handles the quick start row: a
                            // carousel that is already loaded is placed again, otherwise one fetch
                            // is started when the feature flag is on and the user is logged in.
                            if (index == 1) {
                                _apiProgressLiveData.postValue(
                                    Resource.success(
                                        null
                                    )
                                )
                                quickStartLastPurchaseList.value?.let {
                                    updateQuickStartLastPurchaseList(
                                        it
                                    )
                                } ?: run {
                                    if (!isOmniQuickStartCallInProgress) {
                                        if (UtilFeatureFlagRetriever.isOmniCartQuickStart && loginPreferences.isLoggedIn) {
                                            isOmniQuickStartCallInProgress = true
                                            fetchQuickStartLastPurchaseData()
                                        } else {
                                            _isOmniQuickStartCartShowing.postValue(false)
                                        }
                                    }
                                }
                            }
                            addZoneUiOnList(zone.data, true)
                            checkAndUpdateSponsoredGAMAds(
                                zone.data
                            )
                            // The zone 0 flex card GAM slot is only requested when the hero cards
                            // flag and the hero cards test experience are both on.
                            if (zone.data.zoneNumber == 0 && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
                                zoneDataMap[0]?.let { aemZone ->
                                    checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone)
                                }
                            }
                            // Featured items are fetched only when the last zone in the response
                            // succeeded, once all earlier zones have been placed.
                            if (index == zoneListResponse.lastIndex) fetchFeaturedItems()
                        }
                    }
                }
                // With decoupled ads on, any failed or empty zone stores 0 as the last update
                // time; otherwise the current time is stored.
                if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
                    if (anyZoneCallFailed) {
                        userPreferences.setLastHomeZoneUpdatedTime(0L)
                    } else {
                        userPreferences.setLastHomeZoneUpdatedTime(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    // Only one refresh runs until setFetchingGoogleAds(false). Preloaded ads and both pending
    // flags are cleared first, so new ad results are handled as fresh requests and no stale ad is
    // matched.
    fun refreshGoogleAds() {
        if (isFetchingGoogleAds) return
        isFetchingGoogleAds = true
        preloadedGamAds.clear()
        setGamAdLoadingState(false, false)
        // A cached zone is refreshed only when at least one of its models has isGAMBanner set.
        val gamZonesToRefresh = zoneDataMap.filterValues { aemZone ->
            !aemZone.aemZoneUiModels.isNullOrEmpty() && aemZone.aemZoneUiModels.any { zoneUiModel -> zoneUiModel.isGAMBanner }
        }
        gamZonesToRefresh.forEach { (_, aemZone) ->
            checkAndUpdateSponsoredGAMAds(aemZone)
        }

        // FlexCard (zone 0) GAM refresh
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
            zoneDataMap[0]?.let { aemZone ->
                checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone)
            }
        }
    }

    // Only the zone 0 "zone0c2" slot uses the preload handshake; every other sponsored slot is
    // requested fresh. If a preloaded ad with the same design type and placement exists, it is
    // used and removed. If none exists while the hero request is still pending, the flag is
    // cleared and no request is sent, because the prefetch callback will place that ad when it
    // arrives.
    fun checkAndUpdateSponsoredGAMAds(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.filter { it.bannerType == "sponsored-GAM" || it.isGAMBanner }
            ?.forEach { aemZoneUiModel ->
                if (aemZoneUiModel.zoneNumber == 0 && aemZoneUiModel.placement == "zone0c2") {
                    // A preloaded entry with no googleAdObject means the prefetch came back empty;
                    // it is still matched so handleGAMForZone0 can remove the slot.
                    val matchingGamAd = preloadedGamAds.find {
                        it?.designType == aemZoneUiModel.designType && it?.placement == aemZoneUiModel.placement
                    }
                    if (matchingGamAd != null) {
                        if (matchingGamAd.googleAdObject != null) {
                            updateZoneDataMapMainList(aemZoneUiModel, matchingGamAd)
                        }
                        handleGAMForZone0(
                            aemZoneUiModel.placement,
                            matchingGamAd.takeIf { it.googleAdObject != null })
                        preloadedGamAds.remove(matchingGamAd)
                    } else if (isGamHeroBannerAdPending) {
                        // Clearing the flag tells the prefetch callback that the zone is now in
                        // place, so the ad it receives later is placed directly instead of being
                        // stored.
                        isGamHeroBannerAdPending = false
                    } else {
                        getZoneGAMAdCalls(aemZoneUiModel)
                    }
                } else {
                    getZoneGAMAdCalls(aemZoneUiModel)
                }
            }
    }

    // The timer name holds the placement, or an empty string when there is none. Index 0 results
    // go to the hero carousel. Other results replace the container row whose placement matches, or
    // remove that row when GAM returned nothing; no matching row, or a null index, changes
    // nothing.
    fun getZoneGAMAdCalls(aemZoneUiModel: AEMZoneUiModel) {
        val timeStart = String.format("GAM Home Response Timer Platform Android Placement %s", aemZoneUiModel.placement ?: "")
        startTimer(timeStart, TimerType.APPDYNAMICS_NAME_ONLY)
        loadAdFromGAM(
            aemZoneUiModel = aemZoneUiModel,
            HandleFetchAEMZone.ScreenName.HOME.screenName
        ) { parentPlacement, indexToInsertContainer, gamAEMZoneItem ->

            indexToInsertContainer?.let {
                when (it) {
                    0 -> handleGAMForZone0(parentPlacement, gamAEMZoneItem)
                    else -> {
                        val containerIndex = homeDataList.indexOfFirst { baseUiMdl ->
                            baseUiMdl is AEMZoneUiModel && baseUiMdl.placement == parentPlacement
                        }
                        if (containerIndex != -1) {
                            gamAEMZoneItem?.let { zoneItem ->
                                homeDataList[containerIndex] = zoneItem
                                _homeLiveData.value =
                                    RecyclerDataWrapper(homeDataList, containerIndex)
                            } ?: run {
                                // With no ad the placeholder row itself is removed, and the
                                // removed position is published.
                                homeDataList.removeAt(containerIndex)
                                _homeLiveData.value = RecyclerDataWrapper(
                                    homeDataList,
                                    containerIndex,
                                    11
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Works on the items inside container rows rather than on top-level rows. Only zone 0
    // "zone0right1" uses the preload handshake, matched by placement alone; every other sponsored
    // container item is requested fresh.
    fun checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.flatMap { it.containerItems ?: emptyList() }
            ?.filter {
                it.bannerType == "sponsored-GAM" ||
                        it.isGAMBanner
            }?.forEach { aemZoneUiModel ->
                if (aemZoneUiModel.zoneNumber != null && aemZoneUiModel.zoneNumber == 0 && aemZoneUiModel.placement == "zone0right1") {
                    // As with the hero slot, an empty preloaded entry is still used so the handler
                    // can apply the failure path.
                    val preloadedGamAd =
                        preloadedGamAds.find { it?.placement == aemZoneUiModel.placement }

                    if (preloadedGamAd != null) {
                        if (preloadedGamAd.googleAdObject != null) {
                            updateZoneDataMapSubList(
                                aemZoneUiModel, preloadedGamAd
                            )
                        }
                        handleGAMForAemContainer(
                            aemZoneUiModel.placement.orEmpty(),
                            preloadedGamAd.takeIf { it.googleAdObject != null },
                            aemZoneUiModel
                        )
                        preloadedGamAds.remove(preloadedGamAd)
                    } else {
                        // For flow when google Ad is not already fetched and zone not in Preloaded map list
                        if (!isGamFlexCardAdPending) {
                            // When the flex card request is still pending, no second request is
                            // made; clearing the flag lets the prefetch callback place the ad
                            // directly when it arrives.
                            getZoneFlexGAMAdCall(aemZoneUiModel)
                        } else {
                            isGamFlexCardAdPending = false
                        }

                    }
                } else {
                    // Flex Container call to be made.
                    getZoneFlexGAMAdCall(aemZoneUiModel)
                }
            }

    }

    // Only results for index 0 are handled; any other index or a null index is ignored.
    fun getZoneFlexGAMAdCall(aemZonePlaceholder: AEMZoneUiModel) {
        val timeStart = String.format("GAM Home Response Timer Platform Android Placement %s", aemZonePlaceholder.placement ?: "")
        startTimer(timeStart, TimerType.APPDYNAMICS_NAME_ONLY)

        loadAdFromGAM(
            aemZoneUiModel = aemZonePlaceholder,
            HandleFetchAEMZone.ScreenName.HOME.screenName
        ) { parentPlacement, indexToInsertContainer, gamAEMZoneItem ->

            indexToInsertContainer?.let {
                when (it) {
                    0 -> handleGAMForAemContainer(
                        parentPlacement,
                        gamAEMZoneItem,
                        aemZonePlaceholder
                    )
                }
            }
        }
    }

    // Finds the first container row with an item whose placement equals placement. With an ad, the
    // item whose placement matches the placeholder's is swapped for a copy of the ad with fresh
    // analytics, and the row is replaced by a copy. With no ad, the slot falls back or the row is
    // removed. No matching row changes nothing.
    fun handleGAMForAemContainer(
        placement: String,
        aemZoneUiModelGAM: AEMZoneUiModel?,
        placeholderItem: AEMZoneUiModel?
    ) {
        val containerItemToCheck =
            homeDataList.filterIsInstance<AEMZoneUiModel>()
                .filter { it.containerItems.isNullOrEmpty().not() }
                .firstOrNull { aemItem ->
                    aemItem.containerItems?.firstOrNull { it.placement == placement } != null
                }
        containerItemToCheck?.let { containerItem ->
            val containerIndex = homeDataList.indexOf(containerItem)
            aemZoneUiModelGAM?.let { zoneItem ->
                runCatching {
                    // runCatching drops any exception from the rebuild, and the list is then left
                    // as it was.
                    containerItem.containerItems?.let { items ->
                        val updatedContainerItems = items.map {
                            if (it.placement == placeholderItem?.placement) {
                                val zoneRow = zoneItem.zoneNumber ?: -1
                                // Analytics row is the ad's zone number, or -1. Column is the ad's
                                // spot, else the replaced item's spot, else -1; for example a zone
                                // 0 ad with no spot replacing an item at spot 1 gets row 0, column
                                // 1.
                                val zoneColumn =
                                    zoneItem.spot ?: it.spot ?: -1
                                zoneItem.copy(
                                    aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                                        zoneRow,
                                        zoneColumn,
                                        zoneItem.title,
                                        zoneItem.getGAMAnalyticsActionForDesignType(),
                                        zoneItem.getGAMAnalyticsPrefixForDesignType(),
                                        zoneItem.analyticsTag
                                    )
                                )
                            } else
                                it
                        }
                        homeDataList[containerIndex] =
                            containerItem.copy(containerItems = updatedContainerItems)
                        _homeLiveData.value = RecyclerDataWrapper(homeDataList, containerIndex)
                    }
                }.getOrNull()
            } ?: run {
                // With the hero card improvements flag the sponsored item can be kept as a curated
                // card; without it the whole container row is removed.
                if (UtilFeatureFlagRetriever.isGAMHeroCardImprovementsEnabled()) {
                    handleFlexGAMFailure(containerItem, containerIndex)
                } else {
                    removeContainerItem(containerIndex)
                }
            }
        }
    }

    // Only the second container item, index 1, is considered. When it is sponsored or
    // sponsored-GAM and has a title, it becomes a curated item at spot 0 with an empty ad unit id.
    // Otherwise the whole container row is removed. A container with no items changes nothing.
    fun handleFlexGAMFailure(
        container: AEMZoneUiModel,
        containerIndex: Int
    ) {
        container.containerItems?.let { containerItems ->
            val lastItem = containerItems.getOrNull(1)

            if (lastItem != null && (lastItem.bannerType == "sponsored" || lastItem.bannerType == "sponsored-GAM") && lastItem.title.isNotNullOrEmpty()) {
                // Show the sponsored item with the curated layout instead
                val updatedItems = containerItems.toMutableList()
                updatedItems[1] = lastItem.copy(spot = 0, bannerType = "curated", adUnitId = "")

                val updatedContainer = container.copy(containerItems = updatedItems)

                homeDataList[containerIndex] = updatedContainer

                _homeLiveData.value = RecyclerDataWrapper(homeDataList, containerIndex)
            } else {
                removeContainerItem(containerIndex)
            }
        }
    }

    // The index must be a valid position in homeDataList.
    fun removeContainerItem(containerIndex: Int) {
        homeDataList.removeAt(containerIndex)
        _homeLiveData.value = RecyclerDataWrapper(
            homeDataList,
            containerIndex,
            11
        )
    }

    // Hero zone GAM-related code
    private fun handleGAMForZone0(placement: String, aemZoneUiModelGAM: AEMZoneUiModel?) {
        // Does nothing without a hero carousel, with an empty one, or when no carousel slot has
        // this placement. The carousel's own dataList is changed in place, and the position
        // published at the end is the slot index inside the carousel.
        val heroIndex = homeDataList.indexOfFirst { it is HeroCarouselUiModel }
        if (heroIndex != -1) {
            val heroCarouselUiModel: HeroCarouselUiModel? = homeDataList.firstOrNull { it is HeroCarouselUiModel } as? HeroCarouselUiModel

            if (heroCarouselUiModel?.dataList?.isNotEmpty() == true) {
                heroCarouselUiModel.dataList?.indexOfFirst { it.placement == placement }
                    ?.takeIf { it != -1 }?.let { index ->
                        var anyUpdate = false
                        aemZoneUiModelGAM?.let {
                            anyUpdate = true
                            val existing = heroCarouselUiModel.dataList?.get(index)

                            // The replacement keeps the existing slot's spot as the analytics
                            // column, or -1 when it has none.
                            heroCarouselUiModel.dataList?.set(index, aemZoneUiModelGAM.copy(
                                aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                                    aemZoneUiModelGAM.zoneNumber ?: -1,
                                    existing?.spot ?: -1,
                                    aemZoneUiModelGAM.title,
                                    aemZoneUiModelGAM.getGAMAnalyticsActionForDesignType(),
                                    aemZoneUiModelGAM.getGAMAnalyticsPrefixForDesignType(),
                                    aemZoneUiModelGAM.analyticsTag
                            )))
                        }

                        // Without GAM content the slot is removed, or the whole carousel when it was its only item
                        if (!anyUpdate) {
                            // A carousel whose only slot is this one is dropped from the list
                            // rather than left empty.
                            if (heroCarouselUiModel?.dataList.orEmpty().count() == 1) {
                                homeDataList.removeAt(heroIndex)
                                _homeLiveData.value = RecyclerDataWrapper(homeDataList, heroIndex, 11)
                                return
                            } else {
                                heroCarouselUiModel?.dataList?.removeAt(index)
                            }
                        }

                        _homeLiveData.value = RecyclerDataWrapper(homeDataList, index, 13)
                    }
            }
        }
    }

    // Removes every AEM zone row and the hero carousel, then publishes the list once.
    fun removeZoneDataFromList() {
        homeDataList.removeAll { it is AEMZoneUiModel }
        homeDataList.removeAll { it is HeroCarouselUiModel }
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    fun validateZipCode(zipcode: String) {
        storeRepository.validateZipCodeV2(zipcode)
    }

    // Removes every row of that zone number, including more than one model from the same zone.
    private fun removeSpecificZone(zoneNumber: Int) {
        homeDataList.removeAll { it is AEMZoneUiModel && it.zoneNumber == zoneNumber }
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    fun singleZoneCleanUp(zoneNumber: Int) {
        // remove the single zone from the home data list
        removeSpecificZone(zoneNumber)
        // drop the zone from the list of already requested zones
        if (calledZoneList.contains(zoneNumber)) {
            calledZoneList.remove(zoneNumber)
        }
        // Together with the two removals above, the zone is gone from the list, from the
        // requested-zones list and from the cached zone data.
        zoneDataMap.remove(zoneNumber)
    }

    fun fetchPopularItemsData() {
        viewModelScope.launch {
            // Asks the repository for at most 10 popular products, written to
            // popularItemsListLiveData.
            productListRepository.fetchMostPopularProductsWithStale(
                popularItemsListLiveData,
                10
            )
        }
    }

    // A fetch already running is left alone when no storeId is given or the storeId equals
    // selectedStoreId; a different storeId cancels it and starts over. Guests get popular items
    // requested up front.
    fun fetchDataForHomeScreen(
        showShimmer: Boolean? = true,
        storeId: String? = null
    ) {
        if (!loginPreferences.isLoggedIn) {
            fetchPopularItemsData()
        }
        // For example, with a fetch running and selectedStoreId equal to the passed storeId, the
        // call returns; with another storeId, it falls through and restarts.
        val retryHomeFetch = (storeId == null || selectedStoreId == storeId)
        if (isFetchingHomeData && retryHomeFetch) return
        _showShimmerView.value = showShimmer
        isFetchingHomeData = true
        shouldShowError = true

        try {
            // Cancelling the previous job before launching ensures only one home data collection
            // writes into homeDataList at a time.
            homeFetchJob?.cancel()
            homeFetchJob = viewModelScope.launch {
                val selectedStore = homeUseCase.fetchSelectedStoreInfo()

                // No store gives an empty selectedStoreId.
                selectedStoreId = selectedStore?.locactionId.orEmpty()
                if (!homeUseCase.isInStoreMode && !isInIsm() && !loginPreferences.isLoggedIn) {
                    fetchPopularItemsData()
                }
                // When the ISM wrapper is on and the app is neither in ISM nor in store mode, the
                // current store and delivery type are saved, so revertToUmaHomePreferredStore can
                // restore them later.
                if (UtilFeatureFlagRetriever.ismWrapper() && !isInIsm() && !homeUseCase.isInStoreMode) {
                    storeRepository.saveOldSelectedStoreInfo(selectedStore)
                    storeRepository.saveOldDeliveryTypePreference(homeUseCase.selectedDeliveryType)
                }

                // These four loads start even without a selected store; order history is skipped
                // in ISM.
                fetchMyKitchenData()
                if (!isInIsm()) {
                    fetchOrderHistoryData()
                }
                fetchRewardSummaryData()
                fetchClippedDealsData()

                // Without a store there is no home data, deli check or companion offer request.
                if (selectedStore == null) return@launch

                if (!isInIsm()) shouldShowDeliNotification(selectedStoreId)

                // zoneDataMap is passed in so the use case can reuse already cached zones.
                val homeData = homeUseCase.getHomeData(selectedStore.locactionId, zoneDataMap)
                // flowOn moves only the upstream to Dispatchers.IO; collection stays in
                // viewModelScope on the main thread, where the collector may change homeDataList.
                // catch sees only upstream errors. Companion offers are requested after collection
                // ends, and only when the use case implements IBaseDealUseCase.
                homeData
                    .flowOn(Dispatchers.IO)
                    .catch { e -> handleFetchDataForHomeScreenError(e) }
                    .collect(HomeViewModelFetchDataForHomeScreenCollector<Any>(this@HomeViewModel, selectedStore, this))

                (homeUseCase as? IBaseDealUseCase)?.fetchCompanionOfferRemote(selectedStore.locactionId)
            }
        }
        catch (error: CancellationException) {
            stopTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            isFetchingHomeData = false
            reportError(error)
        }
    }

    // Finds the flash entry of the halo nav, takes it out and puts it back only for a logged-in
    // user outside ISM whose fulfillment is not In-Store. Otherwise the flash entry is dropped
    // from the rebuilt model.
    fun updateFlashIconOnHaloNav(updateList: Boolean = false) {
        val haloNavUiModel = homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()

        haloNavUiModel?.run {
            val listOfFeaturesMutable = this.listOfFeatures.toMutableList()
            val index = homeDataList.indexOf(haloNavUiModel)
            val flash = listOfFeaturesMutable.firstOrNull { it.isFlashProgramType() }

            flash?.let {
                listOfFeaturesMutable.remove(flash)
                if (Utils.getFulfillment() != "In-Store" && loginPreferences.isLoggedIn && !userPreferences.ismState) {
                    val checkFlashSlot = (Utils.getFulfillment() == "Delivery" && homeUseCase.isFlashSlotAvailable) || (Utils.getFulfillment() == "Pickup" && homeUseCase.isFlashDUGSlotAvailable)
                    // Position 6 is used only when more than 7 other entries remain and a flash
                    // slot exists for the current fulfillment; otherwise the entry goes at the
                    // end. For example, 9 entries with flash leave 8 others: delivery with a flash
                    // slot puts it at index 6, and without a slot at index 8.
                    val flashPosition = if (listOfFeaturesMutable.size > 7 && checkFlashSlot) 6 else listOfFeaturesMutable.size
                    listOfFeaturesMutable.add(flashPosition, flash)
                }
            }

            val haloNavUiModelForReplace = HaloNavUiModel(listOfFeaturesMutable)

            // The row is only replaced when the rebuilt model is not equal to the old one, and the
            // list is only published when updateList is true.
            if (haloNavUiModel != haloNavUiModelForReplace && index < homeDataList.size) {
                homeDataList[index] = haloNavUiModelForReplace
                if (updateList) {
                    _homeLiveData.value = RecyclerDataWrapper(
                        dataList = homeDataList
                    )
                }
            }
        }
    }

    fun fetchQuickStartLastPurchaseData() {
        // Runs on Dispatchers.IO, so results are posted rather than set. The fetch asks for 14
        // items.
        viewModelScope.launch(Dispatchers.IO) {
            val orderUseCase: OrderUseCase =
                    OrderUseCaseImpl(OrderRepository())
            // The store comes from a fresh UserPreferences, not the injected one. Items already in
            // the cart are left out; a failed fetch leaves the last posted carousel in place.
            val response = orderUseCase.fetchPersonalizationCarousel(
                orderId = null,
                placement = PersonalizationPlacement.UMA_QUICK_ADD_OMNI_CART.value,
                excludeOrderItems = false,
                excludeCartItems = true,
                storeId = UserPreferences(
                    Settings.GetSingltone().appContext
                ).storeId,
                uiPageSize = 14,
                banner = Settings.GetSingltone().getAppBanner().hostName
            )

            // The target notification for the quick start campaign is sent after every fetch,
            // whether or not a response came back.
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId))
            response?.let { quickStartLastPurchaseList.postValue(it) }
        }
    }

    // The quick start row goes right after the zone 0 flex module 2 equal horizontal row; without
    // that row it goes at the flex module index, after the hero carousel or its fallback anchor.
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

    // Lands right after the zone 1 rows: for example zone 1 starting at index 5 with 3 cached
    // models gives 8. The caller clamps it to the list size.
    fun getQuickStartIndexForExpC(): Int {
        val zoneNumber1Index = getZone1Index()
        val zone1UiModels = (zoneDataMap[1] as AEMZone?)?.aemZoneUiModels?.size ?: 0
        return zoneNumber1Index + zone1UiModels
    }

    // Each call makes a new DugRepository, and the entry tracker is told the lookup started before
    // it is sent. Coordinates are sent as their toString text. The four methods below differ only
    // in the LiveData that receives the result.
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

    // A landing page model that only carries the given query as its link; it has no products.
    fun getAemUiModelForHolidayAwareNess(query: String): AEMZoneUiModel {
        val aemCtaLink = AEMCTALinkModel(query = query)
        return AEMZoneUiModel(
            layout = "aemlandingpage",
            productList = emptyList(),
            ctaLink = aemCtaLink
        )
    }

    // The same landing page shape, with a fixed query and title for the rewards program details.
    fun getAemUiModelForRewardsEducationSheet(): AEMZoneUiModel {
        val aemCtaLink = AEMCTALinkModel(query = "foru/rewards/grocery-rewards")
        return AEMZoneUiModel(
            title = "Rewards Program Details",
            layout = "aemlandingpage",
            productList = emptyList(),
            ctaLink = aemCtaLink
        )
    }

    // Clears the saved ISM address by saving an empty string.
    fun clearInStoreSavedAddress(){
        storeRepository.saveSelectedAddressIsm("")
    }

    // True only when the saved ISM address is neither null nor empty.
    fun isInStoreAddressSaved(): Boolean{
        return !storeRepository.deliveryTypePreferences.savedIsmAddress.isNullOrEmpty()
    }

    //ISM Geo promotion notification
    fun sendRequestIsmGeoPromotionNotification(){
        // The same random UUID is used for three fields of the event metadata, stamped with the
        // current time.
        val uuid = UUID.randomUUID()
        val feature = EventMetadata(userPreferences.safeCustUuID,"PushNotification",
            uuid.toString(),"GeoFencePushNotification",System.currentTimeMillis(),"1.0",uuid.toString(),uuid.toString(),
            Source("UMA"))
        // The request carries only the banner name and the current store id.
        val order = Order(banner=Utils.getBannerName(), storeId = getCurrentStoreId())
        val payload = Data(order)
        val ismGeoEspotRequest =
            IsmGeoPromotionNotificationRequest(
                eventMetadata = feature, data = payload
            )
        ismGeoPromotionalNotificationRepository.sendRequestIsmGeoPromotionNotification(
            ismGeoPromotionNotificationRequest = ismGeoEspotRequest,
            data = ismGeoPromotionalNotificationLiveData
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
                shouldSendNotification = true,
                abTestingCallBack = object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        // Any other answer or response type sets the flag to false, overwriting an
                        // earlier true.
                        homeHeroFlexCardsABTestExperience =
                            (responseV2 is ABTestingResponseV2.PrefetchHomeHeroCards) && (Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_b)
                                .equals(responseV2.abTestValue, ignoreCase = true))
                    }
                }
            )
        }

    }

    // Nothing is stored here; the use case handles the fetched halo nav data.
    fun fetchHaloNavAemData(zipcode:String){
        viewModelScope.launch {
            homeUseCase.fetchHaloNavAemZoneData(zipcode)
        }
    }

    /**
     * Returns true once the minimum sync duration has passed since the last halo nav API call.
     */
    fun shouldSyncHaloNavListWithApi(): Boolean {
        // A fresh TimeStampPreferences is built on each call instead of using the
        // timeStampPreferences field. The stored time must not be null, because it is read with
        // !!.
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
        val currentTime = Date().time
        val lastSyncTime = timeStampPreferences.haloNavLastApiCallTimeStamp
        val timeElapsedSinceLastFetch = currentTime - lastSyncTime!!

        // The minimum is 10800000 ms, three hours: a call made two hours after the last one
        // returns false, one made four hours after returns true.
        return if (timeElapsedSinceLastFetch < PREF_HALO_NAV_LIST_MINIMUM_SYNC_DURATION){
            LogAdapter.verbose("HomeViewModel", "still less than the minimum sync duration")
             return false
        } else {
             return true
         }

    }

    // Checks run in order. Coming back from the alt pickup form consumes that flag once and stops.
    // An alt pickup deeplink or form stops, a flow already triggered stops, and an empty list
    // stops. The flow then waits until the progress row is gone, that is, until home content has
    // replaced it.
    internal fun checkForAutomaticDugArrivalFlow() {
        if (isComingBackFromAltPickUp) {
            isComingBackFromAltPickUp = false
            return
        }
        if (isFromAltPickupCheckInEmailDeeplink() || getAltPickupFormDestinationFromDeepLink().value == true) return
        if (dugArrivalTriggered) return
        if (homeDataList.isEmpty()) return

        homeDataList.find {
            it is VerticalPaginationProgress
        } ?: run {
            // Both the requested order id and the model filled by the order history callback are
            // needed before the flags are evaluated.
            if (dugArrivalOrderId != null && orderHistoryInProgressOrderModel != null) {
                updateDUGFlags(orderHistoryInProgressOrderModel!!)
            }
        }
    }

    // Only for deep link entries: the in-progress order is posted so the screen can open its
    // details.
    private fun showErrorStateForDeepLinkDugArrivalFlow() {
        if (isComingFromDeepLinking) {
            _navigateToOrderDetailsObserver.postValue(orderHistoryInProgressOrderModel)
        }
    }

    private fun setDataForDugArrivalFlow(
        showErrorStateInFlow: Boolean = true,
        showErrorDirectly: Boolean = false,
    ) {
        // Alt pickup deeplinks and the alt pickup form take priority, so nothing is set or posted
        // while any of them is active.
        if (isFromAltPickupCheckInEmailDeeplink() || getAltPickupFormDestinationFromDeepLink().value == true || isAltPickupFormFragment().value == true) return
        showErrorStateInDugArrivalFlow = showErrorStateInFlow
        showErrorDirectlyInDugArrivalFlow = showErrorDirectly
        dugArrivalTriggered = true
        navigateToDugArrivalFlow.postValue(true)
    }

    // Only DUG orders, compared case-insensitively, are handled. A picked up order starts the
    // arrival flow once, the first time the geo prefs do not yet record the pickup; a null geoRepo
    // leaves it unstarted. Other events start the flow when their event type belongs to the
    // arrival flow.
    private fun updateDUGFlags(dataModel: BaseUiModel) {
        if (dataModel is OrderHistoryInProgressOrdersModel && dataModel.serviceType?.equals(
                "DUG",
                ignoreCase = true
            ) == true
        ) {
            if (dataModel.event == OrderHistoryObject.Event.PICKED_UP) {
                if (geoRepo?.geoPrefs?.isOrderPickedUp == false) {
                    geoRepo?.geoPrefs?.isOrderPickedUp = true
                    setDataForDugArrivalFlow(
                        isComingFromDeepLinking,
                        true
                    )
                }
                // Runs for every picked up order, so a deep link entry reaches the order details
                // even when the flow already started earlier.
                showErrorStateForDeepLinkDugArrivalFlow()
            } else {
                if (dataModel.event?.isDugArrivalFlowEvent == true) {
                    setDataForDugArrivalFlow(
                        isComingFromDeepLinking,
                        true
                    )
                }
            }
        }
    }

    /**
     * Refresh the recycler view
     */
    private fun updateRecyclerView() {
        // In store mode the buy-it-again carousel takes the in-store position. Elsewhere the
        // popular items carousel is added once: appended to an empty list, else placed after the
        // buy-again anchor. An empty popularItemsViewList counts as already contained, so nothing
        // is added.
        if (homeUseCase.isInStoreMode){
            addBIACarouselInStoreMode()
        }
        else{
            if (!homeDataList.containsAll(popularItemsViewList)) {
                if (homeDataList.isEmpty()) {
                    homeDataList.addAll(popularItemsViewList)
                } else {
                    homeDataList.addAll(getBuyAgainIndex(), popularItemsViewList)
                }
            }
        }
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    // Walks a fixed chain of anchors: quick banner, feature navigation, the zone 0 flex module,
    // hero carousel, order carousel, shopping mode, halo nav. It returns the first one found plus
    // one, or 0 when none exists. For example, with only a shopping mode row at 0 and an order
    // carousel at 2, it returns 3.
    @VisibleForTesting
    internal fun getBuyAgainIndex(): Int {
        val buyAgainModule = homeDataList.filterIsInstance<QuickBannerUiModel>().firstOrNull()
        val index = if (buyAgainModule !== null) {
            homeDataList.indexOf(buyAgainModule)
        } else {
            homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()?.let {
                homeDataList.indexOf(it)
            } ?: run {
                homeDataList.filterIsInstance<AEMZoneUiModel>().find { aemZoneUiModel ->
                    aemZoneUiModel.isFlexModuleTwoEqualHorizontal() && aemZoneUiModel.zoneNumber == 0
                }?.let {
                    homeDataList.indexOf(it)
                } ?: run {
                    homeDataList.filterIsInstance<HeroCarouselUiModel>().firstOrNull()?.let {
                        homeDataList.indexOf(it)
                    } ?: run {
                        homeDataList.filterIsInstance<OrderHistoryCarouselUiModel>().firstOrNull()
                            ?.let {
                                homeDataList.indexOf(it)
                            } ?: run {
                            homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()
                                ?.let { homeDataList.indexOf(it) } ?: run {
                                homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let {
                                    homeDataList.indexOf(it)
                                } ?: return 0
                            }
                        }
                    }
                }
            }
        }
        // The early return 0 skips this step, so an empty anchor chain puts the row at the very
        // top.
        return index + 1
    }

    // Does nothing during alt pickup deeplinks or forms. An enabled flow is debounced to one
    // accepted tap per second, marks the OSS message as clicked, and opens with both error flags
    // set. A disabled flow navigates with ScreenNavigation(3001) and is not debounced.
    fun startDugArrivalFlow(isDugArrivalEnabled: Boolean) {
        if (!isFromAltPickupCheckInEmailDeeplink() && getAltPickupFormDestinationFromDeepLink().value != true && isAltPickupFormFragment().value != true) {
            if (isDugArrivalEnabled) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                geoRepo?.geoPrefs?.ossMessageClicked = true
                lastClickTime = SystemClock.elapsedRealtime()
                showErrorStateInDugArrivalFlow = true
                showErrorDirectlyInDugArrivalFlow = true
                navigateToDugArrivalFlow.postValue(true)
            } else {
                screenNavigationLiveData.value = ScreenNavigation(3001)
            }
        }
    }

    // A null banner is passed on as an empty string.
    fun ebtSnapWebUrl(banner: String?): String {
        return orderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl,
            false,
            banner ?: ""
        )
    }

    // Runs on IO and posts whatever resource the use case returns, success or error, as a one-time
    // event.
    fun topDealsItem() {
        viewModelScope.launch(Dispatchers.IO) {
            _p13NRecommendationsResponseLiveData.postValue(
                p13NRecommendationsUseCaseImpl.fetchDeclineCLVDealsRecommendations(
                    null,
                    PersonalizationPlacement.UMA_SPLASH.value,
                    21,
                    false,
                    true
                )
            )
        }
    }

    /**
     * Check whether the dug arrival flow is supported and enabled for the order
     */
    fun isDugArrivalFlowEnabled(order: OrderHistoryInProgressOrdersModel): Boolean {
        // serviceType must equal "DUG" exactly, while updateDUGFlags ignores case.
        return order.event?.isDUGArrivalSupported == true && order.serviceType == "DUG" && order.isDugArrivalEnabled == true
    }

    // Off when the substitution feature flag is off. An order needs approved substitutions, or
    // out-of-stock items whose CAS screen was explicitly not shown before. It must also be a DUG
    // order eligible for arrival, or a DELIVERY order while the all-delivery CAS flag is on.
    fun shouldShowCasScreenAutomaticallyPickupReadyEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        if (!UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()) return false
        val hasSubstitution = dataModel.isApprovedSubsEnabled == true ||(dataModel.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false)
        return (isDugArrivalFlowEnabled(dataModel) || (UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() && dataModel.serviceType == "DELIVERY")) && hasSubstitution
    }

    // Needs out-of-stock items or approved substitutions, and only an explicit false from
    // wasCasShownBefore lets the screen show; a null counts as already shown.
    fun shouldShowCasScreenAutomaticallyPackedEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        val hasSubstitution = dataModel.hasOutOfStock == true || dataModel.isApprovedSubsEnabled == true
        return hasSubstitution && casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false
    }

    fun isCurrentShoppingModeInStore(): Boolean {
        return selectedStoreUseCase.isCurrentShoppingModeInStore()
    }

    // check for dug arrivalV2 is enabled and that's it
    fun dugArrivalV2Enabled(dataModel: OrderHistoryInProgressOrdersModel): Boolean {

        // Differs from isDugArrivalFlowEnabled only in the event check: it uses
        // isDugArrivalFlowEvent instead of isDUGArrivalSupported.
        return dataModel.event?.isDugArrivalFlowEvent == true && dataModel.serviceType == "DUG" && dataModel.isDugArrivalEnabled == true
    }

    /**
     * Triggers clip effort for the respective item
     * @param dealUiModel Item model which is clipped
     * @param offerId Offer id of the selected clip deal
     */

    fun clipOffer(
        dealUiModel: DealUiModel? = null, offerId: String, isTopDeal: Boolean = false,
        ) = viewModelScope.launch {
        // Runs on the main thread in viewModelScope, so setting values directly is allowed. Top
        // deals report success or failure through _clipDealSuccess. Other deals post the error
        // dialog flag, and on success the passed model is marked clipped in place.
        checkEmailPresent.call()
            val result = clipOfferUseCase.clipOffer(offerId, dealUiModel)
            if (!isTopDeal) {
                if(result.status == Status.ERROR) {
                    LogAdapter.debug("CoroutineScope", "ErrorClipOffer", true)
                    _clipErrorDialogLiveData.value = true
                } else {
                    dealUiModel?.isClipped = true
                    _clipErrorDialogLiveData.value = false
                }
            }
            else {
                if(result.status == Status.ERROR) {
                    LogAdapter.debug("CoroutineScope", "ErrorClipOffer", true)
                    _clipDealSuccess.value = false
                } else {
                    _clipDealSuccess.value = true
                }
            }
        }

    // The two-argument store and mode check, or a changed order count since the last full refresh.
    fun shouldRefreshOrderCount(): Boolean {
        return (homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode)) ||
                (homeUseCase.getOrderCount() != previousOrderCount)
    }

    fun shouldRefreshHomeData(): Boolean {
        return homeUseCase.shouldRefreshHomeData(
            selectedStoreId,
            currentShoppingMode,
            currentZipCode
        )
    }

    // When the order count or store changed, the list is cut back to its shopping mode row plus a
    // progress row and everything is fetched again. Otherwise only small updates are made: the
    // contactless pay card is removed once ztp setup is done, or the slot text is refreshed when a
    // modified order date exists. The monopoly card is then added or removed in either case.
    fun refreshData() {
        var checkAppInstalled = false
        if (shouldRefreshOrderCount()) {
            previousOrderCount = homeUseCase.getOrderCount()
            // Only index 0 is kept, and only when it is a ShoppingModeUiData.
            val shoppingModeUi: ShoppingModeUiData? =
                homeDataList.run { if (isNotEmpty()) this[0] as? ShoppingModeUiData else null }
            homeDataList.clear()
            shoppingModeUi?.let { homeDataList.add(it) }
            homeDataList.add(VerticalPaginationProgress())
            _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
            //Since we are refreshing orders, we need to reload all the data of home screen
            fetchDataForHomeScreen()
        } else {
            // Without a modified order date and with ztp setup done, the last contactless pay card
            // is removed and its position published; while ztp setup is not done, the help row is
            // checked for an installed app instead.
            if (homeUseCase.getModifiedDisplayDate().isNullOrEmpty()) {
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
                        _homeLiveData.value = RecyclerDataWrapper(
                            dataList = homeDataList,
                            positionToUpdate = index
                        )
                    }
                } else {
                    checkAppInstalled = true
                }
            } else {
                if (loginPreferences.isLoggedIn) {
                    updateOrderDeliveryTimeSlot()
                }
                checkAppInstalled = true
            }
        }

        if (checkAppInstalled) {
            checkIfAppInstalled()
        }

        // After a full refresh the list was just cut back, so no monopoly card is found and one is
        // added when the event is running.
        val monopolyData = homeDataList.filterIsInstance<SpecialEventsUiData>().firstOrNull()
        when {
            //We need to remove monopoly card from list if it's event ended
            monopolyData != null && !homeUseCase.shouldShowMonopolyBanner() -> {
                homeDataList.remove(monopolyData)
                _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
            }
            //We need to add monopoly card in list if monopoly event started
            monopolyData == null && homeUseCase.shouldShowMonopolyBanner() ->
                addMonopolyBanner(checkAppInstalled)
        }
    }

    // Runs only when the use case reports a new store or mode. The previous mode comes from the
    // published list, or from shoppingModeUiDataLiveData when the list has no shopping mode row.
    // The local currentShoppingMode shadows the property of that name, which is not changed here.
    fun refreshShoppingMode() {
        if (homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode)) {
            // Keeps the DUG-selected fulfillment flag in step with the stored DUG preference
            // before the new mode is read.
            preBookRepository.deliveryTypePreferences().isFulfillmentTypeDugSelected =
                preBookRepository.deliveryTypePreferences().isDugPreference
            var previousShoppingModeData =
                homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()
                    ?.firstOrNull()
            if (previousShoppingModeData == null) {
                previousShoppingModeData = shoppingModeUiDataLiveData.value
            }
            val currentShoppingMode = homeUseCase.getShoppingMode()
            val currentShoppingModeData = if (currentShoppingMode is ShoppingModeUiData) {
                currentShoppingMode
            } else null
            // The arguments are the new mode and then the previous one; the callee's second
            // parameter therefore holds the previous mode.
            showSnackBarIfShoppingModeChanged(
                currentShoppingModeData?.shoppingMode,
                previousShoppingModeData?.shoppingMode
            )
            // A use case answer that is not a ShoppingModeUiData clears the live data to null.
            shoppingModeUiDataLiveData.value =
                if (currentShoppingMode is ShoppingModeUiData) currentShoppingMode else null
        }
    }

    // Skipped while the published list still holds a progress row. The new ShoppingModeUiData
    // keeps the previous mode, zip and address. It shows the modified date only while the modified
    // end date is still in the future; for example an end date one hour ahead shows the formatted
    // date, and one in the past gives an empty string.
    fun updateOrderDeliveryTimeSlot() {
        val progressModelList =
            homeLiveData.value?.dataList?.filterIsInstance<VerticalPaginationProgress>()
        if (progressModelList.isNullOrEmpty()) {
            var previousShoppingModeData =
                homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()
                    ?.firstOrNull()
            if (previousShoppingModeData == null){ previousShoppingModeData = shoppingModeUiDataLiveData.value}
            val modifiedEndDate : Date? = homeUseCase.modifiedEndDate
            // Constructor arguments are positional. The flash availability text is the DUG one
            // only for pickup, and the in-store flag is true only when the previous mode is
            // IN_STORE.
            val shoppingModeUiData = ShoppingModeUiData(
                previousShoppingModeData?.shoppingMode,
                previousShoppingModeData?.zipCode,
                !(previousShoppingModeData?.shoppingMode == ShoppingMode.IN_STORE.mode),
                true,
                if(modifiedEndDate?.after(Date()) == true) DateConversionUtils.getFormattedDateWithToday(
                    homeUseCase.getModifiedDisplayDate().orEmpty()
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
            _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
        }
    }

    // 0 when the stored delivery preference type is 6, otherwise 1; deliveryAddress returns the
    // home address only for 1.
    @get:Bindable
    val preferenceSelected: Int get() =
        if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6) 0 else 1

    val deliveryAddress: String get() {
        return if(preferenceSelected == 1) preBookRepository.deliveryTypePreferences().deliveryHomeAddress else ""
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true, cartCount: Int = 0) {
        // The order preferences are cleared first, so the cart count and the modify order state
        // are written after the clear.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().globalCartCount = cartCount
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun observeRewardDataForChange() {
        // A new read starts only when none ran yet or the last one has completed; a cancelled job
        // counts as completed once it finishes.
        if (getCachedSummaryDataJob == null || getCachedSummaryDataJob?.isCompleted == true) {
            getCachedSummaryDataJob = viewModelScope.launch(Dispatchers.IO) {
                val rewardsApiResponse: com.dornerel.core.component.data.DataWrapper<RewardsUiData> =
                    homeUseCase.getCachedSummaryData()
                // Only a successful read with non-null data is posted; failures leave the last
                // rewards data in place.
                if (rewardsApiResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                    val rewardsUiData = rewardsApiResponse.data
                    if (rewardsUiData != null) {
                        _rewardUiDataLiveData.postValue(rewardsUiData)
                    }
                }
            }
        }
    }

    // Nothing changes when the published list has no rewards row or when this exact model,
    // compared with equals, is not in homeDataList. Otherwise it is removed and added back at the
    // same index, and the list is published.
    fun refreshRewardData(rewardsUiData: RewardsUiData) {
        val progressModelList =
            homeLiveData.value?.dataList?.filterIsInstance<RewardsUiData?>()
        if (!progressModelList.isNullOrEmpty()) {
            rewardPosition = homeDataList.indexOf(rewardsUiData)
            if (rewardPosition > -1) {
                homeDataList.removeAt(rewardPosition)
                homeDataList.add(rewardPosition, rewardsUiData)
                _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
            }
        }
    }

    fun fetchSelectedStoreInfo(): SelectedStoreInfo? { return homeUseCase.fetchSelectedStoreInfo() }

    fun updateProductDataToList(data: List<BaseUiModel?>) {
        // The previous carousel is always removed from the list first, even when data is empty.
        homeDataList.removeAll(this.popularItemsViewList)
        popularItemsViewList.clear()
        // With empty data the old carousel is gone but the list is not published.
        if (data.isNotEmpty()) {
            // The first element decides the carousel type: ProductModel data becomes a
            // ProductItemCarouselUiModel; anything else is parsed as ProductObject and
            // out-of-stock products are dropped. For example, two ProductObjects with one out of
            // stock give a popular carousel with one product, and all out of stock give no
            // carousel.
            if (data.first() is ProductModel) popularItemsViewList.add(
                ProductItemCarouselUiModel(
                    data.filterIsInstance<ProductModel>()
                )
            ) else {
                val popularProductsList = ProductModel.parse(data.filterIsInstance<ProductObject>()).filter { !it.isItemOutOfStock }

                if (popularProductsList.isNotEmpty()) {
                    popularItemsViewList.add(
                        PopularProductsCarouselUiModel(
                            popularProductsList
                        )
                    )
                } else popularItemsViewList.clear()
            }
            updateRecyclerView()
        }
    }

    // A null model, an empty list or EXP_A posts false and changes nothing. Otherwise any old
    // quick start row is removed and the new one is placed for EXP_C or EXP_B. Any exception while
    // inserting publishes the list as it stands and posts false.
    fun updateQuickStartLastPurchaseList(quickStartLastPurchaseUiModel: QuickStartLastPurchaseUiModel?) {
        if (quickStartLastPurchaseUiModel != null) {
            if (quickStartLastPurchaseUiModel.list.isNotEmpty() &&
                omniQuickStartCartABTestFlag != Constants.OmniQuickStartCartExperience.EXP_A) {
                try {
                    homeDataList.removeAll(homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>())
                    if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                        // The EXP_C index is clamped to the list size; the EXP_B index is not, and
                        // an out-of-range index ends in the catch branch.
                        homeDataList.add(minOf(homeDataList.size,getQuickStartIndexForExpC()),
                            quickStartLastPurchaseUiModel)
                        _homeLiveData.value = RecyclerDataWrapper(dataList = homeDataList)
                    }else{
                        homeDataList.add(getQuickStartIndexForExpB(),quickStartLastPurchaseUiModel)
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

    fun getContactLessPayNavObject(): ContactLessPayNavObject = homeUseCase.contactLessPayNavObject

    // A null banner gives null; otherwise the lowercased banner, using Locale.ROOT, is checked
    // with BannerUtils.
    internal fun isCorrectBanner(banner: String? = null): Boolean? {
        return banner?.lowercase(Locale.ROOT)?.let { BannerUtils.isSameBanner(it) }
    }

    // The second parameter receives the mode from before the change. A stored preference type of
    // -1 posts an empty message. Otherwise a message is posted only when the earlier mode was set
    // and differs from the new one; unchanged modes post nothing.
    private fun showSnackBarIfShoppingModeChanged(
        updatedShoppingMode: String?,
        currentShoppingMode: String?
    ) {
        val spannableStringBuilder = SpannableStringBuilder("")
        if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == -1) {
            _shoppingModeChanged.value = spannableStringBuilder
        } else {
            val context = Settings.GetSingltone().appContext.applicationContext
            val cartPreferences = CartPreferences(context)
            val isCartHavingOOSItem = cartPreferences.isCartHasOOSItem
            // The message is picked by the new mode; DELIVERY and PICKUP have their own texts and
            // any other mode uses the in-store text, each with a view-cart variant when the cart
            // has out-of-stock items.
            if (currentShoppingMode?.isNotEmpty() == true && currentShoppingMode != updatedShoppingMode) {
                val message: String = when (updatedShoppingMode) {
                        com.gg.uma.constants.Constants.ShoppingMode.DELIVERY.mode -> {
                            if (isCartHavingOOSItem)
                                Settings.GetSingltone().appContext.getString(R.string.shop_delivery_view_cart)
                            else
                                Settings.GetSingltone().appContext.getString(R.string.shop_delivery)
                        }
                        com.gg.uma.constants.Constants.ShoppingMode.PICKUP.mode -> {
                            if (isCartHavingOOSItem)
                                Settings.GetSingltone().appContext.getString(R.string.shop_pickup_view_cart)
                            else
                                Settings.GetSingltone().appContext.getString(R.string.shop_pickup)
                        }
                        else -> {
                            if (isCartHavingOOSItem)
                                Settings.GetSingltone().appContext.getString(R.string.shop_instore_view_cart)
                            else
                                Settings.GetSingltone().appContext.getString(R.string.shop_instore)
                        }
                    }

                // With out-of-stock items the view cart text inside the message becomes clickable
                // and opens the cart through _showCartViewLiveData.
                if (isCartHavingOOSItem) {
                    val buttonText = Settings.GetSingltone().appContext.getString(R.string.view_cart)
                    spannableStringBuilder.append(
                        message.asClickableSpan(
                            clickableString = buttonText,
                            clickHandler = {
                                _showCartViewLiveData.value = true
                            }
                        )
                    )
                } else if (updatedShoppingMode != null) {
                    // The first case-sensitive occurrence of the mode string starts the bold part.
                    // Text before it stays plain and everything from it to the end is bold.
                    val startIndex: Int = message.indexOf(updatedShoppingMode)
                    val result = message.substringBefore(updatedShoppingMode)
                    spannableStringBuilder.append(result)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val start = spannableStringBuilder.length
                    val substring = message.substring(
                        if (startIndex > -1) {
                            startIndex
                        } else {
                            0
                        }
                    )
                    spannableStringBuilder.append(substring)
                    spannableStringBuilder.setSpan(
                        boldSpan,
                        start,
                        spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                _shoppingModeChanged.value = spannableStringBuilder
            }
        }
    }

    // Swaps the first contactless pay row for a SpecialEventsUiData in place and returns
    // shouldRefreshDUG. When there is no contactless pay row, the whole home screen is fetched
    // again and false is returned.
    private fun addMonopolyBanner(shouldRefreshDUG: Boolean): Boolean {
        val index = homeDataList.filterIsInstance<ContactlessPayUiData>().firstOrNull()?.let { homeDataList.indexOf(it) } ?: -1
        if (index != -1){
            homeDataList[index] = SpecialEventsUiData()
            _homeLiveData.value = RecyclerDataWrapper(homeDataList, positionToUpdate = index)
            return shouldRefreshDUG
        }
        fetchDataForHomeScreen()
        return false
    }

    // Only the first help row is checked, and its position is published only when wasAppInstalled
    // reports true in its first value.
    private fun checkIfAppInstalled() {
        homeDataList.filterIsInstance<HelpUiModel>().firstOrNull()?.let {
            val index = homeDataList.indexOf(it)
            val appInstalled = homeUseCase.wasAppInstalled(it)
            if (appInstalled.first && index != -1) {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList,positionToUpdate = index)
            }
        }
    }

    /**
     * Adds zone UI models to the home screen data list based on the provided `AEMZone`.
     *
     * @param aemZone The `AEMZone` object containing zone configurations.
     * @param updateList Whether the updated list is posted to `_homeLiveData`.
     */
    fun addZoneUiOnList(aemZone: AEMZone,updateList: Boolean = false) {
        // Copies each zone model's subscribe-and-save flag onto its products; the product objects
        // themselves are changed.
        aemZone.aemZoneUiModels?.let { aemZoneUi ->
            aemZoneUi.forEach { it.productList?.forEach { product ->
                product.displaySubscribeAndSaveLink = it.displaySubscribeAndSaveLink
            } }

            // A zone model whose products are all marketplace items is turned into seller list
            // items for SellerDataHelper; an empty product list is skipped.
            aemZoneUi.forEach { aemZone ->
                aemZone.productList?.let { it ->
                    if (it.any())
                        if (it.all { it.isMkpItem || it.isForMarketPlace }) {
                            val uiModels = SellerListItemUiModel.parseProductModelToSellerListItemUiModel(it)
                            SellerDataHelper.setAllSellersList(uiModels ?: listOf())
                        }
                }
            }

            // Nothing is added when every model of this zone is already in the list, so a repeated
            // call does not duplicate rows.
            if (!homeDataList.containsAll(aemZoneUi)) {
                // An index past the end is clamped to the list size.
                val index =
                    if (getZoneIndex(aemZone.zoneNumber) > homeDataList.size) homeDataList.size else getZoneIndex(
                        aemZone.zoneNumber
                    )

                // Zone 0 is never added as plain rows. Hero banners, and GAM banners with hero
                // design types, go into a new hero carousel only when none exists yet; the flex
                // module 2 equal horizontal row is handled separately; every other zone 0 model is
                // left out.
                if (aemZone.zoneNumber == 0) {
                    val filteredList = aemZoneUi.filter {
                        it.isHeroCarouselBanner() || ((it.designType == "homeHeroBannerImageOnly" || it.designType in AEMZoneUtil.heroCanvasDesignTypes) && (it.isGAMBanner|| it.bannerType == "sponsored-GAM"))
                    }
                    val heroCarousel = filteredList.takeIf { it.isNotEmpty() && homeDataList.filterIsInstance<HeroCarouselUiModel>().isEmpty() }
                    heroCarousel?.let {
                        homeDataList.add(getHeroCarouselIndex(), HeroCarouselUiModel(dataList = it.toMutableList()))
                        ZoneLogger.log(
                            "Hero Carousel added",
                            ZoneLogger.getTag(0, TAG, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName)
                        )
                    }

                    // A flex module with no container items is ignored. Otherwise any old flex row
                    // is removed, and the new one is added only when the hero cards flag and test
                    // experience are both on.
                    val flexModuleEqualMedium = aemZoneUi.firstOrNull { it.isFlexModuleTwoEqualHorizontal() && it.zoneNumber == 0 }?.takeUnless { it.containerItems.isNullOrEmpty() }
                    flexModuleEqualMedium?.let { uiModel ->
                        homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull { it.isFlexModuleTwoEqualHorizontal() && it.zoneNumber == 0 }?.let { homeDataList.remove(it) }
                        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
                            val updatedUiModel = updateFlexModuleHeroCard(uiModel, aemZone)
                            homeDataList.add(getFlexModule2EqualMediumBannerIndex(), updatedUiModel)
                            ZoneLogger.log(
                                "Flex Module 2 Equal Medium added",
                                ZoneLogger.getTag(0, TAG, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName)
                            )
                        }
                    }

                } else {
                    try {
                        homeDataList.addAll(index, aemZoneUi)
                        // Featured items are applied to the row in place without publishing; a
                        // failed insert is logged and the list is left as the failure left it.
                        updateFeaturedItems(featuredItemsList = featuredItemsLiveData.value?.data, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogAdapter.error(TAG, "addZoneUiOnList: $Unit", true)
                    }

                    ZoneLogger.log(
                        "No of models added = ${aemZoneUi.size}",
                        ZoneLogger.getTag(aemZone.zoneNumber, TAG, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName)
                    )
                }

                // The list is published only when updateList is true, so callers passing false
                // must publish later.
                if (updateList)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    // index must be within containerItems, because get throws otherwise. The item at index becomes
    // a copy with the given zone, banner type, placement and shimmer and with containerId index +
    // 1; index 1 gives containerId 2. A null item list returns a copy with null items and only the
    // shimmer changed.
    fun updateContainerItems(
        uiModel: AEMZoneUiModel,
        index: Int,
        bannerType: String,
        placement: String = "",
        zoneNumber: Int = 0,
        showShimmer: Boolean = false
    ): AEMZoneUiModel {
        val uiModelContainerItemsCopy = uiModel.containerItems?.toMutableList()
        val containerItemCopy = uiModelContainerItemsCopy?.get(index)
        containerItemCopy?.let { aemZoneUiModel ->
            val updatedContainerItem = aemZoneUiModel.copy(
                zoneNumber = zoneNumber,
                containerId = index + 1,
                bannerType = bannerType,
                placement = placement,
                showShimmer = showShimmer
            )
            uiModelContainerItemsCopy[index] = updatedContainerItem
        }
        return uiModel.copy(containerItems = uiModelContainerItemsCopy, showShimmer = showShimmer)
    }

    // Replaces, by equality, every model equal to uiModel with uiNewModel and returns a copy of
    // the zone.
    fun updateAemZoneUiModels(
        aemZone: AEMZone,
        uiModel: AEMZoneUiModel,
        uiNewModel: AEMZoneUiModel
    ): AEMZone {
        val aemZoneUiModels = aemZone.aemZoneUiModels?.map {
            if (it == uiModel) uiNewModel else it
        }
        return aemZone.copy(aemZoneUiModels = aemZoneUiModels)
    }

                // With the hero card improvements flag off the model is returned unchanged. Only
                // the second container item's banner type matters.
                fun updateFlexModuleHeroCard(uiModel: AEMZoneUiModel, aemZone: AEMZone): AEMZoneUiModel {
                        if (!UtilFeatureFlagRetriever.isGAMHeroCardImprovementsEnabled()) return uiModel

                        return uiModel.containerItems
                                ?.let { items ->

                                        items.getOrNull(1)
                                                ?.bannerType
                                                ?.let { res ->
                                                        when {
                                                                // A curated right card is turned into a sponsored GAM card and the zone 0 data is updated
                                                                res == "curated" -> {
                                                                        // A curated right card becomes a sponsored-GAM
                                                                        // placeholder at zone0right1, and zoneDataMap[0] is
                                                                        // replaced so later GAM checks of zone 0, such as
                                                                        // refreshGoogleAds and fetchInitialZones, find that
                                                                        // placeholder.
                                                                        updateContainerItems(uiModel, index = 1, bannerType = "sponsored-GAM", placement = "zone0right1", zoneNumber = 0).also { newUiModel ->
                                                                                val newZone = updateAemZoneUiModels( aemZone, uiModel, newUiModel)
                                                                                zoneDataMap[0] = newZone
                                                                        }
                                                                }

                                                                res == "sponsored-GAM" -> {
                                                                        // A sponsored-GAM card with a taxonomy path makes
                                                                        // the container and its first two items
                                                                        // non-dismissible; the rebuilt container holds only
                                                                        // those two items. Without a taxonomy path the model
                                                                        // stays as it is.
                                                                        items.getOrNull(1)?.taxonomyPath.isNotNullOrEmpty().takeIf { it }?.run { uiModel.copy( containerItems = listOf( items[0].copy(isDismissible = false), items[1].copy(isDismissible = false)), isDismissible = false) } ?: uiModel
                                                                }

                                                                else -> uiModel
                                                        }
                                                }
                                }
                                ?: uiModel
                }

                // Position right after the order carousel, else after the shopping mode row, else
                // after the halo nav, else the top of the list.
                private fun getHeroCarouselIndex(): Int {
                        return homeDataList.filterIsInstance<OrderHistoryCarouselUiModel>()
                                .firstOrNull()
                                ?.let { orderHistoryUiModel ->
                                        homeDataList.indexOf(orderHistoryUiModel) + 1
                                } ?: homeDataList.filterIsInstance<ShoppingModeUiData>()
                                .firstOrNull()
                                ?.let { shoppingModeData ->
                                        homeDataList.indexOf(shoppingModeData) + 1
                                } ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let { haloNavUiModel ->
                        homeDataList.indexOf(haloNavUiModel) + 1
                } ?: 0
                }

                // Right after the hero carousel when one exists, otherwise at the position the
                // hero carousel would take.
                fun getFlexModule2EqualMediumBannerIndex(): Int {
                        return homeDataList.filterIsInstance<HeroCarouselUiModel>()
                                .firstOrNull()
                                ?.let { heroCarouselUiModel ->
                                        homeDataList.indexOf(heroCarouselUiModel) + 1
                                } ?: getHeroCarouselIndex()
                }

                // Zones 1 to 4 have their own rules; any other number, such as 0, -1 or 5, goes to
                // the end of the list.
                fun getZoneIndex(zoneNumber: Int): Int {

                        return when (zoneNumber) {

                                1 -> getZone1Index()

                                2 -> getZone2Index()

                                3 -> getZone3Index()

                                4 -> getZone4Index()

                                else -> homeDataList.size
                        }
                }

                // For EXP_B, zone 1 follows the quick start row when it exists. Otherwise it
                // follows the first carousel found by getCarouselUiModel, then the zone 0 flex
                // module, then the flex module position. For example, a popular carousel at index
                // 6 gives 7.
                fun getZone1Index(): Int {
                        if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_B) {
                                homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>()
                                        .firstOrNull()
                                        ?.let { lastPurchaseUiModel ->
                                                return homeDataList.indexOf(lastPurchaseUiModel) + 1
                                        }
                        }
                        return getCarouselUiModel()?.let { carouselUiModel -> homeDataList.indexOf(carouselUiModel) + 1 }
                                ?: homeDataList.filterIsInstance<AEMZoneUiModel>()
                                        .firstOrNull { it.isFlexModuleTwoEqualHorizontal() && it.zoneNumber == 0 }
                                        ?.let { flexModuleUiModel ->
                                                homeDataList.indexOf(flexModuleUiModel) + 1
                                        }
                                ?: getFlexModule2EqualMediumBannerIndex()
                }

                // Priority order: buy-again product carousel, popular products, segmented AEM
                // carousel, quick banner, deals carousel; null when none exists.
                private fun getCarouselUiModel(): BaseUiModel? {
                        return homeDataList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull()
                                ?: homeDataList.filterIsInstance<PopularProductsCarouselUiModel>().firstOrNull()
                                ?: homeDataList.indexOfFirst {
                                        it is AEMZoneUiModel && it.isSegmentedCarousel()
                                }.takeIf { it != -1 }?.let { index ->
                                        homeDataList[index] as? AEMZoneUiModel
                                }
                                ?: homeDataList.filterIsInstance<QuickBannerUiModel>().firstOrNull()
                                ?: homeDataList.filterIsInstance<HomeDealsCarouselUiModel>().firstOrNull()
                }

                // Zone 2 follows the dwell banner, browse by aisle or feature navigation row,
                // whichever is found first, plus one. Without them, EXP_C places it after the
                // quick start row. Otherwise it starts where zone 1 ends: zone 1 at index 4 with 3
                // cached models gives 7.
                fun getZone2Index(): Int {
                        // Holds the size of the cached zone 1 models, or 0.
                        val zone2SizeExceptAEM = (zoneDataMap[1] as? AEMZone)?.aemZoneUiModels?.size ?: 0
                        val zone1Index = getZone1Index() + zone2SizeExceptAEM

                        val zone2Index = homeDataList.filterIsInstance<DwellBannerUiData>()
                                .firstOrNull()
                                ?.let { dwellBannerUiData ->
                                        homeDataList.indexOf(dwellBannerUiData)
                                }
                                ?: homeDataList.filterIsInstance<HomeBrowseByAisleUiData>().firstOrNull()?.let { browseByAisleUiData -> homeDataList.indexOf(browseByAisleUiData) }

                                ?: homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()?.let { featureNavigationUiModel ->
                                        homeDataList.indexOf(featureNavigationUiModel)
                                }
                                ?: run {
                                        if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                                                homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>().firstOrNull()?.let { lastPurchaseUiModel -> homeDataList.indexOf(lastPurchaseUiModel) } ?: return zone1Index
                                        } else {
                                                return zone1Index
                                        }
                                }
                        return zone2Index + 1
                }

                 // After the weekly coupon carousel, else after the my kitchen row, else after the
                 // cached zone 2 models: zone 2 at 7 with 2 models gives 9.
                 private fun getZone3Index(): Int {
                        val zone3Index = homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()?.let { weeklyCouponUiModel ->
                                homeDataList.indexOf(weeklyCouponUiModel) + 1
                        } ?: homeDataList.filterIsInstance<MyKitchenCarouselUIModel>().firstOrNull()?.let { myKitchenUiModel ->
                                homeDataList.indexOf(myKitchenUiModel) + 1
                        } ?: getZone2Index() + ((zoneDataMap[2] as? AEMZone)?.aemZoneUiModels?.size
                                ?: 0)
                        return zone3Index
                }

    // Starts from the end of zone 3, zone 3's index plus its cached model count. A buy-again
    // carousel then wins: after the carousel itself when that sum is 0, else the sum plus one.
    // Next come after contactless pay, after special events, and right before exclusive deals. For
    // example zone 3 at 10 with 2 models gives 12, or 13 when a buy-again carousel exists.
    private fun getZone4Index(): Int =
        ((zoneDataMap[3] as AEMZone?)?.aemZoneUiModels?.size ?: 0)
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

    // Right after the shopping mode row, else after the halo nav, else the top.
    internal fun getOrderHistoryIndex(): Int =
        homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()?.let { shoppingModeIndex ->
            homeDataList.indexOf(shoppingModeIndex).plus(1)
        } ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let { haloIndex ->
            homeDataList.indexOf(haloIndex).plus(1)
        } ?: 0

    // The in-progress model is cleared first and filled again by the fetch callback. The light or
    // full history call is chosen by the light order history flag. checkForAutomaticDugArrivalFlow
    // is posted on every run, so the screen re-checks even when nothing is shown.
    fun fetchOrderHistoryData() {
        doInIo {
            orderHistoryInProgressOrderModel = null
            val resource = if (!UtilFeatureFlagRetriever.isLightOrderHistoryWismoEnabled())
                homeUseCase.getOrderHistoryData(dugArrivalOrderId) { orderHistoryInProgressOrderModel = it }
            else
                homeUseCase.getActiveOrderHistory(dugArrivalOrderId) { orderHistoryInProgressOrderModel = it }
            // Values posted from the background one after another reach observers as the last one
            // only, if the main thread has not run in between.
            checkForAutomaticDugArrivalFlow.postValue(true)
            val orderHistoryCarouselUiModel = resource.data as? OrderHistoryCarouselUiModel
            // A hidden or missing carousel clears the MTO order.
            if (orderHistoryCarouselUiModel?.showCarousel() != true) {
                mtoOrder.postValue(null)
            }
            orderHistoryCarouselUiModel?.apply {
                when {
                    showCarousel() -> {
                        orderHistoryLiveData.postValue(this)
                        // Post the first MTO order, if any
                        mtoOrder.postValue(orders?.find { it.isIsmMto == true })
                        // An MTO order counts as in progress until its progress passes 70
                        isMTOOrderInProgress.postValue(orders?.firstOrNull { it.isIsmMto == true }?.let {
                            // With no MTO order at all the posted value is also true.
                            it.progress <= 70
                        } ?: true)
                        // Track the order status impression
                        trackOrderStatusWismoImpression = getOrderStatusImpression(this).orEmpty()
                    }
                }
                when {
                    // The carousel state is posted only when landing tracking is on and the entry
                    // was not a landing page deep link; otherwise both HomeFragment flags are
                    // reset so the next fetch posts it. A null carousel posts false.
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
        // Only the first order of the carousel is used, and a carousel with no orders gives null.
        return uiModel.orders?.firstOrNull()?.let { model ->
            when (model.event) {
                OrderHistoryObject.Event.REFUND -> {
                    // Check order Status
                    when {
                        // The refund message is compared ignoring case.
                        model.messgae.equals("Refund complete", true) -> "uma-refund-complete"
                        else -> "uma-refund-under-review"
                    }
                }

                else -> {
                    var orderStatus = model.event?.wismoOrderStatus

                    // Subscribe-and-save orders add widget keys. An empty order number adds
                    // "wdgt-ss-ord" and an edit cart button adds "wdgt-ss-ord-cnfr", each alone
                    // when the status is empty, else after a comma. For example, status "S" with
                    // an empty order number becomes "S,wdgt-ss-ord".
                    if (model.isSnsOrder()) {
                        val isNextExecOrderNumberEmpty = model.orderNumber.isNullOrEmpty()
                        val isOrderStatusEmpty = orderStatus.isNullOrEmpty()
                        val isEditCartBtn =
                            model.resCheckButtonTitle.equals(
                                Settings.GetSingltone()
                                    .appContext.resources.getString(R.string.edit_cart_label),
                                true,
                            )

                        orderStatus = when {
                            isOrderStatusEmpty && isNextExecOrderNumberEmpty -> {
                                "wdgt-ss-ord"
                            }

                            isNextExecOrderNumberEmpty -> {
                                orderStatus.plus(",wdgt-ss-ord")
                            }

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

    // Removes the first existing order summary row, then inserts the new one at the order history
    // position; a null model changes nothing.
    fun updateOrderHistoryData(dataModel: OrderSummaryBaseUiModel?) {
        dataModel?.let {
            homeDataList.filterIsInstance<OrderSummaryBaseUiModel>().firstOrNull()?.let { model ->
                homeDataList.remove(model)
            }
            homeDataList.add(getOrderHistoryIndex(), it)
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
        }
    }

    // Only a RewardsUiData result is posted; anything else leaves both values as they were.
    internal fun fetchRewardSummaryData() {
        doInIo {
            val resource = homeUseCase.getRewardSummaryData()
            (resource.data as? RewardsUiData)?.apply {
                _rewardExpiringLiveData.postValue(rewardsExpiring)
                _rewardBalanceLiveData.postValue(rewardBalance)
            }
        }
    }

    // Returns whether at least 10 seconds have passed since the last my list sync
    fun shouldSyncShoppingListApi(): Boolean {
        // timeStampPreferences and its stored time must both be non-null here. For example, a sync
        // 4 s ago returns false and one 12 s ago returns true.
        val lastSync = timeStampPreferences!!.myListLastSyncTime!!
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
        // With the my list flag off the API is called every time.
        if (UtilFeatureFlagRetriever.handleMyListAPICall()) {
            // Only call when the minimum sync duration has passed
            if (shouldSyncShoppingListApi())
                callClippedDealsApi()
        } else callClippedDealsApi()
    }

    private fun callClippedDealsApi() {
        // The sync time is stamped before the network check, so an attempt made offline still
        // starts the 10 s window.
        if (UtilFeatureFlagRetriever.handleMyListAPICall())
        {
            timeStampPreferences!!.myListLastSyncTime = System.currentTimeMillis()
        }
       val context =  Settings.GetSingltone().getAppContext()
        if (NetworkUtil.isNetworkAvailable(context)) {
            doInIo {
                // Without a selected store nothing is requested; the result is only logged.
                val store = homeUseCase.fetchSelectedStoreInfo() ?: return@doInIo
                val response = homeUseCase.fetchClippedDealsData(store.locactionId)
                // Inside the coroutine the log tag is the scope's type name
                when (response.status) {
                    Status.SUCCESS -> {
                        response.data?.let { clippedDealsUiModel ->
                            LogAdapter.debug("CoroutineScope", "Clipped deal count in home ${clippedDealsUiModel.count}")
                        }
                    }

                    else -> {
                        LogAdapter.debug("CoroutineScope", "Clipped deal API failure in home", true)
                    }
                }
            }
        } else {
            LogAdapter.debug("HomeViewModel", "Clipped deal API no internet in home")
        }
    }

    /**
     * Fetches the store delivery window from the API and saves it locally.
     *
     * This function launches a coroutine in the `viewModelScope` and performs
     * the work on the IO dispatcher.
     */
    fun fetchStoreDeliveryWindowFromAPIAndSaveLocal(): Job {
        // The returned job lets the caller wait for or cancel the save.
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runFetchStoreDeliveryWindowFromAPIAndSaveLocal()
            }
        }
    }

    /**
     * Fetches featured sponsored products into the featured items live data when the
     * sponsored featured carousel flag is on and the featured items zone is present.
     */
    fun fetchFeaturedItems() {

        // The featured-products zone must already be in homeDataList. The result goes to
        // _featuredItemsLiveData, where updateFeaturedItems and addZoneUiOnList pick it up.
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled && getFeaturedItems() != null) {
            viewModelScope.launch(Dispatchers.IO) {
                productListRepository.getSponsoredProducts(
                    _featuredItemsLiveData,
                    pageName = "home", beaconLiveData = placementBeaconsLiveData
                )
            }
        }
    }

    fun getAemHaloNavList(): List<HaloItemUiModel> {
        val aemHaloNavResponse = aemSupportPreferences.aemHaloNavList
        // An empty stored list falls back to the bundled guest list.
        val list = if (aemHaloNavResponse.isEmpty()) getAemHaloNavListFromAsset() else aemHaloNavResponse
        return  filterHaloNavListForBrand(convertNavOptionsToHaloItemUiModel(list))
    }

    private fun getAemHaloNavListFromAsset():List<NavOptions> {
        // Any failure gives an empty list. get(0) throws when no item has type "halo_nav", and
        // that too ends in the catch.
        return try  {
            val json = AssetUtils.getJsonDataFromAsset( Settings.GetSingltone().appContext,"aem_halonav_guest_list.json")
            val aemHaloNavResponse = json?.let { Gson().fromJson(it, HaloNavAEMZoneResponse::class.java) }
            val haloNavAEMZoneResponse = aemHaloNavResponse?.items?.filter { it?.type == "halo_nav" }?.get(0)
            haloNavAEMZoneResponse?.navOptions ?: emptyList()
        }catch (e:Exception){
            e.printStackTrace()
            LogAdapter.error("error",Unit.toString())
            emptyList()
        }
    }

    /**
     * Converts a list of [NavOptions] to a list of [HaloItemUiModel].
     *
     * @param navOptionsList List of [NavOptions] to convert.
     * @return List of [HaloItemUiModel] representing the converted items.
     */
    private fun  convertNavOptionsToHaloItemUiModel(navOptionsList: List<NavOptions>): List<HaloItemUiModel> {
        return navOptionsList.map { navOption ->
            // New label shows for logged-in users unless the stored map marks it as seen
            val isNewlyAdded = if (loginPreferences.isLoggedIn && navOption.newLabel) {
                aemSupportPreferences.haloNewLabelMap[userPreferences.safeCustGuID]
                    ?.getOrDefault(navOption.name, true) ?: true
            } else {
                false
            }
            // Paths that are not valid URLs get the banner host URL prepended. isISM reflects the
            // ISM state at build time.
            HaloItemUiModel(
                navOption.name,
                 if (URLUtil.isValidUrl(navOption.imageUrl)) navOption.imageUrl else Settings.getBannerHostURL() + navOption.imageUrl,
                navOption.position,
                navOption.pushSection,
                isISM = isInIsm(),
                altText=  navOption.altText,
                pushSectionType =  navOption.pushSectionType,
                pushSectionTitle = navOption.pushSectionTitle,
                newLabel = isNewlyAdded,
                programType = navOption.programType
            )
        }
    }

    private fun filterHaloNavListForBrand(haloNavList: List<HaloItemUiModel>): MutableList<HaloItemUiModel> {
        val haloItems = haloNavList.toMutableList() // Convert to MutableList

        // Entries whose name contains "Store Mode", compared case-sensitively, are removed while
        // the ISM wrapper flag is off.
        haloNavList.forEach { forEach ->
            if (ismWrapperEnabledESSF().not()
                && forEach.name?.contains("Store Mode") == true) {
                haloItems.remove(forEach)
            }
        }
          return haloItems
    }

    fun getNotificationReminderDurationForFlashReserveSlot(reminderTime: Int, timeType: Int) =
        preBookRepository.getNotificationReminderDurationForFlashReserveSlot(
            reminderTime,
            timeType
        )

    fun getNotificationReminderDurationForReserveSlot(reserveSlotExpireDate: Date) =
        preBookRepository.getNotificationReminderDurationForReserveSlot(reserveSlotExpireDate)

    fun getGreetingMessage() {
        // In ISM the fixed welcome text is posted straight away. Otherwise the dynamic or day-part
        // greeting is set on the main looper 500 ms later.
        if (userPreferences.ismState) {
            // Use local welcome message when ISM is active
            _homeGreetingsMsg.postValue(
                SpannableStringBuilder(
                    Settings.GetSingltone().appContext.resources.getString(R.string.welcome_banner_title1)
                )
            )
        } else {
            // Use remote/local greeting and update LiveData
            Handler(Looper.getMainLooper()).postDelayed({
                _homeGreetingsMsg.value = SpannableStringBuilder(
                    findDynamicGreetingMsg()?.message ?: getLocalMsg()
                )
            }, 500L)
        }
    }

    // Picks the day-part greeting by the index of the current day part.
    private fun getLocalMsg() =
        Settings.GetSingltone().appContext.resources.getStringArray(R.array.day_part_type)[Utils.getDayPart().which]

    /**
     * Evaluates welcome messages and returns the matching dynamic greeting message,
     * or null when none matches or the match is of the default type.
     */
    private fun findDynamicGreetingMsg(): GreetingMessage? {
        if (aemSupportPreferences.greetingMessage.isEmpty()) return null

        // Loop through and find the first valid greeting message
        val message = aemSupportPreferences.greetingMessage.firstOrNull {
            // The first message that is of the DEFAULT type, or whose start and end window holds
            // now, wins; a missing start or end counts as 0, so a message without an end time
            // never matches by time. A DEFAULT message found first returns null even if a later
            // message would match its window.
            it.type == com.gg.uma.constants.Constants.GreetingMessageType.DEFAULT.which ||
                    (System.currentTimeMillis() > (it.startTime?.toLong() ?: 0L) &&
                            System.currentTimeMillis() < (it.endTime?.toLong() ?: 0L))
        }

        // Strip special characters if type is MESSAGEWITHNAME
        return message?.takeIf {  it.type !=  com.gg.uma.constants.Constants.GreetingMessageType.DEFAULT.which }?.also {
            // The regex removes every #, $ and @ from the message of the returned object.
            if (it.type ==  com.gg.uma.constants.Constants.GreetingMessageType.MESSAGEWITHNAME.which) {
                it.message = it.message?.replace(Regex("[#$@]"), "")
            }
        }
    }

    // The flash title followed by a space and the current fulfillment.
    fun reservationReminderFlashTitle() = "${bannerDisclaimerPreferences.getFlashTitle()} ${Utils.getFulfillment()}"

    fun reservationReminderTitle() = Utils.getFulfillment()

    /**
     * Maps a carousel title to its corresponding SF navigation value.
     *
     * @param carouselTitle The title of the carousel being interacted with
     * @return A string representing the SF navigation value, or an empty string if no mapping exists
     */
    fun getSFNavData(carouselTitle : String ="") : String{
        val context = Settings.GetSingltone().appContext
        // Titles are compared with the current locale's resource strings, so only an exact match
        // maps; anything else gives an empty string.
        return when (carouselTitle) {
            context.getString(R.string.exclusive_store_title) -> "Save-on-our-brands"
            context.getString(R.string.items_you_may_like_title) -> "coupon-carousel"
            context.getString(R.string.weekly_ad_coupons) -> "weekly-ads"
            else -> ""
        }

    }

    // ISM state is saved before the refetch so the fetch sees the new mode.
    fun enterISM() {
        userPreferences.ismState = true
        fetchDataForHomeScreen()
    }

    fun exitISM() {
        AdobeAnalytics.isISMEnable(false)
        userPreferences.ismState = false
        userPreferences.setFromCheckoutStoreInISM(false)
        userPreferences.setManualEnterISM(false)
        fetchDataForHomeScreen()
        // Queued jobs are dropped after the refetch starts, and the saved ISM address is cleared
        // last.
        queueExecutor.cancelTasks()

        if (isInStoreAddressSaved()) {
            clearInStoreSavedAddress()
        }
    }

    fun newAddressSelected(storeId: String) {
        _isNewAddressSelected.postValue(storeId)
    }

    // A null banner gives null. Otherwise the scheme comes from the deeplink format string filled
    // with the banner's alternative name, and the query holds pushsection=orderdetails and the
    // order id.
    fun getEditOrdersDeepLinkUrlSchema(banner: Banners?, orderNumber: String): Uri? {
        if (banner == null) {
            return null
        }
        val builder = Uri.Builder()
        builder.scheme(Settings.GetSingltone().appContext.getString(R.string.deeplink_banner_url_scheme,
                Settings.GetSingltone().appContext.getString(banner.alternativeBannerName)))
        builder.appendQueryParameter("pushsection", "orderdetails")
        builder.appendQueryParameter("orderid", orderNumber)
        return builder.build()
    }

    fun isOldIsmStoreEmpty() = GeoExt.isNull(storeRepository.getOldSelectedStoreInfo())

    val rewardPointsExpiryData: RewardPointsExpiryUiModel? get() = loyaltyHubDataMapper.getRewardPointsExpiryData(aemLoyaltyHubPreferences)

    fun getPointsThresholdData(): List<PointsEarnedThresholdModel>? = loyaltyHubDataMapper.arrangePointsThresholdData(AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData())

    // Posts only when order details from the alt pickup deeplink exist and the entry was the
    // check-in email deeplink.
    override fun notifyStartDugArrivalFlowFromCheckInNowDeeplink() {
        if(isOrderDetailsAltPickupDeeplinkDataNotEmpty() && isFromAltPickupCheckInEmailDeeplink()) {
            dugArrivalResponseForAltPickupPersonFromDeeplink.postValue(true)
        }
    }

    fun navigateToMealRecipeDeepLink(url: String, analyticsData: HashMap<DataKeys, String>? = null): Unit {
        // substringAfter returns the whole url when "mealsSdk" is missing; for "xmealsSdk/r" it
        // gives "/r".
        val meals = url.substringAfter("mealsSdk")
        // Carousel and nav analytics are added to the bundle only when present in the map.
        screenNavigationLiveData.setValue(ScreenNavigation(R.id.navigate_using_deeplink_map, bundleOf(
                "pushsection" to "projectMenu",
                "pushMeals" to meals
        ).apply {
            //Analytics
            analyticsData?.get(DataKeys.CAROUSEL)?.let { carousel ->
                putString("sf.carousel", carousel)
            }
            analyticsData?.get(DataKeys.NAV)?.let { navData ->
                putString("mealsNavData", navData)
            }
        }))
    }

    val fpBonusPathCompletedData: FpBonusPathCompleted? get() {
        return loyaltyHubDataMapper.getFpBonusPathCompletedData(aemLoyaltyHubPreferences)
    }

    //OnlyRevert
    fun revertToUmaHomePreferredStore(selectedStoreIdCallBack: ((String) -> Unit)? = null) {
        // With no saved old store nothing happens and the callback is not called. The delivery
        // preferences are only sent back when the RevertToOldStoreAndExitIsm system preference is
        // true; the callback still gets the current store id either way. Missing banner, zip and
        // street fall back to the app banner and empty strings.
        viewModelScope.launch {
            val oldStorePref = storeRepository.getOldSelectedStoreInfo()
            val deliveryType = storeRepository.getOldDeliveryTypePreference()
            oldStorePref ?: return@launch
            val oldStorePrefBanner = oldStorePref.banner ?: Settings.GetSingltone().getAppBanner().hostName
            val oldStorePrefZipCode = oldStorePref.zipcode ?: ""
            val oldStorePrefStreet = oldStorePref.address ?: ""

            if (UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
                            .getBoolean("RevertToOldStoreAndExitIsm", false)) {
                homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, oldStorePref.locactionId,
                        oldStorePrefBanner, oldStorePrefZipCode, oldStorePrefStreet, deliveryType)
            }
            selectedStoreIdCallBack?.invoke(userPreferences.storeId)
        }
    }

    //Revert and Save Call
    fun saveSelectedIsmAddress() {
        viewModelScope.launch {
            val delivery = preBookRepository.deliveryTypePreferences()
            val banner = Settings.GetSingltone().getAppBanner().hostName
            var storeId = getCurrentStoreId()
            var zipCode = userPreferences.postalCode
            var inStoreNo = delivery.selectedInStoreNoIfGuidMatches
            // Outside pickup, a stored in-store number replaces the current store, and its zip is
            // used instead of the postal code.
            if (Utils.getFulfillment() != "Pickup" && inStoreNo.isNotNullOrEmpty()) {
                storeId = inStoreNo!!
                zipCode = delivery.selectedInStoreZip ?: ""
            }
            homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, storeId, banner, zipCode, delivery.inStoreAddress, 3)
            // The loading flag is set after the update call returns in the coroutine.
            _updateUCAPrefLoading.value = true
        }
    }

    //Enter Ism Flow
    fun saveSelectedIsmAddress(storeId: String, banner: String?, zipCode: String?, address: String, isFirstTimeIsmEnterFromDeepLink: Boolean = false, dugObject: DugObject? = null) {
        viewModelScope.launch {
            // Compared before saving, so the check uses the preferred store from before this save.
            val isPreferredNotEqualsSelected = getCurrentStoreId() != storeId
            UCAandStoreUseCase.saveSelectedAddressIsm(address)
            UCAandStoreUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, storeId, banner ?: "",
                    zipCode ?: "", address, 3)
            //First time enter IsmMode from deeplink
            if (!isFirstTimeIsmEnterFromDeepLink) {
                // On a normal entry a DUG object starts walk-to-lock, else a different store is
                // announced. On a first deep link entry only the different-store case is
                // announced.
                when {
                    dugObject != null -> _startWalkToLockThroughAutoIsm.postValue(dugObject)
                    isPreferredNotEqualsSelected -> newAddressSelected(storeId)
                    else -> {}
                }
            } else if (isPreferredNotEqualsSelected) newAddressSelected(storeId)
        }
    }

    // In store mode the buy-it-again carousel goes right after the deals carousel.
    private fun getBIAInStoreModeIndex(): Int {
        return getClipYourDealsIndex()
    }

    // Position right after the deals carousel, or the buy-again position when there is none
    private fun getClipYourDealsIndex(): Int {
        return homeDataList.filterIsInstance<HomeDealsCarouselUiModel>().firstOrNull()?.let { dealsCarousal ->
            homeDataList.indexOf(dealsCarousal) + 1
        } ?: getBuyAgainIndex()
    }

    internal fun addBIACarouselInStoreMode() {
        // Only for logged-in users with a buy-again carousel. When already present it is removed
        // and added again, so it always ends at the current deals position. The list is not
        // published here; updateRecyclerView does that.
        if (loginPreferences.isLoggedIn && popularItemsViewList.isNotEmpty() && popularItemsViewList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull() != null) {
            if (!homeDataList.containsAll(popularItemsViewList)) {
                homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
            } else {
                // Removing before computing the index keeps the index from counting the carousel's
                // own old row.
                homeDataList.removeAll(popularItemsViewList)
                homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
            }
        }
    }

    override fun checkAltPickupPersonCheckInNowDeeplinkData() {
        val appsflyerInstance = AppsFlyerWrapper.getInstance()
        val pushSection = appsflyerInstance.pushSection
        // Only a "dugarrival" push section, compared ignoring case, from the alt pickup ready
        // campaign counts. Missing "orderid" or "fforderid" keys become empty strings.
        if (pushSection != null && pushSection.equals("dugarrival", true) && appsflyerInstance.isAltPickupReadyCampaign) {
            appsflyerInstance.deepLinkDataMap?.let { deepLinkDataMap ->
                val fulfillmentOrderId = deepLinkDataMap["fforderid"] ?: ""
                setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(deepLinkDataMap["orderid"] ?: "", fulfillmentOrderId)
            }
            setFromAltPickupCheckInEmailDeeplink(true)
            // Clearing the deep linking flag keeps the arrival flow from taking the deep link
            // error path.
            isComingFromDeepLinking = false
        }
    }

    fun fetchMyKitchenData(){
        // Guests get nothing posted; a failed fetch posts its null data.
        doInIo {
            if (loginPreferences.isLoggedIn) {
                val result = myKitchenUseCaseImpl.fetchMyKitchenData()
                myKitchenDataList.postValue(result.data)
            }
        }
    }

    fun updateMyKitchenData(data: List<MyKitchenCardUIModel>?) {
        // The old kitchen row is removed first, so a null list leaves no row and nothing is
        // published.
        homeDataList.removeIf { it is MyKitchenCarouselUIModel }
        data?.let {
            val index = getMyKitchenIndex()
            // An index past the end adds nothing and publishes nothing.
            if (index <= homeDataList.size) {
                homeDataList.add(index, MyKitchenCarouselUIModel(data))
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    // Without a weekly coupon carousel, the index falls right after the models of zone 2.
    fun getMyKitchenIndex(): Int {
        val couponCarouselModel = homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()
        // With a weekly coupon carousel, the returned index is that carousel's own, so the kitchen
        // row goes in front of it.
        val deliNewsCarouselIndex = couponCarouselModel?.let {
            homeDataList.indexOf(couponCarouselModel)
        } ?: run {
            val coupsSize = zoneDataMap[2]?.aemZoneUiModels?.size ?: 0
            val myKitchenIndex = coupsSize + getZoneIndex(2)
            myKitchenIndex
        }
        return deliNewsCarouselIndex
    }

    // With the MTO flag off the notification is set to hidden without asking the use case.
    fun shouldShowDeliNotification(storeId: String) {
        if (Utils.isMtoFFEnabled()) {
            doInIo {
                homeUseCase.shouldShowDeliClosingNotification(storeId, _showDeliNotification)
            }
        } else {
            _showDeliNotification.postValue(false)
        }
    }

    // Hides the deli notification and asks the screen to open the cart.
    fun showCart() {
        _showDeliNotification.value = false
        _showCartViewLiveData.value = true
    }

    // The use case gets the notification LiveData to write the outcome of the user's choice.
    fun onDeliNotificationBottomSheetDismissed() {
        viewModelScope.launch {
            homeUseCase.onDeliNotificationUserInteraction(_showDeliNotification)
        }
    }

    // A null model or service level gives false; the level is compared with FLASH ignoring case.
    fun isFlashOrder(): Boolean {
        return orderHistoryInProgressOrderModel?.serviceLevel.equals(
            OrderHistoryInProgressOrdersModel.ServiceLevelEvent.FLASH.toString(),
            ignoreCase = true
        )
    }

    fun needToShowLocationOnBoardingSheet(): Boolean {
        val lastShownTime = userPreferences.getLastShownIsmLocationOnBoardingTime()
        val frequencyDays = aemSupportPreferences.getLocationOnboardingAemData()?.v1?.showLocationOnboardingInDays
            ?: 0

        // Never shown before, or a frequency of 0 days, means show now.
        if (lastShownTime < 1L || frequencyDays == 0) return true

        val currentTime = System.currentTimeMillis()
        // 86400000 ms is one day
        val frequencyInMillis = frequencyDays * 86400000L
        // Shown again only after more than the configured days: with 3 days and a last showing 2
        // days ago it returns false, and 4 days ago returns true.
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
        // Same rule as the foreground sheet, with the background location frequency.
        return (currentTime - lastShownTime) > frequencyInMillis
    }

    fun isDeliverySlotSelected() : Boolean {
        return preBookRepository.isDeliverySlotSelected == true
    }

    fun isDugSlotSelected() : Boolean{
        return preBookRepository.isDugSlotSelected == true
    }

    fun getExpiryTime() : String?{
        return preBookRepository.expiryTime
    }

    // Reminders need the slot notification flag and a selected DUG or delivery slot.
    fun shouldScheduleNotification() : Boolean{
        return UtilFeatureFlagRetriever.isSlotNotificationEnabled() && (isDugSlotSelected() || isDeliverySlotSelected())
    }

    // The flash title is used when a flash slot is selected, else the fulfillment name, which must
    // not be null.
    fun getNotificationTitle(): String {
        return if (preBookRepository.isFlashSlotSelected) reservationReminderFlashTitle()
        else  reservationReminderTitle()!!
    }

    // A flash slot gives its end time, otherwise the normal expiry time.
    fun getNotificationExpiryTime(): String? {
        return if (preBookRepository.isFlashSlotSelected) preBookRepository.flashSlotEndTime
        else getExpiryTime()
    }

    // The store id comes from a fresh UserPreferences; list sync done is posted once the helper
    // returns.
    fun fetchMyListSyncShoppingListData() {
        viewModelScope.launch(Dispatchers.IO) {
            MyListSyncHelper.fetchMyListSyncShoppingListData(
                Settings.GetSingltone().appContext,
                UserPreferences(Settings.GetSingltone().appContext).storeId,
                buildListRepository
            )
            _listSyncDone.postValue(true)
        }
    }

    // A new AdobeRescData is made per call and filled by the suspend overload on IO.
    fun fetchAdobeRescData() {
        val adobeRescData = AdobeRescData()
        viewModelScope.launch (Dispatchers.IO) {
            fetchAdobeRescData(adobeRescData)
        }
    }

    fun shouldStartPositioning() : Boolean{
        return Utils.isOmniAutoPickPathEnabled(getCurrentStoreId())
    }

    fun cancelHomeFetchJob() {
        homeFetchJob?.cancel()
    }

    // A null order number gives null without a request.
    suspend fun fetchItemDetailsData(orderNumber: String?): DataWrapper<OrderDetailsObject>? = orderNumber?.let {
        orderRepository.getOrderDetailsSuspend(it)
    }

    // Refunds get a fixed complete or under-review CTA, matched ignoring case; other events use
    // the model's own CTA.
    fun getOrderStatusCtaNav(dataModel: OrderHistoryInProgressOrdersModel): String? {
        return when (dataModel.event) {
            OrderHistoryObject.Event.REFUND -> {
                if (dataModel.messgae.equals("Refund complete", true)) "cta:shop:home|button|wismo-refund-complete-view-details"
                else "cta:shop:home|button|wismo-refund-under-review-view-details"
            }

            else -> {
                dataModel.getOrderStatusNav()
            }
        }
    }

    // Walks the thresholds in order and, for the first one whose inclusive range holds the balance
    // and still has toasts left, stores one more count under its title and returns true. For
    // example, balance 150 in 100..199 with toastCount 2 and count 1 stores 2 and returns true;
    // the next call no longer matches that threshold.
    fun isEarnedPointsToastVisibility(rewardBalance: Int): Boolean {
        val context = Settings.GetSingltone().appContext

        val fpSupportPreferences = FPSupportPreferences(context)
        val earnedPointsHashMap =
            fpSupportPreferences.earnedPointsHashMap ?: hashMapOf()
        val pointThresholds = getPointsThresholdData()
        pointThresholds?.forEach {
            val helloMessage = it.title.toString()
            val minLimit = it.minLimit
            val maxLimit = it.maxLimit
            if (rewardBalance in minLimit..maxLimit) {
                val currentToastCount = earnedPointsHashMap[helloMessage] ?: 0
                // No toast is allowed when toastCount is not set
                val maxAllowedToasts = it.toastCount ?: 0
                // A missing toastCount allows none, and a full count moves on to later thresholds.
                if (currentToastCount < maxAllowedToasts) {
                    val newToastCount = currentToastCount + 1
                    earnedPointsHashMap[helloMessage] = newToastCount
                    fpSupportPreferences.earnedPointsHashMap = earnedPointsHashMap
                    return true
                }
            }
        }
        return false
    }

    // The first pass applies when CAS was explicitly not shown: ready and packed orders log only
    // without substitutions or out-of-stock items, and in-progress events only without real-time
    // subs. The second pass logs every other event when CAS was not shown, null included. For
    // example, a packed order with out-of-stock items fails the first pass but passes the second.
    fun shouldLogOrderDetailsAnalytics(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        if (casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false) {
            val shouldLogAnalytics =
                when (dataModel.event) {
                    OrderHistoryObject.Event.PICKUP_READY,
                    OrderHistoryObject.Event.PACKED ->
                        dataModel.isApprovedSubsEnabled != true && dataModel.hasOutOfStock != true
                    OrderHistoryObject.Event.IN_PROGRESS,
                    OrderHistoryObject.Event.PICK_START,
                    OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE ->
                        dataModel.isRealTimeSub != true

                    else -> true
                }
            if (shouldLogAnalytics) {
                return true
            }
        }

        // In-progress, pick start and behind-schedule events can only log through the first pass.
        val shouldLogAnalytics = when (dataModel.event) {
            OrderHistoryObject.Event.IN_PROGRESS,
            OrderHistoryObject.Event.PICK_START,
            OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE ->
                false

            else -> true
        }
        if (shouldLogAnalytics) {
            val shouldLogAnalytics =
                casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) != true
            if (shouldLogAnalytics) {
                return true
            }
        }

        return false
    }

    // True only when the elevated user flag is on and the stored value equals mbox_content_b or
    // mbox_content_c, ignoring case.
    val elevatedUserFlowMboxValueStatus: Boolean get() {
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser &&
            userPreferences.elevatedUserMboxValue.orEmpty().isNotEmpty() &&
            (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b), true
            ) ||
                    userPreferences.elevatedUserMboxValue.equals(
                        BannerUtils.getString(R.string.mbox_content_c), true
                    ))
        )
            return true
        return false
    }

    // All three checks must hold.
    val sincerelyHealthStatus: Boolean get() {
        with(userPreferences) {
            return isPharmacyAccountCreatedFromSHFlow()
                    && isUserFromElevatedFlow()
                    && UtilFeatureFlagRetriever.isSincerelyHealthUmaEnabled
        }
    }

    // Null when there is no halo nav row. -1 when the health item is missing or outside 3..6,
    // otherwise its index minus 3; for example index 5 gives 2.
    fun getIDfOfHealthHaloNavItem(): Int? {
        return getHaloNavHealthUiIndex()?.let { haloHealthItemIndex ->
            if (haloHealthItemIndex != -1 && haloHealthItemIndex in HALO_NAV_HEALTH_ITEM_IN_RANGE) {
                haloHealthItemIndex - 3
            } else
                -1
        }
    }

    // The health item is found by name, ignoring case, against the health placeholder string. -1
    // means it is missing, and null means there is no halo nav row or feature list.
    fun getHaloNavHealthUiIndex(): Int? {
        return homeDataList.filterIsInstance<HaloNavUiModel>()
            .firstOrNull()?.let { haloNavUiModelObj ->
                var itemIndex =
                    haloNavUiModelObj.listOfFeatures?.indexOfFirst {
                        it.name.equals(
                            Settings.GetSingltone().appContext.getString(R.string.halonav_sh_tooltip_placeholder_health_text),
                            ignoreCase = true
                        )
                    }
                return itemIndex
            }
    }

    // mbox_content_c shows the no points text. mbox_content_b with email or phone verified shows
    // the 100 points text. Any other value, including empty, shows the 200 points text.
    fun getTooltipMsgValue(): Int {
        val isAnyVerificationComplete = userPreferences.isEmailFactorVerified == true ||
                userPreferences.isPhoneFactorVerified == true
        return when {
            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
            ->
                R.string.elevated_user_no_points_txt
            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && isAnyVerificationComplete ->
                R.string.elevated_user_earn_100_points_txt
            else -> R.string.elevated_user_earn_200_points_txt
        }
    }

    // Mirrors getTooltipMsgValue: null for mbox_content_c, "100" for a verified mbox_content_b,
    // "200" for everything else.
    fun getTooltipPointsValue(): String? {
        val isAnyVerificationComplete = userPreferences.isEmailFactorVerified == true ||
                userPreferences.isPhoneFactorVerified == true
        return when {
            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
            ->
                null

            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && isAnyVerificationComplete ->
                "100"

            else -> "200"
        }
    }

    fun getTooltipPointsValueInUpgrade(): String? {
        val mboxValue = userPreferences.elevatedUserMboxValue

        val deliveryZipTypes = Util.deliveryTypePreferences

        val isOtherIdentityCompleted = userPreferences.isOtherProfileInfoCompleted(deliveryZipTypes)
        val isPhoneAndEmailCompleted = userPreferences.isProfileIdentityCompletedWithoutFactorVerification()

        // Only mbox_content_b earns points: 200 when neither profile part is complete, 100 when
        // one is, null when both are.
        return when {
            mboxValue.equals(BannerUtils.getString(R.string.mbox_content_c), true) -> null

            mboxValue.equals(BannerUtils.getString(R.string.mbox_content_b), true) -> {
                when {
                    // Neither identity nor phone/email completed: earn 200
                    !isOtherIdentityCompleted && !isPhoneAndEmailCompleted ->
                        "200"

                    // Only one of identity or phone/email completed: earn 100
                    !isOtherIdentityCompleted || !isPhoneAndEmailCompleted ->
                        "100"

                    else -> null
                }
            }
            // Default for any other value
            else -> null
        }
    }

    // mbox_content_c always gives the no points text. Any other value gives the 100 points text
    // when either profile check passes, else the 200 points text.
    fun getTooltipMsgValueInAppUpgrade(): Int {
        val tooltipMessageText = when {
            userPreferences.elevatedUserMboxValue.isNotNullOrEmpty() &&
                    userPreferences.elevatedUserMboxValue.equals(
                        BannerUtils.getString(R.string.mbox_content_c),
                        true
                    ) -> {
                // Bypass checks if value is not null or empty AND it's specifically mbox_content_c
                R.string.elevated_user_no_points_txt
            }

            userPreferences.isOtherProfileInfoCompleted(
                Util.deliveryTypePreferences
            ) || userPreferences.isProfileIdentityCompletedWithoutFactorVerification() -> {
                // Perform checks only if the initial condition for mboxValue is false
                R.string.elevated_user_earn_100_points_txt
            }

            else -> {
                // Default condition
                R.string.elevated_user_earn_200_points_txt
            }
        }
        return tooltipMessageText
    }

    fun getElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(abTestingResponse: ABTestingResponseV2) {
                    // The stored value is reset to empty first, so a response of another type
                    // leaves it empty, and the posted value is what was stored.
                    userPreferences.elevatedUserMboxValue = ""
                    userPreferences.elevatedUserMboxValue =
                        if (abTestingResponse is ABTestingResponseV2.PrefetchElevatedUserFlow)
                            abTestingResponse.abTestValue.orEmpty()
                        else ""
                    _elevatedMboxValueLiveData.postValue(userPreferences.elevatedUserMboxValue)
                }
            })
    }

    // Needs API level 31. Nothing starts when the location-based communication flag is off; offers
    // arrive through onLbcOffer.
    @RequiresApi(Build.VERSION_CODES.S)
    fun performLbcOperations() {
        if (UtilFeatureFlagRetriever.isOmniLbcEnabled()) {
            locationBasedCommunicationUseCase.start(
                viewModelScope,
                ::onLbcOffer
            )
        }
    }

    // Forwards the background location toggle to the location-based communication use case.
    fun notifyBackgroundLocationToggleLbc(isBgLocationSharingDisabled: Boolean) {
        locationBasedCommunicationUseCase.notifyBackgroundLocationToggle(
            isBgLocationSharingDisabled
        )
    }

    fun sendLbcNotification(offer: OfferObject) {
        LocationBasedDealNotification().sendNotification(offer)
    }

    fun logNotificationDisplayedEventWithDistance(event: String, productId: String) {
        locationBasedCommunicationUseCase.logNotificationDisplayedEventWithDistance(event, productId)
    }

    internal fun onLbcOffer(offer: OfferObject) {
        // With an active observer the offer is posted; without one null is posted and a local
        // notification is sent and logged instead.
        _lbcEvent.postValue(offer.takeIf { _lbcEvent.hasActiveObservers() })
        if (!_lbcEvent.hasActiveObservers()) {
            sendLbcNotification(offer)
            logNotificationDisplayedEventWithDistance(
                "LBC Local Notification Displayed", offer.bpnId.orEmpty()
            )
        }
    }

    // Runs on IO. Stored orders are a comma-separated string under "casAlreadyFinishedOrders".
    fun clearPastOrdersFromCasShownList(currentOrders: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Get the currently stored list of CAS orders from SharedPreferences as a List<String>
            val storedCasList = casSharedPrefWrapper.prefs.getString("casAlreadyFinishedOrders", "")
                ?.split(",")
                ?.toMutableList() ?: mutableListOf<String>()
            // Keep only the stored orders that are no longer among the current orders
            val orderstoBeDeleted =
                storedCasList.filter { it !in currentOrders }.toMutableList()
            // Delete those orders from the CAS shown list
            casSharedPrefWrapper.deleteOrderFromCasShownListData(orderstoBeDeleted)
        }
    }

    internal fun isInIsm() = userPreferences.ismState

    fun shouldShowBirthday(): Boolean {
        return p13NRecommendationsUseCaseImpl.shouldShowBirthdaySplash()
    }

    fun setBirthdaySplashShown(shown: Boolean) {
        p13NRecommendationsUseCaseImpl.setBirthdaySplashShown(shown)
    }

    // Needs the sponsored carousel flag, a featured-products row and a non-null list. A non-empty
    // list replaces the row with a copy holding the products, publishing only when updateHomeList
    // is set. An empty list removes the row only when updateHomeList is set, and does not publish.
    fun updateFeaturedItems(featuredItemsList: List<ProductModel>?, updateHomeList: Boolean) {
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled) {
            val featuredItemZone = getFeaturedItems()
            if (featuredItemZone != null && featuredItemsList != null) {
                val indexToUpdate = homeDataList.indexOf(featuredItemZone)
                if (featuredItemsList.isNotEmpty()) {
                    homeDataList.removeAt(indexToUpdate)
                    val updatedModel = featuredItemZone.copy(
                        productList = featuredItemsList
                    )
                    homeDataList.add(indexToUpdate, updatedModel)
                    if (updateHomeList) {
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

    // The first AEM row with dataDriven "featured-products", or null.
    fun getFeaturedItems(): AEMZoneUiModel? = homeDataList.filterIsInstance<AEMZoneUiModel>()
        .firstOrNull { it.dataDriven == "featured-products" }

    // Inserts the year-end review entry at position 3 of the halo navigation when it is missing.
    fun updateYearEndReviewHaloNav() {
        yearEndReviewHaloNav?.let { navOptions ->
            if (!aemSupportPreferences.aemHaloNavList.contains(navOptions)) {
                aemSupportPreferences.aemHaloNavList = aemSupportPreferences.aemHaloNavList.toMutableList()
                    .apply {
                        // Only added when the stored list has more than 3 entries; otherwise an
                        // unchanged copy is stored.
                        if (size > 3) add(3, navOptions)
                    }
            }
        }
    }

    fun prefetchZone0GAMComponents() {
        // Old preloaded ads are dropped, and both pending flags are set before the requests go
        // out, so ads that arrive before their zones are stored rather than placed.
        preloadedGamAds.clear()
        val placement = HandleFetchAEMZone.ScreenName.HOME.screenName
        setGamAdLoadingState(heroBannerPending = true, gamFlexCardAdPending = true)

        // Routes each GAM response to the hero banner, the hero flex card, or the preload list.
        val onGoogleAdReceived: (String, AEMZoneUiModel?, AEMZoneUiModel) -> Unit =
            { placementContainer: String,
              aemZoneUiModel: AEMZoneUiModel?,
              placeholderItem: AEMZoneUiModel ->
                if (isGamHeroBannerAdPending.not() &&
                    (placeholderItem.designType == "heroCanvas" || placeholderItem.designType == "homeHeroBannerImageOnly")) {
                    // Hero design types are placed directly only after
                    // checkAndUpdateSponsoredGAMAds cleared the hero flag, that is, when the zone
                    // came first; the zone data map is updated only when an ad came back.
                    aemZoneUiModel?.let {
                        updateZoneDataMapMainList(
                            placeholderItem,
                            it
                        )
                    }
                    handleGAMForZone0(placementContainer, aemZoneUiModel)
                } else if (isGamFlexCardAdPending.not() &&
                    placeholderItem.designType == "flexModule2EqualMediumTextPlateWithTransparent") {
                    // The flex card type is handled the same way once the flex flag has been
                    // cleared.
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
                    // Otherwise the result is stored for the zone handlers. A null ad is stored as
                    // an empty placeholder with the design type and placement, so the zone still
                    // finds a match and removes the slot.
                    preloadedGamAds.add(
                        aemZoneUiModel ?: AEMZoneUiModel(
                            productList = emptyList(),
                            designType = placeholderItem.designType,
                            placement = placementContainer
                        )
                    )
                }
            }
        loadAndDisplayGamAd(
            AEMZoneDataMapper().createGAMZone0HeroBannerUiModel(),
            placement,
            onGoogleAdReceived
        )
        // The flex card ad is prefetched whenever the hero cards flag is on, whatever the test
        // experience.
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
            loadAndDisplayGamAd(
                AEMZoneDataMapper().createGAMZone0HeroCardFlexUiModel(),
                placement,
                onGoogleAdReceived
            )
        }
    }

    // Used by prefetchZone0GAMComponents for each zone 0 placeholder.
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
        // the callback routes on the placeholder's design type. The zone number passed to the
        // completion is ignored.
        loadAdFromGAM(
            aemZoneUiModel = uiModel,
            screenName = screenName, onGoogleAdReceived = { placement, _, aemZoneUiModelGAM ->
                onGoogleAdReceived(
                    placement,
                    aemZoneUiModelGAM,
                    uiModel
                )
            }
        )
    }

    fun isFetchingGoogleAds(): Boolean {
        return isFetchingGoogleAds
    }

    fun setFetchingGoogleAds(fetchingGoogleAds: Boolean) {
        isFetchingGoogleAds = fetchingGoogleAds
    }

    fun setFetchingHomeData(fetchingHomeData: Boolean) {
        isFetchingHomeData = fetchingHomeData
    }

    fun setHomeHeroFlexCardsABTestExperience(homeHeroFlexCardsABTestExperience: Boolean) {
        this.homeHeroFlexCardsABTestExperience = homeHeroFlexCardsABTestExperience
    }

    fun setPreviousOrderCount(count: Int) {
        previousOrderCount = count
    }

    /**
     * Setter for the OmniQuickStart cart AB test flag
     */
    fun setOmniQuickStartCartABTestFlag(omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience) {
        this.omniQuickStartCartABTestFlag = omniQuickStartCartABTestFlag
    }

    fun getOrderHistoryInProgressOrdersModel() = orderHistoryInProgressOrderModel

    /**
     * Same as setting mtoOrder: replaces the instance held in isMTOOrderInProgress, and earlier
     * observers are left on the old one.
     */
    fun setMTOOrderInProgress(mtoOrderInProgress: MutableLiveData<Boolean>) {
        isMTOOrderInProgress = mtoOrderInProgress
    }

    // prefetchZone0GAMComponents sets both flags to true and refreshGoogleAds sets both to false.
    fun setGamAdLoadingState(
        heroBannerPending: Boolean,
        gamFlexCardAdPending: Boolean,
    ) {
        this.isGamHeroBannerAdPending = heroBannerPending
        this.isGamFlexCardAdPending = gamFlexCardAdPending
    }

    fun setGamHeroBannerAdPending(gamHeroBannerAdPending: Boolean) {
        this.isGamHeroBannerAdPending = gamHeroBannerAdPending
    }

    fun isISMEnabled(): Boolean {
        return isISMEnabled
    }

    fun setISMEnabled(isISMEnabled: Boolean) {
        this.isISMEnabled = isISMEnabled
    }

    fun isIsmHomeVisible(): Boolean {
        return isIsmHomeVisible
    }

    fun setIsmHomeVisible(isIsmHomeVisible: Boolean) {
        this.isIsmHomeVisible = isIsmHomeVisible
    }

    fun setIsmIconClicked(ismIconClicked: Boolean) {
        isIsmIconClicked = ismIconClicked
    }

    fun isIsmIconClicked(): Boolean {
        return isIsmIconClicked
    }

    /**
     * This class responsible to queue tasks and execute them
     */

    inner class QueueExecutor {
        /**
         * Jobs may be added on the caller's thread and drained on the timer thread or on the
         * caller of onProfileDataFetchComplete, which ConcurrentLinkedQueue allows without
         * locking.
         */
        private val queue: Queue<() -> Unit> = ConcurrentLinkedQueue()

        /**
         * The pending timer; null when none is scheduled or once a drain starts.
         */
        private var future: ScheduledFuture<*>? = null

        /**
         * Executor Service for the scheduled task
         */
        private var executorService: ScheduledExecutorService? = null

        // Delay in milliseconds after which the queued tasks are executed
        internal var timeout: Long = FETCH_PROFILE_WAIT_TIMEOUT_MS
        /**
         * When true, queueJob runs jobs at once; pause sets it back to false.
         */
        internal var overrideAndExecuteJobs: Boolean = false

        /**
         * Runs the job now when profile data is not awaited, overriding is on, or the user is a
         * guest. Otherwise it is queued and a timer is started only when none is pending, so all
         * jobs queued in one wait share one timeout. For example, jobs queued at 0 s and 3 s both
         * run at 8 s unless profile data arrives first.
         */
        fun queueJob(job: () -> Unit) {
            //If waitForProfileDataFetch is set to false execute the job then and there
            if (waitUtilProfileDataFetch.not() or overrideAndExecuteJobs or loginPreferences.isLoggedIn.not()) {
                job()
            } else {
                queue.offer(job)
                // If future is not scheduled or not running then only schedule the timer task
                if (future == null || future!!.isDone)
                    scheduleTimerTask()
            }
        }

        /**
         * Only turns overriding off; queued jobs and the timer are left as they are.
         */
        fun pause() {
            overrideAndExecuteJobs = false
        }

        /**
         * On profile data fetch complete cancel the timer scheduled task and execute the queued tasks
         */
        fun onProfileDataFetchComplete() {
            // cancel(false) lets a timer that has already started finish. The queue is then
            // drained on the calling thread.
            future?.cancel(false)
            executeTasks()
        }

        /**
         * On destroy shutdown the scheduler
         */
        fun destroy() {
            // Queued jobs are not cleared, and a later queueJob creates a new executor.
            getExecutorService()?.shutdown()
            executorService = null
            future = null
        }

        /**
         * Interrupts a running timer, drops every queued job and keeps the executor.
         */
        fun cancelTasks() {
            future?.cancel(true)
            future = null
            queue.clear()
        }

        /**
         * Get the existing executor service or creates a single thread executor service
         */
        private fun getExecutorService(): ScheduledExecutorService? {
            // A single-thread scheduler, so timer drains run one at a time on one background
            // thread.
            if (GeoExt.isNull(executorService)) {
                executorService = Executors.newSingleThreadScheduledExecutor()
            }
            return executorService
        }

        /**
         * Scheduling the timer task which triggers after given timeout
         */
        private fun scheduleTimerTask() {
            // Each timer drains the whole queue once after timeout milliseconds.
            future = getExecutorService()?.schedule(
                Runnable { executeTasks() },
                timeout,
                TimeUnit.MILLISECONDS
            )
        }

        /**
         * Execute all the available tasks in the queue
         */
        internal fun executeTasks() {
            // Clearing the future first lets a job queued during the drain start a new timer.
            future = null
            // Jobs added during the drain are run in the same loop.
            while (queue.isNotEmpty()) {
                val function = queue.poll()
                function?.invoke()
            }
        }
    }
    /**
     * Opens the screen of an item picked in a home bottom sheet (category tiles, halo nav): the push
     * section the sheet sent is resolved through the deep link map, with the sheet's bundle as the
     * extra bundle, so that IS_FROM_DRAWER, the data model and the tab name reach the target.
     */
    fun handleBottomSheetItemClick(pushSectionName: String, fragment: HomeFragment, bundle: Bundle) {
        // API 33 and later use the typed getParcelable; older versions use the untyped call.
        val productModel: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("productModel", Parcelable::class.java)
        } else {
            bundle.getParcelable<Parcelable>("productModel")
        }
        DeepLinkMap.deepLinkNavigation(
            pushSectionName,
            view = fragment.view,
            curFragment = fragment,
            dashBoardFragment = fragment.parentFragment?.parentFragment as? DashBoardFragment,
            bundleData = mapOf(
                "selectedStoreId" to selectedStoreId,
                "actionID" to R.id.navigate_using_deeplink_map,
                "extraBundle" to bundle.apply {
                    // The caller's bundle itself gets the contactless pay object, and data_model
                    // and tab_name are read from it after that. dashBoardFragment is null unless
                    // the grandparent fragment is a DashBoardFragment.
                    putParcelable("contactLessPayObject", getContactLessPayNavObject())
                },
                "productModel" to productModel,
                Constants.ISM_HOME to isIsmHomeVisible(),
                "data_model" to bundle.getString("data_model"),
                "tab_name" to bundle.getString("tab_name")
            ),
            fragmentManager = fragment.parentFragmentManager
        )
    }

    private val _shortcutsLiveData = MutableLiveData<List<com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel>>()

    /** The shortcuts of the predictive shortcuts bottom sheet, whose binding lists them. */
    val shortcutsLiveData: LiveData<List<com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel>>
        get() = _shortcutsLiveData
    /** The flash marketing pop-up's title (layout_popup_with_close): the flash banner text of the selected mode. */
    val flashMarketingPopupTitle: String?
        get() = getAemUiModelForFlashMarketingBanner()?.title

    // Reads the same flash banner title as flashMarketingPopupTitle.
    val flashMarketingTitleContentDescription: String?
        get() = flashMarketingPopupTitle

    /** The pop-up's description: the flash banner's call to action. */
    val flashMarketingPopupDescription: String?
        get() = getAemUiModelForFlashMarketingBanner()?.ctaText

    /** The whole pop-up read out at once: its title, then its description. */
    val flashMarketingPopupContentDescription: String
        get() = listOfNotNull(flashMarketingPopupTitle, flashMarketingPopupDescription).joinToString(" ")
}

/**
 * 10800000 ms is three hours, the gap shouldSyncHaloNavListWithApi requires between halo nav API
 * calls.
 */
private const val PREF_HALO_NAV_LIST_MINIMUM_SYNC_DURATION: Long = 10800000
