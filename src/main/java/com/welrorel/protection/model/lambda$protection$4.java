package com.welrorel.protection.model;

/**
 * The first value of a {@link protection} model.
 */
public final class lambda$protection$4 {
    public final String value;

    public lambda$protection$4(String value) {
        this.value = value;
    }
}
