/*
 * Hosts a Compose points-history screen in a ComposeView. The fragment passes the screen its view
 * model and a handler for the screen's click actions. The view model is created and told to load
 * history in onViewCreated. The ComposeView composes only once it is attached, which comes after
 * onViewCreated, so the lateinit view model is set by the time the screen reads it. Back actions
 * go to the activity. Receipt actions gather stored user details and the session token, then open
 * the receipt through ConnectedExperiencesUtil.
 */
package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.reward.viewmodel.RewardPointsHistoryViewModelFactory
import com.gg.uma.feature.reward.viewmodel.RewardsPointsHistoryViewModel
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.RewardUtils
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

class RewardPointsHistoryFragment : BaseFragment(R.layout.fragment_points_history), DeeplinkProtocol {

    private var composeView: ComposeView? = null
    private lateinit var viewModel: RewardsPointsHistoryViewModel
    /**
     * Returned from getPushSection as this screen's DeeplinkProtocol section name.
     */
    private val pushSection = "ptshistory"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                RewardsPointsHistoryScreen(viewModel) {
                    onClickListener(it)
                }
            }
        }
        composeView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("rsHistory")
        // The fragment instance can outlive its view, for example when it returns from the back
        // stack. This guard keeps the existing view model and skips reloading history when the
        // view is recreated.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this, RewardPointsHistoryViewModelFactory(requireContext().applicationContext)).get(RewardsPointsHistoryViewModel::class.java)
            viewModel.getRewardPointsHistoryData()

        }
    }

    /**
     * Other action types fall through to the empty else branch and are ignored.
     */
    private fun onClickListener(action: RewardsHistoryClickAction) {
        when (action) {
            RewardsHistoryClickAction.NavigateBack -> {
                this.activity?.onBackPressed()
            }
            is RewardsHistoryClickAction.NavigateToViewReceiptScreen -> {
                // Stops quietly if the fragment is no longer attached when the click arrives.
                val context = this.context ?: return
                val preferences = UserPreferences(Settings.GetSingltone().appContext)
                val safeCustGuID = preferences.safeCustGuID
                val clubCard = preferences.clubCard
                val storeID = preferences.storeId
                val zipCode = preferences.postalCode
                val email = preferences.email
                // An empty string is passed when the session has no token, so navigation still
                // proceeds.
                val idToken = UserSession.token?.rawValue ?: ""
                ConnectedExperiencesUtil.navigateToReceipt(
                    context,
                    safeCustGuID,
                    clubCard,
                    storeID,
                    zipCode,
                    email,
                    idToken,
                    pointHistoryParams = RewardUtils.preparePointHistoryParamsForReceipt(action.receiptInfo),
                    source = "points-history"
                )
            }
            else -> {}
        }
    }

    override fun getPushSection() = pushSection

    companion object {
        private const val TAG = "RewardPointsHistoryFragment"
    }
}
