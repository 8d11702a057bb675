/*
 * Declares how items are split into groups for a transform, and provides a greedy grouping in
 * which each item joins the first existing group the predicate accepts, or else starts a new one.
 */
package me.lanleza.ui.contentview.clustering

import me.lanleza.ui.contentview.models.PixelMatrix

/**
 * Splits the items into the groups the view shows together, for the view's current transform.
 */
interface ClusteringStrategy<T : Clusterable> {
    fun cluster(items: List<T>, transformMatrix: PixelMatrix): List<List<T>>
}

internal fun <T: Clusterable> greedyClustering(
    items: List<T>,
    shouldBeClustered: (Clusterable, List<Clusterable>) -> Boolean
): List<List<T>> {
    val clusters = mutableListOf<MutableList<T>>()
    // The seeded empty group is offered first and is returned even if it stays empty.
    clusters.add(mutableListOf())

    for (item in items) {
        val firstRelatedCluster = clusters.firstOrNull { cluster -> shouldBeClustered(item, cluster) }
        if (firstRelatedCluster != null) {
            firstRelatedCluster.add(item)
            continue
        }

        clusters.add(mutableListOf(item))
    }

    return clusters
}
