/*
 * Binds a ClippedDealUiModel to the V2 deal category layout, passing the click listener and the
 * adapter position, then applies the bindings immediately.
 */
package com.gg.uma.feature.wallet.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesV2Binding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ClippedDealCategoryItemViewHolderV2(
    private val binding: ViewholderClippedDealsCategoriesV2Binding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) :
    BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The cast target is nullable, but data is non-null, so a model of any other type still
        // throws ClassCastException.
        binding.uiModel = data as ClippedDealUiModel?
        binding.itemClickListener = onClick
        // The position is read at bind time, so it reflects where the item sat when it was bound.
        binding.pos = bindingAdapterPosition
        binding.executePendingBindings()
    }

    companion object {
        private const val CLIPPED_DEALS_CAROUSEL_ID = "clipped_deals_carousel"
    }
}
