/*
 * Inner spacing steps that PDSImageContainerDimens turns into a padding.
 */
package com.dornerel.coreui.pantry.components.image.v2

enum class PDSImagePadding {
    NONE,
    XSMALL,
    SMALL,
    MEDIUM,
    LARGE,
}
