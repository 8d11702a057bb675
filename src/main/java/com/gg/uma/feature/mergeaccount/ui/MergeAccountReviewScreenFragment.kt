/*
 * Shows the review step of the merge account flow as a Compose screen and starts the merge request
 * when its footer button is pressed. The fragment arguments carry the candidate accounts, which
 * are split in the view model into the checked accounts and the rest. The view model's merge
 * status LiveData drives what happens next. A non-empty status goes to status handling, and
 * anything else asks the grandparent container fragment to show an error dialog whose retry sends
 * the request again. Success statuses either end the flow through that container or open the
 * status screen, depending on whether the main account is logged in.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.components.MergeAccountClickAction
import com.gg.uma.feature.mergeaccount.components.MergeAccountReviewScreen
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import java.util.Locale

/**
 * Fragment showing the review step of the merge account flow.
 */
class MergeAccountReviewScreenFragment : BaseFragment(R.layout.fragment_account_compose), DeeplinkProtocol {

    /**
     * The view model is scoped to this fragment and built by its Factory with a new
     * ProfileRepository and a UserPreferences for the fragment's context.
     */
    private val mergeAccountViewModel: MergeAccountViewModel by viewModels {
        MergeAccountViewModel.Factory(
            ProfileRepository(),
            UserPreferences(context)
        )
    }

    /**
     * Progress flag shared with the review screen; here it is set to true only by the error dialog
     * retry and cleared on every merge status emission.
     */
    val showProgress: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Creates the view for this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val toolBarName = getString(R.string.merge_account_review_screen_title)
            val footerButtonText = getString(R.string.merge_account_review_screen_button_text)
            val currentStep = CURRENT_STEP
            MergeAccountReviewScreen(
                toolBarName,
                footerButtonText,
                currentStep,
                mergeAccountViewModel.selectedAccount,
                mergeAccountViewModel.otherAccounts,
                mergeAccountViewModel.getMergeAccountSummaryDetails(),
                clickListener = ::onClickListener,
                showProgress = showProgress
            )
        }
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Extract arguments here in the fragment
        arguments?.let {
            val mergeAccountList = it.getParcelableArrayList<MergeAccountInfoModel>(
                "merge_account_bundle_data"
            )
            // When the list is present, every account's selectionType is first reset to "NONE".
            // The list is then split by isButtonChecked, so checked accounts become
            // selectedAccount and all others become otherAccounts. If the key is missing, the view
            // model is left unchanged.
            mergeAccountList?.let { list ->
                list.forEach { account ->
                    // Reset the selection type of every account
                    account.selectionType = "NONE"
                }
                // selectedAccount may hold several accounts, but success handling uses only its
                // first element.
                mergeAccountViewModel.selectedAccount = list.filter { it.isButtonChecked }.toMutableList()
                mergeAccountViewModel.otherAccounts = list.filter { !it.isButtonChecked }.toMutableList()
            }
        }

        mergeAccountViewModel.mergeStatusLiveData.observe(viewLifecycleOwner) {
            showProgress.value = false
            // A result counts as success only when isSuccess is true and status is neither null
            // nor empty.
            if (it.isSuccess && it.data.status.isNotNullOrEmptySafeCheck()) {
                // The status is lowercased with Locale.ROOT, so "COMPLETE_SUCCESS" matches the
                // "complete_success" branch whatever the device locale.
                handleMergeAccountSuccess(it.data.status?.lowercase(Locale.ROOT) ?: "")
            } else {
                (parentFragment?.parentFragment as? MergeAccountContainerFragment)
                    ?.showErrorAlertDialog {
                        // Retry shows progress again and repeats the same request; its result
                        // comes back through this same observer.
                        showProgress.value = true
                        mergeAccountViewModel.startMergeAccountsRequest()
                    }
            }
        }

        // The screen view is tracked each time the view is created.
        MergeAccountAnalyticsHelper.callTrackState(
            subsection2 = "merge-accounts-step-4",
            subSection3 = "review-accounts",
            nav = "cta:customer-account:merge-accounts-step-3:choose-main-account|button|continue"
        )
    }

    /**
     * Handles the merge account success response.
     */
    private fun handleMergeAccountSuccess(status: String) {
        // Only "pending", "complete_success" and "failed" are handled; any other status leaves
        // this screen as it is.
        when (status) {
            "pending",
            "complete_success" -> {
                // With no selected account, or a null isLoggedIn, this is false and the status
                // screen is opened instead.
                val isMainAccountLoggedIn =
                    mergeAccountViewModel.selectedAccount.firstOrNull()?.isLoggedIn
                        ?: false
                // When the main account is the logged-in one, the container ends the flow and is
                // passed the status.
                if (isMainAccountLoggedIn) {
                    (parentFragment?.parentFragment as? MergeAccountContainerFragment)
                        ?.exitMergeAccountFlow(false, true, status)
                } else {
                    // The status screen receives the status, main_account_selected set to false,
                    // and the first selected account, which may be null.
                    navigateSafely(
                        R.id.action_mergeAccountReviewScreenFragment_to_mergeAccountStatusFragment,
                        bundleOf(
                            "merge_account_status" to status,
                            "main_account_selected" to false,
                            "selected_account_info" to mergeAccountViewModel.selectedAccount.firstOrNull()
                        )
                    )
                }
            }

            "failed" -> {
                // On failure, only the status is passed to the status screen.
                navigateSafely(
                    R.id.action_mergeAccountReviewScreenFragment_to_mergeAccountStatusFragment,
                    bundleOf(
                        "merge_account_status" to status
                    )
                )
            }
        }
    }

    /**
     * Handles click actions coming from the review screen.
     */
    private fun onClickListener(clickAction: MergeAccountClickAction) {
        // Three click actions are handled and any other action is ignored. The footer starts the
        // merge and logs the continue-and-merge analytics action.
        if (clickAction == MergeAccountClickAction.FooterButtonClick) {
            mergeAccountViewModel.startMergeAccountsRequest()
            AccountAdobeAnalytics.trackActionAccount("account-merge|continue-and-merge")
        } else if (clickAction == MergeAccountClickAction.ExitMergeAccountFlow) {
            (parentFragment?.parentFragment as? MergeAccountContainerFragment)
                ?.exitMergeAccountFlow()
        } else if (clickAction == MergeAccountClickAction.BackButtonClick) {
            // Back is sent to the activity's dispatcher, so its registered back callbacks decide
            // where navigation goes.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun getPushSection() = "magicalPush"

    companion object {
        /**
         * Step number given to the review screen as its current step.
         */
        const val CURRENT_STEP = 4

    }
}
