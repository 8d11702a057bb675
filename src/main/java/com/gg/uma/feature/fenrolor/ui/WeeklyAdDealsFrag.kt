/*
 * Shows the weekly ad deals screen: a member carousel plus a deals grid that loads more pages as
 * the user scrolls, all driven by a WeeklyAdDealsViewModel built in onCreate. onViewCreated binds
 * the layout, fetches AEM zones for logged-in users, registers observers and starts the first grid
 * fetch. The observers route navigation actions to offer detail screens, refresh the grid adapter
 * and clear the isApiCallInProgress flag that the scroll listener sets. Each scroll event also
 * reports deal impressions. View-bound references are released in onDestroyView, and zone data is
 * deleted on every onStop.
 */
package com.gg.uma.feature.fenrolor.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.fenrolor.usecase.FenrolorUseCaseImpl
import com.gg.uma.feature.fenrolor.viewholder.DealWeeklySavingViewHolder
import com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWeeklyAdDealsBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The layout id passed to BaseFragment is the same one inflated explicitly in onCreateView.
 */
class WeeklyAdDealsFrag : BaseFragment(R.layout.fragment_weekly_ad_deals) {

    /**
     * Assigned in onCreate through initViewModel, so it exists before onViewCreated, the observers
     * or the scroll listener use it.
     */
    private lateinit var weeklyAdDealsViewModel: WeeklyAdDealsViewModel

    /**
     * Set in onViewCreated and nulled in onDestroyView; every use goes through a safe call, so
     * work after the view is gone does nothing.
     */
    private var binding: FragmentWeeklyAdDealsBinding? = null
    /**
     * The grid RecyclerView and its adapter are looked up again on each grid emission rather than
     * held from view creation.
     */
    private var rvGridView: RecyclerView? = null

    private var adapter: DealsCarouselAdapter? = null

    private var isApiCallInProgress: Boolean = false

    /**
     * Pagination runs only while a next-page token exists, the user is scrolling down (dy > 0), no
     * page request is pending, and the list can no longer scroll further down. isApiCallInProgress
     * is set here and cleared when dealsGridListLiveData delivers a full list or the page request
     * fails, so at most one page request is in flight.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The token is read from the view model on every scroll event, so a null or empty
            // token stops pagination at once.
            val nextPageToken = weeklyAdDealsViewModel.nextPageToken
            // Check for pagination and scrolling down
            if (!nextPageToken.isNullOrEmpty() && dy > 0 && !isApiCallInProgress && !recyclerView.canScrollVertically(1)) fetchMoreGridItems()
            // Impressions are checked on every scroll event, whether or not a page fetch was
            // started.
            checkImpressions(recyclerView)
        }

        private fun fetchMoreGridItems() {
            // The flag is raised before the request so that scroll events arriving while it runs
            // cannot start a second fetch.
            isApiCallInProgress = true
            weeklyAdDealsViewModel.fetchWeeklyAdDealsGrid(weeklyAdDealsViewModel.nextPageToken)
        }
    }

    /**
     * Activity-scoped, so it is shared with MainActivity; it is also bound into the layout as
     * activityViewModel.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = WeeklyAdDealsFrag().apply {
            arguments = Bundle()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
        // Runs in onCreate, before any view exists, so onViewCreated can hand both view models to
        // the binding.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_weekly_ad_deals, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches a data binding to the view inflated in onCreateView instead of inflating a
        // second copy.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            // Tying the binding to the view lifecycle stops bound LiveData updates once the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = weeklyAdDealsViewModel
            activityViewModel = mainActivityViewModel
        }
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) weeklyAdDealsViewModel.fetchWeeklyAEMZonesData()
        // Observers are registered before the zone integration and the first grid fetch, and that
        // fetch uses the method's default arguments with no page token.
        initObservers()
        weeklyAdDealsViewModel.integrateDealsListForAEMZoneUiModels()
        weeklyAdDealsViewModel.fetchWeeklyAdDealsGrid()

        AnalyticsReporter.reportAction(AnalyticsAction.UMA_WEEKLYAD_VISIT)
        trackState(PagePath("shop", "weekly-ad", "your-deals"))
        PersonalizationAnalytics.trackStateOneTag(
            ServerSideTrackingHelper.generateUAEContextDataForWeeklyAdsPage()
        )
        //for grid pagination call
        binding?.rvWeeklyMemberCarousel?.addOnScrollListener(onScrollListener)
    }

    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        val dealsDataMapper = DealsDataMapper(requireContext())
        val fenrolorRepository = FenrolorRepository.getInstance(Settings.GetSingltone().appContext)
        // The same dealsDataMapper and fenrolorRepository instances are given to both the use case
        // and the view model.
        val factory = WeeklyAdDealsViewModel.Factory(
            FenrolorUseCaseImpl(
                DealRepositoryImpl(requireContext(), UMASystemPreference.getInstance(
                    Settings.GetSingltone().appContext), RoomDataBaseProvider.getInstance(requireContext()).albertsonDataBase),
                dealsDataMapper,
                AisleDataRepositoryImpl.getInstance(Settings.GetSingltone().appContext),
                loginPreferences,
                fenrolorRepository
            ),
            loginPreferences,
            MyListRepository(),
            dealsDataMapper,
            fenrolorRepository
        )
        // Scoped to this fragment, so the factory is used only when no instance is already stored
        // for it.
        weeklyAdDealsViewModel = ViewModelProvider(this, factory)[WeeklyAdDealsViewModel::class.java]
    }

    /**
     * Keeps the bottom navigation hidden while this screen shows.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    private fun initObservers() {
        // Action codes that match no branch are ignored.
        weeklyAdDealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                // Launch Weekly Ad Deal
                3002 -> navigateToOfferDetailScreen(screenNavigation?.extraData)

                // Launch Grid Offer Details Screen
                4015 -> navigateToGridOfferDetailScreen(screenNavigation?.extraData)

                R.id.action_weeklyad_your_deals_to_seeAllDialogFragment ->
                    navigateSafely(
                        R.id.action_weeklyad_your_deals_to_seeAllDialogFragment,
                        screenNavigation?.extraData
                    )

                // Launch Clip Your Deals Page
                R.id.my_list_clipped_deals ->
                    (activity as MainActivity?)?.launchCLippedDeals()
            }
        }
        weeklyAdDealsViewModel.clipErrorDialogLiveDataV2.observe(viewLifecycleOwner) {
            // The isAdded check keeps requireContext from throwing when the error arrives after
            // the fragment is detached.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }

        with(mainActivityViewModel) {
            refreshDealsWeeklyAdGrid.observe(viewLifecycleOwner) {
                // Only a true value triggers the database re-check of offers; false emissions are
                // ignored.
                if (it) {
                    weeklyAdDealsViewModel.checkOfferExistInDB()
                }
            }

        }

        // A null list is ignored. When isWeeklyAdGridItemUpdate is true, only one row is redrawn
        // and the flag is reset; otherwise the whole list is pushed to the adapter and the
        // pagination flag is cleared. The single-row path leaves isApiCallInProgress unchanged.
        weeklyAdDealsViewModel.dealsGridListLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                if (weeklyAdDealsViewModel.isWeeklyAdGridItemUpdate == true) {
                    updateGridItem()
                    weeklyAdDealsViewModel.isWeeklyAdGridItemUpdate = false
                } else {
                    rvGridView = binding?.root?.findViewById(R.id.rv_weekly_ad_grid)
                    // If the grid's adapter is not a DealsCarouselAdapter, the safe cast yields
                    // null and refreshList is skipped.
                    adapter = rvGridView?.adapter as? DealsCarouselAdapter
                    adapter?.refreshList(dataList)
                    isApiCallInProgress = false
                }
            }
        }

        weeklyAdDealsViewModel.paginationApiFailed.observe(viewLifecycleOwner) {
            if(it) {
                // Clearing the flag lets the next scroll to the bottom retry the failed page.
                isApiCallInProgress = false
                showErrorAlertDialog("Generic Error Action")
            }
        }
        observeProgressiveProfilingFlow()
    }

    private fun navigateToOfferDetailScreen(bundle: Bundle? = null) {
        val item: DealUiModel? = bundle?.let {
            // API 33 adds the typed getParcelable overload; older versions use the untyped call
            // and a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("data_model", DealUiModel::class.java)
            } else {
                it.getParcelable<DealUiModel>("data_model") as? DealUiModel
            }
        }
        // With a null bundle or no "data_model" entry, the id and timestamp passed here are both
        // null.
        val offerObj = OfferUtils.getOfferObject(
            item?.id, item?.offerTs
        )
        // For launching Weekly Ad Deals
        (requireActivity() as MainActivity).launchOfferDetailsScreen(offerObj)
    }


    private fun navigateToGridOfferDetailScreen(bundle: Bundle? = null){
        val item: DealUiModel? = bundle?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("data_model", DealUiModel::class.java)
            } else {
                it.getParcelable<DealUiModel>("data_model") as? DealUiModel
            }
        }
        // Nothing is launched when the bundle holds no item. When the offer has no id, details
        // open at once without UPCs.
        val offerObject = item?.let { OfferUtils.getGridOfferObject(it) }
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        offerObject?.let { offer ->
            offer.id?.let { id ->
                weeklyAdDealsViewModel.loadUPCItems(userPreferences.storeId, id, "CMS") { upcList ->
                    offer.setUpcList(upcList.distinct().toMutableList())
                    (activity as? MainActivity)?.launchOfferDetailsScreen(offer)
                        ?: (activity as? MainActivity)?.launchOfferDetailsScreen(offer)
                }
                // Runs right after loadUPCItems is called, not inside its callback.
                weeklyAdDealsViewModel.fenrolorUPCList.clear()
            } ?: (activity as? MainActivity)?.launchOfferDetailsScreen(offer)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // A missing "sf.pagename" entry gives an empty page name.
            val pagename =
                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String
            // Batch clip tracking is sent only when the fragment becomes hidden, not when it is
            // shown again.
            DealsUtils.trackBatchCouponClip(pagename)

        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so zone data is rebuilt through the fetches in onViewCreated or
        // refreshCarouselAndGridData.
        weeklyAdDealsViewModel.deleteZoneMap()
    }

    private fun observeProgressiveProfilingFlow() {
        weeklyAdDealsViewModel.navigateToProgressiveProfilingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Only a true emission opens the sheet; it is added to the child fragment manager,
                // tagged with this class's simple name.
                val bottomSheet = ProgressiveProfilingBaseFragment.getInstance()
                bottomSheet.show(childFragmentManager, WeeklyAdDealsFrag::class.java.simpleName)
            }
        }
    }


    private fun updateGridItem() {
        binding?.root?.let { root ->
            rvGridView = root.findViewById(R.id.rv_weekly_ad_grid)
            adapter = rvGridView?.adapter as? DealsCarouselAdapter
            // The pair's first value is used as the adapter position, and -1 leaves the pair in
            // place without redrawing. For example, a first value of 5 redraws row 5 and then sets
            // the pair to null so it is used only once.
            DealsUtils.weeklyAdDetailsOfferID?.let {
                if (it.first != -1) {
                    adapter?.notifyItemChanged(it.first)
                    DealsUtils.weeklyAdDetailsOfferID = null
                }

            }
        }
    }

    /**
     * Same fetches as onViewCreated, but the grid is requested with isRefresh = true.
     */
    fun refreshCarouselAndGridData() {
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) weeklyAdDealsViewModel.fetchWeeklyAEMZonesData()
        weeklyAdDealsViewModel.fetchWeeklyAdDealsGrid(isRefresh = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed through the binding, so this must run before binding is set to
        // null.
        binding?.rvWeeklyMemberCarousel?.removeOnScrollListener(onScrollListener)
        binding = null
        rvGridView = null
        adapter = null
    }

    fun showErrorAlertDialog(errorMessage : String) {
        // Only "Generic Error Action" is handled; any other message shows no dialog.
        when (errorMessage) {
            "Generic Error Action" -> {
                val title = getString(R.string.service_problem)
                val description = getString(R.string.clip_error_dialog_desc)
                val positiveButtonLabel = getString(R.string.ok)
                val negButtonLabel = getString(com.dornerel.andztp.R.string.cancel)
                showErrorDialog(title, description, positiveButtonLabel, negButtonLabel, "Generic Error Action")
            }

        }
    }

    /**
     * Null button labels leave that button out. The positive button dismisses only when action
     * equals "Generic Error Action"; a null or other action leaves it with no effect, while the
     * negative button always dismisses.
     */
    fun showErrorDialog(
        title: String, desc: String, positiveButton: String?, negativeButton: String?,action: String? = null
    ) {
        val positiveDialogButton = positiveButton?.let { button ->
            DialogButton(button) { dialog: DialogInterface, _: Int ->
                when {
                    action.equals("Generic Error Action") -> {
                        dialog.dismiss()
                    }
                }
            }
        }
        val negativeDialogButton = negativeButton?.let { button ->
            DialogButton(button) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        }
        Utils.showMessageDialog(
            title, desc, positiveDialogButton, negativeDialogButton, null, Gravity.CENTER
        )
    }

    private fun checkImpressions(recyclerView: RecyclerView) {
        // A null layout manager gives -1 for both positions, and the early return below then skips
        // the scan.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: -1

        // An empty or reversed range returns without scanning. For example, first 2 and last 4
        // check positions 2, 3 and 4.
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1 || firstVisibleItemPosition > lastVisibleItemPosition) return

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)

            if (viewHolder is DealWeeklySavingViewHolder) {
                val itemView = layoutManager?.findViewByPosition(i)
                // This threshold is passed to ViewVisibilityChecker.isVisible, which decides
                // whether the row counts as visible.
                val minVisibility = 40
                val isVisible = ViewVisibilityChecker.isVisible(itemView, minVisibility)
                if (isVisible) {
                    // Only DealWeeklySavingViewHolder rows that pass the visibility check report
                    // their visible products.
                    val visibleItems = viewHolder.getVisibleProductsInfo()
                    visibleItems?.let { reportImpression(it) }
                }
            }
        }
    }

    /**
     * Builds two comma-separated lists, "impdeals#" plus metricA for each deal that has one and
     * every deal's id, and marks every deal as impressionTracked even when nothing is sent. For
     * example, deals a and b where only a has metricA m give "impdeals#m" and "a,b".
     */
    private fun reportImpression(weeklyDeals: List<DealWeeklySavingUiData>) {
        val adobeIds = mutableListOf<String>()
        val offerCSV = mutableListOf<String>()

        weeklyDeals.forEach { data ->
            data.adobeMetrics?.metricA?.let { adobeIds.add("impdeals#$it") }
            offerCSV.add(data.id)
            data.impressionTracked = true
        }

        val adobeIdsCSV = adobeIds.joinToString(",")
        val offerIdsCSV = offerCSV.joinToString(",")

        // The event is sent only when at least one deal carried a metricA value, because the offer
        // list is non-empty whenever any deal was passed.
        if (adobeIdsCSV.isNotEmpty() && offerIdsCSV.isNotEmpty()) {
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.generateUAEContextDataForDealImpression(
                    PersonalizationAnalytics.generatePageName(null),
                    "11111111",
                    adobeIdsCSV,
                    offerIdsCSV
                )
            )
        }
    }
}
