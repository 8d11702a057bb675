package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * What the sensor manager runs with, for the logs and metrics of the other services; the same
 * object as the [SupportSensorsManager].
 */
internal interface SensorsManagerMetadataProvider : DiProvidable
