/*
 * Shows a BOGO deals product list on top of the shared product list fragment, which this class
 * configures through overrides for layouts, sort options, title, pagination and analytics.
 * postInit copies the selection arguments into the view model. When the view-all screen updates
 * flag is on, postInit also observes refresh requests from the activity view model. Each request
 * becomes a list of product ids, which may be widened to the offer items already shown. Matching
 * items are re-synced on an IO coroutine and written back into the view model's similar-product
 * list by index.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.viewmodel.BogoProductListViewModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BogoProductListFragment : BaseProductListFragment<BogoProductListViewModel>() {

    /**
     * The view model is scoped to this fragment and is built by the factory with a new
     * ProductListRepository.
     */
    override fun setViewModel() = ViewModelProviders.of(
        this,
        BogoProductListViewModel.Factory(ProductListRepository())
    ).get(BogoProductListViewModel::class.java)

    override fun trackState() {
        AdobeAnalytics.trackState("shop", "deals", "bogo", mTitle)
    }

    /**
     * The title comes from the selectionarg1 argument, the same value postInit stores as deptName;
     * a missing argument makes the cast throw.
     */
    override fun setTitle(): String =
        arguments?.get("selectionarg1") as String

    override fun getHeaderText(): String = ""

    override fun setSortOptions(): Int {
        return R.array.sort_values_for_deals
    }

    /**
     * Starts with the entry at index 2 of the array returned by setSortOptions selected.
     */
    override fun setInitSortOptionPosition() = 2

    override fun getSubHeaderLayout(): Int {
        return R.layout.bogo_sub_header
    }

    override fun setHeaderListLayout(): Int {
        return R.layout.specials_bogo_header
    }

    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }

    /**
     * A page is requested only when scrolling asks for one, the similar-product list is idle, the
     * progress view is active and no fetch is pending; isLoading is set before the fetch so later
     * calls skip it while it stays true.
     */
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        if (shouldStartPaginate
            && mViewModel.similarProductItemListState == ProductListState.IDLE
            && mViewModel.isProgressView
            && !isLoading
        ) {
            isLoading = true
            binding?.progressBarLoading?.visibility = View.VISIBLE
            mViewModel.fetchNextPageForPagination()
        }
    }

    override fun startRecording() {
        AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.BOGO_PRODUCT_LIST)
    }

    override fun stopRecording() {
        AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.BOGO_PRODUCT_LIST)
    }

    override fun postInit() {
        // Both selection arguments must be present as strings, because the casts throw on null.
        mViewModel.bogoDepartmentId = arguments?.get("selectionarg") as String
        mViewModel.deptName = arguments?.get("selectionarg1") as String

        // Refresh observation is registered only when the view-all screen updates flag is on;
        // otherwise this screen ignores refresh requests from the activity view model.
        if (UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled()) {
            observerProductListToBeRefresh()
        }
    }

    /**
     * Observes the update product list state and refreshes the products of the updated ids,
     * or the product of a failed update.
     *
     * */
    private fun observerProductListToBeRefresh() {
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        mainActivityViewModel?.triggerProductListToBeRefresh?.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Failure -> {
                    // A failed update refreshes just that one product; listOfNotNull yields an
                    // empty list when its id is null.
                    emitProductSearchListToBeRefreshed(listOfNotNull(it.productModel.id))
                }

                is UpdateProductListState.Success -> {
                    val productIdList = it.productIdList
                    // A success with a null or empty id list triggers nothing.
                    if (!productIdList.isNullOrEmpty()) {
                        emitProductSearchListToBeRefreshed(productIdList)
                    }
                }
            }
        }
    }

    /**
     * to trigger the item update if similar contains the products from the refresh list
     *
     * @param productIdList - list of items to be refresh
     * **/
    private fun emitProductSearchListToBeRefreshed(productIdList: List<String>) {
        // The result is null when there is no activity view model, the incoming ids when
        // refreshListWithOffers is off, and otherwise ids taken from the similar-product list.
        // Example: incoming [a, z] with items a (no offers), b (offers, price 2.0) and c (offers,
        // price 0.0) gives [a, b]; z is dropped because only ids found in the list are kept.
        var refreshIdList: List<String>? = productIdList
        val activityViewModel = mainActivityViewModel
        if (activityViewModel == null) {
            refreshIdList = null
        } else if (activityViewModel.refreshListWithOffers) {
            refreshIdList =
                mViewModel._similarProductStateList.filter { item ->
                    (item.offers.isNotEmpty() && item.price != 0.0) || productIdList.contains(
                        item.id
                    )
                }.mapNotNull { item -> item.id }
        }
        // Work starts only if containsId finds at least one of the ids in the similar-product
        // list.
        refreshIdList?.also { list ->
            if (mViewModel.similarProductStateList.containsId(list)) {
                notifySearchItemHasUpdated(list, mViewModel._similarProductStateList)
            }
        }
    }

    /**
     * Refreshes the given products on a background thread and syncs each updated product with the my list data
     *
     * @param refreshIdList - selected item id list for refresh
     */
    private fun notifySearchItemHasUpdated(
        refreshIdList: List<String>,
        listToUpdate: MutableList<ProductModel>?,
        onNotify: ((Int, ProductModel) -> Unit)? = null
    ) {
        // The refresh and the list sync run off the main thread on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            if (refreshIdList.isNotEmpty() && mViewModel._similarProductStateList.isNotEmpty()) {
                // With a list passed in, the refresh works on a copy of it, but results are still
                // written into the view model's own list by index; with null it works on the view
                // model's list directly.
                val listStateToUpdate =
                    listToUpdate?.toMutableList() ?: mViewModel._similarProductStateList
                listStateToUpdate.refreshHorizontalProductListState(
                    refreshIdList = refreshIdList,
                    isViewAllScreenUpdatesEnabled = true
                ) { index: Int, product: ProductModel ->
                    if (index != -1) {
                        // If updateMyListSyncData returns null, nothing is written; when onNotify
                        // is given, it replaces the write-back into the view model list.
                        mainActivityViewModel?.updateMyListSyncData(product)
                            ?.also { updatedProduct ->

                                if (onNotify != null) {
                                    onNotify(index, product)
                                } else {
                                    mViewModel._similarProductStateList[index] = updatedProduct
                                }
                            }
                    }
                }
            }
        }

    }
}
