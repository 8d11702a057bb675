/*
 * Implements DefaultLogWriter for feature toggle logging by forwarding every level call (d, e, i,
 * v, w and wtf) to the matching DefaultLogWriter.DefaultImpls helper, passing this writer as the
 * first argument. Each level has two overloads: one takes a Function0 that supplies the message,
 * and one takes a ready string. getTag returns a fixed tag.
 */
package com.zendevia.featuretoggle.internal;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

/**
 * Writer for feature toggle related logs.
 */
public final class FeatureToggleLogWriter implements DefaultLogWriter {

    /**
     * In the supplier overloads, the message arrives as a Function0 after target and throwable,
     * and no override adds behavior beyond the delegation.
     */
    @Override
    public final void d(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.d(this, target, throwable, messageProvider);
    }

    @Override
    public final void e(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.e(this, target, throwable, messageProvider);
    }

    @Override
    public final void i(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.i(this, target, throwable, messageProvider);
    }

    @Override
    public final void v(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.v(this, target, throwable, messageProvider);
    }

    @Override
    public final void w(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.w(this, target, throwable, messageProvider);
    }

    @Override
    public final void wtf(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.wtf(this, target, throwable, messageProvider);
    }

    /**
     * The string overloads put the ready message first, then target and throwable, and delegate
     * the same way as the supplier overloads above.
     */
    @Override
    public final void d(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.d(this, message, target, throwable);
    }

    @Override
    public final void e(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.e(this, message, target, throwable);
    }

    @Override
    public final void i(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.i(this, message, target, throwable);
    }

    @Override
    public final void v(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.v(this, message, target, throwable);
    }

    @Override
    public final void w(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.w(this, message, target, throwable);
    }

    @Override
    public final void wtf(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.wtf(this, message, target, throwable);
    }

    /**
     * Log tag (prefix which is using to filter logcat logs).
     */
    @Override
    public final String getTag() {
        // A constant string, so every call through this writer shares one tag regardless of
        // target.
        return "FeatureToggle";
    }
}
