/*
 * Fixed string names, such as Api-Key and Authorization, used by reference so the literals are not
 * repeated; const values are inlined at compile time.
 */
package com.obrelia.cpsdk

object Header {
    const val API_KEY = "Api-Key"
    const val CLIENT_TOKEN = "Client-Token"
    const val AUTHORIZATION = "Authorization"
    const val TIMESTAMP = "Timestamp"
    const val CRYPTO_VERSION = "compatibilityMode"
    const val TOKEN = "token"
    const val NONCE = "nonce"
    const val HMAC = "HMAC"
    const val BEARER = "Bearer"
}
