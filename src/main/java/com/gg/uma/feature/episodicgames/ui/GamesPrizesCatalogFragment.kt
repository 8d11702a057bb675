/*
 * Shows a catalog of game prizes passed in through fragment arguments, with a tab bar the user can
 * step forward through and a subtitle showing the user's remaining points. onViewCreated reads the
 * prize list, program code and starting points from the arguments and pushes them into both the
 * layout binding and the view model. It then wires observers that react to view-model LiveData
 * with navigation, toasts, error dialogs and points refreshes. The view model's perk-point value
 * is the shared state: it is seeded from the arguments, replaced by refreshed totals, and reduced
 * by redeemed points in the listener callbacks, which rebuild the subtitle from it.
 */
package com.gg.uma.feature.episodicgames.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.AddressBookRedesignFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentViewAllPrizesGamesBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings

class GamesPrizesCatalogFragment : BaseFragment(R.layout.fragment_view_all_prizes_games),
    DeeplinkProtocol, GamesPrizesDetailFragment.OnBurnPointRefreshCountListener,
    AddressBookRedesignFragment.OnBurnPointCountListener {
    private lateinit var binding: FragmentViewAllPrizesGamesBinding
    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives and dies with this
     * fragment rather than the activity.
     */
    private val gamesDetailsViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            GamesDetailsViewModelFactory()
        )[GamesDetailsViewModel::class.java]
    }
    /**
     * Stays null when no list argument arrives; the view model then receives an empty list
     * instead.
     */
    private var getListPrizes: ArrayList<PrizesUiModel>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startTimer("Game Catalog View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            getListPrizes =
                it.getSerializable("GAMES_CATALOG_PRIZES_LIST") as ArrayList<PrizesUiModel>?
            gamesDetailsViewModel.setProgramCode(
                it.getString("GAMES_CATALOG_PROGRAM_CODE") ?: DealsUtils.getDefaultGameForBanner()
            )
        }
        binding = FragmentViewAllPrizesGamesBinding.bind(view).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.listener = gamesDetailsViewModel
            it.viewModel = gamesDetailsViewModel
            // The points label falls back to "Perk Point" for a missing or empty list; otherwise
            // it is taken from the first prize.
            it.gamePointString =
                if (getListPrizes.isNullOrEmpty())
                    "Perk Point"
                else
                    getListPrizes?.first()?.gamePointString
            it.modelViewAll = PrizesFromProgramResponse(getListPrizes)
        }
        // A missing points argument counts as 0.
        gamesDetailsViewModel.setPerkPoints(
            arguments?.getInt("GAMES_CATALOG_PERK_POINTS", 0) ?: 0
        )
        gamesDetailsViewModel.prizesListUiModel = getListPrizes ?: arrayListOf()
        binding.run {
            // Moves the selection one tab forward, e.g. from tab 1 to tab 2; past the last tab,
            // getTabAt yields null.
            ivPrize.setOnClickListener {
                val index: Int = prizeTabBar.selectedTabPosition
                val tab: TabLayout.Tab? = prizeTabBar.getTabAt(index + 1)
                prizeTabBar.selectTab(tab)
            }
            ivBackPrize.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        // The timer brackets only the setup above, not the observers.
        stopTimer("Game Catalog View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // Observers write to binding, so they are registered only after binding is assigned.
        setObservers()
        GamesPrizesDetailFragment().setUpdateRedeemDismissListener(this)
        AddressBookRedesignFragment().run {
            setUpdateCountListener(this@GamesPrizesCatalogFragment)
        }
    }

    private fun setObservers() {
        gamesDetailsViewModel.isTabBarLoaded.observe(viewLifecycleOwner) { isLoaded ->
            isLoaded?.let {
                if (it) {
                    // Accessibility is turned on only once tabs report loaded; false or null
                    // leaves it as it was.
                    binding.prizeTabBar?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        }

        gamesDetailsViewModel.onTabSelected.observe(viewLifecycleOwner) {
            // Every tab change resets the prize list to its top.
            binding.rvPrizesCatalog?.layoutManager?.scrollToPosition(0)
        }
        gamesDetailsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // Null navigation events are ignored.
            it ?: return@observe
            findNavController().navigate(it.screenNavigationAction, it.extraData)
        }
        gamesDetailsViewModel.isShowRedeemSuccess().observe(viewLifecycleOwner) {
            if (it == true)
                GamesUtils.showToastMessage(
                    getString(R.string.games_points_redeemed),
                    requireActivity() as MainActivity,
                    resources
                )
        }
        gamesDetailsViewModel.getProgramPointsRefresh().observe(viewLifecycleOwner) {
            it?.run {
                totalGamePoints?.let {
                    // The refreshed total becomes both the subtitle number and the new baseline
                    // that later burn callbacks subtract from.
                    val points = it.toInt()
                    binding.prizeSubTitle.text =
                        String.format(
                            Settings.GetSingltone().appContext
                                .getString(R.string.concat_prize_string), points,
                            binding.gamePointString
                        )
                    gamesDetailsViewModel.setPerkPoints(points)
                }
            }
        }

        gamesDetailsViewModel.getRedemptionError().observe(viewLifecycleOwner) {
            if (it == true) {
                GamesUtils.showRedeemErrorAlertDialog(
                    getString(R.string.service_problem),
                    getString(R.string.service_redemption_failed),
                    getString(com.dornerel.pharmacy.R.string.dismiss)
                )
            }
        }
    }

    /**
     * Only the text changes; the stored points stay the same, so repeated calls subtract from one
     * baseline, e.g. 500 with a burn of 120 shows 380 and 500 is kept. A null burn counts as 0.
     */
    override fun onRefreshCount(burnPointValue: Int?, isFromPrizeCatalog: Boolean) {
        if (isFromPrizeCatalog) {
            val burnpoint = gamesDetailsViewModel.getPerkPoints().minus(burnPointValue ?: 0)
            binding.prizeSubTitle.text = String.format(
                Settings.GetSingltone().appContext.getString(R.string.concat_prize_string),
                burnpoint, binding.gamePointString
            )
        }
    }

    /**
     * Unlike onRefreshCount, the result is stored, so burns stack: 500 minus 120 stores 380, and a
     * next burn of 80 gives 300.
     */
    override fun onUpdateCatalogCount(burnPoint: Int?, isFromPrizeCatalog: Boolean) {
        if (isFromPrizeCatalog) {
            val burnpoint = gamesDetailsViewModel.getPerkPoints().minus(burnPoint ?: 0)
            binding.prizeSubTitle.text = String.format(
                Settings.GetSingltone().appContext.getString(R.string.concat_prize_string),
                burnpoint, binding.gamePointString
            )
            gamesDetailsViewModel.setPerkPoints(burnpoint)
        }
    }

    /**
     * Section key this fragment reports for push and deeplink handling.
     */
    override fun getPushSection(): String = "gamesprizes"
    /**
     * The bottom navigation bar is hidden on this screen.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
}
