/*
 * Wraps seven column values in a RemoteLogBatchConfigTable, handing them to the constructor in the
 * order received. The singleton keeps no fields, so it can be reused across queries.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import database.RemoteLogBatchConfigTable

internal object ScheduledNotChargerMeteredBatchesMapper :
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
