/*
 * One batch settings row of the remote log store, as the three scheduled selects of
 * RemoteLogDatabaseQueries return it. Its id is what removeBatchConfig and
 * removeBatchConfigsWithoutMessages take.
 */
package database

import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String

public data class RemoteLogBatchConfigTable(
  public val id: String,
  public val url: String,
  public val time: Long,
  public val retries: Int,
  public val timeToSend: Long,
  public val requireCharger: Boolean,
  public val allowMeteredNetworks: Boolean
) {
  public override fun toString(): String = """
  |RemoteLogBatchConfigTable [
  |  id: $id
  |  url: $url
  |  time: $time
  |  retries: $retries
  |  timeToSend: $timeToSend
  |  requireCharger: $requireCharger
  |  allowMeteredNetworks: $allowMeteredNetworks
  |]
  """.trimMargin()
}
