package com.gg.uma.feature.dashboard.home.ui

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.material.MaterialTheme
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import com.zendevia.sdk.FireworkSdk
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.FPUtils
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.dornerel.coreui.util.setVisible
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gg.uma.api.util.Utils as ApiUtils

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {

    private var accessibilityManager: AccessibilityManager? = null
    var binding: FragmentHomeBinding? = null
    private lateinit var changeStoreViewModel: ChangeStoreViewModel
    private var geoCoder: Geocoder? = null
    lateinit var homeViewModel: HomeViewModel
    private var isMedalliaSurveyCountDuplicatedOnISM = false
    var tooltip: TooltipPopup? = null
    private var wasOnViewCreatedCalled = false
    private var accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener
    private val onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        GAMUtil.generateCorrelatorId()
        homeViewModel.prefetchZone0GAMComponents()
        setUpDeepLinkForDugArrivalFlow()
        // Only users with a customer UUID get a new session count. The flash marketing flags are
        // cleared so those banners can show again in this session.
        getUserPreferences().apply {
            if (safeCustUuID != null) {
                setCurrentSession(getCurrentSessionCount() + 1)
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
            .addStoreChangedCallBack(StoreChangedCallback(this))
        // Locale.US fixes the language and format of geocoded addresses, whatever the device
        // locale is.
        geoCoder = context?.let { Geocoder(it, Locale.US) }
        binding = DataBindingUtil.bind(view)
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            homeFragment = this@HomeFragment
            listener = this@HomeFragment
            changeStoreViewModel = this@HomeFragment.changeStoreViewModel
            counterContentDescription = getMainActivityViewModel().cartItemContentDescription()
            viewmodel = homeViewModel
            mainViewModel = getMainActivityViewModel()
            // This observes the fragment lifecycle, not the view lifecycle, so it runs again on
            // each view creation. LifecycleRegistry ignores an observer that is already added.
            viewmodel?.let {
                this@HomeFragment.lifecycle.addObserver(it)
            }
            homeHeaderComposeView.setContent {
                MaterialTheme {
                    HomeHeaderContent(homeFragment = this@HomeFragment)
                }
            }
            requireView().accessibilityTraversalAfter
            Utils.enableProductCardsTooltips(false)
        }

        homeViewModel.fetchAdobeRescData()
        getSubscriptionStatus()
        // This runs on every prefetch emission, whatever its status. Only SUCCESS re-reads the
        // Adobe Target cache.
        getMainActivityViewModel().adobeTargetPrefetchLiveData.observe(viewLifecycleOwner) {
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
            observeAdobeTargetCallForLanding(getMainActivityViewModel())
        }
        if (!UtilFeatureFlagRetriever.isUnifiedScannerEnabled()) {
            // When the unified scanner is off, the scan icon is shown only to logged-in users.
            binding?.svGlobalInclude?.ivScan?.setVisible(LoginPreferences(context).isLoggedIn())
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
        if (!GeoExt.isNull(HomeFragmentNullCheck(this))) {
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
        if (!UtilFeatureFlagRetriever.isMKPToastOutsideDisabled()) {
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
                    showLocationBasedDealNotification(it)
                }
            }
        }
        // This must stay after the notification check above, so the deal notification is shown
        // only on this instance's first view creation and not when the view is recreated.
        wasOnViewCreatedCalled = true
        getMainActivityViewModel().fetchSellerShippingMethod()
        if (UtilFeatureFlagRetriever.isP13nSmartBasketEnabled() && Util.isLoggedInUser()) {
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

    /**
     * This state lives in the companion object, so it is shared by all HomeFragment instances and
     * survives fragment recreation for the life of the process.
     */
    companion object {
        private var wasDashboardDeeplinked: Boolean = false
        private var dashBoardFragment: DashBoardFragment? = null
    }
}
