/*
 * Shows the shopping list's product view and keeps a RecyclerView in step with MyListViewModel,
 * backed by a ConcatAdapter that starts with one MyListAdapter. Each emission of
 * myProductListLiveData removes the old section adapters and adds one
 * MyProductListExpandableAdapter per MyListUiModel section, then one
 * MyProductListMostRecentItemAdapter. Emissions of dataChangedLiveData instead patch the existing
 * section adapters in place. While it rebuilds, the fragment adds up offer, clipped-offer,
 * weekly-ad, non-free-form and MyListItemUiModel counts and publishes them through
 * MainActivityViewModel LiveData. Banner, pill, search, scan and tool clicks, tooltips, the
 * progress dialog, the snackbar and ad impression checks are all wired in onViewCreated, and
 * onHiddenChanged and onResume decide when the list is synced again.
 */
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
import android.os.Build
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.adapter.InspireBuildListAdapter
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlin.Pair
import com.obdaria.listservices.Constants
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import android.widget.TextView
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListFreeFormItemViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListItemsViewHolder
import com.gg.uma.feature.mylist.fragment.ProductListToolsFragment
import com.gg.uma.feature.mylist.fragment.ProductsRefineBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.util.Util
import android.content.DialogInterface
import com.dornerel.mcommerce.android.util.DialogButton
import androidx.fragment.app.Fragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.dornerel.mcommerce.android.db.OffersDBManager
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import kotlinx.coroutines.Job
import com.dornerel.andztp.R as AndztpR
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.gg.uma.extension.ViewExtension.setLayoutMargins
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.customviews.UMAChip
import com.dornerel.coreui.customviews.UMAChipColorType
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBinding
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import kotlinx.coroutines.delay
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Fragment behind the product list; it implements RecyclerView.OnItemTouchListener with the same
 * slide-closing intercept used by the listener registered in onViewCreated, and
 * QuickBasketBannerAdapter.OnItemClickListener to open the quick basket through the parent
 * MyItemsFragment.
 */
class MyProductListFragment : BaseFragment(R.layout.fragment_my_product_list),
    RecyclerView.OnItemTouchListener, QuickBasketBannerAdapter.OnItemClickListener {
    /**
     * Null until onViewCreated binds the inflated view. Every view access in this class goes
     * through ?. so that posted runnables and coroutines that fire without a bound view do
     * nothing.
     */
    var binder: FragmentMyProductListBinding? = null
    /**
     * Both view models are scoped to the activity in initViewModel, so their state is shared with
     * any other fragment in the same activity that asks for them.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var myListViewModel: MyListViewModel
    /**
     * Source of the stored sort type, the stored show-only pill ordinal and the store id that this
     * screen reads and writes.
     */
    private val preferences = UserPreferences(context)
    /**
     * Lets the first onResume after onViewCreated skip the refresh, because onViewCreated already
     * fetched the list. It is set to false at the end of onViewCreated and back to true at the end
     * of every onResume.
     */
    private var callApiOnResume: Boolean = true
    /**
     * The first child of the ConcatAdapter. Rebuilds remove only section and most-recent adapters,
     * so this one keeps its place at the front.
     */
    private lateinit var productListAdapter: RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>
    /**
     * Makes sure only the first list emission after startTimer stops the view timer. Later
     * emissions skip stopTimer until startTimer runs again.
     */
    private var isStartTimerCalled: Boolean = false
    /**
     * Scoped to this fragment rather than the activity, so scan and search state do not outlive
     * the fragment.
     */
    private lateinit var searchEntryViewModel: SearchEntryViewModel
    private var dashboardViewModel: DashboardViewModel? = null

    /**
     * Rebuilt on each non-empty quick-add emission. One instance is set on both the list banner
     * and the empty-layout banner RecyclerViews.
     */
    private var quickBasketBannerAdapter: QuickBasketBannerAdapter? = null
    /**
     * The snackbar currently on screen. Its dismiss callback sets the field back to null, and
     * hiding the fragment dismisses whatever is still held.
     */
    private var customSnackbar: CustomSnackbar? = null
    /**
     * While true, list emissions only dismiss the progress dialog and return without rebuilding,
     * so the row the deals tooltip points at stays in place. The tooltip's done and outside-click
     * listeners set it back to false.
     */
    private var isDealsInListTooltipVisible = false
    /**
     * Makes the visible branch of onHiddenChanged run its refresh work once per show. The hidden
     * branch sets it back to false.
     */
    private var isOnHiddenChangeCalled = false

    /**
     * Copied from MyListScanOCRUtils each time the fragment is shown. A value above zero makes the
     * next rebuild scroll the outer view, and then it is reset to zero.
     */
    private var itemsImportedFromList = 0
    /**
     * When true, onHiddenChanged skips its list refresh. Both buttons of the tool confirmation
     * dialog and the uncheck-all path set it back to false.
     */
    var isNavigatingFromListTools = false

    /**
     * These running totals are zeroed at the start of each full rebuild. getTotalDealsCount and
     * getTotalFftCount then add to them section by section and publish the totals.
     */
    private var totalOfferCount = 0
    private var totalBpnCount = 0
    private var totalFftCount = 0
    private var weeklyAddCheckedCount = 0
    private var totalClippedOffersCount = 0
    /**
     * The weekly-ad tally for the patch path only. It is zeroed at the start of each
     * dataChangedLiveData emission so that it does not mix with the rebuild tally.
     */
    private var weeklyAddCheckedCountDataChange = 0
    private var viewMapTooltip: TooltipPopup? = null
    /**
     * Non-null while a deals-in-list tooltip exists. The rebuild observer schedules a new tooltip
     * only while this is null.
     */
    private var clippedDealsTabTooltip: TooltipPopup? = null
    /**
     * Adapter position of the first MyProductListItemsNewViewHolder whose offer view is visible. A
     * value of 0 is treated as no deal row found, so a deal in the very first row never gets the
     * tooltip.
     */
    private var firstItemHavingDealsPosition = 0
    /**
     * Set when the quick-add deep link arrives before quickAddBundle exists. The quickAddLiveData
     * observer clears it and navigates once the banner data is ready.
     */
    private var launchFromQuickAddDeeplink = false
    /**
     * Set by updatePillSelection and cleared at the end of setGroupBySelectionOnPills. As a
     * result, only the refresh right after a pill tap announces the selected pill.
     */
    private var announcePillAccessibilityOnSelection = false
    /**
     * Keeps the load-list analytics to one report per show or resume. onHiddenChanged and onResume
     * report only while it is true and then clear it; hiding the fragment and the end of onResume
     * set it to true again.
     */
    private var count_temp = true
    /**
     * Plural count strings built in getListItemCount and appended to the selected pill's content
     * description.
     */
    private var itemCountForADA = ""
    private var dealsCountForADA = ""

    /**
     * initViewModel must run before observeErrorLiveData, because the observer is attached to
     * myListViewModel. That observer uses the fragment itself as lifecycle owner, so it is
     * attached once per fragment rather than once per view.
     */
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
        // The timer starts before any data is requested, and the first myProductListLiveData
        // emission stops it. The timer therefore measures view creation up to the first list
        // render.
        startTimer()
        setCurrentlyVisiblePageName("shoppingList")
        // Called before any observer in this method is attached, so the observers attached below
        // see the LiveData only after this reset.
        myListViewModel.resetLiveData()
        binder = FragmentMyProductListBinding.bind(view)
        myListViewModel.isFromProduct = true
        // Process-wide flag. createViewMapTooltip sets it to false before building a tooltip, so
        // the view-map tooltip can be created at most once until this line or onHiddenChanged sets
        // it to true again.
        TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = true

        // Converts the stored sort preference into the view model's list type. The aisles flag on
        // MainActivityViewModel is then derived from that type, so the two stay consistent.
        myListViewModel.setSelectedMyListType(myListViewModel.getSelectedShoppingListSortType(preferences.getShoppingListSelectedSortType()))
        mainActivityViewModel.isAislesSelected = myListViewModel.selectedMyListType == MyListViewModel.MyListTypes.STORE_AISLES
        // Loads the stored pill choice into itemSelectionType before any list emission.
        // setGroupBySelectionOnPills reads it when getListItemCount runs.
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
            // Removes item animations so the full notifyDataSetChanged rebuilds do not animate.
            // The rebuild observer sets this to null again on each emission.
            binder.rvMyProductList.itemAnimator = null
            binder.fabAddItemNewListItem.text = myListViewModel.addItemCTAText
            // The add-item button reads out the same text it shows.
            binder.fabAddItemNewListItem.contentDescription = myListViewModel.addItemCTAText
        }

        //configure other observers
        configureObservers()
        setAccessibilityForSortType()

        // create concat adapter with adapter list
        productListAdapter =
            MyListAdapter(myListViewModel,myListViewModel)
                    as RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>

        // With view types not isolated, child adapters keep their own view type values and can
        // share recycled holders of the same type. ISOLATED_STABLE_IDS requires every child to
        // have stable ids, which is why each adapter added in this class calls
        // setHasStableIds(true) first; ConcatAdapter rejects a child without stable ids in this
        // mode.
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
                // Size is not fixed because sections are added, removed, expanded and collapsed.
                // Nested scrolling is turned off so the RecyclerView scrolls together with the
                // outer NestedScrollView instead of on its own.
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
                this.adapter = adapter
                ViewCompat.setNestedScrollingEnabled(this, false)
            }
        }

        binder?.let {
            // Every touch that reaches the list first closes the slide-to-reveal rows other than
            // the one under the finger. Returning false leaves the touch for the rows themselves.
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
            // Runs only on the first emission after startTimer, because stopTimer clears the flag.
            if (this.isStartTimerCalled)
                stopTimer()
            // One-shot flag from the view model. When it is set, only the item count, pills and
            // quick suggestions refresh, and the adapters are not rebuilt, so checking an item
            // does not redraw the whole list.
            if(myListViewModel.checkOperation) {
                myListViewModel.checkOperation = false
                getListItemCount(it)
                myListViewModel.updateQuickListSuggestions()
                return@observe
            }

            binder?.rvMyProductList?.itemAnimator = null
            // Leaves the list as it is while the deals tooltip is on screen, so the anchor row
            // keeps its position. Only the progress dialog and the loading flag are cleared.
            if (isDealsInListTooltipVisible) {
                dismissListV2Progress()
                myListViewModel.isMyListProgressBarLoading = false
                return@observe
            }
            // The counts are zeroed because getTotalDealsCount and getTotalFftCount add to these
            // fields per section instead of recomputing them.
            totalOfferCount = 0
            totalClippedOffersCount = 0
            weeklyAddCheckedCount = 0
            totalBpnCount = 0
            totalFftCount = 0
            myListViewModel.updateAggregateToolBarVisibility()
            //Remove Expandable Adapter
            adapter.adapters.filterIsInstance<MyProductListExpandableAdapter>().forEach {
                // filterIsInstance returns a new list, so removing adapters from the ConcatAdapter
                // while iterating it does not disturb the loop. The MyListAdapter at the front is
                // kept.
                adapter.removeAdapter(it)
            }
            //Remove most recent item adapters
            adapter.adapters.filterIsInstance<MyProductListMostRecentItemAdapter>().forEach {
                adapter.removeAdapter(it)
            }
            // Consumes the weekly-ads-added flag that fetchMyProductListDataV2 reads to decide
            // whether to fetch.
            if (mainActivityViewModel.isWeeklyAdsAdded) {
                mainActivityViewModel.isWeeklyAdsAdded = false
            }

            val context = requireContext()
            // Consumes the clipped-coupon flag that fetchMyProductListDataV2 reads together with
            // the weekly-ads flag.
            if (UserUtils.getUserClippedCoupon(context)) {
                UserUtils.setUserClippedCoupon(context, false)
            }
            // out of stock section adapter, its item count is passed to the following sections
            var outOfStockAdapter: MyProductListExpandableAdapter? = null
            // Sections are added in the order they arrive. The out-of-stock section is excluded
            // from the deal, free-form and analytics counting below, and any section that comes
            // after it gets its item count through setOosCount. Sections that come before it get
            // no count.
            it.filterIsInstance<MyListUiModel>().map {
                if (it.sectionTitle == "ITEM_OUT_OF_STOCK") {
                    // The out-of-stock adapter is kept in a local so later sections in the same
                    // pass can read its itemCount.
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
                            // Example: an out-of-stock adapter with 3 rows gives setOosCount(3) to
                            // every later section in this pass.
                            outOfStockAdapter?.let { oosAdapter -> setOosCount(oosAdapter.itemCount) }
                        }.apply {
                            setHasStableIds(true)
                            updateData(it, it.isExpanded)
                        }
                    )
                    // Counts are added section by section and published after each section, so
                    // observers of the counts briefly see partial totals until the last section is
                    // counted.
                    getTotalFftCount(it.itemList)
                    getTotalDealsCount(it.itemList, false, it.sectionTitle)
                    // Posts the list analytics at most once per show. shouldCallMyListAnalytics is
                    // set to false here and is set to true again only when the fragment is hidden.
                    if (isScreenVisible()) {
                        mainActivityViewModel.isSyncAPICalled = true
                        if (myListViewModel.shouldCallMyListAnalytics) {
                            myListViewModel.apiAnalyticsLiveData.postValue(true)
                            myListViewModel.shouldCallMyListAnalytics = false
                        }
                    }
                }
            }
            // Always appended after the sections and fed every top-level MyListBaseUiModel in the
            // emission, not just one section.
            adapter.addAdapter(
                MyProductListMostRecentItemAdapter(
                    myListViewModel,
                    mainActivityViewModel
                ).apply {
                    setHasStableIds(true)
                    updateData(it.filterIsInstance<MyListBaseUiModel>())
                }
            )
            // Sets the view-map button state from the full emission. The view-map click handler
            // and both tooltips read that state.
            myListViewModel.setViewMapButtonState(it)
            // Refreshes the item count text, the accessibility count strings and the pill state
            // from the new sections.
            getListItemCount(it)
            binder?.let { binder ->
                if (binder.rvMyProductList.adapter == null)
                    // Re-attaches the ConcatAdapter if the RecyclerView lost its adapter. The cast
                    // on the next line assumes the adapter is a ConcatAdapter.
                    binder.rvMyProductList.adapter = adapter
                (binder.rvMyProductList.adapter as ConcatAdapter).notifyDataSetChanged()
                // Posts a scan of the bound view holders, so the deal position is found after the
                // layout pass and not during this call.
                calculateFirstItemHavingDealsPosition()
                if (UserPreferences(Settings.GetSingltone().appContext).isFirstTimeUserForAddIngredients) {
                    //Manually scroll down to the end of the list for first time user
                    binder.rvMyProductList.postDelayed({
                        // The item count is read again after the delay because the list may have
                        // changed since it was posted.
                        val itemCount = this@MyProductListFragment.binder?.rvMyProductList?.adapter?.itemCount ?: 0
                        // Example: with 1 row, 1 - 1 > 0 is false, so both first-time flags stay
                        // set and the scroll is retried on the next emission. With 4 rows, the
                        // flags are cleared and the list scrolls to position 3.
                        if (itemCount - 1 > 0) {
                            UserPreferences(Settings.GetSingltone().appContext).isFirstTimeUserForAddIngredients =
                                false
                            UserPreferences(Settings.GetSingltone().appContext).isProductListShouldAutoScroll =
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
                    // The deals tooltip is attempted only while its preference allows it and no
                    // tooltip object exists yet.
                    if (UserUtils.shouldShowDealsInListToolTips(Settings.GetSingltone().appContext)
                        && clippedDealsTabTooltip == null
                    ) {
                        // After a 500 ms wait for layout, the outer scroll view is moved to the
                        // deal row, and after another 500 ms the tooltip is anchored on it. If no
                        // deal row was found, the view-map tooltip is offered instead.
                        binder.rvMyProductList.postDelayed({
                            if (firstItemHavingDealsPosition > 0) {
                                if (binder.rvMyProductList.getChildAt(firstItemHavingDealsPosition) != null) {
                                    // Example: a RecyclerView at y 200 with the deal child at y
                                    // 350 inside it scrolls the outer view to 550.
                                    val y = binder.rvMyProductList.y + binder.rvMyProductList.getChildAt(firstItemHavingDealsPosition).y
                                    // scroll to specific index
                                    this@MyProductListFragment.binder?.nestedScrollView?.smoothScrollTo(0, y.toInt())
                                    val itemViewFirstPosition =  binder.rvMyProductList.layoutManager?.findViewByPosition(firstItemHavingDealsPosition)
                                    // The tooltip is shown only when the row's root view is a
                                    // UMASlideToRevealLayout, because createTooltip anchors on
                                    // that type.
                                    if (itemViewFirstPosition is UMASlideToRevealLayout) {
                                        binder.rvMyProductList.postDelayed({
                                            showDealsInListTooltip(itemViewFirstPosition)
                                        }, DELAY)
                                    }
                                }
                            }
                            else if (isScreenVisible()) {
                                focusOnViewMap()
                            }
                        }, DELAY)
                        // Skips the direct focusOnViewMap call below. On this path the view-map
                        // tooltip is reached through the delayed branch or the deals tooltip's
                        // close listeners.
                        return@let
                    }
                }
                if (isScreenVisible()) {
                    focusOnViewMap()
                }
            }
            // After the first rebuild following an OCR import, the outer view scrolls to its top
            // so the imported items are in view.
            checkIfItemsImportedFromList()
            // Sort types are enabled or disabled from the number of top-level entries in the
            // emission.
            myListViewModel.enableOrDisableSortType(it.size)
            myListViewModel.updateQuickListSuggestions()
            // The progress dialog stays up 500 ms after the rebuild so it closes after the new
            // rows are drawn.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissListV2Progress()
                myListViewModel.isMyListProgressBarLoading = false
            }, DELAY)
            myListViewModel.setShoppingListDismissibleBanner()
            // Called by both the list and the empty-list observers, so the inspiration grids are
            // filled in either state.
            addInspiredListToUi()
        }

        // Makes the first onResume after this method skip its refresh, because the fetch above
        // already covers it.
        callApiOnResume = false
        myListViewModel.emptyProductListLiveData.observe(viewLifecycleOwner) { isEmpty ->
            binder?.emptyListLayout?.isVisible = isEmpty
            // When the list is empty, the delete-all button is hidden and the aggregate toolbar
            // flag is turned off, whatever pill was selected.
            binder?.viewmodel?.updateEmptyProductListVisibility(isEmpty)
            if (isEmpty) {
                binder?.btnDeleteAll?.visibility = View.GONE
                myListViewModel.showAggregateToolBar = false
                myListViewModel.itemSelectedForEmpty = true
            }
            // An empty list still counts as a load for analytics. All published counts are zeroed
            // before the analytics post so no stale totals are reported.
            if (isEmpty && isScreenVisible()) {
                mainActivityViewModel.isSyncAPICalled = true
                if (myListViewModel.shouldCallMyListAnalytics) {
                    myListViewModel.apiAnalyticsLiveData.postValue(true)
                    resetAnalyticsCount()
                    myListViewModel.shouldCallMyListAnalytics = false
                }
            }
            addInspiredListToUi()
        }
        myListViewModel.removeClickEvent.observe(viewLifecycleOwner) {
            // The event is set back to null after the snackbar is shown, and the null check here
            // skips that reset value, so a re-attached observer does not show the same snackbar
            // again.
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
                    // The snackbar can change what is visible, so the ad container's visibility is
                    // checked again for an impression.
                    checkGoogleAdViewImpression()
                }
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
                // Asks the clipped-deals list to refresh, because the deleted item also appeared
                // there.
                mainActivityViewModel.needToRefreshClipDealsListLiveData?.value = true
            }
        }

        mainActivityViewModel.needToRefreshProductListLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Another screen can request a fresh full list fetch through this shared flag.
                myListViewModel.fetchMyListSyncGetAllList()
            }
        }
        // Patch path: existing adapters are updated, added or removed to match the emission,
        // without rebuilding them all, and then a sync is started.
        myListViewModel.dataChangedLiveData.observe(viewLifecycleOwner) {
            // With isDataChanged set, getTotalDealsCount returns at the first MyProductListUiModel
            // it meets and publishes nothing. Only sections without such items reach the weekly-ad
            // tally and update the published counts.
            weeklyAddCheckedCountDataChange = 0
            it.filterIsInstance<MyListUiModel>().map {
                getTotalDealsCount(it.itemList, true, it.sectionTitle)
            }
            if (binder?.rvMyProductList?.adapter is ConcatAdapter){
                // Both lookups run once here. Adapters removed later in this block can still
                // appear in expandableAdapters.
                val expandableAdapters = (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.adapters?.filterIsInstance<MyProductListExpandableAdapter>()
                val mostRecentAdapter = (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.adapters?.filterIsInstance<MyProductListMostRecentItemAdapter>()
                mostRecentAdapter?.forEach { recentAdapter ->
                    recentAdapter.updateData(it.filterIsInstance<MyListBaseUiModel>())
                }
                expandableAdapters?.forEach { productListAdapter ->
                    val listInfo= it.filter { it is MyListUiModel && it.sectionTitle == productListAdapter.sectionName }
                    // A section adapter whose title no longer appears in the emission is taken out
                    // of the ConcatAdapter.
                    if (listInfo.isEmpty()){
                        (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.removeAdapter(productListAdapter)
                    }
                }
                // Sections that have no adapter yet are created through addAdapterToPosition, and
                // existing ones are updated in place with their current expanded state.
                // Concurrent-modification and other exceptions are only logged, so one failed
                // update leaves the remaining sections as they were.
                try {
                    it.forEach { uiModel ->
                        when (uiModel) {
                            is MyListUiModel -> {
                                val list = expandableAdapters?.filter { it.sectionName == uiModel.sectionTitle }
                                if(list != null) {
                                    if (list.isEmpty()) {
                                        (binder?.rvMyProductList?.adapter as ConcatAdapter?)?.let { concatAdapter ->
                                            addAdapterToPosition(concatAdapter, uiModel, uiModel.sectionTitle)
                                        }
                                    } else {
                                        // When more than one adapter has the same section name,
                                        // only the first one is updated.
                                        list[0].updateData(uiModel, isExpanded = uiModel.isExpanded)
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
            // Two syncs start here: this one with both flags false, then refreshMyListData with
            // both flags true.
            this.myListViewModel.syncMyListSyncData(false, false)
            refreshMyListData(false)
        }

        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // A removed item is taken out of the list data and a toast is shown. Any other
                // selection only redraws the current rows.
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
        // The flag is read once when the view is created. If clipped deals are disabled, their
        // count is never forwarded, even if the flag changes later.
        if(MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            myListViewModel.clippedDealsCountLiveData.observe(viewLifecycleOwner) {
                mainActivityViewModel.refreshClippedDealsCountLiveData?.value = it
            }
        }

        myListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // The enhanced-search flag is set before opening the similar-products screen for
                // the out-of-stock item.
                mainActivityViewModel.isEnhanceListSearchEnabled = true
                launchSimilarProductFragment(it)
            }
        }

        binder?.let { binder ->
            binder.btnDeleteAll?.run {
                setOnClickListener {
                    // The title is passed both as the dialog text and as the action key.
                    // showAlertDialogFroDelete uses its own fixed message, so the description
                    // passed here is not shown.
                    val buttonTitle = getString(R.string.delete_all_items)
                    AdobeAnalytics.trackAction(" list-tools|delete-my-list", HashMap<String, Any?>())
                    showAlertDialogFroDelete(
                        MyListToolUiModel(
                            title = buttonTitle,
                            desc = getString(R.string.delete_all_items_desc_new),
                            myListViewModel.isMyListToolItemEnabled(buttonTitle)
                        )
                    )
                }
            }
        }

        // The same click handlers are attached to each banner in both the list layout and the
        // empty-list layout, so a banner acts the same whether or not the list has items.
        binder?.let { binder ->
            binder.quickBasketProductBanner?.let {
                it.quickBasketContainer?.let { responsiveLayout ->
                    responsiveLayout.setOnClickListener {
                        myListViewModel.quickAddBundle?.let { bundle ->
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
                            myListViewModel.quickAddBundle?.let { bundle ->
                                (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(bundle, "MY_PRODUCT_LIST")
                            }
                        }
                    }
                }
            }
        }

        // The CTA's spoken label is built from the same text with the button suffix format string.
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
            mainActivityViewModel.userClickedScanFromMyProducts = true
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }

        binder?.let { binder ->
            binder.productListSearch?.etSearch?.apply {
                setOnClickListener {
                    // Both search fields set the enhanced-search flag before navigating, which
                    // makes navigateToNewGlobalSearchFragment choose the search container.
                    mainActivityViewModel.isEnhanceListSearchEnabled = true
                    navigateToNewGlobalSearchFragment()
                }
            }
        }

        binder?.let { binder ->
            binder.productListSearchToolBar?.etSearch?.apply {
                setOnClickListener {
                    mainActivityViewModel.isEnhanceListSearchEnabled = true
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
        // Each pill acts only when the tapped chip is checked and differs from the stored choice.
        // Tapping the pill that is already stored only reads its description out again.
        binder?.let { binder ->
            binder.productListAggregatePhase2ToolBar?.chipItems?.run {
                setOnClickListener {
                    binder.productListAggregatePhase2ToolBar?.chipItems?.let { item ->
                        if (item.isChecked && preferences.shoppingListShowOnlyType != MyListViewModel.PillsShowTypes.ITEMS.ordinal) {
                            // Items mode marks the empty state as item-based before the pill
                            // changes. checkEmptyView(true) then hides or shows banners based on
                            // item availability.
                            myListViewModel.itemSelectedForEmpty = true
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
                            // Deals mode marks the empty state as deal-based.
                            // checkEmptyView(false) then hides or shows banners based on deal
                            // availability.
                            myListViewModel.itemSelectedForEmpty = false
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
                    // Banners are restored on every tap of the All pill, even when All is already
                    // selected.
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

        // Scrolling up, where the old offset is larger, turns the search toolbar grey, and
        // scrolling down turns it white. An equal offset leaves the color unchanged, and every
        // scroll also rechecks ad visibility.
        binder?.nestedScrollView?.run {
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

        // Reports one list load when the view is created. onResume and onHiddenChanged report
        // again only while count_temp is true.
        trackProductsViewCount()

        // A loaded-suggestions event opens the quick basket in list-suggestion mode only when data
        // is non-empty, the list meets the minimum count, the user qualifies by the last-shown
        // timestamp, and the view model allows showing suggestions from the product list.
        myListViewModel.listSuggestionsDataLoaded.observe(viewLifecycleOwner) {
            val data = myListViewModel.listSuggestionsLiveData.value
            var shouldShowListSuggestionsOnResumeAndItemsSizeIsAtleastOne = false
            val context = requireContext()
            val lastShowListTimeStamp = UserUtils.getLastShownListSuggestionsTimeStamp(context)
            val isDefaultUser =
                myListViewModel.shouldListSuggestionsBeShown(
                    firstTimeListSuggestionsShownDate = lastShowListTimeStamp
                )
            if (it == true && (data != null && data.isNotEmpty())) {
                if (myListViewModel.isMinimumListCount() && isDefaultUser) {
                    myListViewModel.hasPurchaseHistroy = true
                    if (myListViewModel.getCanShowListSuggestionsFromProductList()) {
                        if (data.isNotEmpty()) {
                            shouldShowListSuggestionsOnResumeAndItemsSizeIsAtleastOne = true
                        }
                    }

                    if (shouldShowListSuggestionsOnResumeAndItemsSizeIsAtleastOne) {
                        // Read before the timestamp is overwritten below, so a user who never saw
                        // suggestions gets false and anyone with a stored timestamp gets true.
                        val isReturningUser = lastShowListTimeStamp.isNotNullOrEmpty()
                        UserUtils.setLastShownListSuggestionsTimeStamp(
                            context,
                            System.currentTimeMillis().toString()
                        )
                        try {
                            // Navigation errors are printed and not thrown. The timestamp has
                            // already been saved, so a failed navigation still counts as shown.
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

        // Cleared after creation so rebuilds on first display do not post list analytics. Hiding
        // the fragment sets it to true for the next show.
        myListViewModel.shouldCallMyListAnalytics = false

        // Observers are attached before the fetch so the ad response cannot arrive with nobody
        // watching.
        initGoogleAdsObservers()
        fetchAdsFromGoogle()
        binder?.let { binder ->
            binder.productListItemCount?.tvNavigateToStoreMap?.setOnClickWithDebounce {
                val storeId = preferences.storeId
                // The map opens only when store links and maps are enabled for the stored store
                // and the button state is exactly true. A null state counts as off.
                if (Utils.isStoreLinkAndMapEnabled(storeId)) {
                    if (myListViewModel.viewMapButtonState == true) {
                        WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                        val plottableDataObj = myListViewModel.getPlottableItemsData(myListViewModel.myProductListLiveData.value)
                        // The pair's second value is the list of plottable items, and a null value
                        // ends the click. The first value becomes the someItemsNotPlotted flag
                        // passed to the way-finder screen.
                        val plottableItems: List<PlottableProductInfo> = plottableDataObj?.second?: return@setOnClickWithDebounce

                        activity?.setWayFinderPlottableItems(plottableItems)
                        activity?.let {
                            val bundle = Bundle()
                            bundle.putString("storeId", storeId)
                            bundle.putInt("wayFinderRoute", 2)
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

    /**
     * DELAY is the 500 ms wait used for the posted scroll, tooltip and progress-dismiss steps in
     * this class.
     */
    companion object {
        private const val TAG = "MyProductListFragment"
        private const val DELAY = 500L
        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
        private const val TOOLTIP_POPUP_DELAY: Long = 1200
        /**
         * Stored in the companion object, so it is shared by every instance of this fragment.
         * hideCommonBanners sets it, and showAllBanners clears it before hideCommonBanners' 600 ms
         * runnable reads it, which cancels the pending empty image.
         */
        private var showItemDealsEmptyImage = false
        private const val SCROLL_AMOUNT = 1
        private const val HEADER_INDEX = 0
    }

    // Shows the deals-in-list tooltip only once, anchored on the given slide-to-reveal row.
    private fun showDealsInListTooltip(view: View) {
        val slideToRevealLayout = view as UMASlideToRevealLayout?
        slideToRevealLayout?.let {
            if (!isDealsInListTooltipVisible) {
                // The flag is set before the tooltip is built, so any list emission while it is
                // visible returns early and keeps the anchor row in place.
                isDealsInListTooltipVisible = true
                createTooltip(
                    requireActivity(),
                    R.id.slide_to_refresh_layout_for_delete_product,
                    slideToRevealLayout,
                    R.id.slide_to_refresh_layout_for_delete_product
                )
            }
        }
    }

    private fun addInspiredListToUi() {
        // A new two-column GridLayoutManager is set on both grids on every call. If a grid's
        // adapter is not an InspireBuildListAdapter, the as? cast yields null and that grid's data
        // is left unchanged.
        context?.let {
            binder?.rvInspireBuildList?.layoutManager =
                GridLayoutManager(it, 2)
            binder?.emptyListLayout?.rvInspireBuildList?.layoutManager =
                GridLayoutManager(it, 2)

        }
        ((binder?.rvInspireBuildList?.adapter) as? InspireBuildListAdapter)?.setData(myListViewModel.mProductBuildList)
        ((binder?.emptyListLayout?.rvInspireBuildList?.adapter) as? InspireBuildListAdapter)?.setData(
            myListViewModel.mProductBuildList
        )

    }

    /**
     * Attaches the ad response, ad navigation, items-removed and header-collapsed observers. The
     * last two only recheck ad impressions because those changes can bring the ad container into
     * view.
     */
    private fun initGoogleAdsObservers() {
        googleAdResponseObserver()
        adBannerNavigationObserver()
        itemsRemovedObserver()
        headerCollapsedObserver()
    }

    private fun googleAdResponseObserver() {
        myListViewModel.googleAdResponseReceived.observe(viewLifecycleOwner) {
            displayGoogleAd(it)
        }
    }

    private fun adBannerNavigationObserver() {
        // Ad taps are routed through the deep-link map using the event's pushsection. The
        // dashboard fragment is looked up three parents up, and requireParentFragment throws if
        // the third level does not exist.
        myListViewModel.navigateToNextScreen.observe(
            viewLifecycleOwner
        ) { event ->
            val pushSection = event.extraData?.getString("pushsection")
            DeepLinkMap.deepLinkNavigation(
                pushSection,
                view,
                this@MyProductListFragment,
                (parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment),
                mapOf(
                    "selectedStoreId" to UserPreferences(context).storeId,
                    "actionID" to event.screenNavigationAction,
                    "productModel" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // getParcelable with a class argument exists only from API 33, so older
                        // releases use the deprecated untyped call.
                        event.extraData?.getParcelable(
                            "productModel",
                            Parcelable::class.java
                        )
                    } else {
                        event.extraData?.getParcelable<Parcelable>(
                            "productModel"
                        )
                    },
                    "data_model" to event.extraData?.getString(
                        "data_model"
                    ),
                    "tab_name" to event.extraData?.getString(
                        "tab_name"
                    ),
                    "aemZoneAnalyticsValue" to event.extraData?.getString(
                        "aemZoneAnalytics"
                    )
                ), parentFragmentManager
            )
        }
    }

    private fun itemsRemovedObserver() {
        myListViewModel.allItemsRemoved.observe(viewLifecycleOwner) {
            if (it == true) {
                checkGoogleAdViewImpression()
            }
        }
    }

    private fun headerCollapsedObserver() {
        myListViewModel.hasHeaderCollapsed.observe(viewLifecycleOwner) {
            if (it == true) {
                checkGoogleAdViewImpression()
            }
        }
    }

    private fun fetchAdsFromGoogle() {
        myListViewModel.fetchAdsFromGoogleAdManagerSDK()
    }

    /**
     * A missing filter type or selection is sent as an empty string instead of being left out of
     * the parameters.
     */
    private fun callAggregateTabClickAnalytics(analyticsFilterType: Pair<String?, String?>) {
        val adobeActionParams = HashMap<Any, String?>()
        adobeActionParams[DataKeys.ACTION] = "page_filter"
        adobeActionParams[DataKeys.SF_FILTER_TYPE] = analyticsFilterType.first ?: ""
        adobeActionParams[DataKeys.SF_FILTER_SELECTION] = analyticsFilterType.second ?: ""
        adobeActionParams[DataKeys.SUBSECTION2] = "products"
        AdobeAnalytics.trackAction("page_filter", adobeActionParams)
    }

    /**
     * This method is responsible for maintaining whether items or deals or all has been selected.
     */
    private fun setGroupBySelectionOnPills() {

        binder?.productListAggregatePhase2ToolBar?.let { pillsToolBar ->
            when (myListViewModel.itemSelectionType) {
                // Each branch checks one pill, writes the selected pill's description with the
                // count suffix, and gives the other pills select-style descriptions and delegates.
                // Example: Items selected with itemCountForADA set for three items yields the
                // selected-items label, then the showing label, then that count string.
                MyListViewModel.PillsShowTypes.ITEMS -> {
                    pillsToolBar.chipItems.isChecked = true
                    pillsToolBar.chipDeals.isChecked = false
                    pillsToolBar.chipItems.contentDescription = getString(R.string.selected_items) + getString(R.string.ada_list_showing)+ itemCountForADA
                    myListViewModel.itemSelectedForEmpty = true
                    myListViewModel.hideBannerForEmptyPills = true
                    checkEmptyView(true)
                    pillsToolBar.chipDeals.apply {
                        contentDescription = getString(R.string.show_deals)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipAll.apply {
                        isChecked = false
                        contentDescription = getString(R.string.show_all)
                        setAccessibilityDelegate(this, getString(R.string.see_all_desc))
                    }
                    pillsToolBar.chipItems.apply {
                        if (announcePillAccessibilityOnSelection) {
                            announceForAccessibility(contentDescription)
                        }
                        setAccessibilityDelegate(this, getString(R.string.activate_desc))
                    }

                }

                MyListViewModel.PillsShowTypes.DEALS -> {
                    pillsToolBar.chipItems.isChecked = false
                    pillsToolBar.chipDeals.isChecked = true
                    pillsToolBar.chipDeals.contentDescription = getString(R.string.selected_deals) + getString(R.string.ada_list_showing)+ dealsCountForADA
                    // In deals mode the empty state is item-based only when the aggregate toolbar
                    // is hidden.
                    myListViewModel.itemSelectedForEmpty = !myListViewModel.showAggregateToolBar
                    myListViewModel.hideBannerForEmptyPills = true
                    checkEmptyView(false)
                    val chipAll = pillsToolBar.chipAll
                    chipAll.apply {
                        isChecked = false
                        contentDescription = getString(R.string.show_all)
                        setAccessibilityDelegate(this, getString(R.string.see_all_desc))
                    }
                    pillsToolBar.chipItems.apply {
                        contentDescription = getString(R.string.show_items)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipDeals.apply {
                        if (announcePillAccessibilityOnSelection) {
                            announceForAccessibility(contentDescription)
                        }
                        setAccessibilityDelegate(this, getString(R.string.activate_desc))
                    }

                }

                else -> {
                    pillsToolBar.chipItems.isChecked = false
                    pillsToolBar.chipDeals.isChecked = false
                    // The All branch restores every banner before it updates the pills.
                    showAllBanners()
                    pillsToolBar.chipItems.apply {
                        contentDescription = getString(R.string.show_items)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipDeals.apply {
                        contentDescription = getString(R.string.show_deals)
                        setAccessibilityDelegate(this, getString(com.dornerel.andztp.R.string.select))
                    }
                    pillsToolBar.chipAll.apply {
                        isChecked = true
                        contentDescription = getString(R.string.selected_all) + getString(R.string.ada_list_showing)+ itemCountForADA
                        if (announcePillAccessibilityOnSelection) {
                            announceForAccessibility(contentDescription)
                        }
                        setAccessibilityDelegate(this, getString(R.string.activate_desc))
                    }


                }

            }
            // Cleared after any branch so later refreshes, such as data emissions, update the
            // pills without speaking.
            announcePillAccessibilityOnSelection = false
        }

    }

    override fun onStop() {
        super.onStop()
        // Clears the ad tracking map so the ad can be recorded again after the fragment comes
        // back.
        myListViewModel.resetGoogleAdsTrackMap()
    }

    private fun getTotalFftCount(itemList: List<BaseUiModel>) {
        // Counts only MyListItemUiModel entries and adds them to the running field. Example:
        // sections with 2 and 3 such items publish 2, then 5.
        itemList.forEach { value ->
            if (value is MyListItemUiModel) {
                totalFftCount++
            }
        }
        mainActivityViewModel.refreshFftCountLiveData.value = totalFftCount
    }

    private fun getTotalDealsCount(
        itemList: List<BaseUiModel>,
        isDataChanged: Boolean,
        sectionTitle: String? = null
    ) {
        try {
            // Full-rebuild path: for each MyProductListUiModel, the offers kept by getCouponData
            // are added to the offer total, non-"FF" items are counted as BPN, and clipped offers
            // are counted. Any exception is printed and stops the publishing for this call.
            itemList.forEach { value ->

                if (value is MyProductListUiModel) {
                    val data = getCouponData(value)
                    if (!isDataChanged) {
                        // Example: offers clipped-and-applied, unclipped-and-applied and
                        // unclipped-and-unapplied keep the first and third, so the total rises by
                        // 2 and the clipped count by 1.
                        totalOfferCount += data.offers?.size!!
                        if (!value.itemType.equals("FF"))
                            totalBpnCount++
                        data.offers?.forEach { offerObj ->
                            offerObj?.let {
                                if (it.isClipped) {
                                    totalClippedOffersCount++
                                }
                            }
                        }
                    } else {
                        // On the patch path, this return leaves the whole method at the first
                        // product item, so nothing below runs for that section.
                        return
                    }
                }
            }

            // Weekly-special deals count as checked when isSelected converts to 1. The tally goes
            // into the rebuild counter or the patch counter depending on isDataChanged.
            itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>().forEach { value ->

                if (value.itemType.equals(Constants.OfferType.WEEKLY_SPECIALS.stringValue)
                    && value.isSelected?.toInt() == 1
                ) {
                    if (!isDataChanged)
                        weeklyAddCheckedCount++
                    else
                        weeklyAddCheckedCountDataChange++
                }
            }

            val weeklyAddCheckedCountFinal =
                if (!isDataChanged) weeklyAddCheckedCount else weeklyAddCheckedCountDataChange
            // All four counts are published after every section. The weekly-ad value comes from
            // whichever path this call is on.
            mainActivityViewModel.refreshOffersCountLiveData.value = totalOfferCount

            mainActivityViewModel.refreshClippedOffersCountLiveData.value =
                totalClippedOffersCount
            mainActivityViewModel.refreshWeeklyAddCheckedCountLiveData.value =
                weeklyAddCheckedCountFinal
            mainActivityViewModel.refreshBpnCountLiveData.value = totalBpnCount

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Zeroes every count that the rebuild path publishes. It is used when the list is empty.
     */
    private fun resetAnalyticsCount() {
        mainActivityViewModel.refreshOffersCountLiveData.value = 0
        mainActivityViewModel.refreshClippedOffersCountLiveData.value = 0
        mainActivityViewModel.refreshWeeklyAddCheckedCountLiveData.value = 0
        mainActivityViewModel.refreshBpnCountLiveData.value = 0
        mainActivityViewModel.refreshFftCountLiveData.value = 0
    }

    private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
        // Keeps clipped offers and offers that are not applied, so an offer that is applied but
        // not clipped is left out of the offer view data and the counts.
        val offers = data.offers.filter { it.isClipped || !it.isApplied }

        val coupon = UMACouponViewData(offers, data.id)

        return coupon
    }

    private fun getListItemCount(list: List<BaseUiModel>?) {
        var productListCount = 0
        list?.filterIsInstance<MyListUiModel>()?.forEach {
            // Any section titled exactly "Checked" (the comparison is case-sensitive) is left out
            // of the count. Example: sections with 4, 2 and a Checked section with 5 give 6.
            if (!it.sectionTitle.equals("Checked", false)) {
                it.itemList.let { itemList ->
                    productListCount += itemList.size
                    // Called once for each counted section, with that section's items.
                    myListViewModel.setSaveToCartButtonVisibility(itemList)
                }
            }
        }
        binder?.let {
            var text = ""
            myListViewModel.run {
                // A count of 0 also disables the list-to-cart button. Both the zero and positive
                // branches show the count view with the plural text.
                if (productListCount == 0) {
                    it.viewmodel?.enableListToCartButton = false
                    it.productListItemCount.clProductListItemCount
                        .findViewById<TextView>(R.id.tv_item_count).setVisibility(View.VISIBLE)
                    text = resources.getQuantityString(
                        R.plurals.my_products_list_item_count,
                        productListCount,
                        productListCount
                    )
                } else if (productListCount > 0) {
                    it.productListItemCount.clProductListItemCount
                        .findViewById<TextView>(R.id.tv_item_count).setVisibility(View.VISIBLE)
                    text = resources.getQuantityString(
                        R.plurals.my_products_list_item_count,
                        productListCount,
                        productListCount
                    )
                } else {
                    it.productListItemCount.clProductListItemCount
                        .findViewById<TextView>(R.id.tv_item_count).setVisibility(View.GONE)
                    text = getString(R.string.emptyString)
                }
                // The text goes to the view model property that the layout binds for the item
                // count.
                shoppingListItemCountText = text
            }
        }
        itemCountForADA = resources.getQuantityString(
            R.plurals.my_products_list_item_count,
            productListCount,
            productListCount
        )
        // Uses totalOfferCount as it stands now. On the check-only path that is still the value
        // from the last full rebuild.
        dealsCountForADA = resources.getQuantityString(
            R.plurals.my_products_list_deals_count,
            totalOfferCount,
            totalOfferCount
        )
        // Each count refresh also refreshes the pills, so their spoken descriptions include the
        // new counts.
        setGroupBySelectionOnPills()
    }

    private fun productListQuickaddBannerText() {
        // Product list banner title text
        binder?.quickBasketProductBanner?.quickBasketTitle?.text =
            getString(R.string.quick_add_product_list_header)
        // Empty product list banner title text
        binder?.emptyListLayout?.quickBasketProductBanner?.quickBasketTitle?.text =
            getString(R.string.quick_add_product_list_header)

        // Product list banner subtitle text
        binder?.quickBasketProductBanner?.quickBasketSubtitle?.text =
            getString(R.string.quick_basket_product_list_banner_subtitle)
        // Empty product list banner subtitle text
        binder?.emptyListLayout?.quickBasketProductBanner?.quickBasketSubtitle?.text =
            getString(R.string.quick_basket_product_list_banner_subtitle)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The stored pill choice is reloaded on both show and hide, so a change made elsewhere is
        // picked up.
        updateItemSelectionPillTypeFromPrefereneces()
        if (!hidden && isVisible) {
            itemsImportedFromList = MyListScanOCRUtils.scanOCRReviewItemsSavedCount
            setCurrentlyVisiblePageName("shoppingList")
            mainActivityViewModel.isEnhanceListSearchEnabled = false
            // The refresh, snackbar and count work below runs once per show. The hidden branch
            // clears the flag for the next show.
            if (!isOnHiddenChangeCalled) {
                isOnHiddenChangeCalled = true
                TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = true //Reset enabled View map state
                // Before the refresh, the current item ids are recorded as deleted items, and any
                // out-of-stock item replaced through view similar is removed.
                updateMultipleItemDeletedFromList()
                updateOutOfStockList()
                if (isScreenVisible()) {
                    // A return from the list tools sheet skips the refresh. The ad fetch still
                    // runs while the screen is visible.
                    if (!isNavigatingFromListTools) {
                        refreshMyListData(false)
                    }
                    fetchAdsFromGoogle()
                }

                if (count_temp) {
                    trackProductsViewCount()
                    count_temp = false
                }
                // Shows a removal snackbar once for an item name left by another screen, then
                // clears the name.
                if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
                    customSnackbar(
                        SpannableString(
                            getString(
                                R.string.product_removed,
                                Utils.getMessageForCustomSnackBar(
                                    requireContext(),
                                    RemovedItemToastMessageHelper.removedItemName,
                                    1
                                )
                            )
                        )
                    )
                    RemovedItemToastMessageHelper.clearRemovedItemName()
                    checkGoogleAdViewImpression()
                }
            }

            // Reopens the OCR sheet when a flag asks for it to stay open. openScanOCR clears that
            // flag first, so it reopens only once.
            if (isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen) {
                openScanOCR()
            }
        } else {
            // Hiding resets the per-show state, removes the snackbar and both tooltips, re-arms
            // analytics and clears the repository's sync-executing flag.
            itemsImportedFromList = 0
            isOnHiddenChangeCalled = false
            launchFromQuickAddDeeplink = false
            customSnackbar?.dismiss()
            viewMapTooltip?.removeTooltipView()
            clippedDealsTabTooltip?.removeTooltipView()
            count_temp = true
            myListViewModel.shouldCallMyListAnalytics = true
            myListViewModel.clearTrackActions()
            MyListRepository.syncMyListDataExecuting = false
        }
    }

    private fun trackProductsViewCount() {
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_LOAD_LIST)
    }

    /**
     * Removes the stored out-of-stock product from the list once items were selected
     * from view similar, then clears the stored product id and the selection.
     * */
    fun updateOutOfStockList() {
        Settings.getOosProductId()?.let {
            // The stored id is removed only when it is non-empty and an item was picked from view
            // similar. The id and the picks are then cleared, so the removal happens at most once.
            if (it.isNotEmpty()) {
                if (mainActivityViewModel.isItemSelectedFromViewSimilar.isNotEmpty()) {
                    myListViewModel.removeItemFromDB(Settings.getOosProductId())
                    Settings.setOosProductId(null)
                    mainActivityViewModel.isItemSelectedFromViewSimilar?.clear()
                }
            }
        }
    }

    private fun hideKeyboard() {
        // Clears focus from both search fields before hiding the keyboard, so neither keeps the
        // input.
        binder?.productListSearchToolBar?.etSearch?.clearFocus()
        binder?.productListSearch?.etSearch?.clearFocus()
        Utils.hideKeyboard(context, view)
    }

    private fun initialiseSwipeRefresh() {
        binder?.let {

            it.rvMyProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pull-to-refresh only while the list is at its top and no load is running
                    it.swipeRefreshMyList.isEnabled = !recyclerView.canScrollVertically(-1) &&
                        myListViewModel.isApiLoading.value == false
                }
            })

            it.swipeRefreshMyList.setCircleIconForSwipeRefresh()
            it.swipeRefreshMyList.isEnabled = false
            it.swipeRefreshMyList.setOnRefreshListener {
                // Without a network, the spinner is stopped, refresh stays enabled for another
                // try, the accessibility loading state is cleared and an error is shown.
                if (NetworkUtil.isNetworkAvailable(requireContext()).not()) {
                    it.swipeRefreshMyList.isRefreshing = false
                    it.swipeRefreshMyList.isEnabled = true
                    myListViewModel.dataLoadingState = false
                    Utils.showMyListNetworkNotAvailableError()
                    return@setOnRefreshListener
                }

                // A null loading value counts as loading. Example: null or true cancels the pull,
                // and only false starts a sync.
                if (myListViewModel.isApiLoading.value != false) {
                    it.swipeRefreshMyList.isRefreshing = false
                    myListViewModel.dataLoadingState = false //this is to reset the state of ADA to false in case it was true till the api call is loading
                } else {
                    myListViewModel.dataLoadingState = true
                    it.swipeRefreshMyList.isRefreshing = false
                    myListViewModel.syncMyListSyncData(true, true)
                    // Refresh stays disabled after starting a sync until the loading observer sees
                    // false.
                    it.swipeRefreshMyList.isEnabled = false
                }
            }
            // The end of any load stops the list timer, clears the accessibility loading state and
            // turns pull-to-refresh on again.
            myListViewModel.isApiLoading.observe(viewLifecycleOwner) { isLoading ->
                if (!isLoading) {
                    myListViewModel.stopMyListTimer()
                    myListViewModel.dataLoadingState = false //reset the ADA state after the api load is completed
                    it.swipeRefreshMyList.isEnabled = true
                }
            }
        }
    }

    private fun addAdapterToPosition(
        concatAdapter: ConcatAdapter,
        uiModel: MyListUiModel,
        sectionTitle: String?
    ) {
        val itemAdapter: MyProductListExpandableAdapter =
            MyProductListExpandableAdapter(myListViewModel, mainActivityViewModel).apply {
                setHasStableIds(true)
                updateData(uiModel, uiModel.isExpanded)
            }
        // A new "Checked" section goes at the end, and every other new section goes at index 0,
        // ahead of the MyListAdapter and all existing sections.
        if (sectionTitle == "Checked") {
            concatAdapter.addAdapter(itemAdapter)
        } else {
            concatAdapter.addAdapter(0, itemAdapter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when the screen is visible and this is not the first resume after view
        // creation. The tracking flag is then set to true for the next cycle.
        if (isScreenVisible() && callApiOnResume) {
            setCurrentlyVisiblePageName("shoppingList")
            refreshMyListData(true)
            mainActivityViewModel.isEnhanceListSearchEnabled = false
            if(count_temp){
                trackProductsViewCount()
                count_temp = false
            }
            myListViewModel.updateQuickListSuggestions()
        }
        callApiOnResume = true
        count_temp = true
    }

    /**
     * This method is used to refresh the MyList data: it resets the error flags and
     * syncs the list data.
     */
    private fun refreshMyListData(firstPass: Boolean) {
        myListViewModel.resetErrorFlags()
        myListViewModel.syncMyListSyncData(true, true)

    }

    private fun initViewModel() {
        // requireActivity and requireContext need an attached fragment, which holds in onCreate.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        myListViewModel =
            ViewModelProvider(
                requireActivity(),
                MyListViewModelFactory(requireContext())
            )[MyListViewModel::class.java]
        // With no context, the dashboard view model stays null and
        // observeDashboardViewModelScreenNavigation attaches nothing.
        context?.let {
            dashboardViewModel = ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(
                    it.applicationContext,
                )
            )[DashboardViewModel::class.java]
        }

        // Created with the fragment as owner, so each fragment instance gets its own search view
        // model.
        searchEntryViewModel = ViewModelProvider(
            this,
            SearchEntryViewModel.Factory(
                requireContext()
            )
        ).get(SearchEntryViewModel::class.java)
    }

    private fun handleAddItemClick() {
        binder?.fabAddItemNewListItem?.setOnClickListener {
            mainActivityViewModel.isEnhanceListSearchEnabled = true
            navigateToNewGlobalSearchFragment()
        }
    }

    private fun handleRefineClick() {
        // The filter icon and the sort-type control both open the same refine bottom sheet.
        binder?.productListSearchToolBar?.ivFilterList?.setOnClickListener {
            openRefineBottomSheetFragment()
        }

        binder?.productListAggregatePhase2ToolBar?.sortType?.setOnClickListener {
            openRefineBottomSheetFragment()
        }

    }

    private fun handleManageListClick() {

        binder?.productListSearchToolBar?.ivManageList?.setOnClickListener {
            // Three controls open the same list tools sheet with the same tag.
            ProductListToolsFragment.getInstance().show(parentFragmentManager, "MyProductListFragment")
        }

        binder?.refineToolbar?.manageListTv?.setOnClickListener {
            ProductListToolsFragment.getInstance().show(parentFragmentManager, "MyProductListFragment")
        }

        binder?.productListAggregatePhase2ToolBar?.ivManageListNew?.setOnClickListener {
            ProductListToolsFragment.getInstance().show(parentFragmentManager, "MyProductListFragment")
        }
    }

    private fun handleShareClick() {
        binder?.refineToolbar?.ivShare?.setOnClickListener {
            // The spinner is posted before the share is requested. The result comes back through
            // getEmailMyListLiveData, which starts the email intent.
            myListViewModel._progressSpinnerStatus.postValue(true)
            myListViewModel.shareProductList = true
            myListViewModel.emailProductList()
        }
    }

    private fun startEmailMyListIntent(emailData: MyListEmailModel) {
        Util.composeEmail(requireActivity(), emailData)
    }

    private fun navigateToNewGlobalSearchFragment() {
        // With ask-anything enabled and the enhanced flag false, the AI search is opened. In every
        // other case the search container is opened. Each caller in this class sets the flag to
        // true first.
        val navId = if (preferences.isAskAnythingAIEnabled()) {
            if(!mainActivityViewModel.isEnhanceListSearchEnabled) R.id.action_myItemsFragment_to_searchWithAskAiFragment
            else R.id.action_myItemsFragment_to_searchContainer
        } else {
            R.id.action_myItemsFragment_to_searchContainer
        }

        // Both bundle flags tell the search screen it was opened from the product list.
        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH", true)
        bundle.putBoolean("FROM_PRODUCT_LIST", true)
        navigateSafely(navId, bundle)
    }

    private fun navigateToProductSwapFragment(data: Bundle) {
        navigateSafely(R.id.action_my_items_fragment_to_myProductListSwapFragment, data)
    }

    private fun openRefineBottomSheetFragment() {
        // The sheet receives both view models and is hosted by the child fragment manager, so it
        // is tied to this fragment.
        ProductsRefineBottomSheetFragment.getInstance(myListViewModel, mainActivityViewModel)
            .show(
                childFragmentManager, ProductsRefineBottomSheetFragment.TAG
            )

    }

    /**
     * Same behavior as the listener registered in onViewCreated: close the other open slides and
     * never claim the touch.
     */
    override fun onInterceptTouchEvent(
        rv: RecyclerView, e: MotionEvent
    ): Boolean {
        closeOpenedSlides(rv, e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        TODO("Not yet implemented")
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Closes the slide-to-reveal layouts of all visible rows except the one under the touch.
     */
    private fun closeOpenedSlides(
        recycler_list: RecyclerView,
        e: MotionEvent,
    ) {
        // Requires a LinearLayoutManager or a subclass of it. Any other layout manager makes this
        // cast throw.
        val layoutManager = recycler_list.getLayoutManager() as LinearLayoutManager
        val child: View? = recycler_list.findChildViewUnder(e.getX(), e.getY())
        var lastItem: Int
        val listSize: Int =
            if (recycler_list.getAdapter() != null) recycler_list.getAdapter()!!.itemCount else 0
        // The range is extended by one row past the last visible position. Example: visible
        // positions 2 to 5 of 10 rows are checked as 2 to 6.
        lastItem = layoutManager.findLastVisibleItemPosition()
        if (lastItem < listSize) {
            lastItem += 1
        }
        // Nothing closes when the touch is not over a row.
        if (child != null) {

            val clickedPosition: Int = recycler_list.getChildAdapterPosition(child)
            for (i in layoutManager.findFirstVisibleItemPosition()..lastItem) {
                val viewHolder: RecyclerView.ViewHolder? =
                    recycler_list.findViewHolderForAdapterPosition(i)
                // Only free-form and product row holders have slides to close, and the touched row
                // is left open. Positions without a bound holder give null and are skipped.
                if (i != clickedPosition && (viewHolder is MyProductListFreeFormItemViewHolder || viewHolder is MyProductListItemsViewHolder)) {
                    if (viewHolder is MyProductListFreeFormItemViewHolder) {
                        viewHolder.closeSlideToRevealLayout()
                    } else if (viewHolder is MyProductListItemsViewHolder) {
                        viewHolder.closeSlideToRevealLayout()
                    }
                }
            }
        }
    }

    /**
     * Function used to observe error messages from the view model and show the matching error dialog
     */
    private fun observeErrorLiveData() {
        // Each error key maps to a title and message. Most dialogs appear only while the screen is
        // visible, and the positive button retries with the same key.
        myListViewModel.errorMessageLiveDataObserver.observe(this@MyProductListFragment) { action ->
            when (action) {
                "myListSyncCheckError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_update_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListDetailNavError" -> {
                    // The detail-navigation error opens an OK-only dialog even when the screen is
                    // not visible.
                    showApiErrorAlertDialog()
                }

                "myListSyncUpdateError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_update_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListSyncCreateError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_error_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_load_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListSyncOOSDeleteError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_update_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListStoreAisleEmptyResponse" -> {
                    // The aisle error appears only while the aisles sort is selected. Its OK
                    // button still calls retryListSyncAPI with this key, because showErrorDialog
                    // attaches the retry to any positive button.
                    if (isScreenVisible() && provideSelectedMyListType() == MyListViewModel.MyListTypes.STORE_AISLES) {
                        showErrorDialog(getString(R.string.aisle_sort_error_title), getString(R.string.aisle_sort_error_desc), getString(R.string.ok), null, action)
                    }
                }

                "myListSyncDeleteError" -> {
                    // The product title is read for the message before the visibility check.
                    val productDesc = myListViewModel.getProductTitle()

                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!),
                            getString(R.string.myList_sync_remove_product_msg, productDesc),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                else -> {
                    // Keys without their own branch get the generic message with the app name and
                    // a title from getErrorMessageTitle.
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), String.format(
                                getString(R.string.list_error_dialog_description), getString(
                                    com.dornerel.andztp.R.string.app_name
                                )
                            ), getString(
                                R.string.try_again
                            ), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }
            }
        }
    }

    /**
     * Function to show an alert dialog when loading the list details fails
     */
    private fun showApiErrorAlertDialog() {
        // OK only closes the dialog. No retry is offered for this error.
        val positiveButton = DialogButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description), positiveButton, null, null, 17
        )
    }

    private fun getErrorMessageTitle(action: String): String {
        // Keys missing from the observer's branches, such as the mylist delete and update errors,
        // still get a specific title here when they reach the observer's default branch. Any
        // unknown key gets the generic list error title.
        return when (action) {
            "myListSyncCheckError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "myListSyncUpdateError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "myListSyncCreateError" -> {
                getString(R.string.myList_sync_error_title)
            }

            "myListSyncGetAllError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "Generic Error Action" -> {
                getString(R.string.list_error_title)
            }

            "myListSyncOOSDeleteError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "mylistDeleteError" -> {
                getString(R.string.list_error_delete_title)
            }

            "mylistUpdateError" -> {
                getString(R.string.list_error_update_title)
            }

            "myListSyncDeleteError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            else -> {
                getString(R.string.list_error_title)
            }
        }
    }

    /**
     * Function used to show an error dialog with a try again and cancel button, either button is optional
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButtonText: String?,
        negativeActionButtonText: String?,
        action: String? = null
    ) {
        // A null button text leaves that button null, so the dialog shows only the buttons whose
        // text was given.
        var positiveButton: DialogButton? = null
        var negativeButton: DialogButton? = null

        positiveButtonText?.let {
            positiveButton = DialogButton(it) { dialog: DialogInterface, _: Int ->
                myListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }
        }

        negativeActionButtonText?.let {
            negativeButton = DialogButton(it) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        }

        Utils.showMessageDialog(title, desc, positiveButton, negativeButton, null, 17)
    }

    fun provideSelectedMyListType(): MyListViewModel.MyListTypes? {
        // Any IllegalStateException thrown while reading the selected type becomes a null result.
        return try {
            myListViewModel.selectedMyListType
        } catch (e: IllegalStateException) {
            null
        }
    }

    private fun configureObservers() {
        myListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigationModel ->
screenNavigationModel ?: return@observe

            // Routes view-model navigation events by numeric action code. The weekly-ad and
            // meal-plan codes go through the deep-link map with tracking NAV_DATA, and the others
            // open detail, swap, quantity, cart or offer screens.
            when (screenNavigationModel.screenNavigationAction) {
                3041 -> {
                    DeepLinkMap.deepLinkNavigation(
                        "weeklyad",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf(
                            "actionID" to screenNavigationModel.screenNavigationAction,
                            "NAV_DATA" to "cta:my-items:products|dwell-banner|weekly-ad"
                        ),
                        parentFragmentManager
                    )
                }

                3022 -> {
                    DeepLinkMap.deepLinkNavigation(
                        "projectmenu",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf(
                            "actionID" to screenNavigationModel.screenNavigationAction,
                            "NAV_DATA" to "cta:my-items:products|dwell-banner|meal-plans"
                        ),
                        parentFragmentManager
                    )
                }

                // A navigation resource id is reused here as an action code. The reward details
                // sheet gets the event's extras as its arguments.
                R.id.rewardDetailFragment -> {
                    val rewardDetailsFragment =
                        RewardDetailsFragment.getInstance().apply {
                            arguments = screenNavigationModel.extraData
                        }
                    rewardDetailsFragment.show(
                        childFragmentManager,
                        MyListTabDealsFragment.Companion::class.java.simpleName
                    )
                }

                3010 -> {
                    navigateSafely(
                        R.id.action_my_list_fragment_to_editItemDetailFragment,
                        screenNavigationModel.extraData
                    )
                }

                // The extras must hold a MyProductListUiModel under data_model, or the cast
                // throws. Deli products open product details in the app, and all others use the
                // product-details deep link flagged as coming from the shopping list.
                3062 -> {
                    (screenNavigationModel.extraData?.getParcelable<MyProductListUiModel>("data_model") as MyProductListUiModel)
                        .let {
                            if(it.isDeliProduct){
                                mainActivityViewModel.openProductDetails(
                                    it.createProductModel(), -1,
                                    isFromSearchResult = true
                                )
                            }
                            else {
                                DeepLinkMap.deepLinkNavigation(
                                    "productdetails", view, this,
                                    parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                                    mapOf(
                                        "actionID" to screenNavigationModel.screenNavigationAction,
                                        "productid" to it.id,
                                        "IS_FROM_SHOPPING_LIST_PRODUCT" to true
                                    ),
                                    parentFragmentManager
                                )
                            }
                        }
                }

                3088 -> {
                    // The swap screen gets only the title and id of the MyListItemUiModel from the
                    // extras.
                    val model = screenNavigationModel.extraData?.getParcelable<MyListItemUiModel>("data_model") as MyListItemUiModel
                    var data = Bundle()
                    data.putString("product_title", model.title)
                    data.putString("product_id", model.id)
                    navigateToProductSwapFragment(data)
                }

                3063 -> {

                    var fragment = QtyUpdateBottomSheetFragment.getInstance()
                    // The quantity sheet receives the product model from the event, and the cast
                    // throws if data_model is missing.
                    fragment.arguments = bundleOf(
                        "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL" to
                            (screenNavigationModel.extraData?.getParcelable<MyProductListUiModel>("data_model") as MyProductListUiModel)
                    )
                    fragment.show(
                        childFragmentManager,
                        "QtyUpdateBottomSheetFragment"
                    )
                }

                // Navigate to the my list to cart screen
                4002 -> {
                    navigateSafely(
                        R.id.action_my_list_fragment_to_myListToCartFragment
                    )
                }

                3002 -> {
                    val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        screenNavigationModel.extraData?.getParcelable(
                            "data_model",
                            MyListDealsUiModel::class.java
                        )
                    } else {
                        screenNavigationModel.extraData?.getParcelable("data_model") as? MyListDealsUiModel
                    }
                    // Deals that have an offer id and are not weekly specials open the offer
                    // detail built from the local offers database. Weekly specials and deals
                    // without an id open the list offer details screen.
                    if (model?.offerId.isNullOrEmpty().not() && !Constants.OfferType.WEEKLY_SPECIALS.stringValue.equals(model?.itemType)) {
                        val offerDetail =
                            OffersDBManager().getOfferDetailsById(model?.offerId ?: "")
                        DealsUtils.launchOfferDetailScreen(
                            requireActivity() as MainActivity,
                            null,
                            modelOffer = offerDetail,
                            modelListDeal = model
                        )
                    } else {
                        (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(
                            myListDealsUiModel = model,
                            isFromLists = true
                        )
                    }
                }
            }
        }
        myListViewModel.getEmailMyListLiveData().observe(viewLifecycleOwner) {
            // Each email payload is tracked as a share before the email intent is started.
            AdobeAnalytics.trackAction("my-items|products-share", HashMap<String, Any>())
            startEmailMyListIntent(it)
        }

        // Observe quick add products for the quick basket banner
        myListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
            // A null or empty quick-add list hides the banner flag, and a non-empty one installs
            // one adapter on both banners.
            if (!it.isNullOrEmpty()) {
                quickBasketBannerAdapter = QuickBasketBannerAdapter(it)
                binder?.quickBasketProductBanner?.rvQuickBascket?.adapter =
                    quickBasketBannerAdapter
                binder?.emptyListLayout?.quickBasketProductBanner?.rvQuickBascket?.adapter =
                    quickBasketBannerAdapter
                myListViewModel.showQuickBasketBanner = true
            } else {
                myListViewModel.showQuickBasketBanner = false
            }
            // A deep link that came in before the data was ready is served here, once, as soon as
            // the banner can be shown.
            if (launchFromQuickAddDeeplink) {
                if (myListViewModel.showQuickBasketBanner) {
                    launchFromQuickAddDeeplink = false
                    myListViewModel.quickAddBundle?.let {
                        val parent =
                            if (parentFragment is MyItemsFragment) parentFragment as Fragment else null
                        (parent as MyItemsFragment?)?.navigateToQuickBasketFragment(
                            it,
                            "MY_PRODUCT_LIST",
                        )
                    }
                }
            }
        }

        mainActivityViewModel.refreshSimilarProductModelLiveData.observe(viewLifecycleOwner) {
            if (it) updateOutOfStockList()
        }

        myListViewModel.listSyncUpdated.observe(viewLifecycleOwner) {
            if (it) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }

        myListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            // The uncheck-all event runs the uncheck tool action directly, without a dialog.
            performMyProductListToolItemClick("list-tools|cta-uncheck-all-items ")
        }

        myListViewModel.isMyListProgressBarShown.observe(viewLifecycleOwner) { isShown ->
            isShown?.let {
                if (it.isProgressBarShown == true) {
                    showListV2Progress(progressTitle = it.progressTitle)
                } else {
                    dismissListV2Progress()
                }
            }
        }

        // Handle checked item updates off the main thread
        myListViewModel.checkedItemEvent.observe(viewLifecycleOwner) {
            // Starts on Dispatchers.Default in a scope that does not follow the fragment's
            // lifecycle. The suspend helpers below switch to Dispatchers.Main before touching
            // adapters.
            CoroutineScope(Dispatchers.Default).launch {
                updateCheckedItemAndMove(it)
            }
        }

    }

    private fun performMyProductListToolItemClick(title: String) {
        myListViewModel.performMyProductListToolItemActionV2(title)
    }

    private fun startTimer() {
        isStartTimerCalled = true
        startTimer("ProductList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun stopTimer() {
        stopTimer("ProductList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        isStartTimerCalled = false
    }

    private fun customSnackbar(message: SpannableString) {
        // A new snackbar replaces the field. It is attached to the activity content view, with the
        // same text read aloud.
        customSnackbar = CustomSnackbar.make(
            parent = requireActivity().findViewById(android.R.id.content),
            messageText = SpannableStringBuilder().append(message),
            type = CustomSnackbar.Type.CHECK,
            iconLeftEndResId = AndztpR.drawable.ic_close_without_circle_outline,
            margin = requireActivity().resources.getDimensionPixelOffset(AndztpR.dimen.margin_8),
            accessibilityText = SpannableStringBuilder().append(message),
            extraPadding = resources.getDimensionPixelSize(AndztpR.dimen.margin_64),
        )?.apply {
            // The message text is made non-clickable. Accessibility focus is requested with the
            // arguments given here.
            view?.findViewById<TextView>(AndztpR.id.messageView)?.isClickable = false
                setAccessibilityFocus(100, false, true)
                addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // The callback removes itself and clears the field on dismissal, so hiding
                        // the fragment later does not dismiss a snackbar that has already closed.
                        this@apply.removeCallback(this)
                        customSnackbar = null
                    }
                })
        }
        customSnackbar?.show()
    }

    // Moves accessibility focus to this view once the fragment is resumed
    private fun View.focusAccessibility(): Job =
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends until the fragment is resumed, so focus is not requested
            // while the fragment is paused.
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }

    fun showListToolDialog(toolItemUiModel: MyListToolUiModel){
        // Uncheck-all runs immediately. Other tools need a description to get the confirmation
        // dialog, and a tool without one does nothing.
        if (toolItemUiModel.title == getString(R.string.uncheck_all_items)) {
            performMyProductListToolItemClick(toolItemUiModel.title)
            isNavigatingFromListTools = false
        } else if (toolItemUiModel.desc != null) {
            showAlertDialogFroDelete(toolItemUiModel)
        }

    }

    @Suppress("DEPRECATION")
    private fun showAlertDialogFroDelete(toolItemUiModel: MyListToolUiModel) {
        val title = toolItemUiModel.title
        // The message is always the delete-all description, whatever description the tool model
        // carries.
        val message = getString(R.string.delete_all_items_desc_new)
        val btnPositive =
            getString(AndztpR.string.delete)
        val btnNegative = getString(AndztpR.string.cancel)
        Utils.showMessageDialog(
            title + "?",
            message,
            DialogButton(
                btnPositive
            ) { dialog, _ ->
                performMyProductListToolItemClick(toolItemUiModel.title)
                // Only delete-all also records every current item id as deleted, after the tool
                // action has been requested.
                if (toolItemUiModel.title == getString(R.string.delete_all_items)){
                    updateMultipleItemDeletedFromList()
                }
                isNavigatingFromListTools = false
                dialog.dismiss()
            },
            DialogButton(
                btnNegative
            ) { dialog, _ ->
                isNavigatingFromListTools = false
                dialog.dismiss()
            }, null, Gravity.CENTER
        )
    }

    fun updateMultipleItemDeletedFromList() {
        // Replaces the deleted-id list with the current non-null BPN ids of all list items.
        myListViewModel.deletedItemList.clear()
        val allMyListItemsBpnId = myListViewModel.allMyListItemsBpnId
        myListViewModel.deletedItemList.addAll(allMyListItemsBpnId.filterNotNull())
    }

    private fun checkQuickBasketBanner() {
        // The banner flag is turned off before new quick-add data is requested. The
        // quickAddLiveData observer turns it on again when the data is non-empty.
        myListViewModel.showQuickBasketBanner = false
        myListViewModel.fetchQuickAddData()
    }

    private fun observeDashboardViewModelScreenNavigation() {
        dashboardViewModel?.screenNavigationObserver?.observe(viewLifecycleOwner) {
            // Screen navigation action for the quick add deeplink
            if (it.screenNavigationAction == 3075) {
                // Action 3075 opens the quick basket if its bundle exists. The elvis branch also
                // runs when the parent is not a MyItemsFragment, because the let block then yields
                // null, and the request is kept for the next quick-add emission.
                myListViewModel.quickAddBundle?.let { bundle ->
                    val fragment =
                        (parentFragment as? MyItemsFragment)
                    fragment?.navigateToQuickBasketFragment(
                        bundle,
                        "MY_PRODUCT_LIST"
                    )
                } ?: run { launchFromQuickAddDeeplink = true }
            }
        }
    }

    override fun onItemClickListener() {
        myListViewModel.quickAddBundle?.let { bundle ->
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                bundle,
                "MY_PRODUCT_LIST"
            )
        }
    }

    private fun calculateFirstItemHavingDealsPosition() {
        // Reset before the posted scan, so until the scan runs, and whenever it finds nothing, the
        // position reads as none found.
        firstItemHavingDealsPosition = 0
        binder?.apply {
            (rvMyProductList).post {
                val myProductListAdapter = (rvMyProductList).adapter
                myProductListAdapter?.let { adapter ->
                    for (i in 0 until adapter.itemCount) {
                        // Only bound holders are found, so a deal row that is not laid out is
                        // never picked and the scan stops at the first visible offer view.
                        val holder = rvMyProductList.findViewHolderForAdapterPosition(i)
                        if (holder is MyProductListViewHolder.MyProductListItemsNewViewHolder) {
                            val view = holder.itemView.findViewById<UMACouponView>(R.id.offer)
                            if (view != null && view.visibility == View.VISIBLE) {
                                firstItemHavingDealsPosition = i
                                return@post
                            }
                        }
                    }
                }

            }

        }

    }

    fun createTooltip(
        context: Context,
        viewTargetId: Int,
        viewTarget: UMASlideToRevealLayout,
        viewSubTargetId: Int
    ) {

        // The context must be an Activity, or this cast throws.
        val activity = context as Activity
        val tooltipData: ArrayList<TooltipData> = ArrayList<TooltipData>().apply {
            add(
                TooltipData(
                    message = R.string.deals_in_list_tooltip_data,
                    viewTargetId = viewTargetId,
                    viewSubTargetId = viewSubTargetId,
                    viewTarget = viewTarget,
                    dismissMsg = context.getString(R.string.got_it_CID),
                    showOnce = true,
                )
            )
        }

        clippedDealsTabTooltip =
            TooltipPopup(
                activity,
                tooltipData
            )

        clippedDealsTabTooltip?.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
            override fun onToolTipActionDoneClick() {
                // Closing the tooltip either way lets list rebuilds resume, turns the deals tip
                // off for good, and moves on to the view-map tooltip when it is still due.
                isDealsInListTooltipVisible = false
                clippedDealsTabTooltip=null
                UserUtils.disableShowDealsInListToolTips(context)
                // Move on to the view map tooltip if it still needs to be shown
                if (myListViewModel.viewMapButtonState == true && UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().getAppContext())) {
                    focusOnViewMap()
                }
            }

        })

        clippedDealsTabTooltip?.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
            override fun onToolTipActionOutsideClick() {
                isDealsInListTooltipVisible = false
                clippedDealsTabTooltip=null
                UserUtils.disableShowDealsInListToolTips(context)
                // Move on to the view map tooltip if it still needs to be shown
                if (myListViewModel.viewMapButtonState == true && UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().getAppContext())) {
                    focusOnViewMap()
                }
            }
        })
        val exitMessage = context.getString(R.string.exit_tooltip_message)
        clippedDealsTabTooltip?.setOverlayContentDescription(exitMessage)
        // Runs when the tooltip is shown: the object is released and the tip is disabled, so it
        // appears once even if neither listener fires.
        clippedDealsTabTooltip?.show {
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
        }
    }

    private fun createViewMapTooltip() {
        if (myListViewModel.viewMapButtonState == true &&
            UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().getAppContext()) &&
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE) {
            // Set to false before the tooltip is built, so repeated calls create at most one
            // tooltip until the flag is set back to true.
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false

            val activity = activity as Activity
            val tooltipData: ArrayList<TooltipData> = ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        message = R.string.my_list_view_map_cta_tooltip,
                        viewTargetId = R.id.tv_navigate_to_store_map,
                        viewSubTargetId = R.id.tv_navigate_to_store_map,
                        dismissMsg = getString(R.string.common_text_got_it),
                        autoDismiss = true,
                        showOnce = true,
                        offsetX = 10,
                        offsetY = -15,
                        showArrow = true,
                        showIntroDot = true,
                        contentAlignmentPercent = 50f,
                        ctaTextAlignmentPercent = 10f,
                        xPadding = 15
                    )
                )
            }
            viewMapTooltip = TooltipPopup(
                activity,
                tooltipData
            )
                        // Only show tooltip if fragment is visible
            if (isVisible){
                viewMapTooltip?.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onToolTipActionDoneClick() {
                        // If the fragment has no context, the tutorial is not marked as done on
                        // this path. The show callback below uses the app context instead.
                        context?.let { UserUtils.disableMyListViewMapTutorial(it) }
                        viewMapTooltip = null

                    }
                })
                viewMapTooltip?.setDismissListener(
                    object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            context?.let { UserUtils.disableMyListViewMapTutorial(it) }
                            viewMapTooltip = null

                        }
                    })
                val exitMessage = getString(R.string.exit_tooltip_message)
                viewMapTooltip?.setOverlayContentDescription(exitMessage)
                // Disables the tutorial with the application context, so it is recorded even when
                // the fragment has no context.
                viewMapTooltip?.show {
                    UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().getAppContext())
                    viewMapTooltip = null
                }
            }

        }

    }

    private fun focusOnViewMap(){
        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            if (myListViewModel.viewMapButtonState == true) {
                // After 100 ms, the outer scroll view is scrolled to the y given by its own top
                // edge. The tooltip call is scheduled separately and does not wait for the scroll.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    binder?.nestedScrollView?.scrollTo(0, binder?.nestedScrollView?.top ?: 0)
                }
                callViewMapTooltip()
            }
        }
    }

    private fun callViewMapTooltip() {
        // Tied to the fragment's lifecycle, so a pending tooltip is cancelled if the fragment is
        // destroyed during the 1200 ms wait.
        lifecycleScope.launch {
            delay(1200)
            createViewMapTooltip()
        }
    }

    private fun fetchMyProductListDataV2() {
        // Fetch unless weekly ads were just added and the clipped-coupon flag is set. Example: ads
        // added with no clip fetches, and ads added with a clip skips.
        if(!mainActivityViewModel.isWeeklyAdsAdded){
            myListViewModel.fetchMyListSyncGetAllList()
        }else{
            if(!UserUtils.getUserClippedCoupon(requireContext())){
                myListViewModel.fetchMyListSyncGetAllList()
            }
        }
    }

    private fun updatePillsColor(chip: UMAChip?) {
        chip?.isEnabled?.let { isEnabled ->
            contextWithNullCheck {
                // An enabled chip gets the Disabled color type, and a disabled chip gets the
                // Filter type. Nothing happens without a context.
                if (isEnabled) {
                    chip.setUMAChipColor(
                        UMAChipColorType.Disabled
                    )
                } else {
                    chip.setUMAChipColor(
                        UMAChipColorType.Filter
                    )
                }
            }
        }
    }

    private fun displayGoogleAd(googleAdObject: AEMZoneUiModel?) {
        // A null ad is ignored. A non-null ad is drawn into both the list and the empty-layout
        // containers, then visibility is checked after the empty layout's next layout pass.
        googleAdObject?.let {
            binder?.flContainerGoogleAds?.setLayoutMargins(
                topMargin = 16,
            )
            addGoogleAdInView(googleAdObject, binder?.flContainerGoogleAds)
            addGoogleAdInView(googleAdObject, binder?.emptyListLayout?.flContainerGoogleAds)
            binder?.emptyListLayout?.nsvEmptyLayout?.post {
                checkGoogleAdViewImpression()
            }
        }
    }

    private fun addGoogleAdInView(
        googleAdObject: AEMZoneUiModel?,
        frameLayout: FrameLayout?
    ) {
        // Each container gets its own inflated view bound to the same model, and ad clicks go to
        // the view model. removeAllViews makes a new response replace the old ad.
        val inflater = LayoutInflater.from(Settings.GetSingltone().appContext)
        val dataBinder = DataBindingUtil.inflate<ViewholderAemZoneSmallBannerBinding>(
            inflater,
            R.layout.viewholder_aem_zone_small_banner,
            null,
            false
        )
        dataBinder.listener = myListViewModel
        dataBinder.model = googleAdObject
        frameLayout?.apply {
            removeAllViews()
            addView(dataBinder.root)
            visibility = View.VISIBLE
        }
    }

    private fun checkGoogleAdViewImpression() {
        // Records an impression only for the latest response, only when its placement is not yet
        // tracked (a null placement counts as empty), and only when either container is visible.
        myListViewModel.googleAdResponseReceived.value?.let {
            if (myListViewModel.isGoogleAdImpressionNotTracked(it.placement ?: "")) {
                if (ViewVisibilityChecker.isVisible(binder?.flContainerGoogleAds) ||
                    ViewVisibilityChecker.isVisible(binder?.emptyListLayout?.flContainerGoogleAds)
                ) {
                    myListViewModel.trackGoogleAdsImpression(it.placement ?: "", it.googleAdObject)
                }
            }
        }
    }

    private fun showListV2Progress(progressTitle: String?) {
        (activity as? MainActivity)?.let {
            // The dialog appears only when the activity is not finishing and the screen is
            // visible. The 5-second fallback is scheduled even if the dialog was not shown.
            if (!it.isFinishing && isVisible && isScreenVisible()) {
                MyListProgressDialog.createAndDisplayDialog(
                    context = it,
                )
            }

            // Fallback: make sure the progress dialog does not stay up longer than 5 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                when (myListViewModel.isMyListProgressBarLoading) {
                    true -> {
                        dismissListV2Progress()
                    }
                    false -> Unit
                }
                // The loading flag is cleared after 5 seconds whether or not the dialog had to be
                // dismissed.
                myListViewModel.isMyListProgressBarLoading = false
            }, 5000L)
        }
    }

    private fun dismissListV2Progress() {
        try {
            // Any exception from dismissing, including when no dialog is showing, is printed and
            // not thrown.
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAccessibilityForSortType() {
        binder?.productListAggregatePhase2ToolBar?.sortType?.setAccessibilityDelegate(
            getString(R.string.ada_change_sort_preference)
        )
    }

    private fun updatePillSelection(selectedPillType: MyListViewModel.PillsShowTypes) {
        // The announcement flag is set first so the next pill refresh speaks, and the progress
        // dialog covers the filtering. The ordinal is stored last, so reordering PillsShowTypes
        // would change what stored values mean.
        announcePillAccessibilityOnSelection = true
        showListV2Progress(getString(R.string.progress_dialog_label))
        myListViewModel.returnValueBasedOnPillSelection(selectedPillType)
        preferences.shoppingListShowOnlyType = selectedPillType.ordinal
    }

    private fun checkEmptyView(checkItemAvailabilityForPill: Boolean){
        if (checkItemAvailabilityForPill) {
            // When the view model's check for the pill returns true, banners are hidden and the
            // empty image is scheduled. The items pill hides the weekly ad, and the deals pill
            // shows it. Otherwise every banner is restored.
            if(myListViewModel.checkItemAvailabilityForPillsV2(
                    pillsType = MyListViewModel.PillsShowTypes.ITEMS
                )) {
                hideCommonBanners()
                myListViewModel.showQuickBasketBannerForEmptyItems = true
                binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.GONE
            } else{
                showAllBanners()
            }
        } else {
            if(myListViewModel.checkItemAvailabilityForPillsV2(
                    pillsType = MyListViewModel.PillsShowTypes.DEALS
                )){
                hideCommonBanners()
                myListViewModel.showQuickBasketBannerForEmptyItems = false
                binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.VISIBLE
            } else {
                showAllBanners()
            }
        }
    }

    /**
     * This Method will show all the banner UI
     */
    private fun showAllBanners() {
        // Clearing the shared flag cancels any empty image still pending from hideCommonBanners.
        // The delete-all button returns after 500 ms, and the weekly ad follows its dwell-unit
        // setting.
        showItemDealsEmptyImage = false
        myListViewModel.itemSelectedForEmpty = true
        myListViewModel.hideBannerForEmptyPills = false
        binder?.ivEmptyListIconItem?.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            binder?.btnDeleteAll?.visibility = View.VISIBLE
        }, 500)
        myListViewModel.updateAggregateToolBarVisibility()
        myListViewModel.showQuickBasketBannerForEmptyItems = true
        if (myListViewModel.enableWeeklyAdDwellUnit)
            binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.VISIBLE
        else binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.GONE
    }

    /**
     * This Method will hide all the banner UI
     */
    private fun hideCommonBanners() {
        // The empty image appears after 600 ms only if no showAllBanners call cleared the flag in
        // the meantime. Its description depends on whether the empty state is item-based or
        // deal-based.
        showItemDealsEmptyImage = true
        myListViewModel.hideBannerForEmptyPills = true
        myListViewModel.showCountAggregateToolBar = false
        binder?.btnDeleteAll?.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            if (showItemDealsEmptyImage) {
                binder?.ivEmptyListIconItem?.visibility = View.VISIBLE
                if (myListViewModel.itemSelectedForEmpty)
                    binder?.ivEmptyListIconItem?.contentDescription =
                            getString(R.string.my_list_item_empty_text)
                else binder?.ivEmptyListIconItem?.contentDescription =
                        getString(R.string.my_list_deals_empty_text)

            }
        }, 600)
    }

    private fun openScanOCR() {
        // The keep-open flag is cleared first so onHiddenChanged does not reopen the sheet. Users
        // who still need instructions see the import screen, and everyone else gets the entry
        // sheet with a view event.
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = false
        val shouldShowInstructionsScreen = UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())
        if (shouldShowInstructionsScreen) {
            navigateSafely(R.id.action_my_items_fragment_to_myListProductImportListFragment)
        } else {
            MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_MODEL_VIEW, hashMapOf(
                DataKeys.MODAL_LINK to "import-list|view",
                DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"
            ))
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel).show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }

    /**
     * Finds the appropriate adapter based on the selected list type
     */
    private fun findCategoryAdapter(
        expandableAdapters: List<MyProductListExpandableAdapter>,
        checkedItemDetail: MyListViewModel.CheckedItemDetail
    ): MyProductListExpandableAdapter? {
        return expandableAdapters.find {
            // The section to update depends on the list type. Most-recent uses "EMPTY", aisles
            // uses the item's aisle or "Unknown, Ask for Help" when there is none, and the other
            // types use the deal's category name or the item's section title. No match gives null.
            it.sectionName == when (myListViewModel.selectedMyListType) {
                MyListViewModel.MyListTypes.MOST_RECENT -> "EMPTY"
                MyListViewModel.MyListTypes.STORE_AISLES -> 
                    checkedItemDetail.item.aisleInfo?.aisleLocation.isNullOrEmpty().let { 
                        if (it) "Unknown, Ask for Help" else checkedItemDetail.item.aisleInfo?.aisleLocation 
                    }
                else -> {
                    (if(checkedItemDetail.item is MyListDealsUiModel) (checkedItemDetail.item as? MyListDealsUiModel)?.categoryName
                    else checkedItemDetail.item.sectionTitle)
                }
            }
        }
    }

    /**
     * This method is used to update the selected view of the checked item in the recyclerview
     */
    internal suspend fun updateCheckedStatusUI(checkedItemDetail: MyListViewModel.CheckedItemDetail) {
        // Find the appropriate adapter based on the selected list type
        (binder?.rvMyProductList?.adapter as? ConcatAdapter)?.let { concatAdapter ->
            val filterExpandableAdapter =
                concatAdapter.adapters.filterIsInstance<MyProductListExpandableAdapter>()
            findCategoryAdapter(
                filterExpandableAdapter,
                checkedItemDetail
            ).let { targetedAdapter ->
                withContext(Dispatchers.Main) {
                    // The adapter lookup runs on the calling dispatcher and the update on Main.
                    // The item's isSelected is then set to 1 even when no ConcatAdapter is
                    // attached.
                    updateCheckedStatus(targetedAdapter, checkedItemDetail)
                }
            }
        }
        // Update the item's selected status
        checkedItemDetail.item.isSelected = 1
    }

    /**
     * Moves the checked item to the "Checked" category and updates adapters.
     * @param checkedItemDetail Holds details of the checked item.
     */
    internal suspend fun moveCheckedItem(checkedItemDetail: MyListViewModel.CheckedItemDetail) {
        (binder?.rvMyProductList?.adapter as? ConcatAdapter)?.let { concatAdapter ->
            val filterExpandableAdapter =
                concatAdapter.adapters.filterIsInstance<MyProductListExpandableAdapter>()
            val targetedAdapter = findCategoryAdapter(
                filterExpandableAdapter,
                checkedItemDetail
            )
            // The Checked adapter may be null when nothing has been checked yet.
            // moveCheckedItemBlock receives that null and gets back whichever adapter
            // moveCheckedItemToChecked ends up using.
            val checkedAdapter = concatAdapter.adapters.filterIsInstance<MyProductListExpandableAdapter>().find {
                it.sectionName == "Checked"
            }
            withContext(Dispatchers.Main) {
                val concatCheckedPosition = moveCheckedItemBlock(
                    targetedAdapter, checkedAdapter, checkedItemDetail, this@MyProductListFragment, concatAdapter
                )
                // The list scrolls to the moved row. A result of 0 means no Checked adapter was
                // returned, and the list scrolls to the top.
                binder?.rvMyProductList?.scrollToPosition(concatCheckedPosition)
            }
        }
    }

    /**
     * Moves the item into the Checked section (creating it on the first checked item) and returns
     * the item's row in ConcatAdapter coordinates: the rows of the sections before it, its header
     * and its index in the section.
     */
    private fun moveCheckedItemBlock(
        targetedAdapter: MyProductListExpandableAdapter?,
        checkedAdapter: MyProductListExpandableAdapter?,
        checkedItemDetail: MyListViewModel.CheckedItemDetail,
        fragment: MyProductListFragment,
        concatAdapter: ConcatAdapter
    ): Int {
        // The Ref lets moveCheckedItemToChecked replace the Checked adapter, for example by
        // creating one, and hand that adapter back.
        val checkedAdapterRef = Ref.ObjectRef<MyProductListExpandableAdapter>()
        checkedAdapterRef.element = checkedAdapter
        fragment.moveCheckedItemToChecked(targetedAdapter, checkedAdapterRef, checkedItemDetail, concatAdapter)
        val movedToAdapter = checkedAdapterRef.element ?: return 0
        // Adapters are compared by identity. Example: adapters before it with 1, 4 and 3 rows and
        // an item index of 2 give 8 + 2 + 1 = 11, and an index of -1 is raised to 0, giving 9.
        val rowsBefore = concatAdapter.adapters.takeWhile { it !== movedToAdapter }.sumOf { it.itemCount }
        return rowsBefore + movedToAdapter.getItemIndex(checkedItemDetail.item).coerceAtLeast(0) + 1
    }

    /**
     * This method used to get the item selection type from preferences
     */
    private fun updateItemSelectionPillTypeFromPrefereneces() {
        // Converts the stored pill ordinal into the view model's selection type.
        myListViewModel.itemSelectionType = myListViewModel.getSelectedShoppingListShowOnlyType(preferences.shoppingListShowOnlyType)
    }

    /**
     * Scrolls to the imported items in the list view if items were imported.
     */
    private fun checkIfItemsImportedFromList() {
        if (itemsImportedFromList > 0) {
            // Runs in a scope that does not follow the lifecycle. After 100 ms the outer view
            // scrolls to its own top edge, and the counter is reset only after that scroll.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                binder?.nestedScrollView?.let { nestedScrollView ->
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.top)
                }

                // Reset the counter for next time
                itemsImportedFromList = 0

            }
        }
    }
}
