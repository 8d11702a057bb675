/*
 * Binds the popular products carousel row. Data binding gets the model and listener for the
 * header, and a horizontal RecyclerView shows the model's list through one ProductItemAdapter that
 * lasts as long as the holder. Each bind replaces that adapter's list.
 */
package com.gg.uma.feature.marketplace.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.PopularProductCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductItemCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The popular products carousel of the seller landing (viewholder_popular_product_item_carousel):
 * its header and the product cards through ProductItemAdapter.
 */
class PopularProductItemCarouselViewHolder(
    private val binding: ViewholderPopularProductItemCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Built once per holder and reused when the holder is recycled. It shares the holder's click
     * listener and view model.
     */
    private val adapter = ProductItemAdapter(onClick, viewModel)

    init {
        binding.mpPopularItemRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.mpPopularItemRv.adapter = adapter
    }

    override fun onBindData(data: BaseUiModel) {
        // A model of another type is ignored, and the row keeps its previous content.
        val carouselModel = data as? PopularProductCarouselUiModel ?: return
        binding.uicarouselmodel = carouselModel
        binding.listener = onClick
        adapter.submitList(carouselModel.list)
        // Forces the header bindings to apply now rather than on the next frame.
        binding.executePendingBindings()
    }
}
