/*
 * Each call to createNativeModules builds a fresh MenuModule, but every module built shares the
 * one MenuSupport given to the constructor. The lists returned come from Collections, so the host
 * cannot add to them.
 */
package aci.menu;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the "MenuBridge" module with the React host. It adds no view managers.
 */
public class MenuPackage implements ReactPackage {
    /**
     * Set once in the constructor and handed to each MenuModule this package creates.
     */
    private final MenuSupport support;

    public MenuPackage(MenuSupport support) {
        this.support = support;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        return Collections.singletonList(new MenuModule(reactContext, support));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
