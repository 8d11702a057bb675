/*
 * One stored log message: a time, raw bytes and its batch id. toString shows the array's identity,
 * not its bytes.
 */
package database

import kotlin.ByteArray
import kotlin.Long
import kotlin.String

public data class RemoteLogMessagesTable(
  public val time: Long,
  public val message: ByteArray,
  public val batchId: String
) {
  public override fun toString(): String = """
  |RemoteLogMessagesTable [
  |  time: $time
  |  message: $message
  |  batchId: $batchId
  |]
  """.trimMargin()
}
