/*
 * Backs a games center screen. Construction starts a load of the active store programs for the
 * saved store id. The program points are loaded through fetchProgramPointsGames, which the caller
 * invokes separately. getAllGamesUiData then reads the latest value of both LiveData objects and
 * merges them into one list of GameCenterUIModel items for the recycler. Both fetches post their
 * results from background threads, so getAllGamesUiData only sees data whose posted values have
 * already been delivered. Loading, empty and error state go out through a bindable flag and
 * LiveData, and taps on game cards are tracked in analytics and routed to navigation.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel
import com.gg.uma.feature.episodicgames.model.ProgramPoints
import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.gg.uma.feature.episodicgames.model.StorePrograms
import com.gg.uma.feature.episodicgames.repository.GamesRepositoryImpl
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.customStyleSpan
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GamesCenterViewModel(
    val context: Context,
    dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    companion object {
        const val EPISODIC_GAMEPLAY = "EPISODIC_GAMEPLAY"
    }

    /**
     * Set to true when the program fetch starts; within this class it is cleared only on the
     * failure paths of the two fetches.
     */
    @get:Bindable
    var allGamesLoadingState: Boolean = false
        set(value) {
            field = value
            // Binding id of allGamesLoadingState
            notifyPropertyChanged(76)
        }

    private val _storeProgramList = MutableLiveData<StoreProgramResponse>()
    private val _programPointsList = MutableLiveData<ProgramPointsResponse>()
    /**
     * The single mutable backing list. _gamesDataList starts out holding this same instance, so
     * the clear and addAll in getAllGamesUiData change the list that LiveData initially exposed.
     */
    private val gamesDataList = mutableListOf<BaseUiModel>()
    private val _gamesDataList = MutableLiveData<List<BaseUiModel>>(gamesDataList)
    private val _gamesLiveData = MutableLiveData(RecyclerDataWrapper(gamesDataList))
    private val _emptyGamesCenterState = MutableLiveData(false)
    /**
     * Posted true when the program points request fails.
     */
    val pointsProgramCodeErrorLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Posted true when the active programs request fails.
     */
    val errorApiGames: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The request starts as soon as the ViewModel is built, before any observer is attached.
     * LiveData keeps the last posted value, so observers that attach later still receive it.
     */
    init {
        // Trigger the initial data fetch
        fetchActiveProgramGames(UserPreferences(Settings.GetSingltone().getAppContext()).storeId)
    }

    // Expose these LiveData objects for observation in the View
    val storeProgramList: LiveData<StoreProgramResponse>
        get() = _storeProgramList

    val programPointsList: LiveData<ProgramPointsResponse>
        get() = _programPointsList

    val gamesDataListLiveData: LiveData<List<BaseUiModel>>
        get() = _gamesDataList

    val gamesLiveData: LiveData<RecyclerDataWrapper>
        get() = _gamesLiveData

    val emptyGamesCenterState: LiveData<Boolean>
        get() = _emptyGamesCenterState

    /**
     * The third clause is already covered by the second, so the result equals
     * emptyBonusPathResponse && (emptyGamesCenterResponse || apiGamesError). For example, if bonus
     * path is empty, games are not empty and the games API failed, the result is true. Whenever
     * bonus path is not empty, the result is false.
     */
    fun showEmptyState(
        emptyBonusPathResponse: Boolean,
        emptyGamesCenterResponse: Boolean,
        apiGamesError: Boolean,
        apiBonusPathError: Boolean
    ): Boolean {
        return emptyBonusPathResponse && emptyGamesCenterResponse || emptyBonusPathResponse && apiGamesError ||
                apiGamesError && apiBonusPathError && emptyBonusPathResponse
    }

    fun applyTextStyle(
        isEmptyFromLoyaltyHub: Boolean,
        errorBonusApi: Boolean,
        errorGamesApi: Boolean
    ): SpannableStringBuilder {
        // Branch order matters. The all-failed case must come before the plain
        // isEmptyFromLoyaltyHub case, or the failure message could never be chosen. The fallback
        // text uses a different font from the other two branches.
        return when {
            isEmptyFromLoyaltyHub && errorBonusApi && errorGamesApi -> {
                val text = context.getString(R.string.event_oops_failed_api_message)
                val styledText = text.customStyleSpan(GamesUtils.FontStyles.POPPINS_REGULAR.style)
                SpannableStringBuilder(styledText)
            }

            isEmptyFromLoyaltyHub -> {
                val text = context.getString(R.string.bonus_path_games_empty_state)
                val styledText = text.customStyleSpan(GamesUtils.FontStyles.POPPINS_REGULAR.style)
                SpannableStringBuilder(styledText)
            }

            else -> {
                val text = context.getString(R.string.description_no_clipped_deals)
                val styledText = text.customStyleSpan(GamesUtils.FontStyles.NUNITO_SANS_REGULAR.style)
                SpannableStringBuilder(styledText)
            }
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        // super.onClick runs first for every tag. Only this tag navigates, and the cast throws if
        // the model is not a GameCenterUIModel.
        if (tag == "GAMES_CARD_DETAILS") {
            val screen = screenNavigationLiveData
            val bundle = Bundle()
            val gamesDataModel: GameCenterUIModel = dataModel as GameCenterUIModel
            bundle.putSerializable("data_model", gamesDataModel)
            gamesStartPlayingTrackState(gamesDataModel)
            // Setting value directly rather than posting requires this to run on the main thread.
            screen.value = ScreenNavigation(3085, bundle)
        }
    }

    private fun gamesStartPlayingTrackState(dataModel: GameCenterUIModel) {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.SUB_PAGE2] = "games"
        // Lowercases the game name and replaces spaces with hyphens, so "Spin And Win" becomes
        // "cta:deals-games|button|spin-and-win". A null name puts the text "null" into the
        // template.
        map[DataKeys.NAV] = "cta:deals-games|button|${
            dataModel.name?.lowercase(Locale.ROOT)?.replace(" ", "-")
        }"
        LoyaltyAnalytics.loyaltyTrackStateWithMap("deals-screen", map)
    }

    fun fetchActiveProgramGames(storeId: String) {
        allGamesLoadingState = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = GamesRepositoryImpl().getActiveProgramsGames(storeId)
            // On success with an empty program list, the empty state is posted true and the metric
            // timer is stopped here, because there is nothing to build. A null storePrograms posts
            // no empty state and stops no timer.
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                result.data?.let {
                    it.storePrograms?.let {
                        _emptyGamesCenterState.postValue(it.isEmpty())
                        if (it.isEmpty()) {
                            stopTimer(
                                "Game Center View Metric ",
                                TimerType.APPDYNAMICS_NAME_ONLY
                            )
                        }
                    }
                }
                // The whole response is posted on every success, even when the list is empty.
                result.data?.let { _storeProgramList.postValue(it) }
            } else {
                // On failure the screen is marked empty and errored, and the timer stops.
                allGamesLoadingState = false
                _emptyGamesCenterState.postValue(true)
                errorApiGames.postValue(true)
                stopTimer(
                    "Game Center View Metric ",
                    TimerType.APPDYNAMICS_NAME_ONLY
                )
            }
        }
    }

    /**
     * On failure a default ProgramPointsResponse is posted so observers still receive a value. The
     * mapping then falls back to zero counts for every program.
     */
    fun fetchProgramPointsGames(programCodes: String): Job = doInIo {
        val result = GamesRepositoryImpl().getProgramPointsGames(programCodes)
        if (result.status == DataWrapper.STATUS.SUCCESS) {
            result.data?.let { response ->
                _programPointsList.postValue(response)
            }
        } else {
            allGamesLoadingState = false
            _programPointsList.postValue(ProgramPointsResponse())
            pointsProgramCodeErrorLiveData.postValue(true)
        }
    }

    /**
     * The .value reads return only what has already reached the main thread. A postValue from a
     * background fetch that is still pending is not seen yet.
     */
    fun getAllGamesUiData() {
        gamesDataList.clear()
        val mapper = getGamesDataMapper(
            storeProgramList.value?.storePrograms,
            programPointsList.value?.programPoints
        )
        // If there are no store programs, the mapper returns null. The list then stays cleared,
        // and an empty wrapper is still published.
        mapper?.let {
            gamesDataList.addAll(it)
            _gamesDataList.postValue(it)
        }
        // Uses setValue, so callers must be on the main thread. The timer is stopped on every
        // call.
        _gamesLiveData.value = RecyclerDataWrapper(gamesDataList)
        stopTimer(
            "Game Center View Metric ",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    fun getGamesDataMapper(
        storeProgram: List<StorePrograms>?,
        programPoints: List<ProgramPoints>?
    ): List<BaseUiModel>? {
        // Points are matched by programCode equal to the program's code, and the first match wins
        // when there are duplicates. A program with no matching points entry gets 0 for all four
        // counters. For example, code "A" with no "A" entry gives totalGamePoints 0.
        return storeProgram?.map { program ->
            val points = programPoints?.firstOrNull { it.programCode == program.code }
            GameCenterUIModel(
                code = program.code,
                name = program.name,
                description = program.description,
                type = program.type,
                details = program.details,
                startDate = program.startDate,
                endDate = program.endDate,
                postProgLiveDate = program.postProgLiveDate,
                optInStatus = program.optInStatus,
                uiAttributes = program.uiAttributes,
                disclaimer = program.disclaimer,
                programCode = program.code,
                totalGamePoints = points?.totalGamePoints ?: 0,
                sweepstakesEntries = points?.sweepstakesEntries ?: 0,
                gameplaysUsed = points?.gameplaysUsed ?: 0,
                totalPrizesWon = points?.totalPrizesWon ?: 0,
                participatingProductsUrl = program.participatingProductsUrl,
                disableGamePlay = program.disableGamePlay
            )
        }
    }

    fun refreshBonusPathData(forceRefresh: Boolean = false) {
        // shouldRefreshData is inherited from the parent class. forceRefresh bypasses that check
        // and is also passed through to the fetch.
        if (shouldRefreshData() || forceRefresh) {
            fetchAllBonusPathData(forceRefresh)
        }
    }
}
