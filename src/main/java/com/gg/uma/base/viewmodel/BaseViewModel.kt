/*
 * Serves as the shared base view model that loads content zones for a screen, loads ad-server
 * custom ads into banner slots of those zones, tracks ad impressions and clips offers. Zone
 * fetches pass a gate built from zoneData (enabled zone names), calledZoneList (zones already
 * requested) and isAemParityConfigured, then go to a zone use case; parsed results are cached in
 * zoneDataMap by zone number. updateAemParityConfig, or a landing page zone 1 response, fills
 * zoneData before the other zones are fetched, and deleteZoneMap clears the cache and the called
 * list so a screen can fetch again. Ad loads later replace or remove banner models inside the
 * cached zones, at the top level and inside carousels. Impression flags live in googleAdsTracker
 * per placement and reach observers through googleAdsTrackerUpdated.
 */
package com.gg.uma.base.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.usecase.ZoneUseCaseImpl
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.ErrorObject
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Subclasses inherit the zone cache and guards as per-instance state that lives as long as the
 * view model; clipOfferBase also treats a DealsViewModel instance specially.
 */
abstract class BaseViewModel : BaseObservableViewModel() {
    /**
     * Fired with no payload just before each clip request is sent, after the login and duplicate
     * checks have passed.
     */
    val checkEmailPresent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * Keys are offer ids whose clip request is in flight; only key presence is checked, and the
     * entry is removed after the request completes or throws, so the same offer can be clipped
     * again afterwards.
     */
    var clipApiRunningHashMap: HashMap<String, Boolean> = HashMap()

    val _clipErrorDialogLiveDataV2 = SingleLiveEvent<Void>()
    val clipErrorDialogLiveDataV2: LiveData<Void> = _clipErrorDialogLiveDataV2

    val _clipDeal = MutableLiveData<View>()
    val clipDeal: LiveData<View> = _clipDeal

    /**
     * Posted true after every clip request that returns, whether its status is an error or not; it
     * is not posted when the request throws.
     */
    val _refreshRelatedOffers = MutableLiveData<Boolean>()
    val refreshRelatedOffers: LiveData<Boolean> = _refreshRelatedOffers

    /**
     * Maps an ad placement to whether its impression has been recorded: false means registered but
     * not yet recorded, true means recorded. A placement that is not a key is never tracked.
     */
    internal open val googleAdsTracker = HashMap<String, Boolean>()

    /**
     * Posted true when a placement is registered after an ad loads, false once per key when all
     * flags are reset, and by setGoogleAdsSponsoredTrackMap with whether any placement was
     * registered.
     */
    private val _googleAdsTrackerUpdated = MutableLiveData<Boolean>()
    val googleAdsTrackerUpdated: LiveData<Boolean> = _googleAdsTrackerUpdated

    /**
     * Cache of parsed zones keyed by zone number; a null zone number, as used for the priority
     * zone, is stored under -1, matching PRIORITY_ZONE_INDEX. It is synchronized because
     * fetchZonesParallel writes it from several coroutines at once. Entries are replaced as whole
     * AEMZone objects, never edited in place.
     */
    var zoneDataMap: MutableMap<Int, AEMZone> = Collections.synchronizedMap(mutableMapOf<Int, AEMZone>())

    var priorityZoneLiveData = MutableLiveData<DataWrapper<AEMZone>>()

    /**
     * Names of enabled zones such as "zone2", plus PRIORITY_ZONE when that zone is on. It starts
     * with only "zone1" so the first zone can be fetched before any configuration arrives;
     * updateAemParityConfig and the landing page zone 1 parse rewrite it.
     */
    var zoneData: MutableList<String> = mutableListOf("zone1")

    /**
     * Zone numbers already requested since the last deleteZoneMap, with -1 for a null zone number;
     * any number here makes later gated fetches for it return null.
     */
    var calledZoneList: MutableList<Int> = Collections.synchronizedList(mutableListOf<Int>())

    // whether AEM content is enabled in the zone configuration
    var isAemParityConfigured = false

    /**
     * Receives a loading value when a zone 1 fetch starts; nothing else in this class posts to it.
     */
    val _apiProgressLiveData = MutableLiveData<Resource<Any>>()
    val apiProgressLiveData: LiveData<Resource<Any>> = _apiProgressLiveData

    val screenNavigationLiveData = MutableLiveData<ScreenNavigation>()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation> = screenNavigationLiveData

    val errorMessageLiveData = MutableLiveData<String?>()
    val errorMessageLiveDataObserver: LiveData<String?> = errorMessageLiveData

    protected val clippedRewardLiveData = MutableLiveData<Int>()
    val clippedRewardLiveDataObserver: LiveData<Int> = clippedRewardLiveData

    // LiveData for error handling using DataWrapper
    val _apiProgressAndErrorLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper<Any>>()
    val apiProgressAndErrorLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<Any>> = _apiProgressAndErrorLiveData

    private val zoneRepository: ZoneRepository = ZonesRepositoryImpl()

    /**
     * Created on first use from the application context; it backs the dietary preference zone, the
     * store id and the last home zone update time.
     */
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Built on first clip only, from the shopping list repository, a deal repository over the app
     * database and a clip data mapper.
     */
    private val clipOfferUseCase : ClipOfferUseCase by lazy {
        val appContext = Settings.GetSingltone().appContext
        ClipOfferUseCaseImpl(
            ShoppingListRepository.getInstance(appContext),
            DealRepositoryImpl(
                appContext,
                UMASystemPreference.getInstance(appContext),
                RoomDataBaseProvider.getInstance(appContext).albertsonDataBase
            ),
            ClipOfferDataMapper()
        )
    }

    /**
     * Read from preferences on every access; it is -1 after checkAndUpdateDietaryPreferenceZone
     * clears it.
     */
    val dietaryPreferenceZone: Int
        get() = userPreferences.getDietaryPrefZoneNumber()

    /**
     * Read on every access and sent with each ad request as the "store" targeting value.
     */
    private val storeId: String
        get() = userPreferences.storeId

    /**
     * Stops the timer started in fetchZonesData; the name is built by the same helper, so it
     * matches only when the same screen name is passed.
     */
    fun stopTimerAppDForScreen(screenName: HandleFetchAEMZone.ScreenName) {
        AnalyticsModuleHelper.stopScreenTimer("Rendering AEM zone for ${getScreenNameFromAEMZoneForAppD(screenName)}")
    }

    /**
     * AISLES is reported as "browse " and every other screen as its name plus a trailing space,
     * giving for example "Rendering AEM zone for browse ".
     */
    private fun getScreenNameFromAEMZoneForAppD(screenName: HandleFetchAEMZone.ScreenName): String {
        return if (screenName == HandleFetchAEMZone.ScreenName.AISLES) "browse " else screenName.screenName + " "
    }

    /**
     * Timing is limited to zone 1 of the HOME and AISLES screens; any other zone or screen returns
     * false.
     */
    private fun isAppDTimerConditionMatched(screenName: HandleFetchAEMZone.ScreenName, zoneNumber: Int): Boolean {
        return zoneNumber == 1 && ( screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.AISLES)
    }

    /**
     * Returns null when the zone was skipped as already requested or while AEM content is off for
     * an enabled zone, a FAILED placeholder with no models for a disabled zone or a failed
     * request, and a SUCCESS wrapper with the parsed zone otherwise. Example: with zoneData
     * ["zone1","zone2"] and parity on, zone 4 yields a FAILED placeholder cached at 4, while a
     * second call for zone 2 yields null. A null zoneNumber without priorityZone builds the key
     * "zonenull", which is never enabled, so it gets a placeholder under -1.
     */
    suspend fun fetchZonesData(screenName: HandleFetchAEMZone.ScreenName, zoneNumber: Int? = null,
                               priorityZone: Boolean? = false, fragment: String? = null,
                               forMkpSeller: Boolean = false, aisleId: String? = null,
                               aisleName: String? = null, isFromIsm: Boolean = false,
                               zoneTag: String? = null, isFromFpLTO : Boolean = false,
                               shouldReturnAllZoneModels: Boolean = false,
                               isParityConfigured: Boolean = isAemParityConfigured): DataWrapper<AEMZone>?  {
        // Check if zone is already called or not in zone data. A caller that knows from the
        // screen's first zone that it is AEM configured passes isParityConfigured for the rest.
        if (((calledZoneList.contains(zoneNumber ?: -1)) || (!isParityConfigured && priorityZone != true) ||
            (if (priorityZone == true) !zoneData.contains(PRIORITY_ZONE) else !zoneData.contains("zone" + zoneNumber)))
            && !isFromIsm && !isFromFpLTO && !shouldReturnAllZoneModels) {
            // If zone data does not contain the zone, return an error
            val zoneKey = if (priorityZone == true) PRIORITY_ZONE else "zone" + zoneNumber
            // The zone was skipped only because it was already requested or AEM content is off
            // while the zone is enabled, so the caller gets null and no placeholder is cached. A
            // disabled zone falls through to a FAILED placeholder instead. ISM and FpLTO calls
            // bypass the whole gate, as do calls that ask for all the zone's models every time.
            if (zoneData.contains(zoneKey)) {
                return null
            }
            // The disabled zone is cached with null models so the map holds an entry for every
            // zone the screen asked for, not only the loaded ones.
            zoneDataMap[zoneNumber ?: -1] = AEMZone(zoneNumber ?: -1, null)
            return DataWrapper(
                zoneDataMap[zoneNumber ?: -1] ?: AEMZone(zoneNumber ?: -1, null),
                DataWrapper.STATUS.FAILED
            )
        } else {
            // Marking the zone before the network call makes any later gated call for it return
            // null; the mark stays even if this fetch fails, until deleteZoneMap clears the list.
            calledZoneList.add(zoneNumber ?: -1)
        }

            if (zoneNumber == 1) {
                // Only zone 1 reports loading, since it is the first zone a screen requests.
                _apiProgressLiveData.postValue(Resource.loading(null))
            }

            if (isAppDTimerConditionMatched(screenName, zoneNumber ?: -1)) {
                AnalyticsModuleHelper.startScreenTimer("Rendering AEM zone for ${getScreenNameFromAEMZoneForAppD(screenName)}")
            }

            // The landing page leaves the shared screen name as it was; deleteZoneMap sets it back
            // to null.
            if (screenName != HandleFetchAEMZone.ScreenName.LANDING_PAGE) {
                Utils.screenName = screenName
            }

            // Repositories and the use case are built fresh for every call from the application
            // context; nothing here is reused between zones.
            val dealsRepository: DealsRepository = DealRepositoryImpl(
                Settings.GetSingltone().appContext,
                UMASystemPreference.getInstance(Settings.GetSingltone().appContext),
                RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            )
            val aisleDataRepository: AisleDataRepository = AisleDataRepositoryImpl(
                RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            )

            val aemZoneUseCase = ZoneUseCaseImpl(
                dealsRepository,
                DealsDataMapper(Settings.GetSingltone().appContext),
                aisleDataRepository,
                LoginPreferences(Settings.GetSingltone().appContext)
            )
            // isFromIsm, isFromFpLTO and shouldReturnAllZoneModels are not passed on; they only
            // open the gate above, and isFromIsm also reaches the parse step.
            val result = aemZoneUseCase.fetchAEMZone(screenName, zoneNumber, priorityZone, fragment, forMkpSeller, aisleId, aisleName, zoneTag)
            return if (result is ApiNetworkResult.Success<AEMParityZoneResponse>) {
                // A priority zone is logged under index -1 rather than its zone number.
                ZoneLogger.log(SUCCESS, ZoneLogger.getTag(if(priorityZone == true) PRIORITY_ZONE_INDEX else zoneNumber, BaseViewModel::class.java.simpleName, "fetchZonesData", screenName.screenName))
                // parseZoneResponse also caches the parsed zone in zoneDataMap, except for the ISM
                // screen.
                DataWrapper(
                    parseZoneResponse(
                        screenName = screenName,
                        zoneNumber = zoneNumber,
                        response = result,
                        isFromIsm = isFromIsm
                    ),
                    DataWrapper.STATUS.SUCCESS)
            } else if (result is ApiNetworkResult.Error<AEMParityZoneResponse>) {
                ZoneLogger.log(FAILED + " : StatusCode = ${result.statusCode?.toString()} errorMsg:${result.errorMsg} ",
                    ZoneLogger.getTag(zoneNumber, BaseViewModel::class.java.simpleName, "fetchZonesData", screenName.screenName))
                // A failed request overwrites any earlier cached content for this zone with a
                // placeholder that has no models.
                zoneDataMap[zoneNumber ?: -1] = AEMZone(zoneNumber ?: -1, null)
                val wrapper = DataWrapper(
                    zoneDataMap[zoneNumber ?: -1] ?: AEMZone(zoneNumber ?: -1, null),
                    DataWrapper.STATUS.FAILED
                )
                // The error message and status code are copied only for the home screen zone that
                // holds dietary preferences, so that zone's failure can be shown or reported;
                // other zones fail without them.
                if (zoneNumber != null && zoneNumber == dietaryPreferenceZone
                    && screenName == HandleFetchAEMZone.ScreenName.HOME) {
                    wrapper.message = result.errorMsg
                    wrapper.errorCode = result.statusCode?.toString()
                }
                wrapper
            } else null
    }

    /**
     * Parses the AEM zone response for a given screen and zone number.
     *
     * This method processes the response from the aemService, extracts the `AEMZone` data,
     * and transforms it into a UI model suitable for rendering AEM zones on the specified screen.
     *
     * @param screenName The name of the screen for which the AEM zone is being parsed.
     * @param zoneNumber The number of the zone to be parsed. -1 is used if not provided.
     * @param response an object containing the aem zone response data to be parsed.
     * @param dietaryPreferenceResponse an object containing the dietary preference response data to be parsed.
     *
     * @return An AEMZone object containing the parsed AEM zone data.
     */
    fun parseZoneResponse(screenName: HandleFetchAEMZone.ScreenName, zoneNumber: Int? = null,
                          response: ApiNetworkResult.Success<AEMParityZoneResponse>,
                          dietaryPreferenceResponse: DataWrapper<DietaryPreferencesResponse>? = null,
                          isFromIsm : Boolean = false) : AEMZone
    {
        // Both code lists are empty strings when no dietary response is passed, so the mapper is
        // then told the user has no opt-in codes.
        val optInDietaryPreferencesCodes = getOptInDietaryPreferencesCodes(
            dietaryPreferenceResponse?.data, DIETARY_PREFERENCE
        )
        val optInDietaryRestrictionCodes = getOptInDietaryPreferencesCodes(
            dietaryPreferenceResponse?.data, DIETARY_RESTRICTION
        )
        val responseZoneData = response.response?.zoneData
        if (responseZoneData != null) {
            ZoneLogger.log(
                SUCCESS,
                ZoneLogger.getTag(zoneNumber, BaseViewModel::class.java.simpleName, "parseZoneResponse", screenName.screenName)
            )
            // update zone data from the landing page zone 1 response
            if (zoneNumber == 1 && screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE) {
                // The landing page zone 1 response redefines which zones are enabled. Example: a
                // response list ["zone2","zone3"] gives ["zone1","zone2","zone3"], with zone1
                // added first; if the response already has zone1, its own order is kept.
                zoneData.clear()
                if (!responseZoneData.contains("zone1")) {
                    zoneData.add("zone1")
                }
                zoneData.addAll(responseZoneData)
            }
        } else {
            ZoneLogger.log(
                FAILED, ZoneLogger.getTag(
                    zoneNumber,
                    BaseViewModel::class.java.simpleName,
                    "parseZoneResponse",
                    screenName.screenName
                )
            )
        }
        // The third argument is true only when both code lists are empty; the fifth is true only
        // when a dietary response was passed and failed, so a missing response counts as not
        // failed.
        val aemZoneUiModel = AEMZoneDataMapper().transformZoneResponseToUiModel(
            zoneNumber ?: -1, response.response,
            optInDietaryPreferencesCodes.isBlank() && optInDietaryRestrictionCodes.isBlank(),
            dietaryPreferenceZone,
            dietaryPreferenceResponse?.isSuccess == false,
            screenName = screenName, isFromIsm = isFromIsm)
        // ISM results are returned but never cached, so they cannot replace a screen's zones.
        if(screenName != HandleFetchAEMZone.ScreenName.ISM)
            zoneDataMap[zoneNumber ?: -1] = aemZoneUiModel
        return aemZoneUiModel
    }

    /**
     * Starts one async fetch per zone on the IO dispatcher and waits for all of them; results keep
     * zone order, skipped zones (null) are dropped, and FAILED wrappers stay in the list.
     * isParityConfigured is read once, so every zone in the batch sees the same value. Zones 4 and
     * 5 are left out when enabledZoneFourAndFive is false.
     */
    suspend fun fetchZonesParallel(screenName: HandleFetchAEMZone.ScreenName, fragment: String? = null,
                                   forMkpSeller: Boolean = false, aisleId: String? = null,
                                   aisleName: String? = null, enabledZoneFourAndFive: Boolean = true,
                                   isParityConfigured: Boolean = isAemParityConfigured): List<DataWrapper<AEMZone>> {
        return withContext(Dispatchers.IO) {
            val zoneNumbers = if (enabledZoneFourAndFive) listOf(1, 2, 3, 4, 5) else listOf(1, 2, 3)
            zoneNumbers.map { zoneNumber ->
                async {
                    this@BaseViewModel.fetchZonesData(
                        screenName, zoneNumber, fragment = fragment, forMkpSeller = forMkpSeller,
                        aisleId = aisleId, aisleName = aisleName, isParityConfigured = isParityConfigured
                    )
                }
            }.awaitAll().filterNotNull()
        }
    }

    /**
     * Clears the cache and the called list so the next fetch of every zone goes to the network
     * again; zoneData and the parity flag are kept.
     */
    fun deleteZoneMap() {
        zoneDataMap.clear()
        calledZoneList.clear()
        Utils.screenName = null
    }

    /**
     * Only the exact string "true" turns AEM content or a zone on, so "TRUE" or null counts as
     * off. A null config leaves zoneData empty, so afterwards every gated fetch without the ISM,
     * FpLTO or all-models flags returns a FAILED placeholder, even for zone 1.
     */
    fun updateAemParityConfig(config: ZoneConfigurations?) {
        isAemParityConfigured = config?.aemContent == "true"

        zoneData.clear()
        config?.let { aemZoneData ->
            if (aemZoneData.zone0 == "true") {
                zoneData.add("zone0")
            }
            if (aemZoneData.zone1 == "true") {
                zoneData.add("zone1")
            }
            if (aemZoneData.zone2 == "true") {
                zoneData.add("zone2")
            }
            if (aemZoneData.zone3 == "true") {
                zoneData.add("zone3")
            }
            if (aemZoneData.zone4 == "true") {
                zoneData.add("zone4")
            }
            if (aemZoneData.zone5 == "true") {
                zoneData.add("zone5")
            }
            if (aemZoneData.priorityZone == "true") {
                zoneData.add(PRIORITY_ZONE)
            }
        }
    }

    /**
     * Private method to extract opt-in dietary preferences or restrictions based on subcategory.
     */
    private fun getOptInDietaryPreferencesCodes(dietaryPreferenceResponse: DietaryPreferencesResponse?, subCategory: String): String {
        // Keeps preferences of the given subcategory whose first choice is "OPT_IN" and joins
        // their codes with commas, dropping the trailing comma. Example: codes A and B give "A,B";
        // no match or a null response gives "".
        var optInPreferencesCodes = ""

        val preferences = dietaryPreferenceResponse?.dietaryPreferences
            ?.filter { it?.subCategoryCode == subCategory && it.optChoices?.firstOrNull()?.choice == "OPT_IN" }
            ?.map { it?.preferenceCode }

        preferences?.forEach {
            optInPreferencesCodes += "$it,"
        }
        return if(optInPreferencesCodes.isNotEmpty()) optInPreferencesCodes.dropLast(1) else optInPreferencesCodes
    }

    /**
     * Update zone of Dietary Preference
     * @param data
     * @sample data is
     * {
    "carouselData": {
    "selectionOn": "Manual"
    },
    "dataDriven": "dietaryPref",
    "items": []
    }
     * checking if dietarypref exist in the items of data then we store zone number in userpreferences,
     * otherwise a stored zone number matching this zone is reset.
     */
    fun checkAndUpdateDietaryPreferenceZone(data: AEMParityZoneResponse?, zoneNumber: Int?,
                                            screenName: HandleFetchAEMZone.ScreenName) {
        // Runs only for the home screen with a non-null response that has items. Example: if zone
        // 3 is stored and a later zone 3 response has no dietaryPref item, the stored value
        // becomes -1, while a zone 2 response without it leaves 3 in place. A null zoneNumber with
        // a dietaryPref item stores -1.
        if (screenName == HandleFetchAEMZone.ScreenName.HOME && data != null) {
            data.items?.let { items ->
                if (items.any { it?.dataDriven == "dietaryPref" }) {
                    userPreferences.setDietaryPrefZoneNumber(zoneNumber ?: -1)
                } else if (zoneNumber != null && zoneNumber == userPreferences.getDietaryPrefZoneNumber()) {
                    userPreferences.setDietaryPrefZoneNumber(-1)
                }
            }
        }
    }

    // Function to initialize the googleAdsTracker with placements from AEMZoneUiModel list
    protected fun setGoogleAdsSponsoredTrackMap(aemZoneUiModels: List<AEMZoneUiModel>) {
        // Registers each GAM banner placement with flag false, which also resets a placement that
        // was already recorded, and skips banners with no placement. The posted value is true only
        // when at least one placement was registered.
        val updated = aemZoneUiModels.filter { it.isGAMBanner }
            .mapNotNull { model ->
                model.placement?.let {
                    googleAdsTracker[it] = false  // set initial flag to false
                    return@mapNotNull it
                }
            }.isNotEmpty()
        _googleAdsTrackerUpdated.postValue(updated)
    }

    /**
     * Returns null when the key is null and nothing changes; otherwise it registers or resets the
     * placement to false and posts true.
     */
    protected fun updateGoogleAdsSponsoredTrackMap(adPlacementKey: String?): Unit? {
        return adPlacementKey?.let { key ->
            googleAdsTracker[key] = false
            _googleAdsTrackerUpdated.postValue(true)
        }
    }

    /**
     * Only registered placements with a non-null ad are recorded; the flag turns true inside the
     * launched coroutine, after recordImpression returns.
     */
    fun trackGoogleAdsImpression(adKey: String, adObject: NativeCustomFormatAd?) {
        if (googleAdsTracker.containsKey(adKey) && adObject != null) {
            viewModelScope.launch {
                adObject.recordImpression()
                googleAdsTracker[adKey] = true
            }
        }
    }

    /**
     * True only for a registered placement whose impression is not yet recorded; an unknown key
     * returns false, so it is never recorded.
     */
    fun isGoogleAdImpressionNotTracked(adKey: String): Boolean {
        return googleAdsTracker[adKey]?.not() ?: false
    }

    // Function to reset all flags in googleAdsTracker to false
    fun resetGoogleAdsTrackMap() {
        // Posts false once for each key, and posts nothing when the map is empty.
        googleAdsTracker.forEach { (key, _) ->
            googleAdsTracker[key] = false
            _googleAdsTrackerUpdated.postValue(false)
        }
    }

    /**
     * Callback for RecyclerView.checkGoogleAdViewImpressions: each ad key is tracked once, and only
     * while its view is visible.
     */
    fun trackGoogleAdImpression(adKey: String, view: View?, ad: NativeCustomFormatAd?) {
        if (isGoogleAdImpressionNotTracked(adKey) && ViewVisibilityChecker.isVisible(view)) {
            trackGoogleAdsImpression(adKey, ad)
        }
    }

    /**
     * Reports at most one dietary preference error action, and only for the home screen zone that
     * holds dietary preferences. On success, an error on the dietarypref item (matched
     * case-insensitively) is reported first with its first message and an empty id; only if there
     * is none is a failed dietary response reported. On a request error, its message and status
     * code are reported.
     */
    fun errorTrackActionForDietaryPreference(
        response: ApiNetworkResult<AEMParityZoneResponse>,
        screenName: HandleFetchAEMZone.ScreenName,
        dietaryPreferenceResponse: DataWrapper<DietaryPreferencesResponse>?,
        zoneNumber: Int?) {
        if (screenName == HandleFetchAEMZone.ScreenName.HOME) {
            if (zoneNumber != null && zoneNumber == dietaryPreferenceZone && response is ApiNetworkResult.Success) {
                var isTrackActionReported = false
                response.response?.items?.firstOrNull { it?.dataDriven.equals("dietarypref", ignoreCase = true) }?.error?.let { errors ->
                    val errorMessage = errors.firstOrNull()?.message ?: ""
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.DIETARY_PREFERENCE_ERROR_MEDIUM_BANNER_ACTION, hashMapOf(
                            DataKeys.ERROR_FEATURE to "dietary-preference",
                            DataKeys.ERROR_MESSAGE to  errorMessage,
                            DataKeys.ERROR_ID to     ""
                        ))
                    isTrackActionReported = true
                }
                if (isTrackActionReported.not() && dietaryPreferenceResponse != null && !dietaryPreferenceResponse.isSuccess) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.DIETARY_PREFERENCE_ERROR_MEDIUM_BANNER_ACTION, hashMapOf(
                            DataKeys.ERROR_FEATURE to "dietary-preference",
                            DataKeys.ERROR_MESSAGE to dietaryPreferenceResponse.message,
                            DataKeys.ERROR_ID to     dietaryPreferenceResponse.errorCode
                        ))
                }
            } else if (zoneNumber != null && zoneNumber == dietaryPreferenceZone && response is ApiNetworkResult.Error) {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.DIETARY_PREFERENCE_ERROR_MEDIUM_BANNER_ACTION, hashMapOf(
                        DataKeys.ERROR_FEATURE to "dietary-preference",
                        DataKeys.ERROR_MESSAGE to response.errorMsg,
                        DataKeys.ERROR_ID to     response.statusCode
                    ))
            }
        }
    }

    /**
     * Builds the ad unit id from the lowercased app banner name, the screen, the sub screen and
     * the placement; with no id nothing is loaded and the callback never runs. A loaded custom
     * format ad is copied into a copy of the model, passed to the callback, registered for
     * impression tracking and swapped into the cached zone; a failure passes null to the callback
     * and removes the banner from the cached zone.
     */
    fun loadAdFromGAM(aemZoneUiModel: AEMZoneUiModel, screenName: String, subScreenName: String? = null,
                      onGoogleAdReceived: (String, Int?, AEMZoneUiModel?) -> Unit) {
        val adId = GAMUtil.getAdUnitId(
            context = Settings.GetSingltone().appContext,
            banner = Settings.GetSingltone().getAppBanner().displayName.lowercase(Locale.ROOT),
            screenName = screenName,
            subScreenName = subScreenName,
            placement = aemZoneUiModel.placement ?: ""
        )
        if (adId?.isNotNullOrEmpty() == true) {
            val adLoader = AdLoader.Builder(Settings.GetSingltone().appContext, adId)
                .forCustomFormatAd(
                    GAMUtil.getTemplateID(
                        Settings.GetSingltone().appContext,
                        aemZoneUiModel.designType
                    ),
                    { ad ->
                        stopTimerForGAMLoad(screenName, aemZoneUiModel.placement)
                        // The template id is chosen from the model's design type, so each design
                        // type loads its own custom format.
                        val aemZoneUiModelGAM =
                            AEMZoneDataMapper().copyGoogleAdResponseToUiModel(ad, aemZoneUiModel)
                        onGoogleAdReceived(
                            aemZoneUiModel.placement ?: "",
                            aemZoneUiModel.zoneNumber,
                            aemZoneUiModelGAM
                        )
                        // The placement is registered only after the callback, so an observer of
                        // the tracker update sees a model the callback already has.
                        updateGoogleAdsSponsoredTrackMap(aemZoneUiModelGAM.placement)
                        // Both updates run because the placement may sit at the top level of the
                        // zone or inside a carousel; each leaves the cache unchanged when it finds
                        // no match.
                        updateZoneDataMapMainList(aemZoneUiModel, aemZoneUiModelGAM)
                        updateZoneDataMapSubList(aemZoneUiModel, aemZoneUiModelGAM)
                    },
                    { ad, string ->
                    }
                )
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        stopTimerForGAMLoad(screenName, aemZoneUiModel.placement)
                        super.onAdFailedToLoad(adError)
                        onGoogleAdReceived(aemZoneUiModel.placement ?: "", aemZoneUiModel.zoneNumber, null)
                        updateZoneDataMapMainList(aemZoneUiModel, null)
                        updateZoneDataMapSubList(aemZoneUiModel, null)
                    }
                })
                .build()
            // The request builder is filled partly here and partly in the IO block below, and the
            // ad is loaded only after every targeting value is added.
            val adRequest = AdManagerAdRequest.Builder()
            // Setting correlator
            val correlator = GAMUtil.getCorrelatorId()
            // The correlator goes in as AdMob network extras and only when it is not empty.
            if (correlator.isNotEmpty()) {
                val extras = Bundle()
                extras.putString("correlator", correlator)
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }

            // Targeting is gathered off the main thread because adobeVisitorID may wait up to one
            // second.
            doInIo {
                val adobeVisitorID = adobeVisitorID()
                if (!adobeVisitorID.isNullOrEmpty()) {
                    adRequest.addCustomTargeting(
                        "ado_vid",
                        adobeVisitorID
                    )
                }

                // The stored club card is sent as "ccn_sid" only when present; a missing value
                // becomes "" and is skipped.
                var clubCard = UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
                    .getString("customerClubCard") ?: ""
                if (clubCard.isNotEmpty()) {
                    adRequest.addCustomTargeting(
                        "ccn_sid", clubCard
                    )
                }

                if (aemZoneUiModel.taxonomyPath?.isNotNullOrEmpty() == true) {
                    adRequest.addCustomTargeting(
                        "txpath",
                        aemZoneUiModel.taxonomyPath.toString()
                    )
                }

                // Fulfillment type (FC)
                val fulfillmentType = GAMUtil.getFulfillmentType(
                    DeliveryTypePreferences(
                        Settings.GetSingltone().appContext
                    ).getSelectedDeliveryPreferenceType()
                )
                // Fulfillment type is always sent, unlike the optional values around it.
                adRequest.addCustomTargeting("fc", fulfillmentType)

                if (aemZoneUiModel.runtimeContext?.isNotNullOrEmpty() == true) {
                    adRequest.addCustomTargeting(
                        "rc",
                        aemZoneUiModel.runtimeContext.toString()
                    )
                }
                // Store id is always sent, even when empty.
                adRequest.addCustomTargeting("store", storeId)
                adLoader.loadAd(adRequest.build())
            }
        }
    }

    /**
     * Only home screen loads are timed; the timer name includes the placement, so each placement
     * has its own timer.
     */
    private fun stopTimerForGAMLoad(screenName: String, placement: String?) {
        if (screenName == HandleFetchAEMZone.ScreenName.HOME.screenName) {
            val timerName = String.format(
                "GAM Home Response Timer Platform Android Placement %s",
                placement ?: ""
            )
            stopTimer(timerName, TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    /**
     * Replaces or removes the banner at the top level of the cached zone; when the zone has no
     * number, is not cached, or has no model with that placement, the cache is unchanged.
     */
    fun updateZoneDataMapMainList(aemZoneUiModel: AEMZoneUiModel, aemZoneUiModelGAM: AEMZoneUiModel?) {
        aemZoneUiModel.zoneNumber?.let { zoneNumber ->
            zoneDataMap[zoneNumber]?.let {
                val updatedUiModels = updateGAMBanners(
                    it.aemZoneUiModels, aemZoneUiModelGAM, aemZoneUiModel.placement
                )
                updatedUiModels?.let {
                    zoneDataMap[zoneNumber] = AEMZone(zoneNumber, it)
                }
            }
        }
    }

    /**
     * Finds the first top-level model whose container items hold the placement, updates those
     * items and stores a copy of that carousel at the same index. Example: a zone [Banner,
     * Carousel(items with p1)] with p1 failing keeps Banner and a carousel without p1.
     */
    fun updateZoneDataMapSubList(aemZoneUiModel: AEMZoneUiModel, aemZoneUiModelGAM: AEMZoneUiModel?) {
        aemZoneUiModel.zoneNumber?.let { zoneNumber ->
            zoneDataMap[zoneNumber]?.let { aemZone ->
                aemZone.aemZoneUiModels?.let { originalList ->
                    val currentCarousel = originalList
                        .withIndex()
                        .firstOrNull { (_, zone) -> zone.containerItems?.any { it.placement == aemZoneUiModel.placement } == true }
                    currentCarousel?.let { (currentCarouselIndex, currentCarouselValue) ->
                        val updatedUiModels = updateGAMBanners(currentCarouselValue.containerItems,
                            aemZoneUiModelGAM, aemZoneUiModel.placement)
                        updatedUiModels?.let {
                            val updatedCarousel = currentCarouselValue.copy(containerItems = updatedUiModels)
                            // The zone is read from the map again, and the carousel index found in
                            // originalList is applied to that list.
                            zoneDataMap[zoneNumber]?.aemZoneUiModels?.toMutableList()?.let {
                                it[currentCarouselIndex] = updatedCarousel
                                zoneDataMap[zoneNumber] = AEMZone(zoneNumber, it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Works on a copy: the first model with the placement is replaced by the GAM model, or removed
     * when it is null. Example: [A, B(p1), C] with p1 and null gives [A, C]. A null list or no
     * match returns null, which callers treat as no change.
     */
    private fun updateGAMBanners(aemZoneUiModelList: List<AEMZoneUiModel>?,
                                 aemZoneUiModelGAM: AEMZoneUiModel?, placement: String?) : List<AEMZoneUiModel>? {
        val currentBannerIndex = aemZoneUiModelList?.indexOfFirst { it.placement == placement } ?: -1
        if (currentBannerIndex != -1) {
            val updatedUiModels = aemZoneUiModelList?.toMutableList()
            aemZoneUiModelGAM?.let {
                updatedUiModels?.set(currentBannerIndex, aemZoneUiModelGAM)
                return updatedUiModels?.toList()
            } ?: updatedUiModels?.removeAt(currentBannerIndex)?.also {
                return updatedUiModels.toList()
            }
        }
        return null
    }

    /**
     * Retrieves the Adobe Visitor ID from shared preferences or waits up to 1 second for it
     * if not already available.
     *
     * @return The Adobe Visitor ID as a String, or null if not available within the timeout.
     */
    private suspend fun adobeVisitorID(): String? {
        // Reads the stored visitor id; when it is missing, polls the same preference every 100 ms
        // until it appears, for about ten reads in all before the one-second timeout yields null.
        val sessionmID = Settings.GetSingltone().appContext
            .getSharedPreferences(ADOBE_IDENTITY_PREF_NAME, Context.MODE_PRIVATE)
            .getString(ADOBE_IDENTITY_MID, null)
        if (sessionmID == null) {
            val midFromLookup = withTimeoutOrNull(1000L) {
                var mid: String? = null
                while (mid == null) {
                    delay(100L)
                    mid = Settings.GetSingltone().appContext
                        .getSharedPreferences(ADOBE_IDENTITY_PREF_NAME, Context.MODE_PRIVATE)
                        .getString(ADOBE_IDENTITY_MID, null)
                }
                mid
            }
            return midFromLookup
        }
        return sessionmID
    }

    /**
     * Returns the default title, a message and whether retry is allowed. An ErrorObject overrides
     * both inputs: its code wins when non-null, and its message always replaces the passed one,
     * even with null. An empty message becomes the default message, while a null one becomes "".
     * Example: an ErrorObject with code "X" and message "" gives the default message and retry
     * true.
     */
    fun getOSSErrorMessage(errorObject: Any?, errorCode: String? = null,
                           errorMessage: String? = null, basicErrorMessage: String? = null): Triple<String, String, Boolean> {
        @Suppress("NAME_SHADOWING")
        var errorCode = errorCode
        @Suppress("NAME_SHADOWING")
        var errorMessage = errorMessage
        if (errorObject is ErrorObject) {
            errorCode = errorObject.errorCode ?: errorCode
            errorMessage = errorObject.errorMessage
        }
        if (errorMessage?.isEmpty() == true) {
            errorMessage = Settings.GetSingltone().appContext?.getString(R.string.oss_error_default_message)

        }
        val errorTitle = Settings.GetSingltone().appContext?.getString(R.string.oss_error_default_title) ?: ""
        return Triple(errorTitle, errorMessage ?: "", isOSSApiErrorRetryEnabled(errorCode = errorCode))
    }

    /**
     * Retry is allowed for every code, null included, except the two order id not found codes.
     */
    private fun isOSSApiErrorRetryEnabled(errorCode: String?): Boolean {
        return errorCode != "SVSS-ORDERID-NOT-FOUND-ERROR-0001" && errorCode != "SVSS-ORDERID-NOT-FOUND-ERROR-0002"
    }

    /**
     * Hands the list unchanged to updateFunction inside viewModelScope; the default does nothing.
     */
    fun integrateDealsOfferFromDataBaseForAEMZoneUiModels(dataList: List<BaseUiModel>,
                                                          updateFunction: (List<BaseUiModel>) -> Unit = {}) {
        viewModelScope.launch {
            updateFunction(dataList)
        }
    }

    /**
     * Base method to clip an offer
     *
     * @param offerId The ID of the offer to clip
     * @param dealUiModel Optional deal model for updating UI (used in deals screen)
     * @param onClipSuccess Optional callback to handle success
     * @param onClipError Optional callback to handle error
     * @return Job
     */
    fun clipOfferBase(
        offerId: String, dealUiModel: DealUiModel? = null,
        onClipSuccess: (() -> Unit)?, onClipError: (() -> Unit)?
    ): Job {
        // A logged-out user is sent to sign in and no request is made, and a second clip of an
        // offer already in flight is ignored. An ERROR status calls onClipError and any other
        // status calls onClipSuccess; an exception removes the in-flight entry and reports the
        // error, calls neither callback and posts no refresh. The returned Job lets the caller
        // wait for or cancel the request.
        return viewModelScope.launch {
            val loginPreference = LoginPreferences(Settings.GetSingltone().appContext)
            if (!loginPreference.isLoggedIn) {
                Utils.launchSignin(null, null)
                return@launch
            }

            if (clipApiRunningHashMap.containsKey(offerId)) {
                return@launch
            }

            // Set user clipped coupon flag for deals screen
            if (this@BaseViewModel is DealsViewModel) {
                UserUtils.setUserClippedCoupon(Settings.GetSingltone().appContext, true)
            }

            checkEmailPresent.call()
            clipApiRunningHashMap[offerId] = true
            try {
                // Perform the clip offer action
                val response = clipOfferUseCase.clipOffer(offerId, dealUiModel)
                when (response.status) {
                    Status.ERROR -> {
                        LogAdapter.debug("CoroutineScope", "ErrorClipOffer", true)
                        onClipError?.invoke()
                    }
                    else -> {
                        onClipSuccess?.invoke()
                    }
                }

                _refreshRelatedOffers.postValue(true)
                clipApiRunningHashMap.remove(offerId)
            } catch (e: Exception) {
                // Handle exceptions that might occur during the coroutine
                clipApiRunningHashMap.remove(offerId)
                reportError(e)
            }
        }
    }

    fun shouldRefreshZoneDataForTabNavigation(currentTime: Long, timeOutDuration: Int): Boolean {
        // True when no update time is stored (0) or more than timeOutDuration minutes have passed.
        // Example: a 30-minute timeout is 1,800,000 ms; a last update at 1,000,000 and now
        // 2,900,000 gives 1,900,000, so refresh. Exactly the timeout does not refresh.
        val expirationTime = TimeUnit.MINUTES.toMillis(timeOutDuration.toLong())
        return ((userPreferences.getLastHomeZoneUpdatedTime() == 0L) || currentTime - userPreferences.getLastHomeZoneUpdatedTime() > expirationTime)
    }

    companion object
    {
        // Prefixes for zone log entries.
        const val SUCCESS = "Success"
        const val FAILED = "Failed"
        // Key for the priority zone in zoneData.
        private const val PRIORITY_ZONE = "priorityzone"
        // Log index used for the priority zone in place of its null zone number.
        const val PRIORITY_ZONE_INDEX = -1
        // Preference file and key read by adobeVisitorID.
        private const val ADOBE_IDENTITY_PREF_NAME = "visitorIDServiceDataStore"
        private const val ADOBE_IDENTITY_MID = "ADOBEMOBILE_PERSISTED_MID"
        // Subcategory codes that split opt-in codes into preferences and restrictions.
        private const val DIETARY_PREFERENCE = "DIETARY_PREFERENCE"
        private const val DIETARY_RESTRICTION = "DIETARY_RESTRICTION"
    }

    /**
     * Fetches the zones of one tab of a screen in parallel. The offers type names the tab, and
     * goes to the zone request as its fragment.
     */
    suspend fun fetchZonesParallel(screenName: HandleFetchAEMZone.ScreenName, offersType: String): List<DataWrapper<AEMZone>> =
        fetchZonesParallel(screenName, fragment = offersType)

    /**
     * Fetches one zone of one tab of a screen; the offers type names the tab, as in
     * fetchZonesParallel.
     */
    suspend fun fetchZonesData(screenName: HandleFetchAEMZone.ScreenName, zone: Int, offersType: String): DataWrapper<AEMZone>? =
        fetchZonesData(screenName, zoneNumber = zone, fragment = offersType)
}
