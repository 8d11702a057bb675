/*
 * Builds one instance of each map manager and keeps them in a process-wide singleton. initialize
 * creates them in dependency order and hands the same buildingManager and positionManager to every
 * manager that needs them, so they all share one building and position state. Each field is
 * lateinit with a private setter, so only initialize can assign it. Reading any field before
 * initialize throws UninitializedPropertyAccessException.
 */
package com.dornerel.ui.map.abwayfinder.di

import com.dornerel.ui.map.abwayfinder.content.MapContentManager
import com.dornerel.ui.map.abwayfinder.content.MapContentManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.AnalyticsManager
import com.dornerel.ui.map.abwayfinder.managers.AnalyticsManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.BuildingManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.CredentialsManager
import com.dornerel.ui.map.abwayfinder.managers.CredentialsManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.DealsNearbyManager
import com.dornerel.ui.map.abwayfinder.managers.DealsNearbyManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.MapFocusManager
import com.dornerel.ui.map.abwayfinder.managers.MapFocusManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.NavigationManager
import com.dornerel.ui.map.abwayfinder.managers.NavigationManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.dornerel.ui.map.abwayfinder.managers.PositionManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.ProximityManager
import com.dornerel.ui.map.abwayfinder.managers.ProximityManagerImpl
import com.dornerel.ui.map.abwayfinder.managers.RegionsManager
import com.dornerel.ui.map.abwayfinder.managers.RegionsManagerImpl
import com.dornerel.ui.map.abwayfinder.models.AppImageProvider

object Di {
    lateinit var analyticsManager: AnalyticsManager
        private set
    lateinit var buildingManager: BuildingManager
        private set
    lateinit var credentialsManager: CredentialsManager
        private set
    lateinit var dealsNearbymanager: DealsNearbyManager
        private set
    lateinit var imageProvider: AppImageProvider
        private set
    lateinit var mapContentManager: MapContentManager
        private set
    lateinit var mapFocusManager: MapFocusManager
        private set
    lateinit var navigationManager: NavigationManager
        private set
    lateinit var positionManager: PositionManager
        private set
    lateinit var proximityManager: ProximityManager
        private set
    lateinit var regionsManager: RegionsManager
        private set

    /**
     * JvmStatic lets Java callers write Di.initialize() instead of going through Di.INSTANCE.
     */
    @JvmStatic
    fun initialize() {
        // Assigned first, so isInitialized returns true from this line on, even before the
        // remaining fields are set.
        credentialsManager = CredentialsManagerImpl()
        buildingManager = BuildingManagerImpl()
        positionManager = PositionManagerImpl()
        // buildingManager and positionManager must already be assigned here, because passing an
        // unassigned lateinit field throws.
        navigationManager = NavigationManagerImpl(buildingManager, positionManager)
        regionsManager = RegionsManagerImpl()
        imageProvider = AppImageProvider()
        mapContentManager = MapContentManagerImpl(buildingManager, imageProvider)
        mapFocusManager = MapFocusManagerImpl(positionManager, buildingManager)
        proximityManager = ProximityManagerImpl(positionManager, buildingManager)
        dealsNearbymanager = DealsNearbyManagerImpl(buildingManager, positionManager)
        analyticsManager = AnalyticsManagerImpl()
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        // The property-reference check reads the lateinit state without throwing, unlike reading
        // the field itself.
        return this::credentialsManager.isInitialized
    }
}
