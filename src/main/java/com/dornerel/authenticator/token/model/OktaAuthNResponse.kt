/*
 * Gson model of an authentication reply, holding the session token, its expiry text, a status
 * string and the embedded user; each stays null when the JSON omits it.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class OktaAuthNResponse(@SerializedName("_embedded") val embedded: Embedded? = null,
                             @SerializedName("sessionToken") val sessionToken: String? = null,
                             @SerializedName("expiresAt") val expiresAt: String? = null,
                             @SerializedName("status") val status: String? = null
)
