/*
 * Builds once, at class load, an int array indexed by LivestreamStatus ordinal that maps ACTIVE,
 * PAUSED, IDLE, COMPLETED and REPLAY to 1 to 5; for example, IDLE's slot reads 3.
 */
package com.zendevia.feed.internal;

import com.zendevia.common.livestream.LivestreamStatus;

/**
 * Ordinal lookup table for switches over {@link LivestreamStatus}.
 */
public abstract class LivestreamStatusMapping {
    public static final int[] $SwitchMap$com$firework$common$livestream$LivestreamStatus;

    static {
        int[] ordinals = new int[LivestreamStatus.values().length];
        // Separate tries let a NoSuchFieldError for one status skip only its slot, leaving it at
        // 0, which also fills every unlisted ordinal.
        try {
            ordinals[LivestreamStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamStatus.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamStatus.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamStatus.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamStatus.REPLAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$firework$common$livestream$LivestreamStatus = ordinals;
    }
}
