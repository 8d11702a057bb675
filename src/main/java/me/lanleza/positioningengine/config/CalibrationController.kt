/*
 * Declares how the engine's calibration is read, saved with a version string, refreshed, reset and
 * cleared, and how its calibration-needed state is set and watched.
 */
package me.lanleza.positioningengine.config

import kotlinx.coroutines.flow.StateFlow

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.common.models.CalibrationNeeded
import me.lanleza.positioningengine.ondevice.models.calibration.EngineCalibrationInfo

interface CalibrationController: DiProvidable {
    suspend fun getCalibrationInfo(): EngineCalibrationInfo?
    suspend fun saveCalibration(calibrationInfo: EngineCalibrationInfo, version: String)
    fun setCalibrationNeeded(state: CalibrationNeeded)
    fun getCalibrationVersion(): String?
    fun isCalibrationNeeded(): Boolean
    suspend fun refreshCalibration()
    fun resetCalibration()
    fun clearCalibration()
    /**
     * As a StateFlow, it always holds a current value, which new collectors receive at once.
     */
    val calibrationNeededUpdates: StateFlow<CalibrationNeeded>
}
