package com.dornerel.coreui.pantry.components.icon

/**
 * How a [PDSIcon] is colored: SINGLE icons are tinted with one color, COMBO icons keep the
 * several colors drawn into them.
 */
enum class PDSIconType {
    SINGLE,
    COMBO
}
