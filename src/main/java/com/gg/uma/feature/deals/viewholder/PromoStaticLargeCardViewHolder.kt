/*
 * Binds the static variant of the large promo card, with the same steps as the non-static large
 * card but a different generated layout binding and the same model type.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderStaticPromoBigCardBinding

class PromoStaticLargeCardViewHolder(private val binding: ViewholderStaticPromoBigCardBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<PromoLargeCardUiModel>(
    binding.root) {

    override fun onBindData(data: PromoLargeCardUiModel) {
        binding.model = data
        binding.itemClickListener = onClick
        // Forces the binding to update now, so a recycled row is drawn with this card's data.
        binding.executePendingBindings()
    }
}
