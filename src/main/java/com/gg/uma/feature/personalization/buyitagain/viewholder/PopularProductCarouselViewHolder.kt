/*
 * Binds a PopularProductsCarouselUiModel into one of two views and later redraws chosen products.
 * onBindData casts the item, sets the data-binding variables and picks a path from whether the
 * click listener is the HomeFragment. The compose path copies the products into a snapshot list
 * and sets compose content that reads it. The other path submits the list to the adapter.
 * refreshCarousalData takes changed product ids and either refreshes the snapshot list in a
 * coroutine on the view model's scope or notifies the matching adapter rows, so a refresh finds
 * nothing until onBindData has filled one of them.
 */
package com.gg.uma.feature.personalization.buyitagain.viewholder

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.ui.compose.productcard.CarouselComponent
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.handleProductListClickEvent
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * A horizontal carousel of popular products (viewholder_popular_product_carousel). On the home
 * screen the products show as compose carousel cards backed by a snapshot list; elsewhere they
 * fill the RecyclerView through ProductItemAdapter.
 */
class PopularProductCarouselViewHolder(
    private val binding: ViewholderPopularProductCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Created once per holder and attached in init even when the home path hides the RecyclerView,
     * so refreshes can always reach it.
     */
    private val adapter = ProductItemAdapter(onClick, viewModel)

    /**
     * Kept for the holder's life; the compose content reads this list, so changing it makes the
     * cards recompose without new content being set.
     */
    private val _popularProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    // Compose carousel cards serve the home screen, as for the AEM zone carousels there.
    private val isToDisplayCarouselProductCard: Boolean
        get() = onClick is HomeFragment

    init {
        // The layout manager and adapter are set once here, not per bind, because they never
        // change for this holder.
        binding.cvDashboardDeals.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.cvDashboardDeals.adapter = adapter
    }

    override fun onBindData(data: BaseUiModel) {
        // Any other model type is ignored and leaves the previous binding in place.
        val carouselModel = data as? PopularProductsCarouselUiModel ?: return
        binding.uicarouselmodel = carouselModel
        binding.listener = onClick
        binding.isToDisplayCarouselProduct = isToDisplayCarouselProductCard
        // onClick never changes, so every bind of one holder takes the same branch.
        if (isToDisplayCarouselProductCard) {
            binding.cvDashboardDeals.visibility = View.GONE
            binding.horizontalProductCardComposeView.visibility = View.VISIBLE
            // The list is cleared before adding, so a recycled holder shows only the new model's
            // products and no duplicates.
            _popularProductStateList.run {
                clear()
                addAll(carouselModel.list)
            }
            bindCarouselComponent()
        } else {
            binding.horizontalProductCardComposeView.visibility = View.GONE
            binding.cvDashboardDeals.visibility = View.VISIBLE
            adapter.submitList(carouselModel.list)
        }
        // Applies the binding variables at once instead of on the next frame, so the row is
        // measured with its new data.
        binding.executePendingBindings()
    }

    private fun bindCarouselComponent() {
        val productCardType = ProductCardItemWrapper.getProductCardType(
            isToDisplayCarouselProductCard = true
        )
        // Called on every home bind and replaces the previous composition.
        binding.horizontalProductCardComposeView.setContent {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Built inside the composable from the current list, so the click handler gets
                // config that matches the cards shown.
                val componentData = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = _popularProductStateList,
                    productCardType = productCardType,
                )
                // Read here because the click lambda runs outside composition and cannot read
                // LocalContext itself.
                val context = LocalContext.current
                // A row of carousel cards, as the class says: the product list's grid can't be measured in the
                // home list's wrap-content row (it threw "measured with an infinity maximum height constraints").
                CarouselComponent(
                    productList = _popularProductStateList,
                    productCardType = productCardType,
                    model = CarouselUiModel(_popularProductStateList),
                    onClick = {
                        handleProductListClickEvent(context, it, _popularProductStateList, viewModel, componentData,
                            productLister = WeakReference((itemView.context as? MainActivity)?.baseActivityProductListener))
                    },
                )
            }
        }
    }

    /**
     * Rebinds only the cards whose product id is in the list.
     */
    fun refreshCarousalData(productIdList: List<String>) {
        // An empty id list means nothing to redraw, so no coroutine is started.
        if (productIdList.isEmpty()) return
        if (isToDisplayCarouselProductCard) {
            // The snapshot list is refreshed on a background dispatcher in the view model's scope,
            // so the work is tied to the view model and not to this holder.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                notifyPopularProductItemHasUpdated(productIdList)
            }
        } else {
            // With items [x, a, y] and ids ["a"], only index 1 is notified.
            adapter.itemList.forEachIndexed { index, productModel ->
                if (productIdList.contains(productModel.id)) adapter.notifyItemChanged(index)
            }
        }
    }

    private suspend fun notifyPopularProductItemHasUpdated(refreshIdList: List<String>) {
        coroutineScope {
            if (refreshIdList.isNotEmpty())
                // Refreshes snapshot entries whose ids are in refreshIdList, and notifies adapter
                // positions through the notifier.
                refreshHorizontalProductListState(
                    products = _popularProductStateList,
                    refreshIdList = refreshIdList,
                    isComposeProductCard = isToDisplayCarouselProductCard,
                    notifier = { position, _ -> adapter.notifyItemChanged(position) }
                )
        }
    }
}
