/*
 * Reports screen views and user actions to analytics back ends. startListening attaches fragment
 * lifecycle callbacks, which look up a fragment's class name in screenMap (built once from
 * AnalyticsScreen) and route view creation into trackState and stops into trackEndState.
 * trackState sends the screen to AdobeAnalytics, starts a time-spent timer that trackEndState
 * later stops, and may fire a pixel request through BloomReachNetworkFactory. reportAction wraps
 * each action in an ActionRunnable that fans out to the same trackers plus AppsFlyerEvent. The
 * tracking work runs inside AnalyticsModuleHelper.execute, and recent fragment class names are
 * kept in a shared queue of at most five.
 */
package com.dornerel.mcommerce.android.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.obdaria.core.analytics.audit.TimerType;
import com.dornerel.mcommerce.android.model.PixelData;
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.AnalyticsLocalStorage;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AnalyticsReporter {
    private final static String TAG = "AnalyticsReporter";
    /**
     * Maps a fragment's fully qualified class name to its screen. It is filled once by the static
     * block and only read afterwards.
     */
    private static HashMap<String, AnalyticsScreen> screenMap = new HashMap<>();
    /**
     * Holds the most recently seen fragment class names, oldest first, capped at five by
     * addFragmentToHistory.
     */
    private static ConcurrentLinkedQueue<String> fragmentQueue = new ConcurrentLinkedQueue<>();

    static {
        // Screens without a fragment class are skipped because they cannot be matched by class
        // name. If two screens share a class name, the later enum constant wins.
        for (AnalyticsScreen s : AnalyticsScreen.values()) {
            if (s.getFragClassName() != null)
                screenMap.put(s.getFragClassName(), s);
        }
    }

    public static void startListening(FragmentManager fragmentManager) {
        // Passing true also registers the callbacks for child fragments nested under this manager.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleListener, true);
    }

    private static FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleListener = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            // The lambda below captures f, so a null fragment is dropped before any work is
            // queued.
            if (f == null)
                return;
            AnalyticsModuleHelper.execute(() -> {
                String fragName = f.getClass().getName();
                if (screenMap.containsKey(fragName)) {
                    AnalyticsScreen screen = screenMap.get(fragName);
                    // Uses the one-argument overload, so a screen tracked this way gets no context
                    // values or sub-pages. That overload records the history itself in its finally
                    // block.
                    trackState(screen);
                } else {
                    Log.v(TAG, "NO AUTOMATIC CONFIG FOR TRACK STATE " + fragName);
                    // Unmatched fragments are still recorded in the history queue even though
                    // nothing is reported for them.
                    addFragmentToHistory(fragName);
                }
                return null;
            });
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            super.onFragmentStopped(fm, f);
            if (f == null)
                return;
            AnalyticsModuleHelper.execute(() -> {
                try {
                    String fragName = f.getClass().getName();
                    AnalyticsScreen screen = null;
                    if (screenMap.containsKey(fragName)) {
                        screen = screenMap.get(fragName);
                    }
                    // For an unmapped fragment, screen stays null and trackEndState returns
                    // without doing anything.
                    trackEndState(screen);
                } catch (Throwable e) {
                    Log.e(TAG, "Unable to track onStop() due to error", e);
                }
                return null;
            });
        }
    };

    /**
     * Track the screen and start its time-spent timer.
     * Reporting goes to Adobe and, when the screen has a pixel name, to BloomReach.
     *
     * @param screen AnalyticsScreen to track.
     */

    public static void trackState(AnalyticsScreen screen) {
        // Resolves to the two-argument overload with a fresh empty map.
        trackState(screen, map());
    }

    /**
     * Track the screen for tracking L2/L3
     * Reporting goes to Adobe and, when the screen has a pixel name, to BloomReach.
     *
     * @param screen AnalyticsScreen to track.
     * @param dict   context dictionary set during trackState
     */

    public static void trackState(AnalyticsScreen screen, @Nullable HashMap<DataKeys, Object> dict, String... sections) {
        if (dict == null)
            dict = AnalyticsReporter.map();

        dict.put(DataKeys.ADOBE_EVENT_ID, getAdobeEventId());

        if (sections != null) {
            int count = 0;
            // Sections fill SUB_PAGE1 to SUB_PAGE4 by position. count advances even for empty
            // entries, so ("a", "", "c") sets SUB_PAGE1=a and SUB_PAGE3=c. A fifth or later
            // section is ignored.
            for (String subScreen : sections) {
                if (!TextUtils.isEmpty(subScreen))
                    switch (count) {
                        case 0:
                            dict.put(DataKeys.SUB_PAGE1, subScreen);
                            break;
                        case 1:
                            dict.put(DataKeys.SUB_PAGE2, subScreen);
                            break;
                        case 2:
                            dict.put(DataKeys.SUB_PAGE3, subScreen);
                            break;
                        case 3:
                            dict.put(DataKeys.SUB_PAGE4, subScreen);
                        default:
                            break;
                    }
                count++;
            }
        }

        // Java prefers the non-varargs overload, so this calls the two-argument trackState and
        // does not recurse into this method.
        trackState(screen, dict);
    }


    /**
     * Track the screen for tracking L2/L3
     * Reporting goes to Adobe and, when the screen has a pixel name, to BloomReach.
     *
     * @param screen AnalyticsScreen to track.
     * @param dict   context dictionary set during trackState
     */

    public static void trackState(AnalyticsScreen screen, @Nullable HashMap<DataKeys, Object> dict) {
        // A null screen is ignored, so callers such as the lifecycle listener can pass an unmapped
        // lookup result.
        if (screen == null)
            return;

        if (dict == null)
            dict = AnalyticsReporter.map();

        dict.put(DataKeys.ADOBE_EVENT_ID, getAdobeEventId());
        // dict may have been reassigned above, so it is not effectively final. The lambda needs
        // this final copy to capture it.
        HashMap<DataKeys, Object> finalDict = dict;
        AnalyticsModuleHelper.execute(() -> {

            try {
                Log.v(TAG, "Track state :" + screen.name());
                if (screen.getAdobeName() != null)
                    AdobeAnalytics.trackState(screen, finalDict);

                // The timer starts even when the screen has no Adobe name. trackEndState only
                // stops it when the screen has an ad name.
                AnalyticsModuleHelper.startScreenTimer(screen, TimerType.TIME_SPENT, true);

                if (screen.getPixelName() != null && !finalDict.isEmpty()) {
                    // The aisle screen sends a pixel only when PIXEL_DATA is present and not
                    // disabled. Every other screen with a pixel name sends one unconditionally. A
                    // PIXEL_DATA value that is not a PixelData throws a ClassCastException, which
                    // the catch below logs.
                    if (screen == AnalyticsScreen.SHOP_BY_AISLE) {
                        if (finalDict.containsKey(DataKeys.PIXEL_DATA)) {
                            if (!((PixelData) finalDict.get(DataKeys.PIXEL_DATA)).isDisabled()) {
                                handlePixel(screen, finalDict);
                            }
                        }
                    } else {
                        handlePixel(screen, finalDict);
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, "Unable to track state due to error", e);
            } finally {
                // The finally block records the screen in the history even when reporting threw.
                if (!TextUtils.isEmpty(screen.getFragClassName())) {
                    addFragmentToHistory(screen.getFragClassName());
                }
            }
            return null;
        });
    }

    private static void handlePixel(AnalyticsScreen screen, HashMap<DataKeys, Object> finalDict) {
        // The callback is installed before startNwConnection, so a failed pixel request is logged
        // with its error code.
        ExternalNWDelegate externalNWDelegate = bloomreachError -> LogAdapter.verbose(TAG, "error? " + bloomreachError.getErrorCode());

        ((BloomReachNetworkFactory) NetworkFactory.getBloomReachFactoryInstance()
                .setCallBack(externalNWDelegate))
                .handlePixel(screen.getPixelName(), finalDict)
                .startNwConnection();
    }

    public static void trackEndState(AnalyticsScreen screen) {
        if (screen == null) {
            return;
        }
        AnalyticsModuleHelper.execute(() -> {
            // Only screens with a non-empty ad name have their timer stopped. Others are ignored.
            if (!TextUtils.isEmpty(screen.getAdName())) {
                Log.v(TAG, "Stop timing " + screen.getAdName());
                AnalyticsModuleHelper.stopScreenTimer(screen);
            }
            return null;
        });
    }

    private static void addFragmentToHistory(String fragmentClass) {
        // Drops the oldest entry first, keeping the queue at five. For example, a sixth add evicts
        // the first name added.
        if (fragmentQueue.size() >= 5) {
            fragmentQueue.poll();
        }
        fragmentQueue.add(fragmentClass);
    }

    /**
     * Report event
     *
     * @param action the AnalyticsAction related to the event
     * @param map    context (optional)
     */
    public static void reportAction(AnalyticsAction action, HashMap<DataKeys, Object> map) {
        if (action == null) {
            return;
        }
        AnalyticsModuleHelper.execute(() -> {
            // run() is called directly inside the executed lambda rather than being handed to a
            // thread of its own. A null map is passed through unchanged.
            new ActionRunnable(action, map, null).run();
            return null;
        });
    }

    /**
     * The raw maps are passed on unchecked. appFlyerMap is the only source of AppsFlyer
     * parameters; the other overloads pass null.
     */
    public static void reportAction(AnalyticsAction action, HashMap map, HashMap appFlyerMap) {
        if (action == null) {
            return;
        }
        AnalyticsModuleHelper.execute(() -> {
            new ActionRunnable(action, map, appFlyerMap).run();
            return null;
        });
    }

    /**
     * Report event
     *
     * @param action the AnalyticsAction related to the event
     */
    public static void reportAction(AnalyticsAction action) {
        if (action == null) {
            return;
        }
        AnalyticsModuleHelper.execute(() -> {
            new ActionRunnable(action, map(), null).run();
            return null;
        });
    }

    /**
     * Returns a new mutable map on each call, so callers can add keys without sharing state.
     */
    public static HashMap<DataKeys, Object> map() {
        return new HashMap<>();
    }

    public static HashMap<DataKeys, Object> mapWith(DataKeys key, Object value) {
        HashMap<DataKeys, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String getAdobeEventId() {
        // Each call generates a new random UUID, persists it, then returns whatever the storage
        // reads back. Every tracked state therefore gets its own event id, and the stored id is
        // the latest one.
        AnalyticsLocalStorage analyticsLocalStorage = new AnalyticsLocalStorage(Settings.GetSingltone().getAppContext());
        analyticsLocalStorage.persistAnalyticsEventId(UUID.randomUUID().toString());
        return analyticsLocalStorage.fetchAnalyticsEventId();
    }

    static class ActionRunnable implements Runnable {
        /**
         * Static lookup tables, filled once, that map a screen's fragment class name to an event
         * label for product clicks, cart adds, clips, deal info and list visits.
         */
        private static HashMap<String, String> productDetailsMap = new HashMap<>();
        private static HashMap<String, String> cartMap = new HashMap<>();
        private static HashMap<String, String> clipMap = new HashMap<>();
        private static HashMap<String, String> dealInfoMap = new HashMap<>();
        private static HashMap<String, String> myListInfoMap = new HashMap<>();

        /**
         * Per-call inputs. map and appFlyerEventMap can be null depending on which reportAction
         * overload created the runnable.
         */
        AnalyticsAction action;
        HashMap<DataKeys, Object> map;
        HashMap<String, Object> appFlyerEventMap;

        static {
            productDetailsMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aisles_click");
            productDetailsMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_click");
            productDetailsMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_click");
            productDetailsMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_click");
            productDetailsMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_click");
            productDetailsMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "pastpurchases_click");
            productDetailsMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_click");

            cartMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aisles_add");
            cartMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_add");
            cartMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_add");
            cartMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_add");
            cartMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_add");
            cartMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "pastpurchases_add");
            cartMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_add");
            cartMap.put(AnalyticsScreen.OFFER_DETAIL.getFragClassName(), "dealsreward_add");

            clipMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aislesproduct_clip");
            clipMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_clip");
            clipMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_clip");
            clipMap.put(AnalyticsScreen.PRODUCT_DETAIL.getFragClassName(), "pdpcoupon_clip");
            clipMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_clip");
            clipMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_clip");
            clipMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "allpastpurchases_clip");
            clipMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_clip");

            dealInfoMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aislesproduct_dealinfo");
            dealInfoMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_dealinfo");
            dealInfoMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_dealinfo");
            dealInfoMap.put(AnalyticsScreen.PRODUCT_DETAIL.getFragClassName(), "pdpcoupon_dealinfo");
            dealInfoMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_dealinfo");
            dealInfoMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_dealinfo");
            dealInfoMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "allpastpurchases_dealinfo");
            dealInfoMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_dealinfo");

            myListInfoMap.put(AnalyticsScreen.PRODUCT_LIST_SCREEN.getFragClassName(), "uma_lists_visit");
        }

        ActionRunnable(AnalyticsAction action, HashMap<DataKeys, Object> map, HashMap<String, Object> appFlyerEventMap) {
            this.action = action;
            this.map = map;
            this.appFlyerEventMap = appFlyerEventMap;
        }

        @Override
        public void run() {
            // Name lookup stops at this class, so this calls the private reportAction below and
            // not the outer static overloads.
            reportAction(action, map);
        }

        private void reportAction(AnalyticsAction action, HashMap<DataKeys, Object> map) {
            Log.v(TAG, "reportAction " + action.toString());
            // Each tracker is attempted independently. An action can go to Adobe, the audit log,
            // the pixel endpoint and AppsFlyer in one run.
            if (!TextUtils.isEmpty(action.getAdobeAction())) {
                AdobeAnalytics.trackAction(action.getAdobeAction(), map);
            }

            if (!TextUtils.isEmpty(action.getAdName())) {

                // Joins every map value with ':' in HashMap iteration order. For example, values 3
                // and "x" log as "name :3:x", in an unspecified order.
                StringBuffer value = new StringBuffer();
                if (map != null) {
                    for (Map.Entry<DataKeys, Object> entry : map.entrySet()) {
                        value.append(":").append(entry.getValue());
                    }
                }

                AuditEngineKt.logVerbose("Action", action.getAdName() + " " + value.toString(), true);
            }

            if (action.getPixelName() != null) {
                // Mirrors handlePixel for actions, but passes map even when it is null.
                ExternalNWDelegate externalNWDelegate = bloomreachError -> LogAdapter.verbose(TAG, "error? " + bloomreachError.getErrorCode());
                ((BloomReachNetworkFactory) NetworkFactory.getBloomReachFactoryInstance()
                        .setCallBack(externalNWDelegate))
                        .handlePixel(action.getPixelName(), map)
                        .startNwConnection();

            }

            // Receives the separate appFlyerEventMap rather than the DataKeys map, so actions
            // reported without one get null parameters.
            if (action.getAppsFlyerEvent() != null && !TextUtils.isEmpty(action.getAppsFlyerEvent())) {
                AppsFlyerEvent.trackEvent(action, appFlyerEventMap);
            }
        }
    }
}
