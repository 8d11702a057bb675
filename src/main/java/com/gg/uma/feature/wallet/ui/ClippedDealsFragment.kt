/*
 * Shows the signed-in user's clipped deals in a list, with pull-to-refresh, an expand/collapse-all
 * toggle, a cart badge and navigation to detail and deals screens. onCreate must run before
 * onViewCreated, because the views and observers set up there read the view models that
 * initViewModel assigns. Data comes from ClippedDealsViewModel through LiveData that toggles
 * views, shows error dialogs and sends numbered navigation events to ancestor fragments. The view
 * model's clippedDealsLoadingState flag is shared between the scroll listener, the refresh handler
 * and onHiddenChanged so that they do not start overlapping loads. The expand/collapse choice is
 * stored in ClippedDealsCategoryPreferences and applied again when the fragment is shown.
 */
package com.gg.uma.feature.wallet.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.wallet.adapter.ClippedCategoryDealsAdapter
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelFactory
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentClippedDealsBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Create it through newInstance so that the SHOW_TOOLBAR argument exists; that flag picks between
 * standalone behaviour (own toolbar, back navigation) and embedded behaviour (reload and label
 * restore in onHiddenChanged).
 */
class ClippedDealsFragment : DealsBaseFragment(R.layout.fragment_clipped_deals) {

    companion object {
        private const val SHOW_TOOLBAR = "SHOW_TOOLBAR"
        /**
         * Must exactly match the plain text of the toggle label once HTML is stripped; any other
         * text makes expandOrCollapseAllCategories take its expand branch.
         */
        private const val COLLAPSE_ALL_TITLE = "Collapse all"
        private const val TAG = "ClippedDealsFragment"

        /**
         * The flag is stored in the fragment arguments rather than a field, so it survives when
         * the system recreates the fragment.
         */
        fun newInstance(showToolbar: Boolean = true): ClippedDealsFragment = ClippedDealsFragment().apply {
            val arguments = Bundle()
            arguments.putBoolean(SHOW_TOOLBAR, showToolbar)
            setArguments(arguments)
        }
    }

    /**
     * Assigned only in initViewModel; any read before that, or after it skipped assignment, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clippedDealsViewModel: ClippedDealsViewModel
    private var shouldShowToolbar = true
    private lateinit var clippedDealsCategoryPreferences: ClippedDealsCategoryPreferences
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity; here it is used only to stop its timer once loading ends.
     */
    val myListViewModel: MyListViewModel by activityViewModels {
        MyListViewModelFactory(requireActivity().applicationContext)
    }
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Non-null only between onViewCreated and onDestroyView, which is why every callback reaches
     * views through safe calls.
     */
    private var binding: FragmentClippedDealsBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // The true default applies only when there are no arguments at all; if arguments exist but
        // lack the key, getBoolean returns false.
        shouldShowToolbar = arguments?.getBoolean(SHOW_TOOLBAR) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogAdapter.debug(TAG, "onViewCreated")
        // Binds the view already inflated from the layout passed to the superclass constructor
        // instead of inflating a new one.
        binding = DataBindingUtil.bind(view)
        clippedDealsCategoryPreferences = ClippedDealsCategoryPreferences.getInstance(
            Settings.GetSingltone().appContext
        )
        // Sets the view model's isClippedNavigationVisible before the view model is handed to the
        // binding below.
        toggleClippedDealMigrationBannerVisibility()

        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = clippedDealsViewModel
            fragment = this@ClippedDealsFragment

            toolbarClippedDeals.let { toolbar ->
                toolbar.setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
                // Takes the toolbar's first child and moves accessibility focus to it when the
                // screen opens; this throws if the toolbar has no children.
                toolbar[0].apply {
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            showToolbar = shouldShowToolbar
            mainViewModel = mainActivityViewModel
            position = 0
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()

            InstrumentationCallbacks.setOnClickListenerCalled(ivCart) { (requireActivity() as MainActivity).launchCartFragment(false) }
            InstrumentationCallbacks.setOnClickListenerCalled(tvCartCount) { (requireActivity() as MainActivity).launchCartFragment(false) }
            InstrumentationCallbacks.setOnClickListenerCalled(btnClippedDealsExplore) { setNavigationExploreButton() }
            InstrumentationCallbacks.setOnClickListenerCalled(btnClippedDealsExploreNew) { setNavigationExploreButton() }

            // Enables pull-to-refresh only when item 0 is fully visible and no load is running;
            // otherwise getUiModelListState decides. For example,
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
            // which goes to the else branch.
            rvClippedDeals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleIfNonNull = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val isFirstItemVisible = firstVisibleIfNonNull == 0
                    if (isFirstItemVisible && !clippedDealsViewModel.clippedDealsLoadingState) {
                        swipeRefreshDealsList.isEnabled = true
                    } else {
                        swipeRefreshDealsList.isEnabled = clippedDealsViewModel.getUiModelListState()
                    }
                }
            })

            val swipeRefreshLayout = swipeRefreshDealsList
            setIconForSwipeRefresh(swipeRefreshLayout)
            // Stays disabled until hideProgressLiveData first emits true (see the last observer in
            // setUpObservers).
            swipeRefreshDealsList.isEnabled = false
            // When online, a refresh starts only if hideProgressLiveData is true. The loading flag
            // is set before the fetch so that the scroll listener and onHiddenChanged do not start
            // a second load, and the built-in spinner is dismissed at once. When offline, the flag
            // is reset and the layout is re-enabled so the user can try again.
            swipeRefreshDealsList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    val progressBarVisiblity = clippedDealsViewModel.hideProgressLiveData.value ?: false
                    if (progressBarVisiblity) {
                        clippedDealsViewModel.clippedDealsLoadingState = true
                        swipeRefreshDealsList.isRefreshing = false
                        clippedDealsViewModel.getClippedDeals()
                        swipeRefreshDealsList.isEnabled = false
                    }
                } else {
                    swipeRefreshDealsList.isRefreshing = false
                    swipeRefreshDealsList.isEnabled = true
                    clippedDealsViewModel.clippedDealsLoadingState = false
                    val errMsg = this@ClippedDealsFragment.getString(R.string.internet_not_enabled)
                    showErrorAlertDialog(errMsg)
                }
            }
        }

        binding?.tvClippedDealsExpandedCollapsed?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it) {
                expandOrCollapseAllCategories()
            }
        }

        setUpObservers()
    }

    /**
     * When the fragment has its own toolbar it first pops itself, then routes by the type of its
     * grandparent fragment. requireParentFragment throws if the parent has no parent of its own,
     * and a grandparent of any other type does nothing.
     */
    private fun setNavigationExploreButton() {
        if (shouldShowToolbar) {
            requireActivity().onBackPressed()
        }
        val grandParent = parentFragment?.requireParentFragment()
        when(grandParent) {
            null -> {
            }
            is DashBoardFragment -> {
                grandParent.setScreenUiReset(0)
                grandParent.setBottomNavigationViewTab(R.id.dealsContainerFragment)
            }
            is MyItemsContainerFragment -> {
                grandParent.navToDealsFragment()
            }
            is DealsContainerFragment -> {
                grandParent.navToAllDealsFragment()
            }
        }
    }

    private fun setUpObservers() {
        // Only an exact match with the no-internet string goes to the app-wide network error; any
        // other message, including null shown as an empty string, opens the alert dialog.
        val errorDialogObserver = Observer<String?> {
            if (it == getString(R.string.internet_not_enabled)) {
                Utils.showNetworkNotAvailableError()
            } else {
                showErrorAlertDialog(it.orEmpty())
            }
        }
        clippedDealsViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner, errorDialogObserver)
        // A true value means loading has finished: the shared list timer is stopped and progress
        // is hidden. False shows progress.
        clippedDealsViewModel.hideProgressLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                myListViewModel.stopMyListTimer()
                hideProgress()
            } else {
                showProgress()
            }
        })
        clippedDealsViewModel.clippedDealsListLiveData.observe(viewLifecycleOwner, Observer<List<BaseUiModel>> {
            // A null list and an empty list both hide the whole container.
            binding?.clClippedDeals?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        clippedDealsViewModel.clippedDealCountsLiveData.observe(viewLifecycleOwner, Observer<Int> {
            // The empty-state layout shows only when the count is exactly 0; any positive count
            // hides it.
            binding?.layoutNoClippedDealsNew?.visibility = if (it == 0) View.VISIBLE else View.GONE
        })

        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        // Signed-out users get the empty state at once and progress is hidden without waiting for
        // the view model.
        if (!loginPreferences.isLoggedIn) {
            myListViewModel.stopMyListTimer()
            hideProgress()
            binding?.layoutNoClippedDealsNew?.visibility = View.VISIBLE
        }

        clippedDealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner, Observer<ScreenNavigation> {
            when (it.screenNavigationAction) {
                // deal detail screen
                3002 -> {
                    // Without extraData or a matching model the id becomes an empty string for the
                    // offer lookup, and a null model is still passed to the launcher.
                    val dataModel: DealUiModel? = it.extraData?.let { bundle ->
                        if (Build.VERSION.SDK_INT < 33) {
                            // Before API 33 the untyped getParcelable is used with a safe cast, so
                            // a value of another type yields null instead of throwing.
                            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                        } else {
                            bundle.getParcelable("data_model", DealUiModel::class.java)
                        }
                    }
                    val manager = OffersDBManager()
                    val offerDetails = manager.getOfferDetailsById(dataModel?.id ?: "")
                    DealsUtils.launchOfferDetailScreen((requireActivity() as MainActivity), dataModel, offerDetails)
                }
                // clipped deal detail screen
                3003 -> {
                    // Navigation is skipped if the view no longer exists; the event's extraData
                    // becomes the destination arguments.
                    view?.run {
                        val navController = Navigation.findNavController(this)
                        navController.navigate(
                            R.id.action_clippedDealsFragment_to_clippedDealsDetailFragment, it.extraData
                        )
                    }
                }
                // behavioral states screen
                3079 -> {
                    it.extraData?.let { bundle ->
                        val dataModel: DealUiModel? = if (Build.VERSION.SDK_INT < 33) {
                            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                        } else {
                            bundle.getParcelable("data_model", DealUiModel::class.java)
                        }

                        if (dataModel != null) {
                            // Looks three levels up, and requireParentFragment throws if the
                            // grandparent exists but has no parent. Only a DashBoardFragment acts,
                            // and a missing qualificationBehavior is passed as an empty string.
                            val grandParent = parentFragment?.parentFragment?.requireParentFragment()
                            grandParent?.let { parent ->

                                if (parent is DashBoardFragment) {
                                    val behaviour = dataModel.qualificationBehavior ?: ""
                                    parent.launchBehavioralStatesNav(behaviour)
                                }
                            }
                        }
                    }
                }

                // deals screen for the FP carousel
                3094 -> {
                    // Uses only nullable lookups, so a missing ancestor at any level simply means
                    // nothing happens.
                    val grandParent = parentFragment?.parentFragment?.parentFragment
                    if(grandParent is DashBoardFragment) {
                        grandParent.navigateToFPFragment()
                    }
                }
            }
        })
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            // Reads the description again from the activity view model on every cart count change
            // so the badge's spoken text stays current.
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }

        // A second observer on the same LiveData as the progress observer; both run on each
        // emission, and this one re-enables pull-to-refresh after any finished load.
        clippedDealsViewModel.hideProgressLiveData.observe(viewLifecycleOwner) {
            if (it) binding?.swipeRefreshDealsList?.isEnabled = true
        }
    }

    private fun initViewModel() {
        // If no context is attached, clippedDealsViewModel is left unassigned and later reads
        // throw. The store is the fragment's own, so this view model is not shared with other
        // fragments.
        if (context != null)
            clippedDealsViewModel =
                ViewModelProvider(viewModelStore, ClippedDealsViewModelFactory(requireContext())).get(
                    ClippedDealsViewModel::class.java
                )

        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

    }

    private fun toggleClippedDealMigrationBannerVisibility() {
        val grandParent = parentFragment?.requireParentFragment()
        // True only when the grandparent is MyItemsContainerFragment; requireParentFragment throws
        // if the parent has no parent.
        clippedDealsViewModel.isClippedNavigationVisible = grandParent is MyItemsContainerFragment
    }

    /**
     * Uses the label currently shown as the state. If it reads the collapse title, every item is
     * marked collapsed, the adapter collapses its categories, the label switches to expand and
     * isExpandStatus is stored as true. Otherwise the category preferences are cleared while
     * isClippedDealsHide is kept, every item is expanded and the list is resubmitted. Each list
     * item must be a ClippedDealUiModel and the adapter must be a ClippedCategoryDealsAdapter, or
     * the casts throw.
     */
    private fun expandOrCollapseAllCategories() {
        if (Html.fromHtml(
                binding?.tvClippedDealsExpandedCollapsed?.text.toString(),
                Html.FROM_HTML_MODE_LEGACY
            ).toString() == COLLAPSE_ALL_TITLE
        ) {
            clippedDealsViewModel.clippedDealsListLiveData.value?.forEach {
                (it as ClippedDealUiModel).isExpanded = false
            }
            (binding?.rvClippedDeals?.adapter as ClippedCategoryDealsAdapter).collapseCategories(clippedDealsViewModel.clippedDealsListLiveData.value.orEmpty())
            binding?.tvClippedDealsExpandedCollapsed?.contentDescription = getString(R.string.clipped_deal_expand_all_button)
            binding?.tvClippedDealsExpandedCollapsed?.text =
                Html.fromHtml(getString(R.string.clipped_deal_expand), Html.FROM_HTML_MODE_LEGACY)
            ClippedDealsCategoryPreferences.getInstance(Settings.GetSingltone().appContext).isExpandStatus = true
        } else {
            clippedDealsCategoryPreferences.clear(false, clippedDealsCategoryPreferences.isClippedDealsHide)
            clippedDealsViewModel.clippedDealsListLiveData.value?.forEach {
                (it as ClippedDealUiModel).isExpanded = true
            }
            (binding?.rvClippedDeals?.adapter as ClippedCategoryDealsAdapter).submitList(clippedDealsViewModel.clippedDealsListLiveData.value.orEmpty())
            binding?.tvClippedDealsExpandedCollapsed?.contentDescription = getString(R.string.clipped_deal_collapse_all_button)
            binding?.tvClippedDealsExpandedCollapsed?.text =
                Html.fromHtml(getString(R.string.clipped_deal_collapse), Html.FROM_HTML_MODE_LEGACY)
            ClippedDealsCategoryPreferences.getInstance(Settings.GetSingltone().appContext).isExpandStatus = false
        }
    }

    /**
     * Here true means the label offers "expand", matching how isExpandStatus is stored, so
     * onHiddenChanged can pass the saved flag straight in.
     */
    fun toggleExpandCollapseText(toExpand: Boolean) {
        if (toExpand) {
            binding?.tvClippedDealsExpandedCollapsed?.contentDescription = getString(R.string.clipped_deal_expand_all_button)
            binding?.tvClippedDealsExpandedCollapsed?.text =
                Html.fromHtml(getString(R.string.clipped_deal_expand), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding?.tvClippedDealsExpandedCollapsed?.contentDescription = getString(R.string.clipped_deal_collapse_all_button)
            binding?.tvClippedDealsExpandedCollapsed?.text =
                Html.fromHtml(getString(R.string.clipped_deal_collapse), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Left empty on purpose; visibility changes are handled in onHiddenChanged instead.
     */
    override fun screenVisible(isVisible: Boolean) {}

    override fun onDestroyView() {
        // Cleared before the superclass call, so callbacks that arrive afterwards find null and do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The restore-and-reload branch runs only for embedded use. Every other case, including
        // hidden=false with shouldShowToolbar=true, goes to the else branch and sends the batch
        // clip tracking call.
        if (!hidden && !shouldShowToolbar) {
            toggleExpandCollapseText(clippedDealsCategoryPreferences.isExpandStatus)
            toggleClippedDealMigrationBannerVisibility()
            val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
            if (loginPreferences.isLoggedIn) {
                // To reload clipped deals if logged In,
                // clippedDealsLoadingState is included for double reload protection
                if (clippedDealsViewModel.clippedDealsLoadingState.not()) {
                    clippedDealsViewModel.clippedDealsLoadingState = true
                    clippedDealsViewModel.getClippedDeals()
                }
            }
            // for setting deals analytics trigger of the member code sheet
            DealsUtils.shouldMemberCodeSheetOnClickAnalyticsTrigger = true
        } else {
            val adobeInfoMap = AdobeAnalytics.getCurrentPageName()
            // Uses an empty page name when the current page map has no "sf.pagename" entry; the
            // cast throws if that entry is not a String.
            DealsUtils.trackBatchCouponClip(adobeInfoMap.getOrDefault("sf.pagename", "") as String)
        }
    }

    override fun getAnalyticsScreenName(): PagePath {
        // Inside DealsFragment an empty PagePath is returned; everywhere else the fixed
        // shop/wallet/clipped-deals path is used.
        return if (this.parentFragment is DealsFragment) {
            PagePath()
        } else {
            PagePath(
                "shop",
                "wallet",
                "clipped-deals"
            )
        }
    }

    override fun reloadData() {
        // Unlike the refresh and unhide paths, this does not set clippedDealsLoadingState before
        // fetching.
        clippedDealsViewModel.getClippedDeals()
    }
}
