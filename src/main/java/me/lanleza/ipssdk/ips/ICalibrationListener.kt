package me.lanleza.ipssdk.ips

import me.lanleza.ipssdk.api.models.IPSError

/**
 * Calibration callbacks; state arrives as a raw Int and progress as a Float percentage.
 */
interface ICalibrationListener {
    /**
     * Called when the state of the IPS calibration has changed.
     *
     * @param newState The new state of the calibration.
     */
    fun onCalibrationStateChanged(newState: Int)

    /**
     * Called periodically during calibration to report the progress.
     *
     * @param percent The percentage of calibration that has been completed.
     */
    fun onCalibrationProgress(percent: Float)

    /**
     * Called when an error occurs during the calibration process.
     *
     * @param error An IPSError instance containing details about the error.
     */
    fun onCalibrationError(error: IPSError)
}
