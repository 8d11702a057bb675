package me.lanleza.ui.contentview

import com.dornerel.ui.map.abwayfinder.DrawingOptions

/**
 * How the content view draws one content: its layer, the zoom range it shows in, whether it keeps
 * its screen size and direction while the map zooms and turns, and whether taps on it are
 * reported.
 */
class DrawingOptionsImpl : DrawingOptions {
    /**
     * Content with a higher zOrder is drawn over content with a lower one; [zPriority] orders
     * content of the same zOrder.
     */
    override var zOrder: Int = 0

    override var zPriority: Int = 0

    /**
     * The view scales between which the content is shown, both included.
     */
    override var minZoom: Float = 0f

    override var maxZoom: Float = Float.MAX_VALUE

    override var draggable: Boolean = false

    /**
     * Only clickable content is reported to the click listener.
     */
    override var clickable: Boolean = false

    /**
     * Keeps the content upright on screen while the map rotates, turning it about its anchor point.
     */
    override var resistRotation: Boolean = false

    /**
     * Keeps the content's size on screen while the map zooms, scaling it about its anchor point.
     * Outside [minResistScale]..[maxResistScale] it grows and shrinks with the map again.
     */
    override var resistScale: Boolean = false

    override var minResistScale: Float = 0f

    override var maxResistScale: Float = Float.MAX_VALUE

    /**
     * A colour filled under the content's bounds before it is drawn, or null for none.
     */
    var color: Int? = null

    /**
     * The scale the view divides the content by at view scale [scale]: the view scale itself,
     * kept within [minResistScale]..[maxResistScale].
     */
    internal fun resistedScale(scale: Float): Float =
        if (minResistScale <= maxResistScale) scale.coerceIn(minResistScale, maxResistScale) else scale

    internal fun isVisibleAt(scale: Float): Boolean = scale in minZoom..maxZoom

    override fun toString(): String {
        return "DrawingOptionsImpl(zOrder=$zOrder, zPriority=$zPriority, minZoom=$minZoom, maxZoom=$maxZoom, " +
            "draggable=$draggable, clickable=$clickable, resistRotation=$resistRotation, resistScale=$resistScale, " +
            "minResistScale=$minResistScale, maxResistScale=$maxResistScale, color=$color)"
    }
}
