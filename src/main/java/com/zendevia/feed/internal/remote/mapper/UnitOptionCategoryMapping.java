/*
 * Builds once, at class load, an int array indexed by UnitOptionCategoryRemoteModel ordinal that
 * maps COLOR to 1 and OTHER to 2; any other slot stays 0.
 */
package com.zendevia.feed.internal.remote.mapper;

import com.zendevia.feed.internal.remote.model.UnitOptionCategoryRemoteModel;

/**
 * Ordinal lookup table for switches over {@link UnitOptionCategoryRemoteModel}.
 */
public abstract class UnitOptionCategoryMapping {
    public static final int[] $SwitchMap$com$firework$feed$internal$remote$model$UnitOptionCategoryRemoteModel;

    static {
        int[] ordinals = new int[UnitOptionCategoryRemoteModel.values().length];
        // Separate tries let a NoSuchFieldError for one category skip only its slot.
        try {
            ordinals[UnitOptionCategoryRemoteModel.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UnitOptionCategoryRemoteModel.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$firework$feed$internal$remote$model$UnitOptionCategoryRemoteModel = ordinals;
    }
}
