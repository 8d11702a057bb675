/*
 * Holds one mutable tracking sample: a float array sized at construction, plus floor, timestamps
 * and app state.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.android.appState.AppState

class TrackingSample(val size: Int) {
    var floor: Int = 0
    var timestamp: Long = 0
    var lastSeen: Long = 0
    var values: FloatArray = FloatArray(size)
    var appState: AppState = AppState.UNDEFINED

    /**
     * Prints only the floor and the timestamp, for example {2: 1000}.
     */
    override fun toString(): String {
        return StringBuilderFactory.newBuilder('{')
            .append(floor)
            .append(": ")
            .append(timestamp)
            .append('}')
            .toString()
    }
}
