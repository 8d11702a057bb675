/*
 * Applies shared shopping events to the sheet. An overscroll event enables overscroll on the
 * behaviour, a reset hides the sheet, a retry calls the sheet's retry, and any other event is
 * ignored.
 */
package com.zendevia.shopping.internal.bottomsheet

import com.zendevia.shopping.internal.shared.OverscrollEvent
import com.zendevia.shopping.internal.shared.ResetEvent
import com.zendevia.shopping.internal.shared.RetryEvent
import com.zendevia.shopping.internal.shared.ShoppingEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector

internal class SharedEventCollector(private val bottomSheet: ShoppingBottomSheet) : FlowCollector<ShoppingEvent> {

    override suspend fun emit(value: ShoppingEvent) {
        when (value) {
            is OverscrollEvent -> {
                // This collector only turns overscroll on and never turns it off.
                bottomSheet.bottomSheetBehavior?.isOverscrollEnabled = true
            }

            is ResetEvent -> {
                // If the behaviour is null, the reset does nothing.
                bottomSheet.bottomSheetBehavior?.state =
                    BottomSheetBehavior.STATE_HIDDEN
            }

            is RetryEvent -> {
                bottomSheet.retry()
            }

            else -> Unit
        }
    }
}
