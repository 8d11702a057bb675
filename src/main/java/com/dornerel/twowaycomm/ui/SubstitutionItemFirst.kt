/*
 * Composable content lambda that renders SubstitutionSubbedItem for one ordered item, using the
 * captured substitution text, chat message, animation-completed state and view model.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

private class SubstitutionItemFirst(
    private val subMessage: String,
    private val orderedItem: OrderedItem,
    private val message: TwoWayCommChatMessage,
    private val animationCompleted: MutableState<Boolean>,
    private val viewModel: TwoWayCommChatViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments keep constructor order, and the MutableState holder is passed itself, not a
        // snapshot of its value.
        SubstitutionSubbedItem(
            subMessage, orderedItem, message, animationCompleted, viewModel
        )
    }
}
