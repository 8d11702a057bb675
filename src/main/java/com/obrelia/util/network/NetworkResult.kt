/*
 * Pairs the HTTP status code with the body the parser produced.
 */
package com.obrelia.util.network

data class NetworkResult<T>(
    val code: Int,
    val body: T
)
