/*
 * Bundles seven optional settings, two of them nested config objects, into one immutable value;
 * any field may be null to leave that setting unset.
 */
package me.lanleza.positioningengine.ondevice.initialization

import me.lanleza.internal.services.dataModel.engine.LclSrchMtch
import me.lanleza.internal.services.dataModel.engine.RtEngineConfig

internal data class OnDeviceEngineCoreConfig(
    val pdrPredictionAlpha: Double?,
    val positioningExtrapolatePath: Boolean?,
    val maxTimeToFastForwardSeconds: Double?,
    val mainOrientationBorderAngleDegrees: Double?,
    val mainOrientationDiffAngleDegrees: Double?,
    val lclSrchMtch: LclSrchMtch?,
    val rtEngineConfig: RtEngineConfig?
)
