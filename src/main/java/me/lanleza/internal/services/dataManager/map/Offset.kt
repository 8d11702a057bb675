/*
 * Holds a two-dimensional offset as x and y doubles.
 */
package me.lanleza.internal.services.dataManager.map

internal data class Offset(val x: Double, val y: Double)
