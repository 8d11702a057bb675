/*
 * Engine operating modes, each paired with a fixed integer code in value.
 */
package me.lanleza.positioningengine.config

internal enum class EngineMode(val value: Int) {
    NORMAL(0),
    MAPPING(1);

}
