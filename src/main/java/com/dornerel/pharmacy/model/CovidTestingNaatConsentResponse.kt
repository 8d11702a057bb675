/*
 * Gson-parsed consent response; every field is nullable, so absent keys stay null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidTestingNaatConsentResponse(
    @SerializedName("cq:LiveSyncConfig")
    val liveSyncConfig: CqLiveSyncConfig? = null,
    val lastModified: String?,
    @SerializedName("root")
    val rootTestingConsent: RootTesting?,
    val tags: List<Any>?,
    val title: String?
)
