package com.welrorel.protection.model;

/**
 * The encoded text made from a value of type {@code T}.
 *
 * @param <T> type of the value the text was made from
 */
public final class addErrorHandler<T> {
    private final String text;

    public addErrorHandler(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
