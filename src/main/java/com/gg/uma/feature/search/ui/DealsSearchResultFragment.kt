/*
 * Shows deal search results inside a parent fragment, sharing SearchResultsViewModel with that
 * parent and SearchEntryViewModel with the grandparent. When the view is created, the fragment
 * binds the layout, observes spinner, navigation and progressive-profiling LiveData, and sends an
 * Adobe Target notification. It can also load weekly ads, and it starts a deals search with scroll
 * paging when the new deals search experience is on and the Deals tab is selected. Navigation
 * events are routed by action code to offer details, clipped deals or dashboard screens. Showing
 * the fragment again refreshes deals, while hiding it can clear several visibility flags.
 */
package com.gg.uma.feature.search.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDealsSearchResultBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class DealsSearchResultFragment : BaseFragment(R.layout.fragment_deals_search_result) {
    private var binding: FragmentDealsSearchResultBinding? = null

    private var isDealsSearchExperienceEnabled = false
    /**
     * Scoped to the parent fragment so both screens see the same search state;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val searchResultsViewModel: SearchResultsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Stays null when there is no grandparent fragment, which makes the Deals-tab check in
     * onViewCreated false.
     */
    private var searchEntryViewModel: SearchEntryViewModel? = null

    /**
     * Requires the host activity to be MainActivity; the cast throws otherwise.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    private val isDealsGlobalSearchEnabled by lazy {
        UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()
    }

    companion object {
        private const val TAG = "DealsSearchResultFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchEntryViewModel =
            parentFragment?.parentFragment?.let { ViewModelProvider(it).get(SearchEntryViewModel::class.java) }
        // Computed once per fragment instance, so a later change to either flag is not seen until
        // the fragment is recreated.
        isDealsSearchExperienceEnabled =
            isDealsGlobalSearchEnabled && mainActivityViewModel.dealsSearchExperience
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout passed to BaseFragment.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = searchResultsViewModel
        }
        // With no item animator, list updates from paging and refreshes appear without change
        // animations.
        binding?.searchDealsRecyclerView?.itemAnimator = null
        configureObservers()
        triggerDealsSearchNotification()

        // This reads the DealsFeaturesUtils flag, not the lazy field above. A null count counts as
        // 0, so weekly ads load only when no deals count greater than zero is known yet.
        if (DealsFeaturesUtils.isDealsGlobalSearchEnabled &&
            (searchResultsViewModel.searchDealsCountLiveData.value ?: 0) <= 0
        ) {
            searchResultsViewModel.getWeeklyAdsData()
        }

        if (isDealsSearchExperienceEnabled && searchEntryViewModel?.selectedTab ==
            SearchResultViewPagerAdapter.SearchPage.DEALS
        ) {
            searchResultsViewModel.searchDealsFromNewXapi(
                searchResultsViewModel.searchQuery,
                false
            )
            // The paging listener is attached only on this path, once per created view.
            setRecyclerViewScrollListener()
        }

    }

    /**
     * Reads the "data_model" parcelable of the given type, or null when it is missing or of another type.
     */
    private inline fun <reified T : Parcelable> Bundle.getParcelableData(): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelable("data_model", T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>("data_model") as? T
        }

    private fun configureObservers() {
        searchResultsViewModel.progressDealsSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) showProgress() else hideProgress()
        }

        // Clearing this owner's observers first keeps a repeated configureObservers call from
        // registering the navigation handler twice.
        searchResultsViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        searchResultsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner)
        { navigation ->
            val screenNavigation = navigation ?: return@observe
            when (screenNavigation.screenNavigationAction) {
                // Offer details
                3002 -> {
                    com.dornerel.mcommerce.android.util.Utils.hideKeyboard(context, view)

                    // Only the "WS" coupon type is read as MyListDealsUiModel; every other type,
                    // including a missing extra, is read as DealUiModel.
                    val viewData = if (screenNavigation.extraData?.getString("couponType") == "WS") {
                        screenNavigation.extraData?.getParcelableData<MyListDealsUiModel>()
                    } else {
                        screenNavigation.extraData?.getParcelableData<DealUiModel>()
                    }

                    // A null result also takes this first branch, so the list launcher can receive
                    // null; the DealUiModel branch is reached only for a non-null DealUiModel.
                    if (viewData == null || viewData is MyListDealsUiModel) {
                        (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(
                            viewData as MyListDealsUiModel?
                        )
                    } else if (viewData == null || viewData is DealUiModel) {
                        (viewData as? DealUiModel)?.let { dealUIModel ->
                            (requireActivity() as MainActivity).let { activity ->
                                DealsUtils.launchOfferDetailScreen(
                                    activity,
                                    dealUIModel,
                                    previousPageName = DealsUtils.getPreviousPageName(AdobeAnalytics.currentPage.adobeContextMap)
                                )
                            }
                        }
                    }


                }

                R.id.my_list_clipped_deals -> {
                    (activity as? MainActivity)?.launchCLippedDeals()
                }
                // Behavioral states
                3079 -> {
                    // A null qualificationBehavior is passed as an empty string. This code needs
                    // the current UMA fragment to be a DashBoardFragment.
                    screenNavigation.extraData?.getParcelableData<DealUiModel>()?.let {
                        (Utils.getUMACurrentFragment(activity as BaseActivity) as DashBoardFragment).apply {
                            launchBehavioralStatesNav(it.qualificationBehavior ?: "")
                        }
                    }
                }

                // Program home
                3094 -> {
                    (Utils.getUMACurrentFragment(activity as BaseActivity) as DashBoardFragment).navigateToFPFragment()
                }

                else -> {}
            }
        }

        searchResultsViewModel.navigateToProgressiveProfilingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // The dialog is attached to this fragment's child fragment manager under TAG each
                // time the LiveData emits true.
                ProgressiveProfilingBaseFragment.getInstance().show(
                    childFragmentManager,
                    TAG
                )
            }
        }
    }

    /**
     * Sends an Adobe Target notification for the deals search campaign
     */
    private fun triggerDealsSearchNotification() {
        if (isDealsGlobalSearchEnabled) {
            ABTestingHelper.performAdobeTargetNotification(
                listOf(
                    ABTestingHelper.PrefetchLocation.PREFETCH_DEALS_SEARCH.campaignId,
                )
            )
        }
    }

    private fun setRecyclerViewScrollListener() {
        binding?.let { binding ->
            binding.searchDealsRecyclerView?.let { recyclerView ->
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The end-of-list check runs on every scroll state change, not only when
                        // scrolling stops.
                        if (recyclerView.isLastItemVisible()) {
                            // If the spinner value is null, null?.not() gives null, which is not
                            // true, so no page is fetched. A fetch happens only when the spinner
                            // is explicitly false, which prevents overlapping page requests.
                            if (searchResultsViewModel.progressDealsSpinnerStatus.value?.not() == true) {
                                searchResultsViewModel.fetchNextPageDealsData(
                                    searchResultsViewModel.searchQuery
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    private fun RecyclerView.isLastItemVisible(): Boolean {
        val visibleItemCount = this.layoutManager?.childCount ?: 0
        val totalItemCount = this.layoutManager?.itemCount ?: 0
        val firstVisibleItemPosition = this.findFirstVisibleItemPosition()
        // Example: 5 children shown from position 15 of 20 items gives 5 + 15 = 20 >= 20, so the
        // result is true. On an empty list the first position is negative, so the result is false.
        return (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0
    }

    override fun onDestroyView() {
        // Both view-bound references are dropped here so they do not outlive the destroyed view.
        binding = null
        umaProgressDialog = null
        super.onDestroyView()
    }

    /**
     * Called when a fragment transaction shows or hides this fragment, not on every resume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden.not()) {
            searchResultsViewModel.refreshDealsData()
        } else if (isDealsSearchExperienceEnabled) {
            // postValue sets these on the main thread later, so observers see the cleared flags
            // after this method returns.
            searchResultsViewModel.visibleNoResults.postValue(false)
            searchResultsViewModel.visibleNavigationCardView1.postValue(false)
            searchResultsViewModel.visibleNavigationCardView2.postValue(false)
            searchResultsViewModel.visibleWeeklyAdsCarousel.postValue(false)
        }
    }
}
