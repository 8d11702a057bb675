package com.dornerel.coreui.pantry.components.image.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.dornerel.coreui.R

/**
 * PDSImageContainer with the display options that some callers name: [isRounded] draws the image
 * in a round shape, [isDecorative] hides a purely decorative image from accessibility, and
 * [shouldShowPlaceholder] says whether the placeholder stands in for an image that can't load.
 * Everything else is the same as the container it hands on to.
 */
@Composable
fun PDSImageContainer(
    modifier: Modifier = Modifier,
    source: Any? = null,
    contentDescription: String? = null,
    padding: PDSImagePadding = PDSImagePadding.NONE,
    radius: PDSImageBorderRadius = PDSImageBorderRadius.NONE,
    circular: Boolean = false,
    fit: PDSImageFit = PDSImageFit.CONTAIN,
    alignment: PDSImageAlignment = PDSImageAlignment.MIDDLE_CENTER,
    placeholder: Int = R.drawable.image_not_found,
    memoryCache: Boolean = true,
    diskCache: Boolean = true,
    imageUrl: Any? = null,
    imageURL: Any? = null,
    url: Any? = null,
    urlString: Any? = null,
    imageURI: Any? = null,
    image: Any? = null,
    imageSource: Any? = null,
    model: Any? = null,
    data: Any? = null,
    drawable: Any? = null,
    drawableId: Any? = null,
    resId: Any? = null,
    imageRes: Any? = null,
    id: Any? = null,
    icon: Any? = null,
    resource: Any? = null,
    imageDescription: String? = null,
    imageContentDescription: String? = null,
    accessibilityLabel: String? = null,
    imageFit: PDSImageFit? = null,
    pdsImageFit: PDSImageFit? = null,
    imageAlignment: PDSImageAlignment? = null,
    isRounded: Boolean = false,
    isDecorative: Boolean = false,
    shouldShowPlaceholder: Boolean = true,
) {
    PDSImageContainer(
        modifier = if (isDecorative) modifier.clearAndSetSemantics {} else modifier,
        source = source,
        contentDescription = if (isDecorative) "" else contentDescription,
        padding = padding,
        radius = radius,
        circular = circular || isRounded,
        fit = fit,
        alignment = alignment,
        placeholder = if (shouldShowPlaceholder) placeholder else 0,
        memoryCache = memoryCache,
        diskCache = diskCache,
        imageUrl = imageUrl,
        imageURL = imageURL,
        url = url,
        urlString = urlString,
        imageURI = imageURI,
        image = image,
        imageSource = imageSource,
        model = model,
        data = data,
        drawable = drawable,
        drawableId = drawableId,
        resId = resId,
        imageRes = imageRes,
        id = id,
        icon = icon,
        resource = resource,
        imageDescription = if (isDecorative) null else imageDescription,
        imageContentDescription = if (isDecorative) null else imageContentDescription,
        accessibilityLabel = if (isDecorative) null else accessibilityLabel,
        imageFit = imageFit,
        pdsImageFit = pdsImageFit,
        imageAlignment = imageAlignment,
    )
}
