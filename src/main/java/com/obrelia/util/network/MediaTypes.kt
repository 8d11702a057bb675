package com.obrelia.util.network

import okhttp3.MediaType

/**
 * List of media types we can use and attach to okhttp3 objects
 */
object MediaTypes {
    /**
     * MediaType.parse returns null for malformed input, which makes JSON nullable.
     */
    val JSON = MediaType.parse("application/json; charset=utf-8")
}
