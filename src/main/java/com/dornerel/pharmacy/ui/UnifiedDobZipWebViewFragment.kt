/*
 * Shows a web page in a WebView, with the toolbar title, confirmation URL and link-routing rules
 * read from `PharmacyFlowHelper` settings. `onViewCreated` calls `loadContent` with the URL
 * argument. The WebView client then watches each resource load for the confirmation URL and routes
 * certain links to the dialer, an external browser, Maps, a dashboard fragment or the previous
 * screen. The flags `isVaccineConfirmed` and `isFirstPage` are shared between the client
 * callbacks, the key listener and `onBackPressed`. Whether the toolbar, back-key listener and
 * confirmation tracking are used depends on `enableRebrandingWebViewAND` not matching
 * `EnableWebViewANDValue.True.isEnabled()`.
 */
package com.dornerel.pharmacy.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.FragmentUnifiedDobZipWebViewBinding
import com.dornerel.pharmacy.util.EnableWebViewANDValue
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.basePathFromUrl
import com.dornerel.pharmacy.util.setAthenaTrackingCookie
import com.dornerel.pharmacy.util.ui.ActionBarIcon

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

/**
 * [UnifiedDobZipWebViewFragment] a webView fragment to show athena webview.
 */
class UnifiedDobZipWebViewFragment : PharmacyBaseFragment() {

    private var _binding: FragmentUnifiedDobZipWebViewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!
    /**
     * Set once the confirmation URL is seen; after that, back navigation no longer steps through
     * WebView history.
     */
    var isVaccineConfirmed = false
    var isFirstPage = true;
    /**
     * Maps a URL fragment to a toolbar title, filled by `setToolbarTitle`. It is kept across
     * calls, so repeated calls add to or overwrite entries.
     */
    var dynamicWebTitleHashMap = HashMap<String, String>()



    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        // Packs the URL and a string resource id for the title into the arguments that `argUrl`
        // and `argTitle` read back.
        @JvmStatic
        fun newInstance(url:String,title: Int) =
            UnifiedDobZipWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putInt(ARG_TITLE, title)

                }
            }
    }

    private val argUrl: String
        get() = requireArguments().getString(ARG_URL, "")

    private val argTitle: Int
        get() = requireArguments().getInt(
            ARG_TITLE,
            R.string.pharmacy_vaccine_scheduler_title
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUnifiedDobZipWebViewBinding.inflate(inflater, container, false)
        // The toolbar title and back icon are set only when the rebranding flag does not equal
        // `EnableWebViewANDValue.True.isEnabled()`.
        if (PharmacyFlowHelper.enableRebrandingWebViewAND != EnableWebViewANDValue.True.isEnabled()) {
            setToolbarTitle()
            setHomeIcon(ActionBarIcon.BACK)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent(argUrl)
    }

    fun loadContent(mUrl: String) {
        val webContainer = binding.webContainer
        webContainer.settings.javaScriptEnabled = true
        webContainer.settings.domStorageEnabled = true
        // The client is installed before `loadUrl`, so even the first navigation passes through
        // these overrides.
        webContainer.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                // Runs for every resource, not just every page. Any resource loaded while the page
                // URL lacks the confirmation string sets `isFirstPage` back to false.
                if(PharmacyFlowHelper.enableRebrandingWebViewAND != EnableWebViewANDValue.True.isEnabled()) {

                    val confirmationUrl = getConfirmation()
                    // Matches on the WebView's current page URL, not the resource URL. The match
                    // is a plain substring test against the value from `getConfirmation`.
                    if (!confirmationUrl.isNullOrEmpty() && view != null && view?.url != null && view?.url!!.contains(
                            confirmationUrl
                        )
                    ) {
                        isVaccineConfirmed = true
                        isFirstPage = true
                        setHomeIcon(ActionBarIcon.DONE)
                    } else
                        isFirstPage = false
                }
            }


            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                var bHomepageLoad: Boolean = false
                // A null request gives the text "null", which matches none of the branches and
                // falls through to the default handling.
                val url: String = request?.url.toString()
                val listOfExternalizedUrl = if (PharmacyFlowHelper.externalizeLinks.contains("|"))
                    PharmacyFlowHelper.externalizeLinks.split("|")
                else
                    arrayListOf(PharmacyFlowHelper.externalizeLinks)

                listOfExternalizedUrl.forEach {
                    if (it.isNotEmpty() && url.contains(it)) bHomepageLoad = true
                }

                when {
                    // Branches are tested in order, so the first match wins. A URL containing both
                    // "cdc.gov" and "maps.google.com" opens in the browser, not in Maps.
                    url.startsWith("tel:") -> {
                        makeCall(url)
                        return true
                    }
                    url.contains("terms-and-limitation") -> {
                        openExternalBrowser(url)
                        return true
                    }

                    url.contains("short-registration") -> {
                        openExternalBrowser(url)
                        return true
                    }

                    url.contains("pharmacy.html") -> {
                        openExternalBrowser(url)
                        return true
                    }

                    url.contains("cdc.gov") -> {
                        openExternalBrowser(url)
                        return true
                    }


                    url.contains("Pharmacy-Mobile-Alerts-Terms-and-Conditions") -> {
                        openExternalBrowser(url)
                        return true
                    }

                    url.contains("www.kroger.com") -> {
                        openExternalBrowser(url)
                        return true
                    }

                    url.contains("maps.google.com") -> {
                        openGoogleMaps(url)
                        return true
                    }

                    // A dashboard redirect stores the URL on the shared view model and swaps in
                    // `PharmacyWebViewFragment` instead of loading it here.
                    activityViewModel.checkIfDashboardUrlRedirect(url) -> {
                        activityViewModel.backFromVaccineSchedulerRedirectUrl = url
                        (requireActivity() as? PharmacyActivity)?.replaceFragmentFromChild(
                            PharmacyWebViewFragment.newInstance()
                        )
                        return true
                    }
                    // An https link to an externalized host does not load; it acts like a back
                    // press and leaves this screen.
                    url.startsWith("https://") && bHomepageLoad -> {
                        isFirstPage = true
                        requireActivity().onBackPressed()
                        return true
                    }
                    else -> return super.shouldOverrideUrlLoading(view, request)
                }
            }


            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
                super.onPageStarted(view, url, favicon)
            }
        }
        // The tracking cookie is set for the URL's base path before the page is requested, so the
        // first request can carry it.
        val baseUrl = basePathFromUrl(mUrl)
        setAthenaTrackingCookie(baseUrl, requireContext())
        InstrumentationCallbacks.loadUrlCalled(webContainer)
        webContainer.loadUrl("$mUrl")
        if (PharmacyFlowHelper.enableRebrandingWebViewAND != EnableWebViewANDValue.True.isEnabled()) {
            webContainer.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && webContainer.canGoBack() && !isVaccineConfirmed) {
                    webContainer.goBack()
                    return@setOnKeyListener true
                }
                setHomeIcon(ActionBarIcon.BACK)
                isFirstPage = true
                return@setOnKeyListener false
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return when {
            // History back is used here only when the rebranding flag matches. When it does not,
            // the key listener above handles back inside the WebView.
            binding.webContainer.canGoBack() && !isVaccineConfirmed &&
                    PharmacyFlowHelper.enableRebrandingWebViewAND == EnableWebViewANDValue.True.isEnabled() -> {
                binding.webContainer.goBack()
                true
            }
            else -> {
                isFirstPage = true
                finishFragment()
                // Returning false after removing the fragment leaves the back event unconsumed for
                // the caller.
                false
            }
        }
    }


    override fun onFragmentShown() {
        // The action bar is set up with true unless the rebranding flag equals 1.
        if (PharmacyFlowHelper.enableRebrandingWebViewAND != 1) {
            (context as PharmacyActivity).setupActionBar(true)
        } else
            (context as PharmacyActivity).setupActionBar(false)

    }


    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun openGoogleMaps(url: String) {
        val uri = Uri.parse(url)
        // Tries the Maps app first; if it is not installed, the same URI is sent to any app that
        // can view it.
        try {
            val googleMapsIntent = Intent(Intent.ACTION_VIEW, uri)
            googleMapsIntent.setPackage("com.google.android.apps.maps")
            startActivity(googleMapsIntent)
        } catch (e: ActivityNotFoundException) {
            val webIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(webIntent)
        }
    }

    private fun finishFragment() { // close webView fragment
        setHomeIcon(ActionBarIcon.BACK)
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(this@UnifiedDobZipWebViewFragment).commit()

    }

    /**
     * Each "|" entry of `dynamicWebViewChanges` is split on "~". The third part is returned as
     * soon as any part of that entry occurs in `argUrl`, ignoring case. For example,
     * "abc~Title~done" returns "done" when `argUrl` contains "abc". It returns null when nothing
     * matches or the setting is empty.
     */
    private fun getConfirmation(): String? {
        val dynamicWebViewChanges = PharmacyFlowHelper.dynamicWebViewChanges
        if (dynamicWebViewChanges.isNotEmpty() && dynamicWebViewChanges.isNotEmpty()) {
            val urls = PharmacyFlowHelper.dynamicWebViewChanges.split("|")
            urls.forEach { urlInfo ->
                val url = urlInfo.split("~")
                url.forEach {
                    // Any part can match, including the title part. An empty part matches every
                    // URL.
                    if (argUrl.contains(it, true) && url.size > 2) {
                        return url[2]
                    }
                }
            }
        }
        return null
    }

    private fun setToolbarTitle() {
        // Uses the same "|" and "~" format as `getConfirmation`, taking part one as the URL key
        // and part two as the title. It falls back to the resource title when the setting is
        // empty.
        if (PharmacyFlowHelper.dynamicWebViewChanges.isNotEmpty()) {
            val urls = PharmacyFlowHelper.dynamicWebViewChanges.split("|")
            urls.forEach { urlInfo ->
                val url = urlInfo.split("~")
                if (url.size > 1)
                    dynamicWebTitleHashMap[url[0]] = url[1]
            }

            val iterator: Iterator<String> = dynamicWebTitleHashMap.keys.iterator()
            while (iterator.hasNext()) {
                var urls = iterator.next()
                // Every key found in `argUrl` posts its title. If several match, the last one in
                // HashMap order is shown.
                if (argUrl.contains(urls)) {
                    activityViewModel.toolbarTitleStr.postValue(dynamicWebTitleHashMap[urls])
                }
            }
        } else {
            activityViewModel.setToolbarTitle(argTitle)
        }
    }

    private fun setHomeIcon(homeIcon: ActionBarIcon) {
        activityViewModel.setHomeIcon(homeIcon)
    }

    private fun makeCall(url: String) {
        val phoneNumber = Uri.parse(url)
        val intent = Intent(Intent.ACTION_DIAL, phoneNumber)
        intent.flags = 0x11002000
        startActivity(intent)
    }

    private fun openExternalBrowser(url: String) {
        val activity = requireActivity() as PharmacyActivity?
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val title = "Choose your browser"
        val chooser = Intent.createChooser(intent, title)
        intent.flags = 0x11002000
        // The chooser is started only when some app can handle the URL; otherwise the link does
        // nothing.
        if (intent.resolveActivity(activity!!.packageManager) != null) startActivity(chooser)
    }
}
