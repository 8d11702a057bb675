package com.dornerel.coreui.pantry.components.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Shows a pantry icon from a drawable or from an SVG raw resource, given as [resource] or
 * [resId].
 *
 * @param modifier Modifier to apply to the icon
 * @param resource Drawable or raw SVG resource of the icon
 * @param type SINGLE icons are tinted with [tint]; COMBO icons keep their own colors
 * @param contentDescription Spoken by accessibility services; null marks the icon as decorative
 * @param tint Color of a SINGLE icon
 * @param fitToPredefinedSize Sizes the icon to the pantry icon size instead of its own size
 * @param resId Same as [resource]
 */
@Composable
fun PDSIcon(
    modifier: Modifier = Modifier,
    resource: Int? = null,
    type: PDSIconType = PDSIconType.SINGLE,
    contentDescription: String? = null,
    tint: Color = PDSTheme.colorForegroundNeutralHigh,
    fitToPredefinedSize: Boolean = false,
    resId: Int? = null,
) {
    val icon = resource ?: resId ?: return
    val context = LocalContext.current
    val sizedModifier = if (fitToPredefinedSize) modifier.size(PDSGlobal.sizeHeightMinH400) else modifier
    val isSvg = remember(icon) { context.resources.getResourceTypeName(icon) == "raw" }
    if (isSvg) {
        // Raw resources hold SVG files, which only an image loader with the SVG decoder can draw.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(icon)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = contentDescription,
            modifier = sizedModifier,
            colorFilter = if (type == PDSIconType.COMBO) null else ColorFilter.tint(tint),
        )
    } else {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = sizedModifier,
            tint = if (type == PDSIconType.COMBO) Color.Unspecified else tint,
        )
    }
}
