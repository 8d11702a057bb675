/*
 * Holds optional on-device engine settings decoded with kotlinx.serialization; every field
 * defaults to null, so a payload may omit any key.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * A null field means the value was absent from the decoded input.
 */
@Serializable
internal data class OnDeviceEngineCoreConfig(
    val lclSrchMtch: LclSrchMtch? = null,
    val rtEngine: RtEngineConfig? = null,
    val pdrUserPositioningDelay: Double? = null,
    val positioningExtrapolatePath: Boolean? = null,
    val userQuaternionHeadingDelay: Double? = null,
    val maxTimeToFastForwardSeconds: Double? = null,
)
