/*
 * Directs environment-settings log calls to the shared DefaultLogWriter defaults, and contributes
 * nothing but its own tag. The six levels each have two overloads: a Function0 that supplies the
 * message, or a ready string. Each override hands its arguments, unchanged, to the matching
 * DefaultLogWriter.DefaultImpls method, with this instance as the leading receiver argument.
 */
package com.zendevia.environmentsettings.internal.log;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

public final class EnvironmentSettingsLogWriter implements DefaultLogWriter {
    /**
     * The supplier is forwarded without being called, so any cost of building the message is left
     * to the default body.
     */
    @Override
    public final void d(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.d(this, target, e, function);
    }

    @Override
    public final void e(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.e(this, target, e, function);
    }

    @Override
    public final void i(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.i(this, target, e, function);
    }

    @Override
    public final void v(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.v(this, target, e, function);
    }

    @Override
    public final void w(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.w(this, target, e, function);
    }

    @Override
    public final void wtf(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.wtf(this, target, e, function);
    }

    /**
     * The string overloads keep the order message, target, throwable when forwarding, and the
     * writer is inserted ahead of them.
     */
    @Override
    public final void d(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.d(this, message, target, e);
    }

    @Override
    public final void e(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.e(this, message, target, e);
    }

    @Override
    public final void i(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.i(this, message, target, e);
    }

    @Override
    public final void v(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.v(this, message, target, e);
    }

    @Override
    public final void w(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.w(this, message, target, e);
    }

    @Override
    public final void wtf(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.wtf(this, message, target, e);
    }

    /**
     * This is the one value chosen here, and the only difference from the authentication,
     * data-tracking and livestream writers.
     */
    @Override
    public final String getTag() {
        return "EnvironmentSettings";
    }
}
