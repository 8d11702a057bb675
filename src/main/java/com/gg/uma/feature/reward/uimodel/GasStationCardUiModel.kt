/*
 * Gas station card item carrying no data beyond its view type.
 */
package com.gg.uma.feature.reward.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class GasStationCardUiModel(
    override var uiType: Int = R.layout.viewholder_gas_station_card
): BaseUiModel
