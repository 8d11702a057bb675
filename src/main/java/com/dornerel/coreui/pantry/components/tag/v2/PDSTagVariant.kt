/*
 * Two tag variant keys, LABEL and LEADING_ICON, carrying no data.
 */
package com.dornerel.coreui.pantry.components.tag.v2

enum class PDSTagVariant {
    LABEL, LEADING_ICON
}
