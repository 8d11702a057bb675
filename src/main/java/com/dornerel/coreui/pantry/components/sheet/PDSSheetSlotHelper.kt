/*
 * Provides a composable image slot for a sheet header. It wraps PDSImageContainer with a
 * full-width layout and a bounded height, and forwards every other argument unchanged. The
 * caller's modifier is appended after these layout rules, and borderRadius is passed on as the
 * container's radius parameter. The image options keep the container's defaults unless overridden:
 * no padding or radius, not circular, contain fit, centered, with both memory and disk caching on.
 */
package com.dornerel.coreui.pantry.components.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageBorderRadius
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.image.v2.PDSImagePadding

import compose.PDSGlobal

/**
 * Only imageSource and contentDescription are required. placeholder is a drawable resource id and
 * defaults to the image-not-found drawable.
 */
@Composable
fun PDSSheetImageHeaderSlot(
    modifier: Modifier = Modifier,
    imageSource: Any,
    contentDescription: String,
    padding: PDSImagePadding = PDSImagePadding.NONE,
    borderRadius: PDSImageBorderRadius = PDSImageBorderRadius.NONE,
    circular: Boolean = false,
    imageFit: PDSImageFit = PDSImageFit.CONTAIN,
    alignment: PDSImageAlignment = PDSImageAlignment.MIDDLE_CENTER,
    placeholder: Int = R.drawable.image_not_found,
    memoryCache: Boolean = true,
    diskCache: Boolean = true
) {
    // The width and height bounds are placed before the caller's modifier. A caller's own size
    // modifiers therefore act within those bounds rather than replacing them. The height always
    // stays between the minimum and maximum global height tokens.
    PDSImageContainer(
        modifier =
        Modifier
            .fillMaxWidth()
            .heightIn(min = PDSGlobal.sizeHeightMinH800, max = PDSGlobal.sizeHeight1600)
            .then(modifier),
        imageSource = imageSource,
        contentDescription = contentDescription,
        padding = padding,
        radius = borderRadius,
        circular = circular,
        imageFit = imageFit,
        alignment = alignment,
        placeholder = placeholder,
        memoryCache = memoryCache,
        diskCache = diskCache
    )
}
