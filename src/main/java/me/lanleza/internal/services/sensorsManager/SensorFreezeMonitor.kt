package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Watches the sensor streams for readings that stop arriving; registered in the sensors manager DI
 * and handed to [me.lanleza.internal.services.sensorsManager.support.SensorIssuesMonitor].
 */
internal interface SensorFreezeMonitor : DiProvidable
