package com.dornerel.mcommerce.android.ui;

import aci.menu.PermissionDelegate;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.cache.SelectedStoreInfo;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.ProductDetailsContainerFragment;
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment;
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment;
import com.gg.uma.feature.ism.ui.IsmHomeFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment;
import com.gg.uma.feature.productdetail.ui.MTOAddCTABottomSheetFragment;
import com.gg.uma.feature.salesforce.SalesforceWrapper;
import com.gg.uma.feature.scan.GlobalScanFragNew;
import com.gg.uma.feature.scan.GlobalScanFragment;
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModel;
import com.google.gson.Gson;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.customviews.BaseWeightStepperView;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.geofence.ForegroundOnlyLocationService;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.fulfillment.geofence.notification.NotificationIcon;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.DeliveryPickupOptions;
import com.dornerel.mcommerce.android.model.J4UOffersResponse;
import com.dornerel.mcommerce.android.model.RecommendationKey;
import com.dornerel.mcommerce.android.model.UMATAProperties;
import com.dornerel.mcommerce.android.model.catalog.Product;
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel;
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse;
import com.dornerel.mcommerce.android.model.profile.ProfileData;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.pushmessages.PushNotificationDataMapper;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.AppUpdateAdvisor;
import com.dornerel.mcommerce.android.util.AppUpdateAlertBuilder;
import com.dornerel.mcommerce.android.util.AppsFlyerEvent;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.DAOUtils;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.NotificationExtKt;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.WebUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener,
        SignInActions,
        RegistrationActions,
        DugArrivalActionBarListener,
        OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler,
        PermissionAwareActivity,
        MTOBottomSheet,
        OnPartnerWebviewClosed {

    private AlertDialog appUpdateDialog;
    private AppUpdateSetting appUpdateSetting;
    private UMAProgressDialog umaProgressDialog;
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private final String CLIPPED_DEALS = "clipdeals";
    private UMASystemPreference umaSystemPreference;
    private boolean onPauseCalled = false;
    public boolean menuItemClicked = false;
    public boolean isHomeAddedByPush = false;
    private boolean fromSsoFlow = false;
    public boolean newUserFlow = false;
    private boolean isUpgradeFlow = false;
    public boolean isFromCatetgoriesV2BottomSheet = false;
    public boolean isFromShopByCatetgoriesV2BottomSheet = false;
    public boolean isFromSearchScreen = false;
    public boolean isFromStoreMapLink = false;
    MTOAddCTABottomSheetFragment mtoAddCTABottomSheetFragment = null;
    private int backStackCount = 0;
    private boolean isWebViewLinkFromMkp = false;
    private int finalTabPosition = 0;

    private final PermissionDelegate mPermissionDelegate = new PermissionDelegate();
    private ForegroundOnlyLocationService mService = null;
    /**
     * Set and cleared only through geoServiceConnection callbacks.
     */
    private boolean isBound = false;
    public boolean isSsoOrOtpFlow = false;

    private boolean isRebannering = false;
    private boolean isFulfillmentTimeMismatch = false;
    /**
     * The initializer runs while the activity is constructed, before onCreate.
     */
    private PushNotificationDataMapper pushNotificationDataMapper = getPushNotificationDataMapper();

    private BaseWeightStepperView selectedWeightStepperView = null;
    private IsmHomeFragment.IsmToHomeBridge ismToHomeBridge = null;
    boolean isMTOItemAdded = false;
    private boolean voluntaryIsmEntry;
    public boolean enterIsmWithGeofenceOnce = true;
    private int selectedSortPosition = 5;
    public boolean isValueChanged;
    public WayFinderLoginViewModel wayFinderLoginViewModel = null;

    /**
     * Delivered through runOnUiThread because the dialog and nav drawer must be touched on the
     * main thread. The nav drawer refresh and the config-updated signal run before any early
     * return, so they happen on every callback, even when no dialog is shown.
     */
    private final AppUpdateAdvisor.AppUpdateDelegate appUpdateDelegate = newUpdateSetting -> runOnUiThread(new Runnable() {
        @Override
        public void run() {
            refreshNavDrawer();

            viewModel.getConfigUpdatedLiveData().postValue(true);

            // The newest setting is stored before the checks below, so it is kept even when an
            // existing dialog blocks showing a new one.
            appUpdateSetting = newUpdateSetting;
            // Only one update dialog at a time; a setting that arrives while one is visible is
            // stored but not shown.
            if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                return;
            }

            // A null setting counts as no update. Clearing the alert timestamp means a later
            // optional update is not held back by an old one.
            if (newUpdateSetting == null || newUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.NO_UPDATE) {
                Log.v(TAG, "No app updates");
                TimeStampPreferences.getTimeStampPreferences().clearAppUpdateAlertTimestamp();
                return;
            }

            Log.v(TAG, "Received a valid App Update Setting");
            // Mandatory updates are never throttled. The progress dialog is stopped first, and the
            // timestamp is cleared so it does not delay a later optional alert.
            if (newUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE) {
                stopProgressDialog();
                TimeStampPreferences.getTimeStampPreferences().clearAppUpdateAlertTimestamp();
            } else if (newUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.OPTIONAL_UPDATE) {
                // The interval is read from config in seconds, e.g. 86400 seconds equals 24 hours.
                // While the last alert is newer than that, the optional dialog is skipped.
                if (!TimeStampPreferences.getTimeStampPreferences().isAppUpdateAlertStale(AEMSupportPreferences.getInstance(MainActivity.this).getSoftUpgradeFreqIntervalInSeconds())) {
                    Log.v(TAG, "Suppressing optional app update dialog; less than 24 hours since last shown.");
                    return;
                }
            }

            // The builder may return null, in which case nothing is shown and appUpdateDialog
            // stays null.
            appUpdateDialog = AppUpdateAlertBuilder.buildAppUpdateAlert(newUpdateSetting, MainActivity.this);
            if (appUpdateDialog != null) {
                appUpdateDialog.show();
            }
        }
    });

    Observer<DataWrapper<J4UOffersResponse>> j4uResponseObserver = dataWrapper -> {
        if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
            LogAdapter.verbose(TAG, "J4UOffers recveived.");
            // Offer push deep links are held until J4U offers load; they are handled here on
            // success, and on failure below, so they never stay pending.
            if (isDeepLinkDelayed() && isDeepLinkAnOfferPush()) {
                runOnUiThread(() ->
                        /*
                         * Process the delayed deeplink intent
                         */
                        getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), MainActivity.this)
                );
            }
            /**
             * if user is login and has deferredDeeplink params then trigger.
             */
            if(AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null) {
                AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
            }
        } else {
            /**
             * reset j4uTimeStamp here, when j4u call not fetched successfully.
             */
            new TimeStampPreferences(Settings.GetSingltone().getAppContext()).setJ4UOfferts(0);

            LogAdapter.verbose(TAG, "J4UOffers were not retrieved due to error: " + dataWrapper.getMessage());
            if (isDeepLinkDelayed() && isDeepLinkAnOfferPush()) {
                /*
                 * Process the delayed deeplink intent
                 */
                getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), MainActivity.this);
            }
        }
    };

    Observer<Boolean> addToListDataObserver = isAddToList -> {
        // The AEM bottom sheet is dismissed before either list screen opens.
        viewModel.getDismissAemBottomSheetLiveData().setValue(true);

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            //Start Multi shopping list changes
            if (!(Utils.getCurrentDisplayingUMAFragment(MainActivity.this) instanceof BuyItAgainFragment)) {
                // The toast flag depends on the screen: Buy It Again sets the BIA toast, any other
                // screen sets the My List toast.
                ShoppingListProductsFragment.Companion.setToastMyListClicked(true);
            } else {
                ShoppingListProductsFragment.Companion.setToastBiaListClicked(true);
            }

            launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN);
            //End Multi Shopping List changes
        } else {
            MyItemsFragment.Companion.setOpenMyProductTab(true);
            launchProductsTab(false);
        }
    };

    Observer<Bundle> saveScheduleCtaObserver = bundle -> {
        String productId = bundle.getString("PRODUCT_ID");
        // An already-active subscription for this product goes straight to the confirmation
        // screen.
        if (viewModel.getIsSubscriptionActive(productId)) {
            navigateToSaveScheduledConfiormationFragment();
        } else {
            UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
            Bundle snsBundle = viewModel.getSaveScheduleCta().getValue();
            if (snsBundle != null) {
                boolean isSubscribed = false;
                // isSubscribed stays false when the subscription list or its new-user flag is
                // null.
                if (userPreferences.getSnSAllSubscriptionList() != null && userPreferences.getSnSAllSubscriptionList().isNewSnSUser() != null) {
                    isSubscribed = !userPreferences.getSnSAllSubscriptionList().isNewSnSUser();
                }
                snsBundle.putBoolean("IS_SUBSCRIBED", isSubscribed);
                ScheduleAndSaveContainerFragment scheduleAndSaveContainerFragment = new ScheduleAndSaveContainerFragment();
                scheduleAndSaveContainerFragment.setArguments(snsBundle);
                // getTag() on a fragment that has not been added returns null, so it is added
                // untagged. It uses add with no back stack entry.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, scheduleAndSaveContainerFragment, scheduleAndSaveContainerFragment.getTag()).commit();
            }
        }
    };

    Observer<DataWrapper> saveScheduleApiStatusObserver = status -> {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        Bundle snsBundle = viewModel.getSaveScheduleCta().getValue();

        // The progress view is hidden on every result, success or failure.
        umaProgressDialog.setVisibility(View.GONE);
        // A missing subscribed flag is treated like an API failure and shows the service error
        // dialog.
        if (status.getStatus() == DataWrapper.STATUS.SUCCESS && userPreferences.getArSubscribedUser() != null) {
            // parseBoolean gives true only for "true" in any case; any other text counts as not
            // subscribed.
            snsBundle.putBoolean("IS_SUBSCRIBED", Boolean.parseBoolean(userPreferences.getArSubscribedUser()));
            ScheduleAndSaveContainerFragment scheduleAndSaveContainerFragment = new ScheduleAndSaveContainerFragment();
            scheduleAndSaveContainerFragment.setArguments(snsBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, scheduleAndSaveContainerFragment, scheduleAndSaveContainerFragment.getTag()).commit();
        } else {
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(getString(R.string.service_error_title), getString(R.string.service_problem_message),
                    new DialogButton(getString(R.string.dismiss_placeholder), (dialog, which) -> dialog.dismiss()),
                    null, null, Gravity.CENTER).show();
        }
    };


    Observer<Boolean> navigateToL2Observer = navigateToL2 -> {
        if (navigateToL2) {
            umaProgressDialog.setVisibility(View.VISIBLE);
            Bundle bundle = viewModel.getAisleBundle();
            String categoryId = bundle.getString("categoryid", "");
            String selectionArgs = bundle.getString("selectionarg", "");
            // The category id falls back to the selection argument when the bundle has none or an
            // empty one.
            if (categoryId.isEmpty()) categoryId = selectionArgs;
            viewModel.fetchAemZonesConfigL2(categoryId);
            // Posting false resets the trigger; the resulting false delivery is a no-op, so the L2
            // config is fetched once per true.
            viewModel.getMTriggerToLaunchL2().postValue(false);
        }
    };

    Observer<Boolean> ml2ActiveZoneObserver = isL2ActiveZoneDataFetched -> {
        Fragment currentDisplayingFragment = Utils.getCurrentDisplayingUMAFragment(MainActivity.this);
        // An action id of -1 means no pending L2 navigation. The progress view is hidden only when
        // navigation actually happens.
        if (isL2ActiveZoneDataFetched && viewModel.getNavToL2ActionId() != -1 && currentDisplayingFragment != null) {
            umaProgressDialog.setVisibility(View.GONE);
            ExtensionsKt.navigateSafely(currentDisplayingFragment, viewModel.getNavToL2ActionId(), viewModel.getAisleBundle());
        }
    };

    Observer<Boolean> launchDugArrivalObserver = success -> {
        if (success) {
            startDugArrivalFlow(true, true, viewModel.getDugArrivalSettings().getStoreId(), viewModel.getDugArrivalSettings().getOrderId(), viewModel.getDugArrivalSettings().getFulfillmentOrderId(), true, null,false, false, false, true, false);
        }
    };

    Observer<Boolean> refreshCartDataObserver = success -> {
        if (success) {
            // Both the badge and adapter refresh apply only to a BaseFragment on top; the cart
            // quantity is updated in every case.
            if (Utils.getCurrentFragment(MainActivity.this) instanceof BaseFragment) {
                ((BaseFragment) Utils.getCurrentFragment(MainActivity.this)).showOrHideBadge();
                ((BaseFragment) Utils.getCurrentFragment(MainActivity.this)).refreshAdapter();
            }
            updateCartQuantityForUMA();
        }
    };

    Observer<DataWrapper<ProfileData>> profileObserver = profileData -> {
        if (profileData.getStatus() == DataWrapper.STATUS.SUCCESS) {
            onSignInValidated(profileData.getData().getStoreChanged());
            SelectedStoreInfo selectedStoreInfo = new Gson().fromJson(umaSystemPreference.getSelectedStore(), SelectedStoreInfo.class);
            Fragment currentFragmentForRebanner =
                    Utils.getCurrentFragment(R.id.fragment_uma_container, this);
            // Rebannering requires a stored store whose location id is empty and a fragment
            // already in the UMA container; a missing stored store means no rebannering.
            this.isRebannering = selectedStoreInfo != null
                    && selectedStoreInfo.getLocactionId().isEmpty()
                    && currentFragmentForRebanner != null;
            this.isFulfillmentTimeMismatch = !profileData.getData().isFulfillmentTypeMatchingWithLocal();
            // The zip code screen is not forced while the user entered ISM voluntarily.
            if ((isRebannering || isFulfillmentTimeMismatch) && !voluntaryIsmEntry) {
                launchZipCodeScreen(isRebannering, isFulfillmentTimeMismatch);
            }
            if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                viewModel.profileCommunicationPreferences = profileData.getData().getCommunicationPreferences();
            }
            viewModel.checkAndUpdatePushNotificationPreference();
            //Self Merge Account
            if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() && profileData.getData() != null && profileData.getData().getSelfMergeAccount() != null) {
                viewModel.saveSelfMergeAccountData(profileData.getData().getSelfMergeAccount());
            }
            //180 days Expiration for Email and  Phone
            if (UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()) {
                viewModel.saveAccountInfoCheckData(profileData.getData().getEmailVerificationPrompt(), profileData.getData()
                        .getPhoneVerificationPrompt());
            }
        } else {
            /**
             * Process the delayed deeplink intent
             */
            if (isDeepLinkDelayed()) {
                getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), MainActivity.this);
            }
        }
    };

    Observer<DataWrapper<String>> storeDetailsObserver = stringDataWrapper -> viewModel.handleStoreDetailsResponse(stringDataWrapper);

    /**
     * getIfPending unwraps the event. A null wrapper, a FAILED status or missing data all show the
     * clip error toast and reset the scissor clip.
     */
    Observer<com.dornerel.core.component.data.Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse>>> clipOfferResponseObserver = responseEvent -> {
        com.dornerel.core.component.data.DataWrapper<ClipOfferResponse> clipOfferResponseDataWrapper = responseEvent.getIfPending();
        if (clipOfferResponseDataWrapper != null && clipOfferResponseDataWrapper.getStatus() != com.dornerel.core.component.data.DataWrapper.STATUS.FAILED && clipOfferResponseDataWrapper.getData() != null) {
            // Branch order matters: the current-fragment BaseFragment check wins over the UMA
            // checks below, so only the first matching screen is refreshed.
            if (Utils.getCurrentFragment(MainActivity.this) instanceof BaseFragment) {
                // The unified scanner flag decides which scan screen gets the scissor clip signal.
                if (UtilFeatureFlagRetriever.isUnifiedScannerEnabled()) {
                    if (Utils.getCurrentFragment(MainActivity.this) instanceof GlobalScanFragNew) {
                        viewModel.getScissorClip().postValue(true);
                    }
                } else {
                    if (Utils.getCurrentFragment(MainActivity.this) instanceof GlobalScanFragment) {
                        viewModel.getScissorClip().postValue(true);
                    }
                }
                ((BaseFragment) Utils.getCurrentFragment(MainActivity.this)).refreshAdapter();
            } else if (Utils.getUMACurrentFragment(MainActivity.this) instanceof ProductDetailsContainerFragment) {
                viewModel.getScissorClip().postValue(true);
            } else if (Utils.getCurrentDisplayingUMAFragment(MainActivity.this) instanceof com.gg.uma.base.ui.BaseFragment) {
                viewModel.getScissorClip().postValue(true);
                ((com.gg.uma.base.ui.BaseFragment) Utils.getCurrentDisplayingUMAFragment(MainActivity.this)).refreshAdapter();
            } else if (Utils.getCurrentDisplayingUMAFragment(MainActivity.this) instanceof SeeAllAemFragment) {
                ((SeeAllAemFragment) Utils.getCurrentDisplayingUMAFragment(MainActivity.this)).refreshAdapter();
            } else if (Utils.getCurrentDisplayingUMAFragment(MainActivity.this) instanceof BaseFragment) {
                ((BaseFragment) Utils.getCurrentDisplayingUMAFragment(MainActivity.this)).refreshAdapter();
            }
        } else {
            Toast.makeText(Settings.GetSingltone().getAppContext(), Settings.GetSingltone().getAppContext().getString(R.string.clip_error), Toast.LENGTH_SHORT).show();
            viewModel.getScissorClip().postValue(false);
        }
        // Stricter than the check above: only SUCCESS refreshes the DFTA adapter, not merely any
        // status other than FAILED.
        if (clipOfferResponseDataWrapper != null && clipOfferResponseDataWrapper.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            refreshDftaAdapter();
        }
    };

    Observer<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> accessTokenAfterUpgradeObserver = accessTokenDataWrapper -> {
        stopProgressDialog();
        viewModel.handleAccessTokenResponse();
    };

    Observer<DataWrapper<OktaAccessToken>> postSignInTokenObserver = tokenDataWrapper -> {
        stopProgressDialog();
        if (tokenDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            // The Salesforce contact key is set before any other post-login work.
            SalesforceWrapper.setContactKeyForSalesforceSDK(getUserPreferences().getSafeCustUuID());
            viewModel.fetchStoreDetails().observe(MainActivity.this, dataWrapper -> {
                stopProgressDialog();
                //Sync Server Cart to App
                viewModel.fetchCart();

                // If the store details call fails, the local cart array is cleared after the cart
                // fetch starts.
                if(dataWrapper.getStatus() == DataWrapper.STATUS.FAILED){
                    Settings.clearCartArray();
                }
            });

            if (Utils.getCurrentFragment(MainActivity.this) instanceof SSOAccountListFragment) {
                AnalyticsReporter.reportAction(AnalyticsAction.SSO_LOGIN_SUCCESS);
            } else if (Utils.getCurrentFragment(MainActivity.this) instanceof UnifiedOnboardingFragment) {
                AdobeAnalytics.trackState(AnalyticsScreen.UNIFIED_ON_BOARDING.getAdobeName());
            }

            // Login success is reported only for non-SSO/OTP sign-ins with onboarding not showing.
            // The flag is reset after every success, so the next login is counted normally.
            if (!isSsoOrOtpFlow) {
                if (!umaSystemPreference.isShowOnBoarding()) {
                    AnalyticsReporter.reportAction(AnalyticsAction.LOGIN_SUCCESS);
                }
            }
            isSsoOrOtpFlow = false;
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_LOGIN);

            // Make J4U Offer call, if user is logged-in
            if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
                fetchJ4UOffers();
            }

            //deeplink has precedence over default launch screen...
            if (isDeepLinkDelayed()) {
                getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), MainActivity.this);
            } else if (!isUpgradeFlow) {
                launchInitialNavigationFlow(null);
            } else {
                isUpgradeFlow = false;
            }

            /**
             * if user is login and has deferredDeeplink params then trigger.
             */
            if (AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null && !AppsFlyerWrapper.getInstance().getDeepLinkDataMap().containsKey("pushofferid")) {
                AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
            }
        } else {
            AdobeAnalytics.trackState("sign in error");
            Fragment fragment = Utils.getCurrentFragment(MainActivity.this);
            if (fragment instanceof SSOAccountListFragment) {
                ((SSOAccountListFragment) fragment).onPostLoginCompleted();
            }
            // During registration the error dialog is suppressed and only the analytics state and
            // SSO callback run.
            if (!viewModel.isFromRegistrationFlow()) {
                DialogButton okButton = new DialogButton(getString(android.R.string.ok), null);
                com.dornerel.mcommerce.android.util.Utils.showMessageDialog(getString(R.string.service_problem),
                        tokenDataWrapper.getMessage(), okButton, null, null, 0);
            }
        }
    };


    private final MessageExperience.LinkHandler messageExperienceHandler = new MessageExperience.LinkHandler() {
        @Override
        public void deepLink(String sectionName, String subSectionName) {
            // Only the section name is forwarded; the subsection is not used.
            Map<String, String> deeplinkData = new HashMap<>();
            deeplinkData.put("pushsection", sectionName);
            umaDeepLink(deeplinkData);
        }

        @Override
        public void internalLink(String url, String name) {
            String webUrl = WebUtils.getValidURLString(url);
            // Invalid URLs are logged and dropped without user feedback.
            if (webUrl == null) {
                LogAdapter.warning(TAG, "Failed to load the URL: \"" + url + "\" in a WebView, no action is required.");
                return;
            }

            StaticWebViewFragment webViewFragment = new StaticWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("URL", webUrl);
            // A null title becomes an empty string in the bundle.
            bundle.putString("TITLE", name != null ? name : "");
            webViewFragment.setArguments(bundle);
            // Replaced with a back stack entry so Back returns to the previous screen.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, webViewFragment, "msgexpwebview")
                    .addToBackStack("msgexpwebview")
                    .commit();
        }

        @Override
        public void externalLink(String url) {
            // External links open in Custom Tabs, not in an in-app WebView.
            Uri webUri = WebUtils.getValidURI(url);
            if (webUri == null) {
                LogAdapter.warning(TAG, "Failed to load the URL: \"" + url + "\" in CustomTabs, no action is required.");
                return;
            }
            new CustomTabsIntent.Builder().build().launchUrl(MainActivity.this, webUri);
        }
    };

    private final ProductListener productListener = new ProductListener() {
        @Override
        public void onProductSelected(View view, Product product, int position, UMATAProperties umaTAProperties, RecommendationKey recommendationKey, DeliveryPickupOptions deliveryOptions) {
            // Only the product id and tracking data are passed; the view, position and delivery
            // options are ignored.
            MainActivity.this.launchProductDetails(product.getId(), umaTAProperties, recommendationKey);
        }

        @Override
        public void onAddItemToCart(Product product, int position, UMATAProperties umaTAProperties) {
            // Only signals the add; the product and position are not passed on.
            viewModel.getAddToCartLiveData().setValue(true);
        }

        @Override
        public void onProductImpression(List<Product> products, String placementId, String recommendationId) {
            // An empty list fires no impression call.
            if (!products.isEmpty()) {
                DAOUtils.fireProductImpression(products, placementId, recommendationId, Settings.GetSingltone().getAppContext());
            }
        }
    };


    private final ServiceConnection geoServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            ForegroundOnlyLocationService.LocalBinder binder = (ForegroundOnlyLocationService.LocalBinder) service;
            mService = binder.getService();
            isBound = true;
            // The service's launch intent points back to this activity.
            mService.launchActivityIntent = new Intent(mService, MainActivity.class);
            DugArrivalModel model = getDugArrivalModel();
            NotificationIcon notificationIcon = NotificationExtKt.getNotificationIcon();
            // Null values from the model fall back to a 100 radius and a 10 call frequency.
            int geoFenceCircleRadius = model.getGeoFenceCircleRadius() != null ? model.getGeoFenceCircleRadius() : 100;
            int locationShareApiCallFrequency = model.getLocationShareApiCallFrequency() != null ? model.getLocationShareApiCallFrequency() : 10;
            // The two-interval flag is set before loadGeoFence so it applies to that load.
            GeoHelper.INSTANCE.setUseTwoIntervalGeofenceLogic(Features.TWO_INTERVAL_DUG_GEOFENCE_LOGIC);
            GeoHelper.INSTANCE.loadGeoFence(MainActivity.this, mService, geoFenceCircleRadius, locationShareApiCallFrequency, 15L, notificationIcon);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // mService keeps its last reference after a disconnect; only isBound is cleared.
            isBound = false;
        }
    };
}
