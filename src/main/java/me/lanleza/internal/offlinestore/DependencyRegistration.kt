/*
 * Registers singleton bindings in the shared di container for file access, Android permission
 * handling and read-only location access.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.infra.locationManager.SystemLocationManagerFactory
import me.lanleza.internal.infra.utils.android.AndroidPermissionManager
import me.lanleza.internal.infra.utils.android.SystemPermissionChecker
import me.lanleza.internal.infra.utils.core.FileManager
import me.lanleza.internal.infra.utils.core.FileManagerImpl

internal fun registerDependencies() {
    // The file manager is bound under the FILES folder key, so a lookup needs that same key to get
    // this instance.
    di.registerSingleton<FileManager>(key = FileManager.FileManagerFolders.FILES.diKey) { FileManagerImpl(path = FileManager.FileManagerFolders.FILES.path) }

    di.registerSingleton<AndroidPermissionManager> { AndroidPermissionManagerImpl() }

    di.registerSingleton<SystemPermissionChecker> { AndroidSystemPermissionChecker() }

    // The factory is fetched from di inside the lambda, so it only needs to be registered by the
    // time this binding is first resolved.
    di.registerSingleton<ReadOnlySystemLocationManager> { di.get<SystemLocationManagerFactory>().createReadOnly() }
}
