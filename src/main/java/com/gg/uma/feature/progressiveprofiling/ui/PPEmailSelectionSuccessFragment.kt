/*
 * Shows the progressive-profiling confirmation screen after an account match, in a phone layout or
 * an email layout. onCreateView reads the linked email, the linked phone and the logged-in
 * identifier from the arguments and fills in the heading and the description. From then on, a
 * non-empty linked phone picks the mode everywhere: the analytics screen, the shared
 * isMobileProgressiveProfile flag, the click action strings, and which identifier signOut passes
 * to forceLogout. These later methods read linkedMobile, which is only assigned when arguments are
 * present.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEmailSelectionSuccessBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class PPEmailSelectionSuccessFragment : Fragment() {

    private lateinit var binding: FragmentEmailSelectionSuccessBinding

    private lateinit var linkedEmail : String
    private lateinit var linkedMobile : String

    companion object {
        const val ARG_LINKED_EMAIL = "linked_email"
        const val ARG_LOGGED_MOBILE_NUMBER = "logged_mobile_number"
        /**
         * Key under which onCloseClicked stores in the parent's arguments whether the phone mode
         * was active.
         */
        const val KEY_LOGIN_MOBILE = "key_login_mobile"

        /**
         * Attaches no arguments, so the caller must supply them for onCreateView to fill in the
         * texts.
         */
        fun getInstance() = PPEmailSelectionSuccessFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentEmailSelectionSuccessBinding.inflate(inflater, container, false)
        // Passes this fragment to the binding so the layout can call onBackClicked, onCloseClicked
        // and signOut.
        binding.setFragment(this)

        arguments?.let { args ->
            linkedEmail = args.getString(ARG_LINKED_EMAIL).toString()
            // A missing phone becomes an empty string, which selects the email layout.
            linkedMobile = args.getString("linked_phone").orEmpty()
            val mobileNumberLabel: String
            val mobileNumberSubtext: String
            if (linkedMobile.isNotEmpty()) {
                // For a linked phone "5550100", the heading is the account_phone_number_text
                // string formatted with that number, and the description uses the logged-in email
                // address.
                mobileNumberLabel = getString(R.string.account_phone_number_text, linkedMobile)
                mobileNumberSubtext =
                    getString(R.string.account_phone_number_desc_text, args.getString("logged_email_address"))
                binding.successHeading.text = mobileNumberLabel
                binding.logoutDescritpion.text = mobileNumberSubtext
            } else {
                mobileNumberLabel = getString(R.string.account_selection_heading)
                mobileNumberSubtext = getString(R.string.logout_description, args.getString(ARG_LOGGED_MOBILE_NUMBER))

                // In email mode the heading is the plain heading text with the linked email
                // appended directly after it.
                binding.successHeading.text = "$mobileNumberLabel$linkedEmail"
                binding.logoutDescritpion.text = String.format(mobileNumberSubtext) + " "
            }

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics state based on the email or mobile logged-in
        val screenName = if (linkedMobile.isNotEmpty()) {
            AnalyticsScreen.PP_LOGIN_USING_MOBILE
        } else {
            AnalyticsScreen.PP_LOGIN_USING_EMAIL
        }
        AnalyticsReporter.trackState(screenName)
        // Sets a static flag on ProgressiveProfilingBaseFragment, so other screens in the flow can
        // see the mode this screen used.
        ProgressiveProfilingBaseFragment.isMobileProgressiveProfile = linkedMobile.isNotEmpty()
    }

    /**
     * This callback is for back arrow click
     */
    fun onBackClicked() {
        // Analytics click event
        val actionType = if (linkedMobile.isNotEmpty()) {
            "progressive-profile:login-using-mobile|back"
        } else {
            "progressive-profile:login-using-email|back"
        }
        trackLoginUsingEmailAction(actionType)
        // Leaves this screen by popping the parent fragment manager's back stack.
        parentFragmentManager.popBackStack()
    }

    /**
     * This callback is for close button click
     */
    fun onCloseClicked() {
        ProgressiveProfilingBaseFragment.isDrawerClosedFromCTA = true
        // Analytics click event
        val actionType = if (linkedMobile.isNotEmpty()) {
            "progressive-profile:login-using-mobile|close"
        } else {
            "progressive-profile:login-using-email|close"
        }
        trackLoginUsingEmailAction(actionType)

        (parentFragment as ProgressiveProfilingBaseFragment).apply {
            // Replaces the parent's arguments with a new bundle that holds only the mode flag, and
            // does this before close() is called.
            arguments = Bundle().apply {
                putBoolean(KEY_LOGIN_MOBILE, linkedMobile.isNotEmpty()) // Pass the boolean
            }
            close()
        }
    }

    fun signOut() {
        // Analytics click event
        if (linkedMobile.isNotEmpty()) {
            trackLoginUsingEmailAction("progressive-profile:login-using-mobile|continue")
            (context as MainActivity).forceLogout("", linkedMobile, true)
        } else {
            trackLoginUsingEmailAction("progressive-profile:login-using-email|continue")
            (context as MainActivity).forceLogout(linkedEmail, "", true)
        }
    }

    /**
     * Despite its name, this method reports the actions of both the email mode and the phone mode
     * under the same analytics action.
     */
    private fun trackLoginUsingEmailAction(actionType: String){
        AnalyticsReporter.reportAction(
            AnalyticsAction.PROGRESSIVE_PROFILE_ACTION,
            AnalyticsReporter.mapWith(DataKeys.PP_ACTION_TYPE, actionType)
        )
    }
}
