package com.gg.uma.feature.wayfinder

import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel
import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
open class WayFinderFragment : BaseFragment(), DeeplinkProtocol, CrossBannerHandler, MyListProductCardDelegator.Bridge {

    /**
     * This must be assigned before observeViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navigationViewModel: WayFinderNavigationViewModel

    // Sets up the flow collectors for the view model and the navigation view model.
    internal fun observeViewModel() {
        // Returning here keeps viewLifecycleOwner from being read before the view exists, since
        // reading it then throws IllegalStateException.
        if (view == null) return
        launchWhenStarted { viewModel.currentMap.collect(currentMapCollector(this@WayFinderFragment)) }
        launchWhenStarted {
            var prevContent = emptyList<AppMapContent>()
            viewModel.mapContent.collect(mapContentCollector(this@WayFinderFragment, prevContent))
        }

        launchWhenStarted {
            combine(
                viewModel.currentMap,
                viewModel.productCoordinate
            ) { map, product ->
                product?.takeIf { it.floorId == map?.floorId }?.location
            }.collect()
        }

        launchWhenStarted {
            combine(
                viewModel.currentMap,
                viewModel.myListPlottableItemCoordinates
            ) { map, itemsList ->
                itemsList?.filter {
                    it.floorId == map?.floorId }?.toList() ?: emptyList()
            }.collect()
        }

        launchWhenStarted { viewModel.fetchFloorMapError.collect(fetchFloorMapErrorCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.userContent.collect(userContentCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.routeContent.collect(routeContentCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.mapFocus.collect(mapFocusCollector(this@WayFinderFragment)) }
        // Combine waits until both flows have emitted once. The same nav event repeated twice in a
        // row is dropped, and map focus is sampled every 500 ms, so the crowd-data lookup runs
        // only while the latest event is FetchCrowdData and at most once per sample.
        launchWhenStarted {
            combine(
                navigationViewModel.navFlowEvent.distinctUntilChanged(),
                navigationViewModel.mapFocus.sample(500)
            ) { navFlowEvent, mapFocus ->
                if (navFlowEvent == NavFlowEvent.FetchCrowdData) crowdDataMapLocation(this@WayFinderFragment)(mapFocus)
            }.collect()
        }

        launchWhenStarted { navigationViewModel.productCardViewState.collect(productCardViewStateCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.lockProgress.collect(lockProgressCollector(this@WayFinderFragment)) }

        // This is launched directly on the view lifecycle scope, so it keeps collecting until the
        // view is destroyed, including while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            navigationViewModel.selectedStoreDugObjectFlow.collect(selectedStoreDugObjectCollector(this@WayFinderFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productCheckoffStatus.collect(productCheckoffStatusCollector(this@WayFinderFragment))
        }
    }
}
