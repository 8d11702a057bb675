/*
 * Shows a list of BaseUiModel items in a RecyclerView, each drawn by a CategoryItemViewHolder.
 * Each item's uiType is used as its view type and must equal the R.layout.viewholder_category_item
 * resource id, because onCreateViewHolder inflates that id directly and rejects any other.
 * onBindViewHolder hands the item at each position to the holder, and setData swaps in a whole new
 * list.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.viewholder.CategoryItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryItemBinding

class CategoryListAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        return when (viewType) {
            R.layout.viewholder_category_item -> {
                val binding = DataBindingUtil.inflate<ViewholderCategoryItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CategoryItemViewHolder(binding, onClick)
            }
            else -> {
                // Any uiType other than the category layout id ends here, so every item passed to
                // setData must carry that id.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        } as BaseViewHolder<BaseUiModel>
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    fun setData(list: List<BaseUiModel>) {
        this.itemList = list
        // This replaces the stored list reference and redraws every row, with no diffing between
        // the old and new lists.
        notifyDataSetChanged()
    }
}
