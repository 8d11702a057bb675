/*
 * Reports version and debug facts about the host app and this SDK for requests such as the
 * remote-config fetch. App facts are read from the app's package on each access. SDK facts are
 * fixed from the SDK's BuildConfig when the object is made. When the package cannot be read, the
 * app version becomes an empty name and code 0.0.
 */
package me.lanleza.ipssdk.common

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.BuildData

/**
 * The build of the app (read from its package) and of this SDK (from the SDK's [BuildConfig]).
 * [isTest] marks a container built for tests.
 */
internal class CommonBuildDataImpl(
    private val contextProvider: ContextProvider,
    val isTest: Boolean,
) : BuildData {

    /**
     * This is read from the context on every access, so it is the package name of the app running
     * the SDK.
     */
    override val bundleId: String?
        get() = contextProvider.context.packageName

    /**
     * If the package info is missing or has no version name, the result is an empty string.
     */
    override val appVersionName: String
        get() = packageInfo?.versionName.orEmpty()

    /**
     * Both branches give the code as a Double, and the fallback is 0.0 when there is no package
     * info.
     */
    override val appVersionCode: Double
        get() = packageInfo?.let {
            // versionCode is deprecated from API 28 on, where longVersionCode replaces it, and
            // longVersionCode also carries the major version in its high bits.
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode.toDouble() else it.versionCode.toDouble()
        } ?: 0.0

    /**
     * This is the SDK's own debug flag, fixed when the SDK is built; appDebug is the host app's
     * flag.
     */
    override val debug: Boolean = BuildConfig.DEBUG

    /**
     * True when the app's manifest marks it debuggable, which sets the FLAG_DEBUGGABLE bit in its
     * application flags.
     */
    override val appDebug: Boolean
        get() = (contextProvider.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override val versionName: String = BuildConfig.LIB_VERSION_NAME

    override val versionCode: Double = BuildConfig.LIB_VERSION_CODE.toDouble()

    /**
     * This getter asks the package manager again on every access, so appVersionName and
     * appVersionCode each make their own query.
     */
    private val packageInfo: PackageInfo?
        get() = try {
            contextProvider.context.packageManager.getPackageInfo(contextProvider.context.packageName, 0)
        } catch (e: Exception) {
            // Any exception, such as a name that is not found, is turned into null.
            null
        }
}
