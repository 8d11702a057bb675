/*
 * An immutable record of content being dragged, pairing its current position with its starting
 * position.
 */
package me.lanleza.ui.contentview.visibility

import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.PixelCoordinate

internal data class DraggedContent(val content: Content, val position: PixelCoordinate, val originalPosition: PixelCoordinate)
