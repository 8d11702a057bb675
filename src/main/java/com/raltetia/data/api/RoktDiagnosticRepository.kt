/*
 * Contract for sending a diagnostic; severity defaults to ERROR, and a null sessionId leaves the
 * choice of session to the implementation.
 */
package com.raltetia.data.api

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel

interface RoktDiagnosticRepository {
    suspend fun postDiagnostics(
        type: DiagnosticErrorTypeModel,
        message: String,
        severity: SeverityModel = SeverityModel.ERROR,
        sessionId: String? = null,
    )
}
