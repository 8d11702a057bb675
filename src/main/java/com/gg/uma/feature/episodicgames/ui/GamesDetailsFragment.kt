/*
 * Shows the details screen for one game passed in the fragment arguments, seeding a
 * GamesDetailsViewModel with that game's program code, opt-in state and points before asking it
 * for activity points, prizes and prize transactions. LiveData exposed by the view model then
 * drives navigation, error dialogs, the redeem toast and the scoreboard text. Observers are
 * attached to the view lifecycle in onViewCreated and detached in onDestroyView. When the fragment
 * becomes visible again, or a prize sheet is dismissed, it re-requests program points and
 * transactions for the stored program code.
 */
package com.gg.uma.feature.episodicgames.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.AddressBookRedesignFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGamesDetailsBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class GamesDetailsFragment :
    BaseFragment(R.layout.fragment_games_details),
    DeeplinkProtocol,
    FAHowItWorksDynamicFragment.OnOptInSuccessListener,
    GamesPrizesDetailFragment.OnDismissSheetListener,
    GamesPrizesDetailFragment.OnBurnPointRefreshCountListener,
    AddressBookRedesignFragment.OnBurnPointCountListener {
    companion object {
        /**
         * Fallback program code, used when the game model carries none.
         */
        const val springPerks = "2023NORCAL01"
    }

    private lateinit var binding: FragmentGamesDetailsBinding
    private var howItWorksContents: String? = null
    /**
     * Filled from the game's UI attributes and forwarded to the how-it-works screen; stays empty
     * when the model has no rules URL.
     */
    var gamesOfficialRulesURL = ""
    /**
     * Label handed to getPrizesUiData when prize data arrives; keeps this default unless the model
     * supplies a name for its program.
     */
    var gamesPointString = "Perk Points"
    /**
     * Scoped to this fragment's own viewModelStore, so the stored program code and opt-in flag
     * outlive a view rebuild but not the fragment itself.
     */
    private val gamesDetailsViewModel: GamesDetailsViewModel by lazy {
        ViewModelProvider(
            viewModelStore, GamesDetailsViewModelFactory()
        )[GamesDetailsViewModel::class.java]
    }

    override fun getPushSection(): String {
        return "gamedetail"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimer("Game Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        binding = FragmentGamesDetailsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            listener = gamesDetailsViewModel
            viewModel = gamesDetailsViewModel
            // The fragment must be created with a "data_model" argument, since casting a missing
            // value to the non-null type throws here.
            gameUiModel = arguments?.getSerializable("data_model") as GameCenterUIModel
            // Must be set before the fetch helpers run, because each of them reads the program
            // code back from the view model; a model with no program code falls back to
            // springPerks.
            gamesDetailsViewModel.setProgramCode(gameUiModel?.programCode ?: springPerks)
            gamesDetailsViewModel.setParticipatingProductsUrl(
                gameUiModel?.participatingProductsUrl ?: "")
            gamesDetailsViewModel.setCurrentGameOptedIn(gameUiModel?.optInStatus ?: false)
            gamesDetailsViewModel.setPerkPoints(gameUiModel?.totalGamePoints ?: 0)
            gamesOfficialRulesURL = gameUiModel?.uiAttributes?.rulesURL ?: ""
            gamesPointString = gameUiModel?.getPointsNameByProgram() ?: "Perk Points"
            // When details are null, howItWorksContents keeps its previous value and may reach the
            // how-it-works bundle as null.
            gameUiModel?.details?.let {
                howItWorksContents = it
            }
        }

        binding.gamesDeatailsBackBtn.setOnClickListener { requireActivity().onBackPressed() }
        // These calls depend on the program code and opt-in flag stored just above, so they have
        // to come after the binding setup.
        getActivityPerkPoints()
        getPrizes()
        getPrizeTransactions()
        setObservers()
        FAHowItWorksDynamicFragment().setOptInListener(this)
        GamesPrizesDetailFragment().setOnDismissListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FAHowItWorksDynamicFragment().setOptInListener(null)
        GamesPrizesDetailFragment().setOnDismissListener(null)
        // Each stream observed in setObservers is detached here, one call per observer.
        gamesDetailsViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.prizesResponseSuccessLiveData.removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.prizesResponseErrorLiveData.removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.redemptionActivityResponseErrorLiveData.removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.getPrizeTransactionsList().removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.getProgramPointsRefresh().removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.getRedemptionError().removeObservers(viewLifecycleOwner)
        gamesDetailsViewModel.isShowRedeemSuccess().removeObservers(viewLifecycleOwner)
    }

    private fun setObservers() {
        gamesDetailsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { gamesScreenData ->
            when (gamesScreenData.screenNavigationAction) {
                R.id.action_gamesDetailsFragment_to_faHowItWorksDynamicFragment -> {
                    val bundle = Bundle().apply {
                        // Keys are only written when the navigation event carries extra data;
                        // without it the how-it-works screen gets an empty bundle.
                        gamesScreenData.extraData?.let {
                            putBoolean(
                                "isFromHowItWorksGames", it.getBoolean(
                                    "isFromHowItWorksGames"))
                            putString("programCode", gamesDetailsViewModel.getProgramCode())
                            putString("howItWorksDetails", howItWorksContents)
                            putString("officialRulesURL", gamesOfficialRulesURL)
                        }
                    }
                    findNavController().navigate(
                        R.id.faHowItWorksDynamicFragment, bundle
                    )
                }
                // Rewards passes true and my items passes false; when this fragment has no parent,
                // the safe call makes both branches do nothing.
                R.id.gamesDetailsToRewards -> {
                    (parentFragment?.requireParentFragment() as? DashBoardFragment)?.navigateToMyListAndRewardsFromGamesDetails(true)
                }

                R.id.myItemsFragment -> {
                    (parentFragment?.requireParentFragment() as? DashBoardFragment)?.navigateToMyListAndRewardsFromGamesDetails(
                        false
                    )
                }

                else -> {
                    // Any other action id is forwarded unchanged to the nav controller together
                    // with its extras.
                    findNavController().navigate(
                        gamesScreenData.screenNavigationAction, gamesScreenData.extraData
                    )
                }
            }
        }
        // Turns the raw prize response into UI data using the program's points label, then clears
        // the prize loading flag.
        gamesDetailsViewModel.prizesResponseSuccessLiveData.observe(viewLifecycleOwner) {
            gamesDetailsViewModel.getPrizesUiData(gamesPointString)
            gamesDetailsViewModel.setLoadPrizesGamesDetail(false)
        }
        gamesDetailsViewModel.prizesResponseErrorLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                showApiErrorAlertDialog()
            }
        }
        gamesDetailsViewModel.redemptionActivityResponseErrorLiveData.observe(viewLifecycleOwner) {
            it?.let { errorTagRedemptionActivityAPI(it) }
        }
        // UI data is only built for a non-empty list; a null response or an empty list leaves the
        // transaction views untouched.
        gamesDetailsViewModel.getPrizeTransactionsList().observe(viewLifecycleOwner) {
            if (!it?.prizeTransactions.isNullOrEmpty()) {
                gamesDetailsViewModel.getPrizeTransactionUIData()
            }
        }

        // Delivers the result of fetchProgramPointsGames, keeping the view model's points and the
        // scoreboard in step; a null point total is shown as 0.
        gamesDetailsViewModel.getProgramPointsRefresh().observe(viewLifecycleOwner) {
            it?.let { programResponseModel ->
                gamesDetailsViewModel.setPerkPoints(programResponseModel.totalGamePoints ?: 0)
                binding.scoreBoardPoint.text = (programResponseModel.totalGamePoints ?: 0).toString()
                binding.scoreBoardRedemptions.text =
                    programResponseModel.totalPrizesWon.toString()
            }
        }
        gamesDetailsViewModel.getRedemptionError().observe(viewLifecycleOwner) {
            if (it == true) {
                GamesUtils.showRedeemErrorAlertDialog(
                    getString(R.string.service_problem),
                    getString(R.string.service_redemption_failed),
                    getString(com.dornerel.pharmacy.R.string.dismiss))
            }

        }
        gamesDetailsViewModel.isShowRedeemSuccess().observe(viewLifecycleOwner){
            if (it == true) {
                GamesUtils.showToastMessage(getString(R.string.games_points_redeemed), requireActivity() as MainActivity, resources)
            }
        }

    }

    /**
     * True writes the failure text into the empty redemption layout, false into the empty activity
     * layout.
     */
    private fun errorTagRedemptionActivityAPI(isRedemption: Boolean) {
        if (isRedemption) {
            binding.gamesDetailsEmptyRedemptionLayout.gamesRedemptionSubtitleTv.text =
                context?.getString(R.string.games_oops_failed_api_message)
        } else {
            binding.gamesDetailsEmptyActivityLayout.gamesRedemptionSubtitleTv.text =
                context?.getString(R.string.games_oops_failed_api_message)
        }
    }

    /**
     * Also the retry target of the prize error dialog, so it always reads the current store id and
     * program code.
     */
    private fun getPrizes() {
        gamesDetailsViewModel.getPrizesFromProgramCode(
            UserPreferences(requireContext()).storeId, gamesDetailsViewModel.getProgramCode()
        )
    }

    private fun getPrizeTransactions() {
        // Transactions are only requested for a known program the user has joined; an empty code
        // or an opted-out game skips the call.
        if (gamesDetailsViewModel.getProgramCode().isNotEmpty() && gamesDetailsViewModel.isCurrentGameOptedIn())
            gamesDetailsViewModel.getPrizeTransactionsFromProgramCode(gamesDetailsViewModel.getProgramCode())
    }

    private fun getActivityPerkPoints() {
        // Activity points apply to this one program code only, and only once the user has opted
        // in; no request is sent when the customer id is null.
        if (gamesDetailsViewModel.getProgramCode() == "EPISODIC_GAMEPLAY_2023_01" && gamesDetailsViewModel.isCurrentGameOptedIn()) {
            val customerId =
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID
            customerId?.let {
                gamesDetailsViewModel.fetchActivityPerkPoints(gamesDetailsViewModel.getProgramCode(), it)
            }
        }
    }

    /**
     * Prizes are reloaded only when the stored points are above zero: for example, with 0 points
     * the prize list is not fetched again after opting in.
     */
    override fun onOptInSuccess() {
        gamesDetailsViewModel.setCurrentGameOptedIn(true)
        if (gamesDetailsViewModel.getPerkPoints() > 0) getPrizes()
    }
    /**
     * On becoming visible for a logged-in user, refreshes points, which come back through the
     * getProgramPointsRefresh observer, and then re-reads the transactions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val isLoggedIn = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
            if (isLoggedIn) {
                gamesDetailsViewModel.fetchProgramPointsGames(gamesDetailsViewModel.getProgramCode())
                getPrizeTransactions()
            }
        }
    }

    /**
     * Try again repeats the prize request, while cancel pops this screen off the back stack at
     * once.
     */
    private fun showApiErrorAlertDialog() {
        Utils.showMessageDialog(
            getString(R.string.technical_difficulties_games),
            getString(R.string.games_prizes_failed_api_message),
            DialogButton(getString(R.string.try_again)) { _, _ -> getPrizes() },
            DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { _, _ ->
                parentFragmentManager.popBackStackImmediate()
            },
            null,
            17)
    }
  /**
   * Reuses the visibility refresh, so closing a prize sheet reloads points and transactions
   * exactly as returning to the screen does.
   */
  override fun onDismissSheet() {
        onHiddenChanged(false)
    }
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    override fun onRefreshCount(burnPoint: Int?, isFromPrizeCatalog: Boolean) {
    }

    override fun onUpdateCatalogCount(burnPoint: Int?, isFromPrizeCatalog: Boolean) {
    }
}
