/*
 * Decodes the onDevice section of the engine config and turns it into a SpecificEngineConfig in
 * which every absent key gets a fixed default. toSpecificEngineConfig is the entry point. Each
 * nested block converts itself through toUploading or toConfig. When a nested block is missing, a
 * default-constructed response takes its place before conversion, so that block's own defaults
 * apply as well. The default core config and the per-building core configs end up together in one
 * OnDeviceEngineCoreConfigProvider.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * The onDevice section of the engine config response. Every field is nullable with a null
 * default, so a response missing any key still decodes; toSpecificEngineConfig fills the gaps.
 */
@Serializable
internal data class OnDeviceEngineConfigResponse(
    val enableEnginePerformanceMonitor: Boolean? = null,
    val calibrationExpirationTimeMinutes: Double? = null,
    val sessionProgressLogsIntervalSeconds: Double? = null,
    val engineUpdatesBufferSize: Int? = null,
    val uploading: UploadingResponse? = null,
    val librariesValidationStrategy: SpecificEngineConfig.EngineLibrariesValidationStrategy? = null,
    val onDeviceCore: OnDeviceEngineCoreConfigResponse? = null,
    val onDeviceCorePerBuilding: List<OnDeviceEngineCoreConfigPerBuildingResponse>? = null,
    val startReportingRetryCount: Int? = null,
    val startReportingRetryIntervalSeconds: Double? = null,
) {

    /**
     * Each null becomes its default. For example, a response with only engineUpdatesBufferSize =
     * 20 gives: performance monitor off, 60-minute calibration expiry, 60-second progress logs,
     * buffer size 20, SKIP validation, and 3 start-reporting retries 1 second apart. A missing
     * onDeviceCorePerBuilding gives an empty list, never null.
     */
    fun toSpecificEngineConfig() = SpecificEngineConfig(
        enableEnginePerformanceMonitor = enableEnginePerformanceMonitor ?: false,
        calibrationExpirationTimeMinutes = calibrationExpirationTimeMinutes ?: 60.0,
        sessionProgressLogsIntervalSeconds = sessionProgressLogsIntervalSeconds ?: 60.0,
        engineUpdatesBufferSize = engineUpdatesBufferSize ?: 10,
        uploading = (uploading ?: UploadingResponse()).toUploading(),
        librariesValidationStrategy = librariesValidationStrategy
            ?: SpecificEngineConfig.EngineLibrariesValidationStrategy.SKIP,
        coreConfigProvider = OnDeviceEngineCoreConfigProvider(
            coreConfig = (onDeviceCore ?: OnDeviceEngineCoreConfigResponse()).toConfig(),
            coreConfigPerBuilding = onDeviceCorePerBuilding.orEmpty().map { it.toConfig() },
        ),
        startReportingRetryCount = startReportingRetryCount ?: 3,
        startReportingRetryIntervalSeconds = startReportingRetryIntervalSeconds ?: 1.0,
    )

    /**
     * One per-building override entry. If buildingIds is absent, it decodes as an empty list, so
     * that entry names no building. If onDeviceCore is absent, the entry falls back to a
     * default-constructed core response, not to the top-level onDeviceCore of the enclosing
     * response.
     */
    @Serializable
    data class OnDeviceEngineCoreConfigPerBuildingResponse(
        val buildingIds: List<String> = emptyList(),
        val onDeviceCore: OnDeviceEngineCoreConfigResponse? = null,
    ) {
        // Keeps buildingIds exactly as decoded: order and duplicates are untouched. Only the core
        // block is converted.
        fun toConfig() = OnDeviceEngineCoreConfigPerBuilding(
            buildingIds = buildingIds,
            onDeviceCore = (onDeviceCore ?: OnDeviceEngineCoreConfigResponse()).toConfig(),
        )
    }

    /**
     * The uploading block of the onDevice section. Any of its keys may be missing; each missing
     * key is replaced in toUploading.
     */
    @Serializable
    data class UploadingResponse(
        val enableValidationUploading: Boolean? = null,
        val enablePositionsUploading: Boolean? = null,
        val enableSensorsDataUploading: Boolean? = null,
        val enableRestrictedAreasValidationUploading: Boolean? = null,
        val aggressiveMode: Boolean? = null,
        val enableEventsUploading: Boolean? = null,
        val uploadWriteToFileRecords: Int? = null,
        val writeToFileIntervalSec: Double? = null,
        val metadataUpdateIntervalSec: Double? = null,
        val uploadChunkLengthSeconds: Double? = null,
        val uploadMaxSessionLengthMin: Double? = null,
        val uploadingExpirationTimeDays: Double? = null,
        val uploadTaskMaxDelayMin: Long? = null,
        val controlTaskMaxTimeMin: Long? = null,
        val controlTaskIntervalMin: Long? = null,
        val chargerTaskIntervalMin: Long? = null,
        val uploadingWifiRequired: Boolean? = null,
        val uploadingChargerRequired: Boolean? = null,
        val minimumStorageLeftToUploadPositionsMb: Double? = null,
        val minimumStorageLeftToUploadSensorsMb: Double? = null,
        val minimumStorageLeftToUploadValidationsMb: Double? = null,
        val minimumStorageLeftToUploadEventsMb: Double? = null,
    ) {
        /**
         * A block with no keys gives the following: every upload kind off, aggressive mode off,
         * Wi-Fi required, charger not required, at least 100 MB of free storage for each data
         * kind, data expiring after 7 days, and 100 records written per file every 10 seconds.
         */
        fun toUploading() = SpecificEngineConfig.Uploading(
            enableValidationUploading = enableValidationUploading ?: false,
            enablePositionsUploading = enablePositionsUploading ?: false,
            enableSensorsDataUploading = enableSensorsDataUploading ?: false,
            enableRestrictedAreasValidationUploading = enableRestrictedAreasValidationUploading ?: false,
            aggressiveMode = aggressiveMode ?: false,
            enableEventsUploading = enableEventsUploading ?: false,
            uploadWriteToFileRecords = uploadWriteToFileRecords ?: 100,
            writeToFileIntervalSec = writeToFileIntervalSec ?: 10.0,
            metadataUpdateIntervalSec = metadataUpdateIntervalSec ?: 60.0,
            uploadChunkLengthSeconds = uploadChunkLengthSeconds ?: 60.0,
            uploadMaxSessionLengthMin = uploadMaxSessionLengthMin ?: 60.0,
            uploadingExpirationTimeDays = uploadingExpirationTimeDays ?: 7.0,
            uploadTaskMaxDelayMin = uploadTaskMaxDelayMin ?: 60L,
            controlTaskMaxTimeMin = controlTaskMaxTimeMin ?: 10L,
            controlTaskIntervalMin = controlTaskIntervalMin ?: 15L,
            chargerTaskIntervalMin = chargerTaskIntervalMin ?: 15L,
            uploadingWifiRequired = uploadingWifiRequired ?: true,
            uploadingChargerRequired = uploadingChargerRequired ?: false,
            minimumStorageLeftToUploadPositionsMb = minimumStorageLeftToUploadPositionsMb ?: 100.0,
            minimumStorageLeftToUploadSensorsMb = minimumStorageLeftToUploadSensorsMb ?: 100.0,
            minimumStorageLeftToUploadValidationsMb = minimumStorageLeftToUploadValidationsMb ?: 100.0,
            minimumStorageLeftToUploadEventsMb = minimumStorageLeftToUploadEventsMb ?: 100.0,
        )
    }
}
