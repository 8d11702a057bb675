/*
 * Binds a ClippedDealUiModel to its data-binding layout, along with the shared click listener and
 * the item's adapter position, then flushes the bindings at once.
 */
package com.gg.uma.feature.wallet.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ClippedDealCategoryItemViewHolder(
    private val binding: ViewholderClippedDealsCategoriesBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) :
    BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The cast throws ClassCastException if the adapter hands this holder any other
        // BaseUiModel type.
        binding.uiModel = data as ClippedDealUiModel
        binding.itemClickListener = onClick
        binding.pos = bindingAdapterPosition
        // Applying the bindings right away keeps a recycled row from briefly showing the previous
        // item's data.
        binding.executePendingBindings()
    }

    companion object {
        private const val CLIPPED_DEALS_CAROUSEL_ID = "clipped_deals_carousel"
    }
}
