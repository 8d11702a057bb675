package me.lanleza.internal.services.dataManager.engine

import me.lanleza.internal.infra.utils.core.BuildData

/**
 * The positioning engine ships with the SDK, so its version is the SDK's: the short form is the
 * major and minor parts of [BuildData.versionName] (8.2 for 8.2.0).
 */
internal class EngineVersionProviderImpl(private val buildData: BuildData) : EngineVersionProvider {
    override val shortVersion: String
        get() = buildData.versionName.split('.').take(SHORT_VERSION_PARTS).joinToString(".")

    private companion object {
        const val SHORT_VERSION_PARTS = 2
    }
}
