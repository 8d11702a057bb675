/*
 * A shift along x and y; IPSMap uses it to place its map's corner.
 */
package me.lanleza.ipssdk.api.models

class IPSOffset(val x: Double, val y: Double)
