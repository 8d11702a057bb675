/*
 * Builds a cold flow that ticks without end, so it stops only when its collector is cancelled.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits immediately, then once every second
internal fun PeriodicTickFlow(): Flow<Unit> = flow {
    emit(Unit)
    while (true) {
        delay(1000)
        emit(Unit)
    }
}
