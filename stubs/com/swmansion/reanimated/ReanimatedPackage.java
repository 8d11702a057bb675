// Stand-in for ReanimatedPackage of react-native-reanimated (an npm package with no Maven artifact):
// the React Native package of the animation library. Its native part is not in the build, so it
// adds no native modules or view managers; getReactInstanceManager names the instance the library
// runs in, which the app overrides to share its host's.
package com.swmansion.reanimated;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ReanimatedPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    public ReactInstanceManager getReactInstanceManager(ReactApplicationContext reactContext) {
        return null;
    }
}
