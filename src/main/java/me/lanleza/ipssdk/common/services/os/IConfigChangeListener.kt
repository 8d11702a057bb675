package me.lanleza.ipssdk.common.services.os

/**
 * A callback that receives a new configuration value of type T when it changes.
 */
internal interface IConfigChangeListener<T> {
    fun onConfigChanged(config: T)
}
