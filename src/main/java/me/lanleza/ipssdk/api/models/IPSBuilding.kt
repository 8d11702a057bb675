/*
 * A building's id, name and floors, with one floor held as primary.
 */
package me.lanleza.ipssdk.api.models

class IPSBuilding(
    val id: String,
    val name: String,
    val floors: List<IPSFloor>,
    val primaryFloor: IPSFloor,
)
