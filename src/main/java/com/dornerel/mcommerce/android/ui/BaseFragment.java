/*
 * Base class for the app's screen fragments hosted in MainActivity. It sets up the action bar and
 * a custom cart toolbar view, shows progress and error dialogs, reads modify-order and login state
 * from preference stores, keeps the cart badge current, sends cart edits to the network layer, and
 * wraps the FragmentManager transactions used to move between screens. onCreate picks the enter
 * transition, subclasses call initViews to bind the host activity, action bar and toolbar, and
 * onResume registers the EventBus subscription and cart-count receiver that onPause and
 * onHiddenChanged remove again. A cart edit goes from modifyMyCart through a network delegate into
 * updateCartNWHandler, which refreshes the badge through updateCartBadge, and a posted
 * CartItemUpdateEvent lets visible fragments call refreshAdapter. Many helpers read the activity
 * field that initViews assigns, so they expect initViews to have run first.
 */
package com.dornerel.mcommerce.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.common.container.NewCheckoutScreens;
import com.gg.uma.extension.ContextExtensionKt;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.cartv2.ui.EditCartFragment;
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel;
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps;
import com.gg.uma.feature.scan.GlobalScanFragment;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;
import com.dornerel.android.network.utils.ApiLoggerConfig;
import com.dornerel.authenticator.util.UserSession;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.listener.MessageUpdateEvent;
import com.dornerel.mcommerce.android.model.AisleObject;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.Banner;
import com.dornerel.mcommerce.android.model.Cart;
import com.dornerel.mcommerce.android.model.GetCartResponse;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.model.order.EditOrder;
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.BannerUtils;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.ExtensionsKt;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics;
import com.dornerel.mcommerce.android.widget.CustomButton;
import com.dornerel.pharmacy.model.HealthSession;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 *
 * DEPRECATED!!!!!<p>
 * <p>
 * Please use BaseFragment to create a New Fragment.<p>
 * <p>
 * @deprecated
 */

@kotlin.Deprecated(message = "Please use BaseFragment to create a New Fragment")
abstract public class BaseFragment extends Fragment implements AdapterView.OnItemSelectedListener, MainActivity.HandleConfig {

    public static final int TAG_LIST_SEARCH = 600;

    static final String SORT_BY_AISLE = "Aisles";
    static final String SORT_BY_PRICE_LOW_TO_HIGH = "Price: Low to High";
    static final String SORT_BY_A_Z = "Alphabetical - A to Z";
    static final String SORT_BY_Z_A = "Alphabetical - Z to A";
    static final String SORT_BY_PRICE_HIGH_TO_LOW = "Price - High to Low";
    static final String SORT_BY_SEARCH_RANK = "Search Ranking";
    static final String SORT_BY_A_Z1 = "A to Z";
    static final String SORT_BY_SALES_RANK = "Most Popular";
    static final String SORT_BY_BUY_ONE_GET_ONE = "Buy One, Get One Free";
    static final String SORT_BY_A_Z_NEW = "Alphabetical";
    /**
     * Resolved from a string resource when the class is initialised, so the Settings singleton
     * must already hold an application context before BaseFragment is first loaded, or class
     * loading fails.
     */
    static final String SPECIALS_CLUB_CARD = Settings.GetSingltone().getAppContext().getString(R.string.specials_club_card);
    /**
     * Static, so one value is shared by every fragment instance; onResume resets it to null
     * whenever the activity field is already set.
     */
    public static String delayedLaunchSection = null;
    static final String SORT_BY_CLUB_CARD_SPECIALS = "Reward Card Specials";
    /**
     * getClass() gives the concrete subclass, so logs name the real screen and not BaseFragment;
     * loggingTag is the simple name, TAG below is the package-qualified name.
     */
    private final String loggingTag = getClass().getSimpleName();
    public String TAG = getClass().getName();
    String callingFragment;
    public FragmentManager fm;
    /**
     * Host activity, null until initViews runs; processLogout also fills it lazily, and most
     * navigation and dialog helpers dereference it without a check.
     */
    MainActivity activity;
    public View toolBarView = null;
    ActionBar actionBar;
    TextView spinnerSort;
    ListPopupWindow listPopupWindow;
    /**
     * The single progress dialog this fragment owns: startProgressDialog reuses it while it is
     * showing, and endProgressDialog and onStop dismiss it and reset it to null so the next start
     * creates a fresh one.
     */
    ProgressDialog dialog;
    BottomOffsetDecoration bottomOffsetDecoration;
    /**
     * Plain-string tags shared with FragmentManager: hideCurrentFragment and addFragment look
     * fragments up by these values, and product detail screens record the tag of the screen that
     * opened them.
     */
    private String callingFragmentTAG;
    private String currentFragmentTAG;
    /**
     * Opens the dialer with a fixed number filled in; ACTION_DIAL only pre-fills the dialer, so no
     * call permission is needed and the user still places the call.
     */
    ClickableSpan phoneSpan = new ClickableSpan() {

        @Override
        public void onClick(View view) {
            Uri number = Uri.parse("tel:+15555550100");
            Intent i = new Intent(Intent.ACTION_DIAL, number);
            startActivity(i);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the link colour and other styling from super but drops the underline that
            // ClickableSpan draws by default.
            ds.setUnderlineText(false);
        }
    };
    /**
     * Set once a force-logout dialog is handled, so onEvent(MessageUpdateEvent) runs the logout
     * flow at most once for this fragment instance.
     */
    private boolean errorDialog_renewtoken_displayed;
    /**
     * View that held focus when a quantity change started; updateCartNWHandler gives focus back to
     * it 500 ms after a successful update so screen readers stay in place.
     */
    private View focusedView;
    /**
     * totalQuantity is refreshed from the preference stores by getTotalQuantity; oldTotalQty is
     * parsed from the badge text before the badge is rewritten, and comparing the two decides
     * whether the bounce animation plays.
     */
    private int totalQuantity = 0;
    private int oldTotalQty = 0;
    /**
     * Filled with the badge count view's on-screen x and y by showOrHideBadge.
     */
    private int[] destLocation = new int[2];
    /**
     * Passed to every legacy cart update request sent from this class.
     */
    private boolean isShoppingCartOpen = false;

    /**
     * Picks the slide transition in getTransition; NONE maps to null, which means the fragment
     * enters without a transition.
     */
    public enum TransitionDirection {
        LEFT, RIGHT, TOP, BOTTOM, NONE
    }

    public enum SCREEN {
        PROMO_CODE_LIST, CLUB_CARD, PROMO_CODE_DETAIL, SPECIAL, SIGNIN_AGAIN, SORT, PRODUCT_LISTING
    }

    /**
     * Read once in onCreate, so setTransitionDirection has to be called before the fragment is
     * created to change how it enters.
     */
    protected TransitionDirection transitionDirection = TransitionDirection.NONE;

    private void updateAdaptors(int jobId, Cursor data) {
    }

    public void deletePromoCode(ArrayList<String> key) {
    }

    @Override
    public void onOrientationChanged() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to options-menu callbacks so that onPrepareOptionsMenu below can hide the cart,
        // search and scan items.
        this.setHasOptionsMenu(true);
        // Subclass hook, called after super.onCreate and before the enter transition is chosen.
        initializePresenter();
        getLoggingTag();
        // getTransition returns null for NONE, and a null enter transition leaves the fragment
        // with no animation.
        setEnterTransition(getTransition(getTransitionDirection()));
    }

    /**
     * Empty by design; subclasses override it to build their presenter during onCreate.
     */
    void initializePresenter() {
        // No implementation
    }

    /**
     * Binds the host activity, its action bar and toolbar, then inflates a fresh cart toolbar
     * view; the cast assumes the host is a MainActivity, and later toolbar helpers expect
     * toolBarView to be set here or by showCustomActionBar.
     */
    protected void initViews(View v) {
        LogAdapter.verbose(TAG, "initViews() " + getClass().getName());
        activity = (MainActivity) getActivity();
        actionBar = activity.getSupportActionBar();
        // Needs actionBar assigned on the line above; with a null action bar it does nothing.
        hideShowActionBar();
        myToolbar = activity.findViewById(R.id.my_toolbar);
        actionBar.setDisplayUseLogoEnabled(false);

        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent so MainActivity can later attach it as the custom action bar
        // view through setUpCustomActionBar.
        toolBarView = inflater.inflate(R.layout.shopping_cart_details, null);

        // The logo banner shows only on the last-order landing screen and only outside
        // modify-order mode; all other fragments hide it.
        if (this instanceof LastOrderLandingFragmentMVVM) {
            ((MainActivity) getActivity()).showHideLogoBanner(!isInModifyOrderMode());
        } else {
            ((MainActivity) getActivity()).showHideLogoBanner(false);
        }

        // Scan screens hide the action bar unless the screen currently shown is a product detail
        // screen, which keeps its bar.
        if ((this instanceof BaseScanFragment) &&
                !(com.gg.uma.api.util.Utils.getCurrentFragment(((MainActivity) getActivity())) instanceof ProductDetailsFragment)) {
            ((MainActivity) getActivity()).getSupportActionBar().hide();
        }


    }

    /**
     * Returns true after closing both this fragment's and the activity's progress dialogs and
     * showing a centred no-internet dialog, so callers can stop their request; returns false when
     * the network is available. The activity field must be set when offline.
     */
    public boolean showNetworkNotAvailableError() {
        if (!Utils.isNetworkAvailable()) {
            endProgressDialog();
            activity.stopProgressDialog();
            DialogInterface.OnClickListener onOKButtonTapped = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };

            CharSequence noInternetMessage = Utils.formatNoInternetMessages(activity.getString(
                    R.string.no_internet_connection),activity);

            Utils.showMessageDialog(activity.getString(
                    R.string.network_problem_title), noInternetMessage,
                    new DialogButton(activity.getString(R.string.ok),
                            onOKButtonTapped), null, null, Gravity.CENTER);
            return true;

        }
        return false;
    }

    private void hideShowActionBar() {
        // The two screen types checked here run without an action bar; every other fragment makes
        // sure it is shown. The isShowing checks skip redundant hide and show calls.
        if (this instanceof SearchOldFragment || this instanceof NewToSafeway) {
            if (actionBar != null && actionBar.isShowing()) {
                actionBar.hide();
            }
        } else {

            if (actionBar != null && !actionBar.isShowing()) {
                actionBar.show();
            }

        }
    }


    /**
     * Clears the stored modify-order state; processLogout calls this first so the next session
     * does not start in modify-order mode.
     */
    void clearModifyPreference() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        new OrderPreferences(ctx).clear();
    }

    /**
     * Each of these preference helpers builds a new store over the application context, so it
     * reads the currently stored value and works even before an activity is attached.
     */
    public boolean isDugArrivalEnabled() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        FeaturesFlagRetriever featuresFlagRetriever = new FeaturesFlagRetriever(ctx);
        return featuresFlagRetriever.dugArrivalEnabled();
    }

    public void setItemModifyUpdated() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        new OrderPreferences(ctx).setModifyOrderItemsUpdated();
    }

    String getModifyDisplayFormat() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        return new OrderPreferences(ctx).getModifyDisplayDeliveryTime();
    }

    /*
     * Return the modify order setting to the calling fragment
     */
    public boolean isInModifyOrderMode() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        return new OrderPreferences(ctx).isInModifyOrderMode();
    }

    /*
     * Return the modify order number to the calling fragment
     */
    public String getModifyOrderNumber() {
        // Returns null when no order number is stored; an empty stored string is passed through
        // unchanged, which is why modifyMyCart checks for both null and empty.
        String retValue = null;
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        OrderPreferences orderPreferences = new OrderPreferences(ctx);
        if (orderPreferences.getModifyOrderNumber() != null) {
            retValue = orderPreferences.getModifyOrderNumber();
        }
        return retValue;
    }

    /*
     * Return the modify order store number to the calling fragment
     */
    public String getModifyOrderStore() {
        // Same contract as getModifyOrderNumber: null when nothing is stored, otherwise the stored
        // store id as is, including an empty string.
        String retValue = null;
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        OrderPreferences orderPreferences = new OrderPreferences(ctx);
        if (orderPreferences.getModifyOrderStoreId() != null) {
            retValue = orderPreferences.getModifyOrderStoreId();
        }
        return retValue;
    }

    /*
     * Return true if the order restricted item list in modify order mode
     */
    boolean isModifyOrderRestricted() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        OrderPreferences orderPreferences = new OrderPreferences(ctx);
        return orderPreferences.isOrderRestricted();
    }

    /*
     * Return the modify order selected slot index to the calling fragment
     */
    public int getModifySlotSelected() {
        // The stored index of the delivery slot picked while modifying an order, read from
        // OrderPreferences.
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        OrderPreferences orderPreferences = new OrderPreferences(ctx);
        return orderPreferences.getOrderSelectedSlot();
    }

    /*
     * Return the modify order selected order address to the calling fragment
     */
    String getModifyOrderAddress() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        OrderPreferences orderPreferences = new OrderPreferences(ctx);
        return orderPreferences.getOrderAddress();
    }

    /*
     * Check for the login state
     */
    public boolean getLoginState() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        return new LoginPreferences(ctx).isLoggedIn();
    }

    /**
     * Returns nothing; it logs a screen-access line built from a format string with the subclass's
     * simple name, and runs on create and each time the fragment is shown again.
     */
    protected void getLoggingTag() {
        LogAdapter.debug(loggingTag,
                Settings.GetSingltone().getAppContext().getString(R.string.screen_access, loggingTag), true);
    }

    /**
     * Fragments switched with hide and show transactions get no onPause or onResume, so this
     * mirrors those callbacks: hiding drops the keyboard and the EventBus registration, showing
     * logs access, restores the action bar and registers again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideKeyboard();
            unregisterBaseEventBus();
        } else {
            getLoggingTag();
            hideShowActionBar();
            registerBaseEventBus();
        }
    }

    /**
     * A progress dialog must not outlive the stopped fragment, since a dialog left showing after
     * its window goes away leaks that window.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        endProgressDialog();
    }

    // Start ProgressDialog with the message
    public void startProgressDialog(String message, Context context) {
        if (context == null ||
                (activity != null && activity.getAppUpdateSetting() != null &&
                        activity.getAppUpdateSetting().getLevel() == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE)) {
            Log.v(TAG, "Not showing progress dialog due to mandatory update.");
            return;
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.setMessage(message);
                return;
            }

            // Indeterminate spinner with an empty title; it can be cancelled with back but not by
            // tapping outside.
            dialog = ProgressDialog.show(context, "", message, true);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface di) {
                    LogAdapter.verbose(TAG, "Progress dialog dismissed.");
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
            AuditEngineKt.reportError(ex);
        }
    }

    /**
     * dismiss can throw if the window is already detached; the field is cleared either way so the
     * next startProgressDialog builds a new dialog.
     */
    public void endProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();

            } catch (Exception e) {
                AuditEngineKt.reportError(e);
            }

            dialog = null;
        }
    }

    /**
     * Uses the fragment view's window token, so it does nothing before the view exists or after it
     * is detached; any exception, including when activity is not yet set, is reported rather than
     * thrown.
     */
    void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null && getView() != null && getView().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
        }
    }

    /**
     * Resolves the message in order: the given text, then a lookup by error code, and analytics
     * records that result; if still empty, the generic text with the code appended is shown. The
     * Contact Us button is added each time, retry and dismiss only for non-null listeners.
     */
    public void displayError(String errorCode, String errorMessage,
                      DialogInterface.OnClickListener retryDialogListener, DialogInterface.OnClickListener dismissDialogListener, int gravity) {
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = NetworkErrorMessages.getErrorMessageFromErrorCode(errorCode);
        }

        trackErrorInAdobeAnalytics(errorCode, errorMessage);

        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = getPopUpErrorString(errorCode);
        }

        Utils.showAlertMessageDialog(getString(R.string.service_problem_title), errorMessage,
                getContactUsDialogButton(), getRetryDialogButton(retryDialogListener), getDismissDialogButton(dismissDialogListener), null, null);
    }

    /**
     * Variant with a caller-chosen title and button labels and no Contact Us button; it returns
     * the dialog so the caller can dismiss it later.
     */
    public AlertDialog displayError(String dialogTitle, String errorMessage,
                                    DialogInterface.OnClickListener retryDialogListener, DialogInterface.OnClickListener dismissDialogListener, int gravity, String retryText, String dismissText) {
        return Utils.showMessageDialog(dialogTitle, errorMessage, getRetryDialogButton(retryDialogListener, retryText),
                getDismissDialogButton(dismissDialogListener, dismissText), null, gravity);
    }

    /**
     * Returning null leaves the button out; an empty label falls back to the default dismiss text.
     */
    protected DialogButton getDismissDialogButton(DialogInterface.OnClickListener dismissDialogListener, String dismissText) {
        if (dismissDialogListener == null)
            return null;
        return new DialogButton(TextUtils.isEmpty(dismissText) ? getString(R.string.dismiss_placeholder) : dismissText, dismissDialogListener);
    }

    /**
     * Returning null leaves the button out; an empty label falls back to the default try-again
     * text.
     */
    protected DialogButton getRetryDialogButton(DialogInterface.OnClickListener retryDialogListener, String retryText) {
        if (retryDialogListener == null)
            return null;
        return new DialogButton(TextUtils.isEmpty(retryText) ? getString(R.string.tryagain_placeholder) : retryText, retryDialogListener);
    }

    /**
     * Appends the code only when it is non-empty: code "E12" gives the generic text followed by "
     * (ERROR CODE: E12)", while null or "" gives the generic text alone.
     */
    protected String getPopUpErrorString(String error_code) {
        Context context = Settings.GetSingltone().getUiContext();
        String popUpError = context.getString(R.string.service_problem_text_new);
        return (error_code != null && !TextUtils.isEmpty(error_code)) ? popUpError + " (ERROR CODE: " + error_code + ")" : popUpError;
    }

    /**
     * The dialog is dismissed before the contact flow starts on the host activity.
     */
    protected DialogButton getContactUsDialogButton() {
        return new DialogButton(getString(R.string.contact_us_title),
                (dialog, which) -> {
                    dialog.dismiss();
                    MainActivityUtils.onClickOfContactUS(activity);
                });
    }

    protected DialogButton getDismissDialogButton(DialogInterface.OnClickListener dismissDialogListener) {
        if (dismissDialogListener == null)
            return null;
        return new DialogButton(getString(R.string.dismiss_placeholder), dismissDialogListener);
    }

    protected DialogButton getRetryDialogButton(DialogInterface.OnClickListener retryDialogListener) {
        if (retryDialogListener == null)
            return null;
        return new DialogButton(getString(R.string.tryagain_placeholder), retryDialogListener);
    }


    /**
     * Does nothing while a mandatory app update is pending or when the fragment is detached.
     * Otherwise it shows a sign-in dialog and, unless logout is suppressed for the session, signs
     * the user out first.
     */
    void authorizationFailedForceLogout(String error_code, String error_string) {
        if (IsMandatoryAppUpdateRequired())
            return;

        if (isAdded()) {
            if (TextUtils.isEmpty(error_string)) {
                error_string = NetworkErrorMessages.getErrorMessageFromErrorCode(error_code);
            }

            trackErrorInAdobeAnalytics(error_code, error_string);

            Context context = Settings.GetSingltone().getUiContext();
            String errorText = context.getString(R.string.service_problem_text_new);

            // The shown message is never null: a null or empty error string falls back to the
            // generic service-problem text.
            String message = (error_string == null) ? errorText : (TextUtils.isEmpty(error_string) ? errorText : error_string);
            DialogButton button = new DialogButton(getString(R.string.ok_button), (dialog, which) -> dialog.dismiss());

            // Set before branching so the same fragment does not react to later authorization
            // events again.
            errorDialog_renewtoken_displayed = true;
            // The two screens checked here only log that they are displayed; they get neither a
            // logout nor a dialog.
            if ((this instanceof NewToSafeway) || (this instanceof BrandMismatchFragment)) {
                LogAdapter.verbose(TAG, (this instanceof NewToSafeway) ? getString(R.string.sign_in_screen_displayed) : getString(R.string.brand_mismatch_screen_displayed));
            } else {
                Log.e(TAG, "TYPE : " + this.getClass().getName());
                AuditEngineKt.logVerbose(TAG, getString(R.string.authorization_error_message), true);
                // When the session suppresses auth logout the user stays signed in and only sees a
                // dialog; a message containing the authorization error text is replaced with the
                // suppression explanation.
                if (UserSession.Companion.getSuppressAuthLogout()) {
                    LogAdapter.error(TAG, "Non-MFA OktaRefreshError Keep user logged in", true);
                    // The title, and left alignment instead of centring, are both chosen by
                    // whether the message contains the authorization error text.
                    String dialogTitle = message.contains(getString(R.string.authorization_error_message)) ? context.getString(R.string.authorization_error_title) : context.getString(R.string.please_sign_in_again_title);
                    String alertMessage = message.contains(getString(R.string.authorization_error_message))
                            ? context.getString(com.dornerel.mcommerce.android.R.string.authorization_error_logout_suppress_message)
                            : message;
                    int gravityStyle = message.contains(getString(R.string.authorization_error_message)) ? Gravity.LEFT : Gravity.CENTER;
                    Utils.showMessageDialog(dialogTitle, alertMessage, button, null, null, gravityStyle);
                } else {
                    // Logout runs before the dialog is shown, so the dialog appears over the
                    // already cleared fragment stacks.
                    processLogout();
                    String dialogTitle = message.contains(getString(R.string.authorization_error_message)) ? context.getString(R.string.authorization_error_title) : context.getString(R.string.please_sign_in_again_title);
                    int gravityStyle = message.contains(getString(R.string.authorization_error_message)) ? Gravity.LEFT : Gravity.CENTER;
                    Utils.showMessageDialog(dialogTitle, message, button, null, null, gravityStyle);
                }


            }
        }
    }

    protected void trackErrorInAdobeAnalytics(String error_code, String error_string) {
        // The tracked text is code and message joined by a colon; with a null code Java string
        // concatenation writes "null" in its place.
        AdobeAnalytics.trackError(error_code + ":" + error_string);
    }

    public void setCurrentlyVisiblePageName(String screenName) {
        // Stored in a static field shared by the whole network logger, so the most recent caller's
        // page name is what gets logged.
        ApiLoggerConfig.pageName = screenName;
    }

    /**
     * True only when the activity is set and its update setting is MANDATORY_UPDATE; a null
     * activity or null setting counts as no update.
     */
    private boolean IsMandatoryAppUpdateRequired() {
        AppUpdateSetting curAppUpdateSetting = activity != null ? activity.getAppUpdateSetting() : null;
        if (curAppUpdateSetting != null) {
            if (curAppUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE) {
                Log.v(TAG, "Skipping display of server errors due to mandatory app update.");
                return true;
            }
        }

        return false;
    }

    /**
     * Order matters: modify-order state is cleared and its view hidden, the HTTP cache deleted,
     * both user sessions signed out, analytics reported, health data cleared, then the bottom bar
     * hidden and all stacks cleared before the back stack is popped.
     */
    void processLogout() {
        // Clean up
        clearModifyPreference();
        // processLogout can run from an auth event before initViews, so the activity is looked up
        // here if the field is still null.
        if (activity == null) {
            activity = ((MainActivity) getActivity());
        }
        /*
         * Clear the modified order content and the confirmation screen before
         * going home
         */
        activity.showModiyOrderView(false);

        /* Clear Http cache on logout */
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        // A failure to delete the cache is printed and logout carries on.
        if (cache != null) {
            try {
                cache.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UserSession.getInstance().logOut(Settings.GetSingltone().getAppContext(), false);
        com.dornerel.mcommerce.android.util.UserSession.INSTANCE.signUserOut(false);
        AnalyticsReporter.reportAction(AnalyticsAction.SIGN_OUT_ACTION);
        AnalyticsModuleHelper.reportMetricValue("SignOut", 0L);
        HealthSession.clearData();
        LogAdapter.verbose(TAG, "SignOut OktaRefresh Error - processLogout()", true);

        activity.showHideBottomBar(false);
        activity.clearAllStacks();

        // Set flag back to default of false
        activity.menuItemClicked = false;


        Bundle args = new Bundle();
        args.putBoolean("KEY_SIGNOUT_FROM", true);

        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued and runs
        // asynchronously.
        activity.fm.popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    /*
     * To show or hide the cart and search icon on selected fragment
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Cart, search and scan items are hidden by default; subclasses that want them override
        // this, call super, then show them again. Each lookup is guarded because a menu may lack
        // an item.
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            if (null != menu.findItem(R.id.menu_cart)) {
                menu.findItem(R.id.menu_cart).setVisible(false);
            }
            if (null != menu.findItem(R.id.menu_search)) {
                menu.findItem(R.id.menu_search).setVisible(false);
            }
            if (null != menu.findItem(R.id.menu_scan)) {
                menu.findItem(R.id.menu_scan).setVisible(false);
            }
        }
    }

    /**
     * Default no-op network callback; subclasses override it to react to request results.
     */
    public void onNetworkResult(int status, String errorCode, String message, String dugBannerMsg) {
        Log.v(TAG, "Default onNetworkResult() called");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Default handler only shows a toast with the selected item's toString value.
        Toast.makeText(parent.getContext(), "OnItemSelectedListener : " + parent.getItemAtPosition(position).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void sortByOptionAdapter(int position, ArrayList<ProductObject> productList) {
    }

    public void viewInfoForProductIDWithOffers(ProductObject p, int pos) {
        // A price of 0 or 9999 shows an "Item not available" dialog instead of opening product
        // details.
        if (p.getPrice() == 0 || p.getPrice() == 9999) {
            Utils.showMessageDialog("", "Item not available",
                    new DialogButton("Ok", null), null, null, 0);

        } else {
            String productID = p.getProductId();
            Double price = p.getPrice();
            Boolean isFeatured = p.isFeatured();

            boolean isCustomersPurchased = false;


            // The customer-purchased flag is true only on the last-order landing screen when its
            // view type is 1.
            if (this instanceof LastOrderLandingFragmentMVVM) {

                //Customer Purchased Data
                isCustomersPurchased = ((LastOrderLandingFragmentMVVM) this).getViewType() == 1;
            }


            ProductDetailsFragment sops = ProductDetailsFragment.newInstance(productID, false, price, isFeatured,
                    isCustomersPurchased, false, false, false,
                    p.getFeaturedProductId(), p.getPageImpressionId(), p.getCarouselSection(), p.getAgreementId(), pos, p.isPastPurchased());
            sops.setCurrentFragmentTAG("productdetail");

            if (sops == null)
                return;
            // From search, details are added over the "searchflow" fragment; from the offer
            // details screens (the second one only when its flag is on) they are added over the
            // current tag; otherwise details are added to the container and the current tagged
            // fragment is hidden.
            if (this instanceof SearchOldFragment) {
                addFragment(sops, "productdetail", "searchflow");
            } else if (this instanceof OfferDetailsFragment) {
                sops.setCallingFragmentTAG(getCurrentFragmentTAG());
                addFragment(sops, "productdetail", getCurrentFragmentTAG());
            } else if (UtilFeatureFlagRetriever.isOfferDetailsConversionEnabled() &&
                    (this instanceof OfferDetailsFrag)) {
                sops.setCallingFragmentTAG(getCurrentFragmentTAG());
                addFragment(sops, "productdetail", getCurrentFragmentTAG());
            } else {
                // Back-stack entry is named after this fragment's tag, so popping it returns to
                // the screen that opened details.
                activity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, sops,
                                "productdetail")
                        .addToBackStack(getTag()).commit();
                sops.setCallingFragmentTAG(getCurrentFragmentTAG());
                setCurrentFragmentTAG(getCurrentFragmentTAG());
                hideCurrentFragment(getCurrentFragmentTAG());
            }
        }
    }

    /**
     * Returns early when getCatalogScanProductDetailFragment yields null; outside search it uses
     * replace, so fragments in the container are removed while the transaction stays on the back
     * stack.
     */
    void viewInfoForProductID(ProductObject p) {
        BaseFragment sops = getCatalogScanProductDetailFragment(p);

        if (sops == null)
            return;
        if (this instanceof SearchOldFragment) {
            addFragment(sops, "productdetail", "searchflow");
        } else {

            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, sops,
                            "productdetail")
                    .addToBackStack(getTag()).commit();
            sops.setCallingFragmentTAG(getCurrentFragmentTAG());
            setCurrentFragmentTAG(getCurrentFragmentTAG());
            hideCurrentFragment(getCurrentFragmentTAG());
        }
    }

    public void infoOnclick(String title, String Url) {
        // Both info overloads replace the current screen and record the transaction under the
        // back-stack name "orderconfirmation".
        InfoFragment infoFragment = InfoFragment.newInstance(title, Url);
        replaceFragment(infoFragment, "NAV_FLOW_INFO", "orderconfirmation");
    }

    public void infoOnclick(String title, String Url, Boolean isFromSafeWay, String sfNav) {
        InfoFragment infoFragment = InfoFragment.newInstance(title, Url, isFromSafeWay, sfNav);
        replaceFragment(infoFragment, "NAV_FLOW_INFO", "orderconfirmation");
    }

    public void viewInfoForProductIDFromDialog(ProductObject p, int pos, boolean isFromCartFlow, boolean isPropClick) {
        // Both public overloads keep the new screen on the back stack; only the private overload
        // can skip it.
        viewInfoForProductIDFromDialog(p, pos, isFromCartFlow, true, isPropClick);
    }

    public void viewInfoForProductIDFromDialog(ProductObject p, int pos, boolean isFromCartFlow) {
        viewInfoForProductIDFromDialog(p, pos, isFromCartFlow, true, false);
    }

    /**
     * If the currently displayed fragment has a current tag, details are added over the root
     * container with that tag as calling screen; otherwise details replace the container. With
     * addToBackstack false, neither path records a back-stack entry.
     */
    private void viewInfoForProductIDFromDialog(ProductObject p, int pos, boolean isFromCartFlow, boolean addToBackstack, boolean isPropClick) {
        String productID = p.getProductId();
        Double price = p.getPrice();
        Boolean isFeatured = p.isFeatured();
        ProductDetailsFragment productdetailfragment = ProductDetailsFragment.newInstance(productID, false, price, isFeatured,
                this instanceof LastOrderLandingFragmentMVVM && ((LastOrderLandingFragmentMVVM) this).getViewType() == 1, isPropClick
                , isFromCartFlow, false, p.getFeaturedProductId(), p.getPageImpressionId(), p.getCarouselSection(),
                p.getAgreementId(), pos, p.isPastPurchased());

        // Assumes the fragment currently displayed is a BaseFragment; any other type makes this
        // cast throw ClassCastException.
        BaseFragment fragment = (BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(activity);
        if (fragment != null && !TextUtils.isEmpty(fragment.getCurrentFragmentTAG())) {
            addFragmentIntoRootContainer(productdetailfragment, "productdetail", addToBackstack ? fragment.getCurrentFragmentTAG() : null);
            productdetailfragment.setCallingFragmentTAG(fragment.getCurrentFragmentTAG());
        } else {
            productdetailfragment.setCallingFragmentTAG("productdetail");
            if (addToBackstack) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, productdetailfragment,
                            "productdetail")
                    .addToBackStack(getTag()).commit();
            }else{
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, productdetailfragment,
                                "productdetail")
                        .commit();
            }

        }

    }

    /**
     * Returns null when the fragment is detached, the product or its id is missing, or the price
     * marks it unavailable; only the last case shows a dialog.
     */
    private ProductDetailsFragment getCatalogScanProductDetailFragment(ProductObject p) {
        if (!isAdded())
            return null;

        if (p == null || TextUtils.isEmpty(p.getProductId()))
            return null;

        if (p.getPrice() == 0 || p.getPrice() == 9999) {
            Utils.showMessageDialog("", "Item not available",
                    new DialogButton("Ok", null), null, null, 0);

        } else {

            ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(p.getProductId());
            productDetailsFragment.setCurrentFragmentTAG("productdetail");

            return productDetailsFragment;
        }
        return null;
    }

    public String getCallingFragment() {
        return callingFragment;
    }

    /**
     * Tags are plain strings that are also used as FragmentManager tags, so they must match the
     * tag the fragment was added under for hide lookups to work.
     */
    public void setCallingFragmentTAG(String callingFragTAG) {
        this.callingFragmentTAG = callingFragTAG;
    }

    public String getCallingFragmentTAG() {
        return callingFragmentTAG;
    }

    public void setCurrentFragmentTAG(String currentFragTAG) {
        this.currentFragmentTAG = currentFragTAG;
    }

    public String getCurrentFragmentTAG() {
        return currentFragmentTAG;
    }

    /**
     * Acts only while the fragment is added and visible, and needs toolBarView; it enables or
     * disables the checkout button and reapplies its submit background so the drawable's enabled
     * and disabled states show.
     */
    void changeToolBarButtonState(boolean state) {
        if (isAdded() && isVisible()) {
            Button btnCheckout = toolBarView
                    .findViewById(R.id.btnCheckout);

            if (btnCheckout != null) {
                btnCheckout.setEnabled(state);
                btnCheckout.setClickable(true);
                btnCheckout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_submit));
            }
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and changes nothing else on the button.
     */
    void changeToolBarButtonState(int visibility) {
        if (isAdded() && isVisible()) {
            Button btnCheckout = toolBarView
                    .findViewById(R.id.btnCheckout);

            if (btnCheckout != null) {
                btnCheckout.setVisibility(visibility);
            }
        }
    }

    /**
     * Same as the boolean variant but also replaces the button label.
     */
    void changeToolBarButtonState(boolean state, String text) {
        if (isAdded() && isVisible()) {
            Button btnCheckout = toolBarView
                    .findViewById(R.id.btnCheckout);

            if (btnCheckout != null) {
                btnCheckout.setEnabled(state);
                btnCheckout.setClickable(true);
                btnCheckout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_submit));
                btnCheckout.setText(text);
            }
        }
    }

    /**
     * Keeps the title on one line and ends long titles with an ellipsis; it needs toolBarView from
     * initViews or showCustomActionBar.
     */
    protected void setTitle(String titleMessage) {
        TextView tvTitle = toolBarView
                .findViewById(R.id.tvTitle);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);

        if (tvTitle != null) {
            tvTitle.setText(titleMessage);

        }
    }

    void showCustomActionBar(boolean show, Fragment fragment,
                             View.OnClickListener shoppingCartClickListener, ActionBarProperties abp) {
        // Convenience overload that passes no compose click listener.
        showCustomActionBar(show, fragment, shoppingCartClickListener, null, abp);
    }

    void showCustomActionBar(boolean show, Fragment fragment,
                             View.OnClickListener shoppingCartClickListener, View.OnClickListener shoppingCartComposeClickListener, ActionBarProperties abp) {
        // Does nothing for a null fragment or when show is false; if initViews has not set the
        // action bar or toolbar view, both are created here before MainActivity installs them, and
        // the total is then refreshed.
        if (fragment == null)
            return;
        if (show) {
            if (getActivity() != null
                    && getActivity() instanceof MainActivity) {

                if (actionBar == null || toolBarView == null) {
                    actionBar = ((MainActivity) getActivity()).getSupportActionBar();
                    toolBarView = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_cart_details, null);
                }

                setNavigationButtonId(abp);
                ((MainActivity) getActivity()).setUpCustomActionBar(fragment, toolBarView, actionBar, shoppingCartClickListener, myToolbar, abp);
                totalCalculation();

            }
        }
    }

    /*
     * this method is called everytime to calculate the total quantity
     */
    public void totalCalculation() {
        getTotalQuantity();

        if (isAdded()) {

            TextView tvTotal = toolBarView
                    .findViewById(R.id.tvTotal);
            String str = getString(R.string.shopping_cart_quantity,
                    this.totalQuantity);
            tvTotal.setText(str);
        }
    }

    /**
     * Moves focus to the cart total and sends a focused event so screen readers read the new
     * total.
     */
    void setContentDescForCart() {
        if (isAdded()) {
            toolBarView.findViewById(R.id.tvTotal).requestFocus();
            toolBarView.findViewById(R.id.tvTotal).sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Puts accessibility focus on the cart total and then announces the item-removed message
     * there.
     */
    public void announceItemRemoved() {
        if (isAdded()) {
            toolBarView.findViewById(R.id.tvTotal).requestFocus();
            toolBarView.findViewById(R.id.tvTotal).sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            toolBarView
                    .findViewById(R.id.tvTotal)
                    .announceForAccessibility(
                            getString(R.string.shopping_cart_quantity_item_removed));

        }
    }

    /*
     * this method is used to show or hide badge based on total quantity
     */
    public void showOrHideBadge() {
        // Refreshes totalQuantity, then rewrites the toolbar cart badge and, on the search screen,
        // that screen's own badge; it needs the toolbar and an attached fragment and does nothing
        // if the cart menu item has no action view.
        getTotalQuantity();

        Log.v(TAG, "Is added? " + isAdded());
        if (myToolbar != null && isAdded()) {
            //save cart count to use for badging
            MenuItem chromiumMenuItem = myToolbar.getMenu().findItem(R.id.menu_cart);
            if (chromiumMenuItem != null && chromiumMenuItem.getActionView() != null) {
                RelativeLayout relativeLayout = (RelativeLayout) chromiumMenuItem.getActionView();
                TextView tvTotalItemCount = relativeLayout.findViewById(R.id.tvTotalItemCount);
                ImageView iv_cart = relativeLayout.findViewById(R.id.iv_cart);
                if (tvTotalItemCount != null && tvTotalItemCount.getText() != null) {
                    if (tvTotalItemCount.getText().length() > 0) {
                        String qtytext = tvTotalItemCount.getText().toString().trim();
                        // Reads the old count from at most two characters of trimmed text: "99+"
                        // parses as 99 and " 7" as 7.
                        if (qtytext.length() > 2) {
                            qtytext = qtytext.substring(0, 2);
                        }
                        oldTotalQty = Integer.parseInt(qtytext);
                    }
                }

                iv_cart.setImageResource(R.drawable.ic_cart);
                if (this instanceof SearchOldFragment) {
                    ImageView iv_cart_bar = getView().findViewById(R.id.iv_cart);
                    iv_cart_bar.setImageResource(R.drawable.ic_cart);
                }


                // Badge text rules: 1 to 9 get a leading space (" 5"), 10 to 99 are shown as is,
                // above 99 shows "99+", and 0 or less shows " 0".
                if (totalQuantity > 0) {
                    if (totalQuantity < 10) {
                        tvTotalItemCount.setText(" " + String.valueOf(totalQuantity));
                        if (this instanceof SearchOldFragment) {
                            ((TextView) ((SearchOldFragment) this).getView().findViewById(R.id.tvTotalItemCount)).setText(" " + String.valueOf(totalQuantity));
                        }
                    } else if (totalQuantity > 99) {
                        tvTotalItemCount.setText("99+");
                        if (this instanceof SearchOldFragment) {
                            ((TextView) ((SearchOldFragment) this).getView().findViewById(R.id.tvTotalItemCount)).setText("99+");
                        }
                    } else {
                        tvTotalItemCount.setText(String.valueOf(totalQuantity));
                        if (this instanceof SearchOldFragment) {
                            ((TextView) ((SearchOldFragment) this).getView().findViewById(R.id.tvTotalItemCount)).setText(String.valueOf(totalQuantity));
                        }
                    }
                    chromiumMenuItem.getActionView().setContentDescription(
                            getString(R.string.shopping_cart_button) + ", " + totalQuantity
                                    + (totalQuantity > 1 ? " items" : " item") + " in cart");
                    tvTotalItemCount.setVisibility(View.VISIBLE);
                    if (this instanceof SearchOldFragment) {
                        ((TextView) ((SearchOldFragment) this).getView().findViewById(R.id.tvTotalItemCount)).setVisibility(View.VISIBLE);
                    }

                    // The bounce plays only on a product detail screen and only when the count
                    // differs from the one parsed from the old badge text.
                    if (this instanceof ProductDetailsFragment) {
                        if (totalQuantity != oldTotalQty) {
                            // Load bounce animation
                            Animation animationBounce = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
                            tvTotalItemCount.startAnimation(animationBounce);
                        }
                    }
                } else {
                    tvTotalItemCount.setText(" 0");
                    tvTotalItemCount.setVisibility(View.VISIBLE);
                    if (this instanceof SearchOldFragment) {
                        ((TextView) ((SearchOldFragment) this).getView().findViewById(R.id.tvTotalItemCount)).setText(" 0");
                    }
                    chromiumMenuItem.getActionView().setContentDescription(
                            getString(R.string.shopping_cart_button) + ", 0 items in cart");
                }

                // This plural-resource description replaces whichever description was set above,
                // so it is the one screen readers get.
                String quantityText=getContext().getResources().
                        getQuantityString(R.plurals.umaCartCount,totalQuantity,totalQuantity);
                chromiumMenuItem.getActionView().setContentDescription(quantityText);
                // Records where the badge sits on screen in destLocation.
                tvTotalItemCount.getLocationOnScreen(destLocation);

            }
        }
    }

    private void getTotalQuantity() {
        Context ctx = Settings.GetSingltone().getAppContext();
        CartPreferences cartPreferences = new CartPreferences(ctx);
        totalQuantity = getTotalCartCount();
        // An empty cart outside the in-store preference also clears the stored global-substitution
        // flag.
        if (!Utils.isInStoreDeliveryPreferenceSelected() && totalQuantity <= 0) {
            cartPreferences.setGlobalSubChecked(false);
        }
    }

    /**
     * In modify-order mode only main cart items count; otherwise main, marketplace, wine and, when
     * its flag is on, MTO counts are added, so 4 + 2 + 1 with the flag off gives 7.
     */
    private Integer getTotalCartCount() {
        Context ctx = Settings.GetSingltone().getAppContext();
        CartPreferences cartPreferences = new CartPreferences(ctx);
        if (isInModifyOrderMode()) {
            return cartPreferences.getCartItemsCount();
        } else {
            int marketPlaceCount = cartPreferences.getMarketplaceCartCount();
            int wineCartCount = cartPreferences.getWineCartCount();
            int mtoCartCount = (Utils.isMtoFFEnabled()) ? cartPreferences.getMtoCartCount() : 0;
            int total = cartPreferences.getCartItemsCount() + marketPlaceCount + wineCartCount + mtoCartCount;
            return total;
        }
    }

    /**
     * Set in initViews and cleared in onDestroyView so a destroyed view's toolbar is not held;
     * showOrHideBadge checks it for null.
     */
    private Toolbar myToolbar;

    /**
     * Takes the text before the first '|', parses it as "MMM dd, yyyy" and reformats it as "EEE
     * MMM dd" in the default locale; on a parse failure the raw first segment is returned.
     */
    private String getDate(String dateText) {
        String datetimes[] = dateText.split("\\|");

        DateFormat originalFormat = new SimpleDateFormat("EEE MMM dd");
        DateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date date = null;
        String formattedDate = datetimes[0];
        try {
            date = targetFormat.parse(formattedDate);
            formattedDate = originalFormat.format(date);
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    /**
     * Adds the mismatch screen on top and hides the fragment tagged like this one, with the
     * back-stack entry named after this fragment's tag.
     */
    protected void openBannerMismatchFragment(String message, boolean isFromFulfillmentBar, boolean showCrossBtn,
                                              boolean isPostalCodeMatchBannerMisMatch) {
        Fragment brandMismatchFragment = getBannerMismatchFragment(message,
                isFromFulfillmentBar, showCrossBtn, isPostalCodeMatchBannerMisMatch);
        addFragment(brandMismatchFragment, BrandMismatchFragment.class.getName(), getTag());
    }

    protected Fragment getBannerMismatchFragment(String message, boolean isFromFulfillmentBar, boolean showCrossBtn,
                                                 boolean isPostalCodeMatchBannerMisMatch) {
        String title;
        String bodyText;
        String closeText;
        String homeText = getString(R.string.title_home);

        activity.getPackageManager();

        // The banner name is normalised first and used both for the texts and to find the matching
        // app's package id.
        String newBanner = BannerUtils.getBannerInProperFormat(message);
        Banner banner = new Banner(newBanner);
        // application package name
        String packageName = banner.getPackageId();
        // When that app is installed, the texts that offer to open it are used; otherwise the
        // other title, body and button texts are chosen.
        if (getActivity() != null && !TextUtils.isEmpty(packageName) && ContextExtensionKt.isAppInstalled(getActivity(), packageName)) {
            // Uses a literal replace of the %1$s token in the raw string rather than resource
            // formatting.
            title = getString(R.string.brand_mismatch_title_cb_open).replace(
                    "%1$s", newBanner);
            bodyText = getString(R.string.banner_mismatch_fragment_body_text_open, newBanner, newBanner, homeText, homeText);
            closeText = getString(R.string.brand_mismatch_button_cross_banner_open, newBanner);
        } else {
            title = getString(R.string.brand_mismatch_title_cb, newBanner);
            bodyText = getString(R.string.banner_mismatch_fragment_body_text, newBanner, homeText, homeText);
            closeText = getString(R.string.brand_mismatch_button_cross_banner);
        }

        BrandMismatchFragment brandMismatchFragment = new BrandMismatchFragment();
        Bundle args = new Bundle();
        args.putString("brandMismatchTitleText", title);
        args.putString("bodytext", bodyText);
        args.putString("buttontext", closeText);
        args.putString("newBanner", newBanner);
        args.putBoolean("isFromFulfillmentBar", isFromFulfillmentBar);
        // isPackageExist is written only when the activity is attached and a package id exists;
        // otherwise the receiving fragment sees the Bundle default.
        if (getActivity() != null && !TextUtils.isEmpty(packageName)) {
            args.putBoolean("isPackageExist", ContextExtensionKt.isAppInstalled(getActivity(), packageName));
        }
        args.putBoolean("SHOW_CROSS_BUTTON", showCrossBtn);
        args.putBoolean("isPostalCodeStoreBannerMatch", isPostalCodeMatchBannerMisMatch);
        brandMismatchFragment.setArguments(args);
        return brandMismatchFragment;
    }


    /**
     * Only takes effect if called before onCreate, which reads the direction once.
     */
    public void setTransitionDirection(TransitionDirection transitionDirection) {
        this.transitionDirection = transitionDirection;
    }

    public TransitionDirection getTransitionDirection() {
        return transitionDirection;
    }

    /**
     * Fades this fragment out and the search screen in, replacing the container under the tag
     * "searchflow"; it uses activity.fm, so MainActivity must have set it.
     */
    public void launchSearchFragment() {

        Fragment fragment = new SearchOldFragment();
        fragment.setEnterTransition(new Fade());
        setExitTransition(new Fade());
        activity.fm.beginTransaction().replace(R.id.fragment_container, fragment, "searchflow").addToBackStack(getTag()).commit();
    }

    public void refreshAdapter() {
    }

    /**
     * Before popping, a product detail screen and the scan screen (when offer details is current)
     * are told they are visible again, since hide and show transactions do not resume them;
     * popBackStackImmediate then pops synchronously.
     */
    protected void onBackPressed() {
        if (activity != null) {
            if (com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity) != null) {
                Fragment currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity);
                if (currentFragment instanceof ProductDetailsFragment) {
                    currentFragment.onHiddenChanged(false);
                }
            }

            if (activity.fm != null) {
                Fragment scanFragment = activity.fm
                        .findFragmentByTag("scan");
                if (scanFragment instanceof GlobalScanFragment) {
                    if (com.gg.uma.api.util.Utils.getCurrentFragment(activity) instanceof OfferDetailsFragment) {
                        scanFragment.onHiddenChanged(false);
                    }
                }
            }

            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public void launchProductView(String upc) {
    }

    public void launchProductView(AisleObject aisleObject, AEMCTALinkModel aemctaLinkModel, Boolean isType3NavigationEnabled, String aemDesignType) {
    }

    /**
     * Marks the product as in progress, then sends the change: in modify-order mode with both
     * order number and store set it uses the local delegate below, otherwise the legacy cart
     * request with the shared updateCartNWHandler.
     */
    void modifyMyCart(ProductObject prodObj, CustomButton.UpdateItemNWHandler updateItemNwHandler) {
        Context ctx = Settings.GetSingltone().getAppContext();

        NWHandlerBaseNetworkModule.Delegate<EditOrder> nwHandler = new NWHandlerBaseNetworkModule.Delegate<EditOrder>() {

            // One preference store per request delegate, reused by its onSuccess.
            CartPreferences cartPreferences = new CartPreferences(ctx);

            @Override
            public void onSuccess(EditOrder response) {
                // The stored cart total changes only when the response carries one, while
                // abandoned-cart analytics gets the value even when it is null.
                if (response.getWysiwygOrderSummary().getTotalBasePrice() != null)
                    Settings.GetSingltone().setCartTotal(response.getWysiwygOrderSummary().getTotalBasePrice());

                AbandonedCartAnalytics.INSTANCE.setTotalCartValue(response.getWysiwygOrderSummary().getTotalBasePrice());

                if (response.getWysiwygOrderSummary().getTotalItemQuantity() != null) {
                    cartPreferences.setCartItemsCount(response.getWysiwygOrderSummary().getTotalItemQuantity());
                }

                // updating productId and quantity in local
                Settings.addCartProductIds(prodObj.getProductId(), String.valueOf(prodObj.getQuantity()));
                Settings.addCartProductUpc(prodObj.getProductUpc(), String.valueOf(prodObj.getQuantity()));

                if (null != response.getOrderItems()) {
                    List<String> productIds;
                    productIds = new ArrayList<>();
                    for (int i = 0; i < response.getOrderItems().size(); i++) {
                        if (null != response.getOrderItems() && response.getOrderItems().get(i).getItemId() != null) {
                            productIds.add(response.getOrderItems().get(i).getItemId());
                            // Per-item analytics details are recorded only when the product
                            // analytics feature is on; a missing name is stored as an empty
                            // string.
                            if (Features.PRODUCT_ANALYTICS) {
                                String name = response.getOrderItems().get(i).getName() != null ? response.getOrderItems().get(i).getName() : "";
                                AbandonedCartAnalytics.INSTANCE.getProductDetailsList().put(
                                        response.getOrderItems().get(i).getItemId(),
                                        AbandonedCartAnalytics.INSTANCE.getSingleProductIdDetails(
                                                Objects.requireNonNull(response.getOrderItems().get(i).getItemId()),
                                                name, response.getOrderItems().get(i).getPrice() + "",
                                                response.getOrderItems().get(i).getPrice().toString(),
                                                response.getOrderItems().get(i).unitPrice().toString(),
                                                response.getOrderItems().get(i).unitQuantity()));
                            }
                        }
                    }
                    AbandonedCartAnalytics.INSTANCE.setProductList(productIds);
                }
                // A per-product maximum from the response is cached so later quantity pickers can
                // respect it.
                Integer maxQuantity = response.getMaxQtyByProductId(prodObj.getProductId());
                if (maxQuantity != null) {
                    Settings.addMaxQtyByProductId(prodObj.getProductId(), maxQuantity);
                }

                if (updateItemNwHandler != null) {
                    prodObj.setItemUpdating(false);
                    // The flag passed on is true only when the product's action name is "scAdd".
                    updateItemNwHandler.onSuccess((prodObj.getActionName() != null) & (prodObj.getActionName() != null
                            && prodObj.getActionName().equals("scAdd")), null);
                }
                // updateCartNWHandler does not read its argument, so null is enough to refresh the
                // badge and restore focus.
                updateCartNWHandler.onSuccess(null);

                Cart cart = new Cart(response);
                List<String> productIds = new ArrayList<>();
                productIds.add(prodObj.getProductId());
                // The event carries only this product's id; visible fragments that handle it call
                // refreshAdapter.
                EventBus.getDefault().post(new CartItemUpdateEvent(null,
                        productIds, false, cart.getCartSummary()));
            }

            @Override
            public void onError(NetworkError error) {
                // Clears the in-progress marker so the product can be edited again after a
                // failure.
                Settings.removeCartInProgressProductIds(prodObj.getProductId(), null);

                if (updateItemNwHandler != null) {
                    prodObj.setItemUpdating(false);
                    // Rolls the product back to the quantity it had before the edit, so the
                    // quantity control shows the server's state again.
                    prodObj.setQuantity(prodObj.getOldQuantity());
                    updateItemNwHandler.onSuccess((prodObj.getActionName() != null) &
                            (prodObj.getActionName() != null && prodObj.getActionName().equals("scAdd")), null);
                }
                updateCartNWHandler.onError(error);
            }
        };

        Settings.addCartInProgressProductIds(prodObj.getProductId(), String.valueOf(prodObj.getQuantity()));
        // Modify-order mode alone is not enough: both stored values must be non-null and
        // non-empty, otherwise the legacy cart request is sent.
        if (isInModifyOrderMode() && getModifyOrderNumber() != null && !getModifyOrderNumber().isEmpty()
                && getModifyOrderStore() != null && !getModifyOrderStore().isEmpty()) {
            NetworkFactory.getErumsFactoryInstance().setCallBack(nwHandler)
                    .updateOrderedCartV2(getModifyOrderStore(), getModifyOrderNumber(), prodObj).startNwConnection();
        } else {
            ((ErumsNetworkFactory) NetworkFactory.getErumsFactoryInstance()
                    .setCallBack(getUpdateCartNwDelegate()))
                    .updateCartLegacy(prodObj, updateItemNwHandler, isShoppingCartOpen(), null).startNwConnection();
        }
        hideKeyboard();

    }

    /**
     * Recomputes each item's quantity before sending the batch: start from its previous quantity,
     * keep the current cart quantity if that is at least as large, then cap at the display
     * maximum. With previous 3, cart 5 and maximum 4, 5 is taken and capped to 4.
     */
    void modifyMyCart(List<ProductObject> listOfProductObject) {
        int maxQuantityAllowed = getMaxItemsCountInCart();

        for (ProductObject item : listOfProductObject) {
            int finalizedQuantity = (int) item.getPreviousQuantity();
            // Items with an unavailable value of 0 and a zero price are left untouched.
            if (item.getIsUnAvailable() == 0 && item.getPrice() == 0.0) {
                continue;
            }

            if (Settings.isProductInCart(item.getProductId()) &&
                    Settings.getCartQtyByProductId(item.getProductId()) >= finalizedQuantity) {
                finalizedQuantity = Settings.getCartQtyByProductId(item.getProductId());
            }

            if (finalizedQuantity > maxQuantityAllowed) {
                finalizedQuantity = maxQuantityAllowed;
            }
            item.setQuantity(finalizedQuantity);
        }

        NWHandlerBaseNetworkModule.Delegate<EditOrder> nwHandler = new NWHandlerBaseNetworkModule.Delegate<EditOrder>() {
            @Override
            public void onSuccess(EditOrder response) {
                // A response without an order summary is ignored: no badge refresh and no event.
                if (null != response && null != response.getWysiwygOrderSummary()) {
                    updateCartNWHandler.onSuccess(null);

                    Cart cart = new Cart(response);
                    List<String> pIds = new ArrayList<>();
                    for (ProductObject productObject : listOfProductObject) {
                        pIds.add(productObject.getProductId());
                    }
                    EventBus.getDefault().post(new CartItemUpdateEvent(null,
                            pIds, false, cart.getCartSummary()));
                }
            }

            @Override
            public void onError(NetworkError error) {
                updateCartNWHandler.onError(error);
            }
        };
        // Chooses the route with MainActivity's static modify-order check rather than the
        // preference-based instance method used by the single-item overload.
        if (MainActivity.isInModifyOrderMode()) {
            ((ErumsNetworkFactory) NetworkFactory.getErumsFactoryInstance().setCallBack(nwHandler))
                    .updateGlobalSubstitutionCartV2(getModifyOrderStore(), getModifyOrderNumber(), listOfProductObject)
                    .startNwConnection();
        } else {
            ((ErumsNetworkFactory) NetworkFactory.getErumsFactoryInstance().setCallBack(getUpdateCartNwDelegate()))
                    .updateCartLegacy(listOfProductObject, null, isShoppingCartOpen(), null).startNwConnection();
        }
        hideKeyboard();

    }

    /**
     * Cap read from the max_item_display_count integer resource.
     */
    private int getMaxItemsCountInCart() {
        Settings settings = Settings.GetSingltone();
        Context ctx = settings.getAppContext();
        return ctx.getResources().getInteger(R.integer.max_item_display_count);
    }

    @SuppressWarnings("unchecked")
    public void modifyMyCart(ProductObject prodObj, View quantityDecoyView, View focusedView,
                             CustomButton.UpdateItemNWHandler updateItemNwHandler) {
        // Adding this so that the same view has focus after network call
        if (focusedView != null) {
            this.focusedView = focusedView;
        }
        modifyMyCart(prodObj, updateItemNwHandler);

    }

    /**
     * Closes both progress dialogs, asks the activity to refresh its cart count, then rewrites the
     * toolbar total and badge; it needs the activity field.
     */
    public void updateCartBadge() {
        activity.stopProgressDialog();
        activity.updateCartQuantityForUMA();
        totalCalculation();
        showOrHideBadge();
        endProgressDialog();
    }

    /**
     * Shared by both cart-update routes and exposed through getUpdateCartNwDelegate, so any
     * subclass request using it gets the same badge refresh and error dialog.
     */
    private NWHandlerBaseNetworkModule.Delegate<GetCartResponse> updateCartNWHandler = new NWHandlerBaseNetworkModule.Delegate<GetCartResponse>() {
        @Override
        public void onSuccess(GetCartResponse data) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showToastForFlashBigCartAndMTO();
            }
            updateCartBadge();
            // new Handler() binds to the calling thread's looper; the 500 ms delay lets the badge
            // update settle before focus moves back.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (focusedView != null) {
                        focusedView.requestFocus();
                        focusedView
                                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }, 500);
        }

        @Override
        public void onError(NetworkError error) {
            // The old generic service text is swapped for the newer one, an empty message falls
            // back to the generic text with the request's code, and the dialog has a single
            // try-again button that only dismisses.
            endProgressDialog();
            String errorMsg = null;
            if (error.getErrorString() != null
                    && error.getErrorString().equals(
                    getContext().getString(R.string.service_problem_text))) {
                errorMsg = getContext().getString(R.string.service_problem_text_new);
            } else {
                errorMsg = error.getErrorString();
            }
            // An empty message falls back to the generic text with the request's own error code.
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getPopUpErrorString(error.getErrorCode());
            }
            displayError(getContext().getString(R.string.service_problem_title), errorMsg,
                    (dialogInterface, i) -> {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                    },
                    null,
                    Gravity.CENTER, null, null);
        }
    };


    /**
     * Delegate for fetching the cart: on success it closes the progress dialog, refreshes the
     * badge and adapter, and broadcasts the cart-count action so other resumed fragments refresh
     * their badges too.
     */
    private ExternalNWCartDelegate cartNwDelegate = new ExternalNWCartDelegate() {

        @Override
        public void onSuccess(Cart cart) {
            endProgressDialog();
            Intent i = new Intent("com.dornerel.UPDATE_CART_COUNT");
            if (activity != null) {
                showOrHideBadge();
                refreshAdapter();
                activity.sendBroadcast(i);
            }
            // A merged cart also shows a success dialog and reports the merge to analytics.
            if (cart.isMergedCart()) {
                Utils.showMessageDialog(activity.getString(R.string.merge_success_title),
                        activity.getString(R.string.merge_success_message), new DialogButton("Close", (dialog, which) ->

                                dialog.dismiss()
                        ), null, null, Gravity.CENTER);
                AnalyticsReporter.reportAction(AnalyticsAction.MERGE_CART);
            }
        }

        @Override
        public void onMergeCartError() {
            // Close re-fetches the cart with this same delegate, so a second merge error shows
            // this dialog again.
            DialogInterface.OnClickListener onOKButtonTapped = (dialog, which) -> {
                // NW call to check cart server side
                NetworkFactory.getErumsFactoryInstance().setCallBack(getCartNwDelegate())
                        .getCartLegacy().startNwConnection();
                dialog.dismiss();
            };

            Utils.showMessageDialog(activity.getString(R.string.merge_error_title),
                    activity.getString(R.string.merge_error_message), new DialogButton("Close",
                            onOKButtonTapped), null, null, Gravity.CENTER);
        }

        @Override
        public void onError(NetworkError error) {
            endProgressDialog();

        }
    };

    /**
     * Registered in onResume and removed in onPause, so only resumed fragments react to the
     * cart-count broadcast.
     */
    private BroadcastReceiver mCartCountUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showOrHideBadge();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registration is guarded inside registerBaseEventBus, so repeated resumes do not fail.
        registerBaseEventBus();
        // register broadcast receiver to update cart count
        IntentFilter filter = new IntentFilter("com.dornerel.UPDATE_CART_COUNT");

        if (getActivity() != null) {
            // API 33 added the export flag; RECEIVER_NOT_EXPORTED limits this receiver to
            // broadcasts sent from within the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(mCartCountUpdateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(mCartCountUpdateReceiver, filter);
            }
        }

        if (activity!=null) {
            delayedLaunchSection = null;
        }
    }

    @Override
    public void onPause() {
        // The receiver is removed after super.onPause; unregistering one that was never registered
        // throws IllegalArgumentException, which is reported here.
        hideKeyboard();
        unregisterBaseEventBus();
        super.onPause();
        try {
            if (getActivity()!=null){
                getActivity().unregisterReceiver(mCartCountUpdateReceiver);
            }

        } catch (IllegalArgumentException e) {
            AuditEngineKt.reportError(e);
        }
    }

    /**
     * EventBus throws when a subscriber registers twice, so the isRegistered check lets onResume
     * and onHiddenChanged both call this.
     */
    void registerBaseEventBus() {
        // register for error event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    void unregisterBaseEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers onEvent on the posting thread, so the logout dialog is moved to the UI
     * thread; unregistering right away stops further events until the fragment registers again.
     * getActivity() must be non-null here.
     */
    public void onEvent(final MessageUpdateEvent event) {
        // show error only once
        if (!errorDialog_renewtoken_displayed) {
            // close and unregister event bus
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    authorizationFailedForceLogout(event.getErrorCode(), event.getErrorString());
                    errorDialog_renewtoken_displayed = true;
                }
            });
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts only for events from the cart dialog or on product detail screens, only while added and
     * visible, and refreshes the list on the main looper only when the event carries no network
     * error.
     */
    public void onEvent(final CartItemUpdateEvent event) {
        // refresh cart data only if current fragment is visible
        if (getActivity() != null && (event.isFromCartDialog() || (this instanceof ProductDetailsFragment))) {
            if (isAdded() && isVisible()) {
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (event.getNetworkError() == null) {
                            refreshAdapter();
                        }
                    }
                });
            }
        }
    }

    /**
     * Replaces the container with a web view of the FAQ URL; the back-stack name matches the tag
     * so callers can pop back to it by name.
     */
    public void openFaqPage() {
        StaticWebViewFragment staticWebViewFragment = new StaticWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("URL", Constants.URL_FAQ_DELIVERY_SUBSCRIPTION);
        arguments.putString("TITLE", getString(R.string.unlimited_delivery_faq));
        staticWebViewFragment.setArguments(arguments);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, staticWebViewFragment, "deliverySubscriptionFaq")
                .addToBackStack("deliverySubscriptionFaq")
                .commit();
    }

    /**
     * Same pattern as openFaqPage with the terms-and-conditions URL and title.
     */
    public void openTermsAndConditionsPage() {
        StaticWebViewFragment staticWebViewFragment = new StaticWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("URL", Constants.URL_TERMS_CONDITIONS_DELIVERY_SUBSCRIPTION);
        arguments.putString("TITLE", getString(R.string.unlimited_delivery_terms_conditions));
        staticWebViewFragment.setArguments(arguments);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, staticWebViewFragment, "deliverySubscriptionTermsAndConditions")
                .addToBackStack("deliverySubscriptionTermsAndConditions")
                .commit();
    }

    /**
     * Default text for showLoading; subclasses can override it.
     */
    public String getProgressBarText() {
        return "Please wait...";
    }

    public void showProgressBar() {
    }

    public void showLoading() {
        startProgressDialog(getProgressBarText(), activity);
    }

    public void hideLoading() {
        endProgressDialog();
    }

    public void showError(String errorMessage, boolean showPopup) {
    }

    /**
     * Index 0 is the oldest entry: with three entries, index 2 returns the newest entry's name and
     * index 3 or -1 returns null. It uses the manager this fragment is attached to.
     */
    protected String getBackstackTag(int numberBack) {
        if (this.getFragmentManager().getBackStackEntryCount() > numberBack && numberBack >= 0) {
            FragmentManager.BackStackEntry backTackEntry = this.getFragmentManager().getBackStackEntryAt(numberBack);
            return backTackEntry.getName();
        } else {
            return null;
        }
    }

    /**
     * Null until initViews has set the activity field.
     */
    public MessageExperience.LinkHandler getMessageExperienceHandler() {
        if (activity == null) {
            return null;
        }
        return activity.getMessageExperienceHandler();
    }

    public void restartDataLoaders() {
    }

    public void restartDataLoaders(int index) {
    }

    public boolean isShoppingCartOpen() {
        return isShoppingCartOpen;
    }

    public void setShoppingCartOpen(boolean shoppingCartOpen) {
        this.isShoppingCartOpen = shoppingCartOpen;
    }

    /**
     * True only when accessibility is on and touch exploration is active.
     */
    boolean isAccessibilityEnabled() {
        Context ctx = Settings.GetSingltone().getAppContext();
        AccessibilityManager am = (AccessibilityManager) ctx.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am.isEnabled() && am.isTouchExplorationEnabled();
    }

    public void onItemClick(AisleObject data) {
    }

    public void quantityHideKey(View view) {
    }

    /**
     * Adds the shared bottomOffsetDecoration instance; removeBottomPadding removes that same
     * instance to undo it.
     */
    void addBottomPadding(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(bottomOffsetDecoration);
    }

    void removeBottomPadding(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(bottomOffsetDecoration);
    }

    /**
     * Pads only below the last item in the current layout state: with 10 items, position 9 gets
     * the bottom offset and the others get zero. A view with no adapter position (-1) also gets
     * zero.
     */
    static class BottomOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mBottomOffset;

        BottomOffsetDecoration(int bottomOffset) {
            mBottomOffset = bottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int dataSize = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            if (dataSize > 0 && position == dataSize - 1) {
                outRect.set(0, 0, 0, mBottomOffset);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    public int getWidth() {
        // Casts the UI context to Activity, so Settings must hold an Activity as its UI context.
        return Utils.getPodsFullWidth((Activity) Settings.GetSingltone().getUiContext());
    }

    public Transition getTransition(TransitionDirection transitionDirection) {
        TransitionInflater inflater = TransitionInflater.from(Settings.GetSingltone().getUiContext());
        // TOP, LEFT, RIGHT and BOTTOM map to their slide resources; NONE falls through to null.
        switch (transitionDirection) {
            case TOP:
                return inflater.inflateTransition(R.transition.slide_top);
            case LEFT:
                return inflater.inflateTransition(R.transition.slide_left);
            case RIGHT:
                return inflater.inflateTransition(R.transition.slide_right);
            case BOTTOM:
                return inflater.inflateTransition(R.transition.slide_bottom);
        }
        return null;
    }

    void launchChatBotFragment() {
        ExtensionsKt.loadChatBot(activity.getSupportFragmentManager(), R.id.fragment_container, false);
    }

    void showCurrentFragment( String fragmentTAG) {
        // show and hide commits throw IllegalStateException after the activity has saved its
        // state; such errors are printed rather than thrown.
        try {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTAG);
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().show(fragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideCurrentFragment( String fragmentTAG) {
        try {
            // A null or empty tag does nothing; a tag with no matching fragment does nothing as
            // well.
            if (!TextUtils.isEmpty(fragmentTAG)) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTAG);
                if (fragment != null) {
                    activity.getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides this fragment, then replaces the container; commitAllowingStateLoss lets it run after
     * state is saved at the cost of losing it on restore, and executePendingTransactions makes the
     * new fragment present when the method returns.
     */
    public void replaceFragment(Fragment fragment, String tag, String backstackTag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (backstackTag != null) {
            fragmentTransaction.addToBackStack(backstackTag);
        }

        fragmentTransaction.hide(this);
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Same as replaceFragment but leaves this fragment's hidden state alone.
     */
    public void replaceFragmentDontHide(Fragment fragment, String tag, String backstackTag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (backstackTag != null) {
            fragmentTransaction.addToBackStack(backstackTag);
        }
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * backstackTag doubles as the tag of the screen being covered: that fragment is hidden, the
     * new one added on top, and back returns to it. From search, passing "searchflow" hides the
     * search screen.
     */
    public void addFragment(Fragment fragment, String tag, String backstackTag) {

        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            if (activity.getSupportFragmentManager().findFragmentByTag(backstackTag) != null) {
                fragmentTransaction.hide(activity.getSupportFragmentManager().findFragmentByTag(backstackTag));
            }
            fragmentTransaction.add(R.id.fragment_container, fragment, tag);
            if (backstackTag != null) {
                fragmentTransaction.addToBackStack(backstackTag);
            }
            fragmentTransaction.commitAllowingStateLoss();
            fm.executePendingTransactions();

        } catch (IllegalStateException e) {
            LogAdapter.debug(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Hides the fragment the manager reports for the container, whatever its tag, and adds the new
     * one above it.
     */
    public void addFragmentIntoRootContainer(Fragment fragment, String tag, String backstackTag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.add(R.id.fragment_container, fragment, tag);
        if (backstackTag != null) {
            fragmentTransaction.addToBackStack(backstackTag);
        }
        fragmentTransaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public enum FragmentAnimation {RIGHT, LEFT, TOP, BOTTOM}

    /**
     * Sets enter and pop-exit animations only; the covered screen gets 0 for exit and pop-enter so
     * it does not move. RIGHT, for example, slides in from the right and back out to the right on
     * back.
     */
    void addFragmentWithAnimation(Fragment fragment, String tag, String backstackTag,
                                  FragmentAnimation fragmentAnimation) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        switch (fragmentAnimation) {
            case RIGHT:
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.slide_out_right);
                break;
            case TOP:
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_top, 0, 0, R.anim.exit_from_top);
                break;
            case LEFT:
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
                break;
            case BOTTOM:
                fragmentTransaction.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
                break;
        }

        if (activity.getSupportFragmentManager().findFragmentByTag(backstackTag) != null) {
            fragmentTransaction.hide(activity.getSupportFragmentManager().findFragmentByTag(backstackTag));
        }
        fragmentTransaction.add(R.id.fragment_container, fragment, tag);
        if (backstackTag != null) {
            fragmentTransaction.addToBackStack(backstackTag);
        }
        fragmentTransaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Adds the fragment without a tag, records the back-stack entry under the given tag, and hides
     * this fragment only when asked; it does nothing while detached.
     */
    public void addOverlayFragment(Fragment fragment, String tag, boolean isHide) {
        if (getActivity() != null) {
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment);
                if (isHide) {
                    fragmentTransaction.hide(this);
                }
                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commitAllowingStateLoss();
                fm.executePendingTransactions();

            } catch (IllegalStateException e) {
                LogAdapter.debug(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Adds over the current screen without hiding it, so the screen below stays visible; the
     * transaction is not executed immediately.
     */
    void showFragmentAsDialog(Fragment fragment, String tag, String backstackTag) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment, tag);
        if (backstackTag != null) {
            fragmentTransaction.addToBackStack(backstackTag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Only for signed-in users, and navigation happens only for a deep link with order data: the
     * slot selection screen is opened with back-stack name "home" and the action bar hidden.
     */
    public void openOrderInfoPage(boolean isfromDeepLink, EditOrder data) {
        //check for login
        if (getLoginState()) {
            Bundle arguments = new Bundle();
            Fragment bundle = null;
            if (isfromDeepLink && data != null) {
                // The stored deep-link data is reset unless the deep-link helper asks to keep the
                // back stack.
                if (!AppsFlyerWrapper.getInstance().isToKeepBackStack()) {
                    AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                }
                arguments.putString("FLOW_ARG", "editorderreservetime");
                arguments.putString("CHECKOUT_DETAILS_STORE_ID", data.getStoreId());
                arguments.putString("CHECKOUT_DETAILS_ORDER_ID", data.getOrderId());
                arguments.putSerializable("EDIT_ORDER_ARG", data);
                arguments.putString("CHECKOUT_DETAILS_SLOT_ID",
                        data.getDeliveryInfo() != null && data.getDeliveryInfo().getSlotInfo() != null ? data.getDeliveryInfo().getSlotInfo().getSlotId() : null);
                bundle = prepareSlotFragment(data, this.getString(ProgressiveFlowSteps.Companion.getBtnResId(true, ProgressiveFlowSteps.SLOT)),
                        3, false, true);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().hide();
                }
            }
            if (bundle != null) {
                replaceFragment(bundle,
                        isfromDeepLink && data != null ? "myorderEditDateTime" : "prebook",
                        "home");
            }
        }
    }

    /**
     * Wraps the slot selector's prepared bundle in the checkout container, opened on its slot
     * selection screen.
     */
    Fragment prepareSlotFragment(EditOrder orderData, String btnText, int checkoutMode, boolean isFromNewToSafeway, boolean fromDeepLink) {
        Bundle bundle = SlotSelectorFragment.prepareBundle(btnText, orderData, checkoutMode, isFromNewToSafeway, fromDeepLink);
        return CheckoutContainerFragment.newInstance(NewCheckoutScreens.SLOT_SELECTION_SCREEN, bundle);
    }

    /**
     * Signed-out users get the sign-in prompt. Otherwise modify-order mode opens the edit cart
     * with flow "editordercart" under tag "checkoutshoppingcart", and normal mode the marketplace
     * cart under "shoppingcart"; the back-stack entry is named parentTag, which must be non-null.
     */
    public void launchCartFragment(String parentTag, String storeId, String orderId) {
        Context ctx = Settings.GetSingltone().getAppContext();
        if (new LoginPreferences(ctx).isLoggedIn()) {
            Bundle b = new Bundle();
            CartFragmentV2 cartFragment;
            if (!MainActivity.isInModifyOrderMode()) {
                cartFragment = CartMarketPlaceFragment.newInstance();
            } else {
                cartFragment = EditCartFragment.newInstance();
            }
            cartFragment.setCurrentFragmentTAG(parentTag);
            if (MainActivity.isInModifyOrderMode()) {
                if (!AppsFlyerWrapper.getInstance().isToKeepBackStack()) {
                    AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                }
                b.putString("FLOW_ARG", "editordercart");
                // Order and store ids are passed only when the chat bot opened the cart with a
                // non-null order id.
                if (parentTag.equals("chatBot") && orderId != null) {
                    b.putString("CHECKOUT_DETAILS_ORDER_ID", orderId);
                    b.putString("CHECKOUT_DETAILS_STORE_ID", storeId);
                    b.putString("EDIT_CART_NAVIGATED_FROM", "chatBot");
                }
                cartFragment.setArguments(b);
            }
            if (parentTag.equals("shopbyaislepod")) {
                b.putString("FLOW_ARG", "shopbyaislepod");
            }
            activity.fm.beginTransaction()
                    .replace(R.id.fragment_container, cartFragment, MainActivity.isInModifyOrderMode() ?
                            "checkoutshoppingcart" : "shoppingcart")
                    .addToBackStack(parentTag)
                    .commit();
        } else {
            activity.launchSignInToContinue(true);
        }
    }

    /**
     * Outside modify-order mode the last-order landing screen uses the hamburger icon as its
     * navigation button.
     */
    private void setNavigationButtonId(ActionBarProperties abp) {
        if (!isInModifyOrderMode() && this instanceof LastOrderLandingFragmentMVVM) {
            abp.setDefaultNavButtonId(R.drawable.ic_hamburger_menu_white_24);
        }
    }


    @Override
    public void onDestroyView() {
        // Drops the toolbar reference before the view is destroyed so it is not held past the
        // view's life.
        myToolbar = null;
        super.onDestroyView();
    }

    /**
     * Exposes the shared delegates so subclass requests get the same badge refresh and error
     * handling.
     */
    public NWHandlerBaseNetworkModule.Delegate<GetCartResponse>
            getUpdateCartNwDelegate() {
        return updateCartNWHandler;
    }

    public ExternalNWCartDelegate getCartNwDelegate() {
        return cartNwDelegate;
    }

    /**
     * Passes this fragment's current tag so the activity knows which screen the details are opened
     * from.
     */
    public void showPromoCodeDetails(final PromoCode promoCode) {
        ((MainActivity) getActivity()).showPromoCodeDetails(promoCode, getCurrentFragmentTAG());
    }


    public void scrollToPosition(int position) {

    }

    public void launchProductView(Bundle bundle) {
    }

    /**
     * Default message used when an item changes; subclasses can override it.
     */
    public String getItemChangedText() {
        return getString(R.string.removed_item_message);
    }

    void onNetworkResultModifyCart() {
    }

    public void removeItemFromList(ArrayList<Object> object, int pos) {
    }

    /**
     * Converts dp to px with rounding: at density 2.0, 132 dp becomes 264 px and 8 dp becomes 16
     * px. The params are changed in place, moving the hint down from the top and in from the
     * right.
     */
    void rightHintMovePositionUp(TextView rightHintTextView) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) rightHintTextView.getLayoutParams();
        float scale = getContext().getResources().getDisplayMetrics().density;
        int pixelTopMargin = (int) (132 * scale + 0.5f);
        int pixelRightMargin = (int) (8 * scale + 0.5f);
        marginLayoutParams.setMargins(0, pixelTopMargin, pixelRightMargin, 0);
    }

    public void unColorsubstitutionAllButton() {
    }

    public void setModifyOrderText() {
        //do nothing overwritten
    }
}
