/*
 * Shows a screen that routes users to a business web flow. The isUMARedirectToB2BWebEnabled flag
 * and the banner name from the Okta user data pick its heading, subtitle, button label and whether
 * the go-back link appears. The layout binding calls the public click methods. With the flag on,
 * continue records an analytics action and opens the business URL; with it off, continue acts as
 * start over. Start over posts the start_over_back_req_key result, then pops the back stack
 * inclusively to an entry chosen by the "new_landing_screen" argument.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthB2bRedirectBinding
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper.isUMARedirectToB2BWebEnabled
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.authenticator.util.makeFirstLetterCharCaps

class B2bRedirectFragment : Fragment() {
    private lateinit var binding: AndAuthB2bRedirectBinding
    private var containerVal: ViewGroup? = null
    private var isFrom: String? = null
    /**
     * Nullable but defaults to false; onStartOverClick tests it with == true, so only an explicit
     * true argument selects the landing-screen path.
     */
    private var isNewLandingScreen: Boolean? = false
    /**
     * Filled in initView before any click can happen, and reused by analyticsTrackAction to build
     * the action name.
     */
    private var bannerName = ""

    companion object {
        @JvmStatic
        fun newInstance() = B2bRedirectFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        containerVal = container
        binding = AndAuthB2bRedirectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the fragment lets the layout call onBackBtnClick, onStartOverClick and
        // navigateToWebView.
        binding.fragment = this
        arguments?.let { args ->
            isFrom = args.getString("is_from")
            isNewLandingScreen = args.getBoolean("new_landing_screen", false)
        }
        initView()
    }

    private fun initView() {
        val oktaUserData = OktaMfaDataHelper.oktaUserData
        bannerName = oktaUserData?.bannerName.orEmpty().makeFirstLetterCharCaps()
        binding.b2bHeading.text =
            if (isUMARedirectToB2BWebEnabled) getString(R.string.b2b_heading) else getString(R.string.text_b2b_title_heading_flag_off)
        // Appends the heading_text string to the visible heading so screen readers announce it as
        // a heading.
        binding.b2bHeading.contentDescription =
            if (isUMARedirectToB2BWebEnabled) getString(R.string.b2b_heading) + getString(R.string.heading_text) else getString(
                R.string.text_b2b_title_heading_flag_off
            ) + getString(R.string.heading_text)
        // With the flag off, the template receives the contact label from getAuthType followed by
        // the banner name twice.
        binding.subTitleB2b.text =
            if (isUMARedirectToB2BWebEnabled) getString(R.string.subtitle_b2b, bannerName) else getString(R.string.text_subtitle_b2b_flag_off, getAuthType().first, bannerName, bannerName)
        binding.btnContinue.text = if(isUMARedirectToB2BWebEnabled) getString(R.string.continue_to_safeway_btn, if(isUMARedirectToB2BWebEnabled) bannerName else getString(R.string.vons_dug_banner)) else getString(R.string.start_over)
        if(!isUMARedirectToB2BWebEnabled)
            binding.goBackLink.visibility = View.GONE

        analyticsTrackState()
    }

    /**
     * A "user-type" argument of exactly "email" yields the email labels; any other value, a
     * missing one included, yields the mobile phone label in both slots. Only first is read in
     * this fragment.
     */
    private fun getAuthType(): Pair<String, String> {
        val userType = arguments?.getString("user-type") ?: ""
        return if (userType == "email")
            Pair(getString(R.string.text_email_b2b), getString(R.string.auth_pharmacy_email))
        else
            Pair(getString(R.string.text_mobile_phone_b2b), getString(R.string.text_mobile_phone_b2b))
    }

    fun onBackBtnClick() {
        parentFragmentManager.popBackStack()
    }

    fun onStartOverClick() {
        if (isNewLandingScreen == true) {
            navigateToLandingScreen()
        } else {
            // The result is posted before the pop so a listener on this key in the screen returned
            // to can react to it.
            setFragmentResult("start_over_back_req_key", bundleOf("start_over_back" to true))
            // POP_BACK_STACK_INCLUSIVE also removes the OktaMfaSignUpFragment entry itself, so the
            // screen beneath it is shown.
            parentFragmentManager.popBackStack(
                "OktaMfaSignUpFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * The flag is read again at click time rather than relying on the labels set in initView.
     */
    fun navigateToWebView() {
        if(OktaMfaDataHelper.isUMARedirectToB2BWebEnabled) {
            analyticsTrackAction()
            activity?.let {
                StringUtils.openWebPage(Util.getB2bUrlForWebView(), it)
            }
        } else {
           onStartOverClick()
        }
    }


    private fun navigateToLandingScreen() {
        setFragmentResult("start_over_back_req_key", bundleOf("start_over_back" to true))
        parentFragmentManager.popBackStack(
            "SignUpSignInLandingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun analyticsTrackState() {
        OktaMfaDataHelper.trackState(AnalyticsScreen.B2B_MFA_LANDING)
    }

    private fun analyticsTrackAction() {
        // For a bannerName of "Acme" the action name becomes
        // "webview-b2b|continue-to-Acme-business".
        OktaMfaDataHelper.trackAction(String.format("webview-b2b|continue-to-%s-business", bannerName), AnalyticsScreen.B2B_MFA_LANDING)
    }
}
