/*
 * Shows a list of BaseUiModel items in a RecyclerView, using each item's uiType as both view type
 * and layout id. Only the merge-account info layout is supported; any other type throws when its
 * holder is created. setData replaces the list and rebinds every row, and each holder gets the
 * adapter's click listener.
 */
package com.gg.uma.feature.mergeaccount.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mergeaccount.viewholder.MergeAccountInfoViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.MergeAccountInfoViewBinding

class MergeAccountInfoAdapter(
    private val onClick: OnClick<BaseUiModel>,
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * Assigning directly does not notify the RecyclerView; setData does.
     */
    var itemList: List<BaseUiModel> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<BaseUiModel> {
        // viewType is a layout resource id, taken from the item's uiType in getItemViewType, so it
        // is inflated as-is.
        when (viewType) {
            R.layout.merge_account_info_view -> {
                val infoBinding = DataBindingUtil.inflate<MergeAccountInfoViewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The unchecked cast lets onBindViewHolder pass list items typed as BaseUiModel to
                // this holder.
                @Suppress("UNCHECKED_CAST")
                return MergeAccountInfoViewHolder(infoBinding, onClick) as BaseViewHolder<BaseUiModel>
            }
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        }
    }
    /**
     * No diffing is done: the whole list is swapped and every visible row rebinds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount() =
        itemList.size

    /**
     * Returns the same list reference most recently given to setData or itemList.
     */
    fun getUpdatedList(): List<BaseUiModel> {
        return itemList
    }
}
