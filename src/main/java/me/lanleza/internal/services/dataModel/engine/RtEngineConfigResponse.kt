/*
 * Decoded response form of the engine settings, converted into the internal config by copying its
 * flag.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * The null default lets a payload without flipAxes still decode, and toConfig then passes that
 * null on unchanged.
 */
@Serializable
internal data class RtEngineConfigResponse(
    val flipAxes: Boolean? = null
) {
    fun toConfig(): RtEngineConfig {
        return RtEngineConfig(
            flipAxes = flipAxes
        )
    }
}
