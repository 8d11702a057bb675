package me.lanleza.positioningengine.ondevice.util.locationReporter

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Makes the reporters that send the on-device engine's locations ([models.LocationReportParams]).
 */
internal interface LocationReporterFactory : DiProvidable
