package com.gg.uma.feature.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintSet
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.personalization.yearendreview.showYearEndToast
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModel
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModelFactory
import kotlin.jvm.internal.Ref
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.databinding.DataBindingUtil
import com.zendevia.sdk.FireworkSdk
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.util.FPUtils
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.Util
import com.dornerel.coreui.util.setVisible
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gg.uma.api.util.Utils as ApiUtils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.util.BannerUtils
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet
import com.gg.uma.feature.newmember.ui.AccountInfoCheckBottomSheet
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.isProfileIdentityCompletedWithoutFactorVerification
import com.dornerel.andztp.util.shouldShowRequestPermissionRationaleCompat
import com.zendevia.analyticsevents.cta.CtaButtonClickAnalyticsEvent
import com.zendevia.analyticsevents.player.PlayerLifecycleAnalyticsEvent
import com.zendevia.bus.FwAnalyticCallable
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.delay
import androidx.core.os.bundleOf
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.extension.aemLoadTimer
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.notifications.NotificationScheduler
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.util.getDataDrivenCarousel
import com.dornerel.mcommerce.android.util.getThemeCollectionCarousel
import com.gg.uma.feature.communicationpref.response.PushInfoPreferences
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.dornerel.mcommerce.android.model.erumsstore.convertToPushInfoPreferenceList
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.setFragmentResultListener
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.marketplace.uimodel.aemSupportPreferences
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3
import com.gg.uma.feature.storedetails.model.Address
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.MTOPushNotificationPreference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.dornerel.mcommerce.android.util.ABTestingHelper.PrefetchLocation
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModelFactory
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModelFactory
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.wallet.viewmodel.WalletViewModel
import com.gg.uma.feature.wallet.viewmodel.WalletViewModelFactory
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.customviews.snackbar.setAccessibilityFocus
import androidx.lifecycle.asFlow
import com.gg.uma.extension.preventVoiceOver
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject.Event
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import androidx.drawerlayout.widget.DrawerLayout
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.Features
import android.location.LocationManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import androidx.fragment.app.clearFragmentResultListener
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.fulfillment.dugarrival.utils.savedAltPickUpFrom
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.EmbraceHelper
import com.gg.uma.common.model.ErrorDialogInfo
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.location.InStoreAutoIsmWorkerManager
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.mcommerce.android.model.OrderObject
import android.content.DialogInterface
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.util.getPharmacyHealthURLMap
import com.dornerel.mcommerce.android.util.getQueryParams
import androidx.lifecycle.LiveData
import com.gg.uma.constants.Constants.Partner.KHOROS
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.IntentFilter
import com.gg.uma.feature.addresspreference.AddressPreferencePickUpBottomSheetFragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dornerel.mcommerce.android.util.TooltipUtil
import android.app.Activity
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import android.net.Uri
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import android.app.AlertDialog
import android.graphics.Color
import com.gg.uma.util.LocationUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.splashscreen.analytics.SplashAnalytics
import com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.mcommerce.android.util.observeOnce
import java.util.concurrent.ConcurrentHashMap
import android.os.Parcelable
import com.gg.uma.api.util.Utils.formatAnalytics
import com.gg.uma.api.util.Utils.getUMACurrentFragment
import com.gg.uma.api.util.Utils.isAdaEnabled
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UiModelUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.pharmacy.ui.PharmacyActivity
import androidx.fragment.app.Fragment
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.extension.preventDoubleClick
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import android.widget.FrameLayout
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.fulfillment.dugarrival.utils.altPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.OfferUtils
import com.gg.uma.feature.checkout.ui.CheckoutStorePickerFragment
import com.gg.uma.feature.deals.ui.WelcomeOfferBottomSheetFragment
import com.dornerel.mcommerce.android.util.showWithCommitAllowingStateLoss
import android.text.SpannableStringBuilder
import android.text.SpannableString
import com.gg.uma.api.util.getCurrentDisplayingUMAFragment
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.feature.itemdetails.ui.TwoWayChatFragment
import com.gg.uma.feature.personalization.aemsmartbasket.OutOfStockItemLocalDataManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Companion.setSecondaryClickListenerWithDismiss
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import androidx.navigation.NavDestination
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.ui.compose.productcard.ClickType
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.ism.ui.IsmClickAction
import com.gg.uma.util.getUniversalOnLoadBeacon
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.checkHeadlineComponent

class HomeFragment : BaseFragment(R.layout.fragment_home, "Home"),
    OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener, StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {
    private var dug: DugObject? = null
    private var isUserInGeofence = false
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. The NONE mode
     * skips locking, so initialization must not race across threads.
     */
    internal val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }
    private val addressPreferenceViewModel: AddressPreferenceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment's own store, unlike the activity-scoped models above.
        ViewModelProvider(
            viewModelStore,
            AddressPreferenceViewModel.Factory(
                ProfileRepository(), DeliveryTypePreferences(Settings.GetSingltone().appContext)
            )
        ).get(AddressPreferenceViewModel::class.java)
    }

    internal val twoWayCommChatViewModel: TwoWayCommChatViewModel by activityViewModels {
        // Falls back to the application context when the fragment has no context.
        TwoWayCommChatViewModelFactory(context ?: Settings.GetSingltone().appContext)
    }
    /**
     * The first access needs homeViewModel already assigned; otherwise the lateinit read throws.
     */
    private val userPreferences: UserPreferences by lazy { homeViewModel.userPreferences }

    val umaYearEndReviewViewModel: UMAYearEndReviewViewModel by activityViewModels(factoryProducer = YearEndReviewFactoryProvider)

    private var showStoreMapTooltip = true
    private var showLocationOnboarding = true
    private var showBackgroundLocationOnboarding = true
    var binding: FragmentHomeBinding? = null
    lateinit var homeViewModel: HomeViewModel
    private var isFirstTimeHomeScreenLoading = true
    private var handleStatusBarColorWhenOffsetChanges: Boolean = false
    private var headerAnchorId: Int? = null

    private var executeIsmReEntryCta = true

    /** Receiver for enabling ISM (auto-entry mock/geofence). */
    private val autoISMReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Auto-entry is ignored while a DUG order is active, and does nothing until dug is
            // set.
            if (intent?.action == "com.dornerel.client.android.obdaria.ENABLE_AUTO_LOCATION_ISM" && activeDugOrder().not()) {
                dug?.let {
                    // A null banner is checked as an empty string. On a banner mismatch ISM is not
                    // entered; the dialog appears only while Home is the tab being shown.
                    if (isBannerMismatch(it.banner ?: "") &&
                        (parentFragment?.requireParentFragment() as? DashBoardFragment)
                            ?.getCurrentShowingFragment() is HomeFragment
                    ) {
                        getMismatchBannerAlertDialog(it)
                        showReEntryCtaInGeofence()
                    } else if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() && isInIsm().not()) {
                        showReEntryCtaInGeofence(true)
                        enterIsmWithDug(it)
                    }
                }
            }
        }
    }

    private val ismExitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.dornerel.client.android.obdaria.DISABLE_AUTO_LOCATION_ISM") {
                // Only automatic entries are exited here; manual or checkout-store entry keeps the
                // user in ISM.
                if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() &&
                    isInIsmThroughManualEntry().not() && isInIsm()
                ) {
                    showReEntryCtaInGeofence()
                    exitISM()
                }
            }
        }
    }

    /**
     * Callback for handling accessibility state changes with TalkBack/Screen Reader
     */
    private var accessibilityStateChangeListener =
        AccessibilityManager.AccessibilityStateChangeListener { enabled: Boolean ->
            if (enabled) {
                (binding?.rvHome?.adapter as? HomeDataAdapter)
                    ?.performHeroCarouselAction(HeroCarouselAction.STOP, true)
            } else if (UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled) {
                (binding?.rvHome?.adapter as? HomeDataAdapter)
                    ?.performHeroCarouselAction(HeroCarouselAction.START, false)
            }
        }

    /**
     * Moves the cart icon and count only at the two ends of the app bar scroll; offsets in between
     * leave the current constraints unchanged. The set is cloned from the live header each time,
     * so earlier connections persist.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.clHomeHeader)
        appBarLayout?.run {
            val id = if (verticalOffset == 0) {
                if (isUserInGeofence && UtilFeatureFlagRetriever.omniLpReentryCta()
                    && dashBoardFragment?.bottomNavTabSelected == getString(R.string.home_text)
                    && handleStatusBarColorWhenOffsetChanges
                ) {
                    // Clearing the flag restores the ISM status bar colour once per
                    // collapse-then-expand cycle, not on every offset event at 0.
                    handleStatusBarColorWhenOffsetChanges = false
                    (activity as? MainActivity)?.setISMStatusBarColor(true)
                }
                binding?.let {
                    // When expanded, the search view spans to the header's end, because the cart
                    // is anchored to the compose header instead.
                    constraintSet.connect(it.svGlobalInclude.root.id, ConstraintSet.END,
                        it.clHomeHeader.id, ConstraintSet.END)
                }
                binding?.homeHeaderComposeView?.id
            } else if (verticalOffset + totalScrollRange == 0) {
                if (isUserInGeofence && UtilFeatureFlagRetriever.omniLpReentryCta()) {
                    (activity as? MainActivity)?.setISMStatusBarColor(false)
                    // Marks that collapsing turned the ISM colour off, so the next full expand can
                    // turn it back on.
                    handleStatusBarColorWhenOffsetChanges = true
                }
                binding?.svGlobalInclude?.root?.id
            } else null
            id?.takeIf { it != headerAnchorId }?.let {
                headerAnchorId = it
                binding?.run {
                    constraintSet.connect(
                        ivCart.id, ConstraintSet.TOP, it, ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        ivCart.id, ConstraintSet.BOTTOM, it, ConstraintSet.BOTTOM
                    )
                    constraintSet.connect(
                        tvCartCount.id, ConstraintSet.TOP, it, ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        tvCartCount.id, ConstraintSet.BOTTOM, it, ConstraintSet.BOTTOM
                    )
                    // Ends the anchor view at the cart's start, so the header or search view
                    // leaves room for the cart instead of overlapping it.
                    constraintSet.connect(it, ConstraintSet.END, ivCart.id, ConstraintSet.START)
                    constraintSet.applyTo(clHomeHeader)
                }
            }
        }
    }
    var pagePath = PagePath("shop", "home")
    var inAppMarketingPromotionId: String = ""

    private val yearEndReviewObserver: Observer<Boolean> = Observer { shouldObserve ->
        if (!shouldObserve) return@Observer
        // The holder lets the slides handler see the toast made here; its element stays null when
        // no toast is shown.
        val yearEndFetchToast: Ref.ObjectRef<CustomSnackbarV2?> = Ref.ObjectRef()
        val isEligibleForDeeplink = umaYearEndReviewViewModel.isEligibleForDeeplink()
        val isFromDeepLink = umaYearEndReviewViewModel.isFromDeepLink
        // Both deep-link flags are read before this reset, so one deep link produces at most one
        // toast.
        umaYearEndReviewViewModel.isFromDeepLink = false
        umaYearEndReviewViewModel.getYearEndReview()
        // The toast shows only for a deep-linked visit that is not eligible for the deep link, and
        // only while Home is visible.
        val shouldShowToast = isFromDeepLink && !isEligibleForDeeplink && isHomeFragmentVisible()
        if (shouldShowToast) {
            yearEndFetchToast.element = showYearEndToast(
                activity as? MainActivity,
                "Your 2024 wrap is on the way! We\u2019ll let you know when it\u2019s ready.",
                Snackbar.LENGTH_SHORT,
                null,
                false
            )
            yearEndFetchToast.element?.show()
        }
        umaYearEndReviewViewModel.listOfSlides.observe(
            viewLifecycleOwner,
            HomeFragmentObserver(YearEndReviewObserver(shouldShowToast, yearEndFetchToast, this))
        )
    }

    private fun activeDugOrder(): Boolean {
        return userPreferences.isActiveDugOrder()
    }

    /**
     * Entry from checkout counts as manual entry.
     */
    private fun isInIsmThroughManualEntry(): Boolean {
        return userPreferences.isManualEnterISM() || userPreferences.isFromCheckoutStoreInISM()
    }

    companion object {
        /**
         * Shared across all instances and may be null. Calls made through it are skipped while it
         * is null.
         */
        var dashBoardFragment: DashBoardFragment? = null

        var wasDashboardDeeplinked: Boolean = false

        /**
         * Exposed as a static field for Java callers. The same value is passed with the
         * notification permission request.
         */
        @JvmField
        var POST_NOTIFICATIONS_REQUEST_CODE: Int = 0

        private const val KEY_LEARN_MORE_ACTION_CUSTOMER_ID = "SECONDARY_USER_WELCOME"

        private const val SHOW_ALL_REWARDS = "SHOW_ALL_REWARDS"

        const val TOOLTIP_SHOWING_DELAY = 600L

        var SHOULD_SHOW_DELIVERY_TUTORIAL = false

        var isInCheckoutBottomSheetScreen = false

        var shouldTrackStateOnHomeLanding: Boolean = false

        private var isISMToolTip = false

        private var medalliaSurveyHomeVisitsCount = 0

        private var isFromBoostYourPointsCarouselEmptyCTA = false

        private var isFromGroceryRewardsTabEmptyStateCTA = false

        var shouldTrackStateProductLanding: Boolean = false

        fun resetMedalliaSurveyHomeVisitsCount() {
            medalliaSurveyHomeVisitsCount = 0
        }

        var isBackgroundOnboardingShowing: Boolean = false

        var isFromLandingPageDeepLink = false

        /**
         * Marks whether home is being opened from the boost-your-points carousel's empty state,
         * which home reads once on its next show.
         */
        fun setFromBoostYourPointsCarouselEmptyCTA(isFromEmptyCta: Boolean) {
            isFromBoostYourPointsCarouselEmptyCTA = isFromEmptyCta
        }

        /**
         * Marks whether home is being opened from the grocery rewards tab's empty state, which
         * home reads once on its next show.
         */
        fun setFromGroceryRewardsTabEmptyStateCTA(isFromEmptyCta: Boolean) {
            isFromGroceryRewardsTabEmptyStateCTA = isFromEmptyCta
        }
    }

    /**
     * Null until homeLiveData has emitted a value.
     */
    val homeDataListForAnalytics: List<BaseUiModel>?
        get() = homeViewModel.homeLiveData.value?.dataList

    private var accessibilityManager: AccessibilityManager? = null

    private lateinit var changeStoreViewModel: ChangeStoreViewModel

    private var geoCoder: Geocoder? = null

    private var isMedalliaSurveyCountDuplicatedOnISM = false

    var tooltip: TooltipPopup? = null

    private var wasOnViewCreatedCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        GAMUtil.generateCorrelatorId()
        homeViewModel.prefetchZone0GAMComponents()
        setUpDeepLinkForDugArrivalFlow()
        // Only users with a customer UUID get a new session count. The flash marketing flags are
        // cleared so those banners can show again in this session.
        userPreferences.apply {
            if (safeCustUuID != null) {
                setCurrentSession(currentSessionCount + 1)
                hasDisplayedFlashMarketing = false
                hasFlashDugMarketingBannerDisplayedForCurrentSession = false
            }
        }
        // Requires an attached context. Zeroing the timestamp makes the next slot API check treat
        // the data as never fetched.
        context?.let { TimeStampPreferences(it).firstSlotApiUpdateTime = 0L }
        FireworkSdk.analytics.register(this)
        // The parent is expected two levels up. requireParentFragment() throws if the direct
        // parent has no parent of its own, and the safe cast leaves null if that fragment is not a
        // DashBoardFragment. The result is stored in the companion object, so every instance
        // overwrites it.
        dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment
        handleShimmerViewForIsmQrCodes()
        isMedalliaSurveyCountDuplicatedOnISM = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("home")
        checkIfIsmTimedOutAndExit()
        // The in-store mode decision is made before the binding and observers are set up below.
        if (shouldEnterIsm()) {
            enterISM(!shouldConsiderAsManualEntry())
        } else {
            setIsmVoluntaryEntry()
        }
        homeViewModel.checkAltPickupPersonCheckInNowDeeplinkData()
        if (isFromAltPickupCheckInEmailDeeplink()) {
            observeAlternatePickupPersonDeeplinkState()
            homeViewModel.notifyStartDugArrivalFlowFromCheckInNowDeeplink()
        }
        homeViewModel.isInStoreAddressSaved()
        fetchSaveScheduleSubscriptionList()
        DeliveryTypePreferences.getDeliveryTypePreferences()
            .addStoreChangedCallBack(ViewCreatedStoreDetailsListener(this))
        // Locale.US fixes the language and format of geocoded addresses, whatever the device
        // locale is.
        geoCoder = context?.let { Geocoder(it, Locale.US) }
        binding = DataBindingUtil.bind(view)
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            homeFragment = this@HomeFragment
            listener = this@HomeFragment
            changeStoreViewModel = this@HomeFragment.changeStoreViewModel
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            viewmodel = homeViewModel
            mainViewModel = mainActivityViewModel
            // This observes the fragment lifecycle, not the view lifecycle, so it runs again on
            // each view creation. LifecycleRegistry ignores an observer that is already added.
            viewmodel?.let {
                this@HomeFragment.lifecycle.addObserver(it)
            }
            homeHeaderComposeView.setContent {
                MaterialTheme {
                    HomeTabHeaderContent(this@HomeFragment)()
                }
            }
            requireView().accessibilityTraversalAfter
            Utils.enableProductCardsTooltips(false)
        }

        homeViewModel.fetchAdobeRescData()
        getSubscriptionStatus()
        // This runs on every prefetch emission, whatever its status. Only SUCCESS re-reads the
        // Adobe Target cache.
        mainActivityViewModel.adobeTargetPrefetchLiveData.observe(viewLifecycleOwner) {
            homeViewModel.getABTestValuesForHomeHeroCards()
            fetchZoneData()
            if (it == PrefetchCallStatus.SUCCESS) {
                observeAdobeTargetCache()
            }
            getABTestValuesForOmniQuickStartCart()
        }
        // The cache is also read once here, so data prefetched before this view existed is applied
        // without waiting for an emission.
        observeAdobeTargetCache()

        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            observeAdobeTargetCallForLanding(mainActivityViewModel)
        }
        if (!UtilFeatureFlagRetriever.isUnifiedScannerEnabled()) {
            // When the unified scanner is off, the scan icon is shown only to logged-in users.
            binding?.svGlobalInclude?.ivScan?.setVisible(LoginPreferences(context).isLoggedIn)
        }
        // With no item animator, item updates on the home list are applied without change
        // animations.
        binding?.rvHome?.itemAnimator = null
        homeViewModel.fetchMyListSyncShoppingListData()
        dashBoardFragment?.hideAllStickyBanners()
        observeListSyncShoppingListData()
        observeFeaturedItems()
        getHomeScreenData()
        observeGlobalScreenNavigation(view)
        observeEcomApiResponse()
        observeReserveTimeData()
        observeProfileData()
        observeNotificationPermissionData()
        observePushPreferenceNotificationData()
        observeLbcEvent()
        observeBackgroundLocationShareToggle()
        observeQuickStartLastPurchaseResponse()
        if (!GeoExt.isNull(MainActivityViewModelReference(this))) {
            observePushNotificationFromAppBackgroundToForeground()
            observePushOptChoice()
        }

        observeEnterIsmHomeFromMarComDeepLink()
        // A push deep link takes precedence. The content-loaded observer is attached only when
        // there is no push section and the dashboard was not deep linked.
        if (!arguments?.getString("pushsection").isNullOrEmpty()) {
            navigateToDeepLink(arguments, view)
            tooltip?.removeTooltipView()
            AppsFlyerWrapper.getInstance().resetDeepLinkMap()
        } else if (!wasDashboardDeeplinked) {
            observeOnContentLoaded()
        }

        if (UtilFeatureFlagRetriever.ismGeoLocationEnabled()) {
            observeAutoLocationISM()
        }
        observeFeatureFlagsRefreshed()
        observeNearestStore()
        observeNavBackStack()
        addObserversForDugArrivalFlow()
        addObserversForAutomaticDugArrivalFlow()
        observeCartChange()
        if (!UtilFeatureFlagRetriever.isMKPToastOutsideDisabled) {
            observeMkpAddToCart()
        }
        (requireActivity() as MainActivity).stopProgressDialog()
        observeAemConfigData()
        observeAemZoneData()
        observeZipcodeValidation()
        addScrollListener()
        observeRewardUiDataLiveData()
        observeConfigUpdateData()
        observeMyKitchenData()
        observeAPIProgressLiveData()
        observeCheckoutStoreSelectionLd()
        observeStoreData()
        observeEnterIsmFromCloudForWiDeepLink()
        observeIsmMtoStoreAddress()
        observeIsmEnhancementStoreAddress()
        observeNewAddressSelected()
        observeGeoPromotionalNotificationData()

        observeOnOrderCarouselShowed()
        observeOrderHistoryData()
        observeDeliNotification()
        observeMTOOrderProgress()
        observeMTOOrderStatus()
        observeStartWalkToLockThroughAutoIsm()
        setOnAemBannerLoadListeners()
        observeGoogleSponsoredLiveData()
        checkPushForFlashReminder()
        // A new app bar comes with each view, so the same listener instance is attached to it
        // every time.
        headerAnchorId = null
        binding?.appbar?.addOnOffsetChangedListener(onOffsetChangedListener)
        observeIsInISM()
        observeUpdateUCAPref()
        homeViewModel.refreshData()
        observeFragmentResultListener()
        // The application context is used so the manager is not tied to this activity.
        accessibilityManager = Settings.GetSingltone().appContext
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        accessibilityManager?.addAccessibilityStateChangeListener(accessibilityStateChangeListener)
        if (ApiUtils.saveAndScheduleVisibility()) {
            observeSaveScheduledCTATextChange()
        }
        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            Util.applyUserPreferenceFontScaleFrom16Sp(
                binding?.svGlobalInclude?.svGlobal,
                null,
                null,
                requireContext()
            )
        }
        observeRequestPushNotificationPermission()

        observeRewardBalanceLiveData()
        observeNavigateToOrderDetails()
        observeTwilioSnackBar()
        observeTwoWaySwap()
        observeInAppMarketingData()
        observerProductListToBeRefresh()
        observeHaloNavHealthIndexFromFeatureList()
        activity?.let {
            if (UtilFeatureFlagRetriever.isOmniLbcEnabled() && it.intent?.getBooleanExtra(
                    "LocationBasedDealNotification",
                    false
                ) == true && !wasOnViewCreatedCalled
            ) {
                // Shown only on the first view creation when opened from a location based deal notification
                CoroutineScope(Dispatchers.Main).launch {
                    (it as? MainActivity)?.let { mainActivity -> handleLbcNotification(mainActivity) }
                }
            }
        }
        // This must stay after the notification check above, so the deal notification is shown
        // only on this instance's first view creation and not when the view is recreated.
        wasOnViewCreatedCalled = true
        mainActivityViewModel.fetchSellerShippingMethod()
        if (UtilFeatureFlagRetriever.isP13nSmartBasketEnabled() && Util.isLoggedInUser) {
            // When the quick-start basket empties, clear the cached home products and refetch the
            // zone data so the home page is rebuilt without them.
            QuickBasketLocalStore.refreshHPonEmptyQSC.observe(viewLifecycleOwner) {
                if (it) {
                    QuickBasketLocalStore.qscHpProductList.clear()
                    // Resetting the flag to false stops this observer from clearing and refetching
                    // again. The later false emission is ignored by the if.
                    QuickBasketLocalStore.refreshHPonEmptyQSC.postValue(false)
                    clearZoneData()
                    fetchZoneData()
                }
            }
        }
        FPUtils.resetSendSegmentInPlansApi()
    }

    private var shouldExeSHToolTip = false

    private var sincerelyHealthTooltip: TooltipPopup? = null

    private var elevatedTooltip: TooltipPopup? = null

    var isElevatedTooltipFromFreshInstall : Boolean = false

    /**
     * used to make sure that we show the Sincerely Health tooltip after
     * halonav feature has been received by API integration.
     */

    private fun observeHaloNavHealthIndexFromFeatureList() {
        // The observer is registered only when Sincerely Health is on, and it is bound to the view
        // lifecycle.
        if(homeViewModel.sincerelyHealthStatus){
            val data = homeViewModel.haloNavLiveData
            data.observe(viewLifecycleOwner) { model ->
                if (model != null && !model.listOfFeatures.isNullOrEmpty() && shouldExeSHToolTip) {
                    // The flag is cleared before showing so that later halo nav emissions do not
                    // open the tooltip again.
                    shouldExeSHToolTip = false
                    checkAndShowSHToolTip(true)
                }
            }
        }
    }

    private fun observerProductListToBeRefresh() {
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A null or empty id list skips the refresh. Failure refreshes only the single
                    // product that failed.
                    if (it.productIdList.isNullOrEmpty().not()) {

                        binding?.rvHome?.adapter.apply {
                           (this as HomeDataAdapter).refreshCarousalState(it.productIdList)
                        }
                    }
                }

                is UpdateProductListState.Failure -> {
                    binding?.rvHome?.adapter.apply {
                        (this as HomeDataAdapter).refreshCarousalState(listOfNotNull(it.productModel.id))
                    }

                }
            }
        }
    }

    /**
     * This method observes the in-app marketing data from the view model and updates the UI.
     */
    private fun observeInAppMarketingData() {
        mainActivityViewModel.inAppMarketingResponse.observe(viewLifecycleOwner) {
            val inAppData = AEMZoneUtil.getInAppMarketingMessagesForScreen(
                InAppMarketingDataMapper.ScreenType.APP_SCREEN.screenType,
                InAppMarketingDataMapper.AppScreens.HOME.screenName, it
            )
            // Falls back to an empty id when no home-screen message matches the response.
            inAppMarketingPromotionId = inAppData?.promotionID ?: ""
            showInAppMarketingBanner()
        }

    }

    private fun showInAppMarketingBanner(){
        // A shimmer value of null, meaning not set yet, also skips the banner; only an explicit
        // false lets it through.
        if(homeViewModel._showShimmerView.value == false) {
            if (!homeViewModel.isInIsm() && !userPreferences.ismState) {
                // When dashBoardFragment is null both checks compare null, so the banner is
                // skipped. It shows only while this fragment is the current dashboard tab and no
                // sticky banner is visible.
                if (dashBoardFragment?.getCurrentShowingFragment() == this@HomeFragment) {
                    if(dashBoardFragment?.isStickyBannerVisible() == false){
                        (ApiUtils.getUMACurrentFragment(mainActivity as BaseActivity?) as? DashBoardFragment)?.showStickyBanner(
                            this@HomeFragment,
                            this@HomeFragment,
                            inAppMarketingPromotionId,
                            mainActivityViewModel.inAppMarketingResponse.value
                        )
                    }
                }
            }
        }
    }

    /* Show Sincerely Health tooltip when it is enabled,
    * otherwise continue with the elevated tooltip flow.
    */
    internal fun checkAndShowSHToolTip(isAllOtherTooltipCompleted : Boolean = false, isFromMyListOrSnsTooltip : Boolean = false) {
        // When the feature is disabled, neither the Sincerely Health tooltip nor the elevated
        // chain runs.
        if(isShowSHTooltipEnabled().not()) {
            return
        }
        if(homeViewModel.sincerelyHealthStatus)
            createSHHaloNavToolTip()
        else
            checkAndShowElevatedTooltip(isAllOtherTooltipCompleted, isFromMyListOrSnsTooltip)
    }

    internal fun checkAndShowElevatedTooltip(
        isAllOtherTooltipCompleted: Boolean = false,
        isFromMyListOrSnsTooltip: Boolean = false
    ) {
        if(isShowElevatedTutorialEnabled().not()) {
            return
        }
        var isAppUpgraded = mainActivityViewModel.isAppUpgraded
        //Elevated Upgrade Use Case
        if(isAppUpgraded==true && isProfileNotCompleted()) {
            homeViewModel.getElevatedUserABTestValue()
        }else if(userPreferences.isUserFromElevatedFlow() && homeViewModel.elevatedUserFlowMboxValueStatus){
            createElevatedToolTip(false)
            // Cleared after showing so the elevated-flow tooltip appears once.
            userPreferences.setUserFromElevatedFlow(false)
        }
        //Non Elevated User Flow
        //Show Elevated Tooltip
        else if(homeViewModel.elevatedUserFlowMboxValueStatus && isProfileNotCompleted())
        {
            createElevatedToolTip(true)
        }
        //Show PUSH notification permission pre-post screen.
        else if (!isProfileNotCompleted() && isElevatedTooltipFromFreshInstall) {
            // Cleared so the fresh-install push permission request fires only once.
            isElevatedTooltipFromFreshInstall = false
            homeViewModel.requestPushNotificationPermission.call()
        }
        // Show Self Merge
        else if (isFromMyListOrSnsTooltip) {
            checkForSelfMergeAccount()
        } else if (isAllOtherTooltipCompleted) {
            handlePostTooltipActions()
        }
    }

    private fun createSHHaloNavToolTip() {
        // A null index means the halo nav items are not loaded yet. The flag lets the halo nav
        // observer retry once the feature list arrives.
        val healthNavItemIndex = homeViewModel.getIDfOfHealthHaloNavItem() ?: run {
            // Halo nav items are not loaded yet; show the tooltip once they arrive
            shouldExeSHToolTip = true
            return
        }
        val idList = intArrayOf(
            R.id.halo_standard_one,
            R.id.halo_standard_two,
            R.id.halo_standard_three,
            R.id.halo_standard_four
        )
        // Indexes outside the four halo slots return null instead of throwing and fall through to
        // the elevated tooltip flow; index 2, for example, anchors on halo_standard_three.
        val viewLocation = idList.getOrNull(healthNavItemIndex)
        if (viewLocation != null) {
            mainActivity?.let { activity ->
                val sincerelyHealthToolTipList = arrayListOf(
                    TooltipData(
                        R.string.halonav_sh_tooltip_title,
                        viewLocation, viewLocation,
                        dismissMsg = getString(R.string.halonav_sh_tooltip_button_text),
                        showOverlay = true
                    )
                )

                sincerelyHealthTooltip =
                    TooltipPopup(activity, sincerelyHealthToolTipList).also { toolTip ->
                        if(toolTip.isShowing().not()){
                            // Both the action button and an outside tap continue to the elevated
                            // tooltip, so the chain proceeds however this tooltip is closed.
                            toolTip.setListener(object :  TooltipPopup.OnToolTipActionDoneClick{
                                override  fun onToolTipActionDoneClick() {
                                    checkAndShowElevatedTooltip()
                                }
                            })

                            toolTip.setDismissListener(object :
                                TooltipPopup.OnToolTipActionOutsideClick {
                                override fun onToolTipActionOutsideClick() {
                                    checkAndShowElevatedTooltip()
                                }
                            })
                            // The reference is dropped on dismiss so it does not outlive the
                            // popup.
                            toolTip.show(onFinish = {
                                sincerelyHealthTooltip = null
                                onSHHaloNavTooltipFinish()
                            })
                        }
                    }
            }
        } else {
            checkAndShowElevatedTooltip()
        }
    }

    // region elevated user flow
    private fun createElevatedToolTip(isFromUpgrade: Boolean = false) {
        mainActivity?.let { activity ->
            TooltipPopup(activity, getMemberTabToolTipForElevatedFlow(isFromUpgrade)).also { toolTip ->
                if(toolTip.isShowing().not()){
                    callElevatedTooltipAnalytics(isFromUpgrade)
                    toolTip.setListener(object :
                        TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                            // Passing true records the close event, whether the user taps the
                            // button or taps outside. The push permission request follows in both
                            // cases.
                            callElevatedTooltipAnalytics(isFromUpgrade, true)
                            homeViewModel.requestPushNotificationPermission.call()
                        }
                    })

                    toolTip.setDismissListener(object :
                        TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            callElevatedTooltipAnalytics(isFromUpgrade, true)
                            homeViewModel.requestPushNotificationPermission.call()
                        }
                    })
                    toolTip.show(onFinish = {
                        elevatedTooltip = null
                        onShowElevatedTooltipFinish()
                    })
                }
                // The reference is stored even when the popup was already showing and show was
                // skipped.
                elevatedTooltip = toolTip
            }
        }

    }

    private fun getMemberTabToolTipForElevatedFlow(isFromAppUpgrade: Boolean = false) = arrayListOf(
        TooltipData(
            if(isFromAppUpgrade) {
                // App upgrade and regular users get different tooltip messages from the view
                // model.
                homeViewModel.getTooltipMsgValueInAppUpgrade()
            } else {
                homeViewModel.getTooltipMsgValue()
            },
            R.id.walletContainerFragment,
            dismissMsg = BannerUtils.getString(R.string.common_text_got_it)
        )
    )

    /*
    * To clear the user preference flag for the elevated tutorial on the member tab.
    */
    fun onShowElevatedTooltipFinish() {
        context?.let {
            // Without an attached context the preference stays set, so the tutorial flag is not
            // cleared.
            UserUtils.enableDisableElevatedTutorialOnMember(it, false)
        }
    }
    // endregion

    private var isNotificationPermissionShown = false

    internal fun onSHHaloNavTooltipFinish() {
        userPreferences.setPharmacyAccountCreatedFromSHFlow(false)
        context?.let {
            UserUtils.enableDisableSincerelyHealthTutorialOnMember(it, false)
        }
    }

    private fun isProfileNotCompleted(): Boolean {
        return !userPreferences.isProfileIdentityCompletedWithoutFactorVerification() ||
                !userPreferences.isOtherProfileInfoCompleted(Util.deliveryTypePreferences)
    }

    private fun shouldEnterIsm(): Boolean {
        // Stays out of in-store mode when the deep link section is "ismdeals", even if the stored
        // state is on.
        return userPreferences.ismState && deepLinkPushSection != "ismdeals"
    }

    private fun handleShimmerViewForIsmQrCodes(){
        // Only sets visibility to true. It never resets it.
        if (isIsmDeepLink()) {
            homeViewModel.setIsmHomeVisible(true)
        }
    }

    /**
     * Lowercased with the default locale. Empty when there are no arguments or no "pushsection"
     * key.
     */
    private val deepLinkPushSection: String
        get() = arguments?.getString("pushsection")?.lowercase(Locale.getDefault()) ?: ""

    private fun observeQuickStartLastPurchaseResponse() {
        homeViewModel.quickStartLastPurchaseList.observe(viewLifecycleOwner) {
            homeViewModel.updateQuickStartLastPurchaseList(it)
        }
    }

    /**
     * Returns null when the binding is gone or the adapter is not a HomeDataAdapter.
     */
    fun handleHeroCanvasBannerTouchEvent(shouldPause: Boolean): Unit? {
        val homeAdapter = binding?.rvHome?.adapter as? HomeDataAdapter
        return homeAdapter?.handleHeroCanvasBannerTouchEvent(shouldPause)
    }

    private fun observeNavigateToOrderDetails() {
        // Clears earlier observers for this owner first, so calling this twice does not navigate
        // twice per emission.
        homeViewModel.navigateToOrderDetailsObserver.removeObservers(viewLifecycleOwner)
        homeViewModel.navigateToOrderDetailsObserver.observe(viewLifecycleOwner) {
            // Navigates only when GeoExt.isNull reports the order number as present.
            if (!GeoExt.isNull(it?.orderNumber)) {
                navigateToOrderDetails(it?.orderNumber, it?.storeNumber, true, it?.serviceType)
            }
        }
    }

    fun getABTestValuesForOmniQuickStartCart() {
        // The A/B value is fetched only when the flag is on and the user is logged in.
        if (UtilFeatureFlagRetriever.isOmniCartQuickStart) {
            if (homeViewModel.loginPreferences.isLoggedIn) {
                homeViewModel.getOmniQuickStartCartABTestValue()
            }
        }
    }

    /**
     * Below API 33, or when notifications are already enabled, this falls through to the
     * progressive profile instead.
     */
    private fun showNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !Util.isNotificationPermissionEnabled(context)) {
            // Stays null when the rationale can't be checked, so no request is made then
            var shouldShowRequestPermissionRationale: Boolean? = false
            if(UtilFeatureFlagRetriever.isElevatedFirstTimeUser) {
                shouldShowRequestPermissionRationale = (context as? AppCompatActivity)?.let {
                    it.shouldShowRequestPermissionRationaleCompat(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            // Requests only when the rationale check returned exactly false. Both true and null
            // skip the request.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED &&shouldShowRequestPermissionRationale == false) {
                ActivityCompat.requestPermissions(requireActivity(),
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), POST_NOTIFICATIONS_REQUEST_CODE)
                // Set only after a request is actually made. This path does not open the
                // progressive profile.
                isNotificationPermissionShown = true
            }
        } else {
            openProgressiveProfile()
        }
    }

    private fun observeRequestPushNotificationPermission() {
        homeViewModel.requestPushNotificationPermission.observe(viewLifecycleOwner) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !Util.isNotificationPermissionEnabled(context)) {
                showNotificationPermission()
            } else {
                openProgressiveProfile()
            }
        }
    }

    private fun observeRewardBalanceLiveData() {
        homeViewModel.rewardBalanceLiveData.observe(viewLifecycleOwner){ newRewardBalance ->
            val sharedPreference = UserPreferences(Settings.GetSingltone().appContext)
            val oldRewardBalance = sharedPreference.getHomeScreenRewardBalance()
            // A stored balance of -1 never counts as a rise. Once the increase flag is set, every
            // later emission takes this branch even when the balance did not grow.
            if((oldRewardBalance != -1 && oldRewardBalance < newRewardBalance) || sharedPreference.isRewardsIncreased()) {
                sharedPreference.setRewardsIncreased(true)
                if(homeViewModel.isEarnedPointsToastVisibility(newRewardBalance)) displayToastRewardCongrats()
            }
            // Written after the comparison, so the next emission compares against this value. Both
            // preferences get the same balance.
            UserPreferences(context).setHomeScreenRewardBalance(newRewardBalance)
            UserPreferences(context).setScoreCardRewardBalance(newRewardBalance)
        }
    }

    private fun openProgressiveProfile(isLaunchedFromShopToolTip: Boolean = false) {

        val sharedPreference = UserPreferences(Settings.GetSingltone().appContext)
        // Needs a missing email or phone, plus sign-up, new auth flow and the feature flag. A null
        // state flag counts as false.
        if ((sharedPreference.email.isEmpty() || sharedPreference.phoneNumber.isEmpty()) &&
            mainActivityViewModel.isFromSignUp.get() == true  && mainActivityViewModel.isFromNewAuthFlow.get() == true
            && UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            // Cleared before launching, so a later call takes one of the other branches.
            mainActivityViewModel.isFromSignUp.set(false)
            launchProgressiveProfile(HomeFragment::class.java.simpleName)
        } else if (mainActivityViewModel.isFromRecycledPhoneFlow.get() == true){
            launchProgressiveProfile("recycled_phone_flow")
        } else if (!isLaunchedFromShopToolTip){
            launchWelcomeOfferBottomSheet()
        }
    }

    private fun checkForSelfMergeAccount() {
        // Every branch ends in the account info check, either directly or when a merge sheet is
        // dismissed.
        com.gg.uma.feature.mergeaccount.utils.Utils.showMergeAccount { isEligible ->
            if (isEligible) {
                if (ProfileConstants.showMergeAccountsPrompt() && shouldShowSelfMergePrompt()) {
                    val mergeAccountSheet = MergeAccountInfoBottomSheet.instance
                    mergeAccountSheet.onDismissCallback = {
                        launchAccountInfoCheckBottomSheet()
                    }
                    mergeAccountSheet.show(childFragmentManager, HomeFragment::class.java.simpleName)
                    // Cleared right after showing, so this sheet appears once.
                    userPreferences.setShouldShowMergeAccountPrompt(false)
                }else if (mainActivityViewModel.showMergeAccountCompletedPrompt && shouldShowSelfMergePrompt()) {
                    val mergeAccountCompletedSheet = MergeAccountInfoBottomSheet.getInstanceWithBundle("FLOW_TYPE_COMPLETED")

                    //callback for launching account check details bottom sheets
                    mergeAccountCompletedSheet.onDismissCallback = {
                        launchAccountInfoCheckBottomSheet()
                    }
                    mergeAccountCompletedSheet.show(childFragmentManager, MergeAccountInfoBottomSheet.TAG)

                    context?.let {
                        UserUtils.hideMergeAccountCompletedPrompt(it)
                    }
                    // Both the stored prompt and the view model flag are cleared, so the completed
                    // sheet is not shown again.
                    mainActivityViewModel.showMergeAccountCompletedPrompt = false
                }
                else if (userPreferences.mergeRequestStatusValue == "PENDING" && shouldShowSelfMergePrompt()) {
                    displayMergeAccountProgressToast(getString(R.string.merge_account_in_progress_toast_msg))
                    // Reading viewLifecycleOwner throws when there is no view, so the launch is
                    // guarded. If not visible, the account info check is skipped here.
                    if (isVisible) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            launchAccountInfoCheckBottomSheet()
                        }
                    }
                } else {
                    launchAccountInfoCheckBottomSheet()
                }
            } else {
                launchAccountInfoCheckBottomSheet()
            }
        }
    }

    internal fun launchAccountInfoCheckBottomSheet(){
        // Needs the fragment visible, the feature flag, the stored prompt flag and the self-merge
        // check all true.
        if(isVisible && UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled
            && userPreferences.getShouldShowAccountInfoCheckPrompt()
            && shouldShowSelfMergePrompt()){
            // Cleared before showing, so the sheet appears at most once even if this runs again.
            userPreferences.setShouldShowAccountInfoCheckPrompt(false)
            val accountInfoCheckSheet = AccountInfoCheckBottomSheet.getInstance()
            accountInfoCheckSheet.onSecondaryLinkClick = { }
            accountInfoCheckSheet.onAccountInfoBottomSheetDismiss = {  // account info check Bottom sheet dismiss callback
                // The profile patch call runs only when the sheet is dismissed.
                mainActivityViewModel.verifyProfilePatchApi()
            }
            accountInfoCheckSheet.show(childFragmentManager, HomeFragment::class.java.simpleName)
        }
    }

    private var isPPDialogShown: Boolean = false

    private var deliNotificationBottomSheet: InAppMsgBottomSheetFragmentV2? = null

    var ismHomeFragment: IsmHomeFragment? = null

    // Shows the progressive profiling sheet after a short delay if the screen is still visible
    private fun launchProgressiveProfile(isFromRecycledOrNewSignupFlow: String) {
        // lifecycleScope cancels this on destroy. After the 200 ms delay the fragment may be
        // detached or hidden, so both are checked again before showing.
        lifecycleScope.launch {
            delay(200L)
            if (isAdded && isScreenVisible()) {
                isPPDialogShown = false
                val newFragment =
                    ProgressiveProfilingBaseFragment.newInstanceWithCheck(isFromRecycledOrNewSignupFlow)
                newFragment.ppBottomSheetCallback = ProgressiveProfileCallback(this@HomeFragment)
                newFragment.show(childFragmentManager, "CoroutineScope")
            }

        }
    }

    private fun getSubscriptionStatus() {
        // Nothing is fetched without a context or a logged-in user. The observer is tied to the
        // view lifecycle.
        context?.let {
            val loginPreferences = LoginPreferences(it)
            if (loginPreferences.isLoggedIn) {
                mainActivityViewModel.fetchDeliverySubscriptionDetails()
                    .observe(viewLifecycleOwner, HomeFragmentObserver(SubscriptionStatusCallback))
            }
        }
    }

    private fun observeMTOOrderStatus() {
        // Strings are resolved once here, outside the observer, and reused for each emission.
        val title = getString(R.string.mto_order_bottom_sheet_packed_title_v2)
        val desc = getString(R.string.mto_order_bottom_sheet_packed_description_v2)
        val buttonText = getString(R.string.got_it_CID)
        val cancelTitle = getString(R.string.mto_order_bottom_sheet_cancelled_title)
        val cancelDesc = getString(R.string.mto_order_bottom_sheet_cancelled_description)
        homeViewModel.mtoOrder.observe(viewLifecycleOwner) {
            var iconId = R.drawable.mto_order_icon_packed_bottom_sheet
            var mtoTitle = title
            var mtoDesc = desc

            // A null emission means there is no sheet to show, so the ISM flow is told it is
            // complete.
            if (it.isNull()) {
                ismHomeFragment?.deliBottomSheetFlowComplete()
            }
            it?.let { model ->
                val bottomSheet = InAppMsgBottomSheetFragmentV2.getInstance()
                val orderNumber = model.orderNumber
                when (model.event?.name) {
                    "PACKED" -> {
                        iconId = R.drawable.mto_order_icon_packed_bottom_sheet
                        mtoTitle = title
                        mtoDesc = desc
                    }

                    "CANCELLED" -> {
                        iconId = R.drawable.mto_order_icon_cancelled_bottom_sheet
                        mtoTitle = cancelTitle
                        mtoDesc = cancelDesc
                    }

                    else -> {
                        ismHomeFragment?.deliBottomSheetFlowComplete()
                        return@observe
                    }
                }
                val extras = Bundle().apply {
                    putInt("BOTTOM_SHEET_REWARDS_LOGO", iconId)
                    putInt("BOTTOM_SHEET_ICON_WIDTH", 130)
                    putInt("BOTTOM_SHEET_ICON_HEIGHT", 130)
                    putString("BOTTOM_SHEET_TITLE", mtoTitle)
                    putString("BOTTOM_SHEET_DESC", mtoDesc)
                    putString("BOTTOM_SHEET_LEARN_MORE_TEXT", buttonText)
                    putString(
                        "BOTTOM_SHEET_LEARN_MORE_ACTION",
                        "DISMISS_BOTTOM_SHEET"
                    )
                }
                bottomSheet.apply {
                    arguments = extras
                    setOnClick(this@HomeFragment)
                    setOnDismissListener(HomeFragmentMtoOrderStatusCallback(bottomSheet, this@HomeFragment))
                }
                // Both deli sheets share this tag, so an open closing-soon sheet also blocks this
                // one. With && the order number is recorded only when no such sheet is open, so a
                // blocked order can still show later.
                if (childFragmentManager.findFragmentByTag("InAppMsgBottomSheetFragmentV2") == null && shouldShowDialog(
                        orderNumber
                    )
                ) {
                    bottomSheet.show(
                        childFragmentManager,
                        "InAppMsgBottomSheetFragmentV2"
                    )
                    ismHomeFragment?.deliBottomSheetDisplayed()
                }
            }
        }
    }

    private fun shouldShowDialog(latestOrderNumber: String?): Boolean {
        // Returns true only when the order number differs from the stored one, and stores it at
        // once, so each order's sheet shows at most once. A null number matching a stored null
        // returns false.
        val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().appContext)
        val previousOrderNumber = oneTimePreferences.isDialogShownForDeliOrder()
        return if (previousOrderNumber != latestOrderNumber) {
            oneTimePreferences.setDialogShownForDeliOrder(latestOrderNumber)
            true
        } else {
            false
        }
    }

    private fun navigateToQuickAddPage() {
        // Navigation happens only when the current fragment is a DashBoardFragment. Otherwise this
        // does nothing.
        val currentFragment = ApiUtils.getUMACurrentFragment(activity as BaseActivity?)
        (currentFragment as? DashBoardFragment)?.let { fragment ->
            Bundle().run {
                // Uses the first quick-start model in the home list, or an empty list when there
                // is none.
                val list =
                    homeViewModel.homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>()
                        .firstOrNull()?.list ?: emptyList()
                putParcelableArrayList("data_model", ArrayList(list))
                putBoolean("IS_FROM_OMNI_QUICK_START_CART", true)
                fragment.navigateDirectlyToQuickAddPage(this, true)
            }
        }
    }

    /**
     * handle cta on Click action to launch meal and recipe deep link with video data
     */
    @FwAnalyticCallable
    fun onFireworkCtaButtonClicked(event: CtaButtonClickAnalyticsEvent) {
        // MainActivity is started with FLAG_ACTIVITY_NEW_TASK before the deep link is handled.
        // With no context nothing is started.
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
        // substringAfter returns the whole string when the token is missing. For
        // "x/meal-plans-recipes/abc" the result is "/abc?backTo=recipe videos". With neither
        // token, the full actionUrl gets the suffix.
        val url = if (event.actionUrl.contains("meal-plans-recipes")) {
            event.actionUrl
                .substringAfter("meal-plans-recipes") + "?backTo=recipe videos"

        } else {
            event.actionUrl.substringAfter("mealsSdk") + "?backTo=recipe videos"
        }
        // Only spaces are replaced. Caption "Quick Pasta" with id "v1" gives
        // "cta:home|firework:quick-pasta|v1|buy".
        val cta = "cta:home|firework:${
            event.videoInfo.caption.lowercase().replace(" ", "-")
        }|${event.videoInfo.id}|buy"
        val data = HashMap<DataKeys, String>().apply {
            put(DataKeys.NAV, cta)
        }
        navigateToMealRecipeDeepLink(url, data)
    }

    /**
     * track video playback event with exact playable content, start and last 90% viewed
     */
    @FwAnalyticCallable
    fun onPlaybackEvent(event: PlayerLifecycleAnalyticsEvent) {
        // A null videoInfo renders as "null:null" in the "playlistId:caption" value.
        val videoName = hashMapOf<DataKeys, Any>(
            Pair(
                DataKeys.VIDEO_NAME, "${event.videoInfo?.playlistId}:${
                    event.videoInfo?.caption
                }"
            )
        )

        // Only the start and last-90% events are reported. Other lifecycle events are ignored.
        when (event) {
            is PlayerLifecycleAnalyticsEvent.OnStarted -> {
                AnalyticsReporter.reportAction(AnalyticsAction.FIREWORKS_VIDEO_START, videoName)

            }

            is PlayerLifecycleAnalyticsEvent.OnLast90PercentOfTheVideo -> {
                AnalyticsReporter.reportAction(AnalyticsAction.FIREWORKS_VIDEO_COMPLETE, videoName)

            }
        }
    }

    private fun showDeliClosingSoonDialog() {
        // Already a dialog open no action required
        if (deliNotificationBottomSheet?.isVisible == true) {
            return
        }
        val title = getString(R.string.the_deli_is_closing_soon)
        val buttonText = getString(R.string.mto_goto_cart)
        val desc = getString(R.string.you_have_delicious_deli_counter_items_waiting_in_your_cart_order_them_now)
        val secondaryButtonText = getString(R.string.not_now)
        val bottomSheet = InAppMsgBottomSheetFragmentV2.getInstance()
        val extras = Bundle().apply {
            putString("BOTTOM_SHEET_TITLE", title)
            putString("BOTTOM_SHEET_DESC", desc)
            putBoolean("BOTTOM_SHEET_SHOW_CLOSE_BTN", true)
            putBoolean("BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW", false)
            putString("BOTTOM_SHEET_LEARN_MORE_TEXT", buttonText)
            putString("BOTTOM_SHEET_SECONDARY_BUTTON_TXT", secondaryButtonText)
            putString("BOTTOM_SHEET_LEARN_MORE_ACTION", "SHOW_CART")
            putString(
                "BOTTOM_SHEET_SECONDARY_BUTTON_CONST",
                "DISMISS_BOTTOM_SHEET"
            )
            putBoolean("BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN", true)
            putBoolean("BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH", true)
            putInt(
                "BOTTOM_SHEET_TITLE_STYLE",
                R.style.DeliClosingBottomSheetTitle
            )
            putInt(
                "BOTTOM_SHEET_DESCRIPTION_STYLE",
                R.style.DeliClosingBottomSheetDesc
            )
            putInt(
                "BOTTOM_SHEET_PRIMARY_BUTTON_STYLE",
                R.style.DeliClosingBottomSheetButton
            )
            putBoolean("IS_DELI_CLOSING_BOTTOM_SHEET", true)

        }
        bottomSheet.apply {
            arguments = extras
            setOnClick(this@HomeFragment)
            // The view model is notified only while the field is still set and the activity is not
            // finishing. Clearing the field afterwards means repeated dismiss callbacks report
            // only once.
            setOnDismissListener {
                if (deliNotificationBottomSheet != null) {
                    activity?.let {
                        if (!it.isFinishing) {
                            homeViewModel.onDeliNotificationBottomSheetDismissed()
                        }
                    }
                }
                deliNotificationBottomSheet = null
                dismiss()
                ismHomeFragment?.deliClosingNotificationFlowComplete()
            }
        }
        deliNotificationBottomSheet = bottomSheet
        deliNotificationBottomSheet?.show(
            childFragmentManager,
            "InAppMsgBottomSheetFragmentV2"
        )
        ismHomeFragment?.deliClosingNotificationDisplayed()
    }

    private var isCheckedDoNotAskAgain = false

    private fun showDeliPushNotificationPermissionDialog() {
        val title = getString(R.string.enable_push_title)
        val descTxt = getString(R.string.enable_push_description)
        val enableLocationBtnTxt = getString(com.dornerel.andztp.R.string.continue_text)
        val secondaryBtnText = getString(R.string.not_now)
        val newInstance = InAppMsgBottomSheetFragmentV2.getInstance()
        newInstance.arguments = bundleOf(
            "BOTTOM_SHEET_TITLE" to title,
            "BOTTOM_SHEET_DESC" to descTxt,
            "BOTTOM_SHEET_SHOW_CLOSE_BTN" to false,
            "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.ic_push_notification,
            "BOTTOM_SHEET_LEARN_MORE_TEXT" to enableLocationBtnTxt,
            "BOTTOM_SHEET_SECONDARY_BUTTON_TXT" to secondaryBtnText,
            "BOTTOM_SHEET_LEARN_MORE_ACTION" to "CONTINUE_PUSH_NOTIFICATIONS_SETTINGS",
            "BOTTOM_SHEET_SECONDARY_BUTTON_CONST" to "DISMISS_BOTTOM_SHEET"
        )
        // Button clicks come back through this fragment's OnClick, keyed by the action constants
        // in the arguments.
        newInstance.setOnClick(this@HomeFragment)
        newInstance.show(childFragmentManager, "InAppMsgBottomSheetFragmentV2")
    }

    private fun enterIsmWithDug(
        dugObject: DugObject,
        isFromIsmGeoLocation: Boolean = false,
        isReEntryCtaClicked: Boolean = false
    ) {
        // Avoid re-entering ISM when an active order exists,
        // unless explicitly triggered from re-entry CTA flow
        if (this@HomeFragment::homeViewModel.isInitialized
            && !userPreferences.ismState
            && (!activeDugOrder() || isReEntryCtaClicked)
            && !(enterIsmOnceForReEntryCta(isReEntryCtaClicked))
        ) {
            // On the first ISM navigation the banner mismatch check is bypassed and entry goes
            // straight ahead.
            if (userPreferences.isFirstTimeIsmNavigation()) {
                if (isFromIsmGeoLocation) {
                    AdobeAnalytics.isGeoFenceEntryEnabled(true)
                    AutoIsmEntryExitAppDTracker.getInstance()?.autoIsmOperationSuccess(true)
                }

                // Store DugObject in MainActivityViewModel
                activity?.viewModel?.autoIsmEnteredStoreDugObject = dugObject

                // Save selected Auto ISM address before navigating to ISM home
                checkAndSaveAutoIsmSelectedAddress(dugObject)
                enterISM(true)
            } else {
                if (isBannerMismatch(dugObject.banner.orEmpty())) {
                    if (isFromIsmGeoLocation) {
                        AutoIsmEntryExitAppDTracker.getInstance()?.bannerMismatched()
                    }

                    getMismatchBannerAlertDialog(dugObject) // Mismatch Banner Dialog
                } else {
                    if (isFromIsmGeoLocation) {
                        AdobeAnalytics.isGeoFenceEntryEnabled(true)
                    }

                    // Save selected Auto ISM address before navigating to ISM home
                    checkAndSaveAutoIsmSelectedAddress(dugObject)
                    enterISM(true)

                    // With stale feature flags the store is reloaded through onNewAddressSelected
                    // instead of starting background positioning.
                    if (Utils.areFeatureFlagsStale()) {
                        onNewAddressSelected(userPreferences.storeId)
                    } else {
                        // Start background positioning after a short delay
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(200)
                            verifyAndStartBackgroundPositioning(dugObject)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true to block entry. When activity is null, the comparison with false fails and
     * entry is not blocked.
     */
    private fun enterIsmOnceForReEntryCta(isReEntryCtaClicked: Boolean): Boolean {
        if (UtilFeatureFlagRetriever.omniLpReentryCta() && (activity?.enterIsmWithGeofenceOnce == false) && !isReEntryCtaClicked) {
            // With the re-entry CTA enabled, skip entry until geofence entry has been allowed once
            return true
        }
        return false
    }

    private fun enterISM(isAutoIsm: Boolean) {
        UMASystemPreference.getInstance(Settings.GetSingltone().appContext).writeBoolean(
            "RevertToOldStoreAndExitIsm", true
        )
        userPreferences.apply {
            // ismDuration holds the entry timestamp and is only set when zero, so a repeated entry
            // keeps the first start time and the timeout in checkIfIsmTimedOutAndExit counts from
            // it.
            if (ismDuration == 0L) {
                ismDuration = System.currentTimeMillis()
            }
            setManualEnterISM(!isAutoIsm)
        }
        SponsoredProductAdsTracker.clearTrackMap()

        if (isAutoIsm) {
            logGeoFenceEntry()
        }

        userPreferences.ismState = true

        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            executeIsmReEntryCta = false
            binding?.ismEntryHeaderContent?.visibility = View.GONE
        }
        val fragment = com.gg.uma.api.util.Utils.getUMACurrentFragment(activity) as? DashBoardFragment
        // The sticky banner is hidden on every ISM entry, both manual and auto.
        fragment?.hideStickyBanner(inAppMarketingPromotionId, mainActivityViewModel.inAppMarketingResponse.value)

        if (!isAutoIsm) {
            // Only manual entries save the address here; auto entries saved it through
            // checkAndSaveAutoIsmSelectedAddress before calling this.
            homeViewModel.saveSelectedIsmAddress()
        }

        // If the ISM home is already on screen in the foreground, an auto entry only refreshes it.
        // Returning here skips setVoluntaryIsmEntry and a second navigation.
        if (activity?.isInForeground == true &&
            ismHomeFragment?.isVisible == true
            && isAutoIsm
        ) {
            ismHomeFragment?.refreshIsmHome()
            return
        }

        activity?.setVoluntaryIsmEntry(true)

        navigateToIsmHome(
            bundleOf(
                "ismHomePageRoute" to if (isAutoIsm.not()) 1 else 2,
                "isFromMtoDeepLink" to isFromMtoDeepLink()
            )
        )
    }

    private fun logGeoFenceEntry() {
        AutoIsmEntryExitAppDTracker.getInstance()?.autoIsmOperationSuccess(true)

        AnalyticsModuleHelper.reportMetricValue(
            "WayFinder Geofence Entry Breached",
            1L
        )
        LogAdapter.debug("WayFinder Geofence Entry Breached", "", true)
    }

    private fun exitISM() {
        AutoIsmEntryExitAppDTracker.getInstance()?.autoIsmOperationSuccess(false)
        userPreferences.autoIsmSession = false

        val mainActivity = activity
        mainActivity?.setVoluntaryIsmEntry(false)
        userPreferences.ismDuration = 0L
        // ismDuration is cleared first, so the next enterISM records a fresh start time.
        homeViewModel.exitISM()
        mainActivityViewModel.ismHeroCarouselCache = IsmHeroCarouselCache()
        setIsmHomeVisibility(false)

        mainActivity?.let { it.setISMStatusBarColor(false) }
        // A remembered pre-ISM store is restored on exit; with none, only the plain exit path
        // runs.
        if (!homeViewModel.isOldIsmStoreEmpty()) {
            revertToOldStoreAndExitIsm()
        } else {
            onExitIsm()
        }

        // Dismissal happens only while the ISM home is visible in the foreground. Otherwise the
        // flags above are still reset without touching the UI.
        if (activity?.isInForeground == true && ismHomeFragment?.isVisible == true) {
            ismHomeFragment?.dismiss()
        }
    }

    private fun checkIfIsmTimedOutAndExit() {
        val aemPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        val userPreferences = userPreferences
        // Manual entries time out after the AEM-configured number of minutes, e.g. 30 gives
        // 1,800,000 ms; other entries use a fixed 2,700,000 ms, which is 45 minutes.
        val checkExpiry: Long =
            if (shouldConsiderAsManualEntry()) (aemPreferences.inStoreExitDuration * 60000L)
            else 2700000L
        when {
            // A value of zero or less means no ISM entry time is recorded, so there is nothing to
            // time out.
            userPreferences.ismDuration <= 0 -> {}
            ((System.currentTimeMillis() - userPreferences.ismDuration) > checkExpiry) -> {
                exitISM()
                userPreferences.ismDuration = 0L
            }
        }
    }

    private fun getMismatchBannerAlertDialog(
        dugObject: DugObject
    ) {
        // The dialog is silently skipped when geolocation ISM is off or the home screen is not
        // visible, so the user stays outside ISM with no prompt.
        if (!UtilFeatureFlagRetriever.ismGeoLocationEnabled() ||
            !isHomeFragmentVisible()
        ) {
            return
        }
        val context = requireContext()
        val selectedBanner = Banners.findByBannerName(
            dugObject.banner.orEmpty()
        )
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context, selectedBanner,
                positiveButtonClick = {
                    Utils.launchOtherAppsWithoutBundle(
                        getPackageName(dugObject),
                        requireContext()
                    )
                },
                negativeButtonClick = {},
                flowType = CrossBannerHandler.FlowType.HOME_MISMATCH_BANNER
            ),
            true
        )
    }

    private  fun getMismatchBannerAlertDialogWithCheckBox(
        dugObject: DugObject
    ) {
        if(Utils.ismEnhancement().not()) {
            return
        }
        if (!UserUtils.shouldShowISMEnhanceMismatchBanner(requireContext())) {
            return
        }
        val context = requireContext()
        val selectedBanner = Banners.findByBannerName(
            dugObject.banner.orEmpty()
        )

        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context, selectedBanner,
                positiveButtonClick = {
                    if (isCheckedDoNotAskAgain) {
                        UserUtils.disableISMEnhanceMismatchBanner(requireContext())
                    }
                    Utils.launchOtherAppsWithoutBundle(
                        getPackageName(dugObject),
                        requireContext()
                    )
                },
                negativeButtonClick = {
                    if (isCheckedDoNotAskAgain) {
                        UserUtils.disableISMEnhanceMismatchBanner(requireContext())
                    }
                },
                checkBoxCheckedChangeListener = { _, isChecked ->
                    isCheckedDoNotAskAgain = isChecked
                },
                flowType = CrossBannerHandler.FlowType.HOME_MISMATCH_BANNER_WITH_CHECKBOX
            ),
            true
        )
    }

    fun  getPackageName(dug: DugObject): String {
        val banner = Banners.findByBannerName(
            dug.banner.orEmpty()
        )
        // Returns an empty string when the banner has no package id; a null banner name is looked
        // up as an empty name.
        return Banner(banner).packageId ?: ""
    }

    private fun observeRewardUiDataLiveData() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        homeViewModel.rewardUiDataLiveData.observe(
            viewLifecycleOwner
        ) { rewardsUiData ->
            homeViewModel.refreshRewardData(rewardsUiData)
        }
    }

    private fun fetchSaveScheduleSubscriptionList() {
        // A fetch is needed when the save-and-schedule feature is visible and either the refresh
        // flag is set or no subscription list is cached yet.
        if (ApiUtils.saveAndScheduleVisibility() && (userPreferences.subscrptionsApiCallrequired ||
                userPreferences.getSnSAllSubscriptionList().isNull()
            )
        ) {
            mainActivityViewModel.fetchSnSAllSubscriptionList()
            // The flag is cleared as soon as the fetch starts. Later calls skip the request unless
            // the cached list is still null.
            UserPreferences(requireContext()).subscrptionsApiCallrequired = false
        }
    }

    /**
     * Shows the welcome bottom sheet for a secondary customer ID user
     */
    private fun navigateToCustomerIdWelcomeMsg() {
        // An open tooltip is removed first so it does not sit over the bottom sheet.
        tooltip?.removeTooltipView()
        val title = getString(R.string.welcome_title)
        val cta = getString(R.string.got_it_CID)
        val subTitle = getString(R.string.customer_id_bottom_sheet_text)
        val imageWidth = 141
        val imageHeight = 141
        // This label is the action the click callback receives when the CTA is tapped.
        val eventLabel = KEY_LEARN_MORE_ACTION_CUSTOMER_ID
        val closeButton = false
        // Arguments are set inside apply before show(), so the sheet has them when it is created.
        InAppMsgBottomSheetFragment.getInstance().apply {
            arguments = bundleOf(
                "BOTTOM_SHEET_SHOW_CLOSE_BTN" to closeButton,
                "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.ic_family_welcome,
                "BOTTOM_SHEET_TITLE" to title,
                "BOTTOM_SHEET_DESC" to subTitle,
                "BOTTOM_SHEET_LEARN_MORE_TEXT" to cta,
                "BOTTOM_SHEET_ICON_WIDTH" to imageWidth,
                "BOTTOM_SHEET_ICON_HEIGHT" to imageHeight,
                "BOTTOM_SHEET_LEARN_MORE_ACTION" to eventLabel
            )
            // CTA taps are routed to this fragment's OnClick handler.
            setOnClick(this@HomeFragment)
            show(childFragmentManager, "InAppMsgBottomSheetFragment")
        }
    }

    // show Fresh Pass Bonus path message
    private fun navigateToFreshPassBonusPathMsg() {
        // Nothing happens, and neither preference is touched, when the congrats sheet is not due.
        if (isShowFpCongratsBottomSheet()) {
            tooltip?.removeTooltipView()
            val title = homeViewModel.fpBonusPathCompletedData?.title
            val cta = homeViewModel.fpBonusPathCompletedData?.cta
            val subTitle = homeViewModel.fpBonusPathCompletedData?.subTitle
            val imageUrl = homeViewModel.fpBonusPathCompletedData?.imageUrl
            val imageWidth = 154
            val imageHeight = 134
            val iconContentDescription = getString(R.string.fp_logo_content_desc)
            val closeButtonContentDescription = getString(R.string.fp_bonuspath_close_content_desc)
            val checkboxText = getString(R.string.do_not_show_again)
            val closeButton = true
            val eventLabel = "FP_BONUSPATH_WELCOME_MSG"

            InAppMsgBottomSheetFragmentV2.getInstance().apply {
                arguments = bundleOf(
                    "BOTTOM_SHEET_TITLE" to title,
                    "BOTTOM_SHEET_DESC" to subTitle,
                    "BOTTOM_SHEET_SHOW_CLOSE_BTN" to closeButton,
                    "BOTTOM_SHEET_IN_APP_MSG_LOGO_URL" to imageUrl,
                    "BOTTOM_SHEET_LEARN_MORE_TEXT" to cta,
                    "BOTTOM_SHEET_LEARN_MORE_ACTION" to eventLabel,
                    "BOTTOM_SHEET_ICON_WIDTH" to imageWidth,
                    "BOTTOM_SHEET_ICON_HEIGHT" to imageHeight,
                    "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN" to true,
                    "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                    "BOTTOM_SHEET_TITLE_STYLE" to R.style.DealsInAppMsgBottomSheetTitleStyle,
                    "BOTTOM_SHEET_DESCRIPTION_STYLE" to R.style.DealsInAppMsgBottomSheetDescriptionStyle,
                    "BOTTOM_SHEET_PRIMARY_BUTTON_STYLE" to R.style.DealsInAppMsgBottomSheetPrimaryBtnStyle,
                    "IS_DEALS_ONBOARDING_FLOW" to true,
                    "ICON_SHOULD_HAVE_FOCUS" to true,
                    "ICON_CONTENT_DESCRIPTION" to iconContentDescription,
                    "BOTTOM_SHEET_SECONDARY_BUTTON_TXT" to false,
                    "SHOULD_SHOW_CHECKBOX" to true,
                    "CHECKBOX_TEXT" to checkboxText,
                    "CLOSE_BTN_CONTENT_DESCRIPTION" to closeButtonContentDescription,
                    "CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION" to true,
                    "BOTTOM_SHEET_ICON_MARGIN_TOP" to -24
                )
                // CTA taps go to this fragment. Both the dismiss and checkbox callbacks close the
                // sheet.
                setOnClick(this@HomeFragment)
                setOnDismissListener { dismiss() }
                setCheckboxListener { dismiss() }
                show(childFragmentManager, "InAppMsgBottomSheetFragmentV2")
            }
            //Congrats message shown, make eligibility to false
            UserUtils.setFPBonusPathCongratsEligibility(Settings.GetSingltone().appContext, false)
            // Changing previousSavedDateForFpCongratsSheet to current date
            val preferences = FPSupportPreferences(Settings.GetSingltone().appContext)
            // Locale.US keeps the digits ASCII whatever the device language is. The stored text is
            // always zero-padded day/month/year, so readers of this preference must parse the same
            // pattern.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().time)
            preferences.setPreviousSavedDateForFpCongratsSheet(sdf)
        }

    }

    /**
     * Shows the bottom sheet telling the user that reward points are about to expire
     */
    private fun navigateToRewardsExpiringMsg() {
        tooltip?.removeTooltipView()
        // A missing LiveData value counts as zero points, so the sheet still opens with a count of
        // "0".
        val title = homeViewModel.rewardExpiringLiveData.value ?: 0
        val titlePlural = homeViewModel.rewardPointsExpiryData?.titlePlural
        // The "%,d" format groups thousands using the default locale's separator.
        val incrementedValue = String.format("%,d", title)
        // The plural title carries two "%@" slots. The first is filled with the point count and
        // every remaining one with the expiry month and date. For example, 12345 points give
        // "12,345", so "%@ points expire %@" becomes "12,345 points expire " followed by the date
        // text. If titlePlural is null, the title passed on is null.
        val incrementedString =
            titlePlural?.replaceFirst("%@", incrementedValue, ignoreCase = false)
                ?.replace("%@", DateConversionUtils.getMonthAndExpiryDate(), ignoreCase = false)
        val subTitle = homeViewModel.rewardPointsExpiryData?.disclaimer
        val cta = homeViewModel.rewardPointsExpiryData?.ctaLink
        val imageWidth = 80
        val imageHeight = 80
        val rewardsLogoContentDescription =
            getString(R.string.rewards_logo_content_desc)
        val closeButtonContentDescription =
            getString(com.dornerel.andztp.R.string.close)
        // The CTA label tells the click handler to open the full rewards list.
        val eventLabel = SHOW_ALL_REWARDS
        val closeButton = true
        // The view event is reported before the sheet is built and shown.
        AnalyticsReporter.reportAction(AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_VIEW)
        InAppMsgBottomSheetFragmentV2.getInstance().apply {
            arguments = bundleOf(
                "BOTTOM_SHEET_SHOW_CLOSE_BTN" to closeButton,
                "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.rewards_simplified_points_coin,
                "BOTTOM_SHEET_TITLE" to incrementedString,
                "BOTTOM_SHEET_TITLE_STYLE" to R.style.InAppMsgBottomSheetPrimaryTitleStyle,
                "BOTTOM_SHEET_DESC" to subTitle,
                "BOTTOM_SHEET_ICON_WIDTH" to imageWidth,
                "BOTTOM_SHEET_ICON_HEIGHT" to imageHeight,
                "BOTTOM_SHEET_LEARN_MORE_TEXT" to cta,
                "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                "ICON_SHOULD_HAVE_FOCUS" to true,
                "BOTTOM_SHEET_LEARN_MORE_ACTION" to eventLabel,
                "CLOSE_BTN_CONTENT_DESCRIPTION" to closeButtonContentDescription,
                "ICON_CONTENT_DESCRIPTION" to rewardsLogoContentDescription,
                "CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION" to true
            )
            setOnDismissListener { dismiss() }
            setOnClick(this@HomeFragment)
            show(childFragmentManager, "InAppMsgBottomSheetFragmentV2")
        }
    }

    /**
     * This function to observe API call progress live data.
     */
    private fun observeAPIProgressLiveData() {
        homeViewModel.apiProgressLiveData.observe(viewLifecycleOwner) {
            // The binding is null once the view is gone, and the load timer is skipped then.
            binding?.let {
                it.rvHome.aemLoadTimer(
                    homeViewModel,
                    HandleFetchAEMZone.ScreenName.HOME
                )
            }
        }
    }

    private fun observeAemZoneData() {
        homeViewModel.priorityZoneLiveData.observe(viewLifecycleOwner) {
            // Loading and error results are ignored, so whatever banner is already present stays.
            when (it?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    it.data?.aemZoneUiModels?.let { aemZoneUiModels ->
                        val supportPrefs =
                            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                        // A new priority banner replaces the one the user closed, so show it again
                        if (supportPrefs.priorityBannerClosed && aemZoneUiModels.firstOrNull() != supportPrefs.dismissiblePriorityBanner) {
                            supportPrefs.priorityBannerClosed = false
                        }
                        // Only the first zone model is treated as the priority banner. It is not
                        // added while the user has closed it or while ISM state is on.
                        if (!supportPrefs.priorityBannerClosed && !UserPreferences(Settings.GetSingltone().appContext).ismState) {
                            addPriorityBanner(aemZoneUiModels.firstOrNull())
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private var isMtoCtaBannerIsViewed= false

    private fun observeCheckoutStoreSelectionLd() {
        mainActivityViewModel.checkoutStoreSelectedLd.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.fetchAEMActiveZones()
        }
    }

    private fun observeZipcodeValidation() {
        // Removing earlier observers first means a second call cannot stack observers, which would
        // launch the service-type screen once per observer.
        homeViewModel.zipcodeValidationLiveData.removeObservers(viewLifecycleOwner)
        homeViewModel.zipcodeValidationLiveData.observe(viewLifecycleOwner) { zipCodeValidationWrapper ->
            if (zipCodeValidationWrapper.isPending()) {
                val pendingWrapper = zipCodeValidationWrapper.getIfPending()
                if (pendingWrapper != null && pendingWrapper.status == DataWrapper.STATUS.SUCCESS && pendingWrapper.data != null) {
                    CoreUIUtils.hideProgressDialog()
                    (activity as? MainActivity)?.launchSelectServiceTypeFragmentV2(
                        pendingWrapper.data,
                        false
                    )
                } else {
                    CoreUIUtils.hideProgressDialog()
                }
            }
        }
    }

    private fun addScrollListener() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The zone data model is cleared on every scroll callback, before the fetch check,
                // so it is cleared even while home data is loading.
                zoneDataModel = null
                // While home data is being fetched, the zone indices and the zone map may not
                // match the list, so impression tracking is skipped.
                if (homeViewModel.isFetchingHomeData) {
                    return
                }
                val lastCompletelyVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                // The banner position is one past the zone index. For example, if getZoneIndex(1)
                // returns 3, the impression fires when position 4 is the last visible item.
                val mtoCallingPosition =  homeViewModel.getZoneIndex(1) +1
                // Track the MTO landing banner impression once, when its zone scrolls into view
                if (lastCompletelyVisibleItemPosition == mtoCallingPosition && !isMtoCtaBannerIsViewed) {
                    val homeContent: AEMZone? = homeViewModel.zoneDataMap[1]
                    if (!GeoExt.isNull(homeContent) && homeContent != null) {
                        homeContent.aemZoneUiModels?.let { uiElements ->
                            for (i in uiElements.indices) {
                                val urlElements = uiElements[i].ctaLink
                                // A null ctaLink or query compares as not equal, so such elements
                                // are skipped.
                                if (urlElements?.query.equals(
                                        "mtolanding",
                                        ignoreCase = true
                                    )
                                ) {
                                    // A null title is rendered as the text "null" in the
                                    // impression string.
                                    val title = "${uiElements[i].title}"
                                    // Set mto cta Is Viewed
                                    isMtoCtaBannerIsViewed =  true
                                    // In-store mode reports a separate impression name and sub
                                    // page, so it can be told apart from the regular home screen.
                                    if (!isInIsm()){
                                        val mapInfo = HashMap<DataKeys, Any>()
                                        mapInfo[DataKeys.IMPRESSIONS] = "uma-mto-home-$title"
                                        mapInfo[DataKeys.SELLER_ID] = "11111111"
                                        mapInfo[DataKeys.CHANNEL_KEY] = "made-to-order"
                                        mapInfo[DataKeys.SUB_PAGE1] = "mto"
                                        mapInfo[DataKeys.SUB_PAGE2] = "home"
                                        AnalyticsReporter.trackState(AnalyticsScreen.MTO_BANNER_VIEWED,mapInfo)
                                    }else{
                                        val mapInfo = HashMap<DataKeys, Any>()
                                        mapInfo[DataKeys.IMPRESSIONS] = "uma-mto-home-ism-$title"
                                        mapInfo[DataKeys.SELLER_ID] = "11111111"
                                        mapInfo[DataKeys.CHANNEL_KEY] = "made-to-order"
                                        mapInfo[DataKeys.SUB_PAGE1] = "mto"
                                        mapInfo[DataKeys.SUB_PAGE2] = "home-ism"
                                        AnalyticsReporter.trackState(AnalyticsScreen.MTO_BANNER_VIEWED,mapInfo)
                                    }
                                }
                            }
                        }
                    }
                }
                // Ad and carousel impression checks run only while the binding exists. Without it,
                // this scroll event is ignored.
                binding?.rvHome?.let { rvHome ->
                    rvHome.checkGoogleAdViewImpressions(GoogleAdImpressionTracker(this@HomeFragment))
                    rvHome.getDataDrivenCarousel(ZoneScrolledHandler(this@HomeFragment))
                    trackHeadlineComponent(recyclerView, lastCompletelyVisibleItemPosition)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Carousel and headline tracking wait for the idle state, so they run once per
                // scroll gesture rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (homeViewModel.isFetchingHomeData) {
                        return
                    }
                    recyclerView.getDataDrivenCarousel(ZoneScrollUpdateHandler)
                    recyclerView.getThemeCollectionCarousel(ZoneCollectionLoadedTracker)
                    trackHeadlineComponent(recyclerView, newState)
                }
            }
        }
        // Each call adds another listener to rvHome.
        binding?.rvHome?.addOnScrollListener(scrollListener)
    }

    fun isGoogleAdImpressionNotTracked(adKey: String): Boolean {
        return homeViewModel.isGoogleAdImpressionNotTracked(adKey)
    }

    fun trackGoogleAdsImpression(adKey: String, googleAdObject: NativeCustomFormatAd) {
        homeViewModel.trackGoogleAdsImpression(adKey, googleAdObject)
    }

    private fun observeReserveTimeData() {
        mainActivityViewModel.apply {
            updateTimeSlotLiveData.observe(viewLifecycleOwner) {
                // A null result counts as false and falls through to fetching the first slots.
                if (it.data == true) {
                    homeViewModel.updateOrderDeliveryTimeSlot()
                    // A flash slot gets its reminder duration from its own calculation. A regular
                    // slot uses the stored expiry date, and only when the view model allows it.
                    if(isFlashSlotSelected()){
                        scheduleReservationReminder(homeViewModel.getNotificationReminderDurationForFlashReserveSlot(-4, 12), false)
                    } else {
                        if(homeViewModel.shouldScheduleNotification()) {
                            val expireDate = DeliveryTypePreferences(Settings.GetSingltone().appContext).expireDate
                            val duration =
                                homeViewModel.getNotificationReminderDurationForReserveSlot(expireDate)
                            scheduleReservationReminder(duration, false)
                        }
                    }

                } else {
                    fetchFirstSlotsApiData()
                }
            }

            // The flash icon is refreshed whether or not the first-slots call reported data.
            firstSlotApiLiveData.observe(viewLifecycleOwner) {
                if (it.data == true) {
                    homeViewModel.updateOrderDeliveryTimeSlot()
                }
                homeViewModel.updateFlashIconOnHaloNav(true)
            }
        }
    }

    /**
     * This method used to schedule a reservation reminder notification.
     * @param duration The duration for which the reminder notification is scheduled. If null or less/equal to 0, the notification is not scheduled.
     * @param isOnlyBackgroundNotification Whether the notification is shown only when the app is not in the foreground.
     */
    private fun scheduleReservationReminder(
        duration: Long? = null,
        isOnlyBackgroundNotification: Boolean = true
    ) {
        // A null or non-positive duration returns early, so any reminder already scheduled is left
        // untouched.
        if (duration != null && duration > 0) {
            // Cancelling by tag first keeps at most one reservation reminder pending. When the
            // activity is not MainActivity, the old reminder is still cancelled but no new one is
            // scheduled.
            NotificationScheduler.cancel("RESERVATION_REMINDER_TAG")
            val notificationTitle = homeViewModel.getNotificationTitle()
            val notificationExpiryTime = homeViewModel.getNotificationExpiryTime()
            (activity as? MainActivity)?.let { mainActivity ->
                NotificationScheduler.schedule(
                    getString(
                        R.string.reservation_notification_title,
                        Settings.GetSingltone().appBanner.displayName
                    ),
                    getString(
                        R.string.flash_reservation_notification_body,
                        notificationTitle,
                        notificationExpiryTime
                    ),
                    R.drawable.ic_reverse_white,
                    duration,
                    "RESERVATION_REMINDER_TAG",
                    isOnlyBackgroundNotification,
                    mainActivity::class.java
                )
            }
        }
    }

    fun navigateToProjectMenu(analyticsTitle: String? = null, analyticsRank: String? = null) {
        val fragment = ProjectMenuFragment()
        val bundle = Bundle()
        // Analytics values are added only when given, so the menu finds no key rather than a null
        // value.
        analyticsTitle?.let { bundle.putString(DataKeys.BANNER_TITLE.toString(), it) }
        analyticsRank?.let { bundle.putString(DataKeys.RANK.toString(), it) }
        fragment.arguments = bundle

        (activity as? MainActivity)?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragment_container, fragment, "projectMenuFragment")
            ?.addToBackStack("projectMenuFragment")
            ?.commit()
    }

    private var newCommunicationPrefViewModel: NewCommunicationPreferencesViewModel? = null

    // Triggers home data refresh when store info is updated in profile
    private fun observeProfileData() {
        mainActivityViewModel.profileLiveData.observe(viewLifecycleOwner) {
            // Runs on every emission, whatever the status, so work queued behind the profile fetch
            // is released even when the fetch fails or is still loading.
            homeViewModel.waitUtilProfileDataFetch = false
            homeViewModel.queueExecutor.onProfileDataFetchComplete()
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // A refresh happens only on success with storeChanged true; null data or any
                    // other status leaves home data as is.
                    if (it.data?.storeChanged == true) homeViewModel.refreshData()
                }

                else -> {}
            }
        }
    }

    private fun observeNotificationPermissionData() {
        mainActivityViewModel.notificationPermissionLiveData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the progressive profile opens only once a permission
            // result exists.
            it ?: return@observe
            openProgressiveProfile()
            updatePushNotificationInfo(it)
        }
    }

    private fun updatePushNotificationInfo(isPermissionAllowed: Boolean) {
        val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().getAppContext())
        if (oneTimePreferences.isFreshInstalled()) {
            newCommunicationPrefViewModel?.apply {
                val request = if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                    val pushList: List<PushInfoPreferences> = mainActivityViewModel.profileCommunicationPreferences.convertToPushInfoPreferenceList()
                    getPushNotificationPatchRequestForAllPreferences(ArrayList(pushList), isPermissionAllowed)
                } else {
                    // Used only when marketing push notifications are off; the flagged path builds
                    // the request from the profile's preferences instead.
                    val campaignId = "ebf2fb90-a494-11eb-bcbc-0242ac130002"
                    getPushNotificationInfoRequest(campaignId, isPermissionAllowed)
                }
                updatePushNotificationInfo(request)
            }
            // The flag is cleared even when newCommunicationPrefViewModel is null, so this block
            // runs at most once per install whether or not a request was sent.
            oneTimePreferences.setFreshInstalled(false)
        }
    }

    private fun observePushPreferenceNotificationData() {
        newCommunicationPrefViewModel?.apply {
            pushPreferenceLiveData?.observe(viewLifecycleOwner) {
                if (it?.status == DataWrapper.STATUS.SUCCESS) {
                    newCommunicationPrefViewModel?.savePushNotificationInfo(it.data)
                }
            }
        }
    }

    private fun observePushNotificationFromAppBackgroundToForeground() {
        mainActivityViewModel.notificationPreferenceLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            newCommunicationPrefViewModel?.getPushNotificationChoice(true)
        }
    }

    private fun observePushOptChoice() {
        newCommunicationPrefViewModel?.apply {
            getPushOptChoiceLiveData?.observe(viewLifecycleOwner) {
                if (it?.status == DataWrapper.STATUS.SUCCESS) {
                    if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                        // Null preferences are sent as an empty list.
                        newCommunicationPrefViewModel?.updateOptChoiceInfoV2(it.data.preferences ?: arrayListOf(), mainActivityViewModel.isAppUpgraded)
                    } else {
                        newCommunicationPrefViewModel?.updateOptChoiceInfo(it.data, mainActivityViewModel.isAppUpgraded)
                    }
                }
            }
        }
    }

    private fun observeListSyncShoppingListData() {
        homeViewModel.listSyncDone.observe(viewLifecycleOwner) {
            // Only a true value triggers the database fetch; false is ignored.
            if (it) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }
    }

    // Forwards store details responses to onStoreDetailsResponse
    private fun observeStoreData() {
        homeViewModel.storeDetailsLiveData.observe(viewLifecycleOwner)
        {
            onStoreDetailsResponse(it)
        }
    }

    private fun observeGeoPromotionalNotificationData() {
        homeViewModel.ismGeoPromotionalNotificationLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    LogAdapter.debug(HomeFragment::class.java.simpleName, "ism geo promotional notification success")
                }

                DataWrapper.STATUS.FAILED -> {
                    LogAdapter.debug(HomeFragment::class.java.simpleName, "ism geo promotional notification failed")
                }

                else -> {}
            }
        }
    }

    private fun observeOrderHistoryData() {
        val orderHistoryData = homeViewModel.orderHistoryLiveData
        orderHistoryData.observe(viewLifecycleOwner)
        {
            homeViewModel.updateOrderHistoryData(it)
            val carouselModel = it as? OrderHistoryCarouselUiModel
            // A null model, a non-carousel model or null orders all give an empty list, which is
            // still passed on below.
            val orderNumbers = carouselModel?.orders?.map { item -> item.orderNumber } ?: emptyList()
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    updateOrderNumbers(orderNumbers)
                }

                // Request chat history for the first order that has chat history and no post-picking event
                carouselModel?.orders?.firstOrNull { item -> item.isChatHistoryAvailable == true && item.isPostPickingEvent() == false }?.let { orderItem ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Only the first order with chat history true and post-picking false is
                        // requested; null values for either field exclude the order.
                        setUpTwoWayComm(this, orderItem)
                    }
                }
            }
            // Runs whether or not two-way communication is enabled, so past orders are always
            // reconciled with the current order numbers.
            homeViewModel.clearPastOrdersFromCasShownList(orderNumbers.filterNotNull())
        }
    }

    /**
     * Passed to the first ISM address save from a deep link, then reset.
     */
    private var isFirstTimeFromIsmDeepLink: Boolean = false

    private var lbcOffersBottomSheet: InAppMsgBottomSheetFragmentV3? = null

    private fun observeMTOOrderProgress() {
        homeViewModel.isMTOOrderInProgress.observe(viewLifecycleOwner) { hasSchedulePickupOrdersInProgress ->
            context?.let { ctx ->
                if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                    val preference = MTOPushNotificationPreference(ctx)
                    // A missing preference value counts as "don't show".
                    val shouldShowForMTO = preference.getShowPushPopup() ?: false
                    if (shouldShowForMTO) {
                        if (hasSchedulePickupOrdersInProgress) {
                            // Waits two seconds, then shows the push prompt once: the preference
                            // is cleared so it never shows again, and resetting the value to false
                            // re-runs this observer without scheduling again.
                            Executors.newSingleThreadScheduledExecutor().schedule(
                                {
                                    showDeliPushNotificationPermissionDialog()
                                    MTOPushNotificationPreference(ctx).saveShowPushPopup(false)
                                    homeViewModel.isMTOOrderInProgress.value = false
                                }, 2, TimeUnit.SECONDS
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeEnterIsmFromCloudForWiDeepLink() {
        homeViewModel.enterIsmUsingCloudForWiDeeplinkLiveData.observe(viewLifecycleOwner) {
            when {
                it.isSuccess -> {
                    it.data?.store?.let { selectedISM ->
                        homeViewModel.saveSelectedIsmAddress(
                            storeId = selectedISM.locationId,
                            banner = selectedISM.brand.name,
                            zipCode = selectedISM.address.zipcode,
                            address = this.getFormatAddress(selectedISM.address),
                            isFirstTimeFromIsmDeepLink
                        )
                        // Only the first successful deep-link store save carries the true flag.
                        // Later saves from this observer pass false.
                        isFirstTimeFromIsmDeepLink = false
                    }

                    // Enters ISM only if it isn't already active, so a repeated emission doesn't
                    // enter it twice.
                    if (!userPreferences.ismState) {
                        enterISM(false)
                    }
                }

                // A failure is only logged, and the user stays on the current screen.
                it.isError -> LogAdapter.debug(HomeFragment::class.java.simpleName, "Enter ISM using deeplink failed")
            }
        }
    }

    private fun observeLbcEvent() {
        homeViewModel.lbcEvent.observe(viewLifecycleOwner) {
            it?.let { lbcOffer ->
                this.showLocationBasedDealsBottomSheet(lbcOffer)
            }
        }
    }

    private fun showLocationBasedDealsBottomSheet(lbcOffer: OfferObject) {
        // Shows the in-app sheet only when this screen is on top. Otherwise it falls back to a
        // local notification. Each path logs its own event name.
        if (isHomeFragmentVisible() && isScreenVisible()) {
            // Dismisses any sheet still open so only one deals sheet is on screen.
            lbcOffersBottomSheet?.dismiss()
            val locationBasedDealsData = aemSupportPreferences.locationBasedDealsData
            lbcOffersBottomSheet = InAppMsgBottomSheetFragmentV3.getInstance().apply {
                arguments = bundleOf(
                    "BOTTOM_SHEET_TITLE" to (lbcOffer.forUDescription ?: ""),
                    "BOTTOM_SHEET_REWARDS_LOGO" to (lbcOffer.image ?: ""),
                    "BOTTOM_SHEET_DESC" to "",
                    "BOTTOM_SHEET_SHOW_CLOSE_BTN" to true,
                    "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                    "BOTTOM_SHEET_LEARN_MORE_ACTION" to "LOCATION_BASED_DEAL_PRIMARY_CTA",
                    "BOTTOM_SHEET_LEARN_MORE_TEXT" to if (lbcOffer.isClipped) {
                        // The CTA label depends on whether the offer is already clipped. It falls
                        // back to an empty label when no deals data is stored.
                        locationBasedDealsData?.primaryClippedCta ?: ""
                    } else {
                        locationBasedDealsData?.primaryUnClippedCta ?: ""
                    },
                    "BOTTOM_SHEET_SECONDARY_BUTTON_TXT" to (locationBasedDealsData?.secondaryCta
                        ?: ""),
                    "BOTTOM_SHEET_SECONDARY_BUTTON_CONST" to "LOCATION_BASED_DEAL_SECONDARY_CTA",
                    "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN" to true,
                    "BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH" to true,
                    "BOTTOM_SHEET_HOLIDAY_AWARENESS_DATA" to null,
                    "BOTTOM_SHEET_SHOW_SUBTITLE_TEXT" to false
                )
                setOnClick(this@HomeFragment)
                // Clears the field on dismiss so the next offer doesn't dismiss a sheet that is
                // already gone.
                setOnDismissListener {
                    lbcOffersBottomSheet = null
                }
                dealsOfferObject = lbcOffer
            }

            lbcOffersBottomSheet?.show(childFragmentManager, InAppMsgBottomSheetFragmentV3::class.java.simpleName)
            homeViewModel.logNotificationDisplayedEventWithDistance(
                "LBC In App Bottom Sheet Displayed",
                lbcOffer.bpnId ?: ""
            )
        } else {
            homeViewModel.sendLbcNotification(lbcOffer)
            homeViewModel.logNotificationDisplayedEventWithDistance(
                "LBC Local Notification Displayed",
                lbcOffer.bpnId ?: ""
            )
        }
    }

    private fun observeBackgroundLocationShareToggle() {
        mainActivityViewModel.backgroundLocationAppSettingsStateLiveData.observe(
            viewLifecycleOwner
        ) {
            // Forwards each change of the background-location setting so location-based deals can
            // react to it.
            homeViewModel.notifyBackgroundLocationToggleLbc(it)
        }
    }

    private fun getFormatAddress(address: Address): String {
        // Joins the parts with ", ". For example, line1 "A", city "B", state "C" and zipcode "D"
        // give "A, B, C, D".
        return address.line1 + ", " + address.city + ", " +
                address.state + ", " + address.zipcode
    }

    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(
            viewLifecycleOwner
        ) {
            // Keeps the cart counter's accessibility text in step with the cart count.
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            // Refreshes the carousels on every cart count change so item quantities stay current.
            // The adapter is assumed to be a HomeDataAdapter.
            binding?.rvHome?.adapter?.let {
                (it as HomeDataAdapter).refreshProductCarousels()
            }
        }
    }

    private fun observeMkpAddToCart() {
        mainActivityViewModel.marketplaceAddToCartNav.observe(viewLifecycleOwner) {
            // The chosen seller is kept in the shared helper for the sheet. If no seller matches
            // the id, it becomes null and no sheet is shown.
            SellerDataHelper.selectedSellerItemUiModel =
                SellerDataHelper.getSellerById(it.seller?.sellerId)
            SellerDataHelper.selectedSellerItemUiModel?.let { sellerItemUiModel ->
                val sheet = SellerAddToCartBottomSheet.newInstance(
                    sellerId = sellerItemUiModel.sellerId,
                    sellerName = sellerItemUiModel.sellerName,
                    itemPriceAmount = it.price.toString(),
                    minimumAmount = sellerItemUiModel.minOrderAmount,
                    shippingAmount = sellerItemUiModel.shippingFee,
                    domesticShippingFree = sellerItemUiModel.domesticShippingFreeThreshold,
                    crossSellerSearchProduct = mainActivityViewModel.isCrossSellerSearchProduct,
                    isSellerLandingPageVisible = mainActivityViewModel.isSellerLandingPageVisible
                )
                sheet.show(childFragmentManager, SellerAddToCartBottomSheet::class.java.simpleName)
                // When the sheet reports a cart result, the product carousels are refreshed so
                // they show the new cart state.
                sheet.setFragmentResultListener("cart_result_request_key") { _, _ ->
                    binding?.rvHome?.adapter?.let { adapter ->
                        (adapter as HomeDataAdapter).refreshProductCarousels()
                    }
                }
            }
        }
    }

        private fun observeAlternatePickupPersonDeeplinkState() {
            // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and must be registered again for each new view.
            homeViewModel.dugArrivalResponseForAltPickupPersonFromDeeplink.observe(viewLifecycleOwner) {
                if (it) {
                    // Safe cast: if the host is not a MainActivity, the arrival flow is skipped
                    // without any error.
                    val activity = activity as? MainActivity
                    if (activity != null) {
                        activity.startDugArrivalFlow(
                            false,
                            true,
                            homeViewModel.selectedStoreId,
                            homeViewModel.orderIdAltPickupDeeplink,
                            homeViewModel.fulfillmentOrderIdAltPickupDeeplink,
                            true,
                            homeViewModel.isFlashOrder(),
                            homeViewModel.isComingFromDeepLinking,
                            false
                        )
                    }
                    // This runs whenever the emitted value is true, even when the cast above
                    // failed and no arrival flow was started.
                    AppsFlyerWrapper.getInstance().resetDeepLinkMap()
                }
            }
        }

        /**
         * Steps run in this order: reserved slot, selected store, home data, then the halo nav
         * data for the current zip code.
         */
        private fun getHomeScreenData() {
            mainActivityViewModel.fetchReservedSlot()

            changeStoreViewModel.getSelectedStore()

            homeViewModel.fetchDataForHomeScreen()
            fetchHaloNavAemData()
        }

        /**
         * The zip code is read at call time and passed on as returned, with no null or empty check
         * here.
         */
        private fun fetchHaloNavAemData() {
            val zipCode = mainActivityViewModel.getZipCode()
            homeViewModel.fetchHaloNavAemData(zipCode)
        }

        /**
         * Clears the experience ids and prefetches the Adobe Target values,
         * some of them only when their feature flag is on.
         */
        private fun observeAdobeTargetCache() {
            // The clear runs before any prefetch call in this method.
            mainActivityViewModel.expIds?.clear()
            getABTestValueForOmniReEntryCta()
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_PDP_REDESIGN, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_SELECT_WEIGHT_CTA, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_RECIPE_CAROUSEL_PLACEMENT, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_SHOW_HIDE_CUSTOMER_REVIEWS, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_AUTO_CLIP_ADD_TO_LIST, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_GOOGLE_AD_ON_SEARCH, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_LIST_TO_CART, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_DEALS_SEARCH, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_CART_SLOT_SELECTION, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST, false)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_DUG_SPEED_UP_SCREEN_DESIGN_CHANGE, true)
            // Each flag is read on every call, so a location whose flag is off is simply not
            // requested in that pass.
            if (UtilFeatureFlagRetriever.isDealsSortUpdatesEnabled()) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_DEALS_SORTING, false)
            }
            if (UtilFeatureFlagRetriever.dealsFilterEnabled()) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_ALL_DEALS_FILTER_CHIPS, false)
            }
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_FRESHNESS_GUARANTEE_SHAWS, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_ROKT, false)
            // Gated by a view model property rather than by UtilFeatureFlagRetriever.
            if (homeViewModel.isAskAnythingAIEnabled) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_ASK_ANYTHING_AI, false)
            }
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_OWNED_BRAND_BOOST, false)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_BASE_VARIANT, false)
            if (UtilFeatureFlagRetriever.isWeeklyAdPznEnabled) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_WEEKLYAD_PZN, false)
            }
            if (UtilFeatureFlagRetriever.isNewClippedUiEnabled()) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_ELIGIBLE_ITEMS, false)
            }
            if (UtilFeatureFlagRetriever.isSearchSpotlightVideoBannerEnabled()) {
                // The second argument is left out here, so the method's default value applies to
                // this location.
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_SPOTLIGHT_VIDEO_BANNER)
            }
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_ECOMINSTORECART, false)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_TEST_REVIEWS, true)
            if (UtilFeatureFlagRetriever.isAllDealsGAMMediumBanners) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_ALL_DEALS_GAM_MEDIUM_BANNERS, false)
            }
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_ORDERSAVINGS_HIGHLIGHT, false)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_BEST_SELLER_BADGE, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_PDP_REDESIGN_NEW, true)
            mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_SPONSORED_CAROUSEL_IN_DEALS, false)
            if (UtilFeatureFlagRetriever.isPDPVideoAdEnabled()) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_HORIZONTAL_VIDEO, false)
            }
            if (UtilFeatureFlagRetriever.isUnifiedScannerEnabled()) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_SCANNER, false)
            }
            if (UtilFeatureFlagRetriever.isOfferDetailsDisplayBannerEnabled()) {
                mainActivityViewModel.callAdobeTargetCache(PrefetchLocation.PREFETCH_OFFER_DISPLAY_BANNER, false)
            }
        }

        private fun fetchFirstSlotsApiData() {
            mainActivityViewModel.shouldSyncFirstApiData()
        }

        private fun observeEcomApiResponse() {
            homeViewModel.popularItemsListLiveData.observe(viewLifecycleOwner) {
                // Success with an empty list and every other status both send an empty list, so
                // the view model always gets a non-null list.
                if (it.status == DataWrapper.STATUS.SUCCESS && it.data.isNotEmpty()) {
                    homeViewModel.updateProductDataToList(it.data)
                } else {
                    homeViewModel.updateProductDataToList(emptyList())
                }
            }
        }

        /**
         * Both conditions must hold. The splash check always runs, even for a logged-out user,
         * because it is evaluated before the login check.
         */
        private fun shouldShowDecliningCLV(): Boolean {
            val showDeclingCLV: Boolean = homeViewModel.p13NRecommendationsUseCaseImpl.shouldShowDeclineCLVSplash()
            // Login state is read from a new LoginPreferences on every call, so a login or logout
            // is picked up on the next check.
            return showDeclingCLV && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
        }

    private lateinit var myListViewModel: MyListViewModel

    internal lateinit var itemDetailsViewModel: ItemDetailsViewModel

    private lateinit var walletViewModel: WalletViewModel

    private var isZTPDeepLink: Boolean = false

    private var customSnackBar: CustomSnackbar? = null

    internal var isTooltipShown = false

    private var isSelfMergePromptShown = false

    private var shopTabTooltip: TooltipPopup? = null

    private fun initViewModel() {
        // Must run while the fragment is attached. If context is null, none of the view models
        // below are assigned and the first use of walletViewModel throws.
        context?.run {
            homeViewModel =
                ViewModelProvider(
                    viewModelStore,
                    HomeViewModelFactory(requireContext()),
                )[HomeViewModel::class.java]

            changeStoreViewModel =
                ViewModelProvider(
                    viewModelStore,
                    ChangeStoreViewModelFactory(requireActivity().application),
                )[ChangeStoreViewModel::class.java]

            walletViewModel =
                ViewModelProvider(
                    viewModelStore,
                    WalletViewModelFactory(
                        requireActivity().application,
                    ),
                )[WalletViewModel::class.java]

            myListViewModel = ViewModelProvider(
                viewModelStore,
                MyListViewModelFactory(this),
            )[MyListViewModel::class.java]

            itemDetailsViewModel =
                ViewModelProvider(
                    viewModelStore,
                    ItemDetailsViewModelFactory(this),
                )[ItemDetailsViewModel::class.java]
            newCommunicationPrefViewModel =
                ViewModelProvider(
                    viewModelStore,
                    NewCommunicationPreferencesViewModel.Factory(
                        CommunicationPrefRepository(),
                        UserPreferences(this),
                    ),
                )[NewCommunicationPreferencesViewModel::class.java]
        }

        walletViewModel.fetchAccessToken()

        // Every token emission is observed, but navigation to the ZTP add-payment screen happens
        // only when isZTPDeepLink is set. The grandparent fragment is passed only if it is a
        // DashBoardFragment; otherwise it is null.
        walletViewModel.accessTokenLiveData.observe(this) {
            if (isZTPDeepLink) {
                DeepLinkMap.deepLinkNavigation(
                    pushSection = "ztpaddpayment",
                    view = view,
                    curFragment = this,
                    dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
                    bundleData = mapOf(
                        "extraBundle" to bundleOf(
                            "contactLessPayObject" to homeViewModel.getContactLessPayNavObject(),
                        ),
                    ),
                )
            }
        }

        homeViewModel.errorMessageLiveDataObserver.observe(this@HomeFragment) {
            showErrorAlertDialog()
        }

        // With the flag on, the priority is a tooltip first, then the declining CLV screen, then
        // the rewards and tooltip flow. With the flag off, only the rewards and tooltip flow runs.
        if (UtilFeatureFlagRetriever.isDeclineCLVSplashEnabled()) {
            val userPreferences = UserPreferences(requireContext())

            val isTutorialShown =
                UserUtils.shouldShowTutorial(requireContext()) &&
                    !TooltipConstants.HOME_SCREEN_TOOLTIP_ACTIVE

            val shouldShowBrowseTutorial =
                isShowBrowseTutorialEnabled() &&
                    shopTabTooltip == null &&
                    !isTooltipShown

            // Requires a missing email or phone number, arrival from sign-up and the
            // sign-in/sign-up optimization flag.
            val shouldShowFinishSignUpTooltip =
                (userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) &&
                    !{ mainActivityViewModel }
                        .isNull() &&
                    mainActivityViewModel.isFromSignUp.get() == true &&
                    UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()

            val shouldCreateTooltip =
                isTutorialShown ||
                    shouldShowBrowseTutorial ||
                    shouldShowFinishSignUpTooltip

            if (shouldCreateTooltip) {
                createTooltip()
            } else if(shouldShowDecliningCLV()){
                openDecliningCLV()
            } else {
                existingRewardsAndToolTipFlow()
            }

        } else {
            existingRewardsAndToolTipFlow()
        }

        homeViewModel.shoppingModeChanged.observe(this@HomeFragment) {
            val shoppingModeId = it.toString()
            // The snackbar is skipped while the user preference ismState is set. It is anchored to
            // the activity's content view so it does not depend on this fragment's layout.
            if (shoppingModeId.isNotEmpty() && !userPreferences.ismState) {
                mainActivity?.let { mainActivity ->
                    val view: View = mainActivity.findViewById(android.R.id.content)
                    customSnackBar = CustomSnackbar.make(view, it)
                    customSnackBar?.show()
                }
            }
        }

        homeViewModel.showCartViewLiveData.observe(this@HomeFragment) {
            // A null value counts as false. In-store mode is dismissed before the cart opens.
            if (it == true) {
                ismHomeFragment?.dismissIsmFragmentWithDelay()
                launchCartFragment()
            }
        }

        // The observer is registered only for upgraded installs with the flag on, and null values
        // are ignored.
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser && mainActivityViewModel.isAppUpgraded) {
            homeViewModel.elevatedMboxValueLiveData.observe(this) {
                if (it != null) {
                    if (homeViewModel.elevatedUserFlowMboxValueStatus) {
                        createElevatedToolTip(true)
                    } else {
                        checkForSelfMergeAccount()
                    }
                }
            }
        }
        observeLiveDataForCheckForSelfMerge()
    }

    private fun observeLiveDataForCheckForSelfMerge() {
        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() && mainActivityViewModel.isAppUpgraded) {
            mainActivityViewModel.isSelfMergeSavedOnUpgrade.observe(this) {
                // Rechecks self-merge only when the saved value is true and isSelfMergePromptShown
                // is set.
                if (it == true && isSelfMergePromptShown) {
                    checkForSelfMergeAccount()
                }
            }
        }
    }

    private fun existingRewardsAndToolTipFlow() {
        // Enters the rewards path when days to expiry are within the configured window. For
        // example, 5 days left with 7 valid days observes; 10 days left goes straight to the
        // tooltip.
        if (DateConversionUtils.getRemainingDaysForRewardsExpiry() <= AEMSupportPreferences.getInstance(
                Settings.GetSingltone().appContext,
            ).rewardsInAppMessageValidDays
        ) {
            // Clears earlier observers so repeated calls do not stack observers on the same
            // LiveData.
            homeViewModel.rewardExpiringLiveData.removeObservers(this)
            homeViewModel.rewardExpiringLiveData.observe(this) { ucp ->
                if (ucp >= 100) {
                    val currentDay = DateConversionUtils.getDayOfMonth()
                    val lastModal = userPreferences.lastLogin
                    // Shows the bottom sheet only when the stored day differs from today's day of
                    // month. Only the day number is compared, so day 5 of another month also
                    // counts as already shown and falls through to the tooltip.
                    if (lastModal == null || currentDay != lastModal) {
                        showBottomSheet()
                    } else {
                        createTooltip()
                    }
                } else {
                    createTooltip()
                }
            }
        } else {
            createTooltip()
        }
    }

    /**
     * Requests top deals before observing, so the observer sees the result of this request.
     */
    private fun openDecliningCLV(){
        homeViewModel.topDealsItem()
        observerDealsOffer()
    }

    private var myListTabTooltip: TooltipPopup? = null

    private var isDrawerShowing = false

   private fun observeDeliNotification() {
        // A null value is treated like false. The deli sheet is dismissed if present, and the
        // in-store mode flow is told that the deli notification is complete.
        homeViewModel.showDeliNotification.observe(viewLifecycleOwner) {
            if (it == true) {
                showDeliClosingSoonDialog()
            } else {
                deliNotificationBottomSheet?.let {
                    it.dismiss()
                }
                ismHomeFragment?.deliClosingNotificationFlowComplete()
            }
        }
    }

    private fun observeOnContentLoaded() {
        homeViewModel.isContentLoaded().observe(viewLifecycleOwner) {
            manageTooltip()
        }
    }

    private fun observeOnOrderCarouselShowed() {
        // zip pairs the two sources one-to-one, so tracking waits until both have emitted and then
        // fires once per new pair. The collection is tied to the view lifecycle scope and stops
        // when the view is destroyed.
        homeViewModel.isOrderCarouselShowing().asFlow()
            .zip(homeViewModel.isOmniQuickStartCartShowing().asFlow()) { isCarouselShowing, isOmniQuickStartCartShowing ->
                Pair(
                    isCarouselShowing,
                    isOmniQuickStartCartShowing,
                )
            }.onEach {
                trackAnalyticsScreenHomeAndFlashMarketingPopup(
                    mainActivityViewModel.isFlashDugEnabled(),
                    it.second,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeFeatureFlagsRefreshed() {
        mainActivityViewModel.featureFlagsRefreshed.observe(viewLifecycleOwner) { event ->
            onFeatureFlagsRefreshed(event)
        }
    }

    /**
     * A null event, or one with no pending value, does nothing. The Boolean picks between the
     * in-store mode path and the regular home path.
     */
    private fun onFeatureFlagsRefreshed(event: com.dornerel.core.component.data.Event<Boolean>?) {
        event?.getIfPending()?.let { ism ->
            if (ism) {
                this.onFeatureFlagsRefreshedOnIsm()
                (activity as? MainActivity)?.wayFinderLogin()
            } else {
                onFeatureFlagsRefreshedOnUmaHome()
            }
        }
    }

    /**
     * The store map flag is updated before the geofence lookup and before the later wayFinderLogin
     * call.
     */
    private fun onFeatureFlagsRefreshedOnIsm() {
        mainActivityViewModel.updateStoreMapEnabled()
        // The nearest-store lookup runs only once the threshold-days check passes, which limits
        // how often the geofence call is made.
        if (DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(context)) {
            getNearestStoreCurrentLocation()
        }
    }

    private fun onFeatureFlagsRefreshedOnUmaHome() {
        if (DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(context)) {
            getNearestStoreCurrentLocation()
        }
        (activity as? MainActivity)?.wayFinderLogin()
    }

    /**
     * Voice over on the list is turned off and delivery tooltip clicks are disabled before
     * anything is shown. Each delayed block must either show a tooltip whose dismissal turns voice
     * over back on, or take its else branch.
     */
    private fun manageTooltip() {
        binding?.rvHome?.preventVoiceOver()
        tooltip?.disableClicks()
        // All six blocks are posted on the appbar with the same 600 ms delay, so they run in the
        // order posted. Each one re-checks isAdded and isVisible because the fragment can be
        // detached or hidden during the wait.
        binding?.appbar?.postDelayed({
            // SHOULD_SHOW_DELIVERY_TUTORIAL lives in the companion object, so it is shared by
            // every HomeFragment instance for the life of the process.
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && SHOULD_SHOW_DELIVERY_TUTORIAL && !isDrawerShowing) {
                // Without a delivery tooltip, voice over is restored right away
                tooltip?.show {
                    binding?.rvHome?.preventVoiceOver(false)
                } ?: binding?.rvHome?.preventVoiceOver(false)
            } else {
                binding?.rvHome?.preventVoiceOver(false)
                tooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowBrowseTutorialEnabled() && !isDrawerShowing
            ) {
                // isContentLoaded can emit more than once, and the isShowing check keeps a tooltip
                // from being shown a second time.
                shopTabTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                shopTabTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowMyListTutorialEnabled() && !isDrawerShowing) {
                myListTabTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                myListTabTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowSHTooltipEnabled() && !isDrawerShowing) {
                sincerelyHealthTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                sincerelyHealthTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowElevatedTutorialEnabled() && !isDrawerShowing
            ) {
                elevatedTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                elevatedTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            // The progressive profile takes precedence. The self-merge check runs only when the
            // progressive profile dialog flag is not set.
            if (isAdded.and(isVisible).and(isDrawerShowing.not())) {
                if (isPPDialogShown) {
                    openProgressiveProfile()
                } else if (isSelfMergePromptShown) {
                    checkForSelfMergeAccount()
                }
            }
        }, TOOLTIP_SHOWING_DELAY)
    }

    /**
     * requireActivity throws if the fragment is not attached, so this may only be called while
     * attached.
     */
    private fun getToolTipPopUp(toolTipData: ArrayList<TooltipData>): TooltipPopup {
        return TooltipPopup(requireActivity(), toolTipData)
    }

    private var dealTooltip: TooltipPopup? = null

    private var rewardsEducationBottomSheet: InAppMsgBottomSheetFragmentV2? = null

    private var snsToolTip: TooltipPopup? = null

    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * This method creates the home screen tutorial tooltip,
     * or otherwise shows the next pending tooltip
     */
    private fun createTooltip() {
        // When the first-run tutorial is due, this branch registers the drawer listener, builds
        // the tutorial popup and returns, so the shop, MyList, SH and elevated tooltips and the
        // post-tooltip prompts wait for a later call.
        if (!GeoExt.isNull(context) && UserUtils.shouldShowTutorial(requireContext()) && TooltipConstants.HOME_SCREEN_TOOLTIP_ACTIVE) {
            // Stays null when the host is not MainActivity or it has no drawer.
            drawerListener = (activity as? MainActivity)?.drawer?.let {
                val listener = object : DrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        // True while any part of the drawer is visible; false only when fully
                        // closed.
                        isDrawerShowing = slideOffset > 0
                    }
                    override fun onDrawerOpened(drawerView: View) {

                    }
                    override fun onDrawerClosed(drawerView: View) {
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                    }
                }

                it.addDrawerListener(listener)
                listener
            }

            tooltip =
                getToolTipPopUp(getTooltipTutorialData()).apply {
                    setOverlayContentDescription(
                        getString(R.string.exit_tooltip_message),
                    )
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                            // Done and outside-tap dismissal share this path: auto ISM runs unless
                            // the user already entered ISM manually.
                            if (UtilFeatureFlagRetriever.ismGeoLocationEnabled()) {
                                if (!isInIsmThroughManualEntry()) {
                                    performAutoIsmOperations()
                                }
                            }
                        }
                    })
                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            if (UtilFeatureFlagRetriever.ismGeoLocationEnabled()) {
                                if (!isInIsmThroughManualEntry()) {
                                    performAutoIsmOperations()
                                }
                            }
                        }
                    })
                }

            return
        }

        //Show notification permission popup if the tooltip exists and is not showing
        if (tooltip?.isShowing(false) == false) showNotificationPermission()

        when {
            // Order is shop, MyList, SH, elevated, then post-tooltip actions; the null checks on
            // each popup field mean each tooltip is built at most once per fragment instance.
            isShowBrowseTutorialEnabled() && shopTabTooltip == null && !isTooltipShown && !isNotificationPermissionShown -> {
                showToolTipForShop()
            }
            isShowMyListTutorialEnabled() && myListTabTooltip == null && !isTooltipShown && !isNotificationPermissionShown -> {
                showToolTipForMyList()
            }
            else -> {
                if (isShowSHTooltipEnabled() && sincerelyHealthTooltip == null && !isTooltipShown) {
                    // isShowSNSToolTip() is null without a context; SH runs only on a definite
                    // false, so both null and true fall through to the elevated check.
                    isShowSNSToolTip().let { isSnSBannerShowing ->
                        if (isSnSBannerShowing != null && !isSnSBannerShowing && !isNotificationPermissionShown) {
                            checkAndShowSHToolTip(isAllOtherTooltipCompleted = true)
                            // Returning skips the elevated tooltip and the post-tooltip actions
                            // for this pass.
                            return
                        }
                    }
                }
                if (isShowElevatedTutorialEnabled() && elevatedTooltip == null && !isTooltipShown) {
                    isShowSNSToolTip().let { isSnSBannerShowing ->
                        if (isSnSBannerShowing != null && !isSnSBannerShowing && !isNotificationPermissionShown) {
                            checkAndShowElevatedTooltip(isAllOtherTooltipCompleted = true)
                            return
                        }
                    }
                }
                // Reached only when no SH or elevated tooltip was started in this pass.
                handlePostTooltipActions()
            }
        }
    }

    private fun handlePostTooltipActions() {
        // && binds tighter than ||, so this reads (sign-up && new auth flow) || recycled phone
        // flow.
        isPPDialogShown =
            mainActivityViewModel.isFromSignUp.get() == true && mainActivityViewModel.isFromNewAuthFlow.get() == true ||
                    (mainActivityViewModel.isFromRecycledPhoneFlow.get() == true)

        isSelfMergePromptShown = shouldShowSelfMergePrompt()
        // The self-merge check runs only after an app upgrade and only when no other prompt is in
        // the way.
        if (mainActivityViewModel.isAppUpgraded && isSelfMergePromptShown) {
            checkForSelfMergeAccount()
        }
    }

    private fun showToolTipForShop() {
        val tooltipData =
            ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        message = R.string.shop_browse_updated_tooltip_message,
                        viewTargetId = R.id.browseFragment,
                        dismissOnClickLabel = getString(R.string.got_it_CID),
                        pointerOffsetX = 200,
                        offsetY = -200,
                    ),
                )
            }

        val toolTipPopUp =
            getToolTipPopUp(tooltipData).apply {
                setOverlayContentDescription(
                    getString(R.string.exit_tooltip_message),
                )
            }

        // The field is assigned even when the popup is already showing, so the null check in
        // createTooltip() still blocks a second build.
        if (!toolTipPopUp.isShowing()) {
            // Only the shop tooltip reports a view action.
            AdobeAnalytics.trackAction("shopnow-tooltip|view", HashMap<DataKeys, Any>())
            toolTipPopUp.show { onShopTabToolTipFinish() }
        }

        shopTabTooltip = toolTipPopUp
    }

    private fun showToolTipForMyList() {
        val tooltipData =
            ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        message = R.string.myList_tooltip_message,
                        viewTargetId = R.id.myItemsContainerFragment,
                        dismissOnClickLabel = getString(R.string.got_it_CID),
                        pointerOffsetX = -200,
                        offsetY = 200,
                    ),
                )
            }

        val toolTipPopUp =
            getToolTipPopUp(tooltipData).apply {
                setOverlayContentDescription(
                    getString(R.string.exit_tooltip_message),
                )
            }
        if (!toolTipPopUp.isShowing()) {
            toolTipPopUp.show { onMyListTabToolTipFinish() }
        }

        myListTabTooltip = toolTipPopUp
    }

    // marks the shop tooltip as seen and moves on to the MyList tooltip
    fun onShopTabToolTipFinish() {
        // The browse flag is cleared before chaining, so a later createTooltip() will not rebuild
        // the shop tooltip; MyList is shown directly without rechecking
        // isShowMyListTutorialEnabled().
        openProgressiveProfile(true)
        UserUtils.disableShowUpdatedShopBrowseTutorial(requireContext())
        showToolTipForMyList()
    }

    // marks the MyList tooltip as seen and shows the sincerely health tooltip, or otherwise the elevated tooltip
    fun onMyListTabToolTipFinish() {
        // Without a context the MyList flag is left set, but the chain below still runs.
        context?.let { context ->
            UserUtils.disableShowMyListTutorial(context)
        }
        // SH takes priority over the elevated tooltip after MyList.
        if (isShowSHTooltipEnabled()) {
            checkAndShowSHToolTip(isFromMyListOrSnsTooltip = true)
        } else {
            checkForElevatedTooltip()
        }
    }

    /**
     * this method checks whether browse tutorial should be shown or not
     */
    private fun isShowBrowseTutorialEnabled() =
        !GeoExt.isNull(context) && UserUtils.shouldShowUpdatedShopBrowseTutorial(requireContext())
                && !UserUtils.shouldShowTutorial(requireContext())
                && TooltipConstants.SHOP_BROWSE_TOOLTIP_ACTIVE
                && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && !homeViewModel.isIsmHomeVisible()

    /**
     * this method checks whether MyList tutorial should be shown or not
     */
    private fun isShowMyListTutorialEnabled() =
        !GeoExt.isNull(context) && UserUtils.shouldShowMyListTutorial(requireContext())
                && !UserUtils.shouldShowTutorial(requireContext())
                && !UserUtils.shouldShowUpdatedShopBrowseTutorial(requireContext())
                && TooltipConstants.SHOP_BROWSE_TOOLTIP_ACTIVE
                && !GeoExt.isNull(Settings.GetSingltone().appContext) && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && !homeViewModel.isIsmHomeVisible()

    /**
     * Checks if the ELEVATED coach overlay tooltip for MyList should be shown.
     *
     * @return `true` if the Elevated tooltip should be shown, `false` otherwise.
     */
    fun isShowElevatedTutorialEnabled(): Boolean {
        // A missing application context makes the elevated tooltip ineligible instead of throwing.
        val appContext = Settings.GetSingltone().appContext ?: return false

        return !UserUtils.shouldShowTutorial(appContext) &&
                (UserUtils.shouldShowElevatedCoachOverlayMemberOption(appContext)) &&
                LoginPreferences(appContext).isLoggedIn && ((UtilFeatureFlagRetriever.isElevatedFirstTimeUser)) &&
                !homeViewModel.isIsmHomeVisible()
    }

    /**
     * Checks if the SH coach overlay tooltip for MyList should be shown.
     *
     * @return `true` if the SH tooltip should be shown, `false` otherwise.
     */
    fun isShowSHTooltipEnabled(): Boolean {
        // A missing application context makes the SH tooltip ineligible instead of throwing.
        val appContext = Settings.GetSingltone().appContext ?: return false

        return !UserUtils.shouldShowTutorial(appContext) &&
                UserUtils.shouldShowSincerelyHealthCoachOverlayMemberOption(appContext) &&
                LoginPreferences(appContext).isLoggedIn && UtilFeatureFlagRetriever.isSincerelyHealthUmaEnabled &&
                !homeViewModel.isIsmHomeVisible()
    }

    /**
     * Determines whether to show the self-merge prompt based on application state.
     *
     * This function consolidates multiple checks to decide if the self-merge prompt
     * should be displayed to the user. It covers several scenarios:
     * - It returns `false` if any critical UI element is not in a valid state (e.g., context is null).
     * - It returns `false` if another prompt (like a tooltip) is already visible.
     * - It returns `false` if a promotional pop-up has already been shown.
     * - It returns `false` if welcome offer data needs a check and is already present.
     *
     * @return `true` if the self-merge prompt is eligible to be shown, `false` otherwise.
     */
    private fun shouldShowSelfMergePrompt(): Boolean {
        // Any visible tooltip, from the tutorial through MyList, blocks the self-merge prompt.
        val anyTooltipStatus = listOf(
            tooltip,
            shopTabTooltip,
            dealTooltip,
            snsToolTip,
            sincerelyHealthTooltip,
            elevatedTooltip,
            myListTabTooltip
        ).any { it?.isShowing() == true }
        // Without a context the prompt is never eligible.
        val context = context ?: return false

        // An existing rewards education bottom sheet blocks the prompt even if it is not visible.
        if (anyTooltipStatus || !GeoExt.isNull(rewardsEducationBottomSheet)) {
            return false
        }

        // When welcome offer data must be checked, the prompt is allowed only while no welcome
        // offer response is held.
        return if (UserUtils.shouldCheckWelcomeOfferData(context)) {
            GeoExt.isNull(homeViewModel.welcomeOfferResponse)
        } else {
            true
        }
    }

    /**
     *  this method checks whether SNS tooltip should be shown or not, null when there is no context
     */
    private fun isShowSNSToolTip() = context?.let {
        // Returns null when the fragment has no context, which callers treat as "don't show".
        !GeoExt.isNull(it) && UserUtils.shouldShowSnsTooltip(it)
                && TooltipConstants.SNS_MEMBER_TOOLTIP_ACTIVE
                && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && !homeViewModel.isIsmHomeVisible()
    }

    /**
     * This method returns the ArrayList containing pair of view id and the strings that needed to be displayed for tooltip highlights
     */
    private fun getTooltipTutorialData() =
        ArrayList<TooltipData>().apply {
            // Standard pickup text unless the banner is Andronicos or Haggen without
            // DELIVERY_AVAILABLE_HA; for example Haggen with that feature off gets the _ha
            // variant.
            add(
                TooltipData(
                    message = if (!ApiUtils.isAndronicosBanner() && !ApiUtils.isHaggenBanner() || Features.DELIVERY_AVAILABLE_HA) R.string.pickup_tooltip_message else R.string.pickup_tooltip_message_ha,
                    viewTargetId = R.id.home_header_compose_view,
                    viewSubTargetId = R.id.header_compose_tooltip_focus,
                ),
            )
            add(
                TooltipData(
                    message = R.string.deals_tooltip_message,
                    viewTargetId = R.id.dealsContainerFragment,
                ),
            )
            // The wallet step is dropped only when the elevated mbox status is true and the
            // profile is not completed; otherwise the tutorial has three steps.
            if (!homeViewModel.elevatedUserFlowMboxValueStatus || !isProfileNotCompleted()) {
                add(
                    TooltipData(
                        message = R.string.wallet_tooltip_message,
                        viewTargetId = R.id.walletContainerFragment,
                    ),
                )
            }
        }

    /**
     * This method adds the zone priority banner to home screen
     */
    private fun addPriorityBanner(uiModel: AEMZoneUiModel?) {
        // A null binding, as after the view is destroyed, makes this a no-op.
        binding?.aemPriorityBanner?.with(
            uiModel,
            this@HomeFragment,
        )
    }

    private fun navigateToSignInToContinue() {
        findNavController().navigate(R.id.signInToContinueFragment)
    }

    private fun observeGlobalScreenNavigation(view: View) {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        val screenNavigationObserver = HomeFragmentGlobalScreenNavigationObserver(view, this)
        homeViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation -> navigation?.let(screenNavigationObserver) }
    }

    fun navigateToLoginScreen(view: View?, bundle: Bundle? = null) {
        view?.navigateSafely(R.id.action_homeFragment_to_signInToContinueFragment, bundle)
    }

    internal fun navToDealsFragment(addNavAnalytics: Boolean = false) {
        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.apply {
            if (addNavAnalytics) {
                // The existing arguments are reused when present, so other keys survive and only
                // "NAV" is overwritten.
                val argsBundle = arguments ?: bundleOf()
                argsBundle.putString("NAV", "cta:home|carousel-see-all|deals-for-u")
                arguments = argsBundle
            }
            setScreenUiReset(0)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    private var isGeofenceEntry:Boolean = false

    /**
     * A null priorityZone counts as false. For example, (null, null) loads the initial zones,
     * while (null, true) calls fetchZonesData(null, true).
     */
    private fun fetchZoneData(zoneNumber: Int? = null, priorityZone:Boolean?=false) {
        // Without a zone number and no priority request, load the initial zones
        if (GeoExt.isNull(zoneNumber) && priorityZone!=true) homeViewModel.fetchInitialZones()
        else homeViewModel.fetchZonesData(zoneNumber, priorityZone)
    }

    internal fun navigateToStorePickerBottomSheet() {
        homeViewModel.setIsmHomeVisible(false)
        val bundle = homeViewModel.getStorePickupBundle(true)
        CoroutineScope(Dispatchers.Main).launch {
            // The view is read after the 100 ms delay, so navigation is skipped if the view is
            // gone by then.
            delay(100)
            view?.let {
                Navigation.findNavController(it)
                    .navigate(R.id.addressPreferencePickUpBottomSheet, bundle)
            }
        }
    }

    internal var holidayAwarenessBottomSheet:InAppMsgBottomSheetFragmentV3?=null

    override fun navigateToLocationOnboarding() {
        // Outside in-store mode, or with the enhancement off, no sheet is shown and the flow is
        // completed at once.
        if(mainActivityViewModel?.isInISM() == true && Utils.ismEnhancement()) {
            // A null holiday sheet counts as not visible, so it does not block the location sheet.
            if(homeViewModel.needToShowLocationOnBoardingSheet() && isScreenVisible() && !isInCheckoutBottomSheetScreen
                && holidayAwarenessBottomSheet?.isVisible != true) {
                val systemLocationService =  requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPSEnabled = systemLocationService .isProviderEnabled(LocationManager.GPS_PROVIDER)
                // The sheet is shown only when the GPS provider is off or neither location
                // permission is granted. Otherwise control falls through and the onboarding flow
                // is marked complete.
                if (!isGPSEnabled || !checkLocationPermissions()) {
                    val locationOnboardingBottomSheet = LocationOnboardingBottomSheet()
                    locationOnboardingBottomSheet.setupListener(this)

                    val backgroundLocationBottomSheet = LearnMoreBackgroundLocationPermissionFragment()
                    backgroundLocationBottomSheet.setupLearnMoreBackPressedListener(this)

                    Navigation.findNavController(requireView()).navigate(R.id.locationOnboardingBottomSheet)
                    // Returning here skips locationOnboardingFlowComplete, so the flow stays open
                    // while the sheet is up.
                    return
                }
            }
        }
        ismHomeFragment?.locationOnboardingFlowComplete()

    }

    override fun navigateToBackgroundLocationOnboarding(bottomSheetDelay:Long) {

        if(mainActivityViewModel?.isInISM() == true && Utils.isOmniAutoPickPathEnabled(userPreferences?.storeId)) {
            if(homeViewModel.needToShowBackgroundLocationOnBoardingSheet()) {

                val systemLocationService =  requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPSEnabled = systemLocationService .isProviderEnabled(LocationManager.GPS_PROVIDER)
                // Background location needs foreground access first. Without GPS or a granted
                // permission, the background step is skipped and its flow is completed.
                if (!isGPSEnabled || !checkLocationPermissions()) {
                    checkAndCompleteBackgroundLocationOnboardingTaskFlow()
                    return
                }

                val backgroundLocationBottomSheet = BackgroundLocationOnboardingBottomSheet()
                backgroundLocationBottomSheet.setupBackgroundLocationListener(this)

                LearnMoreBackgroundLocationPermissionFragment.learnMoreBackNavigationListener = this

                CoroutineScope(Dispatchers.Main).launch {
                    BackgroundLocationOnboardingDelay(bottomSheetDelay, this@HomeFragment)()
                }
                // Returning here skips the completion call below; the delayed launch takes over
                // from this point.
                return
            }
        }
        checkAndCompleteBackgroundLocationOnboardingTaskFlow()
    }

    private fun checkLocationPermissions() : Boolean {
        val fineLocationPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val coarseLocationPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Either permission is enough, so a user who granted only approximate (coarse) location
        // counts as having location access.
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED ||
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED

    }

    internal fun checkAndCompleteBackgroundLocationOnboardingTaskFlow() {
        ismHomeFragment?.backgroundLocationOnboardingFlowComplete()
    }

    internal fun navigateToInStoreModeBottomSheet() {
        isGeofenceEntry = false
        navigateToStorePickerOrEnterISM()
    }

    /**
     * Returns null when the fragment is detached or its context is not a MainActivity.
     */
    private fun getProductAdapter(): ProductAdapter? {
        context?.let {
            val mainActivity = it as? MainActivity
            mainActivity?.let { main ->
                return ProductAdapter(main.viewModel, main.productListener)
            }
        }
        return null
    }

    private fun shouldConsiderAsManualEntry(): Boolean {
        // A manual-entry preference wins. Otherwise entry is automatic only with location
        // permission, an enabled provider, and not coming from the checkout store. A null checkout
        // flag counts as false.
        return if(userPreferences.isManualEnterISM()) true
        else !(PermissionUtils.hasLocationPermission(Settings.GetSingltone().getAppContext())
                && PermissionUtils.isDeviceLevelLocationProviderEnabled(Settings.GetSingltone().getAppContext())
                && !(userPreferences?.isFromCheckoutStoreInISM()?:false))
    }

    var isExperimentExposureLoadedDeals = false

    private var isFragmentHidden = false

    private var isIsmExitManual = false

    private var isIsmHomeAnalyticsExecuted = false

    private var isRewardsToastShown = false

    private var onHiddenFunctionCalled = false

    private var animateReentryCTA = true

    /**
     * Called when the fragment has been shown or hidden.
     * When the fragment is shown, it sets the current page name in Adobe Analytics and refreshes the home data.
     * When the fragment is hidden, it sets the flag onHiddenFunctionCalled to true.
     *
     * @param hidden True if the fragment is hidden, false otherwise.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a plain show with restrictHomeApiCall false runs this branch; a hide, or a show
        // while restrictHomeApiCall is set, runs the else branch instead.
        if (!hidden && !mainActivityViewModel.restrictHomeApiCall) {
            GAMUtil.generateCorrelatorId()
            homeViewModel.isOmniQuickStartCallInProgress = false
            if (UtilFeatureFlagRetriever.isOmniCartQuickStart) {
                homeViewModel.quickStartLastPurchaseList.value = null
            }
            if (executeIsmReEntryCta && !isIsmExitManual) {
                showIsmReEntryCtaWithAnim(animateReentryCTA)
            }
            // The first show in ISM state skips the shop/home page track and sets the flag. The
            // flag is cleared on hide, so this happens once per show cycle.
            if (userPreferences.ismState && !isIsmHomeAnalyticsExecuted) {
                isIsmHomeAnalyticsExecuted = true
            } else {
                AdobeAnalytics.setCurrentTrackStatePage(PagePath("shop", "home"))
            }
            activity?.let {
                // A pending hide request or an ISM deals deep link is consumed here instead of
                // redirecting to the ISM home.
                if (mainActivityViewModel.shouldHideIsmDialogScreen || Constants.isFromDeepLinkMapISMDeals) {
                    mainActivityViewModel.hideIsmDialogScreen(false)
                } else if (userPreferences.ismState) {
                    // The redirect happens only while the home tab is selected. Home landing
                    // tracking is turned off because the user lands on the ISM home instead.
                    if (dashBoardFragment?.bottomNavTabSelected == getString(R.string.home_text)) {
                        shouldTrackStateOnHomeLanding = false
                        navigateToIsmHome(bundleOf("ismHomePageRoute" to 0))
                    }
                }
            }
            setCurrentlyVisiblePageName("home")
            homeViewModel.dugArrivalOrderId = null
            // A saved alternate pick-up turns home landing tracking back on, even after the ISM
            // redirect above turned it off.
            if (savedAltPickUpFrom) {
                shouldTrackStateOnHomeLanding = true
            }
            isMtoCtaBannerIsViewed = false
            showStoreMapTooltip = true
            showLocationOnboarding = true
            Utils.enableProductCardsTooltips(false)
            val adapter = getProductAdapter()
            adapter?.tooltipDismiss()
            // This flag is one-shot. It is cleared before navigating so later shows don't navigate
            // again.
            if (Constants.isClickOfStoreModeFromBrowseTab && context != null) {
                Constants.isClickOfStoreModeFromBrowseTab = false
                navigateToStorePickUpForISM()
            }
            // All three deep-link flags must be set. needToShowIsmBottomSheet is cleared first, so
            // one deep link opens at most one flow. In the bottom-sheet path the other two flags
            // stay set.
            if (Constants.isFromDeepLinkMapISMDeals && Constants.isFromISMDeals && Constants.needToShowIsmBottomSheet) {
                if (userPreferences.ismState) homeViewModel.setIsmHomeVisible(true)
                Constants.needToShowIsmBottomSheet = false
                if (UserUtils.shouldShowISMBottomSheet(Settings.GetSingltone().getAppContext())) {
                    navigateToInStoreModeBottomSheet()
                } else {
                    if (PermissionUtils.hasLocationPermission(requireActivity()) && PermissionUtils.isDeviceLevelLocationProviderEnabled(
                            requireActivity()
                        )
                    ) {
                        // Both permission outcomes clear the deep-link flags before leaving, so
                        // the flow is not replayed on the next show.
                        Constants.isFromDeepLinkMapISMDeals = false
                        Constants.isFromISMDeals = false
                        // fetch store for ISM deeplink
                        if (!isInIsm() || !Utils.ismEnhancement()) fetchStoreByLocationForIsmDeeplink()
                    } else {
                        Constants.isFromDeepLinkMapISMDeals = false
                        Constants.isFromISMDeals = false
                        navigateToStorePickerOrEnterISM()
                    }
                }
            }

            mainActivityViewModel.fetchBuildList()
            activity?.let {
                val fragment = com.gg.uma.api.util.Utils.getCurrentFragment(it as BaseActivity)
                if (!GeoExt.isNull(fragment) && fragment is ProductDetailsFragment) {
                    fragment.setWineStatusBarColor()
                }
            }
            startTimer("TabHome View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )

            // Re-registers the bottom-sheet result listener that the hide branch may have cleared.
            observeFragmentResultListener()
            checkIfIsmTimedOutAndExit()
            homeViewModel.dugArrivalTriggered = false
            homeViewModel.fetchMyListSyncShoppingListData()
            homeViewModel.fetchDataForHomeScreen()
            AnalyticsReporter.reportAction(AnalyticsAction.UMA_HOME_VISIT)
            mainActivityViewModel.fetchReservedSlot()
            mainActivityViewModel.notifyCartIcon()
            homeViewModel.refreshShoppingMode()
            homeViewModel.refreshData()
            changeStoreViewModel.getSelectedStore()
            // this is the fragment that is visible to the user
            val currentFragment =
                com.gg.uma.api.util.Utils.getUMACurrentFragment(activity as BaseActivity?)
            if (currentFragment is DashBoardFragment) {
                refreshZoneDataForTabNavigation(currentFragment)
                // onHiddenFunctionCalled is true only after a hide and is reset further down. The
                // first display therefore never counts toward the survey.
                if(onHiddenFunctionCalled) {
                    countHomeVisitsAndShowMedalliaSurveyAfterMaxVisits()
                }
                if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
                    val zoneDataMap = homeViewModel.zoneDataMap
                    // An empty zone map means no ad slots are loaded yet, so there is nothing to
                    // refresh.
                    if (zoneDataMap.isNotEmpty()) {
                        homeViewModel.refreshGoogleAds()
                    }
                }
            }
            observeOnContentLoaded()
            homeViewModel.fetchStoreDeliveryWindowFromAPIAndSaveLocal()
            homeViewModel.getGreetingMessage()
            if (homeViewModel.shouldSyncHaloNavListWithApi()){
                fetchHaloNavAemData()
            }

            // Each ad key is tracked once, and only while its view is visible. The hide branch
            // resets the tracking map, so every show cycle can record a fresh impression.
            binding?.rvHome?.checkGoogleAdViewImpressions { adKey, view, ad ->
                val isGoogleAdNotTrackedForImpression =  homeViewModel.isGoogleAdImpressionNotTracked(adKey)
                if (isGoogleAdNotTrackedForImpression && ViewVisibilityChecker.isVisible(view)) {
                    homeViewModel.trackGoogleAdsImpression(adKey, ad)
                }
            }
            onHiddenFunctionCalled = false
            EmbraceHelper.updateEmbraceUserData()
            checkEligibilityAndShowAppReviewDialog()
            (binding?.rvHome?.adapter as? HomeDataAdapter)?.performHeroCarouselAction(HeroCarouselAction.RESET)
        } else {
            val currentPage =
                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
            DealsUtils.trackBatchCouponClip(currentPage)
            (com.gg.uma.api.util.Utils.getUMACurrentFragment(activity as BaseActivity?) as? DashBoardFragment)?.hideStickyBanner(
                inAppMarketingPromotionId, mainActivityViewModel.inAppMarketingResponse.value
            )
            // On hide the re-entry CTA is hidden and queued. The next show animates it back in
            // unless the user exited ISM manually.
            if (UtilFeatureFlagRetriever.omniLpReentryCta()){
                binding?.ismEntryHeaderContent?.visibility = View.GONE
                executeIsmReEntryCta = true
            }
            activity?.setISMStatusBarColor(false)
            isIsmHomeAnalyticsExecuted = false
            Utils.enableProductCardsTooltips(false)
            isRewardsToastShown = false
            onHiddenFunctionCalled = true
            shouldTrackStateOnHomeLanding = true
            customSnackBar?.dismiss()
            // On the deliverySubscriptionLanding back stack the listener is kept, so bottom-sheet
            // results still arrive there.
            if (Util.getBackstackTag() != "deliverySubscriptionLanding") {
                activity?.setISMStatusBarColor(false)
                // Clearing the result listener
                clearFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY")
            }
            homeViewModel.dugArrivalTriggered = false
            (binding?.rvHome?.adapter as? HomeDataAdapter)?.performHeroCarouselAction(HeroCarouselAction.PAUSE)
            // Clearing the ad map lets the next show count impressions again.
            homeViewModel.resetGoogleAdsTrackMap()
            // The in-flight home fetch is cancelled and both fetching flags are cleared, so the
            // next show is not blocked by a stale "fetching" state.
            homeViewModel.cancelHomeFetchJob()
            isExperimentExposureLoadedDeals = false
            homeViewModel.setFetchingHomeData(false)
            homeViewModel.setFetchingGoogleAds(false)
        }
        // The steps from here run on every call, shown or hidden.
        isFragmentHidden = hidden
        fetchSaveScheduleSubscriptionList()
        context?.let {
            if (UserUtils.shouldShowSnsTooltipBackFromCart(it))
                createToolTipForSns()
        }
    }

    private var dugObject: DugObject? = null

    /**
     * Refresh Home zone data when the user navigates to it via bottom tabs.
     */
    private fun refreshZoneDataForTabNavigation(dashBoardFragment: DashBoardFragment) {
        // Zone data is only refreshed while the Home tab is the selected bottom-nav item; any
        // other tab leaves it untouched.
        if (dashBoardFragment.getSelectedItemId() != R.id.homeContainerFragment) return
        if (Utils.screenName == HandleFetchAEMZone.ScreenName.HOME) {
            // When Home is already the current screen nothing is refetched; the hero carousel is
            // restarted only if onHidden has already run.
            if (onHiddenFunctionCalled) {
                (binding?.rvHome?.adapter as? HomeDataAdapter)
                    ?.performHeroCarouselAction(HeroCarouselAction.START)
            }
            return
        }

        // With decoupled Google Ads on, cached zone data is kept when the user comes back through
        // the Home bottom tab and cleared only once the configured timeout has passed. Any other
        // way of arriving clears it.
        if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
            if (dashBoardFragment.isHomeBottomNavigationSelected) {
                val currentTimeMillis = System.currentTimeMillis()
                val aemSupportPreferences = aemSupportPreferences
                if (homeViewModel.shouldRefreshZoneDataForTabNavigation(
                        currentTimeMillis,
                        aemSupportPreferences.getHomeTabZoneDataTimeoutDuration()
                    )
                ) {
                    clearZoneData()
                }
            } else {
                clearZoneData()
            }
            // Reset so that the next arrival not made through the Home tab clears the cache again.
            dashBoardFragment.isHomeBottomNavigationSelected = false

            // An empty map means the data was just cleared or never loaded, so a full fetch is
            // needed. Otherwise the cached zones are reused and only the featured items are
            // reloaded.
            if (homeViewModel.zoneDataMap.isEmpty()) {
                fetchZoneData()
            } else {
                if (onHiddenFunctionCalled) {
                    (binding?.rvHome?.adapter as? HomeDataAdapter)
                        ?.performHeroCarouselAction(HeroCarouselAction.START)
                }
                Utils.screenName = HandleFetchAEMZone.ScreenName.HOME
                homeViewModel.fetchFeaturedItems()
            }
        } else {
            // Without the flag every tab navigation drops the cache and refetches.
            clearZoneData()
            fetchZoneData()
        }
    }

    private fun showErrorAlertDialog() {
        // No error dialog is navigated to while the fragment is hidden.
        if (!isFragmentHidden) {
            val errorDialogInfo = ErrorDialogInfo(
                getString(R.string.generic_error_title),
                getString(R.string.generic_error_description),
                getString(R.string.okay),
                getString(com.dornerel.andztp.R.string.cancel),
                false,
                true
            )
            val bundle = Bundle()
            bundle.putParcelable("ErrorDialogInfo", errorDialogInfo)
            findNavController().navigate(R.id.errorDialog, bundle)
        }
    }

    private fun editOrderFlow(
        storeId: String,
        orderId: String?,
        serviceType: String? = null,
        addOrderStatusCtaNav: Boolean = false,
        isSNSOrder: Boolean = false
    ) {
        val orderObject = OrderObject()
        orderId?.let {
            // toInt() throws NumberFormatException for a non-numeric order id. A null id leaves
            // orderNumber at its default.
            orderObject.orderNumber = it.toInt()
        }
        orderObject.storeId = storeId
        homeViewModel.enterEditOrderMode(
            orderObject,
            true,
            mainActivityViewModel.getTotalCartCount().toIntOrNull() ?: 0
        )
        (requireActivity() as MainActivity).showModiyOrderView(MainActivity.isInModifyOrderMode())

        val bundle = bundleOf(
            "CHECKOUT_DETAILS_STORE_ID" to storeId,
            "CHECKOUT_DETAILS_ORDER_ID" to orderId,
            "CHECKOUT_DETAILS_SERVICE_TYPE" to serviceType,
            "EDIT_CART_NAVIGATED_FROM" to "home"
        )

        // NAV_DATA is only added when coming from the order status CTA. Schedule-and-save orders
        // get their own tag.
        if (addOrderStatusCtaNav) {
            bundle.putString(
                "NAV_DATA",
                if (isSNSOrder) {
                    "cta:home|button|wismo-schedule-and-save-order-confirmed:edit-cart"
                } else {
                    "cta:shop:home|button|wismo-edit-cart"
                }
            )
        }

        // Replaces the activity's fragment container; throws if the fragment is not attached.
        replaceFragment(
            EditCartFragment.newInstance().apply { arguments = bundle },
            "checkoutshoppingcart",
            "orderconfirmation"
        )
    }

    override fun onDestroyView() {
        context?.let { InStoreAutoIsmWorkerManager.stopWork(it) }

        dealTooltip?.removeTooltipView()
        shopTabTooltip?.removeTooltipView()
        // The adapter is detached before the binding is released, so the RecyclerView drops its
        // view holders.
        binding?.rvHome?.adapter = null
        binding = null
        dugObject = null
        ismHomeFragment = null

        homeViewModel.queueExecutor.destroy()

        // Clear bridge reference to prevent memory leak
        (activity as? MainActivity)?.ismToHomeBridge = null

        drawerListener?.let { (activity as? MainActivity)?.drawer?.removeDrawerListener(it) }

        // Removal relies on listeners of the same fragment comparing equal (a data class).
        DeliveryTypePreferences.getDeliveryTypePreferences().removeStoreChangedCallBack(ViewCreatedStoreDetailsListener(this))

        super.onDestroyView()

        // Runs after super.onDestroyView(); the listener may still be null if it was never
        // registered.
        accessibilityManager?.apply {
            removeAccessibilityStateChangeListener(accessibilityStateChangeListener)
        }

        FireworkSdk.analytics.unregister(this)
    }

    private var isFirstTimeEnterIsmFromMtoDeeplink = true

    var isFromChatMessageDeepLink = false

    /**
     * Routes a deep link by its "pushsection" argument, matched without regard to case. A missing
     * section becomes "" and takes the generic branch.
     */
    private fun navigateToDeepLink(arguments: Bundle?, view: View) {
        val pushSection = arguments?.getString("pushsection") ?: ""
        val programType = arguments?.getString("programtype").orEmpty()
        when (pushSection.lowercase(Locale.getDefault())) {
            "rescheduleorder" -> {
                handleRescheduleOrder(
                    orderId = arguments?.getString("orderid"),
                    storeId = arguments?.getString("storeid").orEmpty()
                )
            }

            "yearendreview" -> {
                umaYearEndReviewViewModel.isFromDeepLink = true
                callDeepLinkNavigation(pushSection, view, AEMCTALinkModel())
            }

            else -> {

                // Navigation still goes ahead here; the flag only records that the payment link
                // arrived with no user token.
                if (pushSection.lowercase(Locale.getDefault()) == "ztpaddpayment" && UserSession.token == null) {
                    isZTPDeepLink = true
                }
                // These keys are written into the fragment's own arguments bundle.
                // callDeepLinkNavigation later forwards that same bundle as "extraBundle", so the
                // order detail screen receives them. A link naming order_number (and
                // order_store_number) itself keeps them.
                if (pushSection.lowercase(Locale.getDefault()) == "orderdetails") {
                    arguments?.apply {
                        putString("order_number", getString("orderid") ?: getString("order_number"))
                        putString("order_store_number", getString("order_store_number").orEmpty())
                        putBoolean("from_home_page", true)
                        putBoolean("IS_FROM_VIEW_ORDER_DETAILS", true)
                        putBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", true)
                    }
                }
                // Chat links only raise the flag and return, so they skip navigation and never
                // build a CTA link.
                if (pushSection.lowercase(Locale.getDefault()) == "realtimesubschat") {
                    isFromChatMessageDeepLink = true
                    return
                }
                // CTA link precedence: the pharmacySearchObject JSON first, then the "q" term,
                // then the bundle's query params, and finally an empty model.
                val ctaLink = if (arguments?.containsKey("pharmacySearchObject") == true)
                    AEMCTALinkModel.jsonToAEMCTALinkModel(arguments.getString("pharmacySearchObject"))
                else arguments?.getString("q")
                    ?.let { AEMCTALinkModel(it) }
                    ?: arguments?.getQueryParams()?.let { AEMCTALinkModel(it) } ?: AEMCTALinkModel()
                // Enter ISM for the store given by the MTO landing deep link.
                if (pushSection.lowercase(Locale.getDefault()) == "mtolanding") {
                    // An MTO link with no "storeid" does nothing. Otherwise ISM entry waits on the
                    // view model's queue instead of running right away.
                    arguments?.getString("storeid")?.also {
                        homeViewModel.queueExecutor.queueJob {
                            isFirstTimeEnterIsmFromMtoDeeplink = false
                            enterIsmFromMtoDeeplink(it)
                        }
                    }
                } else if (isDeepLinkDataForMKP(pushSection, programType)) {
                    // Tied to the view lifecycle, so the 2-second wait is cancelled if the view is
                    // destroyed first. The marketplace flag is read only after the wait.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(2000L)
                        if (!aemSupportPreferences.isAemMarketplaceEnabled) {
                            displayErrorDialog(
                                getString(R.string.deep_link_error_message),
                                { _, _ ->
                                    homeViewModel.validateZipCode(mainActivityViewModel.getZipCode())
                                },
                                { dialog, _ ->
                                    dialog.dismiss()
                                })
                        } else {
                            callDeepLinkNavigation(pushSection, view, ctaLink)
                        }
                    }
                } else if (UtilFeatureFlagRetriever.marcommQrCode() &&
                    pushSection.lowercase(Locale.getDefault()) == "ismdeals"
                ) {
                    // ISM deals links are queued only when the marcomm QR flag is on; otherwise
                    // they navigate at once in the last branch.
                    homeViewModel.queueExecutor.queueJob {
                        callDeepLinkNavigation(pushSection, view, ctaLink)
                    }
                } else {
                    callDeepLinkNavigation(pushSection, view, ctaLink)
                }
            }
        }
    }

    private fun callDeepLinkNavigation(
        section: String,
        view: View,
        ctaLink: AEMCTALinkModel?,
    ) {
        val pushSection = section.lowercase(Locale.getDefault())
        // A product model is built only for aemlandingpage, gridlanding or pharmacy search links.
        // Underscores in the title become spaces, so "weekly_deals" shows as "weekly deals".
        DeepLinkMap.deepLinkNavigation(
            pushSection,
            view,
            this,
            this.parentFragment?.requireParentFragment() as? DashBoardFragment,
            mapOf(
                "selectedStoreId" to homeViewModel.selectedStoreId,
                "mtoDeepLinkStoreId" to (arguments?.run {
                    // "storeId" wins; "storeid" is used only when "storeId" is absent or null.
                    getString(
                        "storeId",
                        getString("storeid")
                    )
                }),
                "delayTime" to 400,
                "productModel" to if (pushSection == "aemlandingpage" || arguments?.containsKey(
                        "pharmacySearchObject"
                    ) == true || section.lowercase() == "gridlanding"
                ) AEMZoneUiModel(
                    title = arguments?.getString("screentitle")
                        ?.replace("_", " "),
                    ctaLink = ctaLink,
                    dataSource = arguments?.getString("datasource"),
                        ) else null,
                "androidSurveyId" to arguments?.getString("androidSurveyId"),
                "serviceLevel" to arguments?.getString("serviceLevel"),
                "shipMethod" to arguments?.getString("shipMethod"),
                "isSubscription" to arguments?.getString("isSubscription"),
                "isRTC" to arguments?.getString("isRTC"),
                "isSub" to arguments?.getString("isSub"),
                "fulfillmentOrderNumber" to arguments?.getString("fulfillmentOrderNumber"),
                "banner" to arguments?.getString("banner")?.lowercase(Locale.US),
                "storeId" to arguments?.getString("storeId")?.lowercase(Locale.US),
                "extraBundle" to if (pushSection == "ztpaddpayment") {
                    // For ZTP payment, the contactless pay object replaces the incoming arguments
                    // entirely.
                    bundleOf("contactLessPayObject" to homeViewModel.getContactLessPayNavObject())
                } else arguments,
                "pharmacyHealthBundle" to arguments?.getPharmacyHealthURLMap(),
                "searchterm" to arguments?.getString("searchterm"),
                "productid" to arguments?.getString("productid"),
                // The member QR code sheet shows the member's club card.
                "qr_image_bitmap_data" to bundleOf("qr_image_bitmap_data" to userPreferences.clubCard),
            )
        )
    }

    /**
     * Shows the deep link error with change-zip-code and go-back labels next to the two listeners.
     */
    private fun displayErrorDialog(
        errorMsg: String,
        tryAgainListener: DialogInterface.OnClickListener,
        dismissListener: DialogInterface.OnClickListener
    ) {
        displayAlertError(
            null,
            errorMsg,
            tryAgainListener,
            dismissListener,
            null,
            getString(R.string.deep_link_change_zip_code),
            getString(R.string.go_back_text)
        )
    }

    private var dismissIsmScreenUponLaunch = false

    private fun isDeepLinkDataForMKP(section: String, programType: String): Boolean {
        // Each value is lowercased with the default locale before an exact match. A programType of
        // "mkp" is enough whatever the section.
        return section.lowercase(Locale.getDefault()) == "crosssellersearch" || section.lowercase(Locale.getDefault()) == "walledsearch" || section.lowercase(Locale.getDefault()) == "mkpproductdetails" || section.lowercase(
            Locale.getDefault()
        ) == "mkpsellerlanding" || section.lowercase(Locale.getDefault()) == "sellerlanding" || section.lowercase(Locale.getDefault()) == "mkpaisle" || section.lowercase(
            Locale.getDefault()
        ) == "mkpwalledsearch" || section.lowercase(Locale.getDefault()) == "marketplace" || programType.lowercase(Locale.getDefault()) == "mkp"
    }

    private fun navigateToMtoFragment(storeId: String) {
        // When the flag is set, no navigation happens; the stored MTO state and the flag are
        // cleared instead.
        if (!isFirstTimeEnterIsmFromMtoDeeplink) {
            // isEnterMtoFromExternalDeepLink is true only for a non-empty storeId.
            val args = bundleOf("storeId" to storeId, "isEnterMtoFromExternalDeepLink" to storeId.isNotNullOrEmpty())
            getNavigationActionForMtoDeepLink(userPreferences.isNotFirstTimeMTOUser(), args)
            // With no ISM fragment yet, this remembers to dismiss it once it launches; an existing
            // one is dismissed after a delay instead.
            dismissIsmScreenUponLaunch = ismHomeFragment.isNull()
            ismHomeFragment?.dismissIsmFragmentWithDelay()
            resetISMDeepLinkPushSection()
        } else resetMtoFlags()
    }

    private fun resetMtoFlags() {
        UserPreferences(requireContext()).setFromMtoLandingFragment(false)
        UserPreferences(requireContext()).setMtoHomeStoreId("")
        isFirstTimeEnterIsmFromMtoDeeplink = false
    }

    fun navigateToDeeplinkCommunityScreen(analyticsTitle: String?=null,analyticsRank: String?=null) {
      PartnerWebviewHelper.apply {
          bannerTitle = analyticsTitle
          bannerRank = analyticsRank
      }.createPartnerWebview(KHOROS)
    }

    fun handleRescheduleOrder(orderId: String?, storeId: String) {
        // Retrying from the error dialog calls this method again, so the deep link map is reset on
        // every attempt.
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
        // A null orderId goes straight to the expired screen without any fetch.
        orderId?.also {
            val orderStatus: LiveData<com.dornerel.core.component.data.DataWrapper<OrderStatusDetails>> =
                mainActivityViewModel.fetchOrderLatestStatus(orderId, storeId)
            // The observer is tied to the view lifecycle, and each retry observes a new LiveData.
            orderStatus.observe(viewLifecycleOwner) { dataWrapper ->
                if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                    dataWrapper.data?.also {
                        // Only PENDING_RESCHEDULE goes on to fetch details; any other event opens
                        // the expired screen. A success with null data does nothing.
                        if (it.event == OrderStatusDetails.Event.PENDING_RESCHEDULE) {
                            fetchReScheduleOrderDetails(orderId, storeId)
                        } else launchRescheduleExpireFragment()
                    }
                } else displayError(
                    getString(R.string.service_problem_title), getPopUpErrorString(dataWrapper.message, dataWrapper.errorCode), { _, _ ->
                        handleRescheduleOrder(orderId, storeId)
                    }, { dialog, _ ->
                        dialog.dismiss()
                    }, 17)
            }
        } ?: launchRescheduleExpireFragment()
    }

    private fun fetchReScheduleOrderDetails(orderId: String, storeId: String) {
        val rescheduleDetail: LiveData<com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails>> =
            mainActivityViewModel.fetchReScheduleOrderDetails(orderId, storeId)
        rescheduleDetail.observe(viewLifecycleOwner) { dw ->
            if (dw.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                // dw.data is passed as is and may be null.
                launchNewOrderRescheduleFragment(this, getString(R.string.save_changes), orderId, storeId, true, dw.data)
            } else displayError(
                getString(R.string.service_problem_title), getPopUpErrorString(dw.message, dw.errorCode), { _, _ -> fetchReScheduleOrderDetails(orderId, storeId) }, { dialog, _ ->
                    dialog.dismiss()
                }, 17)
        }
    }

    private fun setUpDeepLinkForDugArrivalFlow() {
        arguments?.apply {
            getString("pushsection")?.let { status ->
                when {
                    // Returning here ends the whole method, so the chat flag, the alt-pickup email
                    // check and the dug arrival order id below are all skipped for this section.
                    status.equals("orderdetails", true) -> return
                    status.equals("dugarrival", true) -> {
                        homeViewModel.isComingFromDeepLinking = true
                    }

                    status.equals("altPickup", true) -> {
                        homeViewModel.isComingFromDeepLinking = false
                        altPickupFormDestinationFromDeepLink.value = true
                        (requireActivity() as MainActivity).startDugArrivalFlow(
                            true,
                            true,
                            arguments?.getString("storeid"),
                            arguments?.getString("orderid"),
                            arguments?.getString("fforderid"),
                            true, homeViewModel.isFlashOrder(), homeViewModel.isComingFromDeepLinking, false
                        )
                        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
                        // With pushsection removed, running this setup again on the same arguments
                        // does not start the alt-pickup flow a second time.
                        arguments?.remove("pushsection")
                    }
                }
                // This runs for every pushsection except orderdetails, including altPickup, so any
                // other section clears a flag set earlier.
                isFromChatMessageDeepLink = status.equals("realtimesubschat", true)
            }
        }
        if (isFromAltPickupCheckInEmailDeeplink()) {
            val orderId = arguments?.getString("orderid")
            homeViewModel.setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(orderId, arguments?.getString("fforderid"))
            homeViewModel.isComingFromDeepLinking = false
            // Removing the ids first means the read below finds no orderid, so the email check-in
            // flow never sets a dug arrival order id.
            arguments?.remove("orderid")
            arguments?.remove("fforderid")
            arguments?.remove("pushsection")
        }
        // This reads orderid after any removal above, so it only sees ids left in the arguments.
        val orderId: String? = arguments?.getString("orderid")
        orderId?.let { homeViewModel.dugArrivalOrderId = it }
    }

    var shouldRefreshData = false

    private fun addObserversForDugArrivalFlow() {
        // Removing earlier observers before observing again keeps one observer per view lifecycle,
        // so a repeated call doesn't start the arrival flow twice for one emission.
        homeViewModel.navigateToDugArrivalFlow.removeObservers(viewLifecycleOwner)
        homeViewModel.navigateToDugArrivalFlow.observe(viewLifecycleOwner) { showError ->
            val isGeoOrderPickedUpCache = homeViewModel.isGeoOrderPickedUpCache()
            // A deep link skips the DUG service type and banner checks, but it still needs either
            // shouldTakeActionDuringGeo or the cached picked-up state below.
            if ((showError && homeViewModel.orderHistoryInProgressOrderModel?.serviceType?.equals(
                    "DUG",
                    ignoreCase = true
                ) == true && homeViewModel.isCorrectBanner(homeViewModel.orderHistoryInProgressOrderModel?.banner)
                        == true) || homeViewModel.isComingFromDeepLinking
            ) {
                if (homeViewModel.shouldTakeActionDuringGeo || isGeoOrderPickedUpCache) {
                    startDugArrivalFlowForUMA(
                        homeViewModel.showErrorStateInDugArrivalFlow,
                        homeViewModel.showErrorDirectlyInDugArrivalFlow, true
                    )
                }
            }
        }
    }

    private fun addObserversForAutomaticDugArrivalFlow() {
        // Clearing old observers first means each emission triggers only one automatic arrival
        // check.
        homeViewModel.checkForAutomaticDugArrivalFlow.removeObservers(viewLifecycleOwner)
        homeViewModel.checkForAutomaticDugArrivalFlow.observe(viewLifecycleOwner) {
            homeViewModel.checkForAutomaticDugArrivalFlow()
        }
    }

    private fun startDugArrivalFlowForUMA(
        showError: Boolean = false,
        isDeliveryOnTheWay: Boolean = true,
        isFromHome: Boolean
    ) {
        // This runs before the early return, so the alt-pickup deep-link data is checked even when
        // the flow is not started.
        homeViewModel.checkAltPickupPersonCheckInNowDeeplinkData()
        if (isFromAltPickupCheckInEmailDeeplink()) {
            return
        }
        SHOULD_SHOW_DELIVERY_TUTORIAL = false
        (requireActivity() as MainActivity).startDugArrivalFlow(
            showError, isDeliveryOnTheWay,
            homeViewModel.orderHistoryInProgressOrderModel?.storeNumber,
            homeViewModel.orderHistoryInProgressOrderModel?.orderNumber,
            homeViewModel.orderHistoryInProgressOrderModel?.fulfillmentOrderNumber,
            isFromHome,
            homeViewModel.isFlashOrder(),
            homeViewModel.isComingFromDeepLinking,
            false
        )
        // Cleared only after the value was passed to the activity, so a later emission isn't
        // treated as coming from a deep link.
        homeViewModel.isComingFromDeepLinking = false
    }

    override fun refreshAdapter() {
        binding?.rvHome?.adapter?.let { adapter -> (adapter as HomeDataAdapter).refreshProductCarousels() }
    }

    override fun onStop() {
        // Send the batch coupon clip event for the current page.
        val pageName = AdobeAnalytics.getCurrentPageName()
            .getOrDefault("sf.pagename", "") as String
        DealsUtils.trackBatchCouponClip(pageName)
        homeViewModel.dugArrivalTriggered = false
        tooltip?.removeTooltipView()
        // Marks the data as stale so the next return to the screen can refresh it.
        shouldRefreshData = true
        // Zone data is kept while a Firework video click is in progress.
        if (HomeViewModel.FIRE_WORK_VIDEO_CLICKED == false) clearZoneData()
        homeViewModel.isFetchingHomeData = false
        homeViewModel.resetGoogleAdsTrackMap()
        homeViewModel.setGamAdLoadingState(heroBannerPending = false, gamFlexCardAdPending = false)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(autoISMReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(ismExitReceiver)
        (binding?.rvHome?.adapter as? HomeDataAdapter)?.performHeroCarouselAction(HeroCarouselAction.RESET)
        tooltip?.removeTooltipView()
        isISMToolTip = false
        homeViewModel.waitUtilProfileDataFetch = true
        homeViewModel.queueExecutor.pause()
        AutoIsmEntryExitAppDTracker.getInstance()?.appGoesToBackground()
        // CHECK TO VERIFY OMNI LP_RE_ENTRY FEATURE FLAG
        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            // Set only here and only while the flag is on; nothing in this file clears it.
            executeIsmReEntryCta = true
        }
        homeViewModel.isOmniQuickStartCallInProgress = false
        if (UtilFeatureFlagRetriever.isOmniCartQuickStart) {
            // Dropping the last-purchase list leaves quick start with no old results on return.
            homeViewModel.quickStartLastPurchaseList.value = null
        }
    }

    override fun onResume() {
        super.onResume()

        val isAppHomeScreenResumed = isFragmentAppearing
        // Prefetch zone 0 GAM ads unless both the flex card and hero banner ads are still pending
        if (isAppHomeScreenResumed &&
            !(homeViewModel.isGamFlexCardAdPending && homeViewModel.isGamHeroBannerAdPending)
        ) {
            // A new correlator is made before each prefetch, so this resume's zone 0 requests
            // share a fresh id.
            GAMUtil.generateCorrelatorId()
            homeViewModel.prefetchZone0GAMComponents()
        }
        // This runs on every resume, not just the first landing, so returning from another screen
        // also counts as a visit.
        countHomeVisitsAndShowMedalliaSurveyAfterMaxVisits()

        // Each ENABLE broadcast reruns the auto ISM flow, and each DISABLE broadcast reruns the
        // timeout check, while these receivers are registered.
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(
            autoISMReceiver,
            IntentFilter("com.dornerel.client.android.obdaria.ENABLE_AUTO_LOCATION_ISM")
        )
        localBroadcastManager.registerReceiver(
            ismExitReceiver,
            IntentFilter("com.dornerel.client.android.obdaria.DISABLE_AUTO_LOCATION_ISM")
        )

        navigateToInAppSettings()
        // The timeout is checked on every resume as well, so a timeout that passed while the
        // screen was not resumed still exits ISM.
        checkIfIsmTimedOutAndExit()
        if (isScreenVisible()) {
            startTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            shouldTrackStateOnHomeLanding = true
        }

        // Only refresh data if user is NOT in ISM
        if (!HomeViewModel.FIRE_WORK_VIDEO_CLICKED && shouldRefreshData && isScreenVisible() && !isInIsm()) {
            homeViewModel.fetchDataForHomeScreen(false)
            if (mainActivityViewModel.shouldPrefetchAdobeData()) {
                mainActivityViewModel.callAdobeTargetPrefetch(true)
            }
            mainActivityViewModel.fetchReservedSlot()
        }
        // The flag is cleared right after it is checked, so a video click skips the refresh on the
        // next resume only.
        HomeViewModel.FIRE_WORK_VIDEO_CLICKED = false
        if (shopTabTooltip == null && DeliveryAndroidApp.isActivityPauseStateReached &&
            isShowBrowseTutorialEnabled()) {
            // The conditions are checked again inside the delayed block, because the fragment may
            // be detached, hidden or covered by the drawer or notification prompt within the 600
            // ms.
            binding?.appbar?.postDelayed({
                if (isAdded && homeViewModel.hasContentLoaded && isVisible &&
                    !isDrawerShowing && !isNotificationPermissionShown) {
                    showToolTipForShop()
                }
            }, TOOLTIP_SHOWING_DELAY)
        }

        if (myListTabTooltip == null && DeliveryAndroidApp.isActivityPauseStateReached &&
            isShowMyListTutorialEnabled()) {
            binding?.appbar?.postDelayed({
                if (isAdded && homeViewModel.hasContentLoaded && isVisible &&
                    !isDrawerShowing && !isNotificationPermissionShown) {
                    showToolTipForMyList()
                }
            }, TOOLTIP_SHOWING_DELAY)
        }

        context?.let { context ->

            if (UserUtils.shouldShowSnsTooltip(context)) {
                val snSAllSubscriptionList = UserPreferences(context).getSnSAllSubscriptionList()
                val isNewSnSUser = snSAllSubscriptionList?.isNewSnSUser
                // New subscribe-and-save users never see this tooltip; the flag is just cleared.
                // Others see it only when no shop browse, general or back-from-cart tutorial is
                // pending.
                if (isNewSnSUser == true) {
                    UserUtils.setShouldShowSnsTooltip(context, false)
                } else if (!UserUtils.shouldShowUpdatedShopBrowseTutorial(context) &&
                     !UserUtils.shouldShowTutorial(context) &&
                     !UserUtils.shouldShowSnsTooltipBackFromCart(context)) {
                    binding?.appbar?.postDelayed({
                        if (isAdded && isVisible) {
                            createToolTipForSns()
                        }
                    }, TOOLTIP_SHOWING_DELAY)
                }
            }

        }
        // An existing tooltip ignores clicks for 600 ms after resume, then resumes and takes
        // clicks again.
        tooltip?.let {
            it.disableClicks()
            binding?.appbar?.postDelayed({
                it.resume()
                it.enableClicks()
            }, 600L)
        }

        // Opening from a push section removes the dashboard tooltip.
        if (arguments?.getString("pushsection") != null) {
            tooltip?.removeTooltipView()
        }
        homeViewModel.getGreetingMessage()

        if(!isFragmentHidden) {
            // Navigate only when no ISM home fragment is held, so repeated resumes do not open it
            // twice.
            if(shouldEnterIsm() && ismHomeFragment.isNull()){
                val bundle = bundleOf("ismHomePageRoute" to 0)
                navigateToIsmHome(bundle)
            }
            if (Utils.isGeoFenceNotificationEnabled()) {
                getNearestStoreCurrentLocation()
            }
            if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() &&
                !UserUtils.shouldShowTutorial(requireContext()) && !isInIsmThroughManualEntry()) {
                val pushSection = arguments?.getString("pushsection")
                // On the first resume from an "ismdeals" push, the auto ISM flow is skipped once.
                // Clearing the flag lets later resumes run it.
                if (isFirstTimeHomeScreenLoading && pushSection != null && pushSection.equals("ismdeals", ignoreCase = true)) {
                    isFirstTimeHomeScreenLoading = false
                } else if (!AddressPreferencePickUpBottomSheetFragment.isDialogVisible) {
                    performAutoIsmOperations()
                }
            }
            getIsmEnhancement()
        }

        // The dashboard is the grandparent. requireParentFragment throws if the parent has no
        // parent of its own. Any other type gives null, and the block is skipped.
        val fragmentDashboard = parentFragment?.requireParentFragment() as? DashBoardFragment
        if (fragmentDashboard?.getCurrentShowingFragment() is HomeFragment) {
            if (PharmacyPreferences(context).getIsCICreated() && !PharmacyPreferences(context).cIBottomSheetDisplayed()) {
                val messageExtras = HashMap<DataKeys, String>()
                messageExtras[DataKeys.MODAL_LINK] = "household|welcome-message-view"
                messageExtras[DataKeys.USER_MESSAGES] = getString(R.string.welcome_title) +
                        " " +
                        getString(R.string.customer_id_bottom_sheet_text)
                AdobeAnalytics.trackAction("modalView", messageExtras)
                if (PharmacyPreferences(context).isCIBottomSheetExpanded()) {
                    PharmacyPreferences(context).setBottomSheetExpanded(PharmacyPreferences(context).cIBottomSheetDisplayed())
                    navigateToCustomerIdWelcomeMsg()
                }
            }
        }
        if (isHomeFragmentVisible()) {
            navigateToFreshPassBonusPathMsg()
        }
        checkEligibilityAndShowAppReviewDialog()

        // The referral deeplink flag holds for one resume only.
        Constants.isFromReferralDeeplink = false

        EmbraceHelper.updateEmbraceUserData()

    }

    /**
     * This function counts the user's visits to the home screen and
     * displays the medallia survey on the third visit.
     *
     * Conditions for showing survey:
     * 1. Medallia navigation survey is enabled
     * 2. User is signed in
     * 3. User is not in ISM state
     * 4. User visits the home page for the 3rd time
     * */
    private fun countHomeVisitsAndShowMedalliaSurveyAfterMaxVisits() {
        if (UtilFeatureFlagRetriever.isMedalliaNavigationSurveyEnabled) {
            val isSignedIn = homeViewModel.loginPreferences.isLoggedIn
            if (isSignedIn && !userPreferences.ismState) {
                // The counter only grows, so the survey opens once per process, on the third
                // counted resume. Later visits pass 3 and never match again. Resumes while signed
                // out or in ISM are not counted.
                medalliaSurveyHomeVisitsCount++
                if (medalliaSurveyHomeVisitsCount == 3) {
                     AnalyticsModuleHelper.showForm("8162")
                }
            }
        }
    }

    private fun navigateToInAppSettings() {
        if (Utils.isOmniAutoPickPathEnabled(userPreferences.storeId) &&
            Constants.navigateToInAppSettingsFromForegroundNotification) {
            (activity as? MainActivity)?.launchInAppSettings()
            dashboardViewModel.selectTab(R.id.walletContainerFragment)
        }
    }

    /**
     * Clears the preloaded ads and resets both ad loading flags before the zone entries and zone
     * map are removed.
     */
    private fun clearZoneData() {
        homeViewModel.preloadedGamAds.clear()
        homeViewModel.setGamAdLoadingState(false, false)
        homeViewModel.removeZoneDataFromList()
        homeViewModel.deleteZoneMap()
    }

    /**
     * Each tooltip that is showing is dismissed, and its tutorial flag is turned off for good.
     * Hidden tooltips are left alone. Back is never consumed here; the result comes from super.
     */
    override fun onBackPressed(): Boolean {

        tooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                // Dismissing the main tooltip turns off the dashboard, general and shop browse
                // tutorials together.
                UserUtils.setShouldShowDashBoardTutorials(requireContext(), false)
                UserUtils.disableShowTutorials(requireContext())
                UserUtils.disableShowShopBrowseTutorial(requireContext())
                isTooltipShown = true
                tooltip = null
            }
        }
        shopTabTooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                UserUtils.disableShowUpdatedShopBrowseTutorial(requireContext())
                shopTabTooltip = null
            }
        }
        snsToolTip?.apply {
            if (isShowing()) {
                removeTooltipView()
                // The preference is written only while the fragment still has a context. The
                // tooltip reference is cleared either way.
                this@HomeFragment.context?.let {
                    UserUtils.disableShowSnsTooltip(it)
                }

                snsToolTip = null
            }
        }
        sincerelyHealthTooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                this@HomeFragment.context?.let {
                    UserUtils.enableDisableSincerelyHealthTutorialOnMember(it, false)
                }
                sincerelyHealthTooltip = null
            }
        }
        elevatedTooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                this@HomeFragment.context?.let {
                    UserUtils.enableDisableElevatedTutorialOnMember(it, false)
                }
                elevatedTooltip = null
            }
        }

        return super.onBackPressed()
    }

    fun navigateToRewardsFragment() {
        // Does nothing unless the grandparent is a DashBoardFragment.
        val fragment = parentFragment?.requireParentFragment()
        if (fragment is DashBoardFragment) {
            fragment.navigateToRewardsFragment()
        }
    }

    internal fun navigateToFPFragment(analyticsTitle: String? = null, analyticsRank: String? = null) {
        val fragment = parentFragment?.requireParentFragment()
        if (fragment is DashBoardFragment) {
            fragment.navigateToFPFragment(analyticsTitle, analyticsRank)
        }
    }

    private var forceFetchStoreLocation: Boolean = false

    var currentLocation: Location? = null

    private fun observeAemConfigData() {
        mainActivityViewModel.aemParityConfigLiveData
            .observe(viewLifecycleOwner) { value ->
                val homeConfigData = value.configurations
                homeViewModel.updateAemParityConfig(homeConfigData?.home)
                refreshPriorityBanner()
                // A hidden fragment does not fetch zones. It clears the shared screen name
                // instead.
                if (!isFragmentHidden) {
                    fetchZoneData()
                } else {
                    Utils.screenName = null
                }
            }
    }

    private fun refreshPriorityBanner() {
        // Nothing happens while the screen is not visible. Otherwise the banner is cleared and
        // zone data is fetched with force.
        if(isScreenVisible())
        {
            addPriorityBanner(null)
            fetchZoneData(priorityZone = true)
        }
    }

    private fun observeMyKitchenData() {
        homeViewModel.myKitchenDataList.observe(viewLifecycleOwner) {
            homeViewModel.updateMyKitchenData(it)
        }
    }

    private fun observeConfigUpdateData() {
        mainActivityViewModel.configUpdatedLiveData.observe(viewLifecycleOwner) {
            homeViewModel.getGreetingMessage()
        }
    }

    private fun refreshTooltip() {
        tooltip?.let { tipData ->
            if(tipData.getCurrentTooltipIndex() == 0
                && tipData.isShowing(false)) {
                tipData.removeTooltipView()
                tipData.resume()
            }

        }
    }

    private fun setOnAemBannerLoadListeners() {

        binding?.aemPriorityBanner?.onImageLoad = {
            refreshTooltip()
        }
    }

    private fun launchRescheduleExpireFragment() {
        (requireActivity() as MainActivity).launchRescheduleExpireFragmentFromUMA()
    }

    private fun observeGoogleSponsoredLiveData(){
        homeViewModel.googleAdsTrackerUpdated.observe(viewLifecycleOwner){
            // Ad impressions are checked only when the tracker reports an update and the screen is
            // visible.
            if(it && isScreenVisible()){
                binding?.rvHome?.checkGoogleAdViewImpressions(
                    GoogleAdImpressionTracker(this@HomeFragment)
                )
            }
        }
    }

    private fun checkPushForFlashReminder() {
        if(mainActivityViewModel.checkPushFlashReminder){
            (activity as? MainActivity)?.let {mainActivity ->
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivity.launchCartFragment(false)
                    mainActivityViewModel.checkPushFlashReminder = false
                }, 300)
            }
        }
    }

    private fun clipDealForTooltip(view: View){
        val canShowTooltip = UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().getAppContext())
        if (canShowTooltip){
            // The method returns without a tooltip if the view is not a ConstraintLayout or has no
            // eligible-products anchor. Any earlier dealTooltip is kept.
            val buttonLayout: ConstraintLayout = view as? ConstraintLayout ?:return
            val anchor = buttonLayout.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)?:return
            dealTooltip = TooltipUtil.createTooltip(
                requireActivity(),
                anchor,
                onFinish = {
                    Util.addFocusToClippedDealView(clippedDealDataForAda?.first, clippedDealDataForAda?.second)
                    UserUtils.disableClipDealsTip(requireContext())
                }
            )
        }
    }

    private fun getIsmEnhancement() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Store fetching needs ISM state on, the GPS provider enabled and location permission.
        // Otherwise positioning is stopped, but only for stores with background positioning
        // enabled.
        if (userPreferences.ismState && locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER) && checkLocationPermissions())
        {
            // Because `or` evaluates every operand, all four checks always run. The else-if is
            // reached only when isFromCheckoutStoreInISM() is true, so there background
            // positioning for the store decides.
            if(Utils.ismEnhancement() or !userPreferences.isFromCheckoutStoreInISM() or forceFetchStoreLocation or Constants.isFromWayFinderFragment){// Check for ISM enhancement
                fetchStoreOnSharedLocation()
            }else if (userPreferences.isFromCheckoutStoreInISM() and Utils.isBackgroundPositioningEnabled(userPreferences.storeId)){
                fetchStoreOnSharedLocation()
            }
        } else {
            if(Utils.isBackgroundPositioningEnabled(userPreferences.storeId)){
                mainActivityViewModel.stopPositioning()
            }
        }
    }

    /**
     * This is reassigned with a new client on every location request and must be set before use.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private fun performAutoIsmOperations() {
        AutoIsmEntryExitAppDTracker.create(userPreferences.ismState)
        // Auto ISM is skipped when the user is out of ISM with an active DUG order and the
        // re-entry CTA flag is off. The tracker records that reason before returning.
        if(!userPreferences.ismState && activeDugOrder() && !UtilFeatureFlagRetriever.omniLpReentryCta()){
            AutoIsmEntryExitAppDTracker.getInstance()?.hasActiveDugOrder()
            return
        }
        // Either fine or coarse permission is enough. The tracker records a denial only when both
        // are missing.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AutoIsmEntryExitAppDTracker.getInstance()?.locationPermissionGranted(false)
            return
        }
        AutoIsmEntryExitAppDTracker.getInstance()?.locationPermissionGranted(true)
        // The coroutine only obtains the client and registers listeners. The Task listeners
        // themselves run on the main thread. A null last location and a failed request both record
        // locationAcquired(false).
        CoroutineScope(Dispatchers.IO).launch {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                            AutoIsmLocationCallback(this@HomeFragment)(location)
                    } else {
                        AutoIsmEntryExitAppDTracker.getInstance()?.locationAcquired(false)
                    }
                }
                .addOnFailureListener {
                    AutoIsmEntryExitAppDTracker.getInstance()?.locationAcquired(false)
                }
        }
    }

    private fun getNearestStoreCurrentLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Without either permission this returns silently. A null location is also ignored, so
        // currentLocation keeps its previous value and no store lookup is made.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        fusedLocationClient.lastLocation
            .addOnSuccessListener { location : Location? ->
                if (location != null) {
                    currentLocation = location
                    homeViewModel.getNearestStoreLocation(location.latitude,location.longitude)
                }
            }
    }

    private fun checkGeoNotificationThresholdAndMakeAPICall(){
        // The geo promotional notification is sent only once the threshold of days since the last
        // call has passed.
        val canMakeApiCall = DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(context)
        if(canMakeApiCall){
            sendIsmGeoPromotionalNotification()
        }
    }

    private fun observeAutoLocationISM() {
        val locationObserver =
            Observer<DataWrapper<List<DugObject>>> {
                if (it.isError) {
                    showReEntryCtaInGeofence()
                    handleSlocApiFailureForAutoIsm(
                        it.errorCode,
                        it.message
                    )
                    return@Observer
                }

                // When no closest store can be picked, nothing below runs, including starting the
                // polling work.
                val dug = getClosestDug(it) ?: return@Observer
                this.dug = dug
                isUserInGeofence = UserUtils.isIn100Meters(currentLocation, dug)

                // While the re-entry CTA is still meant to animate, it is shown here only when a
                // DUG order is active.
                if (!animateReentryCTA || activeDugOrder()){
                    showReEntryCtaInGeofence(isUserInGeofence)
                }

                AutoIsmEntryExitAppDTracker.getInstance()?.slocApiCallComplete(true)

                if (isInIsm()) {
                    handleSlocApiSuccessForAutoIsmWhenInIsm(isUserInGeofence)
                } else {
                    // ISM is off.
                    // Check if customer has an active DUG order
                    if (activeDugOrder()) {
                        AutoIsmEntryExitAppDTracker.getInstance()?.hasActiveDugOrder()
                        if (isBannerMismatch(dug.banner ?: "")) {
                            showReEntryCtaInGeofence()
                        }
                        // An active DUG order stops auto entry and skips starting the polling
                        // work.
                        return@Observer
                    } else if (!isUserInGeofence) {
                        AutoIsmEntryExitAppDTracker.getInstance()?.userWithinGeofence(false)
                    } else {
                        if (isBannerMismatch(dug.banner ?: "")) {
                            (parentFragment?.requireParentFragment() as? DashBoardFragment)?.let { dashBoardFragment ->
                                if (dashBoardFragment.getCurrentShowingFragment() is HomeFragment) {
                                    AutoIsmEntryExitAppDTracker.getInstance()?.userWithinGeofence(true)
                                    AutoIsmEntryExitAppDTracker.getInstance()?.bannerMismatched()
                                    getMismatchBannerAlertDialog(dug)
                                    showReEntryCtaInGeofence()
                                    // A banner mismatch while Home is the visible tab shows the
                                    // alert instead of entering ISM, and skips polling.
                                    return@Observer
                                }
                            }
                        }

                        AutoIsmEntryExitAppDTracker.getInstance()?.userWithinGeofence(true)

                        enterIsmWithDug(dug, true)
                    }
                }

                // Reached only after auto entry, a geofence miss, an in-ISM check, or a mismatch
                // shown while Home is not the visible tab.
                context?.let { pollingContext ->
                    InStoreAutoIsmWorkerManager.startWork(
                        pollingContext,
                        dug,
                        getPollingIntervalInMinutes(pollingContext)
                    )
                }
            }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // must be registered after the view exists.
        homeViewModel.autoIsmCoordinatesLiveData.observe(
            viewLifecycleOwner,
            locationObserver
        )
    }

    private fun handleSlocApiSuccessForAutoIsmWhenInIsm(isUserInGeofence: Boolean) {
        val appDynamics = AutoIsmEntryExitAppDTracker.getInstance()
        if (isUserInGeofence) {
            appDynamics?.userWithinGeofence(true)

            // Entry results are reported only when the tracker's initial ISM state is false.
            if (appDynamics != null && !appDynamics.initialIsmState) {
                if (isInIsmThroughManualEntry()) {
                    appDynamics.userOnIsmWithManualEntry()
                } else {
                    appDynamics.autoIsmOperationSuccess(true)
                }
            }
        } else {
            // Leaving the geofence exits ISM only for an automatic entry; a manual entry stays in
            // ISM.
            if (isInIsmThroughManualEntry()) {
                appDynamics?.userWithinGeofence(false)
                appDynamics?.userOnIsmWithManualEntry()
            } else {
                appDynamics?.userWithinGeofence(false)
                exitISM()
            }
        }
    }

    private fun handleSlocApiFailureForAutoIsm(errorCode: String, message: String) {
        // Only exit ISM if not initiated through manual entry
        val appDynamics = AutoIsmEntryExitAppDTracker.getInstance()
        // Only NO_STORES_FOUND can end ISM; any other error is just reported with its message.
        if (errorCode.equals("NO_STORES_FOUND", true)) {
            if (isInIsm()) {
                // A manual entry keeps ISM on even when no store is found.
                if (isInIsmThroughManualEntry()) {
                    // if in ISM through manual entry then don't exit ISM
                    appDynamics?.userOnIsmWithManualEntry()
                } else {
                    appDynamics?.slocApiCallComplete(true)
                    appDynamics?.userWithinGeofence(false)
                    exitISM()
                }
            } else {
                appDynamics?.slocApiCallComplete(false, errorCode)
            }
        } else {
            appDynamics?.slocApiCallComplete(false, message)
        }
    }

    /**
     * Values below 15 are raised to 15, e.g. a stored 5 gives 15 and a stored 30 stays 30.
     */
    private fun getPollingIntervalInMinutes(context: Context): Long =
        AEMSupportPreferences
            .getInstance(context)
            .getPollingDurationIntervalInMinutes().toLong()
            .coerceAtLeast(15L)

    private fun observeNearestStore() {
        val ismNearestStoreLiveData = homeViewModel.nearestStoreLiveData
        val nearestStoreObserver =
            Observer<DataWrapper<List<DugObject>>> {
                getClosestDug(it)?.let { dug ->
                    if (UserUtils.isIn100Meters(currentLocation, dug)) {
                        checkGeoNotificationThresholdAndMakeAPICall()
                    }
                }
            }
        ismNearestStoreLiveData.observe(
            this.viewLifecycleOwner,
            nearestStoreObserver
        )
    }

    private fun saveAutoIsmSelectedAddress(dug: DugObject) {
        homeViewModel.saveSelectedIsmAddress(
            dug.roNo,
            dug.banner,
            dug.zipCode,
            formatSelectedAddressIsm(dug),
            dugObject = dug
        )
    }

    private fun checkAndSaveAutoIsmSelectedAddress(dug: DugObject) {
        if (dug.roName != homeViewModel.getCurrentStoreId() || Util.deliveryTypePreferences.selectedDeliveryPreferenceType != 3) {
            saveAutoIsmSelectedAddress(dug)
        }
    }

    /**
     * Enters ISM from an MTO deeplink and looks up the store for the last known location,
     * falling back to the deeplink store id when no location is available.
     */
    private fun enterIsmFromMtoDeeplink(storeId: String) {
        // Cleared first so this entry is not treated as coming from checkout.
        userPreferences.setFromCheckoutStoreInISM(false)
        if (!isInIsm()) {
            // Not an auto ISM entry
            enterISM(false)
        }
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (checkLocationPermissions() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity() as Activity)
            // Permissions are checked again before lastLocation, which needs a granted location
            // permission.
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                getStoreByMtoDeeplinkStoreId(storeId)
            } else {
                fusedLocationClient.lastLocation.addOnSuccessListener {
                    it?.let { location ->
                        currentLocation = location
                        homeViewModel.getAutoIsmMtoLocation(
                            location.latitude,
                            location.longitude
                        )
                    } ?: run {
                        getStoreByMtoDeeplinkStoreId(storeId)
                    }
                }.addOnFailureListener {
                    getStoreByMtoDeeplinkStoreId(storeId)
                }
            }
        } else {
            // Missing permission or GPS being off also falls back to the deeplink store id.
            getStoreByMtoDeeplinkStoreId(storeId)
        }
    }

    private fun observeIsmMtoStoreAddress() {
        val ismStoreAddressLiveData = homeViewModel.autoIsmMtoLiveData
        val ismStoreAddressObserver =
            Observer<DataWrapper<List<DugObject>>> {
                getClosestDug(it)?.let { dug ->
                    if (!isBannerMismatch(dug.banner ?: "") && UserUtils.isIn100Meters(currentLocation, dug)) {
                        saveAutoIsmSelectedAddress(dug)
                        navigateToMtoFragment(dug.roNo)
                        return@Observer
                    }
                }
                getStoreByMtoDeeplinkStoreId(
                    arguments?.getString("storeid") ?: userPreferences.getMtoHomeStoreId()
                )
            }
        ismStoreAddressLiveData.observe(
            this.viewLifecycleOwner,
            ismStoreAddressObserver
        )
    }

    /**
     * Fetches the last known location when location permission is granted and GPS is enabled.
     */
    private fun fetchStoreOnSharedLocation() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (checkLocationPermissions() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity() as Activity)
            fetchLastLocation(
                fusedLocationClient
            )
        }
    }

    private fun fetchLastLocation(
        fusedLocationClient: FusedLocationProviderClient
    ) {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            // The flag is read into a local and cleared before the async call, so a forced fetch
            // retries at most once: the recursive call sees false and does not retry again.
            var isRetry = forceFetchStoreLocation
            forceFetchStoreLocation = false
            fusedLocationClient.lastLocation.addOnSuccessListener {
                it?.let { location ->
                    currentLocation = location
                    // The lookup goes through the view model's job queue instead of being called
                    // directly.
                    homeViewModel.queueExecutor.queueJob {
                        homeViewModel.getAutoIsmLocationCoordinates(
                            location.latitude,
                            location.longitude
                        )
                    }
                } ?: run {
                    // Retry once when a forced fetch returns no location
                    if (isRetry) {
                        // Cleared so that a later callback on this same closure cannot start a
                        // second retry.
                        isRetry = false
                        fetchLastLocation(
                            fusedLocationClient = fusedLocationClient
                        )
                    }
                }
            }
        }
    }

    private var dugObjectToCallVerifyAndStartPositioning: DugObject? = null

    private fun observeIsmEnhancementStoreAddress() {
        // When entered from the checkout store and not from Wayfinder, this only stops positioning
        // if the user is outside 100 m of the closest store. ISM entry and store switching run
        // only on the other branch.
        homeViewModel.autoIsmEnhancementLiveData.observe(viewLifecycleOwner) { dataWrapper ->
            if (!Constants.isFromWayFinderFragment && userPreferences.isFromCheckoutStoreInISM()) {
                getClosestDug(dataWrapper)?.let {
                    if (!UserUtils.isIn100Meters(currentLocation, it)) {
                        mainActivityViewModel.stopPositioning()
                    }
                }
            } else {
                // The Wayfinder flag is used once. Clearing it here, along with the manual-entry
                // and checkout flags, sends later emissions down the normal path.
                if (Constants.isFromWayFinderFragment) {
                    Constants.isFromWayFinderFragment = false
                    userPreferences.setManualEnterISM(false)
                    userPreferences.setFromCheckoutStoreInISM(false)
                }
                if (dataWrapper.isSuccess) {
                    dataWrapper.getData().firstOrNull()?.let { dug ->
                        stopPositioning(dug.roNo)
                        if (!UserUtils.isIn100Meters(currentLocation, dug)) {
                            mainActivityViewModel.stopPositioning()
                        } else if (homeViewModel.getCurrentStoreId() != dug.roNo) {
                            // A null banner is compared as an empty string.
                            if (isBannerMismatch(dug.banner ?: "")) {
                                mainActivityViewModel.stopPositioning()
                                getMismatchBannerAlertDialogWithCheckBox(dug)
                            } else {
                                saveAutoIsmSelectedAddress(dug)
                                showReEntryCtaInGeofence(true)
                                enterISM(true)
                            }
                        } else {
                            showReEntryCtaInGeofence(true)
                            // Background positioning is not started when ISM was entered from the
                            // checkout store.
                            if (!userPreferences.isFromCheckoutStoreInISM()) {
                                verifyAndStartBackgroundPositioning(dug)
                            }

                            // Only the first qualifying store is kept. Later emissions never
                            // overwrite a non-null dug.
                            if (UtilFeatureFlagRetriever.omniLpReentryCta()
                                && GeoExt.isNull(this.dug) && getClosestDug(dataWrapper) != null) {
                                this.dug = dug
                            }
                        }
                    }
                } else {
                    // A failed lookup stops positioning and prompts that the store is unavailable.
                    mainActivityViewModel.stopPositioning()
                    showStoreNotAvailablePrompt(dataWrapper)
                }
            }
        }
    }

    private fun showReEntryCtaInGeofence(
        userIsInGeofence: Boolean = false
    ) {

        // With the flag off, neither the geofence state nor the shimmer view changes.
        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            this.isUserInGeofence = userIsInGeofence
            homeViewModel._showShimmerView.value = false
        }
    }

    private fun getClosestDug(dataWrapper: DataWrapper<List<DugObject>>): DugObject? {
       // Returns null on failure or an empty list, otherwise the first entry.
       return if (dataWrapper.isSuccess)
           dataWrapper.getData().firstOrNull() else null
    }

    private fun stopPositioning(currentStoreId: String) {
        if (UtilFeatureFlagRetriever.omniPickPathEnabled() && !UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()) {
            mainActivityViewModel.checkAndStopPositioning(currentStoreId)
        }
    }

    private fun observeNewAddressSelected() {
        homeViewModel.isNewAddressSelected().observe(viewLifecycleOwner) { storeId ->
            onNewAddressSelected(storeId!!)
        }
    }

    private fun verifyAndStartBackgroundPositioning(dugObject: DugObject) {
        AnalyticsModuleHelper.reportMetricValue("Verify and start background positioning", 1)
        LogAdapter.debug("Verify and start background positioning", "", true)
        // Cleared first so a pending store is held only while the current store's details are
        // still missing. Each call replaces the previous pending store.
        dugObjectToCallVerifyAndStartPositioning = null
        if (!isStoreDetailsResponseForStore(homeViewModel.getCurrentStoreId())) {
            // Remembered until the store details for the current store are available
            dugObjectToCallVerifyAndStartPositioning = dugObject
        } else if (!homeViewModel.shouldStartPositioning()) {
            logPositioningNotStarted("Store not eligible for wayfinder")
            mainActivityViewModel.stopPositioning()
        } else {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (!isGpsEnabled) {
                logPositioningNotStarted("GPS disabled")
                mainActivityViewModel.stopPositioning()
            } else {
                fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(requireActivity())
                // Positioning goes ahead if either fine or coarse location is granted.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    logPositioningNotStarted("Location permission denied")
                    mainActivityViewModel.stopPositioning()
                } else {
                    // A null location or a failed lookup is only logged. Unlike the other exits,
                    // positioning is not stopped here.
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { location ->
                            if (location != null) {
                                currentLocation = location
                                // Within 100 m of the store counts as inside its geofence.
                                if (UserUtils.isIn100Meters(currentLocation, dugObject)) {
                                    // Reset the manual entry flag since the user is inside the store geofence
                                    userPreferences.setManualEnterISM(false)
                                    performWayFinderOperations(dugObject)
                                } else {
                                    logPositioningNotStarted("User not within geofence")
                                    mainActivityViewModel.stopPositioning()
                                }
                            } else {
                                logPositioningNotStarted("Location could not be fetched")
                            }
                        }.addOnFailureListener {
                            logPositioningNotStarted("Location could not be fetched")
                        }
                }
            }
        }
    }

    private fun logPositioningNotStarted(reason: String) {
        LogAdapter.debug(
            "Wayfinder Background Walk to Lock Did not Start",
            reason,
            true
        )
        // The reason is part of the metric name, so each reason is reported as a separate metric.
        AnalyticsModuleHelper.reportMetricValue("Wayfinder Background Walk to Lock Did not Start $reason", 1)
    }

    private fun isStoreDetailsResponseForStore(storeId: String): Boolean {
        // This is true only when the saved store-details response belongs to this store id.
        return DeliveryTypePreferences.getDeliveryTypePreferences().storeIdFromStoreDetailsResponse == storeId
    }

    private fun onNewAddressSelected(storeId: String) {
        // When the flags for this store are stale, the refresh waits for the fetch. It is posted
        // to the UI thread whether or not the fetch succeeded.
        if (storeId.isNotNullOrEmpty() && UtilFeatureFlagRetriever.areFeatureFlagsStale(storeId)) {
            (activity as? MainActivity)?.fetchFeatureFlags { success ->
                if (success!!) onFeatureFlagsRefreshedOnIsm()
                (activity as? MainActivity)?.runOnUiThread { refreshOnNewAddressSelected(storeId) }
            }
        } else {
            refreshOnNewAddressSelected(storeId)
        }
    }

    private fun refreshOnNewAddressSelected(storeId: String) {
        // This only refreshes while in ISM with a saved ISM address. Otherwise a new address
        // leaves the home screen as is.
        if (isInIsm() && DeliveryTypePreferences.getDeliveryTypePreferences()
                .savedIsmAddress.isNotNullOrEmpty()) {
            binding?.rvHome?.adapter?.notifyDataSetChanged()
            Constants.updateNewStoreAddress = true
            homeViewModel.fetchDataForHomeScreen(storeId = storeId)
            homeViewModel.fetchClippedDealsData()
        }
    }

    private fun observeEnterIsmHomeFromMarComDeepLink() {
        homeViewModel.autoIsmHomeFromMarComDeepLinkLiveData.observe(viewLifecycleOwner) { dataWrapper ->
            val dugObject = getClosestDug(dataWrapper)

            if (dugObject != null) {
                // Already in ISM, so this updates the saved store and refreshes in place instead
                // of re-entering.
                if (isInIsm()) {
                    homeViewModel.saveSelectedIsmAddress(
                        dugObject.roNo,
                        dugObject.banner,
                        dugObject.zipCode,
                        formatSelectedAddressIsm(dugObject),
                        dugObject = dugObject
                    )
                    ismHomeFragment?.refreshIsmHome()
                } else {
                    // A different banner or being outside the 100 m geofence sends the user to the
                    // store picker.
                    if (isBannerMismatch(dugObject.banner ?: "") ||
                        !UserUtils.isIn100Meters(currentLocation, dugObject)) {
                        navigateToStorePickerOrEnterISM()
                    } else {
                        // User in the Geofence and same banner, we will enter ISM for him
                        enterISM(false)
                        saveAutoIsmSelectedAddress(dugObject)
                    }

                }

                // The deep-link state is reset only when a store was found. With no store it stays
                // set.
                resetISMDeepLinkPushSection()
            } else {
                navigateToStorePickerOrEnterISM()
            }
        }

    }

    private fun sendIsmGeoPromotionalNotification() {
        homeViewModel.sendRequestIsmGeoPromotionNotification()
    }

    /**
     * All whitespace is stripped before the case-insensitive compare, so "Ab Cd" and "abcd" match.
     * If findByBannerName yields null, the result counts as a mismatch.
     */
    private fun isBannerMismatch(newBanner: String): Boolean {
        // Compare banner names with all whitespace removed
        val currentSelectedBanner: String =
            BannerUtils.getString(
                Banners.currentBanner.bannerName
            ).filterNot { it.isWhitespace() }
        val tempClosestDugBanner: String = newBanner.filterNot { it.isWhitespace() }
        return !currentSelectedBanner.equals(
            Banners.findByBannerName(tempClosestDugBanner), ignoreCase = true
        )
    }

    private fun formatSelectedAddressIsm(dugObject: DugObject): String {
        // Produces "<address2>, <city>, <state> <zipCode>", with no comma before the zip code.
        return "${dugObject.address2}, ${dugObject.city}, ${dugObject.state} ${dugObject.zipCode}"
    }

    private fun observeUpdateUCAPref(){
        homeViewModel.updateUCAPrefLiveData.observe(viewLifecycleOwner){
            if(it.isSuccess() ){
                if(homeViewModel.isISMEnabled()){
                    mainActivityViewModel.updateDeliPickUpEnabled()
                }
            }

            // Loading is cleared whether or not the update succeeded.
            homeViewModel.disableUCAProfilePrefLoading()
        }
    }

    private fun observeIsInISM(){
        homeViewModel.showShimmerView.observe(viewLifecycleOwner){
            if(!it){
                checkEligibilityAndShowAppReviewDialog()
                showInAppMarketingBanner()
            }

            // The re-entry CTA appears only once shimmer ends, outside ISM, and with the flag
            // enabled.
            if (!it && !homeViewModel.isInIsm() && UtilFeatureFlagRetriever.omniLpReentryCta()) {
                isIsmExitManual = false
                showIsmReEntryCtaWithAnim(animateReentryCTA)
            }

        }
    }

    /**
     * Returns whether ISM should be exited once the preferred store has been reverted.
     */
    private fun showRevertToOldStoreAndExitIsm(): Boolean {
        return UMASystemPreference.getInstance(
                Settings.GetSingltone().appContext).getBoolean(
                "RevertToOldStoreAndExitIsm",
                false
        )
    }

    private fun revertToOldStoreAndExitIsm() {
        homeViewModel.revertToUmaHomePreferredStore {
            /* after reverting the preferred store, exit ism if requested */
            if (showRevertToOldStoreAndExitIsm()) {
                // Stale flags are fetched first so the exit runs against current flags.
                if (Utils.areFeatureFlagsStale()) {
                    (activity as? MainActivity)?.fetchFeatureFlags { onExitIsm() }
                } else {
                    onExitIsm()
                }
            }
        }

    }

    internal fun onExitIsm() {
        // Cleared first so a later store revert does not exit ISM again.
        UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
            .writeBoolean(
                "RevertToOldStoreAndExitIsm", false
            )

        (activity as? MainActivity)?.runOnUiThread {
            homeViewModel.fetchDataForHomeScreen()
            if (mainActivityViewModel.shouldPrefetchAdobeData())
                mainActivityViewModel.callAdobeTargetPrefetch(true)
            // The page is tracked only for a non-manual exit; the flag is reset to false when the
            // re-entry CTA is shown.
            if (!isIsmExitManual) AdobeAnalytics.trackState(pagePath)
        }

        mainActivityViewModel.stopPositioning()
        // The lock-lost marker is cleared only for stores on the auto pick path.
        if (Utils.isOmniAutoPickPathEnabled(userPreferences.storeId)) {
            mainActivityViewModel.backgroundPositionManager.positioningKilledDueToLockLost = false
        }
    }

    /**
     * Starts background positioning for the current store and the LBC operations,
     * provided the user is logged in.
     */
    private fun startPositioning() {
        if (!homeViewModel.loginPreferences.isLoggedIn) {
            logPositioningNotStarted("User not logged in")
            return
        }
        // Tied to the view lifecycle, so positioning is cancelled with the view; LBC operations
        // below start without waiting for it.
        viewLifecycleOwner.lifecycleScope.launch {
            mainActivityViewModel.backgroundPositionManager.startPositioning(
                homeViewModel.getCurrentStoreId(),
                aemSupportPreferences.walkToLockThreshold.toDouble()
            )
        }
        homeViewModel.performLbcOperations()
    }

    /**
     * Method used to start walk to lock operations if the user is in ISM and the store is eligible.
     * Otherwise the reason is logged. Unless the background location onboarding is launched,
     * the wayfinder login is performed afterwards.
     */
    private fun performWayFinderOperations(dugObject: DugObject) {
        // Reason for not starting positioning, if any
        val reason = when {
            // The first matching reason wins, so the ISM check is logged before store eligibility
            // is queried.
            !isInIsm() -> "User not in ISM"
            userPreferences.isFromCheckoutStoreInISM() -> "User entered ISM through checkout store picker"
            !homeViewModel.shouldStartPositioning() -> "Store not eligible for wayfinder"
            else -> null
        }
        if (reason != null) {
            logPositioningNotStarted(reason)
        } else {
            startPositioning()
            /**
             * Launch Background Onboarding bottomSheet / fragment
             * when user enters ISM via AUTO ISM path.
             */
            if (showBackgroundLocationOnboarding) {
                // The tutorial counts as showing only when both the store map and ISM exit
                // tutorials are due.
                val isTutorialShowing = UserUtils.shouldShowStoreMapTutorial(requireContext()) &&
                    UserUtils.shouldShowISMExitTutorial(requireContext())
                if (!isTutorialShowing) {
                    (activity as? MainActivity)?.viewModel?.autoIsmEnteredStoreDugObject = dugObject
                    if (showBackgroundLocationOnboarding()) {
                        showBackgroundLocationOnboarding = false
                        // A null ismHomeFragment fails the == false check, so no sheet is shown
                        // without it.
                        if (!UserUtils.shouldShowISMBottomSheet(Settings.GetSingltone().appContext) && ismHomeFragment?.arePrioritizedTasksRunning() == false) {
                            navigateToBackgroundLocationOnboarding(bottomSheetDelay = 1500)
                        }
                        /**
                         * Allow to show background location permission popup only once in home screen.
                         */
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1500)
                            showBackgroundLocationOnboarding = true
                        }
                    }
                    // Returns whenever no tutorial is showing, so wayFinderLogin below runs only
                    // when onboarding is not wanted or the tutorials are showing.
                    return
                }
            }
        }
        (activity as? MainActivity)?.wayFinderLogin()
    }

    private fun isInIsm(): Boolean {
        return homeViewModel.userPreferences.ismState
    }

    /**
     * Returns true while background location has not been enabled.
     */
    private fun showBackgroundLocationOnboarding(): Boolean {
        return !UMASystemPreference.getInstance(requireContext())
            .getBoolean("BackGroundLocationEnabled", false)
    }

    /**
     * Starts walk to lock whenever auto ISM provides a store.
     */
    private fun observeStartWalkToLockThroughAutoIsm() {
        // Null emissions are ignored.
        homeViewModel.startWalkToLockThroughAutoIsm.observe(viewLifecycleOwner) { dugObject ->
            dugObject?.let { onStartWalkToLockThroughAutoIsm(it) }
        }
    }

    private fun onStartWalkToLockThroughAutoIsm(dug: DugObject) {
        /**
         * If the feature flags are stale for the storeId, fetch them and refresh the store
         * before starting walk to lock, else start walk to lock directly
         */
        if (dug.roNo.isNotNullOrEmpty() && UtilFeatureFlagRetriever.areFeatureFlagsStale(dug.roNo)) {
            (activity as? MainActivity)?.fetchFeatureFlags { featureFlags ->
                if (featureFlags!!) onFeatureFlagsRefreshedOnIsm()
                (activity as? MainActivity)?.runOnUiThread {
                    refreshOnNewAddressSelected(dug.roNo)
                }
                verifyAndStartBackgroundPositioning(dug)
            }
        } else {
            verifyAndStartBackgroundPositioning(dug)
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun observeNavBackStack() {
        view?.let { view ->
            // Enter ISM when "isISMEnable" is reported on the current back stack entry
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isISMEnable")?.observe(viewLifecycleOwner) {
                // React only while the dashboard is showing this fragment. requireParentFragment
                // throws if the parent fragment has no parent of its own.
                if((parentFragment?.requireParentFragment() as? DashBoardFragment)?.getCurrentShowingFragment() is HomeFragment) {
                    // Any fulfillment other than "Delivery", or a geofence entry, enters ISM
                    // directly. Otherwise the user must pick a store first.
                    if(Utils.getFulfillment() != "Delivery" || isGeofenceEntry) {
                        val dug =
                    homeViewModel.autoIsmCoordinatesLiveData.value?.data?.firstOrNull()
                        // The first auto-ISM coordinate is saved only on geofence entry. It is
                        // null when no coordinates were loaded.
                        if(dug != null && isGeofenceEntry) {
                            saveAutoIsmSelectedAddress(dug = dug)
                        }
                        enterISM(isAutoIsm = isGeofenceEntry)
                    } else {
                        navigateToStorePickerBottomSheet()
                    }
                }
            }
            // Enter ISM when "isISMEnableFromStorePicker" is reported on the current back stack entry
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isISMEnableFromStorePicker")?.observe(viewLifecycleOwner) {
                if((parentFragment?.requireParentFragment() as? DashBoardFragment)?.getCurrentShowingFragment() is HomeFragment) {
                    // Record that ISM was entered from the checkout store picker before entering
                    // it.
                    UserPreferences(Settings.GetSingltone().appContext).setFromCheckoutStoreInISM(true)
                    enterISM(isAutoIsm = false)
                }
            }

            // zip pairs each "ismFlowExit" emission with one isOmniQuickStartCartShowing emission,
            // so analytics fire only once both have emitted. Collection is tied to the view
            // lifecycle and stops when the view is destroyed.
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ismFlowExit")?.asFlow()?.zip(
                homeViewModel.isOmniQuickStartCartShowing().asFlow()
            ) { isIsmFlowExit, isOmniQuickStartCartShowing ->
                Pair(isIsmFlowExit, isOmniQuickStartCartShowing)
            }?.onEach {
                val isOmniQuickStartCartShowing = it.second
                val analyticsValueMap: HashMap<DataKeys, Any> = HashMap()
                trackOrderCarouselImpressions(homeViewModel.isOrderCarouselShowing().value, analyticsValueMap)
                addOmniQuickStartCartImpressions(isOmniQuickStartCartShowing, analyticsValueMap)
                AnalyticsReporter.trackState(AnalyticsScreen.HOME_PAGE, analyticsValueMap)
            }?.launchIn(viewLifecycleOwner.lifecycleScope)
        }

    }

    fun navigateToStorePickUpForISM() {
        homeViewModel.setIsmIconClicked(true)
        // Only "In-Store" and "Pickup" enter ISM directly. Every other fulfillment goes through
        // the store picker.
        if (Utils.getFulfillment() != "In-Store" && Utils.getFulfillment() != "Pickup") {
            navigateToStorePickerBottomSheet()
        } else {
            enterISM(isAutoIsm = false)
        }
    }

    /**
     * Entry point from deep link
     */
    fun enterIsmFromCloudForWiDeepLink(storeId: String) {
        val context = Settings.GetSingltone().appContext
        if (UserUtils.shouldShowISMBottomSheet(context)) {
            // The deep link store id and flag are kept in Constants so they outlive this call.
            Constants.isFromCloudForWiEnterIsmDeepLink = true
            Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID = storeId
            navigateToInStoreModeBottomSheet()
            isFirstTimeFromIsmDeepLink = true
        } else {
            isFirstTimeFromIsmDeepLink = false
            // The store is fetched either way. ISM is entered only when it is not already active.
            homeViewModel.getStoreByStoreId(storeId) { onStoreDetailsResponse(it, false) }
            if(!userPreferences.ismState) {
                enterISM(isAutoIsm = false)
            }
        }
    }

    fun enterIsmHomeFromMarComDeepLink() {
        homeViewModel.queueExecutor.queueJob {
            // A standalone Main scope is used, so this job is not cancelled along with the
            // fragment.
            CoroutineScope(Dispatchers.Main).launch {
                EnterIsmDeepLinkAction(this@HomeFragment)()
            }
        }
    }

    fun fetchStoreByLocationForIsmDeeplink() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val lastLocation = fusedLocationClient.lastLocation
        // lastLocation yields null when no fix is known. Both that case and a failure fall back to
        // navigateToStorePickerOrEnterISM.
        lastLocation.addOnSuccessListener { location: Location? ->
            location.apply {
                if (location != null) {
                    currentLocation = location
                    homeViewModel.getAutoIsmHomeFromMarComLocation(location.latitude, location.longitude)
                } else {
                    // Fallback when no last known location is available
                    navigateToStorePickerOrEnterISM()
                }
            }
        }.addOnFailureListener {
            navigateToStorePickerOrEnterISM()
        }
    }

    fun navigateToStorePickerOrEnterISM() {
        // Only "In-Store" and "Pickup" open the picker. Other fulfillments just reset the deep
        // link state.
        when(Utils.getFulfillment()) {
            "In-Store", "Pickup" -> {
                navigateToStorePickerBottomSheet()
            }
        }
        // Runs for every fulfillment.
        resetISMDeepLinkPushSection()
    }

    /**
     * Both conditions must hold: the displayed fragment is this one, and it has not been hidden.
     */
    private fun isHomeFragmentVisible(): Boolean =
        com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this.activity as BaseActivity?) is HomeFragment && !isFragmentHidden

    private fun initiateCrossBannerEditPopUp(bannerName: String?, orderNumber: String?) {
        // A null or empty banner name shows no pop-up.
        if (!bannerName.isNullOrEmpty()) {
            this.contextWithNullCheck() {
                CrossBannerEditPopUp(bannerName, this@HomeFragment, orderNumber.orEmpty())(this)
            }
        }
    }

    private var isISmBottomSheetShowing = false

    fun navigateToReserveTime(shoppingModeUiData: ShoppingModeUiData?) {
        val isLoggedIn = LoginPreferences(context).isLoggedIn
        if (isLoggedIn) {
            // An explicit argument wins. Otherwise the first ShoppingModeUiData in the home list
            // is used, and data stays null if there is none.
            val data = shoppingModeUiData ?: homeViewModel.homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()
            // Position 0 is pickup ("DUG") and takes the shopping-mode address. Any other position
            // is "Delivery" and takes the view model's delivery address.
            val currentSelectedModePosition = homeViewModel.preferenceSelected
            var serviceType = ""
            val address =
                if (currentSelectedModePosition == 0) {
                    serviceType = "DUG"
                    data?.address ?: ""
                } else {
                    serviceType = "Delivery"
                    homeViewModel.deliveryAddress
                }
            // ARG_INITIAL_CHECKOUT_ADDRESS is passed only when the address ends with the zip code,
            // ignoring case. For example, "12 Main St 94588" with zip "94588" is passed, and the
            // same address with zip "94111" sends null. With no data the zip is "", and
            // endsWith("") is true, so the address is always passed.
            val bundle =
                bundleOf(
                    "ARG_BUTTON_TEXT" to
                        ProgressiveFlowSteps.getBtnResId(
                            false,
                            ProgressiveFlowSteps.SLOT,
                        ),
                    "ARG_MODE" to 2,
                    "ARG_INITIAL_SERVICE_TYPE" to serviceType,
                    "ARG_ZIP_CODE" to data?.zipCode,
                    "ARG_INITIAL_CHECKOUT_ADDRESS" to
                        if (address.endsWith(data?.zipCode ?: "", ignoreCase = true)) address else null,
                )

            // If the view is already gone, nothing is navigated or observed.
            view?.let {
                val navController = Navigation.findNavController(it)
                val navBackStackEntry = navController.currentBackStackEntry
                // Once the progressive flow reports ProgressiveFlowExited = true, the key is
                // removed so a stale true is not seen on a later return.
                navBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                    savedStateHandle.getLiveData<Boolean>("ProgressiveFlowExited").observe(viewLifecycleOwner) { isExited ->
                        if (isExited == true) {
                            savedStateHandle.remove<Boolean>("ProgressiveFlowExited")
                        }
                    }
                }

                navigateSafely(
                    R.id.action_homeFragment_to_progressiveFlow,
                    bundle,
                )
            }
        } else {
            // Guests are sent to sign-in instead of the flow, and the tap is recorded as
            // "reserve-a-time".
            navigateToSignInToContinue()
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("reserve-a-time")
        }
    }

    fun navigateToMealRecipeDeepLink(
        url: String,
        analyticsData: HashMap<DataKeys, String>? = null,
    ) {
        homeViewModel.navigateToMealRecipeDeepLink(
            url,
            analyticsData,
        )
    }

    override fun endISM() {
        // ISM is ended automatically only when the user did not enter it manually.
        if (!userPreferences.isManualEnterISM()) exitISM()
    }

    private fun getSettingsAlertDialog() {
        val mContext = requireContext()
        // The primary button opens this app's details page in system settings, in a new task kept
        // out of history and recents. The secondary button only dismisses the dialog.
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context = mContext,
                bannerName = Utils.getBannerName(),
                flowType = CrossBannerHandler.FlowType.LOCATION_PERMISSION,
                positiveButtonClick = {
                    val intent =
                        Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null),
                        )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                },
                negativeButtonClick = { },
            ),
            true,
        )
    }

    override fun onLocationShared() {
        // When the auto-pick path is on for the current store, a signed-in user is required.
        // Guests go to sign-in and the ISM fragment is dismissed.
        val isOmniAutoPickPathEnabled = Utils.isOmniAutoPickPathEnabled(userPreferences.storeId)
        if (isOmniAutoPickPathEnabled) {
            if (homeViewModel.loginPreferences.isLoggedIn) {
                IsmAnalyticsHelper.trackAction(
                    "appsettings-location|toggle-on",
                    channel = "account",
                )
                // Records the permission actually held now, not simply true.
                UMASystemPreference.getInstance(requireContext())
                    .writeBoolean(
                        "BackGroundLocationEnabled",
                        PermissionUtils.hasLocationPermission(requireContext()),
                    )
                forceFetchStoreLocation = true
                getIsmEnhancement()
            } else {
                navigateToSignInToContinue()
                ismHomeFragment?.dismissIsmFragmentWithDelay()
            }
        } else {
            forceFetchStoreLocation = true
            getIsmEnhancement()
        }
    }

    override fun onDontAllow() {
        // Refusal is handled only inside ISM with the enhancement enabled. Otherwise it is
        // ignored.
        if (isInIsm() && Utils.ismEnhancement()) {
            if (UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()) {
                UMASystemPreference.getInstance(requireContext()).writeBoolean("BackGroundLocationEnabled", false)
            }
            getSettingsAlertDialog()
        }
    }

    /**
     * Every deep-link and MTO flag is cleared so a later sheet does not replay an old entry path.
     */
    override fun onISMBottomSheetClose() {
        resetISMDeepLinkPushSection()
        isISmBottomSheetShowing = false
        Constants.isFromDeepLinkMapISMDeals = false
        Constants.isFromISMDeals = false
        resetMtoFlags()
        isFirstTimeEnterIsmFromMtoDeeplink = false
    }

    /**
     * Branches are checked in order: ISM deals deep link, then CloudForWi, then MarCom, then MTO.
     * Only the first match runs.
     */
    override fun onISMBottomSheetContinue() {
        if (Constants.isFromISMDeals && Constants.isFromDeepLinkMapISMDeals) {
            // Flags are cleared before any navigation so this path runs once per deep link.
            Constants.isFromISMDeals = false
            Constants.isFromDeepLinkMapISMDeals = false
            Constants.needToShowIsmBottomSheet = false
            if (PermissionUtils.hasLocationPermission(requireActivity()) &&
                PermissionUtils.isDeviceLevelLocationProviderEnabled(requireActivity())
            ) {
                // Already in ISM without the enhancement means there is nothing more to do.
                if (isInIsm() && !Utils.ismEnhancement()) return
                fetchStoreByLocationForIsmDeeplink()
                return
            }
            // Without permission or an enabled location provider, the store picker or ISM entry is
            // used instead of a location lookup.
            navigateToStorePickerOrEnterISM()
        } else if (Constants.isFromCloudForWiEnterIsmDeepLink && arguments?.getString("pushsection").orEmpty().equals("instoremodelink", true)) {
            homeViewModel.getStoreByStoreIdFromCloudForWiIsmDeeplink(Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID)
            Constants.isFromCloudForWiEnterIsmDeepLink = false
            // ISM is entered only if it is not already active.
            if (!userPreferences.ismState) {
                enterISM(false)
            }
        } else if (Constants.isFromMarComEnterIsmHomeDeepLink) {
            // Process MarCom Enter ISM Deeplink
            if (PermissionUtils.hasLocationPermission(requireActivity()) &&
                PermissionUtils.isDeviceLevelLocationProviderEnabled(requireActivity())
            ) {
                fetchStoreByLocationForIsmDeeplink()
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    // Waits 500 ms before continuing.
                    delay(500L)
                    navigateToStorePickerOrEnterISM()
                }
            }
        } else if (userPreferences.isFromMtoLandingFragment() && isFirstTimeEnterIsmFromMtoDeeplink) {
            isISmBottomSheetShowing = false
            // This runs only on the first ISM entry from the MTO deep link, and nothing happens if
            // no MTO store id is saved.
            userPreferences.getMtoHomeStoreId()?.let { enterIsmFromMtoDeeplink(it) }
        }
    }

    private var shouldShowAppSettings = false

    /**
     * Builds one HashMap of analytics keys and sends it as the home page state. One-shot flags
     * (bottom nav click, saved alternate pickup person, the two reward CTA flags) are reset here,
     * so each marks only the next tracked landing.
     */
    private fun trackAnalyticsScreenHomeAndFlashMarketingPopup(isFlashDug: Boolean, isOmniQuickStartCartShowing: Boolean) {
        val keyMaps: HashMap<DataKeys, Any> = HashMap()
        // Order carousel tags are added before quick start cart tags, so in the joined IMPRESSIONS
        // string they always come first.
        trackOrderCarouselImpressions(homeViewModel.isOrderCarouselShowing().value, keyMaps)
        addOmniQuickStartCartImpressions(isOmniQuickStartCartShowing, keyMaps)
        // The dashboard's bottom-nav flag is read only when set, then cleared so a later landing
        // is not reported as a bottom nav click.
        val dashboardViewModel: DashboardViewModel? = dashboardViewModel.let { if (it.isFromBottomNavClick) it else null }
        dashboardViewModel?.let {
            keyMaps[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
            it.isFromBottomNavClick = false
        }
        shouldTrackStateOnHomeLanding = false
        // The saved alternate pickup flag is cleared after use, so its NAV and toast values go
        // with only one state call.
        if(savedAltPickUpFrom) {
            keyMaps[DataKeys.NAV] = "cta:dug-notifications:alternate-pickup-person|button|save"
            keyMaps[DataKeys.USER_MESSAGES] = "toast-message"
            savedAltPickUpFrom = false
        } else if ((mainActivityViewModel.isFromNewAuthFlow.get() == true) && UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                keyMaps[DataKeys.USER_MESSAGES] = "toast-message|you're now signed in!"
                if (mainActivityViewModel.isFromSignUp.get() == true) {
                    if (mainActivityViewModel.isEmailFlow) {
                        keyMaps[DataKeys.NAV] = "cta:account:otp-email-verification|button|continue"
                    } else {
                        keyMaps[DataKeys.NAV] = "cta:account:otp-mobile-verification|button|continue"
                    }
                }
            } else {
                keyMaps[DataKeys.NAV] = "cta:mfa:home|link|continue-as-guest"
            }
        } else if (userPreferences.isUserFromElevatedFlow() && UtilFeatureFlagRetriever.isElevatedFirstTimeUser) {
            // NAV is taken from the "sf.nav" argument only when it is non-empty; otherwise the key
            // is left unset.
            val nav = arguments?.getString("sf.nav")
            if (nav != null && nav.isNotNullOrEmpty()) {
                keyMaps[DataKeys.NAV] = arguments?.getString("sf.nav") ?: ""
            }
        }
        // These checks run after the branches above, so a set reward CTA flag replaces any NAV
        // chosen earlier. If both are set, the grocery rewards value wins because it is written
        // last.
        if (isFromBoostYourPointsCarouselEmptyCTA) {
            keyMaps[DataKeys.NAV] = RewardUtils.getBoostYourPointsEmptyStateAnalyticValue()
            isFromBoostYourPointsCarouselEmptyCTA = false
        }
        if (isFromGroceryRewardsTabEmptyStateCTA) {
            keyMaps[DataKeys.NAV] = RewardUtils.getAnalyticValueFor2TabEmptyStateCTA(0)
            isFromGroceryRewardsTabEmptyStateCTA = false
        }
        // The home page state is not tracked while in-store mode is on
        if (!userPreferences.ismState) {
            AnalyticsReporter.trackState(AnalyticsScreen.HOME_PAGE, keyMaps)
            trackServerSidePageLoadEvent()
        }
    }

    /**
     * Appends to an existing IMPRESSIONS value with ", " between entries. For example, "x" becomes
     * "x, uma-order-status-module" when no WISMO impression is stored.
     */
    private fun trackOrderCarouselImpressions(isOrderCarouselShowing: Boolean?, keyMaps: HashMap<DataKeys, Any> = HashMap()): HashMap<DataKeys, Any> {
        if (isOrderCarouselShowing == true) {
            val impressions = keyMaps[DataKeys.IMPRESSIONS]?.let { "$it, " } ?: ""
            keyMaps[DataKeys.IMPRESSIONS] = impressions + setOrderImpressionTags()
            // The feature tag is added only when addFeatureTags() returns true, and it is appended
            // to any SF_FEATURE value already present.
            if(addFeatureTags()) {
                val featureTags = keyMaps[DataKeys.SF_FEATURE]?.let { "$it, " } ?: ""
                keyMaps[DataKeys.SF_FEATURE] = featureTags+"s&s-widget-hp|omni-channel|363726|311720"
            }
        }
        return keyMaps
    }

    private fun addOmniQuickStartCartImpressions(isOmniQuickStartCartShowing: Boolean, keyMaps: HashMap<DataKeys, Any> = HashMap()): HashMap<DataKeys, Any> {
        if (isOmniQuickStartCartShowing) {
            val impressionTag = when(homeViewModel.omniQuickStartCartABTestFlag) {
                Constants.OmniQuickStartCartExperience.EXP_B -> "abv-gtfs"
                else -> "blw-gtfs"
            }
            // With no prior impressions the tag stands alone. With "a" already there, the result
            // is "a, blw-gtfs" (or "a, abv-gtfs" for EXP_B).
            keyMaps[DataKeys.IMPRESSIONS] = keyMaps[DataKeys.IMPRESSIONS]?.let { "$it, " }?.plus(impressionTag) ?: impressionTag
        }

        return keyMaps
    }

    private fun setOrderImpressionTags() : String {
        return if(!homeViewModel.trackOrderStatusWismoImpression.isNullOrEmpty()){
            "uma-order-status-module," + homeViewModel.trackOrderStatusWismoImpression
        }else{
            "uma-order-status-module"
        }

    }

    
    /**
     * Returns true only when the schedule-and-save WISMO flag is on and the stored impression tag
     * contains "wdgt-ss-ord". A null tag gives false.
     */
    private fun addFeatureTags() : Boolean {
        return if (UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled()) {
            homeViewModel.trackOrderStatusWismoImpression?.let { impressionTag ->
                impressionTag.contains("wdgt-ss-ord") || impressionTag.contains("wdgt-ss-ord-cnfr")
            } ?: false
        } else {
            false
        }
    }

    private fun observeFragmentResultListener() {
        setFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") { key, bundle ->
            if(isFragmentHidden) return@setFragmentResultListener
            if (key == "BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") {
                // A missing "pushsection" entry becomes an empty string before it reaches the view
                // model.
                val pushSectionName = bundle.getString("pushsection", "")
                // Runs in the view lifecycle scope, so the work is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    homeViewModel.handleBottomSheetItemClick(pushSectionName, this@HomeFragment,bundle)
                }
            }
        }

        // Sell AEM Fragment Dismissed
        setFragmentResultListener("SELL_AEM_FRAGMENT_DISMISSED") { key, _ ->
            if(isHidden) return@setFragmentResultListener
            if (key == "SELL_AEM_FRAGMENT_DISMISSED") {
                val builder = AlertDialog.Builder(context)

                builder.setTitle(R.string.service_problem)
                    .setMessage(R.string.pp_service_problem_message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }

                builder.setCancelable(true)
                val dialog = builder.create()
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            }
        }

        // Drawer Dismissed
        setFragmentResultListener("DRAWER_DISMISSED") { key, _ ->
            if(isHidden) return@setFragmentResultListener
            if (key == "DRAWER_DISMISSED") {
                AdobeAnalytics.setCurrentTrackStatePage(PagePath("shop", "home"))
            }
        }

        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
            setFragmentResultListener("navigate_to_member_screen") { requestKey, _ ->
                if (requestKey == "navigate_to_member_screen") {
                    // With no view there is no navigation, but the listener is still cleared
                    // below.
                    view?.let {
                        DeepLinkMap.deepLinkNavigation(
                            "member",
                            it,
                            this@HomeFragment,
                            parentFragment?.requireParentFragment() as? DashBoardFragment,
                        )
                    }

                    // Clearing the listener makes this navigation happen once per registration.
                    clearFragmentResultListener("navigate_to_member_screen")
                }
            }
        }
    }

    private fun observeSaveScheduledCTATextChange() {
        mainActivityViewModel.saveScheduledButtonTextChangeOberver.observe(viewLifecycleOwner) {
            (binding?.rvHome?.adapter as HomeDataAdapter?)?.refreshProductCarousels()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 4 is treated as the location request. Granted access continues the flow;
        // otherwise the settings snackbar is shown.
        if (requestCode == 4) {
            if (LocationUtils.hasLocationPermission(requireContext())) {
                showWorkInProgress()
            } else {
                showSnackBarWithPermissionSettingsOption()
            }
        } else {
            if (!Util.isNotificationPermissionEnabled(context) && requestCode == 102) {
                // Settings open only when the system will not show a rationale for the first
                // permission and shouldShowAppSettings is false.
                if (permissions.isNotEmpty() && !shouldShowRequestPermissionRationale(permissions[0]) && !shouldShowAppSettings) {
                    openAppDeviceSettingsScreen()
                }
            }
        }
    }

    private fun showSnackBarWithPermissionSettingsOption() {
        binding?.rvHome?.let {
            val snackbar: Snackbar = Snackbar.make(it, (getString(R.string.please_allow_in_app_settings_to_access_location_data)), Snackbar.LENGTH_LONG)
            snackbar.setAction((getString(R.string.settings))) {
                openAppDeviceSettingsScreen()
            }
            snackbar.setActionTextColor(Color.RED)
            snackbar.show()
            // The snackbar text is also announced for accessibility users.
            requireView().announceForAccessibility(getString(R.string.please_allow_in_app_settings_to_access_location_data))
        }
    }

    private fun openAppDeviceSettingsScreen() {
        try {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The URI is the scheme string followed by the package name. This points the details
            // screen at this app.
            intent.data = Uri.parse(getString(R.string.uri_scheme_package) + (activity as? MainActivity)?.packageName)
            // The settings screen starts in its own task, stays out of history, and is left out of
            // recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            (activity as? MainActivity)?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private lateinit var splashScreenBottomSheetFragment: SplashScreenBottomSheetFragment

    private var clippedDealDataForAda: Pair<String, View?>? = null

    fun observerClipOfferError(offerTitle: String, view: View?) {
        // observeOnce handles only the next emission, so each clip attempt needs its own call to
        // get its own result.
        homeViewModel.clipErrorDialogLiveData.observeOnce(this) { showError ->
            if (showError) {
                val mainActivity = activity as? MainActivity
                // requireContext() throws once the fragment is detached, so the dialog is built
                // only while the fragment is added and its MainActivity is not finishing.
                if (mainActivity != null && !mainActivity.isFinishing && isAdded) {
                    ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                    // A failed clip puts the deal view back to its unclipped state.
                    setCouponClipped(view, false)
                }
            } else {
                // Keep the clipped deal for accessibility focus until the clip tip is handled
                if (UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)) {
                    // Only one pending deal is kept, so a later clip replaces an earlier one that
                    // has not had focus yet.
                    clippedDealDataForAda = Pair(offerTitle, view)
                } else {
                    Util.addFocusToClippedDealView(offerTitle, view)
                }
            }
        }
    }

    private fun openDecliningCLVSplashBottomSheet(
        decliningCLVOfferDescription: String?,
        productImage: String?,
        productDescription: String?,
        title: String?,
        subTitle: String?,
        ctaText: String?,
        msgExperiment: String?,
        shouldShowBirthday: Boolean?
    ) {
        // Each splash replaces the stored instance, and clipDealSuccess dismisses only the most
        // recent one.
        splashScreenBottomSheetFragment = SplashScreenBottomSheetFragment.getInstance()
        val bundle =
            bundleOf(
                "BUY_QUANTITY" to decliningCLVOfferDescription,
                "DEALS_IMAGE" to productImage,
                "PRODUCT_DESCRIPTION" to productDescription,
                "TITLE" to title,
                "SUB_TITLE" to subTitle,
                "CTA_TEXT" to ctaText,
                "shouldShowBirthday" to shouldShowBirthday
            )
        splashScreenBottomSheetFragment.arguments = bundle
        splashScreenBottomSheetFragment.setOnClick(this)

        // Show the fragment
        splashScreenBottomSheetFragment.show(
            childFragmentManager, SplashScreenBottomSheetFragment.TAG
        )
        // ConcurrentHashMap rejects null values, so a missing msgExperiment is sent as "no-value".
        splashScreenBottomSheetFragment.setOnDismissListener {
            val map = ConcurrentHashMap<String, String>().apply {
                put(
                    "sf.abtestdetails",
                    msgExperiment ?: "no-value"
                )
            }
            SplashAnalytics().splashScreenModalEvent("modalStoreLink", map)
        }
    }

    private fun observerDealsOffer() {
        val pageName = "shop:home"
        homeViewModel.p13NRecommendationsResponseLiveData.observe(
            this
        ) {
            it?.let {
                // Emissions that arrive while the fragment is hidden are dropped, so neither the
                // splash nor the existing rewards and tooltip flow runs for them.
                if (!isVisible) return@observe
                val offerDynamic = it.data
                // When the declining CLV splash is not allowed or the status is not SUCCESS, the
                // existing flow runs instead.
                if (shouldShowDecliningCLV() && it.status == Status.SUCCESS) {
                    val offer = offerDynamic?.getCompanionOffers()?.firstOrNull()
                    var birthdaySplashOpen = false
                    if (offerDynamic != null && offer != null) {
                        // This is set as soon as an offer exists, even if the birthday branch then
                        // shows nothing, so the existing flow runs only when there is no offer.
                        birthdaySplashOpen = true
                        var decliningCLVSplashOpened = false
                        val msgExperiment = offerDynamic.p13NPersonalizationAdobeMetrics?.msgExperiment
                        // A birthday splash is shown only when the view model allows it
                        if (offerDynamic.modelType == "birthday") {
                            if (homeViewModel.shouldShowBirthday()) {
                                openDecliningCLVSplashBottomSheet(
                                    if (offer.isClippable != false) offer.forUDescription else offer.ecomDescription,
                                    OfferImageDimension.CARD.getImageUrl(offer.imageId ?: ""),
                                    offer.brand,
                                    offerDynamic.title,
                                    offerDynamic.subTitle,
                                    offerDynamic.ctaText,
                                    msgExperiment,
                                    true
                                )
                                homeViewModel.setBirthdaySplashShown(true)
                                decliningCLVSplashOpened = true
                            }
                        } else {
                            openDecliningCLVSplashBottomSheet(
                                if (offer.isClippable != false) offer.forUDescription else offer.ecomDescription,
                                OfferImageDimension.CARD.getImageUrl(offer.imageId ?: ""),
                                offer.brand,
                                offerDynamic.title,
                                offerDynamic.subTitle,
                                offerDynamic.ctaText,
                                msgExperiment,
                                false
                            )
                            homeViewModel.setBirthdaySplashShown(false)
                            decliningCLVSplashOpened = true
                        }
                        // Report the splash load only when a splash was opened
                        if (decliningCLVSplashOpened) {
                            val map = ConcurrentHashMap<String, Any?>().apply {
                                put(
                                    "sf.modalLink",
                                    "splash-screen-deals-for-you|view"
                                )
                                put(
                                    "sf.abtestdetails",
                                    msgExperiment ?: "no-value"
                                )
                            }
                            SplashAnalytics().screenLoad(
                                "modalView",
                                pageName,
                                map
                            )
                        }
                    }
                    // No offer to show in the splash
                    if (!birthdaySplashOpen) {
                        homeViewModel.setBirthdaySplashShown(false)
                        // Then launch the existing flow
                        existingRewardsAndToolTipFlow()
                    }
                    // Experiment Exposure call
                    it.data?.p13NPersonalizationAdobeMetrics?.msgExperiment?.let {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                            it,
                            pageName,
                            "experiment-exposure-loaded-deals-splash-screen"
                        )
                    }
                    // Record when the declining CLV splash was last handled
                    homeViewModel.p13NRecommendationsUseCaseImpl.setLastDeclineCLVSplashShowedTime(
                        System.currentTimeMillis()
                    )
                } else {
                    existingRewardsAndToolTipFlow()
                }
            }
        }

        // This observer is tied to the activity lifecycle, not the fragment. It stays active after
        // the fragment view is gone, and each call to this method adds another observer.
        homeViewModel.clipDealSuccess.observe(requireActivity()) {
            // The lateinit field is unset until a splash has been opened, and reading it earlier
            // would throw.
            if (::splashScreenBottomSheetFragment.isInitialized) {
                splashScreenBottomSheetFragment.let { splashScreenBottomSheetFragment ->
                    splashScreenBottomSheetFragment.dialog?.let { dialog ->
                        if (dialog.isShowing) dialog.dismiss()
                    }
                }
            }
            // Clip analytics read the latest recommendation value. They are sent for success and
            // failure alike, but only when a first companion offer exists.
            homeViewModel.p13NRecommendationsResponseLiveData.value?.let { handled ->
                handled.data?.let { personalizedRecommendation ->
                    val offer = personalizedRecommendation.getCompanionOffers()?.firstOrNull()
                    val msgExperiment = personalizedRecommendation.p13NPersonalizationAdobeMetrics?.msgExperiment
                    offer?.let {
                        val map = ConcurrentHashMap<String, Any?>().apply {
                            put(
                                "sf.usermessages",
                                "splash-screen-deals-for-you"
                            )
                            put(
                                "sf.abtestdetails",
                                msgExperiment ?: "no-value"
                            )
                            put("sf.couponID", it.offerId)
                        }
                        SplashAnalytics().dealsForYouSplash(
                            "coupon_clipped",
                            pageName,
                            map
                        )
                    }
                }
            }
            // The emitted value is the clip result: false shows the error dialog, and true shows a
            // snackbar that stays until it is dismissed.
            if (!it) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            } else {
                val messageText =
                    getString(R.string.clipped_deal, getString(R.string.view_deal))
                // The callback does nothing. It exists only because customSnackbarWithADA takes
                // one.
                val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {}
                Util.customSnackbarWithADA(
                    context,
                    DealsUtils.getUnderlinedText(messageText) ?: SpannableString(messageText),
                    Snackbar.LENGTH_INDEFINITE,
                    callback
                )
            }
        }
    }

    // Routes taps on home-screen items to their matching actions.
    override fun onClick(
        dataModel: Any,
        pos: Int,
        tag: String,
        view: View?,
    ) {
        // One tap can pass through up to four dispatches in turn: this one by tag, the
        // aisle-container check, the one by model type, and the one by view id. Only the early
        // returns in the clip branch stop the later ones from running.
        when (tag) {
            "smartBasketTag" -> navigateToAEMSmartBasketFragment(dataModel)
            "smartBasketToBiaLP" -> {
                // Reads the lateinit pagePath, which must already be set. For example, context
                // values "home" and "main" give
                // "cta:home:main:quick-start-cart|link|view-all-your-bia-items".
                val co: HashMap<String, Any?> =
                    hashMapOf("sf.nav" to "cta:${pagePath.adobeContextMap.values.joinToString(":")}:quick-start-cart|link|view-all-your-bia-items")
                AdobeAnalytics.setDeeplinkAnalyticsMap(co)
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    (activity)?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
                } else {
                    // The Buy It Again flag is set even when the current fragment is not a
                    // DashBoardFragment and the tab is not switched.
                    MyItemsFragment.selectBuyItAgain = true
                    val fragment = getUMACurrentFragment(activity as BaseActivity)
                    if (fragment is DashBoardFragment) {
                        fragment.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
                    }
                }
            }

            "IN_APP_CLIPPED_DEALS" -> {
                val initOfferResponse = homeViewModel.p13NRecommendationsResponseLiveData.value
                // When the response, its data or its companion list is null or empty, an empty id
                // is still passed to clipOffer.
                val firstOfferId =
                    initOfferResponse
                        ?.data
                        ?.getCompanionOffers()
                        ?.firstOrNull()
                        ?.offerId
                        .orEmpty()
                homeViewModel.clipOffer(offerId = firstOfferId, isTopDeal = true)
            }

            "NAVIGATE_TO_DEALS_TAB" -> {
                // The isInitialized check is needed because reading an unset lateinit property
                // throws. The deals flag is set before the dialog is dismissed.
                if (
                    ::splashScreenBottomSheetFragment.isInitialized &&
                    splashScreenBottomSheetFragment.dialog
                        ?.isShowing == true
                ) {
                    DealsUtils.isFromDecliningCLVSplashDealsPlusButtonTap = true
                    splashScreenBottomSheetFragment.dialog?.dismiss()
                }
                val bundle =
                    Bundle().apply {
                        putString("pushsection", "deals")
                    }
                deepLinkNavigation(R.id.navigate_using_deeplink_map, bundle, "deals")
            }

            "DISMISS_BOTTOM_SHEET" -> {
                (dataModel as? InAppMsgBottomSheetFragmentV2)?.apply {
                    MTOPushNotificationPreference(this@HomeFragment.context).saveShowPushPopup(false)
                    dismiss()
                }
            }

            "CONTINUE_PUSH_NOTIFICATIONS_SETTINGS" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV2) {
                    showPushNotificationPermission()
                    dataModel.dismiss()
                }
            }

            "CHANGE_ORDER" -> {
                // Resets the shared flag only when it is currently true. postValue applies the
                // change later, on the main thread, not in this call.
                val isAltPickupFormDestinationActivated =
                    altPickupFormDestinationFromDeepLink.value == true
                if (isAltPickupFormDestinationActivated) {
                    altPickupFormDestinationFromDeepLink.postValue(false)
                }
            }
            //Clip coupon handling
            Settings.GetSingltone().appContext.getString(R.string.clip_deal) -> {
                val hashMap: HashMap<DataKeys, Any?> = HashMap()
                // When offline, the error dialog is shown only while the fragment is attached, and
                // the method returns. So no clip, no analytics and none of the later dispatches
                // run.
                if (NetworkUtil.isNetworkAvailable(Settings.GetSingltone().appContext)) {
                    // Runs for every online clip tap, before the model type, clip state or login
                    // is checked.
                    setCouponClipped(view, true)
                    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                    // Both email and phone empty only sends logs. If exactly one is empty and
                    // profiling was never shown, the sheet opens only when the per-GUID map holds
                    // an explicit false. A missing map or a missing entry shows nothing.
                    if (userPreferences.email.isEmpty() && userPreferences.phoneNumber.isEmpty()) {
                        com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow()
                    } else if (
                        (userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) &&
                        !userPreferences.isProgressiveProfilingShown()
                    ) {
                        UserUtils
                            .getCustomerGUIDIsProgressiveProfileMap(Settings.GetSingltone().appContext)
                            ?.get(
                                userPreferences.safeCustGuID,
                            )?.let {
                                if (!it) {
                                    hashMap[DataKeys.HOME_FIRST_TIME_COUPON_CLIP] = true
                                    ProgressiveProfilingBaseFragment.getInstance().show(
                                        childFragmentManager,
                                        HomeFragment::class.java.simpleName,
                                    )
                                }
                            }
                    }
                    // Only DealUiModel and WeeklyCouponUiData may carry the clip tag. Any other
                    // model throws after setCouponClipped has already run.
                    when (dataModel) {
                        is DealUiModel -> {
                            // A non-null parentModel marks this item as a "see all" tile, so it is
                            // routed there and the method returns at once. That return skips
                            // clipping, the clip analytics and every later dispatch block.
                            dataModel.parentModel?.let {
                                handleSeeAllClick(it)
                                return
                            }
                            val dealId = dataModel.id
                            if (dataModel.id == "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY" ||
                                dataModel.id == "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE"
                            ) {
                                navigateToClipYourFavoriteSection(dataModel.id)
                            } else {
                                // Only the first AEMZoneUiModel on the page is searched.
                                // indexOfFirst gives -1, not null, when no id matches, so the let
                                // only guards a null zone or null dealInfo. adobeMetrics ends up
                                // null when there is no zone or no deal with this id.
                                val unsortedDeals =
                                    homeViewModel.homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull()
                                val sortedDeals =
                                    unsortedDeals?.dealInfo?.firstOrNull { deals ->
                                        deals?.id == dealId
                                    }
                                val index = unsortedDeals?.dealInfo?.indexOfFirst { it?.id == dealId }
                                val adobeMetrics =
                                    index
                                        ?.let {
                                            sortedDeals?.adobeMetrics
                                        }?.metricA

                                // A null isClipped does nothing at all: no clip, no navigation and
                                // no accessibility update.
                                dataModel.isClipped?.let { isClipped ->
                                    if (!isClipped) {
                                        if (Utils.isVibrationAndHapticEnabled()) {
                                            Utils.performClippedDealHapticFeedback(
                                                Settings.GetSingltone().appContext,
                                            )
                                        }
                                        // OFFER_ID is put into the map only for a logged-in user
                                        // clipping an unclipped item. The tracking call at the end
                                        // keys off it, so guests and already-clipped taps send no
                                        // "coupon_clipped" event.
                                        if (LoginPreferences(context).isLoggedIn) {
                                            hashMap[DataKeys.OFFER_ID] = dataModel.id
                                            hashMap[DataKeys.CAROUSEL] = dataModel.carouselTitle
                                            hashMap[DataKeys.XAPI_MODEL] = adobeMetrics
                                            dataModel.aemZoneAnalytics?.let { aemZoneAnalytics ->
                                                hashMap[DataKeys.AEM_ZONE_ANALYTICS] =
                                                    aemZoneAnalytics
                                            }
                                            homeViewModel.clipOffer(dataModel, dataModel.id)
                                            observerClipOfferError(dataModel.name.orEmpty(), view)
                                        } else {
                                            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("coupon-clip")
                                            navigateToLoginScreen(view)
                                        }
                                    } else {
                                        // An item that is already clipped opens its challenge or
                                        // clipped-deals screen instead of clipping again.
                                        if (dataModel.isBehavioralChallenge &&
                                            !dataModel.isFreshPassBonusPath
                                        ) {
                                            (
                                                parentFragment?.requireParentFragment()
                                                    as? DashBoardFragment
                                            )?.launchBehavioralStatesNav(
                                                dataModel.qualificationBehavior.orEmpty(),
                                            )
                                        } else if (dataModel.isChallenge && dataModel.isFreshPassBonusPath) {
                                            val bundle =
                                                Bundle().apply {
                                                    putString("pushsection", "freshpass")
                                                }
                                            deepLinkNavigation(
                                                R.id.fpFragment,
                                                bundle,
                                                "freshpass",
                                            )
                                        } else {
                                            navigateToClippedDeals(dataModel.aemZoneAnalytics)
                                        }
                                    }
                                    // Runs after both the clip path and the navigation path.
                                    AccessibilityUtils.handlerChallengeAccessibility(view, dataModel, true)
                                }
                            }
                        }
                        is WeeklyCouponUiData -> {
                            dataModel.isClipped?.let {
                                val dealId = dataModel.id
                                if (!it) {
                                    if (Utils.isVibrationAndHapticEnabled()) {
                                        Utils.performClippedDealHapticFeedback(
                                            Settings.GetSingltone().appContext,
                                        )
                                    }
                                    if (LoginPreferences(context).isLoggedIn) {
                                        hashMap[DataKeys.OFFER_ID] = dataModel.id
                                        hashMap[DataKeys.CAROUSEL] = dataModel.carouselTitle
                                        homeViewModel.clipOffer(
                                            offerId = dealId,
                                        )
                                        observerClipOfferError(dataModel.name.orEmpty(), view)
                                    } else {
                                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("coupon-clip")
                                        navigateToLoginScreen(view)
                                    }
                                } else {
                                    // Unlike the deal branch, this one reaches the dashboard
                                    // through the companion reference, so a null dashBoardFragment
                                    // makes both challenge paths no-ops. The fresh pass path also
                                    // requires isChallengeAchieved here.
                                    if (dataModel.isBehavioralChallenge && !dataModel.isFreshPassBonusPath) {
                                        dashBoardFragment?.launchBehavioralStatesNav(
                                            dataModel.qualificationBehavior.orEmpty(),
                                        )
                                    } else if (dataModel.isChallenge &&
                                        dataModel.isFreshPassBonusPath &&
                                        dataModel.isChallengeAchieved
                                    ) {
                                        dashBoardFragment?.navigateToFPFragment()
                                    } else {
                                        navigateToClippedDeals()
                                    }
                                }
                                UiModelUtils
                                    .getDealsDataModel(dataModel)
                                    ?.let { dealsModel ->
                                        AccessibilityUtils
                                            .handlerChallengeAccessibility(
                                                view,
                                                dealsModel,
                                                true,
                                            )
                                    }
                            }
                        }
                        else -> throw IllegalStateException("Unexpected Ui Model clipped")
                    }
                } else {
                    if (isAdded) {
                        ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                    }
                    return
                }
                // HOME_FIRST_TIME_COUPON_CLIP alone never triggers tracking. It is sent only
                // alongside OFFER_ID.
                if (hashMap.containsKey(DataKeys.OFFER_ID)) {
                    PersonalizationAnalytics.trackActionPersonalization(
                        "coupon_clipped",
                        hashMap as HashMap<DataKeys, Any>,
                    )
                }
            }

            "SHOW_ALL_REWARDS" -> {
                (dataModel as? InAppMsgBottomSheetFragmentV2)?.apply {
                    // The rewards screen opens whatever dataModel is. The flag, report and dismiss
                    // run only for a V2 sheet.
                    UserPreferences(Settings.GetSingltone().appContext).setFromMemberTabV2(true)
                    AnalyticsReporter.reportAction(AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_REDEEM_NOW)
                    dismiss()
                }
                navigateToRewardsSeeAllRewardScreen()
            }

            "NAVIGATE_TO_REWARDS_FRAGMENT" -> {
                (dataModel as? InAppMsgBottomSheetFragment)?.apply {
                    // Navigation and dismissal happen only when the model is an
                    // InAppMsgBottomSheetFragment.
                    navigateToRewardsSeeAllRewardScreen()
                    dismiss()
                }
            }

            "FP_BONUSPATH_WELCOME_MSG" -> {
                val bundle =
                    Bundle().apply {
                        putString("pushsection", "freshpass")
                    }
                deepLinkNavigation(R.id.fpFragment, bundle, "freshpass")
                (dataModel as? InAppMsgBottomSheetFragmentV2)?.dismiss()
            }

            "RESERVE_A_TIME" -> navigateToReserveTime(null)

            "MORE_INFO" -> {
                // A logged-in user sees the account tooltip once. The tutorial is then disabled,
                // so the next tap opens the drawer. Guests always go straight to the drawer.
                if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                    if (UserUtils.shouldShowHamburgerCoachOverLay(Settings.GetSingltone().appContext)) {
                        createToolTipForAccount()
                        UserUtils.disableHamburgerTutorial(Settings.GetSingltone().appContext)
                    } else {
                        navigateToDrawerViewOnProfile()
                    }
                } else {
                    navigateToDrawerViewOnProfile()
                }
            }

            "OFFER_CARD_DETAILS" -> {
                // Marks the focus only in the first HomeDealsCarouselUiModel, and only when ADA is
                // enabled.
                if (dataModel is DealUiModel && isAdaEnabled()) {
                    homeViewModel.homeDataList
                        .filterIsInstance<HomeDealsCarouselUiModel>()
                        .firstOrNull()
                        ?.dealsList
                        ?.find { it.id == dataModel.id }
                        ?.isLastFocusedItem = true
                }
                val bundle =
                    Bundle().apply {
                        // A deals model that is not Parcelable is stored as null.
                        putParcelable(
                            "data_model",
                            UiModelUtils.getDealsDataModel(dataModel) as? Parcelable,
                        )
                        if (dataModel is WeeklyCouponUiData) {
                            putString("couponType", "WS")
                        }
                        (dataModel as? DealUiModel)?.let { dealModel ->
                            if (dealModel.carouselTitle ==
                                context?.getString(R.string.items_you_may_like_title)
                            ) {
                                // Weekly coupons get "WS". Deals get "uma_add_for_you" for the
                                // "items you may like" carousel, otherwise the first AEM zone
                                // title, or "" when there is no zone.
                                putString("couponType", "uma_add_for_you")
                            } else {
                                val aemModuleName =
                                    homeViewModel.homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull()
                                putString("couponType", aemModuleName?.title ?: "")
                            }
                        }
                    }
                navigateToOfferDetailScreen(bundle)
            }

            "ONBOARDING_MY_ADDRESS" ->
                if (dataModel is ShoppingModeUiData) {
                    navigateToSelectAddress()
                }

            "CHANGE_STORE_PICkUP" ->
                if (dataModel is ShoppingModeUiData) {
                    navigateToSelectStore(view)
                }

            "BARCODE_SCANNER" -> (Settings.GetSingltone().uiContext as MainActivity).launchScanFromAnywhere()

            "EXIT_ISM" -> {
                // ISM analytics is turned off before the exit action is tracked. The landing-state
                // flag is shared through the companion object, so every instance sees it.
                AdobeAnalytics.isISMEnable(false)
                shouldTrackStateOnHomeLanding = true
                hashMapOf<DataKeys, Any>()
                    .apply { put(DataKeys.ACTION, "instore-track|exit") }
                    .also {
                        AdobeAnalytics.trackAction(
                            "instore-track|exit",
                            it,
                        )
                    }
                exitISM()
                // requireContext throws if the fragment is detached. The ISM duration is reset to
                // 0 only after exitISM has run.
                UserPreferences(requireContext()).ismDuration = 0
            }

            "SHOW_CART" -> homeViewModel.showCart()

            "LOCATION_BASED_DEAL_PRIMARY_CTA" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    activity?.launchOfferDetailsScreen(dataModel.dealsOfferObject)
                    dataModel.dismiss()
                }
            }

            "LOCATION_BASED_DEAL_SECONDARY_CTA" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    // Stored as epoch milliseconds at the moment of the tap.
                    userPreferences.lbcPromptShownTimestamp = System.currentTimeMillis()
                    dataModel.dismiss()
                }
            }

            "HOLIDAY_AWARENESS_PRIMARY_CTA" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    val primaryCtaLabel = dataModel.awarenessCampaignData?.headerTitle
                    val primaryCtaText = dataModel.awarenessCampaignData?.primaryCta
                    val pushSection = dataModel.awarenessCampaignData?.pushSection

                    // If any of the three fields is null or blank, the sheet is only dismissed: no
                    // analytics and no navigation.
                    if (primaryCtaLabel.isNullOrBlank() || primaryCtaText.isNullOrBlank() || pushSection.isNullOrBlank()) {
                        dataModel.dismiss()
                    } else {
                        val hashMap = HashMap<DataKeys, Any>()
                        // The tag is the formatted header and the formatted CTA text joined by
                        // "|".
                        val adobeTag = formatAnalytics(primaryCtaLabel) + "|" + formatAnalytics(primaryCtaText)
                        hashMap[DataKeys.MODAL_LINK] = adobeTag
                        AdobeAnalytics.trackAction("modalClick", hashMap)

                        DeepLinkMap.deepLinkNavigation(
                            "aemlandingpage",
                            view,
                            this,
                            null,
                            mapOf("productModel" to homeViewModel.getAemUiModelForHolidayAwareNess(pushSection)),
                        )
                        dataModel.dismiss()
                    }
                }
            }

            "HOLIDAY_AWARENESS_DISMISS" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV3) {
                    val primaryCtaLabel = dataModel.awarenessCampaignData?.headerTitle

                    // The close is tracked only when a header title exists, but the sheet is
                    // always dismissed.
                    primaryCtaLabel?.let {
                        val hashMap = HashMap<DataKeys, Any>()
                        val adobeTag = formatAnalytics(it) + "|close"
                        hashMap[DataKeys.MODAL_LINK] = adobeTag
                        AdobeAnalytics.trackAction("modalClick", hashMap)
                    }
                    dataModel.dismiss()
                }
            }

            "CLICK_REWARDS_AEM_LANDING" -> {
                if (dataModel is InAppMsgBottomSheetFragmentV2) {
                    DeepLinkMap.deepLinkNavigation(
                        "aemlandingpage",
                        view,
                        this,
                        parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("productModel" to homeViewModel.getAemUiModelForRewardsEducationSheet()),
                    )
                    dataModel.dismiss()
                }
            }

            "SECONDARY_USER_WELCOME" -> {
                if (dataModel is InAppMsgBottomSheetFragment) {
                    val hashMap = HashMap<DataKeys, Any>()
                    hashMap[DataKeys.MODAL_LINK] = "household|welcome-message-close"
                    AdobeAnalytics.trackAction("modalClick", hashMap)
                    PharmacyPreferences(Settings.GetSingltone().appContext).isCIBottomSheetDisplayed = true
                    dataModel.dismiss()
                }
            }
        }
        // For an AisleUiData tapped in the aisle carousel, this runs in addition to the
        // AisleUiData branch below.
        view?.let { v ->
            if (com.dornerel.andztp.R.id.aisle_carousel_container == v.id && dataModel is AisleUiData) {
                handleCategoryItemClick(dataModel)
            }
        }

        // Second dispatch, by model type. It runs after the tag dispatch for every model.
        when (dataModel) {
            //This click is handled for See All item click.
            is AisleUiData -> handleSeeAllClick(dataModel)

            //Feature window click
            is FeatureItemUiModel -> {
                // Matched against localized titles. Both rewards titles open the same screen, and
                // a title with no match does nothing.
                when (dataModel.featureTitle) {
                    Settings.GetSingltone().appContext.getString(R.string.rewards), Settings.GetSingltone().appContext.getString(R.string.my_rewards) -> {
                        navigateToRewardsFragment()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.my_account_tray_title) -> {
                        (requireActivity() as MainActivity).launchAccountFragment()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.order_history) -> {
                        navigateToNewOrderHistoryFragment()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_clipped_deals) -> {
                        navigateToClippedDeals()
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_weekly_adv) -> {
                        navigateToFenrolorSDKOrQuotientWeeklyAd(view)
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_pharmacy_pill) -> {
                        AdobeAnalytics.trackAction("home|pharmacy", HashMap<DataKeys, Any>())
                        Settings.GetSingltone().appContext.startActivity(
                            PharmacyActivity.newLandingPageIntent(
                                Settings.GetSingltone().appContext,
                                Utils.getPharmacyModuleConfig(),
                            ),
                        )
                    }

                    Settings.GetSingltone().appContext.getString(R.string.title_meals_pill) -> navigateToProjectMenu()
                }
            }

            //Halo nav click
            is HaloItemUiModel -> {
                // Clears this item's "new" label in the map keyed first by customer GUID and then
                // by item name, and writes the outer map back. It then tracks the tap with the
                // name lowercased and spaces turned to dashes ("Weekly Ad" becomes "weekly-ad").
                // The position sent is 1-based, -1 when position is null, and null for the "more"
                // item.
                with(dataModel) {
                    name?.let {
                        val isNewLabelMap =
                            AEMSupportPreferences
                                .getInstance(
                                    Settings.GetSingltone().appContext,
                                ).haloNewLabelMap[UserPreferences(
                                    Settings.GetSingltone().appContext,
                                ).safeCustGuID]
                                ?: HashMap()

                        isNewLabelMap[it] = false

                        val haloMap =
                            AEMSupportPreferences
                                .getInstance(
                                    Settings.GetSingltone().appContext,
                                ).haloNewLabelMap
                                .apply {
                                    this[UserPreferences(Settings.GetSingltone().appContext).safeCustGuID] = isNewLabelMap
                                }

                        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).haloNewLabelMap = haloMap
                    }

                    // trigger adobe analytics event
                    haloNavClickAnalyticTracking(
                        name?.lowercase(Locale.ROOT)?.replace(" ", "-").orEmpty(),
                        if (!isMoreUiModel()) position?.plus(1) ?: -1 else null,
                    )
                    if (pushSectionType == "external") {
                        pushSection?.let {
                            val bundle =
                                Bundle().apply {
                                    val webviewData =
                                        WebviewData(
                                            it,
                                            name.orEmpty(),
                                            com.obrelia.sdk.R.color.white,
                                        )
                                    putParcelable("url", webviewData)
                                }
                            navigateToWebview(bundle)
                        }
                    } else if (pushSection == "instoremode") {
                        navigateToStorePickUpForISM()
                    } else {
                        // The part before "?" is the deep link. The first "&" segment is kept
                        // whole as the campaign name, and only ctaLandingPageTitle is read from
                        // the later segments, with the last occurrence winning. For example,
                        // "flashlandingpage?summer&ctaLandingPageTitle=Sale" gives deep link
                        // "flashlandingpage", campaign "summer" and title "Sale". A null
                        // pushSection leaves all three null.
                        val pushSectionString = pushSection?.split("?")
                        val deepLink = pushSectionString?.getOrNull(0)
                        var campaignName: String? = null
                        var campaignTitle: String? = null

                        pushSectionString?.getOrNull(1)?.split("&")?.forEachIndexed { index, utmData ->
                            if (index != 0) {
                                val parameters = utmData.split("=")
                                if (parameters.getOrNull(0) == "ctaLandingPageTitle") {
                                    campaignTitle = parameters.getOrNull(1)
                                }
                            } else {
                                campaignName = utmData
                            }
                        }
                        val ctaLinkModel = AEMCTALinkModel(campaignName)
                        // With the flag off, the landing title is always "flashmode" and any
                        // parsed title is dropped.
                        val campaignTitleProp =
                            if (UtilFeatureFlagRetriever.enableFlashLandingAnalytics()) {
                                campaignTitle
                            } else {
                                "flashmode"
                            }

                        val flashProductModel =
                            AEMZoneUiModel(
                                deepLink = deepLink,
                                title = campaignTitleProp,
                                dealInfo = emptyList(),
                                ctaLink = ctaLinkModel,
                            )

                        // The synthetic flash model is passed only for "flashlandingpage",
                        // compared ignoring case. Every other deep link receives the item's
                        // parentDataModel.
                        deepLinkNavigation(
                            R.id.navigate_using_deeplink_map,
                            bundleOf(
                                "pushsection" to deepLink,
                                "productModel" to if (deepLink.equals("flashlandingpage", ignoreCase = true)) flashProductModel else parentDataModel,
                                "isFromHaloNavCarousel" to true,
                            ),
                        )
                    }
                }
            }

            //Dwell banners
            is DwellBannerUiItem -> {
                // Guests are sent to login with the push section attached. The guest fresh pass
                // analytics compares case-sensitively, while the logged-in routing below ignores
                // case. A push section that matches none of the three cases does nothing.
                if (!LoginPreferences(context).isLoggedIn) {
                    navigateToLoginScreen(view, bundleOf("ARG_PUSH_SECTION" to dataModel.pushSection))
                    if (dataModel.pushSection == "freshPass") {
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("freshpass")
                    }
                } else {
                    val name =
                        dataModel.title?.replace(" ", "-")?.lowercase(Locale.ROOT)
                    // Rank is zero-padded to two digits: rank 3 gives "-sp03" and rank 12 gives
                    // "-sp12". The title "Fresh Pass" gives the name "fresh-pass".
                    val suffix = "-sp" + dataModel.rank?.toString()?.padStart(2, '0')

                    when {
                        "freshPass".equals(dataModel.pushSection, ignoreCase = true) -> {
                            navigateToFPFragment(name, suffix)
                        }

                        "community".equals(dataModel.pushSection, ignoreCase = true) -> {
                            navigateToDeeplinkCommunityScreen(name, suffix)
                        }

                        "projectMenu".equals(dataModel.pushSection, ignoreCase = true) -> {
                            navigateToProjectMenu(name, suffix)
                        }
                    }
                }
            }

            //Order history in progress tile track order button click
            is OrderHistoryInProgressOrdersModel -> {
                if (dataModel.showTrackOrder) {
                    // The CAS screen opens automatically only when the all-delivery-events flag is
                    // on and the view model agrees for this order.
                    val isAllDeliveryEvent = UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents()
                    navigateToOrderDetails(
                        dataModel.orderNumber,
                        dataModel.storeNumber,
                        true,
                        dataModel.serviceType,
                        autoShowReviewSubs = isAllDeliveryEvent && homeViewModel.shouldShowCasScreenAutomaticallyPackedEvent(dataModel),
                        addOrderStatusCtaNav = dataModel.getOrderStatusNav(),
                    )
                } else {
                    handleOrderStatusClickAction(dataModel)
                }
            }
        }

        when {
            // Third dispatch, by view id. It runs after both of the dispatches above.
            view?.id == R.id.tv_see_all -> handleSeeAllClick(dataModel)
            view?.id == com.dornerel.andztp.R.id.iv_scan -> showWorkInProgress()
        }
    }

    private fun navigateToAEMSmartBasketFragment(dataModel: Any?) {
        val currentFragment =
            com.gg.uma.api.util.Utils
                .getUMACurrentFragment(activity as BaseActivity?)
        // Navigation happens only when the current fragment is DashBoardFragment; from any other
        // screen this call does nothing.
        if (currentFragment is DashBoardFragment) {
            currentFragment.navigateDirectlyToAEMSmartBasketFragment(Bundle().apply {
                putParcelableArrayList(
                    "data_model", (dataModel as? AEMZoneUiModel)?.productList?.let {
                        // Copied into an ArrayList because putParcelableArrayList needs that type.
                        // A null model, a model of another type or a null productList stores null
                        // under "data_model".
                        ArrayList(it)
                    }
                )
                putString(
                    "TITLE", (dataModel as?
                    AEMZoneUiModel)?.title
                )
                putString(
                    "SUB_TITLE", (dataModel as? AEMZoneUiModel)?.subTitle
                )
                putBoolean("displayBuyItAgainLink", true)
            })
        }
    }

    private fun createToolTipForAccount() {
        context?.let {
            // The context is cast to Activity, so this throws if the fragment's context is not an
            // Activity.
            tooltip = TooltipPopup(
                it as Activity,
                dashboardViewModel.getTooltipForMemberTab()

            ).apply {
                setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    // Assumes the parent's parent is a DashBoardFragment; requireParentFragment()
                    // throws if there is none.
                    override fun onToolTipActionDoneClick() {
                        (parentFragment?.requireParentFragment() as DashBoardFragment).setBottomNavigationViewTab(
                            R.id.walletContainerFragment
                        )
                    }
                })
                // Clears the field once the popup finishes, so it never keeps a finished popup.
                show { tooltip = null }
            }
        }
    }

    private fun createToolTipForSns() {
        // The flag is nullable; null counts as false.
        if (isShowSNSToolTip() == true) {
            context?.let { ctx ->
                val tooltip =
                    TooltipPopup(
                        requireActivity(), getTooltipForMemberTab2()
                    )
                tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onToolTipActionOutsideClick() {
                        disableSnsToolTips(ctx)
                        snsToolTip = null
                    }
                })
                tooltip.show {
                    disableSnsToolTips(ctx)
                    snsToolTip = null
                }
                // Stored after show() is called. Both dismiss paths reset this field to null, so
                // it is set only while the popup may still be showing.
                snsToolTip = tooltip
            }
        }
    }

    /**
     * Both SNS flags are switched off so neither SNS tooltip shows again. Then the next tooltip in
     * the chain is tried: SH first, else elevated, else the self-merge account check.
     */
    private fun disableSnsToolTips(context: Context) {
        UserUtils.disableShowSnsTooltip(context)
        UserUtils.disableShowSnsTooltipBackFromCart(context)
        if (isShowSHTooltipEnabled())
            checkAndShowSHToolTip(
                isFromMyListOrSnsTooltip = true
            )
        else
            checkForElevatedTooltip()
    }

    private fun checkForElevatedTooltip() {
        if (isShowElevatedTutorialEnabled()) {
            checkAndShowElevatedTooltip(isFromMyListOrSnsTooltip = true)
        } else
            checkForSelfMergeAccount()
    }

    private fun getTooltipForMemberTab2(): ArrayList<TooltipData> {
        val spList = arrayListOf<TooltipData>()
        spList.add(
            TooltipData(
                R.string.manage_sns_tooltip_message,
                R.id.walletContainerFragment,
                dismissMsg = getString(
                    com.dornerel.andztp.R.string.got_it
                )
            )
        )
        return spList
    }

    /**
     * This method is called when the user clicks on any home screen icon
     *
     * @param view the view that invoked the click
     * @param dataModel the data model passed along with the click
     */
    override fun onClick(view: View, dataModel: Any?) {
        // Set before the id is matched, so even unmatched ids that fall to showWorkInProgress turn
        // it on.
        shouldTrackStateProductLanding = true
        when (view.id) {
            R.id.aem_priority_banner_image,
            R.id.aem_priority_banner_text,
            R.id.cv_aem_card,
            R.id.cl_flex_module_card,
            R.id.label_large_banner,
            R.id.disclaimerLabel,
            R.id.cl_canvas_body,
            R.id.clHeroCanvasBanner,
            R.id.canvas_ctaArrow,
            R.id.heroCarouselCTAButton,
            R.id.clHeroCarouselBanner,
            R.id.cv_medium_banner,
            com.dornerel.pharmacy.R.id.cv_medium_banner_google,
            R.id.dismissible_priority_banner,
            R.id.skinny_banner,
            R.id.card_three,
            R.id.card_four,
            R.id.card_two,
            R.id.card_one,
            R.id.cv_authored_marketing_card,
            R.id.aem_category_container -> {
                val aemZoneUiModel = dataModel as? AEMZoneUiModel
                // Only the medium banner and hero carousel banner, and only with a typed model,
                // reach the sponsored, MTO and p13n handling. A null model falls through to
                // branches that do not match these ids.
                if ((view.id == R.id.cv_medium_banner || view.id == R.id.clHeroCarouselBanner) && aemZoneUiModel != null) {
                    // The sponsored click event needs both the sponsored flag and a non-empty ad
                    // id.
                    if (aemZoneUiModel.isSponsoredBanner() && aemZoneUiModel.adId.isNotNullOrEmpty()) {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED, hashMapOf(
                                DataKeys.AEM_ZONE_ANALYTICS to aemZoneUiModel.aemZoneAnalytics,
                                DataKeys.DESIGN_TYPE to aemZoneUiModel.designType
                            )
                        )
                    }

                    // A null ctaLink or query compares unequal to "mtolanding", so the MTO flags
                    // stay untouched. The match ignores case.
                    if (aemZoneUiModel.ctaLink?.query.equals(
                            "mtolanding",
                            ignoreCase = true
                        )
                    ) {
                        Constants.isFromMtoBannerCTA = true
                        // For zoneNumber 3 and spot 2 this gives
                        // "z03|banner|banner:shop-deli|sp02". The zone and spot are appended
                        // without padding.
                        Constants.MtoCtaBannerAemZoneAnalytics =
                            "z0" + aemZoneUiModel.zoneNumber + "|banner|banner:shop-deli|sp0" + aemZoneUiModel.spot

                    }
                    // adding p13 adobe metrics in  local variable to send with next AEM view load of current view
                    AEMZoneUtil.addP13nAdobeMetricsInLocalToSendToAdobeAnalyticsInNextScreenLoad(
                        aemZoneUiModel,
                        "engagement-ladder-click",
                        view.id == R.id.clHeroCarouselBanner
                    )
                }
                else if(view.id == com.dornerel.pharmacy.R.id.cv_medium_banner_google && aemZoneUiModel != null) {
                    AnalyticsReporter.reportAction(
                    AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED, hashMapOf(
                        DataKeys.AEM_ZONE_ANALYTICS to aemZoneUiModel.aemZoneAnalytics,
                        DataKeys.IS_GAM_BANNER to true,
                        DataKeys.DESIGN_TYPE to aemZoneUiModel.designType
                    ))
                }
                else if (view.id == R.id.canvas_ctaArrow) {
                    // Mutates the shared model so its analytics value ends in "collections-arrow".
                    // Only an exact "collections-banner" substring is rewritten, and the changed
                    // value travels with the model into deepLinkMapNavigation below.
                    aemZoneUiModel?.aemZoneAnalytics =
                        aemZoneUiModel?.aemZoneAnalytics?.replace(
                            "collections-banner",
                            "collections-arrow"
                        )
                    aemZoneUiModel?.let {
                        ServerSideTagAgent.trackState(
                            ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                it,
                                "arrow"
                            )
                        )
                    }
                } else if (view.id == R.id.cl_canvas_body) {
                    // Mirror of the arrow case: it switches the suffix back to
                    // "collections-banner". Repeated clicks on the arrow and the body therefore
                    // leave the value reflecting whichever was tapped last.
                    aemZoneUiModel?.aemZoneAnalytics =
                        aemZoneUiModel?.aemZoneAnalytics?.replace(
                            "collections-arrow",
                            "collections-banner"
                        )
                    aemZoneUiModel?.let {
                        ServerSideTagAgent.trackState(
                            ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                it,
                                "banner"
                            )
                        )
                    }
                } else if (view.id == R.id.clHeroCanvasBanner || view.id == R.id.heroCarouselCTAButton || (view.id == R.id.cv_aem_card && aemZoneUiModel?.zoneNumber == 0)) {
                    aemZoneUiModel?.let {
                        if (it.isSponsoredBanner()) {
                            // Splits on a literal pipe; the escape is needed because a bare "|" is
                            // regex alternation. For "a|b|c|d" with designType mapped to T,
                            // mediaplacement becomes "T#sponsored#a#d", using fields 0 and 3.
                            val aemZoneAnalyticsList = it.aemZoneAnalytics?.split(Regex("\\|"))
                            AdobeAnalytics.setDeeplinkAnalyticsMap(
                                hashMapOf(
                                    "sf.carousel" to it.aemZoneAnalytics,
                                    "sf.mediaplacement" to "${AdobeAnalytics.getBannerType(it.designType)}#sponsored#${aemZoneAnalyticsList?.get(0).orEmpty()}#${aemZoneAnalyticsList?.get(3).orEmpty()}"
                                )
                            )
                        }
                    }
                }
                // The four theme cards report their position as "card-1" to "card-4". Any other id
                // in the group sends no theme-collection impression here.
                when (view.id) {
                    R.id.card_one -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-1"
                                )
                            )
                        }
                    }

                    R.id.card_two -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-2"
                                )
                            )
                        }
                    }

                    R.id.card_three -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-3"
                                )
                            )
                        }
                    }

                    R.id.card_four -> {
                        aemZoneUiModel?.let {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.getThemeCollectionClickImpression(
                                    it,
                                    "card-4"
                                )
                            )
                        }
                    }

                    else -> {}
                }
                // Runs for every id in this group, after all tracking above, so the analytics maps
                // and metrics are already set when navigation starts. It runs even when the cast
                // gave a null model.
                deepLinkMapNavigation(aemZoneUiModel)
                if (view.id == R.id.aem_priority_banner_image || view.id == R.id.aem_priority_banner_text) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CTA_HOME_NON_DISMISSIBLE_BANNER,
                        AnalyticsReporter.mapWith(
                            DataKeys.ACTION,
                            "cta:home|non-dismissible-banner|click-priority-banner"
                        )
                    )
                } else if (view.id == R.id.heroCarouselCTAButton ||
                    view.id == R.id.cv_aem_card ||
                    view.id == R.id.clHeroCarouselBanner ||
                    view.id == com.dornerel.pharmacy.R.id.cv_medium_banner_google || view.id == R.id.clHeroCanvasBanner) {
                    val gamBannerModel = if(dataModel is AEMZoneUiModel) dataModel else null
                    // Only GAM banners forward the click to their ad object, with an empty string
                    // argument.
                    if (gamBannerModel !=null && gamBannerModel.isGAMBanner ) {
                        ((dataModel as AEMZoneUiModel).googleAdObject)?.performClick("")
                    }
                } else if (view.id == R.id.dismissible_priority_banner) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CTA_HOME_DISMISSIBLE_BANNER,
                        AnalyticsReporter.mapWith(
                            DataKeys.ACTION,
                            "cta:home|dismissible-banner|click-priority-banner"
                        )
                    )
                }
            }
            R.id.tv_see_all -> {
                dataModel?.let {
                    // Double taps are blocked only when a model is present. A null model makes the
                    // tap do nothing.
                    view.preventDoubleClick()
                    handleSeeAllClick(it)
                }
            }
            R.id.cv_my_kitchen -> {
                val data = dataModel as? MyKitchenCardUIModel
                val analyticsData: HashMap<DataKeys, String> = HashMap()
                analyticsData[DataKeys.NAV] =
                    "cta:home|carousel-tile|start-cooking|${data?.variantId}"
                // With id 42 the path is "/planned_meals/42". A failed cast renders "null" in both
                // this path and the NAV value above.
                val mealPath = "/planned_meals/${data?.id}"
                navigateToMealRecipeDeepLink(mealPath, analyticsData)
            }

            R.id.tv_select_and_add ->
                navigateToQuickAddPage()

            R.id.ll_reward_root -> {
                navigateToRewardsFragment()
            }

            R.id.root_tv_shopping_mode -> {
                val shoppingModeUiData = dataModel as? ShoppingModeUiData
                shoppingModeUiData?.let {
                    navigateToChangeShoppingMode(it)
                }
            }

            R.id.iv_special_event_banner_img -> {
                val bundle = Bundle()
                // The webview screen reads its title, URL and colour from the "url" key.
                bundle.putParcelable(
                    "url", WebviewData(
                        AllWebviewUrl.monopolyBannerURL,
                        Settings.GetSingltone().appContext.getString(R.string.title_monopoly),
                        com.obrelia.sdk.R.color.white
                    )
                )
                navigateToWebview(bundle)
            }

            // The cart icon and its count badge share one handler.
            R.id.iv_cart , com.dornerel.andztp.R.id.tv_cart_count -> {
                if (LoginPreferences(context).isLoggedIn) {
                    (requireActivity() as MainActivity).navigateCartFragment(Bundle().apply {
                        putString("NAV_DATA", "cta:home|icon|cart")
                    })
                } else {
                    (requireActivity() as MainActivity).launchSignInToContinue(true)
                    GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("cart-icon")
                }
            }

            R.id.iv_contactless_pay_img -> {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.UMA_WALLET_GET_APP, hashMapOf(
                        DataKeys.NAVIGATION to "cta:home|banner|ZTP-get-app"
                    )
                )
                val bundle = Bundle()
                // The contactless pay object travels under "contactLessPayObject" to the
                // "ztpaddpayment" deep link.
                bundle.putParcelable(
                    "contactLessPayObject",
                    homeViewModel.getContactLessPayNavObject()
                )

                deepLinkNavigation(
                    R.id.iv_contactless_pay_img,
                    bundle,
                    "ztpaddpayment"
                )
            }

            com.dornerel.andztp.R.id.iv_scan -> {
                val bundle = Bundle()
                bundle.putString("sf.nav", "cta:home|button|scan")
                (requireActivity() as MainActivity).launchScanFromAnywhere(bundle)
            }

            R.id.sv_global ->
                run {
                    // The global-search flag is set before navigating, so it is already in place
                    // when the search screen opens.
                    mainActivityViewModel.isFromGlobalSearchFlow = true
                    // The Ask AI preference chooses between the two search destinations. Both
                    // receive the same NAV_DATA.
                    navigateSafely(this, if (userPreferences.isAskAnythingAIEnabled()) {
                        R.id.action_homeFragment_to_searchWithAskAiFragment
                    } else {
                        R.id.action_homeFragment_to_searchContainer
                    }, Bundle().apply {
                        putString("NAV_DATA", "cta:home|search-bar|input")
                    })
                }

            R.id.dismissible_priority_banner_close -> {
                val dismissiblePriorityBanner = dataModel as? AEMZoneUiModel
                if (view.id == R.id.dismissible_priority_banner_close) {
                    val aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                    // Both the closed flag and the dismissed banner itself are persisted, then the
                    // banner is hidden for this view.
                    aemSupportPreferences.priorityBannerClosed = true
                    aemSupportPreferences.dismissiblePriorityBanner = dismissiblePriorityBanner
                    // The binding is nullable, so the banner is hidden only while a view is bound.
                    binding?.aemPriorityBanner?.let {
                        it.setVisible( false)
                    }

                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CTA_HOME_DISMISSIBLE_BANNER_CLOSE,
                        AnalyticsReporter.mapWith(DataKeys.ACTION, "cta:home|dismissible-banner|dismiss-priority-banner")
                    )
                }
            }

            R.id.cv_deals_module -> {
                val dealsModel = dataModel as? DealUiModel

                // The APP_SCREEN event is reported only for "appscreen" deals, compared ignoring
                // case, and it carries the deal's zone analytics.
                if (dealsModel?.ctaLinkType != null && dealsModel.ctaLinkType.equals("appscreen", ignoreCase = true)) {
                    val analyticsDataHashMap = AnalyticsReporter.mapWith(
                        DataKeys.ACTION, AnalyticsAction.APP_SCREEN
                    )
                    analyticsDataHashMap!![DataKeys.AEM_ZONE_ANALYTICS] =
                        (dataModel as? DealUiModel)?.aemZoneAnalytics
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.APP_SCREEN, analyticsDataHashMap
                    )
                }
                val actionMap = ConcurrentHashMap<String?, Any?>()
                val additionalAnalyticHashMap = hashMapOf(
                    "sf.feature"
                            to
                            "deals-mrktng-crd|pzn|337057|318165"
                )
                (dealsModel?.aemZoneAnalytics?.let {
                    // sf.carousel is added only when the deal has zone analytics. sf.feature is
                    // always sent.
                    additionalAnalyticHashMap["sf.carousel"] = it
                })
                AdobeAnalytics.setDeeplinkAnalyticsMap(additionalAnalyticHashMap)
                // For "appscreen" deals the destination key is the CTA link's query. For every
                // other deal it is the link type itself.
                DeepLinkMap.deepLinkNavigation(
                    (if (dealsModel?.ctaLinkType != null &&
                        dealsModel.ctaLinkType.equals(
                            "appscreen", ignoreCase = true
                        )
                    ) (dataModel as? DealUiModel)?.ctaLink?.query
                    else (dataModel as? DealUiModel)?.ctaLinkType),
                    view, this, (if (parentFragment?.requireParentFragment()
                            ?.let { it as? DashBoardFragment } != null
                    ) parentFragment?.requireParentFragment()
                            ?.let { it as? DashBoardFragment } else null), mapOf(
                        "productModel" to AEMZoneUiModel(
                            title = (dataModel as? DealUiModel)?.carouselTitle,
                            ctaLinkType = (dataModel as? DealUiModel)?.ctaLinkType,
                            ctaLandingPgTitle = (dataModel as? DealUiModel)?.ctaLandingPgTitle,
                            productList = emptyList(),
                            ctaLink = (dataModel as? DealUiModel)?.ctaLink,
                            aemZoneAnalytics = (dataModel as? DealUiModel)?.aemZoneAnalytics,
                            coupons = (dataModel as? DealUiModel)?.coupons,
                            rawCouponFilters = (dataModel as? DealUiModel)?.rawCouponFilters,
                            uiType = R.layout.deals_module_card,
                        ), "sf.nav" to actionMap["sf.nav"]),
                    fragmentManager = parentFragmentManager
                )
            }

            else -> {
                // Ids with no handler show the work-in-progress message instead of navigating.
                showWorkInProgress()
            }
        }
    }

    /**
     * Handles click events for "See All" actions.
     *
     * @param dataModel The model associated with the click event.
     */
    override fun onClick(dataModel: Any) {
        handleSeeAllClick(dataModel)
    }

    /**
     * Sets the clipped state of a coupon view.
     *
     * @param view The view to be updated.
     * @param clipped The clipped state.
     */
    private fun setCouponClipped(view: View?, clipped: Boolean) {
        if (view != null) {
            when {
                view is ClipButtonV2 -> {
                    // The animation and tooltip only run on a change from unclipped, so clicking
                    // an already clipped button replays neither.
                    if (!view.clipped) {
                        view.setShowDrawableAnimation(clipped)
                        clipDealForTooltip(view)
                    }

                    val loginPreferences = LoginPreferences(view.context)
                    // Guests still see the animation, but the button only shows as clipped for a
                    // logged-in user.
                    if (loginPreferences.isLoggedIn) {
                        view.setClipped(clipped)
                    }
                }
                view is BonusPathActivateButton -> {
                    if (!view.getClipped()) {
                        view.setShowDrawableAnimation(clipped)
                        clipDealForTooltip(view)
                    }

                    val loginPreferences = LoginPreferences(view.context)
                    if (loginPreferences.isLoggedIn) {
                        view.setClipped(clipped)
                    }
                }
                view.id == R.id.btn_clip_deal_parent -> {
                    // A view with this id that is not a FrameLayout is ignored without a log.
                    val layout = if (view is FrameLayout) view else null
                    layout?.findViewById<ClipButtonV2>(R.id.btn_clip_deal)?.let {
                        if (!it.clipped) {
                            it.setShowDrawableAnimation(clipped)
                            clipDealForTooltip(it)
                        }
                        // Unlike the button branches above, this sets the clipped state without
                        // checking login.
                        it.setClipped(clipped)
                    }
                }
                view.id == R.id.backgroundViewClip -> {
                    val parent = view.parent
                    // Nothing happens if the parent is not a ConstraintLayout or holds no
                    // btn_clip_deal_new.
                    val parentView = parent as? ConstraintLayout
                    parentView?.findViewById<ClipButtonV2>(R.id.btn_clip_deal_new)?.let {
                        it.setClipped(clipped)
                    }
                }
                else -> {
                    // A null view skips the whole when block without logging; only a non-null view
                    // of an unknown kind reaches this log.
                    LogAdapter.debug(HomeViewModel.javaClass.simpleName, "View ID is not found for CLIP_DEAL_TAG")
                }
            }
        }
    }

    /**
     * Handles the click action for the order status.
     *
     * @param model The order status model.
     */
    private fun handleOrderStatusClickAction(model: OrderHistoryInProgressOrdersModel) {
        // The model is stored before any branch, so it is set even when a later branch returns
        // early or navigates nowhere.
        homeViewModel.orderHistoryInProgressOrderModel = model
        // A subscribe-and-save order with no order number has no order details to open, so it goes
        // to the partner webview and skips all event handling.
        if (model.isSnsOrder() && model.orderNumber.isNullOrEmpty()) {
            PartnerWebviewHelper.createPartnerWebview(
                com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE, false, false, null, false, false, false, null, null, true
            )
            return
        }

        // If adding items to an existing order is enabled, navigate to Search with askAI if enabled, else navigate to Search.
        if (model.isOrderAmendPhase2AddItemsEnabled) {
            if (userPreferences.isAskAnythingAIEnabled()) navigateSafely(R.id.action_homeFragment_to_searchWithAskAiFragment) else {
                navigateSafely(R.id.action_homeFragment_to_searchContainer)
            }
            return
        }

        when (model.event) {
            Event.DELAYED -> {
                // A missing store number is passed on as an empty string.
                handleRescheduleOrder(model.orderNumber, model.storeNumber ?: "")
            }
            Event.STAGING, Event.READY_FOR_PICK_UP -> {
                if (homeViewModel.shouldShowCasScreenAutomaticallyPickupReadyEvent(model)) {
                    val currentStatusCtaNav = model.getOrderStatusNav()
                    val shouldLogAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                    navigateToOrderDetails(
                        orderNumber = model.orderNumber,
                        stored = model.storeNumber,
                        fromHome = true,
                        serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = currentStatusCtaNav, shouldLogOrderDetailsAnalytics = shouldLogAnalytics
                    )
                } else {
                    // The deep-link state is cleared so the arrival flow starts as a tap from home
                    // and not from an alternate pickup deep link.
                    isFromAltPickupCheckInEmailDeeplink = false
                    // postValue is only called when the value is true, so observers get no
                    // redundant false. The value changes later on the main thread, while
                    // isAltPickupFormFragment below changes at once.
                    if (altPickupFormDestinationFromDeepLink.value == true) {
                        altPickupFormDestinationFromDeepLink
                            .postValue(false)
                    }
                    isAltPickupFormFragment.value = false
                    homeViewModel.isComingFromDeepLinking = false
                    homeViewModel.startDugArrivalFlow(model.isDugArrivalEnabled == true)
                }
                // Non-marketplace orders report a fixed seller id. Marketplace orders report the
                // seller's id, which may be null.
                val analyticsData = hashMapOf<DataKeys, Any?>(
                    DataKeys.SELLER_ID to if (model.isMarketplace == true) model.seller?.sellerId else "11111111"
                )
                // The order id is only added when it is present, so a null order number leaves the
                // key out of the map.
                model.orderNumber?.let { analyticsData[DataKeys.ORDER_ID] = it }
                // The check-in action is tracked on both paths, whether order details opened or
                // the arrival flow started.
                OrdersAnalytics.trackActionOrders("home|check-in", analyticsData)
            }
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_SHOPPERED,
            Event.VEHICLE_LOOK_UP_EVENT,
            Event.NOTIFICATION_SENT_FOR_LOCKER_PICK_UP,
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_ARRIVED_IN_STORE,
            Event.HANDOFF_COLLECTED,
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_ON_THE_WAY,
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_ARRIVED_CURBSIDE -> {
                // Without the live activity flag, HANDOFF_COLLECTED does nothing; the other pickup
                // notification events still go on.
                if(!UtilFeatureFlagRetriever.isDugLiveActivityEnabled() && model.event == Event.HANDOFF_COLLECTED){
                    return
                }
                if (homeViewModel.dugArrivalV2Enabled(model)) {
                    isFromAltPickupCheckInEmailDeeplink = false
                    if (altPickupFormDestinationFromDeepLink.value == true) {
                        altPickupFormDestinationFromDeepLink
                            .postValue(false)
                    }
                    isAltPickupFormFragment.value = false
                    homeViewModel.isComingFromDeepLinking = false
                    homeViewModel.startDugArrivalFlow(model.isDugArrivalEnabled == true)
                }
                return
        }

            Event.PAYMENT_COMPLETED_RECEIVED -> {
                // If there is no progress data, or hasPaymentUrl is not true, the tap does
                // nothing.
                model.progressModelData?.let { orderProgressDetailsModel ->
                    if (orderProgressDetailsModel.hasPaymentUrl == true) {
                        Util.openUrl(
                            Settings.GetSingltone().appContext,
                            orderProgressDetailsModel.paymentUrl, true
                        )
                    }
                }
            }
            // PACKED and SHOPPED open the CAS screen when it applies. Otherwise they open edit
            // order or order details, but only when the arrival flow is off; with it on, the tap
            // does nothing.
            Event.PACKED, Event.SHOPPED -> {
                if (homeViewModel.shouldShowCasScreenAutomaticallyPackedEvent(model)) {
                    val currentStatusCtaNav = homeViewModel.getOrderStatusCtaNav(model)
                    val shouldLogAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                    navigateToOrderDetails(
                        orderNumber = model.orderNumber,
                        stored = model.storeNumber,
                        fromHome = true,
                        serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = currentStatusCtaNav.orEmpty(), shouldLogOrderDetailsAnalytics = shouldLogAnalytics
                    )
                } else if (!homeViewModel.isDugArrivalFlowEnabled(model)) {
                    // The edit order screen reads the whole model from the "data_model" key.
                    if (model.isEditOrderButtonClickable == true) navigateToEditOrder(Bundle().apply { putParcelable("data_model", model) }, true) else {
                        navigateToOrderDetails(
                            orderNumber = model.orderNumber,
                            stored = model.storeNumber,
                            fromHome = true,
                            serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = model.getOrderStatusNav(),
                            shouldLogOrderDetailsAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                        )
                    }
                }
            }
            else -> {
                // Events not listed above open order details with review subs only when the
                // substitution flag is on and the event qualifies.
                if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() && showReviewSubsForRealTime(model)) {
                        val currentStatusCtaNav = homeViewModel.getOrderStatusCtaNav(model)
                        val shouldLogAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                        navigateToOrderDetails(
                            orderNumber = model.orderNumber,
                            stored = model.storeNumber,
                            fromHome = true,
                            serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = currentStatusCtaNav.orEmpty(), shouldLogOrderDetailsAnalytics = shouldLogAnalytics)
                    } else if (!homeViewModel.isDugArrivalFlowEnabled(model)) {
                        if (model.isEditOrderButtonClickable == true) {
                            navigateToEditOrder(
                                Bundle().apply { putParcelable("data_model", model) },
                                true
                            )
                        } else {
                            // A null isIsmMto or isMarketplace makes this false, because both must
                            // be exactly false.
                            val isRealTimeSubWismo = model.isIsmMto == false && model.isMarketplace == false &&
                                    !model.isWineOrder
                            navigateToOrderDetails(
                                orderNumber = model.orderNumber,
                                stored = model.storeNumber,
                                fromHome = true,
                                serviceType = model.serviceType, autoShowReviewSubs = true,
                                addOrderStatusCtaNav = homeViewModel.getOrderStatusCtaNav(model).orEmpty(), shouldLogOrderDetailsAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model), checkForRealTimeSubWismoAction = isRealTimeSubWismo
                            )
                        }
                    }
            }

        }
    }

    /**
     * Checks if the real-time substitution order details screen should be shown.
     *
     * @param model The order status model.
     * @return `true` if it should be shown, `false` otherwise.
     */
    private fun showReviewSubsForRealTime(model: OrderHistoryInProgressOrdersModel): Boolean {
        // Each event group checks its own flag. A null flag counts as false, and any other event
        // never auto-shows review subs.
        return when (model.event) {
            Event.READY_FOR_PICK_UP, Event.PACKED -> {
                model.isApprovedSubsEnabled == true
            }
            Event.RECEIVED, Event.ACCEPTED, Event.SHOPPING_STARTED -> {
                model.isRealTimeSub == true
            }
            Event.OUT_FOR_DELIVERY, Event.DELIVERED -> {
                // Delivery events need the all-delivery-events flag and the same CAS check used
                // for packed orders.
                UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() &&
                        homeViewModel.shouldShowCasScreenAutomaticallyPackedEvent(model)
            }
            else -> false
        }
    }

    /**
     * Navigates to the order details screen.
     *
     * @param orderNumber The order number.
     * @param stored The store number.
     * @param fromHome `true` if navigation is from the home screen, `false` otherwise.
     * @param serviceType The service type.
     * @param isDeeplink `true` if navigation is from a deep link, `false` otherwise.
     */
    fun navigateToOrderDetails(
        orderNumber: String?, stored: String? = null, fromHome: Boolean, serviceType: String? = null, isDeeplink: Boolean = false,
        autoShowReviewSubs: Boolean = false, addOrderStatusCtaNav: String = "",
        shouldLogOrderDetailsAnalytics: Boolean = true , checkForRealTimeSubWismoAction: Boolean = false
    ) {
        val bundle = Bundle()
        bundle.putString("order_number", orderNumber)
        bundle.putString("order_store_number", stored)
        bundle.putBoolean("from_home_page", fromHome)
        bundle.putString("service_type", serviceType)
        // Every navigation through this method marks the screen as opened from view order details,
        // including deep links.
        bundle.putBoolean("IS_FROM_VIEW_ORDER_DETAILS", true)
        bundle.putBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", isDeeplink)
        bundle.putBoolean("showReviewSubs", autoShowReviewSubs)
        // An empty CTA nav falls back to "home|view-details", so callers that pass nothing still
        // get a nav value.
        bundle.putString("NAV", addOrderStatusCtaNav.ifEmpty { "home|view-details" })
        // Analytics are always logged when review subs are not auto-shown, so
        // shouldLogOrderDetailsAnalytics only matters when autoShowReviewSubs is true.
        bundle.putBoolean("shouldLogAnalytics", if(!autoShowReviewSubs) true else shouldLogOrderDetailsAnalytics)
        bundle.putBoolean("real_time_sub_home_cta_action", checkForRealTimeSubWismoAction)
        navigateSafely(R.id.action_homeFragment_to_orderDetailContainer, bundle)
    }

    /**
     * The bundle must carry an OrderHistoryInProgressOrdersModel under "data_model". A missing
     * bundle or a value of another type ends as null, and the non-null cast below then throws.
     */
    internal fun navigateToEditOrder(
        bundle: Bundle?,
        addOrderStatusCtaNav: Boolean = false,
    ) {
        // The typed getParcelable overload is only available from API 33 on
        val orderModel =
            (
                if (bundle == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data_model", OrderHistoryInProgressOrdersModel::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("data_model") as? OrderHistoryInProgressOrdersModel
                }
            ) as OrderHistoryInProgressOrdersModel
        val analyticsData =
            hashMapOf<DataKeys, String?>(
                DataKeys.SELLER_ID to if (orderModel.isMarketplace == true) orderModel.seller?.sellerId else "11111111",
                DataKeys.ORDER_ID to (orderModel.orderNumber ?: ""),
            )
        OrdersAnalytics.trackActionOrders("home|modify-order", analyticsData)

        // isCorrectBanner returns a nullable Boolean, so null counts as false and leads to the
        // cross-banner popup.
        if (homeViewModel.isCorrectBanner(orderModel.banner) == true) {
            editOrderFlow(
                orderModel.storeNumber.orEmpty(),
                orderModel.orderNumber,
                orderModel.serviceType,
                addOrderStatusCtaNav,
                orderModel.isSnsOrder(),
            )
        } else {
            // A missing order number is passed on as an empty string.
            initiateCrossBannerEditPopUp(
                orderModel.banner,
                orderModel.orderNumber ?: "",
            )
        }
    }

    /**
     * Dispatches on the carousel model type. Types not listed here, and null, do nothing.
     */
    private fun handleSeeAllClick(dataModel: Any?) {
        when (dataModel) {
            is WeeklyCouponCarouselUiModel -> {
                run {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CAROUSEL_SEE_ALL,
                        hashMapOf(
                            DataKeys.MODAL_LINK to "weekly-ad-coupons|view",
                            DataKeys.NAVIGATION to "weekly-ad-coupons",
                        ),
                    )
                    val bundle =
                        Bundle().apply {
                            putString("data_model", "WEEKLY_COUPON")
                            putBoolean("isFromHome", true)
                        }
                    navigateSafely(R.id.action_homeFragment_to_seeAllDialog, bundle)
                }
            }

            is HomeExclusiveDealsUiModel -> {
                run {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.CAROUSEL_SEE_ALL,
                        hashMapOf(
                            DataKeys.MODAL_LINK to "save-on-our-brands|view",
                            DataKeys.NAVIGATION to "save-on-our-brands",
                        ),
                    )
                    val bundle =
                        Bundle().apply {
                            putString("data_model", "EXCLUSIVE_DEALS")
                        }
                    navigateSafely(R.id.action_homeFragment_to_seeAllDialog, bundle)
                }
            }

            is HomeDealsCarouselUiModel -> {
                run {
                    // Titles are matched against localized string resources at run time. A title
                    // matching none of them does nothing.
                    when (dataModel.title) {
                        Settings.GetSingltone().appContext.getString(R.string.clip_your_favorite),
                        Settings.GetSingltone().appContext.getString(R.string.clip_your_deals),
                        -> {
                            navigateToClipYourFavoriteSection(dataModel.type)
                        }
                        Settings.GetSingltone().appContext.getString(R.string.salutation_header_text) -> {
                            val bundle =
                                Bundle().apply {
                                    putString("data_model", "Rise.Shine.Save")
                                }
                            navigateSafely(R.id.action_homeFragment_to_seeAllDialog, bundle)
                        }
                    }
                }
            }
            is HomeBrowseByAisleUiData -> {
                // In-store shopping sends the user to the deals tab. Otherwise the user goes to
                // browse, and each path carries its own NAV tag.
                if (homeViewModel.isCurrentShoppingModeInStore()) {
                    (parentFragment?.requireParentFragment() as? DashBoardFragment)?.run {
                        // This fragment's own arguments Bundle, when present, is reused and then
                        // handed to the DashBoardFragment, so both hold the same object. For
                        // example, "Shop by Category" becomes
                        // "cta:home|carousel-see-all|shop-by-category" after lowercasing and
                        // replacing spaces with hyphens.
                        val bundle = this@HomeFragment.arguments ?: bundleOf()
                        bundle.putString(
                            "NAV",
                            "cta:home|carousel-see-all|${this@HomeFragment.context?.getString(R.string.deals_by_category)?.lowercase()?.replace(" ", "-")}",
                        )
                        arguments = bundle
                        // The screen reset value is set before the tab switch so the deals
                        // container reads it when it opens.
                        setScreenUiReset(1)
                        setBottomNavigationViewTab(R.id.dealsContainerFragment)
                    }
                } else {
                    (parentFragment?.requireParentFragment() as? DashBoardFragment)?.run {
                        val bundle = this@HomeFragment.arguments ?: bundleOf()
                        bundle.putString(
                            "NAV",
                            "cta:home|carousel-see-all|${this@HomeFragment.context?.getString(R.string.shop_by_category)?.lowercase()?.replace(" ", "-")}",
                        )
                        arguments = bundle
                        navigateToBrowseFragmentWithScrollAction()
                    }
                }
            }

            is ProductItemCarouselUiModel -> {
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    (activity as? MainActivity)?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
                } else {
                    // These static flags must be set before the tab is selected so the My Items
                    // screen sees them when it opens.
                    MyItemsFragment.selectBuyItAgain = true
                    Constants.isFromHomeClippedDealsToBuyItAgain = true
                    dashboardViewModel.selectTab(R.id.myItemsContainerFragment)
                }
            }
            is PopularProductsCarouselUiModel -> {
                (requireActivity() as MainActivity).launchPurchaseHistoryFromUma(false)
            }

            is AEMZoneUiModel -> {
                val bundle = Bundle()
                // "sheet" and "aisles" are matched case-sensitively, while "appscreen" ignores
                // case.
                if (dataModel.ctaLinkType.equals("sheet", ignoreCase = false)) {
                    bundle.putString("pushsection", "sheet")
                    bundle.putParcelable("data_model", dataModel)
                } else if (dataModel.ctaLinkType.equals("aisles", ignoreCase = false) &&
                    dataModel.ctaLandingPgTitle.isNullOrEmpty()
                ) {
                    bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
                    // Mutates the model to give it a default landing title. This happens before
                    // the model is put into the bundle below, so the title travels with it.
                    dataModel.ctaLandingPgTitle =
                        Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
                } else if (dataModel.ctaLinkType.equals("appscreen", ignoreCase = true)) {
                    // For app screens, only the query part of the CTA link is passed on, or an
                    // empty string when the link is missing.
                    bundle.putString("pushsection", dataModel.ctaLink?.query ?: "")
                } else {
                    bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
                }
                // Every branch attaches the model as "productModel". The "sheet" branch also
                // attaches it as "data_model".
                bundle.putParcelable("productModel", dataModel)
                bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
                bundle.putString("program_type", dataModel.programType)
                deepLinkNavigation(R.id.navigate_using_deeplink_map, bundle)
            }
            is MyKitchenCarouselUIModel -> {
                val analyticsData =
                    hashMapOf(
                        DataKeys.NAV to "cta:home|carousel-see-all|start-cooking",
                    )
                navigateToMealRecipeDeepLink("/planned_meals", analyticsData)
            }
        }
    }

    private fun navigateToClipYourFavoriteSection(itemContent: String?) {
        // Only these two section types navigate. Any other value, including null, is ignored.
        when (itemContent) {
            "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY",
            "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE",
            -> {
                navToDealsFragment(true)
            }
        }
    }

    internal fun navigateToClippedDeals(aemZoneAnalytics: String? = null) {
        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.apply {
            // The analytics value is forwarded only when non-null, and it is set before the tab
            // switch.
            aemZoneAnalytics?.let {
                DealsFragment.aemZoneAnalyticsForClippedDealsTab = it
            }
            // The screen reset value is set before the tab switch so the deals container reads it
            // when it opens.
            setScreenUiReset(3)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    fun navigateToRewardsSeeAllRewardScreen() {
        findNavController().navigate(R.id.action_homeFragment_to_seeAllRewardFragment)
        // Dismisses the in-store-mode sheet after navigating, if one is showing.
        ismHomeFragment?.dismiss()
    }

    fun navigateToOfferDetailScreen(bundle: Bundle? = null) {
        run {
            // The typed getParcelable overload is only available from API 33 on
            val productModel: DealUiModel? =
                if (bundle == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data_model", DealUiModel::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                }
            // Only the first AEM zone in the home list is used to match the coupon type below.
            val aemZoneUiModel =
                (homeViewModel.homeDataList).filterIsInstance<AEMZoneUiModel>().firstOrNull()
            (requireActivity() as MainActivity).run {
                // A missing product model is not treated as a challenge. It falls through to offer
                // details with a null id and timestamp.
                if (productModel?.isBehavioralChallenge == true) {
                    launchBonusPathDetailsScreen(
                        OfferUtils.getOfferObject(productModel.id, productModel.offerTs),
                    )
                } else {
                    launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(
                            productModel?.id,
                            productModel?.offerTs,
                            when {
                                // Branches are checked in order and the first match wins. "WS" and
                                // a carousel titled "Weekly Ad Coupons" (any case) produce the
                                // same tag.
                                bundle?.getString("couponType") == "WS" -> "cta:home|coupon-card|weekly-ad-coupons"
                                productModel?.carouselTitle?.equals("Weekly Ad Coupons", true) == true ->
                                    "cta:home|coupon-card|weekly-ad-coupons"
                                bundle?.getString("couponType") == "EXCLUSIVE_DEALS" ->
                                    "cta:home|coupon-card|save-on-our-brands"

                                bundle?.getString("couponType") == "uma_add_for_you" ->
                                    "cta:home|coupon-card|items-you-may-like"

                                // For example, a zone titled "Fresh Picks" yields
                                // "cta:home|coupon-card|fresh-picks".
                                bundle?.getString("couponType") == aemZoneUiModel?.title ->
                                    "cta:home|coupon-card|${aemZoneUiModel?.title?.lowercase()?.replace(" ", "-")}"
                                else -> null
                            },
                            productModel?.aemZoneAnalytics,
                            !GeoExt.isNull(productModel?.aemZoneAnalytics),
                        ),
                    )
                }
            }
        }
    }

    //endregion

    /**
     * navigate to change shopping mode
     * @param shoppingModeUiData shopping mode data
     */
    fun navigateToChangeShoppingMode(shoppingModeUiData: ShoppingModeUiData) {
        // Nothing happens without a zip code in the shopping mode data or without a network. The
        // zip passed on comes from the activity view model, not from this data.
        shoppingModeUiData.zipCode?.let {
            if (Utils.isNetworkAvailable()) {
                val bundle = bundleOf(
                    "isFromFulfillmentBar" to true,
                    "ZIP_CODE" to mainActivityViewModel.getZipCode()
                )
                // With no view, nothing is navigated.
                view?.let { view ->
                    val navController = Navigation.findNavController(view)
                    val currentBackStackEntry = navController.currentBackStackEntry
                    val savedStateHandle = currentBackStackEntry?.savedStateHandle
                    // Each delivered result is removed from the saved state, so the exit signal is
                    // handled once and not delivered again on return.
                    savedStateHandle?.getLiveData<Any>("FulfillmentFlowExited")?.observe(viewLifecycleOwner) {
                        savedStateHandle.remove<Any>("FulfillmentFlowExited")
                    }
                    navigateSafely(
                        R.id.action_homeFragment_to_fulfillmentFlow,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * navigate to user store location
     * @param view view
     */
    internal fun navigateToSelectStore(view: View?) {
        // Logged-out users are sent to sign in instead of the store picker.
        if (LoginPreferences(context).isLoggedIn) {
            view?.let {
                val navController = Navigation.findNavController(it)
                val currentBackStackEntry = navController.currentBackStackEntry
                val savedStateHandle = currentBackStackEntry?.savedStateHandle
                // The exit signal is removed once delivered, so it is not replayed.
                savedStateHandle?.getLiveData<Any>("ProgressiveFlowExited")?.observe(viewLifecycleOwner) {
                    savedStateHandle.remove<Any>("ProgressiveFlowExited")
                }
                val storePickerFragment = CheckoutStorePickerFragment()
                val bundle = Bundle().apply {
                    putString("ACCOUNT_ADD_ADDRESS_BOOK", UserPreferences(Settings.GetSingltone().appContext).postalCode)
                    putBoolean("isFromOnboard", true)
                }
                storePickerFragment.arguments = bundle
                navigateSafely(
                    R.id.action_homeFragment_to_mapProgressiveFlow, bundle
                )
            }
        } else navigateToSignInToContinue()
    }

    internal fun navigateToSelectAddress() {
        // Logged-out users are sent to sign in instead of the address sheet.
        if (LoginPreferences(context).isLoggedIn) {
            val bundle = bundleOf(
                "ARG_ADD_ADDRESS" to addressPreferenceViewModel.isPennzoilNoDeliveryAddress,
                "ARG_ZIP_CODE" to UserPreferences(Settings.GetSingltone().appContext).postalCode
            )
            findNavController().navigate(R.id.addressPreferenceBottomSheet, bundle)
        } else navigateToSignInToContinue()
    }

    /**
     * handle category item click
     * @param dataModel data model
     */
    internal fun handleCategoryItemClick(dataModel: AisleUiData) {

        // In-store mode opens category details and returns early. A label such as "Deals By
        // Category" becomes the nav tag "cta:home|carousel-tile|deals-by-category".
        if (homeViewModel.isCurrentShoppingModeInStore()) {
            view?.let {
                val bundle = Bundle()
                bundle.putString("type", dataModel.aisleName)
                val dealsByCategory = Settings.GetSingltone().appContext.getString(R.string.deals_by_category)
                    .lowercase(Locale.ROOT).replace(" ", "-")
                bundle.putString("NAV", "cta:home|carousel-tile|" + dealsByCategory)
                Navigation.findNavController(it).navigate(R.id.categoryDetailsFragment, bundle)
            }
            return
        }

        // The dashboard fragment is the parent of the parent fragment
        val dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment
        dashBoardFragment?.let {
          // Logged-in users go to the product view. Everyone else is switched to the browse tab.
          if (LoginPreferences(context).isLoggedIn) {
            (requireActivity() as MainActivity).launchProductView(Bundle().apply {
                putString("selectionarg", dataModel.aisleId)
                putString("selectionarg1", dataModel.aisleName)
                putBoolean("isFromHomeShopByAisle", true)
                putBoolean("displayL3ProductCategories", true)
            })
        } else it.setBottomNavigationViewTab(R.id.browseFragment)
    }
    }

    /**
     * navigate to user drawer
     */
    internal fun navigateToDrawerViewOnProfile() {
        (requireActivity() as MainActivity).launchDrawerViewOnProfileClick()
        trackState(PagePath("shop", "settings", "home"), ConcurrentHashMap<String, Any>().apply {
            put("sf.nav", "cta:home|click|hamburger-menu")
        })
    }

    private fun haloNavClickAnalyticTracking(nameSection: String, position: Int?) {
        // With nameSection "deals" and position 2, the key is "halonav|deals|2"; with a null
        // position it is "halonav|deals". A position of 0 is still appended.
        val data = HashMap<DataKeys, Any>().apply { put(DataKeys.MEDIAPLACEMENT, "halonav|" + nameSection + (if (position!=null) "|"+position else "")) }
        AdobeAnalytics.trackAction("halonav|" + nameSection + (if (position!=null) "|"+position else ""), data)
    }

    /**
     * Navigates to the weekly ad screen
     * @param view view
     */
    internal fun navigateToFenrolorSDKOrQuotientWeeklyAd(view: View?) {
        // The store info fetch starts before leaving, and the weekly ad screen is opened only if a
        // view is given.
        homeViewModel.fetchSelectedStoreInfo()
        view?.navigateSafely(R.id.action_homeFragment_to_fenrolorListContainer)
    }

    /**
     * navigate to order history screen
     */
    internal fun navigateToNewOrderHistoryFragment() {
        (requireActivity() as MainActivity).navigateToNewOrderHistoryFragmentFromShop(false)
    }

    private fun navigateToWebview(bundle: Bundle) {
        navigateSafely(R.id.action_homeFragment_to_umaWebview, bundle)
    }

    private fun deepLinkNavigation(
        actionId: Int,
        bundle: Bundle?,
        pushSection: String? = null
    ) {
        // The typed getParcelable is only available from API 33
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getParcelable("productModel", Parcelable::class.java)
        } else {
            bundle?.getParcelable<Parcelable>("productModel")
        }
        // A parcelable of any other type leaves the model null, so nothing is reported and the
        // flag stays false.
        val productModel: AEMZoneUiModel? = parcelable as? AEMZoneUiModel
        // True only for a "shopbycategory" tile named "deli pickup" (compared after lowercasing).
        // The wider condition also covers other design types and the "web-stories" and
        // "meal-carousel" types, but those only trigger the analytics report.
        val isNavigateToMealLanding =
            if (productModel?.ctaLinkType?.equals("appscreen", ignoreCase = true) == true
                && ((productModel.designType != null &&
                        productModel.designType != "text" &&
                        productModel.designType != "image") ||
                        productModel.type == "web-stories" ||
                        productModel.type == "shopbycategory" ||
                        productModel.type == "meal-carousel")
            ) {
                // Any tile whose link type is "appscreen" (any case) and that meets the design or
                // type test reports APP_SCREEN, even when the result below is false.
                AnalyticsReporter.reportAction(
                    AnalyticsAction.APP_SCREEN,
                    AnalyticsReporter.mapWith(
                        DataKeys.ACTION,
                        AnalyticsAction.APP_SCREEN
                    ).apply {
                        this[DataKeys.AEM_ZONE_ANALYTICS] = productModel.aemZoneAnalytics
                        // A missing layout is sent as an empty string.
                        this[DataKeys.LAYOUT] = productModel.layout ?: ""
                    })
                (productModel.type == "shopbycategory"
                        && productModel.tileName?.lowercase(Locale.getDefault())?.equals("deli pickup", ignoreCase = false) == true)
            } else false
        // When navigating through the deep link map, the push section comes from the bundle
        val pushSectionName = if (actionId == R.id.navigate_using_deeplink_map) {
            // A missing key gives a null push section.
            bundle?.getString("pushsection")
        } else {
            pushSection
        }
        DeepLinkMap.deepLinkNavigation(
            pushSectionName,
            view = view,
            curFragment = this,
            dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
            bundleData = mapOf(
                "selectedStoreId" to homeViewModel.selectedStoreId,
                "actionID" to actionId,
                "extraBundle" to bundle?.apply {
                    // This writes into the caller's bundle. When the bundle is null, the extra
                    // bundle is null and no contactless pay object is passed on.
                    putParcelable("contactLessPayObject", homeViewModel.getContactLessPayNavObject())
                },
                "productModel" to if (Build.VERSION.SDK_INT >= 33) {
                    bundle?.getParcelable("productModel", Parcelable::class.java)
                } else {
                    bundle?.getParcelable<Parcelable>("productModel")
                },
                Constants.ISM_HOME to homeViewModel.isIsmHomeVisible(),
                "aemZoneAnalyticsValue" to bundle?.getString("aemZoneAnalytics"),
                "program_type" to bundle?.getString("program_type"),
                "NAV_DATA" to bundle?.getString("mealsNavData"),
                "isFromShopYourOwnWayToMtoLanding" to isNavigateToMealLanding,
                "data_model" to bundle?.getString("data_model"),
                "tab_name" to bundle?.getString("tab_name"),
                "MY_PRODUCT_LIST" to bundle?.getString("MY_PRODUCT_LIST"),
                "isAEMZoneBannerClick" to bundle?.getBoolean("isAEMZoneBannerClick")
            ),
            fragmentManager = parentFragmentManager
        )
    }

    /**
     * handle welcome offer bottom sheet
     */
    internal fun launchWelcomeOfferBottomSheet() {
        // The sheet appears only while there is a welcome offer response and the stored check flag
        // is still set. In every case the self-merge check runs, either right away or after the
        // sheet is dismissed.
        if (!homeViewModel.welcomeOfferResponse.isNull() && UserUtils.shouldCheckWelcomeOfferData(Settings.GetSingltone().appContext)) {
            val welcomeOfferBottomSheetFragment = WelcomeOfferBottomSheetFragment().apply {
                arguments = bundleOf("WELCOME_OFFER_BOTTOM_UI_MODEL" to homeViewModel.welcomeOfferResponse)
                onDismissCallback = { checkForSelfMergeAccount() }
            }
            welcomeOfferBottomSheetFragment.showWithCommitAllowingStateLoss(childFragmentManager, WelcomeOfferBottomSheetFragment::class.java.simpleName)
            // The flag is cleared as soon as the sheet is requested, not on dismissal, so later
            // calls skip straight to the self-merge check.
            UserUtils.disableCheckWelcomeOfferData(Settings.GetSingltone().appContext)
        } else {
           checkForSelfMergeAccount()
        }
    }

    private fun showStoreNotAvailablePrompt(dataWrapper: DataWrapper<List<DugObject>>){
        if (Utils.ismEnhancement() && isInIsm() && dataWrapper.status == DataWrapper.STATUS.FAILED) {
            // Only a NO_STORES_FOUND error code, matched case-insensitively, opens the prompt. Any
            // other failure is ignored here.
            if (!dataWrapper.errorCode.equals("NO_STORES_FOUND", ignoreCase = true)) return
            if (holidayAwarenessBottomSheet?.isVisible == true) return
            if (Constants.isStoreNotFoundVisible) return
            // The flag is set before navigating, so a second failed result that arrives while the
            // sheet is open stops at the guard above.
            Constants.isStoreNotFoundVisible = true
            StoreNotAvailableBottomSheet()
                .setListener(this)
                .also {
                    // Navigate to the store not available bottom sheet
                    Navigation.findNavController(requireView()).navigate(R.id.storeNotAvailableBottomSheet)
                }
        }
    }

    override fun onNavigateToSearchStore() {
        // The extra flag lets the pickup sheet tell it was opened from the store-not-available
        // prompt.
        val bundle = homeViewModel.getStorePickupBundle(true).apply {
            // Add store-not-available specific flag
            putBoolean("isFromStoreNotAvailablePrompt", true)
        }
        
        // Navigate with the store not available specific configuration
        Navigation.findNavController(requireView()).navigate(
            R.id.addressPreferencePickUpBottomSheet, 
            bundle
        )
    }

    private fun showPushNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older devices get the app
        // settings screen instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openAppDeviceSettingsScreen()
        } else {
            // Read before the request is made, so it reflects the rationale state from before this
            // prompt.
            shouldShowAppSettings =
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // The permission result for this request comes back with request code 102.
            PermissionUtils.requestPermissions(
                this,
                mutableListOf(Manifest.permission.POST_NOTIFICATIONS),
                102
            )
        }
    }

    private fun onStoreDetailsResponse(dataWrapper: DataWrapper<StoreDetailsResponse>, isFromMtoStore: Boolean = true) {
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // With no locationId in a successful response, nothing is saved and no navigation
            // happens.
            dataWrapper.data?.store?.locationId?.let { storeId ->
                val storeName = dataWrapper.data?.store?.brand?.name
                val zipCode = dataWrapper.data?.store?.address?.zipcode
                // The address is saved only when present. Navigation below depends on the
                // locationId alone.
                dataWrapper.data?.store?.address?.let {
                    homeViewModel.saveSelectedIsmAddress(
                        storeId = storeId,
                        banner = storeName,
                        zipCode = zipCode,
                        address = getFormatAddress(it)
                    )
                }
                // A null result counts as disabled. Without MTO navigation, the shimmer is hidden
                // here instead.
                if (isFromMtoStore && mainActivityViewModel.isDepartmentMTOServiceEnabled() == true) {
                    navigateToMtoFragment(storeId)
                }else{
                    ismHomeFragment?.hideShimmer()
                }
            }
        } else {
            ismHomeFragment?.hideShimmer()
            LogAdapter.debug(HomeFragment::class.java.simpleName, "Error store location not retrieve after returning from mto landing page")
        }
    }

    override fun onBackgroundLocationShared() {
        // Positioning starts and the preference is written only for logged-in users. Others are
        // sent to sign in, and the ISM fragment is closed after a delay.
        if (homeViewModel.loginPreferences.isLoggedIn) {
            startPositioning()
            IsmAnalyticsHelper.trackAction("appsettings-location|toggle-on", channel = "account")
            // save flag as true in shared preference
            UMASystemPreference.getInstance(requireContext()).writeBoolean(
                "BackGroundLocationEnabled", true
            )
        } else {
            navigateToSignInToContinue()
            ismHomeFragment?.dismissIsmFragmentWithDelay()
        }
    }

    override fun onCancelOrNoThanks(dismissValue: String) {
        // Both dismissal values store false.
        if(dismissValue == "noThanks") {
            // save flag as false in shared preference
            UMASystemPreference.getInstance(requireContext()).writeBoolean(
                "BackGroundLocationEnabled", false
            )
        } else {
            // save flag as false in shared preference
            UMASystemPreference.getInstance(requireContext()).writeBoolean(
                "BackGroundLocationEnabled", false
            )
        }
    }

    private fun displayToastRewardCongrats() {
        if (shouldShowToastMsg() && !isRewardsToastShown) {
            // Set before building the snackbar so repeated calls don't stack toasts. onDismissed
            // clears it again, so a later toast can show.
            isRewardsToastShown = true
            // The increase flag is cleared as soon as the toast is shown, whether or not the user
            // opens rewards.
            UserPreferences(Settings.GetSingltone().appContext).setRewardsIncreased(false)
            val mainMessage = getString(R.string.congrats_points_earned)
            val subMessage = RewardUtils.getRewardEarnedToastCongratsMessage {
                navigateToRewardsFragment()
            }
            val fullMsg = SpannableStringBuilder(
                "$subMessage${getString(R.string.ada_link_double_tap_to_activate)}",
            )
            val listener = View.OnClickListener { navigateToRewardsFragment() }
            activity?.let {
                val closeButtonIcoRes = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline
                val closeCtaDesc = getString(R.string.you_have_earned_reward_close_cta_content_desc)
                customSnackBar = CustomSnackbar.make(
                    view = it.findViewById(android.R.id.content),
                    mainTitle = subMessage,
                    type = CustomSnackbar.Type.REWARD_EARNED,
                    duration = if (isAdaEnabled()) TimeUnit.SECONDS.toMillis(15).toInt() else TimeUnit.SECONDS.toMillis(10).toInt(),
                    closeButtonIcon = closeButtonIcoRes,
                    linkTextTalkBackBaseString = getString(com.dornerel.andztp.R.string.link),
                    botMargin = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                    sideMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                    linkClickListener = listener,
                    linkText = SpannableStringBuilder(subMessage),
                    subTitle = mainMessage,
                    mainTitleStyle =  R.style.RewardsEarnedToastTitleStyle,
                    subTitleStyle =  R.style.RewardsEarnedToastDescStyle,
                    closeBtnContentDescription = closeCtaDesc,
                    toastTalkBack = mainMessage + fullMsg,
                    isMultipleLines = true,
                    isRewardToast = true,
                    showLinkPopUp = !isAdaEnabled(),
                )
                // Accessibility focus moves to the snackbar after 300 ms.
                customSnackBar?.setAccessibilityFocus(focusDelay = 300L, fullTalkBack = false)
                customSnackBar?.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        isRewardsToastShown = false
                    }
                })
                customSnackBar?.show()
            }
        }
    }

    private fun shouldShowToastMsg(): Boolean {
        var shouldShow = true
        // isVisible is checked first, so the MainActivity cast is only reached while the fragment
        // is attached. It still requires the host to be MainActivity.
        if (!isVisible || !((activity as MainActivity).getCurrentDisplayingUMAFragment() is HomeFragment) || isFragmentHidden) {
            shouldShow = false
        } else {
            // The toast is held back while a tooltip or another snackbar is showing
            shouldShow = (tooltip == null || !tooltip!!.isShowing()) &&
                    (shopTabTooltip == null || !shopTabTooltip!!.isShowing()) &&
                    (dealTooltip == null || !dealTooltip!!.isShowing()) &&
                    (snsToolTip == null || !snsToolTip!!.isShowing()) &&
                    (elevatedTooltip == null || !elevatedTooltip!!.isShowing()) &&
                    (sincerelyHealthTooltip == null || !sincerelyHealthTooltip!!.isShowing()) &&
                    (activity?.hasWindowFocus() != false) &&
                    (customSnackBar == null || !customSnackBar!!.isShown)
        }
        return shouldShow
    }

    /**
     * Called when the user navigates back from the learn more screen
     */
    override fun learnMoreBackNavigationListener() {
        // Returning from learn more reopens both onboarding steps in this order.
        navigateToLocationOnboarding()
        navigateToBackgroundLocationOnboarding(0)
    }

    private fun trackServerSidePageLoadEvent() {
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
                fromPage = ServerSideTrackingHelper.HOME,
                pagePath = AnalyticsScreen.HOME_PAGE.adobeName
            )
        )
    }

    private fun showBottomSheet() {
        // The day is recorded before the expiring-rewards message is shown.
        userPreferences.lastLogin = DateConversionUtils.getDayOfMonth()
        navigateToRewardsExpiringMsg()
    }

    private var toExecuteOnDestinationChange: (() -> Unit)? = null

    /**
     * Shows the "new message from shopper" snackbar only when two-way chat is enabled and the
     * screen was not opened from a chat message deep link.
     */
    private fun observeTwilioSnackBar() {
        twoWayCommChatViewModel.showSnackbar.observe(viewLifecycleOwner) { show ->
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() && show == true && !isFromChatMessageDeepLink) {
                val currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                    mainActivity)
                if (currentFragment != null) {
                    // No snackbar while the order detail container shows its tooltip or already
                    // hosts the chat, or while the chat itself is on top.
                    if (currentFragment is OrderDetailContainerFragment && (currentFragment.isToolTipUIVisible() || currentFragment.currentFragment is TwoWayChatFragment)) {
                        return@observe
                    }
                    if (currentFragment is TwoWayChatFragment) {
                        return@observe
                    }
                }
                val twoWayConfig = twoWayCommChatViewModel.snackbarConfig
                // Without a root view there is nowhere to attach the snackbar, so nothing is
                // shown.
                val parentView = mainActivity?.rootElement ?: return@observe
                twoWayConfig?.let { config ->
                    CustomSnackbar.make(
                        parentView = parentView,
                        message = SpannableStringBuilder(context?.getString(com.dornerel.twowaycomm.R.string.new_message_from_shopper)),
                        type = CustomSnackbar.Type.INFO,
                        duration = if (com.gg.uma.api.util.Utils.isAdaEnabled()) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG,
                        icon = com.dornerel.twowaycomm.R.drawable.ic_close_snackbar,
                        showAction = true,
                        actionText = context?.getString(com.dornerel.twowaycomm.R.string.go_to_chat),
                        showSecondaryAction = true,
                    )?.setSecondaryClickListenerWithDismiss {
                        @Suppress("UNCHECKED_CAST")
                        TwoWayCommHelper.startTwoWayCommFlow(moduleConfig = config as ModuleConfig<Parcelable, TwoWayCommSettings, Any?>)
                    }?.apply {
                        // With ADA on, the snackbar stays until dismissed and takes accessibility
                        // focus after 1000 ms.
                        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
                            this.setAccessibilityFocus(1000L, false, true)
                        }
                    }?.show()
                }
            }
        }
    }

    private fun observeTwoWaySwap() {
        twoWayCommChatViewModel.showSwapNotification.observe(viewLifecycleOwner) { show ->
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() && show) {
                // No swap alert while the chat is on screen.
                if (twoWayCommChatViewModel.isChatFragmentVisible) return@observe
                // On item details the swap shows as an in-app snackbar; elsewhere it goes through
                // the notification path on an IO coroutine.
                if (mainActivityViewModel.isItemDetailsFragmentVisible) {
                    val parentView = mainActivity?.rootElement ?: return@observe
                    CustomSnackbar.make(
                        parentView = parentView,
                        message = SpannableStringBuilder(context?.getString(com.dornerel.twowaycomm.R.string.new_item_to_review)),
                        type = CustomSnackbar.Type.INFO,
                        icon = com.dornerel.twowaycomm.R.drawable.ic_close_snackbar
                    )?.apply {
                        this.setAccessibilityFocus(400L, false)
                    }?.show()
                } else {
                    // With post-beta2 on, no swap notification is raised while the activity is in
                    // the foreground.
                    if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled() &&
                        mainActivity?.isInForeground() == true) return@observe
                    context?.let { context ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            showTwoWaySwapNotification(context)
                        }
                    }
                }
            }
        }
    }

    internal fun onStoreDetailsResponseChanged(storeId: String, storeDetailsResponse: StoreDetailsResponse) {
        // Responses for any store other than the current one are ignored.
        if (homeViewModel.getCurrentStoreId() != storeId) return

        val isIsmStore = storeDetailsResponse.store?.ecomStore?.storeFeatures?.isISMLocationServiceEnabled == true
        mainActivityViewModel.updateStoreMapEnabled()

        // Background positioning starts only for the pending order whose roNo equals this store id
        // and only if the store has ISM location service enabled.
        dugObjectToCallVerifyAndStartPositioning?.let { dugObject ->
            if (storeId == dugObject.roNo && isIsmStore) {
                verifyAndStartBackgroundPositioning(dugObject)
            }
        }

        // Out-of-stock data is cleared per store, so only this store's entries go.
        if (UtilFeatureFlagRetriever.isP13nSmartBasketOOSEnabled) {
            OutOfStockItemLocalDataManager.clearOutOfStockData(storeId)
        }
    }

    override fun navigateToIsmLearnMorePage() {
        homeViewModel._showShimmerView.value = true
        findNavController().navigate(R.id.learnMoreBackgroundLocationPermissionFragment, null)
        ismHomeFragment?.dismiss()
    }

    /**
     * Bottom sheet types other than the two onboarding sheets are ignored.
     */
    override fun onDismiss(type: Class<out BottomSheetDialogFragment>) {
        if (type == LocationOnboardingBottomSheet::class.java) {
            ismHomeFragment?.locationOnboardingFlowComplete()
        } else if (type == BackgroundLocationOnboardingBottomSheet::class.java) {
            ismHomeFragment?.backgroundLocationOnboardingFlowComplete()
        }
    }

    private fun navigateToIsmHome(data: Bundle) {
        // requireParentFragment throws if the parent fragment has no parent of its own.
        val dashboardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment
        val currentFragment = dashboardFragment?.getCurrentShowingFragment()

        // Navigation happens only while Home is the fragment the dashboard is showing.
        if (currentFragment is HomeFragment) {
            mainActivityViewModel.fetchCart()
            mainActivity?.setIsmToHomeBridge(this)
            // After a 100 ms delay, view?.let skips the navigation if the view is gone by then.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                view?.let {
                    val navController = Navigation.findNavController(it)
                    // Guards against pushing ismHomeFragment twice when it is already the current
                    // destination.
                    if (navController.currentDestination?.id != R.id.ismHomeFragment) {
                        mainActivity?.setISMStatusBarColor(true)
                        navController.navigate(R.id.ismHomeFragment, data)
                    }
                }
            }
        }
    }

    /**
     * Marks the exit as manual, then sets the landing-tracking flag before onHiddenChanged(false)
     * so Home refreshes as visible.
     */
    override fun exitIsm() {
        exitISM()
        isIsmExitManual = true
        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            executeIsmReEntryCta = true
        }
        shouldTrackStateOnHomeLanding = true
        onHiddenChanged(false)
        // Tooltip references are dropped before createTooltip so it does not start from the popups
        // built before ISM.
        shopTabTooltip = null
        myListTabTooltip = null
        elevatedTooltip = null
        sincerelyHealthTooltip = null
        snsToolTip = null
        createTooltip()
    }

    override fun navigateWithPushSection(pushSection: String, bundleData: Map<String, Any>?) {
        when (pushSection) {
            "wayfinder" -> {
                context?.let {
                    UserUtils.disableStoreMapTutorial(it)
                    UserUtils.disableNewBadgeOnStoreMapCta(it)
                }
            }
            "prodlist" -> MyItemsFragment.isFromIsmHome = true
            "memberqrcode" -> {
                if (homeViewModel.loginPreferences.isLoggedIn) {
                    IsmAnalyticsHelper.trackAction(
                        trackAction = "modalView",
                        modalLink = "ism-lp-member-code|view"
                    )
                }
            }
            else -> {
                homeViewModel._showShimmerView.value = true
            }
        }

        DeepLinkMap.deepLinkNavigation(
            pushSection = pushSection,
            view = view,
            curFragment = this@HomeFragment,
            dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
            bundleData = bundleData ?: emptyMap()
        )
    }

    override fun navigateToSignIn() {
        homeViewModel._showShimmerView.value = true
        navigateToSignInToContinue()
    }

    /**
     * Only one pending action is kept; a later call replaces the earlier one.
     */
    override fun executeOnDestinationChange(showShimmer: Boolean, toExecute: () -> Unit) {
        findNavController().addOnDestinationChangedListener(this)

        if (showShimmer) {
            homeViewModel._showShimmerView.value = true
        }

        toExecuteOnDestinationChange = toExecute
    }

    override fun getHomeUseCase(): HomeUseCase = homeViewModel.homeUseCase

    /**
     * ISM Listener Implementation
     */
    override fun onIsmDialogCreated(ismHomeFragment: IsmHomeFragment) {
        // Home tooltips are removed before the ISM dialog takes over, so they do not stay drawn
        // over it.
        hideHomeToolTipsForNewIsm()
        
        this.ismHomeFragment = ismHomeFragment
        homeViewModel._showShimmerView.value = false
        
        // Close the ISM screen once when it was opened through an MTO deep link.
        if (ismHomeFragment.isOnIsmThroughMtoDeepLink == true && dismissIsmScreenUponLaunch == true) {
            // Reset before dismissing so the MTO deep link closes the ISM screen only on this
            // first launch, not on later ISM dialogs.
            dismissIsmScreenUponLaunch = false
            ismHomeFragment.dismissIsmFragmentWithDelay()
        }
    }

    private fun hideHomeToolTipsForNewIsm() {
        shopTabTooltip?.removeTooltipView()
        myListTabTooltip?.removeTooltipView()
        elevatedTooltip?.removeTooltipView()
        sincerelyHealthTooltip?.removeTooltipView()
        snsToolTip?.removeTooltipView()
    }

    override fun handleIsmDealsDeeplinkIfApplicable() {
        val isFromISM = Constants.isFromISMDeals
        when {
            isFromISM == true && Constants.isFromDeepLinkMapISMDeals -> {
                // All three flags are cleared before any lookup, so the ISM deals deep link is
                // handled once even when the location checks below fail.
                Constants.isFromISMDeals = false
                Constants.isFromDeepLinkMapISMDeals = false
                Constants.needToShowIsmBottomSheet = false
                activity?.also { context ->
                    if (!Utils.ismEnhancement()) {
                        if (PermissionUtils.hasLocationPermission(context) &&
                            PermissionUtils.isDeviceLevelLocationProviderEnabled(context)
                        )
                            fetchStoreByLocationForIsmDeeplink()
                    }
                }
            }
        }
    }

    override fun hideIsmHomeFragment() {
        ismHomeFragment?.dismissIsmFragmentWithDelay()
    }

    override fun checkAndShowDeliBottomSheet() {
        homeViewModel.fetchOrderHistoryData()
    }

    override fun checkAndShowDeliClosingNotification(storeId: String) {
        homeViewModel.shouldShowDeliNotification(storeId)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (R.id.homeFragment == destination.id) {
            // Runs the pending action once, only when the home destination is reached. It is
            // cleared and the listener is removed so that later returns to home do not repeat it.
            toExecuteOnDestinationChange?.let {
                it()
                toExecuteOnDestinationChange = null
                this.findNavController().removeOnDestinationChangedListener(this)
            }
        }
    }

    override fun setIsmHomeVisibility(isVisible: Boolean) {
        homeViewModel.setIsmHomeVisible(isVisible)
    }

    private fun getNavigationActionForMtoDeepLink(
        isNotFirstTimeMTOUser: Boolean,
        args: Bundle?
    ) {
        //If the MTO Deep Link click happens in ISM screen change the action
        val isMTODLClickHappenedInIsmScreen =
            (Navigation.findNavController(requireView()).currentDestination?.id == R.id.ismHomeFragment)
        val navActionId = if (isNotFirstTimeMTOUser) {
            // Navigate to MTO Landing Page
            if (isMTODLClickHappenedInIsmScreen) R.id.action_ismHomeFragment_to_mtoLandingFragment
            else R.id.action_homeFragment_to_mtoLandingFragment
        } else {
            // Navigate to MTO Onboarding Page
            if (isMTODLClickHappenedInIsmScreen) R.id.action_ismHomeFragment_to_mtoOnboardingFragmentV2
            else R.id.action_homeFragment_to_mtoOnboardingFragmentV2
        }
        navigateSafely(
            resId = navActionId,
            args = args
        )
    }

    private fun isFromMtoDeepLink(pushSection: String? = deepLinkPushSection) =
        pushSection == "mtolanding"

    private fun resetISMDeepLinkPushSection() {
        // Only ISM-related push sections ("mtolanding", "ismdeals", "ismhomepage") are removed.
        // Other deep link sections stay in the arguments.
        if (isIsmDeepLink())
            arguments?.remove("pushsection")
    }

    private fun isIsmDeepLink(): Boolean {
        val pushSection = deepLinkPushSection
        return (isFromMtoDeepLink(pushSection) || pushSection == "ismdeals" ||
                pushSection == "ismhomepage")
    }

    private fun getStoreByMtoDeeplinkStoreId(mtoDeepLinkStoreId: String?) {
        // A null or empty store id skips the lookup and only hides the ISM shimmer.
        if (!mtoDeepLinkStoreId.isNullOrEmpty())
            homeViewModel.getStoreByStoreId(mtoDeepLinkStoreId)
        else ismHomeFragment?.hideShimmer()
    }

    private fun setIsmVoluntaryEntry() {
        if (userPreferences.ismState == true && deepLinkPushSection == "ismdeals") {
            activity?.setVoluntaryIsmEntry(true)
        }
    }

    private fun callElevatedTooltipAnalytics(
        isFromUpgrade: Boolean = false,
        onclick: Boolean = false
    ) {
        homeViewModel?.let {
            (if (isFromUpgrade) it.getTooltipPointsValueInUpgrade() else it.getTooltipPointsValue())
                ?.takeIf { points -> points.isNotEmpty() }
                ?.let { points ->
                    val action = if (onclick) "modalClick" else "modalView"
                    // For example, points "500" gives "500-points|got-it" on click and
                    // "500-points|view" otherwise.
                    val tapType = if (onclick) "%s-points|got-it".format(points) else "%s-points|view".format(points)
                    AccountAdobeAnalytics.trackActionAccount(
                        action,
                        hashMapOf(DataKeys.MODAL_LINK to tapType)
                    )
                }
        }
    }

    override fun <T> viewAllProducts(
        clickType: ClickType, dataModel: T?,
    ) {
        // Only marketing tiles and view-more cards navigate. Every other click type is ignored
        // here.
        when (clickType) {
            ClickType.MARKETING_TILE_CLICK -> {
                deepLinkMapNavigation(dataModel)

            }

            ClickType.VIEW_MORE_CARD_CLICK -> {
                deepLinkMapNavigation(dataModel)
            }
            else -> {
                /**
                 * Do Nothing
                 */
            }
        }
    }

    fun deepLinkMapNavigation(dataModel: Any?) {
        // A model that is not an AEMZoneUiModel still navigates, but with an empty bundle.
        val bundle = Bundle()
        if (dataModel is AEMZoneUiModel) {
            if (dataModel.ctaLinkType == "sheet") {
                bundle.putString("pushsection", "sheet")
                bundle.putParcelable("data_model", dataModel)
            } else if (dataModel.ctaLinkType == "aisles" && dataModel.programType?.lowercase() == "mkp") {
                bundle.putString("pushsection", "ctatypeaisles")
                bundle.putString("categoryid", dataModel.ctaLink?.categoryId)
                bundle.putString("sellerid", dataModel.sellerId)
            } else if (dataModel.ctaLinkType == "landing-page" && dataModel.programType?.lowercase() == "mkp") {
                bundle.putString("pushsection", "landing-page")
                bundle.putString("program_type", "mkp")
            } else if (dataModel.ctaLinkType == "search" && dataModel.programType?.lowercase() == "mkp") {
                // A seller search needs both seller id and name on the model. Otherwise it becomes
                // a cross-seller search that uses the seller name from the CTA link.
                if (dataModel.sellerId.isNotNullOrEmpty() && dataModel.sellerName.isNotNullOrEmpty()) {
                    bundle.putString("pushsection", "walledsearch")
                    bundle.putString("sellerid", dataModel.sellerId)
                    bundle.putString("sellername", dataModel.sellerName)
                } else {
                    bundle.putString("pushsection", "crosssellersearch")
                    bundle.putString("sellername", dataModel.ctaLink?.sellerName)
                }
                bundle.putString("departmentname", dataModel.ctaLink?.departmentName)
                bundle.putString("brand", dataModel.ctaLink?.brand)
                bundle.putString("price", dataModel.ctaLink?.price)
                bundle.putString("offertype", dataModel.ctaLink?.offerType)
                bundle.putBoolean("isAEMZoneBannerClick", true)
                bundle.putString("searchterm", dataModel.ctaLink?.query)
            } else if (dataModel.ctaLinkType == "aisles" && dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                dataModel.ctaLandingPgTitle = Settings.GetSingltone().getAppContext()
                    .getString(R.string.shop_by_aisle_title)
                bundle.putString("pushsection", dataModel.ctaLinkType  ?: "")
            } else if (dataModel.ctaLinkType?.equals("appscreen",true) == true) {
                bundle.putString("pushsection", dataModel.ctaLink?.query ?: "")
            } else if(dataModel.ctaLinkType.equals("couponevent",true)) {
                bundle.putString("pushsection",dataModel.ctaLinkType)
                bundle.putString("data_model", dataModel.ctaLink?.query ?: "")
                bundle.putString("tab_name","uma_add_all_coupons")
                // True only for ISM banners whose type is "sponsored", ignoring case.
                val isFromIsmGamProduct = dataModel.isFromIsm && dataModel.bannerType.equals("sponsored", ignoreCase = true)
                bundle.putBoolean("isFromIsmGamAd", isFromIsmGamProduct)
            } else {
                bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
            }
            // The model and its analytics are added for every AEMZoneUiModel, whichever branch
            // ran.
            bundle.putParcelable("productModel", dataModel)
            bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
        }
        deepLinkNavigation(R.id.navigate_using_deeplink_map, bundle)
    }

    private fun getABTestValueForOmniReEntryCta() {
        mainActivityViewModel.callAdobeTargetCache(ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_LP_RE_ENTRY_CTA, true)
    }

    //To show FP congratulations sheet based on conditions
    private fun isShowFpCongratsBottomSheet() : Boolean {
        val prefs = Settings.GetSingltone().getAppContext()
        val isSavedPrevDateExpired =
            DateConversionUtils.checkDateIsChanged(FPSupportPreferences(prefs).getPreviousSavedDateForFpCongratsSheet())
        // An empty saved date means the sheet has not been shown yet, so the eligibility check
        // still runs. A saved date that has not changed blocks the sheet.
        if (!isSavedPrevDateExpired && FPSupportPreferences(prefs).getPreviousSavedDateForFpCongratsSheet().isNotEmpty()) // saved date has not changed yet, show sheet only once
            return false
        return UserUtils.getFPBonusPathCongratsEligibility(prefs) && UserUtils.showAgainFPBonusPathWelcomeMSG(prefs)
    }

    var zoneDataModel: AEMZoneUiModel? = null

    private fun trackHeadlineComponent(
        recyclerView: RecyclerView?,
        pos: Int? = 0
    ) {
        recyclerView?.checkHeadlineComponent(pos) {
            it?.let { holder ->
                zoneDataModel =
                    holder.currentData.apply {
                        PersonalizationAnalytics.trackHeadlineComponent(holder.currentData?.p13NPersonalizationAdobeMetrics?.metricA)
                    }
            }
        }
    }

    private fun showIsmReEntryCtaWithAnim(showAnim: Boolean = false) {
        // With the flag off nothing runs, including the status bar colour update.
        if (!UtilFeatureFlagRetriever.omniLpReentryCta()) {
            return
        }

        // No binding means no view, so the call does nothing.
        binding?.let {
            // The CTA is hidden whenever the user is already in in-store mode or outside the
            // geofence. In-store mode applies its status bar colour after 100 ms, otherwise with
            // no delay.
            if (userPreferences.ismState || !isUserInGeofence) {
                val ismState = userPreferences.ismState
                (activity as? MainActivity)?.setISMStatusBarColor(ismState, if (ismState) 100L else 0L)
                it.ismEntryHeaderContent.visibility = View.GONE
            } else {
                if (executeIsmReEntryCta) {
                    // One-shot: the flag is cleared before launching, so each request plays the
                    // re-entry animation at most once.
                    executeIsmReEntryCta = false
                    animateReentryCTA = false
                    it.showReEntryAnimation = showAnim
                    // Launched on the main dispatcher because the animation changes views held by
                    // the binding.
                    CoroutineScope(Dispatchers.Main).launch {
                        showIsmReEntryCta(it, showAnim)
                    }
                }
            }
        }
    }

    override fun onIsmDialogDismissed() {
        ismHomeFragment = null
    }

    internal fun onClickListener(action: IsmClickAction) {
        when (action) {
            is IsmClickAction.NavigateToIsm -> {
                dug?.let {
                    // Entry is skipped when geolocation in-store mode is off or the user is
                    // already in it. A null dug ignores the click.
                    if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() && !isInIsm()) {
                        enterIsmWithDug(it, isFromIsmGeoLocation = true)
                    }
                }
            }
            // Other actions need nothing here.
            else -> {}
        }
    }

    private fun observeFeaturedItems() {
        // The observer is only registered when the flag is on; otherwise featured items are never
        // updated from this LiveData.
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled) {
            homeViewModel.featuredItemsLiveData.observe(viewLifecycleOwner) { response ->
                homeViewModel.updateFeaturedItems(response.data, true)

                // Exactly one load event is sent per emission: a universal beacon or the
                // sponsored-products event, never both.
                if (homeViewModel.isUniversalBeaconsEnable) {
                    if (response.data.isNotEmpty()) {
                        mainActivityViewModel.trackPlacementBeaconLoadEvent(
                            response.data.getUniversalOnLoadBeacon(),
                            AdScreen.HOME,
                        )
                    } else {
                        // With no featured items, the load event falls back to the placement
                        // on-load beacon with its "rm?" key removed, or an empty id if there is
                        // none.
                        mainActivityViewModel.trackPlacementBeaconLoadEvent(
                            (homeViewModel.placementBeaconsLiveData.value)?.placementOnLoadBeacon?.beaconIdWithoutKey("rm?") ?: "",
                            AdScreen.HOME,
                        )
                    }
                } else {
                    mainActivityViewModel.trackSponsoredProductsLoadEvent(response.data)
                }
            }
        }
    }

    internal fun showYearEndReviewBanner() {
        val navOptions = umaYearEndReviewViewModel.getNavOptions(requireContext())
        // A null result shows nothing. The halo option and the banner option are applied
        // independently.
        navOptions?.let {
            it.haloNavOption?.let {
                homeViewModel.yearEndReviewHaloNav = it
            }
            it.inAppMsgBannerOption?.let {
                // postValue lets the banner be delivered on the main thread whatever thread this
                // runs on. The single banner is wrapped in a list for the mapper.
                mainActivityViewModel.inAppMarketingResponse.postValue(
                    InAppMarketingDataMapper().transformInAppMarketingMessagesToStickyBannerUiModel(
                        listOf(
                            it,
                        ),
                    ),
                )
            }
        }
    }

    override fun getModalCancelValue(): String = ""

    override fun getModalClickAction(): String = ""

    override fun getModalDownloadValue(): String = ""

    override fun getModalOpenValue(): String = ""

    override fun getModalViewAction(): String = ""

    override fun getModalViewValue(): String = ""

    /**
     * Creation-time state tracking is skipped when the dashboard was opened from a deep link.
     */
    override fun isTrackStateTriggeredUponCreation(): Boolean =
        !wasDashboardDeeplinked

    /**
     * Opens the freshpass settings of the given plan from home, with the arguments the settings
     * screen reads.
     */
    fun launchFPSettings(
        subscriptionPlanId: String,
        subscriptionStatusTrial: Boolean,
        subscriptionsDetails: com.dornerel.mcommerce.android.model.SubscriptionsDetails?,
        subscriptionStatus: String
    ) {
        navigateSafely(
            R.id.action_homeFragment_to_fPSettingsFragment,
            com.gg.uma.feature.fp.ui.FPSettingsFragment.getFPBundleData(
                subscriptionPlanId,
                subscriptionStatusTrial,
                subscriptionsDetails,
                subscriptionStatus
            )
        )
    }

    /**
     * Opens the freshpass confirmation of a plan whose activation is pending, with the arguments
     * the member tab gives the same screen.
     */
    fun launchFPConfirm(
        subscriptionPlanId: String,
        isUserOnTrial: Boolean,
        subscriptionsDetails: com.dornerel.mcommerce.android.model.SubscriptionsDetails?
    ) {
        navigateSafely(
            R.id.fpChangePlanCompleteFragment,
            Bundle().apply {
                putString("subscriptionPlanId", subscriptionPlanId)
                putBoolean("fpUserOnTrial", isUserOnTrial)
                putSerializable("create_subscription_res", subscriptionsDetails?.data?.toCreateSubscriptionResponse())
                putSerializable("data_model", subscriptionsDetails)
            }
        )
    }
}
