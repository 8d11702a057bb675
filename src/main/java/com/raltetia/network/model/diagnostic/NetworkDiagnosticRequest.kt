/*
 * Diagnostic report body holding the error code, stack trace text and severity, all as strings.
 */
package com.raltetia.network.model.diagnostic

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDiagnosticRequest(
    val code: String,
    val stackTrace: String,
    val severity: String,
)
