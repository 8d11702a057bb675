package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmClickAction
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.getUniversalOnLoadBeacon
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.checkHeadlineComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment :
    BaseFragment(), OrderRescheduleClick,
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
    internal lateinit var homeViewModel: HomeViewModel
    private var isUserInGeofence = false
    private var animateReentryCTA = true
    private var executeIsmReEntryCta = false
    internal var ismHomeFragment: IsmHomeFragment? = null
    var zoneDataModel: AEMZoneUiModel? = null
    var isExperimentExposureLoadedDeals = false
    private fun trackHeadlineComponent(
        recyclerView: RecyclerView?,
        pos: Int? = 0
    ) {
        recyclerView.checkHeadlineComponent(pos) {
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
                        reentryCtaAnimation(it, this@HomeFragment, showAnim)
                    }
                }
            }
        }
    }

    override fun onIsmDialogDismissed() {
        ismHomeFragment = null
    }

    private var dug: DugObject? = null
    var clippedDealDataForAda: Pair<String, View>? = null

    internal fun onClickListener(action: IsmClickAction) {
        when (action) {
            is IsmClickAction.NavigateToIsm -> {
                dug?.let {
                    // Entry is skipped when geolocation in-store mode is off or the user is
                    // already in it. A null dug ignores the click.
                    if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() && !isInIsm()) {
                        enterIsmWithDug(it, openIsm = true)
                    }
                }
            }
        }
    }

    private fun observeFeaturedItems() {
        // The observer is only registered when the flag is on; otherwise featured items are never
        // updated from this LiveData.
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled()) {
            homeViewModel.featuredItemsLiveData.observe(viewLifecycleOwner) { response ->
                homeViewModel.updateFeaturedItems(response.data)

                // Exactly one load event is sent per emission: a universal beacon or the
                // sponsored-products event, never both.
                if (homeViewModel.isUniversalBeaconsEnable) {
                    if (response.data.isNotEmpty()) {
                        mainActivityViewModel.trackPlacementBeaconLoadEvent(
                            getUniversalOnLoadBeacon(response.data),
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
                homeViewModel.setYearEndReviewHaloNav(it)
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
    override val isTrackStateTriggeredUponCreation: Boolean
        get() = !wasDashboardDeeplinked

    /**
     * These fields belong to the class, not the instance, so they are shared by every HomeFragment
     * and outlive view recreation.
     */
    companion object {
        fun resetMedalliaSurveyHomeVisitsCount() {
            medalliaSurveyHomeVisitsCount = 0
        }

        var shouldTrackStateOnHomeLanding: Boolean = false
        var shouldTrackStateProductLanding: Boolean = false
        var isBackgroundOnboardingShowing: Boolean = false
        var isInCheckoutBottomSheetScreen = false
        var wasDashboardDeeplinked: Boolean = false
        var SHOULD_SHOW_DELIVERY_TUTORIAL = false
        var isISMToolTip: Boolean = false
        private var medalliaSurveyHomeVisitsCount = 0
        var isFromGroceryRewardsTabEmptyStateCTA = false
        var isFromBoostYourPointsCarouselEmptyCTA = false
        var isFromLandingPageDeepLink = false
        var dashBoardFragment: DashBoardFragment? = null
    }
}
