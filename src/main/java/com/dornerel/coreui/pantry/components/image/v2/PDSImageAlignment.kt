/*
 * Nine positions on a three-by-three grid for placing image content.
 */
package com.dornerel.coreui.pantry.components.image.v2

enum class PDSImageAlignment {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    MIDDLE_LEFT,
    MIDDLE_CENTER,
    MIDDLE_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
}
