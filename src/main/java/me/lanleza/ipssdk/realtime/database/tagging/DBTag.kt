/*
 * A row of the DBTag table, with fields in column order.
 */
package me.lanleza.ipssdk.realtime.database.tagging

import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String

/**
 * As a data class, its equality and hash code compare payload arrays by reference, not by content.
 */
public data class DBTag(
  public val timestamp: Long,
  public val payload: ByteArray,
  public val status: Int,
  public val retries: Int,
  public val spaceId: String
) {
  public override fun toString(): String = """
  |DBTag [
  |  timestamp: $timestamp
  |  payload: $payload
  |  status: $status
  |  retries: $retries
  |  spaceId: $spaceId
  |]
  """.trimMargin()
}
