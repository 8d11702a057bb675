/*
 * Three tag color keys; the enum holds no Color values itself.
 */
package com.dornerel.coreui.pantry.components.tag

enum class PDSTagColor {
    NEUTRAL, PRIMARY, NEUTRAL_TRANSPARENT
}
