/*
 * Feeds a product list into a RecyclerView of QuickStartLastPurchaseViewHolder rows and shows at
 * most six entries. The sixth row is flagged as the last item. Each row is also told the full list
 * size, so it can describe the items not shown.
 */
package com.gg.uma.feature.reusableui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseItemBinding
import com.dornerel.mcommerce.android.model.ProductModel

class QuickStartLastPurchaseAdapter(
    private var itemList: List<ProductModel>,

) : RecyclerView.Adapter<QuickStartLastPurchaseViewHolder>() {

    companion object {
        const val NUMBER_OF_ITEMS_TO_SHOW = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickStartLastPurchaseViewHolder {
        val binding = ViewholderQuickStartLastPurchaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickStartLastPurchaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuickStartLastPurchaseViewHolder, position: Int) {
        val item = itemList[position]
        // isLastItem is true only at index 5. That index is the sixth and final row getItemCount
        // allows, so smaller lists never get a flagged row.
        holder.onBindData(data = item, isLastItem = position == NUMBER_OF_ITEMS_TO_SHOW, totalItems = itemList.size, position = position)
    }

    override fun getItemCount(): Int {
        // Caps the rows at NUMBER_OF_ITEMS_TO_SHOW plus one. For example, 10 products show 6 rows,
        // while 3 products show 3.
        return itemList.size.coerceAtMost(NUMBER_OF_ITEMS_TO_SHOW + 1)
    }

    fun submitList(itemList: List<ProductModel>) {
        this.itemList = itemList
        // Redraws every row, because the new list is swapped in without computing a diff.
        notifyDataSetChanged()
    }
}
