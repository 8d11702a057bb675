package me.lanleza.internal.offlinestore

/**
 * A row of the chunks table: one chunk of an upload record's data (the insertChunk columns).
 */
internal data class ChunkRow(
  public val id: Long,
  public val recordId: Long,
  public val `data`: ByteArray,
  public val tag: String
)
