package me.lanleza.internal.infra.utils.core

/**
 * Local (device) log. Messages never leave the device; see ELog for the remote log.
 */
interface Logger : DiProvidable {
    fun v(tag: String, message: String, throwable: Throwable? = null)
    fun d(tag: String, message: String, throwable: Throwable? = null)
    fun i(tag: String, message: String, throwable: Throwable? = null)
    fun w(tag: String, message: String, throwable: Throwable? = null)
    fun e(tag: String, message: String, throwable: Throwable? = null)
}
