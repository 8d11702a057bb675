package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Makes the sensor data providers of the positioning and calibration sessions.
 */
internal interface SensorsDataProviderFactory : DiProvidable
