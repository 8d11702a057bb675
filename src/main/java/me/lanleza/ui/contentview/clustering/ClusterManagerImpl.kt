/*
 * Keeps a content view showing the current items as clusters, built by a clustering strategy.
 * Attaching registers a scale listener and draws once, setItems draws again, and each change of
 * scale or rotation redraws through refresh. Refresh drops items outside their zoom ranges, lets
 * the strategy group the rest under the view's current matrix, builds contents for each group, and
 * records which content ids belong to which group so a clicked id can be traced back to its items.
 * Old contents whose ids are gone are removed before the new set is set or updated, and detaching
 * removes all of them along with the listener.
 */
package me.lanleza.ui.contentview.clustering

import me.lanleza.ui.contentview.ContentView
import me.lanleza.ui.contentview.MapScaleListener
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.Scale

/**
 * Draws each lone item with [inactiveContent] and each group of overlapping items with
 * [focusedContent], and redraws whenever the items or the view's scale or rotation change. Items
 * outside their visible zoom ranges are left out.
 */
class ClusterManagerImpl<T : Clusterable>(
    private val clusteringStrategy: ClusteringStrategy<T>,
    private val inactiveContent: (T) -> List<Content>,
    private val focusedContent: (List<T>) -> List<Content>
) : ClusterManager<T> {

    private var mapView: ContentView? = null
    private var items: List<T> = emptyList()
    /**
     * Each shown cluster paired with the ids of its contents. findItemsInsideCluster searches it,
     * and detach and refresh use it to find contents that must be removed from the view.
     */
    private var shownClusters: List<Pair<List<T>, List<ContentId>>> = emptyList()
    private var lastScale: Scale? = null
    private var lastRotation: Degrees? = null

    private val scaleListener = object : MapScaleListener {
        // Before the first refresh both last values are null, so the first callback always
        // refreshes.
        override fun onScaleChanged(scale: Scale, rotation: Degrees) {
            // Panning alone keeps every on-screen distance, so only zoom and rotation regroup.
            if (scale.value != lastScale?.value || rotation.value != lastRotation?.value) {
                refresh()
            }
        }
    }

    override fun attachMapView(mapView: ContentView) {
        // Detaching first means a view attached earlier no longer holds this listener or this
        // manager's old contents.
        detachMapView()
        this.mapView = mapView
        mapView.addScaleListener(scaleListener)
        refresh()
    }

    override fun detachMapView() {
        mapView?.let { view ->
            view.removeScaleListener(scaleListener)
            view.removeContent(shownClusters.flatMap { it.second })
        }
        shownClusters = emptyList()
        mapView = null
    }

    override fun setItems(items: List<T>) {
        this.items = items
        refresh()
    }

    @Synchronized
    override fun findItemsInsideCluster(contentIds: List<ContentId>): List<T>? {
        // Returns the first matching cluster in list order, so an id that appears in two clusters
        // resolves to the earlier one.
        return shownClusters.firstOrNull { (_, ids) -> ids.any { it in contentIds } }?.first
    }

    @Synchronized
    private fun refresh() {
        // Without an attached view there is nothing to draw, and the last scale and rotation stay
        // as they were.
        val view = mapView ?: return
        val matrix = view.currentMatrix()
        lastScale = view.scale
        lastRotation = view.rotationDegrees
        val visibleItems = items.filter { item ->
            item.visibleRanges.isEmpty() || item.visibleRanges.any { view.scale in it }
        }
        val clusters = clusteringStrategy.cluster(visibleItems, matrix)
        val newClusters = clusters.map { cluster ->
            val contents = if (cluster.size == 1) inactiveContent(cluster.first()) else focusedContent(cluster)
            cluster to contents
        }
        val oldIds = shownClusters.flatMap { it.second }
        val newContents = newClusters.flatMap { it.second }
        val newIds = newContents.map { it.contentId }.toSet()
        shownClusters = newClusters.map { (cluster, contents) -> cluster to contents.map { it.contentId } }
        // Only ids missing from the new set are removed. Ids that the new contents reuse are left
        // for setOrUpdateContent to update in place.
        view.removeContent(oldIds.filter { it !in newIds })
        view.setOrUpdateContent(newContents)
    }
}
