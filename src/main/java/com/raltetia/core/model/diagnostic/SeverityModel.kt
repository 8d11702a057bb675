/*
 * Severity levels of a diagnostic: INFO, WARNING or ERROR.
 */
package com.raltetia.core.model.diagnostic

enum class SeverityModel {
    INFO,
    WARNING,
    ERROR,
}
