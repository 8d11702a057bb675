/*
 * A horizontal RecyclerView whose single ProductItemAdapter is created and attached once per
 * holder, then reused on every bind. onBindData fills the adapter from the carousel model.
 * refreshCarousalData redraws matching cards in place, without rebinding the whole carousel.
 */
package com.gg.uma.feature.personalization.buyitagain.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A horizontal carousel of product cards (viewholder_product_item_carousel), filled from a
 * ProductItemCarouselUiModel through ProductItemAdapter.
 */
class ProductItemCarouselViewHolder(
    private val binding: ViewholderProductItemCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * One adapter per holder keeps scroll state and cards when the holder is rebound with new
     * data.
     */
    private val adapter = ProductItemAdapter(onClick, viewModel)

    init {
        binding.cvDashboardDeals.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.cvDashboardDeals.adapter = adapter
    }

    override fun onBindData(data: BaseUiModel) {
        // A model of any other type is ignored, and the holder keeps whatever it showed before.
        val carouselModel = data as? ProductItemCarouselUiModel ?: return
        binding.uicarouselmodel = carouselModel
        binding.listener = onClick
        adapter.submitList(carouselModel.list)
        // This applies the data binding now instead of on the next frame, so the row has its
        // values before it is measured.
        binding.executePendingBindings()
    }

    /**
     * Rebinds only the cards whose product id is in the list.
     */
    fun refreshCarousalData(productIdList: List<String?>) {
        // Returns early on an empty list. Ids are nullable, so a null in the list matches every
        // product with a null id.
        if (productIdList.isEmpty()) return
        // For example, with ids ["a"] and cards a, b, a, positions 0 and 2 are rebound and b is
        // left alone.
        adapter.itemList.forEachIndexed { index, productModel ->
            if (productIdList.contains(productModel.id)) adapter.notifyItemChanged(index)
        }
    }
}
