package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ImageUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.getStateBlockElement

/**
 * Loads the image url with the SDK's image loader, scaled and placed as the model says; the
 * alternative text is its content description.
 */
@Composable
fun ImageComponent(
    uiModel: ImageUiModel,
    breakpointIndex: Int,
    pseudoState: PseudoState,
    modifier: Modifier = Modifier,
) {
    val properties = uiModel.properties
    // Clamp the breakpoint index to the last available entry
    val index = if (breakpointIndex <= (properties?.size ?: 0) - 1) {
        breakpointIndex
    } else if (!properties.isNullOrEmpty()) {
        properties.size - 1
    } else {
        0
    }
    val generalModifier = getStateBlockElement(pseudoState, index, properties)?.modifier ?: Modifier

    AsyncImage(
        model = uiModel.url,
        contentDescription = uiModel.alt,
        imageLoader = LocalRoktImageLoader.current,
        modifier = modifier.then(generalModifier),
        alignment = uiModel.backgroundPlacement,
        contentScale = uiModel.contentScale,
    )
}
