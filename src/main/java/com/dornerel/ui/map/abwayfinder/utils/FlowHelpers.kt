package com.dornerel.ui.map.abwayfinder.utils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [BufferOverflow.DROP_OLDEST] keeps only the latest events once the buffer is full, not every event ever sent
 */
fun <T> EventFlow(extraBufferCapacity: Int = 1, replay: Int = 0) = MutableSharedFlow<T>(
    replay = replay,
    extraBufferCapacity = extraBufferCapacity,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
