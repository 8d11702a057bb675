/*
 * Holds one stored map record row and prints it as an indented multi-line block.
 */
package me.lanleza.positioningengine.config

import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String

public data class MapRecordRow(
  public val recordId: Long,
  public val name: String,
  public val data: ByteArray,
  public val lastModified: Int
) {
  /**
   * data prints as the array reference, not its bytes.
   */
  public override fun toString(): String = """
  |MapRecordRow [
  |  recordId: $recordId
  |  name: $name
  |  data: $data
  |  lastModified: $lastModified
  |]
  """.trimMargin()
}
