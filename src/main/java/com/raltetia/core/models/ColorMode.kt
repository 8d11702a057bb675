package com.raltetia.core.models

/**
 * Colour scheme a placement is drawn in; SYSTEM follows the device setting.
 */
enum class ColorMode {
    LIGHT,
    DARK,
    SYSTEM,
}
