/*
 * Maps each LogLevel ordinal to a fixed int key for switching, from 1 for VERBOSE up to 6 for
 * ASSERT. Any slot left at 0 has no case.
 */
package com.zendevia.remotelogger.internal;

import com.zendevia.logger.LogLevel;

public abstract class LogLevelSwitchMap {
    /**
     * Sized from LogLevel.values(), so every ordinal is in range. Each try swallows
     * NoSuchFieldError, so a constant missing at run time leaves its slot at 0 rather than failing
     * class setup.
     */
    public static final int[] levelOrdinals = new int[LogLevel.values().length];

    static {
        try {
            levelOrdinals[LogLevel.VERBOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            levelOrdinals[LogLevel.DEBUG.ordinal()] = 2;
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
