package com.welrorel.protection.model;

/**
 * A record of three texts and a number, which the token and list encoders write in the order
 * BuildConfig, protection, ErrorHandler, Protection.
 */
public final class access$000 {
    public final String BuildConfig;
    public final String protection;
    public final String ErrorHandler;
    public final int Protection;

    public access$000(String first, String second, String third, int number) {
        this.BuildConfig = first;
        this.protection = second;
        this.ErrorHandler = third;
        this.Protection = number;
    }
}
