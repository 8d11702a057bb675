/*
 * Feeds a list of UI models to a RecyclerView, where each model's uiType doubles as the layout
 * resource id that onCreateViewHolder inflates. Only the two-way replacement layout is built, as a
 * ReplacementItemViewHolder that shares the adapter's click listener, and binding hands each
 * holder its model. submitData swaps in a new list and redraws every row.
 */
package com.gg.uma.feature.itemdetails.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ReplacementItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayReplacementItemBinding

class ItemDetailsSubSectionItemAdapter(
    private var itemList: List<BaseUiModel>,
    private var clickListener: OnClickAction<BaseUiModel>? = null
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Any uiType other than the replacement layout throws IllegalArgumentException, so a new
        // model type needs its own branch here.
        val viewHolder = when (viewType) {
            R.layout.item_details_two_way_replacement_item -> {
                DataBindingUtil.inflate<ItemDetailsTwoWayReplacementItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )?.run {
                    ReplacementItemViewHolder(this, clickListener)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
        return viewHolder as BaseViewHolder<BaseUiModel>
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The value returned here arrives in onCreateViewHolder as viewType, so every model in the
     * list must carry a layout id handled there.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(
        itemList: List<BaseUiModel>
    ) {
        this.itemList = itemList
        // Refreshes the whole list with no diffing, so every visible row rebinds even when only
        // one item changed.
        notifyDataSetChanged()
    }
}
