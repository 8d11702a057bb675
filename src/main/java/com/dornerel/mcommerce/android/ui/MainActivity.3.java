package com.dornerel.mcommerce.android.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.eachvslb.LbVsEachBottomSheetFragment;
import com.gg.uma.feature.eachvslb.LbVsEachBottomSheetFragmentV2;
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedDealNotification;
import com.gg.uma.feature.mylist.SelectWeightBottomSheetFragment;
import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.gg.uma.feature.scan.settings.InAppSettingsFragment;
import com.gg.uma.feature.scan.util.ScanUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.core.component.data.Event;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.customviews.BaseStepperView;
import com.dornerel.coreui.customviews.BaseWeightStepperView;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.util.Banners;
import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse;
import com.dornerel.mcommerce.android.model.profile.ProfileData;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OktaPreferences;
import com.dornerel.mcommerce.android.preferences.OneTimePreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.ServiceUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainActivity extends BaseActivity
        implements FragmentManager.OnBackStackChangedListener,
        SignInActions,
        RegistrationActions,
        DugArrivalActionBarListener,
        OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler,
        PermissionAwareActivity,
        MTOBottomSheet,
        OnPartnerWebviewClosed {

    private LinearLayout bottom_seach_bar;
    public DrawerLayout drawer;
    public FragmentManager fm;
    public Toolbar toolbar;
    private final String TAG = getClass().getSimpleName();
    private ImageView logoBanner;
    private ActionBarDrawerToggle toggle;
    private UMAProgressDialog umaProgressDialog;
    private UMASystemPreference umaSystemPreference;
    private boolean isUpgradeFlow;
    private BaseWeightStepperView selectedWeightStepperView;
    Observer<Boolean> addToListDataObserver;
    Observer<Bundle> saveScheduleCtaObserver;
    Observer<DataWrapper> saveScheduleApiStatusObserver;
    Observer<Boolean> navigateToL2Observer;
    Observer<Boolean> ml2ActiveZoneObserver;
    Observer<Boolean> launchDugArrivalObserver;
    Observer<Boolean> refreshCartDataObserver;
    Observer<DataWrapper<ProfileData>> profileObserver;
    Observer<DataWrapper<String>> storeDetailsObserver;
    Observer<Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse>>> clipOfferResponseObserver;
    Observer<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> accessTokenAfterUpgradeObserver;
    Observer<DataWrapper<OktaAccessToken>> postSignInTokenObserver;

    @Override
    public void setupActionBar(Fragment currentFragment, Menu menu, String title,
            boolean isBackButtonVisible) {
        showHideLogoBanner(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(false);
        }

        if (menu != null) {
            // A non-null menu must contain the cart, search and scan items, because each findItem
            // result is used directly.
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
        }


        ActionBarProperties actionBarProperties =
                new ActionBarProperties(0,
                        View.GONE, View.GONE, title,
                        false, isBackButtonVisible);
        // The cross button stays hidden, so only the back button and the title are driven by the
        // caller.
        actionBarProperties.setCrossButtonVisible(false);

        LayoutInflater inflater =
                (LayoutInflater) LayoutInflater.from(this);
        View customView = inflater.inflate(R.layout.shopping_cart_details, null);
        Toolbar myToolbar = appMainBinding.appBarMain.myToolbar;
        setUpCustomActionBar(currentFragment,
                customView,
                getSupportActionBar(),
                null,
                myToolbar, actionBarProperties);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when the JS side does not consume back, and it falls through to
        // the superclass handling.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanUtils.INSTANCE.delayFor500msForScanQRCode();
        ExtensionsKt.setupForAccessibility(getSupportFragmentManager());
        clearModifyPreference();

        umaSystemPreference = UMASystemPreference.Companion.getInstance(this);

        LoginPreferences loginPreferences = new LoginPreferences(this);
        OneTimePreferences oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());

        wayFinderLogin();

        viewModel.isAppLaunch = true;

        // Initialise notification observers.
        ServiceUtils.initiateNotificationObservers(this, viewModel);

        viewModel.fetchAndStoreFirebaseToken();

        Banners.setCurrentBanner(this, getString(R.string.safeway));

        isUpgradeFlow = viewModel.checkPreferences(getUserPreferences(), loginPreferences,
                umaSystemPreference, oneTimePreferences);

        // The fresh-install flag is cleared for a logged-in upgrade, or on any device below API 33
        // (TIRAMISU). It can only stay true on API 33 and above when this launch is not an upgrade
        // of a logged-in user.
        viewModel.isAppUpgraded = OktaPreferences.isUpgradeScenario() && loginPreferences.isLoggedIn();
        if (viewModel.isAppUpgraded || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (oneTimePreferences.isFreshInstalled()) {
                oneTimePreferences.setFreshInstalled(false);
            }
        }

        // These observers are bound to this activity's lifecycle and stop receiving updates once
        // it is destroyed.
        viewModel.getAccessTokenLiveData().observe(this, accessTokenAfterUpgradeObserver);
        viewModel.getProfileLiveData().observe(this, profileObserver);
        viewModel.getPostSignInTokenLiveData().observe(this, postSignInTokenObserver);
        viewModel.getProductDetailsNav().observe(this, (productModelDataWrapper) -> {
            Utils.openProductDetails(MainActivity.this, productModelDataWrapper, viewModel);
        });
        viewModel.getWayFinderNav().observe(this, (storeLayoutResponse -> {
            Utils.openWayFinder(MainActivity.this, storeLayoutResponse);
        }));
        viewModel.getClipLiveData().observe(this, clipOfferResponseObserver);
        viewModel.getSimilarItemsNav().observe(this, this::openSimilarItems);
        viewModel.getMkpSellerLandingNav().observe(this, this::openMkpSellerLanding);
        viewModel.getSignIntoContinueNav().observe(this, this::launchSignInToContinue);
        viewModel.getOpenProductWeightNav().observe(this, this::openProductWeightDialog);
        viewModel.getOpenProductQtyNav().observe(this, this::openProductQtyDialog);
        viewModel.getOpenSelectProductWeightNav().observe(this, this::openSelectProductWeightDialog);

        viewModel.getRefreshCartLiveData().observe(this, refreshCartDataObserver);
        viewModel.getTriggerLaunchQuickBasket().observe(this, (bundle) -> launchQuickBasketFromCart(bundle));
        viewModel.getTriggerLaunchWineShopLanding().observe(this, (bundle) -> launchWineLandingFragmentFromCart(bundle));
        viewModel.getTriggerSearchContainerLanding().observe(this, (bundle) -> launchSearchContainerFragmentFromCart(bundle));
        viewModel.getTriggerLaunchSellerLanding().observe(this, (bundle) -> launchSellerLandingFragmentFromCart());
        viewModel.getTriggerLaunchHomePage().observe(this, (value) -> launchUMAHomeFragment(null, null));
        viewModel.getAddToListLiveData().observe(this, addToListDataObserver);
        viewModel.getSaveScheduleCta().observe(this, saveScheduleCtaObserver);
        viewModel.getSubscriptionApiStatusLiveData().observe(this, saveScheduleApiStatusObserver);
        viewModel.getMTriggerToLaunchL2().observe(this, navigateToL2Observer);
        viewModel.getML2ActiveZoneIsLoaded().observe(this, ml2ActiveZoneObserver);
        viewModel.getLaunchDugArrivalFlow().observe(this, launchDugArrivalObserver);
        viewModel.getTriggerLaunchMTOLanding().observe(this, (bundle) -> launchMTOLandingFragmentFromCart());
        viewModel.getOosFindSubstitution().observe(this, this::openFindSubstitutionBottomSheet);
        viewModel.getShowHideMTOBiaBottomSheet().observe(this, this::openMTOBiaBottomSheet);

        // fm is assigned here, so the search click handler and launchInAppSettings depend on
        // onCreate having reached this point.
        fm = getSupportFragmentManager();
        // This activity listens to its own back stack changes from this point on.
        fm.addOnBackStackChangedListener(this);
        viewModel.syncTokenAndConfiguration();
        AnalyticsReporter.startListening(fm);
        // setSupportActionBar must run before setUpNavigationDrawer, because that method uses
        // getSupportActionBar() without a null check.
        toolbar = (Toolbar) appMainBinding.appBarMain.myToolbar;
        setSupportActionBar(toolbar);
        logoBanner = (ImageView) appMainBinding.appBarMain.logoBanner;
        umaProgressDialog = (UMAProgressDialog) appMainBinding.appBarMain.umaProgressDialog;
        bottom_seach_bar = (LinearLayout) appMainBinding.appBarMain.bottomSeachBar;
        appMainBinding.appBarMain.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchOldFragment searchOldFragment = new SearchOldFragment();
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_up, 0)
                        .replace(R.id.fragment_container, searchOldFragment, "searchflow")
                        .addToBackStack("searchflow")
                        .commit();

            }
        });

        appMainBinding.appBarMain.imageScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchScanFromAnywhere(null);
            }
        });
        setUpNavigationDrawer(toolbar);
        initSideBar(savedInstanceState);
        setUpBottomNavigation();

        if (OktaPreferences.isUpgradeScenario()) {
            // On upgrade, the banner disclaimer timestamp is reset to 0 and the last sync
            // timestamp is cleared.
            new TimeStampPreferences(Settings.GetSingltone().getAppContext()).setBannerDisclaimer(0L);
            umaSystemPreference.clearLastSyncTimeStamp();
        }

        viewModel.makeRequiredNWcalls();

        if(UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            viewModel.callAdobeTargetPrefetchForLandingScreen();
        }
        viewModel.callAdobeTargetPrefetch(false);
        // This runs only after the disclaimer and sync reset above and the startup calls have run,
        // so those calls happen while the upgrade scenario is still set.
        if (OktaPreferences.isUpgradeScenario()) {
            LogAdapter.verbose(TAG, "Marking upgrade scenario complete.");
            OktaPreferences.upgradeScenarioComplete();
        }
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());

        //CHECK FOR NON-EMPTY CUST GUID HERE
        if (!TextUtils.isEmpty(userPreferences.getSafeCustGuID())) {
            AuditEngineKt.addSession("UserId", userPreferences.getSafeCustGuID());
            com.dornerel.mcommerce.android.util.Utils.sendFulfillmentAndStoreID();
        }
        viewModel.makeAEMDugRxNWCalls();

        // Customer reviews are switched on only for a logged-out user, and nothing here switches
        // them off.
        if(!loginPreferences.isLoggedIn()) {
            viewModel.setShowCustomerReviews(true);
        }

        viewModel.startPositioningStateObserver(this);

        viewModel.showRedesignedPdp();
    }

    private void openProductQtyDialog(Pair<ProductModel, BaseStepperView> stringOfferObjectPair) {
        LbVsEachBottomSheetFragmentV2 weightStepperView = new LbVsEachBottomSheetFragmentV2();
        Bundle args = new Bundle();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With serializeSpecialFloatingPointValues, a NaN or infinite double in the product is
        // written out instead of making Gson throw.
        gsonBuilder.setLenient();
        gsonBuilder.serializeSpecialFloatingPointValues();

        Gson gson = gsonBuilder.create();
        String productObject = gson.toJson(stringOfferObjectPair.getFirst());
        args.putString("product", productObject);
        weightStepperView.setArguments(args);

        // show() commits its transaction asynchronously, so the selected product and stepper set
        // just below are in place before the sheet's views are created.
        weightStepperView.show(getSupportFragmentManager(), "QtyDialog");

        viewModel.getSelectedProductLiveData().setValue(stringOfferObjectPair.getFirst());
        viewModel.setSelectedQtyStepperView(stringOfferObjectPair.getSecond());
    }

    private void openProductWeightDialog(Pair<ProductModel, BaseWeightStepperView> stringOfferObjectPair) {
        BottomSheetDialogFragment weightStepperView;
        // Products with MTO weight enabled get the V2 sheet, and all others get the older sheet.
        // Both receive the same JSON "product" argument and the "WeightDialog" tag.
        if(ProductModelKt.isMtoWeightEnable(stringOfferObjectPair.getFirst())) {
            weightStepperView = new LbVsEachBottomSheetFragmentV2();
        } else {
            weightStepperView = new LbVsEachBottomSheetFragment();
        }
        Bundle args = new Bundle();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.serializeSpecialFloatingPointValues();

        Gson gson = gsonBuilder.create();
        String productObject = gson.toJson(stringOfferObjectPair.getFirst());
        args.putString("product", productObject);
        weightStepperView.setArguments(args);


        weightStepperView.show(getSupportFragmentManager(), "WeightDialog");

        viewModel.getSelectedProductLiveData().setValue(stringOfferObjectPair.getFirst());
        // The stepper is kept both on this activity and in the view model.
        selectedWeightStepperView = stringOfferObjectPair.getSecond();
        viewModel.setSelectedWeightStepperView(stringOfferObjectPair.getSecond());
    }

    /**
     * No arguments are set, so the sheet gets the product only through the view model. It shares
     * the "WeightDialog" tag with openProductWeightDialog.
     */
    private void openSelectProductWeightDialog(Pair<MyProductListUiModel, BaseWeightStepperView> stringOfferObjectPair) {
        SelectWeightBottomSheetFragment weightStepperView = new SelectWeightBottomSheetFragment();
        weightStepperView.show(getSupportFragmentManager(), "WeightDialog");
        viewModel.getSelectedMyProductLiveData().setValue(stringOfferObjectPair.getFirst());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4 leads to the battery-optimization check.
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                checkDozeForMessage();
            }
        }
    }

    private void updateStoreData() {
        viewModel.fetchStoreDetails().observe(this, storeDetailsObserver);
    }

    /**
     * This opens the system prompt to exempt this package from battery optimizations. Any
     * exception, such as no activity handling the intent, is swallowed so the caller carries on.
     */
    private void showDozePermission() {
        try {
            PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            String packageName = this.getApplicationContext().getPackageName();
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                this.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    private void checkDozeForMessage() {

        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // The prompt is shown only when the app is not already exempt, and nothing happens if the
        // power service is unavailable.
        if (pm != null && !pm.isIgnoringBatteryOptimizations(getPackageName())) {
            showDozePermission();

        }

    }

    private void fetchOrderHistory() {
        viewModel.fetchOrderHistory();
    }

    private void fetchAemAppMessages() {
        viewModel.fetchAemAppMessages();
    }

    private void fetchAEMAppLoyaltyHub() {
        // The observer body is empty, so the data is not used here. Observing ties the returned
        // LiveData to this activity's lifecycle.
        viewModel.fetchAEMAppLoyaltyHub().observe(this, loyaltyHubDataWrapper -> {
        });
    }

    private void fetchLaunchPadResponse() {
        viewModel.fetchLaunchPadResponse();
    }

    public void fetchFeatureFlags(Function1<Boolean, Unit> resultCallBack) {
        viewModel.fetchFeatureFlags(resultCallBack);
    }

    public void fetchFeatureFlags() {
        // This passes a null callback, for callers that do not need the result.
        viewModel.fetchFeatureFlags(null);
    }

    /**
     * Sets up the navigation drawer and its toggle on the given toolbar.
     * @param toolbar toolbar whose navigation button opens the drawer or goes back
     */
    private void setUpNavigationDrawer(Toolbar toolbar) {
        getSupportActionBar().setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setIcon(android.R.color.white);
        drawer = (DrawerLayout) appMainBinding.drawerLayout;
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // With the drawer indicator shown, the navigation button opens or closes the drawer.
        // Otherwise it acts as back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggle.isDrawerIndicatorEnabled()) {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawers();
                    } else {
                        try {
                            drawer.openDrawer(Gravity.START);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    onBackPressed();
                }
            }
        });

        // This syncs the indicator with the drawer's current open or closed state after the
        // listener is attached.
        toggle.syncState();
    }

    /**
     * Refreshes the navigation drawer and opens it.
     */
    public void launchDrawerViewOnProfileClick () {
        // The drawer is refreshed before it opens so it shows current data. drawer is null until
        // setUpNavigationDrawer has run.
        refreshNavDrawer();
        if (drawer != null) {
            drawer.openDrawer(Gravity.START);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent resets the pharmacy flag before the notification handlers run.
        AppsFlyerWrapper.setCameFromPharmacy(false);
        // setIntent makes later getIntent() calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        processScheduledNotifications();
        processInAppSettingsNotification(intent);
        processLbcNotification(intent);
    }

    private void processInAppSettingsNotification(Intent intent) {
        if (com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(getUserPreferences().getStoreId())
                && intent != null
                && Constants.navigateToInAppSettingsFromForegroundNotification) {
            // The stored flag is overwritten by this intent's extra, so an intent without the
            // extra clears it. For example, with the flag true and no extra, the action is still
            // tracked once, and later intents skip this block.
            Constants.navigateToInAppSettingsFromForegroundNotification = intent.getBooleanExtra("navigateFromForegroundService", false);
            HashMap<DataKeys, Object> contextData = new HashMap<>();
            contextData.put(DataKeys.CHANNEL_KEY, "shop");
            AdobeAnalytics.trackAction("ism-notification|app-settings", contextData);
        }
    }

    public void launchInAppSettings() {
        Fragment currentFragment = Utils.getCurrentFragment(this);
        // Nothing is launched while the dashboard is the current fragment.
        if (!(currentFragment instanceof DashBoardFragment)) {
            InAppSettingsFragment inAppSettingsFragment = new InAppSettingsFragment();
            // Launch the InAppSettingsFragment
            fm.beginTransaction()
                    .replace(R.id.fragment_container, inAppSettingsFragment, "InAppSettingsFragment")
                    .addToBackStack("InAppSettingsFragment")
                    .commitAllowingStateLoss();
        }
    }

    public void processLbcNotification(Intent intent) {
        if (intent != null) {
            if (intent.getBooleanExtra("LocationBasedDealNotification", false)) {
                // The id falls back to 0 when absent. The notification is stopped, and details are
                // opened, only when the offer parcel is present.
                int notificationId = intent.getIntExtra("lbc_unique_id", 0);
                OfferObject offerObject = intent.getParcelableExtra("lbc_offer_object");
                if(offerObject != null) {
                    LocationBasedDealNotification.Companion.stopNotification(this, notificationId);
                    launchOfferDetailsScreen(offerObject);
                }
            }
        }
    }

    public void clearAllLbcNotifications() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification sbn : activeNotifications) {
            // Only notifications in the "lbc_deals" group are cancelled. getActiveNotifications
            // returns only this app's notifications.
            if ("lbc_deals".equals(sbn.getNotification().getGroup())) {
                notificationManager.cancel(sbn.getId());
            }
        }
    }
}
