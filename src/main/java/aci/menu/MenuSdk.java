/*
 * Holds the process-wide state shared by the menu classes: the support delegate, the debug flag,
 * the loaded flag with its pending onLoaded callback, and a single lazily built ReactNativeHost.
 * getReactNativeHost initializes SoLoader and builds the host on its first call. The package list,
 * including MenuPackage with the current delegate, is built when the host creates its instance
 * manager, so setSupport has to run before that for MenuPackage to receive the delegate.
 */
package aci.menu;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.swmansion.reanimated.ReanimatedPackage;

import java.util.Iterator;
import java.util.List;

public class MenuSdk {
    static MenuSupport support;
    static boolean debug;
    /**
     * loaded and onLoaded are read and written on the main thread, by MenuFragment and by
     * MenuModule.onLoaded.
     */
    static boolean loaded;
    static Runnable onLoaded;

    private static ReactNativeHost HOST;

    public static void setApplication(Application application) {
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void setSupport(MenuSupport delegate) {
        support = delegate;
    }

    public static ReactNativeHost getReactNativeHost(Application application) {
        // Built once; later calls return the same host whatever Application they pass.
        if (HOST == null) {
            SoLoader.init(application.getApplicationContext(), /* native exopackage */ false);

            HOST = new DefaultReactNativeHost(application) {
                @Override
                public boolean getUseDeveloperSupport() {
                    // Developer support follows the debug flag as it stands each time this is
                    // asked.
                    return debug;
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    List<ReactPackage> list = new PackageList(this).getPackages();
                    // Remove the autolinked ReanimatedPackage
                    for (Iterator<ReactPackage> it = list.iterator(); it.hasNext(); ) {
                        ReactPackage pkg = it.next();
                        if (pkg instanceof ReanimatedPackage) {
                            it.remove();
                        }
                    }
                    // Add a custom ReanimatedPackage which does not instantiate another ReactInstanceManager
                    list.add(new ReanimatedPackage() {
                        @Override
                        public ReactInstanceManager getReactInstanceManager(ReactApplicationContext reactContext) {
                            // Share the ReactInstance from the Host
                            return HOST.getReactInstanceManager();
                        }
                    });
                    // The delegate is captured at the moment the package list is built, so a later
                    // setSupport call does not reach this package.
                    list.add(new MenuPackage(support));

                    return list;
                }

                @Override
                protected String getJSMainModuleName() {
                    // Path of the entry module that the packager serves in developer mode.
                    return "src/index";
                }
            };
        }
        return HOST;
    }

}
