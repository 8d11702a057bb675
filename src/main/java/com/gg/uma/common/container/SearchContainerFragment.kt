/*
 * Hosts the search flow as a container fragment whose child navigation area shows the search entry
 * and search results screens, and passes its launch arguments into a fragment-scoped
 * SearchEntryViewModel. onCreate reads the entry-point flags and creates the three view models.
 * onViewCreated uses them to bind the layout, optionally render the Compose search bar, set up the
 * search field, and observe view model LiveData for keyboard, scan, add-to-list and analytics
 * events. The icon next to the field switches between scan and a plus button that adds the typed
 * query to the shopping list. Back navigation takes a different route for each entry point (cart,
 * wayfinder, deals, lists), and trackState sends a landing analytics event whose nav value depends
 * on the same flags.
 */
package com.gg.uma.common.container

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.Status
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.ui.SearchEntryFragment
import com.gg.uma.feature.search.ui.SearchResultsFragment
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.utils.shoppingListSnackbar
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.search.container.LoadSearchContainerUi
import com.gg.uma.util.CustomSnackBarBuildList
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.dp
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentSearchContainerBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import java.lang.reflect.Field
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Extends BaseContainerFragment, which supplies navigator, mainActivity, popBackStack and
 * isInModifyOrderMode. The child host and graph it uses are given by getContainerId and getGraphId
 * at the end of the class.
 */
class SearchContainerFragment : BaseContainerFragment(R.layout.fragment_search_container) {

    /**
     * Scoped to the activity, so the state and listeners on it are shared with other screens, such
     * as the ask-anything carousel listener.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Scoped to this fragment. It holds the query and the flags copied from the arguments in
     * onViewCreated.
     */
    private lateinit var searchEntryViewModel: SearchEntryViewModel
    private lateinit var myListViewModel: MyListViewModel
    /**
     * Set in onViewCreated. Every use goes through a safe call, so the code does nothing while
     * there is no view.
     */
    private var binding: FragmentSearchContainerBinding? = null
    private var isForAllList = false
    /**
     * Kept so that onHiddenChanged and the snackbar's own action can dismiss the last snackbar
     * that was shown.
     */
    private var customSnackBar: CustomSnackbar? = null
    /**
     * Set from arguments in onCreate. These flags select the back route, the cart icon action and
     * the analytics nav values.
     */
    var isFromCart = false
    var isFromIsmHome = false
    var isFromWayFinder = false
    /**
     * Kept so that onDestroyView can remove a tooltip that is still showing. It is cleared when
     * the tooltip is dismissed.
     */
    private var tooltip: TooltipPopup? = null
    private var analyticsNavData: String? = null
    var isFromWayfinderSearch = false
    /**
     * Null means there is nothing to restore. It is set only for enhance-list searches and is
     * reset after onDestroyView restores it.
     */
    private var previousSoftInputMode: Int? = null

    /**
     * Created enabled, but it is registered only for wayfinder entries, in addBackPressCallback.
     * It does the same steps as the wayfinder branch of onBackIconCallback.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hideKeyboard()
            mainActivity?.isFromSearchScreen = true
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, each of the three flags is false. The two forms, == true and ?:
        // false, give the same result.
        isFromIsmHome = arguments?.getBoolean("isFromIsmHome") == true
        isFromCart = arguments?.getBoolean("isFromCart") ?: false
        isFromWayFinder = arguments?.getBoolean("isFromWayFinder") == true
        // Runs in onCreate so the view models exist before onCreateView and onViewCreated read
        // them.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // For enhance-list searches the window is switched to adjust-pan.
        if (arguments?.getBoolean("ENHANCE_LIST_SEARCH") == true) {
            // The original mode is saved only once. If the view is created again, ADJUST_PAN is
            // not recorded as the mode to restore in onDestroyView.
            if (previousSoftInputMode == null) {
                previousSoftInputMode = requireActivity().window?.attributes?.softInputMode
            }
            requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that the base class inflated from R.layout.fragment_search_container,
        // rather than inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.mainviewmodel = mainActivityViewModel
            binding.searchviewmodel = searchEntryViewModel
            // LoginPreferences is read once here, so a later change in login state is not shown
            // until the view is bound again.
            binding.isLoggedIn = LoginPreferences(context).isLoggedIn
            // The Compose search bar is used only when the view model enables it.
            // isSearchResultFragment is computed once, when setContent first runs.
            if (searchEntryViewModel.isSearchOnComposeEnabled) {
                binding.searchContainerCompose.setContent {
                    LoadSearchContainerUi(
                        searchEntryViewModel = searchEntryViewModel,
                        mainActivityViewModel = mainActivityViewModel,
                        isFromCart = isFromCart,
                        popBackStack = { popBackStack() },
                        isSearchResultFragment = childFragmentManager.primaryNavigationFragment is SearchResultsFragment,
                        updateScanIcon = { updateScanIcon(com.dornerel.andztp.R.drawable.ic_scan) },
                        hideKeypad = { hideKeyboard() }) { launchKeypadForSearch(true) }
                }
            }
        }
        if (isFromWayFinder) {
            addBackPressCallback()
        }
        // Copies the entry-point arguments into the view model each time the view is created. A
        // missing argument falls back to false, except shouldSearchDeals, which is true unless
        // FROM_PRODUCT_LIST is true.
        searchEntryViewModel.isFromSearchWithAskAI = arguments?.getBoolean("isFromSearchWithAskAI", false) ?: false
        searchEntryViewModel.isNavigatedFromDealsTab = (arguments?.getBoolean("isFromDeals") == true)
        searchEntryViewModel.isEnhanceListSearch = arguments?.getBoolean("ENHANCE_LIST_SEARCH") ?: false
        searchEntryViewModel.shouldSearchDeals = arguments?.getBoolean("FROM_PRODUCT_LIST") != true
        searchEntryViewModel.updateCartIconVisibility()
        // When the main view model has no experiment value, EXP_A is used.
        searchEntryViewModel.autoSuggestExp = mainActivityViewModel.enableCategoryAndBrandInAutoSuggest
            ?: com.dornerel.mcommerce.android.util.Constants.CategoryAndBrandInAutoSuggest.EXP_A
        // Edit mode from the cart requires both a cart entry and modify-order mode.
        searchEntryViewModel.isNavigatedFromCartEditMode = isFromCart && isInModifyOrderMode()
        searchEntryViewModel.isAddItemMode = UtilFeatureFlagRetriever.isOrderAmendsPhase2Enabled() && arguments?.getBoolean("isAddItemMode") == true
        // The DEALS tab is chosen either for deals-tab entries when global deals search is
        // enabled, or whenever the parent is DealsContainerFragment, whatever the flags.
        if (searchEntryViewModel.isNavigatedFromDealsTab && DealsFeaturesUtils.isDealsGlobalSearchEnabled)
            searchEntryViewModel.selectedTab = SearchResultViewPagerAdapter.SearchPage.DEALS
        if(parentFragment != null && parentFragment is DealsContainerFragment)
            searchEntryViewModel.selectedTab = SearchResultViewPagerAdapter.SearchPage.DEALS
        // Forwards the same arguments to the searchEntry destination. This is skipped in
        // modify-order mode, for wayfinder entries, and, with ADA enabled, when an entry or
        // results screen is already current.
        if (shouldNavigateToSearchEntryFragment() && !isInModifyOrderMode()) {
            navigator?.currentFragment?.navigateSafely(
                R.id.searchEntry, arguments
            )
        }
        // When the user came from the cart, the cart icon goes back instead of opening a new cart
        // screen. The count label below behaves the same way.
        binding?.ivCart?.setOnClickListener {
            if (isFromCart) onBackPressed()
            else (requireActivity() as MainActivity).launchCartFragment(false)
        }
        binding?.tvCartCount?.setOnClickListener {
            if (isFromCart) onBackPressed()
            else (requireActivity() as MainActivity).launchCartFragment(false)
        }
        binding?.ivBackArrow?.setOnClickListener {
            onBackIconCallback()
        }
        binding?.etSearch?.apply {
            // On Q and above the public textCursorDrawable setter is used. Below Q the private
            // mCursorDrawableRes field is set by reflection, and any exception is printed and
            // ignored, which leaves the default cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                textCursorDrawable =
                    Settings.GetSingltone().getAppContext().getDrawable(R.drawable.new_cursor)
            else {
                try {
                    val f: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes");
                    f.isAccessible = true;
                    f.set(this, R.drawable.new_cursor)
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                } // Ignore this if the field doesn't exist in the firmware.
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Editing the field while the results screen is current and the field has focus
                // pops back to the entry screen and restores the scan icon. The focus check keeps
                // text set by code, without focus, from leaving the results screen.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (childFragmentManager.primaryNavigationFragment is SearchResultsFragment) {
                        binding?.etSearch?.let {
                            if (it.hasFocus()) {
                                popBackStack()
                                updateScanIcon(com.dornerel.andztp.R.drawable.ic_scan)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only when the usuals and buy-it-again layout is shown: the child container
                    // gets a margin_10 top margin while the view model's query is non-empty, and
                    // no margin when it is empty. The check reads searchQuery, not the edited text
                    // s.
                    if (searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
                        val params = binding?.searchFragmentContainer?.layoutParams as ConstraintLayout.LayoutParams
                        if (searchEntryViewModel.searchQuery.length > 0) {
                            params.setMargins(0, this@SearchContainerFragment.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_10), 0, 0)
                        } else {
                            params.setMargins(0, 0, 0, 0)
                        }
                        binding?.searchFragmentContainer?.layoutParams = params
                    }
                }
            })
        }

        // 0 opens the keypad, 2 hides it
        searchEntryViewModel.handleKeypad.observe(viewLifecycleOwner) { data ->
            when (data) {
                // Any value other than 0 or 2 is ignored.
                0 -> {
                    launchKeypadForSearch(true)
                }
                2 -> {
                    hideKeyboard()
                }
            }
        }

        // The keyboard is hidden before the activity opens the scanner.
        searchEntryViewModel.launchScanLiveData.observe(viewLifecycleOwner) {
            hideKeyboard()
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }

        searchEntryViewModel.onEditorActionDoneLiveData.observe(viewLifecycleOwner) {
            // The icon switches to the plus icon only when the usuals layout is not shown.
            // updateScanIcon also needs the enhance-list flag to be true.
            if (!searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
                updateScanIcon(R.drawable.plus_icon)
            }
        }

        // The saved nav string is used later by trackState for the NAV key.
        arguments?.let {
            if (it.containsKey("NAV_DATA")) {
                analyticsNavData = arguments?.getString("NAV_DATA")
            }
        }

        // observeOnce sends the landing analytics a single time per observation. Later landings
        // are tracked from onHiddenChanged.
        searchEntryViewModel.trackSearchLanding.observeOnce(viewLifecycleOwner) {
            trackState()
        }

        searchEntryViewModel.trackAskAnythingLanding.observe(viewLifecycleOwner) {
            // Copies each value into the activity-scoped view model for its analytics.
            mainActivityViewModel.trackAskAnythingLandingForAnalytics = it!!
        }

        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            Util.applyUserPreferenceFontScaleFrom16Sp(binding?.etSearch, null, null, requireContext())
        }
        // Runs after the view model flags above are set, because the hint depends on them.
        setHintMessageToSearchContainer()
        observeKeywordNavigationLiveData()
        // The popular picks list is refreshed at start and again each time the add-to-list toast
        // fires, so its state is up to date before the snackbar shows.
        if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
            searchEntryViewModel.updatedPopularPicksItem()
        }
        searchEntryViewModel.isToShowAddToListToast.observe(viewLifecycleOwner){
            searchEntryViewModel.updatedPopularPicksItem()
            // The emitted value is cast to a View and used as the snackbar anchor, which then gets
            // accessibility focus back when the snackbar is dismissed.
            val message = Utils.getMessageForCustomSnackBar(this.context,searchEntryViewModel.popularPicksQuery,0)
            val addToastMessage = Utils.getAddToastMsg(message)
            customSnackbarWithADA(
                it as View,
                Utils.getUnderlinedTextForMyListAdd(addToastMessage),
                Utils.getToastDuration(addToastMessage,context)
            )

        }
        // The free-form add button is wired only when the usuals layout is shown.
        if(searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
            handleListAddFFTCtaClickEvent()
        }
        val displayMetrics = resources.getDisplayMetrics()
        // Widths are worked out in dp: the screen width in dp, minus 32 for padding, and then
        // minus 30, the 70 icon and 40 for the text. Example: 1080 px at density 2.625 is about
        // 411.4 dp, so the button gets 379.4 and the text 239.4. Both are then converted with the
        // dp extension.
        val buttonPadding = 16 * 2
        var buttonWidth = displayMetrics.widthPixels / displayMetrics.density - buttonPadding
        val iconSize = 70
        val availableTextViewWidth = (buttonWidth) - 30 - iconSize - 40
        binding?.listAddFFTCta?.maxWidth = buttonWidth.dp.toInt()
        binding?.listAddFFTEditText?.maxWidth = availableTextViewWidth.dp.toInt()
        // The listener is reset to null after use, so it does not search again when the view is
        // created again and re-observes. The null check on the title makes the reset itself do
        // nothing.
        mainActivityViewModel.askAnythingCarouselViewAllListener.observe(viewLifecycleOwner) {
            if (it?.carouselTitleStr.isNotNullOrEmpty() ){
                searchProductsOrDeals(it?.carouselTitleStr, isFromAskAnything = true, carouselData = it)
                mainActivityViewModel.askAnythingCarouselViewAllListener.value = null
            }
        }
    }

    /**
     * Wired only from onViewCreated when the usuals layout is shown.
     */
    private fun handleListAddFFTCtaClickEvent(){
        binding?.listAddFFTCta?.setOnClickListener {
            handleFFTCtaViewClick()
        }
    }

    /**
     * Does nothing when there is no context or the query is empty, and shows a network error when
     * offline. Each click observes a new LiveData tied to the view lifecycle. Success passes the
     * returned ids to onAddToListSuccess, and any other status shows the list error alert with an
     * empty callback.
     */
    internal fun handleFFTCtaViewClick() {
        context?.let {
            if (NetworkUtil.isNetworkAvailable(it)) {
                if (searchEntryViewModel.searchQuery.isNotEmpty()) {
                    myListViewModel.plusIconClickToClipOffer(searchEntryViewModel.searchQuery)
                        .observe(viewLifecycleOwner) { resource ->
                            resource?.let {
                                if (resource.status == Status.SUCCESS) {
                                    view?.let { rootView -> onAddToListSuccess(rootView, resource.data) }
                                } else {
                                    val error = resource.message
                                    Utils.showMyListErrorAlert(
                                        error,
                                        searchEntryViewModel.searchQuery
                                    ) {
                                    }
                                }
                            }
                        }
                }
            } else {
                Utils.showNetworkNotAvailableError()
            }
        }
    }

    /**
     * Shows the confirmation snackbar and sends the add-to-list analytics for the current query.
     * The custom-list snackbar uses the first id in data as the item id, so nothing is shown on
     * that path when data is null.
     */
    fun onAddToListSuccess(it: View, data: List<String>? = null) {
        val message = Utils.getMessageForCustomSnackBar(context, searchEntryViewModel.searchQuery, 0)
        Utils.getAddToastMsg(message)
        CoreUIUtils.hideKeyboard(requireActivity(), binding?.etSearch)
        if (mainActivityViewModel.isCustomListV1Enabled){
            data?.get(0)?.let { listId ->
                Util.customListSnackbar(
                    null,
                    it,
                    searchEntryViewModel.searchQuery,
                    null,
                    ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                    isAddedToList = true,
                    showChangeListOptions = true,
                    itemId = listId
                )
            }
        }else{
            shoppingListSnackbar(
                it,
                searchEntryViewModel.searchQuery,
                true
            )
        }
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.SRCH_TERM] = searchEntryViewModel.searchQuery
        // The search type is fixed for this path, whatever way the query was entered.
        map[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
        if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            map[DataKeys.USER_MESSAGES] = String.format(
                "toast-message|%s",
                Settings.GetSingltone().appContext.getString(R.string.product_added_new, searchEntryViewModel.searchQuery)
            )
            // Under the multi-list flag the action name is built from the lowercased query.
            // Example: "milk" gives "add_milk_to_list". Without the flag, the fixed action
            // add_item_to_list carries the message instead.
            val formattedScreenName = searchEntryViewModel.searchQuery.replaceMultipleWhiteSpaces().lowercase()
            val name = String.format("add_%s_to_list", formattedScreenName)
            ShoppingListAnalyticsHelper.trackActionShoppingList(name, map)
        } else {
            map[DataKeys.LIST_ADD_FFT_CTA_MESSAGE] = getString(R.string.add_list_fft_cta_msg, searchEntryViewModel.searchQuery)
            AdobeAnalytics.trackAction("add_item_to_list", map)
        }
    }

    /**
     * On a keyword redirect, pops back to the entry screen, restores the scan icon and puts focus
     * back on the field so the user can type again.
     */
    private fun observeKeywordNavigationLiveData() {
        searchEntryViewModel.onBackNavigationForKeywordRedirect.observe(viewLifecycleOwner) {
            popBackStack()
            updateScanIcon(com.dornerel.andztp.R.drawable.ic_scan)
            binding?.etSearch?.requestFocus()
        }
    }

    /**
     * The hint is chosen in order of priority: enhance-list search, which also hides the search
     * icon, then product-list entry (shouldSearchDeals false), then deals tab, then add-item mode,
     * and otherwise the global hint. Only the first match applies.
     */
    private fun setHintMessageToSearchContainer() {
        if (searchEntryViewModel.isEnhanceListSearch) {
            binding?.etSearch?.hint =
                resources.getString(R.string.product_list_search_hint)
            binding?.ivSearch?.visibility = View.GONE
        } else {
            when {
                !searchEntryViewModel.shouldSearchDeals ->
                    binding?.etSearch?.hint =
                        resources.getString(R.string.enhanced_list_global_search_hint)

                searchEntryViewModel.isNavigatedFromDealsTab ->
                    binding?.etSearch?.hint =
                        resources.getString(R.string.deals_global_search_hint)

                searchEntryViewModel.isAddItemMode -> binding?.etSearch?.hint = resources.getString(R.string.your_order_search_field_hint)
                else ->
                    binding?.etSearch?.hint =
                        resources.getString(R.string.omni_global_search_hint)
            }
        }
    }

    /**
     * The keyboard opens on resume only when the screen is visible and the query is empty, so
     * returning to a filled search does not cover the results.
     */
    override fun onResume() {
        super.onResume()
        if (isScreenVisible()) {
            if (searchEntryViewModel.searchQuery.isEmpty()) {
                launchKeypadForSearch(true)
            }
        }
    }

    /**
     * Must run before the view is bound, because onViewCreated and the binding use all three view
     * models without null checks.
     */
    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(
            MainActivityViewModel::class.java
        )
        searchEntryViewModel = ViewModelProvider(this, SearchEntryViewModel.Factory(requireContext())).get(
            SearchEntryViewModel::class.java
        )
        // Created on this fragment's own store, so it has the same scope as the search view model.
        myListViewModel = ViewModelProvider(viewModelStore, MyListViewModelFactory(requireContext())).get(
            MyListViewModel::class.java
        )
    }

    private fun hideKeyboard() {
        // Focus is cleared first so the field does not open the keyboard again after it is hidden.
        binding?.etSearch?.clearFocus()
        Utils.hideKeyboard(
            context, view
        )
    }

    /**
     * Passing false does nothing. The focus and keyboard run in a coroutine on the main
     * dispatcher. The binding null check skips them if the view is gone by the time the delay
     * ends.
     */
    private fun launchKeypadForSearch(openKeyPad: Boolean) {
        if (openKeyPad) {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    // Short delay so the search field can take focus once the view has settled
                    delay(100)
                    binding?.etSearch?.let { itSearch ->
                        itSearch.requestFocus()
                        Utils.showKeyboard(context, itSearch)
                        // When accessibility is on, accessibility focus is also moved to the field
                        // so screen readers announce it.
                        if (Utils.isAccessibilityEnabled(context)) {
                            itSearch.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        }
                    }
                }
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    /**
     * isFragmentAppearing is set before super so the base class sees the new visibility. When
     * hidden, any snackbar is dismissed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        isFragmentAppearing = !hidden
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            childFragmentManager.primaryNavigationFragment?.let {
                when (it) {
                    is SearchEntryFragment -> {
                        trackState()
                    }
                    is SearchResultsFragment -> {
                        // Coming back from a product details screen that did not come from a
                        // global-search unified item clears the query, opens the keyboard and pops
                        // back to the entry screen.
                        val currentFragment =
                            com.gg.uma.api.util.Utils.getCurrentFragment(requireActivity() as MainActivity)
                        if (currentFragment is ProductDetailsFragment && !currentFragment.isFromGlobalSearchAndMKPUnifiedItem) {
                            launchKeypadForSearch(true)
                            searchEntryViewModel.searchQuery = ""
                            binding?.etSearch?.setSelection(searchEntryViewModel.searchQuery.length)
                            popBackStack()
                        }
                    }
                }
            }
        } else {
            customSnackBar?.dismiss()
        }
    }

    /**
     * Sends one landing state. Enhance-list searches opened from a product list return early with
     * a list screen name, and the nav value depends on which list screen opened them. In the
     * general path, nothing is sent when carousel_data is non-empty.
     */
    private fun trackState() {
        val map = HashMap<DataKeys, Any>()
        if (searchEntryViewModel.isEnhanceListSearch && !searchEntryViewModel.shouldSearchDeals && arguments?.getBoolean("FROM_PRODUCT_LIST") == true) {
            if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                map[DataKeys.ACTION] = "screenLoad"
                if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                    map[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|fab-click|add-item"
                } else if (arguments?.getBoolean("FROM_ALL_LIST_DETAILS") == true){
                    map[DataKeys.NAV] = "cta:lp-my-list:all-lists-details|fab-click|add-item"
                }else {
                    map[DataKeys.NAV] = "cta:lp-my-list|internal-link|shopping-list:add-item"
                }
                AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_SEARCH_LANDING, map)
                return
            }
            map[DataKeys.ACTION] = "screenLoad"
            map[DataKeys.SUBSECTION2] = "products"
            map[DataKeys.SUBSECTION3] = "search-landing"
            map[DataKeys.NAV] = "cta:my-items:products:search-landing|button|add-an-item"
            AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_LANDING, map)
            return
        }

        val fromAisles = arguments?.getBoolean("isfromaisles") == true
        val carouselData = arguments?.getString("carousel_data", "")
        if (carouselData.isNullOrEmpty()) {
            // Without braces, this condition guards only the ACTION assignment on the next line.
            // The non-sale branch below sets ACTION anyway.
            if (fromAisles || arguments?.getString("NAV_DATA") == "cta:home|search-bar|input"
                || arguments?.getString("NAV_DATA") == "cta:browse:home|search-bar|search-landing"
            )
                map[DataKeys.ACTION] = "screenLoad"
            analyticsNavData?.let {
                if (it.isNotEmpty()) {
                    map[DataKeys.NAV] = it
                }
            }
            if (arguments?.getBoolean("isSalesAisle") == true) {
                AnalyticsReporter.trackState(AnalyticsScreen.SALE_SEARCH_LANDING, map)
            } else {
                map[DataKeys.ACTION] = "screenLoad"
                // From the cart outside modify-order mode, the cart marker is added after any
                // saved nav value. Example: NAV_DATA "a" becomes "a,cta:full
                // cart|icon|search-input", and with no nav value it becomes only the marker.
                if (isFromCart && !isInModifyOrderMode()) {
                    if (map.containsKey(DataKeys.NAV)) {
                        val navData = map[DataKeys.NAV].toString()
                        if(navData.isNotEmpty())
                            map[DataKeys.NAV] = "${map[DataKeys.NAV]},cta:full cart|icon|search-input"
                        else
                            map[DataKeys.NAV] = "cta:full cart|icon|search-input"
                    } else {
                        map[DataKeys.NAV] = "cta:full cart|icon|search-input"
                    }
                }
                // The checks below run in order and later NAV assignments win. The ISM home value
                // replaces the cart value, the shopping-list bar values replace both, and the
                // deals value, set last, replaces all of them.
                if (isFromWayFinder) {
                    map[DataKeys.ACTION] = "screenLoad"
                    map[DataKeys.USER_MESSAGES] = "ism-map"
                }
                if (isFromIsmHome) {
                    map[DataKeys.ACTION] = "screenLoad"
                    map[DataKeys.NAV] = "cta:ism-lp-home|search-bar|ism-lp-input"
                }
                map[DataKeys.IMPRESSIONS] = searchEntryViewModel.getImpressions()
                if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    if (arguments?.getBoolean("IS_FROM_SHOPPING_LIST_BAR") == true || arguments?.getBoolean("IS_FROM_SHOPPING_LIST_DETAILS_BAR") == true) {
                        map[DataKeys.ACTION] = "screenLoad"
                        if (arguments?.getBoolean("IS_FROM_SHOPPING_LIST_BAR") == true) {
                            map[DataKeys.NAV] = "cta:lp-my-list|search-bar|input"
                        } else if (arguments?.getBoolean("IS_FROM_SHOPPING_LIST_DETAILS_BAR") == true) {
                            map[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|search-bar|input"
                        }
                    }
                }
                if (searchEntryViewModel.isNavigatedFromDealsTab) {
                    val nav = if (DealsFeaturesUtils.isDealsGlobalSearchEnabled)
                        "cta:%s|search-bar|input"
                    else "cta:%s|icon|magnifying-search"
                    // The deals tab name fills the %s. The pattern depends on whether global deals
                    // search is enabled.
                    map[DataKeys.NAV] = String.format(nav, DealsUtils.getNavDataForSelectedTab())
                }
                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_LANDING, map)
            }
        }
    }

    /**
     * Passes the refresh to the current child screen, if it is a BaseFragment.
     */
    override fun refreshAdapter() {
        (childFragmentManager.primaryNavigationFragment as? BaseFragment)?.refreshAdapter()
    }

    /**
     * Always returns true, so callers treat the back press as handled here, even when no branch
     * below does anything.
     */
    override fun onBackPressed(): Boolean {
        setReferenceForBackNavigation()
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN
            }
        }

        // With a parent, the cart entry either pops the parent container or, with ADA or
        // modify-order mode, hands the back press to the activity. Other entries pop this
        // fragment's tag from the parent.
        parentFragment?.let { fragment ->
            hideKeyboard()
            if (isFromCart) {
                (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) as? CartMarketPlaceFragment)?.setIsBackNavFromSearch()
                if (!com.gg.uma.api.util.Utils.isAdaEnabled() && !isInModifyOrderMode()) {
                    mainActivityViewModel.hideIsmDialogScreen()
                    mainActivity?.handleScreenChange(com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity))
                    (parentFragment as? BaseContainerFragment)?.popBackStack()
                } else {
                    mainActivity?.onBackPressed()
                }
            } else {
                (parentFragment as? BaseContainerFragment)?.popBackStack(
                    tag.orEmpty(), checkForGlobalSearchStack = UtilFeatureFlagRetriever.isForceAddBackNavEnabled()
                )
            }
        } ?: run {
            // Without a parent, only cart entries in ADA or modify-order mode act, by passing the
            // back press to the activity.
            if (isFromCart && (com.gg.uma.api.util.Utils.isAdaEnabled() || isInModifyOrderMode())) {
                mainActivity?.onBackPressed()
            }
        }
        return true
    }

    /**
     * For deals-tab entries, records on DealsUtils whether the back press left from the results
     * screen or the landing screen.
     */
    private fun setReferenceForBackNavigation() {
        if (searchEntryViewModel.isNavigatedFromDealsTab) {
            when (navigator?.currentFragment) {
                is SearchResultsFragment -> DealsUtils.isBackPressedFromSearchResultPage = true
                is SearchEntryFragment -> DealsUtils.isBackPressedFromSearchLandingPage = true
            }
        }
    }

    /**
     * An empty or null term does nothing. If results are showing, they are popped first. The query
     * is set and the search starts 100 ms later on the main thread, with the term used as both
     * values of the suggestion model.
     */
    fun searchProductsOrDeals(
        searchTerm: String?,
        wellNessTagIndex: Int = 0,
        isFromWellnessTagPillClick: Boolean = false,
        isFromAskAnything: Boolean = false,
        carouselData: CarouselUiModel<*>? = null
    ) {
        if (searchTerm.isNullOrEmpty()) return

        childFragmentManager.primaryNavigationFragment.let {
            when (it) {
                is SearchResultsFragment -> {
                    popBackStack()
                }
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            searchEntryViewModel.searchQuery = searchTerm ?: ""
            hideKeyboard()
            searchEntryViewModel.searchProductsOrDeals(
                SearchSuggestionUiModel(
                    searchTerm, searchTerm
                ), false, wellnessTagIndex = wellNessTagIndex, isFromWellnessTagPillClick = isFromWellnessTagPillClick,
                isFromAskAnything = isFromAskAnything, carouselData = carouselData
            )
        }
    }

    /**
     * Changes the icon only while the enhance-list LiveData holds true. A null value counts as
     * false.
     */
    internal fun updateScanIcon(icon: Int) {
        val isEnhanceListSearchToBeShown: Boolean? = searchEntryViewModel.isEnhanceListSearchToBeShown().value
        if (isEnhanceListSearchToBeShown == true) {
            toggleScanIcon(icon)
        }
    }

    /**
     * Unlike updateScanIcon, this always changes the icon. The click handling is replaced to match
     * it.
     */
    fun toggleScanIcon(icon: Int) {
        binding?.ivScan?.setImageResource(icon)
        handleClickOnIcon(icon)
    }

    /**
     * The scan icon opens the scanner. The plus icon adds the query to the list. Any other
     * resource changes only the image and keeps the previous click listener.
     */
    private fun handleClickOnIcon(icon: Int) {
        when (icon) {
            com.dornerel.andztp.R.drawable.ic_scan -> {
                searchEntryViewModel.isSearchIconToBeShown = true
                binding?.ivScan?.contentDescription = getString(com.dornerel.andztp.R.string.uma_scan_text)
                binding?.ivScan?.setOnClickListener {
                    searchEntryViewModel.launchScanFromAnywhere()
                }
            }
            R.drawable.plus_icon -> {
                searchEntryViewModel.isSearchIconToBeShown = false
                binding?.ivScan?.contentDescription = getString(R.string.add_free_form_item)
                val isEnhanceListSearchToBeShown = searchEntryViewModel.isEnhanceListSearchToBeShown().value
                if (isEnhanceListSearchToBeShown == true) {
                    // The tooltip is scheduled 1000 ms later, after the product-list tooltip flag
                    // is cleared. createToolTip then decides whether it actually shows.
                    Handler().postDelayed({
                        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        createToolTip()
                    }, 1000)
                    binding?.ivScan?.setOnClickListener {
                        // An empty query does nothing. Each click starts a new request and
                        // observer, and only success shows the snackbar anchored to the clicked
                        // icon.
                        if (searchEntryViewModel.searchQuery.isNotEmpty()) {
                            if (searchEntryViewModel.isEnhanceListSearch && !searchEntryViewModel.shouldSearchDeals) {
                                AdobeAnalytics.trackAction("add-item-to-list-plus", HashMap<DataKeys, String>())
                            }
                            // The result is observed, and the snackbar is shown only once the
                            // request succeeds.
                            myListViewModel.plusIconClickToClipOffer(searchEntryViewModel.searchQuery)
                                .observe(viewLifecycleOwner) { resource ->
                                    if (resource?.status == Status.SUCCESS) {
                                        val message = Utils.getMessageForCustomSnackBar(this.context, searchEntryViewModel.searchQuery, 0)
                                        val addToastMessage = Utils.getAddToastMsg(message)
                                        customSnackbarWithADA(
                                            it, Utils.getUnderlinedTextForMyListAdd(
                                                addToastMessage
                                            ),
                                            Utils.getToastDuration(addToastMessage, context)
                                        )
                                    }
                                }

                        }
                    }
                }
            }
        }
    }

    /**
     * Underlines and bolds the text from the first "my list" string to the end of contentStr.
     */
    private fun getUnderlinedText(contentStr: String): SpannableString {
        val spannable = SpannableString(contentStr)
        val myListText = requireContext().getString(R.string.my_list)
        spannable.setSpan(
            UnderlineSpan(), spannable.indexOf(myListText), contentStr.length, 0
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), spannable.indexOf(myListText), contentStr.length, 0
        )
        return spannable
    }

    /**
     * The snackbar's action opens My Items on the product tab. Under the multi-list flag it posts
     * addToListLiveData, otherwise it sends analytics and switches tabs itself. The activity check
     * skips this once the fragment is detached.
     */
    private fun customSnackbarWithADA(
        anchorView: View, contentDescription: SpannableString, toastDuration: Int
    ) {
        customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(
            requireActivity(), null, null, contentDescription, toastDuration, {
                if (activity != null) {
                    MyItemsFragment.openMyProductTab = true
                    customSnackBar?.dismiss()
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                        mainActivityViewModel.addToListLiveData.postValue(true)
                    }else {
                        AdobeAnalytics.trackAction("toast|my-list", HashMap<DataKeys, String>())
                        (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment)
                    }
                }
            }, object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(
                    transientBottomBar: CustomSnackbar?, event: Int
                ) {
                    // Returns accessibility focus to the anchor view when the snackbar goes away,
                    // however it was dismissed.
                    anchorView.focusAccessibility()
                    super.onDismissed(transientBottomBar, event)
                }
            })
    }

    // Moves accessibility focus back to the view once the fragment is resumed
    private fun View.focusAccessibility(): Job {
        // launchWhenResumed waits until the fragment is resumed, so focus is not moved while the
        // screen is in the background.
        return lifecycleScope.launchWhenResumed {
            this@focusAccessibility.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * Shows the plus-icon tooltip only when there is a context, the user preference still allows
     * it, the global tooltip flag is on and the fragment is visible. Dismissing it turns the
     * preference off, so it is shown only once.
     */
    private fun createToolTip() {
        if (getContext().isNull().not()) {
            if (UserUtils.shouldShowAddItemPlusIconTooltip(Settings.GetSingltone().appContext)) {
                if (TooltipConstants.ADD_ITEM_PLUS_ICON_TOOLTIP_ACTIVE) {
                    tooltip = TooltipPopup(requireActivity(), getTooltipTutorialData())
                    tooltip?.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    if (isVisible) {
                        tooltip?.show {
                            // The dismiss callback turns the product-list tooltip flag back on and
                            // refreshes the child list so it can show its own tooltip.
                            TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
                            refreshAdapter()
                            UserUtils.disableAddItemPlusIconTooltip(Settings.GetSingltone().appContext)
                            tooltip = null
                        }
                    }
                }
            }
        }
    }

    /**
     * A single tooltip step, pointed at the scan/plus icon in the binding, with a white
     * background.
     */
    private fun getTooltipTutorialData(): ArrayList<TooltipData> {
        return arrayListOf(
            TooltipData(
                R.string.add_item_screen_plus_icon_tooltip_message,

                viewTargetId = com.dornerel.andztp.R.id.iv_scan,
                textSize = 15f,
                viewTarget = binding?.ivScan,

                dismissMsg = getString(R.string.tooltip_btn_text),
                cornerRadius = 10,
                backgroundColor = com.obrelia.sdk.R.color.white
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A tooltip that is still showing is removed so it does not outlive the view. After that,
        // the soft input mode saved in onCreateView is restored once.
        if (tooltip != null && tooltip?.isShowing() == true) {
            tooltip?.removeTooltipView()
            tooltip = null
        }
        previousSoftInputMode?.let { mode ->
            activity?.window?.setSoftInputMode(mode)
            previousSoftInputMode = null
        }
    }

    /**
     * With ADA enabled, navigation is skipped when an entry or results screen is already current.
     * Otherwise it happens for every entry except wayfinder.
     */
    private fun shouldNavigateToSearchEntryFragment() = when {
        com.gg.uma.api.util.Utils.isAdaEnabled() && navigator?.currentFragment is SearchResultsFragment -> false
        com.gg.uma.api.util.Utils.isAdaEnabled() && navigator?.currentFragment is SearchEntryFragment -> false
        else -> !isFromWayFinder
    }

    private fun addBackPressCallback() {
        mainActivity?.onBackPressedDispatcher?.apply {
            // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
            addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
    }

    /**
     * Handles the toolbar back arrow. The shopping-list marker is set for both list-details
     * entries.
     */
    internal fun onBackIconCallback() {
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN
            }else if (arguments?.getBoolean("FROM_ALL_LIST_DETAILS") == true) {
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN
            }
        }
        // True unless ADA is on and both the wellness-tag click and the global-search flow flags
        // are set. If it is false, or the code view is shown, the activity handles back.
        val isWellnessClickFlow =
            (com.gg.uma.api.util.Utils.isAdaEnabled() && mainActivityViewModel.isWellNessTagClick && mainActivityViewModel.isFromGlobalSearchFlow).not()
        if (!mainActivityViewModel.shouldShowCodeView && isWellnessClickFlow) {
            setReferenceForBackNavigation()
            if (isFromCart) {
                (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) as? CartMarketPlaceFragment)?.setIsBackNavFromSearch()
                if (!com.gg.uma.api.util.Utils.isAdaEnabled() && !isInModifyOrderMode()) {
                    mainActivityViewModel.hideIsmDialogScreen()
                    mainActivity?.handleScreenChange(com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity))
                    (parentFragment as? BaseContainerFragment)?.let {
                        // From the cart, a product details screen gets a forced back-nav pop by
                        // tag. Any other screen gets a plain pop of the parent container.
                        when (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)) {
                            is ProductDetailsFragment -> {
                                (parentFragment as? BaseContainerFragment)?.popBackStack(
                                    tag.orEmpty(), forceAddBackNav = true
                                )
                            }
                            else -> {
                                (parentFragment as? BaseContainerFragment)?.popBackStack()
                            }
                        }
                    }
                } else {
                    mainActivity?.onBackPressed()
                }
            } else if (isFromWayFinder) {
                hideKeyboard()
                mainActivity?.isFromSearchScreen = true
                parentFragmentManager.popBackStack()
            } else {
                parentFragment?.let {
                    hideKeyboard()
                    if (it is BaseContainerFragment) {
                        when (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity)) {
                            is ProductDetailsFragment -> {
                                it.popBackStack(
                                    tag.orEmpty(),
                                    checkForGlobalSearchStack = UtilFeatureFlagRetriever.isForceAddBackNavEnabled(),
                                    forceAddBackNav = true
                                )
                                mainActivity?.handleBackPressForDifferentContainersUmaToGlobal()
                            }
                            else -> {
                                // Unless the force flag is on, the global-search stack is checked
                                // only when the parent holds more than one
                                // SearchContainerFragment. Example: two stacked search containers
                                // give true, one gives false.
                                val checkForGlobalSearchStack = when {
                                    UtilFeatureFlagRetriever.isForceAddBackNavEnabled() -> {
                                        true
                                    }
                                    else -> {
                                        it.childFragmentManager.fragments.filter { fragment ->
                                            fragment is SearchContainerFragment
                                        }.size > 1
                                    }
                                }
                                it.popBackStack(tag.orEmpty(), checkForGlobalSearchStack = checkForGlobalSearchStack)
                            }
                        }
                    }
                }
            }
        } else {
            mainActivity?.onBackPressed()
        }
    }

    /**
     * The child screens are hosted in search_fragment_container with nav_graph_search, and the
     * bottom navigation stays hidden while this container is shown.
     */
    override fun getContainerId() = R.id.search_fragment_container
    override fun getGraphId() = R.navigation.nav_graph_search
    override fun shouldShowBottomNavigation(): Boolean = false
}
