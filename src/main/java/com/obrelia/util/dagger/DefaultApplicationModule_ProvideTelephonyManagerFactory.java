/*
 * Turns DefaultApplicationModule's TelephonyManager provider into a Dagger Factory. The factory
 * holds the module from construction and calls it per get(). The static proxy invokes a module
 * passed in. A null result is rejected on both paths.
 */
package com.obrelia.util.dagger;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultApplicationModule_ProvideTelephonyManagerFactory
        implements Factory<TelephonyManager> {
    private final DefaultApplicationModule module;

    public DefaultApplicationModule_ProvideTelephonyManagerFactory(
            DefaultApplicationModule module) {

        this.module = module;
    }

    @Override
    public TelephonyManager get() {
        // The provider runs again on each get() because this class keeps no instance;
        // Preconditions.checkNotNull throws NullPointerException if it yields null.
        return Preconditions.checkNotNull(
                module.provideTelephonyManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, taking the module as is.
     */
    public static DefaultApplicationModule_ProvideTelephonyManagerFactory create(
            DefaultApplicationModule module) {
        return new DefaultApplicationModule_ProvideTelephonyManagerFactory(module);
    }

    public static TelephonyManager proxyProvideTelephonyManager(
            DefaultApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTelephonyManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
