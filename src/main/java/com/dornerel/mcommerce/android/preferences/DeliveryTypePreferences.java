/*
 * Persists the app's fulfilment choices in one private SharedPreferences file: delivery and
 * marketplace addresses, chosen pickup and in-store store numbers, the reserved slot's times and
 * type, coordinates and feature flags. Most values have a matching getter and setter that reads or
 * writes one key, and each setter commits through its own editor with apply(). Values with no
 * native SharedPreferences type are converted. Dates are stored as text through one shared
 * formatter, doubles as raw long bits, and model objects as Gson JSON. A lazily built shared
 * instance serves most callers. Storing a store-details response also notifies the callbacks
 * registered on that same instance.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gg.uma.cache.SelectedStoreInfo;
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornerel.mcommerce.android.model.order.BannerDeliveryStoresResponse;
import com.dornerel.mcommerce.android.model.profile.Store;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DeliveryTypePreferences {

    public static final String DRIVE_UP_AND_GO = "DriveUpAndGo";
    public static final String DRIVE_UP = "DriveUp";
    public static final String DUG = "DUG";
    public static final String DUG_TYPE = "dug";
    public static final String ATTENDED = "Attended";
    public static final String UNATTENDED = "Unattended";
    public static final String DRIVE_UP_AND_GO_SEL_SLOT = "Dug";
    public static final String IN_STORE = "InStore";
    public static final String PICKUP = "pickup";
    /**
     * Public, and also used below as the storage key for the marketplace address type, so changing
     * this text leaves values saved under the old text unread.
     */
    public static final String MARKETPLACE_HOME_ADDRESS_TYPE = "marketplaceHomeAddressType";
    public static final String DELIVERY = "Delivery";
    public static final String NONE = "None";
    /**
     * Public, and also used as the storage key for the light-arrival flag; its text is the name
     * the value is persisted under.
     */
    public static final String IS_DUG_LIGHT_ARRIVAL_ENABLED = "isDUGLightArrivalEnabled";

    private static final String TAG = "DeliveryTypePreferences";
    /**
     * Lazily filled by getDeliveryTypePreferences; the constructor stays public, so other
     * instances can still exist beside this one.
     */
    private static DeliveryTypePreferences deliveryTypePreferences;
    /**
     * Static, so every instance (the shared one or any made with new) reads and writes through the
     * same handle; each constructor call reassigns it, always to the same file name, so all
     * instances see the same stored values.
     */
    private static SharedPreferences settings;
    /**
     * Name of the single preferences file that holds every key below; clear() empties this whole
     * file at once.
     */
    private static final String PREFERENCE_DELIVERY = "deliverypreferences";

    /**
     * Each private key string here is the persisted name of one stored value; changing a string
     * (rather than the constant name) orphans data saved under the old text, and the getter then
     * returns its default.
     */
    private static final String DELIVERY_HOME_ADDRESS = "deliveryhomeaddress";

    public static final String SELECTED_STORE_DIVISION_NAME = "selectedStoreDivisionName";

    public static final String SELECTED_STORE_DIVISION_ID = "selectedStoreDivisionId";

    private static final String PREVIOUS_RESERVATION_SERVICE_TYPE = "PreviousReservationserviceType";

    private static final String DELIVERY_ADDRESS_ID = "deliveryAddressId";

    private static final String DELIVERY_ADDRESS_ZIP_COVERAGE = "deliveryAddressZipCoverage";
    private static final String DELIVERY_HOME_ADDRESS_TYPE = "deliveryhomeaddresstype";

    private static final String DELIVERY_HOME_ADDRESS1 = "address1";

    private static final String DELIVERY_HOME_ADDRESS2 = "address2";

    public static final String DELIVERY_HOME_STATE = "state";

    private static final String DELIVERY_HOME_CITY = "city";

    private static final String MARKETPLACE_HOME_ADDRESS = "marketplaceHomeAddress";

    private static final String DELIVERY_STORE_ADDRESS = "deliverystoreaddress";

    private static final String SELECTED_DUG_STORE_NUMBER = "selecteddugstorenumber";

    private static final String SELECTED_IN_STORE_N0 = "selectedinstorenumber";

    private static final String SELECTED_IN_STORE_ADDRESS = "instoreaddress";

    private static final String SELECTED_IN_STORE_ZIP = "selectedinstorezip";

    private static final String SELECTED_DUG_STORE_ZIP = "selecteddugstorezip";

    private static final String IS_DELIVERY_ZIP_FILTERED = "isdeliveryzipfiltered";

    private static final String FILTERED_DELIVERY_ZIP = "filtereddeliveryzip";

    private static final String SLOT_ID = "slotid";

    private static final String CUSTOMER_DELIVERY_TYPE = "deliverytype";

    private static final String IS_FULFILLMENT_TYPE_DUG_SELECTED = "isFulfillmentTypeDugSelected";

    private static final String CUSTOMER_GU_ID = "customerGuid";

    private static final String SELECTED_STORE_ADDRESS = "selected_store_address";

    /**
     * Separate int from the current preference type with its own -1 default; nothing in this class
     * copies one into the other.
     */
    private static final String OLD_ATTENDED_SELECTION_TYPE = "oldattendedselectiontype";

    /**
     * Holds the int read by getSelectedDeliveryPreferenceType and tested by the in-store,
     * drive-up-and-go and attended checks.
     */
    private static final String ATTENDED_SELECTION_TYPE = "unattendedselectionlocal";

    private static final String IS_CART_RESTRICTED = "iscartrestricted";

    private static final String SELECTED_WINDOW = "selectedwindow";

    private static final String DRIVE_UP_AND_GO_ADDRESS = "driveupandgoaddress";

    private static final String SHOW_DRIVE_UP_AND_GO_FRAGMENT = "showdriveupandgofragment";

    private static final String PREVIOUS_SELECTED_STORE_INFO = "previousSelectedStoreInfo";

    private static final String STORE_HAS_ONLY_DUG = "storehasonlydug";

    private static final String IS_DELIVERY_SLOT_SELECTED = "isdeliveryslotselected";

    private static final String IS_DELIVERY_PREFERENCE_ENABLED = "isDeliveryPreferenceEnabled";

    private static final String DELIVERY_SLOT_TYPE = "deliveryslottype";

    private static final String STORE_LATITUDE = "storelatitude";

    private static final String STORE_LONGITUDE = "storelongitude";

    /**
     * The start, expire and end keys hold text written by servicedf.format, and the date getters
     * parse them back with the same pattern.
     */
    private static final String SELECTED_START_DT_TIME = "deliveryslotstart";

    private static final String SELECTED_EXPIRE_DT_TIME = "deliveryslotexpire";

    private static final String SELECTED_END_DT_TIME = "deliveryslotend";

    private static final String BANNER_DELIVERY_STORES_WINDOW = "bannerdeliverystoreswindow";

    private static final String BANNER_DELIVERY_STORES_ONEHOUR_TEXT = "bannerdeliverystoresonehourtext";

    private static final String BANNER_DELIVERY_STORES_TWOHOUR_TEXT = "bannerdeliverystorestwohourtext";

    private static final String BANNER_DELIVERY_STORES_FOURHOUR_TEXT = "bannerdeliverystoresfourhourtext";

    private static final String IS_ISM_LOCATION_SERVICE_ENABLED = "isISMLocationServiceEnabled";

    private static final String IS_AUTO_REPLENISHMENT_ENABLED = "isAutoReplenishmentEnabled";

    private static final String SELECTED_TIMEZONE = "timezone";

    private static final String FLASH_MAX_ITEM_COUNT = "maxItemCount";

    private static final String IS_FLASH_STORE = "isFlashStore";

    /**
     * Plain key text shared by getSlotType and setSlotType; clearReservedSlotPreferenceData
     * removes it with the other slot keys.
     */
    private static final String FLASH_SLOT_TYPE = "type";

    private static final String FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS = "displayCheckoutByTimeTS";

    /**
     * Holds a Date formatted by servicedf, while the key above holds whatever raw string
     * setDisplayCheckoutByTimeTS received; the two are written independently.
     */
    private static final String FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS_AS_DATE = "displayCheckoutByTimeTSAsDate";

    private static final String OLD_SELECTED_STORE_INFO = "oldselectedstoreinfo";

    private static final String HOME_ADDRESS_ZIP_CODE = "homeAddressZipCode";

    private static final String MARKETPLACE_HOME_ADDRESS_ZIP_CODE = "marketplaceHomeAddressZipCode";

    private static final String IS_PREMIUM_SLOT_SLECTED = "isPremiumSlotSelected";

    private static final String ISM_SELECTED_ADDRESS = "ismSelectedAddress";

    private static final String ISM_SELECTED_ADDRESS_LATITUDE = "ismSelectedAddressLatitude";

    private static final String ISM_SELECTED_ADDRESS_LONGITUDE = "ismSelectedAddressLongitude";

    /**
     * Response JSON and its store id are always written together in setStoreDetailResponse's
     * single editor.
     */
    private static final String STORE_DETAIL_RESPONSE = "store_detail_resposne";
    private static final String STORE_DETAILS_RESPONSE_STORE_ID = "storeDetailsResponseStoreId";

    private static final String GEO_CODES_LAT = "geocodeslat";
    private static final String GEO_CODES_LNG = "geocodeslng";

    private static final String SLOT_TYPE_ID = "slotTypeId";
    private static final String IS_WUG_STORE = "isWUGStore";
    private static final String WUG_TYPE = "wugType";

    /**
     * Pattern carries no zone and no milliseconds, so format and parse both use the device's
     * default time zone and a round trip drops sub-second precision. This one instance is shared
     * by every date getter and setter of the object.
     */
    private final SimpleDateFormat servicedf =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Uses the given context to open the file; on null it falls back to the application context
     * from Settings, so either way the same file is opened.
     */
    public DeliveryTypePreferences(Context context) {
        if (context != null) {
            settings = context.getSharedPreferences(PREFERENCE_DELIVERY, Context.MODE_PRIVATE);
        } else {
            Context appContext = Settings.GetSingltone().getAppContext();
            settings = appContext.getSharedPreferences(PREFERENCE_DELIVERY, Context.MODE_PRIVATE);
        }
    }

    /**
     * Instance field, so setStoreDetailResponse only notifies callbacks added to that same
     * instance; as a HashSet it ignores a second add of an equal callback and has no call order.
     */
    private final Set<Function2<String, StoreDetailsResponse, Unit>> storeChangedCallBacks = new HashSet<>();

    /**
     * Locks on the class object, so threads racing on the first call create only one instance;
     * later calls just return the stored one.
     */
    public static DeliveryTypePreferences getDeliveryTypePreferences() {
        synchronized (DeliveryTypePreferences.class) {
            if (deliveryTypePreferences == null) {
                deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
            }
            return deliveryTypePreferences;
        }
    }

    public String getDeliveryHomeAddress1() {
        // Plain getters return their given default when the key is missing; most string getters
        // here default to "", but several default to null, so callers must check accordingly.
        return settings.getString(DELIVERY_HOME_ADDRESS1, "");
    }

    public void setDeliveryHomeAddress1(String deliveryHomeAddress1) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value. Passing null to putString removes the key,
        // and the getter then returns its default.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_HOME_ADDRESS1, deliveryHomeAddress1);
        editor.apply();
    }

    public String getDeliveryHomeAddress2() {
        return settings.getString(DELIVERY_HOME_ADDRESS2, "");
    }

    public void setDeliveryHomeAddress2(String deliveryHomeAddress2) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_HOME_ADDRESS2, deliveryHomeAddress2);
        editor.apply();
    }

    public String getDeliveryHomeAddressCity() {
        return settings.getString(DELIVERY_HOME_CITY, "");
    }

    public void setDeliveryHomeAddressCity(String deliveryHomeCity) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_HOME_CITY, deliveryHomeCity);
        editor.apply();
    }

    public String getSelectedStoreDivisionId() {
        return settings.getString(SELECTED_STORE_DIVISION_ID, "");
    }

    public void setSelectedStoreDivisionId(String divId) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_STORE_DIVISION_ID, divId);
        editor.apply();
    }

    public String getSelectedStoreDivisionName() {
        return settings.getString(SELECTED_STORE_DIVISION_NAME, "");
    }

    public void setSelectedStoreDivisionName(String divId) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_STORE_DIVISION_NAME, divId);
        editor.apply();
    }

    public String getDeliveryHomeAddressState() {
        return settings.getString(DELIVERY_HOME_STATE, "");
    }

    public void setDeliveryHomeAddressState(String deliveryHomeState) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_HOME_STATE, deliveryHomeState);
        editor.apply();
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_ADDRESS_ID, deliveryAddressId);
        editor.apply();
    }

    public void setDeliveryAddressZipCoverage(String zipCoverage) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_ADDRESS_ZIP_COVERAGE, zipCoverage);
        editor.apply();
    }

    public void setDeliveryHomeAddress(String deliveryHomeAddress) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_HOME_ADDRESS, deliveryHomeAddress);
        editor.apply();
    }

    public void setSavedIsmAddress(String ismAddress) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(ISM_SELECTED_ADDRESS, ismAddress);
        editor.apply();
    }

    public void setSavedIsmAddressLatitude(Double latitude) {
        SharedPreferences.Editor editor = settings.edit();
        // SharedPreferences has no double type, so the value is stored as its raw 64-bit pattern;
        // the Double argument is unboxed, so null throws NullPointerException.
        editor.putLong(ISM_SELECTED_ADDRESS_LATITUDE, Double.doubleToRawLongBits(latitude));
        editor.apply();
    }

    public void setSavedIsmAddressLongitude(Double longitude) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(ISM_SELECTED_ADDRESS_LONGITUDE, Double.doubleToRawLongBits(longitude));
        editor.apply();
    }

    public Double getSavedIsmAddressLatitude() {
        // Missing key yields bit pattern 0, which decodes to 0.0, so an unset latitude cannot be
        // told apart from a stored 0.0.
        Double latitude = Double.longBitsToDouble(settings.getLong(ISM_SELECTED_ADDRESS_LATITUDE, 0));
        return latitude;
    }

    public Double getSavedIsmAddressLongitude() {
        Double logitude = Double.longBitsToDouble(settings.getLong(ISM_SELECTED_ADDRESS_LONGITUDE, 0));
        return logitude;
    }

    public String getSavedIsmAddress() {
        return settings.getString(ISM_SELECTED_ADDRESS, "");
    }

    public void setDeliveryHomeAddressType(String deliveryHomeAddressType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_HOME_ADDRESS_TYPE, deliveryHomeAddressType);
        editor.apply();
    }

    public void setDeliveryStoreAddress(String deliveryStoreAddress) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_STORE_ADDRESS, deliveryStoreAddress);
        editor.apply();
    }

    public void setHomeAddressZipCode(String homeAddressZipCode) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(HOME_ADDRESS_ZIP_CODE, homeAddressZipCode);
        editor.apply();
    }

    public String getHomeAddressZipCode() {
        return settings.getString(HOME_ADDRESS_ZIP_CODE, "");
    }

    public void setMarketplaceHomeAddressZipCode(String homeAddressZipCode) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(MARKETPLACE_HOME_ADDRESS_ZIP_CODE, homeAddressZipCode);
        editor.apply();
    }

    public String getMarketplaceHomeAddressZipCode() {
        return settings.getString(MARKETPLACE_HOME_ADDRESS_ZIP_CODE, "");
    }

    public void setMarketplaceHomeAddress(String mpHomeAddress) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(MARKETPLACE_HOME_ADDRESS, mpHomeAddress);
        editor.apply();
    }

    public String getMarketplaceHomeAddress() {
        return settings.getString(MARKETPLACE_HOME_ADDRESS, "");
    }


    public void setMarketplaceHomeAddressType(String mpHomeType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(MARKETPLACE_HOME_ADDRESS_TYPE, mpHomeType);
        editor.apply();
    }

    public String getMarketplaceHomeAddressType() {
        // Defaults to null, unlike the marketplace zip and address getters above, which default to
        // "".
        return settings.getString(MARKETPLACE_HOME_ADDRESS_TYPE, null);
    }


    public String getDeliveryAddressId() {
        return settings.getString(DELIVERY_ADDRESS_ID, "");
    }

    public String getDeliveryAddressZipCoverage() {
        return settings.getString(DELIVERY_ADDRESS_ZIP_COVERAGE, "");
    }

    public String getDeliveryHomeAddress() {
        return settings.getString(DELIVERY_HOME_ADDRESS, "");
    }

    public String getDeliveryHomeAddressType() {
        // Defaults to null when never set, unlike the other delivery address getters, which
        // default to "".
        return settings.getString(DELIVERY_HOME_ADDRESS_TYPE, null);
    }

    public String getSelectedDugStoreNumber() {
        return settings.getString(SELECTED_DUG_STORE_NUMBER, "");
    }

    public String getDeliveryStoreAddress() {
        return settings.getString(DELIVERY_STORE_ADDRESS, "");
    }

    public void setSelectedDugStoreNumber(String storeNo) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_DUG_STORE_NUMBER, storeNo);
        editor.apply();
    }

    public String getSelectedDugStoreZip() {
        return settings.getString(SELECTED_DUG_STORE_ZIP, "");
    }

    public void setSelectedDugStoreZip(String zip) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_DUG_STORE_ZIP, zip);
        editor.apply();
    }

    public boolean isDeliveryZipFiltered() {
        return settings.getBoolean(IS_DELIVERY_ZIP_FILTERED, false);
    }

    public void setDeliveryZipFiltered(boolean status) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_DELIVERY_ZIP_FILTERED, status);
        editor.apply();
    }


    public String getFilteredZip() {
        return settings.getString(FILTERED_DELIVERY_ZIP, "");
    }

    public void setFilteredZip(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(FILTERED_DELIVERY_ZIP, value);
        editor.apply();
    }

    public String getSlotId() {
        return settings.getString(SLOT_ID, "");
    }

    public void setSlotId(String slotId) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SLOT_ID, slotId);
        editor.apply();
    }

    public boolean isFulfillmentTypeDugSelected() {
        return settings.getBoolean(IS_FULFILLMENT_TYPE_DUG_SELECTED, false);
    }

    public void setFulfillmentTypeDugSelected(boolean status) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_FULFILLMENT_TYPE_DUG_SELECTED, status);
        editor.apply();
    }

    public int getSelectedDeliveryPreferenceType() {
        // -1 means no type has been stored; with it, the in-store, drive-up-and-go and attended
        // checks below all return false.
        return settings.getInt(ATTENDED_SELECTION_TYPE, -1);
    }

    public void setSelectedDeliveryPreferenceType(int value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ATTENDED_SELECTION_TYPE, value);
        editor.apply();
    }

    // Preference type 3 is in-store
    public boolean isInStorePreference(){
        return getSelectedDeliveryPreferenceType() == 3;
    }

    // Preference type 6 is drive-up-and-go
    public boolean isDugPreference(){
        return getSelectedDeliveryPreferenceType() == 6;
    }

    public boolean isAttendedDeliverySelected() {
        // True for stored type 2 or 0. Example: 2 matches the first test; 0 fails it and matches
        // the second; 3 or the unset -1 fail both. The stored int is read once per comparison.
        return getSelectedDeliveryPreferenceType() == 2
                || getSelectedDeliveryPreferenceType() == 0;
    }

    public boolean getIsCartRestricted() {
        return settings.getBoolean(IS_CART_RESTRICTED, false);
    }

    public void setIsCartRestricted(boolean isCartRestricted) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_CART_RESTRICTED, isCartRestricted);
        editor.apply();
    }

    public boolean getIsDeliverySlotSelected() {
        return settings.getBoolean(IS_DELIVERY_SLOT_SELECTED, false);
    }

    public void setIsDeliverySlotSelected(boolean isDeliverySlotSelected) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_DELIVERY_SLOT_SELECTED, isDeliverySlotSelected);
        editor.apply();
    }

    public int getDeliverySlotType() {
        // -1 is returned when no slot type has been stored.
        return settings.getInt(DELIVERY_SLOT_TYPE, -1);
    }

    public void setDeliverySlotType(int deliverySlotType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(DELIVERY_SLOT_TYPE, deliverySlotType);
        editor.apply();
    }

    public String getDeliveryType() {
        return settings.getString(CUSTOMER_DELIVERY_TYPE, null);
    }

    public void setDeliveryType(String deliveryType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CUSTOMER_DELIVERY_TYPE, deliveryType);
        editor.apply();
    }

    public String getSelectedWindow() {
        return settings.getString(SELECTED_WINDOW, null);
    }

    public void setSelectedWindow(String selectedWindow) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_WINDOW, selectedWindow);
        editor.apply();
    }

    public String getDriveUpAndGoAddress() {
        return settings.getString(DRIVE_UP_AND_GO_ADDRESS, null);
    }

    public void setDriveUpAndGoAddress(String driveUpAndGoAddress) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DRIVE_UP_AND_GO_ADDRESS, driveUpAndGoAddress);
        editor.apply();
    }

    public boolean getDriveUpAndGoShowFlag() {
        return settings.getBoolean(SHOW_DRIVE_UP_AND_GO_FRAGMENT, false);
    }

    public void setDriveUpAndGoShowFlag(boolean showFlag) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(SHOW_DRIVE_UP_AND_GO_FRAGMENT, showFlag);
        editor.apply();
    }

    public boolean getIsOnlyDUG() {
        return settings.getBoolean(STORE_HAS_ONLY_DUG, false);
    }

    public void setIsOnlyDUG(boolean isOnlyDug) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(STORE_HAS_ONLY_DUG, isOnlyDug);
        editor.apply();
    }

    public boolean isWUGStore() {
        return settings.getBoolean(IS_WUG_STORE, false);
    }

    public void setWUGStore(boolean isWUGStore) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_WUG_STORE, isWUGStore);
        editor.apply();
    }

    public String getWugType() {
        return settings.getString(WUG_TYPE, null);
    }

    public void setWugType(String wugType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(WUG_TYPE, wugType);
        editor.apply();
    }


    /**
     * Returns null in two cases a caller cannot tell apart: the key is missing, or the stored text
     * fails to parse, which is only logged at debug level.
     */
    public Date getStartDate() {
        Date date = null;
        String text = settings.getString(SELECTED_START_DT_TIME, null);
        if (text == null) {
            return null;
        }
        try {
            date = servicedf.parse(text);
        } catch (ParseException e) {
            LogAdapter.debug(TAG,
                    "Unable to parse date " + text);
        }
        return date;
    }

    public String getStartDateString() {
        // Returns the stored text unparsed, in servicedf's pattern, or null if unset.
        return settings.getString(SELECTED_START_DT_TIME, null);
    }

    public void setStartDate(Date dateStart) {
        // A null argument is ignored and the earlier stored start stays; the key is only removed
        // through clearReservedSlotPreferenceData or clear().
        if (dateStart != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(SELECTED_START_DT_TIME, servicedf.format(dateStart));
            editor.apply();
        }
    }

    /**
     * Resets the reserved-slot keys through one editor and one apply, so they change together.
     * Null puts remove their keys; the slot id becomes "" and the max item count 0, matching their
     * getter defaults. The expire time, slot-selected flag, int slot type and store numbers are
     * not touched.
     */
    public void clearReservedSlotPreferenceData(){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SLOT_ID, "");
        editor.putString(CUSTOMER_DELIVERY_TYPE, null);
        editor.putString(PREVIOUS_RESERVATION_SERVICE_TYPE, null);
        editor.putString(SELECTED_WINDOW, null);
        editor.putString(FLASH_SLOT_TYPE, null);
        editor.putInt(FLASH_MAX_ITEM_COUNT, 0);
        editor.putString(SELECTED_START_DT_TIME, null);
        editor.putString(SELECTED_END_DT_TIME, null);
        editor.putString(FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS, null);
        editor.putString(FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS_AS_DATE, null);
        editor.putBoolean(IS_PREMIUM_SLOT_SLECTED, false);
        editor.apply();
    }

    public String getDisplayCheckoutByTimeTS() {
        return settings.getString(FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS, null);
    }

    /**
     * Missing key returns null before parsing, because formatDate catches only ParseException and
     * a null text would fail differently.
     */
    public Date getDisplayCheckoutByTimeTSAsDate() {
        String text = settings.getString(FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS_AS_DATE, null);
        if (text == null) {
            return null;
        }
        return formatDate(text);
    }
    /**
     * Parses text with servicedf and returns the Date. If the text does not match the pattern, it
     * logs at debug level and returns null. Callers pass non-null text.
     */
    public Date formatDate(String text) {
        Date date = null;
        try {
            date = servicedf.parse(text);
        } catch (ParseException e) {
            LogAdapter.debug(TAG,
                    "Unable to parse date " + text);
        }
        return date;
    }
    public void setDisplayCheckoutByTimeTS(String displayCheckoutByTimeTS) {
        // Null is ignored, so the previous raw value stays stored.
        if (displayCheckoutByTimeTS != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS, displayCheckoutByTimeTS);
            editor.apply();
        }
    }

    /**
     * Formats with servicedf, so the stored text keeps whole seconds only; null is ignored,
     * leaving the previous value.
     */
    public void setDisplayCheckoutByTimeTSAsDate(Date displayCheckoutByTimeTS) {
        if (displayCheckoutByTimeTS != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(FLASH_DISPLAY_CHECK_OUT_BY_TIME_TS_AS_DATE, servicedf.format(displayCheckoutByTimeTS));
            editor.apply();
        }
    }

    /**
     * Null when unset or after clearReservedSlotPreferenceData.
     */
    public String getSlotType() {
        return settings.getString(FLASH_SLOT_TYPE, null);
    }

    public void setSlotType(String slotType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(FLASH_SLOT_TYPE, slotType);
        editor.apply();
    }

    public Date getEndDate() {
        Date date = null;
        String text = settings.getString(SELECTED_END_DT_TIME, null);
        if (text == null) {
            return null;
        }
        try {
            date = servicedf.parse(text);
        } catch (ParseException e) {
            LogAdapter.debug(TAG,
                    "Unable to parse date " + text);
        }
        return date;
    }

    public void setEndDate(Date dateEnd) {
        if (dateEnd != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(SELECTED_END_DT_TIME, servicedf.format(dateEnd));
            editor.apply();
        }
    }

    /**
     * Same null-on-missing and null-on-bad-text rules as getStartDate; this key survives
     * clearReservedSlotPreferenceData.
     */
    public Date getExpireDate() {
        Date date = null;
        String text = settings.getString(SELECTED_EXPIRE_DT_TIME, null);
        if (text == null) {
            return null;
        }
        try {
            date = servicedf.parse(text);
        } catch (ParseException e) {
            LogAdapter.debug(TAG,
                    "Unable to parse date " + text);
        }
        return date;
    }

    /**
     * Null is ignored; a stored expire time is removed only by clear().
     */
    public void setExpireDate(Date dateExpire) {
        if (dateExpire != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(SELECTED_EXPIRE_DT_TIME, servicedf.format(dateExpire));
            editor.apply();
        }
    }

    public void clear() {
        // Removes every key in the file, including the in-store number with its saved GUID, all
        // addresses, flags and the stored store-details response. Registered store-changed
        // callbacks are not invoked.
        settings.edit().clear().apply();
    }

    public String getSelectedInStoreNo() {
        return settings.getString(SELECTED_IN_STORE_N0, "");
    }

    /**
     * Returns the in-store number only when the GUID saved beside it by setSelectedInStoreNo
     * equals the current user's GUID, ignoring case; otherwise "". Example: saved "AbC" with
     * current "abc" returns the number, while any other GUID returns "". A fresh UserPreferences
     * is built on each call.
     */
    public String getSelectedInStoreNoIfGuidMatches() {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        return userPreferences.getSafeCustGuID().equalsIgnoreCase(settings.getString(CUSTOMER_GU_ID, "")) ?
                 settings.getString(SELECTED_IN_STORE_N0, "") : "";

    }

    public void setSelectedInStoreNo(String storeNo) {
        // Saves the store number and the current user's GUID in one editor, so they always land as
        // a pair for getSelectedInStoreNoIfGuidMatches; getSelectedInStoreNo ignores the GUID.
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_IN_STORE_N0, storeNo);
        editor.putString(CUSTOMER_GU_ID, userPreferences.getSafeCustGuID());
        editor.apply();
    }

    public void setInStoreAddress(String address) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_IN_STORE_ADDRESS, address);
        editor.apply();
    }

    public String getInStoreAddress() {
        // Defaults to null when no in-store address has been saved.
        return settings.getString(SELECTED_IN_STORE_ADDRESS, null);
    }

    public void setStoreAddressForPDP(String address) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_STORE_ADDRESS, address);
        editor.apply();
    }

    public String getStoreAddressForPDP() {
        return settings.getString(SELECTED_STORE_ADDRESS, "");
    }

    public void setSelectedInStoreZip(String zip) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_IN_STORE_ZIP, zip);
        editor.apply();
    }

    public String getSelectedInStoreZip() {
        return settings.getString(SELECTED_IN_STORE_ZIP, null);
    }

    /**
     * A null store saves "", which the getter turns back into null. Any exception while
     * serializing is swallowed, and then nothing is written.
     */
    public void savePreviousSelectedStoreInfo(Store storeInfo) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            if (storeInfo != null) {
                editor.putString(PREVIOUS_SELECTED_STORE_INFO, new Gson().toJson(storeInfo));
            } else {
                editor.putString(PREVIOUS_SELECTED_STORE_INFO, "");
            }
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when nothing or "" was saved, or when the stored JSON cannot be parsed into a
     * Store.
     */
    public Store getPreviousSelectedStoreInfo() {
        try {
            String info = settings.getString(PREVIOUS_SELECTED_STORE_INFO, "");
            if (!TextUtils.isEmpty(info)) {
                return new Gson().fromJson(info, Store.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String getPreviousReservedServiceType() {
        return settings.getString(PREVIOUS_RESERVATION_SERVICE_TYPE, null);
    }

    public void setPreviousReservedServiceType(String previousReservedServiceType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREVIOUS_RESERVATION_SERVICE_TYPE, previousReservedServiceType);
        editor.apply();
    }

    public void setBannerDeliveryStoresWindowData(BannerDeliveryStoresResponse bannerDeliveryStoresWindowData) {
        SharedPreferences.Editor editor = settings.edit();
        // Gson serializes a null argument as the JSON text null; unlike the store-info savers,
        // this has no try block.
        editor.putString(BANNER_DELIVERY_STORES_WINDOW, new Gson().toJson(bannerDeliveryStoresWindowData));
        editor.apply();
    }

    /**
     * When the key is missing, Gson returns null for the empty text, and the stored text null also
     * reads back as null. So a null result is possible, and the three-null fallback object comes
     * back only when parsing throws.
     */
    public BannerDeliveryStoresResponse getBannerDeliveryStoresWindowData() {
        try {
            String windowData = settings.getString(BANNER_DELIVERY_STORES_WINDOW, "");
            return new Gson().fromJson(windowData, BannerDeliveryStoresResponse.class);
        } catch (Exception ex) {
        }
        return new BannerDeliveryStoresResponse(null, null,null);
    }

    public void setBannerDeliveryStoreOneHourText(String bannerDeliveryStoreOneHourText) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(BANNER_DELIVERY_STORES_ONEHOUR_TEXT, bannerDeliveryStoreOneHourText);
        editor.apply();
    }

    public String getBannerDeliveryStoreOneHourText() {
        return settings.getString(BANNER_DELIVERY_STORES_ONEHOUR_TEXT, null);
    }

    public void setBannerDeliveryStoreTwoHourText(String bannerDeliveryStoreTwoHourText) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(BANNER_DELIVERY_STORES_TWOHOUR_TEXT, bannerDeliveryStoreTwoHourText);
        editor.apply();
    }

    public String getBannerDeliveryStoreTwoHourText() {
        return settings.getString(BANNER_DELIVERY_STORES_TWOHOUR_TEXT, null);
    }

    public void setBannerDeliveryStoreFourHourText(String bannerDeliveryStoreFourHourText) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(BANNER_DELIVERY_STORES_FOURHOUR_TEXT, bannerDeliveryStoreFourHourText);
        editor.apply();
    }

    public String getBannerDeliveryStoreFourHourText() {
        return settings.getString(BANNER_DELIVERY_STORES_FOURHOUR_TEXT, null);
    }

    public int getFlashMaxItemCount() {
        // 0 when unset, the same value clearReservedSlotPreferenceData writes.
        return settings.getInt(FLASH_MAX_ITEM_COUNT, 0);
    }

    public void setFlashMaxItemCount(int maxItemCount) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(FLASH_MAX_ITEM_COUNT, maxItemCount);
        editor.apply();
    }

    public Boolean getIsFlashStore() {
        // Boxes the stored primitive, so this never returns null.
        return settings.getBoolean(IS_FLASH_STORE, false);
    }

    /**
     * The Boolean argument is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public void setIsFlashStore(Boolean isFlashStore) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_FLASH_STORE, isFlashStore);
        editor.apply();
    }

    public Boolean getIsPremiumSlotSelected() {
        return settings.getBoolean(IS_PREMIUM_SLOT_SLECTED, false);
    }

    /**
     * Unboxed like setIsFlashStore; clearReservedSlotPreferenceData resets this flag to false.
     */
    public void setIsPremiumSlotSelected(Boolean isPremiumSlotSelected) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_PREMIUM_SLOT_SLECTED, isPremiumSlotSelected);
        editor.apply();
    }

    /**
     * Null saves "", so getOldSelectedStoreInfo returns null. Serialization errors propagate here,
     * unlike savePreviousSelectedStoreInfo.
     */
    public void setOldSelectedStoreInfo(SelectedStoreInfo selectedDugStoreInfo) {
        SharedPreferences.Editor editor = settings.edit();
        if (selectedDugStoreInfo != null) {
            editor.putString(OLD_SELECTED_STORE_INFO, new Gson().toJson(selectedDugStoreInfo));
        } else {
            editor.putString(OLD_SELECTED_STORE_INFO, "");
        }
        editor.apply();
    }

    /**
     * Null for an empty or missing value, and also when the JSON cannot be read as
     * SelectedStoreInfo.
     */
    public SelectedStoreInfo getOldSelectedStoreInfo() {
        try {
            String info = settings.getString(OLD_SELECTED_STORE_INFO, "");
            if (!TextUtils.isEmpty(info)) {
                return new Gson().fromJson(info, SelectedStoreInfo.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public int getOldSelectedDeliveryPreferenceType() {
        return settings.getInt(OLD_ATTENDED_SELECTION_TYPE, -1);
    }

    public void setOldSelectedDeliveryPreferenceType(int value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(OLD_ATTENDED_SELECTION_TYPE, value);
        editor.apply();
    }

    /**
     * Geocode coordinates are kept as strings with a null default, unlike the store and ISM
     * coordinates, which use raw long bits.
     */
    public void setGeoCodeLatitude(String geoLatitude) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(GEO_CODES_LAT, geoLatitude);
        editor.apply();
    }

    public String getGeoCodeLatitude() {
        return settings.getString(GEO_CODES_LAT, null);
    }

    public void setGeoCodeLongitude(String geoLongitude) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(GEO_CODES_LNG, geoLongitude);
        editor.apply();
    }

    public String getGeoCodeLongitude() {
        return settings.getString(GEO_CODES_LNG, null);
    }

    public void setSelectedTimezone(String selectedTimezone) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SELECTED_TIMEZONE, selectedTimezone);
        editor.apply();
    }

    public String getSelectedTimezone() {
        // Defaults to "" when no timezone was stored.
        return settings.getString(SELECTED_TIMEZONE, "");
    }

    public void setStoreLatitude(Double storeLatitude) {
        SharedPreferences.Editor editor = settings.edit();
        // Same raw-bit scheme as the ISM coordinates; a null Double throws on unboxing.
        editor.putLong(STORE_LATITUDE, Double.doubleToRawLongBits(storeLatitude));
        editor.apply();
    }

    public Double getStoreLatitude() {
        // Unset decodes from bits 0 to 0.0.
        Double latitude = Double.longBitsToDouble(settings.getLong(STORE_LATITUDE, 0));
        return latitude;
    }

    public void setStoreLongitude(Double storeLongitude) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(STORE_LONGITUDE, Double.doubleToRawLongBits(storeLongitude));
        editor.apply();
    }

    public Double getStoreLongitude() {
        Double longitude = Double.longBitsToDouble(settings.getLong(STORE_LONGITUDE, 0));
        return longitude;
    }

    public void setIsAutoReplenishmentEnabled(boolean isAutoReplenishmentEnabled) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_AUTO_REPLENISHMENT_ENABLED, isAutoReplenishmentEnabled);
        editor.apply();
    }
    public boolean getIsAutoReplenishmentEnabled() {
        return settings.getBoolean(IS_AUTO_REPLENISHMENT_ENABLED, false);
    }
    public void setIsISMLocationServiceEnabled(boolean isISMLocationServiceEnabled) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_ISM_LOCATION_SERVICE_ENABLED, isISMLocationServiceEnabled);
        editor.apply();
    }
    public boolean getIsISMLocationServiceEnabled() {
        return settings.getBoolean(IS_ISM_LOCATION_SERVICE_ENABLED, false);
    }


    /**
     * A missing key gives "", which Gson turns into null. Stored text that is not valid JSON makes
     * Gson throw, and with no try block the exception reaches the caller.
     */
    public StoreDetailsResponse getStoreDetailResponse() {
        String storeDetailResponseInfo = settings.getString(STORE_DETAIL_RESPONSE, "");
        Type storeDetailsResponseType = new TypeToken<StoreDetailsResponse>() {
        }.getType();
        return new Gson().fromJson(storeDetailResponseInfo, storeDetailsResponseType);
    }

    /**
     * This id is written in the same editor as the response, so it names the store the stored
     * response belongs to.
     */
    public String getStoreIdFromStoreDetailsResponse() {
        return settings.getString(STORE_DETAILS_RESPONSE_STORE_ID, "");
    }

    public void setStoreDetailResponse(StoreDetailsResponse response, String storeId) {
        // Both keys go in one editor and one apply, so the response and its id are never stored
        // out of step.
        settings.edit()
                .putString(STORE_DETAIL_RESPONSE, new Gson().toJson(response))
                .putString(STORE_DETAILS_RESPONSE_STORE_ID, storeId)
                .apply();
        // Runs after apply, which already updated the in-memory values, so a callback reading
        // getStoreDetailResponse sees the new response. Callbacks run on the calling thread.
        // Adding or removing callbacks from inside one makes the HashSet iterator throw
        // ConcurrentModificationException.
        for (Function2<String, StoreDetailsResponse, Unit> callback : storeChangedCallBacks) {
            callback.invoke(storeId, response);
        }
    }


    public void setIsDeliveryPreferenceEnabled(boolean isDeliveryPreferenceEnabled) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_DELIVERY_PREFERENCE_ENABLED, isDeliveryPreferenceEnabled);
        editor.apply();
    }

    public boolean getIsDeliveryPreferenceEnabled() {
        return settings.getBoolean(IS_DELIVERY_PREFERENCE_ENABLED, false);
    }

    /**
     * Writes the light-arrival flag under its public key.
     */
    public void setIsDugLightArrivalEnabled(boolean isDeliveryPreferenceEnabled) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_DUG_LIGHT_ARRIVAL_ENABLED, isDeliveryPreferenceEnabled);
        editor.apply();
    }

    public boolean getIsDugLightArrivalEnabled() {
        // False when the flag was never stored.
        return settings.getBoolean(IS_DUG_LIGHT_ARRIVAL_ENABLED, false);
    }

    public void addStoreChangedCallBack(Function2<String, StoreDetailsResponse, Unit> callBack) {
        // Registers on this instance only; adding an equal callback again keeps one entry.
        storeChangedCallBacks.add(callBack);
    }

    public void removeStoreChangedCallBack(Function2<String, StoreDetailsResponse, Unit> callBack) {
        // Removes by equality, so the same callback object given to addStoreChangedCallBack must
        // be passed here.
        storeChangedCallBacks.remove(callBack);
    }

    /** Whether the cart's age-restricted items rule out pickup, as the last cart answer said. */
    private static final String IS_PICKUP_RESTRICTED = "isPickupRestricted";

    public boolean isPickupRestricted() {
        // False until a value has been stored, or after clear().
        return settings.getBoolean(IS_PICKUP_RESTRICTED, false);
    }

    public void setPickupRestricted(boolean isPickupRestricted) {
        // Stored through its own editor with apply, like the other flags.
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_PICKUP_RESTRICTED, isPickupRestricted);
        editor.apply();
    }
}
