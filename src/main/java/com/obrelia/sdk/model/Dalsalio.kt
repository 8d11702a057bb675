/*
 * Pairs a nullable organization id with a nullable API key.
 */
package com.obrelia.sdk.model

data class Dalsalio(
    val orgId: String?,
    val apiKey: String?
)
