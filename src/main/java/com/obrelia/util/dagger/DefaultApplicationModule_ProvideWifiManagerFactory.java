/*
 * Delegates WifiManager provision to DefaultApplicationModule behind Dagger's Factory interface.
 * get() uses the stored module, and proxyProvideWifiManager uses one given per call. Both refuse a
 * null result.
 */
package com.obrelia.util.dagger;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultApplicationModule_ProvideWifiManagerFactory
        implements Factory<WifiManager> {
    private final DefaultApplicationModule module;

    public DefaultApplicationModule_ProvideWifiManagerFactory(DefaultApplicationModule module) {

        this.module = module;
    }

    @Override
    public WifiManager get() {
        // Nothing is cached, so every get() calls provideWifiManager again; a null return becomes
        // a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideWifiManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DefaultApplicationModule_ProvideWifiManagerFactory create(
            DefaultApplicationModule module) {
        return new DefaultApplicationModule_ProvideWifiManagerFactory(module);
    }

    public static WifiManager proxyProvideWifiManager(DefaultApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideWifiManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
