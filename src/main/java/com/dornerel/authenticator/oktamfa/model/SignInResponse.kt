/*
 * Models a sign-in response that Gson fills by serialized name, with every field nullable so
 * missing keys stay null, plus lookups that return the first factor of a given type.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("oktaId") val oktaId: String? = null,
    @SerializedName("stateToken") val stateToken: String? = null,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("factorType") val factorType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("avsi") val avsi: String? = null,
    @SerializedName("factors") val factors: List<Factors>? = null,
    @SerializedName("errors") val errors: List<Error>? = null,
)

/**
 * Yields the first matching factor's id; a null factorType or no match gives an empty string
 * rather than null.
 */
fun List<Factors>.getFactorId(factorType: String?): String {
    if (factorType != null) {
        this.forEach {
            if (it.factorType == factorType) {
                return it.id
            }
        }
    }
    return ""
}

fun List<Factors>.getFactorIdForEmail(): String {
    forEach {
        if (it.factorType == "email") {
            return it.id
        }
    }
    return ""
}

/**
 * Like getFactorIdForEmail, but returns the whole factor, or null when none has type email.
 */
fun List<Factors>.getFactorEmail(): Factors? {
    forEach {
        if (it.factorType == "email") {
            return it
        }
    }
    return null
}
