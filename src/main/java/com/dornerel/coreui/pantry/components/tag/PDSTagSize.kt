/*
 * Three tag size keys; ordinals follow XSMALL, SMALL, MEDIUM order.
 */
package com.dornerel.coreui.pantry.components.tag

enum class PDSTagSize {
    XSMALL, SMALL, MEDIUM
}
