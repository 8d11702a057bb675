/*
 * Groups items by whether their screen rectangles overlap under the current transform, using
 * greedyClustering with a predicate that says whether an item joins a candidate group. An item
 * joins when its lone rectangle meets the group's representative rectangle, or meets the lone
 * rectangle of any member. Empty groups returned by the helper are dropped before the result goes
 * to the cluster manager.
 */
package me.lanleza.ui.contentview.clustering

import me.lanleza.ui.contentview.models.AnchorPoint
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.models.PixelSize
import me.lanleza.ui.contentview.utils.getPx

/**
 * Groups items whose on-screen rectangles overlap. A lone item covers its [Clusterable.itemSize]
 * placed by [standaloneItemAnchorPoint]; the first item of a group stands for the group and covers
 * its [Clusterable.clusterSize] placed by [intersectedItemAnchorPoint].
 */
class IntersectionClusteringStrategy<T : Clusterable>(
    private val intersectedItemAnchorPoint: AnchorPoint,
    private val standaloneItemAnchorPoint: AnchorPoint
) : ClusteringStrategy<T> {

    override fun cluster(items: List<T>, transformMatrix: PixelMatrix): List<List<T>> {
        return greedyClustering(items) { item, cluster ->
            if (cluster.isEmpty()) return@greedyClustering false
            val itemRect = screenRect(item, transformMatrix, item.itemSize, standaloneItemAnchorPoint)
            // A group with one member has no cluster rectangle yet, so only lone rectangles are
            // compared; the first member stands for a larger group.
            val clusterRect = if (cluster.size > 1) {
                screenRect(cluster.first(), transformMatrix, cluster.first().clusterSize, intersectedItemAnchorPoint)
            } else {
                null
            }
            clusterRect?.intersects(itemRect) == true || cluster.any { member ->
                screenRect(member, transformMatrix, member.itemSize, standaloneItemAnchorPoint).intersects(itemRect)
            }
        }.filter { it.isNotEmpty() }
    }

    private fun screenRect(item: Clusterable, transformMatrix: PixelMatrix, size: PixelSize, anchor: AnchorPoint): PixelRect {
        val onScreen = transformMatrix.mapCoordinate(item.pixelCoordinate)
        // The anchor shifts the rectangle back from the mapped point. For example, a 40x60 item at
        // screen (100, 200) with anchor (0.5, 1) gets left 80, top 140, right 120 and bottom 200.
        val left = onScreen.x.value - size.width.value * anchor.x
        val top = onScreen.y.value - size.height.value * anchor.y
        return PixelRect(getPx(left), getPx(top), getPx(left + size.width.value), getPx(top + size.height.value))
    }
}
