/*
 * Shows a screen that explains a rewards program inside a WebView, with a bound header fed by a
 * view model. onCreate builds the view model and copies reward figures from the fragment arguments
 * into it, so the model must exist before any argument is read. onViewCreated then binds the
 * layout, loads the page, either fills the summary or marks it as failed, and finally starts
 * observing clicks. The WebView client keeps links that contain the last path segment of the page
 * URL inside the WebView and sends other links to an external app through an ACTION_VIEW intent.
 * onDestroyView dismisses the progress dialog, destroys the WebView and drops the binding.
 */
package com.gg.uma.feature.member.ui

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.feature.member.viewmodel.HowForUWorksViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHowForUWorksBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings

class HowForUWorksFragment : MemberBaseFragment(R.layout.fragment_how_for_u_works) {

    /**
     * Header name and value added to the page request outside the production server environment;
     * see the load at the end of initWebView.
     */
    private val SWY_NETWORK = "swy_network"
    private val INTERNAL = "internal"

    private val TAG = "HowForUWorksFragment"
    /**
     * Nullable because it only lives between onViewCreated and onDestroyView; every access goes
     * through a safe call.
     */
    private var binding: FragmentHowForUWorksBinding? = null
    /**
     * Kept so onDestroyView can dismiss the dialog that the WebView client shows and hides around
     * each page load.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set in initViewModel only when a context is attached; reading it before then throws an
     * uninitialized-property exception.
     */
    private lateinit var howForUWorksViewModel: HowForUWorksViewModel

    /**
     * This method will initialize the ViewModel and pass the rewards arguments to it
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block, which writes straight into the view model.
        initViewModel()
        arguments?.let {
            // Each key is copied only when present, so an absent key leaves that view model
            // property untouched rather than writing the Bundle default of 0, false or empty.
            if (it.containsKey("rewardBalance")) {
                howForUWorksViewModel.rewardBalance = it.getInt("rewardBalance")
            }
            if (it.containsKey("rewardPoints")) {
                howForUWorksViewModel.rewardPoints = it.getInt("rewardPoints")
            }
            if (it.containsKey("lastUpdatedtime")) {
                howForUWorksViewModel.lastUpdatedInMilliseconds = it.getLong("lastUpdatedtime")
            }
            if (it.containsKey("will_expire")) {
                // The empty-string default applies only if the key maps to null, since containsKey
                // already passed.
                val rewardsExpiringBalance = it.getString("will_expire", "")
                howForUWorksViewModel.rewardExpiringBalance = rewardsExpiringBalance
            }

            if (it.containsKey("FP_SUBSCRIBED_USER")) {
                howForUWorksViewModel.isFpSubscribedUser = it.getBoolean("FP_SUBSCRIBED_USER", false)
            }

            if (it.containsKey("IS_FP_SUBSCRIPTION_API_FAILED")) {
                howForUWorksViewModel.isFpSubscriptionApiFailed = it.getBoolean("IS_FP_SUBSCRIPTION_API_FAILED", false)
            }
        }
    }

    /**
     * This method will handle UI initialization part
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view passed in rather than inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.run {
            // Lets LiveData in bound expressions follow the view's lifecycle, so they stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewmodel, howForUWorksViewModel)
            //Setting the header and toolbar for the screen
            toolbarHowForU.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            toolbarHowForU.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
        }
        // Initialize WebView here
        initWebView()
        // When the arguments say the scorecard call failed, the error is logged and the summary
        // text shows the failure string; otherwise the view model builds the summary. With no
        // arguments at all, neither branch runs.
        arguments?.let {
            if (it.containsKey("score_card_api_fail") && it.getBoolean("score_card_api_fail")) {
                logError(TAG, getString(R.string.uma_scorecard_api_fail_how_for_u_error_string), true)
                howForUWorksViewModel.rewardsStartSpending = getString(R.string.failed_to_load)
            } else {
                howForUWorksViewModel.setRewardsSummary()
            }
        }
        setUpObservers()
    }

    /**
     * This method will set up the webview and load the How For U works page.
     * Links outside that page are opened in an external app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Indeterminate dialog shown before loading starts; the client below shows it again on
        // each page start and dismisses it on each page finish.
        val pd = ProgressDialog.show(context, "", getString(R.string.please_wait_title), true)
        progressDialog = pd
        binding?.webView?.let { webView: WebView ->
            webView.accessibilityDelegate = object : View.AccessibilityDelegate() {}
            // Cache, history, the WebView database files and SSL choices are cleared so the page
            // is not served from earlier stored content.
            webView.clearCache(true)
            webView.clearHistory()
            Settings.GetSingltone().getAppContext().deleteDatabase("webview.db")
            Settings.GetSingltone().getAppContext().deleteDatabase("webviewCache.db")
            webView.clearSslPreferences()
            val webSettings: WebSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.loadsImagesAutomatically = true
            webSettings.builtInZoomControls = true
            webView.webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String,
                ) {
                    // This is the error overload that gives an int code and a description; the
                    // toast shows the description text as is.
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
                }

                override fun onPageFinished(view: WebView, url: String) {
                    pd.dismiss()
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    pd.show()
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // A server redirect is followed in this WebView, not handed to another app.
                    if (request.isRedirect) return false
                    // Example: for a page URL ending in /how-it-works, the last split segment is
                    // how-it-works, so any link whose URL contains that text stays in this
                    // WebView. A URL with a trailing slash gives an empty last segment, which
                    // every URL contains. A null URL skips straight to handleUri.
                    val urlArr = howForUWorksViewModel.howForUWorksURL?.split("/")
                    if (!urlArr.isNullOrEmpty()) {
                        if (request.url.toString().contains(urlArr[urlArr.size - 1])) {
                            // Loads the link here and returns true so the WebView does not also
                            // handle the same request.
                            view.loadUrl(request.url.toString())
                            return true
                        }
                    }
                    // Every other link leaves the WebView.
                    return handleUri(request.url)
                }

                private fun handleUri(uri: Uri): Boolean {
                    val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    // Returns true even when no app could open the link, so the WebView never
                    // loads it itself.
                    return true
                }
            }

            // Outside production the request carries the header swy_network: internal; production
            // loads the URL with no extra headers.
            if (Settings.getServerEnv() != ServerEnv.PROD) {
                val headers: MutableMap<String, String> = mutableMapOf()
                headers[SWY_NETWORK] = INTERNAL
                webView.loadUrl(howForUWorksViewModel.howForUWorksURL, headers)
            } else {
                webView.loadUrl(howForUWorksViewModel.howForUWorksURL)
            }
        }

    }

    /**
     * This method will initialize view model
     */
    private fun initViewModel() {
        this.context?.let {
            val factory = MemberViewModelFactory(
                requireContext(),
            )
            // Scoped to this fragment, so the same instance is returned across configuration
            // changes while the fragment lives.
            howForUWorksViewModel = ViewModelProvider(this, factory).get(HowForUWorksViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        // Dismissed here because the client only dismisses it when a page finishes.
        progressDialog?.dismiss()
        progressDialog = null
        // Destroyed before the binding is dropped, since afterwards the WebView can no longer be
        // reached.
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
        TODO("Not yet implemented")
    }

    private fun setUpObservers() {
        // Tied to the view lifecycle, so the observer is removed with the view and added again
        // each time the view is recreated.
        howForUWorksViewModel.handleFreshPassClick.observe(viewLifecycleOwner) {
            // In this flow, a logged-in user has the parent's member view model set for the fresh
            // pass screen before navigating, and a logged-out user is sent to sign in instead. The
            // cast yields null when the parent is not a DealsContainerFragment.
            if (FPUtils.isHeaderTitleBackgroundFlow()) {
                val parentNavController = (requireParentFragment() as? DealsContainerFragment)?.memberViewModel
                if (LoginPreferences(
                        Settings.GetSingltone().getAppContext(),
                    ).isLoggedIn
                ) {
                    FPUtils.setViewModelData(parentNavController, "FRESH_PASS")
                    navigateSafely(
                        R.id.action_launchPad_to_fpFragment,
                    )
                } else {
                    (requireActivity() as MainActivity).launchSignInToContinue(true)
                }
            } else if (Util.isFromMemberTabV2()) {
                // Only reached when the first condition is false; if neither condition holds, the
                // click does nothing.
                launchFreshPassFromMemberTabV2()
            }
        }
    }
}
