package com.welrorel.protection.model;

/**
 * One of the app's signatures, as the text the device checks make of it.
 */
public final class Receiver {
    /** The text. */
    public final String ErrorHandler;

    public Receiver(String text) {
        this.ErrorHandler = text;
    }
}
