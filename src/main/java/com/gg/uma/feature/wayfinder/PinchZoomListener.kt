package com.gg.uma.feature.wayfinder

/**
 * Forwards zoom level changes to [WayFinderFragment.onZoomChanged]
 */
internal class PinchZoomListener(
    private val owner: WayFinderFragment
) : (Int) -> Unit {
    /**
     * Called with each new zoom level; no clamping or filtering here.
     */
    override fun invoke(zoomLevel: Int) {
        owner.onZoomChanged(zoomLevel)
    }
}
