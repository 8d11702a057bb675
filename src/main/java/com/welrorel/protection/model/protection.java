package com.welrorel.protection.model;

/**
 * The model that {@code ProtectionModelFactory} builds from two provided values.
 */
public final class protection {
    public final lambda$protection$4 first;
    public final lambda$protection$1 second;

    public protection(lambda$protection$4 first, lambda$protection$1 second) {
        this.first = first;
        this.second = second;
    }
}
