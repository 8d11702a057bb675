/*
 * Describes one floor of a building: its names, order, map and entrances.
 */
package me.lanleza.ipssdk.api.models

class IPSFloor(
    val id: String,
    val name: String,
    val shortName: String,
    val order: Int,
    val mapId: String,
    val entrances: List<IPSEntrance>,
)
