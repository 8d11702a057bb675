package me.lanleza.ui.contentview

/**
 * How the content view draws one content: its layer, whether it keeps its screen size and
 * direction while the map zooms and turns, and whether taps on it are reported.
 */
class DrawingOptionsImpl {
    /**
     * Content with a higher zOrder is drawn over content with a lower one.
     */
    var zOrder: Int = 0

    /**
     * Keeps the content upright on screen while the map rotates, turning it about its anchor point.
     */
    var resistRotation: Boolean = false

    /**
     * Keeps the content's size on screen while the map zooms, scaling it about its anchor point.
     */
    var resistScale: Boolean = false

    /**
     * Only clickable content is reported to the click listener.
     */
    var clickable: Boolean = false

    /**
     * A colour filled under the content's bounds before it is drawn, or null for none.
     */
    var color: Int? = null

    override fun toString(): String {
        return "DrawingOptionsImpl(zOrder=$zOrder, resistRotation=$resistRotation, resistScale=$resistScale, clickable=$clickable, color=$color)"
    }
}
