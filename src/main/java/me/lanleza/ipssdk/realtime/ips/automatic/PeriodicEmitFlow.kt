/*
 * Emits Unit as soon as collection starts, then once more after every intervalMillis pause, until
 * collection is cancelled.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeriodicEmitFlow(private val intervalMillis: Long): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
        while (true) {
            // Cancelling the collecting coroutine ends the loop here, and a zero or negative
            // interval makes delay return at once.
            kotlinx.coroutines.delay(intervalMillis)
            collector.emit(Unit)
        }
    }
}
