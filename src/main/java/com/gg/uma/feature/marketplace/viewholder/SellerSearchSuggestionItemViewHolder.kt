/*
 * Binds one seller search suggestion row by handing the generated layout binding both the shared
 * search view model and the row's suggestion data.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionItemBinding

class SellerSearchSuggestionItemViewHolder(
    private val viewBinding: ViewholderSellerSearchSuggestionItemBinding,
    private val viewModel: SellerSearchViewModel
) : BaseViewHolder<SellerSearchSuggestionUiModel>(viewBinding.root) {

    override fun onBindData(data: SellerSearchSuggestionUiModel) {
        viewBinding.viewmodel = viewModel
        viewBinding.data = data
        // Applies pending bindings now rather than on the next frame, so a recycled row shows this
        // item's values immediately.
        viewBinding.executePendingBindings()

    }

}
