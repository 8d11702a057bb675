/*
 * Static helpers for the app's Android screens: one shared alert dialog with offline variants,
 * unit and screen-size conversions, date and time display strings built with SimpleDateFormat and
 * TimeUtil, translations of delivery-type codes, and configuration bundles handed to feature
 * modules. Many methods reach the app and UI contexts through the Settings singleton, so dialog
 * and module-config code needs the UI context to be a live Activity, often MainActivity. The alert
 * path runs from showMessageDialog or the network-error helpers into showAlertMessageDialog, which
 * replaces whatever the static dialog field holds; isNetworkErrorDialogShowing and
 * dismissAlertDialog read that same field. Module-config builders read preferences, server
 * environment and feature flags at call time and wrap keyed NetworkConfig pairs into ModuleConfig
 * objects. The integer delivery codes -1, 0, 2, 3 and 6 are translated by several switch methods,
 * and each keeps its own default for codes it does not list.
 */
package com.dornerel.mcommerce.android.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone;
import com.gg.uma.api.util.AllWebviewUrl;
import com.gg.uma.api.util.UcaEnv;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.constants.TooltipConstants;
import com.gg.uma.constants.UMABuildConfig;
import com.gg.uma.constants.UMABuildTypes;
import com.gg.uma.extension.ContextExtensionKt;
import com.gg.uma.feature.ism.ui.IsmHomeFragment;
import com.gg.uma.feature.marketplace.ui.MarketplaceSellerLandingFragmentV2;
import com.gg.uma.feature.marketplace.ui.SellerL3Fragment;
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment;
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment;
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.mylist.MyListTabDealsFragment;
import com.gg.uma.feature.mylist.MyProductListFragment;
import com.gg.uma.feature.newmember.utils.ReferralUtils;
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment;
import com.gg.uma.feature.shoppinglist.ui.ShoppingListMyDealsFragment;
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment;
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper;
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment;
import com.gg.uma.feature.wineshop.ui.WineShopOnBoardingFragment;
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment;
import com.gg.uma.feature.wineshop.ui.WineShopSeeAllDialogFragment;
import com.gg.uma.util.PartnerWebviewHelper;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.google.gson.Gson;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig;
import com.dornerel.authenticator.oktamfa.model.OktaMfaAnalyticsData;
import com.dornerel.authenticator.sso.config.SSOAccountListSettings;
import com.dornerel.authenticator.token.model.ClientMap;
import com.dornerel.authenticator.util.PharmacyPreferences;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.configuration.NavigationConfig;
import com.dornerel.core.component.configuration.NetworkConfig;
import com.dornerel.core.component.configuration.PartnerConfig;
import com.dornerel.core.component.configuration.PartnerCredentials;
import com.dornerel.core.component.data.NavButtonType;
import com.dornerel.core.component.data.UIItems;
import com.dornerel.coreui.util.Banners;
import com.dornerel.ecom_extension.config.SignifydSettings;
import com.dornerel.fulfillment.base.model.FulfillmentAnalyticsData;
import com.dornerel.fulfillment.base.model.FulfillmentImpervaData;
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase;
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting;
import com.dornerel.fulfillment.geofence.LocationState;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OrderObject;
import com.dornerel.mcommerce.android.model.ProductImageDimension;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OktaMfaEnvPreferences;
import com.dornerel.mcommerce.android.preferences.OktaPreferences;
import com.dornerel.mcommerce.android.preferences.OneTimePreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.util.analytics.AdobeLocalRescData;
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.dornerel.pharmacy.config.PharmacyConfig;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Utils {
    /**
     * Log tag built from the simple class name; checkForAccessibility and launchSignin log under
     * it.
     */
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Token passed in place of a product number to ProductImageDimension.CART.getImageUrl when the
     * fulfilment module config is built.
     */
    private static final String BPN_PLACEHOLDER = "%1s";

    /**
     * SimpleDateFormat patterns shared across the app. The quoted 'T' is a literal separator, SSS
     * is milliseconds, and XXX is an ISO 8601 offset such as +05:30 or Z.
     */
    public static final String YYYY_MM_DD_HH_MM_SS_XX = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    public static final String MM_DD_YYYY = "MM/dd/yyyy";
    public static final String M_d = "M/d";
    public static final String M_d_yy = "M/d/yy";
    public static final String MMM_dd_yyyy = "MMMM dd, yyyy";
    /**
     * Abbreviated month followed by a literal dot. This is the same output pattern that
     * convertToStandardDateFormat uses for product dates.
     */
    public static final String MMM_dd_YYYY = "MMM. dd, yyyy";

    /**
     * Two-digit-year variants. M_d_YY holds the same pattern text as M_d_yy, so either one formats
     * identically.
     */
    public static final String MM_dd_YY = "MM/dd/yy";
    public static final String M_d_YY = "M/d/yy";
    public static final String MM_DD = "MM/dd";
    public static final String MMM_d = "MMM d";
    public static final String MMMM_dd = "MMMM dd";
    public static final String MMM_DOT_DD = "MMM. dd";
    public static final String MMM_DOT_D = "MMM. d";
    public static final String yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DD_MM_YYYY = "dd/MM/yyyy";
    public static final String MM_dd_YY_hh_mm_ss_a = "MM/dd/yy hh:mm:ss a";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";

    /**
     * Process-wide screen name that is kept across calls until clearScreenName sets it back to
     * null.
     */
    public static HandleFetchAEMZone.ScreenName screenName;

    /**
     * EEEE gives the full weekday name, and MMM gives the short month in the default locale.
     */
    public static final String EEEE_MMM_DD = "EEEE, MMM dd";
    /**
     * ISO-style timestamp with no offset, so SimpleDateFormat parses it in the device's default
     * time zone.
     */
    public static final String YYYY_MM_DD_HH_MM_ss_SSS = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Public static flags that any class can flip. They keep their values for the life of the
     * process unless code resets them.
     */
    public static boolean shouldRefreshShopScreen = true;
    public static boolean shouldShowShimmer = true;

    /**
     * Delegates to showAlertMessageDialog with no neutral button and no show listener. It
     * therefore returns the same shared dialog, or null when that method shows nothing.
     */
    public static AlertDialog showMessageDialog(String title, CharSequence msg,
                                                final DialogButton positiveBtn,
                                                final DialogButton negativeButton,
                                                final DialogInterface.OnKeyListener keyPressedListener,
                                                int gravity) {
        return Utils.showAlertMessageDialog(title, msg, positiveBtn, null, negativeButton, keyPressedListener, null);
    }

    /**
     * True only when the shared dialog exists, is showing, and the text of its message TextView
     * exactly equals the no_internet_connection string. Both offline helpers check this inside
     * their UI-thread runnables so that a second general offline dialog is not opened on top of
     * the first.
     */
    public static boolean isNetworkErrorDialogShowing() {
        return (dialog != null && dialog.isShowing() && ((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .equals(Settings.GetSingltone().getAppContext().getString(R.string.no_internet_connection)));
    }

    /**
     * The most recent dialog shown by showAlertMessageDialog. It is replaced on every successful
     * show, and it is the only dialog that dismissAlertDialog and isNetworkErrorDialogShowing look
     * at.
     */
    public static AlertDialog dialog = null;

    /**
     * Builds and shows the shared alert on the current UI context, which is cast to Activity. The
     * message may be reworded and sent to error analytics first, and the previous shared dialog is
     * dismissed before the new one is shown, so this path keeps at most one alert on screen. The
     * method returns the shown dialog. It returns null when the activity is finishing or when any
     * step throws; in that case the exception is reported through AuditEngineKt.
     */
    public static AlertDialog showAlertMessageDialog(String title, CharSequence msg,
                                                     final DialogButton positiveBtn,
                                                     final DialogButton neutralButton,
                                                     final DialogButton negativeButton,
                                                     final DialogInterface.OnKeyListener keyPressedListener,
                                                     final DialogInterface.OnShowListener onShowListener) {
        // The UI context is used rather than the app context because the dialog window must be
        // attached to an Activity; the themed wrapper applies AlertDialogTheme.
        Context context = Settings.GetSingltone().getUiContext();
        String message = msg == null ? null : msg.toString();
        // When the positive button carries the contact-us title and there is a message, the first
        // occurrence of the service-problem text is swapped for its newer wording. Otherwise the
        // message passes through unchanged.
        if (positiveBtn != null
                && positiveBtn.getButtonName().equalsIgnoreCase(context.getString(R.string.contact_us_title)) && message != null) {
            if (message.contains(context.getString(R.string.service_problem_text)))
                message = message.replaceFirst(context.getString(R.string.service_problem_text), context.getString(R.string.service_problem_text_new));
        }

        // An "error" analytics action is sent with the current error code, the feature and the
        // final message text, but only after AnalyticsErrorTracking has recorded a non-empty
        // feature.
        if (!AnalyticsErrorTracking.currentErrorFeature.isEmpty()) {
            AnalyticsErrorTracking.Companion.trackAction(
                    "error", AnalyticsErrorTracking.Companion.getErrorConfig(AnalyticsErrorTracking.currentErrorCode,
                            AnalyticsErrorTracking.currentErrorFeature, message));
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogTheme));
        builder.setTitle(title);
        // Because the dialog is not cancelable, back presses and outside taps do nothing; it
        // closes only through its buttons, a key listener or dismissAlertDialog.
        builder.setMessage(message).setCancelable(false);
        // Each button slot is filled only when a DialogButton is supplied. A null argument leaves
        // that button off the dialog.
        if (positiveBtn != null) {
            builder.setPositiveButton(positiveBtn.getButtonName(), positiveBtn.getListener());
        }

        if (neutralButton != null) {
            builder.setNeutralButton(neutralButton.getButtonName(), neutralButton.getListener());
        }

        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton.getButtonName(), negativeButton.getListener());
        }
        if (keyPressedListener != null) {
            builder.setOnKeyListener(keyPressedListener);
        }
        try {
            // The dialog is created before it is shown so that the show listener is already
            // attached when the first show happens.
            AlertDialog mAlertDialog = builder.create();
            if (onShowListener != null) {
                mAlertDialog.setOnShowListener(onShowListener);
            }
            // A finishing Activity cannot host a new window, so in that case nothing is shown and
            // the method falls through to return null.
            if (context != null && !((Activity) context).isFinishing()) {
                // Dismiss any dialog already showing before showing a new one
                Utils.dismissAlertDialog();
                // The new dialog is stored in the shared field before show() so that
                // isNetworkErrorDialogShowing and later dismissAlertDialog calls see it.
                dialog = mAlertDialog;
                dialog.show();
                // The message view exists only after show(). LinkMovementMethod makes
                // ClickableSpans in the message respond to taps, such as those added by
                // formatNoInternetMessages.
                TextView msgTxt = dialog.findViewById(android.R.id.message);
                msgTxt.setMovementMethod(LinkMovementMethod.getInstance());
                // Sends a spoken "Alert" announcement, which sendAccessibilityMessage does only
                // when accessibility is enabled.
                Utils.sendAccessibilityMessage("Alert");
                dialog.show();
                // The contact-us positive button gets a separate content description that screen
                // readers speak instead of the visible label.
                if (positiveBtn.getButtonName().equalsIgnoreCase(context.getString(R.string.contact_us_title))) {
                    AlertDialog pLButton = (AlertDialog) dialog;
                    pLButton.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(context.getString(R.string.contact_us_ada_title));
                }
                // Setting a movement method makes a TextView clickable and long-clickable. This
                // delegate turns both states off again each time an accessibility event is
                // populated for the message view.
                ViewCompat.setAccessibilityDelegate(msgTxt, new AccessibilityDelegateCompat() {
                    @Override
                    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                        host.setClickable(false);
                        host.setLongClickable(false);
                    }
                });
                return dialog;
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
        }
        return null;
    }

    /**
     * Converts dp to pixels with the given context's display metrics and truncates toward zero.
     * For example, 16 dp at density 2.625 gives 42.0, which becomes 42.
     */
    public static int dipsToPixels(final Context context, final int dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics());
    }

    /**
     * Year of the current moment in the device's default time zone and calendar.
     */
    public static int getCurrentYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    /**
     * nextDouble is in [0,1), so the result runs from 1,000,000,000 up to at most 9,999,999,999
     * and always has ten digits. For example, 0.5 gives 4,499,999,999 after truncation, plus
     * 1,000,000,000, which is 5,499,999,999. A new SecureRandom is created on every call.
     */
    public static String getRandomID() {
        SecureRandom rand = new SecureRandom();
        long randomNum = (long) (rand.nextDouble() * (9999999999L - 1000000000L)) + 1000000000L;
        return String.valueOf(randomNum);
    }

    /**
     * Same scheme scaled to thirteen digits: the result lies between 1,000,000,000,000 and
     * 9,999,999,999,999.
     */
    public static String getRandom13Numbers() {
        SecureRandom rand = new SecureRandom();
        long randomNum = (long) (rand.nextDouble() * (9999999999999L - 1000000000000L)) + 1000000000000L;
        return String.valueOf(randomNum);
    }

    /**
     * A device whose TelephonyManager reports PHONE_TYPE_NONE, meaning no voice radio, is treated
     * as a tablet, and a missing manager yields false. isTablet(Context) instead measures the
     * screen diagonal, so the two overloads can disagree.
     */
    public static boolean isTablet() {
        TelephonyManager manager = (TelephonyManager) Settings.GetSingltone().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

        return manager != null && manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Returns true only when an active network reports itself connected. A missing
     * ConnectivityManager, no active network, or any thrown exception all give false.
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) Settings.GetSingltone().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * When the device is offline, this ends the progress shown by the current BaseFragment and by
     * MainActivity, then posts the offline dialog to the UI thread and returns true at once. The
     * dialog may therefore appear after the call returns. When the device is online it returns
     * false and does nothing.
     */
    public static boolean showNetworkNotAvailableError() {
        if (!isNetworkAvailable()) {
            if (Settings.GetSingltone().getUiContext() instanceof MainActivity) {
                BaseFragment fragment = null;
                if (Settings.GetSingltone().getUiContext() != null && com.gg.uma.api.util.Utils.getCurrentFragment(((MainActivity) Settings.GetSingltone()
                        .getUiContext())) instanceof BaseFragment) {
                    fragment = ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(((MainActivity) Settings.GetSingltone()
                            .getUiContext())));
                }
                if (fragment != null) {
                    fragment.endProgressDialog();
                }
                ((MainActivity) Settings.GetSingltone().getUiContext()).stopProgressDialog();

            }
            // runOnUiThread runs the block immediately on the UI thread or posts it from other
            // threads. The duplicate-dialog check inside runs when the block executes, not when
            // this method is called.
            if (Settings.GetSingltone().getUiContext() != null)
                ((Activity) Settings.GetSingltone().getUiContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkErrorDialogShowing()) {
                            final DialogInterface.OnClickListener errorDlgBtnClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();

                                }
                            };
                            Fragment fragment = null;
                            if (isInstanceOfMainActivity())
                                fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(((MainActivity) Settings.GetSingltone()
                                        .getUiContext()));

                            // Screens in the my-list family get the my-list title and message.
                            // Every other screen, and a null current fragment, gets the general
                            // network-problem text.
                            if (fragment != null && (fragment instanceof MyItemsFragment || fragment instanceof ShoppingListEntryFragment
                                    || fragment instanceof ShoppingListMyDealsFragment || fragment instanceof ShoppingListProductsFragment
                                    || fragment instanceof MyListTabDealsFragment || fragment instanceof MyProductListFragment)) {
                                // Each message passes through formatNoInternetMessages to gain
                                // tappable settings links. The single OK button only dismisses the
                                // dialog.
                                Utils.showMessageDialog(Settings.GetSingltone().getAppContext().getString(R.string.my_list_network_problem_title),
                                        Utils.formatNoInternetMessages(Settings.GetSingltone().getAppContext().getString(R.string.no_internet_connection_my_list),
                                        Settings.GetSingltone().getUiContext()),
                                        new DialogButton(Settings.GetSingltone().getAppContext().getString(R.string.ok), errorDlgBtnClickListener), null,
                                        null, Gravity.CENTER);
                            } else {
                                Utils.showMessageDialog(Settings.GetSingltone().getAppContext().getString(R.string.network_problem_title),
                                        Utils.formatNoInternetMessages(Settings.GetSingltone().getAppContext().getString(R.string.no_internet_connection),
                                        Settings.GetSingltone().getUiContext()),
                                        new DialogButton(Settings.GetSingltone().getAppContext().getString(R.string.ok), errorDlgBtnClickListener), null,
                                        null, Gravity.CENTER);
                            }
                        }
                    }
                });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same flow as showNetworkNotAvailableError, except that it always uses the my-list title and
     * message whatever fragment is showing.
     */
    public static boolean showMyListNetworkNotAvailableError() {
        if (!isNetworkAvailable()) {
            if (Settings.GetSingltone().getUiContext() instanceof MainActivity) {
                BaseFragment fragment = null;
                if (Settings.GetSingltone().getUiContext() != null && com.gg.uma.api.util.Utils.getCurrentFragment(((MainActivity) Settings.GetSingltone()
                        .getUiContext())) instanceof BaseFragment) {
                    fragment = ((BaseFragment) com.gg.uma.api.util.Utils.getCurrentFragment(((MainActivity) Settings.GetSingltone()
                            .getUiContext())));
                }
                if (fragment != null) {
                    fragment.endProgressDialog();
                }
                ((MainActivity) Settings.GetSingltone().getUiContext()).stopProgressDialog();

            }
            if (Settings.GetSingltone().getUiContext() != null)
                ((Activity) Settings.GetSingltone().getUiContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkErrorDialogShowing()) {
                            final DialogInterface.OnClickListener errorDlgBtnClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();

                                }
                            };

                            Utils.showMessageDialog(Settings.GetSingltone().getAppContext().getString(R.string.my_list_network_problem_title),
                                    Utils.formatNoInternetMessages(Settings.GetSingltone().getAppContext().getString(R.string.no_internet_connection_my_list),
                                    Settings.GetSingltone().getUiContext()),
                                    new DialogButton(Settings.GetSingltone().getAppContext().getString(R.string.ok), errorDlgBtnClickListener), null,
                                    null, Gravity.CENTER);

                        }
                    }
                });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plays one 50 ms vibration. API 26 and above use a VibrationEffect with default amplitude,
     * while older releases use the plain duration call. The user's haptic preference read by
     * isVibrationAndHapticEnabled is not checked here.
     */
    public static void performHapticFeedback() {
        Vibrator vibrator = (Vibrator) Settings.GetSingltone().getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(50);
        }
    }

    /**
     * Vibrates only when the ringer mode is vibrate or normal, so silent mode gets no feedback.
     * The ringer mode comes from the passed context, while the Vibrator comes from the app
     * context.
     */
    public static void performClippedDealHapticFeedback(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_VIBRATE) || (ringerMode == AudioManager.RINGER_MODE_NORMAL)) {
            Vibrator vibrator = (Vibrator) Settings.GetSingltone().getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Reads the user's stored vibration-and-haptic setting from UMASystemPreference.
     */
    public static Boolean isVibrationAndHapticEnabled() {
        UMASystemPreference umaSystemPreference = UMASystemPreference.Companion.getInstance(Settings.GetSingltone().getAppContext());
        return umaSystemPreference.isVibrationAndHapticEnable();
    }

    /**
     * Maps preference names to codes case-insensitively: "Delivery" and "Attended" give 2,
     * "DriveUp" and "DriveUpAndGo" give 6, "Unattended" gives 0, and anything else gives -1. The
     * argument must be non-null, because equalsIgnoreCase is called on it.
     */
    public static int getDeliveryPreferenceValue(final String preference) {
        int deliveryValue = -1;
        if (preference.equalsIgnoreCase("Delivery") || preference.equalsIgnoreCase("Attended")) {
            deliveryValue = 2;
        } else if (preference.equalsIgnoreCase("DriveUp") || preference.equalsIgnoreCase("DriveUpAndGo")) {
            deliveryValue = 6;
        } else if (preference.equalsIgnoreCase("Unattended")) {
            deliveryValue = 0;
        }
        return deliveryValue;
    }

    /**
     * Reverse mapping of codes to names. isForAdobe changes 2 to "delivery" instead of "Attended"
     * and 6 to "dug" instead of "DriveUpAndGo". Code 3 and any other unlisted code return "None".
     */
    public static String getDeliveryPreferenceConversionString(final int deliveryType, final boolean isForAdobe) {
        String deliveryText = "None";
        switch (deliveryType) {
            case -1:
                deliveryText = "None";
                break;
            case 0:
                deliveryText = "Unattended";
                break;
            case 2:
                deliveryText = isForAdobe ? "Delivery".toLowerCase() : "Attended";
                break;
            case 6:
                deliveryText = isForAdobe ? "dug" : "DriveUpAndGo";
                break;
        }
        return deliveryText;
    }

    /**
     * Always uses the isForAdobe form. For example, a stored type of 6 yields "dug".
     */
    public static String getPickupLocationValue(DeliveryTypePreferences deliveryTypePreferences) {
        int pickupType = deliveryTypePreferences.getSelectedDeliveryPreferenceType();
        return getDeliveryPreferenceConversionString(pickupType, true);

    }

    /**
     * Counts below 10000 use US grouping, so 9876 becomes "9,876". From 10000 up, exp is the
     * integer power of 1000 taken from logarithms, the scaled value is truncated to one decimal,
     * and the suffix letter at exp-1 is appended. For example, 12345 gives exp 1 and 12.345, which
     * becomes "12.3K"; 2,500,000 gives exp 2 and becomes "2.5M".
     */
    public static String getFormattedNumber(int count) {
        if (count < 10000) {
            return NumberFormat.getNumberInstance(Locale.US).format(count);
        } else {
            int exp = (int) (Math.log(count) / Math.log(1000));
            return String.format("%s%c", new BigDecimal(count / Math.pow(1000, exp)).setScale(1, RoundingMode.DOWN), "KMGTPE".charAt(exp - 1));
        }
    }

    public static Boolean isInStoreDeliveryPreferenceSelected() {
        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        int deliveryType = deliveryTypePreferences.getSelectedDeliveryPreferenceType();
        // Code 3 is the same value that getFulfillment reports as "In-Store".
        return deliveryType == 3;
    }

    /**
     * A null date gives "". The input pattern picks the output: the product-date format becomes
     * "MMM. dd, yyyy", the order-date format becomes "EEE., MMM. dd", and any other format is
     * re-emitted with its own pattern. A single SimpleDateFormat in the default locale parses the
     * date, then has its pattern switched before formatting. A parse failure is reported and "" is
     * returned. Successful output passes through cleanupNewDateString.
     */
    public static String convertToStandardDateFormat(String date, String dateFormat) {
        String outputDateFormat = "";

        if (date == null)
            return "";

        if (dateFormat.equals(ProductObject.DATE_FORMAT))
            outputDateFormat = "MMM. dd, yyyy";
        else if (dateFormat.equals(OrderObject.DATE_FORMAT))
            outputDateFormat = "EEE., MMM. dd";
        else
            outputDateFormat = dateFormat;

        String convertedDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date mDate = sdf.parse(date);
            sdf.applyPattern(outputDateFormat);
            convertedDate = sdf.format(mDate);
            convertedDate = cleanupNewDateString(convertedDate);

        } catch (ParseException e) {
            e.printStackTrace();
            AuditEngineKt.reportError(e);
        }
        return convertedDate;
    }

    /**
     * Plain substring replacement, applied in order and matching anywhere in the string. Dotted
     * month abbreviations are rewritten ("Jun." to "June", "Jul." to "July", "Sep." to "Sept", and
     * the others just lose the dot). Then every "am"/"AM" becomes "a.m.", every "pm"/"PM" becomes
     * "p.m.", and "Thu." becomes "Thurs.".
     */
    public static String cleanupNewDateString(String convertedDate) {
        convertedDate = convertedDate.replace("Jan.", "Jan");
        convertedDate = convertedDate.replace("Feb.", "Feb");
        convertedDate = convertedDate.replace("Mar.", "Mar");
        convertedDate = convertedDate.replace("Apr.", "Apr");
        convertedDate = convertedDate.replace("May.", "May");
        convertedDate = convertedDate.replace("Jun.", "June");
        convertedDate = convertedDate.replace("Jul.", "July");
        convertedDate = convertedDate.replace("Aug.", "Aug");
        convertedDate = convertedDate.replace("Sep.", "Sept");
        convertedDate = convertedDate.replace("Oct.", "Oct");
        convertedDate = convertedDate.replace("Nov.", "Nov");
        convertedDate = convertedDate.replace("Dec.", "Dec");

        convertedDate = convertedDate.replace("am", "a.m.");
        convertedDate = convertedDate.replace("pm", "p.m.");
        convertedDate = convertedDate.replace("AM", "a.m.");
        convertedDate = convertedDate.replace("PM", "p.m.");
        convertedDate = convertedDate.replace("Thu.", "Thurs.");

        return convertedDate;
    }

    /**
     * Hides the soft keyboard for the window that holds view t. A null view, or one with no window
     * token because it is detached, is skipped. Any exception is reported rather than thrown.
     */
    public static void hideKeyboard(Context mContext, View t) {

        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null && t != null && t.getWindowToken() != null)
                imm.hideSoftInputFromWindow(t.getWindowToken(), 0);
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
        }
    }

    /**
     * Requests the keyboard with SHOW_IMPLICIT under the same guards as hideKeyboard. Exceptions
     * are swallowed with no report.
     */
    public static void showKeyboard(Context mContext, View t) {

        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null && t != null && t.getWindowToken() != null)
                imm.showSoftInput(t, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
        }
    }

    /**
     * Uses Resources.getSystem(), so the density comes from system-wide metrics rather than any
     * context's configuration, and the result is truncated. For example, 10 dp at density 3.0
     * gives 30 px, and in pxToDp 100 px at density 2.75 gives 36.36, which becomes 36.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns {width, height} from Display.getSize, which reports the app-usable area. It returns
     * {0, 0} when no WindowManager is available. getMessageForCustomSnackBar reads only the width.
     */
    public static int[] getScreenSpec(final Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return new int[]{size.x, size.y};
        } else
            return new int[]{0, 0};
    }

    /**
     * For a BaseFragment hosted by MainActivity, this calls launchSignInToContinue(false) and
     * hides the toolbar unless the fragment is the product details screen. A null fragment uses
     * the UI context, which must be a MainActivity, with true. Any other fragment does nothing. An
     * IllegalStateException is logged at debug level.
     */
    public static void launchSignin(Fragment fragment, String currentFrag) {
        try {
            if (fragment != null && fragment.getActivity() != null
                    && fragment.getActivity() instanceof MainActivity && fragment instanceof BaseFragment) {
                ((MainActivity) fragment.getActivity()).launchSignInToContinue(false);
                if (!(fragment instanceof ProductDetailsFragment)) {
                    ((MainActivity) fragment.getActivity()).toolbar.setVisibility(View.GONE);
                }

            } else if (fragment == null) {
                ((MainActivity) Settings.GetSingltone().getUiContext()).launchSignInToContinue(true);
            }
        } catch (IllegalStateException e) {
            LogAdapter.debug(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Builds "Today" or "EEE, MMM dd", followed by the hour and AM/PM with minutes dropped. The "K
     * a" pattern yields hours 0–11, and the regex replaces a leading zero run, but never a string
     * that is only zeros, with "12". For example, 12:30 in the afternoon gives "0 PM", which
     * becomes "12 PM". Any exception leaves the text built so far, which is "" when parsing fails.
     */
    public static String getDisplayDateTime(String date, String dateFormat) {
        String today = "";
        try {
            SimpleDateFormat formatterFrom = new SimpleDateFormat(dateFormat);
            SimpleDateFormat timeFormat = new SimpleDateFormat("K a");
            SimpleDateFormat dateStringFormat = new SimpleDateFormat("EEE, MMM dd");
            Date myDate = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String currentDate = simpleDateFormat.format(myDate);
            Date selectedDate = formatterFrom.parse(date);
            String formattedSelectedDate = simpleDateFormat.format(selectedDate);

            // The same-day test compares yyyyMMdd strings in the default time zone, so only the
            // calendar day matters, not the time.
            if (currentDate.equals(formattedSelectedDate)) {
                today = "Today";
            } else {
                today = dateStringFormat.format(formatterFrom.parse(date));
            }

            today = today + " " + timeFormat.format(formatterFrom.parse(date)).replaceAll("^0+(?!$)", "12").toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return today;
    }

    /**
     * Uses the TimeUtil "today" label for the current day. Otherwise it returns the weekday name,
     * a comma, and the date as TimeUtil formats it.
     */
    private static String getDate(String date, String dateFormat) {
        String dateString = "";
        if (TimeUtil.INSTANCE.isToday(date, dateFormat)) {
            dateString = "" + TimeUtil.INSTANCE.getTODAY();
        } else {
            dateString = TimeUtil.INSTANCE.getDayOfWeek(date, dateFormat) + ", " + TimeUtil.INSTANCE.getDate(date, dateFormat);
        }
        return dateString;
    }

    /**
     * Like getDate, but without the weekday: "today" or the date alone.
     */
    private static String getFulfillmentDate(String date, String dateFormat) {
        String dateString = "";
        if (TimeUtil.INSTANCE.isToday(date, dateFormat)) {
            dateString = "" + TimeUtil.INSTANCE.getTODAY();
        } else {
            dateString = "" + TimeUtil.INSTANCE.getDate(date, dateFormat);
        }
        return dateString;
    }

    /**
     * Formats with MMM_d through TimeUtil. Any exception is printed and "" is returned.
     */
    private static String getFlashDeliverySelectedDisplayDate(String date, String dateFormat) {
        String dateString = "";
        try {
            dateString = TimeUtil.INSTANCE.getDate(date, dateFormat, MMM_d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Returns the day of week (or today) followed by the time range of the slot.
     */
    public static String getDisplayNextAvailableDateTime(String startTime, String endTime, String dateFormat) {
        String dateString = "";
        if (TimeUtil.INSTANCE.isToday(startTime, dateFormat)) {
            dateString = "" + TimeUtil.INSTANCE.getTODAY();
        } else {
            dateString = "" + TimeUtil.INSTANCE.getDayOfWeek(startTime, dateFormat);
        }
        // Unlike getDate, a future slot shows only its weekday name with no date, followed by the
        // time range.
        return dateString + " " + TimeUtil.INSTANCE.getTimeRange(startTime, endTime, dateFormat);
    }

    public static String getFlashDeliverySelectedDisplayTime(String startTime, String endTime, String dateFormat) {
        // Flash delivery never uses the "today" label; it always shows the MMM d date, then a
        // comma and the time range.
        String dateString = getFlashDeliverySelectedDisplayDate(startTime, dateFormat);
        return dateString + ", " + TimeUtil.INSTANCE.getTimeRange(startTime, endTime, dateFormat);
    }

    /**
     * Fulfillment text shows only the start time, not a range.
     */
    public static String getFulfillmentDateTime(String startTime, String dateFormat) {
        String dateString = getFulfillmentDate(startTime, dateFormat);
        return dateString + ", " + TimeUtil.INSTANCE.getTimeOnly(startTime, dateFormat);
    }

    /**
     * Returns the order date (or today) followed by the time range of the slot.
     */
    public static String getDeliveryDisplayOrderDateTime(String startTime, String endTime, String dateFormat) {
        // Delivery and drive-up share getDate for the day part. Delivery appends the full time
        // range, while getDUGDisplayOrderDateTime appends only the start time.
        String dateString = getDate(startTime, dateFormat);
        return dateString + ", " + TimeUtil.INSTANCE.getTimeRange(startTime, endTime, dateFormat);

    }

    public static String getDUGDisplayOrderDateTime(String startTime, String endTime, String dateFormat) {
        String pickupDate = getDate(startTime, dateFormat);
        return pickupDate + ", " + TimeUtil.INSTANCE.getTimeOnly(startTime, dateFormat);
    }

    public static boolean checkForAccessibility(Context applicationContext) {
        // Check if spoken feedback accessibility services are on
        AccessibilityManager am =
                (AccessibilityManager) applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only services that give spoken feedback are counted. A null or empty list means false,
        // while other enabled services such as switch access are ignored.
        List<AccessibilityServiceInfo> runningServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        boolean isAccessibilityOn = (runningServices == null || runningServices.isEmpty()) ? false : true;
        Log.v(TAG, "Spoken feedback services : " + isAccessibilityOn);
        return isAccessibilityOn;
    }

    public static String removeHTMLTag(String textToShare) {
        String removedHTMLString = null;
        // Legacy mode parsing; tags are dropped and entities decoded, leaving plain text.
        removedHTMLString = Html.fromHtml(textToShare, Html.FROM_HTML_MODE_LEGACY).toString();
        return removedHTMLString;
    }

    /**
     * Returns 1 when the wording is "B" or "M" in either case. Null, empty and all other wordings
     * return 0.
     */
    public static int checkForBogo(String specialWording) {
        int bogo = 0;
        if (TextUtils.isEmpty(specialWording)) {

        } else if (specialWording.equalsIgnoreCase("B") || specialWording.equalsIgnoreCase("M")) {
            bogo = 1;
        } else {
            bogo = 0;
        }

        return bogo;
    }

    /**
     * Wraps the message and makes two fixed character ranges tappable and black: 62 to 73 and 77
     * to 92, with the end index exclusive. The first range opens system Settings with request code
     * 2 and the second opens Wi-Fi settings with request code 1; both need mContext to be an
     * Activity when tapped. Because the offsets are absolute, the message text must keep that
     * layout. If setSpan throws, the exception is printed and the builder is returned with the
     * spans set so far. Taps work only in a TextView with LinkMovementMethod, which
     * showAlertMessageDialog sets.
     */
    public static SpannableStringBuilder formatNoInternetMessages(String errorMessage, final Context mContext) {
        SpannableStringBuilder formattedMessage = null;
        try {
            formattedMessage = new SpannableStringBuilder(errorMessage);

            ClickableSpan settings = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent dataUsage = new Intent(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    ((Activity) mContext).startActivityForResult(dataUsage, 2);
                }

            };
            ClickableSpan wifi = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent wireless = new Intent(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    ((Activity) mContext).startActivityForResult(wireless, 1);
                }
            };

            formattedMessage.setSpan(settings, 62, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_black)), 62, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            formattedMessage.setSpan(wifi, 77, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_black)), 77, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedMessage;
    }

    /**
     * Please use this Method to validate the firstName and lastName fetched from
     * the Response.
     */

    public static boolean isNameNull(String firstName, String lastName) {
        // The result starts true and becomes false only when both names are non-blank and neither
        // contains a marker substring; names are lowercased before the contains check. For
        // example, "Valued" with "Customer" gives true, as does any name that merely contains
        // "not". One special case applies when the first name is exactly "not": the result stays
        // true only if the last name contains "given". So "Not" with "Given" gives true, and "Not"
        // with any last name lacking "given" gives false.
        boolean isNameNull = true;
        if (firstName != null && lastName != null && !firstName.trim().isEmpty() && !lastName.trim().isEmpty()) {
            isNameNull = false;
            String[] mCheckNullList = new String[]{"notgiven", "undefined", "valued", "customer", "noname", "not", "valuedcustomer"};
            for (String mCheckName1 : mCheckNullList) {
                if (firstName.toLowerCase().contains(mCheckName1)
                        || lastName.toLowerCase().contains(mCheckName1)) {
                    isNameNull = true;
                    break;
                }
            }
            if (isNameNull && firstName.toLowerCase().equals("not")) {
                isNameNull = lastName.toLowerCase().contains("given");
            }
        }
        return isNameNull;

    }

    /**
     * True only when the secure ACCESSIBILITY_ENABLED setting equals 1. A missing setting or any
     * error gives false. checkForAccessibility differs in that it looks only at spoken-feedback
     * services.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        try {
            int mAccess_Enabled = android.provider.Settings.Secure.getInt(context.getApplicationContext()
                    .getContentResolver(), android.provider.Settings.Secure.ACCESSIBILITY_ENABLED);
            return mAccess_Enabled == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This method is used to handle system tray transparency or any system UI
     * change
     */
    public static void resolveDialogTrimming(final Dialog dialog, final Context context, final View view) {
        // The listener is installed from a runnable posted to the decor view, so it runs after the
        // dialog window is attached. Whenever the navigation bar is hidden, the view's top margin
        // becomes margin_24; when it is visible, the top margin is 0. The other margins are kept.
        // The view's layout params must be FrameLayout.LayoutParams or the cast fails.
        dialog.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                dialog.getWindow().getDecorView()
                        .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                                if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0)
                                    params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
                                else
                                    params.setMargins(params.leftMargin,
                                            (int) context.getResources().getDimension(R.dimen.margin_24),
                                            params.rightMargin, params.bottomMargin);
                                view.setLayoutParams(params);
                            }
                        });
            }
        });
    }

    /**
     * Literal "$" prefix, grouped thousands and exactly two decimals. Separators follow the
     * default locale, so 1234.5 gives "$1,234.50" in a US locale and 0.5 gives "$0.50".
     */
    public static String formatAmount(Double amt) {
        DecimalFormat decim = (DecimalFormat) NumberFormat.getNumberInstance();
        decim.applyPattern("$###,##0.00");
        return decim.format(amt);
    }

    /**
     * This method will return the screen size of a device
     */
    public static double getScreenSize(Context context) {
        // Diagonal in inches from physical dpi. For example, 1080 px at 420 dpi is about 2.57 in
        // and 2340 px is about 5.57 in, which gives a diagonal of about 6.14 in.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float x = dm.widthPixels / dm.xdpi;
        float y = dm.heightPixels / dm.ydpi;
        return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }


    /**
     * Scrolls vertically so the view's top lines up with the top of the scroll container; the
     * horizontal offset is computed but not used. The view must sit somewhere inside
     * scrollViewParent. For example, a child 40 px below the top of a layout that is itself 300 px
     * into the scroll content scrolls to y = 340.
     */
    public static void scrollToView(final ScrollView scrollViewParent, final View view) {
        // Get deepChild Offset
        // Scroll to child.
        Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Same as scrollToView, for a NestedScrollView container.
     */
    public static void nestedScrollToView(final NestedScrollView scrollViewParent, final View view) {
        // Get deepChild Offset
        // Scroll to child.
        Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Recurses upward, adding each view's left and top relative to its parent, and stops once the
     * parent is mainParent. The target must descend from mainParent; otherwise the climb reaches a
     * ViewParent that is not a ViewGroup and the cast throws.
     */
    private static void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();

        if (parentGroup.equals(mainParent)) {
            return;
        }

        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Sends a TYPE_ANNOUNCEMENT event carrying msg and the app's package name, but only while the
     * AccessibilityManager reports it is enabled.
     */
    public static void sendAccessibilityMessage(String msg) {
        AccessibilityManager manager =
                (AccessibilityManager) Settings.GetSingltone().getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (manager.isEnabled()) {
            AccessibilityEvent e = AccessibilityEvent.obtain();
            e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            e.setPackageName(Settings.GetSingltone().getAppContext().getPackageName());
            e.getText().add(msg);

            manager.sendAccessibilityEvent(e);
        }
    }

    /**
     * Case-sensitive codes "NS", "MC" and "TS" become their localized long labels, and any other
     * value is returned unchanged. Null or empty input returns null.
     */
    public static String getSubstitutionValueLongForm(String substitutionValue) {
        if (TextUtils.isEmpty(substitutionValue)) {
            return null;
        }
        switch (substitutionValue) {
            case "NS":
                substitutionValue = Settings.GetSingltone().getAppContext().getString(R.string.no_substitution);
                break;
            case "MC":
                substitutionValue = Settings.GetSingltone().getAppContext().getString(R.string.same_size);
                break;
            case "TS":
                substitutionValue = Settings.GetSingltone().getAppContext().getString(R.string.same_brand);
                break;
        }
        return substitutionValue;
    }

    /**
     * Compares against the localized no_substitution label case-insensitively, so callers pass the
     * long form, not the "NS" code. Null returns false.
     */
    public static Boolean isNoSubsOptSelected(String substitutionKey) {
        if (substitutionKey == null) {
            return false;
        }
        return Settings.GetSingltone().getAppContext().getString(R.string.no_substitution).equalsIgnoreCase(substitutionKey);
    }

    /**
     * A new Gson with default settings is created per call. fromJson returns Object, so callers
     * cast the result, and a Type such as one from a TypeToken lets generic collections
     * deserialize correctly.
     */
    public static String toJson(Object mappedManufacturerDetails) {
        Gson gson = new Gson();
        return gson.toJson(mappedManufacturerDetails);
    }

    public static Object fromJson(String json, Type targetClass) {
        Gson gson = new Gson();
        return gson.fromJson(json, targetClass);
    }

    /**
     * Reads the chat visibility flag stored in AEMSupportPreferences.
     */
    public static boolean shouldShowChatBot() {
        return AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()).isSHowChat();
    }

    /**
     * The quantity string is trimmed and parsed, so " 3 " counts as 3, while non-numeric text
     * falls back to a quantity of 0. qty must be non-null, because trim() runs before the catch
     * can help.
     */
    public static String getQtyText(String bpn, String qty) {
        try {
            return getQtyText(bpn, Integer.valueOf(qty.trim()));
        } catch (NumberFormatException e) {
            return getQtyText(bpn, 0);
        }
    }

    /**
     * Marketplace variant of getQtyText. A non-numeric quantity also falls back to 0, and the
     * seller ID selects the per-seller maximum.
     */
    public static String getQtyTextForMKP(String bpn, String qty, String seller_id) {
        try {
            return getQtyForMKPText(bpn, Integer.valueOf(qty.trim()), seller_id);
        } catch (NumberFormatException e) {
            return getQtyForMKPText(bpn, 0, seller_id);
        }
    }

    /**
     * Uses the qty_max string when the quantity reaches the product's maximum and qty_in_cart
     * otherwise; both receive qty as a format argument. For example, with a maximum of 10, a
     * quantity of 10 picks qty_max and 9 picks qty_in_cart.
     */
    public static String getQtyText(String bpn, int qty) {
        int maxQty = Settings.getMaxQtyByProductId(bpn);
        return Settings.GetSingltone().getAppContext().getString(qty >= maxQty ? R.string.qty_max : R.string.qty_in_cart, qty);
    }

    public static String getQtyForMKPText(String bpn, int qty, String seller_id) {
        int maxQty = Settings.getMaxQtyForMKPByProductId(bpn, seller_id);
        return Settings.GetSingltone().getAppContext().getString(qty >= maxQty ? R.string.qty_max : R.string.qty_in_cart, qty);
    }

    /**
     * The whole string must match: an optional sign, optional integer digits, an optional dot,
     * then at least one digit. "3", "-2.5" and ".5" pass, while "2.", "1e3" and "" fail. A null
     * argument throws.
     */
    public static boolean checkStringIsValidFloat(String str) {
        return str.matches("[-+]?[0-9]*\\.?[0-9]+");
    }

    public static boolean improvaEnabled(Context context) {
        AEMSupportPreferences aemPreferences =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());
        // Reads the stored Imperva flag from AEMSupportPreferences through the app context.
        return aemPreferences.getImpervaEnabled();
    }

    public static boolean isBuyItAgainEnabled() {
        AEMSupportPreferences aemSupportPreferences =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());
        return aemSupportPreferences.getBuyItAgain();
    }

    public static boolean isSubstitutionScrollAnimationEnabled() {
        // Compile-time constant from Features, with no runtime lookup.
        return Features.SHOW_SUBSTITUTION_SCROLL_ANIM;
    }

    /**
     * Total pixel width of the product cards that fit in one row. For example, 3 cards of 320 px
     * give 960.
     */
    public static int getPodsFullWidth(Activity context) {
        Resources resources = context.getResources();
        int rowItemWidth = resources.getDimensionPixelSize(R.dimen.product_layout_width);

        return getItemsInARow(context) * rowItemWidth;


    }

    /**
     * App-usable display size in pixels, read from the activity's default display.
     */
    private static Point getDisplay(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;
    }

    /**
     * The horizontal padding on both sides is removed, then the division floors. For example, a
     * width of 1080, a padding of 24 and a card width of 320 give (1080 - 48) / 320 = 3.
     */
    public static int getItemsInARow(Activity context) {
        int screenWidth = getDisplay(context).x;

        Resources resources = context.getResources();
        int cls = resources.getDimensionPixelSize(R.dimen.product_layout_width);
        Resources res = context.getResources();
        int padding = res.getDimensionPixelSize(R.dimen.product_list_padding);

        return (screenWidth - padding * 2) / cls;

    }

    /**
     * The result is five rows' worth of items, and it is 0 when the UI context is not
     * MainActivity. shouldUseWidth picks the larger of the width and height fits instead of the
     * width alone. For example, 3 per row gives 15, while the larger-dimension fit of 7 gives 35.
     */
    public static int getMaxCountLimit(int spanCount, boolean shouldUseWidth) {
        if (!(Settings.GetSingltone().getUiContext() instanceof MainActivity)) {
            return 0;
        }
        return (shouldUseWidth ? getWHMaxItemsInARow((MainActivity) Settings.GetSingltone().getUiContext()) : getItemsInARow((MainActivity) Settings.GetSingltone().getUiContext())) * 5;
    }

    /**
     * Uses the larger of the width fit and the height fit, so the result stays the same when the
     * device rotates. For example, 1080x2340 with 48 px of total padding and 320 px cards gives 3
     * across and 7 down, so it returns 7.
     */
    public static int getWHMaxItemsInARow(MainActivity context) {

        Point display = getDisplay(context);
        int screenWidth = display.x;
        int screenHeight = display.y;

        Resources resources = context.getResources();
        int cls = resources.getDimensionPixelSize(R.dimen.product_layout_width);
        Resources res = context.getResources();
        int padding = res.getDimensionPixelSize(R.dimen.product_list_padding) * 2;

        int maxX = (screenWidth - padding) / cls;
        int maxY = (screenHeight - padding) / cls;
        return Math.max(maxX, maxY);

    }

    /**
     * Builds nine NetworkConfigs from the current server environment, pairs each with a string
     * key, and wraps them with a PharmacyConfig. As a side effect, it writes the login state and
     * store ID into PharmacyPreferences. All values are read once at call time, so the server
     * environment, login state and store must already be set.
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getPharmacyModuleConfig() {

        // Each NetworkConfig holds a base URL, headers, extra data, and query parameters; the
        // geocoder config below is the only one here that fills the fourth slot.
        NetworkConfig vaccineContentNetworkConfig = new NetworkConfig(Settings.getServerEnv().getVaccineContentEnv().getUrl(),
                Settings.getServerEnv().getVaccineContentEnv().getHeaders(),
                null,
                null);

        NetworkConfig featureFlagContentNetworkConfig = new NetworkConfig(Settings.getServerEnv().getFeatureFlagEnv().getFeatureFlagURL(),
                Settings.getServerEnv().getFeatureFlagEnv().getHeaders(),
                null,
                null);

        NetworkConfig appointmentPlusNetworkConfig = new NetworkConfig(Settings.getServerEnv().getAppointmentPlusEnv().getUrl(),
                Settings.getServerEnv().getAppointmentPlusEnv().getHeaders(),
                Settings.getServerEnv().getAppointmentPlusEnv().getData(),
                null);

        NetworkConfig XApiConfig = new NetworkConfig(Settings.getServerEnv().getXApiEnv().getUrl(),
                Settings.getServerEnv().getXApiEnv().getHeaders(),
                Settings.getServerEnv().getXApiEnv().getData(),
                null);

        // Fixed geocoding endpoint with no headers; its query parameters come from GeoCoderConfig.
        NetworkConfig geoCoderNetworkConfig = new NetworkConfig("https://maps.googleapis.com/maps/api/geocode/json",
                null,
                null,
                GeoCoderConfig.INSTANCE.queryParams());

        NetworkConfig pdxNetworkConfig = new NetworkConfig(Settings.getServerEnv().getMScriptsEnv().getUrl(),
                Settings.getServerEnv().getMScriptsEnv().getHeaders(),
                null,
                null);

        // The PROD server environment selects the PROD transfer endpoint, and every other
        // environment selects UAT.
        PrescriptionTransferEnv prescriptionTransferEnv = Settings.getServerEnv() == ServerEnv.PROD ?
                PrescriptionTransferEnv.PROD : PrescriptionTransferEnv.UAT;


        NetworkConfig rxTransferNetworkConfig = new NetworkConfig(prescriptionTransferEnv.getUrl(),
                null,
                null,
                null);

        // Same rule for this API: PROD maps to PROD, and every other environment maps to QA.
        PixApiEnv pixApiEnv = Settings.getServerEnv() == ServerEnv.PROD ?
                PixApiEnv.PROD : PixApiEnv.QA;

        NetworkConfig pixApiNetworkConfig = new NetworkConfig(pixApiEnv.getUrl(),
                pixApiEnv.getHeaders(),
                null,
                null);

        NetworkConfig d365NetworkConfig = new NetworkConfig(Settings.getServerEnv().getD365Env().getUrl(),
                Settings.getServerEnv().getD365Env().getHeaders(),
                null,
                null);


        OneTimePreferences oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getUiContext());
        String firebaseToken = oneTimePreferences.getFirebaseToken();
        // Carries the login state, the current analytics page name ("" when absent), the fixed
        // section "shop", the postal code, two theme colors, two fixed true flags, and the stored
        // messaging token.
        PharmacyConfig pharmacyConfig = new PharmacyConfig(
                new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn(),
                (String) AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""),
                "shop",
                new UserPreferences(Settings.GetSingltone().getAppContext()).getPostalCode(),
                R.color.colorPrimary,
                R.color.colorPrimaryVariant,
                true,
                true,
                firebaseToken);

        // Raw List of kotlin Pair(key, NetworkConfig); each key is the name the config is stored
        // under inside the returned ModuleConfig.
        List networkConfigs = new ArrayList<>();
        networkConfigs.add(new Pair<>("vaccine_content", vaccineContentNetworkConfig));
        networkConfigs.add(new Pair<>("esff_config", featureFlagContentNetworkConfig));
        networkConfigs.add(new Pair<>("appointment_plus", appointmentPlusNetworkConfig));
        networkConfigs.add(new Pair<>("geo_locator", geoCoderNetworkConfig));
        networkConfigs.add(new Pair<>("x_api", XApiConfig));
        networkConfigs.add(new Pair<>("pdx_config", pdxNetworkConfig));
        networkConfigs.add(new Pair<>("rx_transfer", rxTransferNetworkConfig));
        networkConfigs.add(new Pair<>("pix_api", pixApiNetworkConfig));
        networkConfigs.add(new Pair<>("d365_api", d365NetworkConfig));


        PharmacyPreferences pharmacyPreferences = new PharmacyPreferences(Settings.GetSingltone().getAppContext());
        // Login state and store ID are written to the pharmacy module's own preferences before the
        // config is returned.
        pharmacyPreferences.setIsLoggedIn(new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn());

        if (Settings.GetSingltone().getAppContext() != null) {
            pharmacyPreferences.setStoreId(new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId());
        }

        return new ModuleConfig<>(networkConfigs, pharmacyConfig, null, false);


    }

    /**
     * Stored club card number under the "customerClubCard" key. It returns "" when the app context
     * is missing or the value is unset.
     */
    public static String clubCardNumber() {
        if (Settings.GetSingltone().getAppContext() != null) {
            return UMASystemPreference.Companion.getInstance(Settings.GetSingltone().getAppContext()).getString("customerClubCard", "");
        }
        return "";

    }

    /**
     * Builds two keyed NetworkConfigs, each with a FulfillmentImpervaData holding that
     * environment's enable flag and domain key, and a DugArrivalSetting made from the arguments,
     * the current store/user data and feature flags. dugArrivalModel must be non-null, since its
     * timing and radius values are read directly.
     */
    public static ModuleConfig<Parcelable, DugArrivalSetting, Object> getFulfilmentModuleConfig(boolean isNotAgreeBtnClicked, boolean isFromCheckCta, String fragmentTag, String storeAuthCode, String orderNumber, String fulfillmentOrderId, boolean isGeoLocationEnabled, DugArrivalModel dugArrivalModel, LocationState locationState, boolean isDugFlashSelected, boolean overrideTimingWithDefault, boolean delayLocationShareWithBackend, boolean isAppInOrderPickedUpState, boolean isDugSpeedUpScreenDesignEnabled, boolean isLoggedIn, String isDugShowCodeScreenAdsEnabled) {

        NetworkConfig oslmNetworkConfig = new NetworkConfig(Settings.getServerEnv().getOslmEnv().getUrl(),
                Settings.getServerEnv().getOslmEnv().getHeaders(),
                new FulfillmentImpervaData(Settings.getServerEnv().getOslmEnv().enableImperva(), Settings.getServerEnv().getOslmEnv().getDomainKey()),
                null);

        NetworkConfig svssNetworkConfig = new NetworkConfig(Settings.getServerEnv().getSvssEnv().getUrl(),
                Settings.getServerEnv().getSvssEnv().getHeaders(),
                new FulfillmentImpervaData(Settings.getServerEnv().getSvssEnv().enableImperva(), Settings.getServerEnv().getSvssEnv().getDomainKey()),
                null);

        // One argument to the setting is the login gate (!isDugArrivalLoginLessCheckIn()) ||
        // isLoggedIn. With the login-less flag off it is always true; with the flag on it equals
        // isLoggedIn. The fragment_container ID tells the module which container to use.
        DugArrivalSetting dugArrivalSetting = new DugArrivalSetting(DugArrivalPhase.PHASE_2, false, isNotAgreeBtnClicked, isFromCheckCta, R.id.fragment_container, fragmentTag,
                storeAuthCode, orderNumber, fulfillmentOrderId, dugArrivalModel.getEtaTimeIntervalInMinutes(), dugArrivalModel.getCustomerArrivedWaitTimeInMinutes(),
                dugArrivalModel.getApiCallFrequencyInSeconds(), Settings.GetSingltone().getAppBanner().getHostName(), dugArrivalModel.getLocationShareApiCallFrequency(),
                dugArrivalModel.getGeoFenceCircleRadius(),
                new FulfillmentAnalyticsData((String) AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""),
                        "shop",
                        AdobeAnalytics.getDefaultMap()),
                locationState,
                true,
                true, isGeoLocationEnabled, isDugFlashSelected, overrideTimingWithDefault, delayLocationShareWithBackend, isAppInOrderPickedUpState, isDugSpeedUpScreenDesignEnabled, AdobeLocalRescData.INSTANCE.getAdobeVisitorId(),
                Utils.clubCardNumber(),
                (!UtilFeatureFlagRetriever.isDugArrivalLoginLessCheckIn()) || isLoggedIn,
                ProductImageDimension.CART.getImageUrl(BPN_PLACEHOLDER), UtilFeatureFlagRetriever.isDugLiveActivityEnabled(), isDugShowCodeScreenAdsEnabled, Constants.BUILD_TYPE == 0,
                UtilFeatureFlagRetriever.isDugCheckInComposeRedesignEnabled(),
                UtilFeatureFlagRetriever.isDugArrivalNavigateToParkingSpotEnabled(),
                UtilFeatureFlagRetriever.isDugArrivalInstorePickupTitleChangeEnabled(),
                UserUtils.INSTANCE.shouldShowDugCheckInToolTips(Settings.GetSingltone().getAppContext()),
                UtilFeatureFlagRetriever.isDugArrivalPitStopEnabled()
        );

        // Two entries, keyed "oslm_network_config" and "svss_network_config".
        List networkConfigs = new ArrayList<>();
        networkConfigs.add(new Pair<>("oslm_network_config", oslmNetworkConfig));
        networkConfigs.add(new Pair<>("svss_network_config", svssNetworkConfig));

        return new ModuleConfig<>(networkConfigs, dugArrivalSetting, null, false);
    }

    /**
     * Assembles two ClientMaps from stored auth preferences, SSO account settings for a banner
     * found by a string resource, the device's secure ANDROID_ID, user profile fields and feature
     * flags into an MfaModuleConfig. It then adds four keyed NetworkConfigs: "sign_up", "otp",
     * "cms" and "uca".
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getMfaModuleConfig(String email, String mobile) {

        OktaPreferences oktaPreferences = new OktaPreferences(Settings.GetSingltone().getAppContext());
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());

        ClientMap oktaClientMap = new ClientMap(oktaPreferences.getOktaHostName(), oktaPreferences.getOktaUri(), oktaPreferences.getOktaAuthnUrl(),
                oktaPreferences.getClientId(), oktaPreferences.getClientSecret(), false, null, null);

        OktaMfaEnvPreferences oktaMfaEnvPreferences = new OktaMfaEnvPreferences(Settings.GetSingltone().getAppContext());
        ClientMap oktaMfaClientMap = new ClientMap(oktaMfaEnvPreferences.getHostName(), oktaMfaEnvPreferences.getTokenUri(),
                oktaMfaEnvPreferences.getDiscoveryUri(), oktaMfaEnvPreferences.getClientId(), null, true, null, null);

        SSOAccountListSettings ssoAccountListSettings = new SSOAccountListSettings(Banners.findByBannerName(Settings.GetSingltone().getAppContext(), Settings.GetSingltone().getAppContext().getString(R.string.safeway)),
                true, oktaClientMap, oktaMfaClientMap);

        String amsDeviceId = android.provider.Settings.Secure.getString(Settings.GetSingltone().getAppContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String sessionId = "";
        MfaModuleConfig mfaModuleConfig;
        // The zip argument falls back in order: the temporary zip if it is non-empty, otherwise
        // the postal code, otherwise "".
        mfaModuleConfig = new MfaModuleConfig(
                new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn(),
                Settings.GetSingltone().getAppContext().getString(R.string.in_app_deep_link_scheme_uma),
                Settings.getServerEnv().getBannerHost(), Constants.BUILD_TYPE, ssoAccountListSettings, SSOHeaders.getSSOSetting(), Settings.GetSingltone().getAppContext().getString(R.string.safeway), new OktaMfaAnalyticsData((String) AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""), "shop",
                AdobeAnalytics.getExtraContextData()), email, mobile, userPreferences.getHHID(),
                TextUtils.isEmpty(userPreferences.getTemporaryZip()) ? TextUtils.isEmpty(userPreferences.getPostalCode()) ? "" : userPreferences.getPostalCode() : userPreferences.getTemporaryZip(),
                userPreferences.getStoreId(), userPreferences.getCoremaClubCardNumber(), userPreferences.getSafeCustGuID(), userPreferences.getCustomerStatusBasedOnOrders(),
                String.valueOf(userPreferences.getOrderCount()), userPreferences.getSafeCustUuID(), UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled(), UtilFeatureFlagRetriever.isUMARedirectToB2BWebEnabled(),
                UtilFeatureFlagRetriever.isAccountOptimizationInStoreSignIn(), UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled(), UtilFeatureFlagRetriever.isNetworkErrorTrackingAIEnabled(),
                UtilFeatureFlagRetriever.isVeracodeHashingIncreasedIterationEnabled(), amsDeviceId,
                UMABuildConfig.INSTANCE.getBUILD().toString(), ReferralUtils.INSTANCE.getReferralRequest());

        // A fresh random UUID is used as the session ID only for a logged-out user; a logged-in
        // user gets "". It must be assigned before the two configs below, because their header
        // builders receive its current value.
        if (!new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            sessionId = UUID.randomUUID().toString();
        }

        NetworkConfig oktaSignupConfig = new NetworkConfig(Settings.getServerEnv().getOktaEnv().getUrl(),
                Settings.getServerEnv().getOktaEnv().getOktaSignupHeaders(sessionId),
                null, null);

        NetworkConfig oktaOTPConfig = new NetworkConfig(Settings.getServerEnv().getOktaEnv().getUrl(),
                Settings.getServerEnv().getOktaEnv().getOktaOTPHeaders(sessionId), null, null);

        NetworkConfig cmsNetworkConfig = new NetworkConfig(Settings.getBannerHost(),
                NWHandlerBaseNetworkModule.commonHeaders(), null, null);

        // UCA headers are built for a POST with the flag set to true and the stored customer UUID.
        NetworkConfig ucaNetworkConfig = new NetworkConfig(UcaEnv.INSTANCE.getCiBaseUrl(),
                UcaEnv.INSTANCE.getHeaders(NetworkModuleHttpMethods.POST, true,
                        new UserPreferences(Settings.GetSingltone().getAppContext()).getSafeCustUuID()),
                null, null);

        List networkConfigs = new ArrayList<>();
        networkConfigs.add(new Pair<>("sign_up", oktaSignupConfig));
        networkConfigs.add(new Pair<>("otp", oktaOTPConfig));
        networkConfigs.add(new Pair<>("cms", cmsNetworkConfig));
        networkConfigs.add(new Pair<>("uca", ucaNetworkConfig));

        return new ModuleConfig<>(networkConfigs, mfaModuleConfig, null, false);
    }

    /**
     * Single feature-flag config whose request data is fixed at call time: the alternative banner
     * name, a fixed version string, the postal code, the store ID and the customer GUID.
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getCoreComponentModuleConfig() {

        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        NetworkConfig featureFlagConfig = new NetworkConfig(Settings.getServerEnv().getFeatureFlagEnv().getFeatureFlagURL(),
                Settings.getServerEnv().getFeatureFlagEnv().getHeaders(),
                Settings.getServerEnv().getFeatureFlagEnv().getRequestData(Settings.GetSingltone().getAppContext().getString(Banners.getCurrentBanner().getAlternativeBannerName()),
                        "2025.11.0", userPreferences.getPostalCode(), userPreferences.getStoreId(), userPreferences.getSafeCustGuID()),
                null);

        List networkConfigs = new ArrayList<>();
        networkConfigs.add(new Pair<>("feature_flag_network_config", featureFlagConfig));
        return new ModuleConfig<>(networkConfigs, null, null, false);
    }

    /**
     * Partner web view config with one left navigation button. The UI context is cast to
     * MainActivity, so this must be called while MainActivity is the UI context.
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getKhorosConfig() {

        List<UIItems> items = new ArrayList<>();
        MainActivity mainActivity = (MainActivity) Settings.GetSingltone().getUiContext();
        Context context = Settings.GetSingltone().getAppContext();

        items.add(new UIItems(mainActivity.getString(R.string.exit_community), NavButtonType.LEFT,
                ContextCompat.getDrawable(context, R.drawable.ic_khoros_clearsearch),
                false, false, false,

                view -> {
                    HashMap<DataKeys, Object> map = new HashMap<>();
                    map.put(DataKeys.EXIT_COMMUNITY, AnalyticsScreen.EXIT_COMMUNITY);
                    AdobeAnalytics.trackAction("community|exit-community", map);
                    mainActivity.clearAllSubScreensTillHome();
                    return Unit.INSTANCE;
                }

        ));

        // The URL comes from a format string filled with the community URL and the current
        // banner's host name.
        String khorosUrl = String.format(Settings.GetSingltone().getAppContext().getString(R.string.sincerely_food_web_stitching_url),
                AllWebviewUrl.getEcommunityUrl(), Settings.GetSingltone().getAppBanner().getHostName());

        PartnerCredentials partnerCredentials = null;
        // Credentials are built only when the build is not PROD; a PROD build passes null.
        if(UMABuildConfig.INSTANCE.getBUILD() != UMABuildTypes.PROD){
            partnerCredentials = new PartnerCredentials("PARTNER_USERNAME", "PARTNER_PASSWORD");
        }



        // "javascript:%s('%s')" is a template for calling a script function with one quoted string
        // argument; the auth token comes from PartnerWebviewHelper.
        PartnerConfig khorosConfig = new PartnerConfig(khorosUrl,
                true,
                partnerCredentials,
                "javascript:%s('%s')",
                -1,
                com.gg.uma.constants.Constants.Partner.KHOROS.name(),
                PartnerWebviewHelper.INSTANCE.getAuthToken(),
                new NavigationConfig("", null,Integer.valueOf(R.style.KhorosWebviewStyle), items, null),
                false, false);


        return new ModuleConfig<>(null, khorosConfig,null, false);
    }

    /**
     * Partner web view config for a game URL, with a left "Exit Game" button. The UI context must
     * be MainActivity because it is cast.
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getEpisodicConfig() {
        List<UIItems> items = new ArrayList<>();
        MainActivity mainActivity = (MainActivity) Settings.GetSingltone().getUiContext();
        Context context = Settings.GetSingltone().getAppContext();
        Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.ic_close_webview_episodic);
        items.add(new UIItems("Exit Game", NavButtonType.LEFT,
                drawable1,
                true, false, false,

                view -> {
                    // Only taps that arrive from an ImageView return to home; taps from any other
                    // view are ignored.
                    if (view instanceof ImageView) {
                        mainActivity.clearAllSubScreensTillHome();
                    }
                    return Unit.INSTANCE;
                }

        ));

        PartnerConfig episodicModuleConfig = new PartnerConfig(AllWebviewUrl.getFlavorAdventureURL(),
                true,
                null,
                null,
                -1,
                com.gg.uma.constants.Constants.Partner.EPISODIC.name(),
                PartnerWebviewHelper.INSTANCE.getAuthToken(),
                new NavigationConfig("", null, Integer.valueOf(R.style.PartnerEpisodicNavbarStyle),
                        items, null),
                false,
                false);


        return new ModuleConfig<>(null, episodicModuleConfig, null, false);
    }

    /**
     * True only when a customer UUID exists, no email is stored, no more than three sessions have
     * been counted, and the session has not recorded that an email is present.
     */
    public static boolean showEmailSignUpDrawer() {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        return userPreferences.getSafeCustUuID() != null
                && (new UserPreferences(Settings.GetSingltone().getAppContext()).getEmail() == null ||
                new UserPreferences(Settings.GetSingltone().getAppContext()).getEmail().isEmpty())
                && new UserPreferences(Settings.GetSingltone().getAppContext()).getCurrentSessionCount() <= 3
                && !UserSession.INSTANCE.getCheckEmailPresent();
    }

    /**
     * True only when a customer UUID exists, flag is true (a null flag throws on unboxing), fewer
     * than three flash sessions have been counted, and the drawer has not been shown before.
     */
    public static boolean showFlashMarketingDrawer(Boolean flag) {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        return userPreferences.getSafeCustUuID() != null
                && flag
                && userPreferences.getCurrentFlashSessionCount() < 3
                && !userPreferences.getHasDisplayedFlashMarketing();
    }

    /**
     * Dismisses only the shared dialog, when it is showing or still has an owner activity, and
     * returns whether dismiss() succeeded. An IllegalArgumentException is logged and gives false.
     * The field keeps its reference after dismissal.
     */
    public static boolean dismissAlertDialog() {
        boolean isDismissed = false;
        if (dialog != null && (dialog.isShowing() || dialog.getOwnerActivity() != null)) {
            try {
                dialog.dismiss();
                isDismissed = true;
            } catch (final IllegalArgumentException e) {
                LogAdapter.error("Utils", "IllegalArgumentException", true);
            }
        }
        return isDismissed;
    }

    /**
     * A null context returns null; otherwise the organization ID, the server base URL and the team
     * ID are read from string resources.
     */
    public static SignifydSettings getSignifydConfiguration(Context context) {
        SignifydSettings signifydSettings = null;
        if (context!=null) {
            String organizationID = context.getString(R.string.signifyd_organization_id);
            String base_url = context.getString(R.string.signifyd_fingerprint_server);
            String teamID = context.getString(R.string.signifyd_team_id);

            signifydSettings = new SignifydSettings(organizationID, base_url, teamID);
        }

        return signifydSettings;
    }

    /**
     * Attaches the current store ID and fulfillment label as session attributes for error reports.
     */
    public static void sendFulfillmentAndStoreID() {
        AuditEngineKt.addSession("Store ID", new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId());
        AuditEngineKt.addSession("Fulfillment Type", getFulfillment());
    }

    public static String getFulfillment() {
        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());

        // Code 3 gives "In-Store", 6 gives "Pickup", and every other code, including 0, 2 and -1,
        // gives "Delivery". isMtoFFEnabled compares against the "In-Store" text.
        return deliveryTypePreferences.getSelectedDeliveryPreferenceType() == 3 ? "In-Store" : (deliveryTypePreferences.getSelectedDeliveryPreferenceType() == 6) ? "Pickup" : "Delivery";
    }

    /**
     * The context must be an Activity. The check uses the physical-inch diagonal computed as in
     * getScreenSize; 7 inches or more counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);

        float x = dm.widthPixels / dm.xdpi;
        float y = dm.heightPixels / dm.ydpi;
        double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

        return screenInches >= 7;

    }

    public static String getFormattedSnap2WebUrl() {
        // Banner name text with ".com" appended.
        return BannerUtils.getString(Banners.getCurrentBanner().getBannerName()) + ".com";
    }

    public static String getBannerName() {
        return BannerUtils.getString(Banners.getCurrentBanner().getBannerName());
    }

    public static String getAlternativeBannerName() {
        return BannerUtils.getString(Banners.getCurrentBanner().getAlternativeBannerName());
    }

    public static String getDisplayName() {
        return BannerUtils.getString(Banners.getCurrentBanner().getDisplayName());
    }


    public static String getSnap2WebUrl() {
        // The current banner domain with the orders path appended.
        return DomainApi.BANNER.getDomain() + "/order-account/orders";
    }

    public static boolean isEmailCaptureEnabled() {
        FeaturesFlagRetriever featuresFlagRetriever = new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext());
        return featuresFlagRetriever.isEmailCaptureEnabled();
    }

    /**
     * Hours 0–11 are MORNING, 12–17 AFTERNOON and 18–23 EVENING, in the device's default time
     * zone.
     */
    public static com.gg.uma.constants.Constants.PartOfDay getDayPart() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);

        if (hour < 12) {
            return com.gg.uma.constants.Constants.PartOfDay.MORNING;
        }

        if (hour < 18) {
            return com.gg.uma.constants.Constants.PartOfDay.AFTERNOON;
        }

        return com.gg.uma.constants.Constants.PartOfDay.EVENING;
    }

    /**
     * True when the fragment MainActivity is showing is one of the five marketplace screens.
     */
    public static boolean isInstanceOfMarketplace(MainActivity mainActivity) {
        Fragment currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity);
        return currentFragment instanceof SellerLandingFragment ||
                currentFragment instanceof SellerProductCategoryFragment ||
                currentFragment instanceof MarketplaceSellerLandingFragmentV2 ||
                currentFragment instanceof SellerL3Fragment ||
                currentFragment instanceof SellerSearchFragment;
    }

    /**
     * True when the shown fragment is one of the four wine-shop screens.
     */
    public static boolean isInstanceOfWine(MainActivity mainActivity) {
        Fragment currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity);
        return currentFragment  instanceof WineShopOnBoardingFragment ||
                currentFragment instanceof WineShopLandingFragment ||
                currentFragment instanceof WineShopSearchFragment ||
                currentFragment instanceof WineShopSeeAllDialogFragment;
    }

    public static boolean isInstanceOfMainActivity(){
        return Settings.GetSingltone().getUiContext() != null && Settings.GetSingltone().getUiContext() instanceof MainActivity;

    }

    /**
     * Same set of my-list screens that showNetworkNotAvailableError uses to pick the my-list
     * message.
     */
    public static boolean isInstanceOfMyItems(MainActivity mainActivity) {
        Fragment currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity);
        return currentFragment instanceof MyItemsFragment ||
                currentFragment instanceof ShoppingListEntryFragment ||
                currentFragment instanceof ShoppingListMyDealsFragment ||
                currentFragment instanceof ShoppingListProductsFragment ||
                currentFragment instanceof MyListTabDealsFragment ||
                currentFragment instanceof MyProductListFragment;
    }

    public static boolean isViewOrderReceiptEnabled() {
        FeaturesFlagRetriever featuresFlagRetriever = new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext());
        return featuresFlagRetriever.isViewOrderReceiptEnabled();
    }
    public static boolean isFlashUnavailableSlotV2Enabled() {
        FeaturesFlagRetriever featuresFlagRetriever = new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext());
        return featuresFlagRetriever.isFlashUnavailableSlotV2Enabled();
    }

    /**
     * Does nothing for an empty package name or a null context. An installed app is launched with
     * bundle attached under "postalCodeStoreMisMatchBundle"; otherwise the package's app-store
     * listing is opened with ACTION_VIEW. Any exception while resolving or starting the activity
     * is printed and swallowed.
     */
    public static void launchOtherApps(String packageName,Context context,Bundle bundle) {
        if (!TextUtils.isEmpty(packageName) && context!=null) {
            try {
                PackageManager pm = context.getPackageManager();
                boolean isInstalled =  ContextExtensionKt.isAppInstalled(context, packageName);
                if(isInstalled) {
                    Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                    launchIntent.putExtra("postalCodeStoreMisMatchBundle",bundle);
                    context.startActivity(launchIntent);
                } else{
                    context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as launchOtherApps but with no extras on the launch intent.
     */
    public static void launchOtherAppsWithoutBundle(String packageName,Context context) {
        if (!TextUtils.isEmpty(packageName) && context!=null) {
            try {
                PackageManager pm = context.getPackageManager();
                boolean isInstalled =  ContextExtensionKt.isAppInstalled(context, packageName);
                if(isInstalled) {
                    Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                    context.startActivity(launchIntent);
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getRecommendedProductBpnNum() {

        // Returns one of two fixed product numbers, chosen by whether BUILD_TYPE is 0.
        if (Constants.BUILD_TYPE == 0) {
            return "101011676";
        } else {
            return "102010546";
        }
    }

    /**
     * Rewrites a size description into words: lowercase and trimmed, a hyphenated range becomes
     * "to", "-" becomes a space, "/" becomes " per ", "approx." becomes "approximately", and the
     * last word's unit is spelled out. For example, "Chicken 2-3 Lb" gives "chicken 2- to  lb",
     * then "chicken 2  to  lb", and the last word becomes "pound". The output always ends with a
     * trailing space, and empty input returns " ".
     */
    public static String productNameDescriptionForDisplay(String productDescription) {
        String description = null;

        description = productDescription.toLowerCase().trim();

        //Replace '-' with 'to'
        String regex = "(?<=-)\\d+";
        Pattern pat = Pattern.compile(regex);
        Matcher m = pat.matcher(description);
        // The number after the first hyphen is used as a split pattern, and only the first two
        // pieces are joined with " to "; any text after a later occurrence of that number is
        // dropped.
        if (m.find()) {
            String splitString = m.group();
            String[] words = description.split(splitString);
            if (words.length >= 2) {
                description = words[0] + " to " + words[1];
            }
        }

        description = description.replaceAll("-", " ");
        description = description.replaceAll("/", " per ");

        if (description.contains("approx.")) {
            description = description.replaceAll("approx.", "approximately");
        }

        String[] testString = description.split(" ");
        //Replace on the last word only
        if (testString[testString.length - 1].equalsIgnoreCase("lb") || testString[testString.length - 1].equalsIgnoreCase("lb.")) {
            testString[testString.length - 1] = "pound";
        } else if (testString[testString.length - 1].equalsIgnoreCase("lbs") || testString[testString.length - 1].equalsIgnoreCase("lbs.")) {
            testString[testString.length - 1] = "pounds";
        } else if (testString[testString.length - 1].equalsIgnoreCase("fl.oz") || testString[testString.length - 1].equalsIgnoreCase("fl.oz.") ||
                testString[testString.length - 1].equalsIgnoreCase("fl. oz") || testString[testString.length - 1].equalsIgnoreCase("fl. oz.")) {
            testString[testString.length - 1] = "fluid ounce";
        }

        // This check runs after the chain above, so a last word of "oz" or "oz." becomes "ounce".
        if (testString[testString.length - 1].equalsIgnoreCase("oz") || testString[testString.length - 1].equalsIgnoreCase("oz.")) {

            testString[testString.length - 1] = "ounce";
        }

        StringBuilder builder = new StringBuilder();
        for (String s : testString) {
            builder.append(s + " ");
        }

        return builder.toString();


    }

    /**
     * The character limit depends on the screen width tier and on whether actionType is 0. For
     * example, a width of 1080 gives 22 for actionType 0 and 32 otherwise. A width of 1440 gives
     * 41 for 0 and 48 otherwise. Above 1500 the limits are 48 and 55.
     */
    public static String getMessageForCustomSnackBar(Context mContext, String message,int actionType) {
        String updatedMessage;
        final int SCREEN_WIDTH = getScreenSpec(mContext)[0];
        final int upto800 = 800;
        final int upto960 = 960;
        final int upto1280 = 1280;
        final int upto1400 = 1400;
        int trimmedStringLength = 48;

        if(actionType == 0){
            trimmedStringLength = SCREEN_WIDTH <= upto800 ? 15 : (SCREEN_WIDTH<= upto960 ? 20 : (SCREEN_WIDTH <= upto1280 ? 22 : (SCREEN_WIDTH <=upto1400 ? 28 : (SCREEN_WIDTH <= 1500 ? 41 : trimmedStringLength))));
        } else { //for other popups
            trimmedStringLength = SCREEN_WIDTH <= upto800 ? 21 : (SCREEN_WIDTH<=upto960 ? 29 : (SCREEN_WIDTH <= upto1280 ? 32 : (SCREEN_WIDTH <= upto1400 ? 41 : (SCREEN_WIDTH <= 1500 ? trimmedStringLength : 55))));
        }

        updatedMessage = getTrimmedString(message, trimmedStringLength);
        return updatedMessage;
    }

    /**
     * Longer messages are cut to noOfChar characters and "..." is appended, so the result can
     * exceed the limit by three. For example, 30 characters with a limit of 22 become 25
     * characters. Shorter or equal messages are returned as-is.
     */
    public static String getTrimmedString(String message, int noOfChar){
        String trimmedString;
        if (message.length() > noOfChar) {
            trimmedString = message.substring(0, noOfChar) + "...";
        } else {
            trimmedString = message;
        }
        return trimmedString;
    }

    /**
     * With accessibility enabled and more than 50 characters, the duration is 150 ms per
     * character; otherwise it is 6000 ms. For example, 60 characters give 9000 ms and 51 give 7650
     * ms, so the accessible branch always exceeds the default.
     */
    public static int getToastDuration(String message, Context context) {
        int toastDuration;
        final int CHAR_LIMIT = 50;
        final int accessibleDuration = message.length() * 150;
        final int defaultDuration = 6000;
        int noOfChar = message.length();
        toastDuration = (Utils.isAccessibilityEnabled(context) && noOfChar > CHAR_LIMIT) ? accessibleDuration : defaultDuration;
        return toastDuration;
    }

    /**
     * Posts a fragment result under "FLAG_SHOULD_REFRESH_CART" with both refresh flags false,
     * which any listener registered for that key on this FragmentManager receives.
     */
    public static void shouldRefreshCartAndPDP(FragmentManager supportFragmentManager) {
        Bundle refreshFlags = new Bundle();
        refreshFlags.putBoolean("shouldRefreshCart", false);
        refreshFlags.putBoolean("shouldRefreshPDP", false);
        supportFragmentManager.setFragmentResult("FLAG_SHOULD_REFRESH_CART", refreshFlags);
    }

    /**
     * True when either feature flag is on, or when the in-store fulfillment type is selected
     * regardless of flags.
     */
    public static boolean isMtoFFEnabled() {
        return (UtilFeatureFlagRetriever.isMtoDugAndDeliveryEnabled()  || new StoreDetailsHelper().isEcomm1PEnabled())
                || getFulfillment().equalsIgnoreCase("In-Store");
    }


    /**
     * Reads the location-service flag stored in DeliveryTypePreferences.
     */
    public static boolean isStoreLinkAndMapEnabled(String storeID) {
        return (DeliveryTypePreferences.getDeliveryTypePreferences().getIsISMLocationServiceEnabled());
    }

    public static boolean ismEnhancement() {
        return (isStoreLinkAndMapEnabled(null) );
    }

    public static boolean showChangeStoreLink() {
        return ((IsmHomeFragment.Companion.getNavFromIsmToStoreDetails()) );
    }

    /**
     * Feature flag staleness is judged against the currently stored store ID.
     */
    public static boolean areFeatureFlagsStale() {
        return UtilFeatureFlagRetriever.areFeatureFlagsStale(new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId());
    }

    /**
     * Non-cancelable prompt. OK opens the location source settings, and "DON'T ALLOW" cancels. The
     * button colors are set after show() because AlertDialog creates its buttons only when shown.
     */
    public static void gpsSettingDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder((activity));
        builder.setTitle(activity.getString(R.string.enable_gps_title));
        builder.setMessage(activity.getString(R.string.enable_gps)).setCancelable(false).setPositiveButton("OK", (dialogInterface, i) -> {
            Intent callGPSSettingIntent = new Intent(
                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(callGPSSettingIntent);
        });
        builder.setNegativeButton("DON'T ALLOW", (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.button_red));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.button_red));
    }

    public static boolean isGeoFenceNotificationEnabled() {
        AEMSupportPreferences aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());
        // True when the current store ID is in the stored list of stores that have geofence
        // notifications enabled.
        return aemSupportPreferences.getGeoFenceNotificationEnabledStore().contains(Util.INSTANCE.getUserPreferences().getStoreId());
    }

    /**
     * Requires the store location-service flag and both pick-path flags.
     */
    public static boolean isBackgroundPositioningEnabled(String storeID) {
        return (isStoreLinkAndMapEnabled(storeID)  && UtilFeatureFlagRetriever.omniPickPathEnabled()
                && UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled());
    }

    public static boolean isOmniPickPathEnabled(String storeID) {
        return (isStoreLinkAndMapEnabled(storeID) && UtilFeatureFlagRetriever.omniPickPathEnabled());
    }

    public static boolean isOmniAutoPickPathEnabled(String storeID) {
        return (isStoreLinkAndMapEnabled(storeID) && UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled());
    }

    /**
     * The UI context must be MainActivity. The result is true when the re-entry flag is on and the
     * activity has not yet entered with the geofence once.
     */
    public static boolean isReEntryCtaClicked() {
        return (UtilFeatureFlagRetriever.omniLpReentryCta() && !((MainActivity) Settings.GetSingltone()
                .getUiContext()).enterIsmWithGeofenceOnce);
    }

    /**
     * networkError must be non-null. Errors other than the two sync errors show a retry dialog:
     * Try Again calls tryAgainLister and Cancel dismisses, and the message names the product when
     * one is given. A sync network error shows the service-error title, the message and a dismiss
     * button. An item-limit error shows the limit message with an okay button.
     */
    public static void showMyListErrorAlert(String networkError, String productName, Function0<Unit> tryAgainLister) {
        if (!networkError.equals("myListSyncNetworkError") && !networkError.equals("myListSyncItemLimitExceeded")) {
            String msg = productName != null && !productName.isEmpty()
                    ? String.format(BannerUtils.getString(R.string.myList_sync_add_product_msg), productName)
                    : BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg);

            showMessageDialog(BannerUtils.getString(R.string.myList_sync_oh_nuts_title), msg,
                    new DialogButton(BannerUtils.getString(R.string.try_again), (dialog, which) -> {
                        tryAgainLister.invoke();
                    }),
                    new DialogButton(BannerUtils.getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }),
                    null, Gravity.CENTER);
        } else {
            boolean isNetworkError = networkError.equals("myListSyncNetworkError");
            String title = isNetworkError
                    ? BannerUtils.getString(R.string.service_error_title)
                    : BannerUtils.getString(R.string.myList_sync_oh_nuts_title);
            String msg = BannerUtils.getString(isNetworkError
                    ? R.string.service_problem_message : R.string.myList_sync_item_limit_exceeded);
            String primaryButtonTitle = BannerUtils.getString(isNetworkError
                    ? R.string.dismiss_placeholder : R.string.okay);

            showMessageDialog(title, msg,
                    new DialogButton(primaryButtonTitle, (dialog, which) -> {
                        dialog.dismiss();
                    }),
                    null, null, Gravity.CENTER);
        }
    }

    public static void enableProductCardsTooltips(Boolean tooltipActive)
    {
        // Both product list tooltip flags are set to the same value together.
        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = tooltipActive;
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = tooltipActive;
    }

    /**
     * Picks a random index from 0 to 3, so the array must hold at least four entries. For index 2
     * only, names longer than 22 characters lose their last 7 characters and gain "...": a
     * 30-character name becomes 23 characters plus "...". Every literal "%s" is replaced with the
     * name.
     */
    public static String getAddToastMsg(String productName) {
        // Index 2 shows a truncated product name
        String[] toastMsg = Settings.GetSingltone().getAppContext().getResources().getStringArray(R.array.my_list_add_toast_msg);
        SecureRandom random = new SecureRandom();

        int randNum = random.nextInt((4));
        if (randNum == 2 && productName.length() > 22)
            productName = productName.substring(0,productName.length() - 7)+"...";

        return toastMsg[randNum].replace("%s",productName);


    }

    /**
     * The text must contain "My List"; its first occurrence gets underline and bold across those 7
     * characters. When the phrase is absent, the start index is -1 and setSpan throws.
     */
    public static SpannableString getUnderlinedTextForMyListAdd(String viewText) {
        SpannableString content=new SpannableString(viewText);
        int endIndex = viewText.indexOf("My List") + 7;
        content.setSpan(new UnderlineSpan(), viewText.indexOf("My List"), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new StyleSpan(Typeface.BOLD), viewText.indexOf("My List"), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * Same as getUnderlinedTextForMyListAdd for any substring; only its first occurrence is
     * styled, and subText must be present.
     */
    public static SpannableString getUnderlinedText(String text, String subText) {
        SpannableString content=new SpannableString(text);
        int endIndex = text.indexOf(subText) + subText.length();
        content.setSpan(new UnderlineSpan(), text.indexOf(subText), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(subText), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    public static void clearScreenName() {
        screenName = null;
    }

    public static String getChannelType(int deliveryType) {
        // Codes -1 and 2, and any unlisted code, give "Delivery"; 3 gives "InStore" and 6 gives a
        // lowercase "pickup", which differs from getFulfillment's "Pickup".
        String channelType = "Delivery";
        switch (deliveryType) {
            case -1:
                channelType = "Delivery";
                break;
            case 2:
                channelType = "Delivery";
                break;
            case 3:
                channelType = "InStore";
                break;
            case 6:
                channelType = "pickup";
                break;
        }
        return channelType;
    }

    public static String getDeliveryPreferenceString(final int deliveryPreferenceType) {
        // Code 6 maps to "DriveUp" here, while getDeliveryPreferenceConversionString gives
        // "DriveUpAndGo". Codes 3 and any unlisted code give "None".
        String deliveryType = "None";
        switch (deliveryPreferenceType) {
            case -1:
                deliveryType = "None";
                break;
            case 0:
                deliveryType = "Unattended";
                break;
            case 2:
                deliveryType = "Delivery";
                break;
            case 6:
                deliveryType = "DriveUp";
                break;
        }
        return deliveryType;
    }

    public static String getDeliveryTypeStringForERUMs(final int deliveryPreferenceType) {
        // Unlisted codes such as 6 and -1 fall back to "Attended".
        String deliveryType = "Attended";
        switch (deliveryPreferenceType) {
            case 0:
                deliveryType = "Unattended";
                break;
            case 2:
                deliveryType = "Attended";
                break;
            case 3:
                deliveryType = "InStore";
                break;
        }
        return deliveryType;
    }

    public static String getServiceTypeStringForERUMs(final int deliveryPreferenceType) {
        // Unlisted codes such as 0 and -1 fall back to "Delivery"; 6 gives "Dug".
        String deliveryType = "Delivery";
        switch (deliveryPreferenceType) {
            case 2:
                deliveryType = "Delivery";
                break;
            case 3:
                deliveryType = "InStore";
                break;
            case 6:
                deliveryType = "Dug";
                break;
        }
        return deliveryType;
    }

    public static boolean isDeliveryAvailableHA() {
        // Always returns true; nothing is read.
        boolean deliveryEnabled = true;
        return deliveryEnabled;
    }

    /** Mask characters of formatted input (zip codes, phone numbers), removed before the digits are counted. */
    public static final String CHAR_DASH = "-";
    public static final String CHAR_SPACE = " ";
}
