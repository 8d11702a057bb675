/*
 * Implements SystemSensorManager and declares no members of its own.
 */
package me.lanleza.internal.services.sensorsManager

internal class SystemSensorManagerImpl : SystemSensorManager
