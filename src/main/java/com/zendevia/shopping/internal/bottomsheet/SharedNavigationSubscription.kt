/*
 * Suspends while it collects the shared view model's navigation flow, passing each value to a
 * ShoppingBottomSheetEventCollector for this sheet.
 */
package com.zendevia.shopping.internal.bottomsheet

internal class SharedNavigationSubscription(private val bottomSheet: ShoppingBottomSheet) {

    suspend operator fun invoke() = bottomSheet.sharedViewModel.navigation.collect(
        ShoppingBottomSheetEventCollector(bottomSheet)
    )
}
