/*
 * Wraps a parsed JWT, exposing its raw text and two string claims.
 */
package com.dornerel.pharmacy.repository

import com.auth0.android.jwt.JWT

data class GroceryAccessToken(
    val jwt: JWT
) {
    val tokenString get() = jwt.toString()
    /**
     * A missing or non-string claim yields an empty string, never null.
     */
    val hid get() = jwt.getClaim("hid").asString() ?: ""
    val uuid get() = jwt.getClaim("uuid").asString() ?: ""

    companion object {
        fun fromString(tokenString: String) =
            GroceryAccessToken(JWT(tokenString))
    }
}
