// Stand-in for the engine's answer to a calibration request (on-device positioning engine, not in
// the tree): the callers only pass it on.
package me.lanleza.positioningengine.ondevice.models.calibration

internal class EngineCalibrationInfoEngineResult
