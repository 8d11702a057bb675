/*
 * Runs an EBT pin pad inside a WebView: it loads session values through the view model, posts them
 * as form fields to the pin pad page, then reads the result from the query string of the merchant
 * URL the page redirects to. Every view-model network call first goes through
 * callNetworkStatusAndTokenValidation, which checks connectivity and refreshes an expired access
 * token. After that, callApi picks the call by name. The view model drives the screen by posting
 * CALLBACK events that initUI observes. A result either moves on to AddEbtAmountFragment or
 * finishes the activity and reports through WalletShopDataHelper.shopWalletCallBacks.
 */
package com.android.safeway.andwallet.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.ShopPinpadWebviewFragmentBinding
import com.android.safeway.andwallet.repository.EBtSnapInitiateRepository
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.repository.UpdatePreOrderTranIdRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.viewmodel.PinPadWebViewModel
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper
import java.util.Timer

class PinPadWebViewFragment : BaseFragment() {
    lateinit var binding: ShopPinpadWebviewFragmentBinding
    lateinit var viewModel: PinPadWebViewModel
    private var webUrl: String? = null
    private var ebtToken: String = ""
    /**
     * Fixed language value, sent as the AccuLanguage field of the POST body.
     */
    private val accuLanguage: String = "en-US"
    /**
     * Empty until loadWebView runs. It is sent as the MerchantUrl field, and onPageFinished treats
     * any URL containing it as the pin pad's result page.
     */
    private var merchantUrl = ""
    /**
     * Starts true so the first visible page commit hides the spinner. After that, commits keep the
     * spinner up until isPinPadFinish is set.
     */
    private var isPinEntered = true
    /**
     * Set once a successful result has been stored, so later page commits hide the progress dialog
     * rather than show it.
     */
    private var isPinPadFinish: Boolean = false
    private var isPinPadUrlLoaded: Boolean = false
    /**
     * Holds the string form of the latest resource error the WebView client received.
     */
    private var pinPadrespone: String=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read before the view model exists, which is why the token is copied into
        // it separately after initUI.
        arguments?.let {
            webUrl = it.getString("URL", "")
            ebtToken = it.getString("token_ebt_shop").toString()
        }
        val view = DataBindingUtil.inflate<ShopPinpadWebviewFragmentBinding>(
            inflater,
            R.layout.shop_pinpad_webview_fragment,
            container,
            false,
        )
        binding = view
        // Must be set before callNetworkStatusAndTokenValidation, which observes the token refresh
        // with binding.lifecycleOwner.
        binding.lifecycleOwner = this
        // Creates viewModel, so it must run before the token copy and the first network call
        // below, which both use the lateinit field.
        initUI()
        // The view model's token is only overwritten when the argument is present. A missing
        // argument leaves its own value.
        arguments?.getString("token_ebt_shop")?.let {
            viewModel.ebtToken = it
        }


        // Starts the flow with fetchGeTokenFromAccounts. Results come back as events handled in
        // initUI, with LOAD_PINPAD eventually building the WebView.
        callNetworkStatusAndTokenValidation("PinpadGetFromToken")
        return binding.root
    }




    override fun onResume() {
        super.onResume()
        walletActivity.renewAccessToken()
    }

    override fun onPause() {
        super.onPause()
        // Hides any spinner left by the WebView or a network call when the fragment leaves the
        // foreground.
        Utils.dismissProgressDialog()
    }


    /**
     * Builds the repositories from walletActivity's settings and hands them to the view model
     * factory, then maps each CALLBACK event to a screen action. Events are observed with the view
     * lifecycle, so they stop once the view is destroyed.
     */
    private fun initUI() {
        val settings = walletActivity.settings
        val pinPadSettings = walletActivity.pinPadSettings
        val shopSettings = walletActivity.shopSettings
        val application = walletActivity.application
        val fetchEBTSnapInitRepository = EBtSnapInitiateRepository(walletActivity.settings)
        val updatePreOrderTranIdRepository =
            UpdatePreOrderTranIdRepository(walletActivity.settings, walletActivity.shopSettings)
        val getPaymentMethodRepository =
            GetPaymentMethodRepository(walletActivity.settings, walletActivity.shopSettings)
        val factory = PinPadWebViewModel.Factory(
            settings,
            pinPadSettings,
            shopSettings,
            application,
            fetchEBTSnapInitRepository,
            updatePreOrderTranIdRepository,
            getPaymentMethodRepository
        )
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(
            this@PinPadWebViewFragment,
            factory
        )[PinPadWebViewModel::class.java]
        binding.vm = viewModel
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                PinPadWebViewModel.CALLBACK.LOAD_PINPAD -> loadWebView()
                PinPadWebViewModel.CALLBACK.HIDE_PROGRESS_BAR -> {
                    Utils.dismissProgressDialog()
                }

                PinPadWebViewModel.CALLBACK.SHOW_PROGRESS_BAR -> {
                    Utils.showProgressDialog(this.walletActivity)
                }

                // Reached after the pre-order update started from onPageFinished. The WebView is
                // destroyed now, and PinPadFinishTask runs 1000 ms later on the Timer's own thread
                // to dismiss the dialog and finish the activity.
                PinPadWebViewModel.CALLBACK.UPDATE_PREORDER_SUCCESS_FAILIRE -> {
                    binding.webViewPinPad.destroy()
                    Timer().schedule(PinPadFinishTask(this), 1000)
                }
                // Routed back through the connectivity and token check before fetchEbtSnapInit is
                // called.
                PinPadWebViewModel.CALLBACK.EBT_SNAP_INIT ->{
                    callNetworkStatusAndTokenValidation("PinpadEbtSnapInit")
                }

                else -> {}
            }
        }
    }

    /**
     * Configures the WebView, builds the form body, and installs the client before postUrl, so
     * callbacks for the very first page are received.
     */
    private fun loadWebView() {
        binding.webViewPinPad.clearSslPreferences()
        // Scale 0 keeps the WebView's default. Together with overview mode and the wide viewport,
        // the page is fitted to the screen width.
        binding.webViewPinPad.setInitialScale(0)
        binding.webViewPinPad.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webViewPinPad.settings.javaScriptEnabled = true
        binding.webViewPinPad.settings.loadWithOverviewMode = true
        binding.webViewPinPad.settings.useWideViewPort = true
        binding.webViewPinPad.isHorizontalScrollBarEnabled = false
        binding.webViewPinPad.settings.domStorageEnabled = true
        // let the WebView load images:
        binding.webViewPinPad.settings.loadsImagesAutomatically = true
        // Compatibility setting (when loading non-https resources into
        // an https URL)
        binding.webViewPinPad.settings.mixedContentMode = MIXED_CONTENT_COMPATIBILITY_MODE

        //Get the focus:
        binding.webViewPinPad.isFocusable = true
        binding.webViewPinPad.isFocusableInTouchMode = true
        //request for Pinpad focus
        binding.webViewPinPad.requestFocus(View.FOCUS_DOWN)

        // Chosen per banner from the environment. The same value is both posted to the page and
        // matched against later URLs.
        merchantUrl =
            viewModel.walletSettings.environment.getPinPadMerchantURL(viewModel.banner)

        // Values are joined as they stand. For example, accuReturnUrl R, tranId T, accuId A and
        // merchant M give "AccuLanguage=en-US&AccuReturnURL=R&TranId=T&AccuId=A&MerchantUrl=M".
        val postData =
            ("AccuLanguage=$accuLanguage" + "&AccuReturnURL=" + viewModel.accuReturnUrl + "&TranId=" + viewModel.tranId + "&AccuId=" + viewModel.accuId + "&MerchantUrl=" + merchantUrl)
        binding.webViewPinPad.webViewClient = object : WebViewClient() {
            // Shows the WebView spinner for every navigation, but not while the activity is
            // finishing.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!this@PinPadWebViewFragment.walletActivity.isFinishing) {
                    Utils.showProgressDialogWebView(
                        this@PinPadWebViewFragment.walletActivity
                    )
                }
            }

            // Hides the spinner on the first visible page, or once the result is in. Between
            // those, further pages keep it shown until onPageFinished hides it for the pin pad
            // URL.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                Log.d("onPageCommitVisible", url.toString())
                if (isPinEntered || isPinPadFinish) {
                    Utils.dismissProgressDialog()
                    isPinEntered = false
                } else {
                    if (!this@PinPadWebViewFragment.walletActivity.isFinishing) {
                        Utils.showProgressDialogWebView(
                            this@PinPadWebViewFragment.walletActivity
                        )
                    }
                }
            }

            // Returns the default, so the WebView itself loads every navigation, including the
            // redirect to the merchant URL that onPageFinished inspects.
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                request: WebResourceRequest
            ): Boolean {
                return super.shouldOverrideUrlLoading(webView, request);
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url?.contains(viewModel.pinPadUrl) == true) {
                    Utils.dismissProgressDialog()
                }
                if (url?.contains(merchantUrl) == true) {
                    // Kotlin's substringAfter returns the whole URL if the key is missing. For
                    // "...?TranId=123&AccuResponseCode=ACCU200&AccuResponseMessage=SUCCESS", this
                    // gives s "123", code "ACCU200" and message "SUCCESS".
                    val s: String = url.substringAfter("TranId=").substringBefore('&')
                    val accuResponseCode: String =
                        url.substringAfter("AccuResponseCode=").substringBefore('&')
                    val accuResponseMessage: String =
                        url.substringAfter("AccuResponseMessage=").substringBefore('&').trim()
                    viewModel.accuResponseCode = accuResponseCode
                    viewModel.accuResponseMessage = accuResponseMessage
                    viewModel.pinPadResponseUrl = url
                    // An empty amount accepts either message "SUCCESS" or code "ACCU200" and moves
                    // on to amount entry. With an amount present, only message "SUCCESS" counts,
                    // and it triggers the pre-order transaction id update.
                    if (this@PinPadWebViewFragment.walletActivity.pinPadSettings.amount == "") {
                        if (accuResponseMessage == "SUCCESS" || accuResponseCode == "ACCU200") {
                            isPinPadFinish = true
                            // Stores the transaction id before ebtPinPadBundle is read for the
                            // next fragment's arguments.
                            viewModel.storeEBTPinPadData(s)
                            // The WebView is hidden and destroyed before the amount fragment
                            // replaces this one.
                            binding.webViewPinPad.visibility = View.GONE
                            binding.webViewPinPad.destroy()
                            val addEbtAmountFragment = AddEbtAmountFragment()
                            addEbtAmountFragment.arguments = viewModel.ebtPinPadBundle
                            Utils.dismissProgressDialog()
                            Utils.navigateToFragment(
                                this@PinPadWebViewFragment.walletActivity,
                                addEbtAmountFragment
                            )

                        } else {
                            finishWithPinPadResult(accuResponseMessage, url)
                        }
                    } else {
                        if (accuResponseMessage == "SUCCESS") {
                            this@PinPadWebViewFragment.isPinPadFinish = true
                            viewModel.storeEBTPinPadData(s)
                            // isPinPadFinish is set first. The update's outcome later arrives as
                            // UPDATE_PREORDER_SUCCESS_FAILIRE, which closes the screen.
                            this@PinPadWebViewFragment.callNetworkStatusAndTokenValidation("PinpadUpdatePreOrderTranId")
                        } else {
                            finishWithPinPadResult(accuResponseMessage, url)
                        }
                    }

                }
            }

            // Closes the pin pad and reports the failed result to the shop app.
            private fun finishWithPinPadResult(msg: String, url: String) {
                // Destroys the WebView, finishes the activity and hides the spinner, then maps the
                // message to a code and status. The full result URL is passed as the message.
                // Nothing is reported if shopWalletCallBacks is null.
                binding.webViewPinPad.destroy()
                this@PinPadWebViewFragment.activity?.finish()
                Utils.dismissProgressDialog()
                WalletShopDataHelper.shopWalletCallBacks?.shopWalletLinking(
                    viewModel.getPinpadCode(msg),
                    viewModel.getPinpadStatus(msg),url
                )
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                pinPadrespone=error.toString()
                // Only main-frame failures hide the spinner. A failing image or script leaves it
                // shown while the page itself may still load.
                if (request?.isForMainFrame == true) {
                    Utils.dismissProgressDialog()
                }
            }
        }
        binding.webViewPinPad.settings.setSupportZoom(true)
        binding.webViewPinPad.settings.builtInZoomControls = true
        binding.webViewPinPad.settings.displayZoomControls =true
        // Sends the form body as a POST to pinPadUrl, encoded by Kotlin's toByteArray as UTF-8.
        binding.webViewPinPad.postUrl(viewModel.pinPadUrl, postData.toByteArray())
    }


    /**
     * Does nothing when the fragment has no activity. When offline, only a message is shown and no
     * call is made. With a valid token, the call runs at once. With an expired one, the refresh
     * token is stored, a new access token is fetched, and the call runs only if the refresh
     * succeeds.
     */
    private fun callNetworkStatusAndTokenValidation(functionName: String) {
        activity?.let { it ->
            if (NetworkUtils.isNetworkAvailable(it)) {
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                    OktaPreferences(walletActivity).refreshToken =
                        walletActivity.settings.refreshToken
                    Utils.showProgressDialog(walletActivity)

                    val provider = TokenRepository(walletActivity)
                    // Module "ztp" passes no client map; every other module passes the
                    // environment's map for the user's Okta MFA status.
                    provider.fetchAccessToken(
                        true, if (walletActivity.settings.module == "ztp") null else Utils.getClientMap(
                            walletActivity.settings.environment, OktaMfaPreferences(it).isOktaMfaUser
                        )
                    )


                    // The owner is the fragment itself, set in onCreateView. A new repository and
                    // observer are created for each expired-token call.
                    binding.lifecycleOwner?.let {
                        provider.liveData.observe(it) { result ->
                            when (result.status) {
                                DataWrapper.STATUS.SUCCESS -> {
                                    // A success without data stores an empty token, and the
                                    // requested call still runs.
                                    walletActivity.settings.accessToken =
                                        result.data?.rawValue ?: ""
                                    callApi(functionName)
                                }

                                else -> {
                                    // On refresh failure, the spinner is hidden, the failure is
                                    // logged, a message is shown, and the requested call is
                                    // skipped.
                                    Utils.dismissProgressDialog()
                                    WalletAnalyticsHelper.appDynamicsLogVerbose(
                                        tag.toString(),
                                        "Refresh Access Token Failed - ${result.message}",
                                        true
                                    )

                                    WalletLogger.debug(
                                        tag.toString(),
                                        "Refresh Access Token Failed \n Response Message: ${result.message}"
                                    )
                                    Utils.showMessage(
                                        this.walletActivity,
                                        "",
                                        getString(R.string.wallet_token_refresh_failed),
                                        true
                                    )
                                }
                            }
                        }
                    }
                } else
                    callApi(functionName)
            } else {
                Utils.showMessage(
                    walletActivity,
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_no_internet_connection),
                    true
                )
            }
        }
    }

    /**
     * Maps the three names used in this file to view-model calls. Any other name does nothing.
     */
    private fun callApi(apiName: String) {
        when (apiName) {
            "PinpadGetFromToken" -> viewModel.fetchGeTokenFromAccounts()
            "PinpadUpdatePreOrderTranId" -> viewModel.updatePreOrderTranId()
            "PinpadEbtSnapInit" ->viewModel.fetchEbtSnapInit()
        }
    }

}
