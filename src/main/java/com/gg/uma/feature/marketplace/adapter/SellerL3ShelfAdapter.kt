/*
 * Shows a row of selectable shelf chips and tracks which one was selected last. Selection lives in
 * each item's isSelected flag. Binding copies that flag to the chip, and a chip click reports the
 * clicked position and the previously selected position to the listener, which can then call
 * updateShelfItemSelection to move the flags.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerL3ShelfViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemMkplL3ShelfBinding

class SellerL3ShelfAdapter(
    private var itemList: List<AisleUiData>,
    private var shelfClickListener: SellerL3ShelfViewHolder.SellerL3ShelfClickListener,
) :
    RecyclerView.Adapter<BaseViewHolder<AisleUiData>>() {

    /**
     * Position of the last selected chip; it is set when a selected item is bound and after each
     * click, and it starts at 0.
     */
    var lastSelectedPosition: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<AisleUiData> {
        val inflater = LayoutInflater.from(parent.context)
        // Only item_mkpl_l3_shelf is accepted; any other uiType throws, and a null binding throws
        // after that.
        return when (viewType) {
            R.layout.item_mkpl_l3_shelf -> {
                DataBindingUtil.inflate<ItemMkplL3ShelfBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                )
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }?.run {
            SellerL3ShelfViewHolder(this, shelfClickListener) as BaseViewHolder<AisleUiData>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AisleUiData>, position: Int) {
        holder.onBindData(itemList[position])
        val viewBind = (holder as SellerL3ShelfViewHolder).viewBinding
        viewBind.shelfChip.isChecked = itemList[position].isSelected
        if (itemList[position].isSelected)
            lastSelectedPosition = position
        // Example: with the chip at 2 selected, a click on 5 calls onShelfClicked(item 5, 5, 2)
        // and then sets lastSelectedPosition to 5.
        viewBind.shelfChip.setOnClickListener {
            shelfClickListener.onShelfClicked(
                itemList[position],
                position,
                lastSelectedPosition,
            )
            lastSelectedPosition = position
        }
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount() = itemList.size

    /**
     * Scrolls so the first selected item is in view, then redraws every row.
     */
    fun submitData(recyclerView: RecyclerView, itemList: List<AisleUiData>) {
        this.itemList = itemList
        recyclerView.scrollToPosition(itemList.indexOfFirst { it.isSelected })
        notifyDataSetChanged()
    }

    /**
     * Marks one item selected and another unselected, then rebinds only those two rows; both
     * positions must be inside the list.
     */
    fun updateShelfItemSelection(selectedItemPosition: Int, unSelectedItemPosition: Int) {
        itemList[selectedItemPosition].isSelected = true
        itemList[unSelectedItemPosition].isSelected = false
        notifyItemChanged(unSelectedItemPosition)
        notifyItemChanged(selectedItemPosition)
    }
}
