/*
 * Turns a layout ImageModel into a UiModel for the given dark-mode flag. It maps each block state
 * through transformBlockStateGeneralProperties, picks the theme URL with getUiThemeUrl, turns
 * blank alt text into null and converts the scale type with getContentScale. Only the first
 * state's default background image decides whether a plain ImageUiModel is returned or one wrapped
 * by toBoxUiModel. toAlignment separately maps background image positions to Compose alignments.
 */
package com.raltetia.core.uimodel

import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BackgroundImagePositionModel
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.ImageModel
import com.raltetia.core.model.layout.ImageScaleTypeModel
import com.raltetia.core.model.layout.getUiThemeUrl

// With a background image, the background is dropped from the image states and drawn by a wrapping box instead.
@Stable
fun ImageModel.toImageUiModel(isDarkModeEnabled: Boolean): UiModel {
    // Only the first state's default is checked, so a background image set only on pressed,
    // hovered, focussed, disabled or later states does not trigger the box. A null or empty
    // properties list falls through to the plain branch.
    return this.properties?.firstOrNull()?.default?.background?.backgroundImage?.let {
        val uiProperties = this.properties?.map { blockState ->
            transformBlockStateGeneralProperties(
                properties = blockState.copy(
                    default = blockState.default.copy(background = null),
                    pressed = blockState.pressed?.copy(background = null),
                    hovered = blockState.hovered?.copy(background = null),
                    focussed = blockState.focussed?.copy(background = null),
                    disabled = blockState.disabled?.copy(background = null)
                ),
                isDarkModeEnabled = isDarkModeEnabled
            )
        }
        // properties is known to be non-empty here, so [0] exists. The box receives the first
        // state's stripped default properties and that state's original background, which is
        // non-null because its backgroundImage was found.
        ImageUiModel(
            properties = uiProperties,
            url = this.url.getUiThemeUrl(isDarkModeEnabled),
            alt = this.alt?.takeIf { altText -> altText.isNotBlank() },
            contentScale = getContentScale(this.scaleType)
        ).toBoxUiModel(
            generalPropertiesUiModel = uiProperties!![0].default,
            backgroundPropertiesModel = this.properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
            isDarkModeEnabled = isDarkModeEnabled
        )
    } ?: run {
        // States pass unchanged, so any background without an image stays on the image itself.
        val uiProperties = this.properties?.map { blockState ->
            transformBlockStateGeneralProperties(
                properties = blockState,
                isDarkModeEnabled = isDarkModeEnabled
            )
        }
        ImageUiModel(
            properties = uiProperties,
            url = this.url.getUiThemeUrl(isDarkModeEnabled),
            alt = this.alt?.takeIf { altText -> altText.isNotBlank() },
            contentScale = getContentScale(this.scaleType)
        )
    }
}

@Stable
fun getContentScale(scaleType: ImageScaleTypeModel): ContentScale {
    // The when must cover every ImageScaleTypeModel, so a new scale type needs a branch here.
    // FillBounds stretches without keeping the aspect ratio.
    return when (scaleType) {
        ImageScaleTypeModel.Fill -> ContentScale.FillBounds
        ImageScaleTypeModel.Fit -> ContentScale.Fit
        ImageScaleTypeModel.Crop -> ContentScale.Crop
    }
}

@Stable
fun BackgroundImagePositionModel.toAlignment(): Alignment {
    // Left and Right map to Start and End alignments, which follow the layout direction and so
    // swap sides in right-to-left layouts.
    return when (this) {
        BackgroundImagePositionModel.Top -> Alignment.TopCenter
        BackgroundImagePositionModel.TopLeft -> Alignment.TopStart
        BackgroundImagePositionModel.TopRight -> Alignment.TopEnd
        BackgroundImagePositionModel.Left -> Alignment.CenterStart
        BackgroundImagePositionModel.Center -> Alignment.Center
        BackgroundImagePositionModel.Right -> Alignment.CenterEnd
        BackgroundImagePositionModel.Bottom -> Alignment.BottomCenter
        BackgroundImagePositionModel.BottomLeft -> Alignment.BottomStart
        BackgroundImagePositionModel.BottomRight -> Alignment.BottomEnd
    }
}
