package com.gg.uma.feature.dashboard.home.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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

/**
 * Each instance gets its own AltPickupPersonDeeplinkStateImpl through delegation, so that state
 * does not outlive this ViewModel. geoRepo may be null, so calls on it must allow for that.
 */
class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val preBookRepository: PreBookRepository,
    private val productListRepository: ProductListRepository,
    private val storeRepository: StoreRepository,
    private val loginPreferences: LoginPreferences,
    private val geoRepo: GeoFenceRepository?,
    private val selectedStoreUseCase: SelectedStoreUseCase,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    private val locationBasedCommunicationUseCase: LocationBasedCommunicationUseCase,
    private val ismGeoPromotionalNotificationRepository: IsmGeoPromotionalNotificationRepository,
    private val myKitchenUseCaseImpl: MyKitchenUsecaseImpl,
    private val userPreferences: UserPreferences,
    private val buildListRepository: BuildListRepositoryImpl,
    private val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl() {
    private var dugArrivalOrderId: String? = null
    private var dugArrivalTriggered = false
    private var hasContentLoaded = false
    private var homeFetchJob: Job? = null
    private var homeHeroFlexCardsABTestExperience = false
    private var isComingFromDeepLinking = false
    private var isISMEnabled = false
    private var isIsmHomeVisible = false
    private var isIsmIconClicked = false
    private var isOmniQuickStartCallInProgress = false
    private var lastClickTime = 0L
    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    private var previousOrderCount = 0
    private var rewardPosition = 0
    private var shouldShowError = false
    private var showErrorDirectlyInDugArrivalFlow = false
    private var showErrorStateInDugArrivalFlow = false
    private var trackOrderStatusWismoImpression: String? = null
    private var welcomeOfferResponse: DealUiModel? = null
    private var yearEndReviewHaloNav: NavOptions? = null

    private var selectedStoreId = ""
    private var currentShoppingMode = ""
    private var currentZipCode = ""
    private var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    private var checkForAutomaticDugArrivalFlow = MutableLiveData<Boolean>()

    private val loyaltyHubDataMapper by lazy { LoyaltyHubDataMapper() }
    private val aemLoyaltyHubPreferences by lazy { AemLoyaltyHubPreferences() }
    private var isFetchingHomeData = false
    private var isFetchingGoogleAds = false
    /**
     * The private setter stops other classes from replacing this reference. The LiveData object
     * itself is still exposed.
     */
    var isMTOOrderInProgress = MutableLiveData<Boolean>()
        private set
    private var mtoOrder = MutableLiveData<OrderHistoryInProgressOrdersModel>()

    private val _rewardExpiringLiveData = MutableLiveData<Int>()

    companion object {
        // Companion members are shared by every instance and last as long as the process, so this
        // value survives the ViewModel being recreated.
        var lastVisitedPositionInCarousel: Int = 0
        private const val HALO_ITEM_TYPE = "halo_nav"
        private const val REFUND_COMPLETE = "Refund complete"
        // 8000 ms, which is 8 seconds.
        private const val FETCH_PROFILE_WAIT_TIMEOUT_MS = 8000L
        private const val BUY_AGAIN_LIMIT: Int = 14
        private const val PROGRESS_70: Int = 70
        // A process-wide flag held in the companion. It is not reset when this ViewModel is
        // cleared.
        var FIRE_WORK_VIDEO_CLICKED: Boolean = false
        private const val POPULAR_ITEMS_LIMIT: Int = 10
    }

    /**
     * An inclusive range: 3, 4, 5 and 6 all fall inside it.
     */
    private val HALO_NAV_HEALTH_ITEM_IN_RANGE = 3..6

    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()
    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    private val shoppingModeUiDataLiveData = MutableLiveData<ShoppingModeUiData>()
    private val _isNewAddressSelected = MutableLiveData("")
    private val _showDeliNotification = MutableLiveData(false)

    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()

    private var getCachedSummaryDataJob: Job? = null

    private val _p13NRecommendationsResponseLiveData =
        SingleLiveEvent<Resource<P13NRecommendationsResponse>>()

    private val requestPushNotificationPermission = SingleLiveEvent<Any>()

    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()

    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel>()

    val autoIsmCoordinatesLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()

    private val nearestStoreLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()

    /**
     * The map is only created the first time it is used.
     */
    private val preloadedGamAds by lazy { mutableMapOf<String, GamListResponse.GamResponseDetail>() }
    /**
     * Both ad slots start as pending. Each flag stays true until code that handles that slot sets
     * it to false.
     */
    private var isGamFlexCardAdPending = true
    private var isGamHeroBannerAdPending = true

    val autoIsmMtoLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    val autoIsmEnhancementLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    private val ismGeoPromotionalNotificationLiveData =
        MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>()
    private val enterIsmUsingCloudForWiDeeplinkLiveData =
        MutableLiveData<DataWrapper<StoreDetailsResponse>>()

    val autoIsmHomeFromMarComDeepLinkLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()

    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()

    val _updateUCAPrefLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * switchMap only observes the repository's LiveData while this result has an active observer.
     * Each event it emits is placed in a new LiveData, so observers always see the repository's
     * latest event.
     */
    val zipcodeValidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> =
        Transformations.switchMap(storeRepository.getZipcodeValidationLiveData()) { event ->
            MutableLiveData(event)
        }

    private val _isContentLoaded = SingleLiveEvent<Void>()
    private val _listSyncDone = MutableLiveData(false)
    val _isOrderCarouselShowing = SingleLiveEvent<Boolean>()
    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()

    private val homeDataList = mutableListOf<BaseUiModel>()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()

    val _haloNavLiveData = SingleLiveEvent<HaloNavUiModel>()
    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()

    private val _clipDealSuccess = MutableLiveData<Boolean>()
    /**
     * Starts as true, so the shimmer shows before any home data has been fetched.
     */
    private val _showShimmerView = MutableLiveData(true)

    private val popularItemsListLiveData = MutableLiveData<DataWrapper<List<ProductObject>>>()
    private val myKitchenDataList = MutableLiveData<List<MyKitchenCardUIModel>>()
    private val quickStartLastPurchaseList = MutableLiveData<QuickStartLastPurchaseUiModel>()

    private val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()

    private var orderHistoryLiveData = MutableLiveData<OrderSummaryBaseUiModel>()

    /**
     * Uses EXP_A until some other experience is assigned.
     */
    private var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience =
        Constants.OmniQuickStartCartExperience.EXP_A

    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()
    private val _lbcEvent = SingleLiveEvent<OfferObject>()

    private val _featuredItemsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    /**
     * Exposes the same object as _featuredItemsLiveData, typed as read-only LiveData.
     */
    private val featuredItemsLiveData: LiveData<DataWrapper<List<ProductModel>>> = _featuredItemsLiveData

    /**
     * Evaluated once, on first access, and never re-read. A missing config or a missing flag gives
     * false.
     */
    private val isAskAnythingAIEnabled by lazy {
        MutableLiveData(
            AemLoyaltyHubPreferences().getConfig()?.ask_anything_ai?.enable == true
        )
    }

    /**
     * Property initializers and init blocks run in the order they are declared. This block can use
     * homeDataList and _homeLiveData, but timeStampPreferences, waitUtilProfileDataFetch,
     * queueExecutor and the properties after them are not yet assigned here.
     */
    init {
        // Sets the fulfillment-type flag from the stored DUG preference, so the two agree from the
        // moment this ViewModel is created.
        preBookRepository.deliveryTypePreferences()
            .setFulfillmentTypeDugSelected(preBookRepository.deliveryTypePreferences().isDugPreference())
        // Show a loading row until the home content arrives
        homeDataList.add(VerticalPaginationProgress())
        // Assigning value directly requires the main thread. Because this runs at construction,
        // the first observer gets the loading row right away.
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    private var timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)

    private var waitUtilProfileDataFetch = true

    private val queueExecutor = QueueExecutor()

    /**
     * Read from AEM preferences once, on first access, so later changes to the preference have no
     * effect on this instance.
     */
    private val isUniversalBeaconsEnable by lazy {
        MutableLiveData(
            AEMSupportPreferences(Settings.GetSingltone().appContext).isUniversalBeaconsEnable()
        )
    }

    private var placementBeaconsLiveData = MutableLiveData<PlacementBeacons>()

    private val popularItemsViewList: MutableList<BaseUiModel> = ArrayList()

}
