/*
 * Binds one wine product tile in the global search carousel. The view is filled through bind,
 * which also takes the main activity view model; onBindData sets nothing.
 */
package com.gg.uma.feature.wineshop.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class WineShopGlobalSearchCarouselViewHolder(
    private val binding: ViewholderWineGlobalSearchCarouselItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WineShopProductUiModel>(binding.root) {

    override fun onBindData(data: WineShopProductUiModel) {

    }

    fun bind(data: WineShopProductUiModel, mainViewModel: MainActivityViewModel) {
        binding.dataModel = data
        binding.listener = onClick
        binding.viewModel = mainViewModel
        // Product details become a ProductModel marked as a pickup item with the PRODUCT view
        // type, and the layout's product variable receives it.
        binding.product = ProductModel.parseProduct(
            data.productDetails,
            isPickupItem = true,
            viewType = ProductModel.ViewType.PRODUCT
        )
    }
}
