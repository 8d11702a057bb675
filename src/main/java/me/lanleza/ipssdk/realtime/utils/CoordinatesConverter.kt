package me.lanleza.ipssdk.realtime.utils

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Converts positions between a building's local coordinates and world coordinates.
 */
internal interface CoordinatesConverter : DiProvidable
