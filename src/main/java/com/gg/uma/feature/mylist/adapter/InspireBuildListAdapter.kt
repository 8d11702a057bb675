/*
 * Shows product build-list items in a RecyclerView using one of two row layouts. getItemViewType
 * returns each item's uiType, and onCreateViewHolder treats that value as a layout resource id.
 * item_product_build_list yields an InspireBuildListViewHolder, item_product_build_list_updated
 * yields an InspireBuildListUpdatedViewHolder, and both holders get the same onClick. Binding
 * always goes through the holder's onBindData with the item at that position, and setData replaces
 * the list and refreshes all rows.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.viewholder.InspireBuildListUpdatedViewHolder
import com.gg.uma.feature.mylist.viewholder.InspireBuildListViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemProductBuildListBinding
import com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding

/**
 * The constructor takes the click callback first and the list second, the reverse of
 * CategoryListAdapter, so callers must keep the order.
 */
class InspireBuildListAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private var itemList: List<BaseUiModel>
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        // The unchecked cast at the end of this when lets either concrete holder be returned as
        // BaseViewHolder<BaseUiModel>.
        return when (viewType) {
            R.layout.item_product_build_list -> {

                // The uiType value goes to the inflater as the layout id, so a null binding ends
                // in an IllegalAccessError rather than a holder.
                val binding = DataBindingUtil.inflate<ItemProductBuildListBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                InspireBuildListViewHolder(binding, onClick)
            }

            R.layout.item_product_build_list_updated -> {
                val binding = DataBindingUtil.inflate<ItemProductBuildListUpdatedBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                InspireBuildListUpdatedViewHolder(binding, onClick)
            }

            else -> {
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setData(list: List<BaseUiModel>) {
        this.itemList = list
        notifyDataSetChanged()
    }
}
