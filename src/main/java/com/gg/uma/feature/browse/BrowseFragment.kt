/*
 * Shows the browse tab: a RecyclerView of aisle categories that expand inline into child aisles,
 * with a featured section and AEM zone rows that the view model places into the same list. On each
 * resume a progress dialog is shown and fetchData observes the view model's aisle LiveData. Each
 * emission replaces the list, puts the featured and category headers first, re-adds cached zones 1
 * to 3, then applies any pending expansion from home or chat after a short delay. Zones load when
 * AEM config arrives and when scrolling nears the end of the list, first zone 4 and then zone 5.
 * prevSelectedAisleId and prevSelectedChildId track which category is open at each level, so
 * opening a sibling removes the old children; adobeL1Name, adobeL2Name and subsections carry the
 * analytics levels into product-list navigation. Hiding or stopping the fragment clears zone rows,
 * ad tracking and the dialog, and showing it again re-reports analytics and may refetch zones.
 */
package com.gg.uma.feature.browse

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Status
import com.gg.uma.extension.aemLoadTimer
import com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.adapter.NoPredictiveItemAnimationsLayoutManager
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.zones.ui.AemPriorityBanner
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.Util
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.adapters.DataViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentBrowseBinding
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.AppConfigItem
import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.model.PixelData
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import com.dornerel.pharmacy.R as PharmacyR

/**
 * The same instance is registered in onViewCreated both as the adapter's aisle/featured click
 * listener and as its AEM click listener, so it receives row clicks and zone or deals CTA clicks.
 */
class BrowseFragment : BaseFragment(R.layout.fragment_browse, "Browse"),
    OnClick<BaseUiModel>, AisleAdapter.AisleItemClickListener {

    /**
     * Activity-scoped, so cart count, AEM parity config and user preferences are shared with the
     * host; it is also bound into the layout and handed to the adapter.
     */
    lateinit var activityViewModel: MainActivityViewModel
    /**
     * Fragment-scoped view model that holds the list (dataList), cached zones (zoneDataMap),
     * zonesLoaded, and the screenLoaded and zoneLoaded flags that gate scroll loading.
     */
    lateinit var browseViewModel: BrowseViewModel
    /**
     * Set in onViewCreated and nulled in onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentBrowseBinding? = null
    // browseViewModel.data returns a new LiveData on every read, so the one observed last is kept
    // to remove its observer before observing the next.
    private var dataLiveData: LiveData<*>? = null
    /**
     * Assigned in initViews and nulled in onDestroyView; the scroll helpers cast its layout
     * manager to LinearLayoutManager.
     */
    var recyclerView: RecyclerView? = null
    /**
     * The only progress dialog. startProgressDialog updates its message while it is showing, and
     * endProgressDialog dismisses it and drops the reference.
     */
    var dialog: ProgressDialog? = null
    /**
     * Category requested through the dashboard's screenUiItemActionObserver. It is kept so a later
     * successful load can expand it, and expandCategory clears it once the adapter has rows.
     */
    private var expandedCategory: AisleUiData? = null
    /**
     * Created anew in each onViewCreated, so expansion state held in the adapter does not survive
     * view recreation.
     */
    lateinit var aisleAdapter: AisleAdapter
    /**
     * Set by navigation action 3007 and consumed by onBackPressed, which resets it.
     */
    private var isFromChat = false
    /**
     * True only when an expansion came from outside this tab. collapseAllItems undoes the
     * expansion on hide only in that case.
     */
    var actionFromHome = false
    /**
     * One-shot flag set by action 3015; the scrollToPosition observer uses it once and then clears
     * it.
     */
    var scrollToFeatureSection = false
    /**
     * Scoped to the activity so the dashboard and this tab share it; it is created on first
     * access, which needs the fragment attached because requireActivity throws otherwise.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(), DashboardViewModelFactory(requireContext().applicationContext)
        )[DashboardViewModel::class.java]
    }
    /**
     * Category id delivered by navigation actions 3007 and 3028. Every successful load expands it,
     * and launchProductView forwards it in the product-list bundle.
     */
    private var categoryIdFromChat: String? = null
    /**
     * Ids of the currently open child and top-level categories. Opening a different category at
     * the same level passes the old id to removeItemFromList to drop its inserted children.
     */
    private var prevSelectedChildId: String? = null
    private var prevSelectedAisleId: String? = null
    /**
     * Filled on first access from aisleAdapter.getData(), so it must not be read before
     * onViewCreated creates the adapter.
     */
    val aisleAdapterDataListForAnalytics: ArrayList<Any> by lazy {
        aisleAdapter.getData()
    }

    /**
     * variables used to track states
     */
    private var adobeL1Name = ""
    /**
     * Level-one and level-two names for analytics. An empty adobeL2Name makes setAnalyticsState
     * treat the next non-top-level click as level two.
     */
    private var adobeL2Name = ""
    /**
     * Stays null until a non-top-level click reaches setAnalyticsState. When set,
     * launchProductView sends it as the "subsections" string array.
     */
    private var subsections: List<String>? = null

    /**
     * Copied from isFromChat in launchAisleWithCategoryId and sent to the product list as
     * "categories_chat".
     */
    var chatFlowType = false


    /**
     * The view models are built here, before any view exists, so onViewCreated can bind them
     * straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        // The same timer name is also started in onHiddenChanged. It is stopped on a successful
        // aisle load, on any non-loading API progress, and in onPause.
        startTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)

        val factory = BrowseViewModel.Factory(
            AisleRepository(), AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        )
        // Scoped to this fragment, so list and zone caches survive view recreation while the
        // fragment itself is kept.
        browseViewModel = ViewModelProvider(
            this, factory
        )[BrowseViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view already inflated from the constructor's layout id. Using
        // viewLifecycleOwner stops bound LiveData when the view is destroyed.
        binding = DataBindingUtil.bind<FragmentBrowseBinding>(view)?.apply {
            mainActivityViewModel = activityViewModel
            lifecycleOwner = viewLifecycleOwner
            viewModel = browseViewModel
            counterContentDescription = activityViewModel.cartItemContentDescription()
            shopHeaderComposeView.setContent {
                MaterialTheme {
                    BrowseFragmentHeaderContent(this@BrowseFragment)()
                }
            }
        }
        // initViews runs right after, so the RecyclerView gets its layout manager and animator
        // before the adapter is attached further down.
        aisleAdapter = AisleAdapter(false, true)
        initViews(view)


        // Only the hide case is handled here; for logged-in users the scan icon keeps its layout
        // visibility.
        if (!LoginPreferences(context).isLoggedIn) binding?.ivBrowseScan?.visibility = View.GONE

        binding?.tvBrowseSearchBar?.setOnClickListener {
            // If the preferences object is null or ask-AI is off, this goes to the plain search
            // container.
            val action =
                if (activityViewModel.userPreferences?.isAskAnythingAIEnabled() == true) R.id.action_browseFragment_to_searchWithAskAiFragment else R.id.action_browseFragment_to_search_container
            navigateSafely(
                this@BrowseFragment, action
            )
        }

        // The cast throws if the host is not MainActivity.
        binding?.ivBrowseScan?.setOnClickListener {
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }

        AnalyticsReporter.reportAction(AnalyticsAction.UMA_BROWSE_VISIT)

        // A cart change updates the spoken cart label and refreshes product carousels, whose rows
        // show cart state.
        activityViewModel.cartCountLiveData.observe(
            this.viewLifecycleOwner
        ) {
            binding?.counterContentDescription = activityViewModel.cartItemContentDescription()
            refreshAdapter()
        }


        // The position comes from the view model's category index, and the scroll happens only
        // when action 3015 asked for the featured section.
        browseViewModel.scrollToPosition.observe(viewLifecycleOwner) {
            if (scrollToFeatureSection) {
                scrollToPosition(browseViewModel.getCategoryIndex())
                scrollToFeatureSection = false
            }
        }

        observeDashboardViewModelScreenNavigation()
        // Zone observers are registered only for logged-in users, so logged-out users never get
        // config-driven or priority zone loads here.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            observeAemConfigData()
            observeAemZoneData()
        }

        observeScreenLoadData()
        observeAPIProgressLiveData()
        observeGoogleSponsoredLiveData()
        // The AEM config observer reads this flag to decide whether to request the initial zones.
        isFragmentAppearing = true
        LogAdapter.debug(TAG, "Fetch data and display")

        // The adapter is attached after the scroll listener is added in observeScreenLoadData, and
        // the listener reads the layout manager on every scroll.
        recyclerView?.adapter = aisleAdapter
        aisleAdapter.setItemClickListener(this)
        aisleAdapter.setAemClickListener(this, activityViewModel)

        observeOnScreenUiItemAction()
        // Registered here for the first show; onHiddenChanged clears it on hide and registers it
        // again on show.
        observeFragmentResultListener()

        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            // Only the search bar text is scaled; the two nulls leave the other targets out.
            Util.applyUserPreferenceFontScaleFrom16Sp(
                binding?.tvBrowseSearchBar,
                null,
                null,
                requireContext()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A new correlator id on each resume; onHiddenChanged also regenerates it when the tab is
        // shown.
        GAMUtil.generateCorrelatorId()
        // Each resume re-registers the single observer on getData() through fetchData.
        startProgressDialog("Please wait...", activity);
        fetchData()
        // trackState consumes the dashboard's NAV argument and bottom-nav flag even when nothing
        // is reported.
        trackState()
    }

    /**
     * Expansions requested from outside this tab are reported with isfromHome = true and itemType
     * 1, so analytics treats them as a top-level category.
     */
    private fun observeOnScreenUiItemAction() {
        dashboardViewModel.screenUiItemActionObserver.observe(
            viewLifecycleOwner
        ) {
            (it as AisleUiData?)?.let {
                expandedCategory = it
                // If the adapter is still empty, expandCategory does nothing and leaves
                // expandedCategory set, so the next successful load expands it.
                expandCategory(it)
                setAnalyticsState(
                    AisleObject(id = it.aisleId).apply {
                        name = it.aisleName
                        itemType = 1
                    }, true
                )
            }
        }
    }

    private fun fetchData() {
        // Removing the old observer first keeps repeated calls from resume, retry and chat
        // navigation from stacking callbacks on earlier LiveData instances.
        dataLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = browseViewModel.data
        dataLiveData = liveData
        liveData.observe(viewLifecycleOwner, {
            // The dialog is dismissed here only once zone 1 is in; until then the API progress
            // observer decides.
            if (browseViewModel.getIsZone1Available()) {
                endProgressDialog()
            }
            when (it.status) {
                STATUS.SUCCESS -> {
                    // Unchecked cast: the repository must deliver an ArrayList, or this throws.
                    browseViewModel.dataList = it.data as ArrayList<Any>
                    // The category count ends up in the category header string, for example
                    // "&size=12" for 12 categories.
                    addOtherDataOnList(true, it.data.size)
                    expandedCategory?.let { expandedCategory ->
                        Handler().postDelayed({
                            if (view != null) expandCategory(expandedCategory)
                        }, LOAD_DELAY_MILLI)
                    }
                    categoryIdFromChat?.let { categoryIdFromChat ->
                        Handler().postDelayed({
                            if (view != null) expandCategoryIdFromChat(categoryIdFromChat)
                        }, LOAD_DELAY_MILLI)
                    }
                    // Stops the tab load timer started in onCreate or onHiddenChanged; only the
                    // success branch stops it here.
                    stopTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)

                }

                else -> {
                    // On failure the returned rows are still shown, but addOtherDataOnList gets
                    // false, so no category header is added.
                    browseViewModel.dataList = it.data as ArrayList<Any>
                    addOtherDataOnList(false, it.data.size)
                    // Retry re-shows the dialog and calls fetchData again, which re-registers the
                    // observer on getData().
                    displayError(it.errorCode, it.message,
                        { _, _ ->
                            startProgressDialog(
                                getString(R.string.please_wait), getActivity()
                            )
                            fetchData()
                        }, { dialog, _ ->
                            dialog?.dismiss()
                        }, 17)
                }
            }
        })
    }

    /**
     * Does nothing while the adapter is empty. The view model returns a position and an optional
     * aisle, and nothing is expanded when that aisle is null.
     */
    fun expandCategoryIdFromChat(categoryId: String) {
        (if (aisleAdapter.getData().isNotEmpty()) this else null)?.let { aisleView ->

            val response = browseViewModel.processCategoryIdFromChat(categoryId, aisleAdapter)
            val pos = response.first
            response.second?.let {
                aisleView.expandCategoryItem(
                    it, pos, aisleView.requireView()
                )
            }
        }
    }

    /**
     * Opens a category in place: it marks the row expanded, closes the previously open sibling at
     * the same level, records the name for analytics, inserts the children below, and scrolls the
     * row to the top.
     */
    private fun expandCategoryItem(
        aisleObj: AisleObject, absoluteAdapterPosition: Int, itemView: View
    ) {
        aisleObj.categoryExpanded = 1

        // Passing the object as payload lets the adapter rebind just this row to show the expanded
        // state.
        aisleAdapter.notifyItemChanged(absoluteAdapterPosition, aisleObj)
        itemView.contentDescription = getString(
            R.string.aisle_category_content_description, aisleObj.name
        )
        // itemType 1 is a top-level aisle; every other type is tracked through the child-level
        // fields.
        if (aisleObj.itemType == 1) {
            prevSelectedAisleId?.let {
                // Re-expanding the category that is already recorded skips the removal, so its own
                // children are not dropped.
                if (it != aisleObj.id) aisleAdapter.removeItemFromList(it)
            }
            // A null id is stored as "", so a later comparison with a real id still triggers
            // removal.
            prevSelectedAisleId = aisleObj.id ?: ""
            adobeL1Name = aisleObj.name ?: ""
        } else {
            prevSelectedChildId?.let {
                if (it != aisleObj.id) aisleAdapter.removeItemFromList(it)
            }
            prevSelectedChildId = aisleObj.id ?: ""
            adobeL2Name = aisleObj.name ?: ""
        }
        // The position is looked up again because removing an earlier sibling's children shifts
        // rows. Example: an open category at 2 with children at 3–7 and a click at 10 leaves the
        // clicked row at 5, so its children go in from 6.
        val position = aisleAdapter.getAisleObjectPosition(aisleObj)
        if (position > -1) {
            aisleAdapter.addItems(
                browseViewModel.loadChildAisles(aisleObj.id ?: ""), position + 1
            )
            val layoutManager = (recyclerView?.layoutManager as LinearLayoutManager)
            val firstVisiblePosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            // Scrolls only when the expanded row is not already the first fully visible one.
            if (firstVisiblePosition != position) {
                scrollToPosition(position)
            }
        }
    }

    /**
     * Finds the category by name among the two-column rows (last match wins), marks it expanded,
     * inserts its children, closes the previously open sibling, and scrolls to it. With no match,
     * a placeholder with id "" at index 0 is used.
     */
    private fun expandCategory(expandedCategory: AisleUiData) {
        var index = 0
        var matchedAisle = AisleObject(id = "")
        with(aisleAdapter) {
            if (getData().isNotEmpty()) {
                // Clearing the pending request only when rows exist means a request made before
                // the list loads is kept for fetchData.
                this@BrowseFragment.expandedCategory = null
                getData().forEachIndexed { idx, row ->
                    if (row is CustomAisleObject) {
                        // The cast throws if a two-column row's first column is not an
                        // AisleObject.
                        val columnOne = row.columnOneAO as AisleObject
                        if (columnOne.name == expandedCategory.aisleName) {
                            matchedAisle = columnOne
                            index = idx
                        }
                    }
                }
                matchedAisle.categoryExpanded = 1
                // Children are inserted at index + 1, computed before the previous sibling's
                // children are removed below, which is the reverse of the order in
                // expandCategoryItem.
                addItems(browseViewModel.loadChildAisles(matchedAisle.id ?: ""), index + 1)
                if (matchedAisle.itemType == 1) {
                    prevSelectedAisleId?.let {
                        if (it != matchedAisle.id) aisleAdapter.removeItemFromList(it)
                    }
                    prevSelectedAisleId = matchedAisle.id ?: ""
                    adobeL1Name = matchedAisle.name ?: ""
                } else {
                    prevSelectedChildId?.let {
                        if (it != matchedAisle.id) aisleAdapter.removeItemFromList(it)
                    }
                    prevSelectedChildId = matchedAisle.id ?: ""
                    adobeL2Name = matchedAisle.name ?: ""
                }
                // Several inserts, removals and a flag change happen here, so the whole list is
                // refreshed.
                aisleAdapter.notifyDataSetChanged()
                scrollToPosition(index)
                // Marks the expansion so collapseAllItems reverts it when the tab is hidden.
                actionFromHome = true
            }
        }
    }

    /**
     * Rebuilds the extras after each load: the featured section first, then cached zones 1–3.
     * zonesLoaded is cleared only when zone 1 exists, just before zone 1 is re-added.
     */
    private fun addOtherDataOnList(isSuccess: Boolean, size: Int) {
        addFeaturedSection(isSuccess, size)
        browseViewModel.zoneDataMap[1]?.let {
            browseViewModel.zonesLoaded.clear()
            browseViewModel.addZoneUiOnList(it)
        }
        browseViewModel.zoneDataMap[2]?.let {
            browseViewModel.addZoneUiOnList(it)
        }
        browseViewModel.zoneDataMap[3]?.let {
            browseViewModel.addZoneUiOnList(it)
        }
        // Together with zoneLoaded, this lets the scroll listener start loading zones 4 and 5.
        browseViewModel.screenLoaded = true
    }

    /**
     * Header rows are strings of the form "<title>&size=<n>". With 3 featured items the list gets
     * "<featured title>&size=3" followed by those 3 items, then the category header when
     * addCategoryHeader is true. The block is placed at index 0.
     */
    private fun addFeaturedSection(
        addCategoryHeader: Boolean, size: Int
    ) {
        val listFeatureAisles = ArrayList<Any>()
        if (browseViewModel.getFeatureBrowseList().isNotEmpty()) {
            browseViewModel.getFeatureBrowseList().run {
                listFeatureAisles.add("${getString(R.string.featured)}&size=${this.size}")
                listFeatureAisles.addAll(this)
            }
        }
        if (addCategoryHeader) {
            listFeatureAisles.add(
                "${getString(R.string.shop_products_by_category)}&size=$size"
            )
        }
        browseViewModel.addFeaturedData(listFeatureAisles, 0)
    }

    override fun onAisleItemClick(
        view: View, aisleObj: AisleObject, dataHolder: DataViewHolder
    ) {
        // Analytics run before the click is handled, so setAnalyticsState sees categoryExpanded as
        // it was before the toggle.
        setAnalyticsState(aisleObj)
        handleClickEvent(view, aisleObj, dataHolder)
    }

    /**
     * Picks the analytics depth from itemType and the current level names. Example: top-level
     * "Produce" reports L1 "Produce" and clears L2. Then a type 2 child "Fruit" sets subsections
     * to [Produce, Fruit], and another child type while L2 is set reports [Produce, Fruit,
     * <name>].
     */
    private fun setAnalyticsState(aisleObj: AisleObject, isfromHome: Boolean? = false) {
        val map: HashMap<DataKeys, Any> = HashMap()
        map[DataKeys.DEPT_ID] = aisleObj.id ?: ""
        // Default pixel data; each branch below overwrites it.
        map[DataKeys.PIXEL_DATA] =
            PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.id);
        if (isfromHome == true) {
            // Built from the shop-by-category label, lowercased with spaces turned into hyphens.
            map[DataKeys.NAV] =
                "cta:home|carousel-tile|" + context?.getString(R.string.shop_by_category)
                    ?.lowercase()?.replace(" ", "-")

        }
        if (aisleObj.itemType == 1) {
            map[DataKeys.PIXEL_DATA] =
                PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.id);
            // A click on an already expanded category is a collapse, so the L1 name is reported as
            // empty.
            adobeL1Name = if (aisleObj.categoryExpanded == 1) "" else aisleObj.name ?: ""
            // Resetting L2 means the next child click goes through the level-two branch.
            adobeL2Name = ""
            AnalyticsReporter.trackState(
                AnalyticsScreen.SHOP_BY_AISLE,
                map,
                "aisle",
                adobeL1Name
            )
        } else {
            // Runs when no level-two name is recorded yet, or when the item is itemType 2.
            if (adobeL2Name.isEmpty() || aisleObj.itemType == 2) {
                map[DataKeys.PIXEL_DATA] =
                    PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.id);
                adobeL2Name =
                    if (aisleObj.categoryExpanded == 1) "" else aisleObj.name ?: ""
                subsections = listOf(adobeL1Name, adobeL2Name)

                AnalyticsReporter.trackState(
                    AnalyticsScreen.SHOP_BY_AISLE, map,
                    "aisle", adobeL1Name, adobeL2Name
                )
            } else {
                map[DataKeys.PIXEL_DATA] =
                    PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.parentAisleId);

                AnalyticsReporter.trackState(
                    AnalyticsScreen.SHOP_BY_AISLE, map,
                    "aisle", adobeL1Name, adobeL2Name, aisleObj.name
                )
                subsections = listOf(adobeL1Name, adobeL2Name, aisleObj.name ?: "")
            }

        }

    }

    /**
     * Rows with products open the product list. Other rows toggle between expanded
     * (categoryExpanded 0 → expand) and collapsed.
     */
    private fun handleClickEvent(
        itemView: View, aisleObj: AisleObject, dataHolder: DataViewHolder
    ) {
        if (aisleObj.hasProducts) {
            launchProductView(aisleObj)
        } else {
            if (aisleObj.categoryExpanded == 0) {
                expandCategoryItem(
                    aisleObj, dataHolder.absoluteAdapterPosition, itemView
                )

            } else {
                aisleObj.categoryExpanded = 0
                aisleAdapter.notifyItemChanged(dataHolder.absoluteAdapterPosition, aisleObj)
                itemView.contentDescription = getString(
                    R.string.aisle_category_content_description_collapsed, aisleObj.name
                )
                // The collapsed category's id goes to removeItemFromList to take its inserted
                // children out of the list.
                aisleAdapter.removeItemFromList(aisleObj.id ?: "")
                // After a collapse only top-level rows are scrolled into place, and only if they
                // are not already first fully visible.
                if (aisleObj.itemType == 1) {
                    val layoutManager = (recyclerView?.layoutManager as LinearLayoutManager)
                    val firstVisiblePosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisiblePosition != dataHolder.getAbsoluteAdapterPosition()) {
                        scrollToPosition(
                            dataHolder.absoluteAdapterPosition
                        )
                    }
                }
            }
        }
    }

    /**
     * A null aisle does nothing. The bundle starts from the CTA model's aisle bundle when one is
     * given; aemZoneAnalytics is added only when non-null, and IS_FROM_DRAWER only when not
     * explicitly null.
     */
    fun launchProductView(
        aisleObject: AisleObject?,
        aemCtaLinkModel: AEMCTALinkModel? = null,
        isAisleCtaNavigationEnabled: Boolean = false,
        aemZoneAnalytics: String? = null,
        isFromDrawer: Boolean? = false
    ) {
        if (null == aisleObject) return
        (aemCtaLinkModel?.getAislesBundle() ?: Bundle()).apply {
            putString("selectionarg", aisleObject.id)
            putString("selectionarg1", aisleObject.name)
            putBoolean("isfromaisles", true)
            putBoolean("categories_chat", chatFlowType)
            // May be null when no chat or home category id was ever delivered.
            putString("categories_chat_category_id", categoryIdFromChat)
            putBoolean(
                "isFromHomeShopByAisle",
                isAisleCtaNavigationEnabled
            )
            if (aemZoneAnalytics != null) putString(
                "AEM_ZONE_ANALYTICS",
                aemZoneAnalytics
            )
            if (isFromDrawer != null) putBoolean("IS_FROM_DRAWER", isFromDrawer)
            subsections?.let {
                putStringArray(
                    "subsections",
                    it.toTypedArray()
                )
            }
            // The filled bundle is passed as the destination's arguments.
            navigateSafely(
                this@BrowseFragment,
                R.id.action_browseFragment_to_product_list_container,
                this
            )
        }
    }

    override fun onFeaturedItemClick(view: View, featuredObj: AppConfigItem, dataHolder: DataViewHolder) {
        // Navigates by the item's pushSection and passes the selected store id along.
        DeepLinkMap.deepLinkNavigation(featuredObj.pushSection, view, this , parentFragment?.parentFragment as? DashBoardFragment, mapOf("selectedStoreId" to UserPreferences(context).storeId))
        // The action is "browse:home|" plus the name with spaces hyphenated, then lowercased:
        // "Weekly Ad" gives "browse:home|weekly-ad".
        AdobeAnalytics.trackAction(
            "browse-featured-sections", AnalyticsReporter.mapWith(
                DataKeys.ACTION,
                String.format(
                    "%s:%s|%s",
                    "browse",
                    "home",
                    featuredObj.name?.replace(" ", "-")?.lowercase())
            )
        )
    }
    private fun observeGoogleSponsoredLiveData() {
        // Impressions are checked only when the tracker reports true and the screen is visible;
        // scrolling checks them too.
        browseViewModel.googleAdsTrackerUpdated.observe(viewLifecycleOwner) {
            if (it && isScreenVisible()) {
                binding?.recyclerView?.checkGoogleAdViewImpressions { position, googleAd, isImpression ->
                    browseViewModel.trackGoogleAdImpression(position, googleAd, isImpression)
                }
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    private fun observeAPIProgressLiveData() {
        // Any non-loading status records the AEM zone load timer for the aisles screen and stops
        // the tab timer, whether it succeeded or failed.
        browseViewModel.apiProgressLiveData.observe(viewLifecycleOwner, {
            if (it.status != Status.LOADING) {
                binding?.recyclerView?.aemLoadTimer(browseViewModel, HandleFetchAEMZone.ScreenName.AISLES)
                stopTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
            showHideProgress(it.status)
        })
    }

    /**
     * Only LOADING shows the dialog; any other status dismisses it, and callers pass SUCCESS to
     * force a dismiss.
     */
    private fun showHideProgress(status: Status) {
        when (status) {
            Status.LOADING -> {
                startProgressDialog("Please wait...", activity);
            }

            else -> {
                endProgressDialog()
            }
        }
    }

    /**
     * No dialog is shown during a mandatory app update. A dialog already showing only gets the new
     * message; otherwise a new indeterminate dialog opens that back can cancel but an outside
     * touch cannot.
     */
    fun startProgressDialog(message: String, context: Context?) {
        context?.let {
            (activity as? MainActivity)?.appUpdateSetting?.level?.let {
                if (it == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE) {
                    Log.v(TAG, "Not showing progress dialog due to mandatory update.")
                    // This return is inside inline let blocks, so it leaves startProgressDialog
                    // itself.
                    return
                }
            }
            try {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.setMessage(message)
                } else {
                    dialog = ProgressDialog.show(context, "", message, true)
                    dialog?.apply {
                        setCancelable(true)
                        setCanceledOnTouchOutside(false)
                        setOnDismissListener {
                            LogAdapter.verbose(TAG, "Progress dialog dismissed.")
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                reportError(ex)
            }
        } ?: run {
            Log.v(TAG, "Not showing progress dialog due to mandatory update.")
        }
    }

    /**
     * The reference is dropped even if dismiss throws, so the next start creates a fresh dialog.
     */
    fun endProgressDialog() {
        if (dialog != null && dialog!!.isShowing) {
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                reportError(e)
            }
            dialog = null
        }
    }

    /**
     * On every scroll it checks whether the last visible row is within two of the end. For
     * example, with 20 rows and last visible 18, 18 + 2 ≥ 20 loads more. It also re-checks Google
     * ad impressions.
     */
    private fun observeScreenLoadData() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = lm.itemCount
                val loadMoreData = (lm.findLastVisibleItemPosition() + 2 >= visibleItemCount)
                // Both flags must be set: the list has been built once, and the initial zones have
                // loaded.
                if (browseViewModel.screenLoaded && browseViewModel.zoneLoaded && loadMoreData) {
                    loadZoneOnScroll()
                }
                recyclerView.checkGoogleAdViewImpressions { position, googleAd, isImpression ->
                    browseViewModel.trackGoogleAdImpression(position, googleAd, isImpression)
                }
            }
        })
    }

    /**
     * Chooses the next zone: zone 4 first when it is configured and not cached, then zone 5 once
     * zone 4 is cached. Without zone 4 in the config, zone 5 is fetched unless already cached.
     */
    fun loadZoneOnScroll() {
        if (browseViewModel.zoneDataMap[4] == null &&
            browseViewModel.zoneData.contains("zone4")
        ) {
            ZoneLogger.log(
                "Fetching zone 4", ZoneLogger.getTag(
                    4,
                    TAG,
                    "onScrolled",
                    HandleFetchAEMZone.ScreenName.AISLES.screenName
                )
            )
            fetchZoneData(4)
        } else if (browseViewModel.zoneData.contains("zone4") &&
            browseViewModel.zoneDataMap[4] != null
        ) {
            ZoneLogger.log(
                "Fetching zone 5", ZoneLogger.getTag(
                    5,
                    TAG,
                    "onScrolled",
                    HandleFetchAEMZone.ScreenName.AISLES.screenName
                )
            )
            fetchZoneData(5)
        } else if (browseViewModel.zoneData
                .contains("zone4") || browseViewModel.zoneDataMap[5] != null
        ) {
            return
        } else {
            ZoneLogger.log(
                "Fetching zone 5", ZoneLogger.getTag(
                    5,
                    TAG,
                    "onScrolled",
                    HandleFetchAEMZone.ScreenName.AISLES.screenName
                )
            )
            fetchZoneData(5)
        }
    }

    private fun observeAemConfigData() {
        activityViewModel.aemParityConfigLiveData.observe(viewLifecycleOwner) {
            // Applies the aisles part of the config before any zone request so the fetches use it.
            browseViewModel.updateAemParityConfig(it.configurations?.aisles)
            if (isScreenVisible()) {
                // The priority zone is requested only while the screen is visible.
                fetchZoneData(priorityZone = true)
            }
            // The initial zones are requested only when the inherited appearing flag is set.
            if (isFragmentAppearing) {
                fetchZoneData()
            }
        }
    }

    private fun observeAemZoneData() {
        browseViewModel.priorityZoneLiveData.observe(viewLifecycleOwner) {
            if (it.status == STATUS.SUCCESS) {
                it.data?.let { data ->
                    if (browseViewModel.zoneDataMap[-1] != null) {
                        data.aemZoneUiModels?.let { models ->
                            getPriorityBanner()?.with(
                                models.firstOrNull(),
                                this
                            )
                        }
                    }
                }
            }
        }
    }

    private fun fetchZoneData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        // With no zone number (per GeoExt.isNull) and no priority request, the initial zones are
        // fetched; otherwise the given zone or the priority zone.
        if (GeoExt.isNull(zoneNumber) && priorityZone != true) {
            browseViewModel.fetchInitialZones()
        } else {
            browseViewModel.fetchZonesData(zoneNumber, priorityZone)
        }
    }

    /**
     * Puts the row 30 px below the top edge; nothing happens if the list or layout manager is
     * gone.
     */
    fun scrollToPosition(position: Int) {
        (recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
            position, 30
        )
    }

    fun initViews(view: View) {
        // Stores the host in the inherited activity property that startProgressDialog calls from
        // this class pass; the nullable cast throws if the host is not MainActivity.
        activity = getActivity() as MainActivity?
        val linearLayoutManager =
            NoPredictiveItemAnimationsLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        // The list starts at the top instead of anchoring to the last row.
        linearLayoutManager.stackFromEnd = false
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = linearLayoutManager
        val defaultItemAnimator = DefaultItemAnimator()
        // Inserted rows fade in over 500 ms and removed rows over 150 ms.
        defaultItemAnimator.addDuration = ANIM_ADD_DURATION
        defaultItemAnimator.removeDuration = ANIM_REMOVE_DURATION
        recyclerView?.setItemAnimator(defaultItemAnimator)
    }

    /**
     * Every AEM zone click deep-links first, then sponsored analytics follow by banner view id. A
     * deals CTA switches to the deals tab at position 1.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        super.onClick(view, dataModel)
        if (dataModel is AEMZoneUiModel) {
            val medium = dataModel
            handleDeepLinkNavigation(medium)
            if (view.id == R.id.cv_medium_banner) {
                // Reported only for sponsored banners that carry an ad id.
                if (medium.isSponsoredBanner() && medium.adId.isNotNullOrEmpty()) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                        hashMapOf(
                            DataKeys.AEM_ZONE_ANALYTICS to medium.aemZoneAnalytics,
                            DataKeys.DESIGN_TYPE to medium.designType,
                        )
                    )
                }
            }
            else if (view.id == PharmacyR.id.cv_medium_banner_google) {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                    hashMapOf(
                        DataKeys.AEM_ZONE_ANALYTICS to medium.aemZoneAnalytics,
                        DataKeys.IS_GAM_BANNER to true,
                        DataKeys.DESIGN_TYPE to medium.designType,
                    )
                )
                // Passes the click on to the Google ad object so the ad SDK records it.
                medium.googleAdObject?.performClick("")
            }
        }
        else if (dataModel is BrowseTabDealsCtaModel) {
            navToDealsFragment(true, 1)
        }
    }

    /**
     * The unsafe cast throws for any model that is not an AEMZoneUiModel.
     */
    override fun onClick(dataModel: BaseUiModel) {
        val medium = dataModel as AEMZoneUiModel
        handleDeepLinkNavigation(medium)
    }

    private fun handleDeepLinkNavigation(dataModel: AEMZoneUiModel) {
        // APP_SCREEN is reported only for "appscreen" links, case-insensitively, whose design type
        // is set and neither "text" nor "image", or whose type is "shopbycategory".
        if (dataModel.ctaLinkType.equals("appscreen", true) &&
            ((dataModel.designType != null &&
                dataModel.designType != "text" &&
                dataModel.designType != "image")
                    ||
                    dataModel.type == "shopbycategory")) {
            val data = AnalyticsReporter.mapWith(
                DataKeys.ACTION, AnalyticsAction.APP_SCREEN
            )
            data[DataKeys.AEM_ZONE_ANALYTICS] = dataModel.aemZoneAnalytics
            AnalyticsReporter.reportAction(
                AnalyticsAction.APP_SCREEN, data
            )
        }
        // For appscreen links the CTA link's query (or "") is the target; for any other link the
        // link type itself is.
        val query = if(dataModel.ctaLinkType?.equals("appscreen", true) == true) dataModel.ctaLink?.query ?: "" else dataModel.ctaLinkType ?: ""
        DeepLinkMap.deepLinkNavigation(
            query, view, this@BrowseFragment, parentFragment?.parentFragment as? DashBoardFragment, mapOf("productModel" to dataModel,
                "extraBundle" to bundleOf(Pair("contactLessPayObject", activityViewModel.getContactLessPayNavObject()))),parentFragmentManager
        )
    }

    fun navigateToMealRecipeDeepLink(url: String, analyticsCarousel: String? = null) {
        // Always opens the menu section and passes the part of url after "mealsSdk";
        // substringAfter returns the whole url when that marker is missing.
        DeepLinkMap.deepLinkNavigation(
            "projectMenu", view, this@BrowseFragment, parentFragment?.parentFragment as? DashBoardFragment, mapOf(
                "extraBundle" to bundleOf(
                    Pair("pushMeals", url.substringAfter("mealsSdk")),
                    Pair("pushsection", "projectMenu"),
                    Pair("sf.carousel", analyticsCarousel)
                )
            ),parentFragmentManager
        )
    }

    /**
     * Operates on the dashboard two levels up; if it is not a DashBoardFragment, nothing happens.
     */
    private fun navToDealsFragment(goToDeals: Boolean, position: Int) {
        (parentFragment?.parentFragment as? DashBoardFragment)?.run {
            if (goToDeals) {
                // Creates an arguments bundle when none exists so the GoToDeals marker can be
                // stored.
                this.arguments = this.arguments ?: bundleOf()
                this.arguments?.putString("MEDIAPLACEMENT", "GoToDeals")
            }
            this.setScreenUiReset(position)
            this.setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }


    /**
     * Reads the dashboard's one-shot NAV argument and bottom-nav flag, and removes or resets both
     * before reporting, so they are consumed even when the fragment is not visible and nothing is
     * sent.
     */
    fun trackState() {
        val data: HashMap<DataKeys, Any> = HashMap()
        val dashboardFragment =
            parentFragment?.parentFragment
                ?.let { parent -> parent as? DashBoardFragment }
        dashboardFragment?.arguments?.getString("NAV")?.let {
            data[DataKeys.NAV] = it
            (parentFragment?.parentFragment as? DashBoardFragment)?.arguments?.remove("NAV")
        }

        dashboardViewModel.takeIf { viewModel -> viewModel.isFromBottomNavClick }
            ?.let {
                data[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
                it.isFromBottomNavClick = false
            }

        if (isVisible) {
            AnalyticsReporter.trackState(AnalyticsScreen.BROWSE, data)
        }
    }

    /**
     * Showing the tab re-reports analytics, restarts the timer, refreshes the ad correlator, and
     * re-registers the bottom-sheet listener. Hiding undoes the home-driven expansion, clears ad
     * tracking and the dialog, and unregisters the listener.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackState()
            AnalyticsReporter.reportAction(AnalyticsAction.UMA_BROWSE_VISIT)
            startTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            GAMUtil.generateCorrelatorId()
            // Zones are reloaded only when the shared screen name is not already the aisles
            // screen.
            if (Utils.screenName != HandleFetchAEMZone.ScreenName.AISLES) {
                clearZoneData()
                fetchZoneData()
            }
            observeFragmentResultListener()
        }
        if (hidden) {
            collapseAllItems()
            actionFromHome = false
            browseViewModel.resetGoogleAdsTrackMap()
            showHideProgress(Status.SUCCESS)
            clearFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY")
        }
    }

    /**
     * Acts only after an expansion from outside this tab. It removes the children of both open
     * levels and scrolls back to the top if there are rows.
     */
    private fun collapseAllItems() {
        if (!actionFromHome) {
            return
        }
        prevSelectedAisleId?.let {
            aisleAdapter.removeItemFromList(it)
        }
        prevSelectedChildId?.let {
            aisleAdapter.removeItemFromList(it)
        }
        if (aisleAdapter.getData().isNotEmpty()) {
            scrollToPosition(0)
        }
    }

    override fun refreshAdapter() {
        aisleAdapter.refreshProductCarousels()
    }

    override fun onBackPressed() : Boolean{
        // When opened from chat, the activity's cross-container back handling runs first and the
        // flag is cleared so it runs only once.
        if (isFromChat) {
            (requireActivity() as MainActivity).handleBackPressForDifferentContainersUmaToGlobal()
            isFromChat = false
        }
        return super.onBackPressed()
    }

    private fun observeDashboardViewModelScreenNavigation() {
        // Removing earlier observers for this owner keeps a repeated call from adding a duplicate
        // observer.
        dashboardViewModel.screenNavigationObserver.removeObservers(viewLifecycleOwner)
        dashboardViewModel.screenNavigationObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                3007 -> {
                    // 3007 carries a chat category id and records whether the flow came from chat.
                    isFromChat = it.extraData?.getBoolean("categories_chat") ?: false
                    launchAisleWithCategoryId(
                        (it.extraData?.getString("categories_chat_category_id"))
                    )
                }

                3028 -> {
                    isFromChat = false
                    // 3028 opens a category by its selection id as an expansion from outside this
                    // tab, which collapseAllItems can later undo.
                    launchAisleWithCategoryId((it.extraData?.getString("selectionarg")), true)
                }
                3015 -> {
                    // 3015 only records whether the featured section should be scrolled to on the
                    // next scrollToPosition emission.
                    scrollToFeatureSection = it.extraData?.getBoolean("SCROLL_TO_FEATURED") ?: false
                }
                else -> {}
            }
        }
    }

    /**
     * chatFlowType is copied before the reload starts, and actionFromHome is set right after
     * fetchData is called.
     */
    private fun launchAisleWithCategoryId(categoryId: String?, actionFromHome : Boolean = false) {
        chatFlowType = isFromChat
        setCategoryIdFromChat(categoryId)
        this.actionFromHome = actionFromHome
    }

    private fun setCategoryIdFromChat(value: String?) {
        categoryIdFromChat = value
        // Every new id starts a fresh observation so the successful load expands this category.
        fetchData()
    }

    /**
     * Null once the view is destroyed.
     */
    fun getPriorityBanner(): AemPriorityBanner? {
        return binding?.aemPriorityBanner
    }

    override fun onPause() {
        super.onPause()
        stopTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    override fun onStop() {
        super.onStop()
        // Ad impression tracking, zone rows and the dialog are cleared whenever the fragment
        // stops.
        browseViewModel.resetGoogleAdsTrackMap()
        clearZoneData()
        showHideProgress(Status.SUCCESS)
        // If showHideProgress already dismissed the dialog, the reference is null and this call
        // does nothing.
        endProgressDialog()
    }

    /**
     * Order matters: zone rows leave the list before the tracking set and the map are cleared.
     * zoneLoaded = false blocks scroll-triggered loading until initial zones load again.
     */
    private fun clearZoneData() {
        browseViewModel.removeZoneDataFromList()
        browseViewModel.zonesLoaded.clear()
        browseViewModel.deleteZoneMap()
        browseViewModel.zoneLoaded = false
    }

    override fun onDestroyView() {
        // View references are dropped before super so nothing keeps the old view alive.
        recyclerView = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Observe fragment result [FragmentResultListener] from bottom sheet and handle it.
     */
    private fun observeFragmentResultListener() {
        // Registering again under the same key replaces the previous listener. Results that arrive
        // while hidden are ignored.
        setFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") { key, bundle ->
            if (this.isHidden) return@setFragmentResultListener
            if (key == "BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") {
                // Runs in the view's lifecycle scope, so a pending action is cancelled when the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    BrowseFragmentResultAction(bundle, this@BrowseFragment)()
                }
            }
        }
    }

    companion object {
        private const val TAG = "BrowseFragment"
        /**
         * Delay in milliseconds before pending expansions run after a successful load.
         */
        private const val LOAD_DELAY_MILLI = 400L
        private const val ANIM_ADD_DURATION = 500L
        private const val ANIM_REMOVE_DURATION = 150L
    }
}
