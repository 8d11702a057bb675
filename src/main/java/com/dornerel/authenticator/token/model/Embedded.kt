/*
 * Gson wrapper for the embedded part of a response, holding its user.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class Embedded(@SerializedName("user") val user: User? = null)
