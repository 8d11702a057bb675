/*
 * Binds one BOGO "see all" card. A product, its position, the view model and the click listener go
 * into the data binding through bind().
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.BogoSeeAllCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class BogoSeeAllViewHolder(
    private val binding: BogoSeeAllCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ProductModel>(binding.root) {
    /**
     * Left empty; callers must use bind, which needs the view model and position.
     */
    override fun onBindData(data: ProductModel) {
    }

    fun bind(viewModel: MainActivityViewModel, productModel: ProductModel, position: Int) {
        binding.product = productModel
        binding.pos = position
        binding.viewModel = viewModel
        binding.listener = onClick
        // Applies the bindings now, so the card is drawn with this product before the next frame.
        binding.executePendingBindings()
    }
}
