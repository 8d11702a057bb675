package com.obrelia.util.network

import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * List of media types we can use and attach to okhttp3 objects
 */
object MediaTypes {
    /**
     * MediaType.parse returns null for malformed input, which makes JSON nullable.
     */
    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
}
