package com.gg.uma.feature.shoppinglist.adapters

import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.ui.components.EmptyListTitleView
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListHeaderViewBinding

/**
 * The single header row of the shopping list: the item count line with its send-to-cart and
 * store-map links. The layout binding shows the count line when the list has items, and the
 * empty-list title (the Compose view) when it has none.
 */
class ShoppingListHeaderViewHolder(
    private val binding: LayoutShoppingListHeaderViewBinding,
    private val clickAction: (ShoppingListClickAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(data: ShoppingListHeaderUiModel) {
        binding.uiModel = data
        binding.productListItemCount.uiModel = data
        // Flushing binds the model right away instead of on the next frame.
        binding.executePendingBindings()
        binding.composeView.setContent {
            EmptyListTitleView(stringResource(R.string.my_custom_list_new_ui_text))
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.productListItemCount.tvSendToList) {
            clickAction(ShoppingListClickAction.NavigateListToCartList)
        }

        binding.productListItemCount.tvNavigateToStoreMap.setOnClickWithDebounce {
            clickAction(ShoppingListClickAction.NavigateToStoreMap)
        }
    }
}
