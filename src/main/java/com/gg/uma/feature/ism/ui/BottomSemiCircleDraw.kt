/*
 * Draw callback that passes the theme's subtle primary background colour and the store-nav tools
 * bottom circle height from the given dimensions to drawSemiCircle.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import compose.PDSTheme

private class BottomSemiCircleDraw(
    private val uiDimensions: IsmDimensions,
) : (DrawScope) -> Unit {
    /**
     * Colour and height are read on each invocation rather than captured up front.
     */
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawSemiCircle(
            PDSTheme.colorBackgroundPrimarySubtle,
            uiDimensions.storeNavToolsDimensions.bottomCircleHeight,
        )
    }
}
