/*
 * Turns the seven values produced by a cursor mapper into a RemoteLogBatchConfigTable, keeping
 * their order in the constructor call. The object is a stateless singleton, so every caller shares
 * the same instance.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import database.RemoteLogBatchConfigTable

internal object ScheduledNotChargerBatchesMapper :
    Function7<String, String, Long, Int, Long, Boolean, Boolean, RemoteLogBatchConfigTable> {
    override fun invoke(
        id: String,
        url: String,
        time: Long,
        retries: Int,
        timeToSend: Long,
        requireCharger: Boolean,
        allowMeteredNetworks: Boolean
    ): RemoteLogBatchConfigTable = RemoteLogBatchConfigTable(
        id,
        url,
        time,
        retries,
        timeToSend,
        requireCharger,
        allowMeteredNetworks
    )

}
