/*
 * Builds a cold flow that collects the source each time it is collected and emits each transformed
 * value in order.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun <T, R> Flow<T>.mapTransform(transform: suspend (value: T) -> R): Flow<R> {
    return flow {
        collect {
            emit(transform(it))
        }
    }
}
