/*
 * Registers the geofencing services as singletons in the shared container and binds the checker
 * and intersection-calculator interfaces to their implementations. It must run before any class
 * that injects these types resolves them.
 */
package me.lanleza.internal.services.geofence.di

import me.lanleza.internal.di.di
import me.lanleza.internal.services.geofence.CircleGeofenceIntersectionCalculator
import me.lanleza.internal.services.geofence.GeofenceIntersectionCalculator
import me.lanleza.internal.services.geofence.GeofenceStrategyFactory
import me.lanleza.internal.services.geofence.PolygonalGeofenceStatusChecker
import me.lanleza.internal.services.geofence.PolygonalGeofenceStatusCheckerImpl

@Suppress("FunctionName")
fun initializeGeofencingDi() {
    di.registerSingleton { GeofenceStrategyFactory() }
    di.registerSingleton<PolygonalGeofenceStatusChecker> { PolygonalGeofenceStatusCheckerImpl() }
    di.registerSingleton<GeofenceIntersectionCalculator> { CircleGeofenceIntersectionCalculator() }
}
