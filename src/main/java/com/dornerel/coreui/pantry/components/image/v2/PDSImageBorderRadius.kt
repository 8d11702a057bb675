/*
 * Corner rounding steps that PDSImageContainerDimens turns into a radius.
 */
package com.dornerel.coreui.pantry.components.image.v2

enum class PDSImageBorderRadius {
    NONE,
    SMALL,
    MEDIUM,
}
