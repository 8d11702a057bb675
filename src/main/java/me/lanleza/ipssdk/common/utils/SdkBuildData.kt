package me.lanleza.ipssdk.common.utils

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Which SDK this build is: [configSdkType] is the type the SDK gives when it asks for its remote
 * settings and uploads its sessions.
 */
internal class SdkBuildData : DiProvidable {
    val configSdkType: String = SDK_TYPE

    private companion object {
        const val SDK_TYPE = "realtime"
    }
}
