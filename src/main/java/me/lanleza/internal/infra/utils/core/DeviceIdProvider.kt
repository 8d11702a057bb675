/*
 * Supplies a device identifier; the value is nullable, so callers must check it.
 */
package me.lanleza.internal.infra.utils.core

interface DeviceIdProvider : DiProvidable {

    val deviceId: String?
}
