/*
 * Gson model of an OAuth token reply that maps the snake_case JSON fields onto nullable
 * properties, so any field missing from the JSON stays null.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class OktaTokenResponse(
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null,
        @SerializedName("scope") val scope: String? = null,
        @SerializedName("id_token") val idToken: String? = null,
        @SerializedName("token_type") val tokenType: String? = null,
        @SerializedName("expires_in") val expiresIn: Int? = null) {
    val TAG = "OktaTokenResponse"
}
