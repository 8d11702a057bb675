package com.gg.uma.feature.dashboard.home.ui

import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper.PrefetchLocation
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {
        /**
         * Same lateinit rule: getHomeScreenData throws if it runs before this is assigned.
         */
        private lateinit var changeStoreViewModel: ChangeStoreViewModel
        /**
         * lateinit: reading it before assignment throws UninitializedPropertyAccessException, so
         * every method here must run only after it is set.
         */
        lateinit var homeViewModel: HomeViewModel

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
                            homeViewModel.isFlashOrder,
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
            mainActivityViewModel.expIds.clear()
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
            if (UtilFeatureFlagRetriever.isWeeklyAdPznEnabled()) {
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
            if (UtilFeatureFlagRetriever.isAllDealsGAMMediumBanners()) {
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
    }
