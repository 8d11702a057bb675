/*
 * Clip state that drives the clip button's icon, style and whether it takes clicks.
 */
package com.dornerel.coreui.pantry.components.button

enum class PDSClipButtonStatus {
    UN_CLIPPED,
    CLIPPED;
}
