/*
 * Shows a web page inside a MainActivity fragment, taking its URL, title and display flags from
 * the fragment arguments. onCreateView calls initViews, which reads those arguments, wipes earlier
 * WebView state, sets up the WebView, installs a chrome client for progress and file picking and a
 * web client that routes dial, email, deep-link and outside links, and then loads the URL. The
 * progress dialog pd is shown when each page starts and dismissed when it finishes. Main-frame
 * load errors and finished URLs that look blank or like errors fire errorLiveData. When a calling
 * fragment tag is set, the back key and the toolbar's navigation button return to that fragment.
 */
package com.dornerel.mcommerce.android.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.gg.uma.extension.ActionBarTheme;
import com.gg.uma.extension.ContextExtensionKt;
import com.gg.uma.extension.ScreenName;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.StaticWebviewLaoutWithChatBinding;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.ServerEnv;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.SingleLiveEvent;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public class StaticWebViewFragment extends BaseFragment {

    /**
     * Set from the "URL" argument in initViews; handleUri overwrites it when a contact-us or
     * mobile-chat link is followed inside the WebView.
     */
    protected String loadUrl;
    /**
     * Bound from the layout in initViews and set to null in onDestroy, so it is only usable
     * between those two calls.
     */
    WebView webViewSignUp;

    private StaticWebViewFragment thisFragment;
    private StaticWebviewLaoutWithChatBinding binding;
    private View currentView;
    /**
     * Indeterminate dialog created in initViews, shown again on every page start, dismissed on
     * page finish and in onDestroyView.
     */
    private ProgressDialog pd;
    /**
     * From the "HIDE_MENU" argument; onPrepareOptionsMenu hides the cart item when it is true.
     */
    private Boolean hideMenu = false;
    private String title;
    /**
     * From the "is_mkp_faq" argument; picks the marketplace action bar theme and status bar
     * colour.
     */
    private Boolean isForMKP = false;
    private boolean hideBottomBar;
    /**
     * An empty tag means onCreateView installs no back-key or toolbar handling.
     */
    private String callingFragTAG = "";
    private String currentFragTAG = "";
    /**
     * Defaults to true, so the pan input mode is restored on destroy unless the arguments turn it
     * off.
     */
    private boolean adjustPan = true;
    private static final String MAKE_ADJUST_PAN = "adjust_pan";
    private static final String IS_FAQ = "is_faq";


    /**
     * Read from the arguments in initViews, which onCreateView calls before it checks this flag;
     * onDestroy resets it.
     */
    boolean  isFAQ;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initViews switched phones to the resize input mode; this puts the window back to pan,
        // with the keyboard hidden, once the fragment goes away.
        if (adjustPan) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        webViewSignUp.clearHistory();
        webViewSignUp = null;
        isFAQ = false;

    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the window it was shown in.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Holds the WebView's pending chooser callback between onShowFileChooser and the picker
     * result.
     */
    public ValueCallback<Uri[]> filePath = null;

    /**
     * Fired once per event for its observers: on main-frame load errors and on finished URLs that
     * are empty or contain "blank" or "error".
     */
    public SingleLiveEvent<Unit> errorLiveData = new SingleLiveEvent<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.static_webview_laout_with_chat, container, false);
        currentView = binding.getRoot();
        // Must run first, since it reads the arguments that set isFAQ and binds chatBotLayout and
        // webViewSignUp, which the next lines use.
        initViews(currentView);
        if(isFAQ && Utils.shouldShowChatBot()){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Converts 80 dp to pixels for the current screen; at a density of 2.0 this gives 160
            // px, used as the WebView's top margin while the chat layout is visible.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            params.setMargins(0, pixels,0,0);
            webViewSignUp.setLayoutParams(params);
            chatBotLayout.setVisibility(View.VISIBLE);
            chatBotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticWebViewFragment.super.launchChatBotFragment();
                }
            });
            // Reports the chat button to accessibility services as a Button, so it is announced as
            // one.
            chatBotLayout.findViewById(R.id.chat_btn).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClassName(Button.class.getName());
                }
            });
        } else {
            chatBotLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(callingFragTAG)) {
            try {
                currentView.setFocusableInTouchMode(true);
                currentView.requestFocus();
                // Returning false lets the back event go on to its normal handling after the
                // calling fragment is shown again.
                currentView.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (!TextUtils.isEmpty(callingFragTAG)) {
                                showCurrentFragment(callingFragTAG);
                            }
                        }
                        return false;
                    }
                });
                // A missing toolbar throws here; the catch below prints the exception and the view
                // is still returned.
                Toolbar toolbar = getActivity().findViewById(R.id.my_toolbar);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCurrentFragment(callingFragTAG);
                        // Shows the caller first and then lets the activity carry out the usual
                        // back step.
                        activity.onBackPressed();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return currentView;
    }

    ConstraintLayout chatBotLayout;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        chatBotLayout = view.findViewById(R.id.chat_bot_layout);
        // The cast throws if the fragment is hosted by anything other than MainActivity.
        activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.closeDrawer();
        }
        // Tablets keep their current input mode; only phones resize the window for the keyboard.
        if(!Utils.isTablet())
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        thisFragment = this;
        // Shown right away so the user sees progress before the first page starts.
        pd = ProgressDialog.show(getContext(), "", "Please wait...", true);
        Bundle bundleData = thisFragment.getArguments();

        if (bundleData != null) {
            loadUrl = bundleData.getString("URL");
            title = bundleData.getString("TITLE");
            hideMenu = bundleData.getBoolean("HIDE_MENU");
            adjustPan = bundleData.getBoolean(MAKE_ADJUST_PAN, true);
            isFAQ = bundleData.getBoolean(IS_FAQ, false);
            isForMKP = bundleData.getBoolean("is_mkp_faq", false);
        }
        webViewSignUp = binding.webView;
        if (webViewSignUp != null) {
            // Clearing the cache, history, stored databases and SSL choices makes each opening
            // start without earlier web state.
            webViewSignUp.clearCache(true);
            webViewSignUp.clearHistory();

            Settings.GetSingltone().getAppContext().deleteDatabase("webview.db");
            Settings.GetSingltone().getAppContext().deleteDatabase("webviewCache.db");
            webViewSignUp.clearSslPreferences();
            // Starts at 25 percent scale; with the wide viewport and overview mode the page can be
            // fitted to the screen width.
            webViewSignUp.setInitialScale(25);
            webViewSignUp.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webViewSignUp.getSettings().setJavaScriptEnabled(true);
            webViewSignUp.getSettings().setLoadWithOverviewMode(true);
            webViewSignUp.getSettings().setUseWideViewPort(true);
            webViewSignUp.getSettings().setLoadsImagesAutomatically(true);
            webViewSignUp.getSettings().setDomStorageEnabled(true);
            // An HTTPS page may not load any HTTP sub-resource.
            webViewSignUp.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webViewSignUp.setFocusable(true);
            webViewSignUp.setFocusableInTouchMode(true);
            webViewSignUp.requestFocus(View.FOCUS_DOWN);

            // The Feedback screen keeps the page's own text zoom
            if (title != null && !title.equalsIgnoreCase("Feedback"))
                webViewSignUp.getSettings().setTextZoom(100);
            webViewSignUp.getSettings().setBuiltInZoomControls(true);

            ActivityResultLauncher<Intent> fileChooser = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled picker hands null to the WebView, which ends the pending
                        // chooser request.
                        if (result.getResultCode() == Activity.RESULT_CANCELED) {
                            if (filePath != null)
                                filePath.onReceiveValue(null);
                        } else if (result.getResultCode()== Activity.RESULT_OK) {
                            if (filePath != null) {
                                // parseResult turns the result intent into the Uri array the
                                // WebView expects; the callback is then cleared so it is not used
                                // twice.
                                filePath.onReceiveValue(WebChromeClient.FileChooserParams
                                        .parseResult(result.getResultCode(), result.getData()));
                                filePath = null;
                            }
                        }
                    });

            webViewSignUp.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    // At 100 percent the inherited dialog, if showing, is ended through
                    // endProgressDialog; pd is handled separately in onPageFinished.
                    if (progress == 100 && dialog != null && dialog.isShowing()) {
                        endProgressDialog();
                    }
                }

                // The chooser opens only when hosted by MainActivity; returning false tells the
                // WebView no chooser was shown.
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        filePath = filePathCallback;
                        Intent iabout = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any MIME type is accepted, limited to content that can be opened as a
                        // stream.
                        iabout.setType("*/*");
                        iabout.addCategory(Intent.CATEGORY_OPENABLE);
                        fileChooser.launch(iabout);
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            webViewSignUp.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Older error callback: shows the platform's error description as a short
                    // toast.
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Runs for every page start, including pages reached by following links, so
                    // the dialog comes back on each navigation.
                    pd.show();
                }

                // Android 6.0 and above receives this call back
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // A failed sub-resource (image, script) of a loaded page is not a page error.
                    if (request != null && !request.isForMainFrame()) {
                        return;
                    }
                    // Reached for main-frame failures and when no request is given.
                    errorLiveData.call();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Injects a style element that forces the system font on the body; the
                    // try/catch stops a page without a usable head from raising a script error.
                    String css = "try{var mobS = document.createElement(\"style\");\n" +
                            "mobS.appendChild(document.createTextNode(\"\"));\n" +
                            "document.head.appendChild(mobS);\n" +
                            "mobS.sheet.insertRule(\"body { font-family: -apple-system, sans-serif !important }\");}catch(e){}";

                    view.evaluateJavascript(css,
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });

                    // Closes the dialog opened in onPageStarted or initViews.
                    pd.dismiss();

                    // For example, "about:blank" contains "blank" and so fires errorLiveData.
                    if (url.isEmpty() || url.contains("blank") || url.contains("error"))
                        errorLiveData.call();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Posted, so the keyboard is hidden after this callback returns rather than
                    // during it.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    });


                    // Opens the dialer with the number filled in; no call is placed directly.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent("android.intent.action.DIAL",
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("mailto:")) {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse(url));
                        emailIntent.setType("message/rfc822");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7)});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(emailIntent, "Send Email"));
                        return true;
                    }
                    // Returning false lets the WebView load the URL itself.
                    return false;

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // On platforms that call this overload, every link goes through handleUri, so
                    // tel: and mailto: links take its final branch and open through ACTION_VIEW.
                    return handleUri(request.getUrl());
                }

                private boolean handleUri(final Uri uri) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    });

                    Log.i(TAG, "Uri =" + uri);
                    final String host = uri.getHost();
                    final String scheme = uri.getScheme();
                    // Based on the host determine what action should be performed
                    // Returning true indicates that the url was already handled and should not be
                    // loaded in the WebView.
                    if (getString(R.string.appsflyer_host).equalsIgnoreCase(host) || getString(R.string.appsflyer_email_host).equalsIgnoreCase(host)) {
                        // Copies each query parameter into the deep-link map; for a repeated key,
                        // getQueryParameter gives only the first value. For "?a=1&b=2" the map
                        // becomes a=1, b=2 plus is_to_persist_back_stack=true.
                        Map<String, String> deepLinkMap = new HashMap<>();
                        Set<String> queryParameterNames = uri.getQueryParameterNames();
                        for (String keys : queryParameterNames) {
                            deepLinkMap.put(keys, uri.getQueryParameter(keys));
                        }

                        if(!deepLinkMap.isEmpty() && deepLinkMap.size() > 0){
                            deepLinkMap.put("is_to_persist_back_stack", "true");
                        }

                        // When the chat v2 flag is on, earlier deep-link data is cleared before
                        // the new keys are captured.
                        if (UtilFeatureFlagRetriever.isChatV2Enabled()) {
                            AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                        }
                        AppsFlyerWrapper.getInstance().captureConversionKeys(deepLinkMap);
                        return true;
                    } else if (uri.toString().endsWith("aspx")) {
                        // Pages ending in "aspx" stay inside the WebView.
                        return false;
                    } else if(uri.toString().contains("inquiry/contact-us.html") || uri.toString().contains("mobile-chat.html")){
                        // Records the followed contact or chat page as the current URL and keeps
                        // it in the WebView.
                        loadUrl = uri.toString();
                        return false;
                    } else {
                        // Otherwise allow the OS to handle it
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // A browsable category with no component and no selector keeps the intent
                        // implicit, so it goes to apps that handle browsable links of that kind.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                }
            });
            // Runs before the load, so a subclass can set up auth state first.
            setUpUserAuthEnvironment();
              // Outside production, the first request carries an extra "swy_network" header set to
              // "internal"; later navigations do not get it from this call.
              if (Settings.getServerEnv() != ServerEnv.PROD) {
                HashMap<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("swy_network", "internal");
                webViewSignUp.loadUrl(loadUrl, extraHeaders);
            } else {
                webViewSignUp.loadUrl(loadUrl);
            }

            // After a 100 ms delay the status bar takes the marketplace colour, only for
            // marketplace pages.
            new Handler().postDelayed(() -> {
                if (activity != null && isForMKP) {
                    ContextExtensionKt.setStatusBarColor(activity, ScreenName.MKP_WEB_VIEW_SCREEN);
                }
            }, 100);

        }
    }

    /**
     * Called once by initViews just before the first URL load.
     */
    protected void setUpUserAuthEnvironment() {
        // Hook for subclasses; does nothing by default
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // The cart item follows hideMenu; a menu without these items would throw here.
            if (hideMenu) {
                menu.findItem(R.id.menu_cart).setVisible(false);
            } else {
                menu.findItem(R.id.menu_cart).setVisible(true);
            }

            // Search and scan are hidden on every page, whatever the arguments say.
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
            showOrHideBadge();
        }
        // The action bar shows the title from the "TITLE" argument, and marketplace pages get
        // their own theme.
        ActionBarProperties actionBarFlags = new ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, title);
        if (isForMKP) {
            actionBarFlags.setActionBarTheme(ActionBarTheme.MARKETPLACE);
        }
        showCustomActionBar(true, thisFragment, null, actionBarFlags);
    }

    /**
     * Returns the tag onCreateView uses to decide whether to add back handling.
     */
    @Override
    public String getCallingFragmentTAG() {
        return callingFragTAG;
    }

    @Override
    public String getCurrentFragmentTAG() {
        return currentFragTAG;
    }

    @Override
    void initializePresenter() {

    }

    @Override
    public void setCallingFragmentTAG(String sTag) {
        callingFragTAG = sTag;
    }

    @Override
    public void setCurrentFragmentTAG(String sTag) {
        currentFragTAG = sTag;
    }

    public void setHideBottomBar(boolean hideBottomBar) {
        this.hideBottomBar = hideBottomBar;
    }
}
