/*
 * Builds once, at class load, an int array indexed by BadgeRemoteModel ordinal that maps AD, DEMO
 * and FEATURED to 1, 2 and 3; any other ordinal's slot stays 0.
 */
package com.zendevia.feed.internal.remote.mapper;

import com.zendevia.feed.internal.remote.model.BadgeRemoteModel;

/**
 * Ordinal lookup table for switches over {@link BadgeRemoteModel}.
 */
public abstract class BadgeRemoteModelMapping {
    public static final int[] $SwitchMap$com$firework$feed$internal$remote$model$BadgeRemoteModel;

    static {
        int[] ordinals = new int[BadgeRemoteModel.values().length];
        // Each try stands alone, so a NoSuchFieldError skips just that badge's slot.
        try {
            ordinals[BadgeRemoteModel.AD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BadgeRemoteModel.DEMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BadgeRemoteModel.FEATURED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$firework$feed$internal$remote$model$BadgeRemoteModel = ordinals;
    }
}
