/*
 * An entrance with its id, whether it is the main one, and its x and y.
 */
package me.lanleza.ipssdk.api.models

class IPSEntrance(
    val id: String,
    val isMain: Boolean,
    val x: Double,
    val y: Double,
)
