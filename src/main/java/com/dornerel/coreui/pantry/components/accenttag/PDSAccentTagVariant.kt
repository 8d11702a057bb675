/*
 * Lists the two looks a PDSAccentTag can take; REGULAR is the default.
 */
package com.dornerel.coreui.pantry.components.accenttag

enum class PDSAccentTagVariant {
    REGULAR, ACCENT,
}
