package me.lanleza.internal.offlinestore

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.android.AndroidPermissionManager
import me.lanleza.internal.infra.utils.android.ContextProvider

class AndroidPermissionManagerImpl : AndroidPermissionManager {
    private val contextProvider: Lazy<ContextProvider> = di.inject()

    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(contextProvider.value.context, permission) ==
            PackageManager.PERMISSION_GRANTED
}
