package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Collects the sensor issues (frozen sensors among them) and passes them to the
 * [SensorIssuesELogSender]; registered in the sensors manager DI.
 */
internal interface SensorIssuesMonitor : DiProvidable
