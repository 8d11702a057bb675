/*
 * Collects a flow only while the owner's lifecycle is at least the given state, and starts
 * collecting again each time the lifecycle returns to that state.
 */
package com.zendevia.player.common.widget.poll.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> LifecycleOwner.repeatCollect(
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    // Cancels collection when the lifecycle drops below minActiveState, and suspends the caller
    // until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minActiveState) {
        flow.collect(block)
    }
}
