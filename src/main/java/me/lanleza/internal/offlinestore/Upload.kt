package me.lanleza.internal.offlinestore

/**
 * A row of the upload items table, as MapDatabaseQueries selects it (the insertItem columns).
 */
internal data class Upload(
  public val id: String,
  public val batchId: String?,
  public val timeStartedSystemMilli: Long,
  public val retries: Int,
  public val timeToSendSystemMilli: Long,
  public val requireCharger: Boolean,
  public val allowMeteredNetworks: Boolean
)
