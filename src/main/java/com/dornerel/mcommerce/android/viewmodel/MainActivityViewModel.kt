/*
 * Holds the state and actions that the main activity and its fragments share. Navigation LiveData
 * fields are set here for observers to act on. Cart, shopping-list, offer, subscription and
 * zone-config requests run through doInIo, viewModelScope or launchWithDispatcher, and their
 * results are posted to LiveData fields; the data-binding getters read preferences directly.
 * Several flows share mutable fields: selectedProductModel and previousWeight are set when a sheet
 * opens and read when the change is sent, and myListSyncMapData and bpnsInShoppingList are loaded
 * by fetchMyListSyncProductListFromDB and read by parseModel and updateMyListSyncData. The
 * lateinit subscription observers exist only after their fetch method has run, so each fetch must
 * come before any read of its getter.
 */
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
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepositoryImpl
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
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import androidx.lifecycle.switchMap
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.search.SearchRepository
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.IsCategoryAndBrandInAutoSuggestEnabled
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepository
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepository
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepository
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepositoryImpl
import com.gg.uma.feature.wayfinder.helper.BackgroundPositionManager
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import androidx.databinding.Bindable
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import androidx.lifecycle.map
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.common.Status
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.util.BannerUtils
import kotlinx.coroutines.async
import android.app.Application
import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import kotlin.Lazy
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.util.GeoLocUtils
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.gg.uma.feature.dietarypreferences.repository.DietaryPreferencesRepository
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import kotlinx.coroutines.launch
import android.os.Build
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffers
import com.dornerel.mcommerce.android.pushmessages.model.Device
import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.util.InstabugHelper
import com.dornerel.mcommerce.android.util.launchWithDispatcher
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import android.util.Log
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptionsall.model.SnsFrequencies
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.doInUI
import kotlinx.coroutines.CoroutineScope
import com.gg.uma.feature.subscriptions.model.CartItems
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.CustomerIds
import com.gg.uma.feature.subscriptions.model.FrequencyReq
import com.gg.uma.feature.subscriptions.model.Preferences
import com.gg.uma.feature.subscriptions.model.SaveScheduleFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleStore
import com.gg.uma.feature.subscriptions.model.Subscription
import com.gg.uma.feature.subscriptions.model.SubscriptionItemReq
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BaseFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.util.UserSession
import kotlin.reflect.KClass
import com.obdaria.core.analytics.analytics.trackAction
import com.auth0.android.jwt.JWT
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.model.User
import kotlinx.coroutines.delay
import com.gg.uma.base.ui.BaseActivity
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.setDefaultCarouselTitle
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.getAppliedOffersText
import com.dornerel.mcommerce.android.model.getAppliedOffersType
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.util.AnalyticsAction.ADD_TO_CART_NEW
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_ADD_QUANTITY
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_REMOVE_ITEM_NEW
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_REMOVE_QUANTITY
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.obdaria.core.analytics.audit.addSession
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.getEntryIdForMtoProduct
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import de.greenrobot.event.EventBus
import android.content.Context
import androidx.fragment.app.Fragment
import com.gg.uma.constants.PrefConstants
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.util.AdScreen
import android.text.SpannableStringBuilder
import android.view.View
import com.gg.uma.common.LegacyLoyaltyScanPreferences
import com.gg.uma.common.LegacyLoyaltyStoreInfoPreferences
import com.gg.uma.common.LegacyLoyaltyUserProfilePreferences
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.repository.BannerDisclaimerRepository
import kotlinx.coroutines.flow.flowOn
import android.text.TextUtils
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.model.snsVisibilityCheck
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import java.util.concurrent.TimeUnit
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.feature.subscriptionsall.model.ItemsSubscribed
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.mcommerce.android.model.getSearch
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCaseImpl
import com.gg.uma.location.StoreMapPositioningForeGroundService
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.ui.map.abwayfinder.di.Di
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.newmember.utils.ReferralUtils
import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.authenticator.oktamfa.model.FeatureFlgModel
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.obdaria.core.analytics.audit.reportMetric
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomResponse
import com.dornerel.mcommerce.android.model.PrimaryCredentials
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.model.profile.SelfMergeAccount
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import com.gg.uma.feature.mto.model.Customization
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpDataHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Implements SSOViewModel, MultiClipRepository and AemWebMobileRepository itself, and hands
 * DftaUiDataManager and DftaAnalytics to the two objects passed in. Parameters with defaults build
 * their own repository when the caller passes none. The secondary constructor and Factory supply
 * only the first seven arguments, so every later dependency uses its default.
 */
class MainActivityViewModel internal constructor(
    internal val loginPreferences: LoginPreferences,
    val userPreferences: UserPreferences,
    internal val deliveryTypePreferences: DeliveryTypePreferences,
    private val oneTimePreferences: OneTimePreferences,
    private val timeStampPreferences: TimeStampPreferences,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl,
    private val zonesRepository: ZoneRepository = ZonesRepositoryImpl(),
    dftaUiDataManagerImpl: DftaUiDataManagerImpl = DftaUiDataManagerImpl(),
    dftaAnalyticsImpl: DftaAnalyticsImpl = DftaAnalyticsImpl(),
    private val waitingRoomRepository: WaitingRoomRepositoryImpl = WaitingRoomRepositoryImpl(),
    private val tokenRepository: EcommTokenRepository = EcommTokenRepository(Settings.GetSingltone().getAppContext()),
    internal val offerRepository: OfferRepository = OfferRepository(),
    internal val storeRepository: StoreRepository = StoreRepository(),
    private val npsRepository: NPSRepository = NPSRepositoryImpl(),
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl(),
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper = MyListSyncRepositoryHelper(),
    private val geoFenceRepository: GeoFenceRepository = GeoFenceRepository.init(Settings.GetSingltone().appContext)
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager by dftaUiDataManagerImpl, DftaAnalytics by dftaAnalyticsImpl {

    private var productObjects: MutableLiveData<DataWrapper<MutableList<ProductObject>>>? = null
    // Set by triggerToLaunchL2 to the bundle for the L2 screen. It stays until a later trigger
    // replaces it; resetting the trigger does not clear it.
    var aisleBundle: Bundle? = null
    // Weight the product had when its weight sheet opened. For display type 3 products
    // getSelectedWeight returns it once and then sets it back to null.
    var previousWeight: Float? = null
    // Each is assigned a fresh MutableLiveData when its request starts; see the getters below.
    lateinit var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>?>
    lateinit var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>?>
    // fetchSnSAllSubscriptionList replaces this field with a new instance, and handleApiResult
    // posts into whichever instance is current. Reading snSAllSubscriptionListApiOberver before
    // the first fetch throws, because the lateinit field is still unset.
    lateinit var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    lateinit var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>

    // The setter notifies data binding on every assignment, even when the value is unchanged, so
    // bound views re-evaluate each time.
    var adobePDPRedesign = false
        set(show) {
            field = show
            // data binding property id
            notifyPropertyChanged(56)
        }
    var adobeSelectWeightCta = false
    var analyticsMfaContextData: MutableMap<String, Any?>? = null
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
    // getSignInSignUpContentValue reads this flag when the landing test returns the new flow, then
    // sets it to false. @JvmField exposes it to Java as a plain field.
    @JvmField
    var forciblyLaunchExistingLanding = false
    var fpCancelToHomeNav = false
    var hideAddToListIcon = false
    var isAislesSelected = false
    var isAllDealsGAMBannerMboxEnabled = false
    @JvmField
    var isAppLaunch = false
    // Passed to fetchProfile twice: once on its own, and once combined with the 180-day profile
    // flag.
    @JvmField
    var isAppUpgraded = false
    var isBestSellerBadgeEnable = false
    var isCalledFromMTOSeeAllBottomSheet = false
    // updateItemInCart sets this only when the checkout load-time flag is on, DFTA is active and
    // the position is valid. It is true when the new weight or quantity differs from the product's
    // current one.
    var isCartModifiedFromDFTA = false
    var isClippedDealAPICalled = false
    var isClippedDealsEnabled = false
    // openProductDetails copies this into dismissDFTALiveData each time it runs. It also gates the
    // isCartModifiedFromDFTA check.
    var isDftaActive = false
    var isEmailFlow = false
    var isEnableFreshnessGuaranteeShaws = false
    var isEnhanceListSearchEnabled = false
    var isExperimentalCategory = false
    var isFromBaseVariant = false
    var isFromCartBackPress = false
    var isFromGlobalSearchFlow = false
    // Reported with every cart analytics action under IS_CROSS_SELLER_SEARCH.
    var isFromMkpCrossSellerSearch = false
    var isFromRegistrationFlow = false
    var isFromSetFrequencySave = false
    var isHorizontalVideoMBoxEnabled = false
    var isIsmHomeActive = false
    var isItemDetailsFragmentVisible = false
    // When true, mfaAnalyticsCall reports the app-to-app sign-in action. That call then sets the
    // flag back to false.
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
    // When true, mfaAnalyticsCall reports account creation together with the opt-in choices, then
    // sets this back to false. emailSMSOptChoiceMapForAnalytics must already be set whenever this
    // is true.
    var isUserNotExisted = false
    var isWaitingRoomVisible = false
    @get:Bindable
    var isWeeklyAdsAdded = false
    // Tells the weight sheet whether it was opened from an eligible-item list through
    // openProductWeightForEligibleItem or from openProductWeight, which clears it.
    var isWeightedStepperForList = false
    var isWeightedStepperForOOSViewSimilar = false
    var isWellNessTagClick = false
    var mkpAuthoredPageTitle: String? = null
    var myListSyncMapData: Map<String, MyListSyncEntity>? = null
    // addToProductList stores this together with productModelForRetry and defaultQuantityForRetry,
    // so a failed add can be repeated with the same options.
    var needToAddSelectedWeightFromDealsForRetry = false
    // Start time of the landing-screen prefetch in epoch milliseconds. getSignInSignUpContentValue
    // logs the time elapsed since then.
    var prefetchMilliSeconds = 0L
    // The last product sent to the list service, by either addToProductList or
    // updateQuantityIntoDB.
    var productModelForRetry: ProductModel? = null
    var refreshListWithOffers = false
    var restrictHomeApiCall = false
    // Count half of the frequency sent in a new save-and-schedule subscription. It is updated from
    // the default frequency and by getSelectedFrequencyValueText.
    var saveScheduleFrequencySelectedCount = 0
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency
    var selectedMyProductModel: MyProductListUiModel? = null
    // The product whose sheet or page was opened last. getProductRequestList reads its
    // selectedWeightState to name the weight action. The short updateCartAnalytics form uses it as
    // the changed product on the product details page.
    var selectedProductModel: ProductModel? = null
    var selectedQtyStepperView: BaseStepperView? = null
    var selectedSimilarItemForOOS: ProductModel? = null
    var selectedWeightStepperView: BaseWeightStepperView? = null
    @JvmField
    var shouldHideIsmDialogScreen = false
    var shouldShowCodeView = false
    // Set by isEligibleForPriceChangeToastDisplay and cleared by resetShouldShowPriceChangeToast.
    // While it is true, updateCartAnalytics adds the price-change fields to add and quantity
    // actions.
    var shouldShowPriceChangeToast = false
    var showMergeAccountCompletedPrompt = false
    var store: Store? = null
    var userClickedScanFromMyProducts = false

    // Carts from the last successful marketplace cart update. The server-side cart events and the
    // cart-id lookup in updateItemInCart read them.
    var uaeCartItemList: List<GetCartResponse> = ArrayList()
    // Counts finished sign-in steps. The first call to postMfaAnalyticsDataOnApiComplete adds an
    // entry; the second sends the analytics and empties the list. The report therefore waits for
    // both the profile path and the order-count path, in either order.
    var mfaAnalyticsCallList = ArrayList<String>()
    // BPN ids of made-to-order products added to the list during this session. When the 1P
    // custom-list flag is on, setAddToListValue reads this list for those products instead of the
    // shopping list.
    var sessionMtoAddedBpnIdList: MutableList<String> = ArrayList()
    // Banners from fetchInAppMarketingData, or an empty list after a failed fetch.
    val inAppMarketingResponse = MutableLiveData<List<StickyBannerUiModel>>()
    val productListForListToCart: MutableList<ProductModel> = ArrayList()
    // Posted by fetchWaitingRoomStatus. Any non-success result posts RoomType.NONE.
    private val _waitingRoomTypeLiveData = MutableLiveData<RoomType>()
    // A SingleLiveEvent, so each add or remove notice reaches an observer only once.
    private val _addRemoveProductToListEvent = SingleLiveEvent<Boolean>()
    // Filled from the profile response only while marketing push notifications are enabled.
    // Reading it before it is filled throws.
    lateinit var profileCommunicationPreferences: List<Preference>
    val refreshDealsWeeklyAdGrid = MutableLiveData<Boolean>()
    var isFromWeeklyAdFlow = MutableLiveData<Boolean>()
    val addToListLiveData = MutableLiveData<Boolean>()
    val refreshCartLiveData = MutableLiveData<Boolean>()
    var isItemSelectedFromViewSimilar = ArrayList<String>()
    // Filled by fetchOrderHistory and read by handleOrderHistoryResponse.
    var orderHistoryLiveData = MutableLiveData<DataWrapper<OrderHistoryResponse>>()
    // The repository posts the next-available-slot result from nextAvailableSlotsSync here.
    var firstSlotApiLiveData = MutableLiveData<DataWrapper<Boolean>>()
    // Filled by fetchProfile. getStorePhoneNumbers reads the account's in-store phone number from
    // it.
    val profileLiveData = MutableLiveData<DataWrapper<ProfileData>>()
    val notificationPermissionLiveData = MutableLiveData<Boolean>()
    // Set to true by checkAndUpdatePushNotificationPreference on any launch that is not a fresh
    // install.
    val notificationPreferenceLiveData = MutableLiveData<Boolean>()
    // Outcome of postSignIn: the token on success, posted from onProfileSuccess, or the profile
    // error's message and code on failure.
    val postSignInTokenLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()
    // Returned by getAccountsListLiveData; nothing in this class posts to it.
    var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> = MutableLiveData()
    // Filled by fetchEditOrderDetails and read by handleEditOrdersResponse.
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    // Receives the reserved slot fetched by fetchReservedSlot.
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
    // Set to true when a whole product list should be fetched again. updateProductIdsToBeRefreshed
    // sets it when isFetchList or forceRefreshList is passed, and refreshProductWithProductId sets
    // it when the bundle names no product.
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
    val launchSpecificScreenOnShoppingList = com.dornerel.mcommerce.android.util.SingleLiveEvent<ShoppingListScreens>()
    // Error message of a failed list sync from updateQuantityIntoDB. It is an empty string when
    // the result is missing or carries no message.
    var errorHandlerForListSyncAPILiveData = MutableLiveData<String>()
    var showAndHideMyListTabLiveData = MutableLiveData<Boolean>()
    var deleteMyListResponseLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper.STATUS>()
    private val _featureFlagsRefreshed = MutableLiveData<Event<Boolean>>()
    // Returned by fetchJ4UOffers, which posts the wrapper later once the offers arrive.
    val j4UOffers = MutableLiveData<DataWrapper<J4UOffersResponse>>()
    var isListSwapProductCardUi: Boolean? = false
    var isFreshPassCheckoutFlow: Boolean? = false
    var selectedItemNameFromProductAdapter: String? = null
    var selectedItemAEMAnalytics: String? = null
    lateinit var dugShowCodeScreenAdsNewEOTValue: String
    var ismAddressLink: String? = null
    val addBIAApiStatusLiveData = com.dornerel.mcommerce.android.util.SingleLiveEvent<DataWrapper<Any>>()
    var adobeGoogleAdOnSearch = false
    var deliPickupEnabled = false
    private val _checkoutStoreSelectedLd = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    // Text total of grocery, marketplace and wine items, plus made-to-order items when that flag
    // is on. Set in init, by updateCartBadge and by getCartCount.
    val cartCountLiveData = MutableLiveData<String>()
    val scissorClip = MutableLiveData<Boolean>()
    val cartListModified = MutableLiveData<List<ProductModel>>()
    // Carries either the product ids whose cards should redraw (Success) or the product whose
    // update failed (Failure).
    val triggerProductListToBeRefresh = MutableLiveData<UpdateProductListState>()
    // Read by handleAccessTokenResponse, which signs in when this holds a successful token.
    var accessTokenLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>()
    // Set by setSecondaryUserPrefs to the delivery preferences it updated; isDeliverySlotExpired
    // reads it.
    var dp: DeliveryTypePreferences? = null
        private set
    private var op: OrderPreferences? = null
    val backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()
    val askAnythingCarouselViewAllListener = MutableLiveData<CarouselUiModel<*>>()
    var trackAskAnythingLandingForAnalytics: String? = null
    private val _isSelfMergeSavedOnUpgrade = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    var saveScheduleFullFillmentDate: String? = null
    @get:Bindable
    var recommendedText: String? = null
    var productIdForRetry: String? = null
    private val _subscriptionApiStatusLiveData = MutableLiveData<DataWrapper<Any>>()
    private val _availableFrequencyList = MutableLiveData<List<AvailableFrequency>>()
    // Maps each on-view beacon id to whether its impression was sent. Every access is inside
    // synchronized on this map, because IO jobs write it while the list code checks it.
    val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()
    val profileResLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    var changeRecipeCarouselPlacement: Boolean? = false
    var isBaseVariantExpBEnabled: Boolean? = false
    var isNotificationEnabledForBaseVariantExp: Boolean? = false
    var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest? = null
    // The setter notifies data binding. isToShowProductReviewRating also requires this to be true.
    var showCustomerReviews: Boolean? = false
        set(show) {
            field = show
            // data binding property id
            notifyPropertyChanged(1515)
        }
    // Unit paired with saveScheduleFrequencySelectedCount in the save-and-schedule request. A null
    // unit is sent as an empty string.
    var saveScheduleFrequencySelectedUnit: String? = null
    var saveScheduledButtonTextChangeOberver = MutableLiveData<Boolean>()
    // Set by updateDefaultFrequencyValue. createRequestSnSAddSubscriptions reads its count and
    // unit for the add-subscription request.
    val _saveScheduleSelectedFrequencyValue: SingleLiveEvent<SnsFrequency> = SingleLiveEvent()
    var launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    val zipvalidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> = MutableLiveData()
    var recoveryToken: String? = null
    var isFromNewAuthFlow = ObservableField<Boolean>(false)
    var isFromRecycledPhoneFlow = ObservableField<Boolean>(false)
    var elevatedUseMboxValue: String? = null
    // postSignIn skips the in-app marketing fetch while this holds true.
    var isFromSignUp = ObservableField<Boolean>(false)
    // Opt-in choices keyed by opt_in_email and opt_in_sms. mfaAnalyticsCall reads it only when
    // isUserNotExisted is true.
    lateinit var emailSMSOptChoiceMapForAnalytics: HashMap<String, Boolean>

    // The list holds non-null strings, so a null id never matches.
    fun containsProductIdInSessionMtoAddedBPNIdList(bpnId: String?) =
        sessionMtoAddedBpnIdList.contains(bpnId)

    companion object {
        const val ACIP = "ACIP"
        const val MFA_EMAIL_FIRST_TIME_USER = "MFA-Email-FirstTimeUser"
        const val MFA_EMAIL_RETURNING_USER = "MFA-Email-ReturningUser"
        const val MFA_MOBILE_FIRST_TIME_USER = "MFA-Mobile-FirstTimeUser"
        const val MFA_MOBILE_RETURNING_USER = "MFA-Mobile-ReturningUser"
        // sellByWeight codes. The price, stepper and weight checks below compare against the same
        // letters as literals.
        const val SELL_BY_WEIGHT = "W"
        const val SELL_BY_WEIGHT_P = "P"
        const val TAG = "MainActivityViewModel"

        private const val ORDER_SUMMARY_COUNT = "OrderSummaryCount"

        // Keys under which setOrderSummaryAnalyticsData stores the order count and the customer
        // status in analyticsMfaContextData.
        internal const val CUSTOMER_STATUS = "sf.customerstatus"

        internal const val ORDER_COUNT = "sf.ordercount"

        // Grid coordinates used when the product's own position can't be resolved
        private const val DEFAULT_COORDINATES = "#r01#s01"

        // Key under which setSessionToken stores the legacy selected store as JSON.
        private const val SELECTED_STORE: String = "SelectedStore"
    }

    private val aemAppLoyaltyHubRepository = AEMAppLoyaltyHubRepository()

    private val fPRepository = FPRepository()

    private val checkoutRepository = CheckoutRepository()

    // Assigned in the second init block. shouldStartBackgroundPositioning reads the
    // background-location setting from it.
    private val umaSystemPreference: UMASystemPreference

    private val _aemParityConfigLiveData = MutableLiveData<AEMParityResponse>()

    // Replaced by the L2 configuration of the last successful fetchAemZonesConfigL2. An error or a
    // response without L2 leaves it as it was.
    var mL2ActiveZoneConfig = ZoneConfigurations()

    // Screen name to zone configuration. The DEALS fetch fills the deals and shop entries, and the
    // loyalty form also fills the partners entry. setActiveZonesConfig replaces the whole map with
    // a copy of the one it is given.
    var activeZonesConfig: MutableMap<String, ZoneConfigurations?> = mutableMapOf()
        private set

    // -1 means no action id. Set together with the bundle in triggerToLaunchL2 and reset by
    // resetTriggerToLaunchL2Event.
    var navToL2ActionId: Int = -1

    // Posted true once the L2 active zones have loaded, false when they are cleared.
    val mL2ActiveZoneIsLoaded by lazy(L2ActiveZoneIsLoaded)

    // Starts false; set true when MainActivity should open the L2 screen.
    val mTriggerToLaunchL2 by lazy(TriggerToLaunchL2)

    // Posted true after an L2 fetch fails and set back to false by
    // resetAemParityConfigL2ApiErrorLiveData.
    private val _aemParityConfigL2ApiErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // Page name to content experience, posted by fetchAemAppMessages and filtered by
    // getMessageExperiences.
    private val aemAppMessagesResponse = MutableLiveData<Map<String, ContentExperience?>>()

    // Experiment keys already saved. generateExperimentIdFlagList appends new keys and saves the
    // whole list each time.
    var expIds : MutableList<String>?= ArrayList()

    private val reserveTime: Boolean = false

    // Each lazy navigation LiveData is created on first access, so the code that sets it and the
    // code that observes it share one instance.
    val marketplaceAddToCartNav : MarketplaceAddToCartNavigation by lazy {
        MarketplaceAddToCartNavigation()
    }

    val wineShopAddToCartNav : WineShopAddToCartNavigation by lazy {
        WineShopAddToCartNavigation()
    }

    val marketplaceEmailAlertNav : MarketplaceEmailAlertNavigation by lazy {
        MarketplaceEmailAlertNavigation()
    }

    // Marketplace seller list, cart counts and count updates go through this use case.
    var sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())

    var wineShopLandingUseCase = WineShopLandingUseCaseImpl(WineShopLandingRepositoryImpl())

    var isCrossSellerSearchProduct = false

    private val nextSlotsDelegate = object { }

    // Set to true by openFindSubstitutionBottomSheet.
    val oosFindSubstitution by lazy { MutableLiveData<Boolean>() }

    // Assigned in the init block below, each wrapping a new repository.
    val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl
    val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl
    val createSnSAddSubscriptionsUsecase: CreateSnSAddSubscriptionsUsecaseImpl
    val searchUseCase: SearchUseCaseImpl

    // fetchFeatureFlags creates a new repository on each call before its fetch starts.
    private lateinit var featureFlagRepository: FeaturesFlagRepository

    var ismHeroCarouselCache: IsmHeroCarouselCache = IsmHeroCarouselCache()

    var dugArrivalSettings: DugArrivalSetting? = null

    // Runs in declaration order with the property initialisers, so these use cases exist before
    // any later initialiser or init block reads them.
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

    // Created on first access. The second init block reads it for Features.BUY_IT_AGAIN, so it is
    // already built by the time the constructor returns.
    val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }

    val isSnsPDSIntegrationEnabled: Boolean by lazy(IsSnsPDSIntegrationEnabled)

    internal val isCategoryAndBrandInAutoSuggestEnabled: Boolean by lazy(IsCategoryAndBrandInAutoSuggestEnabled)

    val isCustomListV1Enabled: Boolean by lazy(IsCustomListV1Enabled)

    // Shared by criteoAdUseCase and by the direct impression, load and click calls below.
    val criteoAdRepo: CriteoAdRepositoryImpl by lazy { CriteoAdRepositoryImpl() }

    val criteoAdUseCase: CriteoAdUseCase by lazy { CriteoAdUseCaseImpl(criteoAdRepo) }

    var uniqueItemsAddedInCart : Int = 0

    val productAddedToCartLiveData: SingleLiveEvent<Pair<Int, ProductModel>> by lazy { SingleLiveEvent<Pair<Int, ProductModel>>() }

    // Built on first use by createBackgroundPositionManager, which initialises Di first when
    // needed.
    val backgroundPositionManager by lazy { createBackgroundPositionManager() }

    // Read once on first access; this instance does not see later changes to the setting.
    val shopL2FFEnabled: Boolean by lazy {
        CustomSettings.isAemL2Enable()
    }

    // Lazy SingleLiveEvents: each bundle or signal reaches one observer once.
    val triggerLaunchQuickBasket by lazy { SingleLiveEvent<Bundle>() }

    val triggerLaunchWineShopLanding by lazy { SingleLiveEvent<Bundle>() }

    val triggerSearchContainerLanding by lazy { SingleLiveEvent<Bundle>() }

    val triggerLaunchSellerLanding by lazy { SingleLiveEvent<Any>() }

    val triggerLaunchHomePage by lazy { SingleLiveEvent<Any>() }

    val triggerLaunchMTOLanding by lazy { SingleLiveEvent<Any>() }

    fun getUiUpdatedLiveData() = ssoAppRepository.getUiUpdatedLiveData()

    fun getAccountsListLiveData() = ssoLiveData

    // Result of signing in silently with an SSO account of another app; nothing here posts to it yet.
    private val ssoSignInSilentlyLiveData = MutableLiveData<CoreDataWrapper<SSOAccount>>()

    override fun getSignInSilentlyLiveData() = ssoSignInSilentlyLiveData

    // Set by clipSelectedOffer; the multi-clip screen reads it through getMultiClipOffersLiveData.
    private val selectedOffersClippedLiveData = MutableLiveData<Boolean>()

    override fun getMultiClipOffersLiveData(): LiveData<Boolean> = selectedOffersClippedLiveData

    // Uses postValue, so this suspend function may be called from any thread.
    override suspend fun clipSelectedOffer(selectedOfferId: Boolean) {
        selectedOffersClippedLiveData.postValue(selectedOfferId)
    }

    // Both AEM container responses come straight from the in-app marketing use case's LiveData;
    // this class posts nothing to them.
    override fun getAEMWebNativeContainerResponse(): LiveData<DataWrapper<AEMWebNativeContainerResponse?>> {
        return inAppMarketingUseCaseImpl.aemAppConfigPageLiveData
    }

    override fun getAEMSearchContainerResponse(): LiveData<DataWrapper<AEMWebNativeContainerResponse?>> {
        return inAppMarketingUseCaseImpl.aemSearchContainerPageLiveData
    }

    // Receives the bundle passed to saveScheduleCta(bundle, label).
    val saveScheduleCta: MutableLiveData<Bundle> by lazy { MutableLiveData<Bundle>() }

    val inAppMarketingLiveData: LiveData<List<StickyBannerUiModel>>
        get() = inAppMarketingResponse

    val waitingRoomTypeLiveData: MutableLiveData<RoomType> get() = _waitingRoomTypeLiveData

    val addRemoveProductToListEvent: SingleLiveEvent<Boolean> get() = _addRemoveProductToListEvent

    val productDetailsNav: ProductDetailsNavigation by lazy {
        ProductDetailsNavigation()
    }

    val wayFinderNav: WayFinderNavigation by lazy {
        WayFinderNavigation()
    }

    val checkEmailPresent: CheckEmailPresentNavigation by lazy {
        CheckEmailPresentNavigation()
    }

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

    // True only when a delivery slot is selected and the order preferences report the reserved
    // slot as expired. A null dp or op gives false.
    val isDeliverySlotExpired: Boolean
        get() =
            dp?.isDeliverySlotSelected == true && op?.isReserveSlotExpired == true

    var launchReservationSeconds: Boolean = false

    val offerDetailsNav : OfferDetailsNavigation by lazy {
        OfferDetailsNavigation()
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

    val showHideMTOBiaBottomSheet : SingleLiveEvent<BIACustomizableProductWrapper> by lazy {
        SingleLiveEvent()
    }

    val mkpSellerLandingNav : MkpSellerLandingNavigation by lazy {
        MkpSellerLandingNavigation()
    }

    private val buildListRepository: BuildListRepository
    private val recentlyViewProductRepository: RecentlyViewProductRepository
    internal val cartRepository: CartRepository
    private val orderRepository: OrderRepository
    private val promoRepository: PromoRepository
    val preBookRepository: PreBookRepository
    private val profileRepository: ProfileRepository
    private val ssoAppRepository: SSOAppRepository
    private val ssoAccountRepository: SSOAccountRepository
    private val accountRepository: AccountRepository
    private val aemAppMessagesRepository: AEMAppMessagesRepository

    // Runs after the property initialisers above it. cartCountLiveData is seeded from the
    // repositories here, so the badge has a value before any fetch.
    init {
        buildListRepository =
                BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase)
        recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase.provideRecentlyViewProductDao())
        cartRepository = CartRepository()
        orderRepository = OrderRepository()
        promoRepository = PromoRepository()
        preBookRepository = PreBookRepository()
        profileRepository = ProfileRepository()
        ssoAppRepository = SSOAppRepository(Settings.GetSingltone().getAppContext())
        ssoAccountRepository = SSOAccountRepository(Settings.GetSingltone().getAppContext())
        accountRepository = AccountRepository()
        aemAppMessagesRepository = AEMAppMessagesRepository()
        // setValue must run on the main thread, so the view model has to be created there.
        cartCountLiveData.setValue(getTotalCartCount())
        // Copies the stored buy-it-again setting into the global flag that openProductDetails
        // checks.
        Features.BUY_IT_AGAIN = aemSupportPreferences.buyItAgain
        umaSystemPreference = UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext())
    }

    val aemParityConfigLiveData: LiveData<AEMParityResponse> get() = _aemParityConfigLiveData

    val aemParityConfigL2ApiErrorLiveData get() = _aemParityConfigL2ApiErrorLiveData

    var serviceTypeSelected = false

    /**
     * Default wiring from the application context singleton.
     */
    constructor() : this(
        LoginPreferences(Settings.GetSingltone().appContext),
        UserPreferences(Settings.GetSingltone().appContext),
        DeliveryTypePreferences(Settings.GetSingltone().appContext),
        OneTimePreferences(Settings.GetSingltone().appContext),
        TimeStampPreferences(Settings.GetSingltone().appContext),
        SelectServiceTypeRepository(),
        InAppMarketingUseCaseImpl(ZonesRepositoryImpl())
    )

    // Without network this only shows the error. Otherwise the trigger fires only while its value
    // is exactly false. A second call before resetTriggerToLaunchL2Event is ignored and keeps the
    // first bundle and action id, and a null value would block the trigger as well.
    fun triggerToLaunchL2(aisleSearchBundle: Bundle, navId: Int = -1) {

        if (!com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        } else if (mTriggerToLaunchL2.value == false) {
            aisleBundle = aisleSearchBundle
            navToL2ActionId = navId
            mTriggerToLaunchL2.value = true
        }
    }

    // Re-arms triggerToLaunchL2 once the L2 screen has been handled.
    fun resetTriggerToLaunchL2Event() {
        navToL2ActionId = -1
        mTriggerToLaunchL2.value = false
    }

    @Bindable
    public fun getFirstTimeListSuggestionsShownDate(): String? {
        return aemSupportPreferences.firstTimeListSuggestionShownDate
    }

    @Bindable
    public fun getMinListItemCount(): Int {
        return aemSupportPreferences.minListItemCount
    }

    @Bindable
    public fun getMinDisplayDays(): Int {
        return aemSupportPreferences.minDisplayDays
    }

    // With no recorded first-shown date this returns true. Otherwise TimeUtil decides from that
    // date, the current time in milliseconds and minDisplayDays, all passed as strings.
    @Bindable
    public fun getShowListSugesstionOnceInAWeek(): Boolean {
        return if (!getFirstTimeListSuggestionsShownDate().isNullOrEmpty()) {
            TimeUtil.showListSuggestionSinceLastShown(
                getFirstTimeListSuggestionsShownDate(),
                System.currentTimeMillis().toString(), getMinDisplayDays().toString()
            )
        } else true
    }

    val availableFrequencyList: LiveData<List<AvailableFrequency>> get() = _availableFrequencyList

    // When the product is not made to order, it goes to similarItemsNav instead of details in two
    // cases: it is inactive while buy-it-again is on, or it has an unavailability message other
    // than the out-of-stock text. Example: an inactive product with BUY_IT_AGAIN true opens
    // similar items, while the out-of-stock message alone still opens details.
    fun openProductDetails(
        product: ProductModel,
        position: Int,
        isProp65Clicked: Boolean = false,
        isProductFromWineOrder: Boolean = false,
        isFromQuickAdd: Boolean = false,
        isFromBiaSns: Boolean = false,
        isFromShoppingList: Boolean = false,
        isFromBIAModification: Boolean = false,
        isFromSearchResult: Boolean = false,
        isFromBuyItAgain: Boolean = false
    ) {
        // This value has to be stored for analytics purpose.
        if (product.productModelForAnalytics.carouselSection.isNullOrBlank()) {
            val productModelForAnalytics = product.productModelForAnalytics
            productModelForAnalytics.carouselTitle?.let {
                // Example: a carousel title "Top Picks" becomes the section "top-picks". The title
                // is lowercased and each space becomes a hyphen, and this happens only when no
                // section is already set.
                productModelForAnalytics.carouselSection = it.lowercase().replace(" ", "-")
            }
        }
        // Any open AEM bottom sheet is asked to close before navigating, on both paths.
        dismissAemBottomSheetLiveData.value = true
        dismissDFTALiveData.value = isDftaActive
        // Remembered for the sheets and analytics that later act on the opened product.
        selectedProductModel = product
        if (((Features.BUY_IT_AGAIN && product.status.equals("inactive")) || product.getUnavailabilityMessage()
                .isNotEmpty() &&
                    !product.getUnavailabilityMessage().contentEquals(
                        getString(R.string.oos_out_of_stock), true
                    )) && !product.isMadeToOrderProduct
        ) {
            similarItemsNav.value = product
        } else {
            // The copy carries isFromBuyItAgain when either the caller or the product sets it, and
            // the caller's product is not changed.
            productDetailsNav.value = ProductDetailsNavigationWrapper(
                product = product.copy(
                    isFromBuyItAgain = isFromBuyItAgain || product.isFromBuyItAgain
                ),
                position = position,
                isProp65Clicked = isProp65Clicked,
                isProductFromWineOrder = isProductFromWineOrder,
                isFromQuickAdd = isFromQuickAdd,
                isFromBiaSns = isFromBiaSns,
                isFromGlobalCrossSellerSearch = product.mkpCrossSellerProduct?.isFromGlobalCrossSellerSearch == true,
                isFromLandingPage = product.isFromLandingPage,
                isFromShoppingList = isFromShoppingList,
                isFromBIAModification = isFromBIAModification
            )
        }
    }

    /**
     * Runs on the IO dispatcher through doInIo; the result is posted to showHideMTOBiaBottomSheet.
     */
    fun getMtoPrefCustomizations(productModel: ProductModel): Job = doInIo {
        mtoPrefCustomizations(productModel = productModel)
    }

    fun openWayFinder(product: ProductModel) {
        wayFinderNav.value = product
    }

    // Starts the SnS timer only in the button-label case, then hands the bundle to the
    // saveScheduleCta LiveData.
    fun saveScheduleCta(
        bundle: Bundle,
        isSaveAndScheduleBtnLabel: Boolean
    ) {
        startSaveAndScheduleTimer(isSaveAndScheduleBtnLabel)
        saveScheduleCta.value = bundle
    }

    // A read-only view of the same LiveData that waitingRoomTypeLiveData exposes.
    val waitingRoomLiveData: LiveData<RoomType> get() = _waitingRoomTypeLiveData

    fun notifyProductAdditionOrDeletion(added: Boolean) {
        _addRemoveProductToListEvent.value = added
    }

    val featureFlagsRefreshed: LiveData<Event<Boolean>> get() = _featureFlagsRefreshed

    @Bindable
    fun isStoreMapEnabled(): Boolean {
        return com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(userPreferences.storeId)
    }

    // A missing MTO department id is checked as an empty string.
    fun isDepartmentMTOServiceEnabled(): Boolean{
        return StoreDetailsHelper().isMtoServiceAtDeparmentAvailable(AEMSupportPreferences.getInstance(
            Settings.GetSingltone().appContext
        ).mtoDepartmentId ?: "")
    }

    // These three methods only notify data binding, so bound views re-read the property; the
    // values themselves are computed elsewhere.
    fun updateDeliPickUpEnabled() {
        notifyPropertyChanged(BR.deliPickupEnabled)
    }

    fun updateIsmAddressLink() {
        notifyPropertyChanged(BR.ismAddressLink)
    }

    fun updateStoreMapEnabled() {
        notifyPropertyChanged(BR.storeMapEnabled)
    }

    val checkoutStoreSelectedLd: LiveData<Boolean> get() = _checkoutStoreSelectedLd

    val isSelfMergeSavedOnUpgrade: LiveData<Boolean> get() = _isSelfMergeSavedOnUpgrade

    /*
    * To get Product Ids where list is available and refresh
    * @productModel : product details
    */
    @JvmOverloads
    fun updateProductIdsToBeRefreshed(
        productModel: ProductModel,
        isSuccess : Boolean = true,
        isFetchList: Boolean = false,
        forceRefreshList: Boolean = false
    ) {
        // A caller that changed the list itself (not only this card) has the list fetched again.
        if (isFetchList || forceRefreshList) {
            needToRefreshProductListLiveData.value = true
        }
        // A success queues only this product's id, and nothing when the id is null. A failure
        // hands the whole product to the Failure state.
        if(isSuccess){
            productModel.id?.let {
                triggerProductListToBeRefresh.value = UpdateProductListState.Success(listOf(it))
            }
        }else{
            triggerProductListToBeRefresh.value = UpdateProductListState.Failure(productModel)
        }
    }

    fun isInISM() : Boolean {
        return userPreferences.ismState
    }

    // Returns false when there is no app context or department array. Otherwise it requires ISM
    // on, the store's map enabled, and either valid aisle coordinates or a department from
    // valid_store_departments_for_aisle_maplink.
    fun isValidForShowMapLink(aisleInfo: AisleInfo): Boolean {
        val validDepartments = Settings.GetSingltone().getAppContext()?.resources
            ?.getStringArray(R.array.valid_store_departments_for_aisle_maplink) ?: return false
        val storeId = userPreferences.storeId
        return isInISM() && com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(storeId) &&
            (aisleInfo.isValidCoordinates() || aisleInfo.containsValidDepartments(validDepartments))
    }

    fun openMultiOffers(product: ProductModel) {
        multiOffersNav.value = product
    }

    fun openSignInToContinue(isFromUmaDashboard:Boolean) {
        signIntoContinueNav.value = isFromUmaDashboard
    }

    @JvmOverloads
    fun openProductQty(product: ProductModel, baseWeightStepperView: BaseStepperView? = null) {
        // Remembered so the quantity sheet's result is applied to this product.
        selectedProductModel = product
        openProductQtyNav.value = Pair(product, baseWeightStepperView)
    }

    @JvmOverloads
    fun openProductWeight(product: ProductModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        selectedProductModel = product
        // Opening from a product clears both flags that openProductWeightForEligibleItem sets, so
        // the sheet does not see a stale list or view-similar origin.
        isWeightedStepperForList = false
        isWeightedStepperForOOSViewSimilar = false
        // The weight before editing, which getSelectedWeight returns once.
        previousWeight = product.selectedWeight
        openProductWeightNav.value = Pair(product, baseWeightStepperView)
    }

    @JvmOverloads
    fun openProductWeightForEligibleItem(
        product: ProductModel,
        baseWeightStepperView: BaseWeightStepperView? = null,
        isFromOOSViewSimilar: Boolean = false
    ) {
        // Marks the sheet as opened from an eligible-item list, and also from view-similar when
        // asked.
        isWeightedStepperForOOSViewSimilar = isFromOOSViewSimilar
        selectedProductModel = product
        isWeightedStepperForList = true
        previousWeight = product.selectedWeight
        openProductWeightNav.value = Pair(product, baseWeightStepperView)
    }

    @JvmOverloads
    fun openSelectProductWeight(product: MyProductListUiModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        selectedMyProductModel = product
        openSelectProductWeightNav.value = Pair(product, baseWeightStepperView)
    }

    /**
     * This function returns the tracking status
     * @return boolean - Indicates tracking is ON/OFF
     */
    fun isTrackingLocation(): Boolean {
        return geoFenceRepository.geoPrefs.isTrackingLocation
    }

    /**
     * This function returns the arrival status of Geofence API
     * @return boolean
     */
    fun getGeoArrivalStatusUpdated(): Boolean {
        return geoFenceRepository.geoPrefs.geoArrivalStatusUpdated
    }

    /**
     * This function returns if the user has clicked on notification
     * @return boolean
     */
    fun isNotificationClicked(): Boolean {
        return geoFenceRepository.geoPrefs.isNotificationClicked
    }

    fun setNotificationClicked(value: Boolean) {
        geoFenceRepository.geoPrefs.isNotificationClicked = value
    }

    /**
     * This function returns the store id from Preferences
     * @return String
     */
    fun getStoreId(): String? {
        return geoFenceRepository.geoPrefs.requestObject.storeNumber
    }

    /**
     * This function returns the order id from Preferences
     * @return String
     */
    fun getOrderId(): String? {
        return geoFenceRepository.geoPrefs.requestObject.orderNumber
    }

    // The fulfillment-order number from the same stored geofence request.
    fun getFfOrderId(): String? {
        return geoFenceRepository.geoPrefs.requestObject.ffoOrderNumber
    }

    // Wraps each clip response in an Event so it is handled only once. map builds a new LiveData
    // on every call, so each caller gets its own chain.
    fun getClipLiveData(): LiveData<Event<CoreDataWrapper<ClipOfferResponse>>> {
        return offerRepository.clipLiveData.map { Event(it) }
    }

    @Bindable
    fun isInStoreSelected(): Boolean {
        val deliveryPreferenceType = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).getSelectedDeliveryPreferenceType()
        // 3 is the in-store delivery preference type
        return deliveryPreferenceType == 3
    }

    // Uses the white framed cart icon while in ISM.
    @Bindable
    fun getHomeCartIcon(): Int {
        if (isInISM()) {
            return R.drawable.ic_cart_frame_white
        } else {
            return R.drawable.ic_cart
        }
    }

    @Bindable
    fun getProductAddButtonLabel(): String {
        return getString(R.string.uma_coreui_add_to_cart)
    }

    fun addButtonContentDesc(name: String): String {
        return getString(R.string.product_add_logged_in_user, name)
    }

    // Read from the order repository each time, so it follows modify-order mode without a notify.
    @get:Bindable
    val isInEditMode: Boolean
        get() = orderRepository.isInModifyOrderMode()

    @Bindable
    fun getProductSelectWeightLabel(): String {
        return Settings.GetSingltone().getAppContext()
            .getString(R.string.select_weight_button_label)
    }

    // Each of these getters returns whatever backing LiveData is current. Each fetch replaces that
    // LiveData, so observers must attach after calling the fetch to see its result.
    val saveScheduleSubscriptionListApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>?> get() = _saveScheduleSubscriptionListApiOberver

    val snSAllSubscriptionListApiOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>> get() = _snSAllSubscriptionListApiOberver

    val createSubscriptionApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>?> get() = _createSubscriptionApiOberver

    // These binding getters read the authored texts from aemSupportPreferences on every call and
    // may return null.
    @Bindable
    fun getSaveAndScheduleInfoDescription(): String? {
        return aemSupportPreferences.saveAndScheduleInfo
    }

    @Bindable
    fun getSaveAndScheduleProductCardInfoDescription(): String? {
        return aemSupportPreferences.getSaveAndScheduleProductCardInfo()
    }

    @Bindable
    fun getSaveAndSchedulePDPInfoDescription(): String? {
        return aemSupportPreferences.getSaveAndSchedulePDPInfo()
    }

    @Bindable
    fun getSubscribeAndAddToCartCtaText(): String? {
        return aemSupportPreferences.getSubscribeAndAddToCart()
    }

    @Bindable
    fun getSnsFrequencyText(): String? {
        return aemSupportPreferences.getFrequencyText()
    }

    val saveScheduleSelectedFrequencyValue : LiveData<SnsFrequency> get() = _saveScheduleSelectedFrequencyValue

    // Visible only when Utils.saveAndScheduleVisibility() allows it and saveAndScheduleBtnLabel
    // returns a non-empty label.
    fun saveAndScheduleInfoVisibility(product: ProductModel,isFromPDP: Boolean = false): Boolean{
        var isVisible = false
        if(Utils.saveAndScheduleVisibility()){
            if(saveAndScheduleBtnLabel(product,isFromPDP).isNotEmpty()) {
                isVisible = true
            }
        }
        return isVisible
    }

    // For a product with an active subscription, formats the scheduled text with the next
    // fulfillment date converted from yyyy-MM-dd to "MMM. d". The pickup or delivery string is
    // chosen by the subscription's fulfillment type. Any other product gets the authored info text
    // for the PDP or the product card.
    fun saveAndScheduleBtnLabel(product: ProductModel,isFromPDP: Boolean = false): String{
        var saveAndScheduleInfoLabel: String?
        val activeSubscriptionRes = userPreferences.getSnSAllSubscriptionList()
        // Fulfillment types are compared with the fulfillment_type_dug and service_type_delivery
        // strings, ignoring case.
        val isDUG = activeSubscriptionRes?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().getAppContext().getResources().getString(R.string.fulfillment_type_dug), ignoreCase = true)
        val isDelivery = activeSubscriptionRes?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().getAppContext().getResources().getString(R.string.service_type_delivery), ignoreCase = true)
        // The subscribed item is matched by comparing its productBpn with the product id.
        val activeSubscription = activeSubscriptionRes?.itemsSubscribed?.find { subscribed -> subscribed.productBpn.equals(product.id) }
        var fullfillmentDate = activeSubscription?.nextFulfillmentDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "MMM. d") }
        if (activeSubscription?.isActiveSubscription == true && isDUG == true){
            saveAndScheduleInfoLabel = Settings.GetSingltone().getAppContext().getResources().getString(getSaveAndScheduleText(true, product),fullfillmentDate)
        }else if (activeSubscription?.isActiveSubscription == true && isDelivery == true) {
            saveAndScheduleInfoLabel = Settings.GetSingltone().getAppContext().getResources().getString(getSaveAndScheduleText(false,product), fullfillmentDate)
        } else {
            saveAndScheduleInfoLabel = isSubscriptionInActive(isFromPDP)
        }
        // The !! cannot fail, because every branch assigns a non-null String.
        return saveAndScheduleInfoLabel!!
    }

    // Buy-it-again products get the BIA scheduled text when a fulfillment date is known and the
    // manage-scheduled text when it is not. Other products get the click-and-collect scheduled
    // text. In every case isPickup selects the pickup or delivery variant.
    private fun getSaveAndScheduleText(isPickup : Boolean, product: ProductModel):Int {
        return if (product.isFromBuyItAgain) {
            if (getFullFillmentDate(product)?.isNotEmpty() == true) {
                if (isPickup) {
                    R.string.product_scheduled_for_bia_pickup
                } else {
                    R.string.product_scheduled_for_bia_delivery
                }
            }else{
                if (isPickup) {
                    R.string.manage_scheduled_pickup
                } else {
                    R.string.manage_scheduled_delivery
                }
            }
        }else {
            if (isPickup)
                R.string.product_scheduled_for_pickup_cnc
            else
                R.string.product_scheduled_for_delivery_cnc
        }
    }

    val createSnsAddSubscriptionOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>> get() = _createSnsAddSubscriptionOberver

    val subscriptionStatusLiveData get() = _subscriptionApiStatusLiveData

    // Runs the preference request and, when the user is not yet stored as subscribed, the
    // schedule-order request in parallel. The schedule result updates arSubscribedUser first.
    // Success is posted only when the preference request succeeded and arSubscribedUser is set, so
    // a user whose status was never stored and whose schedule request failed gets a failure.
    fun getSubscriptionDetails(
        productId: String,
    ): Job = doInIo {
        // A new UserPreferences that shadows the constructor's; it is read after the schedule
        // result has been stored.
        val userPreferences: UserPreferences =
            UserPreferences(Settings.GetSingltone().getAppContext())
        // async starts immediately, before the check below, so the preference request runs
        // alongside the schedule request.
        val subscriptionPreferenceResultAsync = async { subscriptionPreferenceResult(productId) }
        if (userPreferences.arSubscribedUser.isNull()
            || userPreferences.arSubscribedUser.equals("false", true)
        ) {
            val scheduleOrderResultAsync = async { scheduleOrderResult() }
            updateIsArSubscribedToPreference(scheduleOrderResultAsync.await())
        }

        val subscriptionPreferenceRes = subscriptionPreferenceResultAsync.await()

        if (subscriptionPreferenceRes.status == Status.SUCCESS && userPreferences.arSubscribedUser != null) {
            updateAvailableFrequency(subscriptionPreferenceRes.data)
            _subscriptionApiStatusLiveData.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.SUCCESS, ""
                )
            )
        } else {
            _subscriptionApiStatusLiveData.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    subscriptionPreferenceRes.message.orEmpty(),
                    subscriptionPreferenceRes.errorCode.toString()
                )
            )
        }
    }

    // Starts the named timer only for the save-and-schedule label.
    fun startSaveAndScheduleTimer(isSaveAndScheduleLabel: Boolean) {
        if (isSaveAndScheduleLabel)
            startTimer(
                "SnS Product Information View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
    }

    // Looks in the save-and-schedule list, not the SnS-all list. An empty or missing list, or an
    // unknown product, gives false.
    fun getIsSubscriptionActive(productId: String): Boolean {
        val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        return (userPreferences.saveScheduleSubscriptionList)?.subscribedItems?.run {
            return if (size > 0) {
                find { it.productId == productId }?.subscriptionActive ?: false
            } else false
        } ?: false
    }

    // For a returning SnS user, a count of 1 gives the unit alone and any other count gives "count
    // unit", formatted lowercase into repeat_every_txt. Example: count 2 with unit Week gives "2
    // week". New users and a null frequency get an empty string.
    fun getRecommendedTextLabel(snsFrequency: SnsFrequency?): String {
        var recommendedTxt: String? = ""
        if (!isNewSnSUser() && snsFrequency != null) {
            recommendedTxt =
                (if (snsFrequency.count == 1) snsFrequency.unit else "${snsFrequency.count ?: ""} ${snsFrequency.unit}")
                    .let { frequency ->
                        frequency?.let {
                            if (isNewSnSUser()) {
                                String.format(
                                    getSnsFrequencyText() + Settings.GetSingltone().getAppContext()
                                        .getString(R.string.scheduled_every_txt),
                                    it.lowercase(), ""
                                )
                            } else {
                                Settings.GetSingltone().getAppContext()
                                    .getString(R.string.repeat_every_txt)
                                    .format(it.lowercase(), "")
                            }
                        }
                    }
                    .orEmpty()
        }
        return recommendedTxt ?: ""
    }

    fun onFeatureFlagsRefreshed(forIsm: Boolean) {
        _featureFlagsRefreshed.postValue(Event(forIsm))
    }

    // Stores the default frequency's unit and count for the subscription request and formats the
    // next order date as "MMM. dd, yyyy". It then marks the available frequency whose count equals
    // the default's as isDefault and posts the list, which is null when the response has none.
    private fun updateAvailableFrequency(data: GetSubscriptionPreferenceRes?) {
        // Load default frequency
        data?.defaultFrequency?.let { frequency ->
            saveScheduleFrequencySelectedUnit = frequency.unit
            saveScheduleFrequencySelectedCount = frequency.count
        }

        val availableFrequencyList = data?.availableFrequencies
        data?.defaultFrequency?.let { frequency ->
            saveScheduleFrequencySelectedUnit = frequency.unit
            saveScheduleFrequencySelectedCount = frequency.count
        }
        recommendedText = getRecommendedTextLabel(SnsFrequency())
        val formattedDate = data?.nextOrderInfo?.fulfillmentDate?.let { orderDate ->
            TimeUtil.getFormattedDate(
                orderDate, "yyyy-MM-dd", "MMM. dd, yyyy"
            )
        }
        // Stored in the display format; createSubscriptionRequestSaveAndScheduled parses it back
        // to yyyy-MM-dd.
        saveScheduleFullFillmentDate = formattedDate.orEmpty()
        // map returns the same elements after setting isDefault, so the response's own frequency
        // objects are changed as well.
        availableFrequencyList?.map { availableFrequency ->
            data?.defaultFrequency?.let { frequency ->
                if (availableFrequency.count == frequency.count) {
                    availableFrequency.isDefault = true
                }
            }
            availableFrequency
        }.also {
            _availableFrequencyList.postValue(it)
        }
    }

    // Every frequency flagged isDefault overwrites the label, unit and count, so the last such
    // entry wins.
    private fun updateDefaultFrequency(data: List<SnsFrequency?>?) {
        data?.forEach { frequency ->
            frequency?.let {
                if (it.isDefault == true) {
                    recommendedText = getRecommendedTextLabel(it)
                    saveScheduleFrequencySelectedUnit = it.unit.toString()
                    it.count?.let { count -> saveScheduleFrequencySelectedCount = count }
                }
            }
        }
    }

    // Only a successful result changes anything. The stored SnS preferences are cleared and
    // replaced by this order, arSubscribedUser becomes the text "true" or "false", and the
    // delivery address and store are then picked for the current banner.
    fun updateIsArSubscribedToPreference(scheduleOrderRes: Resource<out ScheduleOrderResponse>?) {
        if (scheduleOrderRes != null && scheduleOrderRes.status == Status.SUCCESS) {
            SNSOrderPreference.clearAllSnsPreference()
            SNSOrderPreference.saveScheduleOrder(scheduleOrderRes.data)

            val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
            userPreferences.arSubscribedUser =
                (if (scheduleOrderRes.data?.isArSubscribed == true) "true" else "false")
            snsOrderResponseFilter(scheduleOrderRes.data)
        }
    }

    // Each address that has a store of the current banner replaces deliveryAddress, so the last
    // match wins. setToSNSStore then runs when the fulfillment type is Delivery, In-Store, empty
    // or missing.
    fun snsOrderResponseFilter(scheduleOrderResponse: ScheduleOrderResponse?) {
        scheduleOrderResponse?.addresses?.let {
            for (address in it) {
                if (address.stores?.filter { isBannerStore(it) }?.firstOrNull() != null) {
                    SNSOrderPreference.deliveryAddress = address
                }
            }
        }
        val storePreference = scheduleOrderResponse?.fulfillmentType?.value

        if (storePreference != null) {
            if ((storePreference.equals("Delivery", ignoreCase = true)) || (storePreference.equals(
                    "In-Store",
                    ignoreCase = true
                )) || (storePreference.equals("", ignoreCase = true))
            ) {
                setToSNSStore(scheduleOrderResponse)
            }
        } else {
            setToSNSStore(scheduleOrderResponse)
        }
    }

    // Case-insensitive match of the store's banner against the current banner's name. A null store
    // or banner gives false.
    fun isBannerStore(store: com.dornerel.mcommerce.android.model.profile.Store?): Boolean {
        return store?.banner.equals(BannerUtils.getString(Banners.currentBanner.bannerName), ignoreCase = true)
    }

    // The first Delivery store of the current banner becomes the only store of deliveryAddress.
    // Nothing changes when deliveryAddress is null or no store matches.
    fun setToSNSStore(scheduleOrderResponse: ScheduleOrderResponse?) {
        scheduleOrderResponse?.stores?.filter {
            it.storePreference.equals(
                "Delivery",
                ignoreCase = true
            ) && isBannerStore(it)
        }?.firstOrNull()?.let {
            SNSOrderPreference.deliveryAddress?.stores = arrayListOf(it)
        }
    }

    // Fills every_week with the count, the singular unit for a count of 1 or the plural otherwise
    // (lowercased), and the recommended tag for the default. Example: count 2 with plural Weeks
    // fills in "2" and "weeks".
    fun getAvailableFrequencyLabel(model: AvailableFrequency): String {
        return String.format(
            Settings.GetSingltone().getAppContext().getString(R.string.every_week),
            model.count.toString(),
            (if (model.count == 1) model.displayUnitSingular else model.displayUnitPlural).lowercase(),
            (if (model.isDefault) Settings.GetSingltone().getAppContext()
                .getString(R.string.recommended_braces) else "")
        )
    }

    // Same as the label, with a position text such as "2 of 4" added for accessibility.
    fun getAvailableFrequencyContentDescLabel(
        model: AvailableFrequency, position: Int, totalSize: Int
    ): String {
        return String.format(
            Settings.GetSingltone().getAppContext().getString(R.string.every_week_content_desc),
            model.count.toString(),
            (if (model.count == 1) model.displayUnitSingular else model.displayUnitPlural).lowercase(),
            (if (model.isDefault) Settings.GetSingltone().getAppContext()
                .getString(R.string.recommended_braces) else ""),
            "$position of $totalSize"
        )
    }

    // Builds "count units" with a literal s, or the unit alone for a count of 1. Example: count 3
    // with unit week gives "3 weeks". The result is formatted into every_week with the other two
    // slots left empty.
    fun getAvailableFrequencyText(model: SnsFrequency): String {
        return (if (model.count == 1) model.unit else "${model.count} ${model.unit}s")
            .let { frequency ->
                frequency?.let {
                    String.format(
                        Settings.GetSingltone().getAppContext().getString(R.string.every_week),
                        it.lowercase(), "", ""
                    )
                }
            }
            .toString()
    }
    //endregion

    fun getAvailableFrequencyContentDescText(model: SnsFrequency, position: Int, totalSize: Int): String {
        // Here the count gets its own slot and only the unit is pluralised. Example: count 3 gives
        // "3" and "weeks".
        val timeUnitText = (if(model.count == 1) model.unit else "${model.unit}s")
        return timeUnitText?.let {
            Settings.GetSingltone().appContext.getString(R.string.every_week_content_desc).format(model.count.toString(),
                it.lowercase(Locale.getDefault()),
                "",
                "" +position+" of "+totalSize
            )
        }.toString()
    }

    fun getAvailableFrequencyDataList(): List<SnsFrequency>? {
        return userPreferences.snSFrequencyList
    }

    // Falls back to once a week when no stored frequency is marked as default.
    fun getDefaultFrequencyDataList(): SnsFrequency {
        return getAvailableFrequencyDataList()?.filter { it.isDefault == true }?.firstOrNull()
            ?: SnsFrequency(count = 1, unit = "week", displayFrequency = "WEEK")
    }

    // These getters return authored texts from aemSupportPreferences. An empty string, or the
    // bundled description, is used when nothing is stored.
    fun getSnsFrequencyLearnMoreImageUrl(): String {
        return aemSupportPreferences.getSnsFrequencyLearnMoreImageUrl() ?: ""
    }

    fun getSnsFrequencyTitle(): String {
        return aemSupportPreferences.snsFrequencyTitle ?: ""
    }

    fun getSnsFrequencyLearnMoreDetailDescription(): String {
        return aemSupportPreferences.snsFrequencyLearnMoreDetailDescription ?:
        Settings.GetSingltone().appContext.resources.getString(R.string.schedule_save_learn_more_detail_description)

    }

    fun getSnsFrequencySubText(): String {
        return aemSupportPreferences.snsFrequencySubText ?: ""
    }

    fun getSnsFrequencyLearnMoreFaqTermsUrlV2(): String {
        return aemSupportPreferences.getSnsFrequencyLearnMoreFaqTermsUrlV2() ?: ""
    }

    fun getSnsFrequencyLearnMoreHeaderTitle(): String {
        return aemSupportPreferences.snsFrequencyLearnMoreHeaderTitle ?: ""
    }

    fun getSnsFrequencyLearnMoreFaqDescription(): String {
        return aemSupportPreferences.snsFrequencyLearnMoreHeaderFaqDescription?:""
    }

    fun getSnsFrequencyLearnMoreFaqUrl(): String {
        return aemSupportPreferences.snsFrequencyLearnMoreHeaderFaqUrl?:""
    }

    // A position past the stored details gives an empty title instead of an exception.
    fun getSnsFrequencyLearnMoreDetailTitle(position: Int): String {
        val data = aemSupportPreferences.snsFrequencyLearnMoreDetails.getOrNull(position)
        return data?.title.orEmpty()
    }

    fun getSnsFrequencyLearnMoreDetailDescription(position: Int): String {
        val data = aemSupportPreferences.snsFrequencyLearnMoreDetails.getOrNull(position)
        return data?.description.orEmpty()
    }

    fun getSnsLearnMoreDetailsList(): List<SnsFrequencyLearnMoreDetailsData?> {
        return aemSupportPreferences.snsFrequencyLearnMoreDetails
    }

    // The confirmation texts are returned as stored, with no fallback.
    fun subscriptionConfirmedTitle(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedTitlePref
    }

    fun snsSubscriptionConfirmedSubTitle(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedSubTitlePref
    }

    fun snsSubscriptionConfirmedFulfillmentText(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedFulfillmentTextPref
    }

    fun snsSubscriptionConfirmedArriveText(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedArriveTextPref
    }

    fun snsSubscriptionConfirmedReadyText(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedReadyTextPref
    }

    fun snsSubscriptionConfirmedFrequencyText(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedFrequencyTextPref
    }

    fun snsSubscriptionConfirmedFrequencyUnit(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedFrequencyUnitPref
    }

    fun snsSubscriptionConfirmedHaveChangeText(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedHaveChangeTextPref
    }

    fun snsSubscriptionConfirmedMsiCTALinkText(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedMsiCTALinkTextPref
    }

    fun snsSubscriptionConfirmedCtaText(): String{
        return aemSupportPreferences.snsSubscriptionConfirmedCtaTextPref
    }

    // Joins the page-specific info text with the general info text: the PDP variant on the product
    // page, the product-card variant everywhere else.
    fun isSubscriptionInActive(isFromPDP: Boolean):String {
        return if (isFromPDP) {
            //PDP
            getSaveAndSchedulePDPInfoDescription() +
                    getSaveAndScheduleInfoDescription()
        } else {
            getSaveAndScheduleProductCardInfoDescription() +
                    getSaveAndScheduleInfoDescription()
        }
    }

    // Records the frequency's count as the selected count when it has one. It then prefixes the
    // display text with the scheduled-every text for new users, or the repeat-every text
    // otherwise.
    fun getSelectedFrequencyValueText(snsFrequency: SnsFrequency?): String {

        snsFrequency?.count?.let { saveScheduleFrequencySelectedCount = it }
        return if (isNewSnSUser())
        {
            getSnsFrequencyText() + Settings.GetSingltone().getAppContext()
                .getString(R.string.scheduled_every_txt) + " "+ snsFrequency?.displayFrequency
        } else
        {
            Settings.GetSingltone().appContext.getString(
                R.string.repeat_every_txt
            ) + " "+ snsFrequency?.displayFrequency
        }
    }

    // Chooses the frequency to show, in this order: the cart item's own subscription when
    // isFromCart; the product's active subscribed frequency; the first stored default when a
    // product is given; the first stored frequency.
    fun updateDefaultFrequencyValue(product: ProductModel? = null, isFromCart: Boolean = false) {
        val defaultFrequencyList = getAvailableFrequencyDataList()?.filter { it.isDefault == true }
        if (isFromCart) {
            val frequency = product?.snsSub?.snsFrequency
            frequency?.let {
                var unit = frequency.unit
                // Example: a cart frequency of count 2 with unit week posts the unit "2 weeks" and
                // displayFrequency "week".
                if (frequency.count != 1)
                    unit = "${frequency.count} ${frequency.unit}s"
                _saveScheduleSelectedFrequencyValue.value = SnsFrequency(
                    count = frequency.count, unit = unit?.lowercase(Locale.ROOT),
                    displayFrequency = frequency.unit
                )

            }
        }
        else if(!GeoExt.isNull(product) && product != null && isSubscriptionActive(product) && !GeoExt.isNull(getSubscribedFrequencyValue(product)))
            _saveScheduleSelectedFrequencyValue.value = getSubscribedFrequencyValue(product)
        else {
            if (!GeoExt.isNull(product) && !defaultFrequencyList.isNullOrEmpty()) {
                val defaultFrequencyItem: SnsFrequency? = defaultFrequencyList[0]
                defaultFrequencyItem?.let {
                    _saveScheduleSelectedFrequencyValue.value =
                        defaultFrequencyItem
                }
                // Once a product and a non-empty default list exist this returns, even when that
                // first entry is null, so the last fallback is skipped.
                return
            }
            else _saveScheduleSelectedFrequencyValue.value = getAvailableFrequencyDataList()?.firstOrNull()
        }

    }

    // Returns subscriptionActive as the text "true" or "false" for a case-insensitive id match.
    // Returns null when there is no list or no match.
    fun isProductOptedForSaveAndSchedule(productId : String?) : String? {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val subscribedItemsData : SaveScheduleSubscriptionsRes? = userPreferences.saveScheduleSubscriptionList
        return subscribedItemsData?.subscribedItems?.let { list ->
            val subscriptionIdPair = list.firstOrNull { item ->
                item.productId.equals(productId,
                    ignoreCase = true)
            }
            subscriptionIdPair?.subscriptionActive?.toString()
        }
    }

    // Same case-insensitive lookup, returning the item's fulfillment date, or null.
    fun productFulfillmentDateForSaveAndSchedule(productId : String) : String? {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val subscribedItemsData : SaveScheduleSubscriptionsRes? = userPreferences.saveScheduleSubscriptionList
        return subscribedItemsData?.subscribedItems?.let { list ->
            val fulfillmentDatePair = list.firstOrNull { item -> item.productId.equals(productId, ignoreCase = true) }
            fulfillmentDatePair?.fulfillmentDate
        }
    }

    // Uses the badge text as the plural count, or 0 when nothing has been posted yet. The text
    // always comes from getTotalCartCount, so it parses as a number.
    fun cartItemContentDescription(): String {
        var cartCount = cartCountLiveData.value
        if (cartCount == null) cartCount = "0"
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            R.plurals.umaCartCount,
            cartCount.toInt(),
            cartCount.toInt()
        )
    }

    fun notifyCartIcon() {
        // data binding field ids of the cart icon
        notifyPropertyChanged(184)
        notifyPropertyChanged(743)
        notifyPropertyChanged(756)
    }

    fun openOfferDetails(offer: OfferObject) {
        offerDetailsNav.value = offer
    }

    // Stores the product as the out-of-stock item that removeOosItemFromCart removes from the cart
    // after the next cart update.
    fun openSimilarItemsFromCart(productModel: ProductModel) {
        Settings.setOosProductModel(productModel)
        openSimilarItems(productModel)
    }

    // Reports similar-items_cart for cart rows and similar-items_pdp for anything else, with the
    // page type when one is set.
    fun openSimilarItems(productModel: ProductModel) {
        selectedProductModel = productModel
        similarItemsNav.value = productModel
        dismissAemBottomSheetLiveData.value = true
        val info: HashMap<DataKeys, Any> = HashMap()
        productModel.productModelForAnalytics.pageType?.let {
            if (it.isNotNullOrEmpty()) {
                info[DataKeys.PAGE_TYPE] = it
            }
        }
        if (productModel.viewType === ProductModel.ViewType.CART_ITEM) {
            AdobeAnalytics.trackAction("similar-items_cart", info)
        } else {
            AdobeAnalytics.trackAction("similar-items_pdp", info)
        }
    }

    // Shows a progress dialog named after the seller, then navigates once the seller list is
    // known: at once from the cached list, or after fetching it. A success without data, or a
    // failure, closes the dialog without navigating.
    fun openMkpSellerLanding(productModel: ProductModel) {
        val uiContext = Settings.GetSingltone().getUiContext()
        val sellerNamePlaceHolder = productModel.seller?.sellerName ?: ""
        MarketplaceProgressDialog.createAndDisplayDialog(uiContext, sellerNamePlaceHolder)
        viewModelScope.launch {
            // Get SellerList
            val sellerList = SellerDataHelper.getAllSellersList()
            if (!sellerList.isNullOrEmpty()) {
                mkpSellerLandingNav.value = productModel
                MarketplaceProgressDialog.dismiss()
                return@launch
            }
            // Sellers aren't cached yet, so fetch them; a timezone has to be known first
            val timezone = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedTimezone
            if (timezone.isNullOrBlank()) {
                GeoLocUtils.getTimeZone()
            }
            val response = sellerUseCase.fetchSellerListData()
            if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                response.data?.let {
                    it.items?.forEach { item ->
                        if (item?.type == "marketplace-seller") {
                            // Each marketplace-seller item replaces the cached list, so when there
                            // are several such items the last one stays.
                            val parsed = SellerListItemUiModel.parseSellerList(item.sellerList?.filterNotNull()) ?: emptyList()
                            SellerDataHelper.setAllSellersList(parsed)
                        }
                    }
                    MarketplaceProgressDialog.dismiss()
                    mkpSellerLandingNav.value = productModel
                } ?: MarketplaceProgressDialog.dismiss()
            } else {
                MarketplaceProgressDialog.dismiss()
                LogAdapter.error("SearchResultViewModel", "Fetching Seller list data API fails")
            }
        }
    }

    // SAFEWAY: Marketplace End

    @Bindable
    fun getStorePhoneNumbers(): String {
        // Formats the in-store phone number with PhoneNumberUtils using US rules. Empty when no
        // profile or number is loaded.
        val data = profileLiveData.value?.getData()?.accountDetails?.phoneNumberUsedInStore?.let {
            PhoneNumberUtils.formatNumber(it, "US")
        }
        return data ?: ""
    }

    fun fetchOrderHistory() {
        orderRepository.getOrderHistory(orderHistoryLiveData)
    }

    fun nextAvailableSlotsSync() {
        preBookRepository.getPromiseNextAvailableSlots(firstSlotApiLiveData)
    }

    // Passes isAppUpgraded to the repository both on its own and combined with the 180-day profile
    // flag.
    fun fetchProfile() {
        profileRepository.fetchProfile(
            profileLiveData,
            true,
            true,
            isAppUpgraded && UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled,
            isAppUpgraded
        )
    }

    // Sends the stored uuid (empty when missing), email and phone in a doInIo job.
    fun verifyProfilePatchApi() {
        doInIo {
            profileRepository.verifyProfilePatchApi(
                userPreferences.safeCustUuID ?: "",
                userPreferences.email,
                userPreferences.phoneNumber
            )
        }
    }

    // Logged-in users only. In ISM the store is the DUG object's roNo; otherwise it is the saved
    // store id. Nothing is fetched when the store is empty or the service-type repository says the
    // first-slot call should not run.
    fun fetchReservedSlot(dug: DugObject? = null) {
        val loginPrefs = LoginPreferences(Settings.GetSingltone().getAppContext())
        if(loginPrefs.isLoggedIn) {
            val storeId =
                if (isInISM()) dug?.roNo else UserPreferences(Settings.GetSingltone().getAppContext()).storeId
            if (!storeId.isNullOrEmpty() && selectServiceTypeRepository.callFirstSlotApi()) {
                preBookRepository.getPromiseReservedSlot(updateTimeSlotLiveData, storeId)
            }
        }
    }

    // When the network check returns true the LiveData stays empty. Otherwise it mirrors the
    // repository's LiveData for the saved store.
    fun fetchStoreDetails(): LiveData<DataWrapper<String>> = liveData {
        if (com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()) return@liveData
        val storeId = UserPreferences(Settings.GetSingltone().getAppContext()).storeId
        val response = preBookRepository.fetchStoreDetails(storeId)
        emitSource(response)
    }

    fun reloadStoreDetails(){
        viewModelScope.launch {
            val storeId = userPreferences.storeId
            selectServiceTypeRepository.getStoreDetails(storeId)
        }
    }

    fun fetchReScheduleOrderDetails(
        orderId: String,
        storeId: String
    ): LiveData<com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails>> = liveData {
        val response = orderRepository.fetchReScheduleOrderDetails(orderId,storeId)
        emit(response)
    }

    // Returns j4UOffers at once. The wrapper is posted later, after the challenge data (when
    // UserUtils asks for it) and the bonus-path status have been checked. The second argument
    // passes whether the user is not registered.
    fun fetchJ4UOffers(): LiveData<DataWrapper<J4UOffersResponse>> {
        doInIo {
            val wrapper = offerRepository.fetchJ4UOffersV2(UserPreferences(Settings.GetSingltone().appContext).storeId,!UserPreferences(Settings.GetSingltone().appContext).isRegistered)
            if(UserUtils.shouldCheckChallengeData(Settings.GetSingltone().appContext)){
                DealsUtils.checkChallengeDataFromJ4U(wrapper)
            }
            DealsUtils.checkFPBonusPathStatusFromJ4U(wrapper)
            j4UOffers.postValue(wrapper)
        }

        return j4UOffers
    }

    // True when a forced refresh is needed. Otherwise true only after three hours have passed
    // since companionGalleryLastSyncTime. Example: a sync two hours ago gives 7200000 ms, which is
    // below 10800000, so the result is false.
    fun shouldSyncOffers(): Boolean {
        if(DealsUtils.isJ4UOffersForcedRefreshRequired()){
            return true
        }
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
        val lastCompanionGallerySplashScreenSyncTime = UMASystemPreference.getInstance(Settings.GetSingltone().appContext).getLong("companionGalleryLastSyncTime")
        val timeInMillis = Date().time - lastCompanionGallerySplashScreenSyncTime
        UtilFeatureFlagRetriever.isEnhancedDealsRefreshInQaEnabled()
        // Offers are synced at most once every three hours
        return if (timeInMillis < 10800000L) {
            LogAdapter.verbose(HandleJ4UOffers.TAG, "still less than the minimum sync duration", true)
            false
        }else {
            true
        }
    }

    // Skips the sync when the first-slot enhancement is on and the in-store preference is set.
    fun shouldSyncFirstApiData(){
        if(orderRepository.shouldSyncFirstApiData() && !(UtilFeatureFlagRetriever.isFirstSlotEnhancementEnabled() && deliveryTypePreferences.isInStorePreference())) {
            nextAvailableSlotsSync()
        }
    }

    // The stored timestamp must not be null, or !! throws. Example: a prefetch 23 hours ago gives
    // 82800000 ms, which is below 86400000, so the result is false.
    fun shouldPrefetchAdobeData() : Boolean {
        val savedTime: Long = TimeStampPreferences(Settings.GetSingltone().appContext).getAdobePrefetchTimeStamp()!!
        val newTimeStamp = Date().time
        val difference: Long = newTimeStamp - savedTime
        // Adobe data is prefetched at most once a day
        if (difference < 86400000L) {
            LogAdapter.verbose(
                "MainActivityViewModel",
                "still less than the minimum sync duration"
            )
            return false
        }
        return true
    }

    // Clears both the error flag and the loaded flag, so observers start from a fresh state for
    // the next L2 fetch.
    fun resetAemParityConfigL2ApiErrorLiveData() {
        _aemParityConfigL2ApiErrorLiveData.postValue(false)
        mL2ActiveZoneIsLoaded.postValue(false)
    }

    // Sends the device's push token, model and manufacturer once per login: only for logged-in
    // users not yet marked as sent. The mark is set only after a successful save, so a failure is
    // retried on the next call.
    fun saveNPS() {
        viewModelScope.launch {
            val loginPreferences =
                LoginPreferences(Settings.GetSingltone().appContext)
            if (loginPreferences.isLoggedIn && !loginPreferences.isNPSDataSent()) {
                val npsrepository = npsRepository
                    ?: return@launch
                val gcpProjectID = "YOUR_NPS_PROJECT_ID"
                val device =
                    Device(oneTimePreferences.getFirebaseToken(), Build.MODEL, Build.MANUFACTURER, "android", "examplegrocer")
                val npsRequest = NPSRequest(gcpProjectID, listOf(device))
                val resultWrapper = npsrepository.saveNPSData(npsRequest)
                if (resultWrapper != null && resultWrapper.isSuccess) {
                    loginPreferences.setNPSDataSent(true)
                }
            }
        }
    }

    private fun traceInstabugNetworkAttributes() {
        if (InstabugHelper.isInstabugEnabled()) {
            doInIo {
                InstabugHelper.traceNetworkAttributes()
            }
        }
    }

    // Logged-in users only. For DEALS, a success caches the deals and shop configurations and
    // posts nothing, and an error leaves the cache as it was. Other screens post the response to
    // aemParityConfigLiveData, or an empty response on error.
    fun fetchAemZonesConfig(
        screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.HOME,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn == true) {

            launchWithDispatcher(dispatcher) {
                when (val response = zonesRepository.fetchActiveZones(screenName = screenName)) {
                        is ApiNetworkResult.Success -> {
                            (response.response as AEMParityResponse?)?.let { aemParityResponse ->
                                when (screenName) {
                                    HandleFetchAEMZone.ScreenName.DEALS -> {
                                        activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS.screenName] =
                                            aemParityResponse.configurations?.deals
                                        activeZonesConfig[HandleFetchAEMZone.ScreenName.SHOP.screenName] =
                                            aemParityResponse.configurations?.shop
                                    }
                                    else -> _aemParityConfigLiveData.postValue(aemParityResponse)
                                }
                            }
                        }
                        is ApiNetworkResult.Error -> {
                            when (screenName) {
                                HandleFetchAEMZone.ScreenName.DEALS -> {
                            }
                                else -> _aemParityConfigLiveData.postValue(AEMParityResponse())
                            }
                            LogAdapter.error("CoroutineScope",response.errorMsg, true)
                        }
                        // The repository may hand back no result; nothing is posted then.
                        null -> Unit
                    }
            }
        }
    }

    // Resets isExperimentalCategory first, so it stays false unless the L2 response's aemContent
    // equals "true". A success replaces mL2ActiveZoneConfig and an error posts the error flag. Any
    // non-null response then marks L2 as loaded; a null response marks nothing.
    fun fetchAemZonesConfigL2(aisleId: String? = null) {
        isExperimentalCategory = false
        doInIo {
            val response = zonesRepository.fetchActiveZonesL2(aisleId, screenName = HandleFetchAEMZone.ScreenName.L2_ZONE)
            if (response != null) {
                when (response) {
                    is ApiNetworkResult.Success -> {
                        val aemParityResponse = (response.response as AEMParityResponse?)
                        aemParityResponse?.configurations?.L2?.let { l2 ->
                            isExperimentalCategory = l2.aemContent.equals("true")
                            mL2ActiveZoneConfig = l2
                        }
                    }
                    is ApiNetworkResult.Error -> {
                        _aemParityConfigL2ApiErrorLiveData.postValue(true)
                    }
                }
                mL2ActiveZoneIsLoaded.postValue(true)
            }
        }
    }

    /**
     * The uuid of the customer whose dietary profile is held; fetchDietaryPreferences refreshes it
     * only while one is held, and nothing in this class sets it yet.
     */
    var dfProfile: String? = null

    /** Fetches the dietary preferences of the customer with this uuid. */
    private suspend fun fetchDietaryPreferences(uuid: String) =
        DietaryPreferencesRepository().fetchDietaryPreferences(uuid)

    // Refreshes dietary preferences only while dfProfile is held. It then fetches the home zones
    // config, unless DF personalization is on or the caller passes false.
    fun fetchDietaryPreferences(fetchAEMZoneConfigFlag: Boolean = true) = doInIo {
        dfProfile?.let { dfProfileModel ->
            this@MainActivityViewModel.fetchDietaryPreferences(dfProfileModel).apply {
                this@MainActivityViewModel.dfProfile = dfProfileModel
            }
        }
        if (fetchAEMZoneConfigFlag && !UtilFeatureFlagRetriever.isDFPersonalizationEnabled()) {
            fetchAemZonesConfig()
        }
    }

    // Each call returns a new LiveData that emits the subscription details once.
    fun fetchDeliverySubscriptionDetails() = liveData { emit(fPRepository.fetchDeliverySubscriptionDetailsV2()) }

    // Posts the repository's page map for getMessageExperiences to filter.
    fun fetchAemAppMessages() {
         this.doInIo(){
             aemAppMessagesResponse.postValue(aemAppMessagesRepository.callAEMAppMessagesApi<GeneralNetworkFactory>())
        }
    }

    fun fetchAEMAppLoyaltyHub() = liveData { emit(aemAppLoyaltyHubRepository.fetchAEMAppLoyaltyHub()) }

    fun fetchLaunchPadResponse(){
        this.doInIo(){
            searchUseCase.fetchLaunchPadData()
        }
    }

    // Asks FirebaseMessaging for the registration token and stores it for saveNPS. A failed task
    // is only logged and nothing is stored.
    fun fetchAndStoreFirebaseToken() {
        this.doInUI() {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful.not()) {
                    Log.w(CoroutineScope::class.java.simpleName, "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                oneTimePreferences.setFirebaseToken(task.result)
            }
        }
    }

    // Replaces the observer LiveData before the request, so observers must attach after this call.
    // A success with data stores the list and, when present, its store id as arStoreId. Every
    // result, success or not, is posted.
    fun fetchSaveScheduleSubscriptionList() {
        _saveScheduleSubscriptionListApiOberver = MutableLiveData()
        this.doInIo() {
            val response =
                saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(SaveScheduleSubscriptionMethod.GET_SUBSCRIPTION)
            if (response.status == Status.SUCCESS) {
                val subscriptionsRes = response.data
                if(subscriptionsRes!=null){
                    UserPreferences(Settings.GetSingltone().getAppContext()).setSaveScheduleSubscriptionsList(
                        subscriptionsRes
                    )
                    if (subscriptionsRes.storeId.isNotNullOrEmpty()) {
                        UserPreferences(Settings.GetSingltone().getAppContext()).arStoreId = (
                            subscriptionsRes.storeId
                        )
                    }
                }
            }
            _saveScheduleSubscriptionListApiOberver.postValue(response)
        }
    }

    // A user whose retailer card is linked, or who has no card number, gets a fresh fetch;
    // everyone else gets the stored response. On the stored path, default frequencies come from
    // the bundled file when the stored response has none, and a result is posted only when a
    // stored response exists.
    fun fetchSnSAllSubscriptionList() {
        var userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        _snSAllSubscriptionListApiOberver = MutableLiveData()
        this.doInIo() {
            if(userPreferences.retailerCardInfo.isLinked || userPreferences.retailerCardInfo.number.isEmpty()) {
                val response = fPRepository.getSnsAllSubscriptionPreferences()
                if (response is ApiNetworkResult.Success) {
                    val result = response.response
                    userPreferences.setSnSAllSubscriptionList(result)
                    // handleApiResult stores the response again together with its frequencies,
                    // then posts it.
                    handleApiResult(response, userPreferences)
                } else if (response is ApiNetworkResult.Error) {
                    _snSAllSubscriptionListApiOberver.postValue(response)
                }
            }
            else{
                val snSAllSubscriptionsRes = userPreferences.getSnSAllSubscriptionList()
                val frequencies = snSAllSubscriptionsRes?.snsFrequencies
                if (frequencies.isNullOrEmpty()) {
                    loadSNSFrequencyDataFromLocalFile()?.let { updateDefaultFrequency(it) }
                }
                if (snSAllSubscriptionsRes != null) {
                    _snSAllSubscriptionListApiOberver.postValue(
                        ApiNetworkResult.Success(
                            snSAllSubscriptionsRes
                        )
                    )
                }
            }
        }
    }

    // Runs on viewModelScope, so the refresh trigger is set on the main thread after the
    // preferences are written.
    internal fun handleApiResult(result: ApiNetworkResult<SnSAllSubscriptionsRes>?, up: UserPreferences) {
        viewModelScope.launch {
            // A success stores the subscriptions and their frequencies (the product page's default
            // frequency is read from them) and refreshes the subscribed products' cards; any other
            // result clears the subscriptions and takes the frequencies from the local file.
            if (result is ApiNetworkResult.Success) {
                up.setSnSAllSubscriptionList(result.response)
                // A successful response without frequencies falls back to the bundled file.
                up.snSFrequencyList = result.response?.snsFrequencies ?: loadSNSFrequencyDataFromLocalFile()
                mapSnSSubscriptionPreference(result.response)
                triggerProductListToBeRefresh.value =
                    UpdateProductListState.Success(result.response?.itemsSubscribed?.mapNotNull { it.productBpn })
            } else {
                up.setSnSAllSubscriptionList(null)
                up.snSFrequencyList = loadSNSFrequencyDataFromLocalFile()
            }
            _snSAllSubscriptionListApiOberver.postValue(result)
        }
    }

    // Reads snsFrequency.json from assets with Gson. Any failure while reading or parsing, or a
    // file without the list, gives an empty list.
    internal fun loadSNSFrequencyDataFromLocalFile(): List<SnsFrequency> {
        var snsFrequencies :List<SnsFrequency>? = null
        try {
            val frequencies = Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(), "snsFrequency.json"),
                SnsFrequencies::class.java
            )
            frequencies?.let{
                snsFrequencies = it.snsFrequencies
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return snsFrequencies ?: emptyList()
    }

    // Updates the label and the selected frequency from the default entry, but only when the
    // response lists frequencies.
    internal fun mapSnSSubscriptionPreference(snSAllSubscriptionsRes: SnSAllSubscriptionsRes?) {
        snSAllSubscriptionsRes?.snsFrequencies?.let { updateDefaultFrequency(it) }
    }

    // Replaces the observer LiveData, then builds the request from the selected frequency and the
    // fulfillment date. Any returned subscription list is stored, and the result is posted
    // whatever its status.
    fun createSubscriptionSaveAndScheduled(quantity: Int?, productId: String?) {
        _createSubscriptionApiOberver = MutableLiveData() //reset first
        doInIo {
            val resource = saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(
                SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION, createSubscriptionRequestSaveAndScheduled(quantity, productId))
            resource.data?.let { data ->
                UserPreferences(Settings.GetSingltone()
                    .getAppContext()).setSaveScheduleSubscriptionsList(data)
            }
            _createSubscriptionApiOberver.postValue(resource)
        }
    }

    // isNewSubscription is never changed here, so the request always carries false. The single
    // replenishing cart item starts on saveScheduleFullFillmentDate, converted from "MMM. dd,
    // yyyy" to yyyy-MM-dd. A missing quantity becomes 1 and a missing product id an empty string.
    // The store is arStoreId when set, otherwise the saved store id.
    private fun createSubscriptionRequestSaveAndScheduled(quantity: Int?, productId: String?): CreateSubscriptionSaveScheduleRequest {
        val context = Settings.GetSingltone().getAppContext()
        var isNewSubscription = false
        val preferences = UserPreferences(context)
        val customerIdsList = listOf(CustomerIds("uuid", preferences.safeCustUuID.toString()))

        val cartItems = listOf(
            CartItems(
                startDateTime = TimeUtil.getFormattedDate(
                    saveScheduleFullFillmentDate,
                    "MMM. dd, yyyy",
                    "yyyy-MM-dd"
                ),
                quantity = quantity ?: 1,
                productId = productId ?: "",
                replenishItem = true,
                frequency = SaveScheduleFrequency(saveScheduleFrequencySelectedCount, saveScheduleFrequencySelectedUnit.orEmpty())
            )
        )
        val subscription = Subscription(cartItems)

        return CreateSubscriptionSaveScheduleRequest(
            isNewSubscription,
            customerIdsList,
            Preferences(
                store = SaveScheduleStore(
                    storeId = if (preferences.arStoreId.isNotNullOrEmpty()) preferences.arStoreId else preferences.storeId,
                    "obdaria")
            ),
            subscription
        )
    }

    // Replaces the observer LiveData, then runs the five-argument form with the same values in a
    // doInIo job.
    fun createSnSAddSubscriptions(quantity: Int?, productId: String?, productDesc: String?, originalPrice: String?) {
        var preferences = UserPreferences(Settings.GetSingltone().getAppContext())
        _createSnsAddSubscriptionOberver = MutableLiveData() //reset first

        doInIo { createSnSAddSubscriptions(preferences, quantity, productId, productDesc, originalPrice) }
    }

    // Builds one subscription item from the stored SnS response. The upc comes from a subscribed
    // item with the same BPN (empty when none), the start date from the next order's fulfillment
    // date, and the frequency from saveScheduleSelectedFrequencyValue, so
    // updateDefaultFrequencyValue should run first.
    internal fun createRequestSnSAddSubscriptions(quantity: Int?, productId: String?, productDesc: String?, originalPrice: String?):CreateSnsAddSubscriptionRequest{
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        //get the subscription response details needed for sns add
        val snSAllSubscriptionsRes = userPreferences.getSnSAllSubscriptionList()

        return CreateSnsAddSubscriptionRequest(
            isNewSnSUser = snSAllSubscriptionsRes?.isNewSnSUser,
            originationStoreId = if (userPreferences.arStoreId.isNotNullOrEmpty()) userPreferences.arStoreId else userPreferences.storeId,
            orderNumber = "",
            subscriptionItems =  listOf(SubscriptionItemReq(productBpn = productId,
                productUpc = snSAllSubscriptionsRes?.itemsSubscribed?.firstOrNull { it.productBpn == productId }?.productUpc ?: "",
                quantity = quantity?.toDouble(),//Need to change in case quantity changes
                startDateTime = snSAllSubscriptionsRes?.fulfillment?.nextOrderFulfillmentDate,
                isSubstitutable = true,
                frequency = FrequencyReq(saveScheduleSelectedFrequencyValue.value?.count, saveScheduleSelectedFrequencyValue.value?.unit),
                productDesc = productDesc,
                originalPrice = originalPrice))
        )
    }

    fun getMessageExperiences(vararg pageNames: String): LiveData<Map<String, ContentExperience>> {
        // Pages the repository found no experience for are left out of the map.
        return aemAppMessagesRepository.getExperienceList(aemAppMessagesResponse, pageNames = *pageNames)
            .map { experiences -> experiences.mapNotNull { (page, experience) -> experience?.let { page to it } }.toMap() }
    }

    // Builds a new repository from the core module config on the calling thread, then fetches
    // flags for the saved store in a doInIo job. resultCallBack is passed through unchanged.
    fun fetchFeatureFlags(resultCallBack: ((Boolean) -> Unit)? = null) {
        val moduleConfig = com.dornerel.mcommerce.android.util.Utils.getCoreComponentModuleConfig()
        featureFlagRepository = FeaturesFlagRepository(moduleConfig, Settings.GetSingltone().getAppContext())

        doInIo {
                featureFlagRepository.fetchFeaturesFlag(userPreferences.storeId, resultCallBack)
        }
    }

    /**
     * Compares the given banner with the app's banner name, ignoring surrounding
     * control characters and spaces, non-word characters and case.
     */
    fun accountIsForCurrentBanner(userBanner: String?): Boolean {
        return if (userBanner == null) { false } else {
            // Example: " Ab-c " and "abc" both reduce to abc once the edges are trimmed and
            // non-word characters removed, so they match.
            userBanner.trim { it <= ' ' }.replace("\\W".toRegex(), "").equals(
                Settings.GetSingltone().getAppContext()!!.getString(R.string.safeway).trim { it <= ' ' }.replace("\\W".toRegex(), ""), true)
        }
    }

    // Returns 0 for delivery preference types 6 and 3, and 1 for any other type.
    @Bindable
    fun getPreferenceSelected(): Int {
        return if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6 ||
            preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 3) 0 else 1
    }

    // Takes the zip of the current fulfillment method (home address, in-store store or pickup
    // store). If there is none it uses the temporary zip, and then an empty string.
    fun getZipCode(): String {
        val preference = preBookRepository.deliveryTypePreferences()
        val userPreference = preBookRepository.userPreferences()
        val fulFillmentMethod = com.dornerel.mcommerce.android.util.Utils.getFulfillment()
        val zipCode = when (fulFillmentMethod) {
            "Delivery" -> preference.getHomeAddressZipCode()
            "In-Store" -> preference.getSelectedInStoreZip()
            "Pickup" -> preference.getSelectedDugStoreZip()
            else -> null
        }
        return zipCode ?: userPreference.temporaryZip ?: ""
    }

    // Fetches only when the flag is on, no shipping methods are cached yet and a zip is known.
    fun fetchSellerShippingMethod() {
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            val mutableList = SellerDataHelper.getSellerShippingMethodList()
            val zipCode = getZipCode()
            if ((mutableList.isNullOrEmpty()) && zipCode.isNotEmpty()) {
                getSellerShippingMethod(zipCode)
            }
        }
    }

    // Stores the methods only when the request succeeds and returns a non-empty list.
    fun getSellerShippingMethod(zipCode: String) {
        doInIo {
            val shippingMethod = storeRepository.shippingMethod(zipCode)
            if (shippingMethod.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                (shippingMethod.data as ShipMethodsResponse?)
                    ?.shipMethods
                    ?.takeIf { it.isNotEmpty() }?.let {
                        Settings.GetSingltone().appContext?.let { context ->
                            AEMSupportPreferences.getInstance(context)
                                .setSellerShipMethods(shippingMethod.data as ShipMethodsResponse)
                        }
                    }
            }
        }
    }

    // For a token with a raw value: in the registration flow the profile is saved at once; then
    // the profile is fetched, and outside registration the order count as well. Profile success
    // saves the data and starts the follow-up fetches; profile failure clears the session and
    // posts the error. The customer id is stored from the token in every case.
    fun postSignIn(token: OktaAccessToken, isFromCIFlow: Boolean = false) {
        token.rawValue?.let {
            if (isFromRegistrationFlow) {
                DeliveryTypePreferences(Settings.GetSingltone().appContext).setDriveUpAndGoShowFlag(
                    true
                )
                onProfileSuccess(token)
            }

            // Picks the network factory matching the requested class
            val profileFactoryClass: KClass<out BaseFactory<*>> = UcaNetworkFactory::class
            // profileFactoryClass is fixed to UcaNetworkFactory::class, so the when produces a
            // UcaNetworkFactory, which matches the cast.
            val profileFactory = when (profileFactoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as UcaNetworkFactory

            (profileFactory
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                    override fun onSuccess(profileResponse: ProfileResponse) {
                        logDebug("", "PROFILE_SUCCESS", true)
                        callOnSuccess(profileResponse)
                    }

                    private fun callOnSuccess(profileResponse: ProfileResponse) {
                        if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                            profileCommunicationPreferences =
                                profileResponse.getCommunicationPreferences() ?: emptyList()
                        }
                        // A new ProfileRepository saves the response, with isFromCIFlow passed
                        // through.
                        ProfileRepository().saveProfileDataFromResponse(
                            profileResponse = profileResponse,
                            isFromCIFlow = isFromCIFlow
                        )
                        // The referral code is cleared once the profile has been saved.
                        UserUtils.saveReferralCode(null)
                        com.dornerel.mcommerce.android.util.Utils.sendFulfillmentAndStoreID()

                        // Registration already completed sign-in before the fetch, so only the
                        // other flows complete it here.
                        if (!isFromRegistrationFlow) {
                            onProfileSuccess(token)
                        }

                        fetchDietaryPreferences()
                        if (isFromSignUp.get() == false)
                            fetchInAppMarketingData()

                        // Runs with DEALS, which caches the deals and shop zone configurations
                        // without posting.
                        fetchAemZonesConfig(HandleFetchAEMZone.ScreenName.DEALS)
                        saveNPS()

                        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
                            profileResponse.selfMergeAccount?.let {
                                saveSelfMergeAccountData(it)
                            }
                        }

                        if (UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled) {
                            saveAccountInfoCheckData(
                                profileResponse.emailVerificationPrompt,
                                profileResponse.phoneVerificationPrompt
                            )
                        }
                    }

                    override fun onError(error: NetworkError) {
                        logError(
                            "",
                            "PROFILE_FAILURE : Customer ID : " + userPreferences.safeCustUuID.orEmpty() + " : " + error.errorCode + " error string : " + error.errorString + " ",
                            true
                        )
                        // A failed profile fetch drops the refresh token and the local SSO
                        // account, so that session is not reused.
                        tokenRepository?.clearRefreshToken()
                        ssoAccountRepository.localSSOAccount = null
                        postSignInTokenLiveData.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                } as ExternalNWDelegate) as UcaNetworkFactory).fetchProfileData(
                    getUuidFromToken(it).orEmpty(),
                    token,
                    UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled,
                    UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() || UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled
                ).startNwConnection()

            // Outside registration the order count is fetched too. Its success or failure each
            // counts as one of the two steps that postMfaAnalyticsDataOnApiComplete waits for.
            if (!isFromRegistrationFlow) {
                // Picks the network factory matching the requested class
                val orderFactoryClass: KClass<out BaseFactory<*>> = GeneralNetworkFactory::class
                val orderFactory = when (orderFactoryClass) {
                    ErumsNetworkFactory::class -> ErumsNetworkFactory()
                    SLOCNetworkFactory::class -> SLOCNetworkFactory()
                    BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                    CatalogNetworkFactory::class -> CatalogNetworkFactory()
                    UcaNetworkFactory::class -> UcaNetworkFactory()
                    AEMNetworkFactory::class -> AEMNetworkFactory()
                    OSSNetworkFactory::class -> OSSNetworkFactory()
                    NimbusNetworkFactory::class -> NimbusNetworkFactory()
                    SVSSNetworkFactory::class -> SVSSNetworkFactory()
                    OSCCNetworkFactory::class -> OSCCNetworkFactory()
                    else -> GeneralNetworkFactory()
                } as GeneralNetworkFactory

                (orderFactory
                    .setCallBack(object :
                        NWHandlerBaseNetworkModule.Delegate<OrderCountResponse> {
                        override fun onSuccess(response: OrderCountResponse) {
                            saveOrderSummaryToUserPrefs(response)
                        }

                        // On failure the analytics still get an order count of 0 and the
                        // new-customer status.
                        override fun onError(error: NetworkError) {
                            LogAdapter.error(
                                ORDER_SUMMARY_COUNT,
                                "Failed to retrieve orderSummaryCount"
                            )
                            setOrderSummaryAnalyticsData(null)
                            postMfaAnalyticsDataOnApiComplete()
                        }
                    } as ExternalNWDelegate) as GeneralNetworkFactory).fetchOrderCount(
                    getGuidFromToken(it).orEmpty()
                ).startNwConnection()
            }
        }
        // Runs even when the token has no raw value.
        UserUtils.setCustomerIdInPreferences(Settings.GetSingltone().appContext, token)
    }

    // Two-step gate: the first call leaves a marker and the second sends the analytics and clears
    // the list. Profile success and the order count each call it once, so the report goes out when
    // both are done, whichever finishes first.
    private fun postMfaAnalyticsDataOnApiComplete() {
        if (mfaAnalyticsCallList.size == 0) {
            mfaAnalyticsCallList.add("success")
        } else {
            mfaAnalyticsCall()
            mfaAnalyticsCallList.clear()
        }
    }

    // Created orders from the summary; 0 when any part is missing.
    private fun getOrderCount(response: OrderCountResponse? = null): Int {
        return response?.orderSummary?.createdOrders ?: 0
    }

    // A failure to save the profile is reported but does not stop sign-in. The session is marked
    // logged in, the offers timestamp reset, the analytics gate advanced, the push prompt checked
    // and the token posted as a success.
    private fun onProfileSuccess(token: OktaAccessToken) {
        try {
            profileRepository.saveProfileData(token)
        } catch (e: Exception) {
            reportError(e)
        }

        UserSession.setLoginCredentials(true)
        TimeStampPreferences(Settings.GetSingltone().appContext).j4UOfferts = 0
        postMfaAnalyticsDataOnApiComplete()
        checkAndUpdatePushNotificationPreference()
        postSignInTokenLiveData.postValue(DataWrapper(token, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Saves the Order summary count returned by API to preference data store
     */
    private fun saveOrderSummaryToUserPrefs(response: OrderCountResponse? = null) {
        // The stored count is 0 when there is no summary.
        UserPreferences(Settings.GetSingltone().appContext).orderCount = getOrderCount(response)
        setOrderSummaryAnalyticsData(response)
        postMfaAnalyticsDataOnApiComplete()
    }

    // Marks the customer as returning when there is at least one created order, and as new
    // otherwise. Nothing is stored while analyticsMfaContextData is null.
    private fun setOrderSummaryAnalyticsData(response: OrderCountResponse?) {
        analyticsMfaContextData?.put(ORDER_COUNT, getOrderCount(response))
        analyticsMfaContextData?.put(
            CUSTOMER_STATUS,
            if (getOrderCount(response) > 0) Settings.GetSingltone().appContext.getString(R.string.returning_customer) else Settings.GetSingltone().appContext.getString(
                R.string.new_customer
            )
        )
    }

    // Adds the zip (temporary zip first), store, login state, card, household and customer ids to
    // the shared context. It then reports the app-to-app sign-in, or account creation for new
    // users, and always the sign-in state. Afterwards it schedules clearing of the context and a
    // target prefetch, refreshes feature flags and resets both flow flags.
    fun mfaAnalyticsCall() {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

        val zipCode = userPreferences.temporaryZip ?: userPreferences.postalCode

        analyticsMfaContextData?.put("sf.zipcode", zipCode)
        analyticsMfaContextData?.put("sf.storenumber", userPreferences.storeId)
        analyticsMfaContextData?.put(
            "sf.loginstate",
            if (loginPreferences.isLoggedIn) "logged in" else "logged out"
        )
        analyticsMfaContextData?.put("sf.cardnumber", userPreferences.clubCard)
        analyticsMfaContextData?.put("sf.householdID", userPreferences.hhid)
        analyticsMfaContextData?.put("sf.customerid", userPreferences.safeCustGuID)
        analyticsMfaContextData?.put("sf.customerUUID", userPreferences.safeCustUuID)
        if (isMfaSsoFlow) {
            trackAction(
                "sign-in-app-to-app",
                analyticsMfaContextData
            )
        } else if (isUserNotExisted) {
            val contextData: MutableMap<String, Any> = mutableMapOf()
            // Email opt-in wins when both were chosen: the context then reports email as true and
            // SMS as false.
            if (emailSMSOptChoiceMapForAnalytics["opt_in_email"] == true) {
                contextData.put("sf.emailoptin", true)
                contextData.put("sf.smsoptin", false)
            } else if (emailSMSOptChoiceMapForAnalytics["opt_in_sms"] == true) {
                contextData.put("sf.emailoptin", false)
                contextData.put("sf.smsoptin", true)
            } else {
                contextData.put("sf.emailoptin", false)
                contextData.put("sf.smsoptin", false)
            }
            //UAE Analytics
            ServerSideTagAgent.trackState(getUAEContextDataForAuthentication(
                subEvent = "create-account-success",
                user = User().apply {
                    emailOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_email"]?.let { if (it) "true" else "false" } ?: "false"
                    smsOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_sms"]?.let {if(it) "true" else "false" } ?: "false"
                }
            )
            )

            val finalContext = if (contextData.isNotEmpty())
                analyticsMfaContextData?.plus(contextData) else analyticsMfaContextData
            trackAction(
                "create-account-success",
                finalContext
            )
            AppsFlyerEvent.trackEvent(
                AnalyticsAction.APPSFLER_COMPLETE_REGISTRATION,
                mutableMapOf(Pair("af_registration_method", if (isEmailFlow) "email" else "phone"))
            )
        }
        // For Sign In
        val signInContextData = mutableMapOf<String, Any?>()
        // A copy tagged with sf.action, taken before the delayed clear below empties the original
        // map.
        analyticsMfaContextData?.let {
            signInContextData.putAll(it)
            signInContextData["sf.action"] = "sign_in"
        }
        //UAE Analytics
        ServerSideTagAgent.trackState(getUAEContextDataForAuthentication(
            subEvent = "sign-in")
        )
        // A missing app context gives null, which is not false, so the sign_in action is skipped
        // in that case too.
        if (Settings.GetSingltone().appContext?.let {
                UMASystemPreference.getInstance(it).getBoolean("SHOW_ONBOARDING_UI", false)
            } == false
        ) {
            trackAction("sign_in", signInContextData)
        }

        LogAdapter.verbose(
            MainActivityViewModel::class.java.simpleName,
            if (isEmailFlow) (if (isUserNotExisted) "MFA-Email-FirstTimeUser" else "MFA-Email-ReturningUser") else (if (isUserNotExisted) "MFA-Mobile-FirstTimeUser" else "MFA-Mobile-ReturningUser"),
            true
        )
        // Clears the analytics data after a short delay
        this.viewModelScope.launch {
            delay(100)
            analyticsMfaContextData?.clear()
            signInContextData.clear()
        }
        // The prefetch runs one second later on the default dispatcher and clears the cache.
        viewModelScope.launch(Dispatchers.Default) {
            delay(1000)
            callAdobeTargetPrefetch(true)
        }
        fetchFeatureFlags()
        isUserNotExisted = false
        isMfaSsoFlow = false
    }

    // Builds a pageAction event with the given sub-event. The experiment id is added only when the
    // account optimisation flag is on, and the user only when one is given.
    fun getUAEContextDataForAuthentication(subEvent: String = "", user: User? = null): UAEContextData {
        return UAEContextData().apply {
            event = com.dornerel.unifiedanalytics.model.Event(
                name = "pageAction",
                subEvent = subEvent
            )
            if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
                global = Global(
                    expIds = arrayListOf(getExperimentIdForAuthentication())
                )
            }
            user?.let {
                this.user = it
            }
        }
    }

    // Appends suffix _b when the saved landing status is NEW_LANDING, and _a otherwise.
    fun getExperimentIdForAuthentication(): String {
        return if (userPreferences.launchLanding == Constants.LandingStatus.NEW_LANDING.toString()) {
            "ACIP42433_b"
        } else {
            "ACIP42433_a"
        }
    }

    // On the banner checked here, a logged-in user with no stored uuid forces a token fetch even
    // when the repository sees no need, and that case stops after the fetch. Otherwise, when the
    // repository asks for a sync, the token is fetched, a local SSO account is built from the
    // email and refresh token, the legacy session values are copied and the legacy stores are
    // deleted.
    fun syncTokenAndConfiguration() {
        val isCarrsBanner = Banners.currentBanner == Banners.CARRS
        val syncCART = if(isCarrsBanner) {
            // True when no uuid is stored.
            val isGuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.isNullOrEmpty()
            val loginState = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
            isGuid && loginState
        }else false

        val yes = tokenRepository.syncTokenAndConfiguration()
        if (yes || syncCART) {
            val okta = OktaPreferences(Settings.GetSingltone().appContext)
            tokenRepository.fetchAccessToken(true, okta.clientMap)
            if(!syncCART){
                val email = accountRepository.email
                val refreshCookie = tokenRepository?.getRefreshToken()
                val ssoAccount = SSOAccount(Settings.GetSingltone().appContext.getString(
                    R.string.safeway), email, refreshCookie)
                ssoAccountRepository.localSSOAccount = ssoAccount

                // Copies the legacy loyalty store, card and scan settings into the current
                // preferences before they are deleted below.
                setSessionToken()

                viewModelScope.launch(Dispatchers.IO) {
                    // Deletion is launched after setSessionToken has finished reading the legacy
                    // values.
                    clearLegacySharedPreferencesAndDb()
                }
            }
        }
    }

    // Decodes the token with JWT and returns its gid claim as text, or null when the claim is
    // absent. A malformed token makes the JWT constructor throw.
    private fun getGuidFromToken(accessToken: String): String? {
        val jwt = JWT(accessToken)
        val guid: String? = jwt.getClaim("gid").asString()
        return guid
    }

    // Same decoding, returning the uuid claim.
    private fun getUuidFromToken(accessToken: String): String? {
        val jwt = JWT(accessToken)
        val uuid: String? = jwt.getClaim("uuid").asString()
        return uuid
    }

    /**
     * Options of the latest clipOffer call, read by the clip response observer of MainActivity:
     * whether a failed clip shows its notice (clips made for the user, such as auto clips after a
     * cart change, show none).
     */
    var isClipOfferNoticeShown = true
        private set

    /** True while a clip that asked for progress waits for its response; MainActivity shows the dialog. */
    val clipOfferProgress = MutableLiveData<Boolean>()

    /**
     * Clips the offer. A clip made from a product list, a product card or an offer drawer queues
     * the product for refresh once the clip request is sent, so its card redraws with the clipped
     * state.
     */
    fun clipOffer(
        offer: OfferObject,
        autoClipped: Boolean = false,
        product: ProductModel? = null,
        position: Int? = null,
        forceAnalytics: Boolean = false,
        showSnackBar: Boolean = true,
        isProgressRequire: Boolean = false,
        isFromProductList: Boolean = false,
        isClippedFromOfferDrawer: Boolean = false,
        isOfferOnProductCard: Boolean = false
    ): Job {
        // Stored before the job starts, so a later clip overwrites it for the observer.
        isClipOfferNoticeShown = showSnackBar
        if (isProgressRequire) {
            clipOfferProgress.postValue(true)
        }
        return this.doInIo {
            // The top-level clipOffer sends the request and the reporting. The refresh is queued
            // only after it returns.
            clipOffer(autoClipped, offer, product, position, forceAnalytics)
            if (isFromProductList || isClippedFromOfferDrawer || isOfferOnProductCard) {
                // Run through doInUI because updateProductIdsToBeRefreshed sets LiveData values
                // with setValue.
                product?.let { doInUI { updateProductIdsToBeRefreshed(it) } }
            }
        }
    }

    fun offerDrawerAnalytics(product: ProductModel? = null): Job =
        this.doInIo { com.dornerel.mcommerce.android.viewmodel.offerDrawerAnalytics(product) }

    fun enableQuantityUpdate(): Boolean {
        return cartRepository.canAddToCart()
    }

    fun isStoreMFC(): Boolean {
        return cartRepository.isStoreMFC()
    }

    // Delegates to UpdateItemInCartBlock, which runs inside the liveData builder and emits through
    // it.
    fun updateItemInCart(
        product: ProductModel,
        newComment: String?,
        newSubstitutionValue: String,
        newSubPref: String? = null
    ): LiveData<DataWrapper<out Any>> = liveData {
        UpdateItemInCartBlock(
            product,
            newSubstitutionValue,
            newComment,
            newSubPref,
            this@MainActivityViewModel,
        )(this)
    }

    // Emits the marketplace update for the current zip.
    fun updateItemInCart(products: List<ProductRequest>): LiveData<DataWrapper<out Any>> = liveData {
        emit(cartRepository.updateMarketplaceCartItem(products, getZipCode()))
    }

    // Runs in its own IO scope rather than viewModelScope, so it is not cancelled with the view
    // model. Applied offers are processed first. A failure or missing data calls onError; a
    // success with data calls onSuccess.
    fun updateItemInCart(products: List<ProductRequest>, apiCallBack: MainActivity.ApiCallBack) {
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.updateMarketplaceCartItem(products, getZipCode()).also {

                processCartAndEditOrderCoupons(it)

                if (it.status == DataWrapper.STATUS.FAILED || it.data == null)  {
                    apiCallBack.onError(it.errorCode, it.message)
                }
                else if(it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                    apiCallBack.onSuccess()
                }
            }
        }
    }

    // Any status other than FAILED counts as success. Without an order or a callback, success
    // reports an empty store and -1 items, and -1 is also used for a missing modified count.
    fun addProductsToOrderFromRecipe(
        orderId: String,
        items: List<ProductRequest>,
        apiCallBack: BaseActivity.AddToOrderApiCallBack?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.addToOrderFromRecipe(orderId, items).also {
                if(it.status == CoreDataWrapper.STATUS.FAILED){
                    apiCallBack?.onError(it.errorCode, it.message)
                }
                else {
                    val editOrder: EditOrder? = it.data
                    if(editOrder != null && apiCallBack != null) {
                        apiCallBack.onSuccess(
                            editOrder.storeId,
                            editOrder.wysiwygOrderSummary?.modifiedItemCount ?: -1
                        )
                    }
                    else apiCallBack?.onSuccess("", -1)
                }
            }
        }
    }

    // Sends a quantity or weight change for the row at position and emits the response. On a wine
    // screen the add-to-cart sheet opens first. On success it records the cart id, opens the
    // marketplace sheet for marketplace items and sends tracking on IO. Coupons, analytics
    // (skipped from order confirmation) and removal of a stored out-of-stock item follow before
    // the emit.
    fun updateItemInCart(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float,
        position: Int,
        swipeRemove: Boolean,
        isFromOrderConfirmation: Boolean,
        productModel: ProductModel?,
        isSettingEVar12and14ForAnalytics: Boolean?,
        setChannelToShop: Boolean?,
        isUndoRemove: Boolean = false
    ) = liveData {
        if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMainActivity()) {
            val context = Settings.GetSingltone().getUiContext()
            if(com.dornerel.mcommerce.android.util.Utils.isInstanceOfWine(context as MainActivity)){
                // productModel, when given, takes priority over the row. Without it the position
                // must be valid.
                openWineShopAddToCart(productModel?:productModelList[position], newQuantity)
            }
        }

        val request = getProductRequestList(productModelList, position, newQuantity, newWeight)
        val isValidIndex = isValidIndex(productModelList, position)
        if (UtilFeatureFlagRetriever.isCheckoutPageLoadTimeFixEnabled() && isDftaActive && isValidIndex) {
            val product = productModelList[position]
            val cartModified = product.selectedWeight != newWeight || product.qty != newQuantity
            isCartModifiedFromDFTA = cartModified
        }
        val response = cartRepository.updateMarketplaceCartItem(request, getZipCode(), isUndoRemove = isUndoRemove)
        if (response.isSuccess()) {
            // Use the id of the cart holding this product, or the stored cart id when none matches
            val productId = productModel?.id
            val cartResponse = uaeCartItemList.firstOrNull { cart ->
                cart.cartItemsList?.firstOrNull { item -> item.itemId == productId?.toInt() } != null
            }
            ServerSideTrackingHelper.lastCartId =
                cartResponse?.cartId ?: CartPreferences(Settings.GetSingltone().getAppContext()).cartId
        }
        if (response.isSuccess() && isValidIndex(productModelList, position)
            && (productModelList[position].isForMarketPlace
                    || productModelList[position].isMkpItem
                    || (!productModelList[position].isForMarketPlace && productModelList[position].isMkpItem) )) {

            val transactionTotal = (response.data as? MarketplaceCart)?.marketPlaceCart?.firstOrNull()?.summary?.transactionTotal
            val product = productModel ?: productModelList[position]
            if (isMarketplaceExperience(product)) {
                openMarketplaceAddToCart(product,newQuantity,transactionTotal)
            }
        }

        if (response.isSuccess()) {
            // Tracking runs in separate IO coroutines, so the emit below does not wait for it.
            viewModelScope.launch(Dispatchers.IO) {
                updateItemInCartTracking(response,this@MainActivityViewModel)
            }
        }

        if (response.isSuccess()) {
            viewModelScope.launch(Dispatchers.IO) {
                updateItemInCartServerTracking( productModelList, position, newQuantity, request)
            }
        }
        processCartAndEditOrderCoupons(response)
        if (!isFromOrderConfirmation) {
            updateCartAnalytics(
                productModelList,
                newQuantity,
                newWeight,
                position,
                swipeRemove,
                response,
                productModel?.setDefaultCarouselTitle(),
                isSettingEVar12and14ForAnalytics,
                setChannelToShop,
                true
            )
        }
        // Removal of a stored out-of-stock item is awaited, so emit happens after it.
        removeOosItemFromCart()
        emit(response)
    }

    // Example: a list of size 3 accepts positions 0 to 2.
    fun isValidIndex(productModelList: List<ProductModel>, position: Int) =
        productModelList.isNotEmpty() && position >= 0 && position < productModelList.size

    // Requires MainActivity as the UI context. True on the marketplace screen, on a marketplace
    // product page or landing page, or for a marketplace product.
    private fun isMarketplaceExperience(productModel: ProductModel?): Boolean {
        val context = Settings.GetSingltone().getUiContext()

        return if (context is MainActivity) {
            com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(context)
                    || (Utils.getCurrentFragment(context) as? ProductDetailsFragment)?.viewModel?.isFromMarketplace == true
                    || (Utils.getCurrentDisplayingUMAFragment(
                context
            ) as? AemLandingPageFragment)?.isForMarketPlace() == true
                    || productModel?.isForMarketPlace == true
                    || productModel?.isMkpItem == true
        } else false
    }

    // Sends quantity 0 for the stored item and clears it only after a successful update that
    // returns data, so a failed removal is tried again on the next cart update.
    private suspend fun removeOosItemFromCart() {
        val oosProductModel = Settings.getOosProductModel() ?: return
        val request =
            getProductRequestListForUnavailableItems(listOf(oosProductModel), 0, 0f)
        val response = cartRepository.updateMarketplaceCartItem(
            request,
            getZipCode()
        )
        if (response.status == DataWrapper.STATUS.SUCCESS && response.data != null) Settings.clearOosProductModel()

    }

    /**
     * Reports a cart quantity or weight change, working out whether the item was added,
     * increased, decreased or removed, and adds the seller and offer details.
     */
    fun updateCartAnalytics(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float,
        position: Int,
        swipeRemove: Boolean,
        response: DataWrapper<out Any>,
        productModel: ProductModel?,
        isSettingEVar12And14ForAnaylitics: Boolean?,
        setChannelToShop: Boolean?,
        isPersonalizedCarousalProduct: Boolean
    ) {
        // Applied offers are collected only for a successful WYSIWYG cart or an edited order; they
        // feed the offer text and type reported below.
        var appliedOffers: ArrayList<AppliedOffer>? = null
        if (response.status == DataWrapper.STATUS.SUCCESS && ((response.data as? GetCartResponse)?.isWYSIWYGEnabled == true || response.data is EditOrder)) {
            // GetCartResponse for WYSIWYG
            (response.data as? GetCartResponse)?.cartItemsList?.let {
                appliedOffers = getAppliedOffers(it)
            }
            (response.data as? EditOrder)?.orderItems?.let {
                appliedOffers = getAppliedOffers(it)
            }
        } else if (response.status == DataWrapper.STATUS.SUCCESS && response.data is GetCartResponse) {
        } else if (response.status == DataWrapper.STATUS.SUCCESS && response.data is EditOrder) {
        }

        // The cast assumes AbandonedCartAnalytics.productList is an ArrayList.
        val productList = AbandonedCartAnalytics.productList as ArrayList<String>
        // productModel takes priority over the row at position. Example actions: quantity 0 to 2
        // is ADD_TO_CART_NEW, 2 to 3 CART_ADD_QUANTITY, 3 to 1 CART_REMOVE_QUANTITY and 1 to 0 a
        // remove. Display type 3 items follow the same steps using selectedWeight and newWeight.
        // Equal old and new values fall through to ADD_TO_CART_NEW.
        val model = productModel ?: productModelList[position]
        // Display type 3 is sold by weight, so its weight is compared instead of the quantity
        val action = when {
            (model.displayType == 3 && model.selectedWeight == 0f && model.selectedWeight < newWeight) ||
                (model.qty == 0 && model.qty < newQuantity) -> {

                // With product analytics on, new products go to the front of the list and the list
                // is stored back; otherwise they are appended.
                if (Features.PRODUCT_ANALYTICS) {
                    model.id?.let {
                        productList.add(0, it)
                    }
                    AbandonedCartAnalytics.productList = productList
                } else {
                    model.id?.let {
                        productList.add(it)
                    }
                }
                // A new cart item starts with the no-substitution text when global substitutions
                // are on, and the same-brand text otherwise.
                model.substitutionValue =
                    getString(if (cartRepository.globalSubsEnabled()) R.string.no_substitution else R.string.same_brand)
                ADD_TO_CART_NEW
            }
            (model.displayType == 3 && model.selectedWeight != 0f && model.selectedWeight < newWeight) ||
                (model.qty != 0 && model.qty < newQuantity) -> {
                CART_ADD_QUANTITY
            }
            (model.displayType == 3 && newWeight != 0f && model.selectedWeight > newWeight) ||
                (newQuantity != 0 && model.qty > newQuantity) -> {
                CART_REMOVE_QUANTITY
            }
            (model.displayType == 3 && newWeight == 0f && model.selectedWeight > newWeight) ||
                (newQuantity == 0 && model.qty > newQuantity) -> {
                // Removed products leave the abandoned-cart product list.
                AbandonedCartAnalytics.productList = productList.apply {
                    model.id?.let {
                        remove(it)
                    }
                }
                if (swipeRemove) CART_REMOVE_ITEM_NEW_SWIPE else CART_REMOVE_ITEM_NEW
            }
            else -> ADD_TO_CART_NEW
        }

        // Counts every reported change, whatever the action.
        AbandonedCartAnalytics.sequentialCounter++
        val updatedModel = model.copy(qty = newQuantity)
        // With product analytics on, an added product's price details are stored under its id, and
        // a removed product's details are dropped.
        if (Features.PRODUCT_ANALYTICS) {
            if (action == ADD_TO_CART_NEW) {
                model.id?.let { id ->
                    AbandonedCartAnalytics.productDetailsList.put(
                        id,
                        AbandonedCartAnalytics.getSingleProductIdDetails(
                            id = id,
                            name = model.name ?: model.aisleName ?: "",
                            originalPrice = if (model.originalPrice != 0.0) {
                                // An originalPrice of 0.0 means there is none, so the current
                                // price is reported as the original.
                                model.originalPrice.toString()
                            } else {
                                model.price.toString()
                            },
                            finalPrice = model.price.toString(),
                            unitPrice = model.pricePer.toString(),
                            uom = model.unitQuantity ?: ""
                        )
                    )
                }
                appDynamicsLogs(model)
            }
            if (action == CART_REMOVE_ITEM_NEW_SWIPE || action == CART_REMOVE_ITEM_NEW) {
                model.id?.let {
                    AbandonedCartAnalytics.productDetailsList.remove(it)
                }
            }
        }

        // Only when asked, the copy gets eVar12 "cart-edit" and eVar14 with its list coordinates.
        if (!GeoExt.isNull(updatedModel) && isSettingEVar12And14ForAnaylitics == true) {
            setEVar12And14ForAnalytics(updatedModel, productModelList)
        }
        // Assumes mapWith returns a map; !! throws otherwise.
        val hashMap = AnalyticsReporter.mapWith(DataKeys.PRODUCT, updatedModel)!!
        if (action == CART_ADD_QUANTITY || action == CART_REMOVE_QUANTITY || action == CART_REMOVE_ITEM_NEW || action == ADD_TO_CART_NEW || action == CART_REMOVE_ITEM_NEW_SWIPE) hashMap[DataKeys.SNAP_ELIGIBLE] =
            updatedModel.snapEligible
        if (action == CART_REMOVE_ITEM_NEW) hashMap[DataKeys.SF_FEATURE] = true
        hashMap[DataKeys.PAGE_TYPE] =
            productModel?.productModelForAnalytics?.pageType?.takeIf { it.isNotNullOrEmpty() }

        // Sponsored products report their position and a placement. A spotlight carousel add gives
        // "spotlight-banner#sponsored#z01#sp0N", where N is position + 1 (position 0 gives sp01);
        // other spotlight actions use the product's source with the same tail. A video-ad add uses
        // the source, the recommendations and "#rN#s01". Everything else gets "#sponsored" plus
        // grid coordinates or #r01#s01.
        if (updatedModel.showSponsored) {
            hashMap[DataKeys.PRODUCT_POSITION] = position
            if (productModel != null && productModel.isSpotlightItemCarousel()) {
                if (action == ADD_TO_CART_NEW) {
                    hashMap[DataKeys.MEDIAPLACEMENT] =
                        "spotlight-banner#sponsored#z01#sp0${position + 1}"
                } else if (action != ADD_TO_CART_NEW) {
                    hashMap[DataKeys.MEDIAPLACEMENT] =
                        productModel.productModelForAnalytics.mediaPlacementSource + "#sponsored#z01#sp0${position + 1}"
                }
            } else if (productModel != null && productModel.isSpotlightVideoAd() && action == ADD_TO_CART_NEW) {
                hashMap[DataKeys.MEDIAPLACEMENT] =
                    productModel.productModelForAnalytics.mediaPlacementSource + "#" + productModel.recommendations + "#r" + (position + 1) + "#s01"
            } else {
                hashMap[DataKeys.MEDIAPLACEMENT] =
                    (productModel?.productModelForAnalytics?.mediaPlacementSource ?: "product-grid") +
                        "#sponsored" + (
                            if (productModel != null) productModel.getCoordinatesFrom(
                                productModelList,
                                null
                            )
                                ?: DEFAULT_COORDINATES else DEFAULT_COORDINATES
                            )
            }
        } else {
            // Non-sponsored placements join the source, "#", the recommendations and the
            // coordinates, using #r01#s01 when no coordinates resolve.
            val mediapalcement =
                productModel?.productModelForAnalytics?.mediaPlacementSource + "#" +
                    (if (productModel != null) productModel.recommendations else null) +
                    ((if (productModel != null) productModel.getCoordinatesFrom(productModelList, null) else null)
                        ?: DEFAULT_COORDINATES)
            hashMap[DataKeys.MEDIAPLACEMENT] = mediapalcement
        }

        if (action == CART_REMOVE_QUANTITY ||
            action == CART_ADD_QUANTITY || action == CART_REMOVE_ITEM_NEW
        ) {
            // Subscribed products also report the screen they were subscribed from, their id and
            // status, and a frequency built as "-" + count + "-" + the weeks text; a count of 1 or
            // less gives "-" + the week text.
            if (updatedModel.snsSub?.isSnsSub == true) {
                val appContext = Settings.GetSingltone().appContext
                var scheduleAndSaveStatusHashMap = UserPreferences(appContext).scheduleAndSaveStatusHashMap
                if (scheduleAndSaveStatusHashMap.isNullOrEmpty()) {
                    scheduleAndSaveStatusHashMap = hashMapOf()
                }
                scheduleAndSaveStatusHashMap[updatedModel.id ?: ""]?.run {
                    hashMap[DataKeys.SCREEN_NAME] = fromPage
                }
                hashMap[DataKeys.PRODUCT_ID] = updatedModel.id ?: ""
                hashMap[DataKeys.FP_SUBSCRIPTION_STATUS] =
                    if (updatedModel.snsSub?.isSnsSub == true) appContext.getString(R.string.subscribe_text)
                    else appContext.getString(R.string.unsubscribe_text)

                hashMap[DataKeys.PDP_FREQUENCY] = if (updatedModel.snsSub?.isSnsSub == true) {
                    val frequency = updatedModel.snsSub?.snsFrequency?.count ?: 1
                    if (frequency <= 1) "-" + appContext.getString(R.string.week_txt) else
                        "-" + frequency + "-" + appContext.getString(R.string.weeks_txt)
                } else {
                    getAvailableFrequencyDataList()?.filter { it.isDefault == true } ?: emptyList<SnsFrequency>()
                }
            }
        }
        hashMap[DataKeys.SSCUSTOMER_STATUS] = if (userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true) "first" else "returning"
        hashMap[DataKeys.OFFER_TEXT] = updatedModel.getAppliedOffersText(appliedOffers)
        hashMap[DataKeys.OFFER_TYPE] = updatedModel.getAppliedOffersType(appliedOffers)
        // Without a seller id, the product is reported under one of two fixed ids, chosen by
        // whether its cart category has wine shipping enabled.
        var sellerId = model.seller?.sellerId ?: ""
        if (sellerId.isEmpty()) {
            sellerId = if (model.cartCategory.isWineShippingEnabled()) "22222222" else "11111111"
        }
        hashMap[DataKeys.SELLER_ID] = sellerId

        val responseData = response.data as? MarketplaceCart
        val sellerCart: GetCartResponse? = responseData?.marketPlaceCart?.find { it.seller?.sellerId == sellerId }

        // Maps the seller's cart id to getSellerCartInfo's "cartId|app_cart|count|total". When
        // that seller's cart is not in the response, the key is empty and the value a single
        // space.
        val sellerCartInfo = hashMapOf<String, String>().apply {
            put((sellerCart?.seller?.sellerId ?: ""), getSellerCartInfo(sellerCart))
        }

        hashMap[DataKeys.SELLER_INFO] = sellerCartInfo

        if (model.isForMarketPlace) {

            val cartTotalString = StringBuilder()

            if (setChannelToShop == false) {
                hashMap[DataKeys.CHANNEL_KEY] = "marketplace"
            }

            hashMap[DataKeys.CART_ID_WITH_SELLER_NAME] = model.seller?.sellerName?.lowercase()

            hashMap[DataKeys.CART_ITEM_COUNT] = getTotalItemInMarketplaceCart()

            (response.data as? MarketplaceCart)?.let { marketPlaceCart ->
                marketPlaceCart.marketPlaceCart?.forEach { cart ->
                    if (cart.isMarketPlaceCart) {
                        val id = cart.seller?.sellerId ?: ""
                        val price: Double = cart.summary?.totalEstimatedPrice ?: 0.0
                        // Each marketplace cart adds "sellerId:total#" with two decimals, for
                        // example "A:12.50#B:3.00#". The trailing # is cut off before reporting.
                        cartTotalString.append(String.format("%s:%s#", id, String.format("%.2f", price)))
                    }
                }
            }
            if ((UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled) && (cartTotalString.isNotEmpty())) {
                hashMap[DataKeys.CART_TOTAL_MARKETPLACE] = cartTotalString.toString().substring(
                    0,
                    cartTotalString.length - 1
                )
            }
        }

        // Ready-made MTO items that are not customised are reported under a fixed seller id and
        // the made-to-order channel, with "sellerId#cartId#cartTotal".
        if (model.isMadeToOrderProduct && !model.isMtoCustomizeProduct) {
            val cartId = CartPreferences(Settings.GetSingltone().appContext).cartId
            val sellerId = "33333333"
            hashMap[DataKeys.SELLER_ID] = sellerId
            hashMap[DataKeys.CHANNEL_KEY] = "made-to-order"
            hashMap[DataKeys.CART_ID_MADE_TO_ORDER] = "$sellerId#$cartId#${AbandonedCartAnalytics.totalCartValue}"
        }
        if (action == ADD_TO_CART_NEW && model.productModelForAnalytics.isAskAnythingCarousel) {
            setAnalyticsDataForAskAnything(hashMap)
        }

        hashMap[DataKeys.IS_CROSS_SELLER_SEARCH] = isFromMkpCrossSellerSearch
        hashMap[DataKeys.IS_FROM_WINE] = updatedModel.isForWine

        // Price-change fields are added for add and quantity actions when isTherePriceChange
        // holds, that is, in edit mode with a known cart price that differs from the new one.
        if (shouldShowPriceChangeToast) {
            val oldPrice = Settings.getPriceByProductId(productModel?.id)
            val newPrice = productModel?.price ?: 0.0
            if (action in listOf(CART_ADD_QUANTITY, CART_REMOVE_QUANTITY, ADD_TO_CART_NEW)
                && isTherePriceChange(oldPrice, newPrice)) {
                hashMap.putAll(getAnalyticsParamsForPriceChangeToast(oldPrice, newPrice))
            }
        }

        AnalyticsReporter.reportAction(action, hashMap)

        if (action == ADD_TO_CART_NEW) {
            val hashMap = HashMap<String, String>()
            hashMap[AppsFlyerEvent.CONTENT_ID] = model.id ?: ""
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_ADD_TO_CART, hashMap)
        }

        //for clipped coupons(single) and non-clipped coupons
        if (action == ADD_TO_CART_NEW) {
            // The first offer of an added product is marked as clipped
            updatedModel.offers?.firstOrNull()?.apply {
                status = "C"
            }
            // Only a single-coupon product whose offer reads as clipped reports coupon_clipped
            // with the autoclip method.
            val offerObject: OfferObject? =
                if (updatedModel.hasSingleCoupon()) updatedModel.offers?.first() else null

            if (offerObject != null && offerObject.isClipped) {
                val hashMapProd = AnalyticsReporter.mapWith(DataKeys.PRODUCT, updatedModel)!!
                hashMapProd[DataKeys.OFFER_ID] = offerObject.id
                hashMapProd[DataKeys.CLIPPED_METHOD] = "autoclip"
                hashMapProd[DataKeys.PRODUCT_ID] = updatedModel.id
                hashMapProd[DataKeys.PRODUCT_POSITION] = position
                hashMapProd[DataKeys.PAGE_TYPE] = productModel?.productModelForAnalytics?.pageType?.takeIf { it.isNotNullOrEmpty() }
                if (model.isForMarketPlace) {
                    hashMapProd[DataKeys.CHANNEL_KEY] = "marketplace"
                }
                PersonalizationAnalytics.trackActionPersonalization(
                    "coupon_clipped",
                    hashMapProd
                )
            }
            else if (isPersonalizedCarousalProduct) {
                updatedModel.fromPersonalizedCarousel = true
            }
            appDynamicsLogs(model)
        } else if ((action == CART_ADD_QUANTITY ||
                action == CART_REMOVE_QUANTITY ||
                action == CART_REMOVE_ITEM_NEW) &&
            isPersonalizedCarousalProduct) {
            updatedModel.fromPersonalizedCarousel = true
        }
        viewModelScope.launch {
            // A swiped-away item no longer needs its stored product details
            if (swipeRemove && action == CART_REMOVE_ITEM_NEW_SWIPE && response.status == DataWrapper.STATUS.SUCCESS) {
                model.id?.let { AbandonedCartAnalytics.productDetailsList.remove(it) }
            }
        }
    }

    // Formats both prices into the user message. A rise from the cart price, such as 2.0 to 2.5,
    // selects the great-news text; any other change selects the plain discrepancy text.
    fun getAnalyticsParamsForPriceChangeToast(cartItemPrice: Double, price: Double): HashMap<DataKeys, Any?>{
        val analyticsParams:HashMap<DataKeys, Any?> = HashMap()
        analyticsParams[DataKeys.SF_FEATURE_PRICE_DIFFERENCE] =
            "toast-message-for-price-difference|shp-exp|361601|361980"
        if (isItemPriceIncrease(cartItemPrice,price)){
            analyticsParams[DataKeys.USER_MESSAGES] =
                String.format("toast-message|great-news-price-discrepancy-during-order-edit-[%s]:[%s]", cartItemPrice, price)
        } else {
        analyticsParams[DataKeys.USER_MESSAGES] =
            String.format("toast-message|price-discrepancy-during-order-edit-[%s]:[%s]", cartItemPrice, price)
        }
        return analyticsParams
    }

    // Updates the tracked carts from the response before sending the event, so the event carries
    // the new carts.
    internal fun serverSideTrackAnalytics(
        response: DataWrapper<*>,
        productAtPosition: ProductModel,
        eventName: String
    ) {
        updateItemInCartTracking(response, this)
        sendServerSideCartEvent(productAtPosition, eventName)
    }

    /**
     * Keeps the carts that server-side cart events report current after a cart update.
     */
    private fun updateItemInCartTracking(response: DataWrapper<*>, viewModel: MainActivityViewModel) {
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            (response.data as? MarketplaceCart)?.let {
                it.marketPlaceCart?.let { cart ->
                    viewModel.uaeCartItemList = cart
                }
            }
        }
    }

    /**
     * Sends the server-side cart event of a quantity change, named by the action its request
     * carries (cart_add, add_quantity...), for the changed row.
     */
    private fun updateItemInCartServerTracking(
        productModelList: List<ProductModel>,
        position: Int,
        newQuantity: Int,
        request: List<ProductRequest>
    ) {
        // An out-of-range position sends nothing.
        if (!isValidIndex(productModelList, position)) return
        val product = productModelList[position]
        // When the request names no action, a new quantity above the current one is cart_add and
        // anything else is remove_cart.
        val eventName = request.firstOrNull()?.actionName
            ?: if (newQuantity > product.qty) "cart_add" else "remove_cart"
        sendServerSideCartEvent(product, eventName)
    }

    // Clears the attribution token with false before a cart_add and with true before any other
    // event, then does the reverse after sending.
    private fun sendServerSideCartEvent(productAtPosition: ProductModel, eventName: String) {
        if ("cart_add" != eventName) {
            ServerSideTrackingHelper.clearAttributionToken(true)
        } else {
            ServerSideTrackingHelper.clearAttributionToken(false)
        }
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForAddOrRemoveToCartEvent(
                productAtPosition,
                uaeCartItemList,
                eventName, AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
            )
        )
        if ("cart_add" == eventName) {
            ServerSideTrackingHelper.clearAttributionToken(true)
        } else {
            ServerSideTrackingHelper.clearAttributionToken(false)
        }
    }

    // Adds the conversation id when it is non-empty and the turn index when it is non-zero;
    // otherwise null is stored under each key. The feature id is always set.
    fun setAnalyticsDataForAskAnything(
        hashMap: HashMap<DataKeys, Any?>
    ) {
        val conversionId =
            AskAnythingAIPreference(Settings.GetSingltone().appContext).fetchConversationID()
        hashMap[DataKeys.CONVERSION_ID] =
            conversionId.takeIf { conversionId.isNotNullOrEmpty() } as? Any
        val turnId =
            AskAnythingAIPreference(Settings.GetSingltone().appContext).fetchTurnIndex()
        hashMap[DataKeys.TURN_ID] =
            turnId.takeIf { it.toInt() != 0 } as? Int
        hashMap[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-339555|ACIP-212933"
    }

    private fun appDynamicsLogs(productModel: ProductModel?) {
        if (productModel != null && productModel.productModelForAnalytics?.evar14.isNotNullOrEmpty()) {
            addSession("After Add To Cart Success",
                productModel.productModelForAnalytics?.evar14!!)
        } else {
            addSession("After Add To Cart Error",
                "Add to cart API failed")
        }
    }

    // Example: a cart c1 with 3 items and a total of 12.5 gives "c1|app_cart|3|12.50". No cart
    // gives a single space.
    private fun getSellerCartInfo(cart: GetCartResponse?): String {
        var cartInfo = " "
        cart?.let {
            cartInfo = String.format(
                "%s|%s|%s|%.2f",
                it.cartId,
                "app_cart",
                it.itemTotalCount,
                if (it.summary?.totalEstimatedPrice == null) 0.0 else it.summary!!.totalEstimatedPrice
            )
        }
        return cartInfo
    }

    // A subheader row of unavailable items becomes one request per unavailable item in the list.
    // Any other row becomes one request for its product, carrying the new weight for display type
    // 3 items or the new quantity otherwise.
    private fun getProductRequestList(
        productModelList: List<ProductModel>,
        position: Int,
        newQuantity: Int,
        newWeight: Float = -1.0F,
        productModel: ProductModel? = null
    ): List<ProductRequest> {
        val productRequestList: List<ProductRequest>
        if (isUnavailableItems(productModelList, position)) {
            productRequestList =
                getProductRequestListForUnavailableItems(
                    productModelList,
                    newQuantity,
                    newWeight
                )
        } else {
            val isValidForMarketPlace =
                productModelList[position].isForMarketPlace || productModelList[position].isMkpItem
                        || !productModelList[position].isForMarketPlace && productModelList[position].isMkpItem

            var productRequest =
                convertProductModelToProductRequest(
                    productModel ?: productModelList[position],
                    isValidForMarketPlace
                )
            // Weight rows name the action by comparing selectedProductModel's weight state with
            // the new weight. Examples: 1.0 to 1.5 is add_quantity, 1.0 to 0.5 remove_quantity,
            // 0.0 to 0.5 cart_add, and 0.0 to 0 remove_cart. Quantity rows below are named only on
            // the product page, by the same rules applied to the row's quantity.
            if (productModelList[position].displayType == 3) {
                selectedProductModel?.let {
                    //check the difference between quantity and weight selected in order to identify if user dec or inc from cart page
                    //use case - if user in cart page and dec or inc qty/weight
                    if (it.selectedWeightState != 0.0 && it.selectedWeightState < newWeight) {
                        productRequest.actionName = "add_quantity"
                    } else if (it.selectedWeightState != 0.0 && it.selectedWeightState > newWeight) {
                        productRequest.actionName = "remove_quantity"
                    } else if (it.selectedWeightState == 0.0 && it.selectedWeightState < newWeight) {
                        productRequest.actionName = "cart_add"
                    } else {
                        if (newWeight == 0f) {
                            productRequest.actionName = "remove_cart"
                        }
                    }
                }
                productRequest.selectedWeight = newWeight
            } else {
                //use case - if user in PDP page and dec or inc qty
                if (ProductCardItemWrapper.isFromPDP) {
                    val currentQty = productModelList[position].qty

                    if (currentQty != 0 && currentQty < newQuantity) {
                        productRequest.actionName = "add_quantity"
                    } else if (currentQty != 0 && currentQty > newQuantity) {
                        productRequest.actionName = "remove_quantity"
                    } else if (currentQty == 0 && currentQty < newQuantity) {
                        productRequest.actionName = "cart_add"
                    } else {
                        if (newQuantity == 0) {
                            productRequest.actionName = "remove_cart"
                        }
                    }
                }
                productRequest.quantity = newQuantity
            }
            productRequestList = listOf(productRequest)
        }
        return productRequestList
    }

    // Copies the product into a request. Marketplace requests carry the seller id. The
    // substitution preference is "Substitute With" when substitute items exist, otherwise the
    // product's non-blank preference. MTO option upcs and entry id are sent only when the MTO flag
    // is on; an entry id of -1 falls back to getEntryIdForMtoProduct. addQty sends the quantity,
    // otherwise the selected weight.
    fun convertProductModelToProductRequest(
        productModel: ProductModel,
        isValidForMarketPlace: Boolean,
        addQty: Boolean = false
    ): ProductRequest {
        val prodRequest =  ProductRequest(
            itemId = productModel.id,
            displayType = productModel.displayType,
            name = productModel.description,
            price =  productModel.price,
            substitutionValue = productModel.substitutionValue,
            substituteItems = productModel.substitutionItemList?.map { ItemId(itemId = it.itemId.toString(), algoType = it.algoType.toString()) },
            substitutionPreferenceV2 = productModel.substitutionItemList?.let { if (it.size > 0) "Substitute With" else null  } ?: productModel.substitutionPreferenceV2?.let { if (it.isNotBlank()) productModel.substitutionPreferenceV2 !! else null   },
            comment =  productModel.comment,
            upc = productModel.upc,
            sellerId = if (isValidForMarketPlace) productModel.seller?.sellerId else null,
            isFromMarketplace = isValidForMarketPlace,
            cartCategory = productModel.cartCategory,
            modifierOptionUPCs = if (com.dornerel.mcommerce.android.util.Utils.isMtoFFEnabled()){
                getModifierOptionUpcList(productModel.optionsItem )
            } else {
                null
            },
            entryId = if (productModel.isMadeToOrderProduct && com.dornerel.mcommerce.android.util.Utils.isMtoFFEnabled()) {
                if (productModel.entryId != -1) {
                    productModel.entryId
                } else productModel.getEntryIdForMtoProduct()
            } else null,
            isMtoProduct = productModel.isMadeToOrderProduct,
            isWineProduct = productModel.isForWine
        )
        return if (addQty) {
            prodRequest.quantity = productModel.qty
            prodRequest
        } else {
            prodRequest.selectedWeight = productModel.selectedWeight
            prodRequest
        }
    }

    // Keeps items priced at 0 or less or unavailable, except those of item type 3. Each is sent
    // with the new weight when its display type is 3, and with the new quantity otherwise.
    private fun getProductRequestListForUnavailableItems(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float): List<ProductRequest> = productModelList.filterIsInstance<ProductModel>()
        .filter { (it.price <= 0 || !it.isAvailable) && it.itemType != 3 }
        .map {
            ProductRequest(
            itemId = it.id,
            displayType = it.displayType,
            name = it.description,
            price =  it.price,
            substitutionValue = it.substitutionValue,
            comment = it.comment,
            upc = it.upc,
            cartCategory = it.cartCategory,
            isFromMarketplace = it.isForMarketPlace,
                isWineProduct = it.isForWine
        ).apply {
            if (it.displayType == 3) selectedWeight = newWeight else quantity = newQuantity
        }
    }

    // A one-element list carrying the SnS fields and the given quantity, substitution and comment.
    fun getProductRequestListForSNS(productId:String, isFirstTimeSnsSub: Boolean? = null, isSnsSub: Boolean? = null, unit: String? = null, count: Int? = null, quantity: Int? = null, substitutionPreference: String? = null, comments: String? = null): List<ProductRequest> {
        val productRequestList =  ArrayList<ProductRequest>()
        val productRequest =  ProductRequest(
            itemId = productId,
            quantity = quantity,
            substitutionValue = substitutionPreference,
            comment =  comments,
            isFirstTimeSnsSub = isFirstTimeSnsSub,
            isSnsSub = isSnsSub,
            unit = unit,
            count = count
        )
        productRequestList.add(productRequest)
        return productRequestList
    }

    // The || outside the status check lets a marketplace cart through whatever its status. WYSIWYG
    // carts use their own banner-category check; marketplace carts use their first banner-category
    // cart and clear earlier offers, as do edited orders. A successful non-WYSIWYG cart or order
    // instead clears the BOGO upcs and reverts applied offer statuses.
    internal fun processCartAndEditOrderCoupons(response: DataWrapper<*>) {
        if (response.status == DataWrapper.STATUS.SUCCESS
            && ((response.data is GetCartResponse && (response.data as GetCartResponse).isWYSIWYGEnabled) || response.data is EditOrder)
            || response.data is MarketplaceCart
        ) {
            if (response.data is GetCartResponse) {
                (response.data as? GetCartResponse)?.cartItemsList?.let {
                    updateAppliedOffers(
                        it,
                        CartCategory.isBannerCartCategory((response.data as? GetCartResponse)?.cartCategory)
                    )
                }
            } else if (response.data is MarketplaceCart) {
                (response.data as? MarketplaceCart)?.marketPlaceCart?.let { cartList ->
                    cartList.firstOrNull { CartCategory.isBannerCartCategory(it.cartCategory) }?.let { cart ->
                        cart.cartItemsList?.let {
                            updateAppliedOffers(
                                cart.cartItemsList ?: emptyList(), true
                            )
                        }
                    }
                }
            }

            (response.data as? EditOrder)?.orderItems?.let {
                updateAppliedOffers(it, true)
            }
        } else if (response.status == DataWrapper.STATUS.SUCCESS && (response.data is GetCartResponse || response.data is EditOrder)) {
            Settings.clearCartBogoUpcsArray()
            offerRepository.revertStatusOfAppliedOffersInUpc(emptyList())
        }
    }

    /**
     * Method to fetch all applied offers/coupons marked for display from the given items,
     * each tagged with the upc of its item
     */
    fun getAppliedOffers(items: List<BaseProduct?>): ArrayList<AppliedOffer> {
        val appliedOffers = ArrayList<AppliedOffer>()
        items.forEach { item ->
            item?.appliedOffers()?.filterNotNull()?.forEach {
                // Sets each kept offer's upc in place, so the offer objects inside the items carry
                // it afterwards.
                if (it.display) {
                    it.upc = item.upc()
                    appliedOffers.add(it)
                }
            }
        }
        return appliedOffers
    }

    // Rebuilds the display offers from the items, clearing earlier ones when asked, then passes
    // both lists to the top-level updateAppliedOffers in its own IO scope. Kept CMS offers also
    // record a BOGO upc with their end date. Clipped offers are kept when they are displayable and
    // either have text or come from CMS.
    fun updateAppliedOffers(
        items: List<BaseProduct?>,
        clearOffers: Boolean
    ) {
        val cartOfferList = arrayListOf<AppliedOffer>()
        val clippedOffers = arrayListOf<ClippedOffer>()

        if (clearOffers) {
            Settings.clearOffersForDisplay()

            //cleared previously saved data
            Settings.clearCartBogoUpcsArray()
        }
        for (product in items) {
            if (product != null) {
                for (offer in product.appliedOffers().orEmpty().filterNotNull()) {
                    //below check is to handle offers on CMS page based on LinkPlu number and displayedAOTxt
                    val isCMSOfferType = offer.source == AppliedOffer.Source.CMS
                    if (offer.display) {
                        // An applied offer is kept when it has display text, or when it is a CMS
                        // offer whose link PLU matches the item's, ignoring case. Example: a CMS
                        // offer with PLU 123 on an item with PLU 123 is kept even without text; a
                        // non-CMS offer with blank text is dropped.
                        val isInValidCMSOffer =
                            (!isCMSOfferType || offer.linkpluNumber == null || product.linkPluNumber() == null ||
                                    !offer.linkpluNumber.equals(product.linkPluNumber(), true)) &&
                                    offer.displayOfferTxt.isNullOrBlank()
                        if (!isInValidCMSOffer) {
                            offer.upc = product.upc()
                            cartOfferList.add(offer)
                            Settings.addOffersForDisplay(offer.upc, offer.offerId)
                            if (isCMSOfferType) {
                                Settings.addCartBogoUpc(product.upc(), offer.endDate)
                            }
                        }
                    }
                }
            }
            if (product != null) {
                for (offer in product.clippedOffers().orEmpty().filterNotNull()) {
                    if (offer.display && (!offer.displayOfferTxt.isNullOrBlank() || offer.source == AppliedOffer.Source.CMS)) {
                        offer.upc = product.upc()
                        Settings.addOffersForDisplay(offer.upc, offer.offerId)
                        clippedOffers.add(offer)
                    }
                }
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            updateAppliedOffers(cartOfferList, this@MainActivityViewModel, clippedOffers)
        }
    }

    /**
     * when this method is called, the productModel will be updated to new values
     *
     * @param productModel
     */
    fun updateProductModel(productModel: ProductModel) {
        // The plain fields and the State fields are filled from the same cart lookups.
        productModel.qty = getCartQtyByProductId(productModel)
        productModel.maxQty = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeight =
            Settings.getCartWeightByProductId(productModel.id)
        productModel.maxWeight = Settings.getMaxWeightByProductId(productModel.id)
        productModel.qtyState = getCartQtyByProductId(productModel)
        productModel.maxQtyState = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeightState =
            Settings.getCartWeightByProductId(productModel.id).toDouble()
        productModel.maxWeightState = Settings.getMaxWeightByProductId(productModel.id).toDouble()
    }

    // Looks up the cart quantity in the store that matches the product's kind: marketplace by id
    // and seller, then wine, then made to order, then the grocery cart.
    fun getCartQtyByProductId(productModel: ProductModel): Int {
        return if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getCartQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getCartQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else {
            if (productModel.isForWine) Settings.getCartQtyForWineByProductId(productModel.id)
            else {
                if (productModel.isMadeToOrderProduct) Settings.getCartQtyForMtoByProductId(
                    productModel.id
                )
                else Settings.getCartQtyByProductId(productModel.id)
            }
        }
    }

    // Same order as the quantity lookup. The MTO maximum comes from maxQtyForMtoProduct with the
    // product's max purchase quantity.
    fun getCartMaxQtyByProductId(productModel: ProductModel): Int {
        return if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getMaxQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getMaxQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else {
            if (productModel.isForWine) Settings.getMaxQtyForWineByProductId(productModel.id)
            else {
                if (productModel.isMadeToOrderProduct) maxQtyForMtoProduct(
                    productModel.id.toString(),
                    productModel.maxPurchaseQty
                ) else {
                    Settings.getMaxQtyByProductId(productModel.id)
                }
            }
        }
    }

    /**
     * This function is for Marketplace Cart
     * @return Int
     */
    fun getTotalItemInMarketplaceCart(): Int {
        return cartRepository.totalItemsInMarketplaceCart
    }

    /**
     * This function is for Wine Cart
     */
    fun getTotalItemInWineCart(): Int {
        return cartRepository.totalItemsInWineCart
    }

    /**
     * This function returns the total items in cart
     * @return Int
     */
    fun getTotalItemsInCart(): Int {
        return cartRepository.totalItemsInCart
    }

    fun getTotalMtoCartCount(): Int {
        return cartRepository.totalItemsInMtoCart
    }

    /**
     * @see Settings.getMaxQtyMTO
     * @return Boolean
     */
    fun isMtoCartCountExceedsLimit(): Boolean {
        // Example: with a limit of 5, a cart of 5 MTO items reaches the limit here, while the
        // horizontal-card check below needs 6.
        return getTotalMtoCartCount() >= Settings.getMaxQtyMTO()
    }

    /**
     * @see Settings.getMaxQtyMTO
     * @return Boolean
     */
    fun isMtoCartCountExceedsLimitForHorizontalCard(): Boolean {
        return getTotalMtoCartCount() > Settings.getMaxQtyMTO()
    }

    /**
     * Extracts the cart summary from the given cart response.
     */
    fun getCartSummaryFromDataWrapper(data: Any?): NewCartSummary? {
        // EditOrder and PlaceOrderResponse are wrapped in Cart to read their summary. A
        // marketplace response gives its first cart's summary, and any other type gives null.
        return when (data) {
            is EditOrder -> Cart(data).cartSummary
            is PlaceOrderResponse -> Cart(data).cartSummary
            is GetCartResponse -> data.summary
            is Cart -> data.cartSummary
            is MarketplaceCart -> data.marketPlaceCart?.firstOrNull()?.summary
            else -> null
        }
    }

    /**
     * This function is used to get the cart summary from the data wrapper
     * when the response is MarketplaceCart
     * @param productId
     *  @return [NewCartSummary]
     */
    fun getCartSummaryFromDataWrapper(data: Any?, productId: String = ""): NewCartSummary? =
        when (data) {
            is MarketplaceCart -> {
                // For a marketplace response, returns the summary of the cart that holds
                // productId. The id is parsed as an Int, so it must be numeric whenever carts have
                // items.
                data.marketPlaceCart?.firstOrNull { cartItem ->
                    cartItem.cartItemsList?.firstOrNull { it.itemId == productId.toInt() } != null
                }?.summary
            }
            else -> getCartSummaryFromDataWrapper(data)
        }

    /**
     * Description: function to sent Event Bus event to trigger UI changes
     */
    fun sendCartUpdateEvent(data: Any, productIds: List<String>?) {
        // The single-argument overload is chosen, so a marketplace cart yields its first cart's
        // summary. Without a summary nothing is posted; otherwise one EventBus event carries the
        // given ids (empty when null) with isQtyIncrease false.
        val summary = getCartSummaryFromDataWrapper(
            data,
        ) ?: return

        EventBus.getDefault().post(
            CartItemUpdateEvent(
                productId = null,
                productIdList = productIds.orEmpty(),
                isQtyIncrease = false,
                newCartSummary = summary
            )
        )
    }

    fun callAdobeTargetPrefetch(shouldClearCache: Boolean = false) {
        viewModelScope.launch {
            runAdobeTargetPrefetch(shouldClearCache)
        }
    }

    fun callAdobeTargetCache(
        prefetchLocation: ABTestingHelper.PrefetchLocation,
        shouldSendNotification: Boolean = false,
        adobeTargetRetrieveCallBack: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            runAdobeTargetCache(
                prefetchLocation,
                shouldSendNotification,
                adobeTargetRetrieveCallBack ?: {}
            )
        }
    }

    /**
     * Description: function to generate List of Flag for UnifyAnalytics analytics
     */
    fun generateExperimentIdFlagList(campaignId: String, abTestValue: String?) {
        // Only campaigns containing ACIP, ignoring case, are recorded. With a test value the key
        // is "campaign_value", for example ACIP1 and b give ACIP1_b. Each new key is appended and
        // the whole list saved; repeated keys are ignored.
        if (campaignId.contains("ACIP", true)) {
            val key = if (abTestValue.isNullOrEmpty()) {
                campaignId
            } else {
                "${campaignId}_$abTestValue"
            }
            if (!expIds!!.contains(key)) {
                expIds!!.add(key)
                UAELocalStorage(Settings.GetSingltone().appContext).saveExperimentIdFlags(expIds!!)
            }
        }
    }

    // True in modify-order mode when the order's delivery type is Unattended, ignoring case.
    fun isInEditModeWithUnattendedDelivery(): Boolean {
        return MainActivity.isInModifyOrderMode() && orderRepository.orderPreferences().orderDeliveryType
            .equals("Unattended", true)
    }

    fun fetchOrderLatestStatus(orderId: String, storeId: String): LiveData<com.dornerel.core.component.data.DataWrapper<OrderStatusDetails>> =
        liveData {
            val response = orderRepository.fetchOrderLatestEventStatus(orderId, storeId)
            emit(response)
        }

    // A subheader row of unavailable items reports all of its product ids. Any other row reports
    // its own id, or an empty list when it has none.
    fun postCartItemRemoved(productList: List<ProductModel>, position: Int, data: Any) {
        if (isUnavailableItems(productList, position)) {
            sendCartUpdateEvent(
                data,
                productList[position].getProductIdList()
            )
        } else {
            sendCartUpdateEvent(
                data,
                productList[position].id?.let {
                    listOf(
                        it
                    )
                }
            )
        }

    }

    // Returns the items priced at 0 or less or unavailable, except those of item type 3, whatever
    // the position.
    fun getRemovedItemsID(productList: List<ProductModel>, position: Int): List<ProductModel> {
        return productList.filterIsInstance<ProductModel>().let {
            it.filter { productModel ->
                (!(productModel.price <= 0.0) && productModel.isAvailable).not() &&
                        productModel.itemType != 3
            }
        }
    }

    // Requires a valid position. True only for cart subheader rows while item availability is
    // enabled for the cart.
    fun isUnavailableItems(productList: List<ProductModel>, position: Int): Boolean {
        return productList[position].itemAvailabilityEnabledForCart && productList[position].uiType == R.layout.viewholder_cart_item_subheader
    }

    // Clears the order preferences first so no earlier order's values remain, then stores the
    // order and the current total cart count (0 when it does not parse).
    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
        orderRepository.orderPreferences().globalCartCount = getTotalCartCount().toIntOrNull() ?: 0
    }

    fun fetchEditOrderDetails(storeId: String, orderId: String) {
        checkoutRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    fun resetAppsFlyerMapNSection() {
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    fun isToShowRestrictedItemOverlay(product: ProductModel): Boolean {
        return isInEditModeWithUnattendedDelivery() && product.restricted
                && product.isItemOutOfStock.not()
    }

    /**
     * Description: function to check rating and customer review condition will display customer review icon
     */
    fun isToShowProductReviewRating(product: ProductModel): Boolean {
        // Example: rating "4.2", eligibility "TRUE" and showCustomerReviews true show the icon; a
        // rating of "0" does not.
        val avgRating = product.productAvgRating.isNotNullOrEmpty() && product.productAvgRating?.toDouble()!! > 0
        val isReviewEnabled = product.productReviewDisplayEligible?.equals("true", ignoreCase = true) == true
        return avgRating && isReviewEnabled && showCustomerReviews == true
    }

    /**
     * @param product
     * @return Boolean
     * @see product.isMtoProduct
     */
    fun isMtoProduct(product: ProductModel): Boolean {
        // True when isMtoProduct is "true" in any case and the preparation time is set and is not
        // "0".
        return (product.isMtoProduct?.equals("true", true) == true && product.preparationTime.isNotNullOrEmpty()
                && product.preparationTime?.equals("0", ignoreCase = true) == false)
    }

    /**
     * Checks if the Aisle information should be displayed for the given [product].
     *
     * Returns true if all of the following conditions are met:
     * - the product is not an MTO product.
     * - the ISM condition is met.
     * - [ProductModel.aisleLocation] is not null and not empty.
     * - [ProductModel.aisleLocation] is not "ask associate" (ignoring case).
     *
     * Otherwise, returns false.
     */
    fun isToShowAisleInformation(product: ProductModel): Boolean {
        return !isMtoProduct(product) &&
                checkISMConditionOnISMBasis() && ( product.aisleLocation.isNotNullOrEmpty() &&
                (product.aisleLocation?.equals(getString(R.string.ask_associate),true)?.not() == true))
    }

    fun checkISMConditionOnISMBasis(): Boolean {
        return UtilFeatureFlagRetriever.ismWrapper() && isInISM()
    }

    /**
     * if aisle location is missing or blank, ask associate will be displayed.
     * if aisle location is longer than 14 characters, its first 15 characters followed by "..." are displayed.
     */
    fun getAisleInformation(product: ProductModel): String {
        // Example: a 20-character location shows its first 15 characters followed by "...". A
        // 15-character location keeps all 15 and still gets "...".
        return product.aisleLocation?.trim()?.let { location ->
            when {
                location.isEmpty() -> getString(R.string.ask_associate)
                location.length > 14 -> "${location.take(15)}..."
                else -> location
            }
        } ?: getString(R.string.ask_associate)
    }

    /**
     * Checks if the price text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the price text should be displayed, false otherwise.
     */
    fun isToShowPriceText(product: ProductModel): Boolean {
        return product.price > 0.0 && !product.isItemOutOfStock
    }

    /**
     * Checks if the price per unit should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the price per unit should be displayed, false otherwise.
     */
    fun isToShowPricePerUnit(product: ProductModel): Boolean {
        // Example: a W product of display type 3 hides the per-unit price. A P product of display
        // type 3 hides it only while the bulk select-weight flag is on.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            product.sellByWeight != "P" || product.displayType != 3
        } else {
            product.sellByWeight != "W" || product.displayType != 3
                    || product.sellByWeight != "W" || product.displayType != 3
        }
    }

    /**
     * Checks if the product comes from the buy it again carousel.
     *
     * @param product The product model.
     * @return true if the product comes from the buy it again carousel, false otherwise.
     */
    fun isFromBuyItAgainCarousel(product: ProductModel): Boolean {
        return product.isFromBuyItAgain
    }

    fun isArProduct(product: ProductModel): Boolean {
        return product.isArProduct?.equals("true", true) ?: false
    }

    /**
     * Gets the price per unit or the price for each product.
     *
     * @param product The selected product model.
     * @return The price per unit or the price for each product.
     */
    fun getPricePerUnitOrEach(product: ProductModel?): Double? {
        // Weight-sold items of display type 3 (W, or P with the bulk flag) use pricePer; other
        // items use price. A null product gives null.
        return if ((product?.sellByWeight == "W" || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product?.sellByWeight == "P")) && product.displayType == 3) {
            product.pricePer
        } else {
            product?.price
        }
    }

    /**
     * Checks if the price per weight should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the price per weight should be displayed, false otherwise.
     */
    fun isToShowPricePerWeight(product: ProductModel): Boolean {
        return product.weightString != null && isToShowPriceText(product) && isToShowPricePerUnit(product)
    }

    /**
     * Checks if the product price is the same as the price per unit.
     *
     * @param product The product model.
     * @return true if the product price is the same as the price per unit, false otherwise.
     */
    fun isProductPriceSameWithPricePerUnit(product: ProductModel): Boolean {
        return getPricePerUnitOrEach(product) == product.pricePer
    }

    /**
     * Checks if the approximate price should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the approximate price should be displayed, false otherwise.
     */
    fun isToShowPriceApprox(product: ProductModel): Boolean {
        // Shown for items with estimate text that are not weight-sold display type 3 items and do
        // not show the starts-at label.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            (product.sellByWeight != "P" || product.displayType != 3) &&
                    !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(product)
        } else {
            (product.sellByWeight != "W" || product.displayType != 3) &&
                    !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(product)
        }
    }

    fun isToShowStartAtLabel(product: ProductModel): Boolean {
        return product.isMtoCustomizeProduct && product.isWrapperProduct
    }

    /**
     * Checks if the sponsored text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the sponsored text should be displayed, false otherwise.
     */
    fun isToShowSponsoredText(product: ProductModel): Boolean {
        return product.showSponsored && !product.isItemOutOfStock
    }

    // Clickable unless the item is restricted in unattended edit mode; an out-of-stock item is
    // always clickable.
    fun isTextViewSimilarClickable(product: ProductModel): Boolean {
        return !(isInEditModeWithUnattendedDelivery() && product.restricted) || product.isItemOutOfStock
    }

    /**
     * Checks if the offer text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the offer text should be displayed, false otherwise.
     */
    fun isToShowOfferText(product: ProductModel): Boolean {
        // Hidden on the offer details screen, and for items without offers, unpriced, or
        // restricted in unattended edit mode. With the new BIA flag, availability means not out of
        // stock and a status other than exactly "inactive"; without it, no unavailability message.
        return !isOfferDetailsFragment()
                && product.offers.isNotEmpty()
                && product.price > 0.0
                && !(isInEditModeWithUnattendedDelivery() && product.restricted)
                && if (UtilFeatureFlagRetriever.oosInBIANewExperience()) !(product.isItemOutOfStock || product.status.orEmpty().equals("inactive", false))
        else product.getUnavailabilityMessage().isEmpty()
    }

    // True only when MainActivity is the UI context and its current fragment is an
    // OfferDetailsFrag.
    fun isOfferDetailsFragment(): Boolean {
        val uiContext = Settings.GetSingltone().uiContext
        return (uiContext is MainActivity) && Utils.getCurrentFragment(uiContext as BaseActivity) is OfferDetailsFrag
    }

    fun getCurrentFragment(): Fragment? =
        (Settings.GetSingltone().uiContext as? MainActivity)?.let { Utils.getCurrentFragment(it) }

    /**
     * Checks if the buy it again text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the buy it again text should be displayed, false otherwise.
     */
    fun isToShowBuyItAgainText(product: ProductModel): Boolean {
        val isNotBuyItAgain = product.productModelForAnalytics.carouselSection?.let {
            it != Settings.GetSingltone().appContext.getString(R.string.buy_it_again)
        } ?: true // If carouselSection is null, treat as if it's not Buy It Again (show the text)
        return product.showBuyItAgain && !product.isItemOutOfStock && isNotBuyItAgain
    }

    /**
     * Checks if the stepper view should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the stepper view should be displayed, false otherwise.
     */
    fun isToShowStepperView(product: ProductModel): Boolean {
        // Example: a price of 0.0, or any unavailability message, hides the stepper.
        return product.price != 0.0 && !(isInEditModeWithUnattendedDelivery() && product.restricted) && product.getUnavailabilityMessage().isEmpty()
    }

    /**
     * Checks if the Select Weight view should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the SW view should be displayed, false otherwise.
     */
    fun isToShowSelectWeightView(product: ProductModel): Boolean {
        // The stepper checks plus a weight-sold item of display type 3: P while the bulk flag is
        // on, W otherwise.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            product.price != 0.0 && !(isInEditModeWithUnattendedDelivery() && product.restricted) &&
                    product.getUnavailabilityMessage().isEmpty() &&
                    product.sellByWeight == "P" && product.displayType == 3
        } else {
            product.price != 0.0 && !(isInEditModeWithUnattendedDelivery() && product.restricted) &&
                    product.getUnavailabilityMessage().isEmpty() &&
                    product.sellByWeight == "W" && product.displayType == 3
        }
    }

    /**
     * Checks if the add button should be hidden in favour of the select weight view for a product.
     *
     * @param product The product model.
     * @return true if the add button should be hidden and the select weight view shown, false otherwise.
     */
    fun hideAddButtonShowSelectWeight(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            product.sellByWeight == "P" && product.displayType == 3
        } else {
            product.sellByWeight == "W" && product.displayType == 3
        }
    }

    /**
     * Checks if the increment or stepper view should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the increment or stepper view should be displayed, false otherwise.
     */
    fun isToDisplayIncrementOrStepper(product: ProductModel): Boolean {
        return isToShowAddButton(product)
    }

    /**
     * Checks if the add button should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the add button should be displayed, false otherwise.
     */
    fun isToShowAddButton(product: ProductModel): Boolean {
        // Weight-sold items of display type 3 show the select-weight view instead, so they get no
        // add button. Other items need the stepper checks.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            ((product.sellByWeight == "P" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()).not() && isToShowStepperView(
                product
            )
        } else {
            ((product.sellByWeight == "W" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()).not() && isToShowStepperView(
                product
            )
        }
    }

    /**
     * this method is to perform the post zip validation operation.
     */
    fun handleZipCodeDataWrapper(
        dataWrapper: DataWrapper<ZipValidationResponse>?,
        validateOnly: Boolean
    ) {
        // Only a successful and valid zip goes on. validateOnly is passed as
        // closeLocationBottomSheet, so a validate-only call changes nothing.
        dataWrapper?.run {
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data?.isValid == true)
                postZipValidation(
                    storeRepository,
                    validateOnly,
                    false,
                    dataWrapper.data
                )
        }
    }

    /**
     * this method is responsible to perform the post zip validation needed to be apply.
     */
    private fun postZipValidation(
        storeRepository: StoreRepository,
        closeLocationBottomSheet: Boolean,
        isDeltaReg: Boolean,
        defaultStoreResponse: ZipValidationResponse
    ) {
        // When the sheet stays open: outside delta registration the zip and store id are stored,
        // and the DUG-only status is stored in every case.
        if (!closeLocationBottomSheet) {
            if (!isDeltaReg) {
                storeRepository.run {
                    setTemporaryZip(defaultStoreResponse.zip.orEmpty())
                    setStoreId(defaultStoreResponse.storeId.orEmpty())
                }
            }
            storeRepository.setDUGOnlyStatus(defaultStoreResponse.dugOnly ?: false)
        }
    }

    /**
     * This function clears and deletes the legacy sharedPreferences and the legacy dataBase.
     */
    private fun clearLegacySharedPreferencesAndDb() {
        // Empties each legacy preference file before deleting it, then deletes the legacy database
        // by name.
        for (prefName in PrefConstants.preferenceList) {
            val sharedPreferences =
                Settings.GetSingltone().appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            sharedPreferences.edit().clear().apply()
            Settings.GetSingltone().appContext.deleteSharedPreferences(prefName)
        }
        Settings.GetSingltone().appContext.deleteDatabase("JustForUDataBase.db")
    }

    // Criteo ad tracking

    fun trackCriteoAdAction(adId: String?) {
        // A null ad id sends nothing.
        adId?.let { doInIo { criteoAdRepo.onAdClicked(it) } }
    }

    fun trackSponsoredProductAdViewImpressions(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdViewed(beaconId, screenName)
    }

    fun trackSponsoredProductAdClick(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdClicked(beaconId, screenName)
    }

    // Copies values from the legacy loyalty stores: a non-empty selected store id into system and
    // user preferences, the selected store as JSON, non-empty club card numbers, and the scan
    // auto-add setting only when it is true.
    private fun setSessionToken() {
        val application = Settings.GetSingltone().appContext

        val systemPreferences = UMASystemPreference.getInstance(application!!)

        val userPrefs = UserPreferences(application)

        val loyaltyUserProfilePreferences = LegacyLoyaltyUserProfilePreferences(application)

        val loyaltyScanPreferences = LegacyLoyaltyScanPreferences(application)

        val loyaltyStoreInfoPreferences = LegacyLoyaltyStoreInfoPreferences(application)

        if (!loyaltyStoreInfoPreferences.getSelectedStoreId().isNullOrEmpty()) {
            systemPreferences.writeString(
                "selectedStoreId",
                loyaltyStoreInfoPreferences.getSelectedStoreId() ?: ""
            )
            userPrefs.storeId = loyaltyStoreInfoPreferences.getSelectedStoreId() ?: ""
        }

        val selectedStore = loyaltyStoreInfoPreferences.getSelectedStore()

        selectedStore?.let { store ->

            val instance = UMASystemPreference.getInstance(application)

            val gson = Gson()

            val jsonStore = gson.toJson(store)

            instance.writeString(SELECTED_STORE, jsonStore)
        }
        if (!loyaltyUserProfilePreferences.getProfileClubCard().isNullOrEmpty()) {
            userPrefs.setSafeWayCard(loyaltyUserProfilePreferences.getProfileClubCard())
        }
        if (!loyaltyUserProfilePreferences.getCormaClubCard().isNullOrEmpty()) {
            userPrefs.coremaClubCardNumber = loyaltyUserProfilePreferences.getCormaClubCard()
        }

        val scanAutoAdd = loyaltyScanPreferences.getAutoAddSetting()

        scanAutoAdd?.let { autoAdd ->
            if (autoAdd) {
                UMASystemPreference.getInstance(application)
                    .writeBoolean("IsAddOfferSetting", autoAdd)
            }
        }
    }

    fun isFlashSlotSelected(): Boolean {
        return preBookRepository.isFlashSlotSelected
    }

    fun isFlashDugEnabled(): Boolean {
        return preBookRepository.isFlashDugEnabled
    }

    fun getFlashSlotEndTime(): String {
        return preBookRepository.flashSlotEndTime
    }

    fun checkForFlashBigCart(): Boolean {
        val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()
        // Example: a flash slot selected, a maximum of 20 items, 21 items in the cart and the
        // toast flag on give true. A negative maximum disables the check.
        return isFlashSlotSelected() && deliveryTypePreferences.flashMaxItemCount >= 0
                && getTotalItemsInCart() > (deliveryTypePreferences.flashMaxItemCount) && Constants.isShowFlashToast
    }

    fun checkForMTOProductInCart(): Boolean {
        return isFlashSlotSelected() && (cartRepository.isMTOOrder() || cartRepository.checkFlashMaxPrepTime()) && Constants.isShowMTOToast
    }

    // Without a view, no snackbar is shown.
    fun handleToastMessageForMTOProduct(preparationTime: String, view: View?) {
        view?.let {
            CustomSnackbar.make(
                it,
                (SpannableStringBuilder().append(
                    getString(
                        R.string.mto_toast_message, preparationTime
                    )
                )),
                CustomSnackbar.Type.INFO,
                icon = R.drawable.ic_close_without_circle_outline,
                iconTopMargin = view.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )?.show()
        }
    }

    fun showToastForMTOProduct(product: ProductModel): Boolean {
        return (reserveTime && product.qty == 1 && isMtoProduct(product) && Constants.isShowMTOToastOnProductCard)
    }

    // These methods clear cached AEM values so that stale entries are not reused.
    fun clearDismissiblePriorityBannerPrefs() {
        aemSupportPreferences.dismissiblePriorityBanner = null
        aemSupportPreferences.priorityBannerClosed = false
    }

    fun clearAemHaloNavPrefs() {
        aemSupportPreferences.aemHaloNavList = emptyList()
        aemSupportPreferences.isAemMarketplaceEnabled = false
        aemSupportPreferences.isAemWineShopEnabled = false
    }

    fun clearAemShopTabExplorePrefs() {
        aemSupportPreferences.aemExploreSectionList = emptyList()
    }

    // Logged-in users only, and only when vibration and haptics are enabled.
    fun addToCartHapticFeedback() {
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            val isVibrationAndHapticEnabled = com.dornerel.mcommerce.android.util.Utils.isVibrationAndHapticEnabled()
            if(isVibrationAndHapticEnabled)
                com.dornerel.mcommerce.android.util.Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
        }
    }

    // Requires the product's seller id. Collects the seller's cart-count flow in a doInIo job, and
    // OpenMarketplaceAddToCartCollector handles each emission.
    private fun openMarketplaceAddToCart(product: ProductModel, quantity: Int, transactionTotal: Double?) {
        product.seller?.sellerId?.let { sellerId ->
            doInIo {
                val cartCountFlow = sellerUseCase.fetchCartCount(sellerId)
                cartCountFlow.flowOn(Dispatchers.IO).collect(
                    OpenMarketplaceAddToCartCollector(product, quantity, transactionTotal, this@MainActivityViewModel, sellerId = sellerId)
                )
            }
        }
    }

    // The product id is passed as sellerId. When the overall wine cart count is 0 all stored wine
    // products are deleted first; then the product's count flow is collected.
    private fun openWineShopAddToCart(product: ProductModel, quantity: Int) {
        product.id?.let { sellerId ->
            doInIo {
                val count = wineShopLandingUseCase.fetchWineCartCount()
                if (count == 0) wineShopLandingUseCase.deleteAllWineProduct()
                val cartCountFlow = wineShopLandingUseCase.fetchWineCartCount(sellerId)
                cartCountFlow.flowOn(Dispatchers.IO).collect(
                    MainActivityViewModelAddToCartCollector<Any>(product, quantity, this@MainActivityViewModel, id = sellerId)
                )
            }
        }
    }

    internal fun updateCartCount(cartCountEntity: CartCountEntity) {
        doInIo {
            sellerUseCase.updateCartCountEntity(cartCountEntity)
        }
    }

    internal fun updateWineCartCount(wineCartCountEntity: WineCartCountEntity) {
        doInIo {
            wineShopLandingUseCase.updateWineCartCountEntity(wineCartCountEntity)
        }
    }

    fun makeRequiredNWcalls() {
        // Fetch banner disclaimers
        BannerDisclaimerRepository().getBannerDisclaimers()
    }

    // Returns true, and flags onboarding, for a logged-in upgrade without a stored store id.
    // Otherwise it calls isFirstLaunch and returns false.
    fun checkPreferences(
        userPreferences: UserPreferences,
        loginPrefs: LoginPreferences,
        umaSystemPreference: UMASystemPreference,
        otp: OneTimePreferences
    ): Boolean {
        return if (userPreferences.storeId.isNullOrEmpty() && OktaPreferences.isUpgradeScenario() && loginPrefs.isLoggedIn) {
            umaSystemPreference.isShowOnBoarding = true
            true
        } else {
            otp.isFirstLaunch()
            false
        }
    }

    // Logged-in users with a uuid get their profile fetched; logged-out users have the drive-up
    // flag cleared.
    fun checkIfDUGScreenNeeded() {
        if (loginPreferences.isLoggedIn) {
            if (!TextUtils.isEmpty(userPreferences.safeCustUuID)) {
                fetchProfile()
            }
        } else {
            deliveryTypePreferences.driveUpAndGoShowFlag = false
        }
    }

    // Signs in when the posted token result is a success that carries data.
    fun handleAccessTokenResponse() {
        when {
            accessTokenLiveData.value?.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS && accessTokenLiveData.value?.data != null -> {
                //Login Success in Background
                accessTokenLiveData.value?.data?.let {
                    postSignIn(it)
                }
            }
        }
    }

    // On success, stores the first past order's display end time when present, and the time of
    // this fetch.
    fun handleOrderHistoryResponse() {
        when {
            orderHistoryLiveData.value?.status == DataWrapper.STATUS.SUCCESS -> {
                orderHistoryLiveData.value?.data?.let {
                    it.pastOrders?.firstOrNull()?.displayEndTS?.let { value ->
                        oneTimePreferences.displayEndTimeTS = value
                    }
                }
                timeStampPreferences.setOrderHistoryTs(System.currentTimeMillis())
            }
        }
    }

    // Stops progress. On success it enters edit mode for the returned order and store, then opens
    // the screen the deep-link section names: editordercart opens the cart, editorderreservetime
    // the order info. The deep-link map is reset unless the back stack is kept. Any other status
    // shows the error.
    fun handleEditOrdersResponse(
        stopProgress: () -> Unit,
        launchCartScreen: () -> Unit,
        launchOrderInfo: () -> Unit,
        launchErrorPopup: () -> Unit
    ) {
        stopProgress()
        editOrder.value?.let { dataWrapper ->
            when {
                dataWrapper.status == DataWrapper.STATUS.SUCCESS -> {
                    dataWrapper.data?.let { data ->
                        val orderObj = OrderObject()
                        data.orderId?.let { orderId ->
                            orderObj.orderNumber = orderId.toInt()
                        }
                        orderObj.storeId = data.storeId
                        enterEditOrderMode(orderObj, true)
                        AppsFlyerWrapper.getInstance().pushSection?.run {
                            when (this) {
                                "editordercart" -> {
                                    launchCartScreen()
                                }
                                "editorderreservetime" -> {
                                    launchOrderInfo()
                                }
                            }
                        }
                        if (!AppsFlyerWrapper.getInstance().isToKeepBackStack()) {
                            resetAppsFlyerMapNSection()
                        }
                    }
                }
                else -> {
                    launchErrorPopup()
                }
            }
        }
    }

    // Runs the callback only for a non-blank store id.
    fun updateStoreData(initiateApiCallAndObserve: () -> Unit) {
        userPreferences.storeId?.let {
            if (it.trim().isNotEmpty()) {
                initiateApiCallAndObserve()
            }
        }
    }

    //handle storeERumsDetails Response based on dataWrapper status
    fun handleStoreDetailsResponse(dataWrapper: DataWrapper<String>) {
        when {
            dataWrapper.status == DataWrapper.STATUS.FAILED -> {
                LogAdapter.verbose(
                    MainActivityViewModel::class.java.simpleName,
                    "HandleStoreERumsDetails - on Upgrade: ${dataWrapper.message}"
                )
            }
        }
    }

    // Skipped in modify-order mode or when no store id is stored. On success each seller cart's
    // total item quantity is saved as its count (0 when missing), then refreshCartLiveData is
    // posted.
    fun fetchCart() {
        if (!OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode) {
            //Old way of getting Carts
            val listener: ExternalNWCartDelegate = object : ExternalNWCartDelegate {
                override fun onSuccess(objects: Cart) {
                    Log.v("", "Cart data refreshed.")
                    refreshCartLiveData.postValue(true)
                }

                override fun onError(error: NetworkError) {
                }

            }
            if (!TextUtils.isEmpty(UserPreferences(Settings.GetSingltone().appContext).storeId))
                viewModelScope.launch(Dispatchers.IO) {
                    val response =
                        cartRepository.fetchMarketplaceCart()
                    when (response.status) {
                        com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                            LogAdapter.verbose(
                                "CoroutineScope",
                                "Got Marketplace cart successfully, Cart data refreshed."
                            )
                            response.data?.forEach { cart ->
                                cart.seller?.let { seller ->
                                    if (seller.sellerId != null) {
                                        updateCartCount(
                                            CartCountEntity(
                                                seller.sellerId!!,
                                                cart.cartSummary?.totalItemQuantity?.toString()
                                                    ?: "0"
                                            )
                                        )
                                    }
                                }
                            }
                            refreshCartLiveData.postValue(true)
                        }
                        else -> {
                            LogAdapter.verbose(
                                "CoroutineScope",
                                "Getting Marketplace cart failed"
                            )
                        }
                    }
                }
        }
    }

    // A missing card or guid becomes an empty string.
    fun getContactLessPayNavObject(): ContactLessPayNavObject {
        val preference = UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
        return ContactLessPayNavObject(
            preference.getString("customerClubCard") ?: "",
            preference.getString("customerguid") ?: "",
            userPreferences.storeId,
            userPreferences.postalCode
        )
    }

    // Reloads buildListMapData after the update, in the same IO job.
    fun addItemsToProductList(updateList: List<BuildListEntity>) {
        doInIo {
            buildListRepository.updateProductList(updateList)
            fetchBuildList()
        }
    }

    // Sends the product to the list service, reloads the local list, and posts an error message
    // for a failed or missing result.
    fun updateQuantityIntoDB(product: ProductModel, isSwappedItem: Boolean = true) {
        doInIo {
            this@MainActivityViewModel.productModelForRetry = product
            val dataWrapper =
                myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(
                    myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                        product,
                        myListSyncMapData = myListSyncMapData,
                        isSwappedItem = isSwappedItem,
                        listId = if(MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else null
                    )
                )
            fetchMyListSyncProductListFromDB()
            when (dataWrapper?.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.FAILED -> {
                    errorHandlerForListSyncAPILiveData.postValue(dataWrapper?.message ?: "")
                }
                // A missing result or one with no status counts as a failure, but it carries no
                // message.
                null -> {
                    errorHandlerForListSyncAPILiveData.postValue("")
                }
                else -> {
                    doInUI {
                        productModelForRetry = product
                    } ?: errorHandlerForListSyncAPILiveData.postValue(
                        ""
                    )
                }
            }
        }
    }

    // The product must have an id. The list is reloaded in the repository's callback.
    fun updateWeightIntoDB(product: ProductModel) {
        doInIo {
            myListSyncProductRepositoryImpl.updateSelectedWeightSync(product.selectedWeight.toString(), product.id!!) {
                fetchMyListSyncProductListFromDB()
            }
        }
    }

    // Stores the retry fields, then emits the repository response once. With custom lists on,
    // items coming from the cart go to the primary list and all others to the active list; with
    // them off, no list id is sent.
    fun addToProductList(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        defaultQuantity: Boolean = false,
        isFrom: String? = null,
        isUseSelectedWeight: Boolean = false
    ): LiveData<CoreDataWrapper<out Resource<*>?>> {
        return liveData {
            productModelForRetry = product
            this@MainActivityViewModel.needToAddSelectedWeightFromDealsForRetry =
                needToAddSelectedWeightFromDeals
            this@MainActivityViewModel.defaultQuantityForRetry = defaultQuantity
            val response = myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(
                myListSyncData = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                    product = product,
                    needToAddSelectedWeightFromDeals = needToAddSelectedWeightFromDeals,
                    defaultQuantity = defaultQuantity,
                    myListSyncMapData = myListSyncMapData,
                    listId = when {
                        MyListFeatureFlagUtils.isCustomListV1Enabled() -> {
                            when (isFrom) {
                                "from_cart" -> ShoppingListUtils.getPrimaryShoppingListId()
                                else -> ShoppingListUtils.getActiveShoppingListId()
                            }
                        }
                        else -> null
                    },
                    isUseSelectedWeight = isUseSelectedWeight,
                    isFromCartToList = isFrom == "from_cart"
                ),
                isFrom = isFrom
            )
            emit(response)
        }
    }

    // Calls addOrUpdateBPNToMyListSyncDB with the active list id when custom lists are on, then
    // reloads the map.
    fun addToMyListSyncDB(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        isSwappedItem: Boolean = false
    ) {
        doInIo {
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSyncDB(
                myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                    product = product,
                    needToAddSelectedWeightFromDeals = needToAddSelectedWeightFromDeals,
                    myListSyncMapData = myListSyncMapData,
                    isSwappedItem = isSwappedItem,
                    listId = when {
                        MyListFeatureFlagUtils.isCustomListV1Enabled() -> {
                            ShoppingListUtils.getActiveShoppingListId()
                        }
                        else -> null
                    },
                )
            )
            fetchMyListSyncProductListFromDB()
        }
    }

    // Calls updateDeletedStatusForBPNsInMyListSyncDB for this id with the fixed arguments shown,
    // then reloads the map.
    fun deleteToMyListSyncDB(productId: String) {
        doInIo {
            myListSyncProductRepositoryImpl.updateDeletedStatusForBPNsInMyListSyncDB(
                listOf(productId),
                1,
                false
            )
            fetchMyListSyncProductListFromDB()
        }
    }

    fun deleteFromProductList(id: String?, isMoveListUndo: Boolean = false, isDeleteFromAllList: Boolean? = false) {
        doInIo {
            // Custom lists delete from the active list, or from every list when asked; the single
            // list deletes through the BPN delete, which returns the server's error on a move undo.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                myListSyncProductRepositoryImpl.deleteCustomListBPNItems(
                    listOfNotNull(id), ShoppingListUtils.getActiveShoppingListId(), isDeleteFromAllList
                )
            } else {
                myListSyncProductRepositoryImpl.deleteBPNToMyListSync(listOf(id), isMoveListUndo)
            }
        }
    }

    fun updateStatusInProductModel(productModel: ProductModel, added: Boolean) {
        productModel.isAddedToProductList = added
        productModel.isAddedToProductListState = added
    }

    fun fetchBuildList() {
        // associateBy keeps the last entry when a BPN id repeats.
        doInIo {
            // Index the build list entries by BPN id
            buildListMapData =
                buildListRepository.fetchBuildList()?.associateBy { it.bpnId }
        }
    }

    // Runs after the property initialisers above and replaces the list with a new empty one.
    init {

        sessionMtoAddedBpnIdList = mutableListOf()

    }

    // Without custom lists, the map holds the whole list DB. With them, it holds the active list
    // only, and bpnsInShoppingList gets the distinct BPNs of every list. Keys are BPNs (empty when
    // missing), and a repeated BPN keeps its last row.
    fun fetchMyListSyncProductListFromDB() {

        doInIo {

            val repo = myListSyncProductRepositoryImpl

            if (!MyListFeatureFlagUtils.isCustomListV1Enabled())
            {
                myListSyncMapData = (repo.fetchAllFromMyListSyncDB().map {
                    it.bpn.orEmpty() to it
                }.toMap())
            }
            else
            {
                val shoppingListId = ShoppingListUtils.getActiveShoppingListId()

                myListSyncMapData = (myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(shoppingListId).map {
                    it.bpn.orEmpty() to it
                }.toMap())

                bpnsInShoppingList = (repo.fetchAllFromMyListSyncDB().map { it.bpn.orEmpty() }.distinct())
            }
        }
    }

    // Empties the session MTO list only when custom lists are on.
    fun clearSessionForMtoAddedBpnIdList()
    {
        if (MyListFeatureFlagUtils.isCustomListV1Enabled())
        {
            if (sessionMtoAddedBpnIdList.isNotEmpty())
                sessionMtoAddedBpnIdList.clear()
        }
    }

    // For MTO products under the 1P flag, membership comes from the session list; otherwise from
    // bpnsInShoppingList. A found id marks the product as added, not deleted and in the added
    // state, and a missing id the reverse.
    private fun setAddToListValue(
        bpnsInShoppingList: List<String>,
        bpnId: String,
        productModel: ProductModel
    ) {

        // Made-to-order products are tracked in the session list instead of the shopping list
        val isECom1pCustomListV1Enabled = MyListFeatureFlagUtils.isECom1pCustomListV1Enabled() && productModel.isMadeToOrderProduct

        val isAddedToMtoSession = if (isECom1pCustomListV1Enabled) sessionMtoAddedBpnIdList.contains(bpnId) else bpnsInShoppingList.contains(bpnId)

        fun setAddedToProductList(addedToProductList: Boolean?) {

            productModel.isAddedToProductList = addedToProductList!!
        }
        setAddedToProductList(isAddedToMtoSession)

        fun setItemDeletedFromList(itemDeletedFromList: Boolean?) {

            productModel.isItemDeletedFromList = itemDeletedFromList!!

        }

        setItemDeletedFromList(!isAddedToMtoSession)

        fun setAddedToProductListState(addedToProductListState: Boolean?) {

            productModel.isAddedToProductListState = addedToProductListState!!

        }
        setAddedToProductListState(if (isECom1pCustomListV1Enabled) sessionMtoAddedBpnIdList.contains(bpnId) else bpnsInShoppingList.contains(bpnId))
    }

    // Marks each product's list state in place and returns the same objects. With custom lists on
    // and isAddToListCTAShown false it uses bpnsInShoppingList; otherwise myListSyncMapData, also
    // copying quantity, weight, max weight, increment and list ids. Products without an id are
    // left unchanged, and an empty or missing source marks every product as deleted from the list.
    fun parseModel(
        data: ArrayList<ProductModel>,
        isAddToListCTAShown: Boolean? = false
    ): List<ProductModel> {

        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isAddToListCTAShown != null && !isAddToListCTAShown) {

            return data.map {

                it.apply {

                    val bpnId = it.id ?: return@apply

                    bpnsInShoppingList?.let { list ->
                        setAddToListValue(list, bpnId, it)
                    }
                    if (bpnsInShoppingList.isNullOrEmpty())
                        isItemDeletedFromList = true
                }
            }
        } else {

            return data.map {

                it.apply {
                    val bpnId = it.id ?: return@apply

                    myListSyncMapData?.let {
                        fun setAddedToProductList(addedToProductList: Boolean?) {

                            this.isAddedToProductList = addedToProductList!!
                        }
                        setAddedToProductList(myListSyncMapData?.containsKey(bpnId))

                        fun setQuantityAddedInProductList(quantityAddedInProductList: Int?) {

                            this.quantityAddedInProductList = quantityAddedInProductList!!
                        }
                        // A missing or empty quantity gives 0.
                        setQuantityAddedInProductList(
                            if(myListSyncMapData?.get(bpnId)?.itemQuantity.isNullOrEmpty()) 0 else myListSyncMapData?.get(bpnId)?.itemQuantity?.toInt())

                        fun setSelectedWeightInProductList(selectedWeightInProductList: Float?) {

                            this.selectedWeightInProductList = selectedWeightInProductList!!
                        }
                        setSelectedWeightInProductList(if (myListSyncMapData?.get(bpnId)?.weight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.weight?.toFloat() else 0.0f)

                        fun setMaxWeightForProductList(maxWeightForProductList: Float?) {

                            this.maxWeightForProductList = maxWeightForProductList!!
                        }
                        // Without a stored max weight, the product's own maxWeight is kept.
                        setMaxWeightForProductList(if (myListSyncMapData?.get(bpnId)?.maxWeight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.maxWeight?.toFloat() else this.maxWeight )

                        fun setWeightIncrementForProductList(weightIncrementForProductList: Float?) {

                            this.weightIncrementForProductList = weightIncrementForProductList!!.toDouble()
                        }
                        setWeightIncrementForProductList(this.incrementWeight)

                        fun setItemDeletedFromList(itemDeletedFromList: Boolean?) {

                            this.isItemDeletedFromList = itemDeletedFromList!!

                        }
                        setItemDeletedFromList(!myListSyncMapData?.containsKey(bpnId)!!)

                        fun setAddedToProductListState(addedToProductListState: Boolean?) {

                            this.isAddedToProductListState = addedToProductListState!!
                        }
                        setAddedToProductListState(myListSyncMapData?.containsKey(bpnId))

                        fun setListItemId(listItemId: String?) {

                            this.listItemId = listItemId
                        }
                        setListItemId(myListSyncMapData?.get(bpnId)?.itemId)

                        fun setListId(listId: String?) {

                            this.listId = listId
                        }
                        setListId(myListSyncMapData?.get(bpnId)?.listId)
                    }

                    if (myListSyncMapData.isNullOrEmpty())
                        isItemDeletedFromList = true
                }
            }
        }
    }

    // The same marking as parseModel for one product. When asked it also sets the quantity and
    // weight state, with 0 for missing or non-numeric values. It then adds the buy-it-again mark
    // and the save-and-schedule label and visibility. A product without an id is returned
    // unchanged.
    fun updateMyListSyncData(
        productModel: ProductModel,
        isFromBuyItAgain: Boolean = false,
        isAddToListCTAShown: Boolean? = false,
        updateListQtyWeightState: Boolean ?= false
    ): ProductModel {

        productModel.apply {

            val bpnId = productModel.id ?: return productModel

            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isAddToListCTAShown != null && !isAddToListCTAShown) {

                bpnsInShoppingList?.let { list ->
                    setAddToListValue(list, bpnId, this)
                }
                if (bpnsInShoppingList.isNullOrEmpty())
                    this.isItemDeletedFromList = true
            } else {

                myListSyncMapData?.let {

                    fun setAddedToProductList(addedToProductList: Boolean?) {

                        this.isAddedToProductList = addedToProductList!!
                    }
                    setAddedToProductList(myListSyncMapData?.containsKey(bpnId))

                    fun setQuantityAddedInProductList(quantityAddedInProductList: Int?) {

                        this.quantityAddedInProductList = quantityAddedInProductList!!
                    }
                    setQuantityAddedInProductList(if(myListSyncMapData?.get(bpnId)?.itemQuantity.isNullOrEmpty()) 0 else myListSyncMapData?.get(bpnId)?.itemQuantity?.toInt())

                    fun setSelectedWeightInProductList(selectedWeightInProductList: Float?) {

                        this.selectedWeightInProductList = selectedWeightInProductList!!
                    }
                    setSelectedWeightInProductList(if (myListSyncMapData?.get(bpnId)?.weight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.weight?.toFloat() else 0.0f)

                    fun setMaxWeightForProductList(maxWeightForProductList: Float?) {

                        this.maxWeightForProductList = maxWeightForProductList!!
                    }
                    setMaxWeightForProductList(if (myListSyncMapData?.get(bpnId)?.maxWeight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.maxWeight?.toFloat() else this.maxWeight )

                    fun setWeightIncrementForProductList(weightIncrementForProductList: Float?) {

                        this.weightIncrementForProductList = weightIncrementForProductList!!.toDouble()
                    }
                    setWeightIncrementForProductList(this.incrementWeight)

                    fun setItemDeletedFromList(itemDeletedFromList: Boolean?) {

                        this.isItemDeletedFromList = itemDeletedFromList!!

                    }
                    setItemDeletedFromList(!myListSyncMapData?.containsKey(bpnId)!!)

                    fun setAddedToProductListState(addedToProductListState: Boolean?) {

                        this.isAddedToProductListState = addedToProductListState!!
                    }

                    setAddedToProductListState(myListSyncMapData?.containsKey(bpnId))

                    if (updateListQtyWeightState == true) {

                        val quantity = myListSyncMapData?.get(bpnId)?.itemQuantity?.toIntOrNull() ?: 0
                        fun setQuantityAddedInProductListState(quantityAddedInProductListState: Int?) {

                            this.quantityAddedInProductListState = quantityAddedInProductListState!!
                        }
                        setQuantityAddedInProductListState(quantity)

                        val weight = myListSyncMapData?.get(bpnId)?.weight?.toFloatOrNull() ?: 0.0f
                        fun setSelectedWeightInProductListState(selectedWeightInProductListState: Float?) {

                            this.selectedWeightInProductListState = selectedWeightInProductListState!!
                        }
                        setSelectedWeightInProductListState(weight)
                    }
                }
                if (myListSyncMapData.isNullOrEmpty())
                    this.isItemDeletedFromList = true
            }

            if (isFromBuyItAgain){
                fun setFromBuyItAgain(fromBuyItAgain: Boolean?) {

                    this.isFromBuyItAgain = fromBuyItAgain!!

                }
                setFromBuyItAgain(true)
            }

            fun setSaveAndScheduleLabel(saveAndScheduleLabel: String?) {

                this.saveAndScheduleLabel = saveAndScheduleLabel!!

            }
            setSaveAndScheduleLabel(saveAndScheduleBtnLabel(this, false))

            fun setSaveAndScheduleVisibility(saveAndScheduleVisibility: Boolean?) {

                this.saveAndScheduleVisibility = saveAndScheduleVisibility!!

            }
            // Visible means scheduleAndSaveTextVisibility returns View.VISIBLE, using the
            // product's own visibility check and no AR product in the list.
            setSaveAndScheduleVisibility(scheduleAndSaveTextVisibility(this, this.snsVisibilityCheck(), false) == View.VISIBLE)
        }
        return productModel
    }

    // Update store and delivery preference through the service type repository
    fun updateUCADeliveryPrefs(
        storeId: String, banner: String, zipCode: String, fullAddress: String? = null,
        deliveryPreference: Int
    ) {

        doInIo {
            selectServiceTypeRepository.updateUCADeliveryPrefs(
                profileResLiveData,
                storeId, banner, zipCode,
                fullAddress, deliveryPreference
            )
        }
    }

    // Clips the listed offers for the household. Each item without an error updates its local clip
    // status, where status 1 counts as clipped, with its clip time. One specific error code still
    // marks the offer clipped locally. Any other item error, a response-level error, or a failed
    // request makes the snackbar report failure.
    fun sendMultiClipCoupons(deeplinkuid: String, offerIds: String, view: View) {
        viewModelScope.launch(Dispatchers.IO)
        {
            val dataWrapper = clipMultiCoupons(MultiClipRequest(deeplinkuid, userPreferences.hhid, offerIds))

            if (dataWrapper.status == STATUS.SUCCESS) {
                val response = dataWrapper.data
                if(response?.errorCd.isNullOrEmpty() && response?.errorMsg.isNullOrEmpty()){
                    var isError = false
                    response?.items?.forEach { item ->
                        LogAdapter.debug("CoroutineScope", "Item: $item")
                        if(item.errorCd.isNullOrEmpty() && item.errorMsg.isNullOrEmpty()){
                            item.itemId?.let {
                                val isClipped = item.status == 1
                                offerRepository.updateLocalClipStatus(
                                    it,
                                    isClipped,
                                    item.clipTs?.let { clipTs -> TimeUtil.getClippedDealTimeStamp(clipTs) }
                                )
                            }
                        }else if (item.errorCd == "RSS05046E") {
                            // This error code still marks the offer as clipped locally
                            item.itemId?.let { offerRepository.updateLocalClipStatus(it, true, null, true) }
                        }else{
                            isError = true
                            LogAdapter.error("CoroutineScope", "Clip Coupon error: Error Code" + item.errorCd + " || Message:" + item.errorMsg)

                        }

                    }
                    displaySnackBarFromDeepLinkClippedDeals(!isError,view)

                }else{
                    displaySnackBarFromDeepLinkClippedDeals(false,view)
                    LogAdapter.error("CoroutineScope", "sendMultiClipCoupons:Error Code" + response?.errorCd +" || Error Message:"+response?.errorMsg)

                }
            }else{
                displaySnackBarFromDeepLinkClippedDeals(false,view)
                LogAdapter.error("CoroutineScope", "sendMultiClipCoupons:Error Code" + dataWrapper.errorCode +" || Message:"+dataWrapper.message)
            }
        }
    }

    // Reports the SnS action with cart as the screen; an unsubscribe uses the screen the product
    // was subscribed from, or cart when unknown. A subscribe records cart as the product's origin,
    // and the status map is saved back on each call.
    fun trackSNSAction(action: String, status:String, productId: String, snsSubscription: SnsSubscription? = null) {
        var scheduleAndSaveStatusHashMap=  UserPreferences(Settings.GetSingltone().getAppContext()).scheduleAndSaveStatusHashMap
        if(scheduleAndSaveStatusHashMap.isNullOrEmpty())
            scheduleAndSaveStatusHashMap = HashMap()
        SnsAdobeAnalytics.trackAction(action, HashMap<DataKeys, Any>().apply {
            put(DataKeys.FROM_CART, true)
            if (action != "ar:unsubscribe-schedule-and-save" && action != "ar:unsubscribe-schedule-and-save") {
                put(DataKeys.SCREEN_NAME, "cart")
            } else {
                val savedStatus = scheduleAndSaveStatusHashMap[productId]
                put(DataKeys.SCREEN_NAME, savedStatus?.fromPage ?: "cart")
                if(UtilFeatureFlagRetriever.isSnsCartV3Enabled)
                    put(DataKeys.USER_MESSAGES, "toast-message|ss-remove")
            }
            put(DataKeys.PRODUCT_ID, productId)
            put(DataKeys.FP_SUBSCRIPTION_STATUS, status)
            put(DataKeys.PDP_FREQUENCY, getAnalyticsSNSFrequency(snsSubscription))
            put(DataKeys.SSCUSTOMER_STATUS, if (userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true) "first" else "returning")
        })
        if (action == "ar:subscribe-schedule-and-save") scheduleAndSaveStatusHashMap[productId] = ScheduleAndSaveStatus("cart", scheduled = true)
        UserPreferences(Settings.GetSingltone().getAppContext()).scheduleAndSaveStatusHashMap = scheduleAndSaveStatusHashMap
    }

    // For a subscription, a count of 1 or less gives "-" plus the week text, and a count of 3
    // gives "-3-" plus the weeks text. Without one, the stored default frequency is used the same
    // way, and no default gives an empty string.
    private fun getAnalyticsSNSFrequency(snsSubscription: SnsSubscription?): String {
        //Filter the user existing default frequency data
        if (snsSubscription?.isSnsSub == true) {
            val frequency =  (snsSubscription.snsFrequency?.count?:1)
            return if(frequency<=1) "-"+getString(R.string.week_txt)
            else "-"+  frequency + "-" + getString(R.string.weeks_txt)
        } else {
            val frequencyList = getAvailableFrequencyDataList()?.filter { it.isDefault == true }
            return frequencyList?.run {
                if (isNotEmpty()) {
                    val selectedFrequency = first()
                    if ((selectedFrequency.count?.run { this > 1 } ?: false)) {
                        "-"+ selectedFrequency.count + "-" + getString(R.string.weeks_txt)
                    } else {
                        "-" + getString(R.string.week_txt)
                    }
                } else ""
            } ?: ""
        }
    }

    fun makeAEMDugRxNWCalls() {
        val checkoutRepository = CheckoutRepository()
        checkoutRepository.getAEMDugRxMessages()
    }

    // Only logs the outcome.
    fun aemWebMobileApiCall() {
        viewModelScope.launch(Dispatchers.IO)
        {
            val result = getAemWebMobile()
            if (result.status == STATUS.SUCCESS) {
                logDebug("MainActivityVM", "WebMobileApiCallSuccess")
            } else if (result.status == STATUS.FAILED) {
                logDebug("MainActivityVM", "WebMobileApiCallFailed")
            }
        }
    }

    // Shows the success or failure text for five seconds, in check or error style, with side and
    // bottom margins. A null view shows nothing.
    private fun displaySnackBarFromDeepLinkClippedDeals(isSuccess:Boolean=false, view:View?) {
        view?.let {
            val snackBarMessage: SpannableStringBuilder = SpannableStringBuilder()
                .append(getString(if(isSuccess)R.string.toast_message_clipped_deals_success else R.string.toast_message_clipped_deals_failed))

            val snackBarType = if(isSuccess) CustomSnackbar.Type.CHECK else CustomSnackbar.Type.ERROR

            val snackBarLeftRightMargin = it.resources.getDimensionPixelSize(R.dimen.margin_64)
            val snackBarBottomMargin = it.resources.getDimensionPixelOffset(R.dimen.margin_8)

            val snackBarShowTimeMs = TimeUnit.SECONDS
                .toMillis(5)
                .toInt()

            val customSnackBar = CustomSnackbar.make(
                view =it,
                message = snackBarMessage,
                type = snackBarType,
                duration = snackBarShowTimeMs,
                icon = R.drawable.ic_close_without_circle_outline,
                leftMargin = snackBarLeftRightMargin,
                marginBottom = snackBarBottomMargin
            )
            customSnackBar?.show()
        }
    }

    // Example: 3 grocery, 2 marketplace and 1 wine item give "6", plus MTO items when that flag is
    // on.
    fun getTotalCartCount(): String {
        return (getTotalItemsInCart() + getTotalItemInMarketplaceCart() + getTotalItemInWineCart() + (if (com.dornerel.mcommerce.android.util.Utils.isMtoFFEnabled()) getTotalMtoCartCount() else 0)).toString()
    }

    fun getPreparationTime(prepTime: String?, isFromPDP: Boolean = false): String? {
        return Util.getPreparationTime(prepTime, isFromPDP)
    }

    fun isProductOutOfStock(product: ProductModel): Boolean {
        return product.isItemOutOfStock
    }

    // Returns null when the MTO flag is off or when no option upcs were collected.
    fun getModifierOptionUpcList(options: List<OptionsItem>?): ArrayList<String>? {
        if(!com.dornerel.mcommerce.android.util.Utils.isMtoFFEnabled())
            return null
        val list = arrayListOf<String>()
        options?.let { options ->
            for (option in options) {
                list.add(option.upcId)
            }
        }
        if(!list.isNullOrEmpty())
            return list
        return null
    }

    // The list variant: it skips the unavailability check and returns false for weight-sold items
    // of display type 3.
    fun isToDisplayIncrementOrStepperForList(product: ProductModel): Boolean
    {
        if(UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
        {
            if (product.sellByWeight == "P" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) {
                return false
            } else
                if (isToShowStepperViewForList(product))
                    return true

        }
        else
        {
            if (product.sellByWeight == "W" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) {
                return false
            } else
                if (isToShowStepperViewForList(product))
                    return true
        }
        return false
    }

    fun isToShowStepperViewForList(product: ProductModel) : Boolean
    {
        return product.price != 0.0 &&
                !(isInEditModeWithUnattendedDelivery() && product.restricted)
    }

    fun isToShowSelectWeightViewForList(product: ProductModel) : Boolean
    {
        return if(UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            isToShowStepperViewForList(product) &&
                    product.sellByWeight == "P" &&
                    product.displayType == 3
        else
            isToShowStepperViewForList(product) &&
                    product.sellByWeight == "W" &&
                    product.displayType == 3

    }

    // Both values are required; the insert runs on IO.
    fun insertRecentlyViewProduct(bpnId: String?, title: String?) {
    	if (bpnId != null && title != null) {
    		viewModelScope.launch(Dispatchers.IO) {
	    		recentlyViewProductRepository.insertRecentlyViewProduct(bpnId, title)
    		}
    	}
    }

    fun isNewSnSUser(): Boolean {
        return userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true
    }

    // True when the stored response states new or returning at all, whichever it is.
    fun isNewSNSUserFieldSet(): Boolean {
        return !GeoExt.isNull(userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser)
    }

    // Checked in order. With the new-user field known, an in-stock AR product with a label follows
    // snsVisibilityCheck. So does an out-of-stock AR product with an active subscription. When
    // snsVisibilityCheck holds, a non-AR product in a list containing AR products keeps its space
    // (INVISIBLE), as does an out-of-stock product. Everything else is GONE.
    fun scheduleAndSaveTextVisibility(
        productModel: ProductModel,
        snsVisibilityCheck: Boolean,
        isArProductInProductList: Boolean
    ):Int{
        return when {
            isNewSNSUserFieldSet() && saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && !isProductOutOfStock(productModel) -> {
                if (snsVisibilityCheck) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }

            saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && isProductOutOfStock(productModel)
                    && productModel.id?.let { getIsSnsSubscriptionActive(it) } == true -> {
                if (snsVisibilityCheck) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            saveAndScheduleInfoVisibility(productModel) && isArProductInProductList && !isArProduct(productModel) && snsVisibilityCheck -> {
                View.INVISIBLE
            }

            saveAndScheduleInfoVisibility(productModel) && isProductOutOfStock(productModel) && snsVisibilityCheck -> {
                View.INVISIBLE
            }

            else -> {
                View.GONE
            }
        }
    }

	// An active subscription without a next date opens the partner web view. A returning user
	// tapping the label opens the save-and-schedule sheet. A new user opens product details as BIA
	// SnS. Anyone else gets the partner web view plus an MSI action from the my-items or home page
	// path.
	fun navigationOnSnsUserOrNot(
		productModel: ProductModel, bundle: Bundle,
		position: Int, isSaveAndScheduleBtnLabel: Boolean = false,
        isFromMyListBiaFragment: Boolean = false
	) {
		if (isSubscriptionActive(productModel) && getFullFillmentDate(productModel).isNullOrEmpty()
        ) {
			PartnerWebviewHelper.createPartnerWebview(
			        partnerType = com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE,
				isRefeshNw = true)
		} else if (isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel)) {
			saveScheduleCta(bundle, isSaveAndScheduleBtnLabel)
		} else if (isNewSnSUser())
			openProductDetails(
				product = productModel,
				position = position,
				isFromBiaSns = true)
		else {
			PartnerWebviewHelper.createPartnerWebview(
				partnerType = com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE,
				isRefeshNw = true)
			SnsAdobeAnalytics.trackSnsActionToMSI(
				isNewSnSUser(),
				productModel,
				SnsAdobeAnalytics.getMSITrackAction(getFulfillmentTypeText()),
                (if(isFromMyListBiaFragment) PagePath("my-items",
                    "buy-it-again",
                    "view-all") else
                        PagePath("home")).toString())
		}
	}

	// Only returning users on the label take the sheet path.
	fun isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel: Boolean): Boolean =
		isSaveAndScheduleBtnLabel && !isNewSnSUser()

	fun getSnsOutOfStockMessageForSubscribedProduct(): String {
		val snsAutoshipMsg = Settings.GetSingltone().appContext
			.getString(R.string.out_of_text_next_delivery_txt)
		return String.format(snsAutoshipMsg, getFulfillmentTypeText())
	}

	// Maps the subscription's fulfillment type to the pickup or delivery service text, ignoring
	// case. Anything else gives an empty string.
	fun getFulfillmentTypeText(): String {
		val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
		val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType
		return when {
			fulfillmentType.equals(
				Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
				ignoreCase = true
			) -> {
				Settings.GetSingltone().appContext.resources.getString(R.string.service_type_dug)
			}

			fulfillmentType.equals(
				Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
				ignoreCase = true
			) -> {
				Settings.GetSingltone().appContext.resources
					.getString(R.string.service_type_delivery)
			}

			else -> {
				""
			}
		}
	}

	fun isFulfillmentTypeIsPickupOrDelivery(): Boolean {
		val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
		val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType
		return fulfillmentType.equals(
			Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
			ignoreCase = true
		) ||
				fulfillmentType.equals(
					Settings.GetSingltone().appContext.resources
						.getString(R.string.service_type_delivery),
					ignoreCase = true
				)
	}

	// BPNs are compared case-sensitively here.
	fun getIsSnsSubscriptionActive(productId: String): Boolean {
		return userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
			if (it.isNotEmpty()) {
				it.find { item -> item.productBpn.equals(productId, false) }?.isActiveSubscription
					?: false
			} else false
		} ?: false
	}

	// Example: count 2 with unit Weeks gives displayFrequency "2 weeks". Count 1 gives " weeks"
	// with a leading space, because the count text is empty.
	private fun getSubscribedFrequencyValue(product: ProductModel?): SnsFrequency? {
		val subscribedProductFrequency =
			userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.find { item ->
				item.productBpn == product?.id
			}?.frequency
		return subscribedProductFrequency?.run {
			val countText = if (count != 1) count.toString() else ""
			SnsFrequency(
				count,
				displayFrequency = "$countText ${unit?.lowercase()}",
				unit = this.unit
			)
		}
	}

	fun isSubscriptionActive(product: ProductModel): Boolean {
		val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
			it.find { item: ItemsSubscribed -> item.productBpn == product.id }?.isActiveSubscription
		}
		return result ?: false
	}

    fun getFullFillmentDate(product: ProductModel): String? {
        val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
            it.find { item: ItemsSubscribed -> item.productBpn == product.id }?.nextFulfillmentDate
        }
        return result
    }

	fun getFullFilamentDateByProductID(productID: String): String? {
		val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
			it.find { item: ItemsSubscribed -> item.productBpn == productID }?.nextFulfillmentDate
		}
		return result
	}

    fun getSubscribedProductFrequency(productID: String): Frequency? {
        val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
            it.find { item: ItemsSubscribed -> item.productBpn == productID }?.frequency
        }
        return result
    }

    // Example: count 1 gives "every-" plus the week text, and count 3 gives "every-3-" plus the
    // weeks text. Returns null when the product is not subscribed.
    fun getSubscribedFrequencyAnalyticValue(productID: String): String? {
        val subscribedProductFrequency = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
            it.find { item: ItemsSubscribed -> item.productBpn == productID }?.frequency
        }

        return subscribedProductFrequency?.run {
            return when {
                count == 1 -> {
                    "${getString(R.string.every).lowercase()}-${getString(R.string.week_txt)}"
                }
                else -> "${getString(R.string.every).lowercase()}-$count-${getString(R.string.weeks_txt)}"
            }
        }
    }

    // False when no fulfillment type is stored.
    fun isFullfillmentTypePickup(): Boolean {

        val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
        val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType
        fulfillmentType?.let {
            return fulfillmentType.equals(
                Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
                ignoreCase = true
            )
        } ?: return false
    }

    fun isFullfillmentTypeDelivery(): Boolean {
        val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
        val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType

        fulfillmentType?.let {
            return fulfillmentType.equals(
                Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
                ignoreCase = true
            )
        } ?: return false
    }

    fun getFrequencyTitleContentDesc() =
        getSnsFrequencyTitle()

    fun getFrequencyLearnMoreDetailDescription() =
        getSnsFrequencyLearnMoreDetailDescription()

	private fun setEVar12And14ForAnalytics(
		productModel: ProductModel, products: List<ProductModel>
	) {
		// eVar12 marks the product as coming from a cart edit.
		productModel.productModelForAnalytics.evar12 = "cart-edit"

		// eVar14: cart-edit source, search and recommendation info, then the product's coordinates in the list
		productModel.productModelForAnalytics.evar14 = "#cart-edit#" +
				productModel.getSearch() +
				"#" + productModel.recommendations +
				productModel.getCoordinatesFrom(products, null)
	}

    // Stops the foreground service and location polling at once and clears the auto-ISM store,
    // then stops positioning in a coroutine.
    fun stopPositioning() {
        stopStoreMapForegroundService()
        backgroundPositionManager.stopPollingUserLocationJob()
        autoIsmEnteredStoreDugObject = null
        viewModelScope.launch {
            backgroundPositionManager.stopPositioning()
        }
    }

    /**
     * This method will stop the foreground service
     */
    fun stopStoreMapForegroundService() {
        val appContext = Settings.GetSingltone().appContext
        StoreMapPositioningForeGroundService.stopService(appContext)
    }

    fun checkAndStopPositioning(currentStoreId: String) {
        viewModelScope.launch {
            backgroundPositionManager.checkAndStopPositioning(currentStoreId)
        }
    }

    // Collects until viewModelScope is cancelled.
    fun startPositioningStateObserver(context: Context) {
        viewModelScope.launch {
            backgroundPositionManager.positionManager.positioningState.collect(
                PositioningStateCollector<PositionManager.PositioningState>(this@MainActivityViewModel, context)
            )
        }
    }

    /**
     * Whether the background positioning should be started
     */
    internal fun shouldStartBackgroundPositioning(): Boolean {
        // All four must hold: auto pick path enabled for the store, no auto-ISM session yet,
        // background location enabled and the user logged in.
        return com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(userPreferences.storeId)
                && !userPreferences.autoIsmSession
                && umaSystemPreference.getBoolean("BackGroundLocationEnabled", false)
                && loginPreferences.isLoggedIn
    }

    // Requires autoIsmEnteredStoreDugObject; without it nothing happens.
    fun startTaskToVerifyUserStillInStoreOrNot() {
        autoIsmEnteredStoreDugObject?.apply {
            backgroundPositionManager.verifyUserIsStillInStoreOrNot(latitude, longitude)
        }
    }

    private fun createBackgroundPositionManager(): BackgroundPositionManager {
        if (!Di.isInitialized()) Di.initialize()
        val wayFinderLoginUseCase = WayFinderLoginUseCaseImpl(
            credentialsManager = Di.credentialsManager,
            buildingManager = Di.buildingManager
        )
        return BackgroundPositionManager(
            buildingManager = Di.buildingManager,
            positionManager = Di.positionManager,
            loginUseCase = wayFinderLoginUseCase
        )
    }

    fun updateBackgroundLocationAppSettingsState(isToggleDisabled: Boolean) {
        backgroundLocationAppSettingsStateLiveData.value = isToggleDisabled
    }

    /**
     * This method calls  abtesting for new landing screen
     * and posts result to LiveData
     */
    fun getSignInSignUpContentValue() {
        ABTestingHelper.performSingleAdobeTargetRetrieveWithCallback(
            campaignId = "ACIP42433",
            defaultValue = "",
            shouldSendNotification = true, abTestingCallBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // True only for the landing-flow response whose test value is "b", ignoring
                    // case.
                    val isPrefetchLaunchNewSignInSignUpFlow =
                        (responseV2 is ABTestingResponseV2.PrefetchLaunchNewSignInSignUpFlow) &&
                                responseV2.abTestValue.isNotNullOrEmpty() && responseV2.abTestValue.equals(
                            "b",
                            ignoreCase = true
                        )
                    if (isPrefetchLaunchNewSignInSignUpFlow) {
                        // Milliseconds elapsed since the prefetch began.
                        val t = System.currentTimeMillis() - prefetchMilliSeconds
                        logDebug(
                            "MainActivityVM",
                            if (forciblyLaunchExistingLanding) getString(
                                R.string.force_launch_true,
                                t
                            )
                            else getString(R.string.force_launch_false),
                            true
                        )
                        forciblyLaunchExistingLanding = false
                    } else {
                        logDebug(
                            "MainActivityVM",
                            getString(R.string.force_launch_false),
                            true
                        )
                    }
                    adobeTargetNewLandingRetrieveLiveData.postValue(
                        isPrefetchLaunchNewSignInSignUpFlow
                    )
                }
            }
        )
    }

    /**
     * This method calls  abtesting prefetch for new landing screen
     */
    fun callAdobeTargetPrefetchForLandingScreen() {
        // Records the start time before the prefetch so the retrieve can log the elapsed time. The
        // prefetch runs in its own IO scope.
        prefetchMilliSeconds = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            ABTestingHelper.performSingleAdobeTargetPrefetchWithCallback(
                shouldClearCache = false,
                prefetchLocation = "ACIP42433",
                abTestingCallBack = AdobeTargetPrefetchLandingCallback(this@MainActivityViewModel)
            )
        }
    }

    // With the phase-2 flag and a post-picking event, the OOS, substitutions and remaining item
    // headers add an item count. Otherwise the titles are fixed: the reviewed-substitutions text
    // during pre-pick or picking, and the status's own subsection title, or item_details, for the
    // remaining types.
    fun getTwoWayOrderDetailsTitle(model: ItemDetailsTwoWayHeaderUiModel) =
        when (model.type) {
            OrderDetailsItemType.ITEM_BASE_REFUND_LINKED_TO_ORDER -> {
                getString(R.string.refund)
            }

            OrderDetailsItemType.ITEMS_OOS_BASE -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() &&
                    model.isPostPickingEvent() == true
                ) {
                    getCombinedTitle(R.string.oos_small, model.size ?: 0)
                } else {
                    getString(R.string.oos_small)
                }
            }

            OrderDetailsItemType.SUBSTITUTIONS_BASE -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() &&
                    model.isPostPickingEvent() == true
                ) {
                    getCombinedTitle(R.string.substitutions_header, model.size ?: 0)
                } else {
                    if (model.orderStatus?.isPickingEvent() == true)
                        getString(R.string.two_way_reviewed_substitutions)
                    else if (model.orderStatus?.isPrePickEvent() == true)
                        getString(R.string.two_way_reviewed_substitutions)
                    else getString(R.string.substitutions_header)
                }
            }

            OrderDetailsItemType.SUBSTITUTION_WITHOUT_REPLACEMENT_BASE -> {
                getString(R.string.sub_without_replacement_sub_title)
            }

            OrderDetailsItemType.ITEM_BASE_TWO_WAY_ITEMS_TO_REVIEW -> {
                getString(R.string.two_way_items_to_review, model.size ?: 0)
            }

            // Remaining item base types
            else -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() &&
                    model.isPostPickingEvent() == true
                ) {
                    getCombinedTitle(R.string.your_order_title_shopped, model.size ?: 0)
                } else {
                    getString(
                        model.orderStatus?.getItemsSubSectionTitle()
                            ?: R.string.item_details
                    )
                }
            }
        }

    // The title followed by the plural item count; empty when there is no context.
    private fun getCombinedTitle(resourceInt: Int, count: Int): String {
        val context = Settings.GetSingltone().appContext
        return if (context != null) {
            context.getString(resourceInt) + context.resources.getQuantityString(
                R.plurals.your_order_number_of_items,
                count,
                count
            )
        } else {
            ""
        }
    }

    fun openFindSubstitutionBottomSheet() {
        oosFindSubstitution.value = true
    }

    /**
     * Tracks the sponsored products that are visible in the list and not viewed yet
     */
    fun checkSponsoredAdViewImpression(recyclerView: RecyclerView) {
        val layoutManager =
            recyclerView.layoutManager
        val firstVisibleItemPosition =
            layoutManager?.let {
                it.firstVisibleItemPosition()
            } ?: -1
        val lastVisibleItemPosition =
            layoutManager?.let {
                it.lastVisibleItemPosition()
            } ?: -1
        val adapter = recyclerView.adapter as? ProductAdapter
        val size = adapter?.products?.size ?: 0

        // Example: first visible 2, last visible 9 and 6 products check positions 2 to 5.
        if (firstVisibleItemPosition != -1 &&
            lastVisibleItemPosition != -1 &&
            size > 0
        ) {
            // Ensure lastVisibleItemPosition is within bounds
            val validLastPosition =
                if (lastVisibleItemPosition >= size) {
                    size - 1
                } else {
                    lastVisibleItemPosition
                }
            if (firstVisibleItemPosition <= validLastPosition) {
                try {
                    for (i in firstVisibleItemPosition..validLastPosition) {
                        val currentItem =
                            adapter?.products?.get(i)
                        currentItem?.let {
                            if (isSponsoredProductNotViewed(it)) {
                                val view =
                                    layoutManager?.findViewByPosition(i)
                                // Only products whose view is horizontally visible and that are
                                // not yet recorded as viewed are tracked.
                                if (ViewVisibilityChecker.isProductHorizontallyVisible(view)) {
                                    trackSponsoredProduct(it)
                                }
                            }
                        }
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    LogAdapter.error(MainActivityViewModel::class.java.simpleName, ex.message)
                }
            }
        }
    }

    // Adds each sponsored beacon id as not viewed. Ids already present keep their state, so an ad
    // already viewed is not counted again.
    fun setSponsoredAdsTracker(items: MutableList<ProductModel>) {
        val filterList = items.filter { it.showSponsored }
        filterList.forEach { item ->
            item.onViewBeaconId?.let {
                synchronized(sponsoredAdsImpressionTracker) {
                    if (!sponsoredAdsImpressionTracker.containsKey(it)) {
                        sponsoredAdsImpressionTracker[it] = false
                    }
                }
            }
        }
    }

    // The text "null" also counts as missing.
    fun getMkpAuthoredPageTitleForAnalytics():String?
    {
        return if(mkpAuthoredPageTitle.isNotNullOrEmpty() && !mkpAuthoredPageTitle.equals("null")) mkpAuthoredPageTitle else "seller-listing"
    }

    /**
     * trackSponsoredProduct Track criteo sponsored product just view time
     */
    fun trackSponsoredProduct(productModel: ProductModel?) {
        // A product without an on-view beacon sends nothing.
        val onViewBeaconId = productModel?.eventTracking?.beacons?.onViewBeacon?.let {
            it.beaconId("rm?")
        } ?: run {
            return
        }
        executeCriteoAdImpressionAPI(onViewBeaconId)
    }

    /**
     * executeCriteoAdImpressionAPI is to track On view events
     * @param adId on view beacon id of the sponsored product
     */
    fun executeCriteoAdImpressionAPI(adId: String) = doInIo {
        // Marked as viewed before the request, so the same ad is not sent again while the request
        // runs.
        synchronized(sponsoredAdsImpressionTracker) { sponsoredAdsImpressionTracker[adId] = true }
        criteoAdRepo.onAdViewed(adId)
    }

    /**
     * isSponsoredProductNotViewed to check if the Sponsored Product has been viewed or not based on the on view events
     */
    fun isSponsoredProductNotViewed(productModel: ProductModel?) =
        productModel?.showSponsored?.takeIf { it }?.let {
            // True only for sponsored products whose beacon id is tracked as not viewed; an
            // untracked id gives false.
            synchronized(sponsoredAdsImpressionTracker) { sponsoredAdsImpressionTracker[productModel.onViewBeaconId] }?.not() ?: false
        } ?: false

    /**
     * trackOnLoadBeacons extract OnLoadBeacon as beaconId & track it
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        // Collects the on-load beacon ids of sponsored products and sends them in one call when
        // there are any.
        items.mapNotNull { product ->
            product.takeIf { it.showSponsored }
        }.mapNotNull {
            it.eventTracking?.beacons?.onLoadBeacon?.run {
                this.beaconIdWithoutKey("rm?rm_e=")
            }
        }.also {
            if(it.isNotEmpty()) {
                executeCriteoAdLoadAPI(onLoadBeaconsList = it)
            }
        }
    }

    /**
     * trackPlacementBeaconLoadEvent
     * Calls On load beacon event tracking
     * @param onLoadBeacon
     */
     fun trackPlacementBeaconLoadEvent(onLoadBeacon: String, screenName: AdScreen) = doInIo {
        criteoAdUseCase.onAdsLoaded(listOf(onLoadBeacon), screenName)
    }

    /**
     * trackSponsoredProductsLoadEvent
     * Calls On load beacon event tracking
     * @param productModels
     */
    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>, screenName: AdScreen = AdScreen.HOME) = doInIo {
        criteoAdUseCase.onAdsLoaded(productModels.getOnLoadBeaconsList(), screenName)
    }

    /**
     * executeCriteoAdLoadAPI to track the on load beacons
     * @param onLoadBeaconsList loadbeacons
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>) = doInIo {
        criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
    }

    fun getZipCodeForFulfillmentMisMatch(isFulfillmentMisMatch: Boolean): String =
        if (isFulfillmentMisMatch)
            getZipCode()
        else
            ""

    /**
     * setFeatureFlagConfigForANDAuth Inserting the feature flag value to SDK.
     */
    fun setFeatureFlagConfigForANDAuth() {
        OktaMfaDataHelper.setFeatureFlagConfig(FeatureFlgModel(UtilFeatureFlagRetriever.isNetworkErrorTrackingAIEnabled(), UtilFeatureFlagRetriever.isVeracodeHashingIncreasedIterationEnabled()))
    }

    fun setReferralRequestData() {
        ReferralUtils.getReferralRequest()?.let {
            OktaMfaDataHelper.setReferralRequest(it)
        }
    }

    /**
     * checkAndUpdatePushNotificationPreference push prompt shouldn't be displayed for the first app launch
     */
    fun checkAndUpdatePushNotificationPreference() {
        if (!oneTimePreferences.isFreshInstalled()) {
            notificationPreferenceLiveData.value = true
        }
    }

    /**
     * getProductListDataInfoPCcarousel to fetch the  MyList and buildlist entries
     */
    fun getProductListDataInfoPCcarousel(productList: List<ProductModel>): SnapshotStateList<ProductModel> {
        // Starts a background reload of whichever map is empty, the list map first, but parses
        // with the maps as they are now.
        if (myListSyncMapData.isNullOrEmpty()) {
            fetchMyListSyncProductListFromDB()
        } else if (buildListMapData.isNullOrEmpty()) {
            fetchBuildList()
        }

        return parseModel(ArrayList(productList)).toMutableStateList()
    }

    /**
     * hideIsmDialogScreen sets whether the ISM dialog screen is hidden, only while the ISM state is on
     */
    fun hideIsmDialogScreen(hide: Boolean = true) {
        if (userPreferences.ismState) {
            shouldHideIsmDialogScreen = hide
        }
    }

    /**
     * fetchInAppMarketingData fetches the in-app marketing messages for the current zip code
     */
    fun fetchInAppMarketingData() {
        doInIo {
            // A null response posts nothing. An error posts an empty list so the banners clear.
            inAppMarketingUseCaseImpl.fetchInAppMarketing(getZipCode())?.also { response ->
                when (response) {
                    is ApiNetworkResult.Success -> {
                        response.response?.let { data ->
                            data.inAppMessages?.let { points ->
                                val messageUiModel = InAppMarketingDataMapper().transformInAppMarketingMessagesToStickyBannerUiModel(points)
                                inAppMarketingResponse.postValue(messageUiModel)
                            }
                        }
                    }

                    is ApiNetworkResult.Error -> {
                        inAppMarketingResponse.postValue(emptyList())
                        val errorCode = response.statusCode
                        val errorMessage = response.errorMsg
                        LogAdapter.error(
                            "CoroutineScope",
                            "fetchInAppMarketingData:Error Code$errorCode || Message:$errorMessage" ,true
                        )
                    }
                }
            }
        }
    }

    /**
     * getElevatedUserABTestValue stores the elevated first time user A/B test value in the user preferences
     */
    fun getElevatedUserABTestValue(
    ) {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // Any other response type stores an empty string.
                    userPreferences.elevatedUserMboxValue = (responseV2 as? ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue.orEmpty()
                }
            })
    }

    // Null values count as false. The merge prompt shows only when the user has multiple accounts.
    // The completed prompt shows when the status is COMPLETED and UserUtils allows it. Either
    // prompt posts the upgrade event.
    fun saveSelfMergeAccountData(selfMerge: SelfMergeAccount) {
        userPreferences.multiAccounts = selfMerge.multiAccounts == true
        userPreferences.eligibleForMerge = selfMerge.eligibleForMerge == true
        userPreferences.mergeRequestStatusValue = selfMerge.status
        userPreferences.setMergeAccountPrompt( selfMerge.prompt == true)
        userPreferences.setShouldShowMergeAccountPrompt( selfMerge.prompt == true
                    && selfMerge.multiAccounts == true)
        showMergeAccountCompletedPrompt = selfMerge.status.equals("COMPLETED", true)
                && UserUtils.showMergeAccountCompletedPrompt(Settings.GetSingltone().appContext)

        if (userPreferences.getShouldShowMergeAccountPrompt() || showMergeAccountCompletedPrompt) {
            _isSelfMergeSavedOnUpgrade.postValue(true)
        }
    }

    // Prompts when either verification is requested.
    fun saveAccountInfoCheckData(emailVerificationPrompt: Boolean? = false, phoneVerificationPrompt: Boolean? = false){
        userPreferences.setShouldShowAccountInfoCheckPrompt((emailVerificationPrompt == true || phoneVerificationPrompt == true))
    }

    fun isMultiListExpBorCEnabled(): Boolean = MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()

    fun resetInStoreFulfillmentPreference() {
        if (UtilFeatureFlagRetriever.isInStoreFulfillmentPreferenceSignInResetEnabled()) {
            deliveryTypePreferences.selectedDeliveryPreferenceType = -1
        }
    }

    fun isLoginLessCheckInEnable() =
        UtilFeatureFlagRetriever.isDugArrivalLoginLessCheckIn() && !loginPreferences.isLoggedIn

    fun performAdobeTargetNotification(mboxes: MutableList<String>) {
        ABTestingHelper.performAdobeTargetNotification(mboxes)
    }

    // On success, maps the response's userWait through RoomType.fromValue, using NONE's value when
    // it is missing. A failure reports a metric and posts NONE.
    fun fetchWaitingRoomStatus() {
        doInIo {
            val resource = waitingRoomRepository.fetchWaitingRoomResponse()
            when (resource.status) {
                com.gg.uma.common.Status.SUCCESS -> {
                    val ro = (resource.data as WaitingRoomResponse?)?.userWait ?: RoomType.NONE.value
                    _waitingRoomTypeLiveData.postValue(RoomType.fromValue(ro))
                }
                else -> {
                    reportMetric("waitingRoomFetchError", 0)
                    _waitingRoomTypeLiveData.postValue(RoomType.NONE)
                    LogAdapter.debug("CoroutineScope", "Error fetching waiting room status")
                }
            }
        }
    }

    // A snapshot of the current user's store and address. A missing delivery store or second
    // address line becomes an empty string.
    fun primaryUserPrefs(userPreferences: UserPreferences): PrimaryCredentials {
        return PrimaryCredentials(
            userPreferences.storeId,
            userPreferences.deliveryStoreId ?: "",
            userPreferences.address1,
            userPreferences.address2 ?: "",
            userPreferences.city,
            userPreferences.state,
            userPreferences.postalCode,
            userPreferences.stores?.filterNotNull()?.toSet(),
            userPreferences.accountBrand,
            userPreferences.temporaryZip,
            userPreferences.hhid
        )
    }

    // Only the event tracking and the featured flag are carried over.
    fun convertAllCategoryModelListToProductModel(
        categoryModelList: List<AEMZoneUiModel>
    ): List<ProductModel> {
        return categoryModelList.map {
            ProductModel(
                eventTracking = it.eventTracking,
                isFeaturedPill = it.featured ?: false
            )
        }
    }

    // Saves the current delivery type as the primary's, then starts an update of delivery
    // preferences for the given store with that type. It then overwrites the stored store, address
    // and household fields.
    fun setSecondaryUserPrefs(primaryCredentials: PrimaryCredentials) {
        //save secondary User Deliverytype - set previous user value as last known before switch
        dp = deliveryTypePreferences.apply {
            //save primary User Deliverytype
            userPreferences.primaryDeliveryPrefs = selectedDeliveryPreferenceType
            updateUCADeliveryPrefs(primaryCredentials.storeId.toString(),
                primaryCredentials.brand.toString(),
                primaryCredentials.postalCode.toString(),
                primaryCredentials.address1,
                selectedDeliveryPreferenceType)
        }
        userPreferences.postalCode = primaryCredentials.postalCode.toString()
        userPreferences.storeId = primaryCredentials.storeId.toString()
        userPreferences.deliveryStoreId = primaryCredentials.deliveryStoreId
        userPreferences.address1 = primaryCredentials.address1.toString()
        userPreferences.address2 = primaryCredentials.address2
        userPreferences.city = primaryCredentials.city
        userPreferences.state = primaryCredentials.state.toString()
        userPreferences.stores = primaryCredentials.stores?.filterNotNull()?.toSet()
        userPreferences.temporaryZip = primaryCredentials.temporaryZip
        userPreferences.accountBrand = primaryCredentials.brand.toString()
        userPreferences.hhid = primaryCredentials.HHID
    }

    // For display type 3 it returns the weight saved when the sheet opened, once, then clears it.
    // Example: with previousWeight 1.5 the first call returns 1.5 and the next returns the
    // product's selectedWeight.
    fun getSelectedWeight(product: ProductModel): Float {
        val weight: Float
        if (product.displayType == 3) {
            weight = previousWeight ?: product.selectedWeight
            previousWeight = null
        } else {
            weight = product.selectedWeight
        }
        return weight
    }

    fun fetchAdobeVisitorId() {
        doInIo {
            val mAdobeRescData = AdobeRescData()
            val visitorId: String? = mAdobeRescData.adobeVisitorID()
            if (visitorId != null) {
                visitorIdLiveData.postValue(visitorId)
            }
        }
    }

    // Adds the BIA product to the MTO cart with the first item's preferred option upcs: quantity 1
    // for unit items, or the minimum weight for weighted ones. On success the badge updates and
    // the wrapper is posted; on failure the service problem message is posted.
    fun addBIAProductToCart(biaCustomizableProductWrapper: BIACustomizableProductWrapper) {
        val productModel = biaCustomizableProductWrapper.productModel
        val preferedCustomizationsResponse =
            biaCustomizableProductWrapper.preferedCustomizationsResponse

        val mOptionUpcId: ArrayList<String> = ArrayList()
        preferedCustomizationsResponse?.let {
            it.items?.firstOrNull()?.customizations?.let {
                it.forEach {
                    it?.options?.forEach {
                        mOptionUpcId.add(it.upcId)
                    }
                }

            }
        }

        doInUI {

            val zipCode = Util.getZipCode()
            val wrapper = cartRepository.updateMarketplaceCartItem(
                listOf(ProductRequest(itemId = productModel.id,
                    quantity = if(!productModel.isWeightedProduct()) 1 else null,
                    selectedWeight = if (productModel.isWeightedProduct())productModel.minWeight else null,
                    displayType =  productModel.displayType,
                    null,
                    null,
                    null,
                    null,
                    comment =  productModel.comment,
                    null,
                    null,
                    null,
                    cartCategory = CartCategory.ONE_P_MTO.toString(),
                    modifierOptionUPCs = mOptionUpcId,
                    -1,
                    isMtoProduct = productModel.isMadeToOrderProduct,
                    )
                ), zipCode
            )

            if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                updateCartBadge()
                addBIAApiStatusLiveData.postValue(
                    DataWrapper(wrapper, DataWrapper.STATUS.SUCCESS, "")
                )
            } else {
                addBIAApiStatusLiveData.postValue(DataWrapper(null,
                    DataWrapper.STATUS.FAILED,
                    Settings.GetSingltone().appContext.resources.getString(R.string.service_problem_message)
                ))
            }
        }

    }

    // Uses setValue, so callers must be on the main thread.
    private fun updateCartBadge() {
        cartCountLiveData.value = getTotalCartCount()
    }

    var isQuantitySelectorsDisabled: Boolean = true

    var source: String? = null

    @Bindable
    fun getCartIcon(): Int {
        return R.drawable.ic_cart
    }

    var supressIsmBopisRefresh: Boolean = false

    var showWarningDialogAfterLocationUpdated: Boolean = false

    var isFromBag = false

    private fun isPdpRedesignFFEnabled() = IsPdpRedesignFFEnabled()

    // Also publishes the decision to PdpDataHelper for the screens that read it there.
    fun showRedesignedPdp(): Boolean {
        PdpDataHelper.shouldShowRedesignPdp = isPdpRedesignFFEnabled() && isPdpRedesignNewEnable
        return isPdpRedesignFFEnabled() && isPdpRedesignNewEnable
    }

    /**
     * Maps the options of every customization to option items.
     */
    fun getOptionItems(customizations: List<Customization>): List<OptionsItem> {
        val list = mutableListOf<OptionsItem>()
        // Options keep their customization order. Availability is the negation of the out-of-stock
        // check on channel inventory.
        customizations.forEach { customization ->
            customization.options.forEach { option ->
                list.add(
                    OptionsItem(
                        !CustomizedMTOPDPDataMapper().isOutOfStock(option.channelInventory),
                        upcId = option.upcId,
                        price = option.price,
                        name = option.name
                    )
                )
            }
        }
        return list
    }

    // Only in edit mode, with a known (non-zero) cart price that differs from the new price.
    fun isTherePriceChange(cartItemPrice: Double, price: Double): Boolean {
        return isInEditMode && cartItemPrice != 0.0 && cartItemPrice != price
    }

    // Also stores the result in shouldShowPriceChangeToast. True only with the amends flag on and
    // an increase, such as 1.0 to 1.5 in weight or 2 to 3 in quantity.
    fun isEligibleForPriceChangeToastDisplay(
        isWeightType: Boolean,
        weight: Float,
        previousWeight: Float,
        quantity: Int,
        previousQty: Int
    ): Boolean {
        val toastDequeue =
            UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled() && if (isWeightType) {
                weight > previousWeight
            } else {
                quantity > previousQty
            }

        shouldShowPriceChangeToast = toastDequeue
        return toastDequeue
    }

    var isAisleDealsEnabled: Boolean = false

    var shouldFetchAisleList: Boolean = false

    val subscriptionApiStatusLiveData: MutableLiveData<DataWrapper<Any>>
        get() = _subscriptionApiStatusLiveData

    fun isItemPriceIncrease(cartItemPrice: Double, price: Double): Boolean {
        return cartItemPrice < price
    }

    // Kept so the overrides below forward to the same objects that the class delegates the
    // interfaces to.
    private val productCarouselDelegate: DftaUiDataManager = dftaUiDataManagerImpl
    private val productRemovalDelegate: DftaAnalytics = dftaAnalyticsImpl

    override fun refreshProductCarousels() {
        productCarouselDelegate.refreshProductCarousels()
    }

    override fun removeProduct(product: ProductModel) {
        productRemovalDelegate.removeProduct(product)
    }

    // Each overload appends one more false and calls the next.
    fun openProductDetails(product: ProductModel, index: Int) {
        openProductDetails(product, index, false)
    }

    fun openProductDetails(product: ProductModel, index: Int, isFromProductAdapter: Boolean) {
        openProductDetails(product, index, isFromProductAdapter, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean
    ) {
        openProductDetails(product, index, isFromProductAdapter, isSwappable, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean,
        isSwapWeightedProduct: Boolean
    ) {
        openProductDetails(product, index, isFromProductAdapter, isSwappable, isSwapWeightedProduct, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean,
        isSwapWeightedProduct: Boolean,
        isKickStartSwapFlow: Boolean
    ) {
        openProductDetails(product, index, isFromProductAdapter, isSwappable, isSwapWeightedProduct, isKickStartSwapFlow, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean,
        isSwapWeightedProduct: Boolean,
        isKickStartSwapFlow: Boolean,
        inFrequentFlow: Boolean
    ) {
        // This eight-argument call resolves to the first openProductDetails, so the booleans fill
        // its parameters in order starting at isProp65Clicked.
        openProductDetails(product, index, isFromProductAdapter, isSwappable, isSwapWeightedProduct, isKickStartSwapFlow, inFrequentFlow, false)
    }

    fun resetShouldShowPriceChangeToast() {
        shouldShowPriceChangeToast = false
    }

    // Copies the map, so later changes to the caller's map do not reach this one.
    fun setActiveZonesConfig(activeZonesConfig: Map<String, ZoneConfigurations>) {
        this.activeZonesConfig = activeZonesConfig.toMutableMap()
    }

    // Builds the preferences once per factory from the application context. create ignores
    // modelClass and always returns a MainActivityViewModel cast to T.
    class Factory : ViewModelProvider.NewInstanceFactory() {
        private val context: Context =
            Settings.GetSingltone().appContext
        val loginPreferences: LoginPreferences = LoginPreferences(context)
        val userPreferences: UserPreferences = UserPreferences(context)
        val deliveryTypePreferences: DeliveryTypePreferences =
            DeliveryTypePreferences(context)
        val oneTimePreferences: OneTimePreferences = OneTimePreferences(context)
        val timeStampPreferences: TimeStampPreferences = TimeStampPreferences(context)
        val selectServiceTypeRepository = SelectServiceTypeRepository()
        internal val inAppMarketingUseCaseImpl = InAppMarketingUseCaseImpl(ZonesRepositoryImpl())

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainActivityViewModel(
                loginPreferences,
                userPreferences,
                deliveryTypePreferences,
                oneTimePreferences,
                timeStampPreferences,
                selectServiceTypeRepository,
                inAppMarketingUseCaseImpl
            ) as T
        }
    }

    /** The companion gallery offers that the unify user onboarding screen shows. */
    val galleryOfferLiveDataForUnify = MutableLiveData<DataWrapper<*>>()

    /** Whether the unify user onboarding is still to be shown to this user in this session. */
    var isUnifyFirstTimeUser: Boolean = false
        private set

    fun setUnifyFirstTimeUser(isFirstTime: Boolean) {
        isUnifyFirstTimeUser = isFirstTime
    }

    /** Records that the user has been through the unify user onboarding. */
    fun updateUnifyUserFirstTimeStatus() {
        setUnifyFirstTimeUser(false)
    }

    /**
     * The short form the quick-add screens call after adding their selection: the product is
     * taken from [productModelList] at [position], with no eVar, channel or personalized-carousel
     * overrides.
     */
    fun updateCartAnalytics(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float,
        position: Int,
        swipeRemove: Boolean,
        response: DataWrapper<out Any>,
        isFromPdp: Boolean = false
    ) = updateCartAnalytics(
        productModelList, newQuantity, newWeight, position, swipeRemove, response,
        // On the product details page the changed product is the one shown there.
        if (isFromPdp) selectedProductModel else null, null, null, false
    )

    /** The login preferences this view model was made with; the store mode screen reads the login state from them. */
    fun getLoginPreferences(): LoginPreferences = loginPreferences

    /** Adobe Target responses fetched ahead of their screens, keyed by campaign id. */
    val adobeAdsCache = HashMap<String, ABTestingResponseV2?>()

    /** Sends the given Adobe action with no extra data, as the list screens do for their taps. */
    fun sendAdobeAnalytics(action: String) {
        AdobeAnalytics.trackAction(action, null)
    }

    /**
     * Re-reads the cart totals into [cartCountLiveData], as the seller screens do after their
     * add-to-cart sheet reports a change. postValue lets it run from any thread.
     */
    fun getCartCount() {
        cartCountLiveData.postValue(getTotalCartCount())
    }

    /**
     * The form the marketplace cart's undo calls: the removed product is put back at [position]
     * with its old quantity and weight, sent as an undo of the removal.
     */
    fun updateItemInCart(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float,
        position: Int,
        saveProductToRestore: Boolean = false
    ) = updateItemInCart(
        productModelList, newQuantity, newWeight, position,
        swipeRemove = false,
        isFromOrderConfirmation = false,
        productModel = null,
        isSettingEVar12and14ForAnalytics = null,
        setChannelToShop = null,
        isUndoRemove = saveProductToRestore
    )

    /** Whether the clipped deals shortcut screen is open; it clears the flag when it is destroyed. */
    private var fromShortcutClippedDeals = false

    fun setFromShortcutClippedDeals(fromShortcutClippedDeals: Boolean) {
        this.fromShortcutClippedDeals = fromShortcutClippedDeals
    }

    /**
     * Status of the active-zones request that the partners tab waits on: LOADING while it runs,
     * then SUCCESS or ERROR.
     */
    private val _activeZoneLoading = MutableLiveData<Status?>()

    fun isActiveZoneLoading(): LiveData<Status?> = _activeZoneLoading

    /**
     * The partners tab's zone configuration from the last active-zones response. It starts empty,
     * so the tab asks for it as soon as it is visible, and emits again only when it changes.
     */
    private val _aemParityConfigLiveDataPartners =
        kotlinx.coroutines.flow.MutableStateFlow<ZoneConfigurations?>(null)
    val aemParityConfigLiveDataPartners: kotlinx.coroutines.flow.StateFlow<ZoneConfigurations?> =
        _aemParityConfigLiveDataPartners

    /**
     * With loyalty partnership off this is fetchAemZonesConfig. With it on, the deals and shop
     * entries are cached as there, and the partners tab's entry is cached and published too.
     * Logged-out users fetch nothing.
     */
    fun fetchAemZonesConfig(
        screenName: HandleFetchAEMZone.ScreenName,
        isLoyaltyPartnershipEnabled: Boolean,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        if (!isLoyaltyPartnershipEnabled) {
            fetchAemZonesConfig(screenName, dispatcher)
            return
        }
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn != true) return
        // LOADING is posted before the launch, so the partners tab sees it even when the request
        // fails at once.
        _activeZoneLoading.postValue(Status.LOADING)
        launchWithDispatcher(dispatcher) {
            when (val response = zonesRepository.fetchActiveZones(screenName = screenName)) {
                is ApiNetworkResult.Success -> {
                    (response.response as AEMParityResponse?)?.configurations?.let { configurations ->
                        activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS.screenName] = configurations.deals
                        activeZonesConfig[HandleFetchAEMZone.ScreenName.SHOP.screenName] = configurations.shop
                        activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS_PARTNERS_FRAGMENT.screenName] =
                            configurations.dealsPartners
                        // Setting value on the StateFlow works from any dispatcher, and an equal
                        // configuration emits nothing.
                        _aemParityConfigLiveDataPartners.value = configurations.dealsPartners
                    }
                    _activeZoneLoading.postValue(Status.SUCCESS)
                }
                is ApiNetworkResult.Error -> {
                    _activeZoneLoading.postValue(Status.ERROR)
                    LogAdapter.error("CoroutineScope", response.errorMsg, true)
                }
                // Here a missing result counts as an error.
                null -> _activeZoneLoading.postValue(Status.ERROR)
            }
        }
    }

    /**
     * The add to list form of the weight sheet. The list service answers the same whether or not
     * the search response is wanted, and the sheet shows the error itself, so includeSearchResponse
     * and showError are accepted only.
     */
    fun addToProductList(
        product: ProductModel,
        includeSearchResponse: Boolean,
        showError: Boolean
    ): LiveData<CoreDataWrapper<out Resource<*>?>> = addToProductList(product)

    /**
     * The form the list search results call: with the add to list button enabled the product's list
     * state is read as where the add to list button shows. isFromSearch is accepted only: the list
     * state is the same wherever the product is shown.
     */
    fun updateMyListSyncData(
        productModel: ProductModel,
        addToMyListEnabled: Boolean,
        isFromSearch: Boolean
    ): ProductModel = updateMyListSyncData(productModel, isAddToListCTAShown = addToMyListEnabled)

    /**
     * The add button of a quick-add (trending) item on the list screens: the item goes into the
     * active list as a product, under its product id (its pid when it has none), with its upc,
     * name and image.
     */
    fun onAddingProductFromMyTripSheetAddButtonClicked(
        eventDataModel: com.gg.uma.feature.mylist.model.MyListQuickAddEventDataModel
    ) {
        // An empty product id falls back to the pid.
        val productId = eventDataModel.productId?.takeIf { it.isNotEmpty() } ?: eventDataModel.pid
        addToMyListSyncDB(
            ProductModel(
                id = productId,
                upc = eventDataModel.upcId?.takeIf { it.isNotEmpty() },
                productId = productId,
                name = eventDataModel.productName,
                imageUrl = eventDataModel.productImageUrl
            )
        )
    }

    /**
     * Refreshes the product cards once the seller's add-to-cart sheet has closed: the product that
     * the sheet's result names under "productId", or the whole product list when it names none.
     */
    fun refreshProductWithProductId(bundle: Bundle) {
        val productId = bundle.getString("productId")
        if (productId.isNullOrEmpty()) {
            needToRefreshProductListLiveData.value = true
        } else {
            triggerProductListToBeRefresh.value = UpdateProductListState.Success(listOf(productId))
        }
    }
}
