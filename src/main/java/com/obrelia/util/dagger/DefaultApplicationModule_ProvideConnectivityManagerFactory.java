/*
 * Adapts DefaultApplicationModule's ConnectivityManager provider to Dagger's Factory interface.
 * The instance path keeps a module and calls it on each get(). The static proxy takes a module per
 * call. Both paths pass the result through Preconditions.checkNotNull.
 */
package com.obrelia.util.dagger;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultApplicationModule_ProvideConnectivityManagerFactory
        implements Factory<ConnectivityManager> {
    private final DefaultApplicationModule module;

    /**
     * The module is stored without a null check, so a null module fails only at the first get().
     */
    public DefaultApplicationModule_ProvideConnectivityManagerFactory(DefaultApplicationModule module) {

        this.module = module;
    }

    @Override
    public ConnectivityManager get() {
        // Calls the module again on every get(), so any reuse of one manager is up to the module;
        // a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideConnectivityManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DefaultApplicationModule_ProvideConnectivityManagerFactory create(
            DefaultApplicationModule module) {
        return new DefaultApplicationModule_ProvideConnectivityManagerFactory(module);
    }

    public static ConnectivityManager proxyProvideConnectivityManager(
            DefaultApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideConnectivityManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
