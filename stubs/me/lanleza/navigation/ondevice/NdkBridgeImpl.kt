// Stand-in for the bridge to the native positioning and navigation engine, which is not in the
// tree: it reports that no engine is loaded.
package me.lanleza.navigation.ondevice

internal object NdkBridgeImpl {
    fun hasEngine(): Boolean = false
}
