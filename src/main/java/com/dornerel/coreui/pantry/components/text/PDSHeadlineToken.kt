package com.dornerel.coreui.pantry.components.text

/**
 * The heading level a headline is announced with: H2 for a section, H3 for a headline inside one.
 */
enum class PDSHeadlineToken {
    H2,
    H3,
}
