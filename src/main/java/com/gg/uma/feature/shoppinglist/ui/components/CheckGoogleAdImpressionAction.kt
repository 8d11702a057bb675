/*
 * Each invocation only asks the shopping list view model to check the Google ad view impression.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class CheckGoogleAdImpressionAction(
    private val shoppingListViewModel: ShoppingListViewModel,
) : Function0<Unit> {
    override fun invoke() {
        shoppingListViewModel.checkGoogleAdViewImpression()
    }
}
