package com.gg.uma.feature.reward.gasstation.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationInfoItemBinding

/**
 * One gas station row of the select-station list. The layout binds the station, its position and
 * the click listener, and reports taps on the row to the listener.
 */
class GasStationViewHolder(
    private val viewBinding: ViewholderGasStationInfoItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<GasStationUiModel>(viewBinding.root) {

    override fun onBindData(data: GasStationUiModel) {
        viewBinding.stationUiData = data
        viewBinding.pos = absoluteAdapterPosition
        viewBinding.itemClickListener = onClick
        viewBinding.executePendingBindings()
    }
}
