package me.lanleza.ui.contentview.clustering

import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelSize
import me.lanleza.ui.contentview.models.Scale

/**
 * An item the cluster manager can group with its neighbours on screen. [itemSize] is its size on
 * screen alone and [clusterSize] its size when it stands for a cluster.
 */
interface Clusterable {
    val pixelCoordinate: PixelCoordinate
    val itemSize: PixelSize
    val clusterSize: PixelSize

    /**
     * The view scales at which the item is shown; an empty list shows it at every scale.
     */
    val visibleRanges: List<VisibleZoomRange>

    /**
     * Shown while the view's scale is from [minScale] to [maxScale], both included.
     */
    class VisibleZoomRange(val minScale: Scale, val maxScale: Scale) {
        operator fun contains(scale: Scale): Boolean = scale >= minScale && scale <= maxScale
    }
}
