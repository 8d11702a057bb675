package com.zendevia.datatracking.internal.config.local;

import com.zendevia.core.vastparser.vast.VastModel;

import java.util.HashMap;

public final class LocalConfigStore {
    /**
     * The tracking configurations loaded so far, by video id and request key. Exposed publicly:
     * any holder can read or mutate it, and nothing here synchronizes access.
     */
    public final HashMap<String, VastModel> models = new HashMap<>();
}
