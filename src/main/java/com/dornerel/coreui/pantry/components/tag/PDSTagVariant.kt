/*
 * Two tag variant keys, one with an icon, one without.
 */
package com.dornerel.coreui.pantry.components.tag

enum class PDSTagVariant {
    WITH_ICON, WITHOUT_ICON
}
