/*
 * Binds one wine search suggestion row by giving its layout the shared search view model and the
 * suggestion model.
 */
package com.gg.uma.feature.wineshop.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderWineSearchSuggestionItemBinding

class WineShopSearchSuggestionItemViewHolder(
    private val viewBinding: ViewholderWineSearchSuggestionItemBinding,
    private val viewModel: WineShopSearchViewModel
) : BaseViewHolder<WineShopSearchSuggestionUiModel>(viewBinding.root) {

    override fun onBindData(data: WineShopSearchSuggestionUiModel) {
        viewBinding.viewmodel = viewModel
        viewBinding.data = data
        // The binding is flushed immediately so that a recycled row shows this suggestion's values
        // when it is measured and drawn.
        viewBinding.executePendingBindings()
    }
}
