/*
 * Declares the contract for holding and changing what a wayfinding map shows. Callers observe
 * three StateFlows: a list of general map content, the optional user marker and the optional
 * route. They change that content through commands for region placements, deals, products,
 * highlighting, clustering, routes, the user position and a new map. The clustering commands build
 * a cluster object from the grouped items and a first item.
 */
package com.dornerel.ui.map.abwayfinder.content

import com.dornerel.ui.map.abwayfinder.models.AppPosition
import com.dornerel.ui.map.abwayfinder.models.AppRoute
import com.dornerel.ui.map.abwayfinder.models.region.AppRegionPlacement
import com.dornerel.ui.map.abwayfinder.models.region.Region

import kotlinx.coroutines.flow.StateFlow

import me.lanleza.ui.contentview.models.ContentId

interface MapContentManager {
    val mapContent: StateFlow<List<AppMapContent>>
    val userContent: StateFlow<UserContent?>
    val routeContent: StateFlow<RouteContent?>
    fun updateRegion(placement: AppRegionPlacement, forceDraw: Boolean, title: String?, count: Int)
    fun addDeals(dealContents: List<DealContent>)
    fun addOrUpdatePlacement(placement: AppRegionPlacement, forceDraw: Boolean, region: Region, title: String?, count: Int)
    fun highlightDeal(dealContent: DealContent?)
    fun removeAllDeals()
    fun createDealCluster(clusteredItems: List<DealContent>, firstItem: DealContent): ClusteredDealContent
    fun addProduct(productContent: ProductContent)
    fun addProducts(productContents: List<ProductContent>)
    fun removeProduct(productContent: ProductContent)
    fun highlightProductPin(productContent: ProductContent, isHighlighted: Boolean)
    fun createProductCluster(clusteredItems: List<ProductContent>, firstItem: ProductContent): ClusteredProductContent
    fun clearContent()
    /**
     * When callers omit floorOrder it defaults to -1. The route parameter is nullable, so callers
     * may pass null.
     */
    fun setRoute(route: AppRoute?, floorOrder: Int = -1)
    /**
     * Takes several ids but returns at most one content item, or null.
     */
    fun findContent(contentIds: List<ContentId>): AppMapContent?
    fun setUserPosition(position: AppPosition?)
    fun setNewMap(mapDisplayData: MapDisplayData)
}
