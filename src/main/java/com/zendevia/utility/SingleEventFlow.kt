package com.zendevia.utility

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A flow of one-off UI events: nothing is replayed to new collectors, and tryEmit always succeeds
 * (when no one keeps up, the oldest pending event is dropped).
 */
@Suppress("FunctionName")
fun <T> SingleEventFlow(): MutableSharedFlow<T> =
    MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
