package com.raltetia.core.model.layout

/**
 * Where a link opens: in the placement's own browser, handed back to the partner app, or in the
 * system browser.
 */
enum class LinkOpenTarget {
    Internally,
    Externally,
    Passthrough,
}
