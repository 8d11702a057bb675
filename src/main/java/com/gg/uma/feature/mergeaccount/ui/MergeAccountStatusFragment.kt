/*
 * Shows the outcome of an account merge on a Compose screen, chosen by a status string in the
 * fragment arguments. onCreateView lowercases the status, defaulting to failed, builds the screen
 * model through the view model, and sends back and exit clicks to handleCloseClick and footer
 * clicks to a phone call. onViewCreated starts a five-second timer for pending or
 * complete_success. When it ends, the user is logged out, the same result a close click gives for
 * those statuses. onDestroy cancels the timer.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mergeaccount.MergeAccountAnalyticsHelper
import com.gg.uma.feature.mergeaccount.components.MergeAccountClickAction
import com.gg.uma.feature.mergeaccount.components.MergeAccountStatusScreen
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import java.util.Locale

class MergeAccountStatusFragment : BaseFragment(R.layout.fragment_account_compose),
    DeeplinkProtocol {
    private var countDownTimer: CountDownTimer? = null
    /**
     * In milliseconds. startCountDown passes it as both the total time and the tick interval, so
     * onFinish runs about 5000 ms after start.
     */
    private val TIME_TO_REDIRECT: Long = 5000

    /**
     * The account row is shown with no selection control ("NONE"); the status shown on screen
     * comes from the "merge_account_status" argument.
     */
    private val infoModel: MergeAccountInfoModel? by lazy {
        // API 33 and later use the typed getParcelable overload, and older versions use the
        // deprecated one. Both paths return null when the argument is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("selected_account_info", MergeAccountInfoModel::class.java)
                ?.copy(selectionType = "NONE")
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<MergeAccountInfoModel>("selected_account_info")?.copy(selectionType = "NONE")
        }
    }

    private val viewModel: MergeAccountViewModel by viewModels {
        MergeAccountViewModel.Factory(ProfileRepository(), UserPreferences(context))
    }

    companion object {
        const val STATUS_FAILED = "failed"
        const val STATUS_PENDING = "pending"
        const val STATUS_COMPLETE_SUCCESS = "complete_success"
    }

    override fun getPushSection(): String = "magicalPush"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A missing status becomes "failed". A status of "Pending" becomes "pending". Lowercasing
        // is needed because showFooter compares with == against the lowercase constant.
        val status =
            (arguments?.getString("merge_account_status") ?: STATUS_FAILED).lowercase(Locale.ROOT)
        // An absent key gives false, so the close path then falls through to the container exit.
        val isFromMember = arguments?.getBoolean("isFromMember") == true

        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    MergeAccountStatusScreen(
                        model = viewModel.buildStatusUiModel(status),
                        action = { action ->
                            if (action is MergeAccountClickAction.BackButtonClick)
                                handleCloseClick(status, isFromMember)
                            else if (action is MergeAccountClickAction.ExitMergeAccountFlow)
                                handleCloseClick(status, isFromMember)
                            else if (action is MergeAccountClickAction.FooterButtonClick)
                                (activity as? MainActivity)?.let {
                                    // The footer is shown only for the failed status, so this call
                                    // only happens from the failed screen.
                                    StringUtils.makeCall("1-800-555-0199", it)
                                }
                        },
                        showFooter = status == STATUS_FAILED,
                        accountInfoModel = infoModel
                    )
                }
            }
        }
    }

    /**
     * Pending and complete_success log the user out, passing the account phone if known.
     * Otherwise, the member flow returns to the previous screen, and any other flow asks the
     * container two parents up to exit. If that parent is not a MergeAccountContainerFragment,
     * nothing happens.
     */
    private fun handleCloseClick(status: String, isFromMember: Boolean) {
        if (status.equals(STATUS_PENDING, ignoreCase = true)
            || status.equals(STATUS_COMPLETE_SUCCESS, ignoreCase = true)
        ) {
            (context as? MainActivity)?.forceLogout("", infoModel?.phone, true)
        } else if (isFromMember) {
            parentFragmentManager.popBackStack()
        } else {
            (parentFragment?.parentFragment as? MergeAccountContainerFragment)?.exitMergeAccountFlow(
                false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This value is not lowercased, but every comparison below ignores case.
        val status =
            arguments?.getString("merge_account_status") ?: STATUS_FAILED
        if (status.equals(STATUS_COMPLETE_SUCCESS, ignoreCase = true)) {
            startCountDown()
            // Only a complete success is tracked. Pending starts the timer without analytics.
            MergeAccountAnalyticsHelper.callTrackState(
                subsection2 = "merge-accounts-success",
                nav = "cta:customer-account:merge-accounts-step-4:review-accounts|button|confirm-and-merge"
            )
        }
        if (status.equals(STATUS_PENDING, ignoreCase = true)) {
            startCountDown()
        }
    }

    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(TIME_TO_REDIRECT, TIME_TO_REDIRECT) {
            override fun onTick(millisUntilFinished: Long) {
                //NoMethodNeeded
            }

            // If the fragment is detached, context is null and no logout happens.
            override fun onFinish() {
                (context as? MainActivity)?.forceLogout("", infoModel?.phone, true)
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending logout from firing after the fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
