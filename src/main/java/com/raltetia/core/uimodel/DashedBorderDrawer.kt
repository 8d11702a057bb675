/*
 * Draws the scope's content and then strokes a dashed rounded rectangle over it. The class is a
 * (ContentDrawScope) -> Unit function type, so an instance can be passed wherever such a lambda is
 * expected.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DashedBorderDrawer(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Color
) : (ContentDrawScope) -> Unit {

    /**
     * Content is drawn first so the border paints on top. The dash pattern alternates 10px on and
     * 10px off, starting at phase 0.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        // Draw the content first
        drawScope.drawContent()
        
        // Then draw the dashed border on top
        val stroke = Stroke(
            width = strokeWidthPx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
        
        // No size or offset is given, so the rectangle spans the whole scope and the stroke is
        // centred on its edge.
        drawScope.drawRoundRect(
            color = color,
            style = stroke,
            cornerRadius = CornerRadius(cornerRadiusPx)
        )
    }
}
