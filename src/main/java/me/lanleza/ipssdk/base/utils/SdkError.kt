package me.lanleza.ipssdk.base.utils

/**
 * A failure inside the SDK, with the message that is logged and handed on to the app.
 */
open class SdkError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
