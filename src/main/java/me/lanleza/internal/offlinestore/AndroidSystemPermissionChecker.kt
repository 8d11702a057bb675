/*
 * Reports whether the app holds fine location permission by asking the platform with the context
 * that the dependency container supplies.
 */
package me.lanleza.internal.offlinestore

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.android.SystemPermissionChecker

class AndroidSystemPermissionChecker : SystemPermissionChecker {
    /**
     * Resolved lazily, so the container is consulted only on the first permission check.
     */
    private val contextProvider: Lazy<ContextProvider> = di.inject()
    override fun isLocationPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(
            contextProvider.value.context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
}
