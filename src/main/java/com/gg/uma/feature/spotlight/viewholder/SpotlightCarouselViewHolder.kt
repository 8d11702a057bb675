/*
 * Binds one spotlight carousel row: it takes the first item of the supplied list as a
 * SpotlightUiModel and puts it, with the click listener, on whichever of two carousel layout
 * bindings this holder was built with. It then fills the row's inner product list through a
 * ProductAdapter. That adapter is created on the first bind that has a view model and is reused on
 * later binds. refreshSpotlightCarousel asks the same adapter to refresh its items without binding
 * again.
 */
package com.gg.uma.feature.spotlight.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselV2Binding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The binding is expected to be one of the two carousel bindings; with any other type, onBindData
 * and refreshSpotlightCarousel do nothing. With a null viewModel, no adapter is ever created.
 */
class SpotlightCarouselViewHolder(
    val binding: ViewBinding,
    private val onClick: OnClick<BaseUiModel>?,
    val viewModel: MainActivityViewModel?
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(carouselData: List<BaseUiModel>?) {
        carouselData?.let {
            // Only the first list element counts. If it is not a SpotlightUiModel, or the list is
            // empty, the method returns before touching the views.
            val spotlightUiModel = carouselData.map { it as? SpotlightUiModel }.firstOrNull() ?: return
            when (binding) {
                is ViewholderProductSpotlightCarouselBinding -> {
                    binding.model = spotlightUiModel
                    binding.listener = onClick
                    setupRecyclerView(binding.rvSpotlightProducts, spotlightUiModel)
                    // Forces the data-binding expressions to run now rather than on the next
                    // frame, so the row shows the new model before it is measured.
                    binding.executePendingBindings()
                }
                is ViewholderProductSpotlightCarouselV2Binding -> {
                    binding.model = spotlightUiModel
                    binding.listener = onClick
                    setupRecyclerView(binding.rvSpotlightProducts, spotlightUiModel)
                    binding.executePendingBindings()
                }
            }
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, spotlightUiModel: SpotlightUiModel) {
        // With item animations turned off, setData swaps the products in place without any change
        // animations.
        recyclerView.itemAnimator = null
        // Reuse the existing adapter when there is product data to show
        recyclerView.adapter?.let {
            // A null productList skips the reuse path, so the code below builds a new adapter and
            // replaces the existing one, provided a viewModel is present.
            spotlightUiModel.productList?.let { productList ->
                (it as ProductAdapter).setData(productList)
                return
            }
        }
        // The adapter takes its product listener from the hosting MainActivity when the context is
        // one; otherwise it passes null.
        viewModel?.let { mainActivityViewModel ->
            val adapter = ProductAdapter(mainActivityViewModel, (recyclerView.context as? MainActivity)?.productListener, false, onClick)
            spotlightUiModel.productList?.let { productList -> adapter.setData(productList) }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Only an adapter that is already attached and is a ProductAdapter gets refreshed; before the
     * first successful bind this does nothing.
     */
    fun refreshSpotlightCarousel() {
        when (binding) {
            is ViewholderProductSpotlightCarouselBinding -> {
                (binding.rvSpotlightProducts.adapter as? ProductAdapter)?.refreshList()
            }
            is ViewholderProductSpotlightCarouselV2Binding -> {
                (binding.rvSpotlightProducts.adapter as? ProductAdapter)?.refreshList()
            }
        }
    }

}
