/*
 * Maps each LogLevel ordinal to an int key from 1 to 6. Here DEBUG is 1 and VERBOSE is 2, the
 * reverse of LogLevelSwitchMap, so keys from the two tables are not interchangeable.
 */
package com.zendevia.sdk.internal.timber;

import com.zendevia.logger.LogLevel;

public abstract class LogLevelOrdinalMap {
    /**
     * Sized from LogLevel.values(). A constant missing at run time is skipped through
     * NoSuchFieldError and keeps 0.
     */
    public static final int[] levelOrdinals = new int[LogLevel.values().length];

    static {
        try {
            levelOrdinals[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            levelOrdinals[LogLevel.VERBOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            levelOrdinals[LogLevel.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            levelOrdinals[LogLevel.WARN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            levelOrdinals[LogLevel.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            levelOrdinals[LogLevel.ASSERT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
