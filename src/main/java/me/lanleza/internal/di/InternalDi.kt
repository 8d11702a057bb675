/*
 * Sets up the SDK's internal container by storing it first, then calling each service area's
 * registration in a fixed order.
 */
package me.lanleza.internal.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.offlinestore.registerDependencies
import me.lanleza.internal.services.config.initializeConfigDi
import me.lanleza.internal.services.dataManager.initializeDataManagerDi
import me.lanleza.internal.services.debugInfo.initializeDebugInfoDi
import me.lanleza.internal.services.geofence.di.initializeGeofencingDi
import me.lanleza.internal.services.sensorsManager.initializeSensorsManagerDi

/**
 * Makes the receiver the internal container and registers the internal services in it.
 */
fun DependencyInjection.initializeInternalDi() {
    // The container is stored before any registration runs, so code reached during registration
    // that reads di gets this container instead of throwing.
    setDi(this)
    registerDependencies()
    initializeConfigDi()
    initializeDataManagerDi()
    initializeSensorsManagerDi()
    initializeGeofencingDi()
    initializeDebugInfoDi()
}
