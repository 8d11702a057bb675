/*
 * Carries optional API-value settings; every field has a default, so ApiMetadata() needs no
 * arguments.
 */
package com.obrelia.sdk.model

data class ApiMetadata(
    val isEncrypted: Boolean? = false,
    val apiValue: Int? = null,
    val prefix: String? = null,
    val suffix: String? = null,
    val payloadPath: String? = "",
    val valueFormat: String? = "",
)
