/*
 * Renders the item-count header row inside a lazy list, giving ShoppingListItemCountView a header
 * reader plus send-to-cart and view-map handlers that forward fixed actions to one click callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

@Composable
internal fun LazyItemScope.ShoppingListItemCountItem(
    headerState: MutableState<ShoppingListHeaderUiModel>?,
    onClickListener: (ShoppingListClickAction) -> Unit,
) {
    ShoppingListItemCountView(
        modifier = Modifier,
        shoppingListHeaderUiModel = remember(headerState) { { headerState?.value } },
        onSendToCartClicked = remember(onClickListener) { { onClickListener(ShoppingListClickAction.NavigateListToCartList) } },
        onViewMapClicked = remember(onClickListener) { { onClickListener(ShoppingListClickAction.NavigateToStoreMap) } },
    )
}
