/*
 * Shows a refer-and-earn screen. Each time the view is created it asks the view model for the
 * user's referral link, and the progress bar stays up until a response or an error arrives. A
 * response fills a Compose view with titles from AEM preferences, falling back to string
 * resources, plus the link. Compose clicks go through onClick to one of four paths, each tracked
 * through the view model: a system share chooser, a QR code bottom sheet, or web views for FAQ and
 * terms. An error opens a dialog whose retry fetches again and whose dismiss goes back.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.newmember.utils.getBannerReplacedText
import com.gg.uma.feature.newmember.utils.getReplacedReferralUrl
import com.gg.uma.feature.newmember.utils.ReferralUtils
import com.gg.uma.feature.newmember.viewmodel.ReferAndEarnViewModel
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentReferAndEarnBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.ReferAndEarnRepository
import com.dornerel.mcommerce.android.util.Settings

/**
 * Refer and Earn Fragment.
 */
class ReferAndEarnFragment : BaseFragment(R.layout.fragment_refer_and_earn), DeeplinkProtocol {
    private var _binding: FragmentReferAndEarnBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Observers are tied to
     * viewLifecycleOwner so their callbacks never reach a nulled binding.
     */
    private val binding
        get() = _binding!!
    /**
     * Stays empty until the first referral response. The Compose content, and so every click
     * handler, is only set after that response.
     */
    private var referralUrl: String = ""
    private var referralLinkText: String = ""

    /**
     * The factory supplies the AEM preferences and a new repository, because the view model takes
     * constructor arguments.
     */
    private val viewModel: ReferAndEarnViewModel by viewModels {
        ReferAndEarnViewModel.Factory(
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext),
            ReferAndEarnRepository()
        )
    }

    /**
     * onCreate
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation after a configuration change, and
        // passes null as the saved referral code.
        UserUtils.saveReferralCode(null)
    }

    /**
     * onCreateView
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentReferAndEarnBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onViewCreated
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack fetches the link again.
        // The observers registered next still get the latest LiveData value.
        viewModel.fetchReferralCode()
        configureObservers()
    }

    /**
     * onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * initView
     */
    private fun initView() {
        // The composable gets plain strings rather than Compose state, so changing the fields
        // alone does not update the UI. Each response calls initView again, which replaces the
        // whole composition.
        binding.referAndEarnComposeView.setContent {
            val referralProgram =
                AEMSupportPreferences
                    .getInstance(Settings.GetSingltone().appContext).referralProgram

            // A missing referralProgram or a null title falls back to the bundled string. The
            // subtitle works the same way.
            val referEarnTitle =
                referralProgram?.referEarnTitle
                    ?: getString(R.string.profile_and_preferences_refer_earn_title)
            // Banner placeholder replacement is applied to the title only. The subtitle is shown
            // as it comes.
            val bannerTitle = referEarnTitle.getBannerReplacedText()

            val referEarnSubTitle =
                referralProgram?.referEarnSubTitle
                    ?: getString(R.string.profile_and_preferences_refer_earn_sub_title)

            ReferAndEarnView(
                referEarnTitle = bannerTitle,
                referEarnSubTitle = referEarnSubTitle,
                referralLinkText = referralLinkText,
                referralLinkUrl = referralUrl,
                shareLinkOnClick = { onClick(ReferAndEarnOnClickAction.SHARE_INVITE) },
                shareQROnClick = { onClick(ReferAndEarnOnClickAction.SHARE_CODE) },
                faqOnClick = { onClick(ReferAndEarnOnClickAction.FAQ) },
                termAndConditionOnClick = { onClick(ReferAndEarnOnClickAction.TERM_OF_CONDITION) },
                backOnClickAction = { activity?.onBackPressed() },
            )
        }
    }

    /**
     * configureObservers
     */
    private fun configureObservers() {
        viewModel.referralLinkResponse.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            // Both values come from the same link. The full URL is used for sharing and the QR
            // code, while the prefix-stripped text is only displayed.
            referralUrl = it.referral.referralLink
            referralLinkText = ReferralUtils.removeUrlPrefix(it.referral.referralLink)
            initView()
        }

        // Hides the progress bar before the dialog so it does not spin behind it.
        viewModel.isErrorMsg().observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            displayErrorDialog(it.message)
        }
    }

    /**
     * displayErrorDialog
     * @param errorMsg
     */
    private fun displayErrorDialog(errorMsg: String?) {
        // Retry shows the progress bar again and refetches. Another failure reaches the error
        // observer and opens a new dialog.
        displayError(
            null,
            errorMsg,
            { _, _ ->
                binding.progressBar.visibility = View.VISIBLE
                viewModel.fetchReferralCode()
            },
            { _, _ ->
                activity?.onBackPressed()
            },
            17,
            dismiss = getString(R.string.go_back_text),
        )
    }

    /**
     * onClick
     * @param action
     */
    fun onClick(action: ReferAndEarnOnClickAction) {
        // The else branch ignores any other action values, so unhandled actions do nothing.
        when (action) {
            ReferAndEarnOnClickAction.SHARE_INVITE -> shareInvite()
            ReferAndEarnOnClickAction.SHARE_CODE -> shareCode()
            ReferAndEarnOnClickAction.FAQ -> faqOnClick()
            ReferAndEarnOnClickAction.TERM_OF_CONDITION -> termsOfConditionOnClick()
            else -> {}
        }
    }

    /**
     * shareInvite
     */
    private fun shareInvite() {
        viewModel.trackAction("refer-and-earn|share")
        val intent = Intent(Intent.ACTION_SEND)
        val referralProgram =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).referralProgram
        val referEarnSMSText =
            referralProgram?.referEarnSMSText
                ?: getString(R.string.profile_and_preferences_refer_earn_sms_text)

        val bannerText = referEarnSMSText.getBannerReplacedText()
        val referEarnEmailTitle =
            referralProgram?.referEarnEmailTitle
                ?: getString(R.string.profile_and_preferences_refer_earn_email_sub_text)
        val bannerMailTitle = referEarnEmailTitle.getBannerReplacedText()

        // The body is the SMS text with the referral URL substituted in, and the email title
        // becomes the subject. Both run through banner replacement first.
        intent.putExtra(Intent.EXTRA_TEXT, bannerText.getReplacedReferralUrl(referralUrl))
        intent.putExtra(Intent.EXTRA_SUBJECT, bannerMailTitle)
        intent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.profile_and_preferences_refer_earn_text),
            ),
        )
    }

    /**
     * shareCode
     */
    private fun shareCode() {
        viewModel.trackAction("refer-and-earn|scan")
        // The bottom sheet gets the full referral URL and is shown on the parent fragment manager.
        ReferAndEarnQRCodeBottomSheetDialog.newInstance(referralUrl)
            .show(
                parentFragmentManager,
                ReferAndEarnQRCodeBottomSheetDialog.TAG,
            )
    }

    /**
     * faqOnClick
     */
    private fun faqOnClick() {
        viewModel.trackAction("refer-and-earn|faq")
        // A null URL from this lookup is passed on as empty text by navigateToWebView.
        val url = AllWebviewUrl.getReferralFaqUrl()
        val title = getString(R.string.refer_earn_referral_faq_text)
        navigateToWebView(url, title)
    }

    /**
     * termsOfConditionOnClick
     */
    private fun termsOfConditionOnClick() {
        viewModel.trackAction("refer-and-earn|terms")
        val url = AllWebviewUrl.getReferralTermsAndConditionUrl()
        val title = getString(R.string.refer_earn_terms_and_condition_text)
        navigateToWebView(url, title)
    }

    /**
     * navigateToWebView
     * @param url
     * @param title
     */
    private fun navigateToWebView(
        url: String?,
        title: String?,
    ) {
        // The destination reads WebviewData under the "url" key, which holds both the URL and the
        // title. A null URL or title is passed as empty text.
        navigateSafely(
            R.id.action_newMemberFragment_to_umaWebview,
            bundleOf(
                "url" to WebviewData(url.orEmpty(), title.orEmpty()),
            ),
        )
    }

    /**
     * getPushSection
     * @return String
     */
    override fun getPushSection(): String {
        // Returns a fixed section name for every instance, whatever the deeplink.
        return "magicalPush"
    }
}
