/*
 * Binds a large promo card row in a deals list: each bind hands the card's UI model and the shared
 * click listener to the generated data binding, which fills the views from them.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderPromoBigCardBinding

class PromoLargeCardViewHolder(private val binding: ViewholderPromoBigCardBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<PromoLargeCardUiModel>(
    binding.root) {
    companion object {
        private const val TAG = "PromoViewModel"
    }

    override fun onBindData(data: PromoLargeCardUiModel) {
        binding.model = data
        binding.itemClickListener = onClick
        // Applies the new model and listener right away instead of on the next frame, so a
        // recycled row never shows the previous card's data.
        binding.executePendingBindings()
    }
}
