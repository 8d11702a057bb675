/*
 * Shows a bottom-sheet dialog listing an AEM zone's products, taken either from the zone model
 * passed in the arguments or, when the zone's CTA query names a modelConfigId, from a service load
 * in SeeAllAemViewModel. The sheet's state callback writes the expanded flag into the view model,
 * and onViewCreated's observer fills the list only when that flag is true. The products appear
 * either in a data-bound RecyclerView or in a Compose product-card view, chosen by a feature flag.
 * Impressions and sponsored-ad views are reported after layout, on scroll and on re-expansion. On
 * dismiss, the drawer suffixes are stripped from the analytics strings and fragment results are
 * posted to the host.
 */
package com.gg.uma.feature.dashboard.aembottomsheet.ui

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel
import com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModelFactory
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllAemLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.setCarouselSectionTitle
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Implements ProductListResultsListener so it can pass itself to the Compose product-card list as
 * that list's results listener.
 */
class SeeAllAemFragment : BottomSheetDialogFragment(), ProductListResultsListener{
    /**
     * Fragment-scoped state: the zone model, service-loaded products, the expanded flag and the
     * Compose product state list. The factory needs a Context, so this is first touched only after
     * the fragment is attached.
     */
    internal val seeAllAemViewModel: SeeAllAemViewModel by viewModels { SeeAllAemViewModelFactory(requireContext()) }
    /**
     * Activity-scoped and shared with other screens. The page title, the dismiss signal and the
     * relevancy flag written here are seen outside this sheet.
     */
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels { MainActivityViewModel.Factory() }
    /**
     * Set in onCreateView and accessed only through safe calls, so work that runs after the view
     * is gone does nothing instead of throwing.
     */
    var binding: FragmentSeeAllAemLayoutBinding? = null
    /**
     * Only read in this file: when true, onDismiss skips the SELL_AEM_FRAGMENT_DISMISSED result,
     * but DRAWER_DISMISSED is still posted.
     */
    var forceClosed: Boolean = false
    /**
     * Lazy, so the cast runs on first use. It throws if the hosting activity is not MainActivity.
     */
    private val productLister: ProductListener by lazy {
        (requireActivity() as MainActivity).productListener
    }
    private var isFromBIA: Boolean = false
    /**
     * Read from the SCREEN_NAME argument. When it is SEARCH and the global beacon flag is on,
     * checkImpressions reports beacon view impressions instead of sponsored-product tracking.
     */
    private var screenName: AdScreen? = null

    /**
     * Both flags are read once per fragment instance and then cached by lazy.
     */
    private val isGlobalBeaconTrackerEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }
    private val isViewAllScreenUpdatesEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it is in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        screenName = arguments?.let {
            // API 33 and up use the typed getSerializable. Older versions use the untyped call
            // with a safe cast, so a value of the wrong type becomes null rather than throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "SCREEN_NAME",
                    AdScreen::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("SCREEN_NAME") as? AdScreen
            }
        }
    }

    /**
     * Returns the zone model the view model holds. It is null before onViewCreated has stored the
     * parcelled argument.
     */
    fun getDataModel(): AEMZoneUiModel? {
        return seeAllAemViewModel.aemZoneUiModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSeeAllAemLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "data_model" argument stores null, which sends every later branch down its
        // null paths.
        seeAllAemViewModel.setAemZoneModel(arguments?.getParcelable("data_model"))
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            mainViewModel = mainActivityViewModel
            listener = productLister
            seeAllViewModel = seeAllAemViewModel
            // The shared page title is cleared before dismissing, so it does not stay on the
            // activity view model after the sheet closes.
            bottomSheetClose.setOnClickListener {
                mainActivityViewModel.mkpAuthoredPageTitle = null
                dismiss()
            }
        }

        // The setup below runs for each true emission. A false emission does nothing here.
        seeAllAemViewModel.isBottomSheetExpanded().observe(viewLifecycleOwner) { isExpanded ->
            if (isExpanded) {
                val query = seeAllAemViewModel.aemZoneUiModel?.ctaLink?.query
                // Only a CTA query containing "sheet?modelConfigId" takes the service path. The
                // query text is itself parsed as a URI to read its modelConfigId parameter; when
                // that parameter is absent, null is passed to the load.
                if (query != null && query.contains("sheet?modelConfigId")) {
                    val modelConfigId = Uri.parse(query)
                        .getQueryParameter("modelConfigId")
                    seeAllAemViewModel.loadComponentFromService(modelConfigId)
                    val productsLiveData = seeAllAemViewModel.productsList
                    // Null data closes the sheet. Non-null data fills the model, reports the
                    // screen load and, for dynamic carousels, starts scroll-driven impression
                    // checks.
                    productsLiveData.observe(viewLifecycleOwner) { data ->
                        data?.let {
                            setProductsApiData(it)
                            trackScreenLoad(seeAllAemViewModel.aemZoneUiModel, it)
                            if (isDynamicCarousel()) {
                                data.products?.let { products ->
                                    addScrollListener(products)
                                }
                            }
                            // The layout listener removes itself on its first call, so impressions
                            // are checked once, after the new list has been laid out, and not on
                            // every later layout pass. If the binding or list is gone, the sheet
                            // is closed instead.
                            binding?.aemList?.viewTreeObserver?.apply {
                                addOnGlobalLayoutListener(object :
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        binding?.aemList?.viewTreeObserver?.removeOnGlobalLayoutListener(
                                            this
                                        )
                                        binding?.aemList?.let {
                                            checkImpressions(
                                                it
                                            )
                                        }
                                    }
                                })
                            } ?: closeBottomSheet()
                        } ?: closeBottomSheet()
                    }
                    // The progress bar tracks the view model's fetching state for as long as the
                    // view lives.
                    seeAllAemViewModel.isFetchingProducts.observe(viewLifecycleOwner) {
                        binding?.incProgressBar?.isVisible = it
                    }
                } else {
                    // Parcelled-model path: the products come with the zone model, and the
                    // analytics map starts with the zone's analytics string.
                    val analytics =
                        AnalyticsReporter.mapWith(DataKeys.AEM_ZONE_ANALYTICS, seeAllAemViewModel.aemZoneUiModel?.aemZoneAnalytics)
                    isFromBIA = arguments?.getBoolean("BUY_IT_AGAIN", false) ?: false
                    // The dietary-preference zone reports its own action with no extra analytics.
                    // Every other zone adds the redesign flag, the optional nav data and both
                    // subsections.
                    if (seeAllAemViewModel.aemZoneUiModel?.dataDriven == SeeAllAemFragment.DIETARY_PREF) {
                        AnalyticsReporter.reportAction(AnalyticsAction.SEE_ALL_FRAGMENT_DIETARY_ACTION)
                    } else {
                        arguments?.apply {
                            analytics[DataKeys.IS_FROM_MKP_REDESIGN] = getBoolean(
                                "is_from_mkp_redesign", false)
                            getString("nav_data")?.let {
                                analytics[DataKeys.NAV] = it
                            }
                        }
                        analytics[DataKeys.SUBSECTION1] = "marketplace-listing"
                        seeAllAemViewModel.aemZoneUiModel?.title?.let { analytics[DataKeys.SUBSECTION2] = it }
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.SEE_ALL_FRAGMENT_ACTION,
                            analytics
                        )
                    }
                    trackScreenLoad(seeAllAemViewModel.aemZoneUiModel)
                    // Appends ":drawer" to the title field of each product's analytics string
                    // while the sheet is open. onDismiss strips it again through
                    // revertAnalyticsTitleChanges.
                    seeAllAemViewModel.aemZoneUiModel?.productList?.forEach {
                        it.smartProductModel?.aemZoneAnalytics =
                            editAEMZoneAnalyticsTitle(
                                it.smartProductModel?.aemZoneAnalytics
                            )
                    }
                    // Out-of-stock products are dropped here, so both the count label and the list
                    // use the filtered size.
                    val productListFiltered =
                        seeAllAemViewModel.aemZoneUiModel?.productList?.filterNot { product ->
                            product.isItemOutOfStock
                        }
                    productListFiltered?.setCarouselSectionTitle(seeAllAemViewModel.aemZoneUiModel?.title)
                    // The count text uses the plural resource with the size as both quantity and
                    // argument. For example, 3 products select the plural form for 3 and format 3
                    // into it; a null list gives 0.
                    val model = BottomSheetUiModel(
                        seeAllAemViewModel.aemZoneUiModel?.title,
                        true,
                        resources.getQuantityString(
                            R.plurals.n_product_count,
                            productListFiltered?.size ?: 0,
                            productListFiltered?.size ?: 0
                        ),
                        productListFiltered
                    )
                    // Publishes the title on the shared view model. Both the close button and
                    // closeBottomSheet clear it again.
                    mainActivityViewModel.mkpAuthoredPageTitle = model.title
                    binding?.model = model

                    // With the flag on, the Compose card view shows the list. With it off, the
                    // RecyclerView is refreshed on every cart-count change.
                    if (isViewAllScreenUpdatesEnabled){
                        productListFiltered?.let {
                            bindHorizontalProductCardComponent(it)
                        }
                    }
                    else {
                        observeCartChange()
                    }
                    productListFiltered?.let {
                        if (isDynamicCarousel()) {
                            // Dynamic carousels give the sponsored-ads tracker a new mutable copy
                            // of the filtered list and start scroll-driven impression checks.
                            mainActivityViewModel.setSponsoredAdsTracker(it.toMutableList())
                            addScrollListener(it)
                        }
                    }
                }

                // With no item animator, refreshList redraws rows without change animations.
                binding?.aemList?.itemAnimator = null
                // Applies the binding variables set above now rather than on the next frame.
                binding?.executePendingBindings()
                // Observed with the fragment, not the view lifecycle. The value is reset to false
                // before dismissing, so the shared one-shot signal does not also close the next
                // sheet that observes it.
                mainActivityViewModel.dismissAemBottomSheetLiveData.observe(
                    this
                ) { isDismissBottomSheet ->
                    if (isDismissBottomSheet) {
                        mainActivityViewModel.dismissAemBottomSheetLiveData.value = false
                        dismiss()
                    }
                }
            }
        }
        // Only a true argument sets the shared relevancy flag. onDismiss always resets it to
        // false.
        arguments?.let { args ->
            if (args.getBoolean("isRelevancyCallDisabled")) {
                mainActivityViewModel.isRelevancyCallDisabled = true
            }
        }
    }

    /**
     * Hides the RecyclerView and shows the Compose view. The view model's state list is cleared
     * before refilling, so repeated calls do not duplicate items; a null list leaves its previous
     * contents.
     */
    private fun bindHorizontalProductCardComponent(productListFiltered: List<ProductModel>?) {
        binding?.aemList?.isGone = true
        binding?.horizontalProductCardComposeView?.isVisible = true
        productListFiltered?.let{
            seeAllAemViewModel._aemProductStateList.apply {
                clear()
                addAll(it)
            }
        }
        val productCardType = ProductCardItemWrapper.getProductCardType(true)
        // The Compose content reads the view model's state list and list state, so later changes
        // to that list are shown without calling setContent again.
        binding?.horizontalProductCardComposeView?.setContent {
            LoadProductListResultsToUi(ProductCardItemWrapper.updateLoadProductListResultsConfig(productListResults =  seeAllAemViewModel.getAemProducStateList(),
                productCardType = productCardType, productListState =  seeAllAemViewModel.aemItemListState),mainActivityViewModel = mainActivityViewModel,productLister = productLister,productListResultsListener = this)
     }

    }

    /**
     * Used when service data or the list view is missing. It clears the shared title, reports the
     * shop/home state and dismisses.
     */
    internal fun closeBottomSheet() {
        mainActivityViewModel.mkpAuthoredPageTitle = null
        AdobeAnalytics.trackState(
            "shop",
            "home"
        )
        dismiss()
    }

    /**
     * Service-path counterpart of the parcelled branch in onViewCreated. The products are not
     * filtered for stock here, and null data gives an empty model with a count of 0.
     */
    internal fun setProductsApiData(data: ProductsUiModel?) {
        val productList = data?.products
        val model = BottomSheetUiModel(
            seeAllAemViewModel.aemZoneUiModel?.title,
            true,
            resources.getQuantityString(
                R.plurals.n_product_count,
                productList?.size ?: 0,
                productList?.size ?: 0
            ),
            productList
        )
        mainActivityViewModel.mkpAuthoredPageTitle = model.title
        binding?.model = model

        if (isViewAllScreenUpdatesEnabled){
            bindHorizontalProductCardComponent(productList)
        }else {
            observeCartChange()
        }
    }

    /**
     * A view holds one scroll-change listener, so each call replaces the previous one. Every
     * scroll change re-runs checkImpressions on the current list.
     */
    internal fun addScrollListener(productList: List<ProductModel>) {
        binding?.aemList?.setOnScrollChangeListener { _, _, _, _, _ ->
            binding?.aemList?.let {
                checkImpressions(it)
            }
        }
    }

    /**
     * Runs only when the list's adapter is a ProductAdapter with products. It collects products
     * not yet tracked that meet the visibility threshold, reports them in one call, and tracks
     * sponsored views for every position that passes the product-visibility check.
     */
    internal fun checkImpressions(rv: RecyclerView) {
        val adapter = rv.adapter as? ProductAdapter
        adapter?.products?.let { productList ->
            val productMap = sortedMapOf<String, ProductModel>()
            // Class.cast passes null through but throws if the layout manager is not a
            // LinearLayoutManager.
            val layoutManager = LinearLayoutManager::class.java.cast(rv.layoutManager)
            val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: -1
            val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: -1

            // -1 means no item is visible, so no position is examined and an empty map is
            // reported.
            if (firstVisible != -1 && lastVisible != -1) {
                for (position in firstVisible..lastVisible) {
                    val viewHolder = rv.findViewHolderForLayoutPosition(position)
                    // Only products whose flag is explicitly false count as untracked. A product
                    // with no smartProductModel is never added to the map.
                    val isNotTracked =
                        productList[position].smartProductModel?.drawrerImpressionTracked == false
                    val product = productList[position]
                    // Needs a ProductV2ViewHolder at the position and a pass from
                    // ViewVisibilityChecker.isVisible with threshold 75.
                    if (viewHolder is ProductV2ViewHolder && isNotTracked && ViewVisibilityChecker.isVisible(
                            layoutManager?.findViewByPosition(position),
                            75
                        )
                    ) {
                        // The key is "s" plus the one-based position padded to two digits:
                        // position 0 becomes "s01" and position 11 becomes "s12". The sorted map
                        // orders keys as strings, so "s100" would sort before "s11".
                        productMap["s${(position + 1).toString().padStart(2, '0')}"] =
                            productList[position]
                        // The product is marked tracked only when it has an id. A product without
                        // an id stays untracked and can be reported again on the next check.
                        productList[position].id?.let {
                            productList[position].smartProductModel?.drawrerImpressionTracked =
                                true
                        }
                    }
                    if (ViewVisibilityChecker.isProductVisible(layoutManager?.findViewByPosition(position))) {
                        when {
                            // The first matching branch wins. On search with the beacon flag on,
                            // the beacon path runs for every product that passes the visibility
                            // check, and the sponsored-product branch is not reached.
                            isGlobalBeaconTrackerEnabled && screenName == AdScreen.SEARCH -> {
                                screenName?.let {
                                    mainActivityViewModel.trackSponsoredProductAdViewImpressions(
                                        product.eventTracking?.beacons?.onViewBeacon?.beaconId(
                                            "rm?",
                                        ),
                                        it,
                                    )
                                }
                            }
                            mainActivityViewModel.isSponsoredProductNotViewed(product) -> {
                                mainActivityViewModel.trackSponsoredProduct(product)
                            }
                        }
                    }
                }
            }

            // Impressions are reported with the zone's title, subtitle and preference data even
            // when the map is empty.
            val productImpressionsAnalytics = ProductImpressionsAnalytics()
            val preference = seeAllAemViewModel.aemZoneUiModel?.preferencesType
            val personalizePreference = seeAllAemViewModel.aemZoneUiModel?.preferences
            val carouselTitle = seeAllAemViewModel.aemZoneUiModel?.title
            val carouselSubTitle = seeAllAemViewModel.aemZoneUiModel?.subTitle
            productImpressionsAnalytics.reportProductImpressions(
                productsMap = productMap,
                title = carouselTitle,
                subTitle = carouselSubTitle,
                dietaryPreferenceType = preference,
                dietaryPreference = personalizePreference,
                mType = "product-grid", pageNumber = "0"
            )
        }
    }

    /**
     * True when the mobile carousel type is "dataDriven" with a listed dataDriven value, or when
     * the data source is "p13n". For example, "dataDriven" with "sponsored-products" gives true; a
     * null zone gives false.
     */
    internal fun isDynamicCarousel(): Boolean {
        return seeAllAemViewModel.aemZoneUiModel?.let { zone ->
            (zone.carouselTypeMobile == "dataDriven" && isDataDriven(zone.dataDriven)) ||
                    zone.dataSource == "p13n"
        } ?: false
    }

    private fun isDataDriven(dataDriven: String?): Boolean {
        return dataDriven in listOf(
            "featured-products",
            "sponsored-products",
            "p13n-generic"
        )
    }

    /**
     * The analytics strings are reverted before the results are posted.
     * SELL_AEM_FRAGMENT_DISMISSED needs the sheet not to be force-closed and products to be
     * available; DRAWER_DISMISSED is always posted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        revertAnalyticsTitleChanges()
        if (!forceClosed && seeAllAemViewModel.isProductsAvailable)
            setFragmentResult(SELL_AEM_FRAGMENT_DISMISSED, bundleOf())
        setFragmentResult(DRAWER_DISMISSED, bundleOf())
        mainActivityViewModel.isRelevancyCallDisabled = false
        super.onDismiss(dialog)
    }

    /**
     * When the dialog is shown, its sheet container is made transparent, sized to the window
     * share, locked against dragging and set to expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).apply {
                setContentView(R.layout.fragment_see_all_aem_layout)
                setOnShowListener { dialog ->
                    val dialogSheet = dialog as? BottomSheetDialog
                    val bottomSheet =
                        dialogSheet?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                    bottomSheet?.setBackgroundResource(android.R.color.transparent)
                    bottomSheet?.also { sheet ->
                        setupBottomSheetHeight(sheet)
                        BottomSheetBehavior.from(sheet).apply {
                            isDraggable = false
                            state =
                                BottomSheetBehavior.STATE_EXPANDED
                            // bottom sheet configuration
                            addBottomSheetCallback(object :
                                BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    // This callback is what feeds isBottomSheetExpanded, which the
                                    // observer in onViewCreated reacts to.
                                    seeAllAemViewModel.isBottomSheetExpanded().value =
                                        newState == BottomSheetBehavior.STATE_EXPANDED
                                    // Re-checks impressions each time a dynamic carousel reaches
                                    // the expanded state.
                                    if (seeAllAemViewModel.isBottomSheetExpanded().value == true && isDynamicCarousel()) {
                                        binding?.aemList?.let { checkImpressions(it) }
                                    }
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes every ":drawer" from each product's analytics string, undoing
     * editAEMZoneAnalyticsTitle.
     */
    private fun revertAnalyticsTitleChanges() {
        seeAllAemViewModel.aemZoneUiModel?.productList?.forEach { product ->
            product.smartProductModel?.apply {
                aemZoneAnalytics = product.smartProductModel?.aemZoneAnalytics?.replace(":drawer", "")
            }
        }
    }

    /**
     * Tags the third pipe-separated field. "a|b|Title|d" becomes "a|b|Title:drawer|d"; a null
     * string, or one with fewer than three fields such as "a|b", returns an empty string.
     */
    private fun editAEMZoneAnalyticsTitle(aemAnalyticsString: String?): String {
        val list = aemAnalyticsString?.split("|")?.toMutableList() ?: mutableListOf()
        var updatedAemAnalyticString = ""
        if (list.size > 2) {
            val titleIndex = 2
            list[titleIndex] = list[titleIndex].plus(":drawer")
            updatedAemAnalyticString = list.joinToString("|")
        }
        return updatedAemAnalyticString
    }

    /**
     * Does nothing when no adapter is set. Otherwise it refreshes the ProductAdapter so the rows
     * show current cart state.
     */
    fun refreshAdapter(){
        if (binding?.aemList?.adapter != null) {
            (binding?.aemList?.adapter as ProductAdapter).refreshList()
        }
    }

    /**
     * Registered on the view lifecycle, so each cart-count emission refreshes the adapter only
     * while the view exists.
     */
    private fun observeCartChange() {

        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
    }

    /**
     * Dynamic non-cross-sell carousels report a shop-drawer state to both the analytics reporter
     * and the server-side agent. Search cross-sell carousels report their own state. Any other
     * zone reports nothing.
     */
    internal fun trackScreenLoad(aemZoneUiModel: AEMZoneUiModel? = null, productsUiModel: ProductsUiModel? = null) {
        val analytics = AnalyticsReporter.mapWith(DataKeys.ACTION, "screenLoad")
        if (isDynamicCarousel() && !seeAllAemViewModel.isSearchCrossSellCarousel()) {
            val rawTitle = aemZoneUiModel?.title ?: productsUiModel?.title
            val rawSubtitle = aemZoneUiModel?.subTitle ?: productsUiModel?.subTitle
            val subtitlePart = if (!rawSubtitle.isNullOrEmpty()) "-$rawSubtitle" else ""
            // The zone model's values are preferred over the service model's. For example, title
            // "Fresh Picks" with subtitle "For You" gives "fresh-picks-for-you".
            val combinedRawTitle = (rawTitle + subtitlePart).lowercase().replace(" ", "-")
            //pass navigation data
            val navigationData = arguments?.let { args ->
                "NAV_AEM_LANDING_PAGE".takeIf { args.containsKey(it) }
                    ?.let { args.getString(it) }
                    .takeUnless { it.isNullOrEmpty() }
            }
            // A non-empty NAV_AEM_LANDING_PAGE argument wins. Otherwise the nav is built from the
            // title, such as "cta:drawer:fresh-picks-for-you|link|see-all".
            if (!navigationData.isNullOrEmpty()) {
                analytics[DataKeys.NAV] = navigationData
            } else {
                analytics[DataKeys.NAV] =
                    "cta:drawer:${combinedRawTitle}|link|see-all"
            }
            analytics[DataKeys.SUBSECTION2] = combinedRawTitle
            analytics[DataKeys.IS_DYNAMIC_CAROUSEL] = isDynamicCarousel()
            seeAllAemViewModel.aemZoneUiModel?.aemZoneAnalytics?.let { aemZoneAnalytics ->
               analytics[DataKeys.AEM_ZONE_ANALYTICS] = aemZoneAnalytics
            }
            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_DRAWER, analytics)
            // If any product has tracking disabled, "hpp" is passed to the server-side screen-load
            // event.
            val hpp = aemZoneUiModel?.productList?.find { it.productTrackingIsDisabled == true }
            ServerSideTagAgent.trackState(ServerSideTrackingHelper.getThemeCollectionScreenLoadEvent(AnalyticsScreen.SHOP_DRAWER, "drawer", combinedRawTitle, if(hpp != null) "hpp" else null, null))
        } else if (seeAllAemViewModel.isSearchCrossSellCarousel()) {
            // The nav ends with the localized "view all" text, with repeated spaces collapsed and
            // the text lowercased.
            val navigationData = "cta:search-results|link|" + context?.getString(com.dornerel.andztp.R.string.view_all)
                        ?.replaceMultipleWhiteSpaces()?.lowercase()
            analytics[DataKeys.NAV] = navigationData
            AnalyticsScreen.SEARCH_CROSS_SELL_CAROUSEL.adobeName?.setSubsection1(
                aemZoneUiModel?.title?.replaceMultipleWhiteSpaces()?.lowercase()
            )
            AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_CROSS_SELL_CAROUSEL, analytics)
        }
    }

    /**
     * Sets the sheet container's height to the computed share of the window height.
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val bottomSheetLayoutParams =
            bottomSheet.layoutParams
        bottomSheetLayoutParams.height = bottomSheetDialogDefaultHeight
        bottomSheet.layoutParams = bottomSheetLayoutParams
    }

    /**
     * Integer math, so the result is truncated. For example, a 2000 px window gives 2000 × 90 /
     * 100 = 1800.
     */
    private val bottomSheetDialogDefaultHeight: Int
        get() = windowHeight * BOTTOM_SHEET_HEIGHT / 100

    private val windowHeight: Int
        get() {
            // Calculate window height
            val displayMetrics = DisplayMetrics()
            // When there is no activity, the metrics keep their default heightPixels of 0, so the
            // sheet height also becomes 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    /**
     * The two dismissal keys are the fragment-result request keys posted in onDismiss.
     * DIETARY_PREF is matched against the zone's dataDriven value.
     */
    companion object {
        val TAG = "SeeAllAemFragment"
        val DIETARY_PREF = "Dietarypref"
        const val BOTTOM_SHEET_HEIGHT = 90
        const val SELL_AEM_FRAGMENT_DISMISSED = "SELL_AEM_FRAGMENT_DISMISSED"
        const val DRAWER_DISMISSED = "DRAWER_DISMISSED"
    }
}
