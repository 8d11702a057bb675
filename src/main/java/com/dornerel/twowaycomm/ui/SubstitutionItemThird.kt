/*
 * Composable content lambda that shows SubstitutionSubbedItem for one ordered item, built from the
 * captured substitution text, chat message, animation-completed state and view model.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

private class SubstitutionItemThird(
    private val subMessage: String,
    private val orderedItem: OrderedItem,
    private val message: TwoWayCommChatMessage,
    private val animationCompleted: MutableState<Boolean>,
    private val viewModel: TwoWayCommChatViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Captured values pass through in constructor order, with the MutableState holder handed
        // over itself rather than its current value.
        SubstitutionSubbedItem(
            subMessage, orderedItem, message, animationCompleted, viewModel
        )
    }
}
