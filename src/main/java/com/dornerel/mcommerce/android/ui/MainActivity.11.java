package com.dornerel.mcommerce.android.ui;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.cache.SelectedStoreInfo;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.FenrolorContainerFragment;
import com.gg.uma.common.container.HomeContainerFragment;
import com.gg.uma.common.container.OrderDetailContainerFragment;
import com.gg.uma.common.container.ProductListContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.common.container.WalletContainerFragment;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.browse.BrowseFragment;
import com.gg.uma.feature.browse.ui.BrowseFragmentV2;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment;
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment;
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper;
import com.google.gson.Gson;
import com.dornerel.andzonecomponent.model.AdsUIModel;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.util.OktaMfaBaseFragment;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting;
import com.dornerel.fulfillment.dugarrival.config.DugCallbacks;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalHelperKt;
import com.dornerel.fulfillment.dugarrival.utils.GeoExt;
import com.dornerel.fulfillment.geofence.ForegroundOnlyLocationService;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.fulfillment.geofence.LocationState;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.ProductRequest;
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel;
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener,
        SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener ,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity,MTOBottomSheet, OnPartnerWebviewClosed {

    private final String TAG = this.getClass().getSimpleName();
    public FragmentManager fm = null;
    public boolean newUserFlow = false;
    public DrawerLayout drawer;
    public boolean menuItemClicked;
    private UMASystemPreference umaSystemPreference;
    private ForegroundOnlyLocationService mService;
    private boolean isBound = false;
    private final ServiceConnection geoServiceConnection;

    /**
     * onError receives an error code plus display text; offline failures use the service error
     * code.
     */
    public interface ApiCallBack {
        void onSuccess();

        void onError(String errorCode, String errorDescription);
    }

    public void launchUnifiedOnboardingFlow() {
        SelectedStoreInfo storedStoreObject = new Gson().fromJson(umaSystemPreference.getSelectedStore(), SelectedStoreInfo.class);
        // Empty when no store has been stored.
        String selectedStoreZipCode = storedStoreObject != null ? storedStoreObject.getZipcode() : "";
        // Set before the onboarding launches so the drive-up flag is already on when it runs.
        new DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).setDriveUpAndGoShowFlag(true);
        newUserFlow = true;
        launchNewToSafewayIfNewUser(selectedStoreZipCode);
    }

    /**
     * Each fragment is removed in its own transaction. Popping with a null name and INCLUSIVE then
     * clears every back stack entry.
     */
    private void clearStack() {
        List<Fragment> result = fm.getFragments();
        for (Fragment f : result) {
            fm.beginTransaction().remove(f).commit();
        }
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void openNavDrawerOnBackPressToMainActivity() {
        // The drawer is reopened once per menu click; clearing the flag stops later back presses
        // from reopening it.
        if (menuItemClicked) {
            drawer.openDrawer(GravityCompat.START);
            menuItemClicked = false;
        }
    }

    private Intent getGeoFenceServiceIntent() {
        return new Intent(MainActivity.this, ForegroundOnlyLocationService.class);
    }

    /**
     * Starts the geofence service to monitor the location.
     * Observes the locationState of the geofence to perform arrival workflow.
     */
    @Override
    public void startLocationService() {
        // BIND_AUTO_CREATE creates the service if needed; it lives only while bound. Binding again
        // while already bound does not change isBound here.
        bindService(getGeoFenceServiceIntent(), geoServiceConnection, BIND_AUTO_CREATE);
        GeoHelper.INSTANCE.setUseTwoIntervalGeofenceLogic(Features.TWO_INTERVAL_DUG_GEOFENCE_LOGIC);
        // LiveData keeps every observer added. Without removal, each repeated start would add
        // another observer, and handleLocationState would run once per call for a single update.
        // This removes all observers this activity owns on that LiveData.
        GeoHelper.INSTANCE.getLocationState().removeObservers(this);
        GeoHelper.INSTANCE.getLocationState().observe(MainActivity.this, this::handleLocationState);
    }

    @Override
    public void stopLocationService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound. The
        // flag is cleared first, so a second call is a no-op. mService must be non-null whenever
        // isBound is true.
        if (isBound) {
            isBound = false;
            mService.unsubscribeToLocationUpdates();
            unbindService(geoServiceConnection);
        }
    }

    public void stopDugV2LocationService() {
        stopLocationService();
    }

    public void startDugArrivalFlow(boolean isDugSpeedUpEOTVariantSwitchEnable, boolean isPickUp, String storeId,
                                    String orderId, String fulFillmentOrderId, Boolean isComingFromOrderDetails,
                                    Boolean isFlashOrderCheckIn, Boolean isComingFromShortCutFlow, Boolean isFromReviewSubstitutionFlow) {
        // Set before the module config is built, so the flow starts with the current campaign
        // value.
        DugArrivalHelperKt.setAltPickupFlow(AppsFlyerWrapper.getInstance().isAltPickupReadyCampaign());

        startDugArrivalFlow(
                isDugSpeedUpEOTVariantSwitchEnable,
                isPickUp,
                storeId,
                orderId,
                fulFillmentOrderId,
                isComingFromOrderDetails,
                viewModel.isTrackingLocation() ? GeoHelper.INSTANCE.getLocationState().getValue() : null,
                isFlashOrderCheckIn,
                isComingFromShortCutFlow,
                isFromReviewSubstitutionFlow,
                false,
                false
        );
    }

    void startDugArrivalFlow(boolean isDugSpeedUpEOTVariantSwitchEnable, boolean isPickUp, String storeId,
                             String orderId, String fulFillmentOrderId, Boolean isComingFromOrderDetails,
                             LocationState state, Boolean isFlashOrderCheckIn, Boolean isComingFromShortCutFlow,
                             Boolean isFromReviewSubstitutionFlow, Boolean isDugCheckInFromNotification, Boolean isOrderPickedUpFlow) {
        // The drawer is closed before building the config so it is not left open under the arrival
        // flow.
        closeDrawer();
        ModuleConfig moduleConfig = com.dornerel.mcommerce.android.util.Utils.getFulfilmentModuleConfig(
                isDugSpeedUpEOTVariantSwitchEnable, !isPickUp, "home", storeId, orderId, fulFillmentOrderId,
                isComingFromOrderDetails, getDugArrivalModel(), state, isFlashOrderCheckIn, isComingFromShortCutFlow,
                isFromReviewSubstitutionFlow, isOrderPickedUpFlow,viewModel.dugSpeedUpScreenDesignChangeEOTValue,
                 LoginPreferences.Companion.getLoginPreferences().isLoggedIn(), viewModel.dugShowCodeScreenAdsNewEOTValue
        );

        moduleConfig.setCallbackListener(new DugCallbacks() {

            // Captured once, when the callbacks are built, not when a callback runs. Every
            // callback acts on this instance even if the UMA container shows a different fragment
            // later.
            Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);

            @Override
            public void navigateToPharmacy(@NotNull Map<String, String> params) {
                if (fragment != null && fragment instanceof DashBoardFragment) {
                    DashBoardFragment mDashBoardFragment = (DashBoardFragment) fragment;
                    mDashBoardFragment.navigateToPharmacyForCheckIn("healthNutritionInsights", params);
                }
            }

            @Override
            public void navigateToEndemicAds(@NotNull AdsUIModel adsUIModel, @NotNull DugArrivalSetting dugArrivalSetting) {
                if (fragment != null && fragment instanceof DashBoardFragment) {
                    DashBoardFragment mDashBoardFragment = (DashBoardFragment) fragment;
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("dug_flow_order_id", orderId);
                    data.put("aem_landing_from_dug_flow", true);
                    data.put("dug_flow_to_aem_page_flow_type", isComingFromOrderDetails);
                    mDashBoardFragment.navigateToEndemicAds(storeId,
                            new AEMZoneDataMapper().convertAdsUIModel(adsUIModel));
                    viewModel.setShouldShowCodeView(true);
                    viewModel.setDugArrivalSettings(dugArrivalSetting);
                }
            }

            @Override
            public void onDugFlowDismiss() {
                if (fragment != null && fragment instanceof DashBoardFragment) {
                    DashBoardFragment mDashBoardFragment = (DashBoardFragment) fragment;
                    Fragment otherFragment = mDashBoardFragment.getCurrentFragment();
                    if (otherFragment != null && otherFragment instanceof HomeContainerFragment) {
                        HomeContainerFragment mHomeContainerFragment = (HomeContainerFragment) otherFragment;
                        // On dismiss, the screen the flow was launched from is refreshed.
                        // HomeFragment is refreshed by replaying onHiddenChanged(false), and order
                        // details is reloaded. The isAdded and context checks skip fragments
                        // already detached.
                        if (isComingFromOrderDetails) {
                            if (mHomeContainerFragment.getCurrentFragment() instanceof HomeFragment
                                    && mHomeContainerFragment.isAdded() && mHomeContainerFragment.getContext() != null) {
                                mHomeContainerFragment.getCurrentFragment().onHiddenChanged(false);
                            }
                        } else {
                            if (mHomeContainerFragment.getCurrentFragment() instanceof OrderDetailContainerFragment
                                    && mHomeContainerFragment.isAdded() && mHomeContainerFragment.getContext() != null) {
                                ((OrderDetailContainerFragment) mHomeContainerFragment.getCurrentFragment()).refreshOrderDetailsFragment();
                            }
                        }
                    } else if (otherFragment != null && otherFragment instanceof WalletContainerFragment) {
                        WalletContainerFragment mWalletContainerFragment = (WalletContainerFragment) otherFragment;
                        if (mWalletContainerFragment.getCurrentFragment() instanceof OrderDetailContainerFragment
                                && mWalletContainerFragment.isAdded() && mWalletContainerFragment.getContext() != null) {
                            ((OrderDetailContainerFragment) mWalletContainerFragment.getCurrentFragment()).refreshOrderDetailsFragment();
                        }
                    }
                }
            }

            @Override
            public void navigateToOrderDetails() {
                if (fragment != null && fragment instanceof DashBoardFragment) {
                    DashBoardFragment mDashBoardFragment = (DashBoardFragment) fragment;
                    if (mDashBoardFragment != null) {
                        mDashBoardFragment.navigateToOrderDetailsFragment(orderId, storeId, false);
                    }
                }
            }

            @Override
            public void performAdobeTargetNotification(@NotNull List<String> mBoxNames) {
                viewModel.performAdobeTargetNotification(mBoxNames);
            }

            @Override
            public void showToolTip(@NonNull AppCompatTextView appCompatTextView,
                                    @NotNull DialogFragment dialogFragment, @Nullable SpannableString spannableString,
                                    @NonNull @NotNull Function0<Unit> function0) {
                if (fragment != null && fragment instanceof DashBoardFragment) {
                    DashBoardFragment mDashBoardFragment = (DashBoardFragment) fragment;
                    if (fragment.isAdded() && fragment.getContext() != null) {
                        mDashBoardFragment.createToolTipForDugCheckIn(appCompatTextView, dialogFragment, spannableString, function0);
                    }
                }
            }
        });

        // Decides whether the arrival flow may be shown over the screen currently displayed
        DugArrivalHelperKt.startDugArrivalFlow(
                MainActivity.this,
                moduleConfig,
                () -> {
                    // Checks run in a fixed order. A login-less check-in over the MFA sign-in
                    // screen is allowed first, even though it sits in fragment_container. Any
                    // other screen showing there blocks the flow. Moving this test below the
                    // visibility check would block check-in from sign-in.
                    if (viewModel.isLoginLessCheckInEnable() && Utils.getCurrentFragment(R.id.fragment_container, this) instanceof OktaMfaBaseFragment) {
                        return true;
                    } else if (appMainBinding.appBarMain.fragmentContainer.getVisibility() == View.VISIBLE) {
                        return false;
                    } else {
                        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
                        if (!(fragment instanceof DashBoardFragment)) {
                            return false;
                        } else if (isDugCheckInFromNotification && !new OrderPreferences(getApplicationContext()).isInModifyOrderMode()) {
                            return true;
                        } else {
                            DashBoardFragment mDashBoardFragment = (DashBoardFragment) fragment;
                            Fragment otherFragment = mDashBoardFragment.getCurrentFragment();
                            if (otherFragment != null && otherFragment instanceof HomeContainerFragment) {
                                HomeContainerFragment mHomeContainerFragment = (HomeContainerFragment) otherFragment;
                                if (!isComingFromOrderDetails) {
                                    return mHomeContainerFragment.getCurrentFragment() instanceof OrderDetailContainerFragment;
                                } else {
                                    if (mHomeContainerFragment.getCurrentFragment() instanceof HomeFragment) {
                                        // Coming from order details onto HomeFragment only counts
                                        // when the Home tab is the selected bottom-bar item, so a
                                        // Home stack kept behind another tab does not qualify.
                                        return mDashBoardFragment.getSelectedItemId() == R.id.homeContainerFragment;
                                    }
                                }
                            } else if (otherFragment != null && otherFragment instanceof WalletContainerFragment) {
                                WalletContainerFragment mWalletContainerFragment = (WalletContainerFragment) otherFragment;
                                return mWalletContainerFragment.getCurrentFragment() instanceof OrderDetailContainerFragment;
                            }
                        }
                        // Any screen or tab combination not matched above falls through to false,
                        // which blocks the flow.
                        return false;
                    }
                }
        );

        // The progress dialog is dismissed after the flow is handed off, whether or not it was
        // allowed to show.
        stopProgressDialog();
    }

    /**
     * A missing or unparsable preference yields a default DugArrivalModel, so callers never
     * receive null.
     */
    private DugArrivalModel getDugArrivalModel() {
        DugArrivalModel dugArrivalModel = null;
        try {
            dugArrivalModel = (DugArrivalModel) com.dornerel.mcommerce.android.util.Utils.fromJson(AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()).getDugArrivalPreferences(), DugArrivalModel.class);
        } catch (Exception e) {
        }
        return dugArrivalModel == null ? new DugArrivalModel() : dugArrivalModel;
    }

    private void handleLocationState(LocationState it) {
        // While geo loading is broken every state is ignored, including ShutDown, so the service
        // is not stopped from here.
        if (GeoHelper.INSTANCE.getLoadingGeoBroken()) {
            return;
        }
        // Published before deciding, so observers of navigateToArrival see the notification-click
        // state even when no flow starts below.
        GeoHelper.INSTANCE.getNavigateToArrival().setValue(viewModel.isNotificationClicked());
        // An app-action state opens the flow only until the arrival status is marked updated. A
        // notification click reopens it regardless.
        if (GeoExt.isAppAction(it) && (!viewModel.getGeoArrivalStatusUpdated() || viewModel.isNotificationClicked())) {
            navigateToDugFlowGeoState(it);
        } else if (it instanceof LocationState.ShutDown) {
            stopLocationService();
        }
    }

    public void navigateToWebView(String url, String title, String tag, Boolean isHideMenu) {
        Fragment staticWebViewFragment = new StaticWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putBoolean("HIDE_MENU", isHideMenu);
        staticWebViewFragment.setArguments(bundle);
        // The tag is both the fragment tag and the back stack name, so back returns to the
        // previous content of fragment_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, staticWebViewFragment, tag).addToBackStack(tag).commit();
    }

    private void navigateToDugFlowGeoState(LocationState state) {
        String shortCutOrderId = viewModel.getOrderId();
        String storeId = viewModel.getStoreId();
        String fulfilId = viewModel.getFfOrderId();
        // Geo-driven entry always passes isPickUp false and isComingFromOrderDetails true. The
        // notification flag lets the visibility check accept any Dashboard tab.
        startDugArrivalFlow(
                false,
                false,
                storeId,
                shortCutOrderId,
                fulfilId,
                true,
                state,
                false,
                false,
                false,
                viewModel.isNotificationClicked(),
                false
        );
    }

    public void onQuantityUpdate(List<ProductRequest> listOfProducts,
                                 MainActivity.ApiCallBack callBack) {
        // When offline, the callback gets the service error code and the no-connection message at
        // once, and the cart is not touched.
        if (com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()) {
            callBack.onError(NetworkErrorMessages.SERVICE_ERROR.getErrorCode(), getString(R.string.no_internet_connection));
            return;
        }
        viewModel.updateItemInCart(listOfProducts, callBack);
    }

    public void launchProductView(Bundle bundle) {
        Fragment bottomSheetMenuFragment = Utils.getCurrentFragmentAsBaseFragment(this);
        if (Utils.getCurrentDisplayingUMAFragment(this) != null) {
            boolean isFromL2Aisles = bundle.getBoolean("isFromL2Aisles", false);
            Fragment fragment = Utils.getCurrentDisplayingUMAFragment(this);
            // Navigation happens only when no base fragment is current; otherwise the call does
            // nothing.
            if (bottomSheetMenuFragment == null) {
                // Stays -1 when the displayed fragment matches none of the branches below.
                int resourceId = -1;
                if (fragment instanceof HomeFragment) {
                    // The category id is split on "_". For example, "1_2_3_4" has 4 parts:
                    // aisleCategoryId becomes "1_2_3" and L4 keeps the full id. Three or more
                    // parts other than 4 keep the full id. Two or fewer, including an empty id, go
                    // to the L3 category list.
                    String catgegoryID = bundle.getString("categoryid", "");
                    String[] strArray = catgegoryID.split("_");
                    if (strArray.length > 2) {
                        if (strArray.length == 4) {
                            // This drops the last two characters, which equals removing the final
                            // "_X" segment only when that segment is a single character;
                            // "1_2_3_45" becomes "1_2_3_".
                            bundle.putString("aisleCategoryId", catgegoryID.substring(0, catgegoryID.length() - 2));
                            bundle.putString("aisleCategoryIdL4", catgegoryID);
                        } else {
                            bundle.putString("aisleCategoryId", catgegoryID);
                        }
                        bundle.putString("aisleL3Title", bundle.getString("screentitle", "").replace("_", " "));
                        resourceId = R.id.action_homeFragment_to_aisle_l3_screen;
                    } else {
                        bundle.putBoolean("displayL3ProductCategories", true);
                        resourceId = R.id.action_homeFragment_to_product_list_container;
                    }
                } else if (fragment instanceof ProductListContainerFragment) {
                    if (isFromL2Aisles) {
                        bundle.putString("aisleL3Title", bundle.getString("selectionarg1", ""));
                        // Re-put so the key is always present, defaulting to "".
                        bundle.putString("aisleL3PreviousTitle", bundle.getString("aisleL3PreviousTitle", ""));
                        // Overwritten below when the id has four segments.
                        bundle.putString("aisleCategoryId", bundle.getString("selectionarg", ""));
                        String catgegoryID = bundle.getString("selectionarg", "");
                        String[] strArray = catgegoryID.split("_");
                        if (strArray.length == 4) {
                            bundle.putString("aisleCategoryId", catgegoryID.substring(0, catgegoryID.length() - 2));
                            bundle.putString("aisleCategoryIdL4", catgegoryID);
                        }
                        resourceId = R.id.action_productList_to_productList_aisleL3;
                    } else {
                        resourceId = R.id.action_productListL2Fragment_to_product_list_container;
                    }
                } else if (fragment instanceof BrowseFragment) {
                    resourceId = R.id.action_browseFragment_to_product_list_container;
                } else if (fragment instanceof BrowseFragmentV2) {
                    resourceId = R.id.action_browsefragment_v2__bottomsheet_to_product_list_container;
                } else if (fragment instanceof AemLandingPageFragment || fragment instanceof SearchContainerFragment
                        || fragment instanceof SearchWithAskAiFragment || fragment instanceof FenrolorContainerFragment) {
                    resourceId = R.id.productListContainer;
                } else if (fragment instanceof DealsFragment) {
                    resourceId = R.id.action_aem_small_banner_to_product_list_container;
                }
                // With the L2 feature on, navigation is delegated to the view model, except for
                // calls already coming from L2 aisles.
                if (viewModel.getShopL2FFEnabled() && !isFromL2Aisles) {
                    viewModel.triggerToLaunchL2(bundle, resourceId);
                } else {
                    // Navigation errors are logged and swallowed, leaving the current screen
                    // unchanged.
                    try {
                        NavHostFragment.findNavController(fragment).navigate(resourceId, bundle);
                    } catch (Exception exception) {
                        LogAdapter.error(TAG, exception.getMessage());
                    }
                }
            }
        }
    }

    public void showBottomNavigationBar(Boolean shoulShowBottomBar) {
        Fragment currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (currentFragment instanceof DashBoardFragment) {
            ((DashBoardFragment) currentFragment).showBottomNavigationBar(shoulShowBottomBar);
        }
    }

    public void showActionBar(Boolean showActionBar) {
        View toolBar = appMainBinding.appBarMain.toolbarContainer;
        if (showActionBar) {
            toolBar.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the toolbar's layout space, unlike INVISIBLE.
            toolBar.setVisibility(View.GONE);
        }
    }

    private void launchMTOLandingFragmentFromCart() {
        Fragment currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (currentFragment instanceof DashBoardFragment) {
            // The ISM dialog is hidden and the screen change recorded before switching, so the
            // dialog does not stay over the landing screen.
            viewModel.hideIsmDialogScreen(true);
            handleScreenChange(currentFragment);
            ((DashBoardFragment) currentFragment).navigateToMTOLandingFromCart();
        }
    }

    public void launchWineLandingFragmentFromCart(Bundle bundle) {
        Fragment currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (currentFragment instanceof DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true);
            handleScreenChange(currentFragment);
            ((DashBoardFragment) currentFragment).navigateToWineLandingFromCart(bundle);
        }
    }

}
