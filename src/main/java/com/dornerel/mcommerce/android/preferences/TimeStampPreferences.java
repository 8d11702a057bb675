/*
 * Stores last-sync and cache timestamps for many app features in one SharedPreferences file whose
 * name carries the installed app's version name and code, so each installed version reads and
 * writes its own file. Callers usually get the lazily built shared instance through
 * getTimeStampPreferences, though the public constructor can open the same file independently.
 * Most keys have a getter that returns 0 when unset and a setter that writes through apply.
 * Several check methods compare a stored value against the current wall-clock time in milliseconds
 * using the duration constants, and clear empties the whole file.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import com.dornerel.mcommerce.android.util.Settings;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * This singleton class contains the timestamp preferences data
 */
public class TimeStampPreferences {
    /**
     * Set on the first getTimeStampPreferences call and reused after that; instances made directly
     * through the constructor are not stored here.
     */
    private static TimeStampPreferences tsSingleton = null;
    /**
     * 30 minutes = 1,800,000 ms, the threshold isStale uses. MINUTE_IN_MILLIS is cast to int
     * before multiplying, so the product is int arithmetic, which is fine because it stays far
     * below Integer.MAX_VALUE (2,147,483,647).
     */
    public static final int SYNC_DURATION = 30 * (int) DateUtils.MINUTE_IN_MILLIS;
    /**
     * 15 minutes = 900,000 ms, the minimum gap isFirstSlotApiCallRequired needs before it asks for
     * a new call.
     */
    public static final int SYNC_DURATION_FIRST_SLOT_API = (int) (15 * DateUtils.MINUTE_IN_MILLIS);
    /**
     * Read as milliseconds like the neighbouring constants, 10,000 is ten seconds.
     */
    public static final int SYNC_DURATION_MY_LIST_API = 10000;
    /**
     * These strings are the keys inside the preferences file; renaming one leaves its old value
     * unreachable and makes the getter return 0 until the key is written again.
     */
    private final String ADOBE_PREFETCH_TS = "adobe_prefetch_ts";
    private final String ORDER_HISTORY_TS = "order_history_ts";
    private final String TOKEN_TIME_STAMP = "tokentimestamp";
    private final String PURCHASE_HISTORY_TS = "purchasehistoryts";
    private final String AISLE_DOWNLOAD_TS = "aisledownloadts";
    private final String SHOP_AISLE_DOWNLOAD_TS = "shopaisledownloads";
    private final String LAST_ORDER_TS = "lastorderts";
    private final String PROMO_CODE_SPECIALS = "promocodespecials";
    private final String POPULAR_SEARCHES = "popularsearches";
    private final String DEALS_SPECIALS = "dealspecials";
    private final String POPULAR_ITEMS_SPECIALS = "popularItemSpecials";
    private final String CLUB_CARD_SPECIALS = "clubcardspecials";
    private final String BOGO_SPECIALS = "bogospecials";
    private final String BANNER_DISCLAIMER = "bannerDisclaimer";
    private final String PROMOTIONAL_BANNERS_TS = "promotional_banners";
    private final String APP_UPDATE_ALERT_TS = "app_update_alert_ts";
    private final String J4U_OFFER_TS = "j4uoffers";
    private final String MOST_POPULAR_API_LAST_SYNC_TIME = "product_last_sync_time";
    private final String AEM_SUPPORT_API = "aem_support_api";
    private final String AEM_APP_MESSAGES_API = "aem_app_messages_api";
    private final String APP_FRESH_PASS_API = "aem_app_fresh_pass_api";
    private final String APP_BANNER_DELIVERY_WINDOW_API = "aem_app_banner_delivery_window_api";
    private final String FIRST_SLOT_TS = "first_slot_api";
    private final String HALONAV_RETRIEVE_TS = "halonav_retrieve_ts";
    private final String HALONAV_LAST_API_CALL_TS = "halonav_last_api_call_ts";
    private final String AEM_DUG_RX_MESSAGES_API = "aem_dug_rx_messages_api";
    private final String MY_LIST_LAST_SYNC_TIME = "myListLastSyncTime";

    /**
     * Base name that the constructor extends with the version suffix; the field is not final
     * because the constructor appends to it before opening the file.
     */
    private String FILENAME = "GALLERY_TIMESTAMP_PREF";

    private final SharedPreferences preferences;
    /**
     * 24 h = 86,400,000 ms; the QA variant below is 10 min = 600,000 ms.
     */
    public static final int DECLINE_CLV_SPLASH_SHOW_DURATION = 24 * 60 * 60 * 1000;
    public static final int DECLINE_CLV_SPLASH_SHOW_DURATION_FOR_QA = 10 * 60 * 1000;
    /**
     * The L suffix makes the whole product long; 12 h = 43,200,000 ms.
     */
    public static final long SYNC_DURATION_FOR_12_HOURS = 12 * 60 * 60 * 1000L;
    /**
     * 3 h = 10,800,000 ms, the gap isBannerDeliveryStoresWindowReadyForExecution must exceed.
     */
    public static final long SYNC_DELIVERY_WINDOWS = 3 * 60 * 60 * 1000L;
    public static final long SYNC_DURATION_ADOBE_PREFETCH_DATA = 24 * 60 * 60 * 1000L;
    /**
     * 4 h = 14,400,000 ms. As with the other int constants, the largest product here (24 h in
     * SYNC_DURATION_POPULAR_SEARCHES, 86,400,000 ms) still fits in int.
     */
    public static final int SYNC_DURATION_PROMO_CODES = 4 * (int) DateUtils.HOUR_IN_MILLIS;
    public static final int SYNC_DURATION_POPULAR_SEARCHES = 24 * (int)DateUtils.HOUR_IN_MILLIS;
    /**
     * One day as a long; isFreshPassCallNeeded compares against it.
     */
    public static final long SYNC_DURATION_FOR_24_HOURS = DateUtils.DAY_IN_MILLIS;
    public static final int SYNC_DURATION_CATALOG_API = 3 * (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_DISCLAIMER = 3 * (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_ORDER_HISTORY = (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_MOST_POPULAR_API = 4 * (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_FOR_1_HOURS = 1 * (int) (DateUtils.HOUR_IN_MILLIS);
    /**
     * 3 h; isAEMMessagesStale uses this value rather than SYNC_DURATION_AEM_APP_MESSAGES, although
     * both equal 10,800,000 ms.
     */
    public static final int SYNC_DURATION_FOR_3_HOURS = 3 * (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_J4U_OFFERS = 3 * (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_J4U_OFFERS_DEV = 15 * (int) (DateUtils.MINUTE_IN_MILLIS);
    public static final int SYNC_DURATION_J4U_OFFERS_FOR_QA = 5 * (int) (DateUtils.MINUTE_IN_MILLIS);
    public static final int SYNC_DURATION_SHOP_BY_AISLE = 3 * (int) DateUtils.HOUR_IN_MILLIS;
    public static final int SYNC_DURATION_AEM_SUPPORT = 3 * (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_AEM_APP_MESSAGES = 3 * (int) (DateUtils.HOUR_IN_MILLIS);
    public static final int SYNC_DURATION_AEM_DUG_RX_MESSAGES = 3 * (int) (DateUtils.HOUR_IN_MILLIS);
    /**
     * 1 minute = 60,000 ms.
     */
    public static final int SYNC_DURATION_AEM_APP_MESSAGES_DEBUG = 1 * (int) (DateUtils.MINUTE_IN_MILLIS);

    /**
     * The first call builds the instance from the application context held by Settings, so that
     * context must already be set before the first call.
     */
    public static TimeStampPreferences getTimeStampPreferences() {
        if (tsSingleton == null) {
            tsSingleton = new TimeStampPreferences(Settings.GetSingltone().getAppContext());
        }
        return tsSingleton;
    }

    /**
     * A null context falls back to the application context from Settings, the same source the
     * singleton getter uses.
     */
    public TimeStampPreferences(Context context) {
        if (context == null) {
            context = Settings.GetSingltone().getAppContext();
        }
        try {
            // Builds the file name from the app's own package info: versionName V and versionCode
            // N give "GALLERY_TIMESTAMP_PREF_V_N". After an app update the name changes, so every
            // getter returns 0 and the staleness checks treat all data as never synced.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pinfo != null) {
                String versionName = pinfo.versionName;
                int versionCode = pinfo.versionCode;
                versionName = versionName + "_" + versionCode;
                FILENAME = FILENAME + "_" + versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, FILENAME keeps its base name and that file is opened
            // instead.
            e.printStackTrace();
        }
        // MODE_PRIVATE keeps the file readable only by this app's user ID.
        preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * To get time stamp of order history
     *
     * @return ts
     */
    public Long getOrderHistoryTS() {
        // Returns 0 when the key has never been written or after clear; callers should treat 0 as
        // "never synced".
        return preferences.getLong(ORDER_HISTORY_TS, 0);
    }

    /**
     * Set order history time stamp
     *
     * @param ts The timeStamp value that is to be stored in preferences
     */
    public void setOrderHistoryTs(Long ts) {
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after this sees the new value. Because ts is a Long that gets unboxed for putLong,
        // passing null throws NullPointerException.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ORDER_HISTORY_TS, ts);
        editor.apply();
    }

    /**
     * To get the adobePrefetchTimeStamp
     *
     * @return ts
     */
    public Long getAdobePrefetchTimeStamp() {
        return preferences.getLong(ADOBE_PREFETCH_TS, 0);
    }

    /**
     * Set the adobePrefetchTimeStamp
     *
     * @param ts The timeStamp value that is to be stored in preferences
     */
    public void setAdobePrefetchTimeStamp(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ADOBE_PREFETCH_TS, ts);
        editor.apply();
    }

    /**
     * Writes LAST_ORDER_TS with the same apply behaviour as the other setters.
     */
    public void setLastOrderts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(LAST_ORDER_TS, ts);
        editor.apply();
    }

    /**
     * To get the time stamp of Promotional Banners
     *
     * @return ts
     */
    public Long getPromotionalBanners() {
        return preferences.getLong(PROMOTIONAL_BANNERS_TS, 0);
    }

    /**
     * To set the time stamp of Promotional Banners
     *
     * @param ts The timeStamp value that is to be stored in preferences
     */
    public void setPromotionalBanners(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PROMOTIONAL_BANNERS_TS, ts);
        editor.apply();
    }


    /**
     * Defaults to 0 when PURCHASE_HISTORY_TS is unset.
     */
    public Long getLastPurchaseHistoryts() {
        return preferences.getLong(PURCHASE_HISTORY_TS, 0);
    }

    public void setLastPurchaseHistoryts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PURCHASE_HISTORY_TS, ts);
        editor.apply();
    }

    /**
     * <p>To clear the contents of this preference.</p>
     */
    public void clear() {
        // Removes every key in this version's file in one apply, including the app-update alert
        // time and every cache time. Files named for other app versions are not touched.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    public Long getAisleDownloadts() {
        return preferences.getLong(AISLE_DOWNLOAD_TS, 0);
    }

    public void setAisleDownloadts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AISLE_DOWNLOAD_TS, ts);
        editor.apply();
    }

    public Long getShopAisleDownloads() {
        return preferences.getLong(SHOP_AISLE_DOWNLOAD_TS, 0);
    }

    public void setShopAisleDownloads(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(SHOP_AISLE_DOWNLOAD_TS, ts);
        editor.apply();
    }


    public Long getPopularSearchests() {
        return preferences.getLong(POPULAR_SEARCHES, 0);
    }

    public void setPopularSearchests(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(POPULAR_SEARCHES, ts);
        editor.apply();
    }

    public Long getPromoSpecialts() {
        return preferences.getLong(PROMO_CODE_SPECIALS, 0);
    }

    public void setPromoSpecialts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PROMO_CODE_SPECIALS, ts);
        editor.apply();
    }

    public Long getDealsSpecialts() {
        return preferences.getLong(DEALS_SPECIALS, 0);
    }

    public void setDealsSpecialts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(DEALS_SPECIALS, ts);
        editor.apply();
    }

    public Long getPopularItemsTs() {
        return preferences.getLong(POPULAR_ITEMS_SPECIALS, 0);
    }

    public void setPopularItemTs(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(POPULAR_ITEMS_SPECIALS, ts);
        editor.apply();
    }

    /**
     * Stored under the key "product_last_sync_time", not under a name that matches the constant.
     */
    public Long getProductLastSyncTime() {
        return preferences.getLong(MOST_POPULAR_API_LAST_SYNC_TIME, 0);
    }

    public void setProductLastSyncTime(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(MOST_POPULAR_API_LAST_SYNC_TIME, ts);
        editor.apply();
    }

    public Long getClubCardSpecialts() {
        return preferences.getLong(CLUB_CARD_SPECIALS, 0);
    }

    public void setClubCardSpecialts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(CLUB_CARD_SPECIALS, ts);
        editor.apply();
    }

    public Long getBogoSpecialts() {
        return preferences.getLong(BOGO_SPECIALS, 0);
    }

    public void setBogoSpecialts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(BOGO_SPECIALS, ts);
        editor.apply();
    }

    public Long getBannerDisclaimer() {
        return preferences.getLong(BANNER_DISCLAIMER, 0);
    }

    public void setBannerDisclaimer(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(BANNER_DISCLAIMER, ts);
        editor.apply();
    }

    /**
     * Returns true only when more than 30 minutes have passed since ts. Example: with ts = now −
     * 1,800,000 the difference equals SYNC_DURATION exactly and the result is false; one more
     * millisecond makes it true. A ts of 0 is always stale, a future ts gives a negative
     * difference and is never stale, and a null ts throws on unboxing.
     */
    public boolean isStale(Long ts) {
        Date date = new Date();
        long milliSeconds = date.getTime();
        long diff = (milliSeconds - ts);
        return diff > SYNC_DURATION;
    }

    /**
     * <p>To check if the app update timestamp is stale or not</p>
     *
     * @param appUpdateFreqIntervalInSec Update timestamp After this provided interval in seconds
     * @return true if data is older or equal
     * return false if data is less than provided interval
     */
    public boolean isAppUpdateAlertStale(Long appUpdateFreqIntervalInSec) {
        // An unset timestamp reads as 0, so the difference is the full current epoch time and the
        // alert counts as stale for any realistic interval.
        long timeDiff = System.currentTimeMillis() - getAppUpdateAlertTimestamp();
        // toSeconds truncates, so 59,999 ms counts as 59 s and is not stale for a 60 s interval.
        // Because the test is >=, reaching the interval exactly counts as stale.
        boolean isStale = TimeUnit.MILLISECONDS.toSeconds(timeDiff) >= appUpdateFreqIntervalInSec;
        return isStale;
    }

    /**
     * <p>To get the app update timestamp</p>
     *
     * @return The app update timestamp in Long
     */
    public Long getAppUpdateAlertTimestamp() {
        return preferences.getLong(APP_UPDATE_ALERT_TS, 0);
    }

    /**
     * <p>To set the app update timestamp</p>
     *
     * @param ts The timestamp Long value to be set
     */
    public void setAppUpdateAlertTimestamp(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(APP_UPDATE_ALERT_TS, ts);
        editor.apply();
    }

    /**
     * <p>To clear the app update timestamp</p>
     */
    public void clearAppUpdateAlertTimestamp() {
        SharedPreferences.Editor editor = preferences.edit();
        // Removes only this key; afterwards the getter returns 0, so isAppUpdateAlertStale reports
        // stale again.
        editor.remove(APP_UPDATE_ALERT_TS);
        editor.apply();
    }
    public Long getJ4UOfferts() {
        return preferences.getLong(J4U_OFFER_TS, 0);
    }

    public void setJ4UOfferts(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(J4U_OFFER_TS, ts);
        editor.apply();
    }

    public Long getAEMSupportApiCacheTime() {
        return preferences.getLong(AEM_SUPPORT_API, 0);
    }

    public void setAEMSupportApiCacheTime(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AEM_SUPPORT_API, value);
        editor.apply();
    }

    /**
     * No zero guard is needed here, because an unset value of 0 makes the difference the full
     * current time, which is always greater than 3 hours.
     */
    public boolean isAEMMessagesStale() {
        // if duration last called is more than SYNC_DURATION_FOR_3_HOURS then it is stale.
        return new Date().getTime() - getAEMAppMessagesCacheTime() > SYNC_DURATION_FOR_3_HOURS;
    }

    public Long getAEMAppMessagesCacheTime() {
        return preferences.getLong(AEM_APP_MESSAGES_API, 0);
    }

    public void setAEMAppMessagesCacheTime(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AEM_APP_MESSAGES_API, value);
        editor.apply();
    }

    public boolean isFreshPassCallNeeded() {
        final long cacheTime = getFreshPassApiCacheTime();
        // An unset value (0), or any non-positive value, forces a call without doing the time
        // arithmetic.
        if (cacheTime <= 0) {
            return true;
        }
        // Uses a strict comparison, so a difference of exactly 86,400,000 ms still counts as
        // fresh.
        long timeSinceAPILastCalled = new Date().getTime() - cacheTime;
        // if duration last called is more than SYNC_DURATION_FOR_24_HOURS then it is stale.
        return timeSinceAPILastCalled > SYNC_DURATION_FOR_24_HOURS;
    }

    public Long getFreshPassApiCacheTime() {
        return preferences.getLong(APP_FRESH_PASS_API, 0);
    }

    public void setFreshPassApiCacheTime(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(APP_FRESH_PASS_API, value);
        editor.apply();
    }

    public Long getBannerDeliveryStoresApiCacheTime() {
        return preferences.getLong(APP_BANNER_DELIVERY_WINDOW_API, 0);
    }

    public void setBannerDeliveryStoresApiCacheTime(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(APP_BANNER_DELIVERY_WINDOW_API, value);
        editor.apply();
    }

    public boolean isBannerDeliveryStoresWindowReadyForExecution() {
        final long cacheTime = getBannerDeliveryStoresApiCacheTime();
        // Same guard as the fresh-pass check: no stored time means the window is eligible.
        if (cacheTime <= 0) {
            return true;
        }
        // Example: a run stored at t and checked at t + 10,800,000 gives a difference equal to
        // SYNC_DELIVERY_WINDOWS, which is not greater, so the result is false until at least one
        // more millisecond passes.
        long timeSinceAPILastCalled = new Date().getTime() - cacheTime;
        /* if the last execution time is greater than 3 hours then eligible for execution otherwise not.*/
        return timeSinceAPILastCalled > SYNC_DELIVERY_WINDOWS;
    }

    public Long getFirstSlotApiUpdateTime() {
        return preferences.getLong(FIRST_SLOT_TS, 0);
    }

    public void setFirstSlotApiUpdateTime(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(FIRST_SLOT_TS, value);
        editor.apply();
    }

    public boolean isFirstSlotApiCallRequired() {
        final long cacheTime = getFirstSlotApiUpdateTime();
        // Zero means no successful call has been recorded yet in this version's file.
        if (cacheTime <= 0) {
            // initial call
            return true;
        }
        // Unlike the banner and fresh-pass checks, this test is inclusive: exactly 900,000 ms
        // since the stored time already returns true.
        long timeSinceAPILastCalled = new Date().getTime() - cacheTime;
        // if duration since last call is at least 15 minutes then it is stale.
        return timeSinceAPILastCalled >= SYNC_DURATION_FIRST_SLOT_API;
    }

    /**
     * HaloNav keeps two separate timestamps, one for the retrieve step and one for the last API
     * call; this class has no staleness helper for either, so callers do the comparison
     * themselves.
     */
    public Long getHaloNavRetrieveTimeStamp() {
        return preferences.getLong(HALONAV_RETRIEVE_TS, 0);
    }

    public void setHaloNavRetrieveTimeStamp(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(HALONAV_RETRIEVE_TS, value);
        editor.apply();
    }

    public Long getHaloNavLastApiCallTimeStamp() {
        return preferences.getLong(HALONAV_LAST_API_CALL_TS, 0);
    }

    public void setHaloNavLastApiCallTimeStamp(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(HALONAV_LAST_API_CALL_TS, value);
        editor.apply();
    }

    /**
     * Cache time for the DUG Rx messages key; SYNC_DURATION_AEM_DUG_RX_MESSAGES (3 h) is defined
     * above, but no check in this class applies it.
     */
    public Long getAEMDugRxMessagesCacheTime() {
        return preferences.getLong(AEM_DUG_RX_MESSAGES_API, 0);
    }

    public void setAEMDugRxMessagesCacheTime(Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AEM_DUG_RX_MESSAGES_API, value);
        editor.apply();
    }

    /**
     * Returns 0 until the first setMyListLastSyncTime call in this version's file.
     */
    public Long getMyListLastSyncTime() {
        return preferences.getLong(MY_LIST_LAST_SYNC_TIME, 0);
    }

    /**
     * Like every setter here, it writes asynchronously through apply and unboxes ts, so null is
     * not accepted.
     */
    public void setMyListLastSyncTime(Long ts) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(MY_LIST_LAST_SYNC_TIME, ts);
        editor.apply();
    }
}
