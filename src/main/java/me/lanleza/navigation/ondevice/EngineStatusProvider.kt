/*
 * Returns a one-entry map saying whether NdkBridgeImpl reports an engine.
 */
package me.lanleza.navigation.ondevice

internal object EngineStatusProvider : () -> Any {
    override fun invoke(): Any {
        return mapOf("hasEngine" to NdkBridgeImpl.hasEngine())
    }
}
