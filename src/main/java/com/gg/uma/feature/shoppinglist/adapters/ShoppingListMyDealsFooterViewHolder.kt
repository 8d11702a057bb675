package com.gg.uma.feature.shoppinglist.adapters

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.shoppinglist.ui.components.MyDealsDwellBannerContent
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.mcommerce.android.databinding.LayoutShoppingMyDealsViewBinding

class ShoppingListMyDealsFooterViewHolder(
    private val binding: LayoutShoppingMyDealsViewBinding,
    private val clickAction: (ShoppingListClickAction) -> Unit,
    private val isDealsListEmpty: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Uses the given empty-deals flag, by default the one given to this holder when it was created.
     */
    fun bindData(isDealsListEmpty: Boolean = this.isDealsListEmpty) {
        binding.composeView.setContent {
            MyDealsDwellBannerContent(clickAction, isDealsListEmpty)
        }
    }
}
