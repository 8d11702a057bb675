/*
 * Shows savings items as horizontally sized cards in a RecyclerView, each inflated through data
 * binding from a single layout and made 80% as wide as the device. Each item's uiType is used as
 * the view type, so it doubles as the layout resource to inflate. Any other type throws. Each view
 * holder gets the shared click listener and is bound to its item by position. submitList swaps the
 * whole list and redraws every row.
 */
package com.gg.uma.feature.dashboard.savings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.dashboard.savings.viewholder.SavingsItemViewHolder
import com.gg.uma.util.DisplayUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsItemBinding

/**
 * itemList is a var so that submitList can replace it, and the same onClick is handed to every
 * view holder created.
 */
class SavingsItemAdapter(private var itemList: List<SavingsItemUiData>,
                         private val onClick: OnClick<BaseUiModel>):
    RecyclerView.Adapter<SavingsItemViewHolder>() {

    companion object {
        /**
         * For example, a 1080 px wide device gives items 864 px wide.
         */
        private const val ITEM_WIDTH = 0.8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavingsItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a layout resource id taken from the item's uiType, so an item whose uiType
        // is not R.layout.viewholder_savings_item makes this method throw.
        val binding = when (viewType) {
            R.layout.viewholder_savings_item ->
                DataBindingUtil.inflate(inflater, viewType, parent, false) as?
                        ViewholderSavingsItemBinding
                ?: throw IllegalAccessError("DataBinding Error for $viewType")

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
        // Inflating with the parent but without attaching gives the root layout params, so only
        // the width is changed here and the height stays as the layout declares.
        with(binding.root.layoutParams) {
            // Each item takes 80% of the device width
            width = (DisplayUtil.getDeviceWidth(parent.context) * ITEM_WIDTH).toInt()
        }
        return SavingsItemViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: SavingsItemViewHolder, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int = itemList[position].uiType
    override fun getItemCount(): Int = itemList.size
    /**
     * The list is taken as given and every row is rebound, with no diffing of old and new items.
     */
    fun submitList(itemList: List<SavingsItemUiData>){
        this.itemList = itemList
        notifyDataSetChanged()
    }

}
