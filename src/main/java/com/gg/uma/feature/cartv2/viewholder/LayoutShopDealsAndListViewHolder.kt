/*
 * Binds the shop-deals-and-list layout by handing it the click handler as its listener; the bound
 * data is not used.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBinding

class LayoutShopDealsAndListViewHolder(private val binding: LayoutShopDealsAndListBinding, private val onClick: OnClick<BaseUiModel>) :BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        // The OnClick given to the constructor must be a MarketplaceViewModel, or this cast throws
        // ClassCastException on every bind.
        binding.listener = onClick as MarketplaceViewModel
    }


}
