package com.android.safeway.andwallet.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class PaymentInformationFragment : BaseFragment() {

    private lateinit var viewModel: PaymentInformationViewModel
    private lateinit var binding: WalletPaymentInformationFragmentBinding

    override fun handleBackPress() {
        super.handleBackPress()
        // Runs after the base back handling, in the order the callers expect.
        invokeFPCallback()
        invokeShopCallback(requireContext().resources.getString(R.string.physical_back_btn))
        invokeFpShopCallbacks()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen.
        getWalletActivity().renewAccessToken()
    }

    override fun onPause() {
        super.onPause()
        // Closes any dialog left open by a page load or token refresh so it does not outlive the
        // screen.
        Utils.dismissProgressDialog()
    }

    private fun changesForShop() {
        if (getWalletActivity().getSettings().module == "shop" ||
            getWalletActivity().getSettings().module == "SHOP_EDIT_ORDER"
        ) {
            binding.paymentContinueLayout.visibility = View.VISIBLE
            binding.tvTermsUpdateFragment.visibility = View.GONE
            binding.tvApply.visibility = View.GONE
            binding.btnCross.visibility = View.VISIBLE
            binding.paymentContinue.text = getString(R.string.continue_to_review_order_shop)
            binding.paymentContinue.contentDescription = getString(R.string.continue_to_review_order_shop) + getString(R.string.button_label)
            // A missing argument counts as not disabled; the payment toggle is set only when it is
            // true.
            viewModel.isEBTToggleDisable = arguments?.getBoolean("is_ebt_disabled") ?: false
            if (viewModel.isEBTToggleDisable) {
                Utils.setTogglePaymentData(true)
            }

            arguments?.let {
                // A missing "showErrorBox" reads as false, so no toast is shown.
                val showErroMessage = it.getBoolean("showErrorBox")
                showErroMessage.let {
                    if (showErroMessage) {
                        Utils.showToast(getString(R.string.generic_error_message_wallet), getWalletActivity(), binding.paymentContinue)
                    }
                }
            }
        }
        // Called for every module; it changes only "SHOP_EDIT_ORDER", which also gets the shop
        // changes above.
        changesForEditOrderShop()
    }

    private fun changesForEditOrderShop() {
        if (getWalletActivity().getSettings().module == "SHOP_EDIT_ORDER") {
            binding.textEstimatedTotal.text = getString(R.string.estimated_total_edit_order_text)
        }
    }

    private fun changesForFreshPass() {
        if (getWalletActivity().getSettings().module == "freshPass") {
            binding.paymentContinueLayout.visibility = View.VISIBLE
            binding.tvApply.text = getString(R.string.apply).lowercase()
        }
    }

    private fun loadWebView() {
        binding.freshPassWebView.clearSslPreferences()
        // A scale of 0 leaves the initial zoom to the WebView defaults; with overview mode and a
        // wide viewport the page fits the screen width.
        binding.freshPassWebView.setInitialScale(0)
        binding.freshPassWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.freshPassWebView.settings.javaScriptEnabled = true
        binding.freshPassWebView.settings.loadWithOverviewMode = true
        binding.freshPassWebView.settings.useWideViewPort = true
        binding.freshPassWebView.isHorizontalScrollBarEnabled = false
        binding.freshPassWebView.settings.domStorageEnabled = true
        binding.freshPassWebView.settings.loadsImagesAutomatically = true
        binding.freshPassWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.freshPassWebView.isFocusable = true
        binding.freshPassWebView.isFocusableInTouchMode = true
        binding.freshPassWebView.requestFocus(View.FOCUS_DOWN)
        binding.freshPassWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                // Fires for each page load, so every navigation shows the dialog again until the
                // page becomes visible.
                Utils.showProgressDialog(getWalletActivity())
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                Utils.dismissProgressDialog()
            }
        }
        binding.freshPassWebView.settings.setSupportZoom(true)
        binding.freshPassWebView.settings.builtInZoomControls = true
        binding.freshPassWebView.settings.displayZoomControls = true
        val fpTermsURL = getWalletActivity().getSettings().environment.getFPTermsURL(
            getWalletActivity().getSettings().bannerName
        )
        binding.freshPassWebView.loadUrl(fpTermsURL)

        // Only swaps visibility; the WebView and its loaded page stay in place.
        binding.webViewclose.setOnClickListener {
            binding.mainWalletFragment.visibility = View.VISIBLE
            binding.mainWebViewLayout.visibility = View.GONE
        }

    }

    // Renews an expired access token before calling the named API.
    private fun callNetworkStatusAndTokenValidation(functionName: String, resetAccessibility: Boolean = false) {
        // Does nothing once the fragment is detached. Without a network connection only a message
        // is shown and the API is not called.
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (Utils.isTokenExpired(getWalletActivity().getSettings().accessToken)) {
                    // The stored refresh token is copied into the Okta preferences before the
                    // repository is created, so the fetch below can read it.
                    val oktaPreferences = OktaPreferences(getWalletActivity())
                    oktaPreferences.setRefreshToken(getWalletActivity().getSettings().refreshToken)
                    Utils.showProgressDialog(getWalletActivity())
                    val tokenRepository = TokenRepository(getWalletActivity())
                    var authMap: HashMap<String, String>? = null
                    // For the "ztp" module no client map is built and the fetch gets a null map.
                    if (getWalletActivity().getSettings().module != "ztp") {
                        authMap =
                            Utils.getClientMap(
                                getWalletActivity().getSettings().environment,
                                OktaMfaPreferences(activity).isOktaMfaUser
                            )
                    }
                    tokenRepository.fetchAccessToken(
                        true,
                        authMap
                    )
                    // The result is observed only while a view lifecycle owner exists; if it is
                    // null, the named API is never called and the progress dialog stays up.
                    binding.lifecycleOwner?.let {
                        tokenRepository.getLiveData()
                            .observe(it) { renewTokenAPIResponse ->
                                if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                    // The renewed token is saved before the retry, so callApi runs
                                    // with the new token.
                                    getWalletActivity().getSettings().accessToken =
                                        renewTokenAPIResponse.data?.rawValue ?: ""
                                    callApi(functionName, resetAccessibility)
                                } else {
                                    // On failure the progress dialog is closed here, since callApi
                                    // does not run to finish the request.
                                    Utils.dismissProgressDialog()
                                    WalletAnalyticsHelper.appDynamicsLogVerbose(
                                        tag.toString(),
                                        "Refresh Access Token Failed - " + "${renewTokenAPIResponse.message}",
                                        true
                                    )
                                    WalletLogger.debug(
                                        tag.toString(),
                                        "Refresh Access Token Failed \n Response Message: " +
                                            "${renewTokenAPIResponse.message}"
                                    )
                                    Utils.showMessage(
                                        getWalletActivity(),
                                        "",
                                        getString(R.string.wallet_token_refresh_failed),
                                        true
                                    )
                                    // Restores the last clicked item on the main screen only when
                                    // the caller asked for it.
                                    if (resetAccessibility) {
                                        resetMainScreenLastClickedItem()
                                    }
                                }
                            }
                    }
                } else {
                    // A token that has not expired goes straight to the API without a progress
                    // dialog.
                    callApi(functionName, resetAccessibility)
                }
            } else {
                Utils.showMessage(
                    getWalletActivity(),
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_no_internet_connection),
                    true
                )
            }

        }
    }

    private fun callApi(apiName: String, resetAccessibility: Boolean) {
        // Any name not listed here is ignored and no request is made.
        when (apiName) {
            "ApplyFundsEBT" -> {
                viewModel.applyFunds(0.0, 0.0, -1.0)
            }

            "PaypalCreateToken" -> {
                viewModel.getPayPalClientToken()
            }

            "ApplyFundsDS" -> {
                viewModel.applyFunds(0.0, 0.0, 1.0)
            }

            "TenderEligibility" -> {
                viewModel.getTenderEligibility()
            }

            "PaymentAccounts" -> {
                viewModel.getAllPaymentAccounts(resetAccessibility)
            }

            "PaymentUpdatePatch" -> {
                viewModel.updatePatchCard(viewModel.paymentIdUpdatePatch)
            }

            "ApplyFundsToggleOffDS" -> {
                // The toggle-off case passes -1.0 for the first two amounts, while the other apply
                // calls pass 0.0.
                viewModel.applyFunds(-1.0, -1.0, 0.0)
            }

            "ApplyFundsDSEbt" -> {
                // Same amounts as "ApplyFundsDS", plus the trailing true flag.
                viewModel.applyFunds(0.0, 0.0, 1.0, true)
            }

            "RemoveSubstitutions" -> {
                viewModel.removeSubstitutions()
            }
        }
    }

}
