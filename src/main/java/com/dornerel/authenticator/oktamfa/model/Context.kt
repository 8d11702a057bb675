package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * The device context of a sign-in request. deviceToken is the upper-cased Android id; the
 * handlers also send it as the correlation id header.
 */
data class Context(
    @SerializedName("deviceToken") val deviceToken: String
)
