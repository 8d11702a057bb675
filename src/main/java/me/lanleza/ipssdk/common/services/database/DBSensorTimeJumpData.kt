/*
 * Holds one row of the DBSensorTimeJumpData table, with its properties in the table's column
 * order; sessionId is the only nullable one, as in the table.
 */
package me.lanleza.ipssdk.common.services.database

import kotlin.Int
import kotlin.Long
import kotlin.String

public data class DBSensorTimeJumpData(
  public val id: Int,
  public val sessionId: String?,
  public val timestampNano: Long,
  public val previousTimestampNano: Long,
  public val timeDeltaNano: Long,
  public val totalJumpNano: Long,
  public val jumpCount: Int,
  public val sessionStartTimeNano: Long,
  public val sensorType: Int
) {
  /**
   * Prints one property per line: trimMargin strips each line up to and including its leading
   * pipe, so the text starts at the class name.
   */
  public override fun toString(): String = """
  |DBSensorTimeJumpData [
  |  id: $id
  |  sessionId: $sessionId
  |  timestampNano: $timestampNano
  |  previousTimestampNano: $previousTimestampNano
  |  timeDeltaNano: $timeDeltaNano
  |  totalJumpNano: $totalJumpNano
  |  jumpCount: $jumpCount
  |  sessionStartTimeNano: $sessionStartTimeNano
  |  sensorType: $sensorType
  |]
  """.trimMargin()
}
