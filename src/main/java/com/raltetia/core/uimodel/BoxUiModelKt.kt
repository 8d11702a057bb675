/*
 * Maps layout model values onto Compose content scales and box alignments, and wraps a UI model in
 * a BoxUiModel that carries its background. getBoxContentAlignment turns one justification and
 * alignment pair into a single Alignment, and transformBlockStateBoxContentAlignment applies it to
 * each interaction state. toBoxUiModel resolves the theme colour and image URL for the dark-mode
 * flag and puts a background ImageUiModel ahead of the receiver in the box's children.
 */
@file:JvmName("BoxUiModelKt")

package com.raltetia.core.uimodel

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BackgroundImageScaleTypeModel
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.getUiThemeColor
import com.raltetia.core.model.layout.getUiThemeUrl

/**
 * The when covers the three scale types with no else branch, so a new scale type will not compile
 * here until it is given a mapping.
 */
fun BackgroundImageScaleTypeModel.toContentScale(): ContentScale {
    return when (this) {
        BackgroundImageScaleTypeModel.Crop -> ContentScale.None
        BackgroundImageScaleTypeModel.Fill -> ContentScale.Crop
        BackgroundImageScaleTypeModel.Fit -> ContentScale.Fit
    }
}

/**
 * Vertical alignment picks the row (top, center or bottom) and horizontal justification picks the
 * column. For example, FlexEnd justification with Center alignment yields CenterEnd. Justification
 * values other than FlexStart, Center and FlexEnd fall back to the middle column of the chosen
 * row.
 */
fun getBoxContentAlignment(
    horizontalArrangement: FlexJustificationModel,
    verticalAlignment: FlexAlignmentModel
): Alignment {
    return when (verticalAlignment) {
        FlexAlignmentModel.FlexStart -> {
            when (horizontalArrangement) {
                FlexJustificationModel.FlexStart -> Alignment.TopStart
                FlexJustificationModel.Center -> Alignment.TopCenter
                FlexJustificationModel.FlexEnd -> Alignment.TopEnd
                else -> Alignment.TopCenter
            }
        }

        FlexAlignmentModel.Center -> {
            when (horizontalArrangement) {
                FlexJustificationModel.FlexStart -> Alignment.CenterStart
                FlexJustificationModel.Center -> Alignment.Center
                FlexJustificationModel.FlexEnd -> Alignment.CenterEnd
                else -> Alignment.Center
            }
        }

        FlexAlignmentModel.FlexEnd -> {
            when (horizontalArrangement) {
                FlexJustificationModel.FlexStart -> Alignment.BottomStart
                FlexJustificationModel.Center -> Alignment.BottomCenter
                FlexJustificationModel.FlexEnd -> Alignment.BottomEnd
                else -> Alignment.BottomCenter
            }
        }

        // The horizontal justification is ignored here, so every justification paired with Stretch
        // gives Alignment.Center.
        FlexAlignmentModel.Stretch -> {
            // Stretch falls back to centered content
            Alignment.Center
        }
    }
}

/**
 * The default is always computed from both defaults. Every other state is set only when both
 * inputs define it. For example, if the pressed justification is Center but the pressed alignment
 * is null, pressed stays null.
 */
fun transformBlockStateBoxContentAlignment(
    horizontalArrangements: BasicStateBlockModel<FlexJustificationModel>,
    verticalAlignments: BasicStateBlockModel<FlexAlignmentModel>
): BasicStateBlockUiModel<Alignment> {
    return BasicStateBlockUiModel(
        default = getBoxContentAlignment(
            horizontalArrangements.default,
            verticalAlignments.default
        ),
        pressed = horizontalArrangements.pressed?.let { horizontal ->
            verticalAlignments.pressed?.let { vertical ->
                getBoxContentAlignment(
                    horizontal,
                    vertical
                )
            }
        },
        hovered = horizontalArrangements.hovered?.let { horizontal ->
            verticalAlignments.hovered?.let { vertical ->
                getBoxContentAlignment(
                    horizontal,
                    vertical
                )
            }
        },
        focussed = horizontalArrangements.focussed?.let { horizontal ->
            verticalAlignments.focussed?.let { vertical ->
                getBoxContentAlignment(
                    horizontal,
                    vertical
                )
            }
        },
        disabled = horizontalArrangements.disabled?.let { horizontal ->
            verticalAlignments.disabled?.let { vertical ->
                getBoxContentAlignment(
                    horizontal,
                    vertical
                )
            }
        }
    )
}

/**
 * Builds a box whose first child is an ImageUiModel holding the background and whose second child
 * is the receiver. The box and the image both start from generalPropertiesUiModel, so its modifier
 * is applied to each. The image also gets the themed background colour, with weight set to null
 * and matchParentSize turned off.
 */
fun UiModel.toBoxUiModel(
    generalPropertiesUiModel: GeneralPropertiesUiModel,
    backgroundPropertiesModel: BackgroundPropertiesModel,
    isDarkModeEnabled: Boolean
): BoxUiModel {
    // A missing background colour, or one the theme does not resolve, gives Color.Unspecified. A
    // missing scale type gives Fit and a missing position gives TopStart. Alignments stay null and
    // overflow is fixed to Auto. Only the default state of properties is passed, so the other
    // states take the constructor's defaults.
    return BoxUiModel(
        alignments = null,
        overflow = listOf(OverflowUiModel.Auto),
        children = listOf(ImageUiModel(
            properties = listOf(
                BasicStateBlockUiModel(
                    default = GeneralPropertiesUiModel(
                        weight = null,
                        modifier = generalPropertiesUiModel.modifier
                            .then(
                                Modifier.background(
                                    color = backgroundPropertiesModel.backgroundColor?.let { getUiThemeColor(it, isDarkModeEnabled) }?.getColor() ?: Color.Unspecified
                                )
                            ),
                        alignSelfVertical = generalPropertiesUiModel.alignSelfVertical,
                        alignSelfHorizontal = generalPropertiesUiModel.alignSelfHorizontal,
                        matchParentSize = false
                    )
                )
            ),
            url = backgroundPropertiesModel.backgroundImage?.url
                ?.let { getUiThemeUrl(it, isDarkModeEnabled) } ?: "",
            contentScale = backgroundPropertiesModel.backgroundImage?.scaleType?.toContentScale()
                ?: ContentScale.Fit,
            backgroundPlacement = backgroundPropertiesModel.backgroundImage?.position?.toAlignment()
                ?: Alignment.TopStart
        ), this),
        properties = listOf(
            BasicStateBlockUiModel(generalPropertiesUiModel)
        ),
        groupDescendants = false
    )
}
