/*
 * Reacts to edit-order states. After edit checkout succeeds it confirms changes directly for
 * auto-replenishment orders and otherwise starts the pre-place step. After pre-order payment
 * succeeds it clears the save-order flag and confirms changes; other states are ignored.
 */
package com.gg.uma.feature.cartv2.ui

import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel.EditOrderState
import kotlinx.coroutines.flow.FlowCollector

internal class EditOrderStateCollector(
    private val fragment: EditCartFragment
) : FlowCollector<EditOrderState> {
    override suspend fun emit(value: EditOrderState) {
        if (value != EditOrderState.Initial) {
            if (value == EditOrderState.EditCheckoutSuccess) {
                if (fragment.editCartViewModel.isAutoReplenishment()) fragment.editCartViewModel.confirmOrderChanges()
                else fragment.editCartViewModel.prePlaceEditOrder()
            } else if (value == EditOrderState.PreOrderPaymentSuccess) {
                // Cleared before confirmOrderChanges runs, so that call sees false.
                fragment.editCartViewModel.isSaveOrderProcess = false
                fragment.editCartViewModel.confirmOrderChanges()
            }
        }
    }
}
