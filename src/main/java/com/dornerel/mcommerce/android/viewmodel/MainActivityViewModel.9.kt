package com.dornerel.mcommerce.android.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.util.UserUtils
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffers
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.pushmessages.model.Device
import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.InstabugHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.launchWithDispatcher
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hosts the main screen's offer, zone and notification fetches, plus the repository and DFTA
 * behaviour the implemented interfaces supply.
 */
class MainActivityViewModel: BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {
    private val deliveryTypePreferences: DeliveryTypePreferences
    override val offerRepository: OfferRepository
    override val zonesRepository: ZoneRepository
    val npsRepository: NPSRepository?
    private val orderRepository: OrderRepository


    val j4UOffers: MutableLiveData<DataWrapper<J4UOffersResponse>> = MutableLiveData()


    /**
     * Returns the same LiveData at once; the result is posted later from the IO work, so observers
     * get it only after the fetch ends.
     */
    fun fetchJ4UOffers(): LiveData<DataWrapper<J4UOffersResponse>> {
        doInIo {
            // The second argument is true for a user who is not registered.
            val wrapper = offerRepository.fetchJ4UOffersV2(UserPreferences(Settings.GetSingltone().appContext).getStoreId(),!UserPreferences(Settings.GetSingltone().appContext).isRegistered())
            if(UserUtils.shouldCheckChallengeData(Settings.GetSingltone().appContext)){
                DealsUtils.checkChallengeDataFromJ4U(wrapper)
            }
            DealsUtils.checkFPBonusPathStatusFromJ4U(wrapper)
            j4UOffers.postValue(wrapper)
        }

        return j4UOffers
    }

    fun shouldSyncOffers(): Boolean {
        // A forced refresh skips the time check below.
        if(DealsUtils.isJ4UOffersForcedRefreshRequired()){
            return true
        }
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
        val lastCompanionGallerySplashScreenSyncTime = UMASystemPreference.getInstance(Settings.GetSingltone().appContext).getLong("companionGalleryLastSyncTime")
        // If no sync time was ever stored and the read gives 0, the gap is huge and a sync runs.
        val timeInMillis = Date().time - lastCompanionGallerySplashScreenSyncTime
        UtilFeatureFlagRetriever.isEnhancedDealsRefreshInQaEnabled()
        // Offers are synced at most once every three hours
        return if (timeInMillis < 10800000L) {
            LogAdapter.verbose(HandleJ4UOffers.TAG, "still less than the minimum sync duration", true)
            false
        }else {
            true
        }
    }


    fun shouldSyncFirstApiData(){
        // The next-slot sync is skipped only when the first-slot enhancement flag is on and the
        // user prefers in-store.
        if(orderRepository.shouldSyncFirstApiData() && !(UtilFeatureFlagRetriever.isFirstSlotEnhancementEnabled() && deliveryTypePreferences.isInStorePreference())) {
            nextAvailableSlotsSync()
        }
    }

    fun shouldPrefetchAdobeData() : Boolean {
        // The !! makes a null stored timestamp throw here. A 0 timestamp gives a large gap, so a
        // prefetch runs.
        val savedTime: Long = TimeStampPreferences(Settings.GetSingltone().appContext).getAdobePrefetchTimeStamp()!!
        val newTimeStamp = Date().time
        // If the clock moved back, this is negative and the prefetch is skipped.
        val difference: Long = newTimeStamp - savedTime
        // Adobe data is prefetched at most once a day
        if (difference < 86400000L) {
            LogAdapter.verbose(
                "MainActivityViewModel",
                "still less than the minimum sync duration"
            )
            return false
        }
        return true
    }

    val aemParityConfigLiveData: LiveData<AEMParityResponse?>
        get() = _aemParityConfigLiveData
    private val _aemParityConfigLiveData: MutableLiveData<AEMParityResponse?> = MutableLiveData<AEMParityResponse?>()

    val mL2ActiveZoneIsLoaded: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }
    val mTriggerToLaunchL2: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }


    val aemParityConfigL2ApiErrorLiveData: LiveData<Boolean>
        get() = _aemParityConfigL2ApiErrorLiveData
    private val _aemParityConfigL2ApiErrorLiveData = MutableLiveData<Boolean>()

    fun resetAemParityConfigL2ApiErrorLiveData() {
        // postValue is asynchronous, so observers see these resets on a later main-thread pass.
        _aemParityConfigL2ApiErrorLiveData.postValue(false)
        mL2ActiveZoneIsLoaded.postValue(false)
    }

    fun saveNPS() {
        viewModelScope.launch {
            val loginPreferences =
                LoginPreferences(Settings.GetSingltone().appContext)
            // NPS data is sent only while logged in and not yet marked sent.
            if (loginPreferences.isLoggedIn() && !loginPreferences.isNPSDataSent()) {
                // With no repository, nothing is sent and the sent flag stays unset.
                val npsrepository = npsRepository
                    ?: return@launch
                val gcpProjectID = "YOUR_NPS_PROJECT_ID"
                val device =
                    Device(oneTimePreferences.firebaseToken, Build.MODEL, Build.MANUFACTURER, "android", "examplegrocer")
                val npsRequest = NPSRequest(gcpProjectID, listOf(device))
                val resultWrapper = npsrepository.saveNPSData(npsRequest)
                // The flag is set only on success, so a failed or null result is retried on the
                // next call.
                if (resultWrapper != null && resultWrapper.isSuccess) {
                    loginPreferences.setNPSDataSent(true)
                }
            }
        }
    }

    private fun traceInstabugNetworkAttributes() {
        if (InstabugHelper.isInstabugEnabled()) {
            doInIo {
                InstabugHelper.traceNetworkAttributes()
            }
        }
    }

    fun fetchAemZonesConfig(
        screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.HOME,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // Logged-out users fetch nothing, and no value is posted.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn() == true) {

            launchWithDispatcher(dispatcher) {
                when (val response = zonesRepository.fetchActiveZones(screenName = screenName)) {
                        is ApiNetworkResult.Success -> {
                            (response.response as AEMParityResponse?)?.let { aemParityResponse ->
                                when (screenName) {
                                    // The deals screen fills the cache for both deals and shop and
                                    // posts nothing to the LiveData.
                                    HandleFetchAEMZone.ScreenName.DEALS -> {
                                        activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS.screenName] =
                                            aemParityResponse.configurations?.deals
                                        activeZonesConfig[HandleFetchAEMZone.ScreenName.SHOP.screenName] =
                                            aemParityResponse.configurations?.shop
                                    }
                                    else -> _aemParityConfigLiveData.postValue(aemParityResponse)
                                }
                            }
                        }
                        is ApiNetworkResult.Error -> {
                            // On error, the deals screen keeps its cached entries, while other
                            // screens get an empty response so observers still receive a value.
                            when (screenName) {
                                HandleFetchAEMZone.ScreenName.DEALS -> {
                            }
                                else -> _aemParityConfigLiveData.postValue(AEMParityResponse())
                            }
                            LogAdapter.error("CoroutineScope",response.errorMsg, true)
                        }
                    }
            }
        }
    }
    fun fetchAemZonesConfigL2(aisleId: String? = null) {
        // This is cleared before the request, so a failed call or missing l2 block leaves it
        // false.
        isExperimentalCategory = false
        doInIo {
            val response = zonesRepository.fetchActiveZonesL2(aisleId, screenName = HandleFetchAEMZone.ScreenName.L2_ZONE)
            if (response != null) {
                when (response) {
                    is ApiNetworkResult.Success -> {
                        val aemParityResponse = (response.response as AEMParityResponse?)
                        // The category is experimental only when aemContent is exactly "true"; a
                        // null or any other value gives false.
                        aemParityResponse?.configurations?.l2?.let { l2 ->
                            isExperimentalCategory = l2.aemContent.equals("true")
                            mL2ActiveZoneConfig = l2
                        }
                    }
                    is ApiNetworkResult.Error -> {
                        _aemParityConfigL2ApiErrorLiveData.postValue(true)
                    }
                }
                // Loaded is posted after both success and error, but not when the response is
                // null.
                mL2ActiveZoneIsLoaded.postValue(true)
            }
        }
    }

    fun fetchDietaryPreferences(fetchAEMZoneConfigFlag: Boolean = true) = doInIo {
        // Runs only when a profile is already held.
        dfProfile?.let { dfProfileModel ->
            this@MainActivityViewModel.fetchDietaryPreferences(dfProfileModel).apply {
                this@MainActivityViewModel.dfProfile = dfProfileModel
            }
        }
        // Zone config is refetched only when asked and DF personalization is off.
        if (fetchAEMZoneConfigFlag && !UtilFeatureFlagRetriever.isDFPersonalizationEnabled()) {
            fetchAemZonesConfig()
        }
    }

}
