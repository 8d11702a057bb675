/*
 * Shows the list of prize redemptions passed in the fragment arguments, bound to a fragment-scoped
 * GamesDetailsViewModel that also handles clicks. Navigation requests from the view model are
 * routed by action. The rewards action navigates and may also ask the dashboard to open its
 * rewards view, and the my-items action only forwards to the dashboard. Any other action navigates
 * directly with its extras. The bottom navigation bar is hidden on this screen.
 */
package com.gg.uma.feature.episodicgames.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.episodicgames.model.PrizeTransaction
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGamesPrizeRedemptionViewAllBinding

class GamesPrizeRedemptionsFragment : BaseFragment(R.layout.fragment_games_prize_redemption_view_all),
    DeeplinkProtocol {

    /**
     * Scoped to this fragment's own viewModelStore, so it is a separate instance from the one in
     * other game screens.
     */
    private val gamesDetailsViewModel: GamesDetailsViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            GamesDetailsViewModelFactory()
        )[GamesDetailsViewModel::class.java]
    }

    private lateinit var binding: FragmentGamesPrizeRedemptionViewAllBinding

    override fun shouldShowBottomNavigation(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The timer covers binding setup and argument reading; it stops before the observers are
        // registered.
        startTimer(
            "Game Redemptions View Metric",
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGamesPrizeRedemptionViewAllBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = gamesDetailsViewModel
        binding.viewModel = gamesDetailsViewModel
        // Without arguments the model is null; otherwise the list is read under this key and cast
        // to an ArrayList of PrizeTransaction.
        binding.prizeTransactionModel =
            arguments?.let {
                PrizeTransactionsModel(it.getSerializable("GAMES_PRIZES_REDEMPTIONS_LIST") as ArrayList<PrizeTransaction>)
            }
        // The back arrow acts like a system back press on the hosting activity.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivBack) {
            (requireActivity()).onBackPressed()
        }
        stopTimer(
            "Game Redemptions View Metric",
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )
        setObservers()
    }


    private fun setObservers() {
        gamesDetailsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation: ScreenNavigation ->
            val data = screenNavigation.extraData
            // The tapped prize is read from the navigation extras under data_model; with no extras
            // it is null, which skips the dashboard calls below.
            val prizes = data?.let { it.getSerializable("data_model") as PrizeTransaction }
            when (screenNavigation.screenNavigationAction) {
                R.id.gamesDetailsToRewards -> {
                    findNavController().navigate(R.id.gamesDetailsToRewards)
                    // The dashboard is reached as the parent's parent; requireParentFragment
                    // throws if the parent has no parent, and the call is skipped when that
                    // fragment is not a DashBoardFragment.
                    if (prizes != null && prizes.isRewards()) {
                        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.navigateToMyListAndRewardsFromGamesDetails(
                            true
                        )
                    }
                }
                // Nothing is navigated here; the dashboard is asked to switch with false, and only
                // for a B4U offer.
                R.id.myItemsFragment -> {
                    if (prizes != null && prizes.isB4UOffer()) {
                        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.navigateToMyListAndRewardsFromGamesDetails(
                            false
                        )
                    }
                }
                else -> findNavController().navigate(screenNavigation.screenNavigationAction, screenNavigation.extraData)
            }

        }
    }

    override fun getPushSection(): String = "magicalPush"
}
