/*
 * Exposes DefaultApplicationModule's InputMethodManager provider as a Dagger Factory. get() calls
 * the module held since construction. proxyProvideInputMethodManager does the same against a
 * module passed per call. Either path turns a null result into an exception instead of returning
 * it.
 */
package com.obrelia.util.dagger;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultApplicationModule_ProvideInputMethodManagerFactory
        implements Factory<InputMethodManager> {
    private final DefaultApplicationModule module;

    public DefaultApplicationModule_ProvideInputMethodManagerFactory(
            DefaultApplicationModule module) {

        this.module = module;
    }

    @Override
    public InputMethodManager get() {
        // No caching happens here; every get() invokes provideInputMethodManager again, and
        // Preconditions.checkNotNull throws NullPointerException if that returns null.
        return Preconditions.checkNotNull(
                module.provideInputMethodManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Just wraps the given module; it is equivalent to calling the constructor.
     */
    public static DefaultApplicationModule_ProvideInputMethodManagerFactory create(
            DefaultApplicationModule module) {
        return new DefaultApplicationModule_ProvideInputMethodManagerFactory(module);
    }

    public static InputMethodManager proxyProvideInputMethodManager(
            DefaultApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideInputMethodManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
