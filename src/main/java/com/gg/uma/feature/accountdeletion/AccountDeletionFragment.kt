/*
 * Shows the account-deletion web page in a WebView on a screen without bottom navigation.
 * onCreateView inflates the data-bound layout and connects the view model and the toolbar back
 * action. onViewCreated then configures the WebView, shows progress, loads the view model's
 * deleteAccountUrl and records a screen-load analytics event. The inner WebViewClient keeps every
 * link inside the same WebView, and each finished page makes the WebView visible and hides
 * progress. Every later step reads the binding, so it must first be assigned in onCreateView.
 */
package com.gg.uma.feature.accountdeletion

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel
import com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAccountDeletionBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class AccountDeletionFragment :
    BaseFragment(R.layout.fragment_account_deletion) {
    private lateinit var binding: FragmentAccountDeletionBinding

    /**
     * Built on first access, which is in onCreateView on the main thread, so the unsynchronized
     * lazy mode suffices; requireContext needs the fragment to be attached at that point.
     */
    private val mViewModel: AccountDeletionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this.viewModelStore, AccountDeletionViewModelFactory(
                BannerDisclaimerPreferences(
                    requireContext()
                )
            )
        ).get(AccountDeletionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_deletion, container, false)
        // The view lifecycle owner lets the bindings stop observing when the view is destroyed,
        // even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        // If the fragment is detached, activity is null and the tap does nothing.
        binding.toolbarDeleteAccount.setNavigationOnClickListener{
            activity?.onBackPressed()
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings and the client are applied before loadUrl so the first page already uses them.
        initWebView()
        showProgress()
        binding.umaWebview.apply {
            InstrumentationCallbacks.loadUrlCalled(this)
            this.loadUrl(mViewModel.deleteAccountUrl)
        }
        trackScreenLoad()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.umaWebview.apply {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                // HTTP images or scripts on an HTTPS page are blocked.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webViewClient = UMAWebclient()
            settings.builtInZoomControls = true
        }
    }

    inner class UMAWebclient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Returning true cancels the WebView's own navigation; the URL is instead loaded here in
         * the same view. A null url loads nothing but still cancels, and any exception is logged
         * and swallowed.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            LogAdapter.debug(TAG, "URI Override: $url")
            try {
                url?.let {
                    view?.apply {
                        InstrumentationCallbacks.loadUrlCalled(this)
                        loadUrl(it)
                    }
                }
            } catch (exception: Exception) {
                LogAdapter.error(TAG, "shouldOverrideUrlLoading failure :" + exception.message)
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
            super.onPageFinished(view, url)
            LogAdapter.debug(TAG, "finished loading web view")
            // Runs for every finished page, including redirects, so progress is hidden after the
            // first one.
            binding.umaWebview.visibility = View.VISIBLE
            hideProgress()
        }
    }

    private fun getScreenName(): PagePath {
        return PagePath("shop", "account", "request-to-delete-account")
    }

    private fun trackScreenLoad() {
        val props: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        // Outside that entry path the map stays empty and only the page path is tracked.
        if (Util.isFromMemberTabV2()) {
            props["sf.nav"] =
                "cta:account:profile-and-preferences|accordian|delete-account"
        }
        trackState(
            getScreenName(), props
        )
    }
}
