package me.lanleza.ipssdk.base.rest

/**
 * A REST call that was cancelled before it answered.
 */
class RestCanceledException : Exception("REST request cancelled")
