package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The device's sensors as the SDK's sensor sessions use them.
 */
internal interface SystemSensorManager : DiProvidable
