/*
 * Source-only annotation whose int constants name the four floor transition kinds, numbered 0 to
 * 3.
 */
package me.lanleza.ipssdk.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IPSFloorTransitionTypes {
    int STAIRS = 0;
    int ELEVATOR = 1;
    int ESCALATOR = 2;
    int RAMP = 3;
}
