package com.dornerel.mcommerce.android.ui;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.AllWebviewUrl;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.guestmode.util.GuestModeUtilities;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.gg.uma.util.DeepLinkMap;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.core.component.notifications.NotificationScheduler;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.core.component.ui.PartnerWebviewFragment;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.NavDrawerItem;
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class MainActivity extends BaseActivity
implements
FragmentManager.OnBackStackChangedListener,
SignInActions,
RegistrationActions,
DugArrivalActionBarListener,
OnTheWayLocationListener,
DefaultHardwareBackBtnHandler,
PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private ProgressDialog dialog;
    public FragmentManager fm;
    public boolean newUserFlow = false;
    public NavDrawerListAdapter navDrawerListAdapter;
    public DrawerLayout drawer;

    private UMASystemPreference umaSystemPreference;
    private AppUpdateSetting appUpdateSetting;
    private boolean isBound;
    private final ServiceConnection geoServiceConnection;

    /**
     * Implemented by fragments that need to react when onConfigurationChanged reaches this
     * activity.
     */
    interface HandleConfig {
        void onOrientationChanged();
    }

    /**
     * Only the reservation reminder tag is handled. The flash reminder is flagged only for
     * signed-in users, but the scheduled notification is cancelled either way.
     */
    private void processScheduledNotifications() {
        LoginPreferences objLoginPreferences = new LoginPreferences(this);
        if (getIntent().hasExtra("NOTIFICATION_SCHEDULER_TAG")) {
            String notificationTagName = getIntent().getStringExtra("NOTIFICATION_SCHEDULER_TAG");
            if (notificationTagName.equalsIgnoreCase("RESERVATION_REMINDER_TAG")) {
                if (objLoginPreferences.isLoggedIn()) {
                    viewModel.setCheckPushFlashReminder(true);
                }
                NotificationScheduler.cancel(getIntent().getStringExtra("NOTIFICATION_SCHEDULER_TAG"));
            }
        }
    }

    /**
     * Binds the DUG location service when the activity starts
     */
    @Override
    protected void onStart() {
        super.onStart();
        bindDugLocationService();
    }

    private void bindDugLocationService() {
        // Binds only while the view model is tracking location. BIND_AUTO_CREATE starts the
        // service if it is not running. onStop releases the binding when isBound is true.
        if (viewModel.isTrackingLocation()) {
            bindService(getGeoFenceServiceIntent(), geoServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    public void openEditOrderSection(String pushSection, String orderId, String storeId) {
        LoginPreferences loginPreferences = new LoginPreferences(this);
        if (loginPreferences.isLoggedIn()) {
            this.showProgressDialog(this.getString(R.string.loadingText));
            viewModel.fetchEditOrderDetails(storeId, orderId);
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            com.dornerel.mcommerce.android.util.Utils.launchSignin(currentFragment, getFragmentTag(currentFragment));
        }
    }

    public void handleRescheduleOrderAPI(String orderId, String storeId) {
        LogAdapter.debug(TAG, "handleRescheduleOrderAPI: "+orderId+" - "+storeId);
        LoginPreferences loginPreferences = new LoginPreferences(this);
        if (loginPreferences.isLoggedIn()) {
            AppsFlyerWrapper.getInstance().resetDeepLinkMap();
            clearModifyPreference();
            // A null order id goes straight to the expired-link page with no network call.
            if (orderId != null) {
                this.showProgressDialog(this.getString(R.string.loadingText));
                // The loader is dismissed on every result. A success with PENDING_RESCHEDULE
                // fetches reschedule details, any other event shows the expired-link page, and a
                // success with null data shows nothing.
                viewModel.fetchOrderLatestStatus(orderId, storeId).observe(MainActivity.this, orderStatusDetailsDataWrapper -> {
                    MainActivity.this.stopProgressDialog();
                    if (orderStatusDetailsDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                        if (orderStatusDetailsDataWrapper.getData() != null) {
                            if (orderStatusDetailsDataWrapper.getData().getEvent() == OrderStatusDetails.Event.PENDING_RESCHEDULE) {
                                fetchReScheduleOrderDetails(orderId, storeId);
                            } else
                                launchRescheduleExpireFragment();
                        }
                    } else {
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment != null && fragment instanceof BaseFragment) {
                            ((BaseFragment) fragment).displayError(orderStatusDetailsDataWrapper.getErrorCode(),
                                    orderStatusDetailsDataWrapper.getMessage(), (dialog, which) -> {
                                        // Retry reruns the whole flow, including the deep link
                                        // reset and the status check. The error dialog appears
                                        // only when the current fragment is a BaseFragment.
                                        handleRescheduleOrderAPI(orderId, storeId);
                            }, (dialog, which) -> dialog.dismiss(), Gravity.CENTER);
                        }
                    }
                });
            } else
                launchRescheduleExpireFragment();
        } else {
            Utils.getCurrentFragment(this);
        }
    }

    private void fetchReScheduleOrderDetails(String orderId, String storeId) {
        // Nothing is fetched when the network check returns true. Retry repeats only the detail
        // fetch, not the status check.
        if (!com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()) {
            this.showProgressDialog(this.getString(R.string.loadingText));
            viewModel.fetchReScheduleOrderDetails(orderId,storeId).observe(MainActivity.this, fetchRescheduleOrderDetails -> {
                MainActivity.this.stopProgressDialog();
                if (fetchRescheduleOrderDetails.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    if (fetchRescheduleOrderDetails.getData() != null) {
                        launchOrderNewRescheduleFragment(fetchRescheduleOrderDetails.getData(), true);
                    }
                }else {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null && fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).displayError(fetchRescheduleOrderDetails.getErrorCode(), fetchRescheduleOrderDetails.getMessage(),
                                (dialog, which) -> fetchReScheduleOrderDetails(orderId,storeId), (dialog, which) -> dialog.dismiss(),
                                Gravity.CENTER);
                    }
                }
            });
        }
    }

    private void launchRescheduleExpireFragment() {
        RescheduleLinkExpiredFragment rescheduleLinkExpiredFragment = RescheduleLinkExpiredFragment.newInstance();
        // Replaces the current screen and adds it to the back stack under the same tag, so back
        // returns to the previous page.
        fm.beginTransaction().replace(R.id.fragment_container, rescheduleLinkExpiredFragment, "rescheduleExpireLink").addToBackStack("rescheduleExpireLink").commit();
    }

    protected void setTitle(Fragment parent, ActionBarProperties ab) {
        setUpCustomActionBar(parent, null, null, null, appMainBinding.appBarMain.myToolbar, ab);
    }

    public void launchCartFragment(boolean isfromEditOrderDeepLink) {
        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            // The cart is reopened while already on it only for an edit-order deep link. A chat
            // webview on screen opens the cart through itself instead.
            if ((!(Utils.getCurrentFragment(this) instanceof CartFragmentV2) || isfromEditOrderDeepLink))
                if (Utils.getCurrentFragment(this) instanceof ChatWebViewFragment) {
                    ((ChatWebViewFragment) Utils.getCurrentFragment(this)).launchCartFragment("chatBot", null, null);
                } else
                    launchPageWhenNotOnHome("shoppingcart");
        } else {
            launchSignInToContinue(true);
            GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("cart-icon");
        }
    }

    public void launchCartFragmentFromQuickBasketOnQuickStartCart(boolean isFromOmniQuickStartCart) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_OMNI_QUICK_START_CART", isFromOmniQuickStartCart);
        navigateCartFragment(bundle);
    }

    public void launchCartFragmentFromPDP() {
        // Unlike the cart icon path, PDP never reopens the cart while it is showing. Guests get
        // the sign-in prompt with cart-icon analytics.
        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            if (!(Utils.getCurrentFragment(this) instanceof CartFragmentV2)) {
                Bundle bundle = new Bundle();
                bundle.putString("FLOW_ARG", "mtoCartFromPDP");
                navigateCartFragment(bundle);
            }
        } else {
            launchSignInToContinue(true);
            GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("cart-icon");
        }
    }

    private void switchSectionForUmaWithBackStack(Map<String, String> deepLinkData) {
        String sections = MainActivityUtils.getDeepLinkSection(deepLinkData);
        // A null or empty section, like an unknown one, goes to the UMA home with the full deep
        // link data.
        if (sections != null && !sections.isEmpty()) switch (sections) {
            case "rescheduleorder":
                handleRescheduleOrderAPI(deepLinkData.get("orderid"), deepLinkData.get("storeid"));
                break;
            case "editorderreservetime":
            case "editordercart":
                // A direct edit-order launch happens only when an order id exists and a partner
                // webview is showing. Otherwise openEditOrderSection runs and the deep link map is
                // not reset here.
                if (deepLinkData.get("orderid") != null && Utils.getCurrentDisplayingUMAFragment(this) instanceof PartnerWebviewFragment) {
                    launchEditOrderFragment(Objects.requireNonNull(deepLinkData.get("orderid")), deepLinkData.get("storeid"), null);
                    AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                    break;
                }
                openEditOrderSection(sections, deepLinkData.get("orderid"), deepLinkData.get("storeid"));
                break;
            case "orders":
                navigateToNewOrderHistoryFragmentFromShop(true);
                AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                break;
            case "search":
                Utils.launchSearchFragment( deepLinkData.get("searchterm"), null, fm, 0, false, false, false, false, false);
                AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                break;
            case "productdetails":
                launchProductDetailsFragment(deepLinkData);
                break;
            case "rewards":
                // Rewards open only from the dashboard. The deep link map is reset even when it is
                // not showing.
                Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
                if (fragment instanceof DashBoardFragment) {
                    handleScreenChange(fragment);
                    ((DashBoardFragment) fragment).navigateToMemberFPFragment();
                }
                AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                break;
            case "aisle":
               launchBrowsePage(deepLinkData.get("categoryid"));
               break;
            default:
                // The flag is stored as the string "true" or "false" because the map holds
                // strings. This writes into the caller's map before it is passed on.
                deepLinkData.put("ARG_IS_FROM_DEEPLINK", AppsFlyerWrapper.getInstance().isToKeepBackStack() ? "true" : "false");
                launchUMAHomeFragment(null, deepLinkData);
                break;
        }
        else{
            launchUMAHomeFragment(null, deepLinkData);
        }
    }

    public void umaDeepLink(Map<String, String> deepLinkData) {
        LoginPreferences objLoginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        // Guests pass this gate only when some value anywhere in the map equals
        // "vaccineScheduler". This checks values, not one key.
        if (objLoginPreferences.isLoggedIn()
                || deepLinkData.values().contains("vaccineScheduler")
            ){
            // The drawer is closed first so the deep link destination is not hidden behind it.
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawers();
            }
            if (AppsFlyerWrapper.getInstance().isToKeepBackStack(deepLinkData)) {
                switchSectionForUmaWithBackStack(deepLinkData);
            } else {
                launchUMAHomeFragment(null, deepLinkData);
            }
        } else if (DeepLinkMap.isMkpDeepLink(MainActivityUtils.getDeepLinkSection(deepLinkData)) || AppsFlyerWrapper.getInstance().isPushSectionPartOfPharmacyModuleForGuestMode(deepLinkData)) {
            launchUMAHomeFragment(null, deepLinkData);
        } else if (viewModel.isLoginLessCheckInEnable() && (deepLinkData.get("pushsection") != null && deepLinkData.get("pushsection").equalsIgnoreCase("dugarrival"))) {
            lunchDugArrivalFlowFromDeepLink(deepLinkData);
        }
    }

    public void launchPurchaseHistoryFromUma(Boolean showPartOrders){

        if(showPartOrders){
            LastOrderLandingFragmentMVVM lastOrderLandingFragmentMVVM = new LastOrderLandingFragmentMVVM();
            MYPurchasesPreferences myPurchasesPreferences = new MYPurchasesPreferences(this);
            // Tab index 0 is stored before past orders open.
            myPurchasesPreferences.setLastSelectedTab(0);
            fm.beginTransaction().replace(R.id.fragment_container, lastOrderLandingFragmentMVVM)
                    .addToBackStack("home").commit();
        }else{
            PopularItemsFragment popularItemsFragment = new PopularItemsFragment();
            fm.beginTransaction().replace(R.id.fragment_container, popularItemsFragment)
                    .addToBackStack("home").commit();
        }
    }

    public void launchBrowsePage(String categoryId){
         // Navigation happens only when the UMA container holds the dashboard. The deep link map
         // is reset either way.
         Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
                if (fragment instanceof DashBoardFragment) {
                    handleScreenChange(fragment);
                    Bundle bundle = new Bundle();
                    // The category id is added only when non-empty, but the chat flag is always
                    // set.
                    if(categoryId != null && !categoryId.isEmpty()){
                        bundle.putString("categories_chat_category_id", categoryId);
                    }
                    bundle.putBoolean("categories_chat", true);
                    ((DashBoardFragment) fragment).navigateToBrowseFromChat(bundle);
               }
           AppsFlyerWrapper.getInstance().resetDeepLinkMap();
        }

    public void launchProductDetailsFragment(Map<String, String> deepLinkData ){
        Bundle bundle =  new Bundle();
        bundle.putString("PRODUCT_ID",  deepLinkData.get("productid"));
        // Product details open through the nav controller of the displayed fragment's parent view.
        // If that view is null, nothing opens, but the deep link is still reset.
        View view = Utils.getCurrentDisplayingUMAFragment(this).getParentFragment().getView();
        if(view != null)
            Navigation.findNavController(view).navigate(R.id.productDetailsFragment, bundle);
        AppsFlyerWrapper.getInstance().resetDeepLinkMap();
    }

    private void launchPageWhenNotOnHome(String page){
        navigateCartFragment(null);
    }

    @Override
    protected void onStop() {
        // Dismissed first so no dialog stays attached to a stopped activity.
        stopProgressDialog();
        // Flush out the response cache
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            // Writes buffered cache entries to the file system so they survive the process being
            // killed after stop.
            cache.flush();
        }
        // Unbinding a service that is not bound throws IllegalArgumentException, so unbinding is
        // gated on isBound. Clearing it keeps a later stop from unbinding twice.
        if (isBound) {
            unbindService(geoServiceConnection);
            isBound = false;
        }
        // Drops observers tied to this activity so location updates stop reaching it while
        // stopped.
        GeoHelper.INSTANCE.getLocationState().removeObservers(this);

        // Positioning keeps running after stop only when the omni auto-pick path is enabled for
        // the current store and background location is enabled. If either is off, it is stopped.
        if (!com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(getUserPreferences().getStoreId()) || !umaSystemPreference.getBoolean("BackGroundLocationEnabled", false))
            viewModel.stopPositioning();
        super.onStop();
    }


    public static boolean isInModifyOrderMode() {
        return Companion.isInModifyOrderMode();
    }


    @Override
    public void onLogout() {
        this.forceLogout("", "", true);
    }

    @Override
    public void openMTOBottomSheet(boolean flag, int quantity) {
        // A false flag is a no-op, whatever the quantity.
        if (flag) {
            openMtoAddCtaBottomSheetFragment(quantity);
        }
    }

    @Override
    public void onWebViewClosed(String closedUrl) {
        // A null URL is ignored. Any URL starting with the schedule-and-save address marks the
        // subscriptions call as required.
        if(closedUrl != null){
            if(closedUrl.startsWith(AllWebviewUrl.getScheduleAndSaveURL())){
                getUserPreferences().setSubscrptionsApiCallrequired(true);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a current fragment implementing HandleConfig is told about the change. Others get
        // nothing from here.
        if (Utils.getCurrentFragment(this) instanceof HandleConfig) {
            ((HandleConfig) Utils.getCurrentFragment(this)).onOrientationChanged();
        }
    }

    public void refreshNavDrawer() {
        ArrayList<NavDrawerItem> list = MainActivityUtils.getSideBarList();
        // Skipped when the sidebar list or adapter is not yet available.
        if (list != null && navDrawerListAdapter != null)
            navDrawerListAdapter.refreshListData(list);
    }

    public void onSignInValidated(boolean isStoreChanged) {
        onSignInValidated(new DeliveryTypePreferences(Settings.GetSingltone().getAppContext()), isStoreChanged);
    }

    /**
     * Order matters: the drawer and cart refresh run for every sign-in, but in the non-modify
     * branch a zip-filtered delivery or the drive-up-and-go flag returns or branches early, so
     * neither offers nor a delayed deep link are handled in those cases.
     */
    public void onSignInValidated(DeliveryTypePreferences dp, boolean isStoreChanged) {
        refreshNavDrawer();
        if (Utils.getCurrentFragment(this) instanceof UnifiedOnboardingFragment) {
            AdobeAnalytics.trackState(AnalyticsScreen.UNIFIED_ON_BOARDING.getAdobeName());
        }
        viewModel.fetchCart();
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            String deliveryZipCode = dp.getHomeAddressZipCode();
            if (deliveryZipCode != null && !deliveryZipCode.isEmpty()) {
                viewModel.getSellerShippingMethod(deliveryZipCode);
            }
        }
        if (this.isInModifyOrderMode()) {
            if (isStoreChanged || viewModel.shouldSyncOffers()) {
                // A delayed deep link that is not an offer push is handled right away. A delayed
                // offer push only gets a loader here, shown before the J4U offers are fetched.
                // Feature flags are refetched only when the store changed.
                if (this.isDeepLinkDelayed() && !this.isDeepLinkAnOfferPush()) {
                    getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
                } else if (this.isDeepLinkDelayed()) {
                    this.showProgressDialog(this.getString(R.string.loadingText));
                }
                fetchJ4UOffers();
                if (isStoreChanged) {
                    fetchFeatureFlags();
                }
            } else if (this.isDeepLinkDelayed()) {
                getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
            }
        } else {
            if (dp.isDeliveryZipFiltered()) {
                return;
            } else if (dp.getDriveUpAndGoShowFlag()) {
                // The flag is cleared before the onboarding check; it is set back to true only
                // when no zip code is known, which also marks this as a new-user flow.
                dp.setDriveUpAndGoShowFlag(false);
                if (umaSystemPreference.isShowOnBoarding()) {
                    dp.setDriveUpAndGoShowFlag(false);
                    return;
                }
                final String zipCode = viewModel.getZipCode();
                if (zipCode.isEmpty()) {
                    dp.setDriveUpAndGoShowFlag(true);
                    newUserFlow = true;
                    this.launchNewToSafewayIfNewUser(viewModel.getZipCode());
                }
            } else if (isStoreChanged || viewModel.shouldSyncOffers()) {
                if (this.isDeepLinkDelayed() && !this.isDeepLinkAnOfferPush()) {
                    getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
                } else if (this.isDeepLinkDelayed()) {
                    this.showProgressDialog(this.getString(R.string.loadingText));
                }
                fetchJ4UOffers();
                if (isStoreChanged) {
                    fetchFeatureFlags();
                }
            } else if (this.isDeepLinkDelayed()) {
                getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
            }
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so it can be called
     * unconditionally.
     */
    public void stopProgressDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void handleProgressDialogForEditOrder() {
        super.handleProgressDialogForEditOrder();
        // The base handling runs before this activity's own loader is dismissed.
        stopProgressDialog();
    }

    public void showProgressDialog(String strMessage) {
        // No loader is shown while a mandatory update is pending, so callers cannot rely on one
        // appearing.
        if (this.appUpdateSetting != null && this.appUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE) {
            // Skipping loader during a mandatory app update
            Log.v(TAG, "Not showing progress dialog due to mandatory app update");
            return;
        }

        // A null or empty message falls back to the generic wait text.
        if (TextUtils.isEmpty(strMessage)) strMessage = this.getString(R.string.please_wait);
        // An already visible dialog only gets its message replaced, so repeated calls never stack
        // dialogs.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.setMessage(strMessage);
        } else {
            // Need to guard against showing this when the activity is finishing
            if (!isFinishing()) {
                // Indeterminate and not cancelable by back or outside touch, so stopProgressDialog
                // is the only way it closes.
                dialog = ProgressDialog.show(this,
                        "", strMessage, true);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }
}
