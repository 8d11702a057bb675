package com.zendevia.datatracking.internal.config.local;

import java.util.HashMap;

public final class LocalConfigStore {
    /**
     * Raw HashMap exposed publicly. Any holder can read or mutate it, and nothing here
     * synchronizes access.
     */
    public final HashMap entries = new HashMap<>();
}
