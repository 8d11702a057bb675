package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppRoute
import com.dornerel.ui.map.abwayfinder.utils.AppError
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides live route updates and shows the route on a map.
 */
interface NavigationManager {
    /**
     * Current available to show on map item as nullable [AppRoute].
     *
     * [AppRoute] model contains updated route path and distance left to the destination.
     */
    val route: StateFlow<AppRoute?>

    /**
     * Shareable flow of [AppError] used to wrap low level errors and show informative
     * messages:
     * - if something went wrong during requesting and processing content on low level.
     *
     */
    val errors: SharedFlow<AppError>

    /**
     * A list of navigation items to draw on map
     */

    val navigationItems: StateFlow<List<AppMapContent>?>

    /**
     * Adds [AppMapContent] to project onto map
     */
    fun addItem(mapContent: AppMapContent)

    /**
     * Remove an [AppMapContent] from the map
     */
    fun removeItem(contentId: String)

    /**
     * Start the route live subscription
     */
    fun subscribeToLiveNavigation()

    /**
     * Stop route live subscription and cancel all jobs.
     */
    fun unsubscribe()

    /**
     * Get distance to the destination.
     *
     * @param appCoordinate [AppCoordinate]
     */
    suspend fun getDistance(appCoordinate: AppCoordinate): Pair<Double?, String?>
}
