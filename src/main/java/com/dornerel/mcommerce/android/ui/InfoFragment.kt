/*
 * Shows a titled block of informational text, given as fragment arguments, with tappable links,
 * and routes those link taps either to the phone dialer or to an in-app web page. newInstance
 * packs the title, content, spannable flag and optional nav value into arguments. onCreate builds
 * InfoViewModel, and onCreateView then inflates the layout and calls initViews, which reads that
 * view model. So onCreate must run before the view is created. initViews subscribes to the view
 * model's click events, fills the text from the arguments and reports a screen-view analytics
 * event for two known titles.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.util.Util
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutInfoFragmentLayoutBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.InfoViewModel
import kotlin.jvm.JvmStatic

class InfoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutInfoFragmentLayoutBinding
    /**
     * Set in onCreate through initViewModel, and read later by initViews and by the click
     * observer.
     */
    private lateinit var infoViewModel: InfoViewModel

    companion object {
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_CONTENT = "ARG_CONTENT"
        const val ARG_SPANNABLE = "ARG_SPANNABLE"
        const val TAG = "InfoFragment"

        /*
        * sfNav is only stored in the arguments when it is not empty
        */
        @JvmStatic
        @JvmOverloads
        fun newInstance(title: String, content: String, isSpannable: Boolean = false, sfNav: String = "") =
            InfoFragment().apply {
                // The "NAV" key is read back only in callForAnalytics, which falls back to "" when
                // the key is missing, so leaving it out has the same effect as storing an empty
                // value.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_CONTENT, content)
                    putBoolean(ARG_SPANNABLE, isSpannable)
                    if (sfNav.isNotEmpty())
                        putString("NAV", sfNav)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_info_fragment_layout, container, false)
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: CheckoutInfoFragmentLayoutBinding) {
        super.initViews(binding.root)
        // The observer is tied to viewLifecycleOwner, so it is removed when this view is destroyed
        // and attached again for each new view.
        setUpNavigationObserver()
        val infoText = arguments?.getString(ARG_CONTENT) ?: ""
        val titleText = arguments?.getString(ARG_TITLE) ?: ""
        // A missing key gives false, so content is treated as HTML unless the flag was set
        // explicitly.
        val isSpannable = arguments?.getBoolean(ARG_SPANNABLE) ?: false
        // Content that is not spannable goes through fromHtml. Otherwise InfoViewModel builds the
        // text from both the title and the content.
        binding.infoTxt.text = if(!isSpannable) infoText.fromHtml() else infoViewModel.getSpannableString(titleText, infoText)
        // Without LinkMovementMethod, link spans in the text would draw but not respond to taps.
        binding.infoTxt.movementMethod = LinkMovementMethod.getInstance()
        callForAnalytics(titleText)
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        //Hide the cart, search and scan icons for this screen
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showOrHideBadge()
        val titleText = arguments?.getString(ARG_TITLE) ?: ""
        // The title shown in the custom action bar comes from the same ARG_TITLE argument used for
        // the text.
        showCustomActionBar(true, this, null, ActionBarProperties(0, 8, 8, titleText))
    }

    private fun callForAnalytics(titleText: String) {
        // Titles that match neither the stored checkout taxes title nor the phone-number string
        // report no analytics event.
        if (titleText == BannerDisclaimerPreferences(Settings.GetSingltone().appContext).checkoutEstimatedTaxesAndFeesTitle) {
            AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_ESTIMATED_TAXES)
        } else if(titleText == getString(R.string.phone_number_used_in_store)) {
            val sfNav = arguments?.getString("NAV") ?: ""
            AnalyticsReporter.trackState(AnalyticsScreen.ACCOUNT_PHONE_NUMBER_INFORMATION, hashMapOf(DataKeys.NAV to sfNav))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * The provider is scoped to this fragment, so the same InfoViewModel is returned across
     * configuration changes, and the Factory receives the current context.
     */
    private fun initViewModel() {
        context?.let {
            infoViewModel =
                ViewModelProvider(this, InfoViewModel.Factory(it)).get(
                    InfoViewModel::class.java
                )
        }
    }

    private fun setUpNavigationObserver() {
        infoViewModel.urlClickLiveDataObserver.observe(viewLifecycleOwner, {
            // The emitted value is compared, ignoring case, with the formatted contact number. On
            // a match the dialer opens with that number; any other value opens the view model's
            // webViewData page instead.
            if(getString(R.string.contact_number_formatted).equals(it, ignoreCase = true)) Util.openDefaultCallDialer(requireContext(), getString(R.string.contact_number_formatted)) else {
                // When webViewData is null the tap does nothing.
                infoViewModel.webViewData?.let {
                    addFragment(
                        InfoWebViewFragment.newInstance(it),
                        "NAV_FLOW_INFO_WEBVIEW",
                        "NAV_FLOW_INFO"
                    )
                }
            }
        })
    }
}
