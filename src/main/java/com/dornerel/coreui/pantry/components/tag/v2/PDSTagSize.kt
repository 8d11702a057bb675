/*
 * Tag size keys here; ordinal order is XSMALL, SMALL, MEDIUM.
 */
package com.dornerel.coreui.pantry.components.tag.v2

enum class PDSTagSize {
    XSMALL, SMALL, MEDIUM
}
