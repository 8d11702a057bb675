package com.fenrolor.injectablehelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance of each helper class. getService makes the instance on first use with the
 * helper's no-argument constructor unless one was set before.
 */
public final class HelperManager {

    private static final Map<Class<? extends InjectableHelper>, InjectableHelper> services = new HashMap<>();

    private HelperManager() {
    }

    public static synchronized <T extends InjectableHelper> T getService(Class<T> helperClass) {
        InjectableHelper helper = services.get(helperClass);
        if (helper == null) {
            try {
                helper = helperClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create helper " + helperClass.getName(), e);
            }
            services.put(helperClass, helper);
        }
        return helperClass.cast(helper);
    }

    public static synchronized <T extends InjectableHelper> void setService(Class<T> helperClass, T helper) {
        services.put(helperClass, helper);
    }
}
