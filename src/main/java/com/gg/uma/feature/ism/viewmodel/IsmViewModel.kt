/*
 * Backs the in-store mode landing screen: it builds the rewards, weekly ad, deals and my-list
 * cards, the store header and service hub, the hero carousel with sponsored Google ads, the
 * rotating welcome banner, the wifi sheet check and the screen dimensions. init starts the
 * AppDynamics timer and fires four card fetches, and each fetch brackets its work with apiCalled
 * and apiCallComplete before writing its result into a Compose state or LiveData the screen
 * observes. Carousel data goes from fetchIsmZoneData, through the cache or the network, into
 * listOfAemZoneUiModel. checkAndUpdateSponsoredGAMAds then requests ads, and handleGAMAdResponse
 * swaps in or drops each sponsored slot in that same list, registering it in googleAdsTracker for
 * impression tracking.
 */
package com.gg.uma.feature.ism.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.Constants
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.ism.analytics.appdynamics.IsmAppDynamicsAnalyticsHelper
import com.gg.uma.feature.ism.analytics.appdynamics.IsmComponentsAnalyticsTracker
import com.gg.uma.feature.ism.analytics.appdynamics.IsmGamAdEventTracker
import com.gg.uma.feature.ism.configuration.IsmWelcomeUiData
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.ism.model.DealsContextualCard
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData
import com.gg.uma.feature.ism.model.MyListContextualCard
import com.gg.uma.feature.ism.model.RewardsContextualCard
import com.gg.uma.feature.ism.model.ServiceHubItem
import com.gg.uma.feature.ism.model.WeeklyAdsContextualCard
import com.gg.uma.feature.ism.ui.DefaultIsmHeroCarousalUIModel
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import com.gg.uma.feature.ism.ui.dimension.IsmHomeScreenDimensionGenerator
import com.gg.uma.feature.ism.usecase.IsmUseCase
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCase
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.WifiConnectivityStateLiveData
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * asString takes a string resource id and its format arguments and returns the text, so getString
 * works without holding a Context. Several state properties below call getString in their
 * initializers, so it must be usable during construction.
 */
class IsmViewModel constructor(
    private val homeUseCase: HomeUseCase,
    private val ismUseCase: IsmUseCase,
    private val myListSyncProductUseCase: MyListSyncProductUseCase,
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val cartPreferences: CartPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val storeRepository: StoreRepository,
    internal val ismAppDynamicsAnalyticsHelper: IsmAppDynamicsAnalyticsHelper,
    private val ismHeroCarouselCache: IsmHeroCarouselCache,
    private val googleAdsUseCase: GoogleAdsUseCase,
    val ismComponentsAnalyticsTracker: IsmComponentsAnalyticsTracker,
    private val asString: (Int, Array<out Any?>) -> String
) : BaseViewModel() {

    /**
     * Set from outside; loadServiceHubItems reads it both to include the deli item and to log why
     * deli was left out, so it must be set before that call.
     */
    var deliPickupEnabled = false

    /**
     * Null until generateDimensions runs, so updateStoreMapButtonState and updateServiceHubState
     * do nothing before then.
     */
    private var ismHomeScreenDimensionGenerator: IsmHomeScreenDimensionGenerator? = null

    // Wifi Connectivity listener
    var wifiConnectivityLiveData: WifiConnectivityStateLiveData? = null
    // Live Data for welcome UI
    val welcomeUiData = MutableLiveData<IsmWelcomeUiData?>()
    // Service Hub Item Data
    val serviceHubItemData = MutableLiveData<List<ServiceHubItem>>()
    // Live Data for Store Details
    val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    // Store Details Data
    val storeAndAssociatedObj =
        mutableStateOf(
            StoreAndAssociatedObj("", "", "", "", null, null, "", null, false)
        )
    // UI Dimensions
    val uiDimensions = MutableLiveData<IsmDimensions?>(null)
    // Hero Carousel Data
    val listOfAemZoneUiModel = MutableLiveData<List<BaseUiModel>>()
    // Live Data for Cart Count
    val cartTotalCount = MutableLiveData<Pair<String?, String>>()

    // Google Ad placement and whether its impression has been tracked
    internal override val googleAdsTracker = HashMap<String, Boolean>()

    /**
     * The rewards and my-list fetches call apiCalled only for a logged-in user, so a guest opens
     * fewer AppDynamics API brackets than a member.
     */
    fun init() {
        ismAppDynamicsAnalyticsHelper.startAppDTimer()
        fetchRewardSummaryData()
        fetchWeeklyAd()
        fetchAllDealsList()
        fetchMyListData()
    }

    /**
     * Returns null when AEM has no wifi sheet data; otherwise the title and CTA text are reused as
     * their own content descriptions, and the close description comes from a shared string.
     */
    fun getWifiBottomSheetUIData(): IsmWifiBottomSheetUIData? = aemSupportPreferences.ismWifiBottomSheetData?.let { data ->
        IsmWifiBottomSheetUIData(title = data.title, subTitle = data.subTitle, ctaText = data.ctaText, contentDesClose = getString(com.dornerel.andztp.R.string.close),
            contentDesTitle = data.title, contentDesCtaButton = data.ctaText)
    }

    /**
     * onCompleteCallBack runs in both branches: right away when no banner is shown, or after the
     * banner has stayed up for WELCOME_UI_DISMISS_DELAY_MS and been cleared.
     */
    fun checkAndShowWelcomeUI(isAutoIsm: Boolean, onCompleteCallBack: () -> Unit) {
        if (shouldShowWelcomeUi(isAutoIsm)) {
            updateWelcomeUiData()
        } else {
            welcomeUiData.postValue(null)
        }

        viewModelScope.launch {
            if (welcomeUiData.value != null) {
                // Holds the banner for 2500 ms, then posts null to hide it before handing control
                // back.
                delay(WELCOME_UI_DISMISS_DELAY_MS)
                welcomeUiData.postValue(null)
            }
            onCompleteCallBack()
        }
    }

    /**
     * When AEM has an entry at the chosen position, the time shown and the next position are
     * saved, wrapping from 3 back to 0; for example position 2 saves 3 and position 3 saves 0.
     * With no entry at that index nothing is saved and null is posted, which hides the banner.
     */
    private fun updateWelcomeUiData() {
        val position = getWelcomeUiPosition()
        val data = aemSupportPreferences.ismWelcomeUiData?.getOrNull(position)
        data?.let {
            userPreferences.ismEnhancedLandingPageWelcomeUiShownTimestamp = System.currentTimeMillis()
            userPreferences.ismEnhancedLandingPageWelcomeUiShownPosition = if (position == WELCOME_UI_DATA_LAST_ITEM) WELCOME_UI_DATA_FIRST_ITEM else position + 1
        }
        welcomeUiData.postValue(data)
    }

    /**
     * Returns the saved position, except that a saved 3 falls back to 0 when the store does not
     * have store link and map enabled; so the fourth entry appears only in such stores, and
     * elsewhere the rotation restarts at the first.
     */
    private fun getWelcomeUiPosition(): Int {
        val previousShownPosition = userPreferences.ismEnhancedLandingPageWelcomeUiShownPosition
        return if (previousShownPosition != WELCOME_UI_DATA_LAST_ITEM || Utils.isStoreLinkAndMapEnabled(userPreferences.storeId)) {
            previousShownPosition
        } else {
            WELCOME_UI_DATA_FIRST_ITEM
        }
    }

    /**
     * The generator gets the current service hub and store map flags; its callback sets
     * uiDimensions.value directly, so it must be invoked on the main thread.
     */
    fun generateDimensions(
        deviceHeightInDp: Dp,
        statusBarHeightDp: Dp,
    ) {
        ismHomeScreenDimensionGenerator =
            IsmHomeScreenDimensionGenerator(
                deviceHeightInDp = deviceHeightInDp,
                statusBarHeightDp = statusBarHeightDp,
                serviceHubEnabled = isServiceHubEnabled(),
                storeMapEnabled = isStoreMapEnabled(),
                dimensionsGenerated = { dimensions ->
                    uiDimensions.value = dimensions
                },
            )
    }

    /**
     * Same recomputation as updateServiceHubState: both flags are read fresh and passed to the
     * generator.
     */
    fun updateStoreMapButtonState() {
        ismHomeScreenDimensionGenerator?.updateDimensions(
            isServiceHubEnabled(),
            isStoreMapEnabled(),
        )
    }

    fun updateServiceHubState() {
        ismHomeScreenDimensionGenerator?.updateDimensions(
            isServiceHubEnabled(),
            isStoreMapEnabled(),
        )
    }

    private fun isStoreMapEnabled(): Boolean = DeliveryTypePreferences.getDeliveryTypePreferences().isISMLocationServiceEnabled

    /**
     * True once serviceHubItemData holds at least one item, so loadServiceHubItems must run before
     * updateServiceHubState for the hub to take space.
     */
    private fun isServiceHubEnabled(): Boolean {
        val serviceHubItems = serviceHubItemData.value
        return !serviceHubItems.isNullOrEmpty()
    }

    // Reward Summary Data
    var rewardsData = mutableStateOf(getDefaultRewardsData(getString(R.string.rewards_summary), loginPreferences.isLoggedIn))
    /**
     * The initial card above is built at construction from the login state at that moment; a
     * logged-in user's card changes only when the response carries data, while the completion log
     * is written with the status, network type and message either way.
     */
    fun fetchRewardSummaryData() {
        if (loginPreferences.isLoggedIn) {
            ismAppDynamicsAnalyticsHelper.apiCalled()
            ismComponentsAnalyticsTracker.logRewardsComponentLoadingRequestStarted()
            doInIo {
                val response = homeUseCase.getRewardSummaryData()
                response.data?.let { rewardsUiData ->
                    this@IsmViewModel.doInUI {
                        // The Compose state is written inside doInUI, unlike the work that fetches
                        // it.
                        rewardsData.value = getRewardsContextualCard(rewardsUiData)
                    }
                }
                ismAppDynamicsAnalyticsHelper.apiCallComplete()
                ismComponentsAnalyticsTracker.logRewardsComponentLoadingComplete(
                    response.status == Status.SUCCESS,
                    NetworkUtil.getNetworkType(),
                    response.message
                )
            }
        } else {
            rewardsData.value = getRewardsContextualCardForGuest()
        }
    }

    /**
     * The points text is a plural keyed on the balance; for example a balance of 1 selects the
     * singular form. FreshPass subscribers get the AEM or fallback subtitle, with the token "pts"
     * swapped for the points_scorecard text in the accessible version. Other users get a subtitle
     * driven by the balance, and the final true marks the card as signed in.
     */
    internal fun getRewardsContextualCard(rewardsUiData: RewardsUiData): RewardsContextualCard {
        val rewards = BannerUtils.getQuantityString(R.plurals.fp_points, rewardsUiData.rewardBalance, rewardsUiData.rewardBalance)
        return if (FPUtils.isFreshPassSubscribed()) RewardsContextualCard(
            rewards,
            getFreshPassUserData(),
            getString(R.string.ism_rewards_cta_cd, rewards),
            getFreshPassUserData().replace(PTS, getString(R.string.points_scorecard)),
            true
        ) else RewardsContextualCard(rewards, getRewardsSubtitle(rewardsUiData.rewardBalance), getString(R.string.ism_rewards_cta_cd, rewards), getRewardsSubtitle(rewardsUiData.rewardBalance, forAda = true), true)
    }

    /**
     * Guest card: the same subtitle serves as visible text and accessible text, and false marks it
     * as not signed in.
     */
    private fun getRewardsContextualCardForGuest(): RewardsContextualCard =
        RewardsContextualCard(
            getString(R.string.rewards_summary),
            getString(R.string.ism_rewards_subtitle_guest_user),
            getString(R.string.ism_rewards_cta_guest_user_cd),
            getString(R.string.ism_rewards_subtitle_guest_user),
            false
        )

    /**
     * Builds the hub from AEM items in three passes: drop items with an empty push section,
     * logging deli and pharmacy ones; add one reason per service that is still not explained; then
     * pick deli and pharmacy by eligibility. The resulting list, content descriptions and a status
     * log all go out at the end, and the analytics event reports success when at least one item
     * survives.
     */
    fun loadServiceHubItems(store: Store) {
        val isOmniIsmLpVaccineSchedulerEnabled = UtilFeatureFlagRetriever.isOmniIsmLpVaccineSchedulerEnabled()
        val isStoreEligiblePharmacy = store.hasPharmacy
        val aemServiceHubData = aemSupportPreferences.ismServiceHubV2Data
        val errorLogs = mutableListOf<Pair<String, String?>>()

        // associateBy keeps the last item for each type, and its keys are the type strings as
        // given, so the lookups below match only the exact lowercase "deli" and "pharmacy".
        val serviceHubItems =
            aemServiceHubData
                ?.filterNotNull()
                ?.filter { item ->
                    if (item.pushSection.isNullOrEmpty()) {
                        if (item.type.equals(DELI, ignoreCase = true)) {
                            errorLogs.add(Pair("ISM Service Hub Deli Not Loaded Due to Invalid AEM Data", "Push section is empty"))
                        } else if (item.type.equals(PHARMACY, ignoreCase = true)) {
                            errorLogs.add(Pair("ISM Service Hub Pharmacy Not Loaded Due to Invalid AEM Data", "Push section is empty"))
                        }
                    }
                    item.pushSection.isNotNullOrEmpty()
                }?.associateBy { it.type } ?: emptyMap()

        // Log why services are not loaded
        if (errorLogs.none { it.first == "ISM Service Hub Pharmacy Not Loaded Due to Invalid AEM Data" }) {
            if (!isOmniIsmLpVaccineSchedulerEnabled) {
                errorLogs.add(Pair("ISM Service Hub Pharmacy Not Loaded Feature Flag Disabled", null))
            } else if (!isStoreEligiblePharmacy) {
                errorLogs.add(Pair("ISM Service Hub Pharmacy Not Loaded As the Store is not Eligible", null))
            }
        }

        // No reason is added when deli pickup is enabled, even if AEM has no deli item at all.
        if (errorLogs.none { it.first == "ISM Service Hub Deli Not Loaded Due to Invalid AEM Data" }) {
            if (!deliPickupEnabled) {
                errorLogs.add(Pair("ISM Service Hub Deli Not Loaded As the Store is not Eligible", null))
            }
        }

        val finalServiceHubItems =
            mutableListOf<ServiceHubItem>()

        // Deli is added before pharmacy, which fixes the 1-based positions used in the content
        // descriptions.
        if (deliPickupEnabled) {
            serviceHubItems[DELI]?.let { finalServiceHubItems.add(it) }
        }

        // Pharmacy also needs a non-empty push query; an item without one is left out without an
        // entry in errorLogs.
        if (isStoreEligiblePharmacy && isOmniIsmLpVaccineSchedulerEnabled) {
            serviceHubItems[PHARMACY]
                ?.takeIf { !it.pushQuery.isNullOrEmpty() }
                ?.let { finalServiceHubItems.add(it) }
        }

        // Set content description for each service hub item
        finalServiceHubItems.forEachIndexed { index, item ->
            val itemName = item.itemName ?: ""
            // Arguments are the item name (empty when null), its 1-based position and the total;
            // with deli and pharmacy both present, pharmacy gets 2 and 2.
            item.contentDesc =
                getString(
                    R.string.service_hub_item_content_description,
                    itemName,
                    index + 1,
                    finalServiceHubItems.size,
                )
        }

        // Assigned with value rather than posted, so this must run on the main thread;
        // isServiceHubEnabled reads it right after.
        serviceHubItemData.value = finalServiceHubItems

        // An empty string means at least one service loaded. For example, AEM with a valid deli
        // item while deli pickup is off and the store has no pharmacy gives the "No Eligible
        // Services" text.
        val serviceHubStatusLog =
            when {
                serviceHubItems.isEmpty() -> "ISM Service Hub Not Loaded Due to Invalid AEM Data"
                finalServiceHubItems.isEmpty() -> "ISM Service Hub Not Loaded Due to No Eligible Services"
                else -> ""
            }

        ismComponentsAnalyticsTracker.serviceHubCompleted(
            serviceHubStatusLog,
            isSuccess = finalServiceHubItems.isNotEmpty(),
            serviceLevelEvents = errorLogs
        )
    }

    /**
     * A zero balance shows the no-data text. Otherwise the subtitle carries the month's last day,
     * written with "MMM dd" for accessibility and with the numeric REWARD_EXPIRY_DATE pattern on
     * screen.
     */
    private fun getRewardsSubtitle(
        rewardBalance: Int,
        forAda: Boolean = false
    ): String = if (rewardBalance == 0) {
        getString(R.string.ism_rewards_subtitle_no_data)
    } else if (forAda) {
        getString(R.string.ism_rewards_subtitle, DateConversionUtils.getLastDayOfTheMonth(REWARD_EXPIRY_DATE_ADA))
    } else {
        getString(R.string.ism_rewards_subtitle, DateConversionUtils.getLastDayOfTheMonth(REWARD_EXPIRY_DATE))
    }

    /**
     * AEM text wins; the bundled string is used only when AEM has none.
     */
    private fun getFreshPassUserData(): String = aemSupportPreferences.ismFreshpassUserRewardsSubtitle ?: getString(R.string.ism_rewards_subtitle_for_freshpass)

    /**
     * var so the test setter below can swap in another state object.
     */
    var weeklyAdsData = mutableStateOf(getDefaultWeeklyAdsData(getString(R.string.ism_weekly_ad_title)))
    /**
     * The pipeline keeps coupons whose events include "Weekly Ad Coupons", groups them by end
     * date, sorts the dates ascending and takes the earliest. When at least one such coupon
     * exists, the card is reset to the default weekly-ad data.
     */
    fun fetchWeeklyAd() {
        ismAppDynamicsAnalyticsHelper.apiCalled()
        ismComponentsAnalyticsTracker.logWeeklyAdsComponentLoadingRequestStarted()

        doInIo {
            ismUseCase
                .fetchWeeklyAdCoupons()
                .orEmpty()
                .filter { it.events?.contains("Weekly Ad Coupons") == true }
                .groupBy { it.endDate }
                .toSortedMap(compareBy { it })
                .keys
                .firstOrNull()
                ?.let {
                    this@IsmViewModel.doInUI {
                        weeklyAdsData.value = getDefaultWeeklyAdsData(getString(R.string.ism_weekly_ad_title))
                    }
                }
            // Completion is logged as successful whatever the coupon result.
            ismComponentsAnalyticsTracker.logWeeklyAdsComponentLoadingComplete(true)
            ismAppDynamicsAnalyticsHelper.apiCallComplete()
        }
    }

    /**
     * Unlike the other card states this one is val, so no setter replaces it.
     */
    val myListData: MutableState<MyListContextualCard> = mutableStateOf(getDefaultMyListData(getString(R.string.product_my_lists)))
    /**
     * Guests get the "start making a list" card at once with no API logging. For members the list
     * fetch starts first; deals are fetched alongside it only when multi-list is off, and any
     * error message comes from the list fetch alone.
     */
    fun fetchMyListData() {
        if (!isUserLoggedIn()) {
            myListData.value = getMyListContextualCard(getString(R.string.start_making_a_list))
            return
        }

        doInIo {
            ismAppDynamicsAnalyticsHelper.apiCalled()
            ismComponentsAnalyticsTracker.logMyListComponentLoadingRequestStarted()

            // Started before the branch so the list fetch runs while the deals fetch is being
            // started.
            val list = async { fetchListData() }
            val combinedData = mutableListOf<BaseUiModel>()
            val errorMessage: String?
            if (isMultiListEnabled()) {
                val (listData, listErrorMsg) = list.await()
                errorMessage = listErrorMsg
                combinedData.addAll(listData)
            } else {
                val dealsData = async { fetchDealsData() }
                val (listData, listErrorMsg) = list.await()
                errorMessage = listErrorMsg
                combinedData.addAll(listData)
                combinedData.addAll(dealsData.await())
            }
            // The card is assembled before the UI hop, so only the state write and the completion
            // logs run inside doInUI.
            val contextualCardData = collectMyListContextualCardData(combinedData)
            this@IsmViewModel.doInUI {
                myListData.value = contextualCardData
                ismAppDynamicsAnalyticsHelper.apiCallComplete()
                ismComponentsAnalyticsTracker.logMyListComponentLoadingComplete(
                    errorMessage == null,
                    NetworkUtil.getNetworkType(),
                    errorMessage
                )
            }
        }
    }

    /**
     * Reads the local sync database first and goes to the network only when that holds nothing. A
     * successful network call returns its list, possibly empty, with a null message; a failure
     * returns an empty list and the call's message, and a non-null message is what fetchMyListData
     * reports as failure.
     */
    internal suspend fun fetchListData(): Pair<List<BaseUiModel>, String?> {
        val listFromMyListSyncDB = myListSyncProductUseCase.fetchAllFromMyListSyncDB()
        val listDataModel = listFromMyListSyncDB.data as MyListDataModel?
        val list = listDataModel?.uiModelList.orEmpty()
        if (list.isNotEmpty()) {
            return Pair(list, null)
        } else {
            val fromBase = myListSyncProductUseCase.getAllListMyListSync(isFromIsm = true)
            if (fromBase.status == Status.SUCCESS) {
                val result = fromBase.data as MyListDataModel?
                return Pair(result?.uiModelList.orEmpty(), null)
            } else {
                return Pair(emptyList(), fromBase.message)
            }
        }
    }

    /**
     * Same fallback shape: shopping list database first, then the network for the stored store id;
     * both empty gives an empty list.
     */
    internal suspend fun fetchDealsData(): List<BaseUiModel> {
        val myListV2 = ismUseCase.fetchMyListFromShoppingListDB()
        val myListModel = myListV2.data as MyListDataModel?
        val uiModelList = myListModel?.uiModelList.orEmpty()

        return uiModelList.takeIf { uiModelList.isNotEmpty() } ?: ismUseCase.fetchMyListShoppingListV2(userPreferences.storeId)?.uiModelList.orEmpty()
    }

    /**
     * Checked items (isSelected of 1) are skipped. Plain list items count but add no image, while
     * product and deal items count and may add an image and title; other types are ignored. The
     * subtitle is blank when any image exists, a plural count when only text items exist, and the
     * prompt otherwise. For example, three unchecked plain items give the "you have items" text
     * for 3.
     */
    private fun collectMyListContextualCardData(myList: List<BaseUiModel>): MyListContextualCard {
        var totalItemCount = 0
        val productData = mutableListOf<Pair<String, String>>()
        myList.forEach {
            // Checked items are not counted
            if (it is MyListBaseUiModel && it.isSelected == CHECKED_STATE_TRUE) return@forEach
            when (it) {
                is MyListItemUiModel -> {
                    totalItemCount++
                }
                is MyProductListUiModel, is MyListDealsUiModel, is MyListDealsWithEligibleItemsUiModel -> {
                    totalItemCount++
                    getImageUrlAndTitle(it, productData)
                }
            }
        }
        val subtitle =
            when {
                productData.isNotEmpty() -> ""
                totalItemCount > 0 -> BannerUtils.getQuantityString(R.plurals.you_have_items, totalItemCount, totalItemCount)
                else -> getString(R.string.start_making_a_list)
            }
        return getMyListContextualCard(subtitle, productData, totalItemCount)
    }

    /**
     * A pair is added only when both image and title are non-empty and fewer than
     * MAX_IMAGES_TO_SHOW pairs exist, so the first ten qualifying items in list order win.
     */
    private fun getImageUrlAndTitle(
        baseUiModel: BaseUiModel,
        productData: MutableList<Pair<String, String>>
    ) {
        val (imageUrl, title) =
            when (baseUiModel) {
                is MyProductListUiModel -> Pair(baseUiModel.productImageUrl.orEmpty(), baseUiModel.productTitle.orEmpty())
                is MyListDealsUiModel -> Pair(baseUiModel.dealImageUrl().orEmpty(), baseUiModel.dealTitle.orEmpty())
                is MyListDealsWithEligibleItemsUiModel -> Pair(baseUiModel.dealImageUrl().orEmpty(), baseUiModel.dealTitle.orEmpty())
                else -> Pair("", "")
            }
        if (imageUrl.isNotEmpty() && title.isNotEmpty() && productData.size < MAX_IMAGES_TO_SHOW) {
            productData.add(Pair(imageUrl, title))
        }
    }

    private fun getMyListContextualCard(
        subtitle: String = "",
        productData: List<Pair<String, String>> = emptyList(),
        totalProductCount: Int = 0
    ): MyListContextualCard = MyListContextualCard(
        title = getString(R.string.product_my_lists),
        subTitle = subtitle,
        titleContentDescription = getString(R.string.my_list_ada_title),
        totalCount = totalProductCount,
        productData = productData
    )

    /**
     * var so the test setter below can swap in another state object.
     */
    var dealsData = mutableStateOf(getDefaultDealsData(getString(R.string.deals_plus)))

    /**
     * Each flow emission replaces the card and calls apiCallComplete once; data that is not an
     * AllDealsUiModel yields a card built from an empty list.
     */
    fun fetchAllDealsList() {
        ismAppDynamicsAnalyticsHelper.apiCalled()
        ismComponentsAnalyticsTracker.logDealsComponentLoadingRequestStarted()
        doInIo {
            val flow = ismUseCase.getAllDealsUiData(userPreferences.storeId).flowOn(Dispatchers.IO)
            flow.collect { dealsListData ->
                dealsData.value = getDealsContextualCard((dealsListData.data as? AllDealsUiModel)?.data.orEmpty())
                ismAppDynamicsAnalyticsHelper.apiCallComplete()
            }
        }
    }

    /**
     * totalCount counts every deal, while the pairs keep only deals with a non-blank image and
     * name, capped at ten. For example, 15 deals with 12 complete ones give a total of 15 and 10
     * pairs.
     */
    internal fun getDealsContextualCard(dealsListData: List<DealUiModel>): DealsContextualCard {
        val filteredProducts =
            dealsListData.mapNotNull { deal ->
                val imageUrl = deal.imageUrl.orEmpty()
                val dealTitle = deal.name.orEmpty()
                if (imageUrl.isNotBlank() && dealTitle.isNotBlank()) {
                    Pair(imageUrl, dealTitle)
                } else {
                    null
                }
            }.take(MAX_IMAGES_TO_SHOW)
        return DealsContextualCard(
            title = getString(R.string.deals_plus),
            titleContentDescription = getString(R.string.ism_deals_title_cd),
            totalCount = dealsListData.size,
            dealsData = filteredProducts
        )
    }

    fun isUserLoggedIn() = loginPreferences.isLoggedIn

    /**
     * The vararg arrives as an array and is forwarded whole to asString.
     */
    internal fun getString(
        stringId: Int,
        vararg arg: Any?
    ): String = asString.invoke(stringId, arg)

    /**
     * A store whose location id matches the stored store id is used directly, logged as a cache
     * load, and feeds the service hub at once. Any other store is ignored, and details for the
     * stored id are requested instead.
     */
    fun getStoreData(store: Store?) {
        val storeFromPrefs = store?.locationId == userPreferences.storeId
        if (storeFromPrefs) {
            ismComponentsAnalyticsTracker.logServiceHubComponentLoadingRequestStarted(isCache = true)
            storeAndAssociatedObj.value = convertStoreToStoreAssociates(store)
            loadServiceHubItems(store)
        } else {
            getStoreDetails(userPreferences.storeId)
        }
    }

    /**
     * An empty store id requests nothing and logs nothing; otherwise the repository delivers its
     * result into storeDetailsLiveData.
     */
    private fun getStoreDetails(storeId: String) {
        if (storeId.isNotEmpty()) {
            ismComponentsAnalyticsTracker.logStoreMapComponentLoadingRequestStarted(storeId)
            ismComponentsAnalyticsTracker.logServiceHubComponentLoadingRequestStarted(
                isCache = false,
                NetworkUtil.getNetworkType()
            )
            storeRepository.getStoreDetailsByStoreId(storeDetailsLiveData, storeId)
        }
    }

    /**
     * Guests get the default card without a cache check or network call. A cache that is fresh for
     * the stored store id is reused, and its sponsored ads are requested again. A stale cache is
     * cleared before zone 0 is fetched, so a failed fetch leaves no old carousel behind.
     */
    fun fetchIsmZoneData() {
        if (!isUserLoggedIn()) {
            listOfAemZoneUiModel.value = listOf(getDefaultHeroCarousalItem())
            return
        }

        val isStale = ismHeroCarouselCache.isCacheStale(userPreferences.storeId)
        if (!isStale) {
            // Use cache if it's not stale
            listOfAemZoneUiModel.value = ismHeroCarouselCache.getCache()
            (ismHeroCarouselCache.getCache().firstOrNull() as HeroCarouselUiModel).let {
                // handleGAMAdResponse edits a copy of the carousel's list, so the banners handed
                // to setCache are not changed by ad results, and the cached sponsored slots are
                // requested again here.
                checkAndUpdateSponsoredGAMAds(it.dataList)
            }
            return
        }

        // Fetch new data if cache is stale
        ismHeroCarouselCache.clearCache()
        ismAppDynamicsAnalyticsHelper.apiCalled()
        doInIo {
            ismComponentsAnalyticsTracker.logHeroCanvasComponentLoadingRequestStarted()
            val response =
                fetchZonesData(HandleFetchAEMZone.ScreenName.ISM, HERO_CAROUSEL_ZONE, false, shouldReturnAllZoneModels = true)
            response?.let {
                ismComponentsAnalyticsTracker.logHeroCanvasApiLoadingComplete(
                    response.isSuccess,
                    NetworkUtil.getNetworkType(),
                    response.message,
                )
                // A failed response is treated like an empty one, so both fall back to the default
                // card.
                val rawData = if (it.isSuccess) it.data else null
                val aemZoneUiModels = rawData?.aemZoneUiModels
                if (rawData == null || aemZoneUiModels.isNullOrEmpty()) {
                    ZoneLogger.log(
                        message = "Failed ${it.message}",
                        tag =
                            ZoneLogger.getTag(
                                HERO_CAROUSEL_ZONE,
                                TAG,
                                FETCH_ZONES_DATA,
                                HandleFetchAEMZone.ScreenName.ISM.screenName,
                            ),
                    )
                    // postValue is used because this runs inside doInIo rather than on the main
                    // thread.
                    listOfAemZoneUiModel.postValue(listOf(getDefaultHeroCarousalItem()))
                } else {
                    ZoneLogger.log(
                        message = "Success",
                        tag =
                            ZoneLogger.getTag(
                                rawData.zoneNumber,
                                TAG,
                                FETCH_ZONES_DATA,
                                HandleFetchAEMZone.ScreenName.ISM.screenName,
                            ),
                    )
                    // Only hero carousel banners are kept; a zone with models but none of that
                    // kind still shows the default card.
                    val banners = aemZoneUiModels.filter { aemZoneUiModel -> aemZoneUiModel.isIsmHeroCarouselBanner() }
                    if (banners.isEmpty()) {
                        listOfAemZoneUiModel.postValue(listOf(getDefaultHeroCarousalItem()))
                    } else {
                        val carouselList =
                            listOf(
                                HeroCarouselUiModel(banners.toMutableList()),
                            )
                        // Cache the result with store ID
                        ismHeroCarouselCache.setCache(carouselList, userPreferences.storeId)
                        listOfAemZoneUiModel.postValue(carouselList)
                        checkAndUpdateSponsoredGAMAds(banners)
                    }
                }
            }
            // Called whether or not a response came back, closing the apiCalled made before the
            // fetch.
            ismAppDynamicsAnalyticsHelper.apiCallComplete()
        }
    }

    /**
     * Missing AEM content gives a card with empty title and subtitle rather than no card.
     */
    private fun getDefaultHeroCarousalItem(): DefaultIsmHeroCarousalUIModel {
        val defaultIsmHeroCarouselContent = aemSupportPreferences.ismDefaultHeroCarouselContent
        return DefaultIsmHeroCarousalUIModel(
            defaultIsmHeroCarouselContent?.title.orEmpty(),
            defaultIsmHeroCarouselContent?.subTitle.orEmpty()
        )
    }

    /**
     * The store header updates first; fetchIsmZoneData then decides from the store-keyed cache
     * whether the carousel needs a new fetch.
     */
    fun onStoreUpdated(store: Store) {
        storeAndAssociatedObj.value = convertStoreToStoreAssociates(store)
        fetchIsmZoneData()
    }

    /**
     * When the store has no hours, the hours list, close time and closed flag are all null.
     */
    private fun convertStoreToStoreAssociates(store: Store) =
        StoreAndAssociatedObj(
            store.storelogoURL,
            store.polarisBannerName,
            null,
            address = store.address,
            hours = store.hours?.let { DateConversionUtils.convertDayToListOfDay(it, isHeader = true) },
            phone = store.phone,
            closeTime = store.hours?.let { DateConversionUtils.convertEndTimeFormat(it) },
            isClosed = store.hours?.let { DateConversionUtils.isClosedToday(it) },
            isStore = true
        )

    // region MyList Multi-List Feature
    fun isMultiListEnabled(): Boolean = UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()
    // endregion

    internal fun getSortOrder(uiModel: BaseUiModel): Byte {
        // Known offer types map to 1 through 10; non-list models and unknown types get
        // Byte.MAX_VALUE (127), so they sort after every known type. For example, a personalized
        // deal returns 1.
        val priority = itemTypePriorityMap[(uiModel as? MyListBaseUiModel)?.itemType]
        return priority ?: Byte.MAX_VALUE
    }

    /**
     * All three must hold: the app opened ISM automatically, a day has passed since the banner
     * last showed, and the ISM bottom sheet is not due.
     */
    private fun shouldShowWelcomeUi(isAutoIsm: Boolean): Boolean =
        isAutoIsm &&
            TimeUtil.hasDayPassed(userPreferences.ismEnhancedLandingPageWelcomeUiShownTimestamp) &&
            !UserUtils.shouldShowISMBottomSheet(Settings.GetSingltone().appContext)

    // region Google Ads
    fun isIsmGoogleAdImpressionNotTracked(adKey: String): Boolean {
        // True only for a placement whose ad was received and whose impression is not yet
        // recorded; an unknown key returns false.
        val adImpressionTracked = googleAdsTracker[adKey]
        return adImpressionTracked != null && !adImpressionTracked
    }

    /**
     * An entry of false marks the placement as holding a received ad still waiting for its
     * impression.
     */
    private fun updateIsmGoogleAdsSponsoredTrackMap(adPlacementKey: String?) =
        adPlacementKey?.let { googleAdsTracker[it] = false }

    /**
     * Clearing first drops entries from an earlier carousel, so only placements answered in this
     * round can be tracked. Each "sponsored-GAM" banner gets its own request.
     */
    private fun checkAndUpdateSponsoredGAMAds(aemZoneUiModels: List<AEMZoneUiModel>?) {
        googleAdsTracker.clear()
        aemZoneUiModels?.filter { it.bannerType == "sponsored-GAM" }?.forEach { aemZoneUiModel ->
            fetchAdsFromGoogleAdManagerSDK(
                aemZoneUiModel = aemZoneUiModel,
                screenName = HandleFetchAEMZone.ScreenName.ISM.screenName,
                onGoogleAdReceived = { placement, _, aemZoneUiModelGAM ->
                    handleGAMAdResponse(placement, aemZoneUiModelGAM)
                }
            )
        }
    }

    /**
     * Runs in viewModelScope, so the callback runs on the main dispatcher. A new correlator id is
     * generated before each request. The callback gets the mapped ad model, or null when the
     * response had no data.
     */
    private fun fetchAdsFromGoogleAdManagerSDK(
        aemZoneUiModel: AEMZoneUiModel,
        screenName: String,
        subScreenName: String? = null,
        onGoogleAdReceived: (String, Int?, AEMZoneUiModel?) -> Unit
    ) {
        viewModelScope.launch {
            IsmGamAdEventTracker.getInstance().logGamAdLoadingRequestStartedEvent()
            GAMUtil.generateCorrelatorId()
            val response =
                googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                    screenName,
                    subScreenName,
                    placement = aemZoneUiModel.placement.orEmpty(),
                    designType = aemZoneUiModel.designType.orEmpty()
                )
            response.data?.let {
                val aemZoneUiModelGAM = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(it, aemZoneUiModel, screenName)
                onGoogleAdReceived(aemZoneUiModel.placement.orEmpty(), aemZoneUiModel.zoneNumber, aemZoneUiModelGAM)
            } ?: run {
                onGoogleAdReceived(aemZoneUiModel.placement.orEmpty(), aemZoneUiModel.zoneNumber, null)
            }
        }
    }

    /**
     * Each response reads the latest carousel, so answers for different placements build on each
     * other's edits. The list is copied before being changed. A placement no longer in the list,
     * for example one already removed, is ignored.
     */
    private fun handleGAMAdResponse(
        placement: String,
        aemZoneUiModelGAM: AEMZoneUiModel?
    ) {
        val heroCarouselUiModel = listOfAemZoneUiModel.value?.first() as? HeroCarouselUiModel ?: return
        val heroCarouselUiModelWithoutSponsoredGAMAd = heroCarouselUiModel.copy(dataList = heroCarouselUiModel.dataList?.toMutableList())
        val sponsoredGoogleAdIndex = heroCarouselUiModelWithoutSponsoredGAMAd.dataList?.indexOfFirst { it.placement == placement } ?: -1
        if (sponsoredGoogleAdIndex == -1) return
        var gamAdReceived = false
        if (aemZoneUiModelGAM != null) {
            // Registered under the mapped ad's placement, which trackIsmGoogleAdsImpression later
            // requires.
            updateIsmGoogleAdsSponsoredTrackMap(aemZoneUiModelGAM.placement)
            heroCarouselUiModelWithoutSponsoredGAMAd.dataList?.set(
                sponsoredGoogleAdIndex,
                aemZoneUiModelGAM
            )
            gamAdReceived = true
            IsmGamAdEventTracker.getInstance().logGamAdLoadedSuccessfullyEvent()
        }
        if (!gamAdReceived) {
            handleMissingAd(heroCarouselUiModelWithoutSponsoredGAMAd, sponsoredGoogleAdIndex)
            IsmGamAdEventTracker.getInstance().logGamAdLoadFailedEvent()
            return
        }

        listOfAemZoneUiModel.value = listOf(heroCarouselUiModelWithoutSponsoredGAMAd)
    }

    private fun handleMissingAd(
        heroCarouselUiModel: HeroCarouselUiModel,
        sponsoredGoogleAdIndex: Int
    ) {
        // A lone failed slot is replaced by the default card so the carousel never goes empty. For
        // example, [sponsored] becomes the default card, while [A, sponsored, B] becomes [A, B].
        if (heroCarouselUiModel.dataList?.size == 1) {
            listOfAemZoneUiModel.value = listOf(getDefaultHeroCarousalItem())
        } else {
            heroCarouselUiModel.dataList?.removeAt(sponsoredGoogleAdIndex)
            listOfAemZoneUiModel.value = listOf(heroCarouselUiModel)
        }
    }

    /**
     * Unregistered keys and null ads are ignored; once the impression is recorded the key is set
     * to true, after which isIsmGoogleAdImpressionNotTracked returns false for it.
     */
    fun trackIsmGoogleAdsImpression(
        adKey: String,
        adObject: NativeCustomFormatAd?
    ) {
        if (googleAdsTracker.containsKey(adKey) && adObject != null) {
            doInIo {
                adObject.recordImpression()
                this@IsmViewModel.doInUI {
                    googleAdsTracker[adKey] = true
                }
            }
        }
    }

    // endregion

    // region Wifi Bottom Sheet
    fun needToShowIsmWifiSheet(): Boolean {
        // Compares calendar days rather than elapsed hours: a sheet last shown yesterday at 23:00
        // shows again at 00:30 today, while one shown earlier today does not.
        val lastShownTime = userPreferences.lastShownIsmWifiSheetTime
        return lastShownTime == null ||
            TimeUtil.startOfDay(lastShownTime) < TimeUtil.startOfDay(System.currentTimeMillis())
    }

    /**
     * The new instance is kept in wifiConnectivityLiveData as well as returned, replacing any
     * earlier one.
     */
    fun createWifiConnectivityLiveData(context: Context): LiveData<Boolean> =
        WifiConnectivityStateLiveData(context).also { wifiConnectivityLiveData = it }
    // endregion

    companion object {
        /**
         * Caps the image and title pairs on the my-list and deals cards.
         */
        private const val MAX_IMAGES_TO_SHOW = 10
        /**
         * isSelected value meaning the item is checked off, so it is left out of counts.
         */
        private const val CHECKED_STATE_TRUE = 1
        /**
         * Token in the FreshPass subtitle replaced with the spoken points text.
         */
        private const val PTS = "pts"
        /**
         * With 0 as the first item, the welcome rotation spans four positions, 0 to 3.
         */
        private const val WELCOME_UI_DATA_LAST_ITEM = 3
        private const val WELCOME_UI_DATA_FIRST_ITEM = 0
        private const val REWARD_EXPIRY_DATE_ADA = "MMM dd"
        /**
         * Evaluated once, when the companion initializes: October to December give "MM/dd", other
         * months "M/dd". The pattern then stays fixed for the life of the process.
         */
        private var REWARD_EXPIRY_DATE = if (DateConversionUtils.getCurrentMonth("MM").toInt() > 9) "MM/dd" else "M/dd"

        fun getDefaultRewardsData(
            title: String,
            isSignedIn: Boolean
        ) = RewardsContextualCard(title, "", isSignedIn = isSignedIn)

        fun getDefaultMyListData(title: String) = MyListContextualCard(title)

        fun getDefaultDealsData(title: String) = DealsContextualCard(title = title)

        fun getDefaultWeeklyAdsData(title: String) = WeeklyAdsContextualCard(title = title, subTitle = "")

        private const val WELCOME_UI_DISMISS_DELAY_MS = 2500L

        val DEFAULT_SERVICE_HUB_ITEM = ServiceHubItem("", "", "", "")

        /**
         * Lower numbers sort first in getSortOrder; missing types get 127.
         */
        val itemTypePriorityMap =
            hashMapOf(
                Constants.OfferType.PERSONALIZED_DEALS.stringValue to 1.toByte(),
                Constants.OfferType.MANUFACTURE_COUPON.stringValue to 2.toByte(),
                Constants.OfferType.STORE_COUPON.stringValue to 3.toByte(),
                Constants.OfferType.COMPANION_OFFER.stringValue to 4.toByte(),
                Constants.OfferType.COUPON_CENTER.stringValue to 5.toByte(),
                Constants.OfferType.WEEKLY_SPECIALS.stringValue to 6.toByte(),
                Constants.OfferType.GROCERY_REWARDS.stringValue to 7.toByte(),
                Constants.OfferType.TRIGGER_REWARDS.stringValue to 8.toByte(),
                Constants.OfferType.SIMPLE_NUTRITION.stringValue to 9.toByte(),
                Constants.OfferType.NONE.stringValue to 10.toByte()
            )

        /**
         * Zone number requested for the hero carousel and used in failure log tags.
         */
        private const val HERO_CAROUSEL_ZONE = 0

        private const val FETCH_ZONES_DATA = "fetchZonesData"
        private const val TAG = "IsmViewModel"
        /**
         * Lowercase type keys: compared ignoring case when logging, but used as exact keys when
         * picking items.
         */
        private const val PHARMACY = "pharmacy"
        private const val DELI = "deli"
    }

    // region Setter functions (only for UI Testing)
    fun setIsmHomeScreenDimensionGeneratorMock(mock: IsmHomeScreenDimensionGenerator) {
        // Replaces the generator, so later update calls reach the mock; a later generateDimensions
        // call would overwrite it.
        ismHomeScreenDimensionGenerator = mock
    }

    fun setMockDealsData(mockDealsState: MutableState<DealsContextualCard>) {
        dealsData = mockDealsState
    }

    fun setRewardsMock(mockRewardsState: MutableState<RewardsContextualCard>) {
        rewardsData = mockRewardsState
    }

    fun setWeeklyAdsMock(mockWeeklyAdsState: MutableState<WeeklyAdsContextualCard>) {
        weeklyAdsData = mockWeeklyAdsState
    }
    // endregion

    /**
     * Tracks the opening of the member code from the store navigation tools.
     */
    fun onMemberCodeClicked() {
        // Sends a "modalClick" action carrying the member code modal link.
        com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper.trackAction(
            trackAction = "modalClick",
            modalLink = com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper.CTA_MEMBER_CODE_MODAL_LINK
        )
    }
}
