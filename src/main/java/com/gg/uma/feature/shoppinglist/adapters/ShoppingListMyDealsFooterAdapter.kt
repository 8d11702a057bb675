/*
 * Feeds a list exactly one My Deals footer row, which depends only on whether the deals list is
 * empty. updateData stores the new flag and rebinds the row. Each bind passes the stored flag to
 * the holder, so a bind always shows the latest value.
 */
package com.gg.uma.feature.shoppinglist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutShoppingMyDealsViewBinding

class ShoppingListMyDealsFooterAdapter(
    private val clickAction: (ShoppingListClickAction) -> Unit,
    private var isDealsEmpty: Boolean
) : RecyclerView.Adapter<ShoppingListMyDealsFooterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingListMyDealsFooterViewHolder {
        val binding = DataBindingUtil.inflate<LayoutShoppingMyDealsViewBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // The holder receives the flag when it is created; each bind passes the current one.
        return ShoppingListMyDealsFooterViewHolder(
            binding,
            clickAction,
            isDealsEmpty
        )
    }

    override fun onBindViewHolder(holder: ShoppingListMyDealsFooterViewHolder, position: Int) {
        // Passing the flag explicitly overrides the value the holder got at creation, so a reused
        // holder shows the current state.
        holder.bindData(isDealsEmpty)
    }

    /**
     * list is the empty-deals flag, not a list; row 0 is rebound to show it.
     */
    fun updateData(list: Boolean) {
        this.isDealsEmpty = list
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_shopping_my_deals_view
    }
}
