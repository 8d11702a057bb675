/*
 * Holds one external region row: its name, its optional metadata text and its building.
 */
package me.lanleza.ipssdk.common.services.database

import kotlin.String

public data class DBExternalRegion(
  public val id: String,
  public val name: String,
  public val metadata: String?,
  public val buildingId: String
) {
  /**
   * Prints each column on its own line; null metadata prints as "null".
   */
  public override fun toString(): String = """
  |DBExternalRegion [
  |  id: $id
  |  name: $name
  |  metadata: $metadata
  |  buildingId: $buildingId
  |]
  """.trimMargin()
}
