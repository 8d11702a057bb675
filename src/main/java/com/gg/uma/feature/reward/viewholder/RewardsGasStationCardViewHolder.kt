/*
 * Binds a gas station card by passing the click listener, the GasStationCardUiModel and the
 * current adapter position to the layout's data binding variables.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.GasStationCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationCardBinding

class RewardsGasStationCardViewHolder(private val viewBinding: ViewholderGasStationCardBinding,
                                      private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<GasStationCardUiModel>(viewBinding.root) {
    companion object {
        private const val TAG = "RewardsGasStationCardViewHolder"
    }


    override fun onBindData(data: GasStationCardUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.position = absoluteAdapterPosition
        // Applies the new values at once instead of on the next frame, so a recycled card does not
        // briefly show the previous model's content.
        viewBinding.executePendingBindings()
    }
}
