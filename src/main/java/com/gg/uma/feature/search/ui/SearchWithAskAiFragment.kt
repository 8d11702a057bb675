/*
 * Hosts two pages, search and Ask AI, in a ViewPager2 with a TabLayout whose custom tab views are
 * recolored as tabs are selected. onCreate reads navigation flags from the arguments and builds
 * three view models, copying several flags into the search view model before onViewCreated binds
 * the layout, adapter, tab listener and mediator. Back-arrow and cart clicks arrive through
 * OnClick, and the back path chooses among several pop routes depending on whether the screen was
 * opened from the cart, the way finder or elsewhere. The public search entry points first switch
 * to page 0 and then forward to the page fragment found by its tag in childFragmentManager.
 */
package com.gg.uma.feature.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.gg.uma.api.util.Utils.getCurrentFragment
import com.gg.uma.api.util.Utils.isAdaEnabled
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.askanythingai.AskAnythingAIViewModelFactory
import com.gg.uma.feature.askanythingai.viewmodel.AskAnythingAIViewModel
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.adapter.SearchWithAskAiAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSearchWithAskAiBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.askanythingai.AskAnythingAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SearchWithAskAiFragment : BaseFragment(R.layout.fragment_search_with_ask_ai), OnClick<Any> {
    /**
     * Set only in onViewCreated; every use goes through a safe call, so a read of currentItem
     * before the view exists yields null and the Ask AI checks against 1 simply fail.
     */
    private var binding: FragmentSearchWithAskAiBinding? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var searchEntryViewModel: SearchEntryViewModel
    private lateinit var askAnythingAIViewModel: AskAnythingAIViewModel

    /**
     * Read from the arguments in onCreate; isFromCart and isFromWayFinder pick the branch taken by
     * onBackIconCallback, and isFromWayFinder also decides whether the dispatcher callback is
     * registered.
     */
    var isFromIsmHome: Boolean = false
    var isFromCart: Boolean = false
    var isFromWayFinder: Boolean = false

    /**
     * Enabled from construction but added to the dispatcher only when isFromWayFinder is true; its
     * body repeats the way finder branch of onBackIconCallback: hide the keyboard, set the
     * activity flag, then pop this fragment's manager.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Utils.hideKeyboard(context, view)
            activity.let { mainActiv ->
                mainActiv?.isFromSearchScreen = true
            }
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the "== true" and the "?: false" forms give false when the arguments are null or
        // the key is absent.
        isFromIsmHome = arguments?.getBoolean("isFromIsmHome") == true
        isFromCart = arguments?.getBoolean("isFromCart") ?: false
        isFromWayFinder = arguments?.getBoolean("isFromWayFinder") == true
        // Runs in onCreate so all three view models exist before initViews binds them and before
        // any back or click handler reads them.
        initViewModel()
    }

    private fun initViewModel() {
        // Scoped to the activity, so its state is shared with the activity and other screens,
        // while the search and Ask AI view models are scoped to this fragment and are new for each
        // instance.
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        searchEntryViewModel =
            ViewModelProvider(
                this,
                SearchEntryViewModel.Factory(requireContext())
            )[SearchEntryViewModel::class.java]
        askAnythingAIViewModel =
            ViewModelProvider(
                this,
                AskAnythingAIViewModelFactory(requireActivity().application)
            )[AskAnythingAIViewModel::class.java]
        searchEntryViewModel.isFromSearchWithAskAI =
            arguments?.getBoolean("isFromSearchWithAskAI", false)
                ?: false
        searchEntryViewModel.isNavigatedFromDealsTab =
            arguments?.getBoolean("isFromDeals") == true
        searchEntryViewModel.isEnhanceListSearch =
            arguments?.getBoolean("ENHANCE_LIST_SEARCH") ?: false
        // True unless FROM_PRODUCT_LIST is true: null arguments give null, and null != true yields
        // true.
        searchEntryViewModel.shouldSearchDeals =
            arguments?.getBoolean("FROM_PRODUCT_LIST").let {
                it != true
            }
        searchEntryViewModel.updateCartIconVisibility()
        // Without an experience from the test, the view model keeps its default treatment.
        searchEntryViewModel.autoSuggestExp =
            mainActivityViewModel.enableCategoryAndBrandInAutoSuggest ?: searchEntryViewModel.autoSuggestExp

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that BaseFragment inflated from fragment_search_with_ask_ai rather
        // than inflating a second one.
        binding = DataBindingUtil.bind(view) as FragmentSearchWithAskAiBinding?
        initViews()
    }

    private fun initViews() {
        val tabSelectedColor =
            ContextCompat.getColor(requireContext(), com.dornerel.andztp.R.color.uma_white)
        val tabUnSelectedColor =
            ContextCompat.getColor(requireContext(), com.dornerel.andztp.R.color.neutral_high)
        // Registration needs viewLifecycleOwner, which only exists once the view is created, so it
        // happens here rather than in onCreate; the callback is then removed with the view.
        if (isFromWayFinder) {
            addBackPressCallback()
        }
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.searchviewmodel = searchEntryViewModel
            it.mainViewModel = mainActivityViewModel
            it.clickListener = this
            // Built on childFragmentManager, so the page fragments are children of this fragment;
            // getSearchContainerFragment depends on this to find them by tag.
            val adapter = SearchWithAskAiAdapter(childFragmentManager, lifecycle)
            arguments?.let {
                adapter.setArgumentsForSearchFragment(it)
            }
            it.viewpagerSearchWithAskAi.adapter = adapter
            // With swiping off, the page changes only through tab taps, the carousel observer or
            // resetSearch.
            it.viewpagerSearchWithAskAi.isUserInputEnabled = false
            it.tabSearchAskAi.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabSelection(tab, tabSelectedColor)
                    tab?.let { trackLandingPageForAnalytics(it.position) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabSelection(tab, tabUnSelectedColor, isUnselected = true)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            setupTabLayoutMediator(it.tabSearchAskAi, it.viewpagerSearchWithAskAi)
        }
        // Each emission selects the SEARCH tab; the mediator then moves the pager, and the tab
        // listener recolors both tabs.
        mainActivityViewModel.askAnythingCarouselViewAllListener.observe(
            viewLifecycleOwner
        ) {
            binding?.tabSearchAskAi?.apply {
                selectTab(getTabAt(SearchWithAskAiAdapter.SearchWithAskAIPage.SEARCH.ordinal))
            }
        }

        // INVISIBLE hides the tabs but keeps their space in the layout; both pages remain in the
        // pager.
        if (searchEntryViewModel.isEnhanceListSearch ||
            mainActivityViewModel.checkISMConditionOnISMBasis() || isInModifyOrderMode()) {
            binding?.tabSearchAskAi?.visibility = View.INVISIBLE
        }

    }

    /**
     * The Ask AI tab is recognised by comparing its title text with the string resource, so this
     * relies on the mediator having set that title. When unselected it drops its tint and gets the
     * border color on its subtitle, while a selected Ask AI tab is tinted like the search tab.
     */
    private fun updateTabSelection(tab: TabLayout.Tab?, color: Int, isUnselected: Boolean = false) {
        tab?.customView?.let { customView ->
            val tabIcon = customView.findViewById<AppCompatImageView>(R.id.tab_icon)
            val tabTitle = customView.findViewById<AppCompatTextView>(R.id.tab_title)
            val tabSubtitle = customView.findViewById<AppCompatTextView>(R.id.tab_subtitle)
            tabTitle.setTextColor(color)
            if (tabTitle.text == getString(R.string.tab_ask_ai_title) && isUnselected) {
                // Unselected Ask AI tab keeps its original icon colors and a bordered subtitle color
                tabIcon.clearColorFilter()
                tabSubtitle.setTextColor(ContextCompat.getColor(requireContext(),R.color.uma_primary_border))
            } else {
                tabIcon.setColorFilter(color)
                tabSubtitle.setTextColor(color)
            }
        }
    }

    /**
     * The mediator calls the lambda once for each pager position and attach() populates the tabs;
     * positions are matched against the enum ordinals, and a position matching neither keeps the
     * inflated view's default content.
     */
    private fun setupTabLayoutMediator(
        tabSearchAskAi: TabLayout,
        viewpagerSearchWithAskAi: ViewPager2
    ) {
        TabLayoutMediator(tabSearchAskAi, viewpagerSearchWithAskAi) { tab, position ->
            val customView = LayoutInflater.from(context).inflate(R.layout.custom_ask_ai_tab, null)
            val tabIcon = customView.findViewById<AppCompatImageView>(R.id.tab_icon)
            val tabTitle = customView.findViewById<AppCompatTextView>(R.id.tab_title)
            val tabSubtitle = customView.findViewById<AppCompatTextView>(R.id.tab_subtitle)
            when (position) {
                SearchWithAskAiAdapter.SearchWithAskAIPage.SEARCH.ordinal -> {
                    tabIcon.setImageResource(R.drawable.ic_search_stores)
                    // The search icon starts tinted with the unselected color, while the Ask AI
                    // icon is left untinted, the same look updateTabSelection gives an unselected
                    // Ask AI tab.
                    tabIcon.setColorFilter(ContextCompat.getColor(requireContext(), com.dornerel.andztp.R.color.neutral_high))
                    tabTitle.text = getString(R.string.tab_search_title)
                    tabSubtitle.visibility = View.GONE
                }

                SearchWithAskAiAdapter.SearchWithAskAIPage.ASK_AI.ordinal -> {
                    tabIcon.setImageResource(R.drawable.ic_ask_ai)
                    tabTitle.text = getString(R.string.tab_ask_ai_title)
                    tabSubtitle.text = getString(R.string.tab_ask_ai_subtitle)
                    tabSubtitle.visibility = View.VISIBLE
                }
            }

            tab.customView = customView
        }.attach()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * The analytics flag is set before either navigation branch runs. When the screen was opened
     * from the cart, the back path returns there instead of launching a second cart screen.
     */
    private fun onCartClick() {
        if (binding?.viewpagerSearchWithAskAi?.currentItem == 1) {
            // User is on the Ask AI tab
            AskAnythingAdobeAnalytics.isCartIconClicked = true
        }
        if (isFromCart) {
            this.onBackPressed()
        } else {
            (requireActivity() as MainActivity).launchCartFragment(false)
        }
    }

    private fun addBackPressCallback() {
        activity?.apply {
            onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
    }

    /**
     * Always returns true after running the back logic, whichever branch it takes.
     */
    override fun onBackPressed(): Boolean {
        onBackIconCallback()
        return true
    }

    private fun onBackIconCallback() {
        if (binding?.viewpagerSearchWithAskAi?.currentItem == 1) {
            // User is on the Ask AI tab
            AskAnythingAdobeAnalytics.isBackPressClicked = true
        }
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN
            } else if (arguments?.getBoolean("FROM_ALL_LIST_DETAILS") == true) {
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN
            }
        }

        // The in-fragment navigation runs unless the code view is shown or all three of ADA, the
        // wellness tag click and the global search flow are true. Example: ADA on, wellness click
        // true, global flow true gives false inside the parentheses, so control goes to the
        // activity's onBackPressed.
        if (((!isAdaEnabled()) || (!mainActivityViewModel.isWellNessTagClick || !mainActivityViewModel.isFromGlobalSearchFlow)) && !mainActivityViewModel.shouldShowCodeView) {
            // Run before any pop, while childFragmentManager still holds the current search page.
            setReferenceForBackNavigation()
            if (isFromCart) {
                (getCurrentFragment(activity as BaseActivity?) as? CartMarketPlaceFragment)?.setIsBackNavFromSearch()
                if (isAdaEnabled() || isInModifyOrderMode()) {
                    activity?.onBackPressed()
                } else {
                    mainActivityViewModel.hideIsmDialogScreen()
                    activity?.handleScreenChange(getCurrentFragment(activity as BaseActivity?))
                    (parentFragment as? BaseContainerFragment)?.apply {
                        // With a product details screen on top, popping by this fragment's tag
                        // with inclusive true also removes this fragment; a null tag is replaced
                        // by an empty string.
                        if (getCurrentFragment(this@SearchWithAskAiFragment.activity as BaseActivity?) is ProductDetailsFragment) {
                            popBackStack((this@SearchWithAskAiFragment.tag ?: ""), inclusive = true)
                        } else {
                            popBackStack()
                        }
                    }
                }
            } else if (isFromWayFinder) {
                Utils.hideKeyboard(context, view)
                activity.let { mainActiv ->
                    mainActiv?.isFromSearchScreen = true
                }
                parentFragmentManager.popBackStack()
            } else {
                // With no parent fragment nothing is popped; only the flags set above take effect.
                val container = parentFragment
                if (container != null) {
                    Utils.hideKeyboard(context, view)
                    // A parent that is not a BaseContainerFragment only gets the keyboard hidden.
                    if (container is BaseContainerFragment) {
                        if (getCurrentFragment(activity as BaseActivity?) is ProductDetailsFragment) {
                            container.popBackStack(
                                (tag ?: ""),
                                inclusive = true,
                                isForceAdded = UtilFeatureFlagRetriever.isForceAddBackNavEnabled()
                            )
                            if (activity is MainActivity)
                                (activity as MainActivity).handleBackPressForDifferentContainersUmaToGlobal()
                        } else {
                            // Here the pop is not inclusive, so it stops at this fragment's entry
                            // instead of removing it.
                            container.popBackStack(
                                (tag ?: ""),
                                isForceAdded = if (!UtilFeatureFlagRetriever.isForceAddBackNavEnabled()) {
                                    // Without the force flag, the pop goes to this fragment's last
                                    // entry only when the container holds more than one instance of it.
                                    container.childFragmentManager.fragments.filterIsInstance<SearchWithAskAiFragment>().size > 1
                                } else true
                            )
                        }
                    }
                }
            }
        } else {
            if (activity is MainActivity)
                (activity as MainActivity).onBackPressed()
        }
    }

    /**
     * Looks only at the fragment in search_fragment_container of this fragment's children, and
     * sets a Deals flag only when the screen came from the deals tab: one for a results page and
     * another for a landing page; any other fragment leaves both untouched.
     */
    private fun setReferenceForBackNavigation() {
        val fragNavigator = UMAFragmentNavigator(
            requireContext(),
            childFragmentManager,
            R.id.search_fragment_container
        )
        if (searchEntryViewModel.isNavigatedFromDealsTab) {
            if (fragNavigator.currentFragment != null) {
                if (fragNavigator.currentFragment is SearchResultsFragment) {
                    DealsUtils.isBackPressedFromSearchResultPage = true
                } else if (fragNavigator.currentFragment is SearchEntryFragment) {
                    DealsUtils.isBackPressedFromSearchLandingPage = true
                }
            }
        }
    }

    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.iv_back_arrow -> onBackIconCallback()
            R.id.iv_cart, com.dornerel.andztp.R.id.tv_cart_count -> onCartClick()
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    private fun trackLandingPageForAnalytics(position: Int) {
        if (position == SearchWithAskAiAdapter.SearchWithAskAIPage.ASK_AI.ordinal) {
            askAnythingAIViewModel.trackStateAskAnythingScreenLoad(mainActivityViewModel.trackAskAnythingLandingForAnalytics)
        }
    }

    /**
     * A null or empty term returns before the page is switched. Otherwise the pager is moved to
     * page 0 first, so the lookup that follows builds its tag from index 0. If that page fragment
     * is missing or is not a SearchContainerFragment, the request is dropped without notice.
     */
    fun searchProductsOrDeals(
        searchTerm: String?,
        wellNessTagIndex: Int = 0,
        isFromWellnessTagPillClick: Boolean = false
    ) {
        if (searchTerm.isNullOrEmpty()) {
            return
        }
        resetSearch()
        val container = getSearchContainerFragment()
        if (container is SearchContainerFragment)
            container.searchProductsOrDeals(searchTerm, wellNessTagIndex,isFromWellnessTagPillClick)

    }

    /**
     * Unlike searchProductsOrDeals, this has no guard, so it always switches to page 0 before
     * setting the flag on the page fragment.
     */
    fun setWayFinderSearch(isFromWayfinderSearch: Boolean) {
        resetSearch()
        val container = getSearchContainerFragment()
        if (container is SearchContainerFragment)
            container.isFromWayfinderSearch = isFromWayfinderSearch

    }

    /**
     * The tag is "f" plus the current page index, for example "f0" for the first page; when the
     * binding is null the string becomes "fnull".
     */
    private fun getSearchContainerFragment(): Fragment? {
        val currentItem: Int? = binding?.viewpagerSearchWithAskAi?.currentItem
        return childFragmentManager.findFragmentByTag("f" + currentItem)
    }

    /**
     * The early return skips a redundant assignment; otherwise setting currentItem moves the pager
     * to page 0, and the mediator selects the matching tab, which fires the tab listener.
     */
    private fun resetSearch() {
        if (binding?.viewpagerSearchWithAskAi?.currentItem == 0)
            return
        binding?.viewpagerSearchWithAskAi?.currentItem = 0
    }
}
