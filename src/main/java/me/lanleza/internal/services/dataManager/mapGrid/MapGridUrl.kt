/*
 * Serializable map grid location and version info; url may be null.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import kotlinx.serialization.Serializable

@Serializable
data class MapGridUrl(
    val url: String?,
    val mapVersion: Int,
    val majorVersion: Int,
    val createdBy: String
)
