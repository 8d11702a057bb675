package com.dornerel.mcommerce.android.ui;

import android.view.View;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMAWebviewFragment;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.common.container.FenrolorContainerFragment;
import com.gg.uma.common.container.ProductDetailsContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.common.container.WeeklyAdDealsContainerFrag;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.deals.DealsUtils;
import com.gg.uma.feature.deals.ui.viewpagerui.BonusPathDetailFragment;
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserContainerFrag;
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment;
import com.gg.uma.feature.marketplace.ui.MarketplaceSellerLandingFragmentV2;
import com.gg.uma.feature.marketplace.ui.SellerL3Fragment;
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment;
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment;
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment;
import com.gg.uma.feature.menu.ui.ProjectMenuFragment;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.refundorderconfirmation.ui.NewRefundOrderConfirmationFragment;
import com.gg.uma.feature.refundorderstatus.ui.RefundOrderStatusFragment;
import com.gg.uma.feature.reviews.ReviewsVideoPlayerFragment;
import com.gg.uma.feature.rxhealth.util.PharmacyUtils;
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment;
import com.gg.uma.feature.shoppinglist.ui.ChangeShoppingListFragment;
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment;
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment;
import com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment;
import com.dornerel.authenticator.oktamfa.ui.SignInFragment;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.core.component.ui.PartnerWebviewFragment;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener,
        SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    public boolean menuItemClicked = false;
    public DrawerLayout drawer;
    public FragmentManager fm;
    private ActionBarDrawerToggle toggle;
    private boolean isWebViewLinkFromMkp = false;

    @Override
    public void onBackPressed() {
        // The drawer is always re-read from the binding, so this method never depends on the field
        // having been set elsewhere. An open start drawer takes the press by itself.
        drawer = appMainBinding.drawerLayout;
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            return;
        }
        if (toggle.isDrawerIndicatorEnabled()) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            } else {
                super.onBackPressed();
            }
        } else {
            // Set once, on the first back press from the MTO landing flow, and never reset here.
            if (getUserPreferences().isFromMtoLandingFragment() && !Constants.isBackFromMtoScreen) {
                Constants.isBackFromMtoScreen = true;
            }
            Fragment fragment = Utils.getCurrentFragment(this);
            Fragment displayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(this);
            // The UMA container handlers run only while that container is visible. Each one that
            // handles the press returns, so the generic handling below never pops a second time.
            if (appMainBinding.appBarMain.fragmentUmaContainer.getVisibility() == View.VISIBLE) {
                Fragment currentNavContainerFragment = Utils.getCurrentFragment(com.dornerel.mcommerce.android.R.id.fragment_uma_container, this);
                    // This check runs before launchDugArrivalFromEndemicAds, so a quick basket
                    // opened from the cart closes without that call.
                    if (displayingUMAFragment instanceof QuickBasketFragment && ((QuickBasketFragment) displayingUMAFragment).isFromCart()) {
                        viewModel.hideIsmDialogScreen(true);
                        ((QuickBasketFragment) displayingUMAFragment).onBackPressed();
                        handleScreenChange(fragment);
                        return;
                    }
                // Runs for every press that gets past the quick basket check, whichever UMA
                // handler takes it below.
                launchDugArrivalFromEndemicAds();
                if (displayingUMAFragment != null && displayingUMAFragment instanceof UMAWebviewFragment && ((UMAWebviewFragment) displayingUMAFragment).isForMkp()) {
                    ((UMAWebviewFragment) displayingUMAFragment).handleBackPressForMKP();
                    return;
                }
                if (displayingUMAFragment instanceof SearchContainerFragment) {
                    ((SearchContainerFragment) displayingUMAFragment).onBackPressed();
                    return;
                } else if (displayingUMAFragment instanceof SearchWithAskAiFragment) {
                    ((SearchWithAskAiFragment) displayingUMAFragment).onBackPressed();
                    return;
                } else if (displayingUMAFragment instanceof MtoLandingFragment) {
                    ((MtoLandingFragment) displayingUMAFragment).onBackPressed();
                    return;
                } else if (displayingUMAFragment instanceof WeeklyAdDealsContainerFrag){
                    // Pops through the parent manager of the current fragment, not the displayed
                    // one, so this branch expects getCurrentFragment to have returned a fragment.
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                } else if (displayingUMAFragment instanceof WineShopSearchFragment){
                    ((WineShopSearchFragment)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof WineShopLandingFragment && ((WineShopLandingFragment)displayingUMAFragment).isFromCart()) {
                    ((WineShopLandingFragment)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof SellerLandingFragment && ((SellerLandingFragment)displayingUMAFragment).isFromHomeToPdp()) {
                    ((SellerLandingFragment)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof SellerLandingFragment && ((SellerLandingFragment)displayingUMAFragment).isFromCrossSellerSearch()){
                    ((SellerLandingFragment)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof SellerLandingFragment && ((SellerLandingFragment)displayingUMAFragment).isFromCart()){
                    ((SellerLandingFragment)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof SellerLandingFragment && ((SellerLandingFragment)displayingUMAFragment).isFromAEMLandingPage()) {
                    ((SellerLandingFragment)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof SellerLandingFragment && ((SellerLandingFragment)displayingUMAFragment).isFromCartToPDPOrOrderItemDetails()) {
                    if (currentNavContainerFragment instanceof DashBoardFragment) {
                        viewModel.hideIsmDialogScreen(true);
                        handleScreenChange(fragment);
                        ((DashBoardFragment) currentNavContainerFragment).popOffBackStack(fragment instanceof ProductDetailsFragment);
                    }
                    return;
                } else  if (UtilFeatureFlagRetriever.isForceAddBackNavEnabled() && displayingUMAFragment instanceof ProductDetailsFragment){
                    ((ProductDetailsFragment)displayingUMAFragment).onBackPressed();
                    return;
                } else if (displayingUMAFragment instanceof SellerSearchFragment){
                    ((SellerSearchFragment)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof SellerProductCategoryFragment) {
                    ((SellerProductCategoryFragment) displayingUMAFragment).onBackPressed();
                    return;
                }else if (displayingUMAFragment instanceof SellerL3Fragment) {
                    ((SellerL3Fragment) displayingUMAFragment).onBackPressed();
                    return;
                }else if (currentNavContainerFragment instanceof ProductDetailsContainerFragment) {
                    // The activity stack is popped before the container gets its own callback.
                    getSupportFragmentManager().popBackStack();
                    ((ProductDetailsContainerFragment) currentNavContainerFragment).onBackPressed();
                    return;
                }else if (currentNavContainerFragment instanceof ElevatedUserContainerFrag) {
                    getSupportFragmentManager().popBackStack();
                    ((ElevatedUserContainerFrag) currentNavContainerFragment).onBackPressed();
                    return;
                } else if (displayingUMAFragment instanceof MarketplaceSellerLandingFragmentV2 && ((MarketplaceSellerLandingFragmentV2)displayingUMAFragment).isFromGlobalSearch()) {
                    ((MarketplaceSellerLandingFragmentV2)displayingUMAFragment).handleBackPress();
                    return;
                } else if (displayingUMAFragment instanceof MarketplaceSellerLandingFragmentV2 && ((MarketplaceSellerLandingFragmentV2)displayingUMAFragment).isFromHomeToPdp()) {
                    ((MarketplaceSellerLandingFragmentV2)displayingUMAFragment).handleBackPress();
                    return;
                }else if (currentNavContainerFragment instanceof DashBoardFragment) {
                    DashBoardFragment dashBoardFragment = (DashBoardFragment) currentNavContainerFragment;
                    // The dashboard helpers return true only when they used the press. Otherwise
                    // the generic handling below runs.
                    if(dashBoardFragment.handleBackKeyForDashboardContainerFragments() || dashBoardFragment.handleBackKeyForOmniSearch()){
                        return;
                    }
                }
            }
            if (fragment instanceof StaticWebViewFragment && isWebViewLinkFromMkp) {
                fragment.getParentFragmentManager().popBackStack();
                // The flag is cleared after the pop, so the next static web view takes the normal
                // path.
                isWebViewLinkFromMkp = false;
                return;
            } else if (fragment instanceof StaticWebViewFragment && fragment.getTag() != null && fragment.getTag().equalsIgnoreCase("guaranteedfreshtag")){
                Utils.openGuaranteedFreshBottomSheetLayout(this);
            }

            if (displayingUMAFragment instanceof SignInToContinueFragment) {
                ((SignInToContinueFragment) displayingUMAFragment).resetBottomNav();
            }

            if (displayingUMAFragment instanceof PartnerWebviewFragment && appMainBinding.appBarMain.fragmentUmaContainer.getVisibility() == View.VISIBLE) {
                // A partner web view in the UMA container goes straight back to home instead of
                // one step.
                clearAllSubScreensTillHome();
                return;
            }
            if (fragment instanceof OktaMfaSignUpFragment) {
                // Empties the whole stack and runs the pending pops at once, so later checks see
                // the emptied stack. The local fragment reference still points at the sign-up
                // screen.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager().executePendingTransactions();
            }
            if (fragment instanceof UMAWebviewFragment && fm.findFragmentByTag("deliverySubscriptionLanding") != null
                    && fm.findFragmentByTag("deliverySubscriptionLanding").isAdded()) {
                // A UMA web view over the delivery subscription landing is removed directly
                // instead of popped, which leaves the back stack as it is.
                fm.beginTransaction().remove(fragment).commit();
                return;
            } else if ((fragment instanceof OfferDetailsFragment || fragment instanceof BonusPathDetailFragment
                    || fragment instanceof OfferDetailsFrag) && displayingUMAFragment instanceof FenrolorContainerFragment) {
                // Coming back from an offer detail to the Fenrolor container refreshes the weekly ad
                // grid. There is no return, so back handling goes on.
                if (DealsUtils.isFromWeeklyAdFlowSheetV2) {
                    viewModel.isFromWeeklyAdFlow().postValue(true);
                }
                viewModel.getRefreshDealsWeeklyAdGrid().postValue(true);
            }
            if (fragment instanceof SelectServiceTypeFragment) {
                ((SelectServiceTypeFragment) fragment).onBackPressed();
            } else if (fragment instanceof SelectServiceTypeFragmentV2) {
                ((SelectServiceTypeFragmentV2) fragment).onBackPressed();
            } else if (fragment instanceof StoreDetailsPageFragment) {
                ((StoreDetailsPageFragment) fragment).onBackPressed();
            } else if (fragment instanceof NewToSafeway) {
                ((NewToSafeway) fragment).onBackPressed();
            } else if (fragment instanceof MultiOfferOverlayFragment) {
                ((MultiOfferOverlayFragment) fragment).onBackPressed();
            } else if (fragment instanceof ChangeShoppingListFragment) {
                ((ChangeShoppingListFragment) fragment).onBackPressed();
            }  else if (fragment instanceof ProjectMenuFragment) {
                if (!((ProjectMenuFragment) fragment).invokeDefaultOnBackPressed()) {
                    // This local manager hides the field and is the fragment's own manager. It
                    // pops only when that stack has entries.
                    FragmentManager fm = fragment.getFragmentManager();
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    }
                }
            } else if (fragment instanceof CartFragmentV2) {
                // Goes back to the UMA seller landing only when the cart was opened from a seller
                // landing that came from the cart, and the cart has not launched a seller landing
                // itself.
                if (fragment instanceof CartMarketPlaceFragment && displayingUMAFragment instanceof SellerLandingFragment
                        && ((CartMarketPlaceFragment) fragment).isFromSellerLanding() && ((SellerLandingFragment) displayingUMAFragment).isFromCart()
                        && !((CartMarketPlaceFragment) fragment).getLaunchedSellerLanding()) {
                    handleBackPressForGlobalToUMA();
                } else {
                    ((CartFragmentV2) fragment).onBackPressed();
                }
            } else if (fragment != null && fragment instanceof SearchOldFragment) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // The child stack is unwound first. The activity default runs only once the child
                // stack is empty.
                if (childFragmentManager.getBackStackEntryCount() > 0) {
                    childFragmentManager.popBackStack();
                    ((BaseFragment) fragment).onBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (fragment instanceof SignInFragment) {
                // Pops every entry down to and including the entry named
                // "SignUpSignInLandingFragment".
                fm.popBackStack("SignUpSignInLandingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (fragment instanceof CreateAccountFragment) {
                fm.popBackStack("SignUpSignInLandingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (fragment instanceof NewRefundOrderConfirmationFragment) {
                ((NewRefundOrderConfirmationFragment) fragment).handleOnBackPressed();
            } else if (fragment instanceof RefundOrderStatusFragment) {
                ((RefundOrderStatusFragment) fragment).handleOnBackPressed();
            } else if (fragment instanceof EditDriveUpAndGoFragment) {
                LoginPreferences loginPreferences = new LoginPreferences(this);
                EditDriveUpAndGoFragment editDriveUpAndGoFragment = (EditDriveUpAndGoFragment) fragment;
                // Account entry asks before dropping unsaved changes. Order info entry uses the
                // default back.
                if (editDriveUpAndGoFragment.isAccount()) {
                    editDriveUpAndGoFragment.showDialogIfChangeExists();
                } else {
                    if (editDriveUpAndGoFragment.isFromOrderInfo()) {
                        super.onBackPressed();
                    } else {
                        // For a back press made by the user, a logged-out user or an entry from
                        // the menu gets the default back. A logged-in, DUG-only user closes the
                        // activity. In any other case nothing happens.
                        if (!editDriveUpAndGoFragment.isProgrammaticallyBackPress()) {
                            editDriveUpAndGoFragment.setProgrammaticallyBackPress(false);
                            DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
                            if (!loginPreferences.isLoggedIn() ||
                                    editDriveUpAndGoFragment.getComeFrom().equalsIgnoreCase("menu")) {
                                super.onBackPressed();
                            } else {
                                if (deliveryTypePreferences.getIsOnlyDUG()) {
                                    finish();
                                }
                            }
                        } else {
                            // A back press made in code returns to home instead of popping.
                            launchHomeFragment();
                        }

                    }
                }
            } else if (fragment instanceof EditContactPhoneNumberFragment) {
                ((EditContactPhoneNumberFragment) fragment).onBackPressed();

            } else if (fragment instanceof OktaMfaOTPValidationFragment) {
                // Pops down to and including the "OktaMfaSignUpFragment" entry.
                fm.popBackStack("OktaMfaSignUpFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (fragment instanceof EditStorePhoneNumberFragment) {
                ((EditStorePhoneNumberFragment) fragment).onBackPressed();
            } else if (fragment != null && fragment instanceof AccountEmailEditFragment) {
                ((AccountEmailEditFragment) fragment).onBackPressed();
            } else if (fragment != null && fragment instanceof AddDeliveryAddressFragment) {
                ((AddDeliveryAddressFragment) fragment).onBackPressed();
            } else if (fragment != null && fragment instanceof BrandMismatchFragment) {
                ((BrandMismatchFragment) fragment).onBackPressed();
            } else if (fragment instanceof OverlayFragment) {
                ((OverlayFragment) fragment).onBackPressed();
            } else if (fragment instanceof OfferDetailsFragment) {
                ((OfferDetailsFragment) fragment).onBackPressed();
                launchDugArrivalFromEndemicAds();
            } else if (fragment instanceof SimilarProductsFragment) {
                ((SimilarProductsFragment) fragment).onBackPressed();
            } else if (fragment instanceof MultiOfferOverlayFragment) {
                ((MultiOfferOverlayFragment) fragment).onBackPressed();
            } else if (fragment instanceof ReviewsVideoPlayerFragment) {
                ((ReviewsVideoPlayerFragment) fragment).handleBackPress();
            } else if (fragment instanceof AllReviewsMediaGridFragment) {
                ((AllReviewsMediaGridFragment) fragment).handleBackPress();
                super.onBackPressed();
            } else if (fragment instanceof ProductDetailsContainerFragment) {
                ((ProductDetailsContainerFragment) fragment).handleBackNavFromOldFragment();
            } else if (fragment instanceof SignInToContinueFragment && isFromCIGuestMode) {
                // The flag is cleared before navigating, so it applies to one press only.
                isFromCIGuestMode = false;
                PharmacyUtils.navigateToPharmacyLandingPage(fragment, false);
            } else if (fragment instanceof SignInToContinueFragment && (isFromHealthLanding)) {
                isFromHealthLanding = false;
                PharmacyUtils.navigateToPharmacyLandingPage(fragment, true);
            }
            else if (fragment instanceof ContactUsFragment) {
                // With an empty activity back stack the press does nothing here.
                if (fm.getBackStackEntryCount() != 0){
                    openNavDrawerOnBackPressToMainActivity();
                    ((ContactUsFragment) fragment).onBackPressed();
                }
            } else if (fragment instanceof ProductDetailsFragment || fragment == null && Utils.getCurrentDisplayingUMAFragment(this) instanceof ProductDetailsFragment) {
                ((ProductDetailsFragment) (fragment == null ? Utils.getCurrentDisplayingUMAFragment(this) : fragment)).onBackPressed();
            } else if (fragment instanceof ProductListByBloomReachFragment) {
                ((ProductListByBloomReachFragment) fragment).onBackPressed();
            } else if (fragment instanceof CheckoutContainerFragment) {
                // Only the first child of the checkout container is checked, and it must be a
                // NavHostFragment.
                List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
                if (!fragmentList.isEmpty() && fragmentList.get(0) instanceof NavHostFragment) {
                    NavHostFragment navHostFragment = (NavHostFragment) fragmentList.get(0);
                    if (navHostFragment != null && navHostFragment.getChildFragmentManager() != null && navHostFragment.getChildFragmentManager().getFragments() != null &&
                            !navHostFragment.getChildFragmentManager().getFragments().isEmpty()) {
                        // For these screens the press moves up within the checkout nav graph and
                        // hides the action bar instead of leaving checkout.
                        if (navHostFragment.getChildFragmentManager().getFragments().get(0) instanceof InfoFragment) {
                            navHostFragment.getNavController().navigateUp();
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().hide();
                            }
                            return;
                        } else if ((navHostFragment.getChildFragmentManager().getFragments().get(0) instanceof AemLandingPageFragment) || (navHostFragment.getChildFragmentManager().getFragments().get(0) instanceof UMAWebviewFragment)) {
                            navHostFragment.getNavController().navigateUp();
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().hide();
                            }
                            return;
                        }
                    }
                }
                // Any other checkout screen, or a missing nav host, falls back to the activity
                // default.
                super.onBackPressed();
            } else if (fragment instanceof ProductDetailsFragment && ((ProductDetailsFragment) fragment).isFromCart()) {
                getSupportFragmentManager().popBackStack();
            } else {
                if (fragment instanceof ProductDetailsFragment && fm.getBackStackEntryCount() > 0) {
                    if (fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName() != null) {
                        if (fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName().equals("scan")) {
                            fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                }
                // Only after a menu item was picked: when the entry just under the top is named
                // "home", the drawer is reopened before the default pop. For example, with 3
                // entries, index 1 must be "home". Listed input and edit screens and the "chatBot"
                // web view are left out.
                if (menuItemClicked) {
                    if (fragment != null && !(fragment instanceof AddDeliveryAddressFragment
                            || fragment instanceof AccountEmailEditFragment || fragment instanceof ProductListByBloomReachFragment ||
                            fragment instanceof SimilarProductsFragment) &&
                            !(fragment instanceof StaticWebViewFragment && fragment.getTag() != null && fragment.getTag().equalsIgnoreCase("chatBot"))) {
                        if (!(fragment instanceof AccountFragment)) {
                            int count = fm.getBackStackEntryCount();
                            if (count >= 2) {
                                if (Objects.equals(fm.getBackStackEntryAt(count - 2).getName(), "home")) {
                                    openNavDrawerOnBackPressToMainActivity();
                                }
                            }
                        }
                    }
                }
                super.onBackPressed();
            }
        }
    }


}
