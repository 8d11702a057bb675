/*
 * Runs an aisle (L2) product list screen on top of BaseProductListL2Fragment. It reads navigation
 * arguments into ProductListL2ViewModel in postInit, then observes view-model and MainActivity
 * view-model LiveData to fill AEM zones and L3 categories, refresh carousels, show a sticky banner
 * and open the marketplace add-to-cart sheet. Taps on zones, deals and category tiles become
 * deep-link bundles for DeepLinkMap or clip-offer calls. Analytics state is reported when the
 * fragment is created and again each time it is shown. Sponsored category-tile impressions are
 * counted only for featured tiles whose images have loaded and that are visible in the scrolled
 * tile carousel.
 */
package com.gg.uma.feature.productlistl2.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.productlistl2.adapter.BaseProductListL2Adapter
import com.gg.uma.feature.productlistl2.viewModel.ProductListL2ViewModel
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.CategoryTileMediaPlacementUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

/**
 * Also registers itself with ProcessLifecycleOwner in postInit, so the ON_STOP handler sees the
 * whole app going to the background, not just this fragment stopping.
 */
class ProductListL2Fragment : BaseProductListL2Fragment<ProductListL2ViewModel>(), LifecycleObserver, DeeplinkProtocol,
    ProductListResultsListener, StickyBannerListener {

    /**
     * Set to true when the app process stops.
     */
    private var isAppInBackground: Boolean = false
    /**
     * Flag read once on first access and cached. When false, every sponsored category-tile hook
     * below returns early.
     */
    private val isShopSponsoredIcon: Boolean by lazy(ShopSponsoredIconFlag())
    /**
     * Tile position this screen was opened from. It becomes the two-digit "-spNN" suffix of the
     * analytics nav string.
     */
    private var selectedPosition = 0
    /**
     * Promotion id returned by the dashboard's sticky-banner call. It is passed back when the
     * banner is shown again or hidden.
     */
    private var inAppMarketingPromotionId: String = ""
    /**
     * Chooses between the global beacon tracker and the older tracker calls for sponsored tiles.
     * Evaluated once on first access.
     */
    private val isGlobalBeaconTrackerEnabled: Boolean by lazy(GlobalBeaconTrackerFlag())
    /**
     * Category tiles from the latest non-empty carousel callback. Impression checks match them to
     * visible positions by index.
     */
    private var categoryTilesList: List<AEMZoneUiModel>? = null
    /**
     * Inner tile list found in the carousel. Its scroll listener drives impression checks, and the
     * field is released in onDestroyView.
     */
    private var recyclerViewCategoryTiles: RecyclerView? = null
    /**
     * Ids of category tiles whose images have finished loading. A featured tile counts for an
     * impression or a sponsored click only after its id is here.
     */
    private val imageLoadedCategoryTiles: MutableSet<String> = mutableSetOf()
    /**
     * Only dismissed in refetchL3Api; nothing in this class assigns it.
     */
    private var l3AlertDialog: AlertDialog? = null

    /**
     * Builds the view model through its Factory, scoped to this fragment.
     */
    override fun setViewModel(): ProductListL2ViewModel {
        return ViewModelProviders.of(this, ProductListL2ViewModel.Factory()).get(ProductListL2ViewModel::class.java)
    }

    /**
     * Tries three sources in order. First "selectionarg1" if it holds a String, then "screentitle"
     * with underscores turned into spaces ("frozen_foods" becomes "frozen foods"), then the
     * shop-by-aisle string resource.
     */
    override fun setTitle(): String {
        return arguments?.get("selectionarg1") as? String
            ?: arguments?.getString("screentitle")?.replace("_", " ")
            ?: getString(R.string.shop_by_aisle_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the drawer flag onto MainActivity, where trackState later reads it to pick the
        // sale nav string.
        arguments?.let {
            (requireActivity() as MainActivity).isFromCatetgoriesV2BottomSheet =
                it.getBoolean("isFromCategoriesV2BottomSheet", false)
        }
        // Page-load analytics go out here, once per fragment creation. trackState reports again
        // each time the fragment is unhidden.
        reportAnalyticsOnPageLoadForL2()
    }

    /**
     * Has two exclusive reporting paths. If an AEM_ZONE_ANALYTICS argument exists, the report
     * waits for the subsection names from the view model. Otherwise, on aisle or home
     * shop-by-aisle entries, a nav string is built and reported at once.
     */
    override fun trackState() {
        // For tracking state of L2 page
        val bundle = HashMap<DataKeys, Any>()
        bundle[DataKeys.PAGE_TYPE] = "aisles l2"
        // Elvis binds tighter than ||, so this is (drawer-sheet flag ?: false) || (IS_FROM_DRAWER
        // ?: false).
        val drawerBoolean = arguments?.getBoolean("isFromCategoriesV2BottomSheet", false) ?: false ||
                arguments?.getBoolean("IS_FROM_DRAWER") ?: false
        val filterTitle = requireArguments().getString("selectionarg1") ?: ""
        var isL2AemAnalytics = false
        // Setting isL2AemAnalytics inside this block keeps the second path below from reporting
        // the same page twice.
        arguments?.getString("AEM_ZONE_ANALYTICS")?.let { aemZoneAnalytics ->
            mViewModel.getSubsectionsFromCategoryID()
            // Removing earlier observers first stops repeated trackState calls (one per unhide)
            // from stacking observers and sending duplicate reports.
            mViewModel.trackStateLiveData.removeObservers(viewLifecycleOwner)
            mViewModel.trackStateLiveData.observe(viewLifecycleOwner) { filtersName ->
                val nonNullFilters = filtersName.toMutableList()
                // "aisle" is put first so the reported sub-pages read aisle, then each filter name
                // in order.
                nonNullFilters.add(0, "aisle")
                val nonNullFilterArray = nonNullFilters.toTypedArray()
                bundle[DataKeys.AEM_ZONE_ANALYTICS] = aemZoneAnalytics
                bundle[DataKeys.IS_FROM_DRAWER] = drawerBoolean
                // The media placement goes into the bundle only when the util returns non-null.
                val mediaPlacement =
                    CategoryTileMediaPlacementUtil.setFeaturedCategoryTileMediaPlacement(
                        aemZoneAnalytics,
                        isFeaturedCategoryTile = arguments?.getString("isFeaturedCategoryTile")
                    )
                if (mediaPlacement != null) {
                    bundle[DataKeys.MEDIAPLACEMENT] = mediaPlacement
                }
                AnalyticsReporter.trackState(
                    AnalyticsScreen.AISLE_PAGE,
                    bundle,
                    *nonNullFilterArray
                )
            }
            isL2AemAnalytics = true
        }

        if (((mViewModel.isFromHomeShopByAisle || mViewModel.isFromAisle)) && !isL2AemAnalytics) {
            if (mViewModel.isFromAisle) {
                // Compares case-insensitively with the sale label. A match uses a fixed
                // "sale-sp02" nav and blank sub-pages instead of the title-based nav.
                if (requireArguments().getString("selectionarg1")
                        .equals(getString(R.string.browse_category_sale_label), true)
                ) {
                    bundle[DataKeys.NAV] =
                        if ((requireActivity() as MainActivity).isFromCatetgoriesV2BottomSheet) {
                            "cta:browse:home|categories:drawer|sale-sp02"
                        } else {
                            "cta:browse:home|categories|sale-sp02"
                        }
                    bundle[DataKeys.ACTION] = "screenLoad"
                    bundle[DataKeys.SUB_PAGE1] = ""
                    bundle[DataKeys.SUB_PAGE2] = ""
                } else {
                    // Example: not from the drawer, selectedPosition 3, gives
                    // "cta:browse:home|categories|" + the helper's form of the title + "-sp03".
                    // padStart applies only to the number, so position 12 gives "-sp12".
                    bundle[DataKeys.NAV] = (if (drawerBoolean) {
                        "cta:browse:home|categories:drawer|"
                    } else {
                        "cta:browse:home|categories|"
                    }) +
                            StringUtils.trackStateAisleL3StringHelper(filterTitle) + "-sp" + selectedPosition.toString()
                        .padStart(2, '0')
                    bundle[DataKeys.ACTION] = "screenLoad"
                }
            } else {
                // Home carousel entry. The shop-by-category string is lowercased and spaces become
                // hyphens, so "Shop By Category" gives "shop-by-category".
                bundle[DataKeys.NAV] =
                    "cta:home|carousel-tile|" + context?.getString(R.string.shop_by_category)?.lowercase()
                        ?.replace(" ", "-")
            }
            arguments?.let {
                // With no "selectionarg1" key, return@let leaves only this let block and nothing
                // is reported for this path.
                if (!it.containsKey("selectionarg1")) {
                    return@let
                } else {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.AISLE_PAGE, bundle,
                        "aisle", StringUtils.trackStateAisleL3StringHelper(filterTitle)
                    )
                }
            }
        }
    }

    /**
     * Starts the screen load timer when the screen is opened from aisles.
     */
    override fun startRecording() {
        // The timer starts and stops only when "isfromaisles" is true. A missing key reads as
        // false.
        arguments?.let {
            if (it.getBoolean("isfromaisles")) {
                AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.AISLES_PRODUCT_LIST)
            }
        }
    }

    /**
     * Stops the screen load timer when the screen is opened from aisles.
     */
    override fun stopRecording() {
        arguments?.let {
            if (it.getBoolean("isfromaisles")) {
                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.AISLES_PRODUCT_LIST)
            }
        }
    }

    override fun preInit() {
        // Missing arguments leave isFromMtoLanding false.
        arguments.also { mViewModel.isFromMtoLanding = it?.getBoolean("IS_FROM_MTO_LANDING", false) ?: false }
        // Marks this screen as the L2 zone for the AEM zone fetch.
        mViewModel.screenName = HandleFetchAEMZone.ScreenName.L2_ZONE
    }

    override fun postInit() {
        // Matched by removeObserver in onDestroyView. Without that, the process lifecycle would
        // keep calling into a destroyed fragment.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        mViewModel.hasHeader = true
        // The category id falls back from "selectionarg" to "categoryid" to an empty string.
        mViewModel.categoryId = arguments?.getString("selectionarg", null)
            ?: arguments?.getString("categoryid", null) ?: ""
        mViewModel.department = arguments?.getString("department", "") ?: ""
        mViewModel.selectedDepartmentName = arguments?.getString("selectionarg1")
            ?: ""
        mViewModel.isMemberSpecial = arguments?.getBoolean("isSalesAisle", false) ?: false
        if (mViewModel.isMemberSpecial) {
            mViewModel.dealsChecked = false
            mViewModel.isAisle = false
        }
        // Whatever the sale-aisle block above did, dealsChecked ends up with the "deals" argument
        // value.
        mViewModel.dealsChecked = arguments?.getBoolean("deals", false) ?: false
        mViewModel.isFromHomeShopByAisle = arguments?.getBoolean("isFromHomeShopByAisle", false) ?: false
        mViewModel.isFromAisle = arguments?.getBoolean("isfromaisles", false) ?: false
        mViewModel.isL3ProductCategory = arguments?.getBoolean("displayL3ProductCategories", false) ?: false
        // The observer is attached before any L3 fetch, so the first result is not missed.
        observeL3CategoryData()
        // With authorable category tiles enabled, the L3 fetch is not made here. It waits for the
        // AEM zone failure observer in observeAemZoneLiveData.
        if(mViewModel.isL3ProductCategory && !mViewModel.isL2AuthorableCategoryTilesEnabled()){
            mViewModel.fetchL3Categories()
        }
        else{
            mViewModel.l3CategoryList.clear()
        }
        // Must be set before trackState runs on a later unhide, because the nav suffix uses it.
        selectedPosition = arguments?.getInt("selectedPosition", 0) ?: 0
        // Registers the bottom-sheet result listener. handleHiddenChanged clears it when hidden
        // and re-adds it when shown.
        observeFragmentResultListener()
        fetchData()

        observeAemZoneAPILiveData()
        observerProductListToBeRefresh()

        mainActivityViewModel?.resetTriggerToLaunchL2Event()

        observeInAppMarketingData()

        observeAemZoneLiveData()
        addToCartObserver()
    }

    /**
     * When the activity view model sends a marketplace add-to-cart event, looks up the seller by
     * id and stores it in the shared SellerDataHelper.selectedSellerItemUiModel. It then opens the
     * seller bottom sheet with that seller's order thresholds. An unknown seller id leaves the
     * shared value null and shows nothing.
     */
    private fun addToCartObserver() {
        mainActivityViewModel?.marketplaceAddToCartNav?.observe(viewLifecycleOwner) { sellerItem ->
            SellerDataHelper.selectedSellerItemUiModel = SellerDataHelper.getSellerById(sellerItem.seller?.sellerId)
            SellerDataHelper.selectedSellerItemUiModel?.let {
                SellerAddToCartBottomSheet.newInstance(
                    it.sellerId, it.sellerName, sellerItem.price.toString(), it.minOrderAmount,
                    it.shippingFee, it.domesticShippingFreeThreshold, true, mainActivityViewModel?.isSellerLandingPageVisible ?: false
                ).apply {
                    show(this@ProductListL2Fragment.childFragmentManager, "AddToCartFragment")
                    // The result listener is attached through the sheet instance, keyed by
                    // "cart_result_request_key".
                    setFragmentResultListener(
                        "cart_result_request_key",
                        AddToCartResultListener(this@ProductListL2Fragment)
                    )
                }
            }
        }
    }


    /**
     * Refreshes carousel item state after a product-list update. Failure refreshes only the failed
     * product's id, Success refreshes the given id list when it is non-empty, and other states are
     * ignored. The safe cast skips this when the zone list uses another adapter type.
     */
    private fun observerProductListToBeRefresh() {
        mainActivityViewModel?.triggerProductListToBeRefresh?.observe(viewLifecycleOwner) { result ->
            with(result) {
                when (this) {
                    is UpdateProductListState.Failure -> {
                        (binding?.aemzoneRv?.adapter as? BaseProductListL2Adapter)?.refreshCarousalState(
                            listOf(productModel.id)
                        )
                    }
                    is UpdateProductListState.Success -> {
                        productIdList?.let {
                            if (it.isNotEmpty())
                                (binding?.aemzoneRv?.adapter as? BaseProductListL2Adapter)?.refreshCarousalState(
                                    it
                                )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observeInAppMarketingData() {
        mainActivityViewModel?.inAppMarketingResponse?.observe(viewLifecycleOwner) {
            // The banner is requested only after L3 categories loaded successfully or AEM zone
            // data exists. Otherwise observeL3CategoryData or observeAemZoneLiveData makes the
            // request once content arrives.
            if ((mViewModel.l3CategoriesLiveData.value as? DataWrapper<List<AisleUiData>>)?.status == DataWrapper.STATUS.SUCCESS || !mViewModel.aemZoneLiveData.value.isNull()) {
                getInAppMarketingMessagesForScreenAndShowStickyBanner()
            }
        }
    }

    private fun getInAppMarketingMessagesForScreenAndShowStickyBanner() {
        // Works only while the current UMA fragment is the DashBoardFragment. The callback keeps
        // the promotion id for later show and hide calls.
        val umaCurrentFragment = Utils.getUMACurrentFragment(activity as BaseActivity)
        if (umaCurrentFragment is DashBoardFragment) {
            umaCurrentFragment.getInAppMarketingMessagesForScreenAndShowStickyBanner(
                InAppMarketingDataMapper.ScreenType.AISLES.screenType,
                arguments?.getString("selectionarg") ?: "",
                activity as? MainActivity,
                mainActivityViewModel?.inAppMarketingResponse?.value,
                this
            ) {
                inAppMarketingPromotionId = it
            }
        }
    }

    /**
     * Success passes the data, cast to ArrayList, to the view model to merge. Any other status
     * fills placeholders and shows a retry dialog.
     */
    private fun observeL3CategoryData() {
        mViewModel.l3CategoriesLiveData.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                mViewModel.addOrUpdateL3CategoryData(it.data as ArrayList<AisleUiData>)
            } else {
                mViewModel.addL3PlaceHolders()
                displayL3ApiErrorDialog()
            }
        }
    }

    private fun observeAemZoneLiveData() {
        mViewModel.aemZoneLiveData.observe(viewLifecycleOwner) {
            // The shimmer is hidden on every emission, including empty or null ones.
            mViewModel.showShimmerView.postValue(false)
            if (!it?.dataList.isNullOrEmpty() && mViewModel.aemZoneLiveData.value != null) {
                getInAppMarketingMessagesForScreenAndShowStickyBanner()
            }
        }
        // When the second value of the failure pair is 1 and authorable tiles and L3 display are
        // both on, this is where the deferred L3 fetch from postInit happens.
        mViewModel.aemZoneApiFailedLiveData.observe(viewLifecycleOwner){
            if (it.second == 1 && mViewModel.isL2AuthorableCategoryTilesEnabled() && mViewModel.isL3ProductCategory) {
                mViewModel.fetchL3Categories()
            }
        }
    }

    private fun displayL3ApiErrorDialog() {
        // The first listener re-requests L3 categories. The second only dismisses the dialog.
        getDisplayError(getString(R.string.dismiss_placeholder), { _, _ ->
            mViewModel.fetchL3Categories()
        }, { dialogInterface, _ ->
            dialogInterface?.dismiss()
        })
    }

    override fun postAPIResponse(response: com.dornerel.mcommerce.android.repository.DataWrapper<List<ProductModel>>?) {
        super.postAPIResponse(response)
        // After the base class handles the response, the loaded products go to the sponsored-ads
        // tracker. A null response or null data skips this.
        response?.data?.let { mViewModel.setSponsoredAdsTracker(it) }
    }

    /**
     * Runs when the whole process stops, because the observer is on ProcessLifecycleOwner.
     * Resetting the sponsored map lets impressions be counted again later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        mViewModel.resetSponsoredTrackMap()
        isAppInBackground = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        handleHiddenChanged(hidden)
    }

    /**
     * Retries the L3 fetch only if the view model marked the last call as failed. Called from
     * onResume and whenever the fragment is shown again.
     */
    fun refetchL3Api(){
        l3AlertDialog?.dismiss()
        if(mViewModel.l3ApiFailed){
            mViewModel.fetchL3Categories()
        }
    }

    override fun onResume() {
        super.onResume()
        refetchL3Api()
    }

    /**
     * Showing and hiding mirror each other. Hiding clears the result listener, hides the banner
     * and resets sponsored tracking. Showing re-reports state, retries L3, refreshes deal status,
     * re-registers the listener and shows the banner again.
     */
    fun handleHiddenChanged(hidden: Boolean){
        if (!hidden) {
            trackState()
            refetchL3Api()
            mViewModel.updateDealsStatusInAEMZoneUiModels()
            observeFragmentResultListener()
            val umaCurrentFragment = Utils.getUMACurrentFragment(activity as BaseActivity)
            if (umaCurrentFragment is DashBoardFragment) {
                umaCurrentFragment.showStickyBanner(this, this, inAppMarketingPromotionId, mainActivityViewModel?.inAppMarketingResponse?.value)
            }
        } else {
            // Falls back to an empty page name when "sf.pagename" is missing from the current page
            // map.
            val pageName = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename","")
            DealsUtils.trackBatchCouponClip(pageName)
            val umaCurrentFragment = Utils.getUMACurrentFragment(activity as BaseActivity)
            if (umaCurrentFragment is DashBoardFragment) {
                umaCurrentFragment.hideStickyBanner(inAppMarketingPromotionId, mainActivityViewModel?.inAppMarketingResponse?.value)
            }
            mViewModel.resetSponsoredTrackMap()
            clearFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY")
        }
    }

    /**
     * Both branches pop the nav back stack. The categories-chat entry also hands back-press
     * handling to the base activity.
     */
    override fun onBackPressed() {
        if (arguments?.getBoolean("categories_chat") == true) {
            findNavController().popBackStack()
            (activity as? BaseActivity)?.handleBackPressForGlobalToUMAFromBaseActivity()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Banner, process observer and result listener are released before super.onDestroyView. Tile
     * references are dropped so nothing holds the destroyed view's RecyclerView.
     */
    override fun onDestroyView() {
        val umaCurrentFragment = Utils.getUMACurrentFragment(activity as BaseActivity)
        if (umaCurrentFragment is DashBoardFragment) {
            umaCurrentFragment.hideStickyBanner(inAppMarketingPromotionId, mainActivityViewModel?.inAppMarketingResponse?.value)
        }
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        clearFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY")
        imageLoadedCategoryTiles.clear()
        recyclerViewCategoryTiles = null
        categoryTilesList = null
        super.onDestroyView()
    }

    /**
     * After the base refresh, product carousels are redrawn and deal clip status in the zone
     * models is updated.
     */
    override fun refreshAdapter() {
        super.refreshAdapter()
        (binding?.aemzoneRv?.adapter as BaseProductListL2Adapter?)?.refreshProductCarousels()
        mViewModel.updateDealsStatusInAEMZoneUiModels()
    }

    /**
     * Works out a landing type, fills a bundle for DeepLinkMap and then runs tap-specific
     * tracking. Non-"mkp" zones use the link query for "appscreen" links (case-insensitive) and
     * the link type otherwise. "mkp" zones map "aisles", "landing-page" and "search" to their own
     * types and leave any other type as an empty string.
     */
    override fun onAemZoneClicked(view: View, dataModel: Any?) {
        super.onAemZoneClicked(view, dataModel)
        if (dataModel is AEMZoneUiModel) {
            trackActionForAppScreen(dataModel)
            var landingType = ""
            // Sets the shared global page name before navigating, so the next screen reads it as
            // coming from L2 or L3 rows.
            Constants.PAGE_NAME = "shopTab-L2-L3" //set global page name for L2 or L3 rows

            if (dataModel.programType != "mkp") {
                landingType = if (dataModel.ctaLinkType.equals("appscreen", true))
                    dataModel.ctaLink?.query ?: ""
                else dataModel.ctaLinkType ?: ""
            } else {
                when (dataModel.ctaLinkType) {
                    "aisles" -> {
                        landingType = "ctatypeaisles"
                    }
                    "landing-page" -> {
                        landingType = "landing-page"
                    }
                    "search" -> {
                        // A search link with both sellerId and sellerName becomes a single-seller
                        // search. Otherwise it searches across sellers.
                        landingType = if (dataModel.sellerId.isNotNullOrEmpty() && dataModel.sellerName.isNotNullOrEmpty()) {
                            "mkpwalledsearch"
                        } else {
                            "crosssellersearch"
                        }

                    }
                    else -> {}
                }
            }

            val bundle = Bundle()
            bundle.putString("pushsection", landingType)
            bundle.putParcelable("productModel", dataModel)
            bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
            bundle.putString("data_model", dataModel.ctaLink?.query ?: "")
            bundle.putString("tab_name", "uma_add_all_coupons")
            if(landingType == "landing-page"){
                if( dataModel.programType == "mkp"){
                    bundle.putString("programtype", dataModel.programType)
                }
            }else if (landingType == "aisles") {
                dataModel.isFromL2Aisles = true
                bundle.putString("aisleL3PreviousTitle", mViewModel.departmentName)
                bundle.putBoolean("isFromL2Aisles", dataModel.isFromL2Aisles)
                // A sponsored click counts only for a featured shop-by-category tile whose image
                // has loaded, matching the impression rule.
                if (isShopSponsoredIcon && dataModel.type == "shopbycategory"
                    && dataModel.featured == true && imageLoadedCategoryTiles.contains(dataModel.categoryId)
                ) {
                    trackSponsoredCategoryIconClick(dataModel)
                }
            } else if (landingType == "ctatypeaisles") {
                bundle.putString("categoryid", dataModel.ctaLink?.categoryId)
                bundle.putString("sellerid", dataModel.sellerId)
            } else if (landingType == "mkpwalledsearch") {
                bundle.putString("sellerid", dataModel.sellerId)
                bundle.putString("sellername", dataModel.sellerName)
                bundle.putString("departmentname", dataModel.ctaLink?.departmentName)
                bundle.putString("brand", dataModel.ctaLink?.brand)
                bundle.putString("price", dataModel.ctaLink?.price)
                bundle.putString("offertype", dataModel.ctaLink?.offerType)
                bundle.putBoolean("isAEMZoneBannerClick", true)
                bundle.putString("searchterm", dataModel.ctaLink?.query)
            } else if (landingType == "crosssellersearch"){
                bundle.putString("sellername", dataModel.ctaLink?.sellerName)
                bundle.putString("departmentname", dataModel.ctaLink?.departmentName)
                bundle.putString("brand", dataModel.ctaLink?.brand)
                bundle.putString("price", dataModel.ctaLink?.price)
                bundle.putString("offertype", dataModel.ctaLink?.offerType)
                bundle.putBoolean("isAEMZoneBannerClick", true)
                bundle.putString("searchterm", dataModel.ctaLink?.query)
            }
            // Navigation happens before the sheet analytics and banner click tracking below.
            handleDeepLinkNavigation(R.id.navigate_using_deeplink_map, bundle)
            if (landingType == "sheet") {
                reportAnalyticsTrackStateForL2(dataModel)
            }
            when (view.id) {
                R.id.cv_medium_banner -> {
                    trackActionForSponsoredBanner(dataModel)
                }
                // For this banner, the action is reported with IS_GAM_BANNER set and the click is
                // passed on to the model's ad object.
                com.dornerel.pharmacy.R.id.cv_medium_banner_google -> {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                        hashMapOf(
                            DataKeys.PAGE_TYPE to "aisles l2",
                            DataKeys.AEM_ZONE_ANALYTICS to dataModel.aemZoneAnalytics,
                            DataKeys.IS_GAM_BANNER to true,
                            DataKeys.DESIGN_TYPE to dataModel.designType
                        )
                    )

                    dataModel.googleAdObject?.performClick("")
                }
            }
        }
    }

    /**
     * Takes a beacon id from the tile's click beacon using beaconId("rm?"). It sends the id
     * through the global tracker when that flag is on, and otherwise through the older click
     * tracker.
     */
    private fun trackSponsoredCategoryIconClick(aemZoneUiModel: AEMZoneUiModel) {
        val globalBeaconTrackerEnabled = isGlobalBeaconTrackerEnabled
        mainActivityViewModel?.run {
            val beaconId = aemZoneUiModel.eventTracking?.beacons?.onClickBeacon?.beaconId("rm?")
            when (globalBeaconTrackerEnabled) {
                true -> trackSponsoredProductAdClick(beaconId, AdScreen.AISLES)
                else -> trackCriteoAdAction(beaconId)
            }
        }
    }

    /**
     * Reports a medium-banner click only for sponsored banners with a non-empty ad id.
     */
    private fun trackActionForSponsoredBanner(dataModel: AEMZoneUiModel?) {
        dataModel?.let {
            if (it.isSponsoredBanner() && it.adId.isNotNullOrEmpty()) {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                    hashMapOf(
                        DataKeys.PAGE_TYPE to "aisles l2",
                        DataKeys.AEM_ZONE_ANALYTICS to it.aemZoneAnalytics,
                        DataKeys.DESIGN_TYPE to it.designType
                    )
                )
            }
        }
    }

    /**
     * Handles deal-card taps. A clip tap needs sign-in and network. A card already clipped
     * navigates somewhere. An unclipped card triggers the clip request and coupon analytics. The
     * "OFFER_CARD_DETAILS" tag opens the offer detail screen with coupon-type hints.
     */
    override fun onAemZoneClicked(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onAemZoneClicked(dataModel, pos, tag, view)
        val isClipDeals = tag == Settings.GetSingltone().appContext.getString(R.string.clip_deal)
        if (isClipDeals) {
            // Signed-out users get a sign-in prompt and nothing is clipped.
            if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                mainActivityViewModel?.openSignInToContinue(false)
                return
            }

            val map = HashMap<DataKeys, Any>()
            if (!NetworkUtil.isNetworkAvailable(Settings.GetSingltone().appContext)) {
                // The offline dialog is shown only while the fragment is attached. The tap ends
                // here either way.
                if (isAdded) ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                return
            }
            // The card is marked clipped in the UI before the model is checked.
            setCouponClipped(view, true)
            showProgressiveProfilingBaseFragment()
            // Any model that is not a DealUiModel throws IllegalStateException through error().
            val model = when (dataModel) {
                is DealUiModel -> dataModel
                else -> error("Unexpected Ui Model clipped")
            }
            val offerId = model.id
            // A null isClipped returns here, skipping accessibility and analytics.
            val isCouponClipped = model.isClipped ?: return

            when (isCouponClipped) {
                true -> {
                    when {
                        // Behavioral challenges outside the fresh-pass path go to the dashboard's
                        // behavioral states, using three parent levels up. requireParentFragment
                        // throws if the last level has no parent.
                        model.isBehavioralChallenge && !model.isFreshPassBonusPath -> {
                            val dashboardFragment =
                                parentFragment?.parentFragment?.requireParentFragment()
                            (dashboardFragment as? DashBoardFragment)?.launchBehavioralStatesNav(
                                model.qualificationBehavior ?: ""
                            )
                        }
                        model.isChallenge && model.isFreshPassBonusPath -> {
                            val bundle = Bundle()
                            bundle.putString("pushsection", "freshpass")
                            handleDeepLinkNavigation(R.id.fpFragment, bundle, "freshpass")
                        }
                        else -> navigateToClippedDeals(model.aemZoneAnalytics)
                    }
                }
                false -> {
                    val isDoubleVibrationAndHapticEnabled =
                        com.dornerel.mcommerce.android.util.Utils.isVibrationAndHapticEnabled()
                    if (isDoubleVibrationAndHapticEnabled)
                        com.dornerel.mcommerce.android.util.Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)

                    val loginPreferences = LoginPreferences(context)
                    when {
                        loginPreferences.isLoggedIn -> {
                            map[DataKeys.OFFER_ID] = offerId
                            model.carouselTitle?.let { map[DataKeys.CAROUSEL] = it }
                            model.aemZoneAnalytics?.let { map[DataKeys.AEM_ZONE_ANALYTICS] = it }
                            // The analytics map gets OFFER_ID only in this branch, so the
                            // coupon_clipped event below fires only for a new clip.
                            mViewModel.clipOffer(offerId)
                            observerClipOfferError(model.name ?: "", view)
                        }
                    }
                }
            }
            AccessibilityUtils.handlerChallengeAccessibility(view, model, true)
            // A tap that only navigates leaves the map empty, so nothing is reported.
            if (map.containsKey(DataKeys.OFFER_ID)) {
                map[DataKeys.PAGE_TYPE] = "aisles l2"
                PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", map)
            }
        } else if (tag == "OFFER_CARD_DETAILS") {
            val bundle = Bundle()
            bundle.putParcelable("data_model", UiModelUtils.getDealsDataModel(dataModel))
            (dataModel as? DealUiModel)?.let {
                // Positions are 0-based and spots are 1-based, so pos 0 is written as spot 1.
                it.aemZoneAnalytics = Util.updateSpotPositionInAEMZoneAnalytics(it.aemZoneAnalytics, pos + 1)
                val carouselTitle = it.carouselTitle
                // The "items you may like" carousel maps to "uma_add_for_you". Otherwise a DEFAULT
                // feature style maps to "EXCLUSIVE_DEALS", and any other style sets no coupon
                // type.
                if (carouselTitle.equals(context?.getString(R.string.items_you_may_like_title))) {
                    bundle.putString("couponType", "uma_add_for_you")
                } else if (it.featureStyleFlag == "DEFAULT") {
                    bundle.putString("couponType", "EXCLUSIVE_DEALS")
                }
            }
            navigateToOfferDetailScreen(bundle)

        }
    }

    /**
     * Redirect user To Clipped Deals Screen.
     */
    private fun navigateToClippedDeals(aemZoneAnalytics: String? = null) {
        // The dashboard is found three parent levels up. Selecting the deals tab only happens if
        // that fragment is a DashBoardFragment. The analytics string is stored on DealsFragment's
        // shared field for the clipped tab to read.
        val dashboardFragment = parentFragment?.parentFragment?.requireParentFragment()
        if (dashboardFragment is DashBoardFragment) {
            aemZoneAnalytics?.let { DealsFragment.aemZoneAnalyticsForClippedDealsTab = it }
            dashboardFragment.apply {
                setScreenUiReset(3)
                setBottomNavigationViewTab(R.id.dealsContainerFragment)
            }
        }
    }

    /**
     * Navigates to the offer Detail Screen.
     */
    private fun navigateToOfferDetailScreen(bundle: Bundle? = null) {
        // Reads the DealUiModel back from the bundle, using the typed getParcelable on API 33 and
        // up and a cast below that. A null bundle or a different type gives null, and the offer
        // object is then built with null id and timestamp.
        val dealDataModel: DealUiModel? = when (bundle) {
            null -> null
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data_model", DealUiModel::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                }
            }
        }
        (requireActivity() as? MainActivity)?.let { mainActivity ->
            when {
                dealDataModel?.isBehavioralChallenge == true -> {
                    mainActivity.launchBonusPathDetailsScreen(
                        OfferUtils.getOfferObject(dealDataModel.id, dealDataModel.offerTs)
                    )
                }
                else -> {
                    // The last argument is true only when the deal carries AEM zone analytics.
                    mainActivity.launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(
                            dealDataModel?.id,
                            dealDataModel?.offerTs,
                            null,
                            dealDataModel?.aemZoneAnalytics,
                            dealDataModel?.aemZoneAnalytics.isNull().not()
                        )
                    )
                }
            }

        }
    }

    /**
     * Plain zone tap without a view. "sheet" links report drawer analytics and pass the model as
     * "data_model". Other links take the push section from the appscreen query or the link type,
     * as in the view-based overload.
     */
    override fun onAemZoneClicked(dataModel: Any?) {
        super.onAemZoneClicked(dataModel)
        if (dataModel is AEMZoneUiModel) {
            //Tracking for sheet
            if (dataModel.ctaLinkType.equals("sheet")) {
                reportAnalyticsTrackStateForL2(dataModel)
            }

            trackActionForAppScreen(dataModel)

            val bundle = Bundle()
            if (dataModel.ctaLinkType.equals("sheet")) {
                bundle.putString("pushsection", "sheet")
                bundle.putParcelable("data_model", dataModel)
            } else {
                bundle.putString(
                    "pushsection", if (dataModel.ctaLinkType.equals("appscreen", true))
                        dataModel.ctaLink?.query ?: "" else dataModel.ctaLinkType ?: ""
                )
            }
            bundle.putParcelable("productModel", dataModel)
            bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
            handleDeepLinkNavigation(R.id.navigate_using_deeplink_map, bundle)
        }
    }

    /**
     * Both email and phone empty means only a log call. When exactly one is empty and profiling
     * was not yet shown, the sheet opens only if the stored map has false for this customer GUID.
     * A missing map or entry shows nothing.
     */
    private fun showProgressiveProfilingBaseFragment() {
        val userPreferences = com.dornerel.mcommerce.android.preferences.UserPreferences(
            Settings.GetSingltone().appContext
        )
        if (userPreferences.email.isEmpty() && userPreferences.phoneNumber.isEmpty()) {
            com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow()
        } else if ((userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) && !userPreferences.isProgressiveProfilingShown()) {
            val customerGUIDIsProgressiveProfileMap =
                UserUtils.getCustomerGUIDIsProgressiveProfileMap(Settings.GetSingltone().appContext)
            if (customerGUIDIsProgressiveProfileMap != null &&
                customerGUIDIsProgressiveProfileMap[userPreferences.safeCustGuID] == false
            ) {
                ProgressiveProfilingBaseFragment
                    .getInstance().show(childFragmentManager, this::class.java.simpleName)
            }
        }
    }

    /**
     * Reports an app-screen action only for "appscreen" links (case-insensitive). The design type
     * must be other than text or image, or the type must be web-stories, shopbycategory or
     * meal-carousel.
     */
    private fun trackActionForAppScreen(dataModel: AEMZoneUiModel?) {
        dataModel?.let {
            if(!it.ctaLinkType.isNullOrEmpty() && it.ctaLinkType.equals("appscreen", true)) {
                if ((it.designType != null && it.designType != "text" && it.designType != "image")
                    || it.type == "web-stories" || it.type == "shopbycategory" || it.type == "meal-carousel") {
                    val trackAction = AnalyticsReporter.mapWith(
                        DataKeys.ACTION, AnalyticsAction.APP_SCREEN
                    )
                    trackAction[DataKeys.AEM_ZONE_ANALYTICS] = it.aemZoneAnalytics
                    trackAction[DataKeys.LAYOUT] = it.layout ?: ""
                    trackAction[DataKeys.PAGE_TYPE] = "aisles l2"
                    AnalyticsReporter.reportAction(AnalyticsAction.APP_SCREEN, trackAction)
                }
            }
        }
    }

    /**
     * Passes everything after "mealsSdk" in the URL as the meals payload. For example
     * "x/mealsSdk/recipe/12" gives "/recipe/12". A URL without the marker is passed whole, because
     * substringAfter returns the input when the delimiter is missing.
     */
    fun navigateToMealRecipeDeepLink(url: String, analyticsCarousel: String? = null) {
        val projectMenuPath = "mealsSdk"
        val projectMenuDatModel = url.substringAfter(projectMenuPath)
        DeepLinkMap.deepLinkNavigation(
            "projectMenu",
            view,
            this,
            parentFragment?.parentFragment as? DashBoardFragment,
            mapOf(
                "extraBundle" to bundleOf(
                    "pushMeals" to projectMenuDatModel,
                    "pushsection" to "projectMenu",
                    "sf.carousel" to analyticsCarousel
                )
            ),
            parentFragmentManager
        )
    }

    /**
     * Shared entry to DeepLinkMap. It packs the bundle's analytics, model and tab values into the
     * extras map and always marks the call as coming from the L2 zone.
     */
    private fun handleDeepLinkNavigation(
        actionId: Int,
        bundle: Bundle?,
        pushSection: String? = null
    ) {
        // With the deep-link-map action, the push type is the bundle's "pushsection", for example
        // "sheet". For any other action, the explicit pushSection argument is used, as with
        // fpFragment and "freshpass".
        val pushType = if (actionId == R.id.navigate_using_deeplink_map) bundle?.getString("pushsection")
        else pushSection
        DeepLinkMap.deepLinkNavigation(
            pushType,
            view,
            this,
            parentFragment?.parentFragment?.parentFragment as? DashBoardFragment,
            mapOf(
                "actionID" to actionId,
                "extraBundle" to bundle?.apply {
                    // apply changes the caller's bundle itself, adding the contactless pay object
                    // before it is handed on.
                    putParcelable("contactLessPayObject", mainActivityViewModel?.getContactLessPayNavObject())
                },
                "productModel" to when (bundle) {
                    null -> null
                    else -> {
                        // API 33 and up uses the typed getParcelable. Older versions use the
                        // deprecated untyped call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            bundle.getParcelable("productModel", Parcelable::class.java)
                        else
                            bundle.getParcelable<Parcelable>("productModel")
                    }
                },
                "aemZoneAnalyticsValue" to bundle?.getString("aemZoneAnalytics"),
                "NAV_DATA" to bundle?.getString("mealsNavData"),
                "data_model" to bundle?.getString("data_model"),
                "tab_name" to bundle?.getString("tab_name"),
                "isFromL2Zone" to true
            ),
            parentFragmentManager
        )
    }

    /**
     * Results are handled only while the fragment is visible. They are processed in a coroutine
     * tied to the view lifecycle, so work stops when the view is destroyed.
     */
    private fun observeFragmentResultListener() {
        setFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") { key, bundle ->
            if (!isHidden && key == "BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") {
                viewLifecycleOwner.lifecycleScope.launch {
                    this@ProductListL2Fragment.observeFragmentResult(bundle)
                }
            }
        }
    }

    /**
     * Drawer analytics for a "sheet" tap. The nav string embeds the screen title, as in
     * "cta:aisles:<title>|link|view-all".
     */
    private fun reportAnalyticsTrackStateForL2(dataModel: AEMZoneUiModel) {
        val trackState = HashMap<DataKeys, Any>()
        trackState[DataKeys.NAV] = "cta:aisles:$mTitle|link|view-all"
        trackState[DataKeys.SUB_PAGE1] = "drawer"
        trackState[DataKeys.SUB_PAGE2] = dataModel.title ?: ""
        trackState[DataKeys.AEM_ZONE_ANALYTICS] = dataModel.aemZoneAnalytics ?: ""
        trackState[DataKeys.PAGE_TYPE] = "aisles l2"
        AnalyticsReporter.trackState(
            AnalyticsScreen.AISLE_PAGE,
            trackState
        )
    }

    /**
     * reportAnalyticsOnPageLoadForL2
     * - This method is used to report analytics state for L2 page.
     */
    private fun reportAnalyticsOnPageLoadForL2() {
        // requireArguments throws if the fragment was created without arguments.
        val trackState = HashMap<DataKeys, Any>()
        val filterTitle = requireArguments().getString("selectionarg1") ?: ""
        trackState[DataKeys.SUB_PAGE1] = "aisles"
        trackState[DataKeys.SUB_PAGE2] = StringUtils.trackStateAisleL3StringHelper(filterTitle)
        trackState[DataKeys.PAGE_TYPE] = "aisles l2"
        arguments?.getString("AEM_ZONE_ANALYTICS")?.let {
            trackState[DataKeys.AEM_ZONE_ANALYTICS] = it
        }
        val mediaPlacement =
            CategoryTileMediaPlacementUtil.setFeaturedCategoryTileMediaPlacement(
                arguments?.getString("AEM_ZONE_ANALYTICS"), isFeaturedCategoryTile = arguments?.getString(
                    "isFeaturedCategoryTile")
            )
        if (mediaPlacement != null) {
            trackState[DataKeys.MEDIAPLACEMENT] = mediaPlacement
        }
        AnalyticsReporter.trackState(
            AnalyticsScreen.AISLE_PAGE, trackState
        )
    }

    /**
     * Records the tile id as image-loaded for every tile with an id, then sends a load beacon only
     * for featured tiles. A null id, or a non-featured tile, returns before any tracking. The
     * impression check then runs at once, because the tile may already be visible.
     */
    override fun onCategoryTileImageReady(aemZoneUiModel: AEMZoneUiModel?) {
        super.onCategoryTileImageReady(aemZoneUiModel)
        if (!isShopSponsoredIcon) return
        // The elvis return runs when the model or its category id is null, so nothing is recorded.
        aemZoneUiModel?.categoryId?.let { imageLoadedCategoryTiles.add(it) } ?: return
        val lockedCategoryItems =
            aemZoneUiModel.takeIf { it.featured == true }?.let { aemZoneData ->
                listOf(
                    ProductModel(
                        isLockedCategoryTile = true,
                        eventTracking = aemZoneData.eventTracking
                    )
                )
            } ?: return
        mainActivityViewModel?.let {
            if (isGlobalBeaconTrackerEnabled) {
                it.trackSponsoredProductsLoadEvent(lockedCategoryItems, AdScreen.AISLES)
            } else {
                // Without the global tracker, the tile is registered with the older tracker before
                // its load beacons fire.
                it.setSponsoredAdsTracker(lockedCategoryItems.toMutableList())
                it.trackOnLoadBeacons(lockedCategoryItems)
            }
        }
        checkSponsoredAdViewImpressionForCategory()
    }

    /**
     * Stores the tile list and registers it for sponsored tracking. After layout it finds each
     * bound carousel item's inner "carousel_list" and adds a scroll listener that drives
     * impression checks. post defers the lookup until view holders exist. Positions not laid out
     * return null and are skipped.
     */
    override fun onCategoryCarouselViewReady(
        carouselView: RecyclerView?,
        categoryModelList: List<AEMZoneUiModel>?
    ) {
        super.onCategoryCarouselViewReady(carouselView, categoryModelList)
        if (!isShopSponsoredIcon) return
        (categoryModelList?.takeIf { it.isNotEmpty() })?.let {
            categoryTilesList = it
            mainActivityViewModel?.run {
                val categoryTileProducts =
                    mainActivityViewModel?.convertAllCategoryModelListToProductModel(it)
                        ?: return
                setSponsoredAdsTracker(categoryTileProducts.toMutableList())
            }
        }
        carouselView?.post {
            val itemCount = carouselView.adapter?.itemCount ?: 0
            repeat(itemCount) { position ->
                val viewHolder =
                    carouselView.findViewHolderForAdapterPosition(position) as? CarouselAdapter.VHCarousel
                val carouselList = viewHolder?.itemView?.findViewById<RecyclerView>(com.dornerel.andztp.R.id.carousel_list)
                carouselList?.let {
                    // If several carousel items are bound, the field keeps the last inner list
                    // found.
                    recyclerViewCategoryTiles = it
                    it.addOnScrollListener(CategoryCarouselScrollListener(this@ProductListL2Fragment))
                }
            }
        }
    }

    /**
     * Walks every visible tile position from first to last, inclusive, and tracks a view
     * impression for featured tiles whose images have loaded. For example, visible positions 2 to
     * 4 check tiles 2, 3 and 4. Positions past the end of categoryTilesList are skipped by
     * getOrNull.
     */
    fun checkSponsoredAdViewImpressionForCategory() {
        if (!isShopSponsoredIcon) return
        recyclerViewCategoryTiles?.let { recyclerView ->
            recyclerView.layoutManager?.let {
                var start = it.firstVisibleItemPosition()
                val end = it.lastVisibleItemPosition()
                // NO_POSITION at either end, or an inverted range, means nothing is laid out, so
                // the loop is skipped.
                if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION && start <= end) {
                    while (true) {
                        categoryTilesList?.getOrNull(start)?.let { category ->
                            if (category.featured == true && imageLoadedCategoryTiles.contains(category.categoryId)) {
                                if (isGlobalBeaconTrackerEnabled) {
                                    mainActivityViewModel?.run {
                                        val beaconId =
                                            category.eventTracking?.beacons?.onViewBeacon?.beaconId(
                                                "rm?"
                                            )
                                        trackSponsoredProductAdViewImpressions(
                                            beaconId,
                                            AdScreen.AISLES
                                        )
                                    }
                                } else {
                                    val productModel = ProductModel(
                                        isLockedCategoryTile = true,
                                        eventTracking = category.eventTracking
                                    )
                                    // The older tracker sends a view only once per product,
                                    // through its not-viewed check. The global tracker path sends
                                    // each time the tile is seen in a check.
                                    if (mainActivityViewModel?.isSponsoredProductNotViewed(
                                            productModel
                                        ) == true
                                    ) {
                                        mainActivityViewModel?.trackSponsoredProduct(productModel)
                                    }
                                }
                            }
                        }
                        // The break comes after processing start, so the last visible position is
                        // included.
                        if (start == end) {
                            break
                        }
                        start++
                    }
                }
            }
        }
    }

    /**
     * Push section name this screen gives to the base class.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }

    /**
     * Header layout the base list shows above the items.
     */
    override fun setHeaderListLayout(): Int {
        return R.layout.club_card_special_details_header
    }
}
