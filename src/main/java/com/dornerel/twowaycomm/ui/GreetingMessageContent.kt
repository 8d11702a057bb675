/*
 * Composable content lambda that draws GreetingMessage from the captured message and the two
 * animation state holders, passing the holders themselves rather than their current values.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

private class GreetingMessageContent(
    private val animationCompleted: MutableState<Boolean>,
    private val message: TwoWayCommChatMessage,
    private val animationVisibility: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GreetingMessage(animationCompleted, message, animationVisibility)
    }
}
