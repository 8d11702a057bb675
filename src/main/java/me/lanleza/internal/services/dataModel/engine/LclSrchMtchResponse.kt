/*
 * Decodes a block of optional search-and-match settings (numbers, flags, one string and several
 * number lists) from serialized data and converts them into an LclSrchMtch. Every property
 * defaults to null, so kotlinx.serialization leaves a setting null when its key is absent rather
 * than failing.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LclSrchMtchResponse(
    val nParticles: Double? = null,
    val enhanceSeeds: Boolean? = null,
    val nParticlesPerSeed: Double? = null,
    val likelihoodPdf: String? = null,
    val mgridAssociationRadiusMethod: String? = null,
    val newPrtclWeight: Double? = null,
    @SerialName("progbar_final_value")
    val progressBarFinalValue: Double? = null,
    @SerialName("progbar_wp_x")
    val progressBarWpX: Double? = null,
    @SerialName("progbar_wp_y")
    val progressBarWpY: Double? = null,
    val trackingLockStdTh: Double? = null,
    val preTrackingStdTh: Double? = null,
    val userStableStdForInterp: List<Double>? = null,
    val userAccuracyInterpVals: List<Double>? = null,
    val accuracyInterpVals: List<Double>? = null,
    val stableStdInterp: List<Double>? = null,
    val nMinSeeds: Double? = null,
    val nMaxSeeds: Double? = null,
    val seedsStdLowTh: Double? = null,
    val seedsStdHighTh: Double? = null,
    val osLctnFuse: Boolean? = null,
    val osLctnFuseFactor: Double? = null,
    val osLctnFuseAddStd: Double? = null,
    val osLctnFuseOnlyOnMap: Boolean? = null,
    val addOsLctnPrticles: Boolean? = null,
    val interpolateOsUpdate: Boolean? = null,
    val interpolateAddedSeeds: Boolean? = null,
    val interpolateAddedDistance: Boolean? = null,
) {
    /**
     * Passes all 27 values positionally in declaration order, nulls included, so LclSrchMtch's
     * parameters must stay in this exact order. Swapping two Double fields on either side would
     * still compile but would silently exchange their values.
     */
    fun toLclSrchMtch() = LclSrchMtch(
        nParticles,
        enhanceSeeds,
        nParticlesPerSeed,
        likelihoodPdf,
        mgridAssociationRadiusMethod,
        newPrtclWeight,
        progressBarFinalValue,
        progressBarWpX,
        progressBarWpY,
        trackingLockStdTh,
        preTrackingStdTh,
        userStableStdForInterp,
        userAccuracyInterpVals,
        accuracyInterpVals,
        stableStdInterp,
        nMinSeeds,
        nMaxSeeds,
        seedsStdLowTh,
        seedsStdHighTh,
        osLctnFuse,
        osLctnFuseFactor,
        osLctnFuseAddStd,
        osLctnFuseOnlyOnMap,
        addOsLctnPrticles,
        interpolateOsUpdate,
        interpolateAddedSeeds,
        interpolateAddedDistance,
    )
}
