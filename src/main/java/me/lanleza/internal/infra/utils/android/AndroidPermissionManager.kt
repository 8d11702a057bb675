package me.lanleza.internal.infra.utils.android

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Tells whether the app holds an Android permission.
 */
interface AndroidPermissionManager : DiProvidable {
    fun isGranted(permission: String): Boolean
}
