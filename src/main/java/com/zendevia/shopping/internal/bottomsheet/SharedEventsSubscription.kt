/*
 * Suspends while it collects the shared view model's events, passing each one to a
 * SharedEventCollector.
 */
package com.zendevia.shopping.internal.bottomsheet

internal class SharedEventsSubscription(private val bottomSheet: ShoppingBottomSheet) {

    suspend operator fun invoke() {
        bottomSheet.sharedViewModel.events.collect(SharedEventCollector(bottomSheet))
    }
}
