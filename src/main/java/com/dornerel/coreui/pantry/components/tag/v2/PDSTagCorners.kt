package com.dornerel.coreui.pantry.components.tag.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * The corners of a tag, named to list the ones that sit square against what the tag is pinned to.
 */
enum class PDSTagCorners {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}

/**
 * The tag edge or corner that the listed square corners pin it to; any other set rounds all four.
 * For example, square bottom-right, top-right and bottom-left corners pin the tag to the bottom
 * right, which leaves only its top-left corner rounded.
 */
fun List<PDSTagCorners>.toPDSTagFixed(): PDSTagFixed {
    val corners = toSet()
    return when (corners) {
        setOf(PDSTagCorners.TOP_LEFT, PDSTagCorners.TOP_RIGHT, PDSTagCorners.BOTTOM_LEFT) -> PDSTagFixed.TOP_LEFT
        setOf(PDSTagCorners.TOP_LEFT, PDSTagCorners.TOP_RIGHT, PDSTagCorners.BOTTOM_RIGHT) -> PDSTagFixed.TOP_RIGHT
        setOf(PDSTagCorners.TOP_LEFT, PDSTagCorners.BOTTOM_LEFT) -> PDSTagFixed.LEFT
        setOf(PDSTagCorners.TOP_RIGHT, PDSTagCorners.BOTTOM_RIGHT) -> PDSTagFixed.RIGHT
        setOf(PDSTagCorners.TOP_LEFT, PDSTagCorners.BOTTOM_LEFT, PDSTagCorners.BOTTOM_RIGHT) -> PDSTagFixed.BOTTOM_LEFT
        setOf(PDSTagCorners.TOP_RIGHT, PDSTagCorners.BOTTOM_LEFT, PDSTagCorners.BOTTOM_RIGHT) -> PDSTagFixed.BOTTOM_RIGHT
        else -> PDSTagFixed.NONE
    }
}

/**
 * The tag pinned by the square [corner]s it lists, as the callers that name the corners draw it.
 * The text weight stays the one of the tag's colour, which [weight] names for the reader.
 */
@Composable
fun PDSTag(
    modifier: Modifier = Modifier,
    text: String,
    color: PDSTagColor = PDSTagColor.PRIMARY,
    size: PDSTagSize = PDSTagSize.SMALL,
    weight: TextToken.Weight,
    corner: List<PDSTagCorners>,
    maxLines: Int = Int.MAX_VALUE,
) {
    PDSTag(
        modifier = modifier,
        label = text,
        color = color,
        size = size,
        fixed = corner.toPDSTagFixed(),
        maxLines = maxLines
    )
}
