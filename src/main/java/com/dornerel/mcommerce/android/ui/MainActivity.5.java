package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.room.RoomDataBaseProvider;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment;
import com.dornerel.authenticator.oktamfa.ui.SignUpSignInLandingFragment;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalHelperKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OktaMfaEnvPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Main host activity. Screens are swapped into R.id.fragment_container through fm, and back-stack
 * entry names double as the tags that clearMenuBackStack pops by, so the names must match exactly
 * (including "delivary" and "shopbyhistory").
 */
public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions,
        RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler,
        PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    public BottomNavigationBar mBottomBar;
    public DrawerLayout drawer;
    public Toolbar toolbar;
    private ActionBarDrawerToggle toggle;
    private ImageView logoBanner;

    public FragmentManager fm;
    public boolean newUserFlow;

    private boolean isUpgradeFlow;
    public boolean isSsoOrOtpFlow;

    /**
     * Picks the first screen after base setup: the MFA/guest entry when signed out, otherwise the
     * home screen.
     */
    @Override
    public void launchInitialNavigationFlow(final Bundle bundle) {
        super.launchInitialNavigationFlow(bundle);

        com.dornerel.mcommerce.android.util.Utils.hideKeyboard(MainActivity.this, appMainBinding.getRoot());

        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        if (!loginPreferences.isLoggedIn()) {
            // Empty email and phone make launchOktaMfaScreenOrGuestFlow build an email config with
            // an empty address.
            launchOktaMfaScreenOrGuestFlow("", "");
        } else if (loginPreferences.isLoggedIn()) {
            if (viewModel != null) {
                viewModel.setFeatureFlagConfigForANDAuth();
            }
            Map<String, String> pushData = new HashMap<>();
            // Replays the push section stored by setPushSectionAfterSignIn during the signed-out
            // deep-link handling, so a deep link opened before sign-in still lands after it.
            pushData.put("pushsection", getPushSectionAfterSignIn());
            isUpgradeFlow = false;
            launchUMAHomeFragment(null, pushData);
        }
    }

    /**
     * Launch Okta Mfa Screen or guest flow.
     */
    private void launchOktaMfaScreenOrGuestFlow(final String email, final String phone) {
        // Sign-in screens run without the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Marked before the module config is built and before any MFA screen is attached.
        new OktaMfaEnvPreferences(this).setMfaUser(true);

        ModuleConfig<Parcelable, Parcelable, Object> moduleConfig;
        // A non-empty phone wins and the email is dropped. Both arguments must be non-null because
        // phone.length() is called directly.
        if (phone.length() > 0) {
            moduleConfig = com.dornerel.mcommerce.android.util.Utils.getMfaModuleConfig("", phone);
        } else {
            moduleConfig = com.dornerel.mcommerce.android.util.Utils.getMfaModuleConfig(email, "");
        }

        // Runs when the MFA module finishes. isGuestFlow routes to guest setup, and otherwise a
        // non-null token signs the user in. With no guest flag and a null token, nothing beyond
        // the flow flags and the progress dialog happens here.
        moduleConfig.setCallbackListener((MfaAuthCallbacks) (token, analyticsContextData,
                                          isMfaSsoUser, isUserNotExisted, isEmailFlow,
                                          isGuestFlow, emailSmsOptinChoiceAnalyticsContext,
                                          isFromRecycledPhoneFlow, isFromNewAuthFlow) -> {
            showProgressDialog("Please wait...");
            viewModel.isFromNewAuthFlow().set(isFromNewAuthFlow);
            viewModel.isFromRecycledPhoneFlow().set(isFromRecycledPhoneFlow);
            String zipCode = "";
            if (isGuestFlow) {
                // The guest branch dismisses the dialog at once because it only swaps in a local
                // screen.
                stopProgressDialog();
                new LoginPreferences(Settings.GetSingltone().getAppContext()).setLoggedInAsGuest(true);
                //Clear offers database on signIn/guest flow
                RoomDataBaseProvider.Companion.getInstance(Settings.GetSingltone().getAppContext()).
                        getAlbertsonDataBase().clearOfferDao();
                // A previously saved zip code pre-fills the guest screen, and otherwise it gets an
                // empty string.
                String savedZipCode = viewModel.getZipCode();
                if (!TextUtils.isEmpty(savedZipCode)) {
                    zipCode = savedZipCode;
                }
                NewToSafeway newToSafeway = new NewToSafeway();
                Bundle bundl = new Bundle();
                bundl.putBoolean("IS_FROM_FULFILLMENT", true);
                bundl.putBoolean("SHOW_SIGN_TEXT", false);
                bundl.putBoolean("IS_EMAIL_FLOW", isEmailFlow);
                bundl.putString("ZIP_CODE", zipCode);
                bundl.putBoolean("IS_GUEST_FLOW", true);
                newToSafeway.setArguments(bundl);
                // Added to the back stack as "fulfilment" so back returns to the MFA screen
                // instead of leaving it.
                fm.beginTransaction().replace(R.id.fragment_container, newToSafeway, NewToSafeway.class.getName()).addToBackStack("fulfilment").commit();

            } else {
                if (token != null) {
                    //Clear offers database on signIn/guest flow
                    RoomDataBaseProvider.Companion.getInstance(Settings.GetSingltone().getAppContext()).
                            getAlbertsonDataBase().clearOfferDao();
                    isSsoOrOtpFlow = true;
                    // analyticsContextData must be non-null, and an empty map leaves the previous
                    // page unchanged.
                    if (!analyticsContextData.isEmpty()) {
                        setPreviousPageForAnalytics(analyticsContextData);
                    }
                    viewModel.resetInStoreFulfillmentPreference();
                    viewModel.emailSMSOptChoiceMapForAnalytics = emailSmsOptinChoiceAnalyticsContext;
                    viewModel.setMfaSsoFlow(isMfaSsoUser);
                    viewModel.setUserNotExisted(isUserNotExisted);
                    viewModel.isFromSignUp().set(isUserNotExisted);
                    viewModel.setEmailFlow(isEmailFlow);
                    viewModel.setAnalyticsMfaContextData(analyticsContextData);
                    viewModel.setFromRegistrationFlow(false);
                    // The flow flags above are set on viewModel before postSignIn so they are
                    // already in place when it runs.
                    viewModel.postSignIn(token, false);
                    if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser()) {
                        getUserPreferences().setElevatedNewUser(isUserNotExisted);
                    }
                    // Only non-SSO sign-ins mark newUserFlow. Nothing here ever sets it back to
                    // false.
                    if (!isMfaSsoUser) {
                        newUserFlow = true;
                    }
                    LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
                    // A guest's postal code is dropped when a real account signs in, so the guest
                    // location does not carry over.
                    if (loginPreferences.isLoggedInAsGuest()) {
                        new UserPreferences(Settings.GetSingltone().getAppContext()).setPostalCode("");
                        loginPreferences.setLoggedInAsGuest(false);
                    }
                    UserUtils.INSTANCE.resetLocationOnBoardingNeverDisplayFlag(this);
                    // clear last Shown IsmBackgroundLocationTime, WayFinderCtaTooltip frequency and last shown wifi sheet time After SignIn or new user
                    getUserPreferences().clearLastShownIsmBackgroundLocationTime();
                    getUserPreferences().clearWayfinderDirectionCtaTooltipFrequency();
                    getUserPreferences().clearLastShownWifiSheetTime();
                    if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser()) {
                        // The A/B value is fetched only for existing users with no stored value,
                        // so it is requested once per stored value.
                        if (!isUserNotExisted && getUserPreferences().getElevatedUserMboxValue().isEmpty()) {
                            viewModel.getElevatedUserABTestValue();
                        }
                    }
                }
            }
        });

        // Deep-link data is read while still signed out, so the push section can be held until
        // sign-in and the analytics state recorded now.
        if (!new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()
                && UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()) {
            // Resolves any delayed deep link first so getDeepLinkDataMap below can see its data.
            AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
            Map<String, String> deepLinksMap = AppsFlyerWrapper.getInstance().getDeepLinkDataMap();
            if (deepLinksMap != null) {
                if (deepLinksMap.containsKey("pushsection")) {
                        setPushSectionAfterSignIn(deepLinksMap.get("pushsection"));
                }

                // A "pushEvent" key must map to a non-null value, or compareToIgnoreCase throws.
                // The match is case-insensitive, so "ReviewSubs" also counts.
                if (deepLinksMap.containsKey("pushEvent")) {
                    final String pushEvent = deepLinksMap.get("pushEvent");
                    if (pushEvent.compareToIgnoreCase("reviewSubs") == 0) {
                        HashMap<String, String> vars = new HashMap<>();
                        vars.put(DataKeys.SUB_PAGE1, "mfa");
                        vars.put(DataKeys.SUB_PAGE2, "home-phone");
                        vars.put(DataKeys.PUSH_CAMPAIGN, deepLinksMap.get("campaign"));
                        AnalyticsReporter.trackState(AnalyticsScreen.REVIEW_SUBS, vars);
                    }
                }
            }
        }


        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            // The stored landing choice is used only if it names a Constants.LandingStatus value
            // and this is not the app launch. On launch the shimmer screen is shown instead.
            if ((getUserPreferences() != null) && (Util.findDataInEnum(getUserPreferences().getLaunchLanding())) && !viewModel.isAppLaunch) {
                // True only for exactly NEW_LANDING, so any other valid status opens the older
                // OktaMfaSignUpFragment.
                launchLandingScreen(moduleConfig, (getUserPreferences().getLaunchLanding()).equals(Constants.LandingStatus.NEW_LANDING.toString()));
            } else {
                // Cleared so the next pass through this method goes to the landing screen, not the
                // shimmer again.
                viewModel.isAppLaunch = false;
                // commitAllowingStateLoss lets this run even after the activity state is saved, at
                // the cost of losing the transaction if that state is restored.
                fm.beginTransaction()
                        .replace(R.id.fragment_container, ShimmerLoadingFragment.newInstance(moduleConfig), "ShimmerLoadingFragment")
                        .commitAllowingStateLoss();
            }

        } else {
            launchLandingScreen(moduleConfig, false);
        }


    }

    private void launchLandingScreen(ModuleConfig<Parcelable, Parcelable, Object> moduleConfig, boolean isNewLanding) {
        // Cleared here too so every path that shows a landing screen ends the app-launch phase.
        viewModel.isAppLaunch = false;
        if (isNewLanding) {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, SignUpSignInLandingFragment.newInstance(moduleConfig), "SignUpSignInLandingFragment")
                    .commitAllowingStateLoss();
        } else {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, OktaMfaSignUpFragment.newInstanceWithFlag(moduleConfig), "OktaMfaSignUpFragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing unless the login-less check-in flag is on.
     */
    private void lunchDugArrivalFlowFromDeepLink(Map<String, String> deepLinkMap) {
        if (UtilFeatureFlagRetriever.isDugArrivalLoginLessCheckIn()){
            String section = MainActivityUtils.getDeepLinkSection(deepLinkMap);
            // getDeepLinkSection must return non-null for equalsIgnoreCase. The alt-pickup marker
            // is set only for a "dugarrival" section from that campaign.
            if (section.equalsIgnoreCase("dugarrival") && AppsFlyerWrapper.getInstance().isAltPickupReadyCampaign()){
                DugArrivalHelperKt.setFromAltPickupCheckInEmailDeeplink(true);
            }
            startDugArrivalFlow(true, true, deepLinkMap.get("storeid"),
                    deepLinkMap.get("orderid"), deepLinkMap.get("fforderid"),
                    true, false, true, false);
            // Resets the deep link map so the same link is not replayed on a later launch.
            AppsFlyerWrapper.getInstance().resetDeepLinkMap();
        }
    }

    private String getPageNameKey() {
        // The analytics key differs only in case, "sf.pagename" versus "sf.pageName", depending on
        // the flag, so consumers must use this method rather than a literal.
        return UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled() ? "sf.pagename" : "sf.pageName";
    }

    private void setUpBottomNavigation() {
        mBottomBar = new BottomNavigationBar(this);
        mBottomBar.mItemContainer = appMainBinding.appBarMain.bottomBarItemContainer;
        mBottomBar.mBackgroundView = appMainBinding.appBarMain.bnbBottomBarFrameLayout;
        mBottomBar.setItemsFromMenuRes(R.menu.bottombar_menu, new BottomNavigationBar.OnMenuTabClickListener() {
            @Override
            public void onMenuTabSelected(@IdRes int menuItemId) {
                if (menuItemId == R.id.bb_menu_home) {
                    // Clears other tabs' entries before home is launched, so back from home does
                    // not return into them.
                    clearMenuBackStack(R.id.bb_menu_home);
                    launchHomeFragment();
                } else if (menuItemId == R.id.bb_menu_scan) {
                    // The scan tab goes through the new-flow path, which empties the whole back
                    // stack itself.
                    launchPurchaseFragment(true, false);
                }
            }

            @Override
            public void onMenuTabReSelected(@IdRes int menuItemId) {
            }
        });
        // The bar starts hidden, which also locks the drawer through showHideBottomBar.
        showHideBottomBar(false);
    }


    public void launchCheckoutFragment() {
        openCheckoutFragment();
    }

    public void launchCheckoutFragment(final Bundle args) {
        openCheckoutFragment(args);
    }


    public void navigateToNewOrderHistoryFragmentFromShop(boolean containsDeepLinkData) {
        viewModel.hideIsmDialogScreen(true);
        // Home is launched first so the dashboard hosts the order history screen opened next.
        launchUMAHomeFragment(null, null);
        navigateToNewOrderHistoryFragment(containsDeepLinkData);
    }

    /**
     * Launches the home screen and opens the order details screen on the dashboard.
     */
    public void navigateToOrderDetailsFragmentFromShop(boolean containsDeepLinkData) {
        viewModel.hideIsmDialogScreen(true);
        launchUMAHomeFragment(null, null);
        Fragment fragment = Utils.getCurrentFragment(com.dornerel.mcommerce.android.R.id.fragment_uma_container, MainActivity.this);
        // Only a DashBoardFragment in fragment_uma_container can open order details, and any other
        // fragment leaves the call a no-op.
        if (fragment instanceof DashBoardFragment) {
            ((DashBoardFragment) fragment).navigateToOrderDetailsFragment(containsDeepLinkData);
        }
    }

    public void launchHomeFragment() {
        Fragment currentFragment = Utils.getCurrentFragment(MainActivity.this);

        // Guest pharmacy push sections pass the deep link data on to home. Any other link is
        // ignored here.
        if (AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null && AppsFlyerWrapper.getInstance().isPushSectionPartOfPharmacyModuleForGuestMode(AppsFlyerWrapper.getInstance().getDeepLinkDataMap())) {
            launchUMAHomeFragment(currentFragment, AppsFlyerWrapper.getInstance().getDeepLinkDataMap());
        } else {
            launchUMAHomeFragment(currentFragment, null);
        }
    }

    public void launchPurchaseFragment(boolean isNewFlow, boolean isFromDeeplink) {

        // A no-op when signed out, when there is no current fragment, or when the purchase screen
        // is already showing.
        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            Fragment currentFragment = Utils.getCurrentFragment(MainActivity.this);

            if (currentFragment != null) {
                if (currentFragment instanceof LastOrderLandingFragmentMVVM) {
                    return;
                }
                LastOrderLandingFragmentMVVM lastOrderLandingFragmentMVVM = new LastOrderLandingFragmentMVVM();
                if (isFromDeeplink) {
                    lastOrderLandingFragmentMVVM.setChangeViewTypeToLastOrderProgrammatically(true);
                }
                if (isNewFlow) {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the purchase
                    // screen becomes the root with nothing to go back to.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    clearMenuBackStack(R.id.bb_menu_scan);
                    fm.beginTransaction().replace(R.id.fragment_container, lastOrderLandingFragmentMVVM, "shopbyhistory").commit();
                } else {
                    // Named after the current fragment's tag so back returns to that screen.
                    fm.beginTransaction().replace(R.id.fragment_container, lastOrderLandingFragmentMVVM, "shopbyhistory").addToBackStack(currentFragment.getTag()).commit();
                }
            }
        }
    }

    public void handleBackPressForGlobalToUMA() {
        handleBackPressForGlobalToUMAFromBaseActivity();
    }

    public void handleBackPressForGlobalToUMAWithOutDelay() {
        handleBackPressForGlobalToUMAWithOutDelayFromBaseActivity();
    }

    /**
     * Each tab pops the named entries of other tabs but never its own. Each pop is INCLUSIVE, so
     * the named entry and everything above it go, and a name absent from the stack pops nothing.
     * Unlisted ids do nothing.
     */
    void clearMenuBackStack(int itemId) {
        try {
            switch (itemId) {
                case R.id.bb_menu_home:
                    // An empty stack has nothing to pop.
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan_results", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("delivary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("account", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("order", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("orderupdatetime", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("driveUpAndGo", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    break;
                case R.id.bb_menu_delivery:
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan_results", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    break;
                case R.id.bb_menu_scan:
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("delivary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("account", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("order", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("orderupdatetime", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    break;
                case R.id.bb_menu_savings:
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan_results", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("delivary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("account", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("order", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("orderupdatetime", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    break;
            }
        } catch (Exception e) {
            // Failures are only logged, so a tab switch never crashes the activity.
            e.printStackTrace();
        }
    }


    /**
     * show Hide Logo Banner
     */
    public void showHideLogoBanner(boolean status) {
        if (status) {
            logoBanner.setVisibility(View.VISIBLE);
        } else {
            logoBanner.setVisibility(View.GONE);
        }
    }


    public void showHideBottomBar(boolean status) {
        // The drawer is usable only while the bottom bar is visible.
        setDrawerState(status); //Disable Drawer navigation on bottom bar hide
        if (status) {
            // Showing the bar empties the whole back stack, so tab roots never sit above stale
            // screens.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mBottomBar.showBar();
        } else {
            mBottomBar.hideBar();
        }
    }

    /**
     * Enable or lock the navigation drawer
     */
    private void setDrawerState(boolean isEnabled) {
        // The enabled path assumes toggle, drawer and toolbar are non-null. Only the disabled path
        // checks toggle and drawer.
        if ( isEnabled ) {

                // Skipped when the indicator is already on, so the click listener is not replaced
                // on every call.
                if(!toggle.isDrawerIndicatorEnabled()) {
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    toggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_UNLOCKED);
                    toggle.setDrawerIndicatorEnabled(true);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view){
                            if (drawer.isDrawerOpen(GravityCompat.START)) {
                                drawer.closeDrawers();
                            } else {
                                try {
                                    drawer.openDrawer(GravityCompat.START);
                                }catch (Exception e){

                                }
                            }
                        }
                    });
                    toggle.syncState();
                }
        } else {
            if(toggle!= null && drawer!=null) {

                    // Locked closed, so swipe cannot open it, and the toolbar icon acts as back
                    // instead.
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    toggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    toggle.setDrawerIndicatorEnabled(false);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });
                    // Redraws the toolbar icon to match the indicator change above.
                    toggle.syncState();
            }
        }
    }

}
