package com.dornerel.mcommerce.android.ui;

import aci.menu.PermissionDelegate;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.OrderDetailContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.marketplace.ui.SellerL3Fragment;
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment;
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment;
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.refundorders.ui.NewRefundOrderFragment;
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment;
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment;
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.fulfillment.geofence.LocationState;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OneTimePreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.pushmessages.PushNotificationDataMapper;
import com.dornerel.mcommerce.android.util.AppUpdateAdvisor;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.RevealAnimationSetting;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.Date;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

	private final String TAG = getClass().getSimpleName();
	public BottomNavigationBar mBottomBar;
	public FragmentManager fm;
	private final PermissionDelegate mPermissionDelegate;
	public boolean isHomeAddedByPush;
	private boolean onPauseCalled;
	private PushNotificationDataMapper pushNotificationDataMapper;
	private int backStackCount;
	private final AppUpdateAdvisor.AppUpdateDelegate appUpdateDelegate;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actn_bar_menu, menu);

		for (int i = 0; i < menu.size(); i++) {
			final MenuItem item = menu.getItem(i);

			// Items with a custom action view do not deliver their clicks to
			// onOptionsItemSelected, so the click is routed there by hand for cart, search and
			// scan.
			View actionView = (View) MenuItemCompat.getActionView(item);
			if ((item.getItemId() == R.id.menu_cart ||
					item.getItemId() == R.id.menu_search || item.getItemId() == R.id.menu_scan)
					&& actionView != null) {
				actionView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onOptionsItemSelected(item);
					}
				});
			}

		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Fragment fragment;
		LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
		switch (item.getItemId()) {
			case R.id.menu_scan:
				launchScanFromAnywhere(null);
				break;
			case R.id.menu_cart: {
				if (isInModifyOrderMode()) {
					// Inclusive pop, so the "checkoutshoppingcart" entry goes too, not just what
					// sits above it.
					getSupportFragmentManager().popBackStack("checkoutshoppingcart", 1);
				} else {
					if (loginPreferences.isLoggedIn()) {


						fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

						View actionView = null;
						// The cart reveal starts from the badge of the current screen, which is
						// the old search screen's own badge when that screen is showing.
						if (fragment instanceof SearchOldFragment) {
							actionView = ((SearchOldFragment) fragment).badgeCountLayout;
						} else {
							actionView = findViewById(R.id.my_toolbar).findViewById(R.id.constraintBadge);
						}

						showMyCartDialog(getFragmentTag(fragment), MainActivityUtils.constructRevealSettings(actionView, this), false);
					} else {
						fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
						com.dornerel.mcommerce.android.util.Utils.launchSignin(fragment, getFragmentTag(fragment));
					}
				}
			}
			break;
			case R.id.menu_search: {
				if (isInModifyOrderMode()) {
					Utils.launchOldSearchFragment(fm);
				} else {
					Fragment fragmentUma = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
					Fragment fragment1 = Utils.getCurrentFragment(this);
					if (fragmentUma instanceof DashBoardFragment) {
						DashBoardFragment dashBoardFragment = (DashBoardFragment) fragmentUma;
						if (dashBoardFragment.getCurrentShowingFragment() instanceof OrderDetailContainerFragment) {
							if (fragment1 instanceof ProductDetailsFragment &&
									((ProductDetailsFragment) fragment1).getViewModel().isFromMarketplace() &&
									!(Utils.getCurrentDisplayingUMAFragment(this) instanceof SellerSearchFragment)) {
								viewModel.hideIsmDialogScreen(true);
								handleScreenChange(fragmentUma);
								((DashBoardFragment) fragmentUma).navigateToWalledSearchFromPdp(null);
							} else {
								Utils.launchOldSearchFragment(fm);
							}
							// Returning here skips the marketplace and search navigation below.
							// The order detail and wine PDP cases are fully handled above.
							return super.onOptionsItemSelected(item);
						} else if (fragment1 instanceof ProductDetailsFragment && ((ProductDetailsFragment) fragment1).getViewModel().getWineWalledGardenProgram()) {
							viewModel.hideIsmDialogScreen(true);
							handleScreenChange(fragmentUma);
							if (Utils.getCurrentDisplayingUMAFragment(this) instanceof WineShopSearchFragment) {
								((ProductDetailsFragment) fragment1).onBackPressed();
								((WineShopSearchFragment) Utils.getCurrentDisplayingUMAFragment(this)).onHiddenChanged(false);
							} else {
								((DashBoardFragment) fragmentUma).navigateToWineShopSearchFromPdp();
							}
							return super.onOptionsItemSelected(item);

						} else if (Utils.isAdaEnabled() && viewModel.isFromGlobalSearchFlow()) {
							viewModel.setSearchIconWellnessTagClick(true);
							viewModel.setWellNessTagClick(true);
							Utils.navigateToGlobalSearch(getSupportFragmentManager(), null);
						} else {
							viewModel.hideIsmDialogScreen(true);
							handleScreenChange(fragmentUma);
						}


						// The marketplace checks run after the cases above, including the global
						// search path, which falls through to here.
						if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(this) && !(Utils.getCurrentDisplayingUMAFragment(this) instanceof SellerSearchFragment)) {
							((DashBoardFragment) fragmentUma).navigateToWalledSearchFromPdp(null);
						} else if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(this) && (Utils.getCurrentDisplayingUMAFragment(this) instanceof SellerSearchFragment)) {
							if (fragment1 instanceof ProductDetailsFragment) {
								if (((ProductDetailsFragment) fragment1).isFromCrossSellerSearch()) {
									Bundle bundle = new Bundle();
									bundle.putBoolean("forceAdd", true);
									bundle.putBoolean("isFromSellerList", false);
									((DashBoardFragment) fragmentUma).navigateToWalledSearchFromPdp(bundle);
								} else {
									((SellerSearchFragment) Utils.getCurrentDisplayingUMAFragment(this)).clearSearchValue();
									((ProductDetailsFragment) fragment1).onBackPressed();
								}
							}
						} else if (fragment1 instanceof ProductDetailsFragment && ((ProductDetailsFragment) fragment1).getViewModel().isFromMarketplace()) {
							((DashBoardFragment) fragmentUma).navigateToWalledSearchFromPdp(null);
						} else {
							// Inside a marketplace flow, or when a search screen is already
							// showing, nothing is replaced. Otherwise search is opened with
							// forceAdd set.
							if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(this)) {
								//dont replace
							} else if (Utils.getCurrentDisplayingUMAFragment(this) instanceof SearchContainerFragment ||
									Utils.getCurrentDisplayingUMAFragment(this) instanceof SearchWithAskAiFragment) {
								//dont replace
							} else {
								Bundle bundle = new Bundle();
								bundle.putBoolean("forceAdd", true);
								((DashBoardFragment) fragmentUma).navigateToSearchFragment(bundle);
							}

						}


					}
				}

			}
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showMyCartDialog(String backFragmentTag) {
		// Opens with no reveal animation and not as an edit-order deep link.
		showMyCartDialog(backFragmentTag, null, false);
	}

	public void showMyCartDialog(String backFragmentTag, RevealAnimationSetting revealAnimationSetting, boolean isfromEditOrderDeepLink) {
		showCartDialog(backFragmentTag, isfromEditOrderDeepLink);
	}

	public void dismissIsmAndLaunchBonusPathDetailsScreen(OfferObject item, boolean isFromIsmAd) {
		// A null offer does nothing. The ISM screen is dismissed only when the navigation comes
		// from an ad.
		if (item == null) return;
		if (isFromIsmAd)
			dismissIsmScreenWhenNavigateFromGamAd();
		launchBonusPathDetailsScreen(item, isFromIsmAd);
	}

	public void dismissIsmAndLaunchOfferDetailsScreen(OfferObject selectedOffer, boolean isFromIsmAd) {
		// A null offer does nothing. The ISM screen is dismissed only when the navigation comes
		// from an ad.
		if (selectedOffer == null) return;
		if (isFromIsmAd)
			dismissIsmScreenWhenNavigateFromGamAd();
		openOfferDetails(selectedOffer, isFromIsmAd);
	}

	public boolean isInForeground() {
		return getActivityInForeground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		OneTimePreferences oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());
		// Any pause marks the first launch as over, even if it happens before the first screen
		// finishes.
		oneTimePreferences.setFirstLaunch(false);
		onPauseCalled = true;
		// The flag stays true from pause until the end of the next onResume, where it is set back
		// to false.
		AppsFlyerWrapper.setCameFromPharmacy(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume makes this activity the UI context held by Settings.
		Settings.GetSingltone().setUiContext(this);
		if (AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null
				&& AppsFlyerWrapper.getInstance().getPushSection() != null) {
			AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
		}
		OneTimePreferences oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());
		if (!oneTimePreferences.isFeaturesFetched()) {
			fetchFeatureFlags();
		}
		// The flag is reset right after it is read, so a true value skips the fetch on only this
		// one resume. Every later resume fetches again.
		oneTimePreferences.setFeaturesFetched(false);

		fetchAemAppMessages();
		fetchAEMAppLoyaltyHub();
		fetchLaunchPadResponse();
		Util.checkAndAlertForAppUpdates(appUpdateDelegate);
		Util.fetchIsmConfiguration();
		Utils.checkIfPopularSearchesNeeded();
		if (UserUtils.INSTANCE.shouldCheckWelcomeOfferData(this)) {
			viewModel.aemWebMobileApiCall();
		}

		viewModel.updateStoreData(() -> {
			updateStoreData();
			return null;
		});

		pushNotificationDataMapper.checkForPushIntent(getIntent().getExtras(), this);
		LoginPreferences loginPref = new LoginPreferences(Settings.GetSingltone().getAppContext());
		if (loginPref.isLoggedIn()) {
			oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());
			long curTS = new Date().getTime();
			TimeStampPreferences timeStampPreferences = new TimeStampPreferences(Settings.GetSingltone().getAppContext());
			long lastTs = timeStampPreferences.getOrderHistoryTS();

			long timeInMillis = (curTS - lastTs);

			// This is one hour in milliseconds. For example, a last fetch 90 minutes ago gives
			// 5,400,000, which is more than 3,600,000, so order history is fetched again.
			if (timeInMillis > (1 * 3600000)) {
				fetchOrderHistory();
			}
		}

		// Any exception from these steps is only logged, so the rest of onResume still runs.
		try {
			Fragment fragment = Utils.getCurrentFragment(MainActivity.this);
			viewModel.checkIfDUGScreenNeeded();
			if (fragment instanceof CartFragmentV2) {
				stopProgressDialog();
				((CartFragmentV2) fragment).onHiddenChanged(false);
			}
		} catch (Exception e) {
			Log.i(TAG, "HTTP response cache installation failed:" + e);
		}

		if (getIntent().hasExtra("com.dornerel.fulfillment.extra.STATE")) {
			LocationState.DugArrivalPage page = getIntent().getParcelableExtra("com.dornerel.fulfillment.extra.STATE");
			viewModel.setNotificationClicked(true);
			GeoHelper.INSTANCE.setOrderPickedUpFromNotification(true);
			// The progress dialog is shown only when the arrival page extra is present and
			// non-null. The notification flags are set either way.
			if (page != null) showProgressDialog("");
		}

		// Both extras must be present. The two-way push flag alone does not navigate.
		if (getIntent().hasExtra("IS_FROM_TWO_WAY_PUSH") && getIntent().hasExtra("ORDER_DETAILS_FROM_PUSH")) {
			navigateToItemDetails(getIntent().getParcelableExtra("ORDER_DETAILS_FROM_PUSH"));
		}

		// Observers are removed before observing again, because each resume would otherwise add
		// another observer and handleLocationState would run several times per update.
		GeoHelper.INSTANCE.getLocationState().removeObservers(this);
		GeoHelper.INSTANCE.getLocationState().observe(this, this::handleLocationState);

		// A resume that follows a pause, or one flagged by a push that added home, is a return to
		// the app. Only the very first resume runs the initial navigation flow.
		if (onPauseCalled || isHomeAddedByPush) {
			//Handle referral code
			if (UtilFeatureFlagRetriever.isEnableReferralProgram() && !loginPref.isLoggedIn() && AppsFlyerWrapper.getInstance().getPushSection() != null && AppsFlyerWrapper.getInstance().getPushSection().equals("createaccount")) {
				viewModel.setReferralRequestData();
			}
		} else {
			// Offers are synced only for a logged-in user.
			if (viewModel.shouldSyncOffers() && (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()))
				fetchJ4UOffers();
			launchInitialNavigationFlow(null);
		}
		// Both flags are cleared on every resume so that the next resume is judged only by what
		// happens after it.
		isHomeAddedByPush = false;
		onPauseCalled = false;
		AppsFlyerWrapper.setCameFromPharmacy(false);


	}

	//Permissions delegation methods
	@Override
	public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
		mPermissionDelegate.requestPermissions(this, permissions, requestCode, listener);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// super runs first, then the delegate gets the same result for the listener that was
		// registered through requestPermissions.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mPermissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	public void clearAllStacks() {

		// Popping after the state is saved throws IllegalStateException, so nothing is cleared in
		// that window or before fm is set.
		if (fm != null && !fm.isStateSaved()) {
			// The flag 1 is POP_BACK_STACK_INCLUSIVE, so each named entry is removed along with
			// everything above it. Names not on the stack are ignored. Each pop is queued rather
			// than run at once.
			fm.popBackStack("startup", 1);
			fm.popBackStack("home", 1);
			fm.popBackStack("shopByAisle", 1);
			fm.popBackStack("scan", 1);
			fm.popBackStack("scan_results", 1);

			fm.popBackStack("savings", 1);
			fm.popBackStack("delivary", 1);
			fm.popBackStack("more", 1);

			fm.popBackStack("customize_aisle", 1);
			fm.popBackStack("notifications", 1);
			fm.popBackStack("NEW_TO_SAFEWAY", 1);
			fm.popBackStack("FORGOT_PASSWORD", 1);
			fm.popBackStack("SecurityQA", 1);
			fm.popBackStack("ChangePassword", 1);
			fm.popBackStack("shopByAisle", 1);

			fm.popBackStack("SIGN_UP", 1);
			fm.popBackStack("SIGN_UP_COMPLETE", 1);

			fm.popBackStack("shopbyhistory", 1);
			fm.popBackStack("searchflow", 1);
			fm.popBackStack("savings", 1);
			fm.popBackStack("checkout", 1);

			fm.popBackStack("shoppingcart", 1);

			// With a null name and the inclusive flag this pops every entry on the stack, so the
			// named pops after it find nothing left to remove.
			fm.popBackStack(null, 1);
			fm.popBackStack("order", 1);
			fm.popBackStack("pickupDelivery", 1);
			fm.popBackStack("searchflownarrow", 1);
			fm.popBackStack("customdialog", 1);

		}
	}

	@Override
	public void onBackStackChanged() {
		Fragment fragment = Utils.getCurrentFragment(MainActivity.this);
		Fragment fragmentUma = Utils.getCurrentDisplayingUMAFragment(MainActivity.this);
		// No screen change while a hidden marketplace cart sits over a walled-garden screen after a pop
		boolean skipScreenChange = false;
		// A back stack smaller than the count stored on the last call means this change was a pop,
		// not a push. The count starts at 0, so the first change never counts as a pop.
		if (fragment != null && fragmentUma != null && backStackCount > fm.getBackStackEntryCount()) {
			if (fragmentUma instanceof QuickBasketFragment
					|| fragmentUma instanceof SellerLandingFragment
					|| fragmentUma instanceof WineShopLandingFragment
					|| fragmentUma instanceof WineShopSearchFragment
					|| fragmentUma instanceof SellerProductCategoryFragment
					|| fragmentUma instanceof SellerL3Fragment
					|| fragmentUma instanceof SellerSearchFragment) {
				if (!fragment.isVisible()) {
					if (fragment instanceof CartMarketPlaceFragment) {
						skipScreenChange = true;
					}
				}
			}

		}
		if (!skipScreenChange) {
			if (Utils.isAdaEnabled() && Utils.isSearchIconWellnessTagClick(viewModel)) {
				viewModel.setSearchIconWellnessTagClick(false);
				viewModel.setFromCartBackPress(false);
			} else {
				boolean isFromCart = (fragment instanceof SearchContainerFragment && ((SearchContainerFragment) fragment).isFromCart())
						|| (fragment instanceof SearchWithAskAiFragment && ((SearchWithAskAiFragment) fragment).isFromCart());
				if (!Utils.isAdaEnabled() || !isFromCart) {
					if (!isFromCart || !isInModifyOrderMode()) {
						if (!Utils.isSearchLaunchedFromWayFinder(fragment)) {
							handleScreenChange(fragment);
						}
					}
				}
			}
		}
		// With no fragment in the main container and a product details screen on the UMA side, the
		// action bar is forced on.
		if (fragment == null && Utils.getCurrentDisplayingUMAFragment(MainActivity.this) instanceof ProductDetailsFragment) {
			showActionBar(true);
		} else {
			showActionBar(shouldShowActionBar(fragment));
		}
		// Stored last so that the next call compares against the size after this change.
		backStackCount = fm.getBackStackEntryCount();
		LogAdapter.debug(TAG,"onBackStackChanged CurrentFragment:"+fragment);
	}

	private boolean shouldShowActionBar(Fragment fragment) {
		// Returns false for a null fragment, because instanceof is false for null.
		return !(fragment instanceof CartFragmentV2) && !(fragment instanceof NewRefundOrderFragment) && !(fragment instanceof UnifiedOnboardingFragment) && fragment instanceof BaseFragment;

	}


	@Override
	public boolean onSupportNavigateUp() {
		// The pop runs immediately rather than being queued. Up always counts as handled.
		getSupportFragmentManager().popBackStackImmediate();
		return true;
	}

	public void launchTab(int tabPosition) {
		// Only positions 0 to 4 are accepted. Any other value is ignored without an error.
		if (tabPosition >= 0 && tabPosition <= 4)
			mBottomBar.selectTabAtPosition(tabPosition, true);
	}

	private void clearBackStack() {
		FragmentManager manager = getSupportFragmentManager();
		if (manager.getBackStackEntryCount() > 0) {
			FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(0);
			// Popping the first entry inclusively empties the whole stack. An empty stack is left
			// as is.
			manager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}


	public void launchDugArrivalFromEndemicAds() {
		Fragment fragmentUma = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
		if (fragmentUma instanceof DashBoardFragment) {
			if (viewModel.getShouldShowCodeView()) {
				viewModel.setShouldShowCodeView(false);
				viewModel.getLaunchDugArrivalFlow().setValue(true);
			}
		}
	}


}
