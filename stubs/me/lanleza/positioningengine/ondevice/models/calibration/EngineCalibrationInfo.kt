// Stand-in for the calibration data of the on-device positioning engine, which is not in the tree:
// the callers only pass it between the engine session and the calibration store.
package me.lanleza.positioningengine.ondevice.models.calibration

class EngineCalibrationInfo
