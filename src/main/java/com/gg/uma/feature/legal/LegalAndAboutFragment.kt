/*
 * Shows the Legal & About screen as a three-row list of terms and policies, third-party and open
 * source notices, and product recalls. A divider separates each row. The adapter is given this
 * fragment, and navigationToWebView maps a row position to a destination. It first records a click
 * analytic, then replaces fragment_container with either a static web view or the product recalls
 * screen and adds that change to the back stack. On creation it also reports a screen-state
 * analytic. When accessibility is enabled, it moves screen-reader focus to the back button.
 */
package com.gg.uma.feature.legal

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils.accountPreferencesClickAnalyticTracking
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.legal.adapter.LegalAndAboutAdapter
import com.gg.uma.feature.legal.model.LegalAndAboutMenuOptions
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentLegalAndAboutBinding
import com.dornerel.mcommerce.android.ui.ProductRecallsFragment
import com.dornerel.mcommerce.android.ui.StaticWebViewFragment
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Utils

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LegalAndAboutFragment : BaseFragment(R.layout.fragment_legal_and_about) {

    /**
     * Set in onViewCreated. Its order fixes which index navigationToWebView treats as which item,
     * so reordering it requires changing that method too. Calling navigationToWebView before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var titlesList:List<LegalAndAboutMenuOptions>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding:FragmentLegalAndAboutBinding = FragmentLegalAndAboutBinding.bind(view)
        // context may be null here, which leaves a subtitle null. The later toString call then
        // sends the text "null" to analytics.
        titlesList = listOf(LegalAndAboutMenuOptions(context?.getString(R.string.terms_and_polices_item)),
            LegalAndAboutMenuOptions(context?.getString(R.string.third_party_item)),
            LegalAndAboutMenuOptions(context?.getString(R.string.product_recall_item)))

        binding.recyclerviewLegalAndAbout.apply {
            adapter = LegalAndAboutAdapter(list = titlesList, fragment = this@LegalAndAboutFragment)
            addItemDecoration(DividerItemDecoration(requireActivity(),DividerItemDecoration.VERTICAL))
        }
        binding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        // Accessibility Screen Reader Auto focus to back button for Voiceover and Talkback users
        if (Utils.isAccessibilityEnabled(requireContext())) {
            // The 100 ms delay gives the view time to settle before focus is requested. The
            // coroutine is tied to the fragment's lifecycle and is dropped if that lifecycle ends
            // first.
            lifecycleScope.launch {
                delay(100)
                binding.backBtn.requestFocus()
                binding.backBtn.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }

        trackScreenLoad()
    }

    /**
     * Positions 0, 1 and 2 follow titlesList order, and any other position does nothing. Each
     * branch records the click analytic before navigating.
     */
    fun navigationToWebView(position: Int){
        when(position){
            0-> {
                accountPreferencesClickAnalyticTracking(titlesList[0].subTitle.toString())
                navigateToWebView(Constants.URL_TERMS_AND_CONDITIONS,"Terms & Policies", "termsandpolices")
            }
            1-> {
                accountPreferencesClickAnalyticTracking(titlesList[1].subTitle.toString())
                navigateToWebView(Constants.URL_THIRD_PARTY_POLICY,"Third Party & Open Source", "thirdpartyandopensources")
            }
            2-> {
                accountPreferencesClickAnalyticTracking(titlesList[2].subTitle.toString())
                navigateToProductRecall()
            }
            else -> {}
        }
    }

    override fun shouldShowBottomNavigation() = false
    /**
     * The transaction is skipped without error when the fragment has no activity. The same tag
     * names both the fragment and its back stack entry.
     */
    private fun navigateToProductRecall(){
        val productRecallsFragment = ProductRecallsFragment()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.fragment_container, productRecallsFragment, "productrecalls")
            addToBackStack("productrecalls")
            commit()
        }

    }

    /**
     * The URL and title go to the web view fragment as arguments under the keys "URL" and "TITLE".
     * The tag names the fragment and the back stack entry, as in navigateToProductRecall.
     */
    private fun navigateToWebView(url: String, title: String, tag: String){
        val bundle = Bundle().also {
            it.putString("URL", url)
            it.putString("TITLE", title)
        }
        val staticWebViewFragment = StaticWebViewFragment().also { it.arguments = bundle }
        (activity as? FragmentActivity)?.apply {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, staticWebViewFragment, tag)
                addToBackStack(tag)
                commit()
            }
        }
    }

    private fun getScreenName(): PagePath {
        return PagePath(
            "shop",
            "account",
            "legal-and-about"
        )
    }
    /**
     * The "sf.nav" entry is added only when Util.isFromMemberTabV2() is true, so otherwise
     * trackState receives an empty map. ConcurrentHashMap rejects null keys and values, so every
     * entry must be non-null.
     */
    private fun trackScreenLoad() {
        val data = ConcurrentHashMap<String, Any>()
        if (Util.isFromMemberTabV2())
            data["sf.nav"] =
            "cta:account:profile-and-preferences|accordian|legal-and-about"
        trackState(getScreenName(), data)
    }
}
