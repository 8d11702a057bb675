/*
 * Holds the footer banner row. Each bind replaces the compose view's content with a banner that
 * reads the shared card state and a product list. Later changes to the state's value recompose the
 * banner without a rebind, while the list stays as it was at bind time.
 */
package com.gg.uma.feature.shoppinglist.adapters

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.ui.components.DwellBannerContent
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListComposeViewBinding

class ShoppingListFooterViewHolder(
    private val binding: LayoutShoppingListComposeViewBinding,
    private val clickAction: (ShoppingListClickAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(quickListDataList: MutableState<ContextualCardData>, productList: List<BaseUiModel>) {
        binding.composeView.setContent {
            DwellBannerContent(quickListDataList, productList, clickAction)
        }
    }
}
