/*
 * Supplies RecyclerView rows from a fixed list of BaseUiModel items, where each item's uiType is
 * used directly as both the view type and the layout resource to inflate. onCreateViewHolder turns
 * that layout into an RxHealthViewHolder that shares the adapter's click listener, and
 * onBindViewHolder hands the item at each position to its holder.
 */
package com.gg.uma.feature.rxhealth.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.rxhealth.viewholder.RxHealthViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemNewMemberBinding

class RxHealthAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private var itemList: List<BaseUiModel>
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflate = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only the item_new_member layout is handled, so every item's uiType must equal
            // R.layout.item_new_member; any other value throws IllegalArgumentException when the
            // row is created.
            R.layout.item_new_member -> {
                val binding =
                    DataBindingUtil.inflate<ItemNewMemberBinding>(inflate, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                RxHealthViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }

            else -> throw java.lang.IllegalArgumentException("Invalid View type: $viewType")
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Because the view type is a layout id, getItemViewType and the when branch in
        // onCreateViewHolder must agree on the same resource values.
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }
}
