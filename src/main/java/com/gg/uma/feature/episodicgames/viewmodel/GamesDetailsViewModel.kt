/*
 * Drives a games details screen by loading a game's points, prizes, prize transactions and perk
 * activity through a repository on IO coroutines. Results go out as LiveData and bindable
 * properties, and some of them are turned into recycler lists. Raw responses land in LiveData
 * first. The screen then calls getPrizesUiData or getPrizeTransactionUIData, which read those
 * current values and rebuild internal lists that the recycler LiveData wrap. A prize click either
 * opens the address book or shows a confirmation dialog, which maps the prize into a redemption
 * request and calls redeemPrize. Tab selection filters prizesListUiModel by burn points, and
 * navigation is requested by setting screenNavigationLiveData with a Bundle of arguments.
 */
package com.gg.uma.feature.episodicgames.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.episodicgames.model.ActivityPerkPointsResponse
import com.gg.uma.feature.episodicgames.model.HowItWorksDetail
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionRequest
import com.gg.uma.feature.episodicgames.model.PrizeTransaction
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.feature.episodicgames.model.ProgramPoints
import com.gg.uma.feature.episodicgames.repository.GamesRepository
import com.gg.uma.feature.episodicgames.repository.GamesRepositoryImpl
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.google.android.material.tabs.TabLayout
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONException
import java.io.Serializable

/**
 * Acts as its own click and tab listener, so views can bind to it directly. Perk points, opted-in
 * state and program code are held here and read when prize lists are mapped or refreshed.
 */
class GamesDetailsViewModel(
    gamesRepository: GamesRepository,
    private val profileRepository: ProfileRepository
) :
    GamesViewModel(gamesRepository, profileRepository), OnClick<Any>, TabLayout.OnTabSelectedListener {
    /**
     * Filled only by fetchActivityPerkPoints after a successful response with data.
     */
    protected val _activityPerkPointsList = MutableLiveData<ActivityPerkPointsResponse>()
    private val _isShowRedeemSuccess = MutableLiveData<Boolean>()
    val prizesResponseErrorLiveData = MutableLiveData<Boolean?>(false)
    val prizesResponseSuccessLiveData = MutableLiveData<PrizesFromProgramResponse?>()
    /**
     * Receives the first entry of a program points response, and is refreshed again after a
     * redemption unless the redemption came from the details page.
     */
    internal val _programPointsRefresh = MutableLiveData<ProgramPoints?>()
    /**
     * Raised both when loading points fails and when a redemption fails, so this flag alone does
     * not tell the two apart.
     */
    internal val _redemptionError = MutableLiveData<Boolean?>(false)
    private var gamesRepository: GamesRepository = gamesRepository
    /**
     * Upper bound on the prizes returned for the main prize list; the full sorted list stays in
     * gamePrizesList for the see-all screen.
     */
    private val MAX_PRIZES_LIMIT_LIST = 12
    val _prizeTransactionsList = MutableLiveData<PrizeTransactionsModel?>()
    /**
     * Reused across rebuilds; the recycler LiveData below wraps this same instance, so its
     * contents change as soon as the list is cleared or filled.
     */
    private val prizeTransactionsDataList =
        mutableListOf<BaseUiModel>() // Internal list to hold data
    private val _prizeTransactionsDataListLiveData = MutableLiveData(
        RecyclerDataWrapper(
            prizeTransactionsDataList
        )
    ) // LiveData
    /**
     * Starts true, so the screen treats redemptions as empty until a successful response says
     * otherwise.
     */
    private val _emptyGamesRedemptionsState = MutableLiveData<Boolean?>(true)
    val redemptionActivityResponseErrorLiveData = MutableLiveData<Boolean?>()
    private val prizesDataList =
        arrayListOf<BaseUiModel>() // Internal list to hold data
    /**
     * updateData filters whatever list has been assigned here.
     */
    var prizesListUiModel: MutableList<PrizesUiModel> = mutableListOf()
    /**
     * Full prize list sorted by burn points, set by getPrizesCatalogDataMapper and handed to the
     * see-all catalog.
     */
    var gamePrizesList: List<PrizesUiModel>? = emptyList()
    /**
     * Holds the twelve cheapest prizes once a mapped list reaches MAX_PRIZES_LIMIT_LIST, and stays
     * empty until such a list arrives.
     */
    var gamePrizesListLimit: List<PrizesUiModel>? = emptyList()
    /**
     * Set just before handleAddressNav so that the address screen receives the prize being
     * redeemed.
     */
    var gamePrizeModelFromDetails: PrizesUiModel? = PrizesUiModel()
    private var emptyPrizesList = false

    private val prizesRecyclerLiveData = MutableLiveData(
        RecyclerDataWrapper(
            prizesDataList
        )
    ) // LiveData
    /**
     * Compared against each prize's burnPoints in the catalog mapper and passed to the catalog
     * screen; only setPerkPoints changes it.
     */
    private var perkPoints = 0
    private var isFromGameCatalog = false
    private var isFromHowItWorks = false
    private var isCurrentGameOptedIn = false
    /**
     * Application context from the settings singleton, used for string lookups and the
     * accessibility check without holding an activity.
     */
    private val context: Context = Settings.GetSingltone().getAppContext()

    /**
     * Tag of the current tab, read as an integer burn-point value; starts at 0.
     */
    private var selectedTabTag: Int? = 0

    /**
     * selectedTabFilteredData wraps this same list, and updateData replaces its contents rather
     * than the reference.
     */
    private val selectedTabFilteredList: MutableList<PrizesUiModel> = mutableListOf()

    protected val _howItWorksContentLiveData = MutableLiveData<RecyclerDataWrapper>()

    //region LiveData properties
    /**
     * Returns the latest program points of the game as LiveData
     */
    fun getProgramPointsRefresh(): LiveData<ProgramPoints?> {
        return _programPointsRefresh
    }

    /**
     * Returns the redemption error state as LiveData
     */
    fun getRedemptionError(): LiveData<Boolean?> {
        return _redemptionError
    }

    /**
     * Returns the prize transactions of the game as LiveData
     */
    fun getPrizeTransactionsList(): LiveData<PrizeTransactionsModel?> {
        return _prizeTransactionsList
    }

    /**
     * Returns the prize transactions wrapped for the recycler view as LiveData
     */
    fun getPrizeTransactionsLiveData(): LiveData<RecyclerDataWrapper> {
        return _prizeTransactionsDataListLiveData
    }

    /**
     * Returns whether the game has no prize redemptions as LiveData
     */
    fun getEmptyGamesRedemptionsState(): LiveData<Boolean?> {
        return _emptyGamesRedemptionsState
    }

    val howItWorksContentLiveData: LiveData<RecyclerDataWrapper>
        get() = _howItWorksContentLiveData
    /**
     * Raw how-it-works data, exposed to data binding through the getter and setter below.
     */
    private var faHowItWorksData: String? = null


    @Bindable
    fun getEmptyPrizesList(): Boolean {
        return emptyPrizesList
    }

    fun setEmptyPrizesList(emptyPrizesList: Boolean) {
        this.emptyPrizesList = emptyPrizesList
        // Tells bound views to re-read getEmptyPrizesList; the integer argument identifies which
        // bindable property changed.
        notifyPropertyChanged(528)
    }

    @Bindable
    fun getFaHowItWorksData(): String? {
        return faHowItWorksData
    }

    fun setFaHowItWorksData(faHowItWorksDataValue: String?) {
        faHowItWorksData = faHowItWorksDataValue
        notifyPropertyChanged(586)
    }
    //endregion

    @Bindable
    override fun isCurrentGameOptedIn(): Boolean {
        return isCurrentGameOptedIn
    }

    @Bindable
    override fun getProgramCode(): String {
        return programCode
    }

    override fun setCurrentGameOptedIn(currentGameOptedIn: Boolean) {
        isCurrentGameOptedIn = currentGameOptedIn
        notifyPropertyChanged(342)
    }

    override fun setProgramCode(programCode: String) {
        this.programCode = programCode
        notifyPropertyChanged(1263)
    }

    fun getPrizeTransactionUIData() {
        // Cleared first so that repeated calls replace the transactions rather than append them.
        prizeTransactionsDataList.clear()
        // Reads the current value synchronously, so call this only after the value posted by
        // getPrizeTransactionsFromProgramCode has been delivered. With no value, the recycler gets
        // an empty list.
        getPrizeTransactionsList().value?.let {
            getPrizeTransactionDataMapper(
                it.prizeTransactions
            )?.let { list ->
                prizeTransactionsDataList.addAll(
                    list
                )
            }
        }
        // Update LiveData with RecyclerDataWrapper containing the internal list
        _prizeTransactionsDataListLiveData.value = RecyclerDataWrapper(
            prizeTransactionsDataList
        )
    }

    /**
     * This returns the list of object to the Recycler view
     * @param [prizeTransactionList] The prize transactions to be mapped
     */
    private fun getPrizeTransactionDataMapper(prizeTransactionList: List<PrizeTransaction?>?): List<BaseUiModel>? {
        // Copies each entry field by field into a new PrizeTransaction. A null entry yields an
        // object whose fields are all null, and a null input list returns null, so the caller adds
        // nothing.
        return prizeTransactionList?.map {
            PrizeTransaction(
                it?.description,
                it?.name,
                it?.prizeFulfillmentDate,
                it?.prizeFulfillmentStatus,
                it?.prizeId,
                it?.prizeType,
                it?.programCode,
                it?.prizeId,
                it?.status,
                it?.imageId,
                it?.sweepstakeDrawDate,
                it?.sweepstakeInfo,
                it?.uuid
            )
        }
    }

    /**
     * The program points of the given games is retrieved
     * @param [programCodes] program codes of the games
     */
    fun fetchProgramPointsGames(programCodes: String): Job {
        // Runs on an IO coroutine and returns its Job so that callers can cancel or join it;
        // results reach the UI only through postValue.
        return doInIo {
            val gamesRepositoryImpl = GamesRepositoryImpl()
            val programPointsWrapper =
                gamesRepositoryImpl.getProgramPointsGames(
                    programCodes
                )
            when (programPointsWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    programPointsWrapper.data?.let {
                        it.programPoints?.let { programPointList ->
                            if (programPointList.isNotEmpty()) {
                                // Only the first program's points are published; for example, a
                                // response listing two programs posts just the first, and an empty
                                // list posts nothing.
                                _programPointsRefresh.postValue(programPointList[0])
                            }
                        }
                    }
                }

                DataWrapper.STATUS.FAILED -> {
                    // Failure is reported through the redemption error flag; statuses other than
                    // success and failure are ignored.
                    _redemptionError.postValue(true)
                }

                else -> {}
            }
        }
    }

    /**
     * The prizes of the given games for the store are retrieved
     * @param [storeId] store id
     * @param [programCodes] program codes of the games
     */
    fun getPrizesFromProgramCode(storeId: String, programCodes: String): Job {
        return doInIo {
            // Raises the loading flag before the request. On success, this coroutine does not
            // lower it and leaves the timer running until getPrizesUiData stops it.
            setLoadPrizesGamesDetail(true)
            val prizesFromProgramCodeWrapper =
                gamesRepository.getPrizesFromProgramCode(storeId, programCodes)
            when (prizesFromProgramCodeWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    prizesFromProgramCodeWrapper.data
                        ?.let { prizesResponseSuccessLiveData.postValue(it) }
                }

                else -> {
                    // On any non-success status, the error flag is set, the loader is cleared and
                    // the screen timer is stopped, so the metric ends on both paths.
                    prizesResponseErrorLiveData.postValue(true)
                    setLoadPrizesGamesDetail(false)
                    stopTimer("Game Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                }
            }
        }
    }

    /**
     * The prize transactions of the given games are retrieved
     * @param [programCodes] program codes of the games
     */
    fun getPrizeTransactionsFromProgramCode(programCodes: String): Job {
        return doInIo {
            val prizesFromProgramCodeWrapper = gamesRepository.getPrizeTransactionFromProgramCode(
                programCodes
            )
            when (prizesFromProgramCodeWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    prizesFromProgramCodeWrapper.data?.let {
                        _prizeTransactionsList.postValue(it)
                        // Posts isEmpty() of the transactions; a null transaction list posts null
                        // rather than true.
                        _emptyGamesRedemptionsState.postValue(it.prizeTransactions?.isEmpty())
                    }
                }

                else -> {
                    // Failure marks the redemptions section as empty as well as errored, so the
                    // view-all link in onClick will not navigate.
                    redemptionActivityResponseErrorLiveData.postValue(true)
                    _emptyGamesRedemptionsState.postValue(true)
                }
            }
        }
    }

    /**
     * The perk points activity of the given games is retrieved
     * @param programCodes program codes of the games
     * @param uuid uuid used for the request
     */
    fun fetchActivityPerkPoints(programCodes: String, uuid: String): Job {
        return doInIo {
            val gamesRepositoryImpl = GamesRepositoryImpl()
            val activityResponseWrapper = gamesRepositoryImpl.getActivityPerkPoints(
                programCodes, uuid
            )
            when (activityResponseWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    activityResponseWrapper.data?.let {
                        // Only a successful response with data updates the perk activity; nothing
                        // here clears a previous value.
                        _activityPerkPointsList.postValue(it)
                    }
                }

                else -> {
                    redemptionActivityResponseErrorLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Redeems the given prize
     * @param prizeRedemptionRequest redemption details
     * @param isFromDetailsPage when false, points and transactions are refreshed after success
     */
    fun redeemPrize(
        prizeRedemptionRequest: PrizeRedemptionRequest, isFromDetailsPage: Boolean = false
    ): Job {
        return doInIo {
            val gamesRepositoryImpl = GamesRepositoryImpl()
            val activityResponseWrapper = gamesRepositoryImpl.getPrizeRedemptions(
                prizeRedemptionRequest
            )
            when (activityResponseWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // Outside the details page, points and transactions are refreshed for the
                    // current programCode. Both calls launch their own jobs and are not awaited,
                    // so the success flag is posted before they finish.
                    if (!isFromDetailsPage) {
                        fetchProgramPointsGames(programCode)
                        getPrizeTransactionsFromProgramCode(programCode)
                    }
                    _isShowRedeemSuccess.postValue(true)
                }

                else -> {
                    // Any non-success status reports through the same error flag that
                    // fetchProgramPointsGames uses.
                    _redemptionError.postValue(true)
                }
            }
        }
    }

    fun getPrizesUiData(gamePointString: String) {
        // Rebuilds from the latest prize response, so call it after prizesResponseSuccessLiveData
        // has delivered. It also uses perkPoints and the opted-in state as they are at call time.
        prizesDataList.clear()
        getPrizesCatalogDataMapper(
            prizesResponseSuccessLiveData.value?.prizes, gamePointString
        )?.let { list ->
            prizesDataList.addAll(
                list
            )
        }
        // A new wrapper around the same internal list is posted on each rebuild.
        prizesRecyclerLiveData.postValue(RecyclerDataWrapper(prizesDataList))
        // Ends the screen timer on the success path; the failure path stops it in
        // getPrizesFromProgramCode.
        stopTimer("Game Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * This returns the list of object to the Recycler view
     * @param [prizesGames] The prizes to be mapped, sorted by burn points
     * @param [gamePointString] The point label of the game
     */
    fun getPrizesCatalogDataMapper(
        prizesGames: List<PrizesUiModel>?,
        gamePointString: String
    ): List<BaseUiModel>? {
        // Each prize is copied with the current opted-in flag, the point label and a redeemable
        // flag. That flag is true only when perkPoints is positive and at least burnPoints, with a
        // null burnPoints read as 0. For example, 500 points against a 300-point prize gives true,
        // while 0 points against a 0-point prize gives false.
        var allPrizesList = prizesGames?.map {
            PrizesUiModel(
                it.prizeId,
                it.programCode,
                it.name,
                it.description,
                it.type,
                it.vendor,
                it.expirationDate,
                it.burnPoints,
                it.ranking,
                it.sweepstakeDrawDate,
                it.digitalPrize,
                it.earnProgram,
                it.details,
                it.availableCount,
                it.initialStockCount,
                it.disclaimer,
                it.burnProgram,
                it.image,
                it.imageId,
                isCurrentGameOptedIn(),
                gamePointString,
                (perkPoints > 0 && perkPoints >= (it.burnPoints ?: 0))
            )
        }
        // Sorted ascending by burn points; prizes with null burnPoints come first.
        var sortedList = allPrizesList?.sortedBy { it.burnPoints }
        gamePrizesList = sortedList
        if (gamePrizesList.isNullOrEmpty()) {
            // Only raises the empty flag; this method never lowers it when a later list has
            // prizes.
            setEmptyPrizesList(true)
        }
        // Example: with 15 prizes, the 12 cheapest go into gamePrizesListLimit; with 5 prizes, the
        // limit list is not touched.
        if ((allPrizesList?.size ?: 0) >= MAX_PRIZES_LIMIT_LIST) {
            gamePrizesListLimit = gamePrizesList?.take(MAX_PRIZES_LIMIT_LIST)
        }
        // Returns the limited list whenever it holds anything, otherwise the full sorted list,
        // which is null when no prizes were passed.
        return if (!gamePrizesListLimit.isNullOrEmpty()) {
            gamePrizesListLimit
        } else {
            gamePrizesList
        }
    }

    /**
     * Builds the redemption requests for the given prizes based on the prize type
     * @param prizeUiList prizes to be redeemed
     * @param type prize type
     * @param address shipping address used for vendor prizes
     */
    fun getPrizeRedemptionDataMapper(
        prizeUiList: List<PrizesUiModel?>?, type: String?,
        address: Address
    ): List<PrizeRedemptionRequest> {
        // Assigned by whichever branch matches. The type must equal one of the four literals
        // exactly; any other value, including null, returns an empty list.
        lateinit var redemptionRequestList: List<PrizeRedemptionRequest>
        when (type) {
            "REWARD" -> {
                // REWARD and B4U_OFFER build the same request: prize identity, quantity 1, the
                // stored store id and true in the flag slot, with all contact and address fields
                // null.
                prizeUiList?.map {
                    PrizeRedemptionRequest(
                        null,
                        it?.prizeId,
                        it?.type,
                        it?.programCode,
                        it?.name,
                        null,
                        1,
                        UserPreferences(Settings.GetSingltone().getAppContext()).storeId,
                        null,
                        null,
                        null,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }?.let { redemptionRequestList = it }
            }

            "B4U_OFFER" -> {
                prizeUiList?.map {
                    PrizeRedemptionRequest(
                        null,
                        it?.prizeId,
                        it?.type,
                        it?.programCode,
                        it?.name,
                        null,
                        1,
                        UserPreferences(Settings.GetSingltone().getAppContext()).storeId,
                        null,
                        null,
                        null,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }?.let { redemptionRequestList = it }
            }

            "VENDOR" -> {
                // Vendor prizes carry the user's phone, email and names from preferences plus the
                // given address, and pass the prize's digitalPrize value instead of true.
                prizeUiList?.map {
                    PrizeRedemptionRequest(
                        null,
                        it?.prizeId,
                        it?.type,
                        it?.programCode,
                        it?.name,
                        null,
                        1,
                        UserPreferences(Settings.GetSingltone().getAppContext()).storeId,
                        null,
                        UserPreferences(Settings.GetSingltone().getAppContext()).phoneNumber,
                        UserPreferences(Settings.GetSingltone().getAppContext()).email,
                        it?.digitalPrize,
                        UserPreferences(Settings.GetSingltone().getAppContext()).firstName,
                        UserPreferences(Settings.GetSingltone().getAppContext()).lastName,
                        address.address1,
                        address.address2,
                        address.city,
                        address.state,
                        address.zipCode
                    )
                }?.let { redemptionRequestList = it }
            }

            "SWEEPSTAKES" -> {
                // Sweepstakes entries add the prize description, draw date and phone number, and
                // leave email and address empty.
                prizeUiList?.map {
                    PrizeRedemptionRequest(
                        it?.description,
                        it?.prizeId,
                        it?.type,
                        it?.programCode,
                        it?.name,
                        null,
                        1,
                        UserPreferences(Settings.GetSingltone().getAppContext()).storeId,
                        it?.sweepstakeDrawDate,
                        UserPreferences(Settings.GetSingltone().getAppContext()).phoneNumber,
                        null,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }?.let { redemptionRequestList = it }
            }

            else -> return emptyList()
        }
        return redemptionRequestList
    }

    override fun onClick(view: View, dataModel: Any?) {

        when (view.id) {

            // Both buttons redeem a prize. The reward button also marks the request as coming from
            // the details page, which skips the refresh after redemption.
            R.id.btn_prize_catalog, R.id.btn_prize_reward -> {
                var listOfPrizes = dataModel as PrizesUiModel
                // A non-digital prize whose type is not REWARD, B4U_OFFER or SWEEPSTAKES (ignoring
                // case) needs a shipping address first. A null type also takes this path, because
                // null never equals those strings.
                if (listOfPrizes.digitalPrize != true && !listOfPrizes.type.equals(
                        "REWARD", true
                    ) && !listOfPrizes.type.equals(
                        "B4U_OFFER", true
                    ) && !listOfPrizes.type.equals("SWEEPSTAKES", true)
                ) {
                    gamePrizeModelFromDetails = listOfPrizes
                    handleAddressNav()
                } else {
                    showRedeemPerkDialog(listOfPrizes, view.id == R.id.btn_prize_reward)
                }
            }

            R.id.tv_see_all -> {
                // Copied into an ArrayList so that the list can be stored with putSerializable.
                var listOfPrizes = ArrayList(gamePrizesList)
                // Navigates only when there are prizes to show.
                if (listOfPrizes.isNotEmpty()) {
                    screenNavigationLiveData.value =
                        ScreenNavigation(R.id.action_gamesDetailsFragment_to_PrizesCatalog, Bundle().apply {
                            putInt("GAMES_CATALOG_PERK_POINTS", perkPoints)
                            putString("GAMES_CATALOG_PROGRAM_CODE", getProgramCode())
                            putSerializable("GAMES_CATALOG_PRIZES_LIST", listOfPrizes)
                        })
                }
            }

            R.id.view_all_txt -> {
                val listOfPrizeRedemptions = ArrayList(getPrizeTransactionsList().value?.prizeTransactions)
                // Opening the redemptions screen needs both a state flag of false and a non-empty
                // current transaction list.
                if (_emptyGamesRedemptionsState.value == false && listOfPrizeRedemptions.isNotEmpty()) {
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.gamesPrizeRedemptionsFragment, Bundle().apply {
                            putSerializable("GAMES_PRIZES_REDEMPTIONS_LIST", listOfPrizeRedemptions)
                        }
                    )
                }
            }
        }

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tab tag is expected to hold an integer burn-point value. A null tab or tag gives
        // null, which updateData turns into an empty filtered list.
        val tabTag = tab?.tag?.toString()?.toInt()

        if (selectedTabTag != tabTag) {
            selectedTabTag = tabTag
        }
        // Signals observers that a tab was chosen before the filtered data is rebuilt.
        onTabSelected.postValue(null)
        updateData(selectedTabTag)
        // The tab-bar-loaded flag is posted only when accessibility services are on.
        if (Utils.isAccessibilityEnabled(context)) {
            isTabBarLoaded.postValue(true)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    val isTabBarLoaded = MutableLiveData(false)

    fun updateData(selectedTab: Int?) {
        // Keeps prizes whose burnPoints equal the tab value; for example, tab 250 keeps only
        // 250-point prizes, and a null tab keeps none.
        val filteredData = prizesListUiModel.filter {
            selectedTab != null && it.burnPoints == selectedTab
        }
        val sourceList: List<PrizesUiModel>? =
            if (selectedTabFilteredList === filteredData) null else filteredData

        if (sourceList != null) {
            // Clear and add new items to the selectedTabFilteredList
            selectedTabFilteredList.clear()
            // Contents are replaced in place, so the posted value is the same list instance that
            // selectedTabFilteredData was created with.
            selectedTabFilteredList.addAll(sourceList)

            // Update the LiveData with the sourceList
            selectedTabFilteredData.postValue(selectedTabFilteredList)
        }
    }

    val onTabSelected = MutableLiveData<Void?>()

    private val selectedTabFilteredData = MutableLiveData(selectedTabFilteredList)

    fun getSelectedTabFilteredData(): MutableLiveData<MutableList<PrizesUiModel>> {
        return selectedTabFilteredData
    }

    /**
     * Expects a JSON array of objects, each holding image_high, image_med, image_default, headline
     * and copy as strings. An input of "[]" posts an empty wrapper.
     */
    fun parseHowItWorksContent(jsonString: String) {
        try {
            val jsonArray = JSONArray(jsonString)
            val howItWorksContentList = ArrayList<HowItWorksDetail>()  // List to hold HowItWorksDetail objects

            // Loop through each object in the JSON array
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)

                // Extract the values from each JSON object
                val imageHigh = jsonObject.getString("image_high")
                val imageMed = jsonObject.getString("image_med")
                val imageDefault = jsonObject.getString("image_default")
                val headline = jsonObject.getString("headline")
                val copy = jsonObject.getString("copy")

                // Create a HowItWorksDetail object and add it to the list
                val howItWorksContent = HowItWorksDetail(imageHigh, imageMed, imageDefault, headline, copy)
                howItWorksContentList.add(howItWorksContent)
            }

            // Update the MutableLiveData with the parsed content
            _howItWorksContentLiveData.postValue(RecyclerDataWrapper(howItWorksContentList))
        } catch (ex: JSONException) {
            // A malformed array or any missing key throws JSONException. The whole parse is then
            // dropped and nothing is posted, so earlier content stays in place.
            ex.printStackTrace()
        }

    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Prize cards open the prize details screen, marked as coming from the game catalog.
        if (tag == "GAMES_PRIZES_DETAILS") {
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.prizesDetailsGamesFragment, Bundle().apply {
                    putSerializable("data_model", dataModel as PrizesUiModel)
                    putBoolean("IsFromGameCatalog", true)
                })
        } else if (tag == "GAMES_PRIZE_REDEMPTIONS_NAVIGATION") {
            // Transactions open rewards or my items depending on their kind. Any other transaction
            // kind, and any other tag, does nothing.
            val prizeTransaction = dataModel as PrizeTransaction
            if (prizeTransaction.isRewards()) {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.gamesDetailsToRewards, Bundle().apply {
                        putSerializable("data_model", dataModel as Serializable)
                    })
            } else if (prizeTransaction.isB4UOffer()) {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.myItemsFragment, Bundle().apply {
                        putSerializable("data_model", dataModel as Serializable)
                    })
            }
        }
    }

    /**
     * Shows the confirmation dialog and redeems the prize when the user accepts
     * @param prizesUiModel prize to be redeemed
     * @param isFromDetailsPage passed on to [redeemPrize]
     * @param mAddress shipping address used for vendor prizes
     */
    fun showRedeemPerkDialog(
        prizesUiModel: PrizesUiModel,
        isFromDetailsPage: Boolean,
        mAddress: Address = Address()
    ) {
        // The title joins the dialog title string, the prize's burn points and the label from
        // GamesUtils with spaces; for example, a 300-point prize reads title, 300, label.
        Utils.showMessageDialog(
            Settings.GetSingltone().getUiContext().getString(R.string.games_dialog_title) + " " +
                prizesUiModel.burnPoints + " " +
                GamesUtils.getPointString(prizesUiModel.burnPoints, prizesUiModel.gamePointString, false),
            Settings.GetSingltone().getUiContext().getString(R.string.games_dialog_description),
            DialogButton(Settings.GetSingltone().getUiContext().getString(R.string.ok)) { _, _ ->
                val prizesList = ArrayList<PrizesUiModel>()
                // The single prize is wrapped in a list to reuse the redemption mapper. Only the
                // first request is redeemed, and an unrecognised type yields no request, so
                // accepting does nothing.
                prizesList.addAll(listOf(prizesUiModel))
                val redemptionRequestList =
                    getPrizeRedemptionDataMapper(prizesList, prizesUiModel.type, mAddress)
                if (redemptionRequestList.isNotEmpty()) {
                    redeemPrize(redemptionRequestList[0], isFromDetailsPage)
                }
            },
            DialogButton(
                Settings.GetSingltone().getUiContext().getString(R.string.games_dialog_btn_dont_allow)
            ) { _, _ -> },
            null,
            17
        )
    }

    /**
     * Relies on gamePrizeModelFromDetails being set first, as onClick does. The address screen
     * receives a redemption flag and that prize.
     */
    fun handleAddressNav() {
        screenNavigationLiveData.value =
            ScreenNavigation(R.id.addressBookRedesignFragment, Bundle().apply {
                putBoolean("isRedeemPerksPoints", true)
                putSerializable("gamePrizeDataModel", gamePrizeModelFromDetails)
            })
    }

    @get:Bindable
    override val setTextHowItWorksBtn: String
        get() {
            // Shows the start-playing label unless the screen was opened from how it works, in
            // which case it shows got it.
            return if (!isFromHowItWorks()) {
                context.getString(R.string.games_details_start_playing)
            } else if (isFromHowItWorks()) {
                context.getString(R.string.common_text_got_it)
            } else {
                context.getString(R.string.fa_how_it_works_continue_btn)
            }
        }

    override fun isFromHowItWorks(): Boolean {
        return isFromHowItWorks
    }

    fun isFromGameCatalog(): Boolean {
        return isFromGameCatalog
    }

    fun setFromGameCatalog(fromGameCatalog: Boolean) {
        isFromGameCatalog = fromGameCatalog
    }

    override fun setFromHowItWorks(fromHowItWorks: Boolean) {
        isFromHowItWorks = fromHowItWorks
    }

    @Bindable
    fun getLoadPrizesGamesDetail(): Boolean {
        return loadPrizesGamesDetail
    }

    /**
     * Also called from the IO coroutine in getPrizesFromProgramCode, besides direct calls.
     */
    fun setLoadPrizesGamesDetail(loadPrizesGamesDetail: Boolean) {
        this.loadPrizesGamesDetail = loadPrizesGamesDetail
        notifyPropertyChanged(907)
    }

    private var loadPrizesGamesDetail: Boolean = false
    /**
     * Defaults to the banner's default game from DealsUtils until setProgramCode replaces it; the
     * refreshes that redeemPrize triggers read this value.
     */
    private var programCode: String = DealsUtils.getDefaultGameForBanner()

    private var participatingProductsUrl: String = ""

    @Bindable
    override fun getParticipatingProductsUrl(): String {
        return participatingProductsUrl
    }

    override fun setParticipatingProductsUrl(participatingProductsUrl: String) {
        this.participatingProductsUrl = participatingProductsUrl
        notifyPropertyChanged(1120)
    }

    fun getPerkPoints(): Int {
        return perkPoints
    }

    /**
     * Set this before getPrizesUiData so that the redeemable flags and the catalog arguments use
     * current points.
     */
    fun setPerkPoints(perkPoints: Int) {
        this.perkPoints = perkPoints
    }

    fun getPrizesRecyclerLiveData(): MutableLiveData<RecyclerDataWrapper> {
        return prizesRecyclerLiveData
    }

    /**
     * Posted true after each successful redemption, whether or not a refresh ran.
     */
    fun isShowRedeemSuccess(): MutableLiveData<Boolean> {
        return _isShowRedeemSuccess
    }
}
