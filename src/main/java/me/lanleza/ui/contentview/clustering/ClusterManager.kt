package me.lanleza.ui.contentview.clustering

import me.lanleza.ui.contentview.ContentView
import me.lanleza.ui.contentview.models.ContentId

/**
 * Shows a set of items on a content view, grouping those that overlap on screen and regrouping
 * them as the view zooms and turns.
 */
interface ClusterManager<T : Clusterable> {
    fun attachMapView(mapView: ContentView)

    fun detachMapView()

    fun setItems(items: List<T>)

    /**
     * The items of the cluster drawn with any of [contentIds], or null if none is.
     */
    fun findItemsInsideCluster(contentIds: List<ContentId>): List<T>?
}
