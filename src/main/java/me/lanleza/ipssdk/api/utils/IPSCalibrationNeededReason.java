/*
 * Source-only annotation whose int constants name why calibration is needed.
 */
package me.lanleza.ipssdk.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IPSCalibrationNeededReason {
    int EXPIRED = 0;
    int MAGNETIC = 1;
}
