package me.lanleza.internal.offlinestore

/**
 * An upload item of a batch, as selectBatch returns it.
 */
internal data class BatchRow(
  public val id: String,
  public val batchId: String
)
