/*
 * Shows the user's clipped deals either as a RecyclerView of expandable sections held in one
 * shared ConcatAdapter or, when isListPdsComponentEnabled is on, as a single Compose page.
 * onCreate creates the view models and starts watching error events; onViewCreated binds the
 * layout, registers the observers and makes the first fetchClippedDealsData call. Each emission of
 * shoppingListMyDealsLiveData then rebuilds the section adapters, the category pills and the
 * footer banner. The sort type and pill clicks decide which sections updateListBasedOnPillsFilter
 * re-adds from filteredDataList. Later refreshes come from onResume, onHiddenChanged and
 * swipe-to-refresh, while view-model events open navigation targets, dialogs, tooltips, snackbars
 * and analytics calls.
 */
package com.gg.uma.feature.shoppinglist.ui

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.MyProductListViewHolder
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.adapter.MyListDealsCategoriesAdapter
import com.gg.uma.feature.mylist.adapter.MyListExpandableAdapter
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.mylist.viewholder.MyListDealsCategoriesClickListener
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListMyDealsFooterAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.ui.components.MessageBannerView
import com.gg.uma.feature.shoppinglist.ui.components.MyDealsHeaderContent
import com.gg.uma.feature.shoppinglist.ui.components.ShoppingListDealsPage
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.MyListTypes
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListMyDealsBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for the clipped deals tab. Data and click handling live in ShoppingListViewModel, which
 * the binding also receives as its listener. getPushSection reports a fixed section name string.
 */
class ShoppingListMyDealsFragment : BaseFragment(R.layout.fragment_shopping_list_my_deals), DeeplinkProtocol {

    /**
     * Nullable view binding. It is set in onViewCreated and cleared in onDestroyView, so every
     * view access goes through binder?. and does nothing once the view is gone.
     */
    internal var binder: FragmentShoppingListMyDealsBinding? = null
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * Scoped to this fragment and created in onCreate, before any view exists, because
     * observeErrorLiveData needs it straight away.
     */
    internal lateinit var shoppingListViewModel: ShoppingListViewModel

    private var headerPillsAdapter: RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>? = null
    /**
     * Activity-scoped, so other screens share it. This fragment pushes the clipped deals count
     * into it and reads product-refresh and eligible-product events from it.
     */
    internal lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Holds the last snackbar shown, so onHiddenChanged can dismiss it when the fragment is
     * hidden.
     */
    private var customSnackbar: CustomSnackbar? = null
    /**
     * The NAV_DATA argument from onViewCreated. It goes out with the next trackState call only,
     * and shoppingListDealsTrackState then clears it.
     */
    private var analyticsNavData: String? = null
    /**
     * The last ui model list taken from shoppingListMyDealsLiveData or dataChangedLiveData. Pill
     * filtering rebuilds sections from it. Because it is lateinit, it must be assigned by an
     * emission before updateListBasedOnPillsFilter reads it.
     */
    private lateinit var filteredDataList: List<BaseUiModel>
    /**
     * Created in callClippedDealsHeaderUiLogic, which onViewCreated calls before attaching it to
     * rvCategories. The observers check isInitialized before using it.
     */
    private lateinit var myListDealsCategoriesAdapter: MyListDealsCategoriesAdapter
    /**
     * Name of the active category pill. VIEW_ALL means every section is shown; any other value
     * must equal a section title for that section to be kept.
     */
    internal var selectedCategoryPillItem = VIEW_ALL
    /**
     * Makes repeated un-hide calls trigger a single refresh until the fragment is hidden again.
     */
    private var isOnHiddenChangedCalled = false
    /**
     * Starts true. onViewCreated sets it to false because it has just fetched, so the onResume
     * right after view creation skips a second fetch. Every onResume sets it back to true, so
     * later resumes refetch.
     */
    private var isApiCalled: Boolean = true
    /**
     * While true, the next non-empty emission reattaches the categories adapter and scrolls the
     * pill row to scrollPositionForCategory. It is then cleared until onResume or
     * resetCategoryAdapter sets it again.
     */
    private var isScrollToPositionActive = true
    /**
     * Read by setDwellBanners and shoppingListDealsTrackState, so it has to be set before either
     * runs for a given emission.
     */
    internal var isDealsListEmpty = false
    /**
     * A single reused list that getCategories clears and refills. Callers receive this same
     * instance, which changes on the next call.
     */
    private var deptList = ArrayList<Dept>()
    /**
     * The tooltip currently open, or null. createTooltip and setUpdatedAdapterToList only build a
     * new one while this is null.
     */
    var clippedDealsTabTooltip : TooltipPopup? = null
    /**
     * Position of the pill last clicked. resetCategoryAdapter sets it back to 0.
     */
    private var scrollPositionForCategory =0
    private var triggerDealsBannerAnalytics = true
    /**
     * The first call of updateListBasedOnPillsFilter only sets this flag. Pill analytics go out
     * from the second call on, so the initial load is not reported as a pill choice.
     */
    private var isDealsLoaded = false
    /**
     * Stops a later delayed runnable from opening a second tooltip while one is showing.
     */
    private var isClippedDealsTooltipVisible: Boolean = false
    /**
     * Preferences built from the application context. They supply the saved deals sort type and
     * the switch between search destinations.
     */
    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    override fun getPushSection(): String = "ShoppingListDetailsFragment"
    private var isCalledOnce = false

    /**
     * The view models must exist before observeErrorLiveData runs. That observer uses the fragment
     * itself as lifecycle owner, so error events are received for the fragment's whole life, not
     * only while a view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViewModel()
        observeErrorLiveData()
    }

    /**
     * ShoppingListViewModel gets this fragment as its owner and the activity passed into its
     * factory. MainActivityViewModel and DashboardViewModel are scoped to the activity.
     * DashboardViewModel is created only when a context is attached.
     */
    private fun initializeViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        shoppingListViewModel = ViewModelProvider(this, ShoppingListViewModelFactory(requireActivity())).get(ShoppingListViewModel::class.java)
        if (context != null) {
            dashboardViewModel = ViewModelProvider(requireActivity(), DashboardViewModelFactory(requireContext().applicationContext)).get(
                DashboardViewModel::class.java)
        }
    }

    /**
     * Order matters here. The binding is set before observers touch views, the categories adapter
     * is built by callClippedDealsHeaderUiLogic before rvCategories receives it, and the shared
     * concatAdapter is attached before the first emission can fill it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("NAV_DATA")?.let {
            analyticsNavData = it
        }
        // Binds to the view inflated from the layout id given to BaseFragment's constructor.
        binder = FragmentShoppingListMyDealsBinding.bind(view)
        with(shoppingListViewModel) {
            isFromProduct = false
            // Restores the saved deals sort type before the first fetch, so the first emission is
            // already grouped that way.
            setSelectedMyListType(getSelectedShoppingListSortType(userPreferences.getShoppingListMyDealsSelectedSortType()))
        }
        binder?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = shoppingListViewModel
            listener = shoppingListViewModel

            // Two UI paths. With the PDS flag on, the whole page is one composable. Otherwise
            // swipe refresh, a composed header and a composed dismissible banner sit around the
            // RecyclerView.
            if (shoppingListViewModel.isListPdsComponentEnabled) {
                composeView.setContent {
                    val mainActivity = (activity as? MainActivity)
                    ShoppingListDealsPage(shoppingListViewModel, mainActivityViewModel, mainActivity?.getProductListener(), ::backLinkAnalytics, ::onClickListener)
                }
            } else {
                initialiseSwipeRefresh()
                // Item animations are switched off because sections are removed and re-added on
                // every emission.
                rvShoppingListDeals.itemAnimator = null
                headerContentDeals.setContent {
                    MyDealsHeaderContent(mainActivityViewModel, ::onClickListener)
                }
                messageBannerDeals.setContent {
                    // The info banner is composed only while isInfoBannerSeen is not true.
                    // Dismissing it stores true through the view model.
                    if (shoppingListViewModel.isInfoBannerSeen.value != true) {
                        MessageBannerView(stringResource(id = R.string.all_lists_info_banner_title), stringResource(id = R.string.all_lists_info_banner_details)) {
                            shoppingListViewModel.updateAllListsDismissibleInfoBannerSeen(true)
                        }
                    }
                }
            }
        }
        configureObservers()

        // With isolateViewTypes false, sub-adapters share view types and recycled view holders.
        // ISOLATED_STABLE_IDS keeps equal stable ids from different sub-adapters apart, which
        // matters because every section adapter uses stable ids.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
            .build()
        // Starts with no sub-adapters. Sections and the footer are added when data arrives.
        val concatAdapter: ConcatAdapter = ConcatAdapter(config, emptyList())
        binder?.rvShoppingListDeals?.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = true
            adapter = concatAdapter
            ViewCompat.setNestedScrollingEnabled(this, true)
        }
        // Set to false because the fetch below already loads data, so the coming onResume does not
        // fetch again.
        isApiCalled = false
        shoppingListViewModel.fetchClippedDealsData(true, false, true, null)
        // Must run before rvCategories is given myListDealsCategoriesAdapter below, because this
        // call creates that adapter.
        callClippedDealsHeaderUiLogic(concatAdapter)
        // Forwards each clipped deals count to the activity view model, so screens outside this
        // fragment see the same number.
        shoppingListViewModel.clippedDealsCountLiveData.observe(viewLifecycleOwner) {
            mainActivityViewModel.refreshClippedDealsCountLiveData.value = it
        }

        // The listener only watches touches and returns false, so it never takes events from the
        // list. Each touch closes swiped-open rows other than the one touched.
        binder?.rvShoppingListDeals?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                closeOpenedSlides(rv, e)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })

        binder?.rvCategories?.let {
            binder?.rvCategories?.adapter = myListDealsCategoriesAdapter
            (binder?.rvCategories?.adapter as MyListDealsCategoriesAdapter).notifyDataSetChanged()
        }

        // Shows or hides the progress dialog from the isProgressBarShown value. Null emissions are
        // ignored.
        shoppingListViewModel.isMyListProgressBarShown.observe(viewLifecycleOwner) { value ->
            value?.let {
                if (it.isProgressBarShown) {
                    showListProgress()
                } else {
                    dismissListV2Progress()
                }
            }
        }

        // The pair's first value is used as an Int position and the second as the product list.
        // The products go only to the section adapter whose name equals eligibleItemsCategoryName;
        // if no section has that name, the update is dropped.
        shoppingListViewModel.eligibleProducts.observe(viewLifecycleOwner) { eligibleProductsData ->
            // Placeholder cards when no eligible products are returned
            val items = if (eligibleProductsData.second.isEmpty()) {
                // Three empty ProductModel instances act as placeholder cards.
                listOf(ProductModel(), ProductModel(), ProductModel())
            } else {
                ShoppingListDataMapper().parseToEligibleItemsList(eligibleProductsData.second)
            }

            mainActivityViewModel.isClippedDealsEnabled = true
            val eligibleItemsAdapterIndex = concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>()
                .firstOrNull { it.getSectionName() == shoppingListViewModel.eligibleItemsCategoryName }
            if (eligibleItemsAdapterIndex != null) {
                // Product card tooltips are turned off before the eligible products are set on the
                // adapter.
                Utils.enableProductCardsTooltips(false)
                eligibleItemsAdapterIndex.setEligibleProducts(items, eligibleProductsData.first.toInt(), shoppingListViewModel.eligibleItemsDealId.toString())
            }
        }

        // Main data path. Each emission refreshes the banner, may refresh only the pills, and
        // otherwise rebuilds either the empty layout or every section adapter.
        shoppingListViewModel.shoppingListMyDealsLiveData.observe(viewLifecycleOwner) { uiModels ->
            shoppingListViewModel.shoppingListProductStateUpdated.update { shoppingListViewModel.shoppingListProductStateUpdated.value + 1 }
            // The list counts as empty when there are no models at all, or when the only model is
            // the filter pills row. The banner is built from the emptiness of this emission, and
            // isDealsListEmpty takes the same value below.
            val isEmissionEmpty = uiModels.isNullOrEmpty() || (uiModels.size == 1 && uiModels.first() is MyListFilterPillsUiModel)
            // Called before the checkOperation early returns, so the sticky banner follows every
            // emission, including the ones that skip the rebuild.
            updateMemberUiStickyBanner(isEmissionEmpty)
            // checkOperation is consumed once. The pills are refreshed, and for MOST_RECENT, or
            // CATEGORY with View all selected, the current section adapters are kept as they are.
            // Any other case falls through to the full rebuild below.
            if (shoppingListViewModel.checkOperation) {
                shoppingListViewModel.checkOperation = false
                // categories
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && ::myListDealsCategoriesAdapter.isInitialized) {
                    myListDealsCategoriesAdapter.updateData(
                        getCategories(uiModels!!),
                        shoppingListViewModel.selectedMyListType == MyListTypes.MOST_RECENT,
                    )
                }
                if (shoppingListViewModel.selectedMyListType == MyListTypes.MOST_RECENT) {
                    return@observe
                } else if (shoppingListViewModel.selectedMyListType == MyListTypes.CATEGORY && selectedCategoryPillItem == VIEW_ALL) {
                    return@observe
                }
            }

            binder?.rvShoppingListDeals?.itemAnimator = null
            filteredDataList = uiModels!!
            isDealsListEmpty = isEmissionEmpty
            // Empty case. The sort controls are hidden and the list gets a new ConcatAdapter
            // holding only the footer. The shared concatAdapter is detached but not cleared here.
            if (isDealsListEmpty) {
                shoppingListViewModel.setShowSortlayout(false)
                binder?.tvMostRecent?.visibility = View.GONE
                binder?.sortLayoutContentDeals?.visibility = View.GONE
                // This adapter holds exactly one sub-adapter, the footer. setUpdatedAdapterToList
                // relies on that count to swap the shared concatAdapter back in once deals return.
                val emptyListConcatAdapter = ConcatAdapter(config, emptyList<RecyclerView.Adapter<*>>())
                setDwellBanners(emptyListConcatAdapter)
                binder?.rvShoppingListDeals?.apply {
                    setHasFixedSize(false)
                    isNestedScrollingEnabled = true
                    adapter = emptyListConcatAdapter
                    ViewCompat.setNestedScrollingEnabled(this, true)
                    (adapter as ConcatAdapter).notifyDataSetChanged()
                }
                shoppingListDealsTrackState()
            } else {
                // Non-empty case. The shared adapter is emptied and refilled with one section
                // adapter per MyListUiModel.
                shoppingListViewModel.setShowSortlayout(true)
                binder?.sortLayoutContentDeals?.visibility = View.VISIBLE
                // ConcatAdapter.adapters returns a copy, so removing sub-adapters while iterating
                // it does not disturb the loop. The footer goes too; setDwellBanners adds a new
                // one later.
                concatAdapter.adapters.forEach { concatAdapter.removeAdapter(it) }

                // categories
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && ::myListDealsCategoriesAdapter.isInitialized) {
                    myListDealsCategoriesAdapter.updateData(
                        getCategories(uiModels),
                        shoppingListViewModel.selectedMyListType == MyListTypes.MOST_RECENT,
                    )
                }
                // Builds one MyListExpandableAdapter per section. With the clipped deals flag on,
                // every section is passed as expanded; otherwise the model's own isExpanded
                // decides.
                uiModels.filterIsInstance<MyListUiModel>().map { model ->
                    val adapter = MyListExpandableAdapter(shoppingListViewModel as OnClick<BaseUiModel>, mainActivityViewModel, true)
                    adapter.setHasStableIds(true)
                    if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                        adapter.updateData(model, true)
                    } else {
                        adapter.updateData(model, model.isExpanded)
                    }
                    concatAdapter.addAdapter(adapter)

                    // categories
                    if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {

                        // While the scroll flag is set, rvCategories is given the categories
                        // adapter again and redrawn after each section is added.
                        if (isScrollToPositionActive && ::myListDealsCategoriesAdapter.isInitialized) {
                            binder?.rvCategories?.let {
                                binder?.rvCategories?.adapter = myListDealsCategoriesAdapter
                                (binder?.rvCategories?.adapter as MyListDealsCategoriesAdapter).notifyDataSetChanged()
                            }
                        }

                        // Refine applied
                        if (shoppingListViewModel.refineApplied.value == true) {
                            shoppingListViewModel.refineApplied.value = false
                            resetCategoryAdapter()
                        }
                    }
                }

                // categories
                if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    // The pill row is scrolled only once per activation of the flag; the flag is
                    // then cleared.
                    if (isScrollToPositionActive) {
                        binder?.rvCategories?.scrollToPosition(scrollPositionForCategory)
                        isScrollToPositionActive = false
                    }
                    // Pill 0 is not in deptList, so the selection is shifted down by one. For
                    // example, selection 2 reads deptList[1].
                    if (deptList.isNotEmpty() && myListDealsCategoriesAdapter.getCurrentSelection() > 0) {
                        selectedCategoryPillItem = getSelectPillName(myListDealsCategoriesAdapter.getCurrentSelection() - 1, deptList)
                    }

                    // Rebuilds the section adapters from filteredDataList for the selected pill,
                    // replacing the ones added in the loop above.
                    updateListBasedOnPillsFilter(concatAdapter, selectedCategoryPillItem)
                    // The "most recent" label shows only for the MOST_RECENT sort with a non-empty
                    // list.
                    if (shoppingListViewModel.selectedMyListType == MyListTypes.MOST_RECENT && !isDealsListEmpty) {
                        binder?.tvMostRecent?.visibility = View.VISIBLE
                    } else {
                        binder?.tvMostRecent?.visibility = View.GONE
                    }
                } else {
                    // Without the clipped deals flag there is no pill filtering, and the sections
                    // from the loop are attached as built.
                    setUpdatedAdapterToList(concatAdapter)
                }

                shoppingListDealsTrackState()
            }
        }

        // Structural change path. Any section adapter whose title no longer appears among the new
        // MyListUiModel entries is removed in place, and then a full refetch runs.
        shoppingListViewModel.dataChangedLiveData.observe(viewLifecycleOwner) { uiModels ->
            val currentAdapter = binder?.rvShoppingListDeals?.adapter as? ConcatAdapter
            val currentSubAdapters = currentAdapter?.adapters?.filterIsInstance<MyListExpandableAdapter>()
            filteredDataList = uiModels!!
            // Same emptiness rule as the main observer: no models at all, or only the filter pills
            // row.
            isDealsListEmpty = uiModels.isEmpty() || (filteredDataList.size == 1 && filteredDataList.first() is MyListFilterPillsUiModel)
            if (currentSubAdapters != null && currentAdapter != null) {
                 currentSubAdapters.forEach { subAdapter ->
                     // Find the UI models belonging to this adapter's section
                     val sectionModels = uiModels.filter { it is MyListUiModel && it.sectionTitle == subAdapter.getSectionName() }

                     // Remove the adapter when its section no longer exists
                     if (sectionModels.isEmpty()) {
                         currentAdapter.removeAdapter(subAdapter)
                     }
                 }
            }
            refreshMyListData(false)
        }

        if (MyListFeatureFlagUtils.isListPCRedesignEnabled()) {
            observerProductListToBeRefresh()
        }
    }

    /**
     * Turns a product-list refresh event into a list of product ids. Success supplies its own
     * list; Failure supplies the one product's id, and listOfNotNull drops a null id. Only the
     * first section adapter in the ConcatAdapter is asked to refresh its carousel, and an empty id
     * list or a non-ConcatAdapter does nothing.
     */
    private fun observerProductListToBeRefresh() {
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { status ->
            val productIdList = when (status) {
                is UpdateProductListState.Success -> {
                    status.productIdList
                }
                is UpdateProductListState.Failure -> {
                    listOfNotNull(status.productModel.id)
                }
                else -> null
            }
            productIdList?.takeIf { it.isNotEmpty() }?.let { idList ->
                binder?.rvShoppingListDeals?.adapter.let { concatAdapter ->
                    if (concatAdapter is ConcatAdapter) {
                        val expendableAdapter =
                            concatAdapter.adapters?.filterIsInstance<MyListExpandableAdapter>()?.firstOrNull()
                        expendableAdapter?.refreshCarousalState(idList)
                    }
                }
            }
        }
    }
    /**
     * Chooses the search destination from the Ask Anything preference. It always passes
     * ENHANCE_LIST_SEARCH as false.
     */
    private fun navigateToSearchScreen() {
        val navGraphId =
            if (userPreferences.isAskAnythingAIEnabled()) {
                R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment
            } else {
                R.id.action_shoppingListEntryFragment_to_searchContainer
            }
        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH",false)
        navigateSafely(navGraphId, bundle)
    }

    /**
     * When the fragment is shown and isScreenVisible holds, the list refreshes once until the next
     * hide. Hiding resets that guard, dismisses any snackbar and clears the repository's
     * sync-executing flag. With the clipped deals flag on, the build list is fetched on both hide
     * and show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isScreenVisible()) {
            if (!isOnHiddenChangedCalled) {
                isOnHiddenChangedCalled = true
                refreshMyListData(false)
            }
        } else {
            isOnHiddenChangedCalled = false
            customSnackbar?.dismiss()
            MyListRepository.syncMyListDataExecuting = false
        }

        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            mainActivityViewModel.fetchBuildList()
        }
    }

    /**
     * Sets the buy-it-again flag in Constants, re-arms the pill scroll and refetches, except on
     * the first resume after onViewCreated (see isApiCalled).
     */
    override fun onResume() {
        super.onResume()
        if (isApiCalled) {
            Constants.isFromHomeClippedDealsToBuyItAgain = true
            isScrollToPositionActive = true
            refreshMyListData(true)
        }
        isApiCalled = true
    }

    override fun onDestroyView() {
        // The binding is dropped before super, so observers and delayed runnables that go through
        // binder?. stop touching views of the destroyed layout.
        binder = null
        super.onDestroyView()
    }

    /**
     * Clears the error flags and shows the eligible-items loading view, then runs the same fetch
     * that onViewCreated makes.
     */
    private fun refreshMyListData(shouldforceRefresh: Boolean) {
        shoppingListViewModel.resetErrorFlags()
        shoppingListViewModel.displayEligibleItemLoadingView()
        shoppingListViewModel.fetchClippedDealsData(true, false, true, null)
    }

    /**
     * Single click handler shared by the composed header, the Compose page and the footer adapter.
     * Actions not listed here are ignored.
     */
    internal fun onClickListener(action: ShoppingListClickAction) {
        when (action) {
            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                navigateToSearchScreen()
            }
            is ShoppingListClickAction.NavigateToCart -> {
                (activity as? MainActivity)?.launchCartFragment(false)
            }
            is ShoppingListClickAction.OnBackPressed -> {
                // Stores the screen so backLinkAnalytics can attach the back-arrow nav value on
                // its next call.
                ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN
                activity?.onBackPressed()
            }
            is ShoppingListClickAction.NavigateToDeals -> {
                // Opens the "deals" deep link with its own action id and NAV_DATA tag. The host is
                // looked up as this fragment's grandparent; the safe cast yields null if that is
                // not a DashBoardFragment.
                DeepLinkMap.deepLinkNavigation(
                    "deals",
                    view,
                    this,
                    parentFragment?.requireParentFragment() as? DashBoardFragment,
                    mapOf("actionID" to 3004, "NAV_DATA" to String.format("cta:lp-my-list:clipped-deals|button|%s", "deals-banner")),
                    parentFragmentManager
                )
            }

            is ShoppingListClickAction.NavigateToWeeklyAd -> {
                DeepLinkMap.deepLinkNavigation(
                    "weeklyad",
                    view,
                    this,
                    parentFragment?.requireParentFragment() as? DashBoardFragment,
                    mapOf("actionID" to 3041, "NAV_DATA" to String.format("cta:lp-my-list-clipped-deals|button|%s", "weekly-ad")),
                    parentFragmentManager
                )
            }
            is ShoppingListClickAction.OnDeleteAllMyDealsClicked -> {
                showAlertDialogFroDelete()
            }
            is ShoppingListClickAction.OnCloseMessageClick -> {
                shoppingListViewModel.updateAllListsDismissibleInfoBannerSeen(true)
            }
            is ShoppingListClickAction.OnManageListClicked -> {
                // The flag is set before the sheet is created, so the refine sheet opens with it
                // already true.
                shoppingListViewModel.isRefineBottomSheetForMyDeals = true
                openRefineBottomSheetFragment()
            }
            else -> {}
        }
    }

    /**
     * Records the screen before normal back handling, so back-arrow analytics can name it.
     */
    override fun onBackPressed(): Boolean {
        ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN
        return super.onBackPressed()
    }
    /**
     * Swipe refresh starts disabled. When it fires online with no progress dialog loading, it
     * refetches and disables itself again. Offline, it stops the spinner, stays enabled and shows
     * the network error instead.
     */
    private fun initialiseSwipeRefresh() {
        binder?.run {
            rvShoppingListDeals.addOnScrollListener(object :  RecyclerView.OnScrollListener() {

            })
            swipeRefreshMyDeals.setCircleIconForSwipeRefresh()
            swipeRefreshMyDeals.isEnabled = false
            swipeRefreshMyDeals.setOnRefreshListener {

                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    if (!shoppingListViewModel.isMyListProgressBarLoading) {
                        swipeRefreshMyDeals.isRefreshing = false
                        refreshMyListData(true)
                        swipeRefreshMyDeals.isEnabled = false
                    } else {
                        swipeRefreshMyDeals.isRefreshing = false
                    }
                } else {
                    swipeRefreshMyDeals.isRefreshing = false
                    swipeRefreshMyDeals.isEnabled = true
                    Utils.showMyListNetworkNotAvailableError()
                }

            }
        }
    }

    /**
     * Closes the reveal layout of each visible row except the touched one. The last visible
     * position is widened by one when below the item count; for example, first 3, last 7 and count
     * 20 scan positions 3 to 8. Positions without a bound view holder give null and are skipped,
     * and a touch on no row closes nothing.
     */
    private fun closeOpenedSlides(recyclerView: RecyclerView, e: MotionEvent) {
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemView = recyclerView.findChildViewUnder(e.x, e.y)

        val count = recyclerView.adapter?.itemCount ?: 0
        var lastItemPosition = layoutManager.findLastVisibleItemPosition()
        lastItemPosition = if (lastItemPosition< count) lastItemPosition +1 else lastItemPosition

        itemView?.let {
            val itemClickedAdapterPosition: Int = recyclerView.getChildAdapterPosition(itemView)

            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            for (position in firstPosition..lastItemPosition) {
                val vh =  recyclerView.findViewHolderForAdapterPosition(position)
                // Leave the touched item as it is
                if (position != itemClickedAdapterPosition) {
                    if (vh is MyProductListViewHolder.MyProductListFreeFormItemViewHolder) {
                        vh.closeSlideToRevealLayout()
                    }
                    else if (vh is MyProductListViewHolder.MyProductListItemsViewHolder) {
                        vh.closeSlideToRevealLayout()
                    }
                }
            }
        }
    }
    /**
     * Sends the pills back to View all at position 0 and re-arms the one-time pill scroll.
     */
    private fun resetCategoryAdapter() {
        myListDealsCategoriesAdapter.resetAdapter()
        selectedCategoryPillItem = VIEW_ALL
        isScrollToPositionActive = true
        scrollPositionForCategory = 0
    }

    /**
     * Wires the refine button, spaces the pill row and creates the categories adapter. Each pill
     * click stores its position and refilters the given shared concatAdapter by the pill's name; a
     * pill with a null name does nothing.
     */
    private fun callClippedDealsHeaderUiLogic(concatAdapter: ConcatAdapter) {
        binder?.refine?.setOnClickListener {
            shoppingListViewModel.isRefineBottomSheetForMyDeals = true
            openRefineBottomSheetFragment()
        }
        // categories
        binder?.rvCategories?.addItemDecoration(ListDecoration(com.dornerel.andztp.R.dimen.margin_6, 0))
        binder?.rvCategories?.itemAnimator = null
        myListDealsCategoriesAdapter = MyListDealsCategoriesAdapter(object : MyListDealsCategoriesClickListener {
            override fun onPillsClicked(deptData: Dept, position: Int, isSelected: Boolean) {
                scrollPositionForCategory = position
                deptData.nm?.let { updateListBasedOnPillsFilter(concatAdapter, it) }
            }
        })
    }

    /**
     * Rebuilds the section adapters for one pill. With the MOST_RECENT sort the pill is ignored
     * and every section is added. Otherwise the pill name is stored: View all adds every section,
     * and any other name adds only the section with that exact title. For example, pill "Dairy"
     * with sections Produce and Dairy keeps only Dairy. Deals with eligible items are collapsed
     * before each adapter is built.
     */
    private fun updateListBasedOnPillsFilter(concatAdapter: ConcatAdapter, deptDataName: String) {
        concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>().forEach { concatAdapter.removeAdapter(it) }
        concatAdapter.adapters.filterIsInstance<ShoppingListMyDealsFooterAdapter>().forEach { concatAdapter.removeAdapter(it) }

        if (shoppingListViewModel.selectedMyListType == MyListTypes.MOST_RECENT) {
            filteredDataList.filterIsInstance<MyListUiModel>().map { model ->
                model.itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>()
                    .forEach { it.expanded = false }

                val adapter = MyListExpandableAdapter(shoppingListViewModel as OnClick<BaseUiModel>, mainActivityViewModel, true)
                adapter.setHasStableIds(true)
                adapter.updateData(model, model.isExpanded)
                concatAdapter.addAdapter(adapter)
            }
        } else {
            selectedCategoryPillItem = deptDataName
            filteredDataList.filterIsInstance<MyListUiModel>().map { model ->
                if (deptDataName == VIEW_ALL) {
                    model.itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>()
                        .forEach { it.expanded = false }

                    updateListWithNewFilteredValue(model, concatAdapter)
                } else if (deptDataName == model.sectionTitle) {
                    // Clears section adapters again before adding the match, so if several
                    // sections share a title only the last one remains.
                    concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>().forEach { concatAdapter.removeAdapter(it) }

                    model.itemList?.filterIsInstance<MyListDealsWithEligibleItemsUiModel>()
                        ?.forEach { it.expanded = false }

                    updateListWithNewFilteredValue(model, concatAdapter)
                }
            }
        }
        // Adds the footer back and attaches the adapter. Pill analytics then fire on every call
        // except the first.
        setUpdatedAdapterToList(concatAdapter)
        if (isDealsLoaded) {
            analyticEventForFilterPills()
        } else {
            isDealsLoaded = true
        }
    }


    /**
     * Appends the footer, then attaches concatAdapter only when the list has no adapter or its
     * current ConcatAdapter holds exactly one sub-adapter, such as the footer-only adapter from
     * the empty path. Otherwise the attached adapter is just redrawn.
     */
    private fun setUpdatedAdapterToList(concatAdapter: ConcatAdapter) {
        setDwellBanners(concatAdapter)
        binder?.rvShoppingListDeals?.run {
            if (adapter != null) {
                val currentAdapter = adapter as? ConcatAdapter
                if (currentAdapter != null && currentAdapter.adapters?.size == 1)
                    adapter = concatAdapter
            } else {
                adapter = concatAdapter
            }
            (adapter as ConcatAdapter).notifyDataSetChanged()
            // With accessibility on, focus moves to the next item 50 ms later, after the redraw.
            if (Utils.isAccessibilityEnabled(context)) {
                postDelayed( { shoppingListViewModel.focusNextItem(this) }, 50)
            }
            if (!context.isNull() && MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                // The tooltip is scheduled only while UserUtils still allows it and none is open.
                // After DELAY_TIME the first deal with eligible items is looked up; an index of 0
                // or less stops there. For example, index 4 checks that the row at position 3 is
                // laid out, scrolls toward it and, after another DELAY_TIME, anchors the tooltip
                // on that row if it is a ConstraintLayout.
                if (UserUtils.shouldShowClippedDealsToolTips(Settings.GetSingltone().appContext) && clippedDealsTabTooltip == null) {
                    postDelayed( runnable@{
                        val index = shoppingListViewModel.firstDealHavingEligibleItemPosition()
                        if(index <= 0) return@runnable enabledScrollInput()
                        if (layoutManager?.findViewByPosition(index - 1) != null) {
                            binder?.rvShoppingListDeals?.scrollToPosition(index - 1)
                            smoothScrollToPosition(index)

                            val view = layoutManager?.findViewByPosition(index - 1)
                            if (view is ConstraintLayout) {
                                postDelayed({
                                    if (!isClippedDealsTooltipVisible && isScreenVisible()) {
                                        isClippedDealsTooltipVisible = true
                                        createTooltip(requireActivity(), R.id.slide_to_refresh_layout, view, R.id.tv_remove_deal_item)
                                    }
                                }, DELAY_TIME)
                            }
                        }
                    }, DELAY_TIME)
                }
            }
        }
    }

    /**
     * Builds and shows the tooltip only if none exists, and stores it after show. Tapping done or
     * tapping outside both clear the state and turn the tooltip off for later visits through
     * UserUtils. The show callback clears only the visibility state and the reference. The context
     * must be an Activity, because it is cast to one.
     */
    fun createTooltip(context: Context, viewTargetId: Int, viewTarget: ConstraintLayout, viewSubTargetId: Int) {
        if (clippedDealsTabTooltip == null) {
            val toolTipData = getToolTipData(context as Activity, viewTargetId, viewTarget, viewSubTargetId)
            val toolTipPopUp = getToolTipPopUp(context, toolTipData)
            toolTipPopUp.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                override fun onToolTipActionDoneClick() {
                    isClippedDealsTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowClippedDealsToolTips(context)
                    enabledScrollInput()
                }
            })
            toolTipPopUp.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                override fun onToolTipActionOutsideClick() {
                    isClippedDealsTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowClippedDealsToolTips(context)
                    enabledScrollInput()
                }
            })
            toolTipPopUp.setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
            toolTipPopUp.show {
                isClippedDealsTooltipVisible = false
                clippedDealsTabTooltip = null
            }

            clippedDealsTabTooltip = toolTipPopUp
        }
    }

    private fun getToolTipPopUp(context: Activity, toolTipData: ArrayList<TooltipData>): TooltipPopup {
        return TooltipPopup(context, toolTipData)
    }

    /**
     * Returns a single tooltip step that points at the target view and its sub-view, with the
     * eligible-products message and a "got it" dismiss label.
     */
    private fun getToolTipData(context: Activity, viewTargetId: Int, viewTargets: ConstraintLayout, viewSubTargetId: Int): ArrayList<TooltipData> {
        val data = ArrayList<TooltipData>()
        val gotIt = context.getString(R.string.got_it_CID)
        data.add(
            TooltipData(
                message = R.string.view_products_eligible,
                viewTargetId = viewTargetId,
                viewSubTargetId = viewSubTargetId,
                viewTarget = viewTargets,
                dismissMsg = gotIt
            )
        )

        return data
    }

    /**
     * Adds one stable-id section adapter for itemsGroup at the end of concatAdapter, using the
     * group's own expanded flag.
     */
    private fun updateListWithNewFilteredValue(itemsGroup: MyListUiModel, concatAdapter: ConcatAdapter) {
        val adapter = MyListExpandableAdapter(shoppingListViewModel as OnClick<BaseUiModel>, mainActivityViewModel, true)
        adapter.setHasStableIds(true)
        adapter.updateData(itemsGroup, itemsGroup.isExpanded)
        concatAdapter.addAdapter(adapter)
    }

    /**
     * Refills deptList with one Dept per section: id "0", the section title and the number of
     * items in that section. For example, Produce with 3 items and Dairy with 2 give two entries.
     * With the MOST_RECENT sort the list stays empty, so no category pills appear.
     */
    fun getCategories(list: List<BaseUiModel>): List<Dept> {
        deptList.clear()
        if (shoppingListViewModel.selectedMyListType != MyListTypes.MOST_RECENT) {
            list.filterIsInstance<MyListUiModel>().forEach { model ->
                deptList.add(Dept("0", model.sectionTitle, model.itemList.size))
            }
        }
        return deptList
    }
    /**
     * Maps a deptList index to its pill name. An index past the end, for example 3 when deptList
     * holds 2 entries, resets the pills, scrolls the row back to 0 and returns View all. A null nm
     * becomes the text "null" through toString.
     */
    private fun getSelectPillName(currentSelection: Int, deptListItems: ArrayList<Dept>): String {
        var categoryPillName = VIEW_ALL

        if (deptListItems.size > currentSelection) {
            val deptData = deptListItems.get(currentSelection)
            categoryPillName = deptData?.nm.toString()
        } else {
            resetCategoryAdapter()
            binder?.rvCategories?.scrollToPosition(scrollPositionForCategory)
        }
        return categoryPillName
    }

    /**
     * The dialog appears only while the activity is not finishing and the fragment and screen are
     * visible. The 5-second timer is posted either way: if loading is still flagged it dismisses
     * the dialog, and it always clears the loading flag.
     */
    private fun showListProgress() {
        activity?.let {
            if (!it.isFinishing && isVisible && isScreenVisible()) {

                MyListProgressDialog.createAndDisplayDialog(it)
            }
            // Hide the progress dialog if it is still loading after the timeout
            Handler(Looper.getMainLooper()).postDelayed({
                if (shoppingListViewModel.isMyListProgressBarLoading) {
                    dismissListV2Progress()
                }
                shoppingListViewModel.isMyListProgressBarLoading = false
            }, 5000L)
        }
    }

    /**
     * Dismissal errors are caught and only printed, so a dialog that is already gone does not
     * crash the screen.
     */
    internal fun dismissListV2Progress() {
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Turns each error key into a dialog. Keys other than myListDetailNavError show a dialog only
     * while the screen is visible. For keys no branch names, isErrorNotFromListSyncApi must also
     * hold.
     */
    private fun observeErrorLiveData() {
        shoppingListViewModel.errorMessageLiveDataObserver.observe(this) { action ->
            when (action) {
                "myListDetailNavError" -> showApiErrorAlertDialog()
                "clippedDealsNoEligibleItems", "clippedDealsFirstOfferError" -> {
                    if (isScreenVisible()) {
                        // Sends the no-eligible-items error to analytics with the current errorId,
                        // then clears the id so the same error is not sent twice.
                        shoppingListViewModel.errorTrackAction("error", shoppingListViewModel.errorId, "list|no-eligible-items",
                            "${
                                getString(R.string.clipped_deals_error_title)
                            } ${getString(R.string.clipped_deals_error_sub_text_products)}")
                        shoppingListViewModel.errorId = null

                        showErrorDialog(
                            getString(R.string.clipped_deals_error_title),
                            getString(R.string.clipped_deals_error_sub_text_products),
                            getString(R.string.uma_web_page_positive_button),
                            getString(com.dornerel.andztp.R.string.close),
                            action,
                            action == "clippedDealsFirstOfferError"
                        )
                    }
                }
                "myListStoreAisleEmptyResponse" -> {
                    // Only reported while the sort is STORE_AISLES. A null type from
                    // provideSelectedMyListType never matches, so no dialog is shown.
                    if (isScreenVisible() && provideSelectedMyListType() == MyListTypes.STORE_AISLES) {
                        showErrorDialog(
                            getString(R.string.aisle_sort_error_title),
                            getString(R.string.aisle_sort_error_desc),
                            getString(R.string.ok),
                            null,
                            action,
                            false
                        )
                    }
                }
                "clippedDealsEligibleItemsError", "clippedDealsError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getString(R.string.clipped_deals_error_title),
                            getString(R.string.clipped_deals_error_sub_text),
                            getString(R.string.uma_web_page_positive_button),
                            getString(com.dornerel.andztp.R.string.close),
                            action,
                            false
                        )
                    }
                }
                else -> {
                    if (shoppingListViewModel.isErrorNotFromListSyncApi(action) && isScreenVisible()) {
                        val title = getErrorMessageTitle(action!!)
                        val description = String.format(getString(R.string.list_error_dialog_description), getString(com.dornerel.andztp.R.string.app_name))
                        showErrorDialog(
                            title,
                            description,
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            action,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Observers for navigation, email, eligible-product and check/uncheck/remove events.
     * Navigation maps screenNavigationAction values to targets, and values with no branch are
     * ignored.
     */
    private fun configureObservers() {
        shoppingListViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner
        ) { navigationData ->
            navigationData ?: return@observe
            when (navigationData.screenNavigationAction) {
                3002 -> {
                    // The deal model is read from the "data_model" extra, with the typed
                    // getParcelable on API 33 and above and the older cast below it. Missing
                    // extras give null.
                    val extraData = navigationData.extraData
                    val itemData: MyListDealsUiModel? =
                        when {
                            extraData == null -> null
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                extraData.getParcelable(
                                    "data_model",
                                    MyListDealsUiModel::class.java
                                )
                            }

                            else -> {
                                @Suppress("DEPRECATION")
                                extraData.getParcelable<Parcelable>("data_model") as? MyListDealsUiModel
                            }
                        }
                    // A deal with no offer id, or a weekly-specials item, opens through the
                    // activity directly. Any other deal is looked up by its offer id in the local
                    // offers database.
                    if (itemData?.offerId.isNullOrEmpty() || com.obdaria.listservices.Constants.OfferType.WEEKLY_SPECIALS.stringValue == itemData?.itemType) {
                        (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(itemData, true)
                    } else {
                        val dbManager = OffersDBManager() //local db manager
                        DealsUtils.launchOfferDetailScreen(
                            requireActivity() as MainActivity,
                            null,
                            dbManager.getOfferDetailsById(itemData?.offerId ?: ""),
                            itemData
                        )
                    }
                }

                3004 -> {
                    // Same deep link targets as onClickListener, but the host lookup here goes one
                    // fragment level higher, and only the action id is passed, without NAV_DATA.
                    DeepLinkMap.deepLinkNavigation(
                        "deals",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("actionID" to navigationData.screenNavigationAction),
                        parentFragmentManager
                    )
                }

                3022 -> {
                    DeepLinkMap.deepLinkNavigation(
                        "projectMenu",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("actionID" to navigationData.screenNavigationAction),
                        parentFragmentManager
                    )
                }
                3010 -> {
                    navigateSafely(R.id.action_my_list_fragment_to_editItemDetailFragment, navigationData.extraData)
                }
                // Opens the member QR code with the phone number the view model holds. Nothing
                // happens if the parent is not a MyItemsContainerFragment.
                4018 -> {
                    (this.parentFragment as? MyItemsContainerFragment)?.navigateMemberQrCode(shoppingListViewModel.phoneNumberUsedInStore)
                }
                3041 -> {
                    DeepLinkMap.deepLinkNavigation(
                        "weeklyad",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf("actionID" to navigationData.screenNavigationAction),
                        parentFragmentManager
                    )
                }

                // A layout resource id is used as the action value here. It opens the reward
                // details dialog with the event's extras as arguments.
                R.id.rewardDetailFragment -> {
                    val rewardDetailsFragment = RewardDetailsFragment.getInstance()
                    rewardDetailsFragment.arguments = navigationData.extraData
                    rewardDetailsFragment.show(childFragmentManager, TAG)
                }
            }
        }

        shoppingListViewModel.emailMyListLiveData.observe(viewLifecycleOwner) { emailData ->
            startEmailMyListIntent(emailData)
        }

        // A chosen eligible product refetches the build list and redraws every row.
        mainActivityViewModel.selectedEligibleProductLiveData.observe(viewLifecycleOwner) {
            mainActivityViewModel.fetchBuildList()
            binder?.rvShoppingListDeals?.adapter?.notifyDataSetChanged()
        }

        shoppingListViewModel.allItemsRemoved.observe(viewLifecycleOwner) {
        }
        // Checked-item moves apply only to the RecyclerView path. The Compose page does not
        // register this observer.
        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.checkedItemEvent.observe(viewLifecycleOwner) {
                // The adapter lookup runs on the main thread, together with the move itself.
                CoroutineScope(Dispatchers.Main).launch {
                    moveCheckedItem(it)
                }
            }
        }

        // Pills go back to View all before the deals are unchecked, so the list rebuilds
        // unfiltered.
        shoppingListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            resetCategoryAdapter()
            shoppingListViewModel.uncheckAllDeals()
        }

        shoppingListViewModel.removeClickEvent.observe(viewLifecycleOwner) {
            // The snackbar message is built from the removed deal and a count of 1. No snackbar is
            // shown without a context.
            context?.let { ctx ->
                customSnackbar(SpannableString(getString(R.string.deal_removed, Utils.getMessageForCustomSnackBar(ctx, it, 1))))
            }
        }

        // On the Compose path, page-view analytics are triggered from the view model instead of
        // from the list emissions.
        if (shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner) {
                shoppingListDealsTrackState()
            }
        }
    }

    private fun startEmailMyListIntent(emailData: MyListEmailModel) {
        Util.composeEmail(requireActivity(), emailData)
    }
    private fun showApiErrorAlertDialog() {
        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description),
            DialogButton(
                getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() },
            null,
            null,
            Gravity.CENTER)
    }

    /**
     * Update and delete errors get their own titles; every other key gets the general list error
     * title.
     */
    private fun getErrorMessageTitle(action: String): String {
        return when (action) {
            "mylistUpdateError" -> getString(R.string.list_error_update_title)
            "mylistDeleteError" -> getString(R.string.list_error_delete_title)
            else -> getString(R.string.list_error_title)
        }
    }

    /**
     * A null button text leaves that button out. The positive button passes the error key to
     * handleErrorAction before closing. The negative button closes first and then, when
     * notifyAdapterData is true, refreshes the adapters at the current eligible item position.
     */
    private fun showErrorDialog(title: String, description: String, positiveButtonText: String?, negativeButtonText: String?, action: String? = null, notifyAdapterData: Boolean) {
        val posButton: DialogButton? = positiveButtonText?.let {
            DialogButton(it) { dialog, _ ->
                shoppingListViewModel.handleErrorAction(action)
                dialog.dismiss()
            }
        }
        val negButton: DialogButton? =
            negativeButtonText?.let {
                DialogButton(it) { dialog, _ ->
                    dialog.dismiss()
                    if (notifyAdapterData) {
                        notifyAdapterAfterResponse(shoppingListViewModel.currentEligibleItemPosition)
                    }
                }
            }
        Utils.showMessageDialog(title, description, posButton, negButton, null, Gravity.CENTER)
    }

    /**
     * Returns null when reading the sort type throws IllegalStateException, so callers can compare
     * without a try block.
     */
    private fun provideSelectedMyListType(): MyListTypes? {
        return try {
            shoppingListViewModel.selectedMyListType
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Tells every section adapter in the current ConcatAdapter that the API failed for the given
     * position. A missing view or a non-ConcatAdapter does nothing.
     */
    private fun notifyAdapterAfterResponse(position: Int) {
        (binder?.rvShoppingListDeals?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<MyListExpandableAdapter>()?.forEach {
            it.notifyAdapterForAPIError(position)
        }
    }

    /**
     * The title is the delete-all text with "?" added. Delete sends the delete-all-deals label
     * string to the view model as the tool action.
     */
    private fun showAlertDialogFroDelete() {
        Utils.showMessageDialog(
            "${resources.getString(R.string.delete_all_items)}?",
            resources.getString(R.string.delete_all_items_desc_new),
            DialogButton(
                resources.getString(com.dornerel.andztp.R.string.delete)
            ) { dialog, _ ->
                shoppingListViewModel.performMyListToolItemAction(resources.getString(R.string.delete_all_my_deals))
                dialog.dismiss()
            },
            DialogButton(
                resources.getString(com.dornerel.andztp.R.string.cancel)
            ) { dialog, _ -> dialog.dismiss() },
            null,
            Gravity.CENTER)
    }

    /**
     * Sends the refine modalView analytics first, then opens the sheet with both view models.
     */
    private fun openRefineBottomSheetFragment() {
        val params = HashMap<DataKeys, Any>().also {
            it[DataKeys.MODAL_LINK] = "list-refine|view"
        }
        ShoppingListAnalyticsHelper.trackActionShoppingList(
            "modalView",
            params
        )
        ShoppingListRefineFragment.getInstance(shoppingListViewModel, mainActivityViewModel)
            .show(childFragmentManager, ShoppingListRefineFragment.TAG)
    }

    /**
     * The footer reads isDealsListEmpty when it is built, so callers must set that flag first. It
     * is appended last, so it always sits after the sections.
     */
    private fun setDwellBanners(concatAdapter: ConcatAdapter) {
        val dwellAfterEditAdapter =
            ShoppingListMyDealsFooterAdapter(::onClickListener, isDealsListEmpty).apply {
                setHasStableIds(true)
                updateData(isDealsListEmpty)
                notifyDataSetChanged()
            }
        concatAdapter.addAdapter(dwellAfterEditAdapter)
    }

    /**
     * Defaults to empty, so a call without an argument shows the empty-list banner model.
     */
    internal fun updateMemberUiStickyBanner(isListEmpty: Boolean = true) {
        binder?.dealsMemberUiModel = shoppingListViewModel.getStickyBannerMemberUIModel(isListEmpty)
    }

    private fun enabledScrollInput() {
    }

    private fun getListItemCount(list: List<BaseUiModel>) {
    }

    /**
     * Page-view analytics. NAV is sent only once per argument value, and the "cp-empt" impression
     * is added only when the list is empty.
     */
    private fun shoppingListDealsTrackState() {
        val params = HashMap<DataKeys, Any>()
        analyticsNavData?.let {
            params[DataKeys.NAV] = it
            analyticsNavData = null
        }
        if (isDealsListEmpty) {
            params[DataKeys.IMPRESSIONS] = String.format("cp-empt")
        }

        ShoppingListAnalyticsHelper.trackStateShoppingList(
            AnalyticsScreen.SHOPPING_LIST_CLIPPED_DEALS_PAGE,
            params
        )
    }

    /**
     * Takes backCtaPressedFrom and clears it. Only the clipped deals screen adds a back-arrow NAV
     * value; any other stored screen still sends the page view, but without NAV. Nothing is sent
     * when the value is null.
     */
    private fun backLinkAnalytics() {
        ShoppingListUtils.backCtaPressedFrom?.let {
            val params = HashMap<DataKeys, Any>()
            val navigationLink: String? = when (it) {
                ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN -> "clipped-deals"
                else -> null
            }
            ShoppingListUtils.backCtaPressedFrom = null
            navigationLink?.let { nav ->
                params[DataKeys.NAV] = String.format("cta:lp-my-list:%s|button|back-arrow", nav)
            }
            ShoppingListAnalyticsHelper.trackStateShoppingList(
                AnalyticsScreen.SHOPPING_LIST_CLIPPED_DEALS_PAGE,
                params
            )
        }
    }

    /**
     * Sends a screenLoad action whose third subsection is the selected pill name, for example
     * "View all".
     */
    private fun analyticEventForFilterPills() {
        val params = HashMap<DataKeys, Any>()
        params[DataKeys.SUBSECTION1] = "lp-my-list"
        params[DataKeys.SUBSECTION2] = "clipped-deals"
        params[DataKeys.SUBSECTION3] = selectedCategoryPillItem
        AdobeAnalytics.trackAction("screenLoad", params)
    }

    companion object {
        private const val TAG = "ShoppingListMyDealsFragment"
        /**
         * Name of the pill that means no category filter. It is compared with pill names and
         * assigned to selectedCategoryPillItem.
         */
        const val VIEW_ALL = "View all"
        const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
        private const val DELAY_TIME = 500L
        /**
         * Held in the companion object, so it is shared by every instance and outlives a single
         * fragment. It is read and written only through the two functions below.
         */
        private var isNavigatingFromAllDealsClipLink = false

        fun isNavigatingFromAllDealsClipLink(): Boolean {
            return isNavigatingFromAllDealsClipLink
        }

        fun setNavigatingFromAllDealsClipLink(isNavigatedFromAllDealsClipLink: Boolean) {
            isNavigatingFromAllDealsClipLink = isNavigatedFromAllDealsClipLink
        }
    }

    /**
     * Returns early when there is no view or the list adapter is not a ConcatAdapter. It finds the
     * item's own section for the current sort and the "Checked" section, then passes the Checked
     * adapter, which may be null, inside a Ref.ObjectRef holder together with both adapters.
     */
    internal suspend fun moveCheckedItem(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        val concatAdapter = binder?.rvShoppingListDeals?.adapter as? ConcatAdapter ?: return
        val categoryAdapter = findCategoryAdapter(concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>(), checkedItemDetail)
        // The "Checked" section may be missing; the move then creates it.
        val checkAdapter = concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>().firstOrNull {
            it.getSectionName() == "Checked"
        }
        withContext(Dispatchers.Main) {
            val checkedItemsAdapter = Ref.ObjectRef<MyListExpandableAdapter>()
            checkedItemsAdapter.element = checkAdapter
            runMoveCheckedItem(categoryAdapter, checkedItemDetail, checkedItemsAdapter, concatAdapter)
        }

    }

    /**
     * Finds the section an item belongs to under the current sort. MOST_RECENT looks for "EMPTY".
     * STORE_AISLES uses the aisle location, or "Unknown, Ask for Help" when that is null or empty,
     * for example "" gives the fallback. Any other sort uses the category name. The first match
     * wins, and null means no section matched.
     */
    private fun findCategoryAdapter(expandableAdapters: List<MyListExpandableAdapter>, checkedItemDetail: ShoppingListViewModel.CheckedItemDetail): MyListExpandableAdapter? {
        expandableAdapters.forEach {
            if (it.getSectionName() == when (shoppingListViewModel.selectedMyListType) {
                    MyListTypes.MOST_RECENT -> "EMPTY"
                    MyListTypes.STORE_AISLES -> checkedItemDetail.item.aisleInfo?.aisleLocation.takeIf { value -> !value.isNullOrEmpty() } ?: "Unknown, Ask for Help"
                    else -> checkedItemDetail.item.categoryName
                }
            ) {
                return it
            }
        }
        return null
    }

    /**
     * Updates the check state of the item inside its own section, on the main thread. Nothing
     * happens without a view or a matching section.
     */
    internal suspend fun updateCheckedStatusUI(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        val concatAdapter = binder?.rvShoppingListDeals?.adapter as? ConcatAdapter ?: return
        val categoryAdapter = findCategoryAdapter(concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>(), checkedItemDetail)
        withContext(Dispatchers.Main) {
            categoryAdapter?.updateCheckStatus(1, checkedItemDetail.item)
        }
    }

    /**
     * Builds the check-type snackbar on the activity's content view and keeps it in the field, so
     * hiding the fragment can dismiss it. The message text is made non-clickable, and
     * accessibility focus is requested before it is shown.
     */
    private fun customSnackbar(Message: SpannableString) {
        customSnackbar =
                CustomSnackbar.make(requireActivity().findViewById<View>(android.R.id.content),
                    SpannableStringBuilder().append(Message),
                    CustomSnackbar.Type.CHECK,
                    icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    radius = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                    marginBottom = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                    contentDescription = SpannableStringBuilder().append(Message))

        customSnackbar?.run {
            view?.findViewById<TextView>(com.dornerel.andztp.R.id.messageView)?.apply {
                isClickable = false
            }
            setAccessibilityFocus(100, false, true)
            addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar?>() {})
            show()
        }
    }
}
