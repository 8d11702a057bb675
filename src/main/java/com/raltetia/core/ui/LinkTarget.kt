package com.raltetia.core.ui

/**
 * Where a link opens: in the SDK's own browser tab, in the device's browser, or handed back to the
 * partner app.
 */
enum class LinkTarget {
    Internal,
    External,
    Passthrough,
}
