/*
 * Shows a progressive-profiling panel with the linked email or primary phone number and a
 * marketing-communication opt-in checkbox, and saves the user's choice when the panel closes.
 * onCreateView copies the arguments into view-model observables. onViewCreated then asks for the
 * current communication preferences and passes the converted response to the view model when its
 * LiveData emits. Analytics labels depend on the shared isFromNewSignUpFlow flag of
 * ProgressiveProfilingBaseFragment and on whether the panel is in email mode. Closing runs through
 * the parent fragment, which must be a ProgressiveProfilingBaseFragment.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.convertToNewPreferencesResponse
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEmailRewardsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import java.util.LinkedHashMap

class PPEmailRewardsFragment : Fragment() {
    private lateinit var binding: FragmentEmailRewardsBinding
    /**
     * The viewModels delegate builds the view model lazily on first access, so requireContext here
     * only works once the fragment is attached; the first access is the binding assignment in
     * onCreateView.
     */
    private val viewModel: PPEmailRewardsViewModel by viewModels {
        PPEmailRewardsViewModel.Factory(
            CommunicationPrefRepository(),
            UserPreferences(requireContext())
        )
    }

    companion object {
        const val ARG_LOGGED_MOBILE_NUMBER = "logged_mobile_number"
        const val ARG_LINKED_EMAIL = "linked_email"
        const val ARG_IS_EMAIL_PROGRESSIVE_PROFILE = "isEmailProgressiveProfile"
        const val ARG_POINTS_ALLOCATION_STATUS = "pointsAllocationStatus"
        /**
         * The instance carries no arguments, so the caller must supply a bundle with the ARG_
         * keys; without one, the argument block in onCreateView is skipped entirely.
         */
        fun getInstance() = PPEmailRewardsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmailRewardsBinding.inflate(inflater, container, false)
        // Exposes this fragment and the view model to the data-binding layout as variables.
        binding.fragment = this
        binding.viewModel = viewModel

        // Reads a flag shared through the base fragment's companion at view creation; this code
        // only ever sets the observable to true, never back to false.
        if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
            viewModel.isAccountOptimizationSignUpFlow.set(true)
        }

        arguments?.let {
            viewModel.linkedEmail.set(
                requireContext().resources.getString(
                    R.string.email_txt,
                    it.getString(ARG_LINKED_EMAIL)
                )
            )
            viewModel.loggedPhoneNumber.set(
                requireContext().resources.getString(
                    R.string.str_primary_phone_number,
                    it.getString(ARG_LOGGED_MOBILE_NUMBER)
                )
            )
            // Bundle.getBoolean returns false when the key is absent, so a missing flag puts the
            // panel in phone mode.
            viewModel.isEmailProgressiveProfile.set(it.getBoolean(ARG_IS_EMAIL_PROGRESSIVE_PROFILE))
            // Only when the phase-2 flag is on and the arguments mark navigation from the OTP
            // screen does the shared bottom-sheet flag decide the points text; otherwise the
            // layout's own visibility is left as is.
            if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && it.getBoolean("navigationFromPPOtpScreen" ,false)) {
                binding.ppRewardsPointsText.visibility = if(!ProgressiveProfilingBaseFragment.launchPointsAllocationBottomSheet) {
                    View.GONE
                } else View.VISIBLE
            }
        }

        // initViews branches on isEmailProgressiveProfile, so it must run after the arguments have
        // set that value.
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until the preferences observer fires for the first time.
        binding.progressBar.visibility = View.VISIBLE
        // The request starts before the observer is attached; a new LiveData observer still
        // receives the latest value, so an early result is not lost.
        viewModel.getNewCommunicationPreferences()
        observeCommunicationResponse()
        //Fire modal View Event
        if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
            // The view label follows the mode, for example email mode reports
            // "account-your-club-info-email|view" and phone mode
            // "account-your-club-info-phone|view".
            AnalyticsReporter.reportAction(
                AnalyticsAction.SIGN_UP_FLOW_MODAL, AnalyticsReporter.mapWith(
                DataKeys.MODAL_VIEW, if (viewModel.isEmailProgressiveProfile
                    .get() == true
            ) "account-your-club-info-email|view" else "account-your-club-info-phone|view"))
        } else {
            AnalyticsReporter.trackState(
                AnalyticsScreen.PP_REWARDS_LINKED_MOBILE_EMAIL, AnalyticsReporter.mapWith(
                DataKeys.NAV, "cta:progressive-profile:otp-verification-mobile|icon|next-arrow"
            ))
        }
    }

    private fun observeCommunicationResponse() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. The
        // spinner is hidden on every emission, including a null response or one without
        // preferences.
        viewModel.communicationPrefsLiveData.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            it?.preferences?.let { preferences ->
                val newCommunicationPrefResponse = preferences.convertToNewPreferencesResponse()
                newCommunicationPrefResponse?.let { pref ->
                    viewModel.handlePreferencesList(pref)
                }
            }
        }
    }

    fun onCloseClicked(isCTA: Boolean) {
        // The request reflects the checkbox at close time; if the view model returns null, no
        // update is sent, but analytics and closing still happen.
        val updateRequestObj = viewModel.getUpdateRequestObj(binding.marketCommunicationCheckbox.isChecked)
        updateRequestObj?.let { viewModel.updateOptInChoice(it) }
        //Fire Modal Analytics Event
        val dataMap = LinkedHashMap<DataKeys, Any>()
        // USER_MESSAGES is added only while the box is checked, because the helper returns null
        // otherwise.
        getLegalContentStatusForEmailOrPhone()?.let { dataMap[DataKeys.USER_MESSAGES] = it }
        // Four analytics cases follow: CTA or close, each in the sign-up or normal flow. The
        // dataMap built above is sent only in the two normal-flow cases. Example: sign-up flow,
        // email mode, box unchecked, CTA gives MODAL_LINK
        // "account-your-club-info-email|save-and-continue" and USER_MESSAGES "opt-out-email".
        if(isCTA) {
            if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
                val checkboxValue = binding.marketCommunicationCheckbox.isChecked
                AnalyticsReporter.reportAction(
                    AnalyticsAction.ADD_YOUR_CLUB_INFO_MODAL_CLICKS, if (viewModel.isEmailProgressiveProfile
                    .get() == true
                ) prepareMapValueForEmail(checkboxValue) else prepareMapValueForPhone(checkboxValue))
            } else {
                dataMap[DataKeys.PP_ACTION_TYPE] = "progressive-profile:rewards-linked-mobile-email|close-cta"
                AnalyticsReporter.reportAction(AnalyticsAction.PROGRESSIVE_PROFILE_ACTION, dataMap)
            }
        } else {
            if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.ADD_ACCOUNT_MODAL_CLICKS, AnalyticsReporter.mapWith(
                    DataKeys.MODAL_LINK, if (viewModel.isEmailProgressiveProfile
                    .get() == true
            ) "account-your-club-info-email|close" else "account-your-club-info-phone|close"))
            } else {
                dataMap[DataKeys.PP_ACTION_TYPE] = "progressive-profile:rewards-linked-mobile-email|close"
                AnalyticsReporter.reportAction(AnalyticsAction.PROGRESSIVE_PROFILE_ACTION, dataMap)
            }
        }
        // The as-cast throws if the parent is null or of another type. Inside with, this is the
        // parent, so arguments and close() below belong to the parent.
        with(parentFragment as ProgressiveProfilingBaseFragment) {
            val bundle = Bundle()
            if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
                // The explicit label selects this panel's view model rather than a member of the
                // parent. The key is written only in the sign-up flow; otherwise the bundle stays
                // empty.
                if (this@PPEmailRewardsFragment.viewModel.isEmailProgressiveProfile
                        .get() == true
                ) bundle.putBoolean("key_email_rewards_sign_up", true) else bundle.putBoolean(
                    "key_email_rewards_sign_up",
                    false
                )
            }
            // The parent's arguments are replaced by this bundle before close() is called.
            arguments = bundle
            close()
        }
        // Set after the parent's close() returns.
        ProgressiveProfilingBaseFragment.isDrawerClosedFromCTA = true
    }

    private fun initViews() {
        // Only phone mode starts with the box unchecked and gets a change listener; in email mode
        // the checkbox keeps whatever state the layout gives it.
        if (viewModel.isEmailProgressiveProfile
                .get() != true
        ) {
            binding.marketCommunicationCheckbox.isChecked = false
            viewModel.setContentDescForCollapsedLearnMore()
            // Any change shows the sub text. Unchecking resets only the content description, not
            // the arrow image.
            binding.marketCommunicationCheckbox.setOnCheckedChangeListener { _, isChecked ->
                binding.marketCommunicationDescriptionSubText.visibility = View.VISIBLE
                if (isChecked) {
                    binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_carrot_selected)
                    viewModel.setContentDescForExpandedLearnMore()
                } else {
                    viewModel.setContentDescForCollapsedLearnMore()
                }
            }
        }
        // orEmpty passes an empty string when the view model has no description. The callback runs
        // when the clickable part of the disclaimer is tapped.
        StringUtils.spannableDisclaimerText(
            requireActivity(),
            viewModel.getMarketCommunicationCheckboxDesc().orEmpty(),
            binding.marketCommunicationDescription,
            null,
            null,
            com.dornerel.andztp.R.color.colorPrimaryVariant,
            object : StringUtils.OnClickCallBack {
                override fun onItemClick() {
                    // In phone mode the tap is ignored while the box is checked, so the expanded
                    // text cannot be collapsed until the box is unchecked.
                    if (viewModel.isEmailProgressiveProfile
                            .get() != true
                    ) {
                        if (viewModel.isEmailProgressiveProfile
                                .get() == true || binding.marketCommunicationCheckbox.isChecked
                        ) return
                    }
                    // Sub text visibility, arrow image and content description are switched
                    // together, so they always describe the same expanded or collapsed state.
                    if (binding.marketCommunicationDescriptionSubText.visibility == View.VISIBLE) {
                        binding.marketCommunicationDescriptionSubText.visibility = View.GONE
                        binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_icon_carrot)
                        viewModel.setContentDescForCollapsedLearnMore()
                    } else {
                        viewModel.setContentDescForExpandedLearnMore()
                        binding.marketCommunicationDescriptionSubText.visibility = View.VISIBLE
                        binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_carrot_selected)
                    }
                }
            })
    }

    /**
     * Builds a separate map for the sign-up CTA event; the checkbox value picks "opt-in-email" or
     * "opt-out-email".
     */
    private fun prepareMapValueForEmail(checkboxValue: Boolean) = HashMap<DataKeys, Any>().apply {
        this[DataKeys.MODAL_LINK] = "account-your-club-info-email|save-and-continue"
        this[DataKeys.USER_MESSAGES] = if(checkboxValue) "opt-in-email" else "opt-out-email"
    }

    /**
     * The phone counterpart of the email map, with "mobile" in both labels.
     */
    private fun prepareMapValueForPhone(checkboxValue: Boolean) = HashMap<DataKeys, Any>().apply {
        this[DataKeys.MODAL_LINK] = "account-your-club-info-phone|save-and-continue"
        this[DataKeys.USER_MESSAGES] = if(checkboxValue) "opt-in-mobile" else "opt-out-mobile"
    }

    //prepare dataMap for optInCheckbox to pass it to analytics
    private fun getLegalContentStatusForEmailOrPhone(): String? {
        // Returns null when unchecked, so callers leave the USER_MESSAGES key out rather than
        // reporting an opt-out.
        return if (binding.marketCommunicationCheckbox.isChecked) {
            if (viewModel.isEmailProgressiveProfile.get() == true) {
                "opt-in-email"
            } else {
                "opt-in-mobile"
            }
        } else {
            null
        }
    }
}
