package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderPromoSmallCardBinding

/**
 * The small promo card of the promo pager: the binding shows the model and hands taps to onClick.
 */
class PromoSmallCardViewHolder(private val binding: ViewholderPromoSmallCardBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<PromoSmallCardUiModel>(
    binding.root) {

    /**
     * executePendingBindings applies the model and click listener right away, so a recycled card
     * never shows the previous promo for a frame.
     */
    override fun onBindData(data: PromoSmallCardUiModel) {
        binding.model = data
        binding.itemClickListener = onClick
        binding.executePendingBindings()
    }
}
