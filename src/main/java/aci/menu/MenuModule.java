/*
 * Exposes the native methods that the menu's JavaScript calls through the bridge module named
 * MenuBridge. Most methods check the static MenuSdk.support delegate first: promise-based calls
 * reject with code SdkModule when it is unset, and fire-and-forget calls just log a warning. JS
 * maps and arrays are converted to Java objects with Jackson before they reach the delegate. Typed
 * results go back through resolver as native maps. onLoaded also hops to the main thread through
 * uiHandler.
 */
package aci.menu;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ReactModule(name = MenuModule.MODULE_NAME)
public class MenuModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "MenuBridge";
    private static final String TAG = "MenuModule";
    /**
     * Main-looper handler, so posted work runs on the UI thread whichever thread the bridge calls
     * from.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public MenuModule(ReactApplicationContext reactContext, @NonNull MenuSupport delegate) {
        super(reactContext);
    }

    /**
     * Jackson turns public fields into a string-keyed map, with enums as their names; for example,
     * a MenuFulfillment with storeId "3132" and IN_STORE becomes {storeId=3132,
     * deliveryType=IN_STORE}.
     */
    private static <T> Map<String, Object> toMap(T source) {
        ObjectMapper objectMapper = new ObjectMapper();
        return objectMapper.convertValue(source, new TypeReference<Map<String, Object>>() { });
    }

    /**
     * The cast expects each element of the JS array to be an object, which toArrayList hands back
     * as a map; each one is then bound to type by fromMap.
     */
    private static <T> List<T> fromMapList(Class<T> type, ReadableArray source) {
        List<T> out = new ArrayList<>();
        for (Object item : source.toArrayList()) {
            out.add(fromMap(type, (HashMap<String, Object>) item));
        }
        return out;
    }

    /**
     * convertValue matches map keys to public field names; with Jackson's default settings an
     * unknown key makes it throw IllegalArgumentException.
     */
    private static <T> T fromMap(Class<T> type, Map<String, Object> source) {
        ObjectMapper objectMapper = new ObjectMapper();
        return objectMapper.convertValue(source, type);
    }

    /**
     * The returned Resolver serializes the delegate's result with toMap and resolves the promise
     * with a native map, so JS receives a plain object.
     */
    private static <T> Resolver<T> resolver(Class<T> type, Promise promise) {
        return value -> promise.resolve(Arguments.makeNativeMap(toMap(value)));
    }

    /**
     * Called from JS once the menu has loaded. The flag and the slot are touched only on the main
     * thread, the same thread where MenuFragment reads and sets them. loaded becomes true only
     * when a callback is waiting, and clearing the slot after the run makes each callback
     * one-shot.
     */
    @ReactMethod
    public void onLoaded() {
        uiHandler.post(() -> {
            if (MenuSdk.onLoaded != null) {
                MenuSdk.loaded = true;
                MenuSdk.onLoaded.run();
                MenuSdk.onLoaded = null;
            }
        });
    }

    @ReactMethod
    public void getHostHeight(Promise promise) {
        // Always resolves with null, so JS gets no host height from this module.
        promise.resolve(null);
    }

    @ReactMethod
    public void getConfiguration(Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for getConfiguration");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        // The configuration goes through resolver so its nested banner and enum fields reach JS as
        // a map; promise::reject serves as the Rejecter.
        MenuSdk.support.getConfiguration(resolver(MenuSupport.MenuConfiguration.class, promise), promise::reject);
    }

    @ReactMethod
    public void getPushSection(Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for getPushSection");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        // The string result is handed straight to the promise, with no map conversion.
        MenuSdk.support.getPushSection(promise::resolve, promise::reject);
    }

    @ReactMethod
    public void getMboxValue(String channel, boolean wideErrorSpace, Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for getMboxValue");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        MenuSdk.support.getMboxValue(channel, wideErrorSpace, promise::resolve, promise::reject);
    }

    @ReactMethod
    public void getValidAccessToken(Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for getValidAccessToken");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        MenuSdk.support.getValidAccessToken(promise::resolve, promise::reject);
    }

    /**
     * Flattens a JS tag object to string values with toString; JS numbers arrive as doubles, so a
     * tag value of 3 becomes "3.0".
     */
    private static Map<String, String> toMap(ReadableMap map) {
        Map<String, String> out = new HashMap<>();
        Iterator<Map.Entry<String, Object>> iterator = map.getEntryIterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            out.put(entry.getKey(), entry.getValue().toString());
        }
        return out;
    }

    @ReactMethod
    public void trackAction(String name, ReadableMap tags) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for trackAction(" + name + "," + tags + ")");
            return;
        }

        MenuSdk.support.trackAction(name, toMap(tags));
    }

    @ReactMethod
    public void trackState(ReadableMap tags) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for trackState(" + tags + ")");
            return;
        }

        MenuSdk.support.trackState(toMap(tags));
    }

    @ReactMethod
    public void addToCart(ReadableArray items, Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for addToCart(" + items + ")");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        // Each JS item is bound to MenuCartItem by key name, so its keys must be productPid and
        // quantity.
        List<MenuSupport.MenuCartItem> list = fromMapList(MenuSupport.MenuCartItem.class, items);
        MenuSdk.support.addToCart(list, promise::resolve, promise::reject);
    }

    @ReactMethod
    public void addToOrder(int orderPid, ReadableArray items, Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for addToOrder(" + items + ")");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        List<MenuSupport.MenuCartItem> list = fromMapList(MenuSupport.MenuCartItem.class, items);
        MenuSdk.support.addToOrder(orderPid, list, promise::resolve, promise::reject);
    }

    @ReactMethod
    public void addToMyList(ReadableArray items, Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for addToMyList(" + items + ")");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        List<MenuSupport.MenuMyListItem> list = fromMapList(MenuSupport.MenuMyListItem.class, items);

        MenuSdk.support.addToMyList(list, promise::resolve, promise::reject);
    }

    @ReactMethod
    public void showCart() {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for showCart");
            return;
        }

        MenuSdk.support.showCart();
    }

    @ReactMethod
    public void showOrderEdit(int orderPid, int versionStamp) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for showCart");
            return;
        }

        // storeId is passed as null because JS supplies only the order id and the version stamp.
        MenuSdk.support.showOrderEdit(orderPid, versionStamp, null);
    }

    @ReactMethod
    public void showMyList() {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for showMyList");
            return;
        }

        MenuSdk.support.showMyList();
    }

    @ReactMethod
    public void getFulfillment(Promise promise) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for showFulfillment");
            promise.reject("SdkModule", "Delegate has not been set");
            return;
        }

        MenuSdk.support.getFulfillment(resolver(MenuSupport.MenuFulfillment.class, promise), promise::reject);
    }

    @ReactMethod
    public void requestClose() {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for requestClose");
            return;
        }

        // This is the only delegate call posted to the main thread. The others reach the delegate on the
        // bridge's calling thread.
        uiHandler.post(() -> MenuSdk.support.requestClose());
    }

    @ReactMethod
    public void reportError(String msg) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for reportError");
            return;
        }

        MenuSdk.support.reportError(msg);
    }

    @ReactMethod
    public void reportMetric(String code, Integer value) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for reportMetric");
            return;
        }

        MenuSdk.support.reportMetric(code, value);
    }

    @ReactMethod
    public void startTimer(String code) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for startTimer");
            return;
        }

        MenuSdk.support.startTimer(code);
    }

    @ReactMethod
    public void stopTimer(String code) {
        if (MenuSdk.support == null) {
            Log.w(TAG, "SDK Delegate has not been set for stopTimer");
            return;
        }

        MenuSdk.support.stopTimer(code);
    }

    @Override
    @NonNull
    public String getName() {
        // JS finds this module by this name.
        return MODULE_NAME;
    }

}
