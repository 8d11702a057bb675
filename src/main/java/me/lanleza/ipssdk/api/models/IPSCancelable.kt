package me.lanleza.ipssdk.api.models

/**
 * A running operation the app may cancel.
 */
interface IPSCancelable {
    fun cancel()
    fun isCanceled(): Boolean
}
