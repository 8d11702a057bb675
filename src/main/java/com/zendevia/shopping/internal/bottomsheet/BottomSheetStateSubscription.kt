/*
 * Suspends while it collects the view model's sheet state, passing each value to a
 * BottomSheetStateCollector for this sheet.
 */
package com.zendevia.shopping.internal.bottomsheet

internal class BottomSheetStateSubscription(private val bottomSheet: ShoppingBottomSheet) {

    suspend operator fun invoke() =
        bottomSheet.viewModel.bottomSheetState.collect(BottomSheetStateCollector(bottomSheet))
}
