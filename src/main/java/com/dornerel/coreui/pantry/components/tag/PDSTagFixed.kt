/*
 * Tag anchoring keys: NONE plus six side or corner positions.
 */
package com.dornerel.coreui.pantry.components.tag

enum class PDSTagFixed {
    NONE, TOP_LEFT, TOP_RIGHT, LEFT, RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
