/*
 * Decodes a graph from raw bytes and wraps it in a record together with the given key, ids and the
 * cached row's version.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.toSerializableObject
import me.lanleza.navigation.ondevice.navgraph.NavGraph
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord

internal class NavGraphRecordMapper(
    private val row: NavGraphFileEntry,
    private val key: String,
    private val buildingId: String,
    private val floorId: String,
    private val mapId: String,
) : (ByteArray) -> NavGraphRecord {
    override fun invoke(disk: ByteArray): NavGraphRecord {
        // Bytes that do not decode as a NavGraph fail here, and the exception is not caught.
        val graph = disk.toSerializableObject<NavGraph>()
        // The version comes from the cached row, not from the decoded graph.
        return NavGraphRecord(
            key,
            buildingId,
            floorId,
            mapId,
            row.version,
            graph
        )
    }
}
