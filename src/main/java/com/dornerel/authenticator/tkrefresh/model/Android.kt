package com.dornerel.authenticator.tkrefresh.model

import com.google.gson.annotations.SerializedName

/**
 * The Android entry of the onboarding JSON: the client secret (name), its variant for the higher
 * hashing iteration count, and whether the secret is stored encrypted.
 */
data class Android(
    @SerializedName("name") val name: String? = null,
    @SerializedName("clientSecretWithHighIterationCount") val clientSecretWithHighIterationCount: String? = null,
    @SerializedName("isEncrypted") val isEncrypted: Boolean? = null
)
