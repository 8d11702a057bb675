/*
 * Converts an OverlayModel into the OverlayUiModel consumed by Compose, resolving every themed
 * color and URL with the dark-mode flag passed in. The overlay's placement comes from the first
 * properties block's horizontalAlignSelf when set, and otherwise from the overlay wrapper's first
 * alignment and arrangement blocks. Backdrop image and color are read only from the wrapper's
 * first background entry, while the overlay's own background comes from the first properties
 * block. A transition style and duration are taken only when propertiesTransition is a
 * ConditionalStyleTransitionModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.HorizontalAlignSelf
import com.raltetia.core.model.layout.OverlayModel
import com.raltetia.core.model.layout.StatelessStylingBlock
import com.raltetia.core.model.layout.getUiThemeColor
import com.raltetia.core.model.layout.getUiThemeUrl

/**
 * The backdrop fields describe the layer behind the overlay and are filled from the wrapper, while
 * backgroundImageUiModel and backgroundColor describe the overlay box itself.
 */
data class OverlayUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    val overlayAlignment: Alignment = Alignment.TopCenter,
    val backdropImageUrl: ThemeUrlUiModel? = null,
    val backdropImagePosition: Alignment = Alignment.Center,
    val backdropImageScale: ContentScale = ContentScale.Fit,
    val allowBackdropToClose: Boolean = false,
    val backDropBackgroundColor: Color = Color.Unspecified,
    val overlayProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>? = null,
    val children: List<UiModel>,
    val backgroundImageUiModel: ImageUiModel? = null,
    val backgroundColor: Color? = null,
    val overflow: List<OverflowUiModel>,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0
) : StatelessUiModel

/**
 * Both properties and overlayProperties map the same properties list, pairing entry i with
 * containerProperties entry i through getOrNull, so a shorter containerProperties list gives null
 * container data for the extra entries. backdropImageUrl is built only when a light URL exists,
 * and its dark URL may stay null. backgroundColor falls back to Transparent, whereas
 * backDropBackgroundColor falls back to Unspecified. Overflow yields one entry per container
 * property, for example two containers give two entries. A null or empty list gives the single
 * value Auto.
 */
internal fun OverlayModel.toOverlayUiModel(
    isDarkModeEnabled: Boolean
) = OverlayUiModel(
    properties = properties?.mapIndexed { index, properties ->
        transformStatelessStyleContainerProperties(
            properties,
            null,
            containerProperties
                ?.getOrNull(index)
                ?.borderPropertiesModels,
            containerProperties?.getOrNull(index)?.blurs,
            isDarkModeEnabled,
        )
    },
    overlayAlignment = getOverlayAlignmentFromSelf(properties?.firstOrNull())
        ?: getOverlayAlignmentFromWrapper(
            wrapperVerticalAlignments = overlayWrapper?.containerProperties?.getOrNull(0)?.alignments,
            wrapperHorizontalArrangements = overlayWrapper?.containerProperties?.getOrNull(0)?.arrangements
        ),

    allowBackdropToClose = settings?.allowBackdropToClose ?: false,
    backdropImageUrl = overlayWrapper
        ?.background?.getOrNull(0)
        ?.default
        ?.backgroundImage?.url?.light
        ?.let { light ->
            ThemeUrlUiModel(
                urlLight = light,
                urlDark = overlayWrapper
                    ?.background?.getOrNull(0)
                    ?.default
                    ?.backgroundImage?.url?.dark
            )
        },
    backdropImagePosition = overlayWrapper
        ?.background?.getOrNull(0)
        ?.default
        ?.backgroundImage
        ?.position?.toAlignment() ?: Alignment.Center,
    backdropImageScale = overlayWrapper
        ?.background?.getOrNull(0)
        ?.default
        ?.backgroundImage
        ?.scaleType?.toContentScale() ?: ContentScale.Fit,
    backDropBackgroundColor = overlayWrapper
        ?.background?.getOrNull(0)
        ?.default
        ?.backgroundColor
        ?.getUiThemeColor(isDarkModeEnabled)
        ?.getColor() ?: Color.Unspecified,

    overlayProperties = properties?.mapIndexed { index, satelessAppRefModel ->
        transformStatelessStyleContainerProperties(
            satelessAppRefModel,
            containerProperty = containerProperties?.getOrNull(index),
        )
    },
    children = children.map { it.toUiModel(isDarkModeEnabled) },
    backgroundImageUiModel = properties?.firstOrNull()?.default?.background?.backgroundImage?.let { backgroundImage ->
        ImageUiModel(
            null,
            url = backgroundImage.url.getUiThemeUrl(isDarkModeEnabled),
            contentScale = backgroundImage.scaleType
                ?.toContentScale() ?: ContentScale.Fit,
            backgroundPlacement = backgroundImage.position
                ?.toAlignment() ?: Alignment.TopStart
        )
    },
    backgroundColor = properties?.firstOrNull()
        ?.default
        ?.background
        ?.backgroundColor
        ?.getUiThemeColor(isDarkModeEnabled)
        ?.getColor() ?: Color.Transparent,
    overflow = containerProperties
        ?.map { transformOverflow(it.overflow?.default) }
        ?.ifEmpty { null }
        ?: listOf(OverflowUiModel.Auto),
    transitionProperty = (propertiesTransition as? ConditionalStyleTransitionModel)?.style
        ?.let { transitionStyleModel ->
            transformColumnPropertiesNew(
                transitionStyleModel.property,
                transitionStyleModel.containerProperty,
            )
        },
    transitionDuration = (propertiesTransition
        as? ConditionalStyleTransitionModel)?.duration ?: 0
)

/**
 * Start maps to TopCenter and End to BottomCenter, so the self value sets the overlay's vertical
 * position while keeping it horizontally centered. A missing block or any other value returns
 * null, which makes the caller use the wrapper-based alignment.
 */
private fun getOverlayAlignmentFromSelf(
    properties: StatelessStylingBlock<GeneralPropertiesModel>?
) = when (properties
    ?.default
    ?.childPropertiesModel
    ?.horizontalAlignSelf) {
    HorizontalAlignSelf.Start -> Alignment.TopCenter
    HorizontalAlignSelf.End -> Alignment.BottomCenter
    HorizontalAlignSelf.Center -> Alignment.Center
    else -> null
}

/**
 * Precedence is vertical alignment first, then horizontal arrangement alone, then TopCenter. For
 * example, FlexEnd with FlexStart gives BottomStart.
 */
private fun getOverlayAlignmentFromWrapper(
    wrapperVerticalAlignments: StatelessStylingBlock<FlexAlignmentModel>?,
    wrapperHorizontalArrangements: StatelessStylingBlock<FlexJustificationModel>?
): Alignment {
    // The return inside this let leaves the whole function, so the horizontal-only branch below
    // runs only when no vertical default is set.
    wrapperVerticalAlignments?.default?.let { verticalAlignment ->
        val horizontalAlignment = wrapperHorizontalArrangements?.default
            ?: FlexJustificationModel.Center

        // Any other vertical value gives Center regardless of the arrangement.
        return when (verticalAlignment) {
            // Arrangement values other than the three listed fall back to the centered variant of
            // this row.
            FlexAlignmentModel.FlexStart -> when (horizontalAlignment) {
                FlexJustificationModel.Center -> Alignment.TopCenter
                FlexJustificationModel.FlexStart -> Alignment.TopStart
                FlexJustificationModel.FlexEnd -> Alignment.TopEnd
                else -> Alignment.TopCenter
            }

            FlexAlignmentModel.Center -> when (horizontalAlignment) {
                FlexJustificationModel.Center -> Alignment.Center
                FlexJustificationModel.FlexStart -> Alignment.CenterStart
                FlexJustificationModel.FlexEnd -> Alignment.CenterEnd
                else -> Alignment.Center
            }

            FlexAlignmentModel.FlexEnd -> when (horizontalAlignment) {
                FlexJustificationModel.Center -> Alignment.BottomCenter
                FlexJustificationModel.FlexStart -> Alignment.BottomStart
                FlexJustificationModel.FlexEnd -> Alignment.BottomEnd
                else -> Alignment.BottomCenter
            }

            else -> Alignment.Center
        }
    }

    // Fallback: if no vertical alignment specified, use horizontal arrangement with default Center vertical.
    wrapperHorizontalArrangements?.default?.let { horizontalArrangement ->
        return when (horizontalArrangement) {
            // With no vertical value the overlay is centered vertically, so FlexEnd here gives
            // CenterEnd.
            FlexJustificationModel.FlexStart -> Alignment.CenterStart
            FlexJustificationModel.Center -> Alignment.Center
            FlexJustificationModel.FlexEnd -> Alignment.CenterEnd
            else -> Alignment.Center
        }
    }
    // This result is reached only when neither wrapper block has a default, and it matches the
    // class default for overlayAlignment.
    return Alignment.TopCenter
}
