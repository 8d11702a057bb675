/*
 * Shows the merge-account verification result screen in Compose and routes its clicks. initViews
 * copies the account list from the fragment arguments into the view model, records whether any
 * account is verified, remembers the last unverified account and sends a tracking state. A footer
 * click then either navigates on to choosing a primary account with only the verified accounts, or
 * starts a phone call when none are verified. Both the analytics and the navigation pick an email
 * or phone label from the last unverified account.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.components.MergeAccountClickAction
import com.gg.uma.feature.mergeaccount.components.MergeAccountVerificationCompletionScreen
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository

class MergeAccountVerificationCompletionFragment :
    BaseFragment(R.layout.fragment_account_compose),
    DeeplinkProtocol {
    /**
     * The view model is scoped to this fragment, and its factory supplies a new repository and
     * preferences built from the current context.
     */
    private val viewModel: MergeAccountViewModel by viewModels {
        MergeAccountViewModel.Factory(ProfileRepository(), UserPreferences(context))
    }
    /**
     * Set in initViews; it stays null when every account is verified or the list is empty, and a
     * null here yields the phone label.
     */
    private var lastUnverifiedAccount: MergeAccountInfoModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MergeAccountVerificationCompletionScreen(
                viewModel = viewModel,
                clickListener = ::onClickListener
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun getPushSection(): String? {
        return "magicalPush"
    }

    private fun initViews() {
        // If the argument is absent, the view model keeps whatever list it already holds, and the
        // lines after the let still run on that list.
        arguments?.getParcelableArrayList<MergeAccountInfoModel>("merge_account_bundle_data")
            ?.let { accountList ->
                viewModel.accountList.clear()
                viewModel.accountList.addAll(accountList)
                // For example, [A verified, B unverified] gives true and the footer navigates
                // onward; if all are unverified it gives false and the footer places a call.
                viewModel.isPartiallyVerified = viewModel.accountList.any { it.verifyStatus }
            }
        // For example, [email unverified, phone unverified] picks the phone account, so the page
        // label is "phone-verification-needed".
        lastUnverifiedAccount = viewModel.accountList.findLast { !it.verifyStatus }
        val pageIdentifier = if (lastUnverifiedAccount?.isEmailFlow == true) {
            "email-verification-needed"
        } else {
            "phone-verification-needed"
        }
        MergeAccountAnalyticsHelper.callTrackState(
            "merge-accounts-step-2",
            pageIdentifier,
            "verify-failed",
            nav = arguments?.getString("MERGE_ACCOUNT_BUNDLE_NAV")
        )
    }

    @VisibleForTesting
    internal fun onClickListener(clickAction: MergeAccountClickAction) {
        when (clickAction) {
            is MergeAccountClickAction.BackButtonClick -> {
                mainActivity?.onBackPressedDispatcher?.onBackPressed()
            }

            is MergeAccountClickAction.ExitMergeAccountFlow -> {
                // The container sits two levels up, as the grandparent; if that fragment is of any
                // other type, this click does nothing.
                val parentFragment = parentFragment?.parentFragment
                if (parentFragment is MergeAccountContainerFragment) {
                    parentFragment.exitMergeAccountFlow()
                }
            }

            is MergeAccountClickAction.FooterButtonClick -> {
                // The forwarded list keeps only the verified accounts. Its nav label repeats the
                // pageIdentifier rule: takeIf turns false or null into null, so the elvis falls
                // back to the phone label.
                if (viewModel.isPartiallyVerified) {
                    navigateSafely(
                        R.id.action_mergeAccountVerificationCompletionFragment_to_mergeAccountChoosePrimaryFragment,
                        bundleOf(
                            "merge_account_bundle_data" to viewModel.accountList.filter { it.verifyStatus },
                            "MERGE_ACCOUNT_BUNDLE_NAV" to String.format(
                                "cta:customer-account:merge-accounts-step-2:%s:verify-failed|button|continue",
                                lastUnverifiedAccount?.isEmailFlow.takeIf { it == true }
                                    ?.let { "email-verification-needed" }
                                    ?: "phone-verification-needed"
                            )
                        )
                    )
                } else {
                    // If there is no main activity, the call is skipped.
                    mainActivity?.let {
                        StringUtils.makeCall("1-800-555-0199", it)
                    }
                }
            }
        }
    }

    companion object {
        const val CURRENT_STEP = 2
    }
}
