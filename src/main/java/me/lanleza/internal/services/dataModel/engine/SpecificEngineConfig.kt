/*
 * Holds the on-device engine's settings as one serializable value tree: top-level monitoring,
 * calibration, logging, buffering and start-retry values, plus a nested group of upload settings
 * and a strategy for validating engine libraries. Decoding builds the whole tree from a single
 * serialized object.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No constructor parameter has a default, so decoding fails unless every field is present. Time
 * units follow each field's name suffix, minutes or seconds.
 */
@Serializable
internal data class SpecificEngineConfig(
    val enableEnginePerformanceMonitor: Boolean,
    val calibrationExpirationTimeMinutes: Double,
    val sessionProgressLogsIntervalSeconds: Double,
    val engineUpdatesBufferSize: Int,

    val uploading: Uploading,

    val librariesValidationStrategy: EngineLibrariesValidationStrategy,

    val coreConfigProvider: OnDeviceEngineCoreConfigProvider,
    val startReportingRetryCount: Int,
    val startReportingRetryIntervalSeconds: Double
) {

    // Serialized, but kept out of equals, hashCode, toString and copy.
    val name: String = "OnDevice"

    /**
     * Groups upload switches, write and upload intervals, task scheduling, network and charger
     * requirements, and per-data-type minimum free storage in megabytes.
     */
    @Serializable
    data class Uploading(
        val enableValidationUploading: Boolean,
        val enablePositionsUploading: Boolean,
        val enableSensorsDataUploading: Boolean,
        val enableRestrictedAreasValidationUploading: Boolean,
        val aggressiveMode: Boolean,
        val enableEventsUploading: Boolean,

        val uploadWriteToFileRecords: Int,
        val writeToFileIntervalSec: Double,
        val metadataUpdateIntervalSec: Double,

        val uploadChunkLengthSeconds: Double,
        val uploadMaxSessionLengthMin: Double,
        val uploadingExpirationTimeDays: Double,
        val uploadTaskMaxDelayMin: Long,
        val controlTaskMaxTimeMin: Long,
        val controlTaskIntervalMin: Long,
        val chargerTaskIntervalMin: Long,
        val uploadingWifiRequired: Boolean,
        val uploadingChargerRequired: Boolean,
        val minimumStorageLeftToUploadPositionsMb: Double,
        val minimumStorageLeftToUploadSensorsMb: Double,
        val minimumStorageLeftToUploadValidationsMb: Double,
        val minimumStorageLeftToUploadEventsMb: Double,
    )

    @Serializable
    enum class EngineLibrariesValidationStrategy {
        /**
         * Serialized text uses these lowercase names, so "deny_service" decodes to DENY_SERVICE
         * and any other string fails decoding.
         */
        @SerialName("skip")
        SKIP,
        @SerialName("deny_service")
        DENY_SERVICE
    }
}
