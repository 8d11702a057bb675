package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.NavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.utils.getSavedAltPickUpFrom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.EmbraceHelper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions

class HomeFragment : BaseFragment(),
    OrderRescheduleClick,
    CrossBannerHandler,
    ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {

    internal var binding: FragmentHomeBinding? = null
    private lateinit var changeStoreViewModel: ChangeStoreViewModel
    private var customSnackBar: CustomSnackbar? = null
    internal lateinit var homeViewModel: HomeViewModel
    private var isExperimentExposureLoadedDeals = false
    private var isFragmentHidden = false
    private var isIsmExitManual = false
    private var isIsmHomeAnalyticsExecuted = false
    private var isMtoCtaBannerIsViewed = false
    private var isRewardsToastShown = false
    private var onHiddenFunctionCalled = false
    private var animateReentryCTA = true
    private var showStoreMapTooltip = false
    private var showLocationOnboarding = false
    private var executeIsmReEntryCta = false
    private var inAppMarketingPromotionId: String? = null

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
        if (!hidden && !getMainActivityViewModel().restrictHomeApiCall) {
            GAMUtil.generateCorrelatorId()
            homeViewModel.setOmniQuickStartCallInProgress(false)
            if (UtilFeatureFlagRetriever.isOmniCartQuickStart()) {
                homeViewModel.quickStartLastPurchaseList.value = null
            }
            if (executeIsmReEntryCta && !isIsmExitManual) {
                showIsmReEntryCtaWithAnim(animateReentryCTA)
            }
            // The first show in ISM state skips the shop/home page track and sets the flag. The
            // flag is cleared on hide, so this happens once per show cycle.
            if (getUserPreferences().getIsmState() && !isIsmHomeAnalyticsExecuted) {
                isIsmHomeAnalyticsExecuted = true
            } else {
                AdobeAnalytics.setCurrentTrackStatePage(PagePath("shop", "home"))
            }
            activity?.let {
                // A pending hide request or an ISM deals deep link is consumed here instead of
                // redirecting to the ISM home.
                if (getMainActivityViewModel().shouldHideIsmDialogScreen || Constants.isFromDeepLinkMapISMDeals) {
                    getMainActivityViewModel().hideIsmDialogScreen(false)
                } else if (getUserPreferences().getIsmState()) {
                    // The redirect happens only while the home tab is selected. Home landing
                    // tracking is turned off because the user lands on the ISM home instead.
                    if (dashBoardFragment?.bottomNavTabSelected == getString(R.string.home_text)) {
                        shouldTrackStateOnHomeLanding = false
                        navigateToIsmHome(bundleOf("ismHomePageRoute" to 0))
                    }
                }
            }
            setCurrentlyVisiblePageName("home")
            homeViewModel.setDugArrivalOrderId(null)
            // A saved alternate pick-up turns home landing tracking back on, even after the ISM
            // redirect above turned it off.
            if (getSavedAltPickUpFrom()) {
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
                if (getUserPreferences().ismState) homeViewModel.setIsmHomeVisible(true)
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

            getMainActivityViewModel().fetchBuildList()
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
            homeViewModel.setDugArrivalTriggered(false)
            homeViewModel.fetchMyListSyncShoppingListData()
            homeViewModel.fetchDataForHomeScreen()
            AnalyticsReporter.reportAction(AnalyticsAction.UMA_HOME_VISIT)
            getMainActivityViewModel().fetchReservedSlot()
            getMainActivityViewModel().notifyCartIcon()
            homeViewModel.refreshShoppingMode()
            homeViewModel.refreshData()
            changeStoreViewModel.selectedStore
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
                inAppMarketingPromotionId, getMainActivityViewModel().inAppMarketingResponse.value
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
            homeViewModel.setDugArrivalTriggered(false)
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

    /**
     * These fields are shared by all HomeFragment instances and outlive any single instance.
     */
    companion object {
        private var dashBoardFragment: DashBoardFragment? = null
        private var shouldTrackStateOnHomeLanding = false
    }

}
