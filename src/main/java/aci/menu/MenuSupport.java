/*
 * Defines the contract the host app implements so the menu can reach it, together with the plain
 * data classes passed across. MenuModule calls these methods for JS requests. Asynchronous ones
 * report through a Resolver or a Rejecter, while track, show, report, close and timer calls return
 * nothing. The data classes keep public fields because MenuModule maps them to and from JS objects
 * with Jackson, so the field names are also the JS keys.
 */
package aci.menu;

import java.util.List;
import java.util.Map;

public interface MenuSupport {
    enum ThemeName {
        SUTRO, BAKER, GOLDEN_GATE, PRESIDIO
    }

    class BannerConfiguration {
        public String id;
        public String displayName;
        public String urlScheme;
        public String baseUrl;
    }

    enum EnvironmentTypes {
        PROD, STAGING, QA1, QA2, QA3
    }

    /**
     * Serialized to JS by MenuModule, where enum fields appear as their constant names.
     */
    class MenuConfiguration {
        public ThemeName themeName;
        public BannerConfiguration banner;
        public EnvironmentTypes environmentType;
    }

    class IRecipeItem {
        public Integer id;
        public String name;
        public String quantity;

        @Override
        public String toString() {
            return "{" +
                    "id=" + id +
                    ", name=" + "'" + name + "'" +
                    ", quantity=" + "'" + quantity + "'" +
                    '}';
        }
    }

    /**
     * Built by MenuModule from JS objects; each JS item must use these field names as keys, and
     * recipes binds nested objects to IRecipeItem.
     */
    class MenuMyListItem {
        public String name;
        public String quantity;
        public Integer category;
        public Integer productPid;
        public Integer productQuantity;
        public List<IRecipeItem> recipes;

        @Override
        public String toString() {
            return "{" +
                    "name=" + "'" + name + "'" +
                    ", quantity=" + "'" + quantity + "'" +
                    ", category=" + category +
                    ", productPid=" + productPid +
                    ", productQuantity=" + productQuantity +
                    ", recipes=" + recipes +
                    '}';
        }
    }

    class MenuCartItem  {
        public String productPid;
        public Integer quantity;

        @Override
        public String toString() {
            return "{" +
                    "productId=" + "'" + productPid + "'" +
                    ", quantity=" + "'" + quantity + "'" +
                    '}';
        }
    }

    enum DeliveryTypes {
        DELIVERY, UNATTENDED_DELIVERY, DRIVE_UP_AND_GO, IN_STORE
    }

    class MenuFulfillment {
        public String storeId;
        public DeliveryTypes deliveryType;
    }

    /**
     * Gets items already bound from the JS array; the delegate has to call success or error for
     * the JS promise to settle.
     */
    void addToMyList(List<MenuMyListItem> mylist, Resolver<Void> success, Rejecter error);

    void addToCart(List<MenuCartItem> list, Resolver<Void> success, Rejecter error);

    void addToOrder(int orderPid, List<MenuCartItem> list, Resolver<Void> success, Rejecter error);

    void showMyList();

    void showCart();

    /**
     * MenuModule always passes null for storeId.
     */
    void showOrderEdit(int orderPid, int versionStamp, String storeId);

    void getFulfillment(Resolver<MenuFulfillment> success, Rejecter error);

    /**
     * Tag values arrive already converted to strings by MenuModule.
     */
    void trackAction(String name, Map<String,String> tags);
    void trackState(Map<String,String> tags);

    void getConfiguration(Resolver<MenuSupport.MenuConfiguration> success, Rejecter error);
    void getPushSection(Resolver<String> success, Rejecter error);
    void getValidAccessToken(Resolver<String> success, Rejecter error);

    void getMboxValue(String channel, boolean wideErrorSpace, Resolver<String> success, Rejecter error);

    /**
     * MenuModule invokes this on the main thread.
     */
    void requestClose();

    void reportError(String msg);
    void reportMetric(String code, Integer value);
    void startTimer(String code);
    void stopTimer(String code);
}
