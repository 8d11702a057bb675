package com.obdaria.core.analytics.analytics.config

/**
 * How the error reached the customer. ALERT errors are reported with a higher severity.
 */
enum class Medium {
    SCREEN,
    INLINE,
    ALERT,
    SILENT,
    BOTTOM_SHEET,
}
