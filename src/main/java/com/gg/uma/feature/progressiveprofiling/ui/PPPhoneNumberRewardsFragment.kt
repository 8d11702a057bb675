/*
 * Shows the progressive-profiling screen that tells the user their rewards are linked to a mobile
 * number or an email address. onCreateView binds the layout and fills the view model's observable
 * fields from the arguments, including the isMobileNumber flag. onViewCreated and onCloseClicked
 * both read that flag: the first to pick the tracked screen, the second to pick the analytics
 * action and the result passed to the parent. The parent fragment must be a
 * ProgressiveProfilingBaseFragment.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPPhoneNumberRewardsViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPhoneNumberRewardsBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class PPPhoneNumberRewardsFragment : Fragment() {

    private lateinit var binding: FragmentPhoneNumberRewardsBinding
    private val viewModel: PPPhoneNumberRewardsViewModel by viewModels()

    companion object {
        const val ARG_LOGGED_EMAIL_ADDRESS = "logged_email_address"
        const val ARG_LOGGED_MOBILE_NUMBER = "logged_mobile_number"
        const val KEY_PP_MOBILE_REWARDS = "key_pp_rewards"

        // Each access builds a new fragment with no arguments, so callers must set the arguments
        // themselves or no text or flag is filled in.
        val instance: PPPhoneNumberRewardsFragment
            get() {
                return PPPhoneNumberRewardsFragment()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneNumberRewardsBinding.inflate(inflater, container, false)
        // Gives the layout access to this fragment and its view model.
        binding.fragment = this
        binding.viewModel = viewModel
        // With no arguments, none of the fields are set and isMobileNumber keeps whatever value
        // the view model starts with.
        arguments?.let { bundle ->
            bundle.getString(ARG_LOGGED_MOBILE_NUMBER)?.let { loggedPhoneNumber ->
                viewModel.loggedPhoneNumber.set(
                    requireContext().resources.getString(
                        R.string.phone_number_rewards_associated_txt,
                        loggedPhoneNumber
                    )
                )
            }
            bundle.getString(ARG_LOGGED_EMAIL_ADDRESS)?.let { loggedEmail ->
                viewModel.loggedEmailAddress.set(
                    requireContext().resources.getString(
                        R.string.phone_number_rewards_associated_txt,
                        loggedEmail
                    )
                )
            }
            // The flag follows the formatted phone text, not the email. If both arguments are
            // given, the mobile case wins in analytics and in the result.
            viewModel.isMobileNumber.set(viewModel.loggedPhoneNumber.get().isNotNullOrEmpty())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true treats a null flag as false, so an unset flag tracks the email
        // screen.
        AnalyticsReporter.trackState(
            if (viewModel.isMobileNumber.get() == true) AnalyticsScreen.PP_REWARDS_LINKED_MOBILE
            else AnalyticsScreen.PP_REWARDS_LINKED_EMAIL
        )
    }

    fun onCloseClicked(clickedOnContinueCTA: Boolean) {
        // Set to true on both paths, for the continue button as well as the plain close.
        ProgressiveProfilingBaseFragment.isDrawerClosedFromCTA = true
        // The cast throws if this fragment has no parent or the parent is of another type.
        val parentFragment = (this.parentFragment as ProgressiveProfilingBaseFragment)
        if (clickedOnContinueCTA) {
            AnalyticsReporter.reportAction(
                AnalyticsAction.PROGRESSIVE_PROFILE_ACTION,
                AnalyticsReporter.mapWith(
                    DataKeys.PP_ACTION_TYPE,
                    if (viewModel.isMobileNumber.get() == true) "progressive-profile:rewards-linked-mobile|close-cta"
                    else "progressive-profile:rewards-linked-email|close-cta"
                )
            )
        } else {
            AnalyticsReporter.reportAction(
                AnalyticsAction.PROGRESSIVE_PROFILE_ACTION,
                AnalyticsReporter.mapWith(
                    DataKeys.PP_ACTION_TYPE,
                    if (viewModel.isMobileNumber.get() == true) "progressive-profile:rewards-linked-mobile|close"
                    else "progressive-profile:rewards-linked-email|close"
                )
            )
        }

        // A new Bundle replaces all of the parent's existing arguments. The stored boolean mirrors
        // the flag, with null stored as false.
        val args = Bundle()
        if (viewModel.isMobileNumber.get() == true) {
            args.putBoolean(KEY_PP_MOBILE_REWARDS, true)
        } else {
            args.putBoolean(KEY_PP_MOBILE_REWARDS, false)
        }
        parentFragment.arguments = args
        // The arguments are assigned before close(), so the result is already in place when the
        // parent closes.
        parentFragment.close()
    }
}
