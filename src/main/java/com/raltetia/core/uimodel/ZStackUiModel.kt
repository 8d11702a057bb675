/*
 * Converts a ZStackModel into a BoxUiModel for Compose, resolving each state's styling against the
 * dark mode flag. Entries of properties and containerProperties are paired by index, while
 * alignments and overflow come from containerProperties alone, each falling back to a single
 * TopStart or Auto entry when that list is null. When the first properties entry's default state
 * has a background image, the box is built with every state's background removed and then passed
 * to toBoxUiModel together with that background. getAlignment turns a horizontal justification and
 * a vertical alignment into one Compose Alignment, and transformBlockStateAlignments applies it to
 * each of the five interaction states.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.ZStackModel

fun ZStackModel.toZStackUiModel(isDarkModeEnabled: Boolean): BoxUiModel {
    // Held in local vals so the null check below smart-casts them for the rest of the function.
    val propertiesList = properties
    val containerPropertiesList = containerProperties

    // Only the default state of the first properties entry is tested. A null or empty list, or an
    // image set only on another entry or state, takes the plain path at the end.
    if (propertiesList != null &&
        propertiesList.firstOrNull()?.default?.background?.backgroundImage != null
    ) {
        // Children are converted once, up front, with the same dark mode flag.
        val boxChildren = children.map { it.toUiModel(isDarkModeEnabled) }

        // Built from the original entries with the background included, whereas the properties
        // list below receives copies without it. When containerProperties is shorter than
        // properties, the extra indices get null container properties.
        val accumulatedColumnProperties =
            propertiesList.mapIndexed { index, current ->
                transformBlockStateColumnPropertiesNew(current, containerPropertiesList?.getOrNull(index))
            }

        BoxUiModel(
            properties =
                propertiesList.mapIndexed { index, current ->
                    val containerProps = containerPropertiesList?.getOrNull(index)
                    // With the background stripped here, it reaches the output only through
                    // toBoxUiModel below.
                    transformBlockStateContainerProperties(
                        // Each state is copied without its background.
                        properties = current.copy(
                            default = current.default.copy(background = null),
                            pressed = current.pressed?.copy(background = null),
                            hovered = current.hovered?.copy(background = null),
                            focussed = current.focussed?.copy(background = null),
                            disabled = current.disabled?.copy(background = null),
                        ),
                        shadowProperties = containerProps?.shadows,
                        borderProperties = containerProps?.borderPropertiesModels,
                        blurProperties = containerProps?.blurs,
                        isDarkModeEnabled = isDarkModeEnabled,
                    )
                },
            alignments =
                containerPropertiesList
                    ?.map { propsList ->
                        transformBlockStateAlignments(
                            horizontal = propsList.arrangements,
                            vertical = propsList.alignments,
                        )
                    } ?: listOf(BasicStateBlockUiModel(Alignment.TopStart)),
            overflow =
                containerPropertiesList
                    ?.map { propsList ->
                        transformOverflow(propsList.overflow?.default)
                    }?.ifEmpty {
                        // An empty containerProperties list also falls back to Auto here, whereas
                        // alignments above stays an empty list in that case.
                        listOf(OverflowUiModel.Auto)
                    } ?: listOf(OverflowUiModel.Auto),
            groupDescendants = groupDescendants,
            children = boxChildren,
            boxProperties = accumulatedColumnProperties,
            transitionProperty =
                (propertiesTransition as? ConditionalStyleTransitionModel)?.style?.let { style ->
                    transformColumnPropertiesNew(
                        properties = style.property,
                        containerProperty = style.containerProperty,
                    )
                },
            transitionDuration = (propertiesTransition as? ConditionalStyleTransitionModel)?.duration ?: 0,
        ).let { uiModel ->
            val defaultState =
                uiModel.properties!![0].default as GeneralPropertiesUiModel

            // Both casts hold in this branch: properties is non-null with at least one entry, and
            // a non-null backgroundImage implies a non-null background.
            val backgroundProps =
                propertiesList.firstOrNull()?.default?.background as BackgroundPropertiesModel
            // The stack is wrapped in a box that draws the background image under it.
            return uiModel.toBoxUiModel(
                generalPropertiesUiModel = defaultState,
                backgroundPropertiesModel = backgroundProps,
                isDarkModeEnabled = isDarkModeEnabled,
            )
        }
    }
    // Reached without an image background. With properties null, both accumulated lists are
    // null.
    return BoxUiModel(
        properties =
            propertiesList?.mapIndexed { index, current ->
                val containerProps = containerPropertiesList?.getOrNull(index)
                // Entries pass through unchanged, backgrounds included. For an index past the end
                // of containerProperties, shadows, borders and blurs are null.
                transformBlockStateContainerProperties(
                    properties = current,
                    shadowProperties = containerProps?.shadows,
                    borderProperties = containerProps?.borderPropertiesModels,
                    blurProperties = containerProps?.blurs,
                    isDarkModeEnabled = isDarkModeEnabled,
                )
            },
        alignments =
            containerPropertiesList
                ?.map { propsList ->
                    transformBlockStateAlignments(
                        horizontal = propsList.arrangements,
                        vertical = propsList.alignments,
                    )
                } ?: listOf(BasicStateBlockUiModel(Alignment.TopStart)),
        overflow =
            containerPropertiesList
                ?.map { propsList ->
                    transformOverflow(propsList.overflow?.default)
                }?.ifEmpty {
                    listOf(OverflowUiModel.Auto)
                } ?: listOf(OverflowUiModel.Auto),
        groupDescendants = groupDescendants,
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        boxProperties =
            propertiesList?.mapIndexed { index, current ->
                transformBlockStateColumnPropertiesNew(current, containerPropertiesList?.getOrNull(index))
            },
        transitionProperty =
            (propertiesTransition as? ConditionalStyleTransitionModel)?.style?.let { style ->
                transformColumnPropertiesNew(
                    properties = style.property,
                    containerProperty = style.containerProperty,
                )
            },
        transitionDuration = (propertiesTransition as? ConditionalStyleTransitionModel)?.duration ?: 0,
    )
}

/**
 * getAlignment always returns a value, so a state missing on both sides still gets TopStart rather
 * than null. For example, a null horizontal pressed with a vertical pressed of Center gives
 * CenterStart.
 */
fun transformBlockStateAlignments(
    horizontal: BasicStateBlockModel<FlexJustificationModel>,
    vertical: BasicStateBlockModel<FlexAlignmentModel>,
): BasicStateBlockUiModel<Alignment> = BasicStateBlockUiModel(
    default = getAlignment(horizontal.default, vertical.default),
    pressed = getAlignment(horizontal.pressed, vertical.pressed),
    hovered = getAlignment(horizontal.hovered, vertical.hovered),
    focussed = getAlignment(horizontal.focussed, vertical.focussed),
    disabled = getAlignment(horizontal.disabled, vertical.disabled),
)

/**
 * horizontal picks the column (start, center or end) and vertical picks the row. A null vertical
 * counts as FlexStart, and Stretch is placed at the vertical center, so FlexEnd with Stretch gives
 * CenterEnd.
 */
fun getAlignment(
    horizontal: FlexJustificationModel?,
    vertical: FlexAlignmentModel?,
): Alignment = when (horizontal) {
    FlexJustificationModel.Center ->
        when (vertical ?: FlexAlignmentModel.FlexStart) {
            FlexAlignmentModel.FlexStart -> Alignment.TopCenter
            FlexAlignmentModel.Center -> Alignment.Center
            FlexAlignmentModel.FlexEnd -> Alignment.BottomCenter
            FlexAlignmentModel.Stretch -> Alignment.Center
        }

    FlexJustificationModel.FlexEnd ->
        when (vertical ?: FlexAlignmentModel.FlexStart) {
            FlexAlignmentModel.FlexStart -> Alignment.TopEnd
            FlexAlignmentModel.Center -> Alignment.CenterEnd
            FlexAlignmentModel.FlexEnd -> Alignment.BottomEnd
            FlexAlignmentModel.Stretch -> Alignment.CenterEnd
        }

    else ->
        when (vertical ?: FlexAlignmentModel.FlexStart) {
            // Reached for any horizontal value other than Center and FlexEnd, null included, so
            // all of those align to the start edge.
            FlexAlignmentModel.FlexStart -> Alignment.TopStart
            FlexAlignmentModel.Center -> Alignment.CenterStart
            FlexAlignmentModel.FlexEnd -> Alignment.BottomStart
            FlexAlignmentModel.Stretch -> Alignment.CenterStart
        }
}
