package me.lanleza.internal.services.sensorsManager.sensors

/**
 * Private to this file, so changing it affects nothing outside it.
 */
private const val RSMP_SIZE = 50
