/*
 * Converts network border styling lists into domain border models, one output entry per input
 * entry. Entries are merged field by field with additiveDeepCopy: the newer block's non-null
 * fields win and older ones fill the gaps. Each interaction state is then layered over the merged
 * default before conversion. toBorderPropertiesModel turns a merged block into the model, parsing
 * a space-separated width string into four per-side values. Unlike the flex mappers, an empty
 * input list yields an empty result.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.BorderPropertiesModel
import com.raltetia.core.model.layout.BorderStyleModel
import com.raltetia.core.model.layout.ThemeColorModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStyle
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.StatelessStylingBlock

fun toBorderPropertiesStateModel(properties: List<BasicStateStylingBlock<BorderStylingProperties>>, useTopCornerRadius: Boolean): List<BasicStateBlockModel<BorderPropertiesModel>> {
    var mergedBlock: BorderStylingProperties? = null
    var mergedPressed: BorderStylingProperties? = null
    var mergedHovered: BorderStylingProperties? = null
    var mergedFocussed: BorderStylingProperties? = null
    var mergedDisabled: BorderStylingProperties? = null

    // The default block accumulates across entries: each entry's default overrides only the fields
    // it sets and keeps earlier values for the rest.
    return properties.map { lastState ->
        mergedBlock = lastState.default.additiveDeepCopy(mergedBlock)
        mergedPressed = lastState.pressed?.additiveDeepCopy(mergedPressed)
        mergedHovered = lastState.hovered?.additiveDeepCopy(mergedHovered)
        mergedFocussed = lastState.focussed?.additiveDeepCopy(mergedFocussed)
        mergedDisabled = lastState.disabled?.additiveDeepCopy(mergedDisabled)

        // Each state is layered over the merged default, so a state that sets only borderColor
        // still inherits radius, width and style. Whenever the merged default is non-null, every
        // state comes out non-null too.
        getBorderPropertiesStateModel(
            BasicStateStylingBlock(
                default = mergedBlock,
                pressed = mergedPressed.additiveDeepCopy(mergedBlock),
                hovered = mergedHovered.additiveDeepCopy(mergedBlock),
                focussed = mergedFocussed.additiveDeepCopy(mergedBlock),
                disabled = mergedDisabled.additiveDeepCopy(mergedBlock),
            ),
            useTopCornerRadius,
        )
    }
}

fun toBorderPropertiesStatelessStyle(
    properties: List<StatelessStylingBlock<BorderStylingProperties>>,
    useTopCornerRadius: Boolean
): List<com.raltetia.core.model.layout.StatelessStylingBlock<BorderPropertiesModel>> {
    var mergedBlock: BorderStylingProperties? = null

    return properties.map { lastState ->
        mergedBlock = lastState.default.additiveDeepCopy(mergedBlock)
        // If no entry so far has a default, the merged block is null. The fallback is then a
        // zero-width solid border with zero radius and a ThemeColorModel of two nulls.
        com.raltetia.core.model.layout.StatelessStylingBlock(
            default = mergedBlock?.toBorderPropertiesModel(useTopCornerRadius)
                ?: BorderPropertiesModel(
                    borderRadius = 0F,
                    borderColor = ThemeColorModel(null, null),
                    borderWidth = listOf(0F, 0F, 0F, 0F),
                    borderStyle = BorderStyleModel.Solid,
                    useTopCornerRadius = false,
                ),
        )
    }
}

/**
 * Returns null only when both blocks are null. Otherwise it builds a new block that takes each
 * field from the receiver and falls back to other. Example: receiver {radius=4, width=null} over
 * other {radius=8, width="1 2"} gives radius 4, width "1 2".
 */
fun BorderStylingProperties?.additiveDeepCopy(other: BorderStylingProperties?): BorderStylingProperties? {
    var newBlock: BorderStylingProperties? = null
    if (this != null || other != null) {
        val borderRadius = this?.borderRadius ?: other?.borderRadius
        val borderColor = this?.borderColor ?: other?.borderColor
        val borderWidth = this?.borderWidth ?: other?.borderWidth
        val borderStyle = this?.borderStyle ?: other?.borderStyle

        newBlock = BorderStylingProperties(
            borderRadius = borderRadius,
            borderColor = borderColor,
            borderWidth = borderWidth,
            borderStyle = borderStyle,
        )
    }
    return newBlock
}

/**
 * Only the default gets a fallback model; a null state block stays null in the result.
 */
fun getBorderPropertiesStateModel(properties: BasicStateStylingBlock<BorderStylingProperties>, useTopCornerRadius: Boolean): BasicStateBlockModel<BorderPropertiesModel> =
    BasicStateBlockModel(
        default = properties.default?.toBorderPropertiesModel(useTopCornerRadius) ?: BorderPropertiesModel(
            borderRadius = 0F,
            borderColor = ThemeColorModel(null, null),
            borderWidth = listOf(0F, 0F, 0F, 0F),
            borderStyle = BorderStyleModel.Solid,
            useTopCornerRadius = false,
        ),
        pressed = properties.pressed?.toBorderPropertiesModel(useTopCornerRadius),
        hovered = properties.hovered?.toBorderPropertiesModel(useTopCornerRadius),
        focussed = properties.focussed?.toBorderPropertiesModel(useTopCornerRadius),
        disabled = properties.disabled?.toBorderPropertiesModel(useTopCornerRadius),
    )

/**
 * A missing radius becomes 0, and a missing width becomes "0", which expands to four zero sides.
 */
fun BorderStylingProperties.toBorderPropertiesModel(useTopCornerRadius: Boolean) =
    BorderPropertiesModel(
        borderRadius = borderRadius ?: 0F,
        borderColor = borderColor.toThemeColorModel(),
        borderWidth = transformBorderWidth(borderWidth ?: "0"),
        borderStyle = borderStyle.getBorderStyle(),
        useTopCornerRadius = useTopCornerRadius,
    )

/**
 * Null maps to Solid, matching the fallback border models above.
 */
private fun BorderStyle?.getBorderStyle() = when (this) {
    BorderStyle.Solid -> BorderStyleModel.Solid
    BorderStyle.Dashed -> BorderStyleModel.Dashed
    null -> BorderStyleModel.Solid
}

/**
 * Expands a space-separated width string into top, right, bottom, left values. One value applies
 * to all sides, two give vertical then horizontal, and three give top, horizontal, bottom.
 * Splitting is on single spaces, so a doubled, leading or trailing space yields an empty piece
 * whose toFloat throws. That case, any other unparseable piece and more than four values all give
 * four zeros.
 */
private fun transformBorderWidth(borderWidth: String): List<Float> {
    val transformedBorderWidth = try {
        borderWidth
            .split(" ")
            .map {
                it.toFloat()
            }
    } catch (e: Exception) {
        listOf(0F, 0F, 0F, 0F)
    }
    // split always returns at least one piece, so no zero-size case is needed. Example: "2 4"
    // becomes [2, 4, 2, 4] and "1 2 3" becomes [1, 2, 3, 2].
    return when (transformedBorderWidth.size) {
        1 -> {
            listOf(
                transformedBorderWidth[0], // Top
                transformedBorderWidth[0], // Right
                transformedBorderWidth[0], // Bottom
                transformedBorderWidth[0], // Left
            )
        }
        2 -> {
            listOf(
                transformedBorderWidth[0], // Top
                transformedBorderWidth[1], // Right
                transformedBorderWidth[0], // Bottom
                transformedBorderWidth[1], // Left
            )
        }
        3 -> {
            listOf(
                transformedBorderWidth[0], // Top
                transformedBorderWidth[1], // Right
                transformedBorderWidth[2], // Bottom
                transformedBorderWidth[1], // Left
            )
        }
        4 -> {
            transformedBorderWidth
        }
        else -> listOf(0F, 0F, 0F, 0F)
    }
}
