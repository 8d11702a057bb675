/*
 * Shows location-based deals for the shopper's current store region, both as markers on the
 * wayfinder map and as a list in a bottom sheet. After the view is created, it sizes and
 * configures the sheet and then collects two view model flows. A change of region resets the list
 * and requests deals for that region, and each new deals list refills the sheet and plots the
 * deals on the map. Deal markers go through a cluster manager built in setupClustering and fed by
 * addItemsToCluster. A map tap selects one deal or one cluster, centres the map on it and shows
 * only those deals in the sheet, while slide callbacks and
 * handleDealsBottomSheetStateWithVisibility steer the sheet through the shared
 * keepBottomSheetCollapsed and bottomSheetCollapseThreshold fields.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.view

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.wayfinder.WayFinderFragment
import com.gg.uma.feature.wayfinder.locationbaseddeals.adapter.IsmDealsListAdapter
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal
import com.gg.uma.feature.wayfinder.locationbaseddeals.viewmodel.WayFinderLbdViewModel
import com.gg.uma.feature.wayfinder.locationbaseddeals.viewmodel.WayFinderLbdViewModelFactory
import com.gg.uma.feature.wayfinder.locationbaseddeals.viewmodel.WayFinderLbdViewModelImpl
import com.gg.uma.feature.wayfinder.utils.LBDUiUtils
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import com.dornerel.ui.map.abwayfinder.content.ClusteredDealContent
import com.dornerel.ui.map.abwayfinder.content.DealContent
import kotlinx.coroutines.launch
import me.lanleza.ui.contentview.ContentView
import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.clustering.ClusterManagerImpl
import me.lanleza.ui.contentview.clustering.IntersectionClusteringStrategy
import me.lanleza.ui.contentview.models.AnchorPoint
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId

class WayFinderDealsFragment : WayFinderFragment(), IsmDealsListAdapter.DealInteractionListener {

    /**
     * Created in onCreate, so it already exists when onViewCreated calls init() and starts
     * collecting its flows.
     */
    lateinit var wayFinderLbdViewModel: WayFinderLbdViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    private lateinit var adapter: IsmDealsListAdapter
    /**
     * Read once in onViewCreated; every sheet height below is a fraction of it, and it is 0 until
     * then.
     */
    private var screenHeight: Int = 0
    /**
     * Last region received from currentRegion. Null or empty means no region, which shows the
     * keep-walking message; onLockAcquired also uses it to fetch deals.
     */
    private var latestCurrentRegion: String? = null
    /**
     * Slide offset at or below which a settling sheet is forced to collapse. It is 0.2 while half
     * expanded and 0.0 in every other state, as set in onStateChanged.
     */
    private var bottomSheetCollapseThreshold = 0.0
    /**
     * Set by showDealsBottomSheet; while true, onSlide does not redirect a settling sheet to half
     * expanded.
     */
    private var keepBottomSheetCollapsed = false

    private var isInitialLaunch = true

    /**
     * Null until setupClustering runs, so addItemsToCluster and onClick reach it only through safe
     * calls.
     */
    private var dealsClusterManager: ClusterManager<DealContent>? = null

    companion object {
        const val TAG = "WayFinderDealsFragment"
        const val BOTTOMSHEET_HALF_EXPANDED_RATIO = 0.45f
        const val BOTTOMSHEET_MAX_HEIGHT = 1.0
        /**
         * Fraction of screen height used as peek and minimum height; on a 2000 px screen that is
         * 240 px.
         */
        const val BOTTOMSHEET_MIN_HEIGHT = 0.12
        /**
         * Max sheet height when only the keep-walking message shows; 2000 px gives 320 px.
         */
        const val BOTTOMSHEET_MIN_HEIGHT_FOR_KEEP_WALKING_MSG = 0.16
        const val BOTTOMSHEET_HALF_EXPAND_THRESHOLD = .50  // Percentage of bottomsheet slide to half expand
        /**
         * Pixels added to the summed item heights in getBottomSheetHeightBasedOnRecyclerView.
         */
        const val CORRECTION_FOR_SHEET_DRAG = 360     // Correction factor for bottom sheet height
        const val COLLAPSE_THRESHOLD_MIN = 0.0
        const val COLLAPSE_THRESHOLD_MAX = 0.2
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's own viewModelStore, so the instance is not shared with other
        // fragments.
        wayFinderLbdViewModel = ViewModelProvider(viewModelStore, WayFinderLbdViewModelFactory.Factory(requireContext())).get(WayFinderLbdViewModelImpl::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialised before any flow is collected below.
        wayFinderLbdViewModel.init()
        screenHeight = resources.displayMetrics.heightPixels

        binding?.apply {
            lifecycleOwner = this@WayFinderDealsFragment.viewLifecycleOwner
            storeBottomSheet.setBackgroundResource(android.R.color.transparent)
            val layoutParams = storeBottomSheet.layoutParams
            // Sheet is the screen height less 90 px; a 2000 px screen gives a 1910 px sheet.
            layoutParams.height = screenHeight - 90
            isInitialLaunch = false
            storeBottomSheet.layoutParams = layoutParams

            // Assigned here and used unconditionally later in this method, including by the
            // callback registered below.
            bottomSheetBehavior = BottomSheetBehavior.from(storeBottomSheet)
            bottomSheetBehavior.isHideable = false
            // Peek height and view minimum height are both 12% of screen height, so the collapsed
            // sheet cannot shrink below it.
            val minBottomSheetHeight = getMinBottomSheetHeight()
            binding?.storeBottomSheet?.minimumHeight = minBottomSheetHeight
            bottomSheetBehavior.setPeekHeight(minBottomSheetHeight, true)
            bottomSheetBehavior.halfExpandedRatio = BOTTOMSHEET_HALF_EXPANDED_RATIO

            // Setup touch event listener on exit map
            binding?.tvExitMap?.apply {
                // Underline the text so the user knows Exit Map is clickable
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    closeMapView()
                }
            }
        }

        binding?.apply {
            // show exit map and empty view only if nav flow event is position lock acquired
            // and it is the case of opening wayfinder from the deals screen. do not show otherwise
            val shouldShowViews =
                (isFromDealsScreen && currentNavFlowEvent is NavFlowEvent.PositioningLockAcquired)
            llExitMap.setVisible(shouldShowViews)
            emptyView.setVisible(shouldShowViews)
        }

        //Need to appear on top of bottom sheet
        setupFloatingButtonBehavior()
        binding?.let {
            setUpLocateUserButton()
        }
        // Attached after the bottom sheet is configured because the listener compares the sheet's
        // y against screenHeight.
        observeCoordinatorLayout()

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A half-expanded sheet gets the larger 0.2 threshold, so a short downward drag
                // from there collapses it instead of bouncing back.
                bottomSheetCollapseThreshold =
                    if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) COLLAPSE_THRESHOLD_MAX else COLLAPSE_THRESHOLD_MIN
                binding?.apply {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        //This is to handle the case when user clicks perk for detailed view and returns from that screen
                        // to make sure my location button state is correct
                        handleLockAcquiredOnUpdateLocateUserButtonState(this.ivMyLocation)
                    }
                    val isCollapsedOrHidden =
                        newState == BottomSheetBehavior.STATE_HIDDEN ||
                                newState == BottomSheetBehavior.STATE_COLLAPSED

                    // Exit map shows only when opened from deals, and then hides while deals exist
                    // and the sheet is collapsed or hidden. For example, three deals and a
                    // collapsed sheet give GONE, while no deals give VISIBLE.
                    llExitMap.visibility = if (isFromDealsScreen &&
                        !(wayFinderLbdViewModel.locationBasedDeals.value.isNotEmpty() &&
                                isCollapsedOrHidden)
                    )
                        View.VISIBLE else View.GONE
                    // The empty view always follows the exit map visibility.
                    emptyView.visibility = llExitMap.visibility
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Settle at half expanded when released between the collapse threshold and half way
                if (slideOffset > bottomSheetCollapseThreshold && slideOffset < BOTTOMSHEET_HALF_EXPAND_THRESHOLD) {
                    if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        if (!keepBottomSheetCollapsed) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                    }
                }
                // Forcibly make bottomsheet collapsed if it goes below said threshold
                if (slideOffset <= bottomSheetCollapseThreshold) {
                    if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        })
        // Collected last, since each emission writes to bottomSheetBehavior, which must be set up
        // first.
        observeLocationBasedDeals()
    }

    override fun onLockAcquired(lockReacquired: Boolean) {
        super.onLockAcquired(lockReacquired)
        // Fetches only when a region is already known and no deals are loaded, covering a region
        // that arrived before the lock.
        if (latestCurrentRegion.isNotNullOrEmpty() && wayFinderLbdViewModel.locationBasedDeals.value.isEmpty()) {
            wayFinderLbdViewModel.fetchLocationBasedDeals(latestCurrentRegion.orEmpty())
        }
    }

    override fun onDestroyView() {
        // Detaches clustering and clears plotted deals before super tears the view down.
        dealsClusterManager?.detachMapView()
        wayFinderLbdViewModel.clearDealsOnMap()
        wayFinderLbdViewModel.cleanUp()
        if (shouldStartDebugWalk) {
            navigationViewModel.stopPositioning()
        }
        super.onDestroyView()
    }

    override val lifeCycleOwner: WayFinderDealsFragment
        get() = this

    /**
     * Routes deal markers through the cluster manager. DealContent items are collected for
     * clustering, and ClusteredDealContent items are skipped.
     */
    override fun addItemsToCluster(
        newContent: List<AppMapContent>,
        toAddList: MutableList<Content>
    ) {
        val toCluster = ArrayList<AppMapContent>()
        val dealsContentList = ArrayList<DealContent>()

        newContent.forEach { content ->
            when (content) {
                is DealContent -> dealsContentList.add(content)
                is ClusteredDealContent -> return@forEach
                else -> toCluster.add(content)
            }
        }

        val contentIds = ArrayList<ContentId>()

        // Gathers every content id that belongs to any deal content.
        dealsContentList.map { contentIds.addAll(it.contentIds) }
        // Remove deals content that should be clustered from contents to add on map
        toAddList.removeIf { contentIds.map { it.value }.toSet().contains(it.contentId.value) }
        // Sorted by dealId so the cluster manager receives a stable order; this replaces its
        // previous items.
        dealsClusterManager?.setItems(dealsContentList.sortedBy { it.dealId })
    }

    override fun setupClustering(mapView: ContentView) {
        // Single and overlapping markers are both anchored at their centre.
        val clusteringStrategy = IntersectionClusteringStrategy<DealContent>(
            intersectedItemAnchorPoint = AnchorPoint(0.5f, 0.5f),
            standaloneItemAnchorPoint = AnchorPoint(0.5f, 0.5f)
        )

        // inactiveContent renders one deal on its own. focusedContent renders an overlapping group
        // as one cluster built from the deal with the lowest dealId. Both yield an empty list when
        // the current map has no display data.
        dealsClusterManager = ClusterManagerImpl(
            clusteringStrategy = clusteringStrategy,
            inactiveContent = {
                viewModel.currentMap.value?.mapDisplayData?.let { maps ->
                    it.produceContent(mapView.context, maps)
                } ?: emptyList()

            },
            focusedContent = { dealLocations ->
                val sortedDealLocation = dealLocations.sortedBy { it.dealId }
                viewModel.currentMap.value?.mapDisplayData?.let { maps ->
                    sortedDealLocation.firstOrNull()?.let { firstDealLocation ->
                        val dealCluster =
                            viewModel.createDealCluster(sortedDealLocation, firstDealLocation)
                        dealCluster?.produceContent(mapView.context, maps)
                    } ?: emptyList()
                } ?: run {
                    emptyList()
                }

            }
        )

        // Attached only after the manager is fully built.
        dealsClusterManager?.attachMapView(mapView)
    }

    override fun setUpLocateUserButton() {
        binding?.let { binding ->
            fun setUpLocateUserOnClick(context: Context) {
                // Taps are ignored while currentNavFlowEvent is not a NavFlowEvent, for example
                // when it is null.
                val event = currentNavFlowEvent as? NavFlowEvent ?: return
                navigationViewModel.onLocateUserClick(event, context)
            }

            // The container and the icon share the same handler.
            binding.ivMyLocationConstraint.setOnClickListener {
                setUpLocateUserOnClick(it.context)
            }
            //Don't show my location button if you're in deals list view
            binding.icLocateUser.visibility = View.GONE
            binding.ivMyLocation.setOnClickListener {
                setUpLocateUserOnClick(it.context)
            }
        }
    }

    /**
     * On every layout of the coordinator: when it is visible, the container is hidden and the
     * my-location icon is shown once the sheet's top is at least 12% of screen height down; when
     * it is not visible, the container is shown.
     */
    private fun observeCoordinatorLayout() {
        val myLocation = binding?.ivMyLocation ?: return
        val visibilityContainer = binding?.ivMyLocationConstraint ?: return
        val storeBottomSheet = binding?.storeBottomSheet ?: return
        binding?.storeBottomSheetCoordinator?.let {
            it.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                if (view.visibility == View.VISIBLE) {
                    if (storeBottomSheet.y >= screenHeight * BOTTOMSHEET_MIN_HEIGHT) {
                        myLocation.visibility = View.VISIBLE
                    }
                    visibilityContainer.visibility = View.GONE
                } else {
                    visibilityContainer.visibility = View.VISIBLE
                }
            }
        }
    }


    private fun observeLocationBasedDeals() {
        // Collects only while the lifecycle is started.
        launchWhenStarted {
            wayFinderLbdViewModel.currentRegion.collect {
                // Only a new region resets state. It clears the plotted deals and shows the sheet
                // with an empty list, an empty adapter and a zero count until deals arrive.
                if (latestCurrentRegion != it) {
                    latestCurrentRegion = it
                    wayFinderLbdViewModel.clearDealsOnMap()
                    handleDealsBottomSheetStateWithVisibility()
                    setAdapter()
                    setDealsCount()
                }
                // Deals are requested on every emission, even for an unchanged region, once
                // navigation has started.
                if (currentNavFlowEvent != NavFlowEvent.NotStarted) {
                    wayFinderLbdViewModel.fetchLocationBasedDeals(it.orEmpty())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission, including an empty list, refills the sheet in collapsed mode; deals
            // are plotted only if map display data exists.
            wayFinderLbdViewModel.locationBasedDeals.collect { locationBasedDealsList ->
                showDealsBottomSheet(locationBasedDealsList, true)
                viewModel.currentMap.value?.mapDisplayData?.let { mapDisplayData ->
                    wayFinderLbdViewModel.plotDealsOnMap(
                        locationBasedDealsList,
                        mapDisplayData
                    )
                }
            }
        }
    }

    private fun showDealsBottomSheet(
        locationBasedDeal: List<LocationBasedDeal>,
        keepCollapsed: Boolean = false
    ) {
        // Stored before the sheet state changes, so onSlide sees the new value during settling.
        keepBottomSheetCollapsed = keepCollapsed
        setAdapter(locationBasedDeal)
        setDealsCount(locationBasedDeal)
        handleDealsBottomSheetStateWithVisibility(locationBasedDeal, keepCollapsed)
    }

    /*updates the deals count and the aisle texts on the bottom sheet*/
    private fun setDealsCount(locationBasedDeal: List<LocationBasedDeal> = emptyList()) {
        val dealCountText = BannerUtils.getQuantityString(
            R.plurals.lbd_deals_count,
            locationBasedDeal.size,
            locationBasedDeal.size
        )
        // Falls back to the generic store string when no region is known.
        val inAisleText = latestCurrentRegion ?: getString(R.string.store)
        val inAisle = getString(R.string.in_aisle, inAisleText)
        binding?.let {
            it.storeBottomSheet.contentDescription = getString(
                R.string.lbd_bottom_sheet_description,
                inAisle
            )
            it.dealsTv.text = inAisle
            it.dealsTv.contentDescription = inAisle
            it.dealsCount.text = dealCountText
            it.dealsCount.contentDescription = dealCountText
        }
    }

    /*creates a new instance of adapter if required and pass over the data to adapter through the setData function*/
    private fun setAdapter(locationBasedDeal: List<LocationBasedDeal> = emptyList()) {
        // The adapter is created and attached to the RecyclerView once; later calls only swap its
        // data.
        if (!::adapter.isInitialized) {
            adapter = IsmDealsListAdapter(this)
            binding?.rvIsmDeals?.adapter = adapter
        }
        adapter.setData(locationBasedDeal)
    }

    /**
     * Handles three cases: no region, where only the keep-walking message shows; a region with no
     * deals, where the message shows under the aisle text; and a region with deals, where the
     * sheet is sized to the list.
     */
    private fun handleDealsBottomSheetStateWithVisibility(
        locationBasedDealsList: List<LocationBasedDeal> = emptyList(),
        keepCollapsed: Boolean = false
    ) {

        val bottomSheetHeightForKeepWalkingMsg =
            (screenHeight * BOTTOMSHEET_MIN_HEIGHT_FOR_KEEP_WALKING_MSG).toInt()
        // A null or empty region falls through to the else branch at the bottom.
        if (!latestCurrentRegion.isNullOrEmpty()) {
            if (locationBasedDealsList.isNullOrEmpty()) {
                binding?.dealsTv?.visibility = View.VISIBLE
                binding?.dealsCount?.visibility = View.GONE
                binding?.tvKeepWalkingMsg?.visibility = View.VISIBLE
                // Expanded with a 16% max height, so the message area is the whole sheet.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.maxHeight = bottomSheetHeightForKeepWalkingMsg
            } else {
                binding?.dealsTv?.visibility = View.VISIBLE
                binding?.dealsCount?.visibility = View.VISIBLE
                binding?.tvKeepWalkingMsg?.visibility = View.GONE
                // Max height tracks the list length, so a short list does not open a mostly empty
                // sheet.
                bottomSheetBehavior.maxHeight =
                    getBottomSheetHeightBasedOnRecyclerView(locationBasedDealsList)
                bottomSheetBehavior.halfExpandedRatio = BOTTOMSHEET_HALF_EXPANDED_RATIO
                if (keepCollapsed) {
                    // Used for deals flow updates: the sheet stays at peek height and the user
                    // pulls it open.
                    bottomSheetBehavior.peekHeight = getMinBottomSheetHeight()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    // One tapped deal expands fully. Several deals, such as a tapped cluster of
                    // three, collapse first and are moved to half expanded 100 ms later on the
                    // main looper.
                    val newState = if(locationBasedDealsList.size == 1) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                    bottomSheetBehavior.state = newState
                    if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        val behavior = bottomSheetBehavior
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }, 100)
                    }
                }

                binding?.apply {
                    val shouldShowViews = isFromDealsScreen
                    llExitMap.setVisible(shouldShowViews)
                    emptyView.setVisible(shouldShowViews)
                }
            }
        } else {
            binding?.dealsTv?.visibility = View.GONE
            binding?.dealsCount?.visibility = View.GONE
            binding?.tvKeepWalkingMsg?.visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.maxHeight = bottomSheetHeightForKeepWalkingMsg
        }
    }

    /*max height of the bottom sheet based on the number of items, capped at the screen height*/
    private fun getBottomSheetHeightBasedOnRecyclerView(
        locationBasedDeal: List<LocationBasedDeal>
    ): Int {
        // Measures a single row by creating a view holder for view type 0 and measuring it with
        // both specs unspecified.
        val itemCount = locationBasedDeal.size
        //Height of an item in recycler view
        val itemHeight = adapter
            .onCreateViewHolder(binding!!.rvIsmDeals, adapter.getItemViewType(0))
            .itemView
            .apply {
                measure(0, 0)
            }
            .measuredHeight

        // Example: 4 rows of 150 px give 4*150+360 = 960, which stays below a 2000 px screen. 20
        // rows give 3360, which is capped at 2000.
        val bottomSheetHeight = itemCount * itemHeight + CORRECTION_FOR_SHEET_DRAG
        val maxBottomSheetHeight = (screenHeight * BOTTOMSHEET_MAX_HEIGHT).toInt()
        return if (bottomSheetHeight < maxBottomSheetHeight) bottomSheetHeight else maxBottomSheetHeight
    }

    override fun startPositioningDebug() {
        navigationViewModel.startPositioningDebug()
    }

    /**
     * On this screen the locate-user icon is always hidden once lock is acquired.
     */
    override fun handleLockAcquiredOnUpdateLocateUserButtonState(locateUserIcon: View) {
        locateUserIcon.setVisible(false)
    }

    override fun onDealClicked(offerObject: OfferObject) {
        (activity as? MainActivity)?.launchOfferDetailsScreen(offerObject)
    }

    override fun onDealClipped(offerObject: OfferObject, position: Int) {
        // The callback reports success and the row position. The row is marked "C" on success and
        // "U" on failure, and a failure also shows a snackbar 1 second later.
        wayFinderLbdViewModel.clipDeal(offerObject, position) { success, pos ->
            if (success) {
                adapter.updateClipStatus(offerObject, pos, "C")
            } else {
                adapter.updateClipStatus(offerObject, pos, "U")
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    LBDUiUtils.showOfferClipFailedSnackBar(activity as? MainActivity)
                }, 1000)
            }

        }
    }

    override fun onClick(contentIds: List<ContentId>) {
        // A non-null result means the tapped ids belong to a cluster; null is treated as a tap on
        // a single deal.
        val clusterDealsContentList: List<DealContent>? = viewModel.getItemsInCluster(
            contentIds = contentIds,
            clusterManager = dealsClusterManager
        )
        val locationBasedDeals = wayFinderLbdViewModel.locationBasedDeals.value
        // Maps dealId to deal; with duplicate ids the last one wins.
        val dealsMap = locationBasedDeals.associateBy { it.dealId }

        if (clusterDealsContentList != null) {
            // User clicked on cluster.
            // Get sorted list of clustered deal items
            val sortedDealsContentList = clusterDealsContentList.sortedBy { it.dealId }
            // Get deal item in cluster to select
            val dealContentToSelect = sortedDealsContentList.firstOrNull() ?: return
            //Get list of LBD for clustered deals
            val dealsInCluster =
                sortedDealsContentList.distinctBy { it.dealId }.mapNotNull { dealsMap[it.dealId] }
            // Select clustered deal item
            wayFinderLbdViewModel.selectDealContent(dealContentToSelect)
            // Centres the map on the selected item.
            focusOnPixelCoordinate(dealContentToSelect.pixelCoordinate, 35f)
            // Show clustered deals in bottom sheet
            showDealsBottomSheet(dealsInCluster)
        } else {
            // User clicked on single deal
            val clickedDealContent =
                wayFinderLbdViewModel.getClickedDealContent(contentIds) ?: return
            val selectedDealInfo = dealsMap[clickedDealContent.dealId] ?: return

            wayFinderLbdViewModel.selectDealContent(clickedDealContent)
            focusOnPixelCoordinate(clickedDealContent.pixelCoordinate, 35f)
            showDealsBottomSheet(listOf(selectedDealInfo))
        }
    }

    /**
     * 12% of screen height; it is 0 if called before screenHeight is set.
     */
    private fun getMinBottomSheetHeight () = (screenHeight * BOTTOMSHEET_MIN_HEIGHT).toInt()
}
