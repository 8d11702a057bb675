package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Watches whether the app runs a foreground service, which lets the sensors keep recording in the
 * background.
 */
internal interface ForegroundServiceMonitor : DiProvidable
