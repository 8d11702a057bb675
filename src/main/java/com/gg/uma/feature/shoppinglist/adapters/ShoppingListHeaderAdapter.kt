/*
 * Feeds a list exactly one header row. The current header model sits in a field; updateData
 * replaces it and calls notifyItemChanged(0), and the rebind then passes the new model to the
 * holder.
 */
package com.gg.uma.feature.shoppinglist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListHeaderViewBinding

class ShoppingListHeaderAdapter(
    private val clickAction: (ShoppingListClickAction) -> Unit
) : RecyclerView.Adapter<ShoppingListHeaderViewHolder>() {

    /**
     * Starts with a model given 0 and the header layout as uiType, so the row can bind before the
     * first updateData call.
     */
    private var data: ShoppingListHeaderUiModel =
        ShoppingListHeaderUiModel(0, uiType = R.layout.layout_shopping_list_header_view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingListHeaderViewHolder {
        // viewType is the layout id from getItemViewType, so it serves directly as the layout to
        // inflate.
        val binding = DataBindingUtil.inflate<LayoutShoppingListHeaderViewBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ShoppingListHeaderViewHolder(binding, clickAction)
    }

    override fun onBindViewHolder(holder: ShoppingListHeaderViewHolder, position: Int) {
        holder.onBindData(data)
    }

    fun updateData(data: ShoppingListHeaderUiModel) {
        this.data = data
        // Row 0 is the only position, so one change notice covers the whole list.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    /**
     * Id equals position, so the single row always has id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_shopping_list_header_view
    }
}
