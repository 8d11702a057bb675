/*
 * Shows deals grouped by category in an expandable list and connects that list to
 * DealsCategoriesViewModel. onCreate builds the view models, subscribes to error, navigation, clip
 * and review events for the fragment's lifetime, and starts the first load. onViewCreated binds
 * the inflated layout, wires pull-to-refresh, the expand-all and arrow clicks and the scroll
 * listener, and adds observers tied to the view's lifetime. Data reloads on pull-to-refresh, on
 * reloadData, and when the screen becomes visible after a bottom navigation change. The scroll
 * listener keeps a running scroll offset and the top category in the view model, which the arrow
 * click and analytics then read.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.CategoryTabAdapter
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.DealsCategoriesViewModelFactory
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDealsCategoriesBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class DealsCategoriesFragment : DealsBaseFragment(R.layout.fragment_deals_categories),
    DeeplinkProtocol {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    private var binding: FragmentDealsCategoriesBinding? = null

    /**
     * Assigned in initViewModel during onCreate; reading it earlier throws.
     */
    lateinit var categoryViewModel: DealsCategoriesViewModel
    /**
     * Activity-scoped, so the onboarding CTA flag it carries is shared with other screens of the
     * same activity.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private val pushSection: String = "magicalPush"
    /**
     * Null when the view is gone, no adapter is set, or the adapter is not a CategoryTabAdapter.
     */
    fun getCategoryAdapter() = binding?.rvCategories?.adapter as? CategoryTabAdapter


    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        if (isVisible) {
            setCurrentlyVisiblePageName("dealsCategories")
        }
        // The flag is cleared before the work, so later visibility changes do nothing until the
        // bottom navigation changes again.
        if (isVisible && DealsUtils.hasBottomNavChanged) {
            DealsUtils.hasBottomNavChanged = false
            getDealsCategoriesData()
            binding?.rvCategories?.smoothScrollToPosition(0)
            categoryViewModel.resetToolbar()
            getCategoryAdapter()?.isDealsOnBoardingCtaClicked =
                mainActivityViewModel.dealsOnBoardingCtaClicked
            // The CTA flag is handed to the adapter once and then consumed, so it applies to a
            // single refresh.
            mainActivityViewModel.dealsOnBoardingCtaClicked = false
            categoryViewModel.resetAnalyticsCache()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View models must exist before onViewCreated, which binds them into the layout.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated through the constructor argument, so it is only bound
        // here.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            // Using the view lifecycle stops LiveData bound in the layout from updating a
            // destroyed view.
            it.lifecycleOwner = this@DealsCategoriesFragment.viewLifecycleOwner
            it.viewmodel = categoryViewModel
            it.fragment = this@DealsCategoriesFragment
            it.listener = categoryViewModel
            setIconForSwipeRefresh(it.swipeRefreshCategoryList)
            // Pull-to-refresh stays off until isAPILoading emits false (see the observer below).
            it.swipeRefreshCategoryList.isEnabled = false
            it.swipeRefreshCategoryList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A null value fails this check as well, so a pull before the first loading
                    // state is known just stops the spinner.
                    if (categoryViewModel.isAPILoading.value == false) {
                        categoryViewModel.categoryDealsLoadingState = true
                        it.swipeRefreshCategoryList.isRefreshing = false
                        getDealsCategoriesData(true)
                        binding?.rvCategories?.smoothScrollToPosition(0)
                        categoryViewModel.resetToolbar()
                        // Disabled again until this reload finishes, which blocks repeated pulls
                        // during a load.
                        it.swipeRefreshCategoryList.isEnabled = false
                        getCategoryAdapter()?.collapseAll()
                    } else {
                        it.swipeRefreshCategoryList.isRefreshing = false
                    }
                } else {
                    it.swipeRefreshCategoryList.isRefreshing = false
                    categoryViewModel.categoryDealsLoadingState = false
                    // Offline: the loading state is cleared and an alert is shown, with no request
                    // made.
                    showErrorAlertDialog(getString(R.string.internet_not_enabled))
                }
            }
            binding?.rvCategories?.addOnScrollListener(onScrollListener)
            InstrumentationCallbacks.setOnClickListenerCalled(binding?.tvExpandAll) {
                expandOrCollapseAll()
            }
            InstrumentationCallbacks.setOnClickListenerCalled(binding?.imgClippedDealsCategoryArrow) {
                // Collapses whichever category the scroll listener last stored as being at the
                // top.
                getCategoryAdapter()?.collapseCategory(categoryViewModel.currentScrollCategory)
                categoryViewModel.trackActionForEvents(categoryViewModel.currentScrollCategory)
            }
        }
        categoryViewModel.isAPILoading.observe(viewLifecycleOwner) {
            if (!it) {
                // Only false re-enables the gesture; true leaves it as it is.
                binding?.swipeRefreshCategoryList?.isEnabled = true
            }
        }
        categoryViewModel.navigateToAllDealsLiveData.observe(viewLifecycleOwner) {
            (requireParentFragment() as? DealsFragment)?.setSelectedTab(categoryViewModel.getDealsTabPosition(0))
        }
        categoryViewModel.launchScanLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }
    }

    private fun initViewModel() {
        if (context != null) {
            categoryViewModel =
                ViewModelProvider(this, DealsCategoriesViewModelFactory(requireContext())).get(
                    DealsCategoriesViewModel::class.java
                )
            mainActivityViewModel =
                ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        }
        // These observers use the fragment's lifecycle, not the view's, so they survive view
        // recreation.
        categoryViewModel.errorMessageLiveDataObserver.observe(this) {
            // An error that arrives while the fragment is hidden is dropped; a null message
            // becomes an empty string.
            if (isFragmentVisible()) {
                showErrorAlertDialog(it.orEmpty())
            }
        }
        categoryViewModel.screenNavigationLiveDataObserver
            .observe(this) {
                when (it.screenNavigationAction) {
                    R.id.my_list_clipped_deals -> {
                        (parentFragment?.requireParentFragment() as DealsContainerFragment).navToClippedDeals()
                    }

                    // Opens the offer details of the deal passed in the extras
                    3002 -> {
                        val extraData = it.extraData
                        // On API 33 and above the typed getParcelable is used; older versions use
                        // the untyped call with a safe cast, and missing extras or a wrong type
                        // give null, so nothing opens.
                        val dealModel = if (extraData == null) {
                            null
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extraData.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            extraData.getParcelable<Parcelable>("data_model") as? DealUiModel
                        }
                        dealModel?.let { dataModel ->
                            categoryViewModel.isOfferDetailsScreen = true
                            DealsUtils.launchOfferDetailScreen(
                                requireActivity() as MainActivity,
                                model = dataModel
                            )
                        }
                    }

                    // Launches the behavioral states flow of the deal passed in the extras
                    3079 -> {
                        val extraData = it.extraData
                        val dealModel = if (extraData == null) {
                            null
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extraData.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            extraData.getParcelable<Parcelable>("data_model") as? DealUiModel
                        }
                        // Needs the DashBoardFragment three levels up; a null
                        // qualificationBehavior is passed as an empty string.
                        dealModel?.let { dataModel ->
                            (parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment)?.let { fragment ->
                                fragment.launchBehavioralStatesNav(
                                    dataModel.qualificationBehavior ?: ""
                                )
                            }
                        }
                    }

                    // Navigates to the FP screen of the dashboard
                    3094 -> {
                        (parentFragment?.parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment()
                    }

                    else -> {
                        // Any other action id is treated as a navigation destination, and the
                        // extras are passed as its arguments.
                        findNavController().navigate(
                            it.screenNavigationAction,
                            it.extraData
                        )
                    }
                }
            }

        // First load, not a reload; screenVisible, pull-to-refresh and reloadData trigger the
        // later ones.
        getDealsCategoriesData()
        categoryViewModel.clipErrorDialogLiveDataV2.observe(this) {
            // The isAdded check is there because building the dialog needs a context.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
        categoryViewModel.categoryClippedLiveData.observe(this) {
            categoryViewModel.trackActionForEvents(dealEventName = it)
        }
        categoryViewModel.checkForInAppReviewEligibility.observe(this) {
            // Only a true value starts the review eligibility check.
            if (it) {
                checkEligibilityAndShowAppReviewDialog()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the old binding once the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun reloadData() {
        getDealsCategoriesData(true)
    }

    /**
     * Single entry point for loading; isReload is true only for pull-to-refresh and reloadData.
     */
    private fun getDealsCategoriesData(isReload: Boolean = false) {
        categoryViewModel.getDealsListForCategoriesV2(isReload)
    }

    private fun expandOrCollapseAll() {
        // The view model's isAllCollapsed decides the direction, so one button toggles both ways.
        if (categoryViewModel.isAllCollapsed) getCategoryAdapter()?.expandAll()
        else getCategoryAdapter()?.collapseAll()
        binding?.rvCategories?.smoothScrollToPosition(0)
        updateExpandedState()
    }

    /**
     * Looks up the position of the given category in the adapter list and, if it is found, pins it
     * to the top with zero offset. Then it updates the view model's expanded state from the same
     * list and records analytics. It is public, and the fragment is also passed into the layout
     * binding.
     */
    fun updateExpandedState(category: CategoriesUiModel? = null) {
        with(categoryViewModel) {
            getItemAndPosByCategoryName(
                getCategoryAdapter()?.itemList,
                categoryName = category?.categoryName
            )?.second?.let {
                (binding?.rvCategories?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    it,
                    0
                )
                // Non-zero, unlike the 0 the scroll listener sets when the first item is fully
                // shown at the top.
                currentScrollPos = 1
            }
            updateExpandedState(getCategoryAdapter()?.itemList)
            trackActionForEvents(category)
        }
    }

    override fun getPushSection(): String {
        return pushSection
    }

    // Tracks the scroll offset and the category shown at the top of the list
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy values add up to a running vertical offset; for example, scrolls of 120 and 80
            // down leave 200.
            categoryViewModel.currentScrollPos = categoryViewModel.currentScrollPos + dy

            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?.let {
                    // A negative position means nothing is laid out, so the whole onScrolled call
                    // returns.
                    if (it < 0) return
                    runCatching {
                        // When position 0 is fully visible the list is at its top, so the
                        // accumulated offset is reset to 0 to remove drift.
                        if (it == 0 && recyclerView.layoutManager?.isViewPartiallyVisible(
                                recyclerView.getChildAt(it),
                                true,
                                false
                            ) == true
                        ) {
                            categoryViewModel.currentScrollPos = 0
                        }
                        // Items that are not DealUiModel are passed as null; any failure, such as
                        // an index missing from the list, is logged instead of thrown.
                        categoryViewModel.setScrollCategory(
                            getCategoryAdapter()?.itemList?.get(it) as? DealUiModel,
                            getCategoryAdapter()?.itemList
                        )
                    }.onFailure { t ->
                        LogAdapter.error("", t.message)
                    }
                }
        }
    }
    companion object {
        val TAG = "DealsCategoriesFragment"

    }
}
