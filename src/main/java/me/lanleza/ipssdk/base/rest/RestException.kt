package me.lanleza.ipssdk.base.rest

/**
 * A REST call that failed or answered something that cannot be used, with the reason.
 */
class RestException(message: String?) : Exception(message)
