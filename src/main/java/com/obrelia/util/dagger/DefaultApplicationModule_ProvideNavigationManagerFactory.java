/*
 * Wraps DefaultApplicationModule.provideNavigationManager as a Dagger Factory of EventHandler. The
 * instance keeps one module for get(), and the static proxy accepts any module instance. Both
 * reject null.
 */
package com.obrelia.util.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultApplicationModule_ProvideNavigationManagerFactory
        implements Factory<EventHandler> {
    private final DefaultApplicationModule module;

    public DefaultApplicationModule_ProvideNavigationManagerFactory(
            DefaultApplicationModule module) {

        this.module = module;
    }

    @Override
    public EventHandler get() {
        // Each call reaches the module anew rather than reusing an earlier EventHandler; a null
        // result raises NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideNavigationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DefaultApplicationModule_ProvideNavigationManagerFactory create(
            DefaultApplicationModule module) {
        return new DefaultApplicationModule_ProvideNavigationManagerFactory(module);
    }

    /**
     * Same null rule as get(), but for a module supplied by the caller.
     */
    public static EventHandler proxyProvideNavigationManager(
            DefaultApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideNavigationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
