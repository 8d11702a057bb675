/*
 * Binds one marketplace carousel row. Data binding gets the carousel model and click listener for
 * the header, and a horizontal RecyclerView shows the model's products through one
 * ProductItemAdapter that lasts as long as the holder. Each bind replaces that adapter's list, so
 * a recycled holder shows only the latest carousel.
 */
package com.gg.uma.feature.marketplace.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.MkpProductCarouselItemUiModel
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderMkpProductItemCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A titled marketplace product carousel (viewholder_mkp_product_item_carousel): its header and
 * the product cards through ProductItemAdapter. A null product list shows no cards.
 */
class MkpProductItemCarouselViewHolder(
    private val binding: ViewholderMkpProductItemCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Built once per holder and reused across binds. It shares the holder's click listener and
     * view model.
     */
    private val adapter = ProductItemAdapter(onClick, viewModel)

    init {
        binding.mkpProductsItemRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.mkpProductsItemRv.adapter = adapter
    }

    override fun onBindData(data: BaseUiModel) {
        // A model of any other type leaves the row as it was last bound.
        val carouselModel = data as? MkpProductCarouselItemUiModel ?: return
        binding.uicarouselmodel = carouselModel
        binding.listener = onClick
        adapter.submitList(carouselModel.list.orEmpty())
        // Applies the new binding variables now, so the header matches the new model before the
        // row is drawn.
        binding.executePendingBindings()
    }
}
