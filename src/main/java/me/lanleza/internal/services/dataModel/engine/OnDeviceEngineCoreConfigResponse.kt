/*
 * Holds optional engine-core settings decoded with kotlinx.serialization and converts them into an
 * OnDeviceEngineCoreConfig, mapping the two nested sections through their own converters and
 * copying the scalar values unchanged.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * The null defaults let input that omits a key still decode, leaving that setting null.
 */
@Serializable
internal data class OnDeviceEngineCoreConfigResponse(
    val lclSrchMtch: LclSrchMtchResponse? = null,
    val rtEngine: RtEngineConfigResponse? = null,
    val pdrUserPositioningDelay: Double? = null,
    val positioningExtrapolatePath: Boolean? = null,
    val userQuaternionHeadingDelay: Double? = null,
    val maxTimeToFastForwardSeconds: Double? = null,
) {
    /**
     * Safe calls keep a missing nested section null instead of converting it.
     */
    fun toConfig() = OnDeviceEngineCoreConfig(
        lclSrchMtch = this.lclSrchMtch?.toLclSrchMtch(),
        rtEngine = this.rtEngine?.toConfig(),
        pdrUserPositioningDelay = this.pdrUserPositioningDelay,
        positioningExtrapolatePath = this.positioningExtrapolatePath,
        userQuaternionHeadingDelay = this.userQuaternionHeadingDelay,
        maxTimeToFastForwardSeconds = this.maxTimeToFastForwardSeconds,
    )
}
