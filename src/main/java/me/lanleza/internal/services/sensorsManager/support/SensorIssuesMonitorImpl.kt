/*
 * Implements SensorIssuesMonitor from a logger, the log sender and the freeze monitor, each kept
 * as a private field.
 */
package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.sensorsManager.SensorFreezeMonitor

internal class SensorIssuesMonitorImpl(
    private val logger: Logger,
    private val sensorIssuesELogSender: SensorIssuesELogSender,
    private val sensorFreezeMonitor: SensorFreezeMonitor,
) : SensorIssuesMonitor
