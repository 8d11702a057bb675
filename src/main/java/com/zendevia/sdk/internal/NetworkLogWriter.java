/*
 * A log writer for the HTTP client that adds no behavior of its own. Each level method, in both
 * the lazy-message and plain-string forms, passes this instance to the matching
 * DefaultLogWriter.DefaultImpls method. Output is therefore shaped by those default
 * implementations and by the tag from getTag.
 */
package com.zendevia.sdk.internal;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

public final class NetworkLogWriter implements DefaultLogWriter {

    /**
     * Lazy form: the message provider is passed on without being invoked, so building the text is
     * left to the default implementation.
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
     * String form: the message is already built and comes first in the argument list, unlike the
     * lazy form.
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
     * Fixed tag for this writer's output. The DefaultImpls calls receive this instance and so can
     * read it.
     */
    @Override
    public final String getTag() {
        return "Network:HttpClient";
    }
}
