/*
 * Int constants, kept only in source, naming calibration states from IDLE to waiting for stop.
 */
package me.lanleza.ipssdk.realtime.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CalibrationState {
    int IDLE = 0;

    int WAITING_FOR_CALIBRATION_START = 1;

    int CALIBRATING = 2;

    int WAITING_FOR_CALIBRATION_STOP = 3;
}
