/*
 * Reads one row from a cursor, converts each of its seven columns to a Kotlin type, and passes
 * them to the supplied mapper, returning whatever the mapper returns. Columns are read by fixed
 * positions 0 to 6, so the query's column order must match the parameter order.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlCursor

internal class ScheduledNotChargerBatchesCursorMapper(private val mapper: (
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
) -> Any) : Function1<SqlCursor, Any> {
    override fun invoke(cursor: SqlCursor): Any {
        // Each !! throws if its column is null, so a row with any null column fails here.
        val id = cursor.getString(0)!!
        val url = cursor.getString(1)!!
        val time = cursor.getLong(2)!!
        // The cursor returns integers as Long, and toInt keeps only the low 32 bits.
        val retries = cursor.getLong(3)!!.toInt()
        val timeToSend = cursor.getLong(4)!!
        // Boolean columns are stored as 0/1 integers
        val requireCharger = cursor.getLong(5)!! == 1L
        // Only the value 1 reads as true, so 0 or 2 both become false.
        val allowMeteredNetworks = cursor.getLong(6)!! == 1L
        return mapper(
            id,
            url,
            time,
            retries,
            timeToSend,
            requireCharger,
            allowMeteredNetworks
        )
    }

}
