package com.dornerel.mcommerce.android.ui;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdaria.core.analytics.analytics.AnalyticsEngineKt;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment;
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.adapter.NavDrawerListAdapterUma;
import com.gg.uma.feature.guestmode.util.GuestModeUtilities;
import com.gg.uma.feature.personalization.aemsmartbasket.OutOfStockItemLocalDataManager;
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences;
import com.gg.uma.feature.rxhealth.util.PharmacyUtils;
import com.gg.uma.location.StoreMapPositioningForeGroundService;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.NavDrawerItem;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.NotificationPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.EmbraceHelper;
import com.dornerel.mcommerce.android.util.ExtensionsKt;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker;
import com.dornerel.mcommerce.android.util.UserSession;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.pharmacy.model.HealthSession;

import java.util.ArrayList;

/**
 * Host activity with two fragment containers: fragment_container for the older screens and
 * fragment_uma_container for the dashboard flow. Sign-out paths switch which of the two is
 * visible.
 */
public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    private final String TAG = this.getClass().getSimpleName();
    private UMASystemPreference umaSystemPreference;
    public FragmentManager fm;

    private RecyclerView mDrawerList;
    public NavDrawerListAdapter navDrawerListAdapter;


    /**
     * Creates the drawer adapter only on the first call. Later calls keep the existing adapter and
     * refresh it, so state held by the adapter survives repeated setup.
     */
    private void initSideBar(Bundle savedInstanceState) {
        mDrawerList = appMainBinding.listSliderMenu;
        // With no item animator, drawer refreshes redraw rows in place instead of animating
        // changes.
        mDrawerList.setItemAnimator(null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mDrawerList.setLayoutManager(mLayoutManager);

        ArrayList<NavDrawerItem> navdrawerList = MainActivityUtils.getSideBarList();

        if (navDrawerListAdapter == null) {
            navDrawerListAdapter = new NavDrawerListAdapterUma(this, navdrawerList);
            // The field is typed as NavDrawerListAdapter, but the instance was just built as
            // NavDrawerListAdapterUma, so this cast cannot fail here.
            mDrawerList.setAdapter((NavDrawerListAdapterUma) navDrawerListAdapter);
        } else {
            refreshNavDrawer();
        }
    }

    public boolean menuItemClicked;

    /**
     * The position is matched by fixed index, so each number's meaning depends on the order of the
     * drawer entries. Any position outside 0..13 only closes the drawer and leaves menuItemClicked
     * unchanged.
     */
    public void displayView(int position) {
        closeDrawer();

        switch (position) {
            case 0:
                menuItemClicked = true;
                onClickOfSignInSignOut("");
                break;
            case 1:
                menuItemClicked = true;
                MainActivityUtils.onClickOfTransferRefill(this);
                break;
            case 2:
                menuItemClicked = true;
                MainActivityUtils.onClickOfVaccineScheduler(this);
                break;
            case 3:
                menuItemClicked = true;
                onClickOfPharmacyBetaExp();
                break;
            case 4:
                menuItemClicked = true;
                if (guestModeValidation(position)) {
                    onClickOfMyOrders();
                }
                break;
            case 5:
                menuItemClicked = true;
                if (guestModeValidation(position)) {
                    onClickOfMyAccount();
                }
                break;
            case 6:
                menuItemClicked = true;
                // For a signed-in user this case does nothing beyond closing the drawer and
                // setting the flag. Only guests get the sign-in prompt and analytics.
                guestModeValidation(position);
                break;
            case 7:
                menuItemClicked = true;
                onClickOfDeveloperSettings();
                break;
            case 8:
                menuItemClicked = true;
                MainActivityUtils.onClickOfHelpAndFaq(this);
                break;
            case 9:
                menuItemClicked = true;
                MainActivityUtils.onClickOfFeedback(this);
                break;

            case 10:
                menuItemClicked = true;
                MainActivityUtils.onClickOfContactUS(this);
                break;
            case 11:
                menuItemClicked = true;
                MainActivityUtils.onClickOfTerms(this);
                break;
            case 12:
                menuItemClicked = true;
                MainActivityUtils.onClickOfThirdParty(this);
                break;
            case 13:
                menuItemClicked = true;
                MainActivityUtils.onClickOfProductRecalls(this);
                break;
        }
    }

    /**
     * Returns true when the user is logged in. Otherwise it launches sign-in and returns false.
     * Guest analytics fire only for positions 4, 5 and 6; any other position still returns false
     * but reports nothing.
     */
    private boolean guestModeValidation(int position) {
        LoginPreferences mLoginPreferences;
        Context context = Settings.GetSingltone().getAppContext();
        mLoginPreferences = new LoginPreferences(context);
        boolean isLoggedIn = mLoginPreferences.isLoggedIn();

        if (!isLoggedIn) {
            launchSignInToContinue(false);

            switch (position) {
                case 4:
                    GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("orders");
                    break;
                case 5:
                    GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("account");
                    break;
                case 6:
                    GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("freshpass-menu");
                    break;

            }
            return false;
        }
        return true;
    }

    public void navigateToSaveScheduledConfiormationFragment() {
        Bundle bundle;
        ScheduleAndSaveContainerFragment fragment;

        // The bundle comes straight from the view model's current value and may be null. A
        // fragment that has not been added has a null tag, so this fragment is added untagged. It
        // is added on top of the container without a back stack entry.
        bundle = (Bundle) viewModel.getSaveScheduleCta().getValue();
        fragment = new ScheduleAndSaveContainerFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, fragment.getTag()).commit();

        return;
    }

    public void onClickOfMyOrders() {
        navigateToNewOrderHistoryFragment(false);
    }


    void navigateToNewOrderHistoryFragment(boolean isFromDeeplink) {
        // Navigates only when the dashboard is the current fragment in the UMA container;
        // otherwise this is a no-op.
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (fragment instanceof DashBoardFragment) {
            ((DashBoardFragment) fragment).navigateToOrderHistoryFragment(isFromDeeplink);
        }
        return;
    }


    public void onClickOfMyAccount() {
        LoginPreferences loginPreferences;
        Context context = this;
        Fragment fragment;
        FragmentManager fm;

        fm = getSupportFragmentManager();
        // The current fragment is cast to BaseFragment for the guest sign-in path. A fragment of
        // another type there would throw ClassCastException.
        fragment = fm.findFragmentById(R.id.fragment_container);
        loginPreferences = new LoginPreferences(context);

        if (loginPreferences.isLoggedIn()) {
            launchMyAccountFragment();
        } else {
            com.dornerel.mcommerce.android.util.Utils.launchSignin((BaseFragment) fragment, "account");
        }

    }

    public void navigateToScheduleAndSaveFromOrderConf() {
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (fragment instanceof DashBoardFragment) {
            ((DashBoardFragment) fragment).navigateToScheduleAndSaveFromOrderConf();
        }
    }


    public void launchMyAccountFragment() {
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (fragment instanceof DashBoardFragment) {
            ((DashBoardFragment) fragment).navigateToMyAccount(false);
        }
    }


    public void onClickOfDeveloperSettings() {
        FragmentManager fm;

        fm = getSupportFragmentManager();
        fm.findFragmentById(R.id.fragment_container);
        DeveloperSettingsSelection fragDeveloperSettings = new DeveloperSettingsSelection();
        // Added to the back stack so that Back returns to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragDeveloperSettings, "developerSettingsSelection").addToBackStack(null).commit();
    }


    public void launchChatBotFragment() {
        closeDrawer();
        menuItemClicked = true;
        // If the chat bot cannot be loaded, the user is sent to the phone dialer with the support
        // number instead.
        try {
            ExtensionsKt.loadChatBot(getSupportFragmentManager(), R.id.fragment_container, false);
        } catch (Exception e) {
            e.printStackTrace();
            Util.INSTANCE.openDefaultCallDialer(this, "(555) 555-0100");
        }
    }

    /**
     * Unlike launchChatBotFragment, this clears menuItemClicked and has no fallback, so any
     * exception from loading propagates to the caller.
     */
    public void launchChatBotMyAccountFragment() {
        closeDrawer();
        menuItemClicked = false;

        ExtensionsKt.loadChatBot(getSupportFragmentManager(), R.id.fragment_container, false);
    }


    private boolean isWebViewLinkFromMkp = false;

    public void onClickOfFAQAndPolicy(String url, String title) {
        // The flag is set to true before it is read, so is_mkp_faq is always true for pages opened
        // here.
        isWebViewLinkFromMkp = true;
        StaticWebViewFragment fragment;
        Bundle bundle;

        fragment = new StaticWebViewFragment();
        bundle = new Bundle();

        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putBoolean("is_mkp_faq", isWebViewLinkFromMkp);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "morewebviews").addToBackStack("morewebviews").commit();
    }

    /**
     * Pharmacy preferences and the AI conversation are cleared before the login check. That
     * happens even if the signed-in user then cancels the confirmation dialog. The same holds for
     * the EmbraceHelper user data at the end.
     */
    public void onClickOfSignInSignOut(String loginId) {
        PharmacyUtils.clearPharmacyPreferenceData(Settings.GetSingltone().getAppContext());
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        ClippedDealsCategoryPreferences clippedDealCategoryPreferences = ClippedDealsCategoryPreferences.getInstance(Settings.GetSingltone().getAppContext());
        if (UtilFeatureFlagRetriever.isDugArrivalNavigateToParkingSpotEnabled()) {
            UserUtils.INSTANCE.updateShowDugCheckInToolTips(this, true);
        }
        final AskAnythingAIPreference askAnythingAIPreference = new AskAnythingAIPreference(Settings.GetSingltone().getAppContext());
        askAnythingAIPreference.resetConversation();
        // A signed-in user must confirm, and all sign-out work runs in the OK listener. A guest is
        // reset immediately with no dialog.
        if (loginPreferences.isLoggedIn()) {
            DialogInterface.OnClickListener okClick = (dialog, which) -> {
                try {
                    viewModel.getInAppMarketingResponse().setValue(new ArrayList<>());
                    resetDataWhenSecondaryUserManuallyLogout();
                    clearAEMSupportPreferencesCache();
                    resetSearchPersistentFilter();
                    deleteVersionNumber();
                    UserSession.INSTANCE.signUserOut(isFromCIFlow());
                    com.dornerel.authenticator.util.UserSession.getInstance().logOut(Settings.GetSingltone().getAppContext(), isFromCIFlow());
                    AnalyticsReporter.reportAction(AnalyticsAction.SIGN_OUT_ACTION);
                    AnalyticsModuleHelper.reportMetricValue("SignOut", 0L);
                    AnalyticsEngineKt.resetExperience();
                    viewModel.callAdobeTargetPrefetch(true);
                    HealthSession.clearData();
                    LogAdapter.verbose(TAG, "Manual SignOut - onClickOfSignInSignOut()", true);
                    showHideBottomBar(false);
                    clearAllStacks();
                    menuItemClicked = false;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_SIGNOUT_FROM", true);
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back
                    // stack entry. The pop is asynchronous, so executePendingTransactions below
                    // forces it to finish before the containers are swapped and sign-in is
                    // launched.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    umaSystemPreference.setSelectedStore("");
                    clippedDealCategoryPreferences.clear(true, false);
                    getSupportFragmentManager().executePendingTransactions();
                    View fragment_container = appMainBinding.appBarMain.fragmentContainer;
                    View fragment_uma_container = appMainBinding.appBarMain.fragmentUmaContainer;
                    // Shows the legacy container and hides the UMA one so the sign-in or guest
                    // screen is visible.
                    fragment_container.setVisibility(View.VISIBLE);
                    fragment_uma_container.setVisibility(View.GONE);
                    launchOktaMfaScreenOrGuestFlow(loginId, "");
                    viewModel.clearDismissiblePriorityBannerPrefs();
                    viewModel.clearAemHaloNavPrefs();
                    viewModel.clearAemShopTabExplorePrefs();
                    dialog.dismiss();
                    onLogoutStopPositioning();
                    clearUserPreferences();
                    stopDugV2LocationService();
                    clearAllLbcNotifications();
                    SponsoredProductAdsTracker.INSTANCE.clearTrackMap();
                    YearEndReviewPreferences.getInstance(Settings.GetSingltone().getAppContext()).clearYearEndReviewPreferences();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
            DialogInterface.OnClickListener cancelClick = (dialog, which) -> {
                dialog.dismiss();
            };

            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(getString(R.string.confirm), getString(R.string.sign_out_msg), new DialogButton
                            (getString(R.string.ok_button), okClick), new DialogButton(getString(R.string.btn_cancel)
                    , cancelClick),
                    null, Gravity.START);
        } else {
            deleteVersionNumber();
            AnalyticsEngineKt.resetExperience();
            viewModel.callAdobeTargetPrefetch(true);
            showHideBottomBar(false);
            clearAllStacks();
            // Only the guest path clears LoginPreferences directly. The signed-in path goes
            // through the two UserSession sign-outs instead.
            new LoginPreferences(this.getApplicationContext()).clear();
            menuItemClicked = false;
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            umaSystemPreference.setSelectedStore("");

            getSupportFragmentManager().executePendingTransactions();
            View fragment_container = appMainBinding.appBarMain.fragmentContainer;
            View fragment_uma_container = appMainBinding.appBarMain.fragmentUmaContainer;
            fragment_container.setVisibility(View.VISIBLE);
            fragment_uma_container.setVisibility(View.GONE);
            launchOktaMfaScreenOrGuestFlow(loginId, "");
            // Out-of-stock data is cleared only on the guest path, and only when the flag is on.
            if (UtilFeatureFlagRetriever.isP13nSmartBasketOOSEnabled()) {
                OutOfStockItemLocalDataManager.clearOutOfStockData(null, true);
            }
        }
        EmbraceHelper.clearEmbraceUserData();
    }

    /**
     * Both cached responses and their cache times are reset, so the next session starts with no
     * trending-search or aisle data from this one.
     */
    private void clearAEMSupportPreferencesCache() {
        AEMSupportPreferences aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());
        aemSupportPreferences.setAemTrendingSearchCacheTime(0L);
        aemSupportPreferences.setAemTrendingSearchResponse(null);
        aemSupportPreferences.setAemShopByAisleResponse(null);
        aemSupportPreferences.setAemShopByAisleCacheTime(0L);
    }

    /**
     * Shared by both sign-out paths. It stops background polling, the foreground positioning
     * service and view-model positioning. It also resets the never-display flag so location
     * onboarding can appear for the next user.
     */
    public void onLogoutStopPositioning() {
        umaSystemPreference.writeBoolean("BackGroundLocationEnabled", false);
        viewModel.getBackgroundPositionManager().stopPollingUserLocationJob();
        viewModel.setAutoIsmEnteredStoreDugObject(null);
        StoreMapPositioningForeGroundService.Companion.stopService(this);
        viewModel.stopPositioning();
        UserUtils.INSTANCE.resetLocationOnBoardingNeverDisplayFlag(this);
    }

    private void clearUserPreferences() {
        getUserPreferences().clearLastShownIsmBackgroundLocationTime();
        getUserPreferences().clearWayfinderDirectionCtaTooltipFrequency();
        getUserPreferences().clearLastShownWifiSheetTime();
    }

    /**
     * Runs the sign-out steps with no confirmation dialog. When do_pop is false, the back stack is
     * kept. Any exception is printed and stops the remaining steps.
     */
    public void forceLogout(String loginId, String phoneNumber, boolean do_pop) {
        try {
            deleteVersionNumber();
            resetDataWhenSecondaryUserManuallyLogout();
            UserSession.INSTANCE.signUserOut(isFromCIFlow());
            com.dornerel.authenticator.util.UserSession.getInstance().logOut(Settings.GetSingltone().getAppContext(), isFromCIFlow());
            AnalyticsReporter.reportAction(AnalyticsAction.SIGN_OUT_ACTION);
            AnalyticsModuleHelper.reportMetricValue("SignOut", 0L);
            AnalyticsEngineKt.resetExperience();
            viewModel.callAdobeTargetPrefetch(true);
            HealthSession.clearData();
            LogAdapter.verbose(TAG, "Manual SignOut - onClickOfSignInSignOut()", true);
            showHideBottomBar(false);
            clearAllStacks();
            menuItemClicked = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_SIGNOUT_FROM", true);
            if (do_pop) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            umaSystemPreference.setSelectedStore("");
            getSupportFragmentManager().executePendingTransactions();
            View fragment_container = appMainBinding.appBarMain.fragmentContainer;
            View fragment_uma_container = appMainBinding.appBarMain.fragmentUmaContainer;
            fragment_container.setVisibility(View.VISIBLE);
            fragment_uma_container.setVisibility(View.GONE);
            // A non-empty phoneNumber takes precedence over loginId. A null phoneNumber throws
            // here, and the catch below then skips the rest of the reset.
            if (phoneNumber.length() > 0) {
                launchOktaMfaScreenOrGuestFlow("", phoneNumber);
            } else {
                launchOktaMfaScreenOrGuestFlow(loginId, "");
            }
            NotificationPreferences notificationPreferences = new NotificationPreferences(this);
            viewModel.clearDismissiblePriorityBannerPrefs();
            viewModel.clearAemHaloNavPrefs();
            viewModel.clearAemShopTabExplorePrefs();
            stopDugV2LocationService();
            onLogoutStopPositioning();
            clearUserPreferences();
            clearAllLbcNotifications();
            EmbraceHelper.clearEmbraceUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void navigateToStoreDetailsFromStorePicker(Bundle bundle) {
        fm.beginTransaction().replace(R.id.fragment_uma_container, StoreDetailsPageFragment.class, bundle, "StoreDetailsPageFragment").addToBackStack("StoreDetailsPageFragment").commit();
    }
    /**
     * Hides the previous fragment by tag, then replaces the UMA container's content. A back stack
     * entry named oldDestination is added only when it is non-null. commitAllowingStateLoss lets
     * this run after onSaveInstanceState, but the change can be lost if the activity state is
     * restored.
     */
    public void replaceFragmentFromUMAContainer(Fragment fragment, String fragmentTAG, String oldDestination) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag(oldDestination) != null) {
            transaction.hide(getSupportFragmentManager().findFragmentByTag(oldDestination));
        }
        transaction.replace(R.id.fragment_uma_container, fragment, fragmentTAG);
        if (oldDestination != null) {
            transaction.addToBackStack(oldDestination);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Unlike replace, this keeps the existing fragments in the container. The transaction is
     * always added to the back stack, even when oldDestination is null, so Back removes the added
     * fragment.
     */
    public void addFragmentFromUMAContainer(Fragment fragment, String fragmentTAG, String oldDestination) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_uma_container, fragment, fragmentTAG);
        if (getSupportFragmentManager().findFragmentByTag(oldDestination) != null) {
            transaction.hide(getSupportFragmentManager().findFragmentByTag(oldDestination));
        }
        transaction.addToBackStack(oldDestination);
        transaction.commitAllowingStateLoss();
    }

    public void navigateToLearnMoreFromWayfinder(Bundle bundle) {
        fm.beginTransaction().replace(R.id.fragment_container, LearnMoreBackgroundLocationPermissionFragment.class, bundle, "LearnMoreBackgroundLocationPermissionFragment").addToBackStack("LearnMoreBackgroundLocationPermissionFragment").commit();
    }

    public void showPromoCodeDetails(final PromoCode po, final String Tag) {
        // Opens the promo detail with an empty list.
        navigateToPromoDetail(po, new ArrayList<>(), Tag);
    }
}
