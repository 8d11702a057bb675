/*
 * Renders the dwell banner as a lazy-list item by passing the view model's quick list data, the
 * current product list and the click listener to DwellBannerContent.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class DwellBannerItem(
    private val shoppingListViewModel: ShoppingListViewModel,
    private val onClickListener: (ShoppingListClickAction) -> Unit,
    private val productList: MutableState<List<BaseUiModel>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading productList.value here makes this item recompose whenever that state is replaced
        // with a new list.
        DwellBannerContent(
            shoppingListViewModel.quickListDataList,
            productList.value,
            onClickListener
        )
    }
}
