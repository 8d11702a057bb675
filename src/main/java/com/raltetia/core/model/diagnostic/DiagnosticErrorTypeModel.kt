package com.raltetia.core.model.diagnostic

/**
 * Kind of failure a diagnostic reports; the name is sent as the diagnostic's error code.
 */
enum class DiagnosticErrorTypeModel {
    INIT,
    NOT_INITIALIZED,
    EXECUTE,
    VIEW,
    ERROR,
}
