/*
 * Shows a web page in a full-height, non-draggable bottom sheet with a toolbar title, a progress
 * indicator and an optional chat button. onCreate reads the WebviewData arguments that newInstance
 * packed. onViewCreated styles the toolbar, then initWebview configures the WebView before the
 * page is loaded; a URL containing ".pdf" is instead handed to an external app and the sheet
 * closes. UMAWebclient hides progress when a page finishes, sends clicked links to dial, mail or
 * view intents, and shows a retry alert on main-frame errors. Pages can ask for auth details
 * through the JavaScript bridge, and the answer comes back as a script loaded into the same
 * WebView.
 */
package com.gg.uma.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.containsAndNotEmpty
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWebviewBinding
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.ChatWebViewViewModel
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks
import java.util.Locale

class UMAWebviewDialogFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    companion object {
        private const val ENCODING_UTF_8 = "UTF-8"
        private const val KEY_CHECKOUT_FRESHPASS_FLOW = "key_checkout_freshpass_flow"
        private const val TELEPHONE_LINK = "tel:"
        private const val EMAIL_LINK = "mailto:"
        private const val WEEKLY_AD_COOKIE_DOMAIN = ".%@.com"
        private const val PROTOCOL_HTTPS = "https"
        private const val PROTOCOL_HTTP = "http"
        private const val FIRST_NAME = "firstName"
        private const val HHID = "hhid"
        private const val STORE_ADDRESS = "storeAddress"
        private const val STORE_ZIP = "storeZip"
        private const val STORE_ID = "storeId"
        private const val STR_PERCENT_AT = "%@"
        private const val PDF_STR = ".pdf"
        private const val swyUserInfoKey = "SWY_SYND_USER_INFO="
        private const val swySharedSession = "SWY_SHARED_SESSION="
        val TAG: String = UMAWebviewDialogFragment::class.java.simpleName

        /**
         * Stores the WebviewData under the "url" key, the same key onCreate reads back. The
         * freshpass flag defaults to false.
         */
        fun newInstance(webViewData: WebviewData, isFromCheckOutFpFlow: Boolean = false) =
            UMAWebviewDialogFragment().apply {
                val args = Bundle()
                args.putParcelable("url", webViewData)
                args.putBoolean(KEY_CHECKOUT_FRESHPASS_FLOW, isFromCheckOutFpFlow)
                this.arguments = args
            }
    }

    /**
     * The view model is built on first access and scoped to this fragment. It must not be touched
     * before the fragment is attached, because requireContext throws until then.
     */
    private val viewModel: ChatWebViewViewModel by lazy {
        ViewModelProvider(this, ChatWebViewViewModel.Factory(
            TokenRepository(requireContext()),
            LoginPreferences(context),
            UserPreferences(context),
            DeliveryTypePreferences(context))
        ).get(ChatWebViewViewModel::class.java)
    }

    private lateinit var binding: FragmentWebviewBinding
    private var umaProgressDialog: UMAProgressDialog? = null
    private var alertDialog: AlertDialog? = null

    override fun getPushSection(): String = "magicalPush"

    /**
     * Filled from WebviewData in onCreate. If url stays empty, onViewCreated loads nothing and the
     * sheet shows only its toolbar.
     */
    private var url = ""
    private var title = ""
    private var charTitle: CharSequence = ""
    /**
     * -1 means the toolbar keeps its layout styling. Any other value is used as a background
     * resource.
     */
    private var toolbarColor = -1

    private var showChatButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the parcel are missing, every field keeps its default, so the sheet
        // opens with an empty title and no page.
        val webviewData = arguments?.getParcelable<WebviewData>("url")
        webviewData?.let {
            url = it.url
            title = it.title
            charTitle = it.charTitle ?: ""
            toolbarColor = it.toolbarColor
            showChatButton = it.showChatButton
        }

        // The title is compared with localized strings to log analytics for two known pages. With
        // a null context the comparison is simply false.
        if(charTitle == context?.getString(R.string.faqs_title)){
            LoyaltyAnalytics.loyaltyTrackState("shop",
                "flavoradventure",
                "faqs")
        }

        if(charTitle == context?.getString(R.string.official_rules_title)){
            LoyaltyAnalytics.loyaltyTrackState("shop",
                "flavoradventure",
                "terms-and-conditions")
        }
        LogAdapter.debug(TAG, "webview URL:$url")
        LogAdapter.debug(TAG, "webview Title:$title")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is the activity window, so the resize mode lasts beyond this view. It lets the
        // sheet shrink above the keyboard, and onDestroy switches the window back to pan mode with
        // the keyboard hidden.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // With a custom background, the title text and the navigation icon are tinted
        // uma_primary_2 so they stay readable on it.
        if(toolbarColor != -1) {
            binding.toolbarWebview.setBackgroundResource(toolbarColor)
            val color = ContextCompat.getColor(requireContext(), R.color.uma_primary_2)
            binding.webviewTvTitle.setTextColor(color)
            binding.toolbarWebview.navigationIcon?.setTint(color)
        }

        binding.toolbarWebview.apply {
            setNavigationOnClickListener {
                dismissAllowingStateLoss()
            }
            // this[0] is the toolbar's first child, which receives accessibility focus when the
            // sheet opens. The toolbar must have at least one child, or get throws.
            this[0].performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            this[0].sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        binding.webviewTvTitle?.apply {
            // A non-blank title wins; otherwise the CharSequence title is shown. The content
            // description always formats title, even when it is blank.
            text = when {
                title.isNotBlank() -> title
                else -> charTitle
            }
            contentDescription = String.format(getString(R.string.uma_web_view_title), title)
        }

        initProgressDialog(view)

        // The cast assumes the host is MainActivity and throws a ClassCastException otherwise.
        if (url.isNotEmpty()) {
            (requireActivity() as MainActivity).stopProgressDialog()
            showProgress()
            initWebview()
            if (url.lowercase().contains(PDF_STR)) {
                handleExternalLinks(url)
                // The sheet is both dismissed and popped inclusively from the navigation back
                // stack, so returning does not land on it again.
                dismissAllowingStateLoss()
                findNavController()
                    .popBackStack(R.id.UMAWebviewDialogFragment, true)
            } else
                binding.umaWebview?.let {
                    InstrumentationCallbacks.loadUrlCalled(it)
                    it.loadUrl(url)
                }
        }
    }

    /**
     * When the sheet is shown, the design_bottom_sheet container is made transparent, sized to the
     * window height, made non-draggable and expanded. The sheet can then be closed only through
     * the toolbar or back.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.apply {
            setContentView(R.layout.fragment_webview)
            setOnShowListener { di ->
                (di as? BottomSheetDialog)?.apply {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                        setBackgroundResource(android.R.color.transparent)
                        val bottomSheet = this
                        setupBottomSheetHeight(bottomSheet)
                        BottomSheetBehavior.from(bottomSheet).apply {
                            isDraggable = false
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }
        return dialog
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        var layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int = getWindowHeight()

    /**
     * If the activity is detached, the metrics stay zeroed and the height returned is 0.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onDestroy() {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        super.onDestroy()
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initWebview() {
        if(!url.startsWith(PROTOCOL_HTTP) && !url.startsWith(PROTOCOL_HTTPS)) {
            url = "https://$url"
            LogAdapter.debug(TAG, "webview URL after adding missing protocols:$url")
        }
        binding.umaWebview?.apply {
            settings?.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                // Blocks http subresources on https pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // WebSettings has no webViewClient property, so this assignment inside the
                // settings block sets the client of the enclosing WebView.
                webViewClient = UMAWebclient()
                setBuiltInZoomControls(true)
            }
            // Exposes the @JavascriptInterface methods of UserAuthWebAppInterface to page scripts
            // under this name.
            addJavascriptInterface(UserAuthWebAppInterface(),"ABSShopApp")
        } ?: run {
            LogAdapter.debug(TAG, "error initializing uma webview")
        }

        // The chat button is shown only when the flag is set; otherwise the layout's default
        // visibility applies. The click handler is attached either way and launches chat only when
        // the host is MainActivity.
        if(showChatButton){
            binding.chatBotLayout?.visibility = View.VISIBLE
        }
        binding.chatBotLayout?.let { chatBotLayout ->
            InstrumentationCallbacks.setOnClickListenerCalled(chatBotLayout) {
                if(activity is MainActivity)
                    (activity as MainActivity).launchChatBotFragment()
            }
        }
    }

    private fun initProgressDialog(view: View) {
        umaProgressDialog = view.findViewById(R.id.uma_progress_dialog)
    }

    protected fun showProgress() {
        umaProgressDialog?.visibility = View.VISIBLE
    }

    protected fun hideProgress() {
        umaProgressDialog?.visibility = View.GONE
    }

    inner class UMAWebclient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
            super.onPageFinished(view, url)
            LogAdapter.debug(TAG, "finished loading web view")
            hideProgress()
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            LogAdapter.debug(TAG, "URI Override: $url")

            if (!url.isNullOrEmpty()) {
                try {
                    if (
                        !url.lowercase(Locale.US).startsWith(PROTOCOL_HTTP) &&
                        !url.lowercase(Locale.US).startsWith(PROTOCOL_HTTPS)
                    ) {
                        // Mail / phone / etc
                    } else {
                        webView?.let {
                            InstrumentationCallbacks.loadUrlCalled(it)
                            it.loadUrl(url)
                        }
                    }
                } catch (e: Exception) {
                    LogAdapter.error(TAG, "shouldOverrideUrlLoading failure :" + e.message)
                }
            }
            return true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Errors from images, scripts and other subresources are ignored. A null request is
            // not false, so it falls through and is handled like a main-frame error.
            if (request?.isForMainFrame == false)
                return
            hideProgress()
            LogAdapter.debug(TAG, "web view error $error")
            // There is no url parameter here, so this is the fragment's url. Pages whose URL
            // contains "flavoradventure" stop the spinner but get no alert.
            if(url.containsAndNotEmpty("flavoradventure"))
                return
            // A new alert is created only if none exists or the previous one is no longer showing,
            // so repeated errors do not stack dialogs.
            alertDialog?.let { if(!it.isShowing) showErrorAlert() } ?: showErrorAlert()
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?):Boolean {
            // Returning false lets the WebView follow redirects itself. Every other navigation
            // goes to handleExternalLinks, so even http links open in an outside app while this
            // page stays loaded.
            if (request?.isRedirect == true) {
                return false
            }
            if(request != null)
                request.url?.let {
                    handleExternalLinks(it.toString())
                }

            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The hook runs before super so it observes the page start first.
            WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
            super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, and the WebView may only be
     * touched on the main thread. The load is therefore posted to the main looper.
     */
    private fun loadJavaScriptToWebView(data: String) {
        Handler(Looper.getMainLooper()).post{
            binding.umaWebview?.apply {
                InstrumentationCallbacks.loadUrlCalled(this)
                loadUrl(data)
            }
        }
    }

    /**
     * A failed token response is passed on as null, so the page still receives its getToken event,
     * with details built from no token. A null script becomes an empty load.
     */
    private val tokenObserver = Observer<DataWrapper<OktaAccessToken>> { response ->
        val javascript = viewModel.setUpJavaScriptCall("Inq.fireCustomEvent", "getToken",
            viewModel.getUserAuthTokenDetails(if(response.status == DataWrapper.STATUS.SUCCESS) response.data else null))
        loadJavaScriptToWebView(javascript.orEmpty())
    }

    /**
     * getActiveSessionUser and refreshToken both trigger the same injection path.
     */
    inner class UserAuthWebAppInterface {
        @JavascriptInterface
        fun getActiveSessionUser() {
            injectUserAuthDetails()
        }

        @JavascriptInterface
        fun refreshToken() {
            injectUserAuthDetails()
        }

        private fun injectUserAuthDetails() {
            // A logged-in user gets a refreshed token asynchronously through tokenObserver. A
            // logged-out user gets empty details immediately.
            if(LoginPreferences(context).isLoggedIn) {
                try {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        // viewLifecycleOwner throws when there is no view. The check runs inside
                        // the posted block because the view can be destroyed between the bridge
                        // call and the post.
                        if(this@UMAWebviewDialogFragment.view != null){
                            viewModel.refreshAndGetNewToken().observe(viewLifecycleOwner, tokenObserver)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else{
                // Logged out: inject empty auth details
                viewModel.setUpJavaScriptCall("Inq.fireCustomEvent", "getToken",
                    viewModel.getUserAuthTokenDetails(null))?.let { loadJavaScriptToWebView(it) }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun handleExternalLinks(link: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        // Unlike the other two branches, it is started without a resolve check.
        if (link.startsWith(TELEPHONE_LINK)) {
            context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(link)))
        } else if (link.startsWith(EMAIL_LINK)) {
            // The blank subject is sent with the mail intent. If the context is null, the elvis
            // return leaves the method without launching anything.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse(link)
            intent.putExtra(Intent.EXTRA_SUBJECT, " ")
            if (intent.resolveActivity(context?.packageManager ?: return) != null) {
                context?.startActivity(intent)
            }
        } else {
            // Any other link, including http(s) and PDF URLs, is opened only if some installed app
            // resolves the intent.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            if (intent.resolveActivity(context?.packageManager ?: return) != null) {
                context?.startActivity(intent)
            }
        }
    }

    private fun showErrorAlert() {
        // Errors can arrive after the fragment has detached, and requireContext would throw then.
        if (!isAdded)
            return

        with(requireContext()) {
            AlertDialog.Builder(this).apply {
                setTitle(
                    String.format(
                        getString(R.string.uma_web_page_error_title),
                        title
                    )
                )
                setMessage(
                    String.format(
                        getString(R.string.uma_web_page_error_msg), title,
                        getString(R.string.app_name)
                    )
                )
                // The reload is qualified with this@UMAWebviewDialogFragment because a bare url
                // inside the WebView block would resolve to WebView.url rather than the fragment's
                // field.
                setPositiveButton(R.string.uma_web_page_positive_button) { di, _ ->
                    showProgress()
                    binding.umaWebview?.apply {
                        InstrumentationCallbacks.loadUrlCalled(this)
                        loadUrl(this@UMAWebviewDialogFragment.url)
                    }
                    di.dismiss()
                }
                // Cancel closes the alert, then performs back on the activity when the fragment is
                // still added.
                setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                    if (isAdded) {
                        requireActivity().onBackPressed()
                    }
                }
            }
        }.also {
            // The dialog is kept so onReceivedError can check isShowing before creating another.
            alertDialog = it.create()
            alertDialog?.show()
        }
    }
}
