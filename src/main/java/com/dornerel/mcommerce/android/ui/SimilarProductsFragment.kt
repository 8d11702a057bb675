/*
 * Shows the products similar or related to the product id it is opened with, plugging layouts,
 * sort options, title, analytics and timers into BaseProductListFragment. postInit copies the
 * arguments into the fragment-scoped SimilarProductsViewModel, and the enhance-list-search flag on
 * mainActivityViewModel decides the title fallback, the analytics screen and which menu items
 * show. In the out-of-stock list mode it observes the shared selected-substitute index on
 * mainActivityViewModel and copies that item's quantity and weight into the matching row. On back
 * press it writes the chosen item to the list sync store, deletes the original product id and
 * resets the shared selection. It also observes cart-count and product-refresh triggers to rebind
 * rows.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.View
import androidx.fragment.app.viewModels
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel
import com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base class builds the list from the layout, sort and title hooks overridden here, and calls
 * postInit, trackState and the recording hooks.
 */
class SimilarProductsFragment : BaseProductListFragment<SimilarProductsViewModel>() {
    /**
     * Holds the snackbar most recently created by showCustomSnackBar; each call replaces it.
     */
    private var customSnackbar: CustomSnackbar? = null
    /**
     * Scoped to this fragment through viewModels; the factory is given the application context
     * rather than the activity.
     */
    private val viewModel: SimilarProductsViewModel by viewModels {
        SimilarProductsViewModelFactory(requireContext().applicationContext)
    }

    /**
     * Hook through which the base class gets the same fragment-scoped view model instance.
     */
    override fun setViewModel(): SimilarProductsViewModel {
        return viewModel
    }
    override fun setTitle(): String {
        var title: String? = null
        // Both branches read the optional "selectionarg1" argument, which newInstance stores only
        // for a non-null pageTitle. A missing or non-String value falls back to the
        // similar-products title when the flag is on, or to the related-products title when it is
        // off.
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true) {
            val args = arguments
            if (args != null) {
                title = args.get("selectionarg1") as? String
            }
            if (title == null) {
                title = getString(R.string.similar_products_title)
            }
        } else {
            val args = arguments
            if (args != null) {
                title = args.get("selectionarg1") as? String
            }
            if (title == null) {
                title = getString(R.string.related_products_title)
            }
        }
        return title.orEmpty()
    }
    override fun trackState() {
        // Three reports are possible. With both flags on, the view-similar shopping-list screen is
        // sent with its nav CTA. With only enhance-list-search on, the similar-products screen is
        // sent with no data. Otherwise the related-product screen is sent with the selected
        // product's aisle hierarchy.
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true) {
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                AnalyticsReporter.trackState(
                    AnalyticsScreen.SHOPPING_LIST_VIEW_SIMILAR_SCREEN,
                    hashMapOf<DataKeys, Any>(
                        DataKeys.NAV to "cta:lp-my-list:shopping-list-details|button|view-similar"
                    )
                )

            } else {
                AnalyticsReporter.trackState(
                    AnalyticsScreen.SIMILAR_PRODUCTS_SCREEN,
                    HashMap<DataKeys, Any>()
                )
            }

        } else {
            val product = (this.context as MainActivity).viewModel.selectedProductModel
            // When MainActivity has no selected product, nothing is reported for this screen.
            product?.let {
                // Subsections 2 to 4 live on the shared Adobe page state, so they are blanked here
                // so that values left by an earlier screen are not sent with this one.
                AdobeAnalytics.currentTrackState.page.subsection2 = ""
                AdobeAnalytics.currentTrackState.page.subsection3 = ""
                AdobeAnalytics.currentTrackState.page.subsection4 = ""
                AnalyticsReporter.trackState(
                    AnalyticsScreen.RELATED_PRODUCT_ADD_TO_CART,
                    HashMap<DataKeys, Any>(),
                    "aisle",
                    it.departmentName,
                    it.aisleName,
                    it.shelfName
                )
            }
        }
    }
    override fun setHeaderListLayout(): Int {
        return R.layout.club_card_special_details_header
    }

    /**
     * Index into the array returned by setSortOptions, so the list starts on its second sort
     * value.
     */
    override fun setInitSortOptionPosition() = 1
    override fun setSortOptions(): Int {
        return R.array.sort_values_for_productListByBloomReach
    }

    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Cart and search are hidden only in enhance-list-search mode. Scan is hidden in both
        // modes, and the action bar then shows just the title taken from mTitle.
        if(mainActivityViewModel?.isEnhanceListSearchEnabled == true){
            menu.findItem(R.id.menu_cart)?.isVisible = false
            menu.findItem(R.id.menu_search)?.isVisible = false
        }else{
            menu.findItem(R.id.menu_cart)?.isVisible = true
            menu.findItem(R.id.menu_search)?.isVisible = true
        }

        menu.findItem(R.id.menu_scan)?.isVisible = false
        showOrHideBadge()
        showCustomActionBar(true, this, null,
            ActionBarProperties(
                isTitleVisible = View.VISIBLE,
                isPriceVisible = View.GONE,
                checkoutButtonVisible = View.GONE,
                title = mTitle
            )
        )
    }

    override fun onBackPressed() {
        // Records that the user left the view-similar screen, and clears the flag so a later visit
        // starts fresh.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && ShoppingListProductsFragment.isViewSimilarCalledFromProduct) {
            ShoppingListProductsFragment.isViewSimilarCalledFromProduct = false
            ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN
        }


        // In out-of-stock mode the swap needs network; without it an error is shown, but the
        // fragment still goes back below.
        if (viewModel.isFromListOOSViewSimilar){
            context?.apply {
                if (NetworkUtil.isNetworkAvailable(this))
                    handleSwapping()
                else
                    Utils.showMyListNetworkNotAvailableError()

            }

        }
        // The adapter's snackbar is dismissed except when custom list V1 is on in out-of-stock
        // mode, which is the case where handleSwapping shows its own snackbar through
        // Util.customListSnackbar.
        if (!(mainActivityViewModel?.isCustomListV1Enabled == true && viewModel.isFromListOOSViewSimilar)) {
            (binding?.recyclerView?.adapter as? ProductAdapter)?.dismissCustomSnackBar()
        }
        super.onBackPressed()

    }
    /**
     * Set to true when the swapped-in item is weighted, and passed to addToMyListSyncDB as its
     * second argument.
     */
    private var needToAddSelectedWeight = false

    private fun handleSwapping() {

        // An index above -1 means a substitute was picked. If the stored item is nonetheless null,
        // nothing happens and the selection is not cleared; with no pick, the shared selection is
        // reset instead.
        if (mainActivityViewModel?.selectedSimilarItemForOOSIndex?.value!! > -1) {
            mainActivityViewModel?.let {

                val selectedItem = it.selectedSimilarItemForOOS
                if (selectedItem != null) {

                    if (selectedItem.isWeightedProduct()){
                        needToAddSelectedWeight = true
                    }
                    // Writes the item to the sync store first, then shows either the custom-list
                    // snackbar or the generic "product added" snackbar, depending on custom list
                    // V1, and then tracks the swap.
                    updateSelectedItemForOOSForMyListSync(selectedItem)
                    if (mainActivityViewModel?.isCustomListV1Enabled == true) {
                        Util.customListSnackbar(mainActivityViewModel, null, selectedItem.name, selectedItem.id, ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(), false, true, null, null)
                    } else {
                        showCustomSnackBar(
                            getString(
                                R.string.product_added,
                                Utils.getMessageForCustomSnackBar(
                                    requireContext().applicationContext,
                                    selectedItem.name,
                                    0,
                                )
                            )
                        )

                    }
                    trackAddToListAction(productModel = selectedItem)
                }

            }
        } else {
            clearOOSItemDataFromList()
        }
    }

    override fun postInit() {
        // Arguments are read here, and the view model's productId and pageAction default to empty
        // strings when absent.
        val isFromBIA = arguments?.getBoolean("is_from_bia") ?: false
        viewModel.isFromBIA = isFromBIA
        viewModel.setSubstitutionInBIA(UtilFeatureFlagRetriever.isSubstitutionInBIA() && isFromBIA)
        viewModel.isSubstitutionInBIAFlag = UtilFeatureFlagRetriever.isSubstitutionInBIA()
        // With substitution-in-BIA on and opened from BIA, the sort/filter header shows only while
        // newProductList is empty (3 products gives false). In every other case the else
        // expression is true, because reaching it means one of the two conditions is false.
        viewModel.showSortFilterHeader = if (UtilFeatureFlagRetriever.isSubstitutionInBIA() && isFromBIA){
            (viewModel.newProductList.size == 0)
        } else !UtilFeatureFlagRetriever.isSubstitutionInBIA() || !isFromBIA
        viewModel.hasHeader = true
        viewModel.productId = arguments?.getString("selectionarg", "") ?: ""
        viewModel.pageAction = arguments?.getString("page_action") ?: ""
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so each is removed with the view. The refresh
        // observer is added only under the view-all flag, and the substitute observer only in
        // out-of-stock mode.
        observeCartChange()
        if (UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled()) {
            observeProductListToBeRefresh()
        }

        if (viewModel.isFromListOOSViewSimilar){
            observeSimilarItemChangeForOOS()
        }

    }

    private fun observeCartChange() {
        // Every cart-count emission rebinds the adapter, whatever the count.
        mainActivityViewModel?.cartCountLiveData?.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
    }

    private fun observeProductListToBeRefresh() {
        mainActivityViewModel?.triggerProductListToBeRefresh?.observe(viewLifecycleOwner) {
            // Success refreshes its non-empty id list. Failure refreshes only the failed product's
            // id, which gives an empty list when that id is null, so nothing is refreshed. Other
            // states are ignored.
            if (it is UpdateProductListState.Success) {
                if (!it.productIdList.isNullOrEmpty())
                    emitProductListToBeRefreshed(it.productIdList)
            } else if (it is UpdateProductListState.Failure) {
                emitProductListToBeRefreshed(listOfNotNull(it.productModel.id))
            }
        }
    }

    private fun emitProductListToBeRefreshed(productIdList: List<String>) {
        mainActivityViewModel?.run {
            var refreshList = productIdList
            // When offers must be refreshed too, the given ids are replaced by every state item
            // that has offers and a non-zero price or whose id was given. Example: given ["A"]
            // with A (no offers), B (offers, 2.5) and C (offers, 0.0), the result is ["A","B"];
            // items with a null id are dropped.
            if (refreshListWithOffers) {
                val similarProductsViewModel = viewModel

                val listsWithOffersIdList = similarProductsViewModel._similarProductStateList.filter {
                    var shouldAddId = false
                    if ((it.offers.isNotEmpty() && it.price != 0.0) || productIdList.contains(it.id)) {
                        shouldAddId = true
                    }
                    shouldAddId
                }.mapNotNull { it.id }.toMutableList()
                refreshList = listsWithOffersIdList
            }
            notifyProductItemHasUpdated(
                refreshIdList = refreshList
            )
        }
    }
    private fun notifyProductItemHasUpdated(refreshIdList: List<String>) {
        val similarProductsViewModel = viewModel
        // Runs on Dispatchers.IO and does nothing when either the id list or the state list is
        // empty.
        CoroutineScope(Dispatchers.IO).launch {
            if (refreshIdList.isNotEmpty() && similarProductsViewModel._similarProductStateList.isNotEmpty()) {
                similarProductsViewModel._similarProductStateList.refreshHorizontalProductListState(
                    refreshIdList = refreshIdList,
                    updateIsOnlineNeeded = true
                ) { index, productModel ->
                    if (index != -1) {
                        mainActivityViewModel?.let { mainActivityViewModel ->
                            similarProductsViewModel._similarProductStateList[index] = mainActivityViewModel.updateMyListSyncData(productModel = productModel)
                        }
                    }
                }
            }
        }
    }
    private fun observeSimilarItemChangeForOOS() {
        mainActivityViewModel?.run {
            selectedSimilarItemForOOSIndex.observe(viewLifecycleOwner) {
                val viewModel = viewModel
                // Redesign path: the previous entry is reset to quantity 0 and weight 0.0 before
                // the new one is set. If the same index is emitted twice, the row therefore ends
                // with the selected item's values.
                if (ProductCardFeatureFlag.isListPCRedesign) {
                    if (viewModel.previouslySelectedItemIndex != -1) {
                        viewModel._similarProductStateList[viewModel.previouslySelectedItemIndex].quantityAddedInProductListState = 0
                        viewModel._similarProductStateList[viewModel.previouslySelectedItemIndex].selectedWeightInProductListState = 0.0f
                    }
                    if (it != -1) {
                        viewModel._similarProductStateList[it].quantityAddedInProductListState = selectedSimilarItemForOOS?.quantityAddedInProductList ?: 0
                        viewModel._similarProductStateList[it].selectedWeightInProductListState = selectedSimilarItemForOOS?.selectedWeightInProductList ?: 0.0f
                    }
                } else {
                    recyclerView?.adapter?.run {
                        if (this is ProductAdapter) {
                            // Adapter path: the new row is set and rebound only when its index is
                            // within the product list. The previous row is reset only if it is in
                            // range and differs from the new index.
                            val dataSize = products.size

                            if (it >= 0 && it < dataSize) {
                                products[it].quantityAddedInProductList = selectedSimilarItemForOOS?.quantityAddedInProductList ?: 0
                                products[it].selectedWeightInProductList = selectedSimilarItemForOOS?.selectedWeightInProductList ?: 0f
                                notifyItemChanged(it)
                            }
                            if (viewModel.previouslySelectedItemIndex in 0..<dataSize) {
                                if (viewModel.previouslySelectedItemIndex != it) {
                                    products[viewModel.previouslySelectedItemIndex].quantityAddedInProductList = 0
                                    products[viewModel.previouslySelectedItemIndex].selectedWeightInProductList = 0f
                                    // The reset previous row is rebound only if it is on screen;
                                    // rows off screen pick up the changed product values when they
                                    // are bound again.
                                    val iFirst = recyclerView?.layoutManager?.firstVisibleItemPosition()
                                    val iLast = recyclerView?.layoutManager?.lastVisibleItemPosition()
                                    if (iFirst != null && iLast != null) {
                                        if (viewModel.previouslySelectedItemIndex in iFirst..iLast) {
                                            notifyItemChanged(viewModel.previouslySelectedItemIndex)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Remembered for the next emission, including -1 after a reset.
                viewModel.previouslySelectedItemIndex = it
            }
        }
    }

    private fun trackAddToListAction(productModel: ProductModel) {
        val dataMap = HashMap<DataKeys, Any>()
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            // With multi-list on, the id is sent with its quantity, e.g. id "123" and qty 2 give
            // "123;2"; otherwise only the id, or an empty string.
            dataMap[DataKeys.PRODUCT_ID] = productModel.id + ";" + productModel.qty
        } else
            dataMap[DataKeys.PRODUCT_ID] = productModel.id.orEmpty()

        AdobeAnalytics.trackAction("list-tools|swap-oos-product-with-product", dataMap)
    }

    private fun clearOOSItemDataFromList() {
        mainActivityViewModel?.selectedSimilarItemForOOS = null
        // This fragment's observers are removed before the index is set to -1, so the reset is not
        // delivered to observeSimilarItemChangeForOOS.
        mainActivityViewModel?.selectedSimilarItemForOOSIndex?.removeObservers(viewLifecycleOwner)
        mainActivityViewModel?.selectedSimilarItemForOOSIndex?.value = -1
    }

    // Checks if the OOS Product is from PDP.
    fun isOutOfStockProductIsFromPDP(): Boolean {
        // True only when the base class's pageAction() is non-empty and the view model's page
        // action equals "similar-items_aisles".
        return (!pageAction().isNullOrEmpty()
                && viewModel.pageAction == "similar-items_aisles")
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            productId: String,
            pageAction: String? = null,
            pageTitle: String? = null,
            isFromBIA: Boolean = false,
            isFromListOOSViewSimilarItems: Boolean = false,
            isFromWine: Boolean  = false,
            isFromMarketPlace: Boolean = false,
            isFromMTO: Boolean = false,
        ): SimilarProductsFragment {
            // This is the way to build the fragment together with its arguments.
            return SimilarProductsFragment().apply {
                // "selectionarg1" is left out for a null pageTitle so that setTitle uses its
                // string fallback. A null pageAction is stored as null, and postInit turns it into
                // an empty string.
                arguments = Bundle().apply {
                    putString("selectionarg", productId)
                    putString("page_action", pageAction)
                    if (pageTitle != null) {
                        putString("selectionarg1", pageTitle)
                    }
                    putBoolean("is_from_bia", isFromBIA)
                    putBoolean("isFromListOOSViewSimilar", isFromListOOSViewSimilarItems)
                    putBoolean("isFromWine", isFromWine)
                    putBoolean("isFromMarketPlace", isFromMarketPlace)
                    putBoolean("isFromMTO", isFromMTO)
                }
            }
        }
    }

    override fun startRecording() {
        // The related-products timer always runs. The similar-item timer is added in enhance mode,
        // and stopRecording stops the same names with the same timer type.
        startTimer("Related Products View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true)
            startTimer("SimilarItem View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    override fun stopRecording() {
        stopTimer("Related Products View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true)
            stopTimer("SimilarItem View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * Shown over the activity's content root with the same text as both message and action text.
     * The dismiss callback only defers to the default behaviour.
     */
    private fun showCustomSnackBar(displayText: String) {

        val rootView: View = requireActivity().findViewById(android.R.id.content)
        val snackbarText = SpannableStringBuilder().append(displayText)
        val horizontalMargin = requireActivity().resources.getDimensionPixelOffset(R.dimen.margin_8)
        val anchorPoint = resources.getDimensionPixelSize(R.dimen.margin_64)
        val snackbar = CustomSnackbar.make(
            rootView,
            snackbarText,
            CustomSnackbar.Type.CHECK,
            icon = R.drawable.ic_close_without_circle_outline,
            anchorPoint = anchorPoint,
            horizontalMargin = horizontalMargin,
            actionText = SpannableStringBuilder().append(displayText),
        )
        snackbar?.setAccessibilityFocus(0L, false)
        snackbar?.addCallback(
            object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                }
            },
        )
        // Stored before show so the field refers to the snackbar now on screen.
        customSnackbar = snackbar

        customSnackbar?.show()
    }

    /**
     * Sets the qty or weight to store for the chosen substitute. If the item is not in the sync
     * map, or its entry is checked, the list-screen quantity and weight are used as they are. For
     * an unchecked entry, the stored amount is added to the list-screen amount and the sum is
     * capped.
     */
    private fun updateSelectedItemForOOSForMyListSync(productModel: ProductModel?) {

        val myListSyncMapData = mainActivityViewModel?.myListSyncMapData

        if (myListSyncMapData?.containsKey(productModel?.id) == true) {

            val myListSyncData = myListSyncMapData[productModel?.id]

            if (myListSyncData?.checked == true) {

                productModel?.let {
                    it.qty = it.quantityAddedInProductList
                }

                productModel?.let {
                    it.selectedWeight = it.selectedWeightInProductList
                }

            } else {

                if (productModel != null && productModel.isWeightedProduct()) {

                    // A missing stored weight counts as "1.0". Example: stored "1.5" plus a
                    // selected 1.0 with a max of 2.0 gives 2.5, which is capped to 2.0.
                    val quantity = myListSyncMapData[productModel.id]?.weight ?: "1.0"

                    val weight = quantity.toFloat()

                    val selectedWeight = weight + productModel.selectedWeightInProductList!!

                    if (selectedWeight > productModel.maxWeightForProductList) {
                        productModel.selectedWeight = productModel.maxWeightForProductList
                    } else {
                        productModel.selectedWeight = selectedWeight
                    }

                } else {
                    val localSyncQuantity = myListSyncMapData[productModel?.id]?.itemQuantity

                    // Example: a stored itemQuantity of 15 plus 8 added gives 23, which is capped
                    // to 20. If the stored itemQuantity is null, qty is left unchanged.
                    val localSyncQuantityInt = localSyncQuantity?.toInt()?.plus(

                        productModel?.quantityAddedInProductList!!

                    )

                    localSyncQuantityInt?.let {

                        if (it > 20) {
                            productModel?.qty = 20
                        } else {
                            productModel?.qty = it
                        }
                    }
                }
            }
        } else {

            productModel?.let {
                it.qty = it.quantityAddedInProductList
            }

            productModel?.let {
                it.selectedWeight = it.selectedWeightInProductList
            }
        }

        // Adds the substitute and then deletes the entry for the product id this screen was opened
        // with. After that it clears the stored out-of-stock product id and the shared selection.
        productModel?.let {
            mainActivityViewModel?.addToMyListSyncDB(
                it,
                needToAddSelectedWeight,
                true
            )
        }
        mainActivityViewModel?.deleteToMyListSyncDB(viewModel.productId)
        Settings.setOosProductId(null)
        clearOOSItemDataFromList()
    }

}
