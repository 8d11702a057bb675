/*
 * Suspends while it collects the view model's current screen, so each change moves the pager
 * through ScreenChangeCollector.
 */
package com.zendevia.shopping.internal.bottomsheet

internal class ViewStateSubscription(private val bottomSheet: ShoppingBottomSheet) {

    suspend operator fun invoke() =
        bottomSheet.viewModel.currentScreen.collect(ScreenChangeCollector(bottomSheet))
}
