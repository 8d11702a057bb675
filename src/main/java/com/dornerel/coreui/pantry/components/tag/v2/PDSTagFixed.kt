/*
 * Anchoring keys for tags here: NONE or six edge positions.
 */
package com.dornerel.coreui.pantry.components.tag.v2

enum class PDSTagFixed {
    NONE, TOP_LEFT, TOP_RIGHT, LEFT, RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
