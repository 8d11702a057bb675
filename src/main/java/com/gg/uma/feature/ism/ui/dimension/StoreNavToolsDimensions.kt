/*
 * Sets out the sizes of the store nav tools: each implementation gives a semicircle height and two
 * icon bottom margins, and the interface derives the shared width and the overall height from
 * them.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max

interface StoreNavToolsDimensions {
    /**
     * Decides which icon margin counts toward height: the center margin when true, the non-center
     * margin when false.
     */
    val storeMapEnabled: Boolean

    val bottomCircleHeight: Dp
    val bottomCircleWidth: Dp
        get() = IsmDimensions.bottomSemiCircleWidth

    val storeNavToolCenterIconMarginBottom: Dp
    val storeNavToolNonCenterIconMarginBottom: Dp

    // The taller of the bottom semicircle and the button plus its bottom margin
    val height: Dp
        get() = max(
            bottomCircleHeight,
            IsmDimensions.storeNavToolsButtonHeight +
                    if (storeMapEnabled) storeNavToolCenterIconMarginBottom else storeNavToolNonCenterIconMarginBottom
        )
}
