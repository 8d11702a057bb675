package me.lanleza.internal.infra.utils.android

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Tells whether the app holds the permissions the SDK's location features need.
 */
interface SystemPermissionChecker : DiProvidable {
    fun isLocationPermissionGranted(): Boolean
}
