/*
 * Builds a RemoteLogBatchConfigTable row from seven column values, passing them to its constructor
 * in the same order they arrive. As an object, a single shared instance serves every call and
 * holds no state.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import database.RemoteLogBatchConfigTable

internal object ScheduledMeteredBatchesMapper :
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
