package me.lanleza.internal.offlinestore

/**
 * What an authenticated request answers: its HTTP code and message, and the body when there is one.
 */
internal open class BaseResponse(
    val code: Int,
    val message: String,
    val body: String? = null
)
