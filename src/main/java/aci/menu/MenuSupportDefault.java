/*
 * Implements the delegate with fixed data and logging so the menu can run with no real host.
 * Getters resolve at once with constant values or null, and cart, order and list calls log their
 * items and succeed. Show and close calls log and then show a centred long toast, while tracking,
 * error, metric and timer calls only log. None of the methods calls the Rejecter.
 */
package aci.menu;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

public class MenuSupportDefault implements MenuSupport {
    private static final String TAG = "MenuDummy";

    /**
     * Context used to build the toasts.
     */
    private final Context context;

    public MenuSupportDefault(Context context) {
        this.context = context;
    }

    @Override
    public void getConfiguration(Resolver<MenuSupport.MenuConfiguration> success, Rejecter error) {
        Log.i(TAG, "getConfiguration");

        // After MenuModule's Jackson conversion, JS receives this as {themeName=GOLDEN_GATE,
        // banner={...}, environmentType=QA1}.
        MenuConfiguration out = new MenuConfiguration();
        out.themeName = ThemeName.GOLDEN_GATE;
        BannerConfiguration banner = new BannerConfiguration();
        banner.id = "examplemart";
        banner.displayName = "ExampleMart";
        banner.urlScheme = "examplemartApp://";
        banner.baseUrl = "examplemart.example";
        out.banner = banner;
        out.environmentType = EnvironmentTypes.QA1;
        success.resolve(out);
    }

    @Override
    public void getPushSection(Resolver<String> success, Rejecter error) {
        Log.i(TAG, "getPushSection");
        success.resolve(null);
    }

    @Override
    public void getMboxValue(String channel, boolean wideErrorSpace, Resolver<String> success, Rejecter error) {
        Log.i(TAG, "getMboxValue: " + channel);
        success.resolve(null);
    }

    @Override
    public void getValidAccessToken(Resolver<String> success, Rejecter error) {
        Log.i(TAG, "getUserInfo");
        success.resolve("mockaccesstoken");
    }

    @Override
    public void trackAction(String name, Map<String, String> tags) {
        Log.i(TAG, "trackAction: " + name + ", " + tags);
    }

    @Override
    public void trackState(Map<String, String> tags) {
        Log.i(TAG, "trackState: " + tags);
    }

    @Override
    public void addToMyList(List<MenuMyListItem> myList, Resolver<Void> success, Rejecter error) {
        // Relies on the items' toString overrides to print every field, including nested recipes.
        Log.i(TAG, "addToMyList:\n" + myList.toString());
        success.resolve(null);
    }

    @Override
    public void addToCart(List<MenuCartItem> list, Resolver<Void> success, Rejecter error) {
        Log.i(TAG, "addToCart(" + list + ")");
        success.resolve(null);
    }

    @Override
    public void addToOrder(int orderPid, List<MenuCartItem> list, Resolver<Void> success, Rejecter error) {
        Log.i(TAG, "addToOrder(" + orderPid + "," + list + ")");
        success.resolve(null);
    }

    /**
     * Centred long toast that gives the show and close calls visible feedback.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void showCart() {
        Log.i(TAG, "showCart");
        showToast("Show Cart!");
    }

    @Override
    public void showOrderEdit(int orderPid, int versionStamp, String storeId) {
        Log.i(TAG, "showOrderEdit(" + orderPid + "," + versionStamp + "," + storeId + ")");
        // For example, orderPid 12 and versionStamp 3, with the null storeId from MenuModule, show
        // "Show Order 12 added=3 recipe=null".
        showToast("Show Order " + orderPid + " added=" + versionStamp + " recipe=" + storeId);
    }

    @Override
    public void getFulfillment(Resolver<MenuSupport.MenuFulfillment> success, Rejecter error) {
        Log.i(TAG, "getFulfillment");
        MenuFulfillment out = new MenuFulfillment();
        // Resolves in-store fulfilment for a fixed store id; MenuModule converts it to
        // {storeId=3132, deliveryType=IN_STORE}.
        out.storeId = "3132";
        out.deliveryType = DeliveryTypes.IN_STORE;
        success.resolve(out);
    }

    @Override
    public void showMyList() {
        Log.i(TAG, "showMyList");
        showToast("Show My List!");
    }

    @Override
    public void requestClose() {
        Log.i(TAG, "requestClose");
        showToast("Request Close!");
    }

    @Override
    public void reportError(String msg) {
        Log.i(TAG, "reportError(" + msg + ")");
    }

    @Override
    public void reportMetric(String code, Integer value) {
        Log.i(TAG, "reportMetric(" + code + "," + value + ")");
    }

    @Override
    public void startTimer(String code) {
        Log.i(TAG, "startTimer(" + code + ")");
    }

    @Override
    public void stopTimer(String code) {
        Log.i(TAG, "stopTimer(" + code + ")");
    }

}
