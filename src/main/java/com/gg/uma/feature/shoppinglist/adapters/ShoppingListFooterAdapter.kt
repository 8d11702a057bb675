/*
 * Feeds a list exactly one footer row, drawn with Compose. updateData swaps the card data held in
 * a Compose state and, when given, the product list, then rebinds the row. Each bind passes that
 * same state object and the current list to the holder, which places them in its compose view.
 */
package com.gg.uma.feature.shoppinglist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListComposeViewBinding

class ShoppingListFooterAdapter(
    private val clickAction: (ShoppingListClickAction) -> Unit,
    /** Add action of a card's quick-add item; the banner shows no quick-add item yet, so it is kept only. */
    private val footerAdapter: (ContextualCardData) -> Unit = {}
) : RecyclerView.Adapter<ShoppingListFooterViewHolder>() {

    // The holder gets this same state object, so composables that read it recompose whenever
    // updateData replaces its value.
    private val quickListDataList = mutableStateOf(
        ContextualCardData(
            title = "Shopping list"
        )
    )
    // A plain field read only at bind time, so a new list shows only after notifyItemChanged
    // rebinds the row.
    private var productList = emptyList<BaseUiModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingListFooterViewHolder {
        // viewType is the layout id returned by getItemViewType, so it is passed straight to
        // inflate.
        val binding = DataBindingUtil.inflate<LayoutShoppingListComposeViewBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ShoppingListFooterViewHolder(binding, clickAction)
    }

    override fun onBindViewHolder(holder: ShoppingListFooterViewHolder, position: Int) {
        holder.bindData(quickListDataList, productList)
    }

    fun updateData(data: ContextualCardData, productList: List<BaseUiModel>?) {
        quickListDataList.value = data
        // A null list keeps the previous one, e.g. updateData(card, null) changes only the card.
        productList?.let { this.productList = it }
        // Position 0 is the only row this adapter has.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    // The single row always gets id 0.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_shopping_list_compose_view
    }
}
