package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.base.ui.BaseFragment;
import com.gg.uma.common.container.OrderDetailContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.ism.ui.IsmHomeFragment;
import com.gg.uma.feature.itemdetails.ui.FindSubstitutionBottomSheetFragment;
import com.gg.uma.feature.itemdetails.ui.TwoWayChatFragment;
import com.gg.uma.feature.productdetail.ui.MTOAddCTABottomSheetFragment;
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment;
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel;
import com.gg.uma.feature.shoppinglist.ui.ChangeShoppingListFragment;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens;
import com.gg.uma.feature.wayfinder.WayFinderFragmentContainer;
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModel;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelFactory;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelImpl;
import com.gg.uma.util.FontScaleUtils;
import com.gg.uma.util.extensions.FontScaleExtensionKt;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.coreui.pantry.theme.FontSizeKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.PlottableProductInfo;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.ui.map.abwayfinder.di.Di;
import java.util.List;
import java.util.Map;

/**
 * Hosts the fragment_container and fragment_uma_container screens and receives callbacks from
 * sign-in, registration, arrival, React Native and MTO components.
 */
public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener,
        SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    /**
     * Result callback for API calls: onSuccess or onError with a title and a message.
     */
    public interface ApiCallBack {

        void onSuccess();

        void onError(String errorTitle, String errorMessage);
    }

    public FragmentManager fm;

    private AppUpdateSetting appUpdateSetting;

    MTOAddCTABottomSheetFragment mtoAddCTABottomSheetFragment;
    private String pushSectionAfterSignIn;

    private List<PlottableProductInfo> plottableProductInfo;
    private IsmHomeFragment.IsmToHomeBridge ismToHomeBridge;

    private boolean voluntaryIsmEntry;
    private int selectedSortPosition;

    private final MessageExperience.LinkHandler messageExperienceHandler;

    private final ProductListener productListener;

    public WayFinderLoginViewModel wayFinderLoginViewModel;

    public void launchQuickBasketFromCart(Bundle bundle) {
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
        // Acts only when the dashboard is the current UMA fragment; otherwise the call does
        // nothing. The ISM dialog is hidden before navigating.
        if (fragment instanceof DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true);
            handleScreenChange(fragment);
            ((DashBoardFragment) fragment).navigateToQuickBasketFromCart(bundle);
        }
    }

    public void launchSearchContainerFragmentFromCart(Bundle bundle) {
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
        if (fragment instanceof DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true);
            handleScreenChange(fragment);
            ((DashBoardFragment) fragment).navigateToSearchContainerFromCart(bundle);
        }
    }

    public void launchChangeList(Bundle bundle) {
        Utils.getCurrentFragmentAsBaseFragment(MainActivity.this);
        Utils.checkAndCloseAemCTA(MainActivity.this);

        // Open DFTA and AEM sheets are dismissed before the change-list screen replaces the
        // container.
        if ((viewModel.isDftaActive())) {
            viewModel.getDismissDFTALiveData().setValue(true);
        }
        viewModel.getDismissAemBottomSheetLiveData().setValue(true);
        ChangeShoppingListFragment changeShoppingListFragment =
                ChangeShoppingListFragment.newInstance((ShoppingListDataModel) bundle.getParcelable("SHOPPING_LIST_DATA_MODEL"),
                        bundle.getString("product_id"), bundle.getString("listItemId"));
        fm.beginTransaction()
                .replace(R.id.fragment_container, changeShoppingListFragment, "changeShoppingList")
                .addToBackStack("ChangeShoppingListFragment")
                .commit();
    }

    public boolean getIsmModeStatus() {
        return viewModel.isInISM();
    }

    @Override
    protected void attachBaseContext(@NonNull Context newBase){
        // Works on a copy so the incoming context's configuration is not changed; the system font
        // scale is read from it before being overridden.
        Configuration configurationOverride = new Configuration(newBase.getResources().getConfiguration());
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        // stored font scale preference
        userPreferences.setUserFontScalePreference(configurationOverride.fontScale);
        FontSizeKt.updateFontScale(configurationOverride.fontScale);
        //reset the configuration's font scale
        configurationOverride.fontScale =  1.0f;
        // The override has to be applied before the activity's resources are first read, because
        // ContextThemeWrapper rejects an override after that point.
        applyOverrideConfiguration(configurationOverride);
        // The font-scale loaders below read resources through this activity, so they can only run
        // once the base context is attached.
        super.attachBaseContext(newBase);
        //reload font scale dependent dimensions
        loadUpdatedFontSizeAsFontScale();
    }

    /*
    Reloads the dimensions and line counts that depend on the font scale.
     */
    private void loadUpdatedFontSizeAsFontScale(){
        FontScaleExtensionKt.loadFontScaleFor10sp(MainActivity.this);
        FontScaleExtensionKt.loadFontScaleFor12sp(MainActivity.this);
        FontScaleExtensionKt.loadFontScaleFor14sp(MainActivity.this);
        FontScaleExtensionKt.loadFontScaleFor16sp(MainActivity.this);
        FontScaleExtensionKt.loadMaxLines2ForFontScale(MainActivity.this);
        FontScaleExtensionKt.loadMaxLines3ForFontScale(MainActivity.this);
        FontScaleUtils.loadOutOfStockBtnHeight();
        FontScaleUtils.loadProductCardHeightWithCouponWRTFontScale();
        FontScaleUtils.loadProductCardHeightNoCouponWRTFontScale();
        FontScaleUtils.loadDealsCardHeightWRTFontScale();
    }

    public void wayFinderLogin() {
        if (!com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(viewModel.getUserPreferences().getStoreId()))
            viewModel.stopPositioning();
        else if (wayFinderLoginViewModel == null) {
            // Di must be set up before the login use case is fetched from the position manager.
            if (!Di.isInitialized()) {
                Di.initialize();
            }
            WayFinderLoginUseCase wayFinderLoginUseCase = viewModel.getBackgroundPositionManager().getLoginUseCase();
            // The provider is scoped to this activity's ViewModelStore, so the same instance is
            // returned for the life of the activity.
            ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), new WayFinderLoginViewModelFactory(wayFinderLoginUseCase));
            wayFinderLoginViewModel = viewModelProvider.get(WayFinderLoginViewModelImpl.class);
            wayFinderLoginViewModel.wayFinderLogin();
        }
    }

    public void showModiyOrderView(boolean showOrderView) {

    }

    public void navigateToGlobalSearchFromWayFinder() {
        BaseFragment fragment;
        if (getUserPreferences().isAskAnythingAIEnabled()) {
            fragment = new SearchWithAskAiFragment();
        } else {
            fragment = new SearchContainerFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromWayFinder", true);
        fm.beginTransaction()
            .replace(R.id.fragment_container, fragment.getClass(), bundle, fragment.getClass().getSimpleName())
            .addToBackStack(fragment.getClass().getSimpleName())
            .commit();
    }

    public void navigateToWayFinderFragment(Bundle bundle) {
        // Looks up the screen by the same tag and back-stack name used when adding it, so at most
        // one wayfinder container stays on the stack.
        Fragment fragment = fm.findFragmentByTag("WayFinderFragmentContainer");
        if (fragment instanceof WayFinderFragmentContainer) {
            // reuse the existing wayfinder screen and bring it back to the top
            ((WayFinderFragmentContainer) fragment).reload(bundle);
            // Flag 0 pops every entry above the named one but keeps the named entry itself. The
            // new arguments are given to the existing screen before it becomes visible again.
            fm.popBackStackImmediate("WayFinderFragmentContainer", 0);
        } else {
            fm.beginTransaction()
                .replace(R.id.fragment_container, WayFinderFragmentContainer.class, bundle, "WayFinderFragmentContainer")
                .addToBackStack("WayFinderFragmentContainer")
                .commit();
        }
    }

    private void setPreviousPageForAnalytics(Map<String, Object> contextData){
        // Both keys must be present with non-null values; otherwise the previous page is left
        // unchanged.
        if (contextData.containsKey("sf.channel") && contextData.get("sf.channel") != null && contextData.containsKey(getPageNameKey()) && contextData.get(getPageNameKey()) != null) {
            String pageName = contextData.get(getPageNameKey()).toString();
            String channel = contextData.get("sf.channel").toString();
            // Points just past the channel inside the page name. For example, with page
            // "app:shop:cart" and channel "shop", the index is 4 + 4 = 8, and skipping one
            // separator gives "cart". If the channel is not found, indexOf returns -1, so the
            // start becomes channel.length().
            int indexOfSlash = (pageName.indexOf(channel) + channel.length());
            String previousPage =  pageName.substring(indexOfSlash+1);
            AdobeAnalytics.setPreviousPage(previousPage);
        }
    }

    @Override
    public void onRegistrationSuccess(String emailAddress, String password) {
        //  no-op
    }

    @Override
    public void onRegistrationErrorSignInClicked() {
        //  no-op
    }

    @Override
    public void onPasswordExpired(@NonNull String emailAddress, @NonNull String password) {
        //  no-op
    }

    public void launchTwoWayChat(boolean isTwoWayChatClosed) {
        // If the global container is showing, the user is first returned to the UMA container so
        // the nav controller below belongs to the visible screen.
        if (appMainBinding.appBarMain.fragmentUmaContainer.getVisibility() != View.VISIBLE) {
            handleBackPressForGlobalToUMA();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(TwoWayChatFragment.ARG_TWO_WAY_CHAT_GLOBAL, true);
        bundle.putBoolean("TWO_WAY_CHAT_CLOSED", isTwoWayChatClosed);
        try {
            Fragment currentFragment = Utils.getCurrentDisplayingUMAFragment(this);
            if (currentFragment instanceof OrderDetailContainerFragment) {
                ((OrderDetailContainerFragment) currentFragment).hideToolTipUI();
            }
            NavHostFragment.findNavController(currentFragment)
                    .navigate(R.id.twoWayChatContainerFragment, bundle);
        } catch (Exception ignore) {
        }
    }

    public void navigateToItemDetails(Parcelable orderDetailsObject) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetailsObject", orderDetailsObject);
        if (appMainBinding.appBarMain.fragmentUmaContainer.getVisibility() != View.VISIBLE) {
            handleBackPressForGlobalToUMA();
        }
        try {
            // Navigates through the parent fragment's view. A missing parent or view ends in the
            // catch below, and nothing happens.
            View fragmentView = Utils.getCurrentDisplayingUMAFragment(this).getParentFragment().getView();
            // The feature flag picks the destination. The bundle key is the same for both
            // destinations.
            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()) {
                Navigation.findNavController(fragmentView)
                        .navigate(R.id.yourOrderFragment, bundle);
            } else {
                Navigation.findNavController(fragmentView)
                        .navigate(R.id.itemDetailsFragment, bundle);
            }
        } catch (Exception ignore) {
        }
    }

    public View getRootElement() {
        return appMainBinding.getRoot();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void openFindSubstitutionBottomSheet(Boolean isFromOrderDetails) {
        // The sheet is shown only for the order-details entry point.
        if (isFromOrderDetails) {
            FindSubstitutionBottomSheetFragment.Companion.getInstance().show(fm, FindSubstitutionBottomSheetFragment.Companion.getTAG());
        }
    }

    public void dismissIsmScreenWhenNavigateFromGamAd() {
        // Needs a bridge registered through setIsmToHomeBridge and the ISM state switched on in
        // preferences.
        if(ismToHomeBridge != null && getUserPreferences().getIsmState()) {
            ismToHomeBridge.hideIsmHomeFragment();
        }
    }

    public void navigateFromMealsPlanToList() {
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN);
        } else {
            launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment);
        }
    }

    public void navigateToOrderDetails(@Nullable String orderId, @Nullable String storeId) {
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
        if (fragment instanceof com.gg.uma.feature.dashboard.DashBoardFragment) {
            ((DashBoardFragment) fragment).navigateToOrderDetailsFragment(orderId, storeId);
        }
    }

    public AppUpdateSetting getAppUpdateSetting() {
        return appUpdateSetting;
    }

    public void removeMtoAddCTABottomSheetFragment() {
        // Only drops the reference; the sheet itself is not dismissed here.
        mtoAddCTABottomSheetFragment = null;
    }

    public IsmHomeFragment.IsmToHomeBridge getIsmToHomeBridge() {
        return ismToHomeBridge;
    }

    public MessageExperience.LinkHandler getMessageExperienceHandler() {
        return messageExperienceHandler;
    }

    public void setIsmToHomeBridge(IsmHomeFragment.IsmToHomeBridge ismToHomeBridge) {
        this.ismToHomeBridge = ismToHomeBridge;
    }

    public List<PlottableProductInfo> getPlottableProductInfo() {
        return plottableProductInfo;
    }

    public void setWayFinderPlottableItems(List<PlottableProductInfo> plottableProductInfo) {
        this.plottableProductInfo = plottableProductInfo;
    }

    public ProductListener getProductListener() {
        return productListener;
    }

    public void setVoluntaryIsmEntry(boolean voluntaryIsmEntry) {
        this.voluntaryIsmEntry = voluntaryIsmEntry;
    }

    public String getPushSectionAfterSignIn() {
        return pushSectionAfterSignIn;
    }

    public void setPushSectionAfterSignIn(String pushSectionAfterSignIn) {
        this.pushSectionAfterSignIn = pushSectionAfterSignIn;
    }

    public int getSelectedSortPosition() {
        return selectedSortPosition;
    }

    public void setSelectedSortPosition(int selectedSortPosition) {
        this.selectedSortPosition = selectedSortPosition;
    }

    interface HandleConfig {
        void onOrientationChanged();
    }
}
