/*
 * Shows the merge-account screen for an account whose verification failed, as step 2 of the
 * progress header. It copies the matching account list from the arguments into the view model and
 * picks the failed account to display. It then reports an analytics state. On Continue it updates
 * the attempt count through the view model, then navigates to the email/phone verification screen
 * with the same list, but only if some unverified account still has zero attempts. The binding is
 * set before initView and focusBackButton run, because both reach the UI only through it.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountVerificationFailedViewModel
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountVerificationFailedBinding
import com.dornerel.mcommerce.android.util.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MergeAccountVerificationFailedFragment : BaseFragment(R.layout.fragment_merge_account_verification_failed), DeeplinkProtocol {

    /**
     * Scoped to this fragment. It holds matchingAccountList and currentlyVerifyingAccount, which
     * initView fills and onContinueButtonClicked reads later.
     */
    private val verificationFailedViewModel : MergeAccountVerificationFailedViewModel by viewModels { MergeAccountVerificationFailedViewModel.Factory() }

    /**
     * Set in onViewCreated. Every access uses a safe call, so while it is null the UI work is
     * skipped without error.
     */
    private var binding : FragmentMergeAccountVerificationFailedBinding? = null

    companion object {
        /**
         * Used both as the highlighted step in the progress selector and inside the analytics
         * subsection, giving "merge-accounts-step-2".
         */
        const val CURRENT_STEP = 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView and focusBackButton, since both read the binding.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = verificationFailedViewModel
        }
        initView()
        focusBackButton()
    }

    private fun initView() {
        binding?.mergeAccountHeader?.progressiveSelectorComposeView?.setContent {
            ProgressSelectorComposable(
                stepNumber = CURRENT_STEP,
                stepLabels = listOf(
                    stringResource(R.string.ma_find_account),
                    stringResource(R.string.ma_verify_account),
                    stringResource(R.string.ma_select_your_account)
                )
            )
        }
        binding?.mergeAccountHeader?.let {
            it.maBackIcon.setOnClickListener { onCloseClicked() }
            it.maCloseIcon.setOnClickListener {
                // The container is the grandparent fragment. If it is not a
                // MergeAccountContainerFragment, the close tap does nothing.
                val parent = parentFragment?.parentFragment
                (parent as? MergeAccountContainerFragment)?.exitMergeAccountFlow()
            }
        }
        binding?.mergeAccountContinueButton?.setOnClickListener { onContinueButtonClicked() }
        // The same key is used when the outgoing bundle is built in onContinueButtonClicked.
        val matchingAccountList = arguments?.getParcelableArrayList<MergeAccountInfoModel>("merge_account_bundle_data")
        // With no arguments, the view model keeps whatever list it already held.
        matchingAccountList?.let { verificationFailedViewModel.matchingAccountList = it }

        verificationFailedViewModel.apply {
            // Pick the account whose verification failed: it is not verified and has reached 3 attempts
            currentlyVerifyingAccount = this.matchingAccountList.find { !it.verifyStatus && it.attemptCount == MergeAccountContainerFragment.MAX_VERIFICATION_ATTEMPT }

            // Update the fail account section
            binding?.maFailedAccountInfoView?.let {
                // If no account matched, email, phone and lastActive fall back to empty strings.
                // The remaining positional arguments are fixed values.
                it.uiModel = MergeAccountInfoModel(
                    email = currentlyVerifyingAccount?.email ?:"",
                    phone = StringUtils.formatPhoneNumber(currentlyVerifyingAccount?.phone ?: ""),
                    lastActive = currentlyVerifyingAccount?.lastActive ?: "",
                    null, null, null, 0, false, false, false, false, false, false, false, "NONE"
                )
            }
        }
        MergeAccountAnalyticsHelper.callTrackState(
            subsection2 = "merge-accounts-step-$CURRENT_STEP",
            subSection3 = if (verificationFailedViewModel.currentlyVerifyingAccount?.isEmailFlow == true) "email-verification-needed" else "phone-verification-needed",
            subSection4 = "verify-account",
            nav = arguments?.getString("MERGE_ACCOUNT_BUNDLE_NAV")
        )

    }

    fun onCloseClicked() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun onContinueButtonClicked() {
        // Runs before the search below, so the search sees the list after any change the view
        // model makes.
        verificationFailedViewModel.updateAttemptCount()
        // Find the next account that is not verified and has no attempts yet
        val nextAccountToVerify = verificationFailedViewModel.matchingAccountList.find { !it.verifyStatus && it.attemptCount == 0}
        val nextDestination = R.id.action_mergeAccountVerificationFailedFragment_to_mergeAccountEmailPhoneVerificationFragment

        // Pass the matching account list to the next screen
        val bundle = Bundle().apply {
            // The list is copied into a new ArrayList because putParcelableArrayList takes that
            // type.
            putParcelableArrayList("merge_account_bundle_data", ArrayList(verificationFailedViewModel.matchingAccountList))
        }
        // When no unverified account with zero attempts remains, Continue stays on this screen.
        if(!Utils.isNull(nextAccountToVerify)) {
            navigateSafely(
                resId = nextDestination,
                args = bundle
            )
        }
    }

    // Move accessibility focus to the back icon when ADA is enabled
    private fun focusBackButton() {
        if(com.gg.uma.api.util.Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so the delayed focus request is cancelled
                // if the fragment is destroyed first.
                delay(100)
                binding?.mergeAccountHeader?.maBackIcon?.requestFocus()
                binding?.mergeAccountHeader?.maBackIcon?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    /**
     * Fixed push section reported through DeeplinkProtocol.
     */
    override fun getPushSection(): String = "magicalPush"

}
