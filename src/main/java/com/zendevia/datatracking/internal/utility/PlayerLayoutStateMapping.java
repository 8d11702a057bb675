/*
 * Builds once, at class load, an int array indexed by VideoPlayerLayoutState ordinal that maps
 * AUTO_PLAY, MINIMIZED, FULL_SCREEN and DEFAULT to 1 to 4; for example, MINIMIZED's slot reads 2.
 */
package com.zendevia.datatracking.internal.utility;

import com.zendevia.player.player.layout.VideoPlayerLayoutState;

/**
 * Ordinal lookup table for switches over {@link VideoPlayerLayoutState}.
 */
public abstract class PlayerLayoutStateMapping {
    public static final int[] $SwitchMap$com$firework$player$player$layout$VideoPlayerLayoutState;

    static {
        int[] ordinals = new int[VideoPlayerLayoutState.values().length];
        // Separate tries let a NoSuchFieldError for one constant skip only its slot, which stays
        // 0.
        try {
            ordinals[VideoPlayerLayoutState.AUTO_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VideoPlayerLayoutState.MINIMIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VideoPlayerLayoutState.FULL_SCREEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VideoPlayerLayoutState.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$firework$player$player$layout$VideoPlayerLayoutState = ordinals;
    }
}
