package com.welrorel.protection.model;

/**
 * A credentials text, as the credentials function builds it and the handler factory encodes it.
 */
public final class BuildConfig {
    /** The text. */
    public final String ErrorHandler;

    public BuildConfig(String text) {
        this.ErrorHandler = text;
    }
}
