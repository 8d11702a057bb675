/*
 * Presents a progressive-profiling choice between signing into a linked existing account and
 * continuing with the logged-in one, then opens the next step based on that choice. onCreateView
 * reads the four account values from the arguments into lateinit fields and pushes display labels
 * into PPEmailDetailsViewModel, which the data-bound layout reads along with this fragment's click
 * handlers. Each selection handler sets a highlight, a flag and the accessibility descriptions,
 * and enables Continue. onContinueButtonClicked then picks the target screen from the view model's
 * mobile-flow switch plus the flag for that flow, and every public handler also reports an action
 * to AnalyticsReporter.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEmailDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class PPEmailDetailsFragment : Fragment() {

    /**
     * These are assigned only from the arguments in onCreateView, so the fragment needs an
     * arguments Bundle before its view is built; the handlers below all read them.
     */
    private lateinit var linkedMobile:String
    private lateinit var linkedEmail:String
    private lateinit var loggedEmail:String
    private lateinit var loggedMobile:String
    /**
     * These flags are read by onContinueButtonClicked: this one in the email flow,
     * linkedMobileAccountClicked in the mobile flow. Each is set true by its linked handler and
     * cleared only by its paired logged handler.
     */
    var linkedEmailAccountClicked:Boolean = false
    var linkedMobileAccountClicked:Boolean = false

    private lateinit var binding: FragmentEmailDetailsBinding

    /**
     * The factory runs lazily on first access, which happens in onCreateView, once
     * requireContext() can succeed.
     */
    private val viewModel: PPEmailDetailsViewModel by viewModels {
        PPEmailDetailsViewModel.Factory(UserPreferences(requireContext()))
    }

    companion object {
        const val ARG_LINKED_PHONE = "linked_phone"
        const val ARG_LINKED_EMAIL = "linked_email"
        const val ARG_LOGGED_EMAIL = "logged_email"
        const val ARG_LOGGED_MOBILE_NUMBER = "logged_mobile_number"

        /**
         * Each read builds a new fragment, so callers must attach arguments to the exact instance
         * they got.
         */
        val instance: PPEmailDetailsFragment
            get() {
                return PPEmailDetailsFragment()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmailDetailsBinding.inflate(inflater,container,false)
        binding.fragment = this
        binding.ppEmailDetailsViewmodel = viewModel
        // getString returns null for a missing key, and toString turns that into the text "null".
        // The isNotEmpty checks below therefore fall back to the not-available label only when a
        // key holds an empty string. Example: ARG_LINKED_EMAIL = "" gives linkedEmailId the
        // account_email label, a space and txt_store_detail_na.
        arguments?.let {
            linkedMobile = it.getString(ARG_LINKED_PHONE).toString()
            linkedEmail = it.getString(ARG_LINKED_EMAIL).toString()
            loggedMobile = it.getString(ARG_LOGGED_MOBILE_NUMBER).toString()
            viewModel.linkedEmail.set(getString(R.string.sign_into)+" "+linkedEmail)
            viewModel.linkedPhoneNumber.set(if(linkedMobile.isNotEmpty()) getString(R.string.account_phone_number)+ " " + it.getString(ARG_LINKED_PHONE) else getString(R.string.account_phone_number)+ " " + getString(
                R.string.txt_store_detail_na))
            viewModel.loggedMobile.set(getString(R.string.continue_using)+" "+loggedMobile)

            loggedEmail= it.getString(ARG_LOGGED_EMAIL).toString()
            viewModel.linkedMobile.set(getString(R.string.sign_into)+" "+linkedMobile)
            viewModel.linkedEmailId.set(if(linkedEmail.isNotEmpty()) getString(R.string.account_email)+ " " + linkedEmail else getString(R.string.account_email)+ " " + getString(R.string.txt_store_detail_na))
            viewModel.loggedEmail.set(getString(R.string.continue_using)+" "+loggedEmail)
        }
        // Nothing is picked at the start. Continue stays disabled until one of the four selection
        // handlers runs, and both accessibility descriptions read as not selected.
        binding.run {
            continueBtn.isEnabled=false
            setNotSelectedLinkedEmailMobileContentDesc()
            setNotSelectedLoggedEmailMobileContentDesc()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsReporter.trackState(AnalyticsScreen.PP_EXISTING_ACCOUNT)
    }


    /**
     * Only the flag for the active flow is read. In the mobile flow, the linked choice goes to
     * PPEmailSelectionSuccessFragment with the linked phone and logged email; otherwise it goes to
     * PPPhoneNumberRewardsFragment with the logged email. The email flow mirrors this with the
     * linked email and logged mobile number.
     */
    fun onContinueButtonClicked(){
        trackExistingAccountAction("progressive-profile:existing-account|continue")
       if(viewModel.isMobileProgressiveFlowEnabled()) {
           if(linkedMobileAccountClicked)
               navigateToNextScreen(PPEmailSelectionSuccessFragment.getInstance(),bundleOf(ARG_LINKED_PHONE to linkedMobile,"logged_email_address" to loggedEmail))
           else
               navigateToNextScreen(PPPhoneNumberRewardsFragment.instance,bundleOf("logged_email_address" to loggedEmail ))
       } else {
           if(linkedEmailAccountClicked)
               navigateToNextScreen(PPEmailSelectionSuccessFragment.getInstance(),bundleOf(ARG_LINKED_EMAIL to linkedEmail,ARG_LOGGED_MOBILE_NUMBER to loggedMobile))
           else
               navigateToNextScreen(PPPhoneNumberRewardsFragment.instance,bundleOf(ARG_LOGGED_MOBILE_NUMBER to loggedMobile))
       }
    }

    /**
     * The current fragment is hidden, not removed, and the transaction goes on the back stack.
     * Popping it therefore removes the new screen and shows this one again with its view and
     * selection state still in place.
     */
    private fun navigateToNextScreen(className: Fragment, bundle: Bundle) {
        className.arguments = bundle
        parentFragmentManager.beginTransaction().run {
            hide(this@PPEmailDetailsFragment)
            add(R.id.pp_fragment_container, className)
            addToBackStack("PPEmailDetailsFragment")
            commit()
        }
    }

    fun onBackClicked(){
        trackExistingAccountAction("progressive-profile:existing-account|back")
        // This pops the most recent transaction on the parent's back stack, whichever fragment
        // added it.
        parentFragmentManager.popBackStack()
    }

    /**
     * The cast requires this fragment to be a child of ProgressiveProfilingBaseFragment. The
     * static flag is set before close() so it already reads true while closing runs.
     */
    fun onCloseClicked(){
        ProgressiveProfilingBaseFragment.isDrawerClosedFromCTA = true
        trackExistingAccountAction("progressive-profile:existing-account|close")
        (parentFragment as ProgressiveProfilingBaseFragment).close()
    }

    /**
     * This marks the linked option chosen by highlighting linkedEmailContainer and resetting
     * linkedMobileContainer. onLinkedMobileBtnClicked does the same visually and differs only in
     * which flag it sets. It reports the same email event as onLoggedEmailBtnClicked.
     */
    fun onLinkedEmailBtnClicked(){
        trackExistingAccountAction("progressive-profile:existing-account|email")

        binding.run {
            linkedEmailContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_clicked)
            linkedMobileContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_default)
            linkedEmailAccountClicked = true
            continueBtn.isEnabled=true
            setSelectedLinkedEmailMobileContentDesc()
        }
    }

    fun onLinkedMobileBtnClicked(){
        trackExistingAccountAction("progressive-profile:existing-account|phone")

        binding.run {
            linkedEmailContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_clicked)
            linkedMobileContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_default)
            linkedMobileAccountClicked = true
            continueBtn.isEnabled=true
            setSelectedLinkedEmailMobileContentDesc()
        }
    }

    /**
     * Selecting the logged option reverses the two highlights and clears
     * linkedMobileAccountClicked, the flag the mobile flow reads. onLoggedMobileBtnClicked does
     * the same visually but clears the email-flow flag instead.
     */
    fun onLoggedEmailBtnClicked(){
        trackExistingAccountAction("progressive-profile:existing-account|email")

        binding.run {
            linkedMobileContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_clicked)
            linkedEmailContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_default)
            linkedMobileAccountClicked=false
            continueBtn.isEnabled=true
            setSelectedLoggedEmailMobileContentDesc()
        }
    }

    fun onLoggedMobileBtnClicked(){
        trackExistingAccountAction("progressive-profile:existing-account|mobile")

        binding.run {
            linkedMobileContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_clicked)
            linkedEmailContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.pp_email_tv_bg_default)
            linkedEmailAccountClicked=false
            continueBtn.isEnabled=true
            setSelectedLoggedEmailMobileContentDesc()
        }
    }

    /**
     * All events share one action key and PP_ACTION_TYPE, differing only in the text after the
     * pipe.
     */
    private fun trackExistingAccountAction(event:String){
        AnalyticsReporter.reportAction(
            AnalyticsAction.PROGRESSIVE_PROFILE_ACTION,
            AnalyticsReporter.mapWith(DataKeys.PP_ACTION_TYPE, event)
        )
    }

    /**
     * Marking one option's description as selected also marks the other as not selected, so after
     * any click exactly one of the two descriptions starts with the selected label.
     */
    private fun setSelectedLinkedEmailMobileContentDesc(){
        viewModel.contentDescLinkedEmailMobile.set(if(viewModel.isMobileProgressiveFlowEnabled())
            getString(R.string.selected) + " " + getString(R.string.sign_into) + linkedMobile +" " + getString(R.string.account_email) +":"+ linkedEmail
        else
            getString(R.string.selected) + getString(R.string.sign_into) +" " + linkedEmail +" " + getString(R.string.account_phone_number) + ":" + viewModel.linkedPhoneNumber.get())
        setNotSelectedLoggedEmailMobileContentDesc()
    }

    /**
     * In the mobile flow an empty linked email is replaced by txt_store_detail_na. The email flow
     * reuses linkedPhoneNumber from the view model, which already holds its own fallback from
     * onCreateView.
     */
    private fun setNotSelectedLinkedEmailMobileContentDesc(){
        viewModel.contentDescLinkedEmailMobile.set(if(viewModel.isMobileProgressiveFlowEnabled())
            getString(R.string.not_selected) + " " + getString(R.string.sign_into) + linkedMobile +" "+getString(R.string.account_email) +":"+ linkedEmail.ifEmpty { getString(R.string.txt_store_detail_na) }
        else
            getString(R.string.not_selected) + getString(R.string.sign_into) +" " + linkedEmail +" "+getString(R.string.account_phone_number) + ":" + viewModel.linkedPhoneNumber.get())
    }

    /**
     * The logged option is described with loggedEmail in the mobile flow and loggedMobile in the
     * email flow, matching the value onContinueButtonClicked forwards for that flow.
     */
    private fun setSelectedLoggedEmailMobileContentDesc(){
        viewModel.contentDescLoggedEmailMobile.set(if(viewModel.isMobileProgressiveFlowEnabled())
            getString(R.string.selected) + " " + getString(R.string.continue_using) +" " + loggedEmail
        else
            getString(R.string.selected) + " " + getString(R.string.continue_using) +" " + loggedMobile)
        setNotSelectedLinkedEmailMobileContentDesc()
    }

    /**
     * This is the initial description, and it is restored whenever the linked option is selected.
     */
    private fun setNotSelectedLoggedEmailMobileContentDesc(){
        viewModel.contentDescLoggedEmailMobile.set(if(viewModel.isMobileProgressiveFlowEnabled())
            getString(R.string.not_selected) + " " + getString(R.string.continue_using) +" " + loggedEmail
        else
            getString(R.string.not_selected) + " " + getString(R.string.continue_using) +" " + loggedMobile)
    }
}
