package me.lanleza.ipssdk.common.ips

/**
 * An exception thrown by the application's listener [listenerName] inside an SDK callback.
 */
internal class ListenerException(
    listenerName: String,
    cause: Exception,
) : Exception("$listenerName threw ${cause.javaClass.simpleName}: ${cause.message}", cause)
