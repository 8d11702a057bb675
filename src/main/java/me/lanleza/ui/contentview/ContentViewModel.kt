/*
 * Keeps a content view's state in a ViewModel: nullable gesture callbacks that receive the touched
 * coordinate and the matching content ids, a drawing matrix and its inverse, bounds and scroll
 * limit rectangles, scale and pinch listener lists, and switches for rotation, scrolling, scaling
 * and deceleration. Every member is internal, so only this module reads or sets them.
 */
package me.lanleza.ui.contentview

import androidx.lifecycle.ViewModel
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.DragEvent
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.models.Scale
import me.lanleza.ui.contentview.models.TouchEvent
import me.lanleza.ui.contentview.utils.getPx

class ContentViewModel : ViewModel() {
    internal var clickListener: ((PixelCoordinate, List<ContentId>) -> Unit)? = null
    internal var doubleTapListener: ((PixelCoordinate, List<ContentId>) -> Unit)? = null
    internal var dragListener: ((DragEvent) -> Unit)? = null
    internal var longClickListener: ((PixelCoordinate, List<ContentId>) -> Unit)? = null
    internal var interactionListener: ((TouchEvent) -> Unit)? = null

    /**
     * This is a separate instance from drawingMatrix, and nothing in this class recomputes it, so
     * both have to be updated together.
     */
    internal val drawingMatrix = PixelMatrix()
    internal val inverseDrawingMatrix = PixelMatrix()
    internal val contentBounds = PixelRect()
    internal val scrollLimitRect = PixelRect()

    internal var scaleListeners = mutableListOf<MapScaleListener>()
    internal val pinchListeners = mutableListOf<MapPinchListener>()

    internal val contentManager = ContentManager()
    internal val displayMetricsGenerator = DisplayMetricsGenerator()
    internal var rotationEnabled = true
    internal var scrollEnabled = true
    internal var scaleEnabled = true
    internal var decelerationEnabled = true
    internal var contentScrollLimit: Pixel = getPx(200)
    /**
     * The default allowed scale range runs from 0 to 100.
     */
    internal var minScale = Scale(0f)
    internal var maxScale = Scale(100f)

}
