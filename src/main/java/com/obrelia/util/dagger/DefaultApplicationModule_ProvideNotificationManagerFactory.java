/*
 * Supplies NotificationManager through Dagger's Factory interface by delegating to
 * DefaultApplicationModule. get() uses the module captured at construction. The static proxy calls
 * a caller-given module directly. Preconditions.checkNotNull guards both paths against null.
 */
package com.obrelia.util.dagger;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultApplicationModule_ProvideNotificationManagerFactory
        implements Factory<NotificationManager> {
    private final DefaultApplicationModule module;

    /**
     * Stores the module unchecked; a null module surfaces only when get() dereferences it.
     */
    public DefaultApplicationModule_ProvideNotificationManagerFactory(
            DefaultApplicationModule module) {

        this.module = module;
    }

    @Override
    public NotificationManager get() {
        // Delegates on every call with no caching, so whether the same NotificationManager comes
        // back depends on the module; null is turned into NullPointerException.
        return Preconditions.checkNotNull(
                module.provideNotificationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DefaultApplicationModule_ProvideNotificationManagerFactory create(
            DefaultApplicationModule module) {
        return new DefaultApplicationModule_ProvideNotificationManagerFactory(module);
    }

    public static NotificationManager proxyProvideNotificationManager(
            DefaultApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideNotificationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
