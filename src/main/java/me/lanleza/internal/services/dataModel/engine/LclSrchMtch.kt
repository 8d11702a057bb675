/*
 * Holds an immutable set of nullable numeric, boolean, string and list settings with no logic of
 * its own; kotlinx.serialization generates how it is encoded and decoded.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * By default, the generated serializer requires the first twenty-three properties as keys, since
 * they have no default, though each may be null; only the last four default to null and may be
 * left out.
 */
@Serializable
internal data class LclSrchMtch(
    val nParticles: Double?,
    val enhanceSeeds: Boolean?,
    val nParticlesPerSeed: Double?,
    val likelihoodPdf: String?,
    val mgridAssociationRadiusMethod: String?,
    val newPrtclWeight: Double?,
    val progressBarFinalValue: Double?,
    val progressBarWpX: Double?,
    val progressBarWpY: Double?,
    val trackingLockStdTh: Double?,
    val preTrackingStdTh: Double?,
    val userStableStdForInterp: List<Double>?,
    val userAccuracyInterpVals: List<Double>?,
    val accuracyInterpVals: List<Double>?,
    val stableStdInterp: List<Double>?,
    val nMinSeeds: Double?,
    val nMaxSeeds: Double?,
    val seedsStdLowTh: Double?,
    val seedsStdHighTh: Double?,
    val osLctnFuse: Boolean?,
    val osLctnFuseFactor: Double?,
    val osLctnFuseAddStd: Double?,
    val osLctnFuseOnlyOnMap: Boolean?,
    val addOsLctnPrticles: Boolean? = null,
    val interpolateOsUpdate: Boolean? = null,
    val interpolateAddedSeeds: Boolean? = null,
    val interpolateAddedDistance: Boolean? = null,
)
