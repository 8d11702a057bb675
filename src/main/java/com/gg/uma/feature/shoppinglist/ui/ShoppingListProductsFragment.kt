/*
 * Shows one shopping list's items and connects the screen to ShoppingListViewModel in one of two
 * ways: a single Compose page when the list PDS component flag is on, or a RecyclerView whose
 * ConcatAdapter holds a header, one expandable adapter per MyListUiModel section, and a footer.
 * onCreate reads the list model and sort type and starts a server sync. onViewCreated binds the
 * layout and calls configureObservers, whose live data observers rebuild adapters and raise
 * dialogs, snackbars, navigation and analytics. Flags in the companion, ShoppingListUtils,
 * MyListScanOCRUtils and ShoppingListEntryFragment carry state between screens;
 * shoppingListDetailsTrackState reads each one once and resets it. Check events are prepared off
 * the main thread, then applied to the section adapters on Main through updateCheckedStatusUI and
 * moveCheckedItem.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.shoppinglist.ui.components.HeaderContent
import com.gg.uma.feature.shoppinglist.ui.components.ShoppingListDetailsPage
import com.gg.uma.feature.shoppinglist.ui.components.SortTypeHeader
import com.gg.uma.feature.shoppinglist.utils.getTrimmedProductNameForSnackBar
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.util.navigateSafely
import compose.PDSGlobal
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.util.BannerUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListToolsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Utils
import android.os.Handler
import android.os.Looper
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.QtyUpdateBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.delay
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.gg.uma.constants.TooltipConstants
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.util.DialogButton
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.CheckedItemDetail
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.MyListTypes
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import java.util.Locale

/**
 * The fragment inflates fragment_shopping_list_details. As a DeeplinkProtocol it reports the fixed
 * push section from getPushSection.
 */
class ShoppingListProductsFragment : BaseFragment(R.layout.fragment_shopping_list_details), DeeplinkProtocol {

    /**
     * This view model is activity-scoped, so other fragments of the same activity share it. It
     * stays null if the fragment has no context when initializeViewModel runs.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * Local copy of MyListScanOCRUtils.scanOCRReviewItemsSavedCount, taken in onCreate and again
     * whenever the screen is shown. After an adapter rebuild, a positive value launches
     * ResetImportListCoroutine. resetImportListValues sets both this copy and the shared count to
     * 0.
     */
    private var itemsImportedFromList = 0
    /**
     * Adapter position of the first product card row whose offer coupon view is visible, found by
     * calculateFirstItemHavingDealsPosition. It is 0 before that posted search runs and when no
     * row qualifies.
     */
    var firstItemHavingDealsPosition = 0

    private var analyticsNavData: String? = null
    /**
     * While true, the legacy product-list observer only dismisses the progress dialog and skips
     * rebuilding the adapters. Both handlers of the deals tooltip in createTooltip set it back to
     * false.
     */
    var isDealsInListTooltipVisible = false
    /**
     * onViewCreated sets this when the page-view timer starts. The first product-list emission
     * stops the timer and clears the flag, so each view records the metric once.
     */
    private var isStartTimeCalled = false
    private var viewMapTooltip: TooltipPopup? = null
    var clippedDealsTabTooltip: TooltipPopup? = null
    /**
     * The most recently built snackbar. onDismissed clears it only when it still points at the
     * dismissed instance, so a newer snackbar is not dropped.
     */
    private var customSnackbar: CustomSnackbar? = null
    /**
     * Built from the application context when the fragment is constructed. It supplies the saved
     * sort type and the ask-anything search preference.
     */
    val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * Set to true when the list tools result arrives. It is reset after uncheck-all runs and when
     * either button of the item deletion dialog is pressed.
     */
    private var isNavigatingFromListTools = false
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var shoppingListViewModel: ShoppingListViewModel

    companion object {
        /**
         * Lives in the companion, so it outlives this fragment instance and can be read after
         * navigation. It is set just before the similar-products screen opens.
         */
        var isViewSimilarCalledFromProduct = false
            /**
             * This flag and the BIA flag below are read and reset by
             * shoppingListDetailsTrackState. The first one set, in that order, decides the toast
             * navigation value.
             */
            private var isToastMyListClicked: Boolean = false
        private var isToastBiaListClicked: Boolean = false

        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
        /**
         * Milliseconds that callViewMapTooltip waits before it tries to build the view map
         * tooltip.
         */
        private const val TOOLTIP_POPUP_DELAY = 1200L
        private const val DELAY = 500L

        /**
         * Count of items moved from the list to the cart, kept in the companion. When positive,
         * the next state tracking call reports it as "added-N-to-cart" (for example 3 gives
         * "added-3-to-cart") and resets it to 0.
         */
        var isItemAddedInListToCart = 0

        /**
         * Set by the activity when the list is opened from a list toast (the buy-it-again one
         * sets the BIA flag); the list's analytics names that toast as its navigation once and
         * clears the flag.
         */
        fun setToastMyListClicked(clicked: Boolean) {
            isToastMyListClicked = clicked
        }

        fun setToastBiaListClicked(clicked: Boolean) {
            isToastBiaListClicked = clicked
        }
}

    /**
     * Non-null only from onViewCreated until onDestroyView. Every use goes through a safe call, so
     * work that arrives after the view is gone does nothing.
     */
    var binder: FragmentShoppingListDetailsBinding? = null

    /**
     * initializeViewModel must run first, because every later step here reads
     * shoppingListViewModel. The list model and sort type are set before the sync starts, and
     * before onViewCreated reads selectedMyListType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("shoppingListDetailPage")
        initializeViewModel()

        // Taken before any view exists, so the first product-list rebuild can tell whether items
        // just came from a scan import.
        itemsImportedFromList = MyListScanOCRUtils.scanOCRReviewItemsSavedCount

        // With custom lists on, the list model passed in the arguments becomes the view model's
        // model. Its name is stored globally, or an empty string if the name is null.
        // shoppingListDetailsTrackState later turns that name into a lowercase, hyphenated
        // analytics value, for example "Party Food" becomes "party-food".
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            arguments?.getParcelable<ShoppingListDataModel>("SHOPPING_LIST_DATA_MODEL")?.let { model ->
                shoppingListViewModel.shoppingListDataModel = model
                ShoppingListUtils.currentShoppingListName = model.listName ?: ""
            }
        }

        // The saved sort preference is mapped to a MyListTypes value by the view model and stored
        // as the selected type. findCategoryAdapter and isAislesSelected both depend on this
        // value.
        shoppingListViewModel.setSelectedMyListType(
            shoppingListViewModel.getSelectedShoppingListSortType(
                userPreferences.getShoppingListSelectedSortType(),
            ),
        )

        // Custom lists sync through their own call. Otherwise the single shopping list is synced.
        // onHiddenChanged and pull-to-refresh make the same choice.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.syncCustomListFromServer()
        } else {
            shoppingListViewModel.syncShoppingListFromServer()
        }

        // Passes true on this first load. onHiddenChanged calls the same method with its default
        // argument when the screen is shown again.
        shoppingListViewModel.fetchQuickAddData(true) // Fetch quick add items on load.

        // START: Toolbar fragment result listener for list tools
        childFragmentManager.setFragmentResultListener(
            "list_tool_request_key",
            this,
        ) { _, bundle ->
            val model: MyListToolUiModel = bundle.getParcelable<MyListToolUiModel>(
                "data_model",
            ) ?: return@setFragmentResultListener

            // The flag is set before the dialog opens. The uncheck-all path and the deletion
            // dialog buttons reset it.
            isNavigatingFromListTools = true
            showListToolDialog(model)
        }
        // END: Toolbar fragment result listener for list tools
    }

    /**
     * Two of the view models are scoped to the activity and shared across screens.
     * ShoppingListViewModel is scoped to this fragment and built by a factory that takes the
     * context.
     */
    private fun initializeViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        shoppingListViewModel = ViewModelProvider(
            this,
            ShoppingListViewModelFactory(
                requireContext(),
            ),
        ).get(ShoppingListViewModel::class.java)
        // The dashboard view model is created only when a context is attached. Otherwise the field
        // stays null.
        if (context != null) {
            dashboardViewModel =
                ViewModelProvider(
                    requireActivity(),
                    DashboardViewModelFactory(requireContext().applicationContext)
                ).get(DashboardViewModel::class.java)
        }
    }

    /**
     * Starts the page-view timer, records whether aisle sorting is active, and binds the layout.
     * It then builds either the Compose page or the legacy RecyclerView screen. configureObservers
     * runs last, because the observers need the binder and the adapter set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag must be set together with startTimer, so that exactly one product-list emission
        // calls stopTimer.
        isStartTimeCalled = true
        startTimer(
            "Shopping list detail page view metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        // isAislesSelected is true only when the selected sort type is STORE_AISLES.
        mainActivityViewModel.isAislesSelected = shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.STORE_AISLES
        arguments?.getString("NAV_DATA")?.let {
            analyticsNavData = it
        }
        // Binding the already inflated view assigns the binder. Every later binder?. call in this
        // method depends on it.
        binder = FragmentShoppingListDetailsBinding.bind(view)
        binder?.apply {
            lifecycleOwner = viewLifecycleOwner
            // The layout's click listener is the view model itself, viewed as an OnClick.
            listener = shoppingListViewModel as OnClick<*>

           // With the PDS flag on, the whole page comes from ShoppingListDetailsPage, and the
           // RecyclerView, swipe refresh and Compose header islands below are never set up.
           // Observers further down also branch on this flag.
           if(shoppingListViewModel.isListPdsComponentEnabled) {
               composeView?.setContent { ->
                   ShoppingListDetailsPage(
                       shoppingListViewModel = shoppingListViewModel,
                       mainActivityViewModel = mainActivityViewModel,
                       onClickListener = this@ShoppingListProductsFragment::onClickListener,
                       onManageListClick = this@ShoppingListProductsFragment::onManageListClick

                   )
               }

           } else {

               // Swipe refresh exists only on the legacy path. It starts disabled and is enabled
               // only while the list is scrolled to the top.
               initialiseSwipeRefresh()

               viewmodel = shoppingListViewModel

               // Item animations are turned off because the observer replaces whole child adapters
               // and calls notifyDataSetChanged. The observer sets this again before each rebuild.
               rvShoppingList.itemAnimator = null

               headerContent.setContent {
                   HeaderContent(
                       mainActivityViewModel,
                       this@ShoppingListProductsFragment::onClickListener,
                       shoppingListViewModel.shoppingListDataModel
                   )
               }
               sortLayoutContent.setContent {
                   // The sort label is read from selectedMyListTypeTextNew and cast to String when
                   // the content is set. The sort tap and manage-list tap are handled by lambda
                   // classes that receive this fragment.
                   SortTypeHeader(
                       selectedMyListTypeTextNew = (shoppingListViewModel.selectedMyListTypeTextNew.value) as String,
                       onSortTypeClick = SortTypeClickLambda(
                           this@ShoppingListProductsFragment
                       ),
                       ManageListLambda(this@ShoppingListProductsFragment)
                   )
               }

               // The Add an item button and its accessibility clickable modifier each open
               // enhanced search, through two separate lambda classes.
               addItemFab.setContent {
                   PDSButton(
                       text = stringResource(R.string.add_an_item_new),
                       onClick = {
                           EnhancedSearchLambda(this@ShoppingListProductsFragment).invoke()
                       },
                       modifier = Modifier
                           .clickable(
                               onClickLabel = stringResource(R.string.aggregate_tab_add_an_item_cta_ada),
                               role = Role.Button,
                               onClick = EnhancedSearchLambdaSecond(this@ShoppingListProductsFragment),
                           )
                           .padding(PDSGlobal.sizeHeight300),
                       size = PDSButtonSize.SMALL,
                       color = PDSButtonColor.PRIMARY
                   )
               }

               // With isolateViewTypes false, the header, section and footer adapters share one
               // view type space. ISOLATED_STABLE_IDS lets the ConcatAdapter remap each child's
               // ids, so ids may repeat across children. That mode requires every child to report
               // stable ids, which is why each child calls setHasStableIds(true).
               val adapterConfig = ConcatAdapter.Config.Builder()
                   .setIsolateViewTypes(false)
                   .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                   .build()
               // The ConcatAdapter starts empty. The product-list observer adds the header,
               // sections and footer once data arrives.
               val concatAdapter = ConcatAdapter(adapterConfig, emptyList())
               binder?.rvShoppingList?.apply {
                   setHasFixedSize(false)
                   isNestedScrollingEnabled = true
                   adapter = concatAdapter
                   ViewCompat.setNestedScrollingEnabled(this, true)


               }

               // set up touch listener to auto close opened slides
               binder?.rvShoppingList?.apply {
                   // The interceptor always returns false, so scrolling and taps still reach the
                   // rows. Its only effect is closing the swiped-open slides of rows other than
                   // the touched one.
                   this.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                       override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                           closeOpenedSlides(rv, e)
                           return false
                       }

                       override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                       }

                       override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                       }
                   })
               }
           }

        }

        configureObservers()
    }

    /**
     * Opens either the ask-anything search or the normal search container, and passes the four
     * booleans as arguments. The title bar sends only isFromTitleBar; enhanced list search sends
     * the other three.
     */
    private fun navigateToSearchScreen(
        isEnhancedListSearch: Boolean = false,
        isFromProductList: Boolean = false,
        isFromProductListDetails: Boolean = false,
        isFromTitleBar: Boolean = false
    ) {


        // The AI search screen is used only when the preference allows it and this is not an
        // enhanced list search. Enhanced list search always goes to the normal container.
        val navId = if (userPreferences.isAskAnythingAIEnabled() && !isEnhancedListSearch) {
            //navigate to search with Ask AI screen
            R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment
        } else {
            //navigate to normal search screen
            R.id.action_shoppingListEntryFragment_to_searchContainer
        }

        navigateSafely(
            navId,
            Bundle().apply {
                putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
                putBoolean("FROM_PRODUCT_LIST", isFromProductList)
                putBoolean("FROM_PRODUCT_LIST_DETAILS", isFromProductListDetails)
                putBoolean(
                    "IS_FROM_SHOPPING_LIST_DETAILS_BAR",
                    isFromTitleBar
                )
            }
        )
    }

    /**
     * Runs both when the screen is hidden and when it is shown again. A pending removed-item
     * snackbar appears in either case. On show, the list and quick-add data are synced again. On
     * hide, tracked actions and the import counts are cleared.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is cleared on every visibility change, so this screen counts as the entry
        // screen again.
        ShoppingListUtils.isShoppingListNonEntryScreenLaunched = false
        // The removed item name is set by another screen. It is shown in a snackbar and then
        // cleared, so onResume and onHiddenChanged together show it at most once. The name is
        // trimmed by getTrimmedProductNameForSnackBar with a count argument of 1.
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new,
                        getTrimmedProductNameForSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
        // The saved-item count is re-read before the sync, so the rebuild triggered by this sync
        // can see freshly imported items.
        if (!hidden) {
            itemsImportedFromList = MyListScanOCRUtils.scanOCRReviewItemsSavedCount
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer()
            } else {
                shoppingListViewModel.syncShoppingListFromServer()
            }
            shoppingListViewModel.fetchQuickAddData()
        } else {
            // When the screen is hidden, resetImportListValues zeroes both the shared scan-import
            // count and the local copy.
            shoppingListViewModel.clearTrackActions()
            resetImportListValues()
        }
        // The scan OCR sheet is reopened only when another screen asked for it and this screen is
        // visible. openScanOCR clears the request first.
        if (isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen) {
            openScanOCR()
        }
    }

    /**
     * Shows the same pending removed-item snackbar as onHiddenChanged. Whichever of the two runs
     * first shows it and clears the name.
     */
    override fun onResume() {
        super.onResume()
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new,
                        getTrimmedProductNameForSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
    }

    /**
     * Drops the binding before super so late callbacks find no views. It also nulls the
     * activity-scoped selected product, because LiveData hands its latest value to a new observer,
     * and the next view would otherwise handle a stale selection.
     */
    override fun onDestroyView() {
        binder = null
        mainActivityViewModel.selectedMyProductLiveData.value = null
        super.onDestroyView()
    }

    /**
     * Opens [ShoppingListRefineFragment]
     */
    private fun openRefineBottomSheetFragment() {
        // The refine sheet receives this same view model, so the deals flag is set to false before
        // the sheet is shown.
        shoppingListViewModel.isRefineBottomSheetForMyDeals = false
        ShoppingListRefineFragment.getInstance(shoppingListViewModel, mainActivityViewModel)
            .show(childFragmentManager, ShoppingListRefineFragment.TAG)
    }

    /**
     * The footer always gets the current quick list and product list values. It is appended last,
     * and updateListFooter relies on finding it as the final child adapter.
     */
    private fun setListFooter(concatAdapter: ConcatAdapter) {
        val footerAdapter = ShoppingListFooterAdapter(clickAction = { onClickListener(it) })
        footerAdapter.setHasStableIds(true)
        footerAdapter.updateData( shoppingListViewModel.quickListDataList.value, shoppingListViewModel.myProductListLiveData.value)
        concatAdapter.addAdapter(footerAdapter)
    }

    /**
     * The header must be the first child adapter, because updateListHeader only updates the first
     * child. It gets the item count (0 when the product list is null) and the cart, map and count
     * states that the view model holds at this moment.
     */
    private fun setListHeader(concatAdapter: ConcatAdapter) {
        val headerAdapter = ShoppingListHeaderAdapter { onClickListener(it) }
        headerAdapter.setHasStableIds(true)

        val itemSize = shoppingListViewModel.myProductListLiveData.value?.size ?: 0
        headerAdapter.updateData(
            ShoppingListHeaderUiModel(
                itemSize,
                shoppingListViewModel.enableListToCartButton,
                shoppingListViewModel.viewMapButtonState,
                shoppingListViewModel.listToCartButtonVisibility,
                shoppingListViewModel.shoppingListItemCountText,
                shoppingListViewModel.shoppingListDataModel,
            )
        )
        concatAdapter.addAdapter(headerAdapter)
    }

    /**
     * Handles the PDS tools sheet. A select action is matched by its localized title. Share shows
     * the spinner and emails the list. The other known titles go to showListToolDialog. A title
     * that matches none of these does nothing. Select and close both show the bottom navigation
     * again and close the sheet.
     */
    fun onManageListClick(action: ShoppingListBottomSheetClickType, dataModel: MyListToolUiModel?){
        when (action) {
            ShoppingListBottomSheetClickType.SELECT_ACTION -> {
                when (dataModel?.title) {
                    BannerUtils.getString(R.string.share_item) -> {
                        // The spinner is posted before the email request starts. The
                        // _progressSpinnerStatus observer shows and hides the spinner.
                        shoppingListViewModel._progressSpinnerStatus.postValue(true)
                        shoppingListViewModel.shareProductList = true
                        shoppingListViewModel.emailProductList()
                    }
                    BannerUtils.getString(R.string.sync) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.uncheck_all_items) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.delete_checked_items) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.delete_all_items) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.rename_list) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.delete_list) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.email_list) ->
                        showListToolDialog(dataModel)
                }
                (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(true)
                // Closing the sheet state after any select action keeps the PDS sheet from staying
                // open after a tool ran.
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }
            ShoppingListBottomSheetClickType.CLOSE_ACTION -> {
                (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(true)
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }
            else -> {}
        }

    }

    /**
     * Routes one click action from the header, footer or Compose page. With custom lists on, the
     * active list is recorded first so the target screen reads the right list. Actions that belong
     * to other list screens fall through to the final else and do nothing.
     */
    internal fun onClickListener(data: ShoppingListClickAction?) {
        var bundle: Bundle? = null
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveListBasedOnClickActions(
                clickAction = data,
                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel,
                screens = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
            )
        }
        when (data) {
            is ShoppingListClickAction.NavigateToQuickList -> {
                // Nothing happens if the view model has no quick-add bundle yet. Otherwise the
                // flag and the analytics nav value are written into that bundle before navigating.
                val quickAddBundle = shoppingListViewModel.quickAddBundle
                if (quickAddBundle != null) {
                    quickAddBundle.putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
                    val navDataList = String.format(
                        "cta:lp-my-list:shopping-list-details|button|%s",
                        "quick-list-starter"
                    )
                    quickAddBundle.putString("NAV_DATA", navDataList)
                    quickAddBundle.let {
                        navigateSafely(
                            this@ShoppingListProductsFragment,
                            R.id.action_myItemsFragment_to_quickBasketFragment,
                            it
                        )
                    }
                }
            }

            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                navigateToSearchScreen(
                    isFromTitleBar = true,
                )
            }

            is ShoppingListClickAction.NavigateToCart -> {
                // A global flag that other screens read. onDestroy sets it back to false.
                Constants.IS_FROM_SHOPPING_LIST_DETAIL = true
                val mainActivity = activity as? MainActivity
                mainActivity?.launchCartFragment(false)
            }

            is ShoppingListClickAction.OnBackPressed -> {
                // The back source is recorded before back runs. The next state tracking call maps
                // it to a back-arrow nav value and then clears it.
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                activity?.onBackPressed()
            }

            is ShoppingListClickAction.OnManageListClicked -> {
                // With PDS components, only the bottom navigation is hidden here;
                // onManageListClick shows it again when the sheet is used or closed. The legacy
                // path shows ShoppingListToolsFragment on the parent fragment manager instead.
                if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(
                        false
                    )
                } else {
                    ShoppingListToolsFragment.getInstance(shoppingListViewModel)
                        .show(parentFragmentManager, "ShoppingListProductsFragment")
                }
            }

            is ShoppingListClickAction.OnSortTypeClicked -> {
                openRefineBottomSheetFragment()
            }

            is ShoppingListClickAction.NavigateToWeeklyAd -> {
                // Weekly ad and meal plan both go through DeepLinkMap with a fixed actionID and a
                // nav string. requireParentFragment throws when the parent fragment has no parent
                // of its own.
                DeepLinkMap.deepLinkNavigation(
                    pushSection = "weeklyad",
                    view = view,
                    curFragment = this,
                    dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment?,
                    bundleData = mapOf(
                        "actionID" to 3041,
                        "NAV_DATA" to String.format(
                            "cta:lp-my-list:shopping-list-details|button|%s",
                            "weekly-ads"
                        )
                    ),
                    fragmentManager = parentFragmentManager
                )
            }

            is ShoppingListClickAction.NavigateToMealsPlan -> {
                DeepLinkMap.deepLinkNavigation(
                    pushSection = "projectmenu",
                    view = view,
                    curFragment = this,
                    dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment?,
                    bundleData = mapOf(
                        "actionID" to 3022,
                        "NAV_DATA" to String.format(
                            "cta:lp-my-list:shopping-list-details|button|%s",
                            "meal-plans"
                        )
                    ),
                    fragmentManager = parentFragmentManager
                )
            }

            is ShoppingListClickAction.NavigateToMyDeals -> {
                val bundle = Bundle()
                val navDataList = String.format(
                    "cta:lp-my-list:shopping-list-details|button|%s",
                    "clipped-deals"
                )
                bundle.putString("NAV_DATA", navDataList)
                navigateSafely(
                    this@ShoppingListProductsFragment,
                    R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment,
                    bundle
                )
            }

            is ShoppingListClickAction.NavigateListToCartList -> {
                // Clears the remembered checked item ids before opening list-to-cart. Only custom
                // lists pass their list id; otherwise the arguments stay null.
                ShoppingListUtils.previousCheckedItemID.clear()
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    val listId = shoppingListViewModel.shoppingListDataModel?.listId
                    bundle = bundleOf("custom_list_id" to listId)
                }
                navigateSafely(
                    fragment = this,
                    resId = R.id.action_shoppingListProductsFragment_to_myListToCartFragment,
                    args = bundle
                )
            }

            is ShoppingListClickAction.NavigateToEnhancedListSearch -> {
                Constants.IS_FROM_SHOPPING_LIST_DETAIL = true
                navigateToSearchScreen(
                    isFromProductListDetails = true,
                    isEnhancedListSearch = true,
                    isFromProductList = true
                )
            }

            is ShoppingListClickAction.OnDeleteThisListClicked -> {
                // The delete-all-items title is used as the tool model. That sends
                // showAlertDialogFroDelete into its generic branch, so confirming deletes every
                // item and records their ids through updateMultipleItemDeletedFromList.
                val name = getString(R.string.delete_all_items)
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    " list-tools|delete-my-list",
                    hashMapOf()
                )

                showAlertDialogFroDelete(
                    MyListToolUiModel(
                        title = name,
                        desc = getString(R.string.delete_all_items_desc_new),
                        enabled = shoppingListViewModel.isMyListToolItemEnabled(name)
                    )
                )
            }

            is ShoppingListClickAction.NavigateToStoreMap -> {
                // The map opens only when the store supports it and viewMapButtonState is exactly
                // true; null counts as off. getPlottableItemsData returns a pair: the second part
                // is the plottable items, and the first tells the map that some items could not be
                // plotted.
                val storeId = UserPreferences(context).storeId
                if (Utils.isStoreLinkAndMapEnabled(storeId) && shoppingListViewModel.viewMapButtonState == true) {
                    WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                    val plottableItemsData = shoppingListViewModel.getPlottableItemsData(
                        baseUiModels = shoppingListViewModel.myProductListLiveData.value as List<BaseUiModel>?
                    )
                    // If there are no plottable items (null), nothing is sent to the activity and
                    // no navigation happens.
                    plottableItemsData?.second?.let {
                        (activity as? MainActivity)?.setWayFinderPlottableItems(it)
                        (activity as? MainActivity)?.apply {
                            val bundle = Bundle().apply {
                                putString("storeId", storeId)
                                putInt("wayFinderRoute", 2)
                                putBoolean("someItemsNotPlotted", plottableItemsData.first)
                            }
                            navigateToWayFinderFragment(bundle)
                        }
                    }
                }
            }

            is ShoppingListClickAction.NavigateToImportList -> openScanOCR()
            // Actions of the other list screens do nothing here.
            else -> Unit
        }
    }

    /**
     * Records the same back source as the toolbar back action, so the system back button is
     * tracked the same way.
     */
    override fun onBackPressed(): Boolean {
        ShoppingListUtils.backCtaPressedFrom =
            ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
        return super.onBackPressed()
    }

    /**
     * Sets up the legacy pull-to-refresh. Online and still loading, the spinner just stops. Online
     * and idle, the list syncs and refresh is disabled until the progress observer enables it
     * again. Offline, the spinner stops, refresh stays enabled, and a network error is shown.
     */
    private fun initialiseSwipeRefresh() {
        binder?.run {
            // canScrollVertically(-1) is false only at the top of the list, so refresh can start
            // only from there.
            rvShoppingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pull-to-refresh is only available while the list is at its top
                    swipeRefreshMyList.isEnabled = !recyclerView.canScrollVertically(-1)
                }
            })
            swipeRefreshMyList.setCircleIconForSwipeRefresh()
            swipeRefreshMyList.isEnabled = false
            swipeRefreshMyList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // When a load is already in progress, the refresh gesture is dropped and no
                    // second sync starts.
                    if (shoppingListViewModel.isMyListProgressBarLoading) {
                        swipeRefreshMyList.isRefreshing = false
                    } else {
                        swipeRefreshMyList.isRefreshing = false
                        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                            shoppingListViewModel.syncCustomListFromServer()
                        } else {
                            shoppingListViewModel.syncShoppingListFromServer()
                        }
                        swipeRefreshMyList.isEnabled = false
                    }
                } else {
                    // Offline handling. A list known to be empty (not null) gets the error variant
                    // called with true from another Utils class; null or non-empty lists get the
                    // default error.
                    swipeRefreshMyList.isRefreshing = false
                    swipeRefreshMyList.isEnabled = true
                    val productList = shoppingListViewModel.myProductListLiveData.value as List<BaseUiModel>?
                    if (productList != null && productList.isEmpty()) {
                        com.gg.uma.api.util.Utils.showMyListNetworkNotAvailableError(true)
                    } else {
                        Utils.showMyListNetworkNotAvailableError()
                    }
                }
            }
        }

    }

    /**
     * Despite the name, it counts nothing and returns nothing. It only passes the list to
     * setSaveToCartButtonVisibility.
     */
    private fun getListItemCount(data: List<BaseUiModel>?) {
        shoppingListViewModel.setSaveToCartButtonVisibility(data)
    }

    // Closes the slide-to-reveal layout of every visible row except the touched one
    private fun closeOpenedSlides(recyclerView: RecyclerView, e: MotionEvent) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val selectedView = recyclerView.findChildViewUnder(e.x, e.y)
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // The range reaches one past the last visible position, while that stays below the item
        // count, so a row just entering the screen is included. Positions with no bound holder
        // give null and fail both type checks.
        var lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPos < itemCount) lastVisibleItemPos++
        val selectedPosition = selectedView?.let { recyclerView.getChildAdapterPosition(it) } ?: return
        // Example: rows 3 to 7 visible, 20 items, touch on row 5. The loop covers 3 to 8 and
        // closes 3, 4, 6, 7 and 8 where those are free-form or product card holders. A touch on no
        // child returns before the loop.
        for (i in layoutManager.findFirstVisibleItemPosition()..lastVisibleItemPos) {
            val currentView = recyclerView.findViewHolderForAdapterPosition(i)
            if (i != selectedPosition &&
                ((currentView is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder) || (currentView is ShoppingListViewHolder.ShoppingListProductCardViewHolder))
            ) {
                if (currentView is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder) {
                    currentView.closeSlideToRevealLayout()
                } else if (currentView is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                    currentView.closeSlideToRevealLayout()
                }
            }
        }
    }

    // Subscribes the screen to the view model's live data and events.
    private fun configureObservers() {
        // Error dialogs are wired first and apply to both UI paths. The observers below are split
        // by the PDS flag.
        observeErrorLiveData()
        // PDS path: each product-list emission refreshes the map and cart button states, scrolls
        // to the top after an import, bumps the update counter, stops the timer once, then
        // triggers tracking, suggestions and the sticky banner.
        if (shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.myProductListLiveData.observe(viewLifecycleOwner) { shoppingItemList ->
                shoppingListViewModel.setViewMapButtonState(shoppingItemList)
                shoppingListViewModel.setSaveToCartButtonVisibility(shoppingItemList)
                if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount > 0) {
                    shoppingListViewModel.scrollListToTop()
                }
                // Adding one guarantees a new StateFlow value on every emission, so collectors are
                // notified even when the list content has not changed.
                shoppingListViewModel.shoppingListProductStateUpdated.update {
                    shoppingListViewModel.shoppingListProductStateUpdated.value + 1
                }
                if (isStartTimeCalled) {
                    stopTimer(APPDYNAMICS_LIST_DETAIL_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }
                shoppingListViewModel.triggerTrackStateAnalytics()
                shoppingListViewModel.updateQuickListSuggestions()
                updateMemberUiStickyBanner(shoppingItemList)
            }

            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let { quickAddList ->
                    shoppingListViewModel.getQuickListContextualCardData(quickAddList)
                }
            }

            // Each email event is tracked as a share, and the email is composed from the emitted
            // value.
            shoppingListViewModel.emailMyListLiveData.observe(viewLifecycleOwner) {
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-share",
                    hashMapOf()
                )
                Util.composeEmail(requireActivity(), it)
            }
        }

        // Legacy path: the tooltip check, quick-add updates that also refresh the footer, and the
        // product-list observer that rebuilds the ConcatAdapter.
        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            // Each tooltip check runs ScrollToDealsTooltip in a standalone scope on
            // Dispatchers.IO.
            shoppingListViewModel.checkToolTip.observe(viewLifecycleOwner) {
                CoroutineScope(Dispatchers.IO).launch {
                    ScrollToDealsTooltip(this@ShoppingListProductsFragment).execute()
                }
            }

            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let { quickAddList ->
                    shoppingListViewModel.getQuickListContextualCardData(quickAddList)
                    updateListFooter()
                }
            }
            // Stops the timer once, triggers tracking, updates the cart button and the banner, and
            // then either takes one of two early exits or rebuilds all child adapters. A delayed
            // task then dismisses the progress dialog.
            shoppingListViewModel.myProductListLiveData.observe(viewLifecycleOwner) { shoppingItemList ->
                if (isStartTimeCalled) {
                    stopTimer(APPDYNAMICS_LIST_DETAIL_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }
                shoppingListViewModel.triggerTrackStateAnalytics()
                getListItemCount(shoppingItemList)
                val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
                updateMemberUiStickyBanner(shoppingItemList)
                // checkOperation marks an emission caused by a check or uncheck. That emission
                // only refreshes the header and suggestions and returns before the rebuild, so
                // rows changed in place by updateCheckedStatusUI or moveCheckedItem are left
                // alone. The flag is consumed here.
                if (shoppingListViewModel.checkOperation) {
                    shoppingListViewModel.checkOperation = false
                    updateListHeader()
                    shoppingListViewModel.updateQuickListSuggestions()
                    return@observe
                }

                // While the deals tooltip is up, rebuilding would remove the row the tooltip
                // points at. So only the progress dialog and the loading flag are cleared.
                if (isDealsInListTooltipVisible) {
                    dismissListV2Progress()
                    shoppingListViewModel.isMyListProgressBarLoading = false
                    return@observe
                }
                binder?.rvShoppingList?.itemAnimator = null
                // All child adapters are removed, then added back in the order header, sections,
                // footer. updateListHeader and updateListFooter depend on that order.
                concatAdapter?.adapters?.forEach { adapter ->
                    concatAdapter.removeAdapter(adapter)
                }
                concatAdapter?.adapters
                    ?.filterIsInstance<ShoppingListExpandableAdapter>()
                    ?.map { shoppingListExpandableAdapter ->
                        concatAdapter.removeAdapter(shoppingListExpandableAdapter)
                    }
                // Both flags are reset on every rebuild. Their values are not read here.
                concatAdapter?.let { adapter ->
                    setListHeader(adapter)
                    if (mainActivityViewModel.isWeeklyAdsAdded) {
                        mainActivityViewModel.isWeeklyAdsAdded = false
                    }
                    if (UserUtils.getUserClippedCoupon(requireContext())) {
                        UserUtils.setUserClippedCoupon(requireContext(), false)
                    }

                    // Each MyListUiModel entry becomes one ShoppingListExpandableAdapter, in list
                    // order. The adapter uses the view model as click handler and is seeded with
                    // the section and its isExpanded flag. Entries of other types get no adapter.
                    shoppingItemList
                        .filterIsInstance(MyListUiModel::class.java)
                        .map {
                            if (it.sectionTitle == "ITEM_OUT_OF_STOCK") {
                                val expandableAdapter =
                                    ShoppingListExpandableAdapter(
                                        onClick = shoppingListViewModel as OnClick<BaseUiModel>,
                                        mainViewModel = mainActivityViewModel,
                                        shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                                    )
                                expandableAdapter.setHasStableIds(true)
                                expandableAdapter.updateData(
                                    it,
                                    it.isExpanded
                                )
                                concatAdapter.addAdapter(expandableAdapter)
                            } else {
                                val expandableAdapter =
                                    ShoppingListExpandableAdapter(
                                        onClick = shoppingListViewModel as OnClick<BaseUiModel>,
                                        mainViewModel = mainActivityViewModel,
                                        shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                                    )
                                expandableAdapter.setHasStableIds(true)
                                expandableAdapter.updateData(
                                    it,
                                    it.isExpanded
                                )
                                concatAdapter.addAdapter(expandableAdapter)
                            }
                        }

                    // The map button state is computed before the footer is added. The header
                    // keeps the value captured when setListHeader ran earlier in this rebuild.
                    shoppingListViewModel.setViewMapButtonState(shoppingItemList)

                    setListFooter(concatAdapter)

                    // If the RecyclerView lost its adapter, this ConcatAdapter is reattached. A
                    // full notifyDataSetChanged then redraws all rebuilt children.
                    binder?.let {
                        if (it.rvShoppingList.adapter == null) {
                            it.rvShoppingList.adapter = concatAdapter
                        }
                        (it.rvShoppingList.adapter as ConcatAdapter).notifyDataSetChanged()
                        // A positive import count launches the import reset work on Main after the
                        // rebuild.
                        if (itemsImportedFromList > 0) {
                            CoroutineScope(Dispatchers.Main).launch {
                                ResetImportListCoroutine(this@ShoppingListProductsFragment).execute()
                            }
                        }
                    }
                }

                // The progress dialog is dismissed 500 ms after the emission, on the main looper,
                // even when one of the early exits above did not run.
                shoppingListViewModel.run {
                    updateQuickListSuggestions()
                    val mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    handler.postDelayed({
                        dismissListV2Progress()
                        isMyListProgressBarLoading = false
                    }, 500)
                }
            }
        }

        // The emitted value is the removed product's title. Custom lists get a message naming the
        // list; otherwise the title is trimmed for the snackbar. Nothing is shown without a
        // context.
        shoppingListViewModel.removeClickEvent.observe(viewLifecycleOwner) {
            context?.let { context ->
                val message = if (mainActivityViewModel.isCustomListV1Enabled) {
                    this.getString(
                        R.string.custom_list_product_removed,
                        Utils.getMessageForCustomSnackBar(context, it, 1),
                        this.getString(R.string.custom_list)
                    )
                } else {
                    this.getString(
                        R.string.product_removed_new,
                        getTrimmedProductNameForSnackBar(context, it, 1)
                    )
                }
                val snackBarText = SpannableString(message)
                customSnackbar(snackBarText)
            }
        }

        // Shows or dismisses the list progress dialog. Once loading ends, swipe refresh stops
        // spinning and is enabled again after the refresh listener disabled it.
        shoppingListViewModel.isMyListProgressBarShown.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isProgressBarShown) {
                    showListProgress()
                } else {
                    dismissListV2Progress()
                }
                if (!it.isProgressBarShown) {
                    binder?.swipeRefreshMyList?.isRefreshing = false
                    binder?.swipeRefreshMyList?.isEnabled = true
                }
            }
        }

        // A non-null product turns on enhanced list search in the shared view model and sets the
        // companion flag before the similar-products screen opens.
        shoppingListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                mainActivityViewModel.isEnhanceListSearchEnabled = true
                isViewSimilarCalledFromProduct = true
                launchSimilarProductFragment(it)
            }
        }

        shoppingListViewModel._progressSpinnerStatus.observe(viewLifecycleOwner) { shouldShowSpinner ->
            if (shouldShowSpinner) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // When the sync reports changes, the activity view model reloads its list from the local
        // database.
        shoppingListViewModel.listSyncUpdated.observe(viewLifecycleOwner) { isListUpdated ->
            if (isListUpdated) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }

        // Tool actions raised by the view model reach the same dialog logic as the tools sheet
        // result.
        shoppingListViewModel.showListToolDialog.observe(viewLifecycleOwner) { toolItemUiModel ->
            showListToolDialog(toolItemUiModel)
        }

        // Dispatches on the numeric navigation action. Codes not listed are ignored, as are null
        // events. Each branch that reads "data_model" from the extra data casts it with as, so an
        // absent model throws.
        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigationData ->
            screenNavigationData ?: return@observe
            when (screenNavigationData.screenNavigationAction) {
                // Action 3010 passes the event's extra data unchanged to the edit item screen.
                3010 -> {
                    navigateSafely(R.id.action_my_list_fragment_to_editItemDetailFragment, screenNavigationData.extraData)
                }

                // Action 3063 reads the product model and shows the quantity bottom sheet in the
                // child fragment manager.
                3063 -> {
                    val bundle = screenNavigationData.extraData
                    val productModel = bundle?.getParcelable<MyProductListUiModel>("data_model") as MyProductListUiModel
                    val bottomSheetFragment = QtyUpdateBottomSheetFragment.getInstance()
                    val args = bundleOf(
                        "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL" to productModel
                    )
                    bottomSheetFragment.arguments = args
                    bottomSheetFragment.show(childFragmentManager, "QtyUpdateBottomSheetFragment")
                }

                // Action 3062 opens product details. Deli products go through the main activity
                // view model with fixed arguments. Other products go through DeepLinkMap with
                // their id and IS_FROM_SHOPPING_LIST_PRODUCT set to true.
                3062 -> {
                    val productModel = screenNavigationData.extraData?.getParcelable<MyProductListUiModel>(
                        "data_model"
                    ) as MyProductListUiModel
                    if (productModel.isDeliProduct) {
                        mainActivityViewModel.openProductDetails(
                            productModel.createProductModel(),
                            -1,
                            false,
                            false,
                            false,
                            false,
                            true
                        )
                    } else {
                        val containerFragment = parentFragment?.requireParentFragment()
                        DeepLinkMap.deepLinkNavigation(
                            "productdetails",
                            view,
                            this@ShoppingListProductsFragment,
                            containerFragment as? DashBoardFragment,
                            mapOf("actionID" to screenNavigationData.screenNavigationAction,
                                "productid" to productModel.id, IS_FROM_SHOPPING_LIST_PRODUCT to true),
                            parentFragmentManager
                        )
                    }
                }

                // Action 3088 opens the swap screen, passing only the item's title and id.
                3088 -> {
                    val productModel = screenNavigationData.extraData?.getParcelable<MyListItemUiModel>(
                        "data_model"
                    ) as MyListItemUiModel
                    val bundle = Bundle()
                    bundle.putString("product_title", productModel.title)
                    bundle.putString("product_id", productModel.id)

                    navigateSafely(R.id.action_my_items_fragment_to_myProductListSwapFragment, bundle)
                }

                // Action 4018 opens the member QR code through the container fragment, using the
                // view model's stored phone number. Nothing happens if the parent is not a
                // MyItemsContainerFragment.
                4018 -> {
                    val containerFragment = parentFragment as? MyItemsContainerFragment
                    containerFragment?.navigateMemberQrCode(shoppingListViewModel.phoneNumberUsedInStore)
                }
            }
        }

        // Each check event runs ConfigureObserversCheckedStatus in a standalone scope on
        // Dispatchers.Default. The UI changes it needs go through the suspend methods below, which
        // switch to Main.
        shoppingListViewModel.checkedItemEvent.observe(viewLifecycleOwner) {
            CoroutineScope(Dispatchers.Default).launch {
                ConfigureObserversCheckedStatus(this@ShoppingListProductsFragment, it).execute()
            }
        }

        // Handles a product chosen or changed on another screen. With custom lists, the active
        // list is saved to preferences first. A removed product is dropped from the list, and its
        // title is posted to removeClickEvent, which shows the snackbar above. Any other change
        // only redraws the list.
        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) {
            it?.let { product ->
                val isCustomListV1Enabled = MyListFeatureFlagUtils.isCustomListV1Enabled()
                if (isCustomListV1Enabled) {
                    ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.shoppingListDataModel)
                }
                if (product.isItemRemoved) {
                    shoppingListViewModel.removeMyListSyncProductCard(
                        product,
                        product.id
                    )
                    shoppingListViewModel.removeClickEvent.postValue(product.productTitle)
                } else {
                    // Only the adapter attached to the RecyclerView is notified. On the PDS path
                    // there is no binder list adapter, so this does nothing.
                    binder?.rvShoppingList?.adapter?.notifyDataSetChanged()
                }
            }
        }

        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            // A header refresh event updates the first child adapter in place, without rebuilding
            // the list.
            shoppingListViewModel.updateListHeader.observe(viewLifecycleOwner) {
                updateListHeader()
            }
        }

        // Uncheck-all events run the view model's tool action under the analytics name passed
        // here.
        shoppingListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            shoppingListViewModel.performMyProductListToolItemAction("list-tools|cta-uncheck-all-items ")
        }

        // Navigates to list suggestions only when all of these hold: the data reported loaded, the
        // suggestion list is non-empty, the list has the minimum count, the last-shown timestamp
        // allows another showing, and this screen may show suggestions.
        shoppingListViewModel.listSuggestionsDataLoaded.observe(viewLifecycleOwner) { isDataLoaded ->
            val quickBasketProductList = shoppingListViewModel.listSuggestionsLiveData.value
            // Read before being overwritten below. Its presence decides whether the user counts as
            // returning.
            val lastShownListSuggestionsTimeStamp = UserUtils.getLastShownListSuggestionsTimeStamp(requireContext())
            val shouldListSuggestionsBeShown: Boolean =
                shoppingListViewModel.shouldListSuggestionsBeShown(lastShownListSuggestionsTimeStamp)
            if (isDataLoaded == true && !quickBasketProductList.isNullOrEmpty()) {
                if (shoppingListViewModel.isMinimumListCount() && shouldListSuggestionsBeShown) {
                    shoppingListViewModel.hasPurchaseHistroy = true
                    if (shoppingListViewModel.canShowListSuggestionsFromProductList) {
                        if (!quickBasketProductList.isNullOrEmpty()) {
                            // A stored timestamp means suggestions were shown before. The new
                            // timestamp is saved before navigating, so a failed navigation still
                            // counts as shown.
                            val isNotFirstTimeOpeningListSuggestions =
                                lastShownListSuggestionsTimeStamp.isNotNullOrEmpty()
                            UserUtils.setLastShownListSuggestionsTimeStamp(
                                requireContext(),
                                System.currentTimeMillis().toString()
                            )
                            // Any exception from navigation is printed and swallowed, so the
                            // observer keeps working.
                            try {
                                navigateSafely(
                                    R.id.action_myItemsFragment_to_quickBasketFragment,
                                    bundleOf(
                                        "data_model" to quickBasketProductList,
                                        "isListSuggestion" to true,
                                        "isListSuggestionReturningUser" to isNotFirstTimeOpeningListSuggestions
                                    )
                                )
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        // Every trigger from the view model sends one state tracking call. Each call consumes the
        // one-shot flags read in shoppingListDetailsTrackState.
        shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner) {
            shoppingListDetailsTrackState()
        }

        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            // The header content is set again after a rename, so HeaderContent receives the
            // updated list model.
            shoppingListViewModel.onListRenamedEvent.observe(viewLifecycleOwner) {
                binder?.headerContent?.setContent {
                    HeaderContent(mainActivityViewModel, this@ShoppingListProductsFragment::onClickListener, shoppingListViewModel.shoppingListDataModel)
                }
            }
        }

        // After the list is deleted, the active list falls back to the primary list before the
        // screen leaves with back.
        shoppingListViewModel.onListDeletedEvent.observe(viewLifecycleOwner) {
            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
            requireActivity().onBackPressed()
        }
    }

    /**
     * Updates the header only when the first child adapter is a ShoppingListHeaderAdapter. The
     * model is built from the same fields as setListHeader.
     */
    private fun updateListHeader() {
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
        concatAdapter?.adapters?.first()?.let { adapter ->
            if (adapter is ShoppingListHeaderAdapter) {
                adapter.updateData(
                    ShoppingListHeaderUiModel(
                        (shoppingListViewModel.myProductListLiveData.value?.size ?: 0),
                        shoppingListViewModel.enableListToCartButton,
                        shoppingListViewModel.viewMapButtonState,
                        shoppingListViewModel.listToCartButtonVisibility,
                        shoppingListViewModel.shoppingListItemCountText,
                        shoppingListViewModel.shoppingListDataModel
                    )
                )
            }
        }
    }

    /**
     * The footer must be the last of more than one child adapter. With one or no children, an
     * error is logged. If the last child is not a footer, nothing happens.
     */
    private fun updateListFooter() {
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
        concatAdapter?.adapters?.let { adapters ->
            if (adapters.size > 1) {
                adapters.last().let { adapter ->
                    if (adapter is ShoppingListFooterAdapter) {
                        // The footer gets the current quick list and product list values.
                        adapter.updateData(shoppingListViewModel.quickListDataList.value,shoppingListViewModel.myProductListLiveData.value)
                    }
                }
            }
            else
                LogAdapter.error("ShoppingListProductsFragment", "Shopping List Footer Adapter not found")
        }
    }

    /**
     * Displays MyList V2 progress bar dialog
     */
    private fun showListProgress() {
        // The dialog is shown only while the activity is not finishing and this fragment is both
        // visible and the current screen.
        val activity: MainActivity = mainActivity ?: return
        if (!activity.isFinishing && isVisible && isScreenVisible()) {
            MyListProgressDialog.createAndDisplayDialog(activity)
        }
        // A 5000 ms fallback. If the list is still marked loading, the dialog is dismissed. The
        // loading flag is cleared in any case, even when the dialog was never shown.
        Handler(Looper.getMainLooper()).postDelayed({
            if(shoppingListViewModel.isMyListProgressBarLoading) {
                dismissListV2Progress()
            }
            shoppingListViewModel.isMyListProgressBarLoading = false
        }, 5000)
    }

    /**
     * Shows a check-type snackbar over the activity's content view, with the message also used as
     * its content description.
     */
    private fun customSnackbar(message : SpannableString) {
        val parentView = requireActivity().findViewById<View>(android.R.id.content)
        val messageTextContent: SpannableStringBuilder = SpannableStringBuilder().append(message)
        customSnackbar = CustomSnackbar.make(parentView, messageTextContent, CustomSnackbar.Type.CHECK,
            icon = R.drawable.ic_close_without_circle_outline,
            marginBottom = resources.getDimensionPixelSize(R.dimen.margin_64),
            // Set the top margin value
            radius = requireActivity().resources
                .getDimensionPixelOffset(R.dimen.margin_8),
            contentDescription = SpannableStringBuilder().append(message))?.also {
            // The message text is not clickable. Accessibility focus goes to the message rather
            // than the action view.
            it.view?.findViewById<TextView>(R.id.messageView)?.isClickable = false
            it.setAccessibilityFocus(100, focusActionView = false, focusMessageView = true)
            // The callback removes itself on dismissal. It clears the field only when that field
            // still holds this snackbar.
            it.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    it.removeCallback(this)
                    if (customSnackbar == it) customSnackbar = null
                }
            })
        }
        customSnackbar?.show()
    }

    /**
     * Resets the position to 0, then searches after the next layout pass. Only rows with a bound
     * holder are checked, so rows far off screen are skipped.
     */
    internal fun calculateFirstItemHavingDealsPosition() {
        firstItemHavingDealsPosition = 0
        binder?.let { binder ->
            binder.rvShoppingList.post {
                // Stops at the first product card row whose offer coupon view is VISIBLE. Example:
                // a free-form row at 2 and cards at 3 and 4, where only 4 shows an offer, gives 4.
                binder.rvShoppingList.adapter?.let { adapter ->
                    for (i in 0..<adapter.itemCount) {
                        binder.rvShoppingList.findViewHolderForAdapterPosition(i)?.let {
                            if (it is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                                it.itemView.findViewById<UMACouponView>(com.dornerel.mcommerce.android.R.id.offer).let { couponView ->
                                    if (couponView.visibility == View.VISIBLE) {
                                        firstItemHavingDealsPosition = i
                                        return@post
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only while the tutorial preference is still on and the map button is shown. The list
     * scroll happens after 100 ms; the tooltip is attempted 1200 ms later.
     */
    internal fun focusOnViewMap() {
        if(UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            if(shoppingListViewModel.viewMapButtonState == true) {
                CoroutineScope(Dispatchers.Main).launch{
                    delay(100)
                    val top = binder?.rvShoppingList?.top ?: return@launch
                    binder?.rvShoppingList?.scrollTo(0,top)
                }
                callViewMapTooltip()
            }
        }
    }

    /**
     * Launches on Main after TOOLTIP_POPUP_DELAY. createViewMapTooltip checks all of its
     * conditions again at that point.
     */
    private fun callViewMapTooltip(){
        CoroutineScope(Dispatchers.Main).launch{
            delay(TOOLTIP_POPUP_DELAY)
            createViewMapTooltip()
        }
    }

    /* Checks the view map tutorial preference and creates the tooltip. */
    private fun createViewMapTooltip() {
        // Added condition to make sure it shows up only when the view map button is shown
        if (shoppingListViewModel.viewMapButtonState == true &&
            UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext) &&
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE
        ) {
            // The global flag is cleared before the popup is built, so repeated calls cannot
            // create a second view map tooltip.
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false
            viewMapTooltip = TooltipPopup(
                activity = activity as Activity,
                tooltipDataList = arrayListOf(
                    TooltipData(
                        message = R.string.my_list_view_map_cta_tooltip,
                        viewTargetId = R.id.tv_navigate_to_store_map,
                        viewSubTargetId = R.id.tv_navigate_to_store_map,
                        cancellable = true,
                        xOffSetTopTip = 10,
                        yOffSetTopTip = -15,
                        offsetX = 15,
                        dismissMsg = getString(R.string.common_text_got_it),
                        maxWidth = true,
                        topTip = true,
                        titleSpacing = 50f,
                        boxPadding = 10f,
                        heightDynamic = true
                    )
                )
            ).apply {
                // Listeners are set and the popup shown only while the fragment is visible. When
                // the popup is shown, the tutorial preference is turned off and the reference is
                // cleared.
                if (isVisible) {
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                        }
                    })
                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                        }
                    })
                    setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    show { 
                        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
                        viewMapTooltip = null
                    }
                }
            }
        }
    }

    /**
     * Exceptions from dismissing the shared progress dialog are printed and not rethrown.
     */
    fun dismissListV2Progress() {
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uncheck-all runs at once and resets the tools flag. Rename opens the rename sheet. Any other
     * tool with a description goes to the confirmation dialog. A tool without a description does
     * nothing.
     */
    private fun showListToolDialog(toolItemUiModel: MyListToolUiModel) {
        if (toolItemUiModel.title == getString(R.string.uncheck_all_items)) {
            shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
            isNavigatingFromListTools = false
        } else if (toolItemUiModel.title == getString(R.string.rename_list)) {
            openCreateOrEditBottomSheet()
        } else if (toolItemUiModel.desc != null) {
            showAlertDialogFroDelete(toolItemUiModel)
        }
    }

    /**
     * Builds the confirmation dialog. Delete-list gets its own title, text and delete action.
     * Every other tool uses its own title and the delete-all description, and its confirm button
     * runs that tool's action. A "?" is added to the title before it is shown.
     */
    private fun showAlertDialogFroDelete(toolItemUiModel: MyListToolUiModel) {
        val title: String
        val desc: String
        val primaryDialogButton: DialogButton
        val secondaryDialogButton: DialogButton

        if (toolItemUiModel.title.equals(getString(R.string.delete_list))) {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|delete-list", hashMapOf()
            )

            // The list name is put in quotes. Example: a list named Party gives the title Delete
            // "Party" list?. A null name appears as the text null.
            title =
                "Delete \"${shoppingListViewModel.shoppingListDataModel?.listName}\" list"
            desc = getString(R.string.delete_list_desc)

            primaryDialogButton = DialogButton(
                getString(R.string.delete_list),
                { _: DialogInterface, _: Int ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools-delete-list|delete-list",
                        hashMapOf()
                    )
                    // The list is deleted only when the model has a list id. The
                    // onListDeletedEvent observer then leaves the screen.
                    shoppingListViewModel.shoppingListDataModel?.listId?.let {
                        shoppingListViewModel.deleteList(it)
                    }
                }
            )

            secondaryDialogButton = DialogButton(
                getString(com.dornerel.andztp.R.string.cancel),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
            )
        } else {
            // Generic branch: the confirm button runs the tool action matched by title, resets the
            // tools flag and dismisses. Cancel is tracked, then does the same reset and dismiss.
            title = toolItemUiModel.title
            desc = getString(R.string.delete_all_items_desc_new)
            primaryDialogButton = DialogButton(
                getString(com.dornerel.andztp.R.string.delete),
                { dialog: DialogInterface, _: Int ->
                    shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
                    // For delete-all, every item id is recorded in deletedItemList right after the
                    // delete action is requested.
                    if (toolItemUiModel.title == getString(R.string.delete_all_items)) {
                        updateMultipleItemDeletedFromList()
                    }

                    isNavigatingFromListTools = false
                    dialog.dismiss()
                }
            )

            secondaryDialogButton = DialogButton(
                getString(com.dornerel.andztp.R.string.cancel),
                { dialog: DialogInterface, _: Int ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "delete-all-items|cancel",
                        hashMapOf()
                    )
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                }
            )

        }
        Utils.showMessageDialog(
            "$title?",
            desc,
            primaryDialogButton,
            secondaryDialogButton,
            null,
            17
        )
    }

    /**
     * Replaces the view model's deletedItemList with the ids from getAllMyListItemsBpnId. It is
     * cleared first, so ids from earlier deletions are not kept.
     */
    private fun updateMultipleItemDeletedFromList() {
        // removing all previously deleted items
        shoppingListViewModel.deletedItemList.clear()
        val deleteItemList = shoppingListViewModel.getAllMyListItemsBpnId()
        //added items in deleteditemList
        shoppingListViewModel.deletedItemList.addAll(deleteItemList)
    }

    /* Creates and shows the deals in list tooltip */
    fun createTooltip(context: Context, viewTargetId: Int, viewTarget: UMASlideToRevealLayout , viewSubTargetId: Int) {
        // The context must be an Activity because of the cast. The done tap and the outside tap
        // run the same steps: clear the visible flag and the reference, turn off the deals tooltip
        // preference, and start the view map tutorial when it is still due.
        clippedDealsTabTooltip = TooltipPopup(
            activity = context as Activity,
            tooltipDataList = arrayListOf(
                TooltipData(
                    message = R.string.deals_in_list_tooltip_data,
                    viewTargetId = viewTargetId,
                    viewSubTargetId = viewSubTargetId,
                    viewTarget = viewTarget ,
                    dismissMsg = context.getString(R.string.got_it_CID),
                    maxWidth = true
                )
            )
        ).apply {
            setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                override fun onToolTipActionDoneClick() {
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    // The view map tutorial follows only if the map button is shown and its
                    // preference is still on, so the two tooltips never overlap.
                    if (shoppingListViewModel.viewMapButtonState == true &&
                        UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)
                    ) {
                        focusOnViewMap()
                    }
                }
            })
            setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                override fun onToolTipActionOutsideClick() {
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    if (shoppingListViewModel.viewMapButtonState == true &&
                        UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)
                    ) {
                        focusOnViewMap()
                    }
                }
            })
            setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
            // The show callback also turns off the preference, so a later list load does not show
            // the deals tooltip again.
            show {
                clippedDealsTabTooltip = null
                UserUtils.disableShowDealsInListToolTips(context)
            }
        }
    }

    private fun observeErrorLiveData() {
        // Maps each error code to a dialog. Most dialogs appear only while the screen is visible.
        // The detail navigation error shows its dialog regardless. The retry dialogs pass the code
        // back so retryListSyncAPI knows which call failed.
        shoppingListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            when (it) {
                "myListSyncCheckError",
                "myListSyncUpdateError",
                "mylistDeleteAllError",
                "myListSyncOOSDeleteError",
                "mylistDeleteAllCheckedItemsError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_oh_nuts_update_msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListSyncCreateError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_error_msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_oh_nuts_load_msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListDeleteListError" -> {
                    // Deleting the list failing shows a close-only dialog, with no retry.
                    if (isScreenVisible()) {
                        Utils.showMessageDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.please_try_again),
                            DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                                dialog.dismiss()
                            },
                            null,
                            null,
                            17
                        )
                    }
                }

                "myListSyncDeleteError" -> {
                    // The product title is read from the view model and put into the removal
                    // failure message.
                    val msg = shoppingListViewModel.getProductTitle()
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_remove_product_msg, msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListDetailNavError" -> {
                    // Not limited by screen visibility, unlike the other codes.
                    showApiErrorAlertDialog()
                }

                else -> {
                    // Unknown codes get a generic description that includes the app name, and the
                    // same retry button.
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it!!),
                            String.format(
                                getString(R.string.list_error_dialog_description),
                                getString(com.dornerel.andztp.R.string.app_name)
                            ),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

            }
        }
    }

    /**
     * A single OK button that only dismisses. No retry is offered.
     */
    private fun showApiErrorAlertDialog() {
        val dismissButton = DialogButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }

        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description),
            dismissButton,
            null,
            null,
            17
        )
    }

    /**
     * A null label leaves out that button. The positive button retries the failed call with action
     * and then dismisses. The negative button only dismisses.
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null,
    ) {
        val positive = if (positiveButton != null) {
            DialogButton(positiveButton) { dialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }
        } else null

        val negative = if (negativeButton != null) {
            DialogButton(negativeButton) { dialog, _ ->
                dialog.dismiss()
            }
        } else null

        Utils.showMessageDialog(
            title, desc, positive, negative, null, 17
        )
    }

    private fun getErrorMessageTitle(action: String): String {
        // Picks the dialog title by error code. Example: "myListSyncDeleteError" gives the sync
        // oh-nuts title. Codes not listed get the generic list error title, the same one used for
        // "Generic Error Action".
        return when (action) {
            "mylistUpdateError" -> getString(R.string.list_error_update_title)
            "myListSyncCreateError" -> getString(R.string.myList_sync_error_title)
            "myListSyncUpdateError",
            "myListSyncGetAllError",
            "myListSyncDeleteError",
            "myListSyncOOSDeleteError",
            "myListSyncCheckError" -> getString(R.string.myList_sync_oh_nuts_title)

            "mylistDeleteError" -> getString(R.string.list_error_delete_title)
            "mylistDeleteAllError" -> getString(R.string.list_error_delete_title)
            "Generic Error Action" -> getString(R.string.list_error_title)
            else -> getString(R.string.list_error_title)
        }
    }

    override fun onDestroy() {
        // Clears the global flag that the cart and enhanced search actions set. The binder is
        // nulled again in case onDestroyView did not run.
        Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
        super.onDestroy()
        binder = null
    }

    private fun openScanOCR() {
        // The reopen request is cleared first, so the next onHiddenChanged does not open the sheet
        // again.
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = false

        // The instructions screen is shown while its preference is on. Otherwise the modal view is
        // tracked and the scan entry sheet opens in the child fragment manager.
        if (UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())) {
            val bundle = Bundle()
            val navData = String.format("cta:lp-my-list:shopping-list-details|button|%s", "import-list")
            bundle.putString("NAV_DATA", navData)
            navigateSafely(
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                bundle
            )
        } else {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "modalView",
                hashMapOf(
                    DataKeys.MODAL_LINK to "import-list|view",
                    DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"
                )
            )
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel).show(
                childFragmentManager,
                ScanOCREntryBottomSheetFragment.TAG,
            )
        }
    }

    /**
     * The section adapters are found on the calling dispatcher. The UI update runs on Main and may
     * receive null when no section matches. Nothing happens without a bound ConcatAdapter.
     */
    internal suspend fun updateCheckedStatusUI(checkedItemDetail: CheckedItemDetail) {
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter ?: return
        val categoryAdapters = concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
        val categoryAdapter = findCategoryAdapter(categoryAdapters, checkedItemDetail)

        withContext(Dispatchers.Main) {
            UpdateCheckedStatusAction(categoryAdapter, checkedItemDetail).run()
        }
    }

    /**
     * Finds the item's current section and the "Checked" section, then runs the move on Main with
     * the ConcatAdapter, so sections can be added to it.
     */
    internal suspend fun moveCheckedItem(checkedItemDetail: CheckedItemDetail) {
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter ?: return
        val categoryAdapters = concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
        val sourceAdapter = findCategoryAdapter(categoryAdapters, checkedItemDetail)
        // The existing Checked section, if any; MoveCheckedItemAction creates it on the first move.
        val checkedAdapter = Ref.ObjectRef<ShoppingListExpandableAdapter>()
        // The mutable holder lets MoveCheckedItemAction put a different adapter into it. It starts
        // as null when no section is named "Checked".
        checkedAdapter.element = categoryAdapters.firstOrNull { adapter ->
            adapter.getSectionName() == "Checked"
        }

        withContext(Dispatchers.Main) {
            MoveCheckedItemAction(sourceAdapter, checkedItemDetail, checkedAdapter, this@ShoppingListProductsFragment, concatAdapter).run()
        }
    }

    /**
     * Returns the first adapter whose section name matches the item's expected section, or null
     * when none does.
     */
    private fun findCategoryAdapter(
        categoryAdapters: List<ShoppingListExpandableAdapter>,
        checkedItemDetail: CheckedItemDetail
    ): ShoppingListExpandableAdapter? {
        for (adapter in categoryAdapters) {
            // The expected section depends on the sort type. Aisle sort uses the aisle location,
            // or "Unknown, Ask for Help" when it is null or empty. Most-recent sort always uses
            // "EMPTY". Other sorts use the item's sectionTitle. Example: aisle sort with location
            // "Aisle 5" matches the adapter named "Aisle 5".
            val sectionName = when (shoppingListViewModel.selectedMyListType) {
                MyListTypes.STORE_AISLES ->
                    checkedItemDetail.item.aisleInfo?.aisleLocation?.takeIf { it.isNotEmpty() } ?: "Unknown, Ask for Help"

                MyListTypes.MOST_RECENT ->
                    "EMPTY"

                else ->
                    checkedItemDetail.item.sectionTitle
            }
            if (adapter.getSectionName() == sectionName) {
                return adapter
            }
        }
        return null
    }

    /**
     * The banner model depends only on whether the list is empty.
     */
    private fun updateMemberUiStickyBanner(shoppingItemList: List<BaseUiModel>) {
        binder?.let {
            it.dealsMemberUiModel =
                shoppingListViewModel.getStickyBannerMemberUIModel(shoppingItemList.isEmpty())
        }
    }

    /**
     * Builds one analytics state map and sends it. NAV comes from the first available source: the
     * nav argument, the list toast flag, the BIA toast flag, or the onboarding flag, and each is
     * consumed when used. A mapped back source, a closed scan review screen, and a saved scan
     * import can each overwrite NAV after that. Null values are dropped before sending.
     */
    private fun shoppingListDetailsTrackState() {
        val adobeAnalyticList: HashMap<DataKeys, String?> = HashMap()
        // With custom lists, the name is lowercased and spaces become hyphens. Example: "Weekly
        // Shop" gives "weekly-shop", and a toast tap then reports the go-to-list nav value for
        // weekly-shop.
        val getshoppingListName: String? = if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            shoppingListViewModel.shoppingListDataModel?.listName?.lowercase(Locale.ENGLISH)?.replace(" ", "-")
        }else null

        if (analyticsNavData != null) {
            adobeAnalyticList[DataKeys.NAV] = analyticsNavData
            // The nav argument is reported once. Later tracking calls from new list emissions do
            // not repeat it.
            analyticsNavData = null
        } else if (isToastMyListClicked) {
            // With custom lists and no list name, NAV is set to an empty string.
            if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                adobeAnalyticList[DataKeys.NAV] = getshoppingListName?.let {
                    String.format("cta:lp-my-list:shopping-list-details:%s|toast-button|go-to-list", it)
                } ?: ""
            }else{
                adobeAnalyticList[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|toast-link|my-list"
            }
            isToastMyListClicked = false
        } else if (isToastBiaListClicked) {
            if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                adobeAnalyticList[DataKeys.NAV] = getshoppingListName?.let {
                    String.format("cta:lp-my-list:shopping-list-details:%s|toast-button|go-to-list", it)
                } ?: ""
            }else{
                adobeAnalyticList[DataKeys.NAV] = "cta:lp-my-list:bia-list|toast-link|my-list"
            }
            isToastBiaListClicked = false
        } else if (ShoppingListEntryFragment.isOnboardingGoToListClicked) {
            adobeAnalyticList[DataKeys.NAV] = "cta:onboarding-my-items:shop-easier-with-my-list|button|go-to-my-list"
            ShoppingListEntryFragment.isOnboardingGoToListClicked = false
        }
        //Adding analytics call when back button pressed
        ShoppingListUtils.backCtaPressedFrom?.let {
            // Only the search, view-similar, edit and swap screens map to a back value. Any other
            // source produces no NAV.
            val navigate = when (it) {
                ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details|button|back-arrow"
                }
                ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:view-similar|button|back-button"
                }
                ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:edit-product|button|back-arrow"
                }
                ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:product-swap|button|back-arrow"
                }
                else -> {
                    null
                }
            }

        // The back source is cleared whether or not it mapped to a value, so it is reported at
        // most once.
        ShoppingListUtils.backCtaPressedFrom = null //Clear backCta only after getting nav
            navigate?.let { navigate ->
                adobeAnalyticList[DataKeys.NAV] = navigate
            }
        }

        //impression
        val impressionList = mutableListOf<String>()
        // The OCR banner impression is always sent. "sp-empt" is added only when the list value is
        // empty rather than null, giving "list-ocr-banner,sp-empt".
        impressionList.add("list-ocr-banner")

        //if myproductlist is empty then add sp-empt impression
        if (shoppingListViewModel.myProductListLiveData.value?.isEmpty() == true) {
            impressionList.add("sp-empt")
        }

        if(impressionList.isNotEmpty()){
            adobeAnalyticList[DataKeys.IMPRESSIONS] = impressionList.joinToString(",")
        }

        //OCR and go-to list CTA tracking
        if(MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed){
            // A closed scan review screen overrides any NAV set above, and its flag is reset.
            val nav = "cta:import-list:review-photo:review-list|button|review-list-close"
            adobeAnalyticList[DataKeys.NAV] = nav
            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }

        when {
            // Only the first positive counter is reported, checked in this order: quick-list
            // additions, list-to-cart additions, then scan imports. The reported counter is reset
            // to 0.
            ShoppingListEntryFragment.itemsAddedFromQuickList > 0 -> {
                adobeAnalyticList[DataKeys.USER_MESSAGES] =
                    "toast-message|items-added-${ShoppingListEntryFragment.itemsAddedFromQuickList}"
                ShoppingListEntryFragment.itemsAddedFromQuickList = 0
            }
            isItemAddedInListToCart>0 -> {
                adobeAnalyticList[DataKeys.USER_MESSAGES] =
                    "toast-message|added-$isItemAddedInListToCart-to-cart"
                isItemAddedInListToCart = 0
            }
            // A scan import also overrides NAV with the save action, and the shared saved count is
            // zeroed.
            MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0 -> {
                val nav = "cta:import-list:review-photo:review-list|button|review-list-save"
                adobeAnalyticList[DataKeys.NAV] = nav
                adobeAnalyticList[DataKeys.USER_MESSAGES] =
                    "toast-message|success-${MyListScanOCRUtils.scanOCRReviewItemsSavedCount}-items-were-imported"
                MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
            }
            else -> {
                // With custom lists and no counter set, the message reports the view model's item
                // total and the hyphenated list name. A null name becomes empty.
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    val listName = shoppingListViewModel.shoppingListDataModel?.listName?.lowercase()?.replace(" ","-")?:""
                    adobeAnalyticList.put(DataKeys.USER_MESSAGES, String.format("%s-items-are-added-in-%s", shoppingListViewModel.totalItemsCountForAnalytics, listName))
                }
            }
        }

        if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            adobeAnalyticList[DataKeys.SF_FEATURE] = "custom-list|shp-eng-pltfm|368417|216890"
        }

        // Custom lists add the subsections and report through AnalyticsReporter. Otherwise the
        // shopping list helper sends the map.
        if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            val listName = ShoppingListUtils.currentShoppingListName.lowercase(Locale.ENGLISH).replace(" ", "-")
            adobeAnalyticList[DataKeys.SUBSECTION2] = "shopping-list-details"
            adobeAnalyticList[DataKeys.SUBSECTION3] = listName
            AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE, adobeAnalyticList.withoutNullValues())
        }else{
            ShoppingListAnalyticsHelper.trackStateShoppingList(AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE, adobeAnalyticList.withoutNullValues())
        }
    }

    /**
     * Zeroes both the shared scan-import count and the local copy. onHiddenChanged calls it when
     * the screen is hidden.
     */
    internal fun resetImportListValues() {
        MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        itemsImportedFromList = 0
    }

    /**
     * Tracks the rename modal, then opens the rename sheet with the current name (empty when
     * null), the list id and the RENAME operation. The sheet receives this view model.
     */
    private fun openCreateOrEditBottomSheet() {
        ShoppingListAnalyticsHelper.trackActionShoppingList("modalView", hashMapOf(DataKeys.MODAL_LINK to "rename-list|view"))
        val shoppingListId = shoppingListViewModel.shoppingListDataModel?.listId
        val shoppingListName = shoppingListViewModel.shoppingListDataModel?.listName ?: ""
        val operationType = OperationType.RENAME
        val model = CreateOrEditShoppingListInfoUiModel(
            shoppingListName, shoppingListId, operationType
        )
        val bottomSheetFragment = CreateOrEditShoppingListInfoBottomSheetFragment.newInstance(model, shoppingListViewModel)
        bottomSheetFragment.show(
            childFragmentManager, CreateOrEditShoppingListInfoBottomSheetFragment.TAG
        )
    }

    /**
     * The fixed section name that deep-link handling uses to identify this fragment.
     */
    override fun getPushSection(): String {
        return "ShoppingListDetailsFragment"
    }
}

/**
 * Key passed in the product details deep link map, set to true for products opened from this list.
 */
private const val IS_FROM_SHOPPING_LIST_PRODUCT = "IS_FROM_SHOPPING_LIST_PRODUCT"

/**
 * Same text as the literal passed to startTimer in onViewCreated. The timers are name-only, so the
 * start and stop calls must keep the same text to pair.
 */
const val APPDYNAMICS_LIST_DETAIL_VIEW_METRIC = "Shopping list detail page view metric"

/** The entries whose value is set, in the map type that state tracking takes. */
private fun HashMap<DataKeys, String?>.withoutNullValues(): HashMap<DataKeys, Any> =
    HashMap<DataKeys, Any>().also { map -> forEach { (key, value) -> value?.let { map[key] = it } } }
