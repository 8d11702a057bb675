package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.search.SearchRepository
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepository
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepository
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.CreateSnSAddSubscriptionsUsecaseImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepository
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptionsall.usecase.SnSAllSubscriptionsUsecaseImpl
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomRepositoryImpl
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.wayfinder.helper.BackgroundPositionManager
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepository
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepositoryImpl
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.Settings

/**
 * Main-screen view model that holds shared LiveData, navigation helpers and repositories. The DFTA
 * interfaces are delegated to new implementation instances, so each view model instance has its
 * own DFTA state.
 */
class MainActivityViewModel
(
        private val loginPreferences: LoginPreferences,
        private val userPreferences: UserPreferences,
        private val deliveryTypePreferences: DeliveryTypePreferences,
        private val oneTimePreferences: OneTimePreferences,
        private val timeStampPreferences: TimeStampPreferences,
        private val selectServiceTypeRepository: SelectServiceTypeRepository,
        private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl,
        private val zonesRepository: ZoneRepository
) :
        BaseObservableViewModel(),SSOViewModel,MultiClipRepository,AemWebMobileRepository
        , DftaUiDataManager by DftaUiDataManagerImpl(),
        DftaAnalytics by DftaAnalyticsImpl(){

    private var uaeCartItemList: MutableList<GetCartResponse> = ArrayList<GetCartResponse>()
    private val waitingRoomRepository: WaitingRoomRepositoryImpl = WaitingRoomRepositoryImpl()
    private val tokenRepository = EcommTokenRepository(Settings.GetSingltone().getAppContext())
    val offerRepository: OfferRepository = OfferRepository()
    val storeRepository: StoreRepository = StoreRepository()
    val npsRepository: NPSRepository = NPSRepositoryImpl()
    val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl()
    val myListSyncRepositoryHelper : MyListSyncRepositoryHelper = MyListSyncRepositoryHelper()
    // Assigned in the first init block from a repository created there.
    val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl
    val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl
    val createSnSAddSubscriptionsUsecase: CreateSnSAddSubscriptionsUsecaseImpl
    val searchUseCase: SearchUseCaseImpl

    // These vals are declared without initializers, so Kotlin requires each to be assigned exactly
    // once here. Initializers and init blocks run top to bottom, so this block runs before any
    // property declared below it.
    init {
        val saveScheduleSubscriptionRepository: SaveScheduleSubscriptionRepository =
                SaveScheduleSubscriptionRepositoryImpl()
        saveScheduleSubscriptionUsecase = SaveScheduleSubscriptionUsecaseImpl(saveScheduleSubscriptionRepository)

        val snSAllRepositoryImpl: SnSAllSubscriptionsRepository =
            SnSAllSubscriptionsRepositoryImpl()
        snSAllSubscriptionsUsecase = SnSAllSubscriptionsUsecaseImpl(snSAllRepositoryImpl)

        val createSnSAddSubscriptionsRepository: CreateSnSAddSubscriptionsRepository =
            CreateSnSAddSubscriptionsRepositoryImpl()
        createSnSAddSubscriptionsUsecase =
            CreateSnSAddSubscriptionsUsecaseImpl(createSnSAddSubscriptionsRepository)

        val searchResultRepository: SearchRepository =
            SearchRepositoryImpl()
        searchUseCase = SearchUseCaseImpl(searchResultRepository)
    }

    var mfaAnalyticsCallList : ArrayList<String> = arrayListOf()


    private val aemSupportPreferences by lazy { AEMSupportPreferences() }
    // Feature-flag lazies like this one are read once per view model instance. A flag that changes
    // afterwards takes effect only in a new instance.
    private val isSnsPDSIntegrationEnabled by lazy { isPreFetchSYFEnabled() }
    // Lives as long as this view model, so its entries accumulate for the whole session of the
    // activity that owns it.
    private val sessionMtoAddedBpnIdList: MutableList<String> = arrayListOf<String>()
    private val isCategoryAndBrandInAutoSuggestEnabled by lazy{ isAutoSuggestionByCategoryAndBrand() }
    private val isPdpRedesignFFEnabled by lazy { isPdpRedesignFFEnabled() }

    private val isCustomListV1Enabled by lazy { isCustomListV1Enabled() }

    private val inAppMarketingResponse = MutableLiveData<List<StickyBannerUiModel>>()
    private val criteoAdRepo by lazy { CriteoAdRepository.getInstance(Settings.GetSingltone().appContext) }
    private val criteoAdUseCase by lazy { CriteoAdUseCaseImpl(repository = criteoAdRepo) }
    private val productListForListToCart : MutableList<ProductModel>  = ArrayList()

    private val _waitingRoomTypeLiveData: MutableLiveData<RoomType> = MutableLiveData()
    private val _addRemoveProductToListEvent = SingleLiveEvent<Boolean>()

    @JvmField
    var profileCommunicationPreferences: List<Preference> = emptyList()

    private val refreshDealsWeeklyAdGrid: MutableLiveData<Boolean> = MutableLiveData()
    var isFromWeeklyAdFlow :  MutableLiveData<Boolean> = MutableLiveData()
    val addToListLiveData : MutableLiveData<Boolean> = MutableLiveData()
    val refreshCartLiveData : MutableLiveData<Boolean> = MutableLiveData()
    // Plain counter with no LiveData behind it, so observers are not notified when it changes.
    var uniqueItemsAddedInCart : Int = 0
    var isItemSelectedFromViewSimilar : ArrayList<String> = ArrayList()
    private var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> = MutableLiveData()
    private var firstSlotApiLiveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()
    private val profileLiveData: MutableLiveData<DataWrapper<ProfileData>> = MutableLiveData()
    // This SingleLiveEvent comes from the mcommerce util package and is a different class from the
    // imported com.gg.uma.util one. The full name keeps them apart.
    private val notificationPermissionLiveData: MutableLiveData<Boolean> = com.dornerel.mcommerce.android.util.SingleLiveEvent()
    private val notificationPreferenceLiveData: MutableLiveData<Boolean> = com.dornerel.mcommerce.android.util.SingleLiveEvent()

    private val postSignInTokenLiveData : MutableLiveData<DataWrapper<OktaAccessToken?>> = MutableLiveData()
    // Starts as an empty LiveData, so getAccountsListLiveData() never returns null before SSO data
    // arrives.
    private var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> = MutableLiveData()

    val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()
    val updateTimeSlotLiveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()
    val configUpdatedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val adobeTargetPrefetchLiveData = MutableLiveData<PrefetchCallStatus>()
    private val adobeTargetRetrieveLiveData = MutableLiveData<ABTestingResponseV2>()
    private val adobeTargetNewLandingRetrieveLiveData = MutableLiveData<Boolean>()
    private val adobeTargetNewLandingPrefetchLiveData = MutableLiveData<Boolean>()
    private val isStoreAddressChangedLd = MutableLiveData<DugObject>()
    private val temporalProgressBarEligibleItemLiveData = MutableLiveData<TempProgressBarModel>()
    var offerDetailsAutoClip: MutableLiveData<Boolean> = MutableLiveData()
    var selectedEligibleProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var selectedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var selectedMyProductLiveData: MutableLiveData<MyProductListUiModel> = MutableLiveData()
    val productAddedToCartLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    var selectedSwapWeightedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var refreshSimilarProductModelLiveData: MutableLiveData<Boolean> = MutableLiveData()
    // Starts at false, so an observer attached before any refresh request receives false rather
    // than nothing.
    private var needToRefreshProductListLiveData = MutableLiveData<Boolean>(false)
    private var needToRefreshClipDealsListLiveData = MutableLiveData<Boolean>(false)
    private var refreshClippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var refreshClippedOffersCountLiveData: MutableLiveData<Int?> = MutableLiveData()
    var refreshOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var refreshWeeklyAddCheckedCountLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val refreshBpnCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val refreshFftCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var visitorIdLiveData: MutableLiveData<String> = com.dornerel.mcommerce.android.util.SingleLiveEvent()
    var refreshSimilarProductAdapterLiveData: MutableLiveData<Pair<Boolean, Boolean>> =
            MutableLiveData()
    // Starts at -1, which is not a valid list index, so observers can tell that no position has
    // been set yet.
    var selectedSimilarItemForOOSIndex = MutableLiveData(-1)
    var launchSpecificScreenOnShoppingList:  com.dornerel.mcommerce.android.util.SingleLiveEvent<String> = com.dornerel.mcommerce.android.util.SingleLiveEvent()
    val errorHandlerForListSyncAPILiveData : MutableLiveData<Boolean> = com.dornerel.mcommerce.android.util.SingleLiveEvent()
    val showAndHideMyListTabLiveData : MutableLiveData<Boolean> = com.dornerel.mcommerce.android.util.SingleLiveEvent()
    private val backgroundPositionManager: BackgroundPositionManager by lazy { createBackgroundPositionManager() }
    val deleteMyListResponseLiveData : MutableLiveData<DataWrapper<Boolean>> = com.dornerel.mcommerce.android.util.SingleLiveEvent()
    // Starts at null rather than false, so "not refreshed yet" stays distinct from an explicit
    // false.
    private val _featureFlagsRefreshed  :  MutableLiveData<Boolean?> = MutableLiveData(null)
    val j4UOffers = MutableLiveData<List<J4UUiModel>>()
    var isListSwapProductCardUi: Boolean? = false
    var isFreshPassCheckoutFlow: Boolean? = false
    var selectedItemNameFromProductAdapter: String = ""
    var selectedItemAEMAnalytics: String = ""
    var dugShowCodeScreenAdsNewEOTValue = ""

    var ismAddressLink = "";

    // Cached on first access, like the other lazy flags.
    val shopL2FFEnabled: Boolean by lazy {
        CustomSettings.isAemL2Enable()
    }

    val addBIAApiStatusLiveData = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()

    var adobeGoogleAdOnSearch = true

    // Evaluated once at construction from a fresh LoginPreferences. Signing in or out later does
    // not change it for this instance.
    private val deliPickupEnabled = isDepartmentMTOServiceEnabled() && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()


    private val _checkoutStoreSelectedLd = com.dornerel.mcommerce.android.util.SingleLiveEvent<String>()

    private val triggerLaunchQuickBasket: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    private val triggerLaunchWineShopLanding: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    private val triggerSearchContainerLanding: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    private val triggerLaunchSellerLanding: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    private val triggerLaunchHomePage: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    private val triggerLaunchMTOLanding: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val cartCountLiveData = MutableLiveData<Int>()
    val scissorClip :  MutableLiveData<Boolean> = MutableLiveData()
    val cartListModified :  MutableLiveData<Boolean> = MutableLiveData()
    val triggerProductListToBeRefresh = MutableLiveData<Boolean>()

    // Reads tokenRepository while the object is being constructed, so this line must stay below
    // that declaration. If it moves above, tokenRepository is still null when this runs and
    // construction fails.
    val accessTokenLiveData = tokenRepository.getLiveData()

    // Separate preference instances built from the app context. isDeliverySlotExpired and
    // reserveTime read through them.
    private val dp = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
    private val op = OrderPreferences(Settings.GetSingltone().getAppContext())

    // background location

    var backgroundLocationAppSettingsStateLiveData: MutableLiveData<Boolean> = MutableLiveData()


    // Depends on ssoAppRepository being set in the second init block, so it must not be called
    // from a property initializer declared above that block.
    fun getUiUpdatedLiveData() = ssoAppRepository.getUiUpdatedLiveData()
    fun getPostSignInTokenLiveData() = postSignInTokenLiveData

    override fun getAccountsListLiveData() = ssoLiveData
    override fun getSignInSilentlyLiveData() = ssoSignInSilentlyLiveData

    override fun getMultiClipOffersLiveData() = multiClipOffersLiveData

    // postValue lets this suspend function run on any dispatcher. Observers receive the value
    // later on the main thread, and only the latest posted value is kept if several arrive before
    // then.
    override suspend fun clipSelectedOffer(selectedOfferId: Boolean) {
        selectedOffersClippedLiveData.postValue(selectedOfferId)
    }

    val askAnythingCarouselViewAllListener = MutableLiveData<Boolean>()

    override fun getAEMWebNativeContainerResponse(): LiveData<DataWrapper<AEMWebNativeContainerResponse?>> {
        return inAppMarketingUseCaseImpl.aemAppConfigPageLiveData
    }


    override fun getAEMSearchContainerResponse(): LiveData<DataWrapper<AEMWebNativeContainerResponse?>> {
        return inAppMarketingUseCaseImpl.aemSearchContainerPageLiveData
    }

    var trackAskAnythingLandingForAnalytics = ""
    private val _isSelfMergeSavedOnUpgrade = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()

    var saveScheduleFullFillmentDate: String = ""
    var recommendedText: String = ""
    val saveScheduleCta: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // variable used to store product id temporary
    var productIdForRetry: String = ""

    // Exposes the private MutableLiveData as read-only, so only this class can publish values.
    val inAppMarketingLiveData: LiveData<List<StickyBannerUiModel>>
        get() = inAppMarketingResponse

    // Unlike inAppMarketingLiveData, this getter returns the mutable type, so callers can also set
    // values.
    val waitingRoomTypeLiveData: MutableLiveData<RoomType> get() = _waitingRoomTypeLiveData
    val addRemoveProductToListEvent: SingleLiveEvent<Boolean> get() = _addRemoveProductToListEvent

//Single landing page subscription live data
    private val _subscriptionApiStatusLiveData: MutableLiveData<String> = MutableLiveData()
    private val _availableFrequencyList: MutableLiveData<List<String>> = MutableLiveData()

    val productDetailsNav: ProductDetailsNavigation by lazy {
        ProductDetailsNavigation()
    }

    val wayFinderNav: WayFinderNavigation by lazy {
        WayFinderNavigation()
    }

    val checkEmailPresent: CheckEmailPresentNavigation by lazy {
        CheckEmailPresentNavigation()
    }

    val sponsoredAdsImpressionTracker = HashMap<String, String>()

    val multiOffersNav : MultiOffersNavigation by lazy {
            MultiOffersNavigation()
    }

    val signIntoContinueNav : SignIntoContinueNavigation by lazy {
        SignIntoContinueNavigation()
    }

    val openProductWeightNav: ProductWeightAddToListNavigation by lazy {
        ProductWeightAddToListNavigation()
    }

    val openProductQtyNav: ProductQuantityAddToListNavigation by lazy {
        ProductQuantityAddToListNavigation()
    }

    val openSelectProductWeightNav: SelectProductWeightAddToListNavigation by lazy {
        SelectProductWeightAddToListNavigation()
    }

    var profileResLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()

    // Initialized during construction with the app context, so it is ready before any method runs.
    private val geoFenceRepository = GeoFenceRepository.init(Settings.GetSingltone().appContext)

    private var productAddButtonLabel: String = ""
    // Re-evaluated on every read. It is true only when a delivery slot is selected and the
    // reserved slot has expired.
    val isDeliverySlotExpired: Boolean
        get() =
            dp.isDeliverySlotSelected && op.isReserveSlotExpired
    private var changeRecipeCarouselPlacement: Boolean? = false
    var isBaseVariantExpBEnabled: Boolean? = false
    var isNotificationEnabledForBaseVariantExp: Boolean? = false
    var enableCategoryAndBrandInAutoSuggest = Constants.CategoryAndBrandInAutoSuggest.EXP_A
    var showCustomerReviews : Boolean = true

    var launchReservationSeconds: Boolean = false

    var saveScheduleFrequencySelectedUnit = ""

    var saveScheduledButtonTextChangeOberver: MutableLiveData<Boolean> = MutableLiveData()

    private val _saveScheduleSelectedFrequencyValue = com.dornerel.mcommerce.android.util.SingleLiveEvent<Pair<String, Boolean>>()

    val launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    val offerDetailsNav : OfferDetailsNavigation by lazy {
        OfferDetailsNavigation()
    }

    // Each upstream emission is wrapped in a new LiveData. Only errorCode 63050 is rebuilt into a
    // ValidateZipcode with ErrorData, and the message fills both ErrorData fields. Every other
    // value, including a null wrapper or null data, passes through unchanged.
    val zipvalidationLiveData: LiveData<DataWrapper<ValidateZipcode?>> = storeRepository.getZipcodeValidationLiveData().switchMap { data ->
        MutableLiveData(
            if (data?.data?.errorCode == 63050) {
                DataWrapper(ValidateZipcode(
                    errorDetails = data.data.errorDetails,
                    maximumAllowed = data.data.maximumAllowed,
                    minimumAllowed = data.data.minimumAllowed,
                    data.data.errorCode),ErrorData(data.data.message, data.data.message))
            } else {
                data
            }
        )
    }

    val similarItemsNav : SimilarItemsNavigation by lazy {
        SimilarItemsNavigation()
    }

    val dismissAemBottomSheetLiveData : MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val dismissDFTALiveData : MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    private  val showHideMTOBiaBottomSheet : MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val mkpSellerLandingNav : MkpSellerLandingNavigation by lazy {
        MkpSellerLandingNavigation()
    }

    var recoveryToken: String = ""

    var isFromNewAuthFlow = ObservableField(false)
    var isFromRecycledPhoneFlow = ObservableField(false)
    var elevatedUseMboxValue = ""
    var isFromSignUp = ObservableField(false)
    var emailSMSOptChoiceMapForAnalytics = hashMapOf<String, String>()

    // Runs after every property declared above it and before those declared below it, such as
    // reserveTime. Keep new dependencies of those later properties above this block.
    init {
        buildListRepository =
                BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).getAlbertsonDataBase())
        recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).getAlbertsonDataBase().provideRecentlyViewProductDao())
        cartRepository = CartRepository()
        orderRepository = OrderRepository()
        promoRepository = PromoRepository()
        preBookRepository = PreBookRepository()
        profileRepository = ProfileRepository()
        ssoAppRepository = SSOAppRepository(Settings.GetSingltone().getAppContext())
        ssoAccountRepository = SSOAccountRepository(Settings.GetSingltone().getAppContext())
        accountRepository = AccountRepository()
        aemAppMessagesRepository = AEMAppMessagesRepository()
        aemAppLoyaltyHubRepository = AEMAppLoyaltyHubRepository()
        fPRepository =  FPRepository()
        checkoutRepository = CheckoutRepository()
        // setValue only works on the main thread, so this view model must be constructed there.
        // The repositories assigned above are already in place when getTotalCartCount() runs.
        cartCountLiveData.setValue(getTotalCartCount())
        // Overwrites the global Features flag every time a view model is constructed, so the
        // latest instance wins.
        Features.BUY_IT_AGAIN = aemSupportPreferences.getBuyItAgain()
        umaSystemPreference = UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext())
    }

    private val _aemParityConfigLiveData = MutableLiveData<AEMParityConfigResponse>()

    val aemParityConfigLiveData: LiveData<AEMParityConfigResponse> get() = _aemParityConfigLiveData

    var mL2ActiveZoneConfig = ZoneConfigurations()
    var activeZonesConfig: MutableMap<String, Any> = mutableMapOf()
    // Starts at -1 until an action id is assigned.
    var navToL2ActionId: Int = -1

    // Lazy, so it captures whether activeZonesConfig was non-empty at first read. Filling or
    // reassigning the map later does not change it.
    val mL2ActiveZoneIsLoaded: Boolean by lazy { activeZonesConfig.isNotEmpty() }

    // True when the L2 config defines a delivery failure
    val mTriggerToLaunchL2: Boolean by lazy {
        // Cached after the first read. When deliveryFailure is non-null, the return inside let
        // leaves the lazy block before run executes. Otherwise let yields null and run returns
        // false.
        CustomSettings.getL2Config()?.deliveryFailure?.let {
            return@lazy true
        }.run {
            return@lazy false
        }
    }

    private val _aemParityConfigL2ApiErrorLiveData = MutableLiveData<Boolean>(false)

    val aemParityConfigL2ApiErrorLiveData get() = _aemParityConfigL2ApiErrorLiveData

    private val aemAppMessagesResponse = MutableLiveData<AEMAppMessagesResponse?>()
    var expIds : MutableList<String>?= ArrayList()

    var serviceTypeSelected = false
    // Computed once, after the second init block has set up the repositories. Later slot or cart
    // changes do not update it unless it is reassigned.
    var reserveTime = dp.isDeliverySlotSelected && dp.expireDate != null && op.modifyDisplayDeliveryTime != null && !checkForMTOProductInCart()
    val marketplaceAddToCartNav : MarketplaceAddToCartNavigation by lazy {
        MarketplaceAddToCartNavigation()
    }

    val wineShopAddToCartNav : WineShopAddToCartNavigation by lazy {
        WineShopAddToCartNavigation()
    }

    val marketplaceEmailAlertNav : MarketplaceEmailAlertNavigation by lazy {
        MarketplaceEmailAlertNavigation()
    }

    var sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())

    var wineShopLandingUseCase = WineShopLandingUseCaseImpl(WineShopLandingRepositoryImpl())
    var isCrossSellerSearchProduct: Boolean = true

    // Both callbacks only write a verbose log line. Success and failure leave view model state
    // unchanged.
    private val nextSlotsDelegate = object : NWHandlerBaseNetworkModule.Delegate<String> {
        override fun onSuccess(response: String) {
            LogAdapter.verbose("", getString(com.dornerel.mcommerce.android.R.string.order_preferences_updated))
        }

        override fun onError(error: NetworkError) {
            LogAdapter.verbose("", getString(com.dornerel.mcommerce.android.R.string.next_available_slots_retireved_due_error, error.errorString))
        }
    }

    val oosFindSubstitution : OOSFindSubstitutionNavigation by lazy {
        OOSFindSubstitutionNavigation()
    }

}
