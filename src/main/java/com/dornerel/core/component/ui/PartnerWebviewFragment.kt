/*
 * Hosts a partner web page inside a WebView under a configurable toolbar, and passes messages
 * between that page and the app. onCreate reads a PartnerConfig out of the moduleConfig argument
 * into fields. onCreateView inflates the themed layout and subscribes to the shared
 * PartnerWebViewModel's token LiveData, and onViewCreated builds the toolbar and loads the partner
 * URL. The inner WebViewClient injects the auth token after the first finished page and routes
 * deep links and social links. The JavaScript interface lets the page ask for a token refresh or
 * app navigation, which is passed on through ViewModel LiveData, and each script injection and
 * bridge call is first checked against the scheme, host and port of the configured URL.
 */
package com.dornerel.core.component.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.dornerel.core.component.R
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.PartnerConfig
import com.dornerel.core.component.configuration.PartnerCredentials
import com.dornerel.core.component.data.NavButtonType
import com.dornerel.core.component.data.UIItems
import com.dornerel.core.component.databinding.PartnerWebviewFragmentBinding
import com.dornerel.core.component.utils.formatJavascriptUrl
import com.dornerel.core.component.utils.isSaveAndScheduledDialogDismiss
import com.dornerel.core.component.viewmodel.PartnerType
import com.dornerel.core.component.viewmodel.PartnerWebViewModel

import org.json.JSONObject

/**
 * Build it through newInstance so the arguments carry moduleConfig; without that argument every
 * config field keeps its default and onCreate only logs an error.
 */
class PartnerWebviewFragment : Fragment() {
    private var binding: PartnerWebviewFragmentBinding? = null
    /**
     * Pending file-chooser callback from the page; set in onShowFileChooser and answered and
     * cleared in onActivityResult, so at most one chooser is outstanding.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    lateinit var viewModel: PartnerWebViewModel
    private var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>? = null
    private var partnerConfig: PartnerConfig? = null
    /**
     * Partner entry URL; it is also the reference origin for isPartnerOrigin, so a null value
     * makes every origin check fail.
     */
    private var url: String? = ""
    private var authToken: String? = ""
    private var image: String? = null
    private var title: String = ""
    private var toolbarColor: Int = Color.WHITE
    /**
     * Set to true after the first onPageFinished, so the initial token injection and the
     * progress-hiding timer run once per fragment instance rather than on every navigation.
     */
    private var isTokenSet = false
    private var navDisplayItems: List<UIItems>? = null
    private var theme: Int? = null
    private var tokenFormat: String? = null
    private var partnerCredentials: PartnerCredentials? = null
    private var msgHandler: List<String>? = null
    private var isFromChangePlan: Boolean = false
    private var isFromFpSheer: Boolean = false
    @Volatile
    private var currentPageUrl: String? = null

    // Pops the parent fragment's child back stack, or the activity's back stack when there is no parent fragment.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // When a parent fragment exists its pop returns non-null, so the activity fallback is
        // skipped; otherwise the activity pops back to and including the entry named TAG.
        override fun handleOnBackPressed() {
            (parentFragment?.childFragmentManager)?.popBackStack() ?: activity?.supportFragmentManager?.popBackStack(
                TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast yields null when the argument is absent, and the safe cast leaves partnerConfig
        // null if moduleData is of some other type.
        arguments?.let { bundle ->
            moduleConfig =
                (bundle.getParcelable<Parcelable>("moduleConfig")) as ModuleConfig<Parcelable, Parcelable, Any>?
            partnerConfig = moduleConfig?.moduleData as? PartnerConfig
        }
        // A local copy lets the compiler smart-cast the mutable property to non-null for the block
        // below.
        val partnerConfig = this.partnerConfig
        if (partnerConfig != null) {
            url = partnerConfig.url
            // Writes the companion-level flag, which every instance of this fragment shares;
            // injectUserAuthDetails reads it later.
            isAuthenticationRequired = partnerConfig.isAuthenticationRequired
            tokenFormat = partnerConfig.tokenFormat
            partnerCredentials = partnerConfig.partnerCredentials
            authToken = partnerConfig.token
            toolbarColor = partnerConfig.toolbarColor
            title = partnerConfig.navigationConfig?.title ?: ""
            image = partnerConfig.navigationConfig?.image
            theme = partnerConfig.navigationConfig?.theme
            navDisplayItems = partnerConfig.navigationConfig?.navDisplayItems
            msgHandler = partnerConfig.navigationConfig?.msgHandler
            isFromChangePlan = partnerConfig.isFromChangePlan
            isFromFpSheer = partnerConfig.isFromFpSheer
        } else {
            Log.e(TAG, "Partner Configuration has not been set up")
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resize mode keeps page inputs visible above the keyboard while this screen is shown;
        // onDestroy switches the window back to pan with the keyboard hidden.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Scoped to the activity, so this fragment shares one ViewModel, and its LiveData, with
        // the activity and any other fragment that uses it.
        viewModel = ViewModelProvider(requireActivity()).get(PartnerWebViewModel::class.java)
        val contextThemeWrapper =
            ContextThemeWrapper(
                context,
                R.style.PartnerWebviewNavbarStyle
            )
        // The optional partner theme is layered over the base navbar style with force set to true,
        // so its attributes override the base ones.
        theme?.let { themeResId -> contextThemeWrapper.theme?.applyStyle(themeResId, true) }
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(contextThemeWrapper),
            R.layout.partner_webview_fragment,
            container,
            false
        )

        // Runs when a new token is delivered: an empty or null value only hides the progress
        // overlay, otherwise the token is formatted and injected into the current page.
        viewModel.refreshTokenLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                Log.e(TAG, "authentication token is null or empty")
                binding?.progressLayout?.visibility = View.GONE
            } else {
                loadJavaScriptToWebView(formatJavascriptUrl(it, tokenFormat))
            }
        }

        // Bound to viewLifecycleOwner, so the back handler is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
        // isValidUrl returns false for null, which is why the url!! below cannot throw.
        if (URLUtil.isValidUrl(url)) {
            initWebview()
            binding?.partnerWebview?.loadUrl(url!!)
        } else {
            Log.e(TAG, "Invalid url")
        }
        viewModel.webViewLoading.call()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPause() {
        isSaveAndScheduledDialogDismiss(true)
        super.onPause()
    }

    override fun onDestroy() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onDestroy()
    }

    override fun onDestroyView() {
        val activityInstance = activity
        // Tells the host activity, if it implements OnPartnerWebviewClosed, which entry URL was
        // closed, passing an empty string when url is null.
        if (activityInstance is OnPartnerWebviewClosed) {
            activityInstance.onWebViewClosed(url.orEmpty())
        }
        // The WebView is destroyed before binding is cleared; work posted later, such as
        // loadJavaScriptToWebView or the overlay timer, then finds binding null and does nothing.
        binding?.partnerWebview?.destroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * Each nav item configures the left, right or centre toolbar slot, and a later item of the
     * same type overwrites an earlier one's text, image and listener. A null list hides the whole
     * toolbar, while an empty list keeps it visible with only the title.
     */
    private fun initUI() {
        binding?.apply {
            viewModel = this@PartnerWebviewFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            progressLayout.visibility = View.VISIBLE
            toolbarWebview.setBackgroundColor(toolbarColor)
            webviewTvTitle.text = title

            navDisplayItems?.forEach { navigationModel ->
                when (navigationModel.type) {
                    NavButtonType.LEFT -> {
                        navigationModel.text?.let {
                            toolbarTextLeft.text = it
                            toolbarTextLeft.setOnClickListener { view ->
                                if (navigationModel.isScheduleAndSaveFromPDP == true || navigationModel.isFPSheer == true) {
                                    onBackPressedCallback.handleOnBackPressed()
                                } else {
                                    navigationModel.callback?.invoke(view)
                                }
                            }
                            // This must come after setOnClickListener, which makes the view
                            // clickable again; for episodic-game items the label stays visible but
                            // does not respond to clicks.
                            if (navigationModel.episodicGame == true) toolbarTextLeft.isClickable =
                                false
                        }
                        navigationModel.image?.let {
                            toolbarButtonLeft.setImageDrawable(it)
                            toolbarButtonLeft.visibility = View.VISIBLE
                            toolbarButtonLeft.setOnClickListener { view ->
                                if (navigationModel.isScheduleAndSaveFromPDP == true || navigationModel.isFPSheer == true) {
                                    onBackPressedCallback.handleOnBackPressed()
                                } else {
                                    navigationModel.callback?.invoke(view)
                                }
                            }
                            // The item's text doubles as the image button's content description
                            // for screen readers.
                            navigationModel.text?.let {
                                toolbarButtonLeft.contentDescription = it
                            }
                        }
                    }

                    NavButtonType.RIGHT -> {
                        navigationModel.text?.let {
                            toolbarTextRight.text = it
                            toolbarTextRight.setOnClickListener { view ->
                                navigationModel.callback?.invoke(view)
                            }
                        }
                        navigationModel.image?.let {
                            toolbarButtonRight.setImageDrawable(it)
                            toolbarButtonRight.visibility = View.VISIBLE
                            toolbarButtonRight.setOnClickListener { view ->
                                navigationModel.callback?.invoke(view)
                            }
                        }
                    }

                    // The centre type reuses the left image button and hides the left text label;
                    // here only the FP-sheer flag, not the schedule-and-save one, turns the click
                    // into closing the screen.
                    NavButtonType.CENTER -> {
                        webviewTvTitle.visibility = View.VISIBLE
                        toolbarTextLeft.visibility = View.GONE
                        navigationModel.image?.let {
                            toolbarButtonLeft.setImageDrawable(it)
                            toolbarButtonLeft.visibility = View.VISIBLE
                            toolbarButtonLeft.setOnClickListener { view ->
                                if (navigationModel.isFPSheer == true) {
                                    onBackPressedCallback.handleOnBackPressed()
                                } else {
                                    navigationModel.callback?.invoke(view)
                                }
                            }
                            navigationModel.text?.let {
                                toolbarButtonLeft.contentDescription = it
                            }
                        }
                    }

                    else -> {}
                }
            } ?: run {
                toolbarWebview.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebview() {
        binding?.partnerWebview?.apply {
            // JavaScript must be on both for the token script injected through
            // loadJavaScriptToWebView and for the bridge registered below to be reachable from the
            // page.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewClient = UMAWebclient()
            webChromeClient = UMAWebChromeClient()
            settings.builtInZoomControls = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            // Exposes UserAuthWebAppInterface to page script as the global object named Android;
            // any loaded page can see it, so each of its methods checks the page origin itself.
            addJavascriptInterface(UserAuthWebAppInterface(), "Android")
        } ?: kotlin.run {
            Log.e(TAG, "error initializing partner webview")
        }
    }

    inner class UMAWebclient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // A null request yields the string "null", which matches none of the checks below and
            // falls through to normal loading.
            val finalUrl = request?.url.toString()
            // Any URL containing onelink is handed to the ViewModel as a deep link, and returning
            // true stops the WebView from loading it.
            if (finalUrl.contains("onelink")) {
                viewModel.webViewDeepLink.value = (finalUrl)
                return true
            } else if (finalUrl.contains("facebook.com") || finalUrl.contains("pinterest.com") || finalUrl.contains(
                    "tiktok.com"
                )
            ) {
                // Social-network links open in an external app; if no activity handles the intent,
                // returning false lets the WebView load the link itself.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
                return try {
                    context?.startActivity(intent)
                    true
                } catch (ex: ActivityNotFoundException) {
                    false
                }
            }
            return false
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            Log.e(TAG, "error in WebView: $error")
            // Only a main-frame failure hides the progress overlay; failed sub-resources such as
            // images leave it as it is.
            if (request?.isForMainFrame == true) binding?.progressLayout?.visibility = View.GONE
            super.onReceivedError(view, request, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Records the page about to load, so bridge calls made from it are checked against its
            // origin.
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.i(TAG, "finished loading web view$url")
            // On a URL containing #/board, accessibility focus moves to the left toolbar button.
            if (url != null && url.contains("#/board")) binding?.toolbarButtonLeft?.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
            // The first finished page gets the configured token injected, or an empty string if
            // none is set, and the overlay is hidden four seconds later whether or not the script
            // worked. The delayed block reads binding when it runs, so it does nothing once the
            // view is gone.
            if (!isTokenSet) {
                Log.d(TAG, "Setting the token onPageFinished")
                loadJavaScriptToWebView(formatJavascriptUrl(authToken ?: "", tokenFormat))
                view?.postDelayed({
                    binding?.progressLayout?.visibility = View.GONE
                }, 4000)
                isTokenSet = true
            }
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?,
        ) {
            partnerCredentials?.let {
                if (host != null && host.equals(Uri.parse(url.orEmpty()).host, ignoreCase = true)) {
                    handler?.proceed(it.userName, it.password)
                } else {
                    handler?.cancel()
                }
            }
        }
    }

    /**
     * Each method first returns early unless currentPageUrl shares scheme, host and port with the
     * entry URL. Results go to ViewModel LiveData through postValue because these methods run off
     * the main thread.
     */
    inner class UserAuthWebAppInterface {
        @JavascriptInterface
        @Suppress("unused")
        fun refreshPartnerToken() {
            if (!isPartnerOrigin(currentPageUrl)) return
            Log.d(TAG, "Token Expired, Refresh Partner token invoked by vendor")
            injectUserAuthDetails()
        }

        @JavascriptInterface
        @Suppress("unused")
        fun popUserToHomeScreen() {
            if (!isPartnerOrigin(currentPageUrl)) return
            viewModel.popBackStackTillHome.postValue(true)
        }

        @JavascriptInterface
        @Suppress("unused")
        fun reDirectBackToDeals() {
            if (!isPartnerOrigin(currentPageUrl)) return
            viewModel.navigateToDealsTab.postValue(true)
        }

        @JavascriptInterface
        @Suppress("unused")
        fun reDirectToSnapAccount() {
            if (!isPartnerOrigin(currentPageUrl)) return
            // Closes this screen, then asks through the ViewModel for the partner web view to be
            // reopened for the student-discount partner type.
            onBackPressedCallback.handleOnBackPressed()
            viewModel.reloadPartnerConfigWebView.postValue(PartnerType.STUDENT_DISCOUNT)
        }

        @JavascriptInterface
        @Suppress("unused")
        fun reDirectBackToFreshpass() {
            if (!isPartnerOrigin(currentPageUrl)) return
            viewModel.navigateToFreshpass.postValue(true)
            // The screen is closed whenever at least one of isFromChangePlan and isFromFpSheer is
            // false; it stays open only when both are true.
            if (!isFromChangePlan || !isFromFpSheer) {
                onBackPressedCallback.handleOnBackPressed()
            }
        }

        @JavascriptInterface
        @Suppress("unused")
        fun reDirectBackToPartners(data: String?) {
            if (!isPartnerOrigin(currentPageUrl)) return
            onBackPressedCallback.handleOnBackPressed()
        }

        @JavascriptInterface
        @Suppress("unused")
        fun claimPartnersPromotion(data: String?) {
            if (!isPartnerOrigin(currentPageUrl)) return

            // A null payload is ignored. Missing keys default to false, "" and "", so
            // {"isCode":true} posts Triple(true, "", ""). Malformed JSON, or an isCode that is not
            // a boolean, is only logged.
            data?.let {
                try {
                    val json = JSONObject(it)

                    val isCode = if (json.has("isCode")) json.getBoolean("isCode") else false
                    val displayPromoCode =
                        if (json.has("displayPromoCode")) json.getString("displayPromoCode") else ""
                    val partnerExternalUrl =
                        if (json.has("partnerExternalUrl")) json.getString("partnerExternalUrl") else ""

                    val triple = Triple(isCode, displayPromoCode, partnerExternalUrl)
                    viewModel.navigateToPartnerOfferBrowser.postValue(triple)
                } catch (e: Exception) {
                    Log.e(TAG, "claimPartnersPromotion: Invalid JSON")
                }
            }
        }

        /**
         * Partners that need authentication get a new-token request posted on callAuthToken, and
         * the refreshTokenLiveData observer in onCreateView injects a token when one arrives.
         * Otherwise formatJavascriptUrl is called with its defaults and the result is injected
         * directly.
         */
        private fun injectUserAuthDetails() {
            if (isAuthenticationRequired) {
                viewModel.callAuthToken.postValue("refresh-flow")
            } else {
                loadJavaScriptToWebView(formatJavascriptUrl())
            }
        }
    }

    /**
     * Always moves to the main thread, because WebView must be used there and some callers run on
     * the bridge thread. The origin check uses the WebView's URL at the moment the posted block
     * runs, not when it was posted.
     */
    private fun loadJavaScriptToWebView(data: String) {
        Handler(Looper.getMainLooper()).post {
            val webView = binding?.partnerWebview ?: return@post
            if (isPartnerOrigin(webView.url)) {
                webView.loadUrl(data)
            } else {
                Log.e(TAG, "Current page is outside the partner origin")
            }
        }
    }

    private fun isPartnerOrigin(pageUrl: String?): Boolean {
        val expected = Uri.parse(url ?: return false)
        val actual = Uri.parse(pageUrl ?: return false)
        return expected.host != null &&
            expected.host.equals(actual.host, ignoreCase = true) &&
            expected.scheme.equals(actual.scheme, ignoreCase = true) &&
            expected.port == actual.port
    }

    companion object {
        /**
         * Lives on the companion, so it outlives any one fragment and is shared by all of them;
         * each onCreate that finds a config overwrites it.
         */
        var isAuthenticationRequired: Boolean = false
        val TAG: String = PartnerWebviewFragment::class.java.simpleName
        /**
         * Stores the config under the moduleConfig key, which is the only key onCreate reads.
         */
        fun newInstance(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): PartnerWebviewFragment {
            val fragment = PartnerWebviewFragment()
            val args = Bundle()
            args.putParcelable("moduleConfig", moduleConfig)
            fragment.arguments = args
            return fragment
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the file-chooser request is handled. parseResult turns the picker result into a URI
        // array, or null when it was cancelled, and the callback is then cleared so the next
        // chooser starts fresh.
        if (requestCode != REQUEST_SELECT_FILE) return
        WebChromeClient.FileChooserParams.parseResult(resultCode, data)
        uploadMessage?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(
                resultCode,
                data
            )
        )
        uploadMessage = null
    }

    inner class UMAWebChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A callback still pending is answered with null first, because WebView expects every
            // chooser callback it hands out to be completed.
            if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(null)
                uploadMessage = null
            }
            uploadMessage = filePathCallback
            val intent = fileChooserParams.createIntent()
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE)
            } catch (e: Exception) {
                // If no picker activity can start, the callback is dropped and returning false
                // tells WebView that no chooser was shown.
                uploadMessage = null
                return false
            }
            return true
        }
    }

    /**
     * Request code shared by startActivityForResult in the chrome client and the check in
     * onActivityResult.
     */
    val REQUEST_SELECT_FILE = 100
}
