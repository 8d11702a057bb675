package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId

/**
 * Top-level contract for every piece of content we draw on the map.
 *
 * Each [AppMapContent] gets a chance to:
 * - expose an [id]
 * - declare the [floorOrder] it belongs to
 * - produce one or more SDK [Content]s for the current display data
 * - tell whether it can be removed
 */
interface AppMapContent {
    val id: String
    val floorOrder: Int
    val coordinate: AppCoordinate

    /**
     * One item may yield several SDK contents, each built from the given display data rather than
     * stored on the item.
     */
    fun produceContent(
        context: Context,
        mapDisplayMetrics: MapDisplayData
    ): List<Content>

    val contentIds: List<ContentId>

    val isRemovable: Boolean

    /**
     *  Tells whether this content is inside the given [contentList].
     **/
    fun isInside(
        contentList: List<ContentId>
    ): Boolean
}
