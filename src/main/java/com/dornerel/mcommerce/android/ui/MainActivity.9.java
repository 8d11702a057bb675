package com.dornerel.mcommerce.android.ui;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.ui.EditCartFragment;
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.authenticator.util.AndAuthBaseFragment;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.util.TouchUtilsKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalHelperKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.interfaces.MyAccountBase;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity
        implements FragmentManager.OnBackStackChangedListener,
        SignInActions, RegistrationActions,
        DugArrivalActionBarListener, OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet,
        OnPartnerWebviewClosed {
    private final String TAG = getClass().getSimpleName();
    public FragmentManager fm;
    public boolean isHomeAddedByPush = false;
    public boolean newUserFlow;
    public NavDrawerListAdapter navDrawerListAdapter;
    private LinearLayout bottom_seach_bar;
    private UMASystemPreference umaSystemPreference;
    public Toolbar toolbar;
    public BottomNavigationBar mBottomBar;

    void navigateToPromoDetail(PromoCode po, List<ProductObject> products, String fromFragment) {
        PromoCodeDetailsFragment fragment = PromoCodeDetailsFragment.newInstance(po);
        // The calling tag is set only when one is given. "promolistdetails" serves as the fragment
        // tag, the back stack name and the current tag.
        if (!TextUtils.isEmpty(fromFragment)) {
            fragment.setCallingFragmentTAG(fromFragment);
        }
        fragment.setCurrentFragmentTAG("promolistdetails");
        fm.beginTransaction().replace(R.id.fragment_container, fragment, "promolistdetails")
                .addToBackStack("promolistdetails")
                .commit();
    }

    @Override
    protected void onDestroy() {
        // The progress dialog, the stored deep-link discount code and the sponsored-ad tracking
        // map are cleared before the activity is destroyed. The view references are dropped after.
        stopProgressDialog();
        Util.clearFpDeeplinkDiscountCode();
        SponsoredProductAdsTracker.INSTANCE.clearTrackMap();
        super.onDestroy();
        bottom_seach_bar = null;
        navDrawerListAdapter = null;
    }

    public void launchSearchFragment(Bundle args) {
        // In modify-order mode, search goes through the main fragment manager. Otherwise it opens
        // only when the current UMA fragment is the dashboard, and nothing happens for any other
        // fragment.
        if (!MainActivity.isInModifyOrderMode()) {
            Fragment fragment = com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, this);
            if (fragment instanceof DashBoardFragment) {
                DashBoardFragment dashBoardFragment = (DashBoardFragment) fragment;
                if (dashBoardFragment.isUmaHidden()) {
                    viewModel.hideIsmDialogScreen(true);
                }
                handleScreenChange(fragment);
                FragmentManager childFragmentManager = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this).getFragmentManager();
                List<Fragment> fragments = null;
                if (childFragmentManager != null) {
                    fragments = childFragmentManager.getFragments();
                }
                // Search is force-added when a search container or the Ask-AI search screen is one
                // of the last two fragments. At least two fragments are needed to check this.
                if (fragments != null && fragments.size() >= 2) {
                    Fragment secondLastFragment = fragments.get(fragments.size() - 2);
                    Fragment lastFragment = fragments.get(fragments.size() - 1);
                    if (secondLastFragment instanceof SearchContainerFragment || lastFragment instanceof SearchContainerFragment
                            || secondLastFragment instanceof SearchWithAskAiFragment || lastFragment instanceof SearchWithAskAiFragment) {
                        args.putBoolean("forceAdd", true);
                    }
                }
                
                // A product details screen on top also forces search to be added.
                if (com.gg.uma.api.util.Utils.getCurrentFragment(this) instanceof ProductDetailsFragment) {
                    args.putBoolean("forceAdd", true);
                }
                dashBoardFragment.navigateToSearchFragment(args);
            }
        } else {
            com.gg.uma.api.util.Utils.goToSearchFragment(args, fm);
        }
    }

    @Override
    public void onLoginSuccess(OktaAccessToken oktaAccessToken, String email, String password) {
        // A plain login clears the registration flag before sign-in, so a value left from an
        // earlier registration is not reused.
        viewModel.setFromRegistrationFlow(false);
        viewModel.postSignIn(oktaAccessToken, false);
    }

    @Override
    public void onLoginFailed(String errorMsg) {
        AdobeAnalytics.trackState("sign in error");
    }

    @Override
    public void onPostRegistrationSignInSuccess(OktaAccessToken oktaAccessToken, String email, String password) {
        // After registration the stack is cleared and the new-user flag and registration flag are
        // set before post-sign-in starts.
        clearStack();
        newUserFlow = true;
        showProgressDialog(getString(R.string.loadingText));
        viewModel.setFromRegistrationFlow(true);
        viewModel.postSignIn(oktaAccessToken, false);

    }

    @Override
    public void onPostRegistrationSignInFail(String email, String password) {
        clearAllStacks();
        // Executing pending transactions applies the stack clearing before the bottom bar is
        // hidden.
        fm.executePendingTransactions();
        showHideBottomBar(false);
    }

    @Override
    public void onLoginFragmentPrepareOptions() {
        showHideLogoBanner(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(false);
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getWindow().getDecorView().getRootView();
        // Outside touches are handled only while the root view is attached to a window.
        if (view != null && view.isAttachedToWindow()) {
            TouchUtilsKt.handleOutsideTouch(this, getWindow().getDecorView().getRootView(), event);
        }
        return super.dispatchTouchEvent(event);
    }

    void setUpCustomActionBar(Fragment fragment, View customView, ActionBar actionBar,
                              View.OnClickListener onClickListener, Toolbar toolbar, ActionBarProperties actionBarProperties) {

        if (actionBar != null && !actionBar.isShowing()) {
            actionBar.show();
        }

        // With no action bar passed in, the support action bar is used and a fresh
        // shopping_cart_details layout replaces the given customView.
        if (actionBar == null) {
            actionBar = getSupportActionBar();
            customView = LayoutInflater.from(this).inflate(R.layout.shopping_cart_details, null);
        }

        if (actionBar != null && !actionBar.isShowing()) {
            actionBar.show();
        }
        // Disable the default and enable the custom
        actionBar.setCustomView(customView, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL));
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, which also
        // clears home-as-up. The next line has to come after it to turn the up button back on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        actionBar.setDisplayHomeAsUpEnabled(actionBarProperties.getBackNavigation());
        // Set all the other properties as well

        if (toolbar != null) {
            ImageView closeButton = appMainBinding.appBarMain.closeImg;
            if (actionBarProperties.isRightCrossButtonVisible()) {
                closeButton.setContentDescription(getString(R.string.close));
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(onClickListener);
                closeButton.setFocusable(true);
                closeButton.setFocusableInTouchMode(true);
                closeButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else
                closeButton.setVisibility(View.GONE);

        }
        // customView must contain btnCheckout, tvTitle and tom_thumb_title, because they are used
        // without null checks. Only tvTotal may be absent.
        Button btnCheckout = customView.findViewById(R.id.btnCheckout);
        btnCheckout.setOnClickListener(onClickListener);
        btnCheckout.setEnabled(actionBarProperties.getCheckOutButtonState());
        btnCheckout.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_submit));
        TextView tvCartTotal = customView.findViewById(R.id.tvTotal);
        TextView tvTitle = customView.findViewById(R.id.tvTitle);
        // A multi-line title gets up to 2 lines and is left aligned. Otherwise it gets 1 line and
        // is centered, with an ellipsis at the end in both cases.
        tvTitle.setMaxLines(actionBarProperties.getShowMultiLineTitle() ? 2 : 1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(actionBarProperties.getShowMultiLineTitle() ? Gravity.LEFT : Gravity.CENTER);
        ImageView thumbLogo = customView.findViewById(R.id.tom_thumb_title);
        tvTitle.setText(actionBarProperties.getTitle());
        if (tvCartTotal != null)
            tvCartTotal.setVisibility(actionBarProperties.isPriceVisible());
        btnCheckout.setVisibility(actionBarProperties.getCheckoutButtonVisible());
        thumbLogo.setVisibility(View.GONE);
        // This uses the activity's toolbar field, not the toolbar parameter.
        this.toolbar.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.uma_action_bar_color)));
        mBottomBar.mItemContainer.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.app_bar_color)));
        
        // Both cross variants show the same dark close icon, labelled "close".
        if(actionBarProperties.isCrossButtonVisible() || actionBarProperties.isDarkCrossButtonVisible()) {
            if(actionBarProperties.isCrossButtonVisible()) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_dark);
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_dark);
            }
            actionBar.setHomeActionContentDescription(getResources().getString(R.string.close));
        } else if(actionBarProperties.isWhiteToolBar()) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button_dark);
            actionBar.setHomeActionContentDescription(getResources().getString(R.string.back));
        } else {
            actionBar.setHomeAsUpIndicator(actionBarProperties.getDefaultNavButtonId());
            // Account and auth screens always get the dark back icon, whatever default icon the
            // properties give.
            if (fragment instanceof MyAccountBase || fragment instanceof AndAuthBaseFragment) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button_dark);
            }

            actionBar.setDisplayHomeAsUpEnabled(actionBarProperties.getBackNavigation());
            if(actionBarProperties.getBackNavigation()) {
                actionBar.setHomeActionContentDescription(getResources().getString(R.string.back));
            }
        }
        ImageView imgMarketplaceLogo = appMainBinding.appBarMain.imgMarketplaceLogo;
        if (actionBarProperties.getShowSellerLogo()) {
            DataBindingAdapter.bindSellerLogo(imgMarketplaceLogo, actionBarProperties.getSellerLogo());
            imgMarketplaceLogo.setVisibility(View.VISIBLE);
            imgMarketplaceLogo.setFocusable(true);
            imgMarketplaceLogo.setContentDescription(actionBarProperties.getSellerLogoDescription());
        } else {
            imgMarketplaceLogo.setVisibility(View.GONE);
        }

        // White is used only when the theme is neither marketplace nor wine shop. Those two themes
        // keep their own color even with a white toolbar.
        int actionBarColor = R.color.uma_action_bar_color;
        switch (actionBarProperties.getActionBarTheme()) {
            case MARKETPLACE: actionBarColor = R.color.marketplace_color; break;
            case WINE_WALLED_GARDEN: actionBarColor = R.color.wineshop_color; centerTitleForWineShop(actionBar); break;
            default: if(actionBarProperties.isWhiteToolBar()) actionBarColor = android.R.color.white;
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, actionBarColor)));
        if (fragment instanceof NewToSafeway) {
            actionBar.setDisplayHomeAsUpEnabled(actionBarProperties.getBackNavigation());
        }
        // A white toolbar's title is kept out of accessibility and not announced. Any other title
        // is announced as a header.
        if(actionBarProperties.isWhiteToolBar())  {
            customView.setFocusable(false);
            customView.setFocusableInTouchMode(false);
            tvTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            MainActivityUtils.announceHeader(tvTitle, actionBarProperties.getTitle());
        }
        // The delayed focus runs only when no warning bottom sheet was just opened and this is not
        // the base variant. Otherwise the flag is reset here, so the next action bar setup moves
        // focus again.
        if (!viewModel.isOpenedWarningBottomSheet() && !viewModel.isFromBaseVariant()) {
            // Move accessibility focus to the back button once the toolbar is laid out
            new Handler().postDelayed(() -> requestBackButtonFocus(MainActivity.this.toolbar), 1000L);
        } else {
            viewModel.setOpenedWarningBottomSheet(false);
        }
    }

    private void centerTitleForWineShop(ActionBar actionBar) {
        View title = actionBar.getCustomView().findViewById(R.id.tvTitle);
        title.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT; // makes title center align
        title.setForegroundGravity(Gravity.CENTER_HORIZONTAL); // makes ellipsis center align
    }

    /**
     * Focuses the first toolbar ImageButton whose content description is exactly the "back" or
     * "close_offer_details" string, then stops. The "back" label comes from
     * setHomeActionContentDescription above, so the up button matches only when that label was
     * set.
     */
    private void requestBackButtonFocus(Toolbar toolBar) {
        if (toolBar != null) {
            int size = toolBar.getChildCount();
            for (int i = 0; i < size; ++i) {
                if (toolBar.getChildAt(i) instanceof ImageButton) {
                    if (TextUtils.equals(toolBar.getChildAt(i).getContentDescription(), getResources().getString(R.string.back)) ||
                            TextUtils.equals(toolBar.getChildAt(i).getContentDescription(), getResources().getString(R.string.close_offer_details))) {
                        toolBar.getChildAt(i).requestFocus();
                        toolBar.getChildAt(i).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                        break;
                    }
                }
            }
        }
    }
 
    public void hideMKPSellerLogo() {
        ImageView imgMarketplaceLogo = appMainBinding.appBarMain.imgMarketplaceLogo;
        imgMarketplaceLogo.setVisibility(View.GONE);
    }
    
    public void launchUMAHomeFragment(Fragment fragmentOrigin, Map<String, String> deepLinkPayload) {
        DashBoardFragment homeFragment;
        String section = MainActivityUtils.getDeepLinkSection(deepLinkPayload);
        wayFinderLogin();
        // The section is matched ignoring case. The referral section counts only while the
        // referral program flag is enabled, and it resets the AppsFlyer deep-link map.
        if (section != null && !section.isEmpty()) {
            if (section.equalsIgnoreCase("altPickup")) {
                // An "altPickup" link opens the alternate pickup form and clears the check-in
                // email flag. A "dugarrival" link sets that flag only during the alt-pickup-ready
                // campaign.
                DugArrivalHelperKt.getAltPickupFormDestinationFromDeepLink().postValue(true);
                DugArrivalHelperKt.setFromAltPickupCheckInEmailDeeplink(false);
            } else if (section.equalsIgnoreCase("dugarrival") && AppsFlyerWrapper.getInstance().isAltPickupReadyCampaign()) {
                DugArrivalHelperKt.setFromAltPickupCheckInEmailDeeplink(true);
            } else if (UtilFeatureFlagRetriever.isEnableReferralProgram() && section.equalsIgnoreCase("createaccount")) {
                Constants.isFromReferralDeeplink = true;
                AppsFlyerWrapper.getInstance().resetDeepLinkMap();
            }
        }
        // While onboarding is pending, the home screen is never loaded. Onboarding replaces the
        // main container unless it is already showing, so it is not stacked twice. The deep-link
        // section flags above are still applied first.
        if (umaSystemPreference.isShowOnBoarding()) {
            toolbar.setVisibility(View.GONE);
            Fragment currentFragment = Utils.getCurrentFragment(this);
            if (!(currentFragment instanceof UnifiedOnboardingFragment)) {
                fm.beginTransaction()
                        .replace(R.id.fragment_container, new UnifiedOnboardingFragment(), "UnifiedOnboardingFragment")
                        .commit();
            }
            return;
        }
        // If this returns true, none of the home loading below runs.
        if(launchNewToSafewayIfNewUser("")) return;
        String postalCode = new UserPreferences(Settings.GetSingltone().getAppContext()).getPostalCode();
        // Home is loaded only when the request does not come from the dashboard itself and a
        // postal code is saved. Otherwise the method does nothing more.
        if ((fragmentOrigin == null || !(fragmentOrigin instanceof DashBoardFragment)) && !TextUtils.isEmpty(postalCode)) {
            LogAdapter.debug(TAG, "Loading UMA Screen:");
            viewModel.getCartCountLiveData().postValue(viewModel.getTotalCartCount());
            LogAdapter.debug(TAG, "Loading UMA Screen , " + viewModel.getTotalItemsInCart());
            clearMenuBackStack(R.id.bb_menu_home);
            appMainBinding.appBarMain.fragmentContainer.setVisibility(View.GONE);
            appMainBinding.appBarMain.fragmentUmaContainer.setVisibility(View.VISIBLE);
            launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION);
            Bundle args = new Bundle();
            String pushSection = "";
            if (deepLinkPayload != null) {
                Map<String, String> payload = deepLinkPayload;
                // Every payload entry is passed to the dashboard as a string argument.
                // "pushSection" is matched ignoring case, and the last matching key wins.
                for (Map.Entry<String, String> entry : payload.entrySet()) {
                    args.putString(entry.getKey(), entry.getValue());
                    if (entry.getKey().equalsIgnoreCase("pushSection")) {
                        pushSection = entry.getValue();
                    }
                }
                if (pushSection != null && !pushSection.isEmpty()) {
                    // Clipping runs only for "clipdeals" and, inside sendMultiClipCoupons, only
                    // when both "deeplinkuid" and "OfferID" are non-empty.
                    if(pushSection.equalsIgnoreCase("clipdeals")){
                        sendMultiClipCoupons(args, appMainBinding.getRoot());
                    }
                }
            }
            // An existing home fragment is reused only when no push section is given, so
            // wipeOutStack always gets false in this branch. A push deep link always builds a new
            // dashboard so its arguments reach it.
            if (fm.findFragmentByTag("home") != null && TextUtils.isEmpty(pushSection)) {
                // Leaving order confirmation or checkout, or an edit cart whose amends sheet is
                // closed, uses the full clear. Any other origin uses the regular clear.
                if (fragmentOrigin instanceof NewOrderConfirmationFragment||fragmentOrigin instanceof CheckoutContainerFragment) {
                    fullClearStackWithoutUMA();
                } else if (fragmentOrigin instanceof EditCartFragment &&((EditCartFragment)fragmentOrigin).isOrderAmendsBottomSheetClose()) {
                    fullClearStackWithoutUMA();
                } else {
                    clearStackWithoutUMA();
                }
                wipeOutStack(!TextUtils.isEmpty(pushSection));
                Fragment fragmentHome = fm.findFragmentByTag("home");
                if (fragmentHome != null && fragmentHome.isHidden()) {
                    // This allows state loss, so showing home still commits if the activity state
                    // was already saved.
                    fm.beginTransaction().show(fragmentHome).commitAllowingStateLoss();
                    LogAdapter.debug(TAG, "Showing UMA Screen:" + fragmentHome);
                } else {
                    LogAdapter.debug(TAG, "Showing UMA Screen:homeFragment is null");
                }
            } else {
                clearBackStack();
                wipeOutStack(!TextUtils.isEmpty(pushSection));
                homeFragment = new DashBoardFragment();
                homeFragment.setArguments(args);
                fm.beginTransaction().replace(R.id.fragment_uma_container, homeFragment, "home")
                        .addToBackStack("home")
                        .commit();
                LogAdapter.debug(TAG, "Loading Fresh UMA Screen");
                // This records whether the current home was built for a push deep link.
                isHomeAddedByPush = !TextUtils.isEmpty(pushSection);
            }
            // Coming back to product details uses the back handling without delay and makes the
            // toolbar container visible again.
            if (Utils.getCurrentDisplayingUMAFragment(this) instanceof ProductDetailsFragment) {
                handleBackPressForGlobalToUMAWithOutDelay();
                appMainBinding.appBarMain.toolbarContainer.setVisibility(View.VISIBLE);
            } else {

                handleBackPressForGlobalToUMA();
            }
        }
    }
    
    private void sendMultiClipCoupons(Bundle args, View coordinatorLayout) {
        if (args != null) {
            // Both "deeplinkuid" and "OfferID" must be non-null and non-empty, otherwise no
            // coupons are sent.
            String deepLinkUrl = args.getString("deeplinkuid");
            String offerId = args.getString("OfferID");
            if (deepLinkUrl != null && !deepLinkUrl.isEmpty() && offerId != null && !offerId.isEmpty())
                viewModel.sendMultiClipCoupons(deepLinkUrl, offerId, coordinatorLayout);
        }

    }
    
    /**
     * The ISM dialog is hidden for every tab except the home container tab.
     */
    public void launchUMAHomeSpecificTabFromShop(int fragmentTAG) {
        if (fragmentTAG != R.id.homeContainerFragment) {
            viewModel.hideIsmDialogScreen(true);
        }
        // A null origin means home loads only if a postal code is saved. The tab below is set only
        // on a "home" fragment the manager can already find.
        launchUMAHomeFragment(null, null);
        Fragment fragmentHome = fm.findFragmentByTag("home");
        if(fragmentHome instanceof DashBoardFragment){
            ((DashBoardFragment) fragmentHome).setBottomNavigationViewTab(fragmentTAG);
        }
    }
    
    public void launchAllDeals(boolean isGettingDealsAndServices) {
        navigateToSpecificTab(0, R.id.dealsContainerFragment, isGettingDealsAndServices);
    }

    public void launchCLippedDeals() {
        navigateToSpecificTab(3, R.id.dealsContainerFragment);
    }

    public void launchProductsTab(boolean isGettingReorderItems) {
        navigateToSpecificTab(MyListViewPagerAdapter.Companion.getMY_PRODUCTS(), R.id.myItemsContainerFragment, isGettingReorderItems);

    }
}
