package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The SDK's single instance: it holds the components built from the configuration. The
 * configuration comes from the application when it implements {@link Configuration.Provider},
 * otherwise the defaults are used.
 */
public final class BelnovelMobile {

    private static volatile BelnovelMobile instance;

    private final AppComponent appComponent;

    private BelnovelMobile(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @NonNull
    public static BelnovelMobile getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (BelnovelMobile.class) {
                if (instance == null) {
                    final Context application = context.getApplicationContext();
                    final Configuration configuration = application instanceof Configuration.Provider
                            ? ((Configuration.Provider) application).provide()
                            : new Configuration.Builder(application).build();
                    instance = new BelnovelMobile(new AppModule(configuration));
                }
            }
        }
        return instance;
    }

    /**
     * The application context; the SDK must have been started with {@link #getInstance(Context)}.
     */
    @NonNull
    public static Context getApplicationContext() {
        final BelnovelMobile current = instance;
        if (current == null) {
            throw new IllegalStateException("BelnovelMobile has not been initialized");
        }
        return current.appComponent.getAppContext();
    }

    AppComponent getAppComponent() {
        return appComponent;
    }
}
