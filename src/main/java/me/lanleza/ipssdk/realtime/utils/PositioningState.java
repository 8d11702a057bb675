/*
 * Int constants, kept only in source, naming positioning states, plus a state for changing the
 * active map.
 */
package me.lanleza.ipssdk.realtime.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PositioningState {
    int IDLE = 0;

    int WAITING_FOR_POSITIONING_START = 1;

    int POSITIONING = 2;

    int WAITING_FOR_POSITIONING_STOP = 3;

    int CHANGING_ACTIVE_MAP = 4;
}
