/*
 * Source-only annotation whose int constants name sensor kinds.
 */
package me.lanleza.ipssdk.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IPSSensors {
    /**
     * Values run from 1 to 7 with none at 0, and gyroscope is 1 while accelerometer is 2.
     */
    int ACCELEROMETER = 2;
    int GYROSCOPE = 1;
    int MAGNETIC_FIELD = 3;
    int MAGNETIC_FIELD_UNCALIBRATED = 4;
    int GAME_ROTATION_VECTOR = 5;
    int PRESSURE = 6;
    int GYROSCOPE_UNCALIBRATED = 7;
}
