/*
 * Shows one BOGO category as a Compose carousel of product cards inside a data-bound list row.
 * onBindData fills a snapshot state list with product models from the view model, then sets
 * Compose content that reads that list. Because the content reads the list, later in-place edits
 * recompose the cards without rebinding. Outside callers use refreshCarousalData to rewrite single
 * entries on the main thread, and refreshCartCount to refresh a ProductAdapter.
 */
package com.gg.uma.feature.deals.viewholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBogoCategoriesBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BogoCategoryItemViewHolder(
    private val binding: ViewholderBogoCategoriesBinding,
    private val onClick: OnClick<BaseUiModel>,
    val viewModel: MainActivityViewModel,
    private val productListResultsListener: ProductListResultsListener
) : BaseViewHolder<BaseUiModel>(binding.root) {


    /**
     * Owned by this holder and reused across rebinds; its contents are replaced on each bind.
     */
    private val _bogoCategoriesStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    private val bogoCategoriesStateList: SnapshotStateList<ProductModel>
        get() = _bogoCategoriesStateList

    /**
     * Set on every bind; it is null only when the data is not a BogoCategoriesUiModel, and the
     * cast below throws in that case.
     */
    private var bogoCategoriesUiModel: BogoCategoriesUiModel? = null

    override fun onBindData(data: BaseUiModel) {
        bogoCategoriesUiModel = data as? BogoCategoriesUiModel
        // Precondition: data must be a BogoCategoriesUiModel, or this hard cast throws
        // ClassCastException.
        binding.uiModel = data as BogoCategoriesUiModel
        binding.itemClickListener = onClick
        binding.pos = bindingAdapterPosition

        // The list is filled before the Compose content is set, so the first composition already
        // shows this row's products.
        updateBogoCategoriesListState()
        bindVerticalCarouselComponent()

        binding.executePendingBindings()
    }

    fun refreshCartCount(){
        // Does nothing when no carousel has this id or when its adapter is not a ProductAdapter.
        val carouselComponent = binding.cvBogoDeals.getCarouselById(BOGO_DEALS_CAROUSEL_ID)
        if (carouselComponent != null) {
            (carouselComponent.adapterSettings?.adapter as? ProductAdapter)?.refreshList()
        }
    }

    fun refreshCarousalData(productIdList: List<String>) {
        // An empty id list triggers no refresh.
        if (productIdList.isNotEmpty())
            emitBogoCategoryListToBeRefreshed(productIdList)
    }

    private fun bindVerticalCarouselComponent() {
        val productCardType = ProductCardItemWrapper.getProductCardType(
            isToDisplayHorizontalProductCard = true
        )

        val bindingComposeView: ComposeView = this.binding.carousalProductCardComposeView

        // setContent runs on every bind, and the composition reads bogoCategoriesStateList.
        // Changes to that list therefore recompose the cards directly.
        bindingComposeView.setContent {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val componentData = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = bogoCategoriesStateList,
                    productCardType = productCardType,
                    isCarousel = true,
                )
                // Precondition: the row's context must be a MainActivity, or this cast throws.
                LoadProductListResultsToUi(
                    componentData,
                    viewModel,
                    (itemView.context as MainActivity).baseActivityProductListener,
                    productListResultsListener
                )
            }
        }
    }

    private fun updateBogoCategoriesListState() {
        // With no model or no items, an empty list is passed to the view model.
        val itemList = bogoCategoriesUiModel?.productItemList?: emptyList()
        // If the view model returns null, the list keeps the products from the previous bind.
        viewModel.getProductListDataInfoPCcarousel(itemList)?.let {
            // Clearing before addAll makes the list hold exactly the new result, with no leftovers
            // from a recycled row.
            _bogoCategoriesStateList.run {
                clear()
                addAll(it)
            }
        }
    }

    private fun emitBogoCategoryListToBeRefreshed(id: List<String>) {
        // In offers mode, the ids are the listed products that have offers and a nonzero price,
        // plus listed products whose id was passed in. Passed ids not in the list are dropped, as
        // are null ids. For example, A (offers, 2.0), B (no offers, id passed) and C (offers, 0.0)
        // give [A, B].
        val refreshIds: List<String> =
            if (viewModel.refreshListWithOffers){
                _bogoCategoriesStateList
                    .filter { (it.offers.isNotEmpty() && it.price != 0.0) || id.contains(it.id) }
                    .mapNotNull { it.id }
            } else{
                id
            }
        notifyBogoCategoryItemHasUpdated(refreshIds)
    }

    private fun notifyBogoCategoryItemHasUpdated(refreshIdList: List<String>) {
        // Runs in the view model's scope, so it is not cancelled when this holder is recycled.
        // The refresh reads a copy taken on the main thread, and a product is written back only
        // while its row still holds it, since a rebind may clear and refill the list meanwhile.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // An empty id list launches no refresh work.
            if (refreshIdList.isNotEmpty()) {
                val stateSnapshot = bogoCategoriesStateList.toList()
                refreshHorizontalProductListState(
                    stateSnapshot,
                    refreshIdList = refreshIdList,
                    isComposeProductCard = true
                ) { index, productItem ->
                    if (index in _bogoCategoriesStateList.indices && _bogoCategoriesStateList[index].id == productItem.id) {
                        // Replacing the element, rather than mutating it, is what the snapshot
                        // list notices, and it triggers recomposition of that card.
                        _bogoCategoriesStateList[index] =
                            viewModel.updateMyListSyncData(productItem)
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Looked up in refreshCartCount to find the carousel inside cvBogoDeals.
         */
        private const val BOGO_DEALS_CAROUSEL_ID = "bogo_deals_carousel"
    }
}
