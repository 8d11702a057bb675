/*
 * Draws one shopping list section in a lazy list. A header is built from the MyListUiModel at the
 * given index, and the section's items follow it. The items fade in and out as the header reports
 * expansion changes. Expansion state is kept per item with rememberSaveable, so it survives
 * recreation and starts expanded.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal

class ItemsIndexedItem(
    private val items: List<Any>,
    private val shoppingListViewModel: ShoppingListViewModel,
    private val containerModifier: Modifier,
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel, Int) -> Unit,
    private val mainActivityViewModel: MainActivityViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be a BaseUiModel or this cast throws. The header fields below read it
        // as a MyListUiModel and fall back to defaults when it is not one.
        val model = items[index] as BaseUiModel
        var expandedState by rememberSaveable { mutableStateOf(true) }
        ShoppingListSectionHeaderView(
            Modifier
                .padding(horizontal = PDSGlobal.space400)
                .fillMaxWidth(),
            title = if (((model as? MyListUiModel)?.isOutOfStockHeader==true)) {
                stringResource(id = R.string.oos_out_of_stock)
            } else {
                ((model as? MyListUiModel)?.sectionTitle ?: "")
            },
            itemCount = (model as? MyListUiModel)?.itemList?.size.toString(),
            isCheckedSection = (model as? MyListUiModel)?.sectionTitle == "Checked",
            onSectionHeaderClicked = {},
            onUncheckAllLinkClicked = { shoppingListViewModel.onUnCheckAllLinkClicked() },
            onExpanded = { expandedState = it }
        )
        AnimatedVisibility(
            visible = expandedState,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The container is built on each recomposition and then applied to the
            // AnimatedVisibilityScope receiver.
            ShoppingListItemsContainerItemContent(
                item = model,
                shoppingListViewModel = shoppingListViewModel,
                modifier = containerModifier,
                onItemClick = onItemClick,
                index = index,
                mainActivityViewModel = mainActivityViewModel
            )(this)
        }
    }
}
