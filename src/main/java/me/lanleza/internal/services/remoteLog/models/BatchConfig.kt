/*
 * Holds one remote-log batch's target URL, timing and send conditions; only retries is mutable.
 */
package me.lanleza.internal.services.remoteLog.models

data class BatchConfig(
    val id: BatchId,
    val url: String,
    val timeStartedSystemMilli: Long,
    var retries: Int,
    val timeToSendSystemMilli: Long,
    val requireCharger: Boolean,
    val allowMeteredNetworks: Boolean
)
