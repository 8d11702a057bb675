package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepository
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.usecase.CreateSnSAddSubscriptionsUsecaseImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.subscriptionsall.usecase.SnSAllSubscriptionsUsecaseImpl
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomRepositoryImpl
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.Event
import com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepository
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.BuildListRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.PrefetchCallStatus

import java.util.ArrayList
import java.util.HashMap

/**
 * Besides its own state, this class forwards every DftaUiDataManager and DftaAnalytics member to
 * the two constructor arguments through Kotlin class delegation. Those two arguments are not kept
 * as properties, so the delegate objects are fixed for the life of the instance and cannot be
 * swapped. Repositories marked internal can be read by other classes in this module, while the
 * private ones stay inside this class.
 */
class MainActivityViewModel constructor(
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val oneTimePreferences: OneTimePreferences,
    private val timeStampPreferences: TimeStampPreferences,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl,
    private val zonesRepository: ZoneRepository,
    dftaUiDataManagerImpl: DftaUiDataManagerImpl,
    dftaAnalyticsImpl: DftaAnalyticsImpl,
    private val waitingRoomRepository: WaitingRoomRepositoryImpl,
    private val tokenRepository: EcommTokenRepository,
    internal val offerRepository: OfferRepository,
    internal val storeRepository: StoreRepository,
    private val npsRepository: NPSRepository,
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper,
    private val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl,
    private val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl,
    private val createSnSAddSubscriptionsUsecase: CreateSnSAddSubscriptionsUsecaseImpl,
    private val searchUseCase: SearchUseCaseImpl,
    private var featureFlagRepository: FeaturesFlagRepository,
    private var ismHeroCarouselCache: IsmHeroCarouselCache,
    private var dugArrivalSettings: DugArrivalSetting,
    private val geoFenceRepository: GeoFenceRepository,
    private val buildListRepository: BuildListRepository,
    private val recentlyViewProductRepository: RecentlyViewProductRepository,
    internal val cartRepository: CartRepository,
    private val orderRepository: OrderRepository,
    private val promoRepository: PromoRepository,
    internal val preBookRepository: PreBookRepository,
    private val profileRepository: ProfileRepository,
    private val ssoAppRepository: SSOAppRepository,
    private val ssoAccountRepository: SSOAccountRepository,
    private val accountRepository: AccountRepository,
    private val aemAppMessagesRepository: AEMAppMessagesRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager by dftaUiDataManagerImpl, DftaAnalytics by dftaAnalyticsImpl {

    private var productObjects: MutableLiveData<DataWrapper<MutableList<ProductObject>>>? = null
    private var aisleBundle: Bundle? = null
    private var previousWeight: Float? = null
    // @JvmField exposes the property to Java as a plain field with no getter or setter. Adding a
    // custom accessor or making it private is then not allowed while the annotation stays.
    @JvmField
    var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<out SaveScheduleSubscriptionsRes>>? = null
    @JvmField
    var _createSubscriptionApiOberver: MutableLiveData<Resource<out SaveScheduleSubscriptionsRes>>? = null
    @JvmField
    var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>? = null
    @JvmField
    var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>? = null

    var adobePDPRedesign = false
    var adobeSelectWeightCta = false
    var analyticsMfaContextData: Map<String, Any>? = null
    var autoIsmEnteredStoreDugObject: DugObject? = null
    var bpnsInShoppingList: List<String>? = null
    var buildListMapData: Map<String, BuildListEntity>? = null
    var cartSlotSelectionEOTValue = false
    var checkPushFlashReminder = false
    var dealsOnBoardingCtaClicked = false
    var dealsSearchExperience = false
    var defaultQuantityForRetry = false
    var dftaDataListForAnalytics: List<BaseUiModel>? = null
    var dietaryPrefsMemberTabAbTestValue: String? = null
    @JvmField
    var dugSpeedUpScreenDesignChangeEOTValue = false
    var elevatedUseFlowDelay = 0L
    @JvmField
    var forciblyLaunchExistingLanding = false
    var fpCancelToHomeNav = false
    var hideAddToListIcon = false
    var isAislesSelected = false
    var isAllDealsGAMBannerMboxEnabled = false
    @JvmField
    var isAppLaunch = false
    @JvmField
    var isAppUpgraded = false
    var isBestSellerBadgeEnable = false
    var isCalledFromMTOSeeAllBottomSheet = false
    var isCartModifiedFromDFTA = false
    var isClippedDealAPICalled = false
    var isClippedDealsEnabled = false
    var isDftaActive = false
    var isEmailFlow = false
    var isEnableFreshnessGuaranteeShaws = false
    var isEnhanceListSearchEnabled = false
    var isExperimentalCategory = false
    var isFromBaseVariant = false
    var isFromCartBackPress = false
    var isFromGlobalSearchFlow = false
    var isFromMkpCrossSellerSearch = false
    var isFromRegistrationFlow = false
    var isFromSetFrequencySave = false
    var isHorizontalVideoMBoxEnabled = false
    var isIsmHomeActive = false
    var isItemDetailsFragmentVisible = false
    var isMfaSsoFlow = false
    var isMoveListUndo = false
    var isNotificationEnabledForFreshnessGuaranteeShaws = false
    var isOpenedWarningBottomSheet = false
    var isPdpRedesignNewEnable = false
    var isProdAdapterCallFromPDP = false
    var isRelevancyCallDisabled = false
    var isSCPEnabled = false
    var isSearchIconWellnessTagClick = false
    var isSellerLandingPageVisible = false
    var isSpotlightVideoBannerMBoxEnabled = false
    var isSyncAPICalled = false
    var isTestReviewsInPCEnabled = false
    var isTrackSnsAction = false
    var isUserNotExisted = false
    var isWaitingRoomVisible = false
    var isWeeklyAdsAdded = false
    var isWeightedStepperForList = false
    var isWeightedStepperForOOSViewSimilar = false
    var isWellNessTagClick = false
    var mkpAuthoredPageTitle: String? = null
    var myListSyncMapData: Map<String, MyListSyncEntity>? = null
    var needToAddSelectedWeightFromDealsForRetry = false
    var prefetchMilliSeconds = 0L
    var productModelForRetry: ProductModel? = null
    var refreshListWithOffers = false
    var restrictHomeApiCall = false
    var saveScheduleFrequencySelectedCount = 0
    // This is lateinit, so reading it before the first assignment throws
    // UninitializedPropertyAccessException. Nothing in this class assigns it, so a value must be
    // set from outside before any read.
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency
    var selectedMyProductModel: MyProductListUiModel? = null
    var selectedProductModel: ProductModel? = null
    var selectedQtyStepperView: BaseStepperView? = null
    var selectedSimilarItemForOOS: ProductModel? = null
    var selectedWeightStepperView: BaseWeightStepperView? = null
    @JvmField
    var shouldHideIsmDialogScreen = false
    var shouldShowCodeView = false
    var shouldShowPriceChangeToast = false
    var showMergeAccountCompletedPrompt = false
    var store: Store? = null
    var userClickedScanFromMyProducts = false

    // The declared type is a read-only List. Adding items means assigning a new list rather than
    // changing this one through this property.
    var uaeCartItemList: List<GetCartResponse> = ArrayList()
    var mfaAnalyticsCallList = ArrayList<String>()
    // Kept private. Outside code can only query it through
    // containsProductIdInSessionMtoAddedBPNIdList.
    private val sessionMtoAddedBpnIdList: MutableList<String> = ArrayList()
    val inAppMarketingResponse = MutableLiveData<List<StickyBannerUiModel>>()
    val productListForListToCart: MutableList<ProductModel> = ArrayList()
    private val _waitingRoomTypeLiveData = MutableLiveData<RoomType>()
    private val _addRemoveProductToListEvent = SingleLiveEvent<Boolean>()
    // Also lateinit and assigned from outside, so a read before assignment throws rather than
    // returning an empty list.
    lateinit var profileCommunicationPreferences: List<Preference>
    val refreshDealsWeeklyAdGrid = MutableLiveData<Boolean>()
    var isFromWeeklyAdFlow = MutableLiveData<Boolean>()
    val addToListLiveData = MutableLiveData<Boolean>()
    val refreshCartLiveData = MutableLiveData<Boolean>()
    var isItemSelectedFromViewSimilar = ArrayList<String>()
    var orderHistoryLiveData = MutableLiveData<DataWrapper<OrderHistoryResponse>>()
    var firstSlotApiLiveData = MutableLiveData<DataWrapper<Boolean>>()
    val profileLiveData = MutableLiveData<DataWrapper<ProfileData>>()
    val notificationPermissionLiveData = MutableLiveData<Boolean>()
    val notificationPreferenceLiveData = MutableLiveData<Boolean>()
    val postSignInTokenLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()
    // This DataWrapper is the core component type, not the repository DataWrapper imported above,
    // so the fully qualified name has to stay. It is declared as read-only LiveData, so the value
    // cannot be set through this property. Because it is a var, the whole LiveData can be
    // replaced, and observers attached to the old instance then receive nothing from the new one.
    var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> = MutableLiveData()
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val updateTimeSlotLiveData = MutableLiveData<DataWrapper<Boolean>>()
    val configUpdatedLiveData = MutableLiveData<Boolean>()
    val adobeTargetPrefetchLiveData = MutableLiveData<PrefetchCallStatus>()
    val adobeTargetRetrieveLiveData = MutableLiveData<ABTestingResponseV2>()
    val adobeTargetNewLandingRetrieveLiveData = MutableLiveData<Boolean>()
    val adobeTargetNewLandingPrefetchLiveData = MutableLiveData<Boolean>()
    val isStoreAddressChangedLd = MutableLiveData<DugObject>()
    val temporalProgressBarEligibleItemLiveData = MutableLiveData<TempProgressBarModel>()
    var offerDetailsAutoClip = MutableLiveData<Boolean>()
    var selectedEligibleProductLiveData = MutableLiveData<ProductModel>()
    var selectedProductLiveData = MutableLiveData<ProductModel>()
    var selectedMyProductLiveData = MutableLiveData<MyProductListUiModel>()
    var selectedSwapWeightedProductLiveData = MutableLiveData<ProductModel>()
    var refreshSimilarProductModelLiveData = MutableLiveData<Boolean>()
    var needToRefreshProductListLiveData = MutableLiveData<Boolean>()
    var needToRefreshClipDealsListLiveData = MutableLiveData<Boolean>()
    var refreshClippedDealsCountLiveData = MutableLiveData<Int>()
    var refreshClippedOffersCountLiveData = MutableLiveData<Int>()
    var refreshOffersCountLiveData = MutableLiveData<Int>()
    var refreshWeeklyAddCheckedCountLiveData = MutableLiveData<Int>()
    var refreshBpnCountLiveData = MutableLiveData<Int>()
    var refreshFftCountLiveData = MutableLiveData<Int>()
    var visitorIdLiveData = MutableLiveData<String>()
    var refreshSimilarProductAdapterLiveData = MutableLiveData<Boolean>()
    var selectedSimilarItemForOOSIndex = MutableLiveData<Int>()
    // This is the util SingleLiveEvent named in full, not the imported feature SingleLiveEvent.
    // The two are different classes, and dropping the qualifier would switch this field to the
    // imported one.
    val launchSpecificScreenOnShoppingList = com.dornerel.mcommerce.android.util.SingleLiveEvent<ShoppingListScreens>()
    var errorHandlerForListSyncAPILiveData = MutableLiveData<String>()
    var showAndHideMyListTabLiveData = MutableLiveData<Boolean>()
    // The status enum here comes from the core component DataWrapper, not the repository
    // DataWrapper used by most other fields in this class.
    var deleteMyListResponseLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper.STATUS>()
    private val _featureFlagsRefreshed = MutableLiveData<Event<Boolean>>()
    val j4UOffers = MutableLiveData<DataWrapper<J4UOffersResponse>>()
    // This flag is nullable even though it starts at false. Readers have to decide how to treat
    // null, because a plain `== true` check counts null as false.
    var isListSwapProductCardUi: Boolean? = false
    var isFreshPassCheckoutFlow: Boolean? = false
    var selectedItemNameFromProductAdapter: String? = null
    var selectedItemAEMAnalytics: String? = null
    // This string is lateinit as well, so there is no empty-string fallback. A read before
    // assignment throws.
    lateinit var dugShowCodeScreenAdsNewEOTValue: String
    var ismAddressLink: String? = null
    val addBIAApiStatusLiveData = com.dornerel.mcommerce.android.util.SingleLiveEvent<DataWrapper<Any>>()
    var adobeGoogleAdOnSearch = false
    var deliPickupEnabled = false
    private val _checkoutStoreSelectedLd = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    val cartCountLiveData = MutableLiveData<String>()
    val scissorClip = MutableLiveData<Boolean>()
    val cartListModified = MutableLiveData<List<ProductModel>>()
    val triggerProductListToBeRefresh = MutableLiveData<UpdateProductListState>()
    var accessTokenLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>()
    private var dp: DeliveryTypePreferences? = null
    private var op: OrderPreferences? = null
    val backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()
    val askAnythingCarouselViewAllListener = MutableLiveData<CarouselUiModel<*>>()
    var trackAskAnythingLandingForAnalytics: String? = null
    private val _isSelfMergeSavedOnUpgrade = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    var saveScheduleFullFillmentDate: String? = null
    var recommendedText: String? = null
    var productIdForRetry: String? = null
    private val _subscriptionApiStatusLiveData = MutableLiveData<DataWrapper<Any>>()
    private val _availableFrequencyList = MutableLiveData<List<AvailableFrequency>>()
    // Keys are strings. Map lookups return null rather than false for a key that was never put, so
    // readers have to handle both.
    val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()
    val profileResLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    var productAddButtonLabel: String? = null
    // Another nullable flag that starts at false, so null stays possible once something assigns
    // it.
    var changeRecipeCarouselPlacement: Boolean? = false
    var isBaseVariantExpBEnabled: Boolean? = false
    var isNotificationEnabledForBaseVariantExp: Boolean? = false
    var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest? = null
    var showCustomerReviews: Boolean? = false
    var saveScheduleFrequencySelectedUnit: String? = null
    var saveScheduledButtonTextChangeOberver = MutableLiveData<Boolean>()
    private val _saveScheduleSelectedFrequencyValue = com.dornerel.mcommerce.android.util.SingleLiveEvent<SnsFrequency>()
    var launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    // Built as MutableLiveData but exposed only as LiveData, so nothing can post a value to it
    // through this property.
    val zipvalidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> = MutableLiveData()
    var recoveryToken: String? = null
    // Data binding fields. ObservableField.get() returns a nullable Boolean, so a plain boolean
    // read from Java can hit null if something sets null.
    var isFromNewAuthFlow = ObservableField<Boolean>(false)
    var isFromRecycledPhoneFlow = ObservableField<Boolean>(false)
    var elevatedUseMboxValue: String? = null
    var isFromSignUp = ObservableField<Boolean>(false)
    // Also lateinit. Anything that writes choices into this map must first assign a HashMap to it.
    lateinit var emailSMSOptChoiceMapForAnalytics: HashMap<String, Boolean>

    // Looks for the id in the private session list, one element at a time. A null id returns false
    // because the list only holds non-null strings.
    fun containsProductIdInSessionMtoAddedBPNIdList(bpnId: String?) =
        sessionMtoAddedBpnIdList.contains(bpnId)

    // Const vals are compile-time constants copied into the code that uses them. If a value
    // changes, every user has to be recompiled to see the new value.
    companion object {
        const val ACIP = "ACIP"
        const val MFA_EMAIL_FIRST_TIME_USER = "MFA-Email-FirstTimeUser"
        const val MFA_EMAIL_RETURNING_USER = "MFA-Email-ReturningUser"
        const val MFA_MOBILE_FIRST_TIME_USER = "MFA-Mobile-FirstTimeUser"
        const val MFA_MOBILE_RETURNING_USER = "MFA-Mobile-ReturningUser"
        const val SELL_BY_WEIGHT = "W"
        const val SELL_BY_WEIGHT_P = "P"
        const val TAG = "MainActivityViewModel"
    }
}
