/*
 * Shows the combined all-lists detail screen, either as a single Compose page or as a RecyclerView
 * fed by a ConcatAdapter of a header, one expandable adapter per section and a footer. onCreate
 * gets the view models, restores the saved sort and show-only choices, loads stored list data and
 * starts a server sync; onViewCreated builds the views; configureObservers subscribes to
 * view-model LiveData that rebuilds the list, shows dialogs, snackbars and tooltips, and routes
 * navigation. Clicks from adapters, chips and Compose callbacks all pass through onClickListener
 * or onManageListClick. Process-wide flags in Constants, MyListScanOCRUtils, ShoppingListUtils and
 * sibling fragments' companions are read and reset here, so the order in which screens set them
 * matters.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.android.safeway.andwallet.util.regainAdaFocus
import com.gg.uma.feature.shoppinglist.ui.components.AllListDetailsPage
import com.gg.uma.feature.shoppinglist.ui.components.HeaderContent
import com.gg.uma.feature.shoppinglist.ui.components.MessageBannerView
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import compose.PDSGlobal
import android.text.SpannableString
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.model.MyListQuickAddEventDataModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import com.gg.uma.feature.shoppinglist.utils.getTrimmedProductNameForSnackBar
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import androidx.core.os.bundleOf
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListToolsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.removeFormatter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.PillsShowTypes
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Utils
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.dornerel.coreui.util.NetworkUtil
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.QtyUpdateBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.db.OffersDBManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.delay
import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.gg.uma.constants.TooltipConstants
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.util.DialogButton
import java.util.HashMap
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.withContext
import com.dornerel.andztp.R as AndztpR
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen

class AllListDetailsFragment : BaseFragment(R.layout.fragment_all_list_details), DeeplinkProtocol {
    /**
     * Set in onViewCreated and cleared in onDestroyView and onDestroy, so every use goes through a
     * null-safe call and does nothing once the view is gone.
     */
    var binder: FragmentAllListDetailsBinding? = null
    /**
     * Scoped to the activity, so its state, such as selectedMyProductLiveData and
     * isWeeklyAdsAdded, is shared with other screens and outlives this fragment.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Scoped to this fragment and built by its factory in initializeViewModel; it must exist
     * before anything else in onCreate touches it.
     */
    lateinit var shoppingListViewModel: ShoppingListViewModel
    private var dashboardViewModel: DashboardViewModel? = null
    private var customSnackbar: CustomSnackbar? = null
    /**
     * Holds the deals-in-list tooltip while it is open; createTooltip sets it and the tooltip's
     * own listeners clear it again.
     */
    var clippedDealsTabTooltip: TooltipPopup? = null
    private var viewMapTooltip: TooltipPopup? = null
    /**
     * Created once when the fragment is constructed from the application context; the sort type,
     * show-only pill ordinal and feature toggles are all read from it.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
    /**
     * While true, a new list emission only dismisses the progress dialog and leaves the adapters
     * as they are, so an open tooltip keeps its anchor row.
     */
    var isDealsInListTooltipVisible = false
    /**
     * Set to true when a list-tools result arrives and back to false once the resulting dialog is
     * answered or the uncheck-all action runs.
     */
    private var isNavigatingFromListTools = false
    /**
     * Guards the page-view timer so that only the first list emission after onViewCreated stops
     * it.
     */
    private var isStartTimeCalled = false
    /**
     * Adapter position of the first laid-out product card whose offer view is visible; it stays 0
     * when no such row is found.
     */
    var firstItemHavingDealsPosition = 0
    /**
     * Navigation key taken from the NAV_DATA argument; allListDetailsTrackState sends it once and
     * then sets it back to null.
     */
    private var analyticsNavData: String? = null
    /**
     * Set by updatePillSelection and cleared by setGroupBySelectionOnPills, so a pill's
     * description is announced only after a real selection and not on every header refresh.
     */
    private var announcePillAccessibilityOnSelection = false
    /**
     * Copy of the OCR import count, taken when the screen becomes visible; a value above zero
     * makes the next list rebuild scroll to the top.
     */
    private var itemsImportedFromList = 0
    /**
     * Plural strings built from totalItemCountForADA and appended to the checked chip's content
     * description.
     */
    private var itemCountForADA = ""
    private var dealsCountForADA = ""

    /**
     * Prepares the shared view model before any view exists: it sets the screen flags, restores
     * the list model and the saved choices, loads stored data and starts a sync, then registers
     * the list-tools result listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, since every later line dereferences the lateinit view models.
        initializeViewModel()
        // Tell the shared view model that this screen, not a product-list screen, is the caller,
        // which the sync calls also receive as isFromAllList.
        shoppingListViewModel.isFromProduct = false
        shoppingListViewModel.isFromAllList = true
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // Only read when custom lists are on; with a missing argument the view model keeps
            // whatever data model it already had.
            arguments?.getParcelable<ShoppingListDataModel>("SHOPPING_LIST_DATA_MODEL")?.let { data ->
                shoppingListViewModel.shoppingListDataModel = data
                val shoppingListName = data.listName
                // A null list name is stored as an empty name in the process-wide current-list
                // holder.
                ShoppingListUtils.currentShoppingListName = shoppingListName ?: ""
            }
        }

        // The stored sort preference is turned into a list type before the first load, so grouping
        // and section names follow the user's last choice.
        shoppingListViewModel.setSelectedMyListType(
            value = shoppingListViewModel.getSelectedShoppingListSortType(userPreferences.getShoppingListSelectedSortType()),
        )
        // Restores the ITEMS, DEALS or ALL pill from its saved ordinal.
        shoppingListViewModel.itemSelectionType = ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType)

        // The stored list is requested before the server sync below, so both loads feed the same
        // dealsAndProductsListLiveData.
        shoppingListViewModel.fetchDealsAndProductsFromDB(
            onCreateLoad = true
        )
        // The custom-list flag picks which sync endpoint runs; the same choice is repeated on
        // refresh, on becoming visible and after weekly ads are added.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.syncCustomListFromServer(
                isFromAllList = true,
            )
        } else {
            shoppingListViewModel.syncShoppingListFromServer(
                isChecked = false,
                isFromEntryScreen = false,
                isFromAllList = true
            )
        }

        // Quick-add suggestions feed the footer through quickAddLiveData and quickListDataList.
        shoppingListViewModel.fetchQuickAddData(false)

        // Tied to this fragment's lifecycle, so the listener is dropped when it is destroyed. A
        // result without a data model is ignored.
        childFragmentManager.setFragmentResultListener(
            "list_tool_request_key",
            this
        ) { _, bundle ->
            val data: MyListToolUiModel? = bundle.getParcelable("data_model")
            data?.let {
                // Marks that the dialog came from list tools; the dialog handlers reset the flag.
                isNavigatingFromListTools = true
                showListToolDialog(data)
            }

        }
        // Global marker read by other screens; onDestroyView sets it back to false, and several
        // click handlers set it again before navigating.
        Constants.IS_FROM_ALL_LIST_DETAIL = true

    }

    /**
     * Gets the main and dashboard view models from the activity and the shopping-list view model
     * from this fragment, so only the last one is discarded with this screen.
     */
    private fun initializeViewModel() {

        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        shoppingListViewModel = ViewModelProvider(
            this, ShoppingListViewModelFactory(requireContext())
        )[ShoppingListViewModel::class.java]

        // The dashboard view model is only created when a context is attached, which is why it is
        // nullable.
        if (context != null) {
            dashboardViewModel = ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(requireContext().applicationContext)
            )[DashboardViewModel::class.java]
        }
    }

    companion object {
        /**
         * Process-wide flag set when view-similar is launched from a product row, so screens that
         * read it know how that screen was reached.
         */
        var isViewSimilarCalledFromProduct = false
        /**
         * Delay in milliseconds before callViewMapTooltip builds the view-map tooltip.
         */
        private const val TOOLTIP_POPUP_DELAY = 1200L
        private const val DELAY = 500L
        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
    }

    /**
     * Starts the page-view timer, binds the layout and, depending on isListPdsComponentEnabled,
     * either sets the whole Compose page or wires the legacy RecyclerView, chips, banners and
     * add-item button, then registers observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the timer starts so the first list emission in configureObservers knows it
        // may stop it.
        isStartTimeCalled = true
        startTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)

        // Keeps the activity-level aisle flag in step with the sort type that onCreate restored.
        mainActivityViewModel
            .isAislesSelected = shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.STORE_AISLES
        if (arguments != null) {
            // A missing NAV_DATA leaves analyticsNavData null, and no navigation key is sent for
            // this visit.
            arguments?.getString("NAV_DATA")?.let {
                analyticsNavData = it
            }
        }
        binder = FragmentAllListDetailsBinding.bind(view)
        binder?.let {
            // Uses the view's lifecycle, not the fragment's, so data-binding updates stop when the
            // view is destroyed while the fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
            it.listener = shoppingListViewModel


            // The Compose page gets the view models plus two callbacks and renders everything
            // itself; none of the RecyclerView, chip or swipe-refresh setup below runs in that
            // mode.
            if (shoppingListViewModel.isListPdsComponentEnabled) {
                binder?.composeView?.setContent {
                    AllListDetailsPage(
                        shoppingListViewModel,
                        mainActivityViewModel,
                        ::pageCallbackOne,
                        ::pageCallbackTwo,
                    )
                }
            } else {
                // Must run before the list is filled because it attaches the scroll listener and
                // leaves swipe-to-refresh disabled until a load finishes.
                initialiseSwipeRefresh()

                it.viewmodel = shoppingListViewModel

                // Turning off item animations avoids change animations when the whole
                // ConcatAdapter is rebuilt and notified with notifyDataSetChanged.
                it.rvShoppingList.itemAnimator = null
                it.headerContent.setContent {
                    HeaderContent(
                        mainActivityViewModel,
                        ::headerCallback,
                        shoppingListViewModel.shoppingListDataModel,
                        true,
                    )
                }

                it.messageBanner.setContent {
                    // The banner is composed only while the view model reports it unseen and
                    // custom lists are off; its close action reaches
                    // updateAllListsDismissibleInfoBannerSeen through onClickListener.
                    if (shoppingListViewModel.isInfoBannerSeen.value == false && !MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        MessageBannerView(
                            stringResource(id = R.string.all_lists_info_banner_title),
                            stringResource(id = R.string.all_lists_info_banner_details),
                            ::messageBannerCallback
                        )
                    }
                }

                binder?.sortLayoutContent?.chipItems?.setOnClickListener {
                    // A selection is applied only when the chip is now checked and differs from
                    // the stored ordinal; tapping the chip that is already selected instead
                    // re-announces its description for TalkBack.
                    if (binder?.sortLayoutContent?.chipItems?.isChecked == true && userPreferences.shoppingListShowOnlyType != ShoppingListViewModel.PillsShowTypes.ITEMS.ordinal) {
                        updatePillSelection(ShoppingListViewModel.PillsShowTypes.ITEMS)
                        shoppingListViewModel.trackPillSelectionAction(ShoppingListViewModel.PillsShowTypes.ITEMS)
                        // Returns accessibility focus to the same chip after the list below it
                        // changes.
                        binder?.regainAdaFocus(binder?.sortLayoutContent?.chipItems?.id)
                    } else {
                        // Handles the focus for chip buttons after selecting already selected chips using TalkBack enabled
                        binder?.sortLayoutContent?.chipItems?.announceForAccessibility(binder?.sortLayoutContent?.chipItems?.contentDescription)
                    }
                }

                // Same rule as the items chip: apply and track only a new selection, otherwise
                // just announce.
                binder?.sortLayoutContent?.chipDeals?.setOnClickListener {
                    if (binder?.sortLayoutContent?.chipDeals?.isChecked == true && userPreferences.shoppingListShowOnlyType != ShoppingListViewModel.PillsShowTypes.DEALS.ordinal) {
                        updatePillSelection(ShoppingListViewModel.PillsShowTypes.DEALS)
                        shoppingListViewModel.trackPillSelectionAction(ShoppingListViewModel.PillsShowTypes.DEALS)
                        binder?.regainAdaFocus(binder?.sortLayoutContent?.chipDeals?.id)
                    } else {
                        // Handles the focus for chip buttons after selecting already selected chips using TalkBack enabled
                        binder?.sortLayoutContent?.chipDeals?.announceForAccessibility(binder?.sortLayoutContent?.chipDeals?.contentDescription)
                    }
                }

                // Both sort-bar buttons reuse the shared click dispatcher, so their behaviour
                // matches the header adapter and the Compose page.
                binder?.sortLayoutContent?.ivManageListNew?.setOnClickListener {
                    onClickListener(ShoppingListClickAction.OnManageListClicked)
                }

                binder?.sortLayoutContent?.sortType?.setOnClickListener {
                    onClickListener(ShoppingListClickAction.OnSortTypeClicked)
                }


                binder?.sortLayoutContent?.chipAll?.setOnClickListener {

                    // The all chip follows the same rule, though focus is restored before the
                    // selection is tracked, unlike the other two chips.
                    if (binder?.sortLayoutContent?.chipAll?.isChecked == true && userPreferences.shoppingListShowOnlyType != ShoppingListViewModel.PillsShowTypes.ALL.ordinal) {
                        updatePillSelection(ShoppingListViewModel.PillsShowTypes.ALL)
                        binder?.regainAdaFocus(binder?.sortLayoutContent?.chipAll?.id)
                        shoppingListViewModel.trackPillSelectionAction(ShoppingListViewModel.PillsShowTypes.ALL)
                    } else {
                        // Handles the focus for chip buttons after selecting already selected chips using TalkBack enabled
                        binder?.sortLayoutContent?.chipAll?.announceForAccessibility(binder?.sortLayoutContent?.chipAll?.contentDescription)
                    }
                }

                // The add-item button has a click handler on its modifier, labelled for
                // accessibility as a button, as well as its own onClick.
                it.addItemFab.setContent {
                    val contentDescription =
                        stringResource(id = R.string.aggregate_tab_add_an_item_cta_ada)
                    val modifier = Modifier
                        .clickable(
                            onClickLabel = contentDescription,
                            role = Role.Button,
                            onClick = ::addItemClickableCallback,
                        )
                        .padding(PDSGlobal.sizeHeight300)
                    PDSButton(
                        onClick = ::addItemButtonCallback,
                        modifier = modifier,
                        leading = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_plus_small),
                                contentDescription = null,
                            )
                        },
                        label = stringResource(id = R.string.add_an_item_new),
                        size = PDSButtonSize.SMALL,
                        color = PDSButtonColor.PRIMARY,
                    )
                }

                // With isolateViewTypes false, the child adapters share one view-type space so
                // view holders can be reused across sections; isolated stable IDs let each child
                // keep its own IDs without clashing with the others.
                val config = ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                    .build()

                // Starts with no children; the list observer adds the header, section and footer
                // adapters once data arrives.
                val concatAdapter = ConcatAdapter(config, emptyList())
                binder?.rvShoppingList?.apply {
                    // The list height changes as sections expand and collapse, so fixed size is
                    // off.
                    setHasFixedSize(false)
                    isNestedScrollingEnabled = true
                    adapter = concatAdapter
                    ViewCompat.setNestedScrollingEnabled(this, true)
                }

                // Closes any swiped-open rows whenever the list is touched
                binder?.rvShoppingList?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener{
                    // Runs on every touch before the rows see it; returning false lets the event
                    // go on to the row, so swiping and tapping still work while other rows close.
                    override fun onInterceptTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent
                    ): Boolean {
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
        configureObservers()
    }

    /**
     * Builds a bundle of search flags and goes to either the ask-AI search or the normal search
     * container; analytics is recorded only when the search came from the title bar.
     */
    private fun navigateToSearchScreen(
        isEnhancedListSearch: Boolean = false,
        isFromProductList: Boolean = false,
        isFromAllListDetails: Boolean = false,
        isFromTitleBar: Boolean = false
    ) {
        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
        bundle.putBoolean("FROM_PRODUCT_LIST", isFromProductList)
        bundle.putBoolean("FROM_ALL_LIST_DETAILS", isFromAllListDetails)
        // Example: with no lists the key becomes cta:lp-my-list:all-lists-details|search-bar|icon,
        // since removing ":%s" also drops the separator before it.
        if (isFromTitleBar) {
            // With no lists the show-only segment is dropped from the tracking value
            val navValue = if (shoppingListViewModel.isAllListEmpty()) {
                "cta:lp-my-list:all-lists-details:%s|search-bar|icon".replace(":%s", "")
            } else {
                // Otherwise the placeholder is filled with the stored show-only type, converted to
                // text and lower-cased with the current locale.
                String.format(
                    "cta:lp-my-list:all-lists-details:%s|search-bar|icon",
                    ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                        UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType
                    ).toString().toLowerCase(LocaleList.current)
                )
            }
            // The key is stored in the analytics deeplink map before navigating, so the next
            // screen's tracking can pick it up.
            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to navValue))
        }
        // The ask-AI search is used only when the preference is on and this is not the enhanced
        // list search; enhanced list search always goes to the search container.
        val destination = if (userPreferences.isAskAnythingAIEnabled() && !isEnhancedListSearch) {
            R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment
        } else {
            R.id.action_shoppingListEntryFragment_to_searchContainer
        }
        // navigateSafely takes the action ID and the bundle built above.
        navigateSafely(destination, bundle)
    }

    /**
     * Runs on both hide and show: it refreshes the show-only type and pending snackbar each time,
     * resyncs after weekly ads were added, and then either resyncs on show or clears tracking and
     * import counts on hide.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        shoppingListViewModel.itemSelectionType = ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType)
        // A name left by another screen is shown once and then cleared, so the same removal does
        // not show again on the next visibility change.
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new, getTrimmedProductNameForSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName, 1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
        // The flag is cleared before syncing so that a later visibility change does not sync for
        // the same weekly-ad addition again.
        if (mainActivityViewModel.isWeeklyAdsAdded) {
            mainActivityViewModel.isWeeklyAdsAdded = false
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer(isFromAllList = true)
            } else {
                shoppingListViewModel.syncShoppingListFromServer(false, false, true)
            }
        }
        if (!hidden) {
            // Copies the OCR import count while showing, so the next list rebuild can scroll to
            // the top.
            itemsImportedFromList = MyListScanOCRUtils.scanOCRReviewItemsSavedCount
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer(isFromAllList = true)
            } else {
                shoppingListViewModel.syncShoppingListFromServer(false, false, true)
            }
            shoppingListViewModel.fetchQuickAddData()
        } else {
            // When hidden, pending tracked actions are dropped and both import counters are reset
            // to zero.
            shoppingListViewModel.clearTrackActions()
            resetImportListValues()
        }
        // Reopens the scan flow only when the screen is visible and the header's import action
        // asked to keep the sheet open; openScanOCR clears that request.
        if (isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen) {
            openScanOCR()
        }
    }

    /**
     * Also shows a pending removed-item snackbar here, for when the fragment resumes rather than
     * being unhidden.
     */
    override fun onResume() {
        super.onResume()
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new, getTrimmedProductNameForSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName, 1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
    }

    /**
     * Clears the binding and the shared selected product before super, so observers and deferred
     * work see a null binder and the next screen does not inherit the last selection.
     */
    override fun onDestroyView() {
        binder = null
        mainActivityViewModel.selectedMyProductLiveData.value = null
        Constants.IS_FROM_ALL_LIST_DETAIL = false
        super.onDestroyView()
    }

    /**
     * This function is used to open refine bottom sheet fragment
     */
    private fun openRefineBottomSheetFragment() {
        // Marks the refine sheet as being for the list, not for the deals screen, before the sheet
        // reads the view model.
        shoppingListViewModel.isRefineBottomSheetForMyDeals = false
        ShoppingListRefineFragment.getInstance(
            shoppingListViewModel,
            mainActivityViewModel
        ).show(childFragmentManager, ShoppingListRefineFragment.TAG)
    }

    /**
     * Sets up the list footer for the shopping list.
     *
     * This function creates and configures a ShoppingListFooterAdapter,
     * sets it to have stable IDs, and adds it to the provided ConcatAdapter.
     * It also updates the footer adapter with quick list data and deals & products list.
     *
     * @param adapter The ConcatAdapter to which the footer adapter will be added.
     */
    private fun setListFooter(
        adapter: ConcatAdapter
    ) {
        // The quick-add callback copies the trending item into an event model: product type is UPC
        // only when the item says UPC and PID otherwise, and each ID, placement, offer and
        // strategy is used only when non-empty, else an empty text is sent.
        val footerAdapter = ShoppingListFooterAdapter(clickAction = { onClickListener(it) }, footerAdapter = { data ->
            mainActivityViewModel.onAddingProductFromMyTripSheetAddButtonClicked(
                eventDataModel = MyListQuickAddEventDataModel(
                    productType = if (data.trendingItem?.productType == Constants.UPC) Constants.UPC else Constants.PID,
                    upcId = if (data.trendingItem?.upcId?.isNotEmpty() == true) data.trendingItem.upcId else "",
                    pid = if (data.trendingItem?.pid?.isNotEmpty() == true) data.trendingItem.pid else "",
                    productId = if (data.trendingItem?.productId?.isNotEmpty() == true) data.trendingItem.productId else "",
                    productImageUrl = "",
                    productName = data.trendingItem?.productName ?: "",
                    placement = if (data.trendingItem?.placement?.isNotEmpty() == true) data.trendingItem.placement else "",
                    offerId = if (data.trendingItem?.offerId?.isNotEmpty() == true) data.trendingItem.offerId else "",
                    strategy = if (data.trendingItem?.strategy?.isNotEmpty() == true) data.trendingItem.strategy else "",
                    primaryCategory = data.trendingItem?.primaryCategory
                )
            )
        })
        footerAdapter.setHasStableIds(true)

        // Snapshots of the current LiveData values; later changes reach the footer only through
        // updateListFooter.
        val quickAdd =
            shoppingListViewModel.quickListDataList.value
        val prodList =
            shoppingListViewModel.dealsAndProductsListLiveData.value
        footerAdapter.updateData(
            data = quickAdd,
            productList = prodList
        )

        // Added last, which updateListFooter relies on when it takes the final child adapter as
        // the footer.
        adapter.addAdapter(footerAdapter)
    }

    /**
     * Builds the header adapter from the current view-model state and adds it, which must happen
     * first after the adapters are cleared, as updateListHeader only looks at the first child.
     */
    private fun setListHeader(adapter: ConcatAdapter) {
        // Only sort and import-list clicks are handled here; every other header action is ignored.
        val headerAdapter = ShoppingListHeaderAdapter(
            clickAction = { type ->
                when (type) {
                    ShoppingListClickAction.OnSortTypeClicked -> {
                        openRefineBottomSheetFragment()
                    }

                    ShoppingListClickAction.NavigateToImportList -> {
                        mainActivityViewModel.sendAdobeAnalytics(AdobeAnalytics.TAP_SCAN_A_LIST)
                        // Setting this flag before openScanOCR matters because openScanOCR clears
                        // it; onHiddenChanged reads it to reopen the flow.
                        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = true
                        openScanOCR()
                    }

                    else -> {}
                }
            }
        )
        headerAdapter.setHasStableIds(true)

        val prodList =
            shoppingListViewModel.dealsAndProductsListLiveData.value

        // The item count is the number of entries in the combined list, which is 0 while no list
        // has been emitted yet.
        headerAdapter.updateData(
            ShoppingListHeaderUiModel(
                itemCount = prodList?.size ?: 0,
                enableListToCartButton = shoppingListViewModel.enableListToCartButton,
                viewMapButtonState = shoppingListViewModel.viewMapButtonState,
                listToCartButtonVisibility = shoppingListViewModel.listToCartButtonVisibility,
                shoppingListItemCountText = shoppingListViewModel.shoppingListItemCountText,
                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
            )
        )

        adapter.addAdapter(headerAdapter)
    }

    /**
     * Handles results from the tools sheet: selecting a tool runs or confirms it by its localized
     * title, and both select and close show the bottom navigation again and close the sheet state.
     */
    fun onManageListClick(
        action: ShoppingListBottomSheetClickType,
        dataModel: MyListToolUiModel?
    ) {
        when (action) {
            ShoppingListBottomSheetClickType.SELECT_ACTION -> {
                // Tools are matched by comparing titles with string resources, so a title that
                // matches none of them does nothing except close the sheet.
                when (dataModel?.title) {
                    BannerUtils.getString(R.string.share_item) -> {
                        // The spinner is started before the email request so that the progress
                        // observer shows it while the list is being prepared.
                        shoppingListViewModel._progressSpinnerStatus.postValue(true)
                        shoppingListViewModel.shareProductList = true
                        shoppingListViewModel.emailProductList()
                    }

                    BannerUtils.getString(R.string.sync), BannerUtils.getString(R.string.uncheck_all_items),
                    BannerUtils.getString(R.string.delete_checked_items), BannerUtils.getString(R.string.delete_all_items),
                    BannerUtils.getString(R.string.rename_list), BannerUtils.getString(R.string.delete_list),
                    BannerUtils.getString(R.string.email_list) -> {
                        // These titles all go through showListToolDialog, which runs uncheck-all
                        // at once and asks for confirmation for the others that have a
                        // description.
                        showListToolDialog(dataModel)
                    }
                }
                (this.parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(
                    true
                )
                // Setting the sheet state to CLOSED is how this code closes the tools sheet.
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }

            ShoppingListBottomSheetClickType.CLOSE_ACTION -> {
                (this.parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(
                    true
                )
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }

            else -> {}
        }
    }

    /**
     * Central dispatcher for click actions from the header, footer, chips, Compose page and
     * callbacks; each branch builds any analytics key it needs and then navigates, opens a sheet
     * or updates the view model, and unknown actions are ignored.
     */
    fun onClickListener(action: ShoppingListClickAction) {
        when (action) {
            is ShoppingListClickAction.NavigateToQuickList -> {
                Constants.IS_FROM_ALL_LIST_DETAIL = true
                // Nothing happens when the view model has no quick-add bundle; otherwise that same
                // bundle is changed in place and passed on.
                shoppingListViewModel.quickAddBundle?.apply {
                    putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)

                    // With no lists, the show-only type segment is dropped from the analytics key
                    val quickListAnalyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                        // With no lists the pattern goes through removeFormatter before
                        // formatting, so only the button name fills the remaining placeholder.
                        String.format(
                            "cta:lp-my-list:all-lists-details:%s|button|%s".removeFormatter(),
                            "quick-list-starter"
                        )
                    } else {
                        // Example: a stored type that prints as ITEMS gives
                        // cta:lp-my-list:all-lists-details:items|button|quick-list-starter.
                        String.format(
                            "cta:lp-my-list:all-lists-details:%s|button|%s",
                            ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                                    userPreferences.shoppingListShowOnlyType
                                ).toString().toLowerCase(LocaleList.current),
                            "quick-list-starter"
                        )
                    }
                    putString("NAV_DATA", quickListAnalyticsStr)
                    navigateSafely(
                        R.id.action_myItemsFragment_to_quickBasketFragment,
                        this
                    )
                }
            }
            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                navigateToSearchScreen(isFromTitleBar = true)
            }
            is ShoppingListClickAction.NavigateToCart -> {
                Constants.IS_FROM_ALL_LIST_DETAIL = true
                // Built the same way as the search key: with no lists ":%s" is removed, giving
                // cta:lp-my-list:all-lists-details|icon|cart.
                val navKey =if (shoppingListViewModel.isAllListEmpty())
                    "cta:lp-my-list:all-lists-details:%s|icon|cart".replace(":%s","")
                else
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|icon|cart",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType).toString()
                            .toLowerCase(LocaleList.current)
                    )
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf(
                        "sf.nav" to navKey
                    )
                )
                (activity as? MainActivity)?.launchCartFragment(false)
            }
            is ShoppingListClickAction.OnBackPressed -> {
                activity?.onBackPressed()
            }
            is ShoppingListClickAction.OnManageListClicked -> {
                // In Compose mode only the bottom navigation is hidden here; in legacy mode the
                // tools bottom sheet is shown from the parent fragment manager.
                if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    ((parentFragment?.parentFragment) as? DashBoardFragment)?.showBottomNavigationBar(false)
                } else {
                    ShoppingListToolsFragment.getInstance(shoppingListViewModel).apply {
                        show(parentFragmentManager, AllListDetailsFragment::class.java.simpleName)
                    }
                }
            }
            is ShoppingListClickAction.OnSortTypeClicked -> {
                openRefineBottomSheetFragment()
            }
            is ShoppingListClickAction.NavigateToWeeklyAd -> {
                // Weekly ad and meal plan reach their screens through deep-link navigation,
                // passing a fixed actionID and the analytics key in NAV_DATA.
                val analyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s".removeFormatter(),
                        "weekly-ads"
                    )
                } else {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                        "weekly-ads"
                    )
                }
                DeepLinkMap.deepLinkNavigation(
                    "weeklyad", view, this, (parentFragment?.requireParentFragment() as? DashBoardFragment), mapOf("actionID" to 3041, "NAV_DATA" to analyticsStr), parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToMealsPlan -> {
                val analyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s".removeFormatter(),
                        "meal-plans"
                    )
                } else {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                        "meal-plans"
                    )
                }
                DeepLinkMap.deepLinkNavigation(
                    "projectmenu", view, this, (parentFragment?.requireParentFragment() as? DashBoardFragment), mapOf("actionID" to 3022, "NAV_DATA" to analyticsStr), parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToMyDeals -> {
                // My deals uses direct navigation instead, with the analytics key in the bundle.
                val bundle = Bundle()
                val analyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s".removeFormatter(),
                        "clipped-deals"
                    )
                } else {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                        "clipped-deals"
                    )
                }
                bundle.putString("NAV_DATA", analyticsStr)
                navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment, bundle)
            }
            is ShoppingListClickAction.NavigateListToCartList -> {
                // reset previous checked items
                ShoppingListUtils.previousCheckedItemID.clear()
                // navigate
                navigateSafely(
                    R.id.action_shoppingListProductsFragment_to_myListToCartFragment,
                    bundleOf("FROM_ALL_LIST_DETAILS" to true)
                )
            }
            is ShoppingListClickAction.NavigateToEnhancedListSearch -> {
                Constants.IS_FROM_ALL_LIST_DETAIL = true
                navigateToSearchScreen(
                    isEnhancedListSearch = true,
                    isFromProductList = true, isFromAllListDetails = true
                )
            }
            is ShoppingListClickAction.OnDeleteThisListClicked -> {
                // Reuses the delete-all-items title so showAlertDialogFroDelete takes its non-list
                // branch and runs the delete-all action on confirmation.
                val strName: String = getString(R.string.delete_all_items)
                ShoppingListAnalyticsHelper.trackActionShoppingList(" list-tools|delete-my-list", hashMapOf())
                showAlertDialogFroDelete(MyListToolUiModel(strName, getString(R.string.delete_all_items_desc_new), shoppingListViewModel.isMyListToolItemEnabled(strName)))
            }
            is ShoppingListClickAction.NavigateToStoreMap -> {
                // The store ID comes from a new preferences object bound to this fragment's
                // context.
                val storeId = UserPreferences(this@AllListDetailsFragment.context).storeId
                // Returns early when store links and maps are off for that store.
                if (!Utils.isStoreLinkAndMapEnabled(storeId)) return
                // The map opens only when the view-map button state is true and the view model
                // returns plottable items for the current list.
                if (shoppingListViewModel.viewMapButtonState == true) {
                    WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                    // The result is destructured into a flag for items that cannot be plotted and
                    // the plottable items; nothing happens when the pair or its item list is null.
                    shoppingListViewModel.getPlottableItemsData(shoppingListViewModel.dealsAndProductsListLiveData.value)?.also { (hasNonPlottableItems, plottableItems) ->
                        if (plottableItems != null) {
                            (activity as? MainActivity)?.setWayFinderPlottableItems(plottableItems)
                            // replaceFirst removes only the first ":%s", leaving one placeholder
                            // for the button name, e.g.
                            // cta:lp-my-list:all-lists-details|button|map.
                            val navKey =if (shoppingListViewModel.isAllListEmpty())
                                String.format(
                                    "cta:lp-my-list:all-lists-details:%s|button|%s".replaceFirst(":%s",""),
                                    "map"
                                )
                            else
                                String.format(
                                    "cta:lp-my-list:all-lists-details:%s|button|%s",
                                    ShoppingListViewModel.getSelectedShoppingListShowOnlyType(UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                                    "map"
                                )
                            AdobeAnalytics.setDeeplinkAnalyticsMap(
                                hashMapOf(
                                    "sf.nav" to navKey
                                )
                            )
                            (activity as? MainActivity)?.apply {
                                // The way-finder bundle passes the store ID, a fixed route value
                                // and whether some items could not be plotted.
                                navigateToWayFinderFragment(
                                    Bundle().apply {
                                        putString("storeId", storeId)
                                        putInt("wayFinderRoute", 2)
                                        putBoolean(
                                            "someItemsNotPlotted",
                                            hasNonPlottableItems
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
            is ShoppingListClickAction.NavigateToImportList -> {
                 openScanOCR()
            }
            is ShoppingListClickAction.OnCloseMessageClick ->{
                // Marks the info banner as seen, which stops the message banner from being
                // composed.
                shoppingListViewModel.updateAllListsDismissibleInfoBannerSeen(value = true)
            }
            is ShoppingListClickAction.OnFilterPillClicked -> {
                // Each known pill type goes to updatePillSelection; any other filter type is
                // ignored.
                when (action.filterType) {
                    PillsShowTypes.ALL -> updatePillSelection(PillsShowTypes.ALL)
                    PillsShowTypes.ITEMS -> updatePillSelection(PillsShowTypes.ITEMS)
                    PillsShowTypes.DEALS -> updatePillSelection(PillsShowTypes.DEALS)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Handle back press
     */
    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

  /**
   * Sets up pull-to-refresh: it stays disabled until loading ends, and a refresh resyncs only when
   * there is a network connection and no load is running.
   */
  private fun initialiseSwipeRefresh() {
    binder?.let {
      // The scroll listener gets both the binding and this fragment.
      it.rvShoppingList.addOnScrollListener(SwipeRefreshScrollListener(it, this))
      it.swipeRefreshMyList.setCircleIconForSwipeRefresh()
      it.swipeRefreshMyList.isEnabled = false
      it.swipeRefreshMyList.setOnRefreshListener {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
          // A load already in progress just stops the spinner, so a pull never starts a second
          // sync.
          if (!shoppingListViewModel.isMyListProgressBarLoading) {
            it.swipeRefreshMyList.isRefreshing = false
            shoppingListViewModel.apply {
              // Analytics is reset before syncing so the reload can be tracked again.
              resetAnalyticsCall()
              if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                syncCustomListFromServer(isFromAllList = true)
              } else {
                syncShoppingListFromServer(
                  isChecked = false,
                  isFromEntryScreen = false,
                  isFromAllList = true
                )
              }
            }
            // Disabled again until the progress observer re-enables it when the sync's progress
            // bar hides.
            it.swipeRefreshMyList.isEnabled = false
          } else {
            it.swipeRefreshMyList.isRefreshing = false
          }
        } else {
          // Without a network the spinner stops but the control stays enabled, so the user can
          // retry, and an offline error is shown.
          it.swipeRefreshMyList.isRefreshing = false
          it.swipeRefreshMyList.isEnabled = true
          Utils.showMyListNetworkNotAvailableError()
        }
      }
    }
  }

  /**
   * Passes the list straight to the view model to update the save-to-cart button.
   */
  private fun getListItemCount(list: List<BaseUiModel>) {
    shoppingListViewModel.setSaveToCartButtonVisibility(list)
  }

  /**
   * Closes every swiped-open product or free-form row in the visible range except the one under
   * the touch point; touches outside any row close nothing.
   */
  private fun closeOpenedSlides(motionEvent: RecyclerView, e: MotionEvent) {
    // The cast assumes the list uses a LinearLayoutManager.
    val linearLayoutManager: LinearLayoutManager =
        motionEvent.layoutManager as LinearLayoutManager
    val view: View? = motionEvent.findChildViewUnder(e.x, e.y)
    val totalItems: Int = motionEvent.adapter?.itemCount ?: 0
    // The range is extended by one row past the last visible one when there are more items.
    // Example: first visible 3, last visible 7 and 20 items give the range 3 through 8.
    var convertedLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
    if (convertedLastVisibleItemPosition < totalItems) {
      convertedLastVisibleItemPosition += 1
    }
    if (view != null) {
      // Adapter position of the touched row, skipped in the loop so the row being swiped stays
      // open.
      val position: Int = motionEvent.getChildAdapterPosition(view)
      for (index in linearLayoutManager.findFirstVisibleItemPosition()..convertedLastVisibleItemPosition) {
        // Rows without a bound view holder give null and are passed over.
        val viewHolder: RecyclerView.ViewHolder? =
            motionEvent.findViewHolderForAdapterPosition(index)
        if (index == position) {
          // Do nothing
        } else if (viewHolder is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder ||
                viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
          if (viewHolder is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder) {
            viewHolder.closeSlideToRevealLayout()
          } else if (viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
            viewHolder.closeSlideToRevealLayout()
          }
        }
      }
    }
  }

    // Registers the view-model observers that drive the list screen.
    private fun configureObservers() {
        // Error events are observed in both modes.
        observeErrorLiveData()
        // The Compose mode only needs to push derived state to the view model; the page reads it
        // and redraws.
        if (shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.dealsAndProductsListLiveData.observe(viewLifecycleOwner) {
                // Stops the page-view timer on the first emission only.
                if (isStartTimeCalled) {
                    stopTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }
                shoppingListViewModel.setViewMapButtonState(it)
                shoppingListViewModel.setSaveToCartButtonVisibility(it)
                // Any saved OCR imports make the page scroll to the top.
                if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount > 0) {
                    shoppingListViewModel.scrollListToTop()
                }
                // Bumping this counter signals the Compose page that the product state changed,
                // even when the list itself is equal.
                shoppingListViewModel.shoppingListProductStateUpdated.update {
                    shoppingListViewModel.shoppingListProductStateUpdated.value + 1
                }
                shoppingListViewModel.triggerTrackStateAnalytics()
                shoppingListViewModel.updateQuickListSuggestions()
                updateMemberUiStickyBanner(it)
            }

            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let { shoppingListViewModel.getQuickListContextualCardData(it) }
            }

            // Each email payload is tracked as a share and handed to the mail composer.
            shoppingListViewModel.emailMyListLiveData.observe(viewLifecycleOwner) {
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-share", HashMap()
                )
                Util.composeEmail(requireActivity(), it)
            }
        }

        // Legacy mode: the observers below drive the ConcatAdapter, chips and tooltips directly.
        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.totalItemCountForADA.observe(viewLifecycleOwner) {
                // Both strings use the same count. Example: a count of 3 selects the plural form
                // for 3 and inserts 3 into both texts.
                itemCountForADA = resources.getQuantityString(
                    R.plurals.my_products_list_item_count, it, it
                )
                dealsCountForADA = resources.getQuantityString(
                    R.plurals.my_products_list_deals_count, it, it
                )
            }

            shoppingListViewModel.checkToolTip.observe(viewLifecycleOwner) {
                // The tooltip scroll runs as a coroutine on the IO dispatcher, started from this
                // observer.
                CoroutineScope(
                    Dispatchers.IO
                ).launch {
                    scrollToDealsInListTooltip(this@AllListDetailsFragment)
                }
            }
            // When quick-add data arrives the contextual card data is refreshed and the footer
            // updated in place, without rebuilding the list.
            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    shoppingListViewModel.getQuickListContextualCardData(it)
                    updateListFooter()
                }
            }

            // Either refreshes only the header after a check operation, only dismisses progress
            // while the deals tooltip is open, or fully rebuilds the adapters; in the first two
            // cases it returns early and skips the delayed dismiss at the end.
            shoppingListViewModel.dealsAndProductsListLiveData.observe(viewLifecycleOwner) { it ->
                if (isStartTimeCalled) {
                    stopTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }

                shoppingListViewModel.triggerTrackStateAnalytics()

                // Updates the save-to-cart button, the member banner and whether sorting is
                // enabled before deciding how to redraw.
                getListItemCount(it)
                val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
                updateMemberUiStickyBanner(it)
                shoppingListViewModel.enableOrDisableSortType(it.count())
                // The flag is consumed here, so only the emission that follows a check operation
                // takes this header-only path.
                if (shoppingListViewModel.checkOperation) {
                    shoppingListViewModel.checkOperation = false
                    updateListHeader()
                    shoppingListViewModel.updateQuickListSuggestions()
                    return@observe
                } else if (isDealsInListTooltipVisible) {
                    dismissListV2Progress()
                    shoppingListViewModel.isMyListProgressBarLoading = false
                    return@observe
                } else {
                    // The full rebuild removes every child adapter, then adds the header, one
                    // expandable adapter per MyListUiModel section and the footer, in that order.
                    binder?.rvShoppingList?.itemAnimator = null
                    concatAdapter?.adapters?.forEach { adapter ->
                        concatAdapter.removeAdapter(adapter)
                    }
                    concatAdapter?.adapters?.filterIsInstance<ShoppingListExpandableAdapter>()
                        ?.forEach { expandableAdapter ->
                            concatAdapter.removeAdapter(expandableAdapter)
                        }
                    concatAdapter?.let { list ->
                        setListHeader(list)

// Both flags are cleared during the rebuild so they are handled only once per change.
if (mainActivityViewModel.isWeeklyAdsAdded) {
mainActivityViewModel.isWeeklyAdsAdded = false
}
if  (UserUtils.getUserClippedCoupon(requireContext())) {
UserUtils.setUserClippedCoupon(requireContext(), false)
}
                        // Each section gets its own expandable adapter with stable IDs and its
                        // saved expanded state; entries that are not MyListUiModel add no adapter.
                        it.filterIsInstance<MyListUiModel>()
                            .map { myListUiModels ->

                                if (myListUiModels.sectionTitle == "ITEM_OUT_OF_STOCK") {
                                    concatAdapter.addAdapter(
                                        ShoppingListExpandableAdapter(
                                            shoppingListViewModel,
                                            mainActivityViewModel,
                                            shoppingListViewModel.shoppingListDataModel
                                        ).apply {
                                            setHasStableIds(true)
                                            updateData(myListUiModels, myListUiModels.isExpanded)
                                        }
                                    )
                                } else {
                                    concatAdapter.addAdapter(
                                        ShoppingListExpandableAdapter(
                                            shoppingListViewModel,
                                            mainActivityViewModel,
                                            shoppingListViewModel.shoppingListDataModel
                                        ).apply {
                                            setHasStableIds(true)
                                            updateData(myListUiModels, myListUiModels.isExpanded)
                                        }
                                    )
                                }
                            }
                        // The map button state is set before the footer is added.
                        shoppingListViewModel.setViewMapButtonState(it)
                        setListFooter(list)
                        binder?.rvShoppingList?.let {
                            // The adapter is attached again only when the list has none.
                            if (it.adapter == null) {
                                it.adapter = concatAdapter
                            }
                            (it.adapter as ConcatAdapter).notifyDataSetChanged()
                            // When items were just imported, scrolling runs in a coroutine on the
                            // main dispatcher after the notify.
                            if (itemsImportedFromList > 0) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    resetImportListAndScrollToTop(this@AllListDetailsFragment)
                                }
                            }
                        }
                    }
                }
                // Also runs for the tooltip-visible branch's early return? No: only the
                // check-operation branch refreshes suggestions itself; this line runs after a full
                // rebuild.
                shoppingListViewModel.updateQuickListSuggestions()
                // Dismisses the progress dialog and clears the loading flag 500 ms after a full
                // rebuild.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissListV2Progress()
                    shoppingListViewModel.isMyListProgressBarLoading = false
                }, 500)
            }
        }

        // Each removed product name shows a snackbar, with the name trimmed for display, while a
        // context is attached.
        shoppingListViewModel.removeClickEvent.observe(viewLifecycleOwner) {
            context?.let { context ->
                customSnackbar(
                    SpannableString(
                        getString(
                            R.string.product_removed_new, getTrimmedProductNameForSnackBar(
                                context, it, 1
                            )
                        )
                    )
                )
            }
        }

        // Shows or hides the progress dialog; when it hides, the pull-to-refresh spinner stops and
        // pull-to-refresh is enabled again.
        shoppingListViewModel.isMyListProgressBarShown.observe(viewLifecycleOwner) {
            it?.let { data ->
                if (data.isProgressBarShown) showListProgress() else dismissListV2Progress()

                if (!data.isProgressBarShown) {
                    binder?.swipeRefreshMyList.let { it?.isRefreshing = false }
                    binder?.swipeRefreshMyList?.isEnabled = true
                }
            }
        }

        // Sets the enhanced-search and view-similar flags before launching the similar-products
        // screen, so that screen can read them.
        shoppingListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) { plu ->
            plu?.also {
                mainActivityViewModel.isEnhanceListSearchEnabled = true
                isViewSimilarCalledFromProduct = true
                launchSimilarProductFragment(it)
            }
        }

        // Drives the base fragment's spinner, which the share tool turns on.
        shoppingListViewModel._progressSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) showProgress() else hideProgress()
        }

        // Tells the main view model to reload its synced product list from the database after a
        // sync update.
        shoppingListViewModel.listSyncUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }
        shoppingListViewModel.showListToolDialog.observe(viewLifecycleOwner) {
            showListToolDialog(it)
        }

        // Routes navigation events by their action code; null events and codes that match no
        // branch are ignored.
        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            it ?: return@observe
            val action = it.screenNavigationAction
            val extraData = it.extraData
            when (action) {
                3002 -> {
                    // On API 33 and above the typed getParcelable overload is used; below it, the
                    // untyped call is cast.
                    val myListDealsUiModel = extraData?.let { data ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            data.getParcelable("data_model", MyListDealsUiModel::class.java)
                        } else {
                            data.getParcelable<Parcelable>("data_model") as? MyListDealsUiModel
                        }
                    }
                    // Offers with an ID that are not weekly specials are looked up in the local
                    // offers database and opened by offer details; all others, including a missing
                    // model, open from the list model.
                    if (!myListDealsUiModel?.offerId.isNullOrEmpty() &&
                        com.obdaria.listservices.Constants.OfferType.WEEKLY_SPECIALS.stringValue != myListDealsUiModel?.itemType
                    ) {
                        val offerDetailsById =
                            OffersDBManager().getOfferDetailsById(myListDealsUiModel?.offerId ?: "")
                        DealsUtils.launchOfferDetailScreen(
                            requireActivity() as MainActivity,
                            null,
                            offerDetailsById,
                            myListDealsUiModel
                        )
                    } else {
                        (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(
                            myListDealsUiModel, true
                        )
                    }
                }

                3010 -> {
                    Constants.IS_FROM_ALL_LIST_DETAIL = true
                    // With no lists, replaceFirst drops the show-only segment, leaving
                    // cta:lp-my-list:all-lists-details|button|edit; the extras are passed to the
                    // edit screen as they are.
                    val navValue = if (shoppingListViewModel.isAllListEmpty())
                        String.format(
                            "cta:lp-my-list:all-lists-details:%s|button|%s".replaceFirst(":%s", ""),
                            "edit"
                        )
                    else String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                            UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType
                        ).toString().toLowerCase(LocaleList.current),
                        "edit"
                    )
                    AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to navValue))
                    navigateSafely(
                        R.id.action_my_list_fragment_to_editItemDetailFragment, extraData
                    )
                }

                3088 -> {
                    // The swap screen gets only the item's title and ID; the analytics key is
                    // stored first.
                    val myListItemUiModel =
                        extraData?.getParcelable<MyListItemUiModel>("data_model")!!
                    val updatedDate = if (shoppingListViewModel.isAllListEmpty())
                        "cta:lp-my-list:all-lists-details:%s|linkclick|select-item".replace(":%s", "")
                    else String.format(
                        "cta:lp-my-list:all-lists-details:%s|linkclick|select-item",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                            UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType
                        ).toString().toLowerCase(LocaleList.current)
                    )

                    val map = HashMap<String, String>()
                    map["sf.nav"] = updatedDate

                    AdobeAnalytics.setDeeplinkAnalyticsMap(map)

                    Constants.IS_FROM_ALL_LIST_DETAIL = true

                    val bundle = Bundle()
                    bundle.putString("product_title", myListItemUiModel.title)
                    bundle.putString("product_id", myListItemUiModel.id)
                    navigateSafely(
                        R.id.action_my_items_fragment_to_myProductListSwapFragment, bundle
                    )
                }

                // Only works when the direct parent is the container fragment, which receives the
                // phone number used in store.
                4018 -> {
                    (parentFragment as? MyItemsContainerFragment)?.navigateMemberQrCode(
                        shoppingListViewModel.phoneNumberUsedInStore
                    )
                }

                // This code is compared against a navigation resource ID, not a numeric action
                // code; the reward details sheet gets the extras as its arguments.
                R.id.rewardDetailFragment -> {
                    RewardDetailsFragment.getInstance().apply {
                        arguments = extraData
                    }.show(childFragmentManager, ShoppingListMyDealsFragment.javaClass.simpleName)
                }

                3062 -> {
                    extraData?.getParcelable<MyProductListUiModel>("data_model")!!
                        .also {
                            // Deli products open product details directly; other products go
                            // through deep-link navigation, with the action code passed as
                            // actionID.
                            if (it.isDeliProduct) {
                                mainActivityViewModel.openProductDetails(
                                    it.createProductModel(), -1, false, false, false, false, true, false
                                )
                            } else {
                                val linkMap = mapOf(
                                    "actionID" to action,
                                    "productid" to it.id,
                                    "IS_FROM_SHOPPING_LIST_PRODUCT" to true
                                )

                                DeepLinkMap.deepLinkNavigation(
                                    "productdetails",
                                    view,
                                    this,
                                    (parentFragment?.requireParentFragment() as? DashBoardFragment),
                                    linkMap,
                                    parentFragmentManager
                                )
                            }
                        }
                }

                // The quantity sheet receives the product model under its own argument key.
                3063 -> {
                    val parcelable =
                        extraData?.getParcelable<MyProductListUiModel>("data_model")!!
                    QtyUpdateBottomSheetFragment.getInstance().apply {
                        arguments = bundleOf(
                            "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL" to parcelable
                        )
                    }.show(childFragmentManager, "QtyUpdateBottomSheetFragment")
                }
            }
        }

        shoppingListViewModel.checkedItemEvent.observe(viewLifecycleOwner) {
            // Checked-item updates start on the Default dispatcher; UI changes switch back to Main
            // in updateCheckedStatusUI and moveCheckedItem.
            CoroutineScope(Dispatchers.Default).launch {
                updateCheckedItemState(this@AllListDetailsFragment, it)
            }
        }

        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // A removed product is taken off the list and its title posted to
                // removeClickEvent, which shows the snackbar above; any other update just redraws
                // the list.
                if (it.isItemRemoved) {
                    shoppingListViewModel.removeMyListSyncProductCard(it, it.id)
                    shoppingListViewModel.removeClickEvent.postValue(it.productTitle)
                } else {
                    binder?.rvShoppingList?.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Refreshes the header adapter and then syncs chip checks and accessibility text with the
        // current pill type.
        shoppingListViewModel.updateListHeader.observe(viewLifecycleOwner) {
            updateListHeader()
            setGroupBySelectionOnPills()
        }

        // The action key passed here has a trailing space and is passed on as it stands.
        shoppingListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            shoppingListViewModel.performMyProductListToolItemAction("list-tools|cta-uncheck-all-items ")
        }

        shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner) {
            allListDetailsTrackState()
        }
    }

    /**
     * Rebuilds the header model from current view-model state; it does something only when the
     * first child of the ConcatAdapter is the header adapter, as setListHeader arranges.
     */
    private fun updateListHeader() {
        binder?.rvShoppingList?.adapter?.let { adapter ->
            if (adapter is ConcatAdapter) {
                adapter.adapters.first().let { adapter ->
                    if (adapter is ShoppingListHeaderAdapter) {
                        adapter.updateData(
                            ShoppingListHeaderUiModel(
                                itemCount = (shoppingListViewModel.dealsAndProductsListLiveData.value?.size
                                    ?: 0),
                                enableListToCartButton = shoppingListViewModel.enableListToCartButton,
                                viewMapButtonState = shoppingListViewModel.viewMapButtonState,
                                listToCartButtonVisibility = shoppingListViewModel.listToCartButtonVisibility,
                                shoppingListItemCountText = shoppingListViewModel.shoppingListItemCountText,
                                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * Updates the footer in place with current quick-list and product data, as long as the
     * ConcatAdapter has more than one child and the last one is the footer.
     */
    private fun updateListFooter() {
        binder?.rvShoppingList?.adapter?.let { adapter ->
            if (adapter is ConcatAdapter) {
                if (adapter.adapters.size > 1) {
                    adapter.adapters.last().let { adapter ->
                        if (adapter is ShoppingListFooterAdapter) {
                            adapter.updateData(
                                shoppingListViewModel.quickListDataList.value,
                                shoppingListViewModel.dealsAndProductsListLiveData.value
                            )
                        }
                    }
                } else {
                    // With one child or none, no footer was added, so this is only logged.
                    LogAdapter.error(
                        AllListDetailsFragment::class.java.simpleName,
                        "Shopping List Footer Adapter not found"
                    )
                }
            }
        }
    }

    /**
     * Shows the progress dialog only while the activity is not finishing and the fragment and
     * screen are visible, and always schedules a 5-second fallback.
     */
    private fun showListProgress() {
        activity?.let {
            if (!it.isFinishing && isVisible && isScreenVisible()) {
                MyListProgressDialog.createAndDisplayDialog(it)
            }

            // After 5 s the dialog is dismissed if loading is still flagged, and the flag is
            // cleared either way, so a sync that never reports back cannot leave the dialog up.
            Handler(Looper.getMainLooper()).postDelayed({
                if (shoppingListViewModel.isMyListProgressBarLoading) {
                    dismissListV2Progress()
                }
                shoppingListViewModel.isMyListProgressBarLoading = false
            }, 5000)

        }
    }

    /**
     * Builds a check-style snackbar on the activity's content view, keeps a reference while it is
     * shown and drops it on dismissal.
     */
    private fun customSnackbar(message: SpannableString) {
        val rootView: View = requireActivity().findViewById(android.R.id.content)
        customSnackbar = CustomSnackbar.make(
            view = rootView,
            message = SpannableStringBuilder().append(message),
            type = CustomSnackbar.Type.CHECK,
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            radius = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            marginBottom = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            contentDescription = SpannableStringBuilder().append(message)
        )?.apply {
            // The message text is made non-clickable, and accessibility focus is requested when
            // the snackbar appears.
            getView()?.findViewById<TextView?>(com.dornerel.andztp.R.id.messageView)?.isClickable = false
            setAccessibilityFocus(100, false, true)
            addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // The callback removes itself and clears the field, so a dismissed snackbar is
                    // not kept.
                    this@apply.removeCallback(this)
                    customSnackbar = null
                }
            })
        }
        customSnackbar?.show()
    }

    /**
     * Resets the position, then after the next layout pass scans the bound rows for the first
     * product card whose offer view is visible.
     */
    fun calculateFirstItemHavingDealsPosition() {
        firstItemHavingDealsPosition = 0
        binder?.apply {
            // Posting lets the scan run after layout; rows that are not laid out have no view
            // holder and are skipped.
            rvShoppingList.post {
                val itemCount = rvShoppingList.adapter?.itemCount ?: 0
                for (i in 0 until itemCount) {
                    val viewHolder = rvShoppingList.findViewHolderForAdapterPosition(i)
                    if (viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                        val dealsCardVisibility =
                            viewHolder.itemView.findViewById<UMACouponView>(com.dornerel.mcommerce.android.R.id.offer).visibility

                        if (dealsCardVisibility == View.VISIBLE) {
                            firstItemHavingDealsPosition = i

                            // Stops at the first match, so a later card with deals never replaces
                            // it.
                            return@post
                        }
                    }
                }
            }
        }
    }

    /**
     * Only when the view-map tutorial is still due and the map button is enabled, it scrolls the
     * list after a 100 ms delay and schedules the view-map tooltip.
     */
    fun focusOnViewMap() {
        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            if (shoppingListViewModel.viewMapButtonState == true) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100L)
                    binder?.rvShoppingList?.apply {
                        val scrollY = top
                        binder?.rvShoppingList?.scrollTo(0, scrollY)
                    }
                }
                callViewMapTooltip()
            }
        }
    }

    //Shows the view map tooltip after a short delay.
    private fun callViewMapTooltip() {
        CoroutineScope(Dispatchers.Main).launch {
            // Waits TOOLTIP_POPUP_DELAY (1200 ms) and builds the tooltip only if the fragment is
            // still added.
            delay(TOOLTIP_POPUP_DELAY)
            if (isAdded) createViewMapTooltip()
        }
    }

    /**
     * The tooltip is created only when the map button is enabled, the tutorial is still due and
     * the global active flag is set; the flag is cleared at once so at most one view-map tooltip
     * is made.
     */
    private fun createViewMapTooltip() {
        if (shoppingListViewModel.viewMapButtonState != true) return

        val appContext = Settings.GetSingltone().appContext
        if (!UserUtils.shouldShowMyListViewMapTutorial(appContext)) return

        if (!TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE) return

        TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false
        val mainActivity = activity as Activity
        val dataList = mutableListOf(
            TooltipData(
                R.string.my_list_view_map_cta_tooltip,
                R.id.tv_navigate_to_store_map,
                R.id.tv_navigate_to_store_map,
                false,
                0f,
                null,
                null, null,
                getString(R.string.common_text_got_it),
                true,
                true,
                false,
                false,
                false,
                10,
                -15,
                15,
                null,
                false,
                false,
                true,
                true, 50f, 10f, false
            )
        )
        // The tooltip is anchored to the navigate-to-map view with the layout values in the
        // TooltipData above.
        val tooltip = TooltipPopup(mainActivity, ArrayList(dataList))
        // When the fragment is not visible, the tooltip is kept in the field but not shown, and no
        // listeners are attached.
        if (!isVisible) {
            viewMapTooltip = tooltip
            return
        }

        // The button, dismiss and finish paths all turn the tutorial off and drop the reference,
        // so the tooltip appears once.
        tooltip.setListener {
            UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
            viewMapTooltip = null
        }

        tooltip.setDismissListener {
            UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
            viewMapTooltip = null
        }

        tooltip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))

        tooltip.show(onFinish = {
            UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
            viewMapTooltip = null
        })
        viewMapTooltip = tooltip
    }

    /**
     * Any exception from dismissing the dialog is caught and printed, so callers can dismiss
     * whether or not a dialog is showing.
     */
    fun dismissListV2Progress() {
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the deals-in-list tooltip on a slide-to-reveal row; closing it by button or dismissal
     * turns that tutorial off and, when the map is available and its tutorial is due, moves on to
     * the view-map tooltip.
     */
    fun createTooltip(
        context: Context,
        viewTargetId: Int,
        viewTarget: UMASlideToRevealLayout,
        viewSubTargetId: Int
    ) {
        val dataList = mutableListOf(
            TooltipData(
                R.string.deals_in_list_tooltip_data,
                viewTargetId,
                viewSubTargetId,
                false,
                0f,
                null,
                viewTarget,
                null, context.getString(R.string.got_it_CID),
                false,
                true,
                false,
                false,
                false,
            )
        )
        // The context must be an Activity; the cast fails otherwise.
        val tooltip = TooltipPopup(
            context as Activity,
            ArrayList(dataList)
        )

        // Clearing isDealsInListTooltipVisible lets the next list emission rebuild the adapters
        // again.
        tooltip.setListener {
            isDealsInListTooltipVisible = false
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
            if (shoppingListViewModel.viewMapButtonState == true) {
                if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
                    focusOnViewMap()
                }
            }
        }

        tooltip.setDismissListener {
            isDealsInListTooltipVisible = false
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
            if (shoppingListViewModel.viewMapButtonState == true) {
                if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
                    focusOnViewMap()
                }
            }
        }

        tooltip.setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))

        // The finish path only drops the reference and turns the tutorial off; it does not reset
        // the visibility flag or chain to the map tooltip.
        tooltip.show(onFinish = {
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
        })
        clippedDealsTabTooltip = tooltip
    }

    /**
     * Uncheck-all runs at once without confirmation; any other tool shows the confirmation dialog
     * only when it has a description, and without one nothing happens.
     */
    private fun showListToolDialog(data: MyListToolUiModel) {
        if (data.title == getString(R.string.uncheck_all_items)) {
            shoppingListViewModel.performMyProductListToolItemAction(data.title)
            isNavigatingFromListTools = false
        } else {
            data.desc?.let { _ ->
                showAlertDialogFroDelete(data)
            }
        }
    }

    /**
     * Alert Dialog on Delete Option
     */
    private fun showAlertDialogFroDelete(data: MyListToolUiModel) {
        // Builds a confirm dialog: deleting the list uses the list name in the title and deletes
        // by list ID, while any other tool uses its own title and runs that tool's action; a
        // question mark is always added to the title.
        var title = ""
        val text: String
        val positiveButton: DialogButton
        val negativeButton: DialogButton

        if (data.title == getString(R.string.delete_list)) {
            val listName = shoppingListViewModel.shoppingListDataModel?.listName
            // Example: a list named Groceries gives the dialog title Delete "Groceries" list? once
            // the question mark is added.
            title = "Delete \"$listName\" list"
            text = getString(R.string.delete_list_desc)
            positiveButton = DialogButton(
                getString(R.string.delete_list),
                { dialog, which ->
                    shoppingListViewModel.shoppingListDataModel?.listId?.let {
                        shoppingListViewModel.deleteList(it)
                    }
                })
            negativeButton = DialogButton(getString(com.dornerel.andztp.R.string.cancel),
                { dialog, which ->
                    dialog.dismiss()
                })
        } else {
            title = data.title
            text = getString(R.string.delete_all_items_desc_new)
            positiveButton = DialogButton(
                getString(com.dornerel.andztp.R.string.delete),
                { dialog, which ->
                    shoppingListViewModel.performMyProductListToolItemAction(data.title)
                    // The action runs first, then for delete-all the deleted-item list is refilled
                    // from the view model's item IDs.
                    if (data.title == getString(R.string.delete_all_items)) {
                        updateMultipleItemDeletedFromList()
                    }
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                })
            negativeButton = DialogButton(getString(com.dornerel.andztp.R.string.cancel),
                { dialog, which ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "delete-all-items|cancel",
                        HashMap()
                    )
                    // Cancel is tracked under delete-all-items whatever tool opened the dialog.
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                })
        }
        Utils.showMessageDialog(
            "$title?",
            text,
            positiveButton,
            negativeButton,
            null,
            Gravity.CENTER
        )
    }

    /**
     * Replaces the contents of the deleted-item list, so no IDs from an earlier delete remain.
     */
    private fun updateMultipleItemDeletedFromList() {
        shoppingListViewModel.deletedItemList.clear()
        shoppingListViewModel.deletedItemList.addAll(shoppingListViewModel.getAllMyListItemsBpnId())
    }

    /**
     * Turns error keys from the view model into dialogs, each titled by getErrorMessageTitle.
     * Example: myListSyncCreateError gets the sync error title and create message, while an
     * unlisted key gets the generic list error title and a description with the app name.
     */
    private fun observeErrorLiveData() {
        shoppingListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            when (it) {
                "myListDetailNavError" -> {
                    // Unlike the other errors, this dialog is shown even when the screen is not
                    // visible.
                    showApiErrorAlertDialog()
                }

                "myListSyncCheckError",
                "myListSyncUpdateError",
                "mylistDeleteAllError",
                "myListSyncOOSDeleteError",
                "mylistDeleteAllCheckedItemsError" -> {
                    // These keys share the update message; the dialog's retry passes the same key
                    // to retryListSyncAPI.
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_oh_nuts_update_msg),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it
                    )
                }

                "myListSyncCreateError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_error_msg),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it,
                    )
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_oh_nuts_load_msg),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it
                    )
                }

                "myListDeleteListError" -> {
                    // Deleting a list has no retry, only a close button.
                    if (isScreenVisible()) {
                        Utils.showMessageDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.please_try_again),
                            DialogButton(getString(AndztpR.string.close)) { alertDialog, _ ->
                                alertDialog.dismiss()
                            },
                            null,
                            null,
                            17
                        )
                    }
                }

                "myListSyncDeleteError" -> {
                    // The product title is read from the view model and inserted into the removal
                    // message.
                    val productTitle = shoppingListViewModel.getProductTitle()
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_remove_product_msg, productTitle),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it,
                    )
                }

                else -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(it!!),
                        String.format(
                            getString(R.string.list_error_dialog_description),
                            getString(AndztpR.string.app_name)
                        ),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it,
                    )
                }
            }
        }
    }

    /**
     * Method to show the error dialog when opening the list details fails.
     */
    private fun showApiErrorAlertDialog() {
        val positiveButton = DialogButton(getString(R.string.ok)) { alertDialog, _ ->
            alertDialog.dismiss()
        }
        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description), positiveButton, null, null, 17
        )
    }

    /**
     * Method to show error dialog.
     * @param title Title of the error dialog.
     * @param desc Description of the error dialog.
     * @param positiveButton Positive button text.
     * @param negativeButton Negative button text.
     * @param action Error action.
     */
    private fun showErrorDialog(
        title: String, desc: String, positiveButton: String?, negativeButton: String?, action: String? = null
    ) {

        // A null button text leaves that button out; retry re-sends the failed sync for the given
        // action before closing.
        val positiveBtn = positiveButton?.let {
            DialogButton(positiveButton) { alertDialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                alertDialog.dismiss()
            }
        }
        val negativeBtn = negativeButton?.let {
            DialogButton(negativeButton) { alertDialog, _ ->
                alertDialog.dismiss()
            }
        }
        Utils.showMessageDialog(title, desc, positiveBtn, negativeBtn, null, 17)
    }

    /**
     * Method to get error dialog title value corresponding to particular operation.
     */
    private fun getErrorMessageTitle(action: String) = when (action) {
        "myListSyncGetAllError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncCheckError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncCreateError" -> getString(R.string.myList_sync_error_title)
        "myListSyncUpdateError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncOOSDeleteError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncDeleteError" -> getString(R.string.myList_sync_oh_nuts_title)
        "mylistDeleteAllError" -> getString(R.string.list_error_delete_title)
        "mylistUpdateError" -> getString(R.string.list_error_update_title)
        "mylistDeleteError" -> getString(R.string.list_error_delete_title)
        else -> getString(R.string.list_error_title)
    }

    /**
     * Clears the binding again at fragment destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binder = null
    }

    /**
     * Clears the keep-open request, then either opens the import-list screen with a navigation key
     * or tracks a modal view and shows the scan entry sheet, depending on the instructions-screen
     * preference.
     */
    private fun openScanOCR() {
        // Clearing the request first stops onHiddenChanged from reopening the flow on the next
        // visibility change.
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = false
        val shouldShowOCRInstructionScreen = UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())
        if (shouldShowOCRInstructionScreen) {
            val bundle = Bundle()
            val scanOCR = "import-list"
            // Example: with lists and a stored type that prints as ALL, the key is
            // cta:lp-my-list:all-lists-details:all|button|import-list.
            val data: String = if (shoppingListViewModel.isAllListEmpty()) {
                "cta:lp-my-list:all-lists-details:%s|button|%s".removeFormatter()
                    .format(scanOCR)
            } else {
                "cta:lp-my-list:all-lists-details:%s|button|%s".format(
                    ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                        .toLowerCase(LocaleList.current),
                    scanOCR
                )
            }
            bundle.putString("NAV_DATA", data)
            navigateSafely(
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                bundle
            )
        } else {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "modalView", hashMapOf(
                    DataKeys.MODAL_LINK to "import-list|view",
                    DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"
                )
            )

            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel)
                .show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }

    /**
     * Finds the section adapter an item belongs to by working out its section name from the
     * current sort type and matching it against each adapter's getSectionName; returns null when
     * none match.
     */
    private fun findCategoryAdapter(
        expandableAdapters: List<ShoppingListExpandableAdapter>,
        checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
    ): ShoppingListExpandableAdapter? {
        val foundExpandableAdapter = expandableAdapters.find {
            val value = when (shoppingListViewModel.selectedMyListType) {
                // Most-recent sorting matches only an adapter whose section name is EMPTY.
                ShoppingListViewModel.MyListTypes.MOST_RECENT -> {
                    "EMPTY"
                }

                // Aisle sorting uses the section title for deal items and the aisle location for
                // others; a missing or empty value falls back to the help-aisle name. Example: an
                // item with no aisle matches the adapter named Unknown, Ask for Help.
                ShoppingListViewModel.MyListTypes.STORE_AISLES -> {
                    (if (checkedItemDetail.item is MyListDealsUiModel || checkedItemDetail.item is MyListDealsWithEligibleItemsUiModel) {
                        checkedItemDetail.item.sectionTitle
                    } else {
                        checkedItemDetail.item.aisleInfo?.aisleLocation
                    }).orEmpty().ifEmpty {
                        "Unknown, Ask for Help"
                    }
                }

                else -> {
                    // For other sorts, real products and free-form text group by section title,
                    // and every other type by category name.
                    if (checkedItemDetail.item.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue || checkedItemDetail.item.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                        checkedItemDetail.item.sectionTitle
                    } else {
                        checkedItemDetail.item.categoryName
                    }
                }
            }

            it.getSectionName() == value
        }
        return foundExpandableAdapter
    }

    /**
     * Looks up the section adapter off the main thread, then runs the checked-status update on
     * Main; it does nothing when the list has no ConcatAdapter.
     */
    suspend fun updateCheckedStatusUI(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        val expandableAdapters = binder?.rvShoppingList
            ?.adapter
            ?.let { it as? ConcatAdapter }
            ?.adapters
            ?.filterIsInstance<ShoppingListExpandableAdapter>()
        if (expandableAdapters != null) {
            val adapter = findCategoryAdapter(expandableAdapters, checkedItemDetail)
            // The update runs even when no section adapter was found, so it receives a null
            // adapter.
            withContext(Dispatchers.Main) {
                UpdateCheckedStatusAction(adapter, checkedItemDetail).run()
            }
        }
    }

    override fun getPushSection(): String {
        return "AllListDetailsFragment"
    }

    /**
     * Redraws the item's own section and the section named Checked on the main thread, and removes
     * the Checked section once it is empty.
     */
    internal suspend fun moveCheckedItem(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        (binder?.rvShoppingList?.adapter as? ConcatAdapter)?.let { concatAdapter ->
            // Get all ShoppingListExpandableAdapters from the ConcatAdapter
            val expandableAdapters =
                concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()

            // Find the adapter of the item's category
            val categoryAdapter = findCategoryAdapter(expandableAdapters, checkedItemDetail)
            // The Checked section is found by its literal section name.
            var checkedSectionAdapter = concatAdapter.adapters
                .filterIsInstance<ShoppingListExpandableAdapter>()
                .firstOrNull { it.getSectionName() == "Checked" }

            // Refresh the category and checked sections on the main thread
            withContext(Dispatchers.Main) {
                categoryAdapter?.notifyDataSetChanged()
                checkedSectionAdapter?.let { checkedAdapter ->
                    checkedAdapter.notifyDataSetChanged()
                    // Drop the checked section once nothing is left in it
                    if (checkedAdapter.itemCount == 0) {
                        // Removing the empty Checked section keeps an empty group out of the list.
                        concatAdapter.removeAdapter(checkedAdapter)
                        checkedSectionAdapter = null
                    }
                }
            }
        }
    }

    /**
     * Sets the member banner model on the binding; the model depends only on whether the view
     * model's updatedNewList is empty.
     */
    private fun updateMemberUiStickyBanner(shoppingItemList: List<BaseUiModel> = emptyList()) {
        binder?.apply {
            dealsMemberUiModel = shoppingListViewModel.getStickyBannerMemberUIModel(
                isListEmpty = shoppingListViewModel.updatedNewList.isEmpty()
            )
        }
    }

    /**
     * Builds and sends the screen-state analytics: the navigation key, a user message, impressions
     * and the show-only segment are gathered from local and process-wide flags, many of which are
     * reset once used.
     */
    private fun allListDetailsTrackState() {
        val trackData = HashMap<DataKeys, Any>()

        // The launch key is sent once and then cleared.
        analyticsNavData?.let {
            trackData[DataKeys.NAV] = it
            analyticsNavData = null
        }

        // A known screen the user came back from sets the navigation key, replacing the launch
        // key; unknown screens add nothing.
        ShoppingListUtils.backCtaPressedFrom?.let { type ->
            val nav = when (type) {
                ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN -> {
                    // Use String.format to include the dynamic type
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|back-arrow",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current)
                    )
                }

                ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:view-similar|button|back-button"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN -> {
                    "cta:lp-my-list:all-lists-details:edit-product|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN -> {
                    "cta:lp-my-list:all-lists-details:product-swap|button|back-arrow"
                }
                else -> null
            }

            nav?.let {
                trackData[DataKeys.NAV] = it
            }
        }

        // The OCR close and save keys are written after the back-screen key, so they take
        // precedence over it.
        if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
            trackData[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-close"
            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }

        // Only one user message is sent, in this order: OCR save, quick-list additions,
        // list-to-cart additions, then, after a back from edit, the sort selection. Example: 3
        // saved OCR items give toast-message|success-3-items-were-imported and the count is reset
        // to 0.
        if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0) {
            trackData[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-save"
            trackData[DataKeys.USER_MESSAGES] =
                "toast-message|success-${MyListScanOCRUtils.scanOCRReviewItemsSavedCount}-items-were-imported"
            MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        } else if (ShoppingListEntryFragment.itemsAddedFromQuickList > 0) {
            val message = "toast-message|items-added-${ShoppingListEntryFragment.itemsAddedFromQuickList}"
            trackData[DataKeys.USER_MESSAGES] = message
            ShoppingListEntryFragment.itemsAddedFromQuickList = 0
        } else if (ShoppingListProductsFragment.isItemAddedInListToCart > 0) {
            val message =
                "toast-message|added-${ShoppingListProductsFragment.isItemAddedInListToCart}-to-cart"
            trackData[DataKeys.USER_MESSAGES] = message
        } else if (ShoppingListUtils.backCtaPressedFrom == ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN) {
            trackData[DataKeys.SHOPPING_LIST_SORT_SELECTION] =
                shoppingListViewModel.getSortSelection()
        }

        // The OCR banner impression is always collected, but impressions are attached only when
        // all lists are empty, adding the empty-state marker.
        val impressions = mutableListOf<String>()
        impressions.add("list-ocr-banner")

        if (shoppingListViewModel.isAllListEmpty()) {
            impressions.add("ald-empt")
            trackData[DataKeys.IMPRESSIONS] = impressions.joinToString(",")
        }

        // When the list is empty and the user neither came back from search nor added items to the
        // cart, the shopping-list helper sends the state; otherwise the back screen and cart count
        // are reset and the state is sent with the show-only type as a subsection.
        if (
            ShoppingListUtils.backCtaPressedFrom != ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN &&
            ShoppingListProductsFragment.isItemAddedInListToCart <= 0 &&
            shoppingListViewModel.isAllListEmpty()
        ) {
            ShoppingListAnalyticsHelper.trackStateShoppingList(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN,
                trackData
            )
        }else {
            ShoppingListUtils.backCtaPressedFrom = null
            ShoppingListProductsFragment.isItemAddedInListToCart = 0
            trackData[DataKeys.SUBSECTION3] =
                ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                    .toLowerCase(LocaleList.current)

            AnalyticsReporter.trackState(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN,
                trackData
            )
        }
    }

    /**
     * Order matters: the announce flag is set before the view model applies the filter, and the
     * pill ordinal is saved so chips and later launches read the new choice.
     */
    private fun updatePillSelection(selectedPillType: PillsShowTypes) {
        announcePillAccessibilityOnSelection = true
        shoppingListViewModel.returnValueBasedOnPillSelection(selectedType = selectedPillType)
        userPreferences.shoppingListShowOnlyType = selectedPillType.ordinal
    }

    /**
     * Sets which chip is checked and each chip's spoken description to match the current show-only
     * type; the selected chip's description includes the item or deals count, and it is announced
     * only after a user selection.
     */
    private fun setGroupBySelectionOnPills() {
        binder?.apply {
            sortLayoutContent?.apply {
                when (shoppingListViewModel.itemSelectionType) {
                    PillsShowTypes.ITEMS -> {
                        chipItems.isChecked = true
                        chipDeals.isChecked = false
                        chipItems.contentDescription =
                            getString(R.string.selected_items) + getString(R.string.ada_list_showing) + itemCountForADA
                        chipDeals.contentDescription = getString(R.string.show_deals)
                        chipDeals.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))
                        chipAll.isChecked = false
                        chipAll.contentDescription = getString(R.string.show_all)
                        chipAll.setAccessibilityDelegate(getString(R.string.see_all_desc))
                        // The announcement comes before the activate delegate is set on the
                        // selected chip.
                        if (announcePillAccessibilityOnSelection) {
                            chipItems.announceForAccessibility(chipItems.contentDescription)
                        }
                        chipItems.setAccessibilityDelegate(getString(R.string.activate_desc))
                    }

                    PillsShowTypes.DEALS -> {
                        chipItems.isChecked = false
                        chipDeals.isChecked = true
                        chipDeals.contentDescription =
                            getString(R.string.selected_deals) + getString(R.string.ada_list_showing) + dealsCountForADA
                        chipAll.isChecked = false
                        chipAll.contentDescription = getString(R.string.show_all)
                        chipAll.setAccessibilityDelegate(getString(R.string.see_all_desc))
                        chipItems.contentDescription = getString(R.string.show_items)
                        chipItems.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))

                        if (announcePillAccessibilityOnSelection) {
                            chipDeals.announceForAccessibility(chipDeals.contentDescription)
                        }
                        chipDeals.setAccessibilityDelegate(getString(R.string.activate_desc))
                    }
                    else -> {
                        chipItems.isChecked = false
                        chipDeals.isChecked = false
                        chipItems.contentDescription = getString(R.string.show_items)
                        chipItems.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))
                        chipDeals.contentDescription = getString(R.string.show_deals)
                        chipDeals.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.select))
                        chipAll.isChecked = true
                        chipAll.contentDescription =
                            getString(R.string.selected_all) + getString(R.string.ada_list_showing) + itemCountForADA

                        if (announcePillAccessibilityOnSelection) {
                            chipAll.announceForAccessibility(chipAll.contentDescription)
                        }
                        chipAll.setAccessibilityDelegate(getString(R.string.activate_desc))
                    }
                }
                // Cleared so later header refreshes do not repeat the announcement.
                announcePillAccessibilityOnSelection = false
            }
        }
    }

    /**
     * Clears both the process-wide OCR saved count and this screen's copy, so a later rebuild does
     * not scroll to the top again.
     */
    internal fun resetImportListValues() {
        MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        itemsImportedFromList = 0
    }

    // The page, header and banner callbacks and the add-item button handlers that onViewCreated
    // passes by reference; each forwards to onClickListener or onManageListClick.
    private fun pageCallbackOne(action: ShoppingListClickAction) = OnViewCreatedClickRef1(this)(action)

    private fun pageCallbackTwo(itemType: ShoppingListBottomSheetClickType, currentList: MyListToolUiModel?) =
        OnViewCreatedManageRef(this)(itemType, currentList)

    private fun headerCallback(action: ShoppingListClickAction) = HeaderClickRef(this)(action)

    private fun messageBannerCallback(action: ShoppingListClickAction) = OnViewCreatedClickRef2(this)(action)

    private fun addItemClickableCallback() = NavigateToSearchLambda1(this)()

    private fun addItemButtonCallback() = NavigateToSearchLambda2(this)()
}
