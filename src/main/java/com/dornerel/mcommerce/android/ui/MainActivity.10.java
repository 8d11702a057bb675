package com.dornerel.mcommerce.android.ui;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.common.container.MyItemsContainerFragment;
import com.gg.uma.common.container.ProductDetailsContainerFragment;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.deals.NewOfferDetailsFrag;
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment;
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment;
import com.gg.uma.feature.refundorderconfirmation.ui.NewRefundOrderConfirmationFragment;
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsFragment;
import com.gg.uma.feature.refundorders.ui.NewRefundOrderFragment;
import com.gg.uma.feature.refundorderstatus.ui.RefundOrderStatusFragment;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;
import com.gg.uma.feature.wayfinder.WayFinderFragment;
import com.gg.uma.feature.wayfinder.WayFinderFragmentContainer;
import com.gg.uma.util.PartnerWebviewHelper;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse;
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements
		FragmentManager.OnBackStackChangedListener,
		SignInActions, RegistrationActions, DugArrivalActionBarListener,
		OnTheWayLocationListener, DefaultHardwareBackBtnHandler,
		 PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

	private final String TAG = this.getClass().getSimpleName();

	public DrawerLayout drawer;

	public FragmentManager fm;

	public boolean newUserFlow;
	private boolean fromSsoFlow;
	private int finalTabPosition;

	/**
	 * When the dashboard already shows My Items, the screen type goes through the view model.
	 * Otherwise it is left in the shared static field and the My Products tab is selected.
	 */
	public void launchMultiShoppingListScreen(ShoppingListScreens screenType) {
		launchUMAHomeFragment(null,null);
		Fragment fragment = fm.findFragmentByTag("home");
		if(fragment instanceof DashBoardFragment){
			DashBoardFragment dashBoardFragment = (DashBoardFragment) fragment;
			if(dashBoardFragment.getCurrentFragment() instanceof  MyItemsContainerFragment){
				((MyItemsContainerFragment) dashBoardFragment.getCurrentFragment()).clearSubScreen();
				viewModel.getLaunchSpecificScreenOnShoppingList().setValue(screenType);
				return;
			}
		}
		ShoppingListUtils.screenTobeLaunched = screenType;
		navigateToSpecificTab(MyListViewPagerAdapter.Companion.getMY_PRODUCTS() , R.id.myItemsContainerFragment , false);
	}

	public void launchBuyItAgainTab(boolean isFromCart) {
		if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
			launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN);
		}else {
			HashMap<String,Object> deeplinkAnalyticsMap = new HashMap<>();
			deeplinkAnalyticsMap.put("sf.nav", "cta:my-items:products|dwell-banner|buy-it-again");
			AdobeAnalytics.setDeeplinkAnalyticsMap(deeplinkAnalyticsMap);
			// Kept in a field and read only when the delayed runnable fires, so a second call
			// inside the 150 ms window changes the tab the first runnable opens.
			finalTabPosition = MyListViewPagerAdapter.Companion.getBUY_IT_AGAIN();
			// A Handler built with no Looper binds to the calling thread's Looper, so this must be
			// called from a thread that has one.
			new Handler().postDelayed(() -> navigateToSpecificTab(finalTabPosition, R.id.myItemsContainerFragment, isFromCart), 150);
		}
	}

	public void launchClippedDealsTab() {
 		new Handler().postDelayed(() -> navigateToSpecificTab(MyListViewPagerAdapter.Companion.getMY_LISTS() , R.id.myItemsContainerFragment), 150);
	}

	/**
	 * The second argument is a bottom-navigation item id. Only R.id.myItemsContainerFragment
	 * selects the My List reset; any other id uses the general reset.
	 */
	private void navigateToSpecificTab(int tabPosition, int myItemsContainerFragment, boolean isFromCart) {
		if(isFromCart){
			viewModel.hideIsmDialogScreen(true);
		}
 		launchUMAHomeFragment(null,null);
 		Fragment fragment = fm.findFragmentByTag("home");
		if (fragment instanceof DashBoardFragment) {
			if(myItemsContainerFragment == R.id.myItemsContainerFragment)
				((DashBoardFragment) fragment).setMyListScreenUiReset(tabPosition);
			else
				((DashBoardFragment) fragment).setScreenUiReset(tabPosition);

			DashBoardFragment fragment1 = (DashBoardFragment) fragment;
			fragment1.isNavigationFromCart(isFromCart);
			fragment1.setBottomNavigationViewTab(myItemsContainerFragment);
		}
	}
	private void navigateToSpecificTab(int tabPosition, int myItemsContainerFragment) {
		navigateToSpecificTab(tabPosition, myItemsContainerFragment, false);
	}

	/**
	 * Pops from back-stack index 1 inclusive and keeps entry 0. With entries [A, B, C], B and C
	 * are popped and A remains; with zero or one entry nothing happens. The local fm shadows the
	 * field.
	 */
	private void clearStackWithoutUMA() {
    	FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount()>1) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(1);
            fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
	}

	/**
	 * Removes every added fragment, walking the list from the end, and keeps a DashBoardFragment
	 * only when isDeeplink is false. Each removal is its own commit that allows state loss, and
	 * none of them touch back-stack entries. runOnUiThread runs the flush at once when already on
	 * the UI thread; otherwise it is posted.
	 */
	private void wipeOutStack(boolean isDeeplink) {
		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		for (int index = fragmentList.size() - 1; index >= 0; index--) {
			Fragment currentFragmentInStack = fragmentList.get(index);
			// Skips a fragment only when it is a DashBoardFragment and this is not a deeplink.
			if (!(currentFragmentInStack instanceof DashBoardFragment&&!isDeeplink)) {
				if (currentFragmentInStack.isAdded()) {
					getSupportFragmentManager().beginTransaction().remove(currentFragmentInStack).commitAllowingStateLoss();
				}
			}
		}
		runOnUiThread(() -> {
			getSupportFragmentManager().executePendingTransactions();
		});
	}

	/**
	 * <pre>
	 * Switches between the global container and the uma container depending on the given fragment.
	 *
	 * This takes care of handling the visibility of global and global children, uma and uma children scenarios..
	 *
	 * @deprecated
	 * This method is deprecated and may be removed in future versions.
	 * Use the handleScreenTransition method from the BaseActivity class instead.
	 */
	@Deprecated(since = "This method is deprecated and may be removed in future versions." +
			" Use the handleScreenTransition method from the BaseActivity class instead.")
	public void handleScreenChange(Fragment currentFragment){
		LogAdapter.debug(TAG,"globalhandleScreenChange:"+currentFragment);

		View globalContainer = appMainBinding.appBarMain.fragmentContainer;
		View umaContainer = appMainBinding.appBarMain.fragmentUmaContainer;
		View globalAppActionBar = appMainBinding.appBarMain.toolbarContainer;

		Fragment previousFragment = Utils.getUMACurrentFragment(this);
		Fragment currentHomeFragment = Utils.getCurrentDisplayingUMAFragment(this);

		LogAdapter.debug(TAG,"umaHandleScreenChange:"+previousFragment);
		boolean enablePressBack = false;

		// One-shot: only the first NewToSafeway shown after the SSO flow clears the stack, because
		// the flag is reset here.
		if(fromSsoFlow && currentFragment instanceof NewToSafeway) {
			clearStack();
			fromSsoFlow = false;
		}

		// Returns before any visibility change, so the containers, toolbar and dashboard
		// back-press flag stay as the previous screen left them.
		if(currentFragment instanceof ProductDetailsContainerFragment){
			return;
		}

		// Shown in the UMA container when there is no fragment, when the previous UMA fragment is
		// the background-location screen, when the marketplace cart opens from a quick basket
		// opened from cart, or for any UMA BaseFragment not in this exclusion list. Excluded types
		// fall through to the global container.
		if ((currentFragment == null || (
				previousFragment instanceof LearnMoreBackgroundLocationPermissionFragment
				|| (currentFragment instanceof CartMarketPlaceFragment && currentHomeFragment instanceof QuickBasketFragment && ((QuickBasketFragment)currentHomeFragment).isFromCart())
		)) || (currentFragment instanceof com.gg.uma.base.ui.BaseFragment
				&& !(currentFragment instanceof CheckoutContainerFragment)
				&& !(currentFragment instanceof NewRefundOrderDetailsFragment)
				&& !(currentFragment instanceof NewRefundOrderConfirmationFragment)
				&& !(currentFragment instanceof SignInToContinueFragment)  && !(currentFragment instanceof RefundOrderStatusFragment)
				&& !(currentFragment instanceof WayFinderFragmentContainer)
				&& !(currentFragment instanceof LearnMoreBackgroundLocationPermissionFragment)
				&& !(currentFragment instanceof AemLandingPageFragment)
				&& !(currentFragment instanceof NewOfferDetailsFrag)
				&& !(currentFragment instanceof NewOrderConfirmationFragment)
		)){
			umaContainer.setVisibility(View.VISIBLE);
			globalContainer.setVisibility(View.GONE);
			globalAppActionBar.setVisibility(View.GONE);
			if(previousFragment!=null){
				updateCartQuantityForUMA();
				// Re-notifies the dashboard as shown only when it reports the UMA side as hidden.
				if(previousFragment instanceof DashBoardFragment && ((DashBoardFragment)previousFragment).isUmaHidden()){
					previousFragment.onHiddenChanged(false);
				}
			}
			// Only the UMA branch enables dashboard back press; it is applied below, and only when
			// the previous fragment is a DashBoardFragment.
			enablePressBack = true;

		} else {
			globalContainer.setVisibility(View.VISIBLE);
			// Cart, refund and sign-in-to-continue screens show the global container with its
			// toolbar hidden. Scan screens hide the support action bar instead of showing
			// toolbarContainer.
			if (!(currentFragment instanceof CartFragmentV2) && !(currentFragment instanceof NewRefundOrderFragment)
				&& !(currentFragment instanceof NewRefundOrderDetailsFragment)
				&& !(currentFragment instanceof RefundOrderStatusFragment)
					&& !(currentFragment instanceof NewRefundOrderConfirmationFragment)
					&& !(currentFragment instanceof SignInToContinueFragment)
			) {
				if(currentFragment instanceof BaseScanFragment){
					getSupportActionBar().hide();
				}else {
					globalAppActionBar.setVisibility(View.VISIBLE);
				}
			} else {
				globalAppActionBar.setVisibility(View.GONE);
			}
			umaContainer.setVisibility(View.GONE);
			if(previousFragment!=null){
				previousFragment.onHiddenChanged(true);
				updateCartQuantityForUMA();
			}
			// The cart is told it is visible again after the UMA side is hidden.
			if(currentFragment instanceof CartFragmentV2){
				currentFragment.onHiddenChanged(false);
			}
		}
		if(previousFragment instanceof DashBoardFragment){
			((DashBoardFragment)previousFragment).setEnableBackPress(enablePressBack);
		}
	}

	/**
	 * handleBackPressForDifferentContainersUmaToGlobal()
	 * shows the global container again and hides the uma container on back press.
	 *
	 * @deprecated
	 * This method is deprecated and may be removed in future versions.
	 * Use the handleBackPressOnDiffContainersUMA method from the BaseActivity class instead.
	 */
	@Deprecated(since = "This method is deprecated and may be removed in future versions." +
			" Use the handleBackPressOnDiffContainersUMA method from the BaseActivity class instead.")
	public void handleBackPressForDifferentContainersUmaToGlobal() {
		// Mirrors the global branch of handleScreenChange, but always shows the toolbar and always
		// disables dashboard back press.
		appMainBinding.appBarMain.fragmentContainer.setVisibility(View.VISIBLE);
		appMainBinding.appBarMain.toolbarContainer.setVisibility(View.VISIBLE);
		appMainBinding.appBarMain.fragmentUmaContainer.setVisibility(View.GONE);
		Fragment previousFragment = Utils.getUMACurrentFragment(this);
		if(previousFragment!=null){
			previousFragment.onHiddenChanged(true);
			updateCartQuantityForUMA();
		}
		if (previousFragment instanceof DashBoardFragment) {
			((DashBoardFragment) previousFragment).setEnableBackPress(false);
		}
	}

	public void launchOrderNewRescheduleFragment(final RescheduleOrderDetails rescheduleOrderDetails, boolean isFromDeepLink) {
		Fragment fragmentHome = Utils.getCurrentFragment(this);
		// Needs both a current fragment and an order. The dialog is shown on the current
		// fragment's child manager under the tag "rescheduleOrderInfoUpdate".
		if(fragmentHome != null && rescheduleOrderDetails.getOrder() != null) {
			Bundle bundle = SlotSelectorFragment.prepareBundle(getString(R.string.save_changes), null, 4, false, isFromDeepLink, rescheduleOrderDetails.getOrder().getOrderId(),
					rescheduleOrderDetails.getOrder().getStoreId(), rescheduleOrderDetails.getFormattedAddress(), rescheduleOrderDetails.getOrder().getServiceType(),
					rescheduleOrderDetails.getZipCode());
			ProgressiveFlowContainerFragment.newInstance(bundle).show(Utils.getCurrentFragment(this).getChildFragmentManager(), "rescheduleOrderInfoUpdate");
		}
	}

	public void launchAccountFragment() {
		AccountFragment accountFragment = new AccountFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,accountFragment,"account" ).addToBackStack("home").commit();
	}
	/**
	 * popBackTillFirstFragment is added to clear the stack after child screen navigation
	 */
	public void popBackTillFirstFragment(){
		// Expects a current UMA fragment; the primary navigation fragment may be null, and then
		// nothing is popped.
		Fragment fragmentDashBoard = Utils.getUMACurrentFragment(this);
		Fragment fragmentPrimary = fragmentDashBoard.getChildFragmentManager().getPrimaryNavigationFragment();
		if(fragmentPrimary != null) {
			// Counts fragments in the child manager, not back-stack entries, and pops one fewer
			// than that count minus one. With 5 fragments, i runs 4, 3, 2, giving 3 pops; with 2
			// or fewer, none. Each popBackStack is queued, not run at once.
			int stackSize = fragmentPrimary.getChildFragmentManager().getFragments().size();
			if (stackSize>2){
				for (int i=stackSize-1;i>1;i--){
					fragmentPrimary.getChildFragmentManager().popBackStack();
				}
			}
		}
	}

	/**
	 * ClearAllSubScreensTillHome() is added to clear the stack after child screen navigation
	 */
	public void clearAllSubScreensTillHome(){
		Fragment fragmentCurrent = Utils.getCurrentFragment(R.id.fragment_uma_container,this);
		if (fragmentCurrent instanceof DashBoardFragment) {
			// Partner web views opened from the profile student-discount path or the partner
			// offers page go back one level. All other cases clear every sub screen.
			if ((PartnerWebviewHelper.INSTANCE.isFromProfile() && PartnerWebviewHelper.INSTANCE.isCameFromStudentDiscount())
					|| PartnerWebviewHelper.INSTANCE.isFromPartnerOffersPage()) {
				((DashBoardFragment)fragmentCurrent).popBackStack();
			} else {
				((DashBoardFragment) fragmentCurrent).clearSubScreens();
			}
		}
	}


	/**
	 * This method is used for showing Select ServiceType Fragment
	 */
	public void launchSelectServiceTypeFragmentV2(ZipValidationResponse response, Boolean isCart) {
		SelectServiceTypeFragmentV2 selectServiceTypeFragment = new SelectServiceTypeFragmentV2();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFromFulfillmentBar",true);
		bundle.putBoolean("CART",isCart);
		bundle.putString("DELIVERY_BANNER", response.getBanner());
		bundle.putBoolean("DUG_ENABLED", response.getDugEnabled());
		// For these two banners, delivery also requires Features.DELIVERY_AVAILABLE_HA.
		if(Utils.isHaggenBanner() || Utils.isAndronicosBanner()) {
			boolean deliveryEnabled = response.getDeliveryEnabled() && Features.DELIVERY_AVAILABLE_HA;
			bundle.putBoolean("DELIVERY_ENABLED",deliveryEnabled);
		} else {
			bundle.putBoolean("DELIVERY_ENABLED",response.getDeliveryEnabled());
		}
		   bundle.putBoolean("SHOW_CROSS_BUTTON",false);
		bundle.putBoolean("IS_FROM_CI_FLOW",isFromCIFlow());
		bundle.putString("DELIVERY_STORE_ID",response.getStoreId());
		bundle.putString("ZIP_CODE",response.getZip());
		// STORE_LIST is always set, as an empty list when the response has no stores.
		if(response.getStores() != null && !response.getStores().isEmpty()) {
			bundle.putParcelableArrayList("STORE_LIST", (ArrayList) response.getStores());
		}else {
			bundle.putParcelableArrayList("STORE_LIST", new ArrayList());
		}

		selectServiceTypeFragment.setArguments(bundle);
		Utils.addFragment(this, selectServiceTypeFragment, selectServiceTypeFragment.TAG, HomeFragment.class.getName());
	}

	/**
	 * <pre>
	 * navigate to cart from any module
	 * @deprecated
	 * This method is deprecated and may be removed in future versions.
	 * Use the {@link BaseActivity#navigateToCartFragmentFromBaseActivity(Bundle)} method from the BaseActivity class instead.
	 */
	@Deprecated(since = "This method is deprecated and may be removed in future versions." +
			" Use the navigateToCartFragmentFromBaseActivity method from the BaseActivity class instead.")
	public void navigateCartFragment(Bundle bundle) {
		navigateToCartFragmentFromBaseActivity(bundle);
	}

	public void navigateToSignInForFullExperienceFromStoreMap() {
		// -1 means no WayFinderFragment is showing. The global container is checked first, so it
		// wins when both show one.
		int currentFragmentContainer = -1;
		Fragment currentFragment = Utils.getCurrentFragment(this);
        // Check if either fragment is an instance of WayFinderFragment
        if (currentFragment instanceof WayFinderFragment) {
            currentFragmentContainer = R.id.fragment_container;
        } else if (Utils.getCurrentDisplayingUMAFragment(this) instanceof WayFinderFragment) {
           	currentFragmentContainer = R.id.fragment_uma_container;
        }

		if (currentFragmentContainer == -1) {
			return;
		}

		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		// Added rather than replaced, so the map stays underneath and back returns to it.
		fragmentTransaction.add(currentFragmentContainer, SignInToContinueFragment.class,null,"SignInToContinueFragment").addToBackStack("SignInToContinueFragment").commit();
	}

	/**
	 * Same precedence as the WayFinder lookup; -1 when neither container shows product details.
	 */
	private int determineCurrentContainer() {
		if (Utils.getCurrentFragment(this) instanceof ProductDetailsFragment) {
			return R.id.fragment_container;
		} else if (Utils.getCurrentDisplayingUMAFragment(this) instanceof ProductDetailsFragment) {
			return R.id.fragment_uma_container;
		}
		return -1; // Indicates no fragment is found
	}
	/**
	 * launch NewToSafeway for a new user or when the postal code does not match the store banner
	 * @param zipCode zip code used when no postal code is saved
	 */
	public boolean launchNewToSafewayIfNewUser(String zipCode){
		// A saved non-empty postal code overrides the zipCode argument.
		DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
		String zipCodeBurger = new UserPreferences(Settings.GetSingltone().getAppContext()).getPostalCode();
		if(!TextUtils.isEmpty(zipCodeBurger)){
			zipCode = zipCodeBurger;
		}
		Fragment fragmentTopOfStack = Utils.getCurrentFragment(this);

		// The CI flow never launches this screen and leaves the drive-up flag untouched.
		if(isFromCIFlow()) {
			return false;
		}
		Bundle bundle = null;
		boolean isPostalCodeStoreBannerMatch = false;
		// When the mismatch bundle is present, its boolean alone can force the launch.
		if(getIntent().hasExtra("postalCodeStoreMisMatchBundle")){
			 bundle = getIntent().getExtras().getBundle("postalCodeStoreMisMatchBundle");
			isPostalCodeStoreBannerMatch = bundle.getBoolean("isPostalCodeStoreBannerMatch");
		}


		// Launches when the drive-up flag is set and NewToSafeway is not already on top, or when
		// the intent reports a postal-code/banner mismatch. The mismatch path skips the
		// top-of-stack check. Clearing the flag makes the flag path one-time.
		if ((deliveryTypePreferences.getDriveUpAndGoShowFlag() && !(fragmentTopOfStack instanceof NewToSafeway)) || isPostalCodeStoreBannerMatch){
			deliveryTypePreferences.setDriveUpAndGoShowFlag(false);
			NewToSafeway fragment = new NewToSafeway();
			Bundle newToSafewayBundle = new Bundle();
			newToSafewayBundle.putString("ZIP_CODE", zipCode);
			newToSafewayBundle.putBoolean("SHOW_SIGN_TEXT", false);
			newToSafewayBundle.putBoolean("IS_FROM_FULFILLMENT", true);
			newToSafewayBundle.putBoolean("SHOW_INLINE_ERROR", true);
			newToSafewayBundle.putBoolean("IS_NEW_USER",true);
			fragment.setArguments(newToSafewayBundle);
			LogAdapter.debug(TAG,"LAUNCH_ZIPCODE_FLOW" , true);
			// Empties the whole back stack before the replace, so NewToSafeway becomes the root.
			fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

			// newUserFlow is consumed here. Only this path records a "fulfilment" back-stack
			// entry; the other replace leaves nothing to go back to.
			if(newUserFlow || (UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && getUserPreferences().getElevatedNewUser())) {
				newUserFlow = false;
				fm.beginTransaction().replace(R.id.fragment_container, fragment, NewToSafeway.class.getName()).addToBackStack("fulfilment").commit();
			}else {
				fm.beginTransaction().replace(R.id.fragment_container, fragment, NewToSafeway.class.getName()).commit();
			}
			return true;
		} else {
			return false;
		}
	}

	public void launchZipCodeScreen(Boolean isRebannering, Boolean isFulfillmentTimeMismatch) {
		// Skips when the manager is missing or destroyed, or when NewToSafeway is already on top,
		// so repeated calls do not stack copies.
		if (fm!=null && !fm.isDestroyed() && !(Utils.getCurrentFragment(this) instanceof NewToSafeway)) {
			NewToSafeway newtoSafewayFragment = new NewToSafeway();
			Bundle newToSafewayBundle = new Bundle();
			newToSafewayBundle.putString("ZIP_CODE", viewModel.getZipCodeForFulfillmentMisMatch(isFulfillmentTimeMismatch));
			newToSafewayBundle.putBoolean("SHOW_INLINE_ERROR", true);
			newToSafewayBundle.putBoolean("SHOW_TOOLBAR", true);
			newToSafewayBundle.putBoolean("IS_FROM_FULFILLMENT", true);
			newToSafewayBundle.putBoolean("SHOW_SIGN_TEXT", false);
			newToSafewayBundle.putBoolean("IS_FROM_UMA_DASHBOARD", true);
			newToSafewayBundle.putBoolean("IS_RE_BANNER_TO_SET_UP_ZIP", isRebannering);
			newToSafewayBundle.putBoolean("IS_FULFILLMENT_TYPE_MISMATCH", isFulfillmentTimeMismatch);
			newToSafewayBundle.putBoolean("IS_FROM_CART",false);
			newToSafewayBundle.putString("ARG_COME_FROM","fulfilment");
			newtoSafewayFragment.setArguments(newToSafewayBundle);
			LogAdapter.debug(TAG,"LAUNCH_ZIPCODE_FLOW" , true);
			// Unlike the new-user launch, the existing stack is kept and this screen is pushed as
			// "NewToSafeway", so back returns to the previous screen.
			fm.beginTransaction().replace(R.id.fragment_container, newtoSafewayFragment, NewToSafeway.class.getName()).addToBackStack("NewToSafeway").commit();
	}
	}

	public void closeDrawer(){
		if(drawer != null){
			drawer.closeDrawers();
		}
	}

}
