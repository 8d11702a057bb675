/*
 * Holds a response or an exception; handleNetworkResourceChange prefers the response.
 */
package com.obrelia.util.network

data class NetworkResource<T>(
    val response: T? = null,
    val exception: NetworkException? = null
)
