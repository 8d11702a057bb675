package com.gg.uma.feature.mylist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.util.regainAdaFocus
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.mylist.adapter.MyListAdapter
import com.gg.uma.feature.mylist.adapter.MyProductListExpandableAdapter
import com.gg.uma.feature.mylist.adapter.MyProductListMostRecentItemAdapter
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import java.util.ConcurrentModificationException

/**
 * Shows the user's product list as a stack of section adapters inside one ConcatAdapter. It also
 * listens for item touches and quick basket banner clicks.
 */
class MyProductListFragment : BaseFragment(R.layout.fragment_my_product_list),
    RecyclerView.OnItemTouchListener, QuickBasketBannerAdapter.OnItemClickListener {
    var binder: FragmentMyProductListBinding? = null
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var myListViewModel: MyListViewModel
    private val preferences = UserPreferences(context)
    private var callApiOnResume: Boolean = true
    private lateinit var productListAdapter: RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>
    private var isStartTimerCalled: Boolean = false
    private lateinit var searchEntryViewModel: SearchEntryViewModel
    private var dashboardViewModel: DashboardViewModel? = null

    private var quickBasketBannerAdapter: QuickBasketBannerAdapter? = null
    private var customSnackbar: CustomSnackbar? = null
    private var isDealsInListTooltipVisible = false
    private var isOnHiddenChangeCalled = false

    private var itemsImportedFromList = 0
    private var isNavigatingFromListTools = false

    private var totalOfferCount = 0
    private var totalBpnCount = 0
    private var totalFftCount = 0
    private var weeklyAddCheckedCount = 0
    private var totalClippedOffersCount = 0
    private var weeklyAddCheckedCountDataChange = 0
    private var viewMapTooltip: TooltipPopup? = null
    private var clippedDealsTabTooltip: TooltipPopup? = null
    private var firstItemHavingDealsPosition = 0
    private var launchFromQuickAddDeeplink = false
    private var announcePillAccessibilityOnSelection = false
    private var count_temp = true
    private var itemCountForADA = ""
    private var dealsCountForADA = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("my-list-landing-custom-list")
        //initialize my list view model
        initViewModel()
        observeErrorLiveData()
    }

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimer()
        setCurrentlyVisiblePageName("shoppingList")
        // Cleared before the observers below are attached, so they do not receive values from a
        // previous view.
        myListViewModel.resetLiveData()
        binder = FragmentMyProductListBinding.bind(view)
        myListViewModel.setFromProduct(true)
        TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = true

        // The saved sort type picks the list type. Aisle mode is on only for STORE_AISLES.
        myListViewModel.selectedMyListType = myListViewModel.getSelectedShoppingListSortType(preferences.shoppingListSelectedSortType)
        mainActivityViewModel.aislesSelected = myListViewModel.selectedMyListType == MyListViewModel.MyListTypes.STORE_AISLES
        updateItemSelectionPillTypeFromPrefereneces()

        binder?.let { binder ->
            binder.listener = myListViewModel
            binder.lifecycleOwner = viewLifecycleOwner
            binder.viewmodel = myListViewModel
            binder.productListSearchToolBar.searchviewmodel = searchEntryViewModel
            binder.productListSearch.searchviewmodel = searchEntryViewModel
            binder.userPreferences = preferences
            handleRefineClick()
            handleAddItemClick()
            handleManageListClick()
            //handle listeners for share button
            handleShareClick()
            //handle swipe to refresh
            initialiseSwipeRefresh()
            binder.ivEmptyListIconItem.visibility = View.GONE
            // Animations are turned off because whole adapters are removed and re-added on each
            // emission.
            binder.rvMyProductList.itemAnimator = null
            binder.fabAddItemNewListItem.text = myListViewModel.getAddItemCTAText()
            binder.fabAddItemNewListItem.contentDescription = myListViewModel.getAddItemCTAText()
        }

        //configure other observers
        configureObservers()
        setAccessibilityForSortType()

        // create concat adapter with adapter list
        productListAdapter =
            MyListAdapter(myListViewModel,myListViewModel)
                    as RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>

        // Child adapters share view types (setIsolateViewTypes(false)). ISOLATED_STABLE_IDS lets
        // ConcatAdapter remap each child's ids, so equal ids in two sections do not clash. This
        // mode requires every child to report stable ids, which is why each adapter added here
        // calls setHasStableIds(true) before it is added.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS).build()
        //stable ids for product list recycler view are set to true
        productListAdapter.setHasStableIds(true)
        //fetch my product list data
        fetchMyProductListDataV2()

        // pass config and adapter list to concat adapter
        val adapter = ConcatAdapter(config, listOf(productListAdapter))
        //setting my product list adapter to recycler view
        binder?.let {
            it.rvMyProductList.apply {
                setHasFixedSize(false)
                // The list sits inside nestedScrollView, which does the scrolling. The
                // RecyclerView does not scroll on its own, and its size changes with its content.
                isNestedScrollingEnabled = false
                this.adapter = adapter
                ViewCompat.setNestedScrollingEnabled(this, false)
            }
        }

        binder?.let {
            // Returning false keeps the touch with the RecyclerView. Closing open slides is only a
            // side effect, so scrolling and clicks still reach the rows.
            it.rvMyProductList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    closeOpenedSlides(rv, e)
                    return false
                }
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {      }
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {      }
            })
        }
        //observing data changes for my product list and updating the adapter accordingly
        myListViewModel.myProductListLiveData.observe(viewLifecycleOwner) {
            if (this.isStartTimerCalled)
                stopTimer()
            // A check/uncheck emission only refreshes counts and suggestions and skips the full
            // adapter rebuild below. The flag is cleared so the next emission rebuilds normally.
            if(myListViewModel.checkOperation) {
                myListViewModel.checkOperation = false
                getListItemCount(it)
                myListViewModel.updateQuickListSuggestions()
                return@observe
            }

            binder?.rvMyProductList?.itemAnimator = null
            // While the deals tooltip is showing, an emission only clears the progress indicators
            // and leaves the adapters and counters as they are.
            if (isDealsInListTooltipVisible) {
                dismissListV2Progress()
                myListViewModel.setMyListProgressBarLoading(false)
                return@observe
            }
            // The count helpers below add to these fields section by section, so they start from
            // zero on every full rebuild.
            totalOfferCount = 0
            totalClippedOffersCount = 0
            weeklyAddCheckedCount = 0
            totalBpnCount = 0
            totalFftCount = 0
            myListViewModel.updateAggregateToolBarVisibility()
            //Remove Expandable Adapter
            adapter.adapters.filterIsInstance<MyProductListExpandableAdapter>().forEach {
                adapter.removeAdapter(it)
            }
            //Remove most recent item adapters
            adapter.adapters.filterIsInstance<MyProductListMostRecentItemAdapter>().forEach {
                adapter.removeAdapter(it)
            }
            if (mainActivityViewModel.isWeeklyAdsAdded) {
                mainActivityViewModel.isWeeklyAdsAdded = false
            }

            val context = requireContext()
            if (UserUtils.getUserClippedCoupon(context)) {
                UserUtils.setUserClippedCoupon(context, false)
            }
            // out of stock section adapter, its item count is passed to the following sections
            var outOfStockAdapter: MyProductListExpandableAdapter? = null
            it.filterIsInstance<MyListUiModel>().map {
                // The out-of-stock section is not included in the FFT and deals counts, and it
                // does not trigger the list analytics.
                if (it.sectionTitle == "ITEM_OUT_OF_STOCK") {
                    outOfStockAdapter = MyProductListExpandableAdapter(
                        myListViewModel,
                        mainActivityViewModel
                    ).apply {
                        setHasStableIds(true)
                        updateData(it, it.isExpanded)
                    }
                    adapter.addAdapter(outOfStockAdapter!!)
                } else {
                    adapter.addAdapter(
                        MyProductListExpandableAdapter(
                            myListViewModel,
                            mainActivityViewModel
                        ).apply {
                            outOfStockAdapter?.let { oosAdapter -> setOosCount(oosAdapter.itemCount) }
                        }.apply {
                            setHasStableIds(true)
                            updateData(it, it.isExpanded)
                        }
                    )
                    getTotalFftCount(it.itemList)
                    getTotalDealsCount(it.itemList, false, it.sectionTitle)
                    if (isScreenVisible()) {
                        mainActivityViewModel.setSyncAPICalled(true)
                        // Analytics are posted at most once per time the flag is set, and only
                        // while the screen is visible.
                        if (myListViewModel.shouldCallMyListAnalytics) {
                            myListViewModel.getApiAnalyticsLiveData().postValue(true)
                            myListViewModel.shouldCallMyListAnalytics = false
                        }
                    }
                }
            }
            // The most recent adapter is appended after all sections and receives every
            // MyListBaseUiModel in the emission.
            adapter.addAdapter(
                MyProductListMostRecentItemAdapter(
                    myListViewModel,
                    mainActivityViewModel
                ).apply {
                    setHasStableIds(true)
                    updateData(it.filterIsInstance<MyListBaseUiModel>())
                }
            )
            myListViewModel.setViewMapButtonState(it)
            getListItemCount(it)
            binder?.let { binder ->
                if (binder.rvMyProductList.adapter == null)
                    binder.rvMyProductList.adapter = adapter
                (binder.rvMyProductList.adapter as ConcatAdapter).notifyDataSetChanged()
                calculateFirstItemHavingDealsPosition()
                // For a first-time user the list scrolls to its end after DELAY (500 ms). Both
                // preference flags are cleared only when the adapter has at least 2 rows. With 0
                // or 1 rows they stay set, and a later emission tries again.
                if (UserPreferences(Settings.GetSingltone().appContext).isFirstTimeUserForAddIngredients) {
                    //Manually scroll down to the end of the list for first time user
                    binder.rvMyProductList.postDelayed({
                        // The binder is read again inside the delayed block because the view may
                        // be destroyed within the delay; a missing view counts as 0 rows.
                        val itemCount = this@MyProductListFragment.binder?.rvMyProductList?.adapter?.itemCount ?: 0
                        if (itemCount - 1 > 0) {
                            UserPreferences(Settings.GetSingltone().appContext).isFirstTimeUserForAddIngredients =
                                false
                            UserPreferences(Settings.GetSingltone().appContext).productListShouldAutoScroll =
                                false
                            this@MyProductListFragment.binder?.let { currentBinder ->
                                currentBinder.nestedScrollView?.smoothScrollTo(
                                    0,
                                    currentBinder.rvMyProductList.measuredHeight
                                )
                            }
                            binder.rvMyProductList.smoothScrollToPosition(itemCount - 1)
                        }
                    }, DELAY)
                }

                if (!isNull(binder.rvMyProductList.context)) {
                    // The tooltip path runs only while no clipped-deals tooltip exists. It
                    // replaces the immediate focusOnViewMap call below; see the return@let.
                    if (UserUtils.shouldShowDealsInListToolTips(Settings.GetSingltone().appContext)
                        && clippedDealsTabTooltip == null
                    ) {
                        binder.rvMyProductList.postDelayed({
                            // Position 0 is treated as "no item with deals", so focus goes to the
                            // view-map control instead.
                            if (firstItemHavingDealsPosition > 0) {
                                if (binder.rvMyProductList.getChildAt(firstItemHavingDealsPosition) != null) {
                                    // Target scroll offset = the RecyclerView's top inside the
                                    // scroll content plus the child's offset within the
                                    // RecyclerView. For example, 300 + 450 gives 750.
                                    val y = binder.rvMyProductList.y + binder.rvMyProductList.getChildAt(firstItemHavingDealsPosition).y
                                    // scroll to specific index
                                    this@MyProductListFragment.binder?.nestedScrollView?.smoothScrollTo(0, y.toInt())
                                    val itemViewFirstPosition =  binder.rvMyProductList.layoutManager?.findViewByPosition(firstItemHavingDealsPosition)
                                    if (itemViewFirstPosition is UMASlideToRevealLayout) {
                                        binder.rvMyProductList.postDelayed({
                                            // The reveal runs a further DELAY after the scroll
                                            // starts, and only when the row view is a
                                            // UMASlideToRevealLayout.
                                            onViewCreatedDealsScroll(itemViewFirstPosition, this)
                                        }, DELAY)
                                    }
                                }
                            }
                            else if (isScreenVisible()) {
                                focusOnViewMap()
                            }
                        }, DELAY)
                        // Skips the immediate focusOnViewMap below; the delayed block above
                        // handles focus on this path.
                        return@let
                    }
                }
                if (isScreenVisible()) {
                    focusOnViewMap()
                }
            }
            checkIfItemsImportedFromList()
            myListViewModel.enableOrDisableSortType(it.size)
            myListViewModel.updateQuickListSuggestions()
            // The progress indicators are cleared DELAY after the rebuild, on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissListV2Progress()
                myListViewModel.setMyListProgressBarLoading(false)
            }, DELAY)
            myListViewModel.setShoppingListDismissibleBanner()
            addInspiredListToUi()
        }

        // Data was already requested in this method.
        callApiOnResume = false
        myListViewModel.emptyProductListLiveData.observe(viewLifecycleOwner) { isEmpty ->
            binder?.emptyListLayout?.isVisible = isEmpty
            binder?.viewmodel?.updateEmptyProductListVisibility(isEmpty)
            if (isEmpty) {
                binder?.btnDeleteAll?.visibility = View.GONE
                myListViewModel.setShowAggregateToolBar(false)
                myListViewModel.setItemSelectedForEmpty(true)
            }
            if (isEmpty && isScreenVisible()) {
                mainActivityViewModel.setSyncAPICalled(true)
                if (myListViewModel.shouldCallMyListAnalytics) {
                    myListViewModel.getApiAnalyticsLiveData().postValue(true)
                    resetAnalyticsCount()
                    myListViewModel.shouldCallMyListAnalytics = false
                }
            }
            addInspiredListToUi()
        }
        myListViewModel.removeClickEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                context?.let { context ->
                    val customSnackbarMessage = SpannableString(
                        getString(
                            R.string.product_removed,
                            Utils.getMessageForCustomSnackBar(
                                context,
                                it,
                                1
                            )
                        )
                    )
                    //new Custom Snack bar
                    customSnackbar(customSnackbarMessage)
                    checkGoogleAdViewImpression()
                }
                // The event is reset to null after it is handled. LiveData replays its last value
                // to new observers, so without the reset a recreated view would show the snackbar
                // again.
                myListViewModel._removeClickEvent.value = null
            }
        }

        myListViewModel.progressSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        myListViewModel.isSameItemDeletedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                mainActivityViewModel.needToRefreshClipDealsListLiveData?.value = true
            }
        }

        mainActivityViewModel.needToRefreshProductListLiveData.observe(viewLifecycleOwner) {
            if (it) {
                myListViewModel.fetchMyListSyncGetAllList()
            }
        }
        // This is the incremental path: existing adapters are updated in place rather than
        // rebuilt. The data-change counter is reset before the sections are counted again with the
        // data-change flag set.
        myListViewModel.dataChangedLiveData.observe(viewLifecycleOwner) {
            weeklyAddCheckedCountDataChange = 0
            it.filterIsInstance<MyListUiModel>().map {
                getTotalDealsCount(it.itemList, true, it.sectionTitle)
            }
            if (binder?.rvMyProductList?.adapter is ConcatAdapter){
                val expandableAdapters = (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.adapters?.filterIsInstance<MyProductListExpandableAdapter>()
                val mostRecentAdapter = (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.adapters?.filterIsInstance<MyProductListMostRecentItemAdapter>()
                mostRecentAdapter?.forEach { recentAdapter ->
                    recentAdapter.updateData(it.filterIsInstance<MyListBaseUiModel>())
                }
                // Removes sections that no longer appear in the data. expandableAdapters is a
                // separate filtered list, so removing from the ConcatAdapter does not change what
                // is being iterated.
                expandableAdapters?.forEach { productListAdapter ->
                    val listInfo= it.filter { it is MyListUiModel && it.sectionTitle == productListAdapter.getSectionName() }
                    if (listInfo.isEmpty()){
                        (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.removeAdapter(productListAdapter)
                    }
                }
                // A failure is logged and ends the rest of this pass. The sync and refresh calls
                // after the if still run.
                try {
                    it.forEach { uiModel ->
                        when (uiModel) {
                            is MyListUiModel -> {
                                val list = expandableAdapters?.filter { it.getSectionName() == uiModel.sectionTitle }
                                if(list != null) {
                                    // A section with no adapter yet is inserted through
                                    // addAdapterToPosition; an existing one is updated in place.
                                    if (list.isEmpty()) {
                                        (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.let { concatAdapter ->
                                            addAdapterToPosition(concatAdapter, uiModel, uiModel.sectionTitle)
                                        }
                                    } else {
                                        // Only the first adapter with a matching section name is
                                        // updated.
                                        list[0].updateData(uiModel, displayMode = uiModel.isExpanded)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: ConcurrentModificationException) {
                    Log.d("MyProductListFragment", "List ConcurrentModificationException")
                }catch (e: Exception) {
                    Log.d("MyProductListFragment", e.message?:"")
                }
            }
            // These calls run on every data change, even when the RecyclerView adapter is not a
            // ConcatAdapter.
            this.myListViewModel.syncMyListSyncData(isTimeOut =false,silentRefresh = false)
            refreshMyListData(isFromSendToCart = false)
        }

        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isItemRemoved) {
                    myListViewModel.removeMyListSyncProductCard(
                        it,
                        it.id
                    )
                    myListViewModel.showToastMessage(it)
                } else {
                    binder?.rvMyProductList?.adapter?.notifyDataSetChanged()
                }
            }
        }
        // The feature flag is read once per view creation; a change takes effect on the next view.
        if(MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            myListViewModel.clippedDealsCountLiveData.observe(viewLifecycleOwner) {
                mainActivityViewModel.refreshClippedDealsCountLiveData?.value = it
            }
        }

        myListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                mainActivityViewModel.setEnhanceListSearchEnabled(true)
                launchSimilarProductFragment(it)
            }
        }

        binder?.let { binder ->
            binder.btnDeleteAll?.run {
                setOnClickListener {
                    val buttonTitle = getString(R.string.delete_all_items)
                    AdobeAnalytics.trackAction(" list-tools|delete-my-list", HashMap<String, Any?>())
                    showAlertDialogFroDelete(
                        MyListToolUiModel(
                            title = buttonTitle,
                            description = getString(R.string.delete_all_items_desc_new),
                            myListViewModel.isMyListToolItemEnabled(buttonTitle)
                        )
                    )
                }
            }
        }

        binder?.let { binder ->
            binder.quickBasketProductBanner?.let {
                it.quickBasketContainer?.let { responsiveLayout ->
                    responsiveLayout.setOnClickListener {
                        myListViewModel.getQuickAddBundle()?.let { bundle ->
                            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(bundle, "MY_PRODUCT_LIST")
                        }
                    }
                }
            }
        }

        binder?.let { binder ->
            binder.emptyListLayout?.let {
                it.quickBasketProductBanner?.let {
                    it.quickBasketContainer?.let { responsiveLayout ->
                        responsiveLayout.setOnClickListener {
                            myListViewModel.getQuickAddBundle()?.let { bundle ->
                                (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(bundle, "MY_PRODUCT_LIST")
                            }
                        }
                    }
                }
            }
        }

        binder?.quickBasketProductBanner?.quickBasketCta?.contentDescription =
            getString(R.string.contentDescButtonSuffix, getString(R.string.quick_basket_more_items))

        binder?.let { binder ->
            binder.buyItAgainBanner?.let {
                it.clBuyItAgainBanner?.let { responsiveLayout ->
                    responsiveLayout.setOnClickListener {
                        activity?.launchBuyItAgainTab(false)
                    }
                }
            }
        }

        binder?.let { binder ->
            binder.emptyListLayout?.let {
                it.buyItAgainBanner?.let {
                    it.clBuyItAgainBanner?.let { responsiveLayout ->
                        responsiveLayout.setOnClickListener {
                            activity?.launchBuyItAgainTab(false)
                        }
                    }
                }
            }
        }

        binder?.let { binder ->
            binder.clippedDealsBanner?.let {
                it.clClippedDealsBanner?.let { responsiveLayout ->
                    responsiveLayout.setOnClickListener {
                        mainActivityViewModel.showAndHideMyListTabLiveData.postValue(false)
                        activity?.launchClippedDealsTab()
                    }
                }
            }
        }

        binder?.let { binder ->
            binder.emptyListLayout?.let {
                it.clippedDealsBanner?.let {
                    it.clClippedDealsBanner?.let { responsiveLayout ->
                        responsiveLayout.setOnClickListener {
                            mainActivityViewModel.showAndHideMyListTabLiveData.postValue(false)
                            activity?.launchClippedDealsTab()
                        }
                    }
                }
            }
        }

        productListQuickaddBannerText()

        observeDashboardViewModelScreenNavigation()

        binder?.let { binder ->
            binder.productListSearchToolBar?.ivScan?.setOnClickListener {
                searchEntryViewModel.launchScanFromAnywhere()
            }
        }

        binder?.let { binder ->
            binder.productListSearch?.ivScan?.setOnClickListener {
                searchEntryViewModel.launchScanFromAnywhere()
            }
        }
        searchEntryViewModel.launchScanLiveData.observe(viewLifecycleOwner) {
            hideKeyboard()
            //mark the scan as launched from my products
            mainActivityViewModel.setUserClickedScanFromMyProducts(true)
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }

        binder?.let { binder ->
            binder.productListSearch?.etSearch?.apply {
                setOnClickListener {
                    mainActivityViewModel.setEnhanceListSearchEnabled(true)
                    navigateToNewGlobalSearchFragment()
                }
            }
        }

        binder?.let { binder ->
            binder.productListSearchToolBar?.etSearch?.apply {
                setOnClickListener {
                    mainActivityViewModel.setEnhanceListSearchEnabled(true)
                    navigateToNewGlobalSearchFragment()
                }
            }
        }

        binder?.let { binder ->
            binder.emptyListLayout?.let {
                it.weeklyAdBanner?.let {
                    it.clWeeklyAdBanner?.let { responsiveLayout ->
                        responsiveLayout.setOnClickListener {
                            myListViewModel.navigateTOWeeklyAd()
                        }
                    }
                }
            }
        }

        binder?.let { binder ->
            binder.weeklyAdBanner?.let {
                it.clWeeklyAdBanner?.let { responsiveLayout ->
                    responsiveLayout.setOnClickListener {
                        myListViewModel.navigateTOWeeklyAd()
                    }
                }
            }
        }
        binder?.let { binder ->
            binder.productListAggregatePhase2ToolBar?.chipItems?.run {
                setOnClickListener {
                    binder.productListAggregatePhase2ToolBar?.chipItems?.let { item ->
                        if (item.isChecked && preferences.shoppingListShowOnlyType != MyListViewModel.PillsShowTypes.ITEMS.ordinal) {
                            myListViewModel.setItemSelectedForEmpty(true)
                            updatePillSelection(MyListViewModel.PillsShowTypes.ITEMS)
                            myListViewModel.trackPillSelectionAction(MyListViewModel.PillsShowTypes.ITEMS)
                            binder.regainAdaFocus(binder.productListAggregatePhase2ToolBar?.chipItems?.id)
                            checkEmptyView(true)
                        }
                        else {
                            binder.productListAggregatePhase2ToolBar?.chipItems?.announceForAccessibility(binder.productListAggregatePhase2ToolBar?.chipItems?.contentDescription)
                        }
                    }
                }
            }
        }
        binder?.let { binder ->
            binder.productListAggregatePhase2ToolBar?.chipDeals?.run {
                setOnClickListener {
                    binder.productListAggregatePhase2ToolBar?.chipDeals?.let { deal ->
                        if (deal.isChecked && preferences.shoppingListShowOnlyType != MyListViewModel.PillsShowTypes.DEALS.ordinal) {
                            myListViewModel.setItemSelectedForEmpty(false)
                            updatePillSelection(MyListViewModel.PillsShowTypes.DEALS)
                            myListViewModel.trackPillSelectionAction(MyListViewModel.PillsShowTypes.DEALS)
                            binder.regainAdaFocus(binder.productListAggregatePhase2ToolBar?.chipDeals?.id)
                            checkEmptyView(false)
                        }
                        else {
                            binder.productListAggregatePhase2ToolBar?.chipDeals?.announceForAccessibility(binder.productListAggregatePhase2ToolBar?.chipDeals?.contentDescription)
                        }
                    }
                }
            }
        }
        binder?.let { binder ->
            binder.productListAggregatePhase2ToolBar?.chipAll?.run {
                setOnClickListener {
                    showAllBanners()
                    binder.productListAggregatePhase2ToolBar?.chipAll?.let { chip ->
                        if (chip.isChecked && preferences.shoppingListShowOnlyType != MyListViewModel.PillsShowTypes.ALL.ordinal) {
                            updatePillSelection(MyListViewModel.PillsShowTypes.ALL)
                            binder.regainAdaFocus(binder.productListAggregatePhase2ToolBar?.chipAll?.id)
                            myListViewModel.trackPillSelectionAction(MyListViewModel.PillsShowTypes.ALL)
                        }
                        else {
                            binder.productListAggregatePhase2ToolBar?.chipAll?.announceForAccessibility(binder.productListAggregatePhase2ToolBar?.chipAll?.contentDescription)
                        }
                    }
                }
            }
        }
        binder?.let { binder ->
            binder.productListItemCount?.tvSendToList?.run {
                setOnClickListener {
                    myListViewModel.navigateToListToCart()
                }
            }
        }

        binder?.ivEmptyListIconItem?.visibility = View.GONE

        binder?.nestedScrollView?.run {
            // The toolbar turns grey when scrolling up and white when scrolling down; it is
            // unchanged when scrollY is equal. Ad impressions are checked on every scroll change.
            setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                when {
                    oldScrollY > scrollY -> binder?.productListSearchToolBar?.productListSearchToolBar?.setBackgroundColor(
                        PDSGlobal.colorGeneralGrey10.toArgb()
                    )
                    oldScrollY < scrollY -> binder?.productListSearchToolBar?.productListSearchToolBar?.setBackgroundColor(
                        PDSGlobal.colorGeneralWhiteA100.toArgb()
                    )
                }
                checkGoogleAdViewImpression()
            }
        }

        trackProductsViewCount()

        myListViewModel.listSuggestionsDataLoaded.observe(viewLifecycleOwner) {
            val data = myListViewModel.listSuggestionsLiveData.value
            var shouldShowListSuggestionsOnResumeAndItemsSizeIsAtleastOne = false
            val context = requireContext()
            val lastShowListTimeStamp = UserUtils.getLastShownListSuggestionsTimeStamp(context)
            val isDefaultUser =
                myListViewModel.shouldListSuggestionsBeShown(
                    timeStamp = lastShowListTimeStamp
                )
            // Suggestions open only when loading finished with non-empty data, the minimum list
            // count is met, and the view model allows them for this timestamp and for the product
            // list.
            if (it == true && (data != null && data.isNotEmpty())) {
                if (myListViewModel.isMinimumListCount && isDefaultUser) {
                    myListViewModel.setHasPurchaseHistroy(true)
                    if (myListViewModel.getCanShowListSuggestionsFromProductList()) {
                        if (data.isNotEmpty()) {
                            shouldShowListSuggestionsOnResumeAndItemsSizeIsAtleastOne = true
                        }
                    }

                    if (shouldShowListSuggestionsOnResumeAndItemsSizeIsAtleastOne) {
                        // The user counts as returning when a suggestions timestamp was already
                        // stored. The new timestamp is saved before navigating, so it stays saved
                        // even if navigation fails.
                        val isReturningUser = isNotNullOrEmpty(lastShowListTimeStamp)
                        UserUtils.setLastShownListSuggestionsTimeStamp(
                            context,
                            System.currentTimeMillis().toString()
                        )
                        // A navigation failure is only printed; the screen stays on the list.
                        try {
                            navigateSafely(
                                R.id.action_myItemsFragment_to_quickBasketFragment,
                                bundleOf(
                                    "data_model" to data,
                                    "isListSuggestion" to true,
                                    "isListSuggestionReturningUser" to isReturningUser
                                )
                            )
                        } catch (exception: java.lang.Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }

        // The observers above receive values only once the view lifecycle is started, so this
        // reset happens before their first emission. They post analytics only if the flag is set
        // to true again later.
        myListViewModel.shouldCallMyListAnalytics = false

        initGoogleAdsObservers()
        fetchAdsFromGoogle()
        binder?.let { binder ->
            binder.productListItemCount?.tvNavigateToStoreMap?.setOnClickWithDebounce {
                val storeId = preferences.storeId
                if (Utils.isStoreLinkAndMapEnabled(storeId)) {
                    if (myListViewModel.viewMapButtonState == true) {
                        WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                        val plottableDataObj = myListViewModel.getPlottableItemsData(myListViewModel.myProductListLiveData.value)
                        // Nothing happens when there is no plottable data.
                        val plottableItems: List<PlottableProductInfo> = plottableDataObj?.second?: return@setOnClickWithDebounce

                        activity?.setWayFinderPlottableItems(plottableItems)
                        activity?.let {
                            val bundle = Bundle()
                            bundle.putString("storeId", storeId)
                            bundle.putInt("wayFinderRoute", 2)
                            // The first value of the pair is passed as whether some items could
                            // not be plotted.
                            bundle.putBoolean("someItemsNotPlotted", plottableDataObj.first)
                            it.navigateToWayFinderFragment(bundle)
                        }
                    }
                }
            }
        }
        binder?.scanOcrEntryBanner?.setOnClickWithDebounce {
            openScanOCR()
        }
        binder?.emptyListLayout?.scanOcrEntryBanner?.setOnClickWithDebounce {
            openScanOCR()
        }
    }

    companion object {
        private const val TAG = "MyProductListFragment"
        /**
         * DELAY (500 ms) spaces out the posted scroll, tooltip and progress steps.
         */
        private const val DELAY = 500L
        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
        private const val TOOLTIP_POPUP_DELAY: Long = 1200
        /**
         * This value lives in the companion object, so all instances of this fragment share it and
         * it outlives any single view.
         */
        private var showItemDealsEmptyImage = false
        private const val SCROLL_AMOUNT = 1
        private const val HEADER_INDEX = 0
    }
}
