/*
 * Shows a product grid landing page whose content is built in Compose and loaded through
 * GridViewModel. Arguments supply an AEMZoneUiModel, and its CTA link query decides what fetchData
 * asks for: purchase-history products for DYNAMIC_BIA, otherwise a path and model config, plus
 * zone data when required. Two observers react to the view model. One sets the page title, tracks
 * paginated loads or switches to the empty state, and the other shows a retry dialog.
 * getAllComponents builds the Compose components from the shared gridComponents map and callbacks
 * back into this fragment. Category picks, refine submits and smart-basket clicks clear page
 * tokens and cached components before refetching, and pagination copies the next token into the
 * current one.
 */
package com.gg.uma.feature.personalization.gridcomponent.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.entities.Attribute
import com.gg.uma.feature.personalization.commons.entities.Value
import com.gg.uma.feature.personalization.gridcomponent.CategoryAisleLinkModel
import com.gg.uma.feature.personalization.gridcomponent.GridClickAction
import com.gg.uma.feature.personalization.gridcomponent.GridType
import com.gg.uma.feature.personalization.gridcomponent.formatCategoryNameForAdobe
import com.gg.uma.feature.personalization.gridcomponent.isDynamicBIA
import com.gg.uma.feature.personalization.gridcomponent.compose.GridLPComponent
import com.gg.uma.feature.personalization.gridcomponent.compose.getAllComponents
import com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModel
import com.gg.uma.feature.personalization.gridcomponent.viewmodel.GridViewModelFactory
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.util.fromHtml
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGridBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

open class GridFragment(private var gridType: GridType = GridType.GRID_VIEW) :
    BaseFragment(R.layout.fragment_grid), DeeplinkProtocol, ProductListResultsListener, OnClick<BaseUiModel> {

    /**
     * Scoped to the host activity, so cart totals are shared with other screens; it is also handed
     * to the Compose components.
     */
    protected val activityViewModel: MainActivityViewModel by activityViewModels {
        MainActivityViewModel.Factory()
    }

    /**
     * Scoped to this fragment; the factory needs requireContext(), so it must not be touched
     * before the fragment is attached.
     */
    val gridViewModel: GridViewModel by viewModels {
        GridViewModelFactory(requireContext())
    }

    /**
     * Set in onViewCreated and null before that, hence the safe calls.
     */
    private var binding: FragmentGridBinding? = null
    /**
     * Read from the "aem_landing_page_data" argument; when absent, fetchData runs with null query
     * parameters.
     */
    private var aemZoneUiModel: AEMZoneUiModel? = null

    private var backArrowClicked = false
    /**
     * Counts pagination requests since the last category or refine reset. After two
     * scroll-triggered loads it is 2, and the completion observer tracks "bia:load|page: 1".
     */
    private var pageCount = 0
    /**
     * The CTA link's query, lowercased and parsed again as a Uri; its path and its fragmentid,
     * zones and modelconfigid parameters drive fetchData, so those names are matched in lowercase.
     */
    var queryParams: Uri? = null
    private var navigator: UMAFragmentNavigator? = null
    /**
     * Filled by calling toString on a nullable parameter, so an absent parameter becomes the text
     * "null".
     */
    var fragmentId: String = ""
    /**
     * Comma-separated zone list, split before being passed to fetchZoneData.
     */
    var zones: String = ""
    /**
     * Compose state read by screenName and SetGridComponent; it is also passed to the components,
     * which receive the MutableState itself.
     */
    protected var pageTitle: MutableState<String?> = mutableStateOf(null)
    /**
     * Composables cached by key and shared with getAllComponents;
     * clearGridComponentsOnNewSelection drops the product-related keys so they are rebuilt for a
     * new selection.
     */
    private val gridComponents = mutableMapOf<String, @Composable () -> Unit>()
    /**
     * Cart count text shown by the grid, capped to the "99+" string by updateCartCountForGrid.
     */
    private var cartCount: MutableState<String> = mutableStateOf("")
    private var refineBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Its aisleId and aisleName build the AisleUiData when the aisle link is clicked, with empty
     * strings when they are null.
     */
    var categoryAisleLinkModel = CategoryAisleLinkModel(false, null, null, false, null, null)

    /**
     * Hook for subclasses to add the go-to-aisle component after a category selection.
     */
    open fun addGoToAisleComponent() {}

    /**
     * Fires on every change but reads isAllApiCallCompleted from the view model rather than the
     * emitted value; progress is hidden on every emission, whether or not loading finished.
     */
    private val apiCompletionObserver: Observer<Boolean> = Observer {
        if (gridViewModel.isAllApiCallCompleted.value == true) {
            if (gridViewModel.productsList.value?.products.isNullOrEmpty() == false){
                // Page tracking needs at least two pagination requests and a scroll flag from
                // productListPaginationResult; the tracked page number is pageCount - 1.
                if (pageCount > 1) {
                    if (gridViewModel.productsList.value?.products.isNullOrEmpty().not() && gridViewModel.hasPageScrolled) {
                        val contextData = ConcurrentHashMap<String, Any>().apply {
                            put("sf.action", "bia:load|page: ${pageCount - 1}")
                        }
                        setPreTrackStateValues()
                        trackState(screenName, contextData)
                        // Cleared so the same loaded page is not tracked again on a later
                        // emission.
                        gridViewModel.hasPageScrolled = false
                    }
                }
                setPageTitle()
            } else {
                handleError()
            }
        }
        hideProgress()
    }

    /**
     * Any emission, including null, opens the dialog; the "Generic Error Action" tag makes the
     * positive button call fetchData again.
     */
    private val errorMessageObserver: Observer<String?> = Observer {
        showErrorDialog(
            getString(R.string.unable_to_load_page),
            getString(R.string.sorry_we_could_not_load_page),
            getString(R.string.try_again),
            getString(R.string.dismiss_placeholder),
            "Generic Error Action"
        )
    }

    override fun getPushSection(): String = "gridLanding"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so fetchData in onViewCreated already sees whether zone data must be
        // loaded: for dynamic BIA, or when the phase-2 flag is on.
        gridViewModel.isZoneApiCallRequired = isDynamicBIA(gridType) || UtilFeatureFlagRetriever.isP13nGridLandingPhase2()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.viewModel = gridViewModel
        aemZoneUiModel = arguments?.let {
            // API 33+ uses the typed getParcelable; older versions use the untyped call and a safe
            // cast, which gives null for another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("aem_landing_page_data", AEMZoneUiModel::class.java)
            } else {
                it.getParcelable<Parcelable>("aem_landing_page_data") as? AEMZoneUiModel
            }
        }
        navigator = UMAFragmentNavigator(requireContext(), childFragmentManager, R.id.fragment_navigation_container)
        // Loading starts before the observers are attached; LiveData hands a value that is already
        // set to an observer when it starts observing.
        fetchData()
        gridViewModel.isAllApiCallCompleted.observe(viewLifecycleOwner, apiCompletionObserver)
        gridViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner, errorMessageObserver)
        binding?.gridComponent?.setContent {
            SetGridComponent()
        }
        updateCartCountForGrid()
        trackScreenLoad()
    }

    @Suppress("DEPRECATION")
    private fun onClickListener(
        action: GridClickAction,
        carouselUiModel: CarouselUiModel<*>? = null,
        attributes: List<Attribute>? = null,
    ) {
        // Receives actions from the Compose components through the ::onClickListener reference
        // passed in SetGridComponent.
        when (action) {
            GridClickAction.NAVIGATE_TO_GLOBAL_SEARCH ->
                (activity as? MainActivity)?.launchSearchFragment(null)

            GridClickAction.NAVIGATE_TO_CART -> launchCartFragment()

            GridClickAction.BACK_PRESS -> {
                if (!backArrowClicked) {
                    backArrowClicked = true
                }
                activity?.onBackPressed()
            }

            GridClickAction.NAVIGATE_TO_VIEW_ALL_PRODUCTS -> viewAllProducts(carouselUiModel)

            GridClickAction.CATEGORY_SELECTED -> attributes?.let {
                onCategorySelection(it)
            }

            // Only acts when the current UMA fragment is the dashboard; it hands over the aisle
            // and then switches the bottom navigation to the browse tab.
            GridClickAction.AISLE_LINK_CLICKED -> {
                (Utils.getUMACurrentFragment(activity as BaseActivity?) as? DashBoardFragment)?.let { dashboardFragment ->
                    dashboardFragment.setScreenUiItemAction(
                        AisleUiData(
                            categoryAisleLinkModel.aisleId.orEmpty(),
                            categoryAisleLinkModel.aisleName.orEmpty(),
                            false,
                            null,
                            null,
                            0,
                            null
                        )
                    )
                    dashboardFragment.setBottomNavigationViewTab(R.id.browseFragment)
                }
            }

            else -> Unit
        }

    }

    /**
     * Only fills an empty title. It takes the first non-null of the product list title, the CTA
     * landing title and the AEM title with HTML stripped, else "". Example: list title null and
     * ctaLandingPgTitle "Deals" give "Deals".
     */
    private fun setPageTitle() {
        if (pageTitle.value.isNullOrEmpty()) {
            pageTitle.value = pageTitle.value?.ifEmpty { null }
                ?: gridViewModel.productsList.value?.title
                        ?: aemZoneUiModel?.ctaLandingPgTitle
                        ?: aemZoneUiModel?.title?.fromHtml()?.toString()
                        ?: ""
        }
    }

    /**
     * With zone loading on, the empty state appears only when no filter is applied; with a filter
     * it stays off and the filter flag is kept true.
     */
    private fun handleError() {
        hideProgress()
        if (gridViewModel.isZoneApiCallRequired) {
            if (!gridViewModel.isAnyFilterApplied.value) {
                gridViewModel.isEmptyState.value = true
            } else {
                gridViewModel.isEmptyState.value = false
                gridViewModel.isAnyFilterApplied.value = true
            }
            setPageTitle()
        } else {
            setPageTitle()
        }
    }

    /**
     * Sends a "screenLoad" state through trackState and a server-side page-load event. It runs on
     * view creation, when the fragment is shown again and after a category selection.
     */
    private fun trackScreenLoad() {
        setPreTrackStateValues()
        trackState(
            screenName,
            ConcurrentHashMap<String, Any>().apply {
                put("sf.action", "screenLoad")
            }
        )
        PersonalizationAnalytics.trackStateOneTag(
             ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
                "grid",
                screenName
            )
        )
    }

    /**
     * Hook for subclasses to set values before a state is tracked.
     */
    open fun setPreTrackStateValues() {
    }

    /**
     * Built each time it is read, so it reflects the current title. "Fresh Deals" gives the last
     * segment "fresh-deals", and a null title gives "no-value", as in the first screen load before
     * any title is set.
     */
    open val screenName: PagePath
        get() = PagePath(
            "shop",
            "lp",
            "grid",
            (pageTitle.value ?: "no-value").lowercase(Locale.ROOT).replace(" ", "-")
        )

    /**
     * On becoming visible it refreshes the cart count and tracking. It refetches only when
     * shouldRefreshGrid was set, for example by a smart-basket click, then clears that flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateCartCountForGrid()
            trackScreenLoad()
            if (gridViewModel.shouldRefreshGrid) {
                fetchData()
                gridViewModel.shouldRefreshGrid = false
            }
        }
    }

    fun updateCartCount() {
        updateCartCountForGrid()
    }

    /**
     * Query values are derived again from aemZoneUiModel on every call. Zone data is requested
     * only while callZoneAPi is true, and that flag is cleared afterwards, so pagination and
     * retries do not repeat the zone request.
     */
    private fun fetchData() {
        aemZoneUiModel?.let {
            val ctaLink = it.ctaLink
            queryParams = ctaLink?.query?.lowercase(Locale.ROOT)?.toUri()
            fragmentId = queryParams?.getQueryParameter("fragmentid").toString()
            zones = queryParams?.getQueryParameter("zones").toString()
        }
        if (gridType == GridType.DYNAMIC_BIA) {
            gridViewModel.fetchPurchaseHistoryProductGrid()
        } else {
            gridViewModel.fetchProducts(queryParams?.path, queryParams?.getQueryParameter("modelconfigid"))
        }
        if (gridViewModel.isZoneApiCallRequired) {
            if (gridViewModel.callZoneAPi) {
                gridViewModel.fetchZoneData(fragmentId, zones.split(","))
                gridViewModel.callZoneAPi = false
            }
        }
    }

    /**
     * Called by the product list; true moves nextPageToken into currentPageToken before fetching,
     * so the view model requests the following page.
     */
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        gridViewModel.hasPageScrolled = shouldStartPaginate
        if (shouldStartPaginate) {
            pageCount++
            gridViewModel.currentPageToken = gridViewModel.nextPageToken
            fetchData()
        }
    }

    /**
     * Tokens and cached product components are cleared before fetching so results start from the
     * first page. The pageCount reset after fetchData is safe because fetchData does not read it.
     */
    private fun onCategorySelection(attributes: List<Attribute>) {
        clearTokens()
        clearGridComponentsOnNewSelection()
        fetchData()
        pageCount = 0
        gridViewModel.isAnyFilterApplied.value = true
        addGoToAisleComponent()
        trackScreenLoad()
    }

    /**
     * Same reset as a category selection, but it tracks the modal click first and neither adds the
     * aisle component nor tracks a screen load.
     */
    private fun refineFilterSubmit() {
        trackModalClick()
        clearTokens()
        clearGridComponentsOnNewSelection()
        gridViewModel.isAnyFilterApplied.value = true
        pageCount = 0
        fetchData()
    }

    open fun trackModalClick() {
    }

    private fun trackModalView(modalLink: String) {
        AdobeAnalytics.trackAction(
            "modalView",
            hashMapOf(DataKeys.MODAL_LINK to modalLink)
        )
    }

    /**
     * Acts only for a CarouselUiModel whose productList is a List. Each item is cast unchecked to
     * ProductModel and throws otherwise. apply changes the products in place, clearing their
     * drawer-impression flag, before they are wrapped in a data-driven AEMZoneUiModel for the
     * see-all sheet.
     */
    fun <T> viewAllProducts(dataModel: T) {
        (dataModel as? CarouselUiModel<*>)?.let { carouselUiModel ->
            (carouselUiModel.productList as? List<*>)?.let { productList ->
                val carouselTitleStr = carouselUiModel.carouselTitleStr
                val carouselSubTitleStr = carouselUiModel.carouselSubTitleStr
                val productListModel = productList.map { item ->
                    (item as ProductModel).apply {
                        smartProductModel?.drawrerImpressionTracked = false
                    }
                }
                navigateToSpaSeeAllFragment(
                    Bundle().apply {
                        putParcelable(
                            "data_model",
                            AEMZoneUiModel(
                                title = carouselTitleStr,
                                subTitle = carouselSubTitleStr,
                                productList = productListModel,
                                strategyType = "p13n-generic",
                                componentType = "dataDriven"
                            )
                        )
                    }
                )
            }
        }
    }

    private fun navigateToSpaSeeAllFragment(data: Bundle) {
        // Shown as a dialog on the parent fragment manager, with the bundle as its arguments.
        with(SeeAllAemFragment()) {
            arguments = data
            show(parentFragmentManager, SeeAllAemFragment.TAG)
        }
    }

    /**
     * Only the "smartBasketTag" tag is handled. It marks the grid for a full refresh, zone call
     * included, for when this fragment is shown again, then picks the split-view quick basket or
     * the AEM smart basket.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        if (tag == "smartBasketTag") {
            gridViewModel.shouldRefreshGrid = true
            gridViewModel.isZoneApiCallRequired = true
            gridViewModel.callZoneAPi = true
            clearTokens()
            clearGridComponentsOnNewSelection()
            if ((dataModel as? AEMZoneUiModel)?.displaySmartBasketSplitView == true) {
                navigateToOldQuickBasketFragment(dataModel as AEMZoneUiModel)
            } else {
                navigateToAEMSmartBasketFragment(dataModel)
            }
        }
    }

    /**
     * Does nothing unless the current UMA fragment is the dashboard. The product list is copied
     * into an ArrayList and the buy-it-again link is turned off.
     */
    private fun navigateToAEMSmartBasketFragment(dataModel: Any) {
        (Utils.getUMACurrentFragment(activity as BaseActivity?) as? DashBoardFragment)?.let { dashboardFragment ->
            dashboardFragment.navigateDirectlyToAEMSmartBasketFragment(
                bundle = Bundle().apply {
                    putParcelableArrayList(
                        "data_model",
                        ((dataModel as? AEMZoneUiModel)?.productList)?.let { productModelList ->
                            ArrayList(productModelList)
                        }
                    )
                    putString("TITLE", (dataModel as? AEMZoneUiModel)?.title)
                    putString("SUB_TITLE", (dataModel as? AEMZoneUiModel)?.subTitle)
                    putBoolean("displayBuyItAgainLink", false)
                }
            )
        }
    }

    /**
     * productList is cast unchecked to ArrayList<ProductModel>. The multi-list flag chooses
     * between a navigation action and the parent MyItemsFragment with the "BUY_IT_AGAIN" source.
     */
    open fun navigateToOldQuickBasketFragment(dataModel: AEMZoneUiModel) {
        val data = Bundle().apply {
            putParcelableArrayList("data_model", dataModel.productList as ArrayList<ProductModel>)
        }
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            this.navigateSafely(R.id.action_gridFragment_to_quickBasketFragment, data)
        } else {
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                data, "BUY_IT_AGAIN"
            )
        }
    }

    /**
     * Returns the first horizontal facet value that is selected and has a non-empty value, or null
     * when there is none.
     */
    protected val selectedCategory: Value?
        get() {
            gridViewModel.horizontalFacets.value?.values?.forEach { value ->
                if (value.selectedValue && value.value.isNotNullOrEmptySafeCheck()) {
                    return value
                }
            }
            return null
        }


    val categoryName: String
        get() = formatCategoryNameForAdobe(selectedCategory?.name) ?: "view-all"

    /**
     * getTotalCartCount yields text that is parsed for the cap: "120" becomes the ninety-nine-plus
     * string, while "5" stays "5".
     */
    private fun updateCartCountForGrid() {
        cartCount.value = activityViewModel.getTotalCartCount().let {
            if (it.toInt() > 99) {
                getString(R.string.ninety_nine_plus_text)
            } else it
        }
    }

    /**
     * These four keys hold the selection-dependent components; other cached components survive a
     * new selection.
     */
    private fun clearGridComponentsOnNewSelection() {
        gridComponents.remove("productList1")
        gridComponents.remove("productList2")
        gridComponents.remove("aisleLink")
        gridComponents.remove("noProductItem")
    }

    /**
     * Resets paging so the next fetch starts without a page token; the end-of-list marker is set
     * back to an empty string.
     */
    private fun clearTokens() {
        gridViewModel.apply {
            currentPageToken = null
            nextPageToken = null
            isLastIndexReachedForToken.value = ""
        }
    }

    fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null,
    ) {
        // A button is added only when its text is non-null. Both buttons dismiss the dialog, and
        // only the positive one with the generic action tag refetches.
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
            title,
            desc,
            positiveButton?.let { text ->
                DialogButton(text) { dialog, _ ->
                    when (action) {
                        "Generic Error Action" -> fetchData()
                    }
                    dialog.dismiss()
                }
            },
            negativeButton?.let { text ->
                DialogButton(text) { dialog, _ ->
                    dialog.dismiss()
                }
            },
            null,
            Gravity.CENTER
        )
    }

    /**
     * Reads pageTitle.value, so it recomposes when the title changes. The positional arguments to
     * getAllComponents must stay in the order that function declares.
     */
    @Composable
    private fun SetGridComponent() {
        GridLPComponent(
            landingPageTitle = pageTitle.value,
            productListResultsListener = this,
            products = gridViewModel.productsList,
            isLastIndexReachedForToken = gridViewModel.isLastIndexReachedForToken,
            gridComponents = getAllComponents(
                gridComponents,
                ::onClickListener,
                state = gridViewModel.horizontalFacets,
                activityViewModel,
                gridType,
                pageTitle,
                gridViewModel.gridData,
                this,
                (context as? MainActivity)?.productListener,
                this,
                gridViewModel.isEmptyState,
                gridViewModel.errorMessage,
                gridViewModel.productStateListFirst,
                gridViewModel.productStateListSecond,
                cartCount,
                refineBottomSheet,
                gridViewModel.refineFilters,
                ::refineFilterSubmit,
                ::trackModalView,
                categoryAisleLinkModel,
                gridViewModel.isApiResponseSuccessful,
                gridViewModel.isAnyFilterApplied,
                ::trackModalClick
            ),
        )
    }
}
