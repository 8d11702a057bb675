/*
 * Binds a weekly-coupon row by passing its click listener, data and adapter position to the
 * data-binding layout.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponNewBinding

class WeeklyCouponNewViewHolder constructor(
    private val binding: ViewholderWeeklyCouponNewBinding,
    val listener: OnClick<BaseUiModel>,) : BaseViewHolder<WeeklyCouponUiData>(binding.root) {

    override fun onBindData(data: WeeklyCouponUiData) {
        binding.listener = listener
        binding.model = data
        binding.position = absoluteAdapterPosition
        // Applies the bindings at once, so a recycled row shows this item's values.
        binding.executePendingBindings()
    }

}
