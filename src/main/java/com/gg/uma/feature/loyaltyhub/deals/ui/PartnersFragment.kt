/*
 * Drives the partner-deals screen, choosing between zone content, a shimmer placeholder and an
 * empty state. When the activity-scoped view model emits a partners config, the fragment switches
 * to its own visibility flow. While the view is at least STARTED and the screen is marked visible,
 * it loads zones through updateAndFetchAemZones or updateAndFetchAemZonesV2. Both read the cached
 * active-zone config, pass it to PartnersViewModel, and then either show the empty state or
 * request zone data. Observers on the view models toggle list, empty state and shimmer, and route
 * navigation events through DeepLinkMap. The nullable binding and isVisibleFlow are the state
 * these paths share.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.loyaltyhub.deals.ui.compose.PartnerOffersEmptyState
import com.gg.uma.feature.loyaltyhub.deals.ui.compose.PartnersGetActiveZonesShimmerEffect
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnersViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnersViewModelFactory
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPartnersBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PartnersFragment :
    DealsBaseFragment(R.layout.fragment_partners),
    DeeplinkProtocol {
    companion object {
        val TAG: String = "PartnersFragment"
    }

    // region Properties
    private val viewModel by viewModels<PartnersViewModel> { PartnersViewModelFactory() }
    /**
     * Set in setupBinding and cleared in onDestroyView; every UI helper reaches it through a safe
     * call, so a call made while no view exists does nothing.
     */
    private var binding: FragmentPartnersBinding? = null
    /**
     * Activity-scoped, so the active-zone config and loading status are shared with MainActivity
     * rather than owned by this fragment.
     */
    private val mainActivityViewModel by lazy { ViewModelProvider(requireActivity())[MainActivityViewModel::class.java] }
    override fun getPushSection(): String = "magicalPush"
    /**
     * Mirrors screenVisible; it starts false, so no zone load runs until the host reports the
     * screen visible.
     */
    private val isVisibleFlow = MutableStateFlow(false)

    // endregion

    // region Fragment Lifecycle Methods
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: the observers and swipe setup below reach views only through binding and
        // would otherwise silently do nothing.
        setupBinding(view)
        setupObservers()
        setupSwipeRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop UI calls from
        // touching destroyed views.
        binding = null
    }

    // endregion
    // region Private Methods
    private fun setupBinding(view: View) {
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            // Gives layout expressions a lifecycle so LiveData bound in the layout updates.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@PartnersFragment.viewModel
            mainActivityViewModel = this@PartnersFragment.mainActivityViewModel
        }
    }

    /**
     * Requests an AEM zone fetch for DEALS on every call, then reads whatever
     * DEALS_PARTNERS_FRAGMENT config activeZonesConfig holds at that moment; a missing config
     * shows the empty state.
     */
    private fun updateAndFetchAemZones(forceRefresh: Boolean = false) {
        (activity as? MainActivity)?.fetchAEMActiveZones(
            HandleFetchAEMZone.ScreenName.DEALS,
            UtilFeatureFlagRetriever.isLoyaltyPartnershipEnabled(),
        )
        val config =
            mainActivityViewModel.activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS_PARTNERS_FRAGMENT.screenName]
        if (config != null) {
            viewModel.updateAemParityConfig(config)
            if (isAllZonesDisabled(config)) {
                showEmptyStateUI()
            } else {
                viewModel.getZonesData(forceRefresh)
            }
        } else {
            showEmptyStateUI()
        }
    }

    /**
     * A zone counts as enabled only when its value equals "true" ignoring case; null or any other
     * text counts as disabled. Example: zone0 = "TRUE" and the rest null gives false, so zones are
     * loaded.
     */
    private fun isAllZonesDisabled(config: ZoneConfigurations): Boolean =
        listOf(config.zone0, config.zone1, config.zone2, config.zone3, config.zone4, config.zone5)
            .none { it?.equals("true", ignoreCase = true) == true }

    private fun showEmptyStateUI() {
        binding?.apply {
            composeEmptyState.visibility = View.VISIBLE
            // setContent replaces any earlier composition, so repeated calls do not stack empty
            // states; the button callback is onClick.
            composeEmptyState.setContent {
                PartnerOffersEmptyState(::onClick)
            }
            rvData.visibility = View.GONE
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupObservers() {
        // Loading status is acted on only while the screen is visible, the improvements flag is on
        // and no zone data exists yet, so a refetch after data has loaded never brings back the
        // shimmer. The status!! assertion requires the LiveData never to emit null.
        mainActivityViewModel.isActiveZoneLoading().observe(viewLifecycleOwner) { status ->
            //just over looking aem zone status if we have data from either home or cache or live we dont show shimmer
            if (isVisibleFlow.value &&
                UtilFeatureFlagRetriever.isPartnerHubImprovementsEnabled() &&
                viewModel.aemZoneLiveData.value?.dataList
                    .isNullOrEmpty()
            ) {
                handleActiveZoneStatus(status!!)
            }
        }

        mainActivityViewModel.aemParityConfigLiveDataPartners
            .flatMapLatest {
                // Each new config restarts collection of isVisibleFlow; because a StateFlow
                // replays its current value, a config arriving while visible loads at once, and a
                // later switch to visible loads again.
                isVisibleFlow
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filter { isVisible -> isVisible }
            .onEach {
                // With the flag on and no data yet, the V2 path reuses the cached config and skips
                // the activity refetch; in every other case the full refetch path runs.
                if (UtilFeatureFlagRetriever.isPartnerHubImprovementsEnabled()) {
                    if (viewModel.aemZoneLiveData.value
                            ?.dataList
                            .isNullOrEmpty()
                    ) {
                        updateAndFetchAemZonesV2()
                    } else {
                        updateAndFetchAemZones()
                    }
                } else {
                    updateAndFetchAemZones()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.aemZoneLiveData.observe(viewLifecycleOwner) {
            // The empty state needs both no data and visibility; empty data while hidden falls to
            // the else branch and shows the list.
            if (it?.dataList.isNullOrEmpty() && isVisibleFlow.value) {
                showEmptyStateUI()
            } else {
                binding?.apply {
                    composeEmptyState.visibility = View.GONE
                    rvData.visibility = View.VISIBLE
                }
            }
        }

        viewModel.navigateToNextScreen.observe(viewLifecycleOwner) {
            navigateToNextScreen(it)
        }

        viewModel.navigateToPromoOffersUiModel.observe(viewLifecycleOwner) {
            // The !! assertion requires every emitted model to be non-null.
            DeepLinkMap.navigateToPartnerPromos(
                promoOffersUiModel = it!!,
                view = view,
                fragment = this,
                dashBoardFragment = HomeFragment.dashBoardFragment,
                fragmentManager = parentFragmentManager,
            )
        }

        viewModel.navigateToPartnerUiModel.observe(viewLifecycleOwner) {
            DeepLinkMap.navigateToPartnerLp(
                partnerName = it.partnerName,
                view = view,
                fragment = this,
                dashBoardFragment = HomeFragment.dashBoardFragment,
                fragmentManager = parentFragmentManager,
            )
        }
    }

    /**
     * SUCCESS hides shimmer and empty state, ERROR swaps the shimmer for the empty state, and
     * LOADING shows the shimmer only while no zone data exists; any other status is ignored.
     */
    private fun handleActiveZoneStatus(status: Status) {
        when (status) {
            Status.SUCCESS -> {
                hideShimmer()
                hideEmptyStateUI()
            }
            Status.ERROR -> {
                hideShimmer()
                showEmptyStateUI()
            }

            Status.LOADING -> {
                if (viewModel.aemZoneLiveData.value
                        ?.dataList
                        .isNullOrEmpty()
                ) {
                    showShimmer()
                    hideEmptyStateUI()
                }
            }

            else -> {}
        }
    }

    private fun hideEmptyStateUI() {
        binding?.apply {
            composeEmptyState.visibility = View.GONE
            rvData.visibility = View.VISIBLE
        }
    }

    private fun showShimmer() =
        binding?.composeShimmerState?.apply {
            // Visibility is written only when it differs, but the shimmer composition is set on
            // every call.
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
            setContent { PartnersGetActiveZonesShimmerEffect() }
        }

    private fun hideShimmer() =
        binding?.composeShimmerState?.apply {
            if (visibility != View.GONE) visibility = View.GONE
            // Setting empty content clears the shimmer composition, not just its visibility.
            setContent { }
        }

    // endregion Private Methods

    // region UI Methods
    private fun navigateToNextScreen(screenNavigation: ScreenNavigation) {
        // Marks the deeplink as a FreshPass upsell when pushsection contains "freshpass" or
        // "fpmanage"; for example "fpmanage_plan" gives true, and a missing key gives false.
        val pushSection = screenNavigation.extraData?.getString("pushsection")
        FPUtils.setFpUpSellBannerDeeplink(
            pushSection?.contains("freshpass") == true ||
                pushSection?.contains("fpmanage") == true,
        )

        DeepLinkMap.deepLinkNavigation(
            pushSection = screenNavigation.extraData?.getString("pushsection"),
            view = view,
            curFragment = this,
            dashBoardFragment = HomeFragment.dashBoardFragment,
            bundleData =
                mapOf(
                    "selectedStoreId" to
                        UserPreferences(context).storeId,
                    "actionID" to screenNavigation.screenNavigationAction,
                    "productModel" to
                        screenNavigation.extraData?.let {
                            // API 33 and above use the typed getParcelable overload; older
                            // versions fall back to the deprecated untyped one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelable("productModel", Parcelable::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                it.getParcelable<Parcelable>("productModel") as? Parcelable
                            }
                        },
                    "aemZoneAnalyticsValue" to
                        screenNavigation.extraData?.getString(
                            "aemZoneAnalytics",
                        ),
                    "data_model" to screenNavigation.extraData?.getString("data_model"),
                    "tab_name" to screenNavigation.extraData?.getString("tab_name"),
                ),
            fragmentManager = parentFragmentManager,
        )
    }

    /**
     * Only the empty-state deals button is handled; it deep links to "deals", passing the current
     * UMA fragment as dashboard only when it is a DashBoardFragment and null otherwise.
     */
    fun onClick(
        promoCarouselClickEvent: PromoCarouselClickEvent,
        uiModel: Any?,
    ) {
        when (promoCarouselClickEvent) {
            PromoCarouselClickEvent.EMPTY_STATE_VIEW_DEALS_BUTTON -> {
                DeepLinkMap.deepLinkNavigation(
                    "deals",
                    view,
                    this,
                    Utils.getUMACurrentFragment(activity as? BaseActivity) as? DashBoardFragment,
                    fragmentManager = parentFragmentManager,
                )
            }
            else -> {}
        }
    }

    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        // Writing the StateFlow feeds the visibility pipeline in setupObservers; setting the value
        // it already holds emits nothing new.
        lifecycleScope.launch {
            isVisibleFlow.value = isVisible
        }
    }

    private fun setupSwipeRefresh() {
        binding?.swipeRefreshLayout?.apply {
            setIconForSwipeRefresh(this)
            setOnRefreshListener {
                // The spinner is stopped immediately rather than tied to load completion. A
                // refresh always takes the full path with forceRefresh true, whatever the
                // improvements flag says.
                isRefreshing = false
                updateAndFetchAemZones(forceRefresh = true)
            }
        }
    }

    /**
     * Unlike updateAndFetchAemZones, this path asks the activity to fetch zones only when no
     * cached config exists, and then makes no load request itself.
     */
    private fun updateAndFetchAemZonesV2(forceRefresh: Boolean = false) {
        val config =
            mainActivityViewModel.activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS_PARTNERS_FRAGMENT.screenName]
        if (config != null) {
            viewModel.updateAemParityConfig(config)
            if (isAllZonesDisabled(config)) {
                showEmptyStateUI()
            } else {
                if (UtilFeatureFlagRetriever.isPartnerHubImprovementsEnabled() &&
                    viewModel.aemZoneLiveData.value
                        ?.dataList
                        .isNullOrEmpty()
                ) {
                    // The config is published to zonesConfigurationFlow before the initial screen
                    // load is requested.
                    viewModel.zonesConfigurationFlow.value = config
                    viewModel.getInitialScreenLoadData()
                } else {
                    viewModel.getZonesData(forceRefresh)
                }
            }
        } else {
            (activity as? MainActivity)?.fetchAEMActiveZones(
                HandleFetchAEMZone.ScreenName.DEALS,
                UtilFeatureFlagRetriever.isLoyaltyPartnershipEnabled(),
            )
        }
    }
    // endregion UI Methods
}
