/*
 * Shows the deals tab of a shopping list. It builds one RecyclerView ConcatAdapter whose first
 * child is the header pills adapter, and rebuilds the rest on every myListLiveData emission: one
 * MyListMostRecentItemAdapter for margin and base models, then one MyListExpandableAdapter per
 * MyListUiModel section. dataChangedLiveData instead patches those adapters in place, matching
 * sections by title. With the clipped-deals flag on, a category pills row filters sections by name
 * through updateListBasedOnPillsFilter, and a one-time tooltip on the first deal with eligible
 * items blocks scrolling of the nested scroll view until it is dismissed. Loads go through
 * myListViewModel.syncMyListData on view creation, resume, un-hide and pull to refresh, and error
 * strings from the view model become dialogs.
 */
package com.gg.uma.feature.mylist

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.listservices.Constants.OfferType
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.adapter.MyListAdapter
import com.gg.uma.feature.mylist.adapter.MyListDealsCategoriesAdapter
import com.gg.uma.feature.mylist.adapter.MyListExpandableAdapter
import com.gg.uma.feature.mylist.adapter.MyListMostRecentItemAdapter
import com.gg.uma.feature.mylist.fragment.RefineBottomSheetFragment
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.viewholder.MyListDealsCategoriesClickListener
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabDealsBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import kotlin.LazyThreadSafetyMode

@Suppress(
    "TooManyFunctions",
    "UseCheckOrError",
    "TooGenericExceptionCaught",
    "TooGenericExceptionCaptured"
)
/**
 * Also acts as the RecyclerView.OnItemTouchListener of the deals list, registered in
 * onViewCreated, so it sees each touch before the rows do and can close other open swipe rows.
 */
class MyListTabDealsFragment : BaseFragment(R.layout.fragment_my_list_tab_deals),
    RecyclerView.OnItemTouchListener {

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It is first read
     * inside a LiveData observer, which runs on the main thread, so the lazy block requests no
     * synchronisation; the activity must be attached at that first read.
     */
    private val dashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext),
        )[DashboardViewModel::class.java]
    }

    /**
     * Scoped to this fragment and assigned in onCreate, before any of the onViewCreated code reads
     * it; provideSelectedMyListType relies on the exception thrown when it is read too early.
     */
    lateinit var myListViewModel: MyListViewModel
    /**
     * Always the first child of the ConcatAdapter, so "Special Offers" sections are inserted at
     * index 1, directly after it.
     */
    private lateinit var headerPillsAdapter: RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Null until onViewCreated binds the view, so every view access in the class goes through safe
     * calls.
     */
    var binder: FragmentMyListTabDealsBinding? = null
    /**
     * Latest list from myListLiveData, kept so that pill clicks can rebuild the section adapters
     * later; it must be assigned before updateListBasedOnPillsFilter runs.
     */
    private lateinit var filteredDataList: List<BaseUiModel>
    /**
     * Adapter position of the pill last clicked, restored with scrollToPosition on the next
     * rebuild while isScrollToPositionActive is set, and put back to 0 by resetCategoryAdapter.
     */
    private var scrollPositionForCategory = 0
    /**
     * The snackbar currently showing; its dismiss callback clears this only if it still points at
     * that same snackbar, so an older snackbar being dismissed cannot clear a newer one.
     */
    private var customSnackbar: CustomSnackbar? = null
    private var callApiOnResume = true
    /**
     * "View all" means no section filter; any other value is compared against
     * MyListUiModel.sectionTitle in updateListBasedOnPillsFilter.
     */
    private var selectedCategoryPillItem = "View all"
    /**
     * One-shot flag: the next myListLiveData emission reattaches the category adapter and scrolls
     * the pills row, then clears it. onResume and resetCategoryAdapter set it again.
     */
    private var isScrollToPositionActive = true
    /**
     * True when the emitted list is empty or holds only the pills model; it keeps the banner
     * analytics from firing for a list with no deals.
     */
    private var isDealsListEmpty = false
    /**
     * Filled by getCategories and read by getSelectPillName, where index 0 is the adapter
     * selection 1.
     */
    private var deptList = arrayListOf<Dept>()

    /**
     * This Flag used to trigger analytics event for the Dismissable banner display.
     */
    private var triggerDealsBannerAnalytics: Boolean = true
    /**
     * Created only in callClippedDealsHeaderUiLogic when the clipped-deals flag is on, which is
     * why several uses check isInitialized first.
     */
    private lateinit var myListDealsCategoriesAdapter: MyListDealsCategoriesAdapter
    /**
     * Non-null while a tooltip exists; createTooltip and setUpdatedAdapterToList both check it so
     * a second tooltip is never built on top of the first.
     */
    var clippedDealsTabTooltip: TooltipPopup? = null
    /**
     * While true, myListLiveData emissions are ignored, so the list is not rebuilt under the view
     * the tooltip is anchored to.
     */
    private var isClippedDealsTooltipVisible = false

    /**
     * When true, onHiddenChanged skips its refresh; both buttons of the list tool dialog reset it
     * to false.
     */
    var isNavigatingFromListTools : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View models must exist before onViewCreated, which reads myListViewModel straight away.
        initViewModel()
        // Observed with the fragment itself as owner rather than the view lifecycle, so error
        // dialogs can still be raised while the view is torn down and the fragment lives on.
        observeErrorLiveData()
    }

    /**
     * When the flag is on and the tooltip has not yet been shown to the user, a listener returning
     * true consumes the touches that reach the scroll view itself, so it does not scroll;
     * enabledScrollInput undoes this once the tooltip goes away.
     */
    private fun disableScrollInputIfClippedDealsIsActive() {
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            if (UserUtils.shouldShowClippedDealsToolTips(requireContext())) {
                binder?.nestedScrollView?.setOnTouchListener { _, _ ->
                    true
                }
            }
        }
    }

    /**
     * Replaces the blocking listener with one returning false, so the scroll view handles its own
     * touches again.
     */
    private fun enabledScrollInput() {
        binder?.nestedScrollView?.setOnTouchListener { _, _ ->
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All later view access goes through this binding, which is why it comes first.
        binder = FragmentMyListTabDealsBinding.bind(view)
        binder?.refineToolbar?.refineTv?.setOnClickListener {
            openRefineBottomSheetFragment()
        }
        binder?.refineToolbar?.manageListTv?.setOnClickListener {
            myListViewModel.onMoreClick()
        }
        // Registered before configureObservers; both observe the same navigation LiveData and each
        // reacts only to its own action values.
        observeScreenNavigation()
        disableScrollInputIfClippedDealsIsActive()
        binder?.also {
            // Binding to the view lifecycle lets the layout's LiveData expressions stop when the
            // view is destroyed; the view model serves both as the layout's data and as its click
            // listener.
            it.lifecycleOwner = this.viewLifecycleOwner
            it.viewmodel = myListViewModel
            it.listener = myListViewModel
            initialiseSwipeRefresh()
            // Disable item animator
            it.rvMyListDeals.itemAnimator = null
            // Each change passes the new and old Y offsets, which
            // changeBackGroundForToolBarOnScrolling compares to pick the toolbar colour.
            it.nestedScrollView.run {
                setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, oldy ->
                    changeBackGroundForToolBarOnScrolling(y, oldy)
                })
            }
        }
        configureObservers()
        headerPillsAdapter = MyListAdapter(myListViewModel, myListViewModel)
        // With isolated view types off, all child adapters share one view type space, so each view
        // type must mean the same layout in every child. ISOLATED_STABLE_IDS makes the
        // ConcatAdapter remap ids per child so ids from different children cannot collide, but
        // every child must report stable ids, hence the setHasStableIds(true) call on each adapter
        // created in this class.
        val concatAdapterConfig =
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                .build()
        // Must happen before the adapter joins the ConcatAdapter: a RecyclerView adapter refuses
        // this call once it has observers.
        headerPillsAdapter.setHasStableIds(true)
        val concatAdapter =
            ConcatAdapter(concatAdapterConfig, listOf(headerPillsAdapter))
        binder?.also {
            it.rvMyListDeals.adapter = concatAdapter
        }

        // Creates myListDealsCategoriesAdapter, which the myListLiveData observer below expects to
        // exist when the flag is on.
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            callClippedDealsHeaderUiLogic(concatAdapter)
        }

        myListViewModel.adaLiveData.observe(viewLifecycleOwner) {
            val accessibilityManager =
                requireActivity().applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Only announces when a screen reader service is on and the event is marked updated;
            // isSelected 0 announces the checked text, any other value (for example 1) announces
            // the unchecked text.
            if (accessibilityManager.isEnabled && it.isUpdated) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(
                    if (it.isSelected != 0) {
                        this.getString(R.string.unchecked_item_content_description)
                    } else {
                        this.getString(R.string.checked_item_content_description)
                    }
                )
                accessibilityManager.sendAccessibilityEvent(event)
            }
        }

        // An empty product list is replaced by three ProductModel entries of item type 16, so the
        // section still has three rows.
        myListViewModel.eligibleProducts.observe(viewLifecycleOwner) { it ->
            val eligibleItems: List<ProductModel> = if (it.second.isEmpty()) {
                mutableListOf<ProductModel>().also { list ->
                    list.add(ProductModel(itemType = 16))
                    list.add(ProductModel(itemType = 16))
                    list.add(ProductModel(itemType = 16))
                }
            } else {
                ShoppingListDataMapper().parseToEligibleItemsList(it.second)
            }

            // Set Eligible Products
            mainActivityViewModel.isClippedDealsEnabled = true
            // Only the first section adapter whose name equals the view model's eligible-items
            // category receives the products, together with the pair's first value and the deal id
            // as a string.
            concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>().firstOrNull {
                it.getSectionName() == myListViewModel.eligibleItemsCategoryName
            }?.run {
                Utils.enableProductCardsTooltips(false)
                setEligibleProducts(eligibleItems, it.first, myListViewModel.eligibleItemsDealId.toString())
            }
            // Every most-recent adapter present gets the same eligible list; product card tooltips
            // are switched off before each update.
            concatAdapter.adapters.filterIsInstance<MyListMostRecentItemAdapter>().forEach { adapter ->
                Utils.enableProductCardsTooltips(false)
                adapter.setEligibleProducts(eligibleItems, it.first)
            }
        }

        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            // Forwards each clipped deals count to the activity view model so other screens can
            // show it.
            myListViewModel.clippedDealsCountLiveData.observe(viewLifecycleOwner) { clippedDealsCount ->
                mainActivityViewModel.refreshClippedDealsCountLiveData?.value =
                    clippedDealsCount
            }
        }

        // Any emission clears the dashboard's bottom-navigation flag, whatever value is carried.
        myListViewModel.reverseFromBottomNavClick.observe(viewLifecycleOwner) {
            dashboardViewModel.isFromBottomNavClick = false
        }

        // Only true asks the activity to refresh its product list; false is ignored.
        myListViewModel.isSameItemDeletedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                mainActivityViewModel.needToRefreshProductListLiveData?.value = true
            }
        }

         mainActivityViewModel.needToRefreshClipDealsListLiveData.observe(viewLifecycleOwner) { needToRefreshDeals ->
             if (needToRefreshDeals) {
                 // The activity view model can ask this tab to reload its clipped deals; false
                 // emissions do nothing.
                 myListViewModel.refreshClippedDealsTab()
             }
         }

        // A null name or a detached fragment shows nothing; otherwise the name is formatted for a
        // count of 1 and shown in the removal snackbar.
        myListViewModel.removeClickEvent.observe(viewLifecycleOwner) { removeClickedItemName ->
            removeClickedItemName?.let { name ->
                context?.let { ctx ->
                    customSnackbar(
                        SpannableString(
                            getString(
                                R.string.product_removed,
                                Utils.getMessageForCustomSnackBar(
                                    ctx,
                                    name,
                                    1
                                )
                            )
                        )
                    )
                }
            }
        }
        // Full rebuild path: every section and most-recent adapter is dropped and recreated from
        // the new list, unlike dataChangedLiveData below, which patches adapters in place.
        myListViewModel.myListLiveData.observe(viewLifecycleOwner) { filteredDataList ->
            if (MyListFeatureFlagUtils.isClippedDealsEnabled() && isClippedDealsTooltipVisible) {
                // If the Tooltip for clipped deals is visible, return from here.
                return@observe
            }

            // Kept for later pill clicks, which filter this stored list rather than waiting for a
            // new emission.
            this.filteredDataList = filteredDataList
            // check if filtered data is empty or contain just header pills and no deals
            isDealsListEmpty =
                filteredDataList.isEmpty() || (this.filteredDataList.size == 1 && this.filteredDataList.first() is MyListFilterPillsUiModel)

            // Trigger Banner displayed analytics if visible.
            if (triggerDealsBannerAnalytics && !isDealsListEmpty && this.isScreenVisible()) {
                trackIfDismissableBannerWasShown()
            }

            // Remove all items adapters to avoid duplicate adapter
            concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>().forEach {
                concatAdapter.removeAdapter(it)
            }
            concatAdapter.adapters.filterIsInstance<MyListMostRecentItemAdapter>().forEach {
                concatAdapter.removeAdapter(it)
            }

            // Add list all deals and the header in concat adapter
            val nonPillItems = filteredDataList.filter {
                it is MyListMarginUiModel || it is MyListBaseUiModel
            }.toMutableList()
            val myListMostRecentItemAdapter = MyListMostRecentItemAdapter(
                myListViewModel,
                mainActivityViewModel
            )
            myListMostRecentItemAdapter.setHasStableIds(true)
            // Other list types pass the filtered items through unchanged.
            if (myListViewModel.selectedMyListType == MyListViewModel.MyListTypes.MOST_RECENT) {
                // In the Most Recent list type the first eligible item is set to collapsed
                val updatedList = myListViewModel.setFirstEligibleItemExpandedStateToFalse(nonPillItems)
                myListMostRecentItemAdapter.updateData(updatedList)
            } else {
                myListMostRecentItemAdapter.updateData(nonPillItems)
            }
            // Appended after the pills adapter, so the order is pills, most-recent items, then
            // sections.
            concatAdapter.addAdapter(myListMostRecentItemAdapter)

            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                // The categories adapter only exists when callClippedDealsHeaderUiLogic ran, so
                // the isInitialized check guards it.
                if (::myListDealsCategoriesAdapter.isInitialized) {
                    myListDealsCategoriesAdapter.updateData(
                        getCategories(filteredDataList),
                        myListViewModel.selectedMyListType == MyListViewModel.MyListTypes.MOST_RECENT
                    )
                }
            }

            // Add all items to all items adapter
            filteredDataList.filterIsInstance<MyListUiModel>().forEach {
                val myListAdapter = MyListExpandableAdapter(myListViewModel, mainActivityViewModel)
                myListAdapter.setHasStableIds(true)
                if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    myListAdapter.updateData(it, true)
                } else {
                    myListAdapter.updateData(it, it.isExpanded)
                }
                concatAdapter.addAdapter(myListAdapter)

                //Category pills handling purpose
                if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    // Runs inside the per-section loop, so while the flag is set the pills
                    // RecyclerView gets the categories adapter and a full redraw once per section
                    // of this emission.
                    if (isScrollToPositionActive && ::myListDealsCategoriesAdapter.isInitialized) {
                        if (binder?.refineToolbar?.rvCategories != null) {
                            binder?.refineToolbar?.rvCategories?.adapter = myListDealsCategoriesAdapter
                            (binder?.refineToolbar?.rvCategories?.adapter as MyListDealsCategoriesAdapter).notifyDataSetChanged()
                        }
                    }
                    // A refine choice that was just applied is consumed here and sends the pills
                    // back to "View all".
                    if (myListViewModel.refineApplied.value == true) {
                        myListViewModel.refineApplied.value = false
                        resetCategoryAdapter()
                    }
                }
            }

            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                // Restores the pill scroll position once, then clears the flag so later emissions
                // keep whatever the user scrolled to.
                if (isScrollToPositionActive) {
                    binder?.refineToolbar?.rvCategories?.scrollToPosition(scrollPositionForCategory)
                    isScrollToPositionActive = false
                }

                // category pill filter
                if (deptList.isNotEmpty() && myListDealsCategoriesAdapter.getCurrentSelection() > 0) {
                    selectedCategoryPillItem = getSelectPillName(
                        myListDealsCategoriesAdapter.getCurrentSelection() - 1,
                        deptList
                    )
                }
                // Removes the section adapters just added and adds back only those matching the
                // current pill, so a selected pill survives a rebuild.
                updateListBasedOnPillsFilter(concatAdapter, selectedCategoryPillItem)
                if (myListViewModel.selectedMyListType == MyListViewModel.MyListTypes.MOST_RECENT) {
                    binder?.tvMostRecent?.visibility = View.VISIBLE
                } else {
                    binder?.tvMostRecent?.visibility = View.GONE
                }
            } else {
                // Without the flag, the adapters added above stay as they are and the list is only
                // redrawn.
                setUpdatedAdapterToList(concatAdapter)
            }
        }

        // Stops the list from splitting multi-touch events across rows, so one row receives the
        // whole gesture.
        binder?.rvMyListDeals?.setMotionEventSplittingEnabled(false)
        // Routes every touch on the list through onInterceptTouchEvent, which closes swipe rows
        // other than the touched one.
        binder?.rvMyListDeals?.addOnItemTouchListener(this)
        callApiOnResume = false

        // An empty list hides the tab in the activity and resets the clipped deals count to 0.
        myListViewModel.emptyShoppingListLiveData.observe(viewLifecycleOwner) { isVisible ->
            binder?.viewmodel?.updateEmptyShoppingListVisibility(isVisible)
            if (isVisible) {
                mainActivityViewModel.showAndHideMyListTabLiveData.postValue(false)
                mainActivityViewModel.refreshClippedDealsCountLiveData?.value = 0
            }
        }

        // First deals sync, started after the observers above are registered.
        myListViewModel.syncMyListData(true, isDeals = true)

        // Observe Data Changed
        myListViewModel.dataChangedLiveData.observe(viewLifecycleOwner) { dataList ->

            // Extract all expandable adapters from concatAdapter
            val expandableAdapters =
                (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<MyListExpandableAdapter>()
            val mostRecentItemAdapters =
                (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<MyListMostRecentItemAdapter>()

            // Update data for all existing adapters
            mostRecentItemAdapters?.forEach { adapter ->
                val updatedList = dataList.filter {
                    (it is MyListMarginUiModel || it is MyListBaseUiModel)
                }.toMutableList()
                adapter.updateData(updatedList)
            }
            // A section adapter whose title no longer appears in the data is removed; with the
            // flag on the pills also go back to "View all".
            expandableAdapters?.forEach { adapter ->
                val correspondingMyListUiModel = dataList.filter {
                    it is MyListUiModel && it.sectionTitle == adapter.getSectionName()
                }
                if (correspondingMyListUiModel.isEmpty()) {
                    // Remove the adapter if there is no matching MyListUiModel
                    (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.removeAdapter(adapter)

                    //If it is last item section header removed from backing then reset the all pill of this header
                    //and expected ui to be all deals expanded state
                    if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                        resetCategoryAdapter()
                    }

                }
            }
            //if backing contains which adapter doesn't have then add new adapter
            dataList.forEach {
                if (it is MyListUiModel) {
                    val correspondingAdapter = expandableAdapters?.filter { adapter ->
                        adapter.getSectionName() == it.sectionTitle
                    }
                    // The !! below holds because an empty, non-null match list is only possible
                    // when expandableAdapters came from a ConcatAdapter; a null match list means
                    // there is no ConcatAdapter and nothing is added.
                    if (correspondingAdapter?.isEmpty() == true) {
                        // The index in dataList is reused as the ConcatAdapter index.
                        val positionToPlaced = dataList.indexOf(it)
                        addAdapterToPosition(
                            (binder?.rvMyListDeals?.adapter as? ConcatAdapter)!!,
                            positionToPlaced,
                            it,
                            it.sectionTitle
                        )
                    } else if (correspondingAdapter != null) {
                        // Only the first adapter with that title is updated, using the section's
                        // own expanded state.
                        correspondingAdapter[0].updateData(it, it.isExpanded)

                        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                            //If single item count in this selected section then reset the all pill of this header
                            //and expected ui to be all deals expanded state
                            val itemsCount = correspondingAdapter[0].getMyListItemCount()
                            // A section left with a single item in the store-aisles view resets
                            // the pills to "View all".
                            if ( (itemsCount == 1) && (myListViewModel.selectedMyListType == MyListViewModel.MyListTypes.STORE_AISLES) ) {
                                resetCategoryAdapter()
                            }
                        }
                    }
                }
            }
            // Set update org list if header pill feature is not enabled
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.let { concatAdapter ->
                    updateListBasedOnPillsFilter(
                        concatAdapter,
                        selectedCategoryPillItem
                    )
                }
            } else {
                (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.let { concatAdapter ->
                    setUpdatedAdapterToList(
                        concatAdapter
                    )
                }
            }

            // Every data change ends with a non-forced sync.
            refreshMyListData(false)
        }
        // Posted rather than set, so observers receive it on a later main-thread pass.
        mainActivityViewModel.showAndHideMyListTabLiveData.postValue(true)
        // The carousel refresh observer is only registered when the list product card redesign
        // flag is on.
        if (MyListFeatureFlagUtils.isListPCRedesignEnabled()) {
            observerProductListToBeRefresh()
        }
    }

    /**
     * Refreshes the carousel state of the most recent items adapter for the updated product ids.
     */
    private fun observerProductListToBeRefresh() {
        // Success carries a list of product ids; Failure yields the failed product's id, or an
        // empty list if it has none; any other state yields null. Null or empty lists do nothing,
        // and only the first most-recent adapter is refreshed.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { state ->
            val productIdList = when (state) {
                is UpdateProductListState.Success -> state.productIdList
                is UpdateProductListState.Failure -> listOfNotNull(state.productModel.id)
                else -> null
            }
            productIdList?.takeIf { it.isNotEmpty() }?.let { productIds ->
                (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.adapters
                    ?.filterIsInstance<MyListMostRecentItemAdapter>()
                    ?.firstOrNull()
                    ?.refreshCarousalState(productIds)
            }
        }
    }

    /**
     * Function to check if Dismissable banner was Displayed or not.
     */
    private fun trackIfDismissableBannerWasShown() {
        // Needs the empty-list view hidden and the dismissible banner flagged as showing. The flag
        // is cleared first so the impression is sent once per visibility cycle; the second
        // subsection reads "clipped-deals" when the clipped-deals flag is on, otherwise "deals".
        if (!myListViewModel.emptyShoppingListVisibility.get() && myListViewModel.shouldShowDismissibleBanner.get()) {
            triggerDealsBannerAnalytics = false
            val data = HashMap<DataKeys, String>()
            data[DataKeys.SUBSECTION1] = "my-items"
            data[DataKeys.SUBSECTION2] =
                if (MyListFeatureFlagUtils.isClippedDealsEnabled()) "clipped-deals" else "deals"
            data[DataKeys.IMPRESSIONS] =
                "banner-deals-youve-clipped-will-automatically-apply-to-eligible-items-at-checkout"
            AdobeAnalytics.trackAction("screenLoad", data)
        }
    }

    /**
     * Function which provide header pill name to filter the items based on it
     */
    private fun getSelectPillName(
        currentSelection: Int,
        deptListItems: ArrayList<Dept>
    ): String {
        // In range, the department name is returned through a string template, so a null name
        // becomes the text "null".
        return if (deptListItems.size > currentSelection) {
            val dept = deptListItems[currentSelection]
            "${dept.nm}"
        } else {
            // Out of range, for example selection index 4 with three departments, resets the pills
            // and scrolls the row back to position 0, since the reset just set
            // scrollPositionForCategory to 0.
            resetCategoryAdapter()
            binder?.refineToolbar?.rvCategories?.scrollToPosition(scrollPositionForCategory)
            "View all"
        }
    }

    private fun resetCategoryAdapter() {
        // Requires myListDealsCategoriesAdapter to be initialised; all four fields return to their
        // first-run values.
        myListDealsCategoriesAdapter.resetAdapter()
        selectedCategoryPillItem = "View all"
        isScrollToPositionActive = true
        scrollPositionForCategory = 0
    }

    override fun onResume() {
        super.onResume()
        // When the tab is on screen, the pill scroll is rearmed and a forced sync runs on each
        // resume.
        if (this.isScreenVisible()) {
            Constants.isFromHomeClippedDealsToBuyItAgain = true
            isScrollToPositionActive = true
            refreshMyListData(true)
        }
        callApiOnResume = true
    }

    /**
     * Method to add a new adapter to the ConcatAdapter at a specific position.
     * @param concatAdapter The ConcatAdapter to which the new adapter will be added.
     * @param sortedPosition The position at which the new adapter will be added.
     * @param myListUiModel The MyListUiModel containing the data for the new adapter.
     * @param sectionTitle The section title for the new adapter.
     */
    private fun addAdapterToPosition(
        concatAdapter: ConcatAdapter,
        sortedPosition: Int,
        myListUiModel: MyListUiModel,
        sectionTitle: String?
    ) {
        // Stable ids are enabled before the adapter joins the ConcatAdapter, as the isolated
        // stable id mode requires.
        val adapter = MyListExpandableAdapter(myListViewModel, mainActivityViewModel)
        adapter.setHasStableIds(true)
        adapter.updateData(myListUiModel, myListUiModel.isExpanded)
        // "Checked" always goes last. "Special Offers" goes to index 1, right after the pills
        // adapter added first in onViewCreated. All other sections use the supplied index, capped
        // at adapters.size since addAdapter(index, ...) only accepts 0..adapters.size.
        when (sectionTitle) {
            "Checked" -> {
                concatAdapter.addAdapter(adapter)
            }

            "Special Offers" -> {
                concatAdapter.addAdapter(1, adapter)
            }

            else -> {
                concatAdapter.addAdapter(sortedPosition.coerceAtMost(concatAdapter.adapters.size), adapter)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isVisible needs the fragment added, not hidden and its view shown. A refresh is skipped
        // when returning from list tools or from the all-deals clip link.
        if (!hidden && isVisible) {
            if (this.isScreenVisible() && !isNavigatingFromListTools && !isNavigatingFromAllDealsClipLink) {
                refreshMyListData(false)
            }
        } else {
            // On hide, the snackbar is dismissed and the banner impression is rearmed for the next
            // visit.
            customSnackbar?.dismiss()
            triggerDealsBannerAnalytics = true
        }
        // The clip-link flag lasts for one visibility change only and is cleared whether the tab
        // was shown or hidden.
        isNavigatingFromAllDealsClipLink = false
        mainActivityViewModel.isClippedDealsEnabled = false
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            mainActivityViewModel.fetchBuildList()
        }
    }

    private fun refreshMyListData(shouldforceRefresh: Boolean) {
        // Stale error flags are cleared and the eligible-item loading view is shown before the
        // sync starts.
        myListViewModel.resetErrorFlags()
        myListViewModel.displayEligibleItemLoadingView()
        myListViewModel.syncMyListData(
            true,
            forceRefresh = shouldforceRefresh,
            isDeals = true,
        )
    }

    /**
     * Method to configure the observers for the ViewModel's LiveData.
     */
    private fun configureObservers() {
        // Dispatches navigation events by action value; null events are skipped.
        myListViewModel.screenNavigationLiveDataObserver.observe(this.viewLifecycleOwner) { navigation ->
            navigation ?: return@observe
            when (navigation.screenNavigationAction) {
                3002 -> {
                    // Deals Screen - navigate to the offer details screen
                    val data: MyListDealsUiModel? =
                        navigation.extraData?.let { extraData ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extraData.getParcelable("data_model", MyListDealsUiModel::class.java)
                            } else {
                                extraData.getParcelable<Parcelable>("data_model") as? MyListDealsUiModel
                            }
                        }
                    // A non-empty offer id on an item that isn't a weekly special opens the offer
                    // detail screen with details looked up by id; anything else, including null
                    // data, goes through the activity's list launcher.
                    if (!data?.offerId.isNullOrEmpty() && !OfferType.WEEKLY_SPECIALS.stringValue.equals(
                            data?.itemType
                        )
                    ) {
                        val offerDetails = OffersDBManager().getOfferDetailsById(
                            data?.offerId ?: ""
                        )
                        DealsUtils.launchOfferDetailScreen(
                            requireActivity() as MainActivity,
                            null,
                            offerDetails,
                            data
                        )
                    } else {
                        (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(data, true)
                    }

                }

                3010 -> {
                    // My List Fragment to Edit Item Fragment
                    this.navigateSafely(
                        R.id.action_my_list_fragment_to_editItemDetailFragment,
                        navigation.extraData
                    )
                }

                3004 -> {
                    // requireParentFragment throws if the grandparent fragment has no parent; the
                    // as? cast only yields null when that parent is not a DashBoardFragment.
                    DeepLinkMap.deepLinkNavigation(
                        "deals",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("actionID" to navigation.screenNavigationAction),
                        parentFragmentManager
                    )
                }

                3022 -> {
                    DeepLinkMap.deepLinkNavigation(
                        "projectMenu",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("actionID" to navigation.screenNavigationAction),
                        parentFragmentManager
                    )
                }

                3041 -> {
                    DeepLinkMap.deepLinkNavigation(
                        "weeklyad",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("actionID" to navigation.screenNavigationAction),
                        parentFragmentManager
                    )
                }

                R.id.rewardDetailFragment -> {
                    // getInstance may return null, in which case nothing is shown; otherwise it is
                    // shown as a child dialog with the navigation extras as arguments.
                    val rewardDetailsFragment = RewardDetailsFragment.getInstance()
                    rewardDetailsFragment?.arguments = navigation.extraData
                    rewardDetailsFragment?.show(childFragmentManager, TAG)
                }
            }
        }

        myListViewModel.getEmailMyListLiveData().observe(this.viewLifecycleOwner) { emailData ->
            startEmailMyListIntent(emailData)
        }

        // Any selected eligible product refetches the build list and redraws the whole
        // ConcatAdapter.
        mainActivityViewModel.selectedEligibleProductLiveData.observe(viewLifecycleOwner) {
            mainActivityViewModel.fetchBuildList()
            binder?.rvMyListDeals?.adapter?.notifyDataSetChanged()
        }
    }

    private fun trackAddItemClick() {
        trackState(
            PagePath(
                "shop",
                "my-items",
                "list",
                "add-your-own-item",
            ),
        )
    }

    private fun initialiseSwipeRefresh() {
        binder?.let { binding ->
            binding.rvMyListDeals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pull to refresh is only allowed while the list is at its top
                    binding.swipeRefreshMyList.isEnabled =
                        !recyclerView.canScrollVertically(-SCROLL_AMOUNT)
                }
            })
            binding.swipeRefreshMyList.setCircleIconForSwipeRefresh()
            // Starts disabled; the scroll listener or the end of a load enables it.
            binding.swipeRefreshMyList.isEnabled = false
            binding.swipeRefreshMyList.setOnRefreshListener {
                val isNetworkAvailable = requireContext().let { context ->
                    NetworkUtil.isNetworkAvailable(context)
                }
                if (isNetworkAvailable) {
                    // A null isApiLoading value counts as still loading, so no sync starts and the
                    // spinner is hidden.
                    if (myListViewModel.isApiLoading.value == false) {
                        myListViewModel.dataLoadingState = true
                        binding.swipeRefreshMyList.isRefreshing = false

                        myListViewModel.syncMyListData(true, forceRefresh = true, isDeals = true)
                        // Stays disabled until isApiLoading reports false, which re-enables it
                        // below.
                        binding.swipeRefreshMyList.isEnabled = false
                    } else {
                        binding.swipeRefreshMyList.isRefreshing = false
                        myListViewModel.dataLoadingState = false
                    }
                } else {
                    // Without a network the spinner stops, pull to refresh stays available for a
                    // retry, and the network error is shown.
                    binding.swipeRefreshMyList.isRefreshing = false
                    binding.swipeRefreshMyList.isEnabled = true
                    myListViewModel.dataLoadingState = false
                    Utils.showMyListNetworkNotAvailableError()
                }
            }

            myListViewModel.isApiLoading.observe(viewLifecycleOwner) {
                // When loading ends, the list timer is stopped, the loading state is cleared and
                // pull to refresh is enabled again.
                if (!it) {
                    myListViewModel.stopMyListTimer()
                    myListViewModel.dataLoadingState = false
                    binding.swipeRefreshMyList.isEnabled = true
                }
            }
        }
    }

    private fun initViewModel() {
        // The activity view model is shared with the activity; the list view model uses the
        // factory and is scoped to this fragment.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        val factory = MyListViewModelFactory(requireContext())
        myListViewModel = ViewModelProvider(this, factory)[MyListViewModel::class.java]
    }

    /**
     * Five named messages get their own dialogs and return; any other message gets the generic
     * list dialog only if the view model says it did not come from the list sync API and the tab
     * is on screen.
     */
    private fun observeErrorLiveData() {
        myListViewModel.errorMessageLiveDataObserver.observe(this) { errorMessage ->
            when (errorMessage) {
                "clippedDealsEligibleItemsError", "clippedDealsError" -> {
                    if (this.isScreenVisible()) {
                        val alertTitle = getString(R.string.clipped_deals_error_title)
                        val alertDesc = getString(R.string.clipped_deals_error_sub_text)
                        showErrorDialog(
                            alertTitle,
                            alertDesc,
                            getString(R.string.uma_web_page_positive_button),
                            getString(com.dornerel.andztp.R.string.close),
                            errorMessage,
                            false
                        )
                    }
                    return@observe
                }

                "clippedDealsNoEligibleItems" -> {
                    if (this.isScreenVisible()) {
                        val alertTitle = getString(R.string.clipped_deals_error_title)
                        val alertDesc = getString(R.string.clipped_deals_error_sub_text_products)
                        showErrorDialog(
                            alertTitle,
                            alertDesc,
                            getString(R.string.uma_web_page_positive_button),
                            getString(com.dornerel.andztp.R.string.close),
                            errorMessage,
                            false
                        )
                    }
                    return@observe
                }

                "myListDetailNavError" -> {
                    showApiErrorAlertDialog()
                    return@observe
                }

                "clippedDealsFirstOfferError" -> {
                    if (this.isScreenVisible()) {
                        val alertTitle = getString(R.string.clipped_deals_error_title)
                        val alertDesc = getString(R.string.clipped_deals_error_sub_text_products)
                        // Of the named errors, only this one passes true, so its close button also
                        // redraws the rows at the view model's current eligible item position.
                        showErrorDialog(
                            alertTitle,
                            alertDesc,
                            getString(R.string.uma_web_page_positive_button),
                            getString(com.dornerel.andztp.R.string.close),
                            errorMessage,
                            true
                        )
                    }
                    return@observe
                }
                "myListStoreAisleEmptyResponse" -> {
                    // Shown only while the store-aisles list type is selected; it has one OK
                    // button and no negative button.
                    if (this.isScreenVisible() && provideSelectedMyListType() == MyListViewModel.MyListTypes.STORE_AISLES) {
                        showErrorDialog(
                            getString(R.string.aisle_sort_error_title),
                            getString( R.string.aisle_sort_error_desc),
                            getString(R.string.ok),
                            null,
                            errorMessage,
                            false
                        )
                    }
                    return@observe
                }
            }

            if (myListViewModel.isErrorNotFromListSyncApi(errorMessage) && this.isScreenVisible()
            ) {
                val errorTitle = getErrorMessageTitle(errorMessage!!)
                val alertDesc = getString(R.string.list_error_dialog_description)
                // The app name is inserted into the description with String.format.
                showErrorDialog(
                    errorTitle,
                    String.format(
                        alertDesc,
                        getString(com.dornerel.andztp.R.string.app_name)
                    ),
                    getString(R.string.try_again),
                    getString(com.dornerel.andztp.R.string.cancel),
                    errorMessage,
                    false
                )
            }
        }
    }

    private fun notifyAdapterAfterResponse(pos: Int) {
        // Passes the same position to every section adapter and every most-recent adapter.
        val expandableMyListAdapters =
            (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<MyListExpandableAdapter>()

        val mostRecentMyListAdapters =
            (binder?.rvMyListDeals?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<MyListMostRecentItemAdapter>()


        expandableMyListAdapters?.forEach { adapter ->
            adapter.notifyAdapterForAPIError(pos)
        }
        mostRecentMyListAdapters?.forEach { adapter ->
            adapter.notifyAdapterForAPIError(pos)
        }
    }

    private fun showApiErrorAlertDialog() {
        // A single OK button that only dismisses, under a centred message.
        val negativeBtn = DialogButton(getString(R.string.ok)) { dialog, _ ->
            run {
                dialog.dismiss()
            }
        }
        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description),
            negativeBtn, null, null, Gravity.CENTER
        )
    }

    private fun getErrorMessageTitle(action: String): String {
        // "Generic Error Action" and any unknown action share the same title; only delete and
        // update errors have their own.
        return when (action) {
            "mylistDeleteError" -> getString(R.string.list_error_delete_title)
            "mylistUpdateError" -> getString(R.string.list_error_update_title)
            "Generic Error Action" -> getString(R.string.list_error_title)
            else -> getString(R.string.list_error_title)
        }
    }

    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null,
        refreshAdapter: Boolean
    ) {
        // A null button text leaves that button out. The positive button hands the action to the
        // view model before dismissing.
        val positiveBtn = positiveButton?.let {
            DialogButton(it) { dialog, _ ->
                myListViewModel.handleErrorAction(action)
                dialog.dismiss()
            }
        }
        val negativeBtn = negativeButton?.let {
            // The negative button dismisses first, then redraws the affected rows only when
            // refreshAdapter is true.
            DialogButton(it) { dialog, _ ->
                dialog.dismiss()
                if (refreshAdapter) {
                    notifyAdapterAfterResponse(myListViewModel.currentEligibleItemPosition)
                }
            }
        }
        Utils.showMessageDialog(title, desc, positiveBtn, negativeBtn, null, Gravity.CENTER)
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        // Returns false so the event still reaches the list and its rows; the closing runs for
        // every event the list sees, moves included.
        closeOpenedSlides(recyclerView, e)
        return false
    }

    /**
     * Closes opened slides within the RecyclerView when an interaction occurs.
     *
     * @param recyclerView The RecyclerView containing the slide items.
     * @param e The MotionEvent representing the interaction with the RecyclerView.
     */
    private fun closeOpenedSlides(recyclerView: RecyclerView, e: MotionEvent) {
        // Assumes a LinearLayoutManager; the cast throws for any other layout manager.
        val linearLayoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val currentTouchedItem: View? = recyclerView.findChildViewUnder(e.x, e.y)
        val totalItemCount =
            recyclerView.adapter?.itemCount ?: 0

        // Extends the scan one position past the last visible one while that position is below the
        // item count: last visible 7 with 10 items scans up to 8.
        val endCount = if (linearLayoutManager.findLastVisibleItemPosition() < totalItemCount) {
            linearLayoutManager.findLastVisibleItemPosition() + 1
        } else {
            linearLayoutManager.findLastVisibleItemPosition()
        }

        // A touch on no row closes nothing.
        currentTouchedItem?.let { currentItem: View ->
            val currentTouchedItemPosition = recyclerView.getChildAdapterPosition(currentItem)
            for (i in linearLayoutManager.findFirstVisibleItemPosition()..endCount) {
                // Positions without a bound view holder return null, which matches neither branch
                // and is skipped.
                val currentView = recyclerView.findViewHolderForAdapterPosition(i)
                if (i != currentTouchedItemPosition) {
                    when (currentView) {
                        is MyListViewHolder.MyListDealsViewHolder -> {
                            currentView.closeSlideToRevealLayout()
                        }

                        is MyListViewHolder.MyListItemViewHolder -> {
                            currentView.closeSlideToRevealLayout()
                        }
                    }
                }
            }
        }
    }

    private fun observeScreenNavigation() {
        myListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            navigation ?: return@observe
            // Reacts only to the list tools action while the week-3 flag is set, and clears that
            // flag before navigating so a repeated emission does not navigate twice.
            if (navigation.screenNavigationAction == R.id.action_my_list_fragment_to_listToolsFragment && myListViewModel.isNavigatingToListToolsWeek3) {
                myListViewModel.isNavigatingToListToolsWeek3 = false
                this.navigateSafely(
                    R.id.action_my_list_fragment_to_listToolsFragment,
                    navigation.extraData
                )
            }
        }
    }

    /**
     * Provides the selected list type from the [myListViewModel].
     *
     * @return The selected [MyListViewModel.MyListTypes] or null if not initialized.
     */
    fun provideSelectedMyListType(): MyListViewModel.MyListTypes? =
        try {
            myListViewModel.selectedMyListType
        } catch (e: IllegalStateException) {
            null
        }

    /**
     * to launch email intent for sharing my list
     */
    private fun startEmailMyListIntent(myListEmailModel: MyListEmailModel) {
        Util.composeEmail(requireActivity(), myListEmailModel)
    }

    /**
     * Method to show the list tool dialog.
     *
     * @param toolItemUiModel The data model representing the tool item.
     */
    fun showListToolDialog(toolItemUiModel: MyListToolUiModel) {
        // A null description shows no dialog. The title gets a question mark appended; confirming
        // runs the tool action, and both buttons clear isNavigatingFromListTools.
        toolItemUiModel.desc?.let {
            displayPopup(
                toolItemUiModel.title + getString(R.string.question_mark),
                toolItemUiModel.desc,
                { dalog, _ ->
                    myListViewModel.performMyListToolItemAction(toolItemUiModel.title)
                    isNavigatingFromListTools = false
                    dalog.dismiss()
                },
                { dalog, _ ->
                    run {
                        isNavigatingFromListTools = false
                        dalog.dismiss()
                    }
                },
                getString(R.string.btn_cancel),
                Gravity.CENTER
            )
        }
    }

    fun openRefineBottomSheetFragment() {
        // The bottom sheet gets this fragment's view model and is shown in the child fragment
        // manager.
        RefineBottomSheetFragment.getInstance(myListViewModel)
            .show(childFragmentManager, RefineBottomSheetFragment.TAG)
    }

    //Clipped deals header logic
    private fun callClippedDealsHeaderUiLogic(concatAdapter: ConcatAdapter) {
        // Sets up the pills row once per view: refine click, 6dp spacing, no item animations and
        // the categories adapter.
        binder?.refineToolbar?.refine?.setOnClickListener {
            openRefineBottomSheetFragment()
        }

        binder?.refineToolbar?.rvCategories?.addItemDecoration(ListDecoration(com.dornerel.andztp.R.dimen.margin_6, 0))
        binder?.refineToolbar?.rvCategories?.itemAnimator = null
        myListDealsCategoriesAdapter = MyListDealsCategoriesAdapter(object :
            MyListDealsCategoriesClickListener {
            // The clicked position is kept for scroll restore, and the pill's name filters the
            // ConcatAdapter captured in onViewCreated; a null name leaves the list unfiltered.
            override fun onPillsClicked(deptData: Dept, position: Int, isSelected: Boolean) {
                scrollPositionForCategory = position
                deptData.nm?.let { updateListBasedOnPillsFilter(concatAdapter, it) }
            }
        })
    }


    private fun updateListBasedOnPillsFilter(concatAdapter: ConcatAdapter, deptDataName: String) {
        // Every section adapter is removed first, so after this only sections chosen by the filter
        // remain.
        concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>().forEach {
            concatAdapter.removeAdapter(it)
        }
        selectedCategoryPillItem = deptDataName
        filteredDataList.filterIsInstance<MyListUiModel>().forEach {
            when (deptDataName) {
                "View all" -> {
                    // "View all" re-adds every section and collapses each deal that has eligible
                    // items.
                    it.itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>()
                        ?.forEach {model ->
                            model.expanded = false
                        }
                    updateListWithNewFilteredValue(it, concatAdapter)
                }
                else -> {
                    // A department name re-adds only the section with that exact title, for
                    // example "Produce" keeps only the "Produce" section; a name matching no
                    // section leaves no section adapters.
                    if (deptDataName == it.sectionTitle) {
                        concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>()
                            .forEach { adapter ->
                                concatAdapter.removeAdapter(adapter)
                            }
                        it.itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>()
                            ?.forEach {model ->
                                model.expanded = false
                            }
                        updateListWithNewFilteredValue(it, concatAdapter)
                    }
                }
            }
        }
        // Redraws the list and may start the clipped deals tooltip.
        setUpdatedAdapterToList(concatAdapter)
    }

    private fun setUpdatedAdapterToList(concatAdapter: ConcatAdapter) {
        binder?.rvMyListDeals?.run {
            // The ConcatAdapter is reattached if the list lost its adapter, then redrawn in full.
            if (this.adapter == null) this.adapter = concatAdapter
            (this.adapter as ConcatAdapter).notifyDataSetChanged()

            if (Utils.isAccessibilityEnabled(this.context)) {
                // The 50 ms delay lets the redraw settle before the view model moves accessibility
                // focus.
                this.postDelayed({
                    myListViewModel.focusNextItem(this)
                }, 50L)
            }

            // Show clipped deals tooltip on the first deal having eligible items
            if (!context.isNull() && MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                val isDisplayClippedDealsTooltip =
                    UserUtils.shouldShowClippedDealsToolTips(Settings.GetSingltone().appContext)
                // Only when the user has not seen the tooltip and none exists; the work waits
                // DELAY_TIME so rows are laid out first.
                if (isDisplayClippedDealsTooltip && clippedDealsTabTooltip.isNull()) {
                    this.postDelayed({
                        val positionToScroll =
                            myListViewModel.firstDealHavingEligibleItemPosition()
                        // Position 3, for example, uses child index 2: the nested scroll view goes
                        // to the list's Y plus that child's Y, then the list scrolls to position
                        // 3. A position of 0 or less shows no tooltip and unblocks scrolling.
                        if (positionToScroll > 0) {
                            val offSetPosition = positionToScroll - 1
                            this.getChildAt(offSetPosition)?.let { offSetChild ->
                                val offSet = this.y + offSetChild.y
                                this@MyListTabDealsFragment.binder?.nestedScrollView?.smoothScrollTo(
                                    0,
                                    offSet.toInt()
                                )
                                this.smoothScrollToPosition(positionToScroll) // Scroll down
                                (this.layoutManager)?.findViewByPosition(
                                    offSetPosition
                                )?.let { offSetView ->
                                    if (offSetView is ConstraintLayout) {
                                        // The view at adapter position 2 in that example must be a
                                        // ConstraintLayout; after another DELAY_TIME the tooltip
                                        // is anchored to its slide-to-refresh layout, about one
                                        // second after the redraw.
                                        this.postDelayed({
                                            (offSetView as ConstraintLayout?)?.run {
                                                // Set before the tooltip is built, so list emissions
                                                // stop rebuilding the rows beneath it.
                                                isClippedDealsTooltipVisible = true
                                                createTooltip(
                                                    requireActivity(),
                                                    R.id.slide_to_refresh_layout,
                                                    this,
                                                    R.id.tv_remove_deal_item
                                                )
                                            }
                                        }, DELAY_TIME)
                                    }
                                }
                            }
                        } else {
                            enabledScrollInput()
                        }
                    }, DELAY_TIME)
                }
            }
        }
    }

    private fun updateListWithNewFilteredValue(
        itemsGroup: MyListUiModel,
        concatAdapter: ConcatAdapter
    ) {
        // Each section gets a new adapter appended at the end, using the section's own expanded
        // state.
        val myListAdapter = MyListExpandableAdapter(myListViewModel, mainActivityViewModel)
        myListAdapter.setHasStableIds(true)
        myListAdapter.updateData(itemsGroup, itemsGroup.isExpanded)
        concatAdapter.addAdapter(myListAdapter)
    }

    fun getCategories(list: List<BaseUiModel>): List<Dept> {
        // Cleared on each call, so the result reflects only the given list.
        deptList.clear()
        // The most-recent view yields no departments. Otherwise each section adds one Dept with
        // "0", its title and its item count: sections A with 4 items and B with 2 give two
        // entries.
        if (myListViewModel.selectedMyListType != MyListViewModel.MyListTypes.MOST_RECENT) {
            list.filterIsInstance<MyListUiModel>().forEach {
                deptList.add(Dept("0", it.sectionTitle, it.itemList.size))
            }
        }
        return deptList
    }

    fun createTooltip(
        context: Context,
        viewTargetId: Int,
        viewTarget: ConstraintLayout,
        viewSubTargetId: Int
    ) {
        // The context must be an Activity, because of the cast below.
        if (clippedDealsTabTooltip.isNull()) {
            val activity = context as Activity
            clippedDealsTabTooltip =
                activity.getToolTipPopUp(
                    activity.getToolTipData(
                        viewTargetId,
                        viewTarget,
                        viewSubTargetId,
                    ),
                ).apply {
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        // Both the done button and an outside tap clear the tooltip state, store
                        // that the tooltip was seen and unblock scrolling.
                        override fun onToolTipActionDoneClick() {
                            isClippedDealsTooltipVisible = false
                            clippedDealsTabTooltip = null
                            UserUtils.disableShowClippedDealsToolTips(context)
                            enabledScrollInput()
                        }
                    })
                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            isClippedDealsTooltipVisible = false
                            clippedDealsTabTooltip = null
                            UserUtils.disableShowClippedDealsToolTips(context)
                            enabledScrollInput()
                        }
                    })
                    setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
                    // On finish only the in-memory state is cleared; the seen preference is not
                    // stored there.
                    show(
                        onFinish = {
                            isClippedDealsTooltipVisible = false
                            clippedDealsTabTooltip = null
                        },
                    )
                }
        }
    }

    private fun Activity.getToolTipPopUp(toolTipData: ArrayList<TooltipData>): TooltipPopup {
        return TooltipPopup(this, toolTipData)
    }

    private fun Activity.getToolTipData(
        viewTargetId: Int,
        viewTargets: ConstraintLayout,
        viewSubTargetId: Int
    ): ArrayList<TooltipData> {
        // A single tooltip step at up to 60 percent width, pointing at the sub-target inside the
        // given layout.
        return arrayListOf(
            TooltipData(
                R.string.view_products_eligible,
                viewTargetId,
                viewSubTargetId,
                viewTarget = viewTargets,
                dismissMsg = getString(R.string.got_it_CID),
                maxWidthPercent = 60
            )
        )
    }

    private fun changeBackGroundForToolBarOnScrolling(scrollY: Int, oldScrollY: Int) {
        binder?.refineToolbar?.myListFilterLayout?.run {
            // Scrolling up turns the filter bar grey, scrolling down turns it white, and equal
            // offsets leave it unchanged.
            if (scrollY < oldScrollY) {
                setBackgroundColor(PDSGlobal.colorGeneralGrey10.toArgb())
            } else if (scrollY > oldScrollY) {
                setBackgroundColor(PDSGlobal.colorGeneralWhiteA100.toArgb())
            }
        }
    }

    private fun customSnackbar(message: SpannableString) {
        // Anchored to the activity's content view, so it shows above the whole screen rather than
        // just this fragment.
        val container = requireActivity().findViewById<View>(android.R.id.content)
        val snackBar = CustomSnackbar.make(
            parent = container,
            messageText = SpannableStringBuilder().append(message),
            type = CustomSnackbar.Type.CHECK,
            iconLeftEndResId = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            margin = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            extraPadding = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            accessibilityText = SpannableStringBuilder().append(message)
        )

        // The message text is made non-clickable, and accessibility focus moves to the snackbar
        // after 100 ms.
        snackBar?.view?.findViewById<TextView>(com.dornerel.andztp.R.id.messageView)?.isClickable = false
        snackBar?.setAccessibilityFocus(100L, false, true)
        snackBar?.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                if (customSnackbar == snackBar) {
                    customSnackbar = null
                }
            }
        })
        // Stored before show so a later snackbar replaces it as the current one.
        customSnackbar = snackBar
        snackBar?.show()
    }

    /**
     * Required by OnItemTouchListener; onInterceptTouchEvent never claims a gesture, so nothing
     * arrives here to handle.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Do Nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do Nothing
    }

    protected fun getHeaderModel(): ProductModel? {
        return null
    }

    companion object {
        /**
         * Held in the companion object so it is shared by every instance and can be set without a
         * reference to the fragment; onHiddenChanged reads it and then clears it.
         */
        var isNavigatingFromAllDealsClipLink = false
        /**
         * Milliseconds used for both tooltip waits in setUpdatedAdapterToList.
         */
        private const val DELAY_TIME = 500L
        /**
         * Negated when passed to canScrollVertically, so it checks the upward direction.
         */
        private const val SCROLL_AMOUNT = 1
        private const val TAG = "MyListTabDealsFragment"
    }

}
