package me.lanleza.internal.infra.utils.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A flow of events: collectors get the events emitted while they collect, none from before. A
 * slow collector loses the oldest buffered events rather than holding up the emitter.
 */
internal class EventFlow<T> private constructor(
    private val events: MutableSharedFlow<T>
) : MutableSharedFlow<T> by events {
    constructor() : this(MutableSharedFlow(replay = 0, extraBufferCapacity = EVENT_BUFFER_SIZE, onBufferOverflow = BufferOverflow.DROP_OLDEST))

    private companion object {
        private const val EVENT_BUFFER_SIZE = 64
    }
}
