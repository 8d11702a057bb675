/*
 * Shows a screen of bonus-path deals and a grid of games, all backed by a GamesCenterViewModel
 * that is created in onCreate and bound to the layout in onViewCreated. After binding, the
 * fragment starts the initial bonus-path load and registers its observers. When the store-program
 * list arrives, it triggers either a points-games fetch or a direct build of the games UI data,
 * and that data can auto-open a game's details. The comma-joined program codes kept in
 * storeProgramCodes are shared by the games-list observer and the retry dialog. Navigation
 * requests from the view model arrive as integer action codes and are routed in one observer.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel
import com.gg.uma.feature.deals.viewmodel.GamesCenterViewModelFactory
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPlayAndEarnBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap

class PlayAndEarnFragment : DealsBaseFragment(R.layout.fragment_play_and_earn), DeeplinkProtocol {
    /**
     * Assigned in onViewCreated, so every later access goes through a safe call and is skipped
     * while it is null.
     */
    private var binding: FragmentPlayAndEarnBinding? = null
    /**
     * Assigned only if a context exists in onCreate, which is why screenVisible checks
     * isInitialized before using it.
     */
    private lateinit var gamesViewModel: GamesCenterViewModel
    private val pushSection = "magicalPush"
    /**
     * Comma-joined codes from the latest store-program emission, read later by the games-list
     * observer and by the retry button.
     */
    private var storeProgramCodes: String = ""
    /**
     * Passed, together with isErrorBonusApi, as error flags to applyTextStyle when the observers
     * are registered.
     */
    private var isErrorGamesApi: Boolean = false
    private var isErrorBonusApi: Boolean = false
    /**
     * Analytics navigation value taken from the fragment arguments; it is an empty string when the
     * argument is missing.
     */
    private var gamesPillNav = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here so that the view model already exists when onViewCreated binds it and starts
        // observing.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setCurrentlyVisiblePageName("playAndEarn")
        binding = DataBindingUtil.bind(view)
        gamesPillNav = arguments?.getString("gamesPillNav", null).orEmpty()
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = gamesViewModel
            // The view model also serves as the click listener for bound items; the cast throws if
            // it does not implement OnClick.
            it.listener = gamesViewModel as OnClick<*>
            it.fragment = this

            // Removing the item animators stops change animations when lists are refreshed.
            it.gamesListRecyclerView.itemAnimator = null
            it.bonusPathTabRv.itemAnimator = null

            // Pull-to-refresh starts disabled and is enabled only after isAPILoading emits false.
            it.swipeRefreshBonusPath.isEnabled = false
            setIconForSwipeRefresh(it.swipeRefreshBonusPath)

            it.swipeRefreshBonusPath.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A refresh runs only when no load is in flight: the spinner is hidden at
                    // once, the view model's loading state takes over, and the control is disabled
                    // until loading ends again.
                    if (gamesViewModel.isAPILoading.value == false) {
                        gamesViewModel.bonusPathLoadingState = true
                        it.swipeRefreshBonusPath.isRefreshing = false
                        gamesViewModel.refreshBonusPathData(true)
                        it.swipeRefreshBonusPath.isEnabled = false
                    } else {
                        it.swipeRefreshBonusPath.isRefreshing = false
                    }
                } else {
                    // When offline, the spinner stops, the loading state is cleared and an alert
                    // is shown, and no request is made.
                    it.swipeRefreshBonusPath.isRefreshing = false
                    gamesViewModel.bonusPathLoadingState = false
                    showErrorAlertDialog(getString(R.string.internet_not_enabled))
                }
            }
                // Back navigation goes through the activity's dispatcher, so the host activity
                // must be a MainActivity.
                it.bonusPathToolbar?.dugBack?.setOnClickListener {
                    (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                }
            }
        (binding?.bonusPathTabRv?.layoutManager as GridLayoutManager).spanCount = SPAN_COUNT
        binding?.bonusPathTabRv?.itemAnimator = null

        // Observers are registered after this call; LiveData still delivers the latest value on
        // observe, so no result is missed.
        gamesViewModel.fetchAllBonusPathData(initalLoading = true)
        observerCenterGame()
        handleScreenTrackState(gamesPillNav)
    }
    private fun initViewModel() {
        context?.let {
            val factory = GamesCenterViewModelFactory(it)
            gamesViewModel = ViewModelProvider(
                    this, factory)[GamesCenterViewModel::class.java]
        }
    }
    /**
     * The refresh is skipped silently when there is no network.
     */
    override fun reloadData() {
        context?.let {
            val isNetworkAvailable: Boolean = NetworkUtil.isNetworkAvailable(it)
            if (isNetworkAvailable) {
                gamesViewModel.refreshBonusPathData(true)
            }
        }
    }
    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        if (isVisible) {
            setCurrentlyVisiblePageName("playAndEarn")
        }
        // A refresh runs only if loading is exactly false; a null or true loading value skips it.
        if (isVisible && this::gamesViewModel.isInitialized
            && gamesViewModel.isAPILoading.value == false) {
            LogAdapter.debug(
                AllDealsFragment.Companion.TAG,
                "calling API to fetch all data ")
            gamesViewModel.refreshBonusPathData(true)
            // Scrolls the bonus list vertically by one pixel after asking for fresh data.
            binding?.bonusPathTabRv?.smoothScrollBy(0, 1)
        }
    }
    private fun observerCenterGame() {
        storeProgramCodes = ""
        gamesViewModel.storeProgramList.observe(viewLifecycleOwner) { result ->
            storeProgramCodes = result.storePrograms?.joinToString(",") { it.code.toString() }.orEmpty()
            // With no codes, the games loader is stopped without any fetch.
            if (storeProgramCodes.isEmpty()) {
                gamesViewModel.allGamesLoadingState = false
            } else {
                // Logged-in users first fetch points games for the codes; guests get the games UI
                // data built straight away.
                if (LoginPreferences(requireContext()).isLoggedIn) {
                    gamesViewModel.fetchProgramPointsGames(storeProgramCodes)
                } else {
                    gamesViewModel.getAllGamesUiData()
                    gamesViewModel.allGamesLoadingState = false
                }
            }
        }
        // Any points result, whatever its content, rebuilds the games UI data and ends its loading
        // state.
        gamesViewModel.programPointsList.observe(viewLifecycleOwner) { result ->
            gamesViewModel.getAllGamesUiData()
            gamesViewModel.allGamesLoadingState = false
        }
        gamesViewModel.pointsProgramCodeErrorLiveData.observe(viewLifecycleOwner) { isError ->
            if (isError) showApiErrorAlertDialog()
        }
        // Only false emissions act here, re-enabling pull-to-refresh once loading finishes.
        gamesViewModel.isAPILoading
        .observe(viewLifecycleOwner) { loader: Boolean ->
          if (!loader) {
              binding?.swipeRefreshBonusPath?.isEnabled = true
          }
        }
        // Routes by action code; any code not listed below is treated as a navigation destination
        // id and gets the extras bundle.
        gamesViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                // A "WS" coupon type reads the data_model parcelable as a MyListDealsUiModel, and
                // every other type reads it as a DealUiModel; the typed getParcelable is used from
                // TIRAMISU on.
                3002 -> {
                    val data: Any? =
                        if (it.extraData?.getString("couponType") == "WS") {
                                it.extraData?.let { bundle ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        bundle.getParcelable("data_model", MyListDealsUiModel::class.java)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        bundle.getParcelable<Parcelable>("data_model") as? MyListDealsUiModel // For older APIs
                                    }
                                }
                        }
                        else {
                            it.extraData?.let { bundle ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getParcelable("data_model", DealUiModel::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    bundle.getParcelable<Parcelable>("data_model") as? DealUiModel // For older APIs
                                }
                            }
                        }
                    // Branches are tested in order, so a null data matches the first branch and
                    // reaches the list launcher as null, and the second branch is reached only for
                    // a DealUiModel.
                    when (data) {
                        null,
                        is MyListDealsUiModel -> {
                            (requireActivity() as MainActivity).launchBonusPathDetailsScreenFromList(
                                data as MyListDealsUiModel?
                            )
                        }
                        // A challenge opens offer details and a behavioral challenge opens
                        // bonus-path details; a deal that is neither does nothing.
                        null, is DealUiModel -> {
                            (data as DealUiModel?)?.let { deal ->
                                if (deal.isChallenge) (requireActivity() as MainActivity).launchOfferDetailsScreen(
                                    OfferUtils.getOfferObject(deal.id, deal.offerTs)
                                )
                                else if (deal.isBehavioralChallenge) {
                                    (requireActivity() as MainActivity).launchBonusPathDetailsScreen(
                                        OfferUtils.getOfferObject(deal.id, deal.offerTs))
                                }
                            }
                        }
                    }
                }
                // This requires the grandparent fragment to be a DashBoardFragment, and the cast
                // throws otherwise.
                3094 -> {
                    (parentFragment?.requireParentFragment() as DashBoardFragment).navigateToFPFragment()
                }

                3085 -> {
                    findNavController().navigate(R.id.gamesDetailsFragment, it.extraData)
                }

                // Opens the behavioral states with the deal's qualification behavior, or "" when
                // it is null; this is skipped when no dashboard is set.
                3079 -> {
                    it.extraData?.let { bundle ->
                        val dealUiModel: DealUiModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                        }
                        dealUiModel?.let { deal ->
                            dashBoardFragment?.launchBehavioralStatesNav(deal.qualificationBehavior ?: "")
                        }
                    }
                }
                // Resets the dashboard UI with state 3, or does nothing when dashBoardFragment is
                // null.
                R.id.my_list_clipped_deals -> {
                    dashBoardFragment?.setScreenUiReset(3)
                }
                else -> findNavController().navigate(it.screenNavigationAction, it.extraData)
            }
        }
        gamesViewModel.gamesDataListLiveData.observe(viewLifecycleOwner) {
            // Games are processed only once program codes are known and the empty state is exactly
            // false.
            if (storeProgramCodes.isNotEmpty() && gamesViewModel.emptyGamesCenterState.value == false) {
                // When a pending game id exists, each matching game opens its details, and a
                // non-empty list clears the id so it does not fire again.
                if (Util.isGamesDetailGameIdAvailable()) {
                    it?.forEach { data ->
                        if ((data as GameCenterUIModel).programCode?.equals(AppsFlyerWrapper.getInstance().gamesDetailSectionGameId, true) == true) {
                            val bundle = Bundle()
                            bundle.putSerializable("data_model", data)
                            findNavController().navigate(R.id.gamesDetailsFragment, bundle)
                        }
                    }
                    if (it!!.isNotEmpty()) Util.clearGamesDetailSectionGameId()
                }
                binding?.bonusPathSubtitle?.visibility = View.VISIBLE
            } else if (gamesViewModel.emptyGamesCenterState.value
                == true && !Util.isGamesDetailGameIdAvailable())
            {
                // With empty games and no pending game id, the loader stops and the list and
                // subtitle are hidden.
                gamesViewModel.allGamesLoadingState = false
                binding?.gamesListRecyclerView?.visibility = View.GONE
                binding?.bonusPathSubtitle?.visibility = View.GONE
            }
        }
        gamesViewModel.emptyDealsState.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                binding?.bonusPathTitleHeader?.visibility = View.GONE
            } else  {
                // The header reappears only when loading has finished, so it stays hidden during a
                // load.
                if (gamesViewModel.isAPILoading.value == false) binding?.bonusPathTitleHeader?.visibility = View.VISIBLE
            }
        }
        // Runs once at registration, using the flag values at that moment.
        gamesViewModel.applyTextStyle(
            isEmptyFromLoyaltyHub = true,
            errorBonusApi = isErrorBonusApi,
            errorGamesApi = isErrorGamesApi
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, it fetches the active program games for the
            // stored store id.
            gamesViewModel.fetchActiveProgramGames(
                UserPreferences(Settings.GetSingltone().appContext).storeId)
        }
    }

    /**
     * Try again repeats the points fetch with the current storeProgramCodes, and Cancel only
     * closes the dialog.
     */
    private fun showApiErrorAlertDialog() {
        Utils.showMessageDialog(
            getString(R.string.technical_difficulties_games),
            getString(R.string.games_points_program_code_unavailable_message),
            DialogButton(
                getString(R.string.try_again), DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    gamesViewModel.fetchProgramPointsGames(storeProgramCodes)
                }),
            DialogButton(
                getString(com.dornerel.andztp.R.string.cancel),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> }),
            null,
            Gravity.CENTER
        )
    }
    private fun handleScreenTrackState(gamesPillNav: String) {
        val data = HashMap<DataKeys, Any>()
        // The navigation key is added only when a pill value came in the arguments.
        if (gamesPillNav.isNotEmpty()) {
            data[DataKeys.NAV] = gamesPillNav
        }
        data[DataKeys.SUB_PAGE2] = "games"
        data[DataKeys.SUB_PAGE3] = "lp"

        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "deals-screen",
            data,
        )
    }

    /**
     * Returns the fixed push section key for this screen.
     */
    override fun getPushSection(): String = pushSection
    companion object {
        val TAG: String = PlayAndEarnFragment::class.java.simpleName
        /**
         * A mutable reference shared by all instances; while it is null, actions 3079 and
         * my_list_clipped_deals have no effect.
         */
        var dashBoardFragment: DashBoardFragment? = null
        const val SPAN_COUNT: Int = 2
    }
}
