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
     * Uses the empty-deals flag given to this holder when it was created.
     */
    fun bindData() {
        binding.composeView.setContent {
            MyDealsDwellBannerContent(clickAction, isDealsListEmpty)
        }
    }
}
