/*
 * Shows gas station display models in a RecyclerView. getItemViewType returns each model's uiType,
 * and onCreateViewHolder inflates that value as a layout resource id. Each holder gets the shared
 * click callback when it is created and its model when it is bound.
 */
package com.gg.uma.feature.reward.gasstation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel
import com.gg.uma.feature.reward.gasstation.viewholder.GasStationViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationInfoItemBinding

class GasStationAdapter(
    private var itemList: List<GasStationUiModel>,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<GasStationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasStationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the gas station info layout is accepted, so every model must carry that layout id
        // as its uiType; any other value throws.
        when (viewType) {
            R.layout.viewholder_gas_station_info_item -> {
                val viewHolderSubScribedRewardsBinding: ViewholderGasStationInfoItemBinding? =
                    DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                if (viewHolderSubScribedRewardsBinding != null)
                    return GasStationViewHolder(viewHolderSubScribedRewardsBinding, onClick)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
        // Reached only when DataBindingUtil returns a null binding for the recognised layout.
        throw IllegalAccessError("DataBinding error for $viewType")
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun onBindViewHolder(holder: GasStationViewHolder, position: Int) {
        holder.onBindData(itemList[position])
    }

}
