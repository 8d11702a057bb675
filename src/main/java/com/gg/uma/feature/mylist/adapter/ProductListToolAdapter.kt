/*
 * Shows My List tool entries in a RecyclerView, with one ProductToolItemViewHolder per
 * MyListToolUiModel and the same click handler for every row. The list comes from the constructor
 * and is swapped as a whole by updateList.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.viewholder.ProductToolItemViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderProductListToolsBinding

class ProductListToolAdapter(
    private var itemList: List<MyListToolUiModel>,
    private val click: OnClick<BaseUiModel>,
) : RecyclerView.Adapter<ProductToolItemViewHolder>() {

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductToolItemViewHolder {
        return ProductToolItemViewHolder(
            ViewholderProductListToolsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            click
        )
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: ProductToolItemViewHolder, position: Int) {
        val data = itemList[position]
        holder.onBindData(data)
    }

    /**
     * Replaces the list and redraws all rows with no per-item diff, so callers pass the full new
     * list.
     */
    fun updateList(data: List<MyListToolUiModel>) {
        itemList = data
        notifyDataSetChanged()
    }
}
