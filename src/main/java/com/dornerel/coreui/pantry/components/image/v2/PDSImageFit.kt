/*
 * CONTAIN shows the whole image; COVER fills the box and crops the overflow.
 */
package com.dornerel.coreui.pantry.components.image.v2

enum class PDSImageFit {
    CONTAIN,
    COVER,
}
