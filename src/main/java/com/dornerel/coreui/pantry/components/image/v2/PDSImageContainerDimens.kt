/*
 * Turns the image options into concrete layout values: a corner radius and an inner padding in Dp,
 * and a Compose Alignment, each computed once when the object is built. PDSImageContainer clips
 * with the radius, applies the padding only to images that are not circular, and passes the
 * alignment to AsyncImage.
 */
package com.dornerel.coreui.pantry.components.image.v2

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

class PDSImageContainerDimens(
    // BorderRadius
    borderRadius: PDSImageBorderRadius = PDSImageBorderRadius.NONE,
    padding: PDSImagePadding = PDSImagePadding.NONE,
    alignment: PDSImageAlignment = PDSImageAlignment.MIDDLE_CENTER,
) {
    /**
     * The when is exhaustive, so adding a radius value forces a new mapping here.
     */
    val imageContainerRadius: Dp =
        when (borderRadius) {
            PDSImageBorderRadius.NONE -> PDSGlobal.borderRadius0
            PDSImageBorderRadius.SMALL -> PDSGlobal.borderRadius200
            PDSImageBorderRadius.MEDIUM -> PDSGlobal.borderRadius300
        }

    val imageContainerPadding: Dp =
        when (padding) {
            PDSImagePadding.NONE -> PDSGlobal.space0
            PDSImagePadding.XSMALL -> PDSGlobal.space100
            PDSImagePadding.SMALL -> PDSGlobal.space200
            PDSImagePadding.MEDIUM -> PDSGlobal.space300
            PDSImagePadding.LARGE -> PDSGlobal.space400
        }

    // Alignment
    val alignment: Alignment =
        when (alignment) {
            // Start and End follow layout direction, so LEFT lands on the right side in a
            // right-to-left locale.
            PDSImageAlignment.TOP_LEFT -> Alignment.TopStart
            PDSImageAlignment.TOP_CENTER -> Alignment.TopCenter
            PDSImageAlignment.TOP_RIGHT -> Alignment.TopEnd
            PDSImageAlignment.MIDDLE_LEFT -> Alignment.CenterStart
            PDSImageAlignment.MIDDLE_CENTER -> Alignment.Center
            PDSImageAlignment.MIDDLE_RIGHT -> Alignment.CenterEnd
            PDSImageAlignment.BOTTOM_LEFT -> Alignment.BottomStart
            PDSImageAlignment.BOTTOM_CENTER -> Alignment.BottomCenter
            PDSImageAlignment.BOTTOM_RIGHT -> Alignment.BottomEnd
        }
}
