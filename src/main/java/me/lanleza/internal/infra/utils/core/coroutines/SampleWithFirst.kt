package me.lanleza.internal.infra.utils.core.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private object NoValue

/**
 * Passes the first value on at once, then at most one value per [periodMillis]: the latest one
 * that arrived in that period. A value still waiting when this flow ends is passed on too.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.sampleWithFirst(periodMillis: Double): Flow<T> = channelFlow {
    val latest = AtomicReference<Any?>(NoValue)
    var firstSent = false
    val sampler = launch {
        while (isActive) {
            delay(periodMillis.toLong().coerceAtLeast(1L))
            val value = latest.getAndSet(NoValue)
            if (value !== NoValue) send(value as T)
        }
    }
    collect { value ->
        if (!firstSent) {
            firstSent = true
            send(value)
        } else {
            latest.set(value)
        }
    }
    sampler.cancel()
    val pending = latest.getAndSet(NoValue)
    if (pending !== NoValue) send(pending as T)
}

internal fun <T> Flow<T>.sampleWithFirst(periodMillis: Long): Flow<T> = sampleWithFirst(periodMillis.toDouble())
