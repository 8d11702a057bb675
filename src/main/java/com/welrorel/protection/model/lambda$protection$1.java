package com.welrorel.protection.model;

/**
 * The second value of a {@link protection} model; the token encoder encodes its text.
 */
public final class lambda$protection$1 {
    /** The text. */
    public final String ErrorHandler;

    public lambda$protection$1(String text) {
        this.ErrorHandler = text;
    }
}
