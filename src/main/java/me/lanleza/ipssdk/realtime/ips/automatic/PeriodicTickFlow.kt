/*
 * Each collection starts its own loop that emits one Unit right away and one more after every
 * intervalMillis wait.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeriodicTickFlow(private val intervalMillis: Long): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
        while (true) {
            // The wait begins only after emit returns, so slow downstream handling lengthens the
            // gap between ticks.
            kotlinx.coroutines.delay(intervalMillis)
            collector.emit(Unit)
        }
    }
}
