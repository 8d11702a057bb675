/*
 * Builds the wine card's ConstraintSet: each child is matched by the string id it carries through
 * Modifier.layoutId, and each reference gets a constraint object, several of which take a
 * neighbouring reference to attach to.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSet

val wineConstraintSet = ConstraintSet {
    val root = createRefFor("WINE_ROOT_CONSTRAINT_LAYOUT_ID")
    val header = createRefFor("WINE_HEADER_LAYOUT_ID")
    val image = createRefFor("WINE_IMAGE_LAYOUT_ID")
    val title = createRefFor("WINE_TITLE_LAYOUT_ID")
    val subTitle = createRefFor("WINE_SUB_TITLE_LAYOUT_ID")
    val subtitleIcon = createRefFor("WINE_SUBTITLE_ICON_LAYOUT_ID")
    val recycleView = createRefFor("WINE_RECYCLE_VIEW")
    // Packed chaining keeps header and image side by side, with no spare space spread between
    // them.
    createHorizontalChain(header, image, chainStyle = ChainStyle.Packed)

    constrain(header, WineImageConstraint(image))
    constrain(image, WineHeaderConstraint(header))
    constrain(title, WineTitleConstraint(header))
    constrain(subtitleIcon, WineHeaderBelowConstraint(title))
    constrain(subTitle, WineSubTitleIconConstraint(title, subtitleIcon))
    constrain(recycleView, WineSubTitleConstraint(subTitle))
    constrain(root, WineParentConstraint)
}
