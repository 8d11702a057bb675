/*
 * Shows an aisle product list and sets its view model up from the navigation arguments. It sends
 * aisle analytics, loads L2 and L3 category data, and shows error dialogs with retry when either
 * call fails. It also tracks sponsored ad impressions while the list scrolls and when the app
 * returns from the background. A sticky in-app marketing banner is shown and hidden through the
 * dashboard fragment. postInit registers the process lifecycle observer and onDestroyView removes
 * it; the marketing observer is attached on the first product response of each view.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.getPlacementOnLoadBeacon
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.CategoryTileMediaPlacementUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.viewmodel.ProductListByBloomReachViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Observes the process lifecycle rather than its own, so onForeground and onBackground follow the
 * whole app. It is passed to the dashboard as the sticky banner listener.
 */
class ProductListByBloomReachFragment : BaseProductListFragment<ProductListByBloomReachViewModel>(),
    LifecycleObserver, StickyBannerListener {

    /**
     * Holds the most recent L2/L3 error dialog so refetchL2L3Api can dismiss it before retrying.
     * It is replaced each time an error dialog is shown and is left as it was when neither call
     * failed.
     */
    private var l2L3AlertDialog: AlertDialog? = null

    override fun setViewModel(): ProductListByBloomReachViewModel {
        // The view model is scoped to this fragment, so the factory only runs when no instance
        // exists yet. The factory gets two separate ad repository instances, one of them wrapped
        // in the use case.
        return ViewModelProviders.of(
            this,
            ProductListByBloomReachViewModel.Factory(
                FeaturesFlagRetriever(Settings.GetSingltone().appContext),
                CriteoAdRepositoryImpl(),
                CriteoAdUseCaseImpl(CriteoAdRepositoryImpl())
            )
        ).get(ProductListByBloomReachViewModel::class.java)
    }

    override fun setTitle(): String {
        // Title choice: "selectionarg1" if it holds a String; else "screentitle" with underscores
        // turned into spaces, so "frozen_foods" becomes "frozen foods"; else the default aisle
        // title.
        val screenTitle = arguments?.get("selectionarg1") as? String
            ?: arguments?.getString("screentitle")?.replace("_", " ")
            ?: getString(R.string.shop_by_aisle_title)
        return screenTitle
    }

    override fun showToolBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the bottom-sheet flag onto the host so trackState can choose the drawer nav
        // string later. The cast requires the host to be MainActivity.
        arguments?.let {
            val activity = requireActivity() as MainActivity
            activity.isFromCatetgoriesV2BottomSheet =
                it.getBoolean("isFromCategoriesV2BottomSheet", false)
        }
    }

    /**
     * Reports in one of two ways. With an AEM_ZONE_ANALYTICS argument, the report waits until the
     * view model publishes subsection names. Otherwise, for aisle or home shop-by-aisle entry, it
     * is built and sent at once.
     */
    override fun trackState() {
        val map = hashMapOf<DataKeys, Any>()
        var isAisleL2Screen = false
        map[DataKeys.PAGE_TYPE] = "aisles l2"
        val arguments = arguments
        val isFromCategoriesV2 =
            arguments?.getBoolean("isFromCategoriesV2BottomSheet", false) == true
        val isFromRewards = arguments?.getBoolean("IS_FROM_DRAWER") == true
        val isFromDrawer = isFromCategoriesV2 || isFromRewards
        // Empty string when "selectionarg1" is null or empty. requireArguments throws if the
        // fragment has no arguments.
        val aisleL2Navigated =
            if (requireArguments().getString("selectionarg1").isNotNullOrEmpty())
                requireArguments().getString("selectionarg1") else ""
        if (arguments != null) {
            val selectedAnalyticZone = arguments.getString("AEM_ZONE_ANALYTICS")
            selectedAnalyticZone?.let { zoneName ->
                mViewModel.getSubsectionsFromCategoryID()
                // The guard keeps repeated trackState calls, such as on each un-hide, from adding
                // a second observer and double-reporting. The observer keeps the map and zone name
                // captured by the first call.
                if (!mViewModel.trackStateLiveData.hasObservers())
                mViewModel.trackStateLiveData.observe(viewLifecycleOwner, { subSectionList ->
                    var navigationList = subSectionList.toMutableList()
                    // "aisle" leads the breadcrumb, so subsections ["a", "b"] become ["aisle",
                    // "a", "b"].
                    navigationList.add(0, "aisle")
                    val subsections = navigationList.toTypedArray()
                    map[DataKeys.AEM_ZONE_ANALYTICS] = zoneName
                    map[DataKeys.IS_FROM_DRAWER] = isFromDrawer
                    val mediaPlacement =
                        CategoryTileMediaPlacementUtil.setFeaturedCategoryTileMediaPlacement(
                            zoneName,
                            isFeaturedCategoryTile = arguments.getString("isFeaturedCategoryTile")
                        )
                    mediaPlacement?.let {
                        map[DataKeys.MEDIAPLACEMENT] = it
                    }

                    AnalyticsReporter.trackState(
                        AnalyticsScreen.AISLE_PAGE,
                        map,
                        *subsections
                    )
                })
                // Marks the zone path as handled so the synchronous block below does not send a
                // second report.
                isAisleL2Screen = true
            }
        }
        if ((mViewModel.isFromHomeShopByAisle || mViewModel.isFromAisle) && !isAisleL2Screen) {

            if (mViewModel.isFromAisle) {
                if (requireArguments().getString("selectionarg1")
                        .equals(getString(R.string.browse_category_sale_label), true)
                ) {
                    val activity = requireActivity() as MainActivity
                    map[DataKeys.NAV] =
                        if (activity.isFromCatetgoriesV2BottomSheet)
                            "cta:browse:home|categories:drawer|sale-sp02"
                        else
                            "cta:browse:home|categories|sale-sp02"
                    map[DataKeys.ACTION] = "screenLoad"
                    map[DataKeys.SUB_PAGE1] = ""
                    map[DataKeys.SUB_PAGE2] = ""
                } else {
                    val navDrawer = if (isFromDrawer) "cta:browse:home|categories:drawer|"
                    else "cta:browse:home|categories|"
                    // With no drawer entry and selectedPosition 3 this gives
                    // "cta:browse:home|categories|<helper result>-sp03". padStart makes the
                    // position at least two digits, so 12 stays "12".
                    map[DataKeys.NAV] = navDrawer +
                            "${StringUtils.trackStateAisleL3StringHelper(aisleL2Navigated!!)}-sp${selectedPosition.toString().padStart(2, '0')}"
                    map[DataKeys.ACTION] = "screenLoad"
                }
            } else {
                val titleSearchShopByCategory =
                    context?.getString(R.string.shop_by_category)?.lowercase()?.replace(" ", "-")
                map[DataKeys.NAV] =
                    "cta:home|carousel-tile|${titleSearchShopByCategory}"
            }
            // Sends only when "selectionarg1" exists as a key, with the breadcrumb "aisle" plus
            // the helper-formatted L2 name.
            arguments?.run {
                if (containsKey("selectionarg1")) {
                    val subsections =
                        arrayOf(
                            "aisle",
                            StringUtils.trackStateAisleL3StringHelper(aisleL2Navigated!!)
                        )
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.AISLE_PAGE,
                        map,
                        *subsections
                    )
                }
            }
        }
    }

    /**
     * Starts the screen load timer only for aisle entry. stopRecording checks the same flag, so
     * starts and stops stay paired.
     */
    override fun startRecording() {
        arguments?.let {
            if (it.getBoolean("isfromaisles")) {
                AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.AISLES_PRODUCT_LIST)
            }
        }
    }

    override fun stopRecording() {
        arguments?.let {
            if (it.getBoolean("isfromaisles")) {
                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.AISLES_PRODUCT_LIST)
            }
        }
    }

    /**
     * Filter type is "deals" when checked, else empty. Subsections are spread into the report only
     * when the array is present and not empty.
     */
    override fun trackDealsState(isChecked: Boolean) {
        val map = hashMapOf<DataKeys, Any>()
        map[DataKeys.SRCH_FILTER_TYPE] = if (isChecked) "deals" else ""
        map[DataKeys.PAGE_TYPE] = "aisles l2"
        val subSection = arguments?.getStringArray("subsections")
        if (subSection != null && subSection.isNotEmpty()) {
            AnalyticsReporter.trackState(
                AnalyticsScreen.SHOP_BY_AISLE,
                map,
                *subSection
            )
        } else {
            AnalyticsReporter.trackState(
                AnalyticsScreen.SHOP_BY_AISLE,
                map
            )
        }
    }

    override fun preInit() {
        // A missing argument bundle reads as false.
        mViewModel.isFromMtoLanding = arguments?.getBoolean("IS_FROM_MTO_LANDING", false) ?: false
        mViewModel.isFromProductListByBloomReachForAisleL2 = true
    }

    override fun postInit() {
        // Paired with removeObserver in onDestroyView, so the process observer lives only as long
        // as the view.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        mViewModel.hasHeader = true
        // Category id prefers "selectionarg", then "categoryid", then the empty string.
        mViewModel.categoryId =
            (arguments?.getString("selectionarg", null)
                ?: arguments?.getString("categoryid", null)) ?: ""

        mViewModel.department = arguments?.getString("department", "") ?: ""
        mViewModel.selectedDepartmentName = arguments?.getString("selectionarg1") ?: ""

        mViewModel.isMemberSpecial = arguments?.getBoolean("isSalesAisle", false) ?: false

        // Member specials use their own sort list and switch off aisle mode. dealsChecked is
        // assigned again from the "deals" argument below, and that later value is the one that
        // stands.
        if (mViewModel.isMemberSpecial) {
            mSortOptions =
                context?.resources?.getStringArray(R.array.sort_values_for_productListByBloomReach_member_special)
                    ?: emptyArray()
            mViewModel.dealsChecked = false
            mViewModel.isAisle = false
        }
        mViewModel.brand = arguments?.getString("brand", "") ?: ""
        mViewModel.nutrition = arguments?.getString("nutrition", "") ?: ""
        mViewModel.dealsChecked = arguments?.getBoolean("deals", false) ?: false
        mViewModel.isFromHomeShopByAisle =
            arguments?.getBoolean("isFromHomeShopByAisle", false) ?: false
        mViewModel.isFromAisle = arguments?.getBoolean("isfromaisles", false) ?: false
        mViewModel.isL3ProductCategory =
            arguments?.getBoolean("displayL3ProductCategories", false) ?: false

        // Set for the paths that load extra data. The endProgressDialog override clears it again.
        if (mViewModel.isMemberSpecial || mViewModel.isL3ProductCategory)
            mViewModel.progressDialogShown = true

        // The observers are attached before the L3 fetch starts. Screens without L3 categories
        // clear any list left over in the shared view model.
        if (mViewModel.isL3ProductCategory) {
            observeL3CategoryData()
            observeL2L3FailedApi()
            mViewModel.fetchL3Categories()
        } else {
            mViewModel.l3CategoryList.clear()
        }

        // Used as the two-digit "-spNN" suffix in the trackState nav string.
        selectedPosition = arguments?.getInt("selectedPosition") ?: 0

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll re-checks which rows are on screen, so newly revealed sponsored
                // items get their impressions.
                checkSponsoredAdViewImpression(recyclerView)
            }
        })

        // Resets the L2 launch trigger on the activity view model.
        mainActivityViewModel?.resetTriggerToLaunchL2Event()
    }

    /**
     * Set on process ON_STOP and cleared on ON_RESUME. It lets onForeground re-check impressions
     * only after a real trip to the background.
     */
    private var isAppInBackground = false

    private fun observeInAppMarketingData() {
        // On each marketing response, the banner is requested if the L3 data has loaded or the L2
        // call has not failed. The L3 live data is read as the status here.
        mainActivityViewModel?.inAppMarketingResponse
            ?.observe(viewLifecycleOwner, Observer { inAppMarketingData ->
                val l2Status = mViewModel.l3CategoriesLiveData.value as DataWrapper<List<AisleUiData>>?
                if (l2Status?.status == DataWrapper.STATUS.SUCCESS || !mViewModel.l2ApiFailed) {
                    getInAppMarketingMessagesForScreenAndShowStickyBanner()
                }
            })
    }

    private fun getInAppMarketingMessagesForScreenAndShowStickyBanner() {
        // Acts only when the current fragment is the dashboard. The callback stores the promotion
        // id that later show and hide calls pass back.
        val fragment = Utils.getUMACurrentFragment(activity as BaseActivity)

        if (fragment is DashBoardFragment) {
            fragment.getInAppMarketingMessagesForScreenAndShowStickyBanner(
                InAppMarketingDataMapper.ScreenType.AISLES.screenType,
                arguments?.getString("selectionarg") ?: "",
                activity,
                mainActivityViewModel?.inAppMarketingResponse?.value,
                this
            ) { promotionId ->
                inAppMarketingPromotionId = promotionId
            }
        }
    }

    private fun observeL3CategoryData() {
        mViewModel.l3CategoriesLiveData.observe(viewLifecycleOwner) { dataWrapper ->
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                dataWrapper.data?.apply {
                    // Positions start at 1 and each item carries the list size; three items get
                    // positions 1, 2, 3, each with count 3.
                    forEachIndexed { index, aisleUiData ->
                        aisleUiData.position = index + 1
                        aisleUiData.count = size
                    }
                }
                // The cast requires the data to be an ArrayList.
                mViewModel.addOrUpdateL3CategoryData(dataWrapper.data as ArrayList<AisleUiData>)
            }
        }
    }

    override fun endProgressDialog() {
        // Cleared before the base class dismisses, so the view model never shows a dialog as open
        // after it closed.
        mViewModel.progressDialogShown = false
        super.endProgressDialog()
    }

    private fun observeL2L3FailedApi() {
        // Placeholders are added only on the first completion after a load, guarded by
        // l2L3ApiLoaded. The L2 retry resets that flag, so a later failure can add them again.
        mViewModel.l2L3ApiCompletedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                if (!mViewModel.l2L3ApiLoaded) {
                    if (mViewModel.l2ApiFailed)
                        mViewModel.addL2PlaceHolders()
                    if (mViewModel.l3ApiFailed)
                        mViewModel.addL3PlaceHolders()
                }
                endProgressDialog()
                // The dialog reflects whichever calls failed. If neither failed,
                // displayL2L3ApiErrorDialog shows nothing.
                displayL2L3ApiErrorDialog(mViewModel.l2ApiFailed, mViewModel.l3ApiFailed)
                mViewModel.l2L3ApiLoaded = true
            }
        }
    }

    private fun displayL2L3ApiErrorDialog(l2Failed: Boolean, l3Failed: Boolean) {
        when {
            // When both calls fail the screen has no content, so the negative button goes back a
            // screen. Retry refetches L3 and hands the rest to onTryAgainClicked.
            l2Failed && l3Failed -> {
                val negativeClickListener = { dialog: DialogInterface, _: Int ->
                    activity?.onBackPressed()
                    dialog.dismiss()
                }
                l2L3AlertDialog =
                    getDisplayError(
                        getString(R.string.go_back_text),
                        { _, _ ->
                            mViewModel.fetchL3Categories()
                            onTryAgainClicked()
                        },
                        negativeClickListener
                    )
            }
            // When only L2 fails, retry goes through onTryAgainClicked and clears the loaded flag
            // so placeholders can be re-added on the next completion.
            l2Failed -> {
                val negativeClickListener = { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                l2L3AlertDialog =
                    getDisplayError(
                        getString(R.string.dismiss_placeholder), { _, _ ->
                            onTryAgainClicked()
                            mViewModel.l2L3ApiLoaded = false
                        },
                        negativeClickListener
                    )
            }
            // When only L3 fails, retry shows progress and refetches just the L3 categories.
            l3Failed -> {
                val negativeClickListener = { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                l2L3AlertDialog =
                    getDisplayError(
                        getString(R.string.dismiss_placeholder), { _, _ ->
                            startProgressDialog(
                                "Please wait...",
                                activity
                            )
                            mViewModel.fetchL3Categories()
                        },
                        negativeClickListener
                    )
            }
        }
    }

    private fun getDisplayError(
        dismissText: String,
        tryAgainListener: DialogInterface.OnClickListener,
        dismissListener: DialogInterface.OnClickListener
    ): AlertDialog {
        // Title and message are fixed, text is start-aligned, the positive button retries and the
        // negative button carries the caller's label and action.
        return displayError(
            getString(R.string.unable_to_load_page),
            getString(R.string.sorry_we_could_not_load_page),
            tryAgainListener,
            dismissListener,
            Gravity.START,
            getString(R.string.tryagain_placeholder),
            dismissText
        )
    }

    // Tracks placement views and sponsored ad impressions for every visible item
    private fun checkSponsoredAdViewImpression(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // Without a layout manager, or with nothing laid out, the position is -1 and the method
        // returns early.
        val firstVisibleItemPosition = layoutManager?.firstVisibleItemPosition() ?: -1
        val lastVisibleItemPosition = layoutManager?.lastVisibleItemPosition() ?: -1

        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1 ||
            firstVisibleItemPosition > lastVisibleItemPosition
        ) {
            return
        }

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            // A position inside the visible range can still have no attached view; isVisible
            // decides whether it counts.
            val viewHolder = layoutManager?.findViewByPosition(i)
            if (ViewVisibilityChecker.isVisible(viewHolder)) {
                if (mViewModel.isUniversalBeaconsEnabled) {
                    // Placement views are sent for every visible check while universal beacons are
                    // on.
                    mViewModel.trackSponsoredOnViewPlacement(i)
                }
                // An impression is sent only the first time. The tracker is reset on background
                // and hide, so the same items count again after the screen returns.
                if (mViewModel.isSponsoredAdNotViewed(i)) {
                    mViewModel.trackSponsoredAdImpression(i)
                }
            }
        }
    }

    override fun postAPIResponse(dataWrapper: com.dornerel.mcommerce.android.repository.DataWrapper<List<ProductModel>>?) {
        // The base class handles the list first, then the sponsored tracker is seeded with the
        // returned products.
        super.postAPIResponse(dataWrapper)
        dataWrapper?.data?.let {
            mViewModel.setSponsoredAdsTracker(it)

            // The marketing observer is attached once per view. onDestroyView clears the flag so a
            // recreated view attaches it again.
            if (!inAppMarketingObserverAttached) {
                observeInAppMarketingData()
                inAppMarketingObserverAttached = true
            }
            // The load event depends on the flags: universal beacons send an empty list plus the
            // on-load placement beacon, global tracking sends the products, and otherwise the
            // on-load beacons are used.
            if (mViewModel.isUniversalBeaconsEnabled) {
                mViewModel.trackSponsoredProductsLoadEvent(
                    emptyList(), mViewModel.placementBeacons?.let { it.getPlacementOnLoadBeacon() }
                )
            } else if (mViewModel.isGlobalBeaconTrackerEnabled) {
                mViewModel.trackSponsoredProductsLoadEvent(it)
            } else {
                mViewModel.trackOnLoadBeacons(it)
            }
        }
    }

    // App returned to the foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onForeground() {
        // ON_RESUME also fires on the first process start, but the flag is still false then, so
        // nothing is re-checked.
        if (isAppInBackground) {
            recyclerView?.let {
                checkSponsoredAdViewImpression(it)
            }
        }
        isAppInBackground = false
    }

    // App moved to the background
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        // Clearing the tracker lets visible items be counted again after the app returns.
        mViewModel.resetSponsoredTrackMap()
        isAppInBackground = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Exposed separately as handleHiddenChanged so the same show/hide handling can be reached
        // outside onHiddenChanged.
        handleHiddenChanged(hidden)
    }

    /**
     * Runs on every resume and un-hide. It closes any open error dialog and retries only the calls
     * that failed; if both failed, each retry starts a progress dialog.
     */
    fun refetchL2L3Api() {
        l2L3AlertDialog?.dismiss()
        if (mViewModel.l3ApiFailed) {
            startProgressDialog("Please wait...", activity)
            mViewModel.fetchL3Categories()
        }
        if (mViewModel.l2ApiFailed) {
            startProgressDialog("Please wait...", activity)
            mViewModel.fetchData()
        }
    }

    override fun onResume() {
        super.onResume()
        refetchL2L3Api()
    }

    fun handleHiddenChanged(hidden: Boolean) {
        // When shown again, the screen re-reports analytics, retries failed loads, re-checks
        // impressions and restores the banner. When hidden, it hides the banner and resets
        // impression tracking.
        if (!hidden) {
            trackState()
            refetchL2L3Api()
            recyclerView?.let {
                checkSponsoredAdViewImpression(it)
            }
            val fragment = Utils.getUMACurrentFragment(activity as BaseActivity)
            if (fragment is DashBoardFragment) {
                fragment.showStickyBanner(
                    this,
                    this,
                    inAppMarketingPromotionId,
                    mainActivityViewModel?.inAppMarketingResponse?.value
                )
            }
        } else {
            val fragment = Utils.getUMACurrentFragment(activity as BaseActivity)
            if (fragment is DashBoardFragment) {
                fragment.hideStickyBanner(
                    inAppMarketingPromotionId,
                    mainActivityViewModel?.inAppMarketingResponse?.value
                )
            }
            mViewModel.resetSponsoredTrackMap()
        }
    }

    override fun onBackPressed() {
        arguments?.let {
            // For chat entry the host also handles a return to the UMA flow after the pop. With no
            // arguments the screen just pops.
            if (it.getBoolean("categories_chat")) {
                findNavController().popBackStack()
                (activity as MainActivity).handleBackPressForGlobalToUMA()
            } else {
                findNavController().popBackStack()
            }
        } ?: findNavController().popBackStack()
    }

    override fun onDestroyView() {
        // The banner is hidden before the view goes, and the flags and observers set up in
        // postInit and postAPIResponse are undone.
        val fragment = Utils.getUMACurrentFragment(activity as BaseActivity)
        if (fragment is DashBoardFragment) {
            fragment.hideStickyBanner(
                inAppMarketingPromotionId,
                mainActivityViewModel?.inAppMarketingResponse?.value
            )
        }
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        inAppMarketingObserverAttached = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the activity's session list of added MTO ids when the fragment itself is
        // destroyed.
        mainActivityViewModel?.clearSessionForMtoAddedBpnIdList()
        super.onDestroy()
    }

    override fun setHeaderListLayout(): Int = R.layout.club_card_special_details_header

    override fun setItemLayout(): Int = com.dornerel.mcommerce.android.R.layout.pl_aisles_item_layout_tom

    /**
     * The sort list starts at index 1 rather than the first entry.
     */
    override fun setInitSortOptionPosition(): Int = 1

    override fun setSortOptions(): Int =
        R.array.sort_values_for_productListByBloomReach

    private var inAppMarketingObserverAttached = false
    /**
     * Empty until the dashboard callback supplies a promotion id. The banner show and hide calls
     * pass this value.
     */
    private var inAppMarketingPromotionId = ""
    /**
     * Read from the "selectedPosition" argument in postInit; 0 if absent.
     */
    private var selectedPosition = 0
}
