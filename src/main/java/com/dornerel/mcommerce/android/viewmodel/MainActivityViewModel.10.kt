package com.dornerel.mcommerce.android.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequencies
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainActivityViewModel(
    val oneTimePreferences: OneTimePreferences,
    val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl,
    val searchUseCase: SearchUseCaseImpl,
    private val aemAppMessagesRepository: AEMAppMessagesRepository,
    private val aemAppLoyaltyHubRepository: AEMAppLoyaltyHubRepository,
    private val fPRepository: FPRepository,
) : BaseObservableViewModel(),
    SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    /**
     * The request runs when the LiveData gains an active observer and emits one value.
     */
    fun fetchDeliverySubscriptionDetails() = liveData { emit(fPRepository.fetchDeliverySubscriptionDetailsV2()) }
    fun fetchAemAppMessages() {
         doInIo(this){
             aemAppMessagesResponse.postValue(aemAppMessagesRepository.callAEMAppMessagesApi())
        }
    }
    fun fetchAEMAppLoyaltyHub() = liveData { emit(aemAppLoyaltyHubRepository.fetchAEMAppLoyaltyHub()) }

    fun fetchLaunchPadResponse(){
        doInIo (this){
            searchUseCase.fetchLaunchPadData()
        }
    }

    fun fetchAndStoreFirebaseToken() {
        doInUI (this) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful.not()) {
                    // On failure the previously stored token is kept.
                    Log.w(CoroutineScope::class.java.simpleName, "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                oneTimePreferences.setFirebaseToken(task.result)
            }
        }
    }

    fun fetchSaveScheduleSubscriptionList() {
        // Replaced on each call; observers must attach to the new instance after calling.
        _saveScheduleSubscriptionListApiOberver = MutableLiveData()
        doInIo(this) {
            val response =
                saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(SaveScheduleSubscriptionMethod.GET_SUBSCRIPTION)
            if (response.status == Status.SUCCESS) {
                val subscriptionsRes = response.data
                if(subscriptionsRes!=null){
                    UserPreferences(Settings.GetSingltone().getAppContext()).setSaveScheduleSubscriptionsList(
                        subscriptionsRes
                    )
                    // An empty or null store id leaves the previously saved one in place.
                    if (subscriptionsRes.storeId.isNotNullOrEmpty()) {
                        UserPreferences(Settings.GetSingltone().getAppContext()).setArStoreId(
                            subscriptionsRes.storeId
                        )
                    }
                }
            }
            // Posted for every status, and only after preferences are written, so observers can
            // read the stored list.
            _saveScheduleSubscriptionListApiOberver.postValue(response)
        }
    }

    fun fetchSnSAllSubscriptionList() {
        var userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        // A fresh LiveData per call means observers of an earlier instance never see this result,
        // so observe after calling.
        _snSAllSubscriptionListApiOberver = MutableLiveData()
        doInIo(this) {
            // Fetches from the network when the card is linked or no card number is stored; an
            // unlinked card with a number reads only the cached frequencies.
            if(userPreferences.retailerCardInfo.isLinked || userPreferences.retailerCardInfo.number.isEmpty()) {
                val response = fPRepository.getSnsAllSubscriptionPreferences()
                if (response is ApiNetworkResult.Success) {
                    val result = response.value
                    // Stored before handleApiResult so its mapping runs against the saved list.
                    userPreferences.setSnSAllSubscriptionsList(result)
                    handleApiResult(response, userPreferences)
                } else if (response is ApiNetworkResult.Error) {
                    // Results that are neither Success nor Error post nothing.
                    _snSAllSubscriptionListApiOberver.postValue(response)
                }
            }
            else{
                val snSAllSubscriptionsRes = userPreferences.snsFrequencies
                val frequencies = snSAllSubscriptionsRes?.snsFrequencies
                if (frequencies.isNullOrEmpty()) {
                    // The asset loader never returns null, so this always runs, possibly with an
                    // empty list when the asset is missing or malformed.
                    loadSNSFrequencyDataFromLocalFile()?.let { updateDefaultFrequency(it) }
                }
                // With no cached response, nothing is posted and observers get no value for this
                // call.
                if (snSAllSubscriptionsRes != null) {
                    _snSAllSubscriptionListApiOberver.postValue(
                        ApiNetworkResult.Success(
                            snSAllSubscriptionsRes
                        )
                    )
                }
            }
        }
    }

    internal fun handleApiResult(result: ApiNetworkResult<SnSAllSubscriptionsRes>, up: UserPreferences) {
        viewModelScope.launch {
            // Frequencies are mapped only when a save-schedule response is already stored; the
            // result is posted either way.
            up.saveScheduleSubscriptionsRes?.let { saveScheduleSubscriptionsRes ->
                if (result is ApiNetworkResult.Success) {
                    mapSnSSubscriptionPreference(result.value)
                }
            }
            _snSAllSubscriptionListApiOberver.postValue(result)
        }
    }

    internal fun loadSNSFrequencyDataFromLocalFile(): List<SnsFrequency> {
        var snsFrequencies :List<SnsFrequency>? = null
        try {
            val frequencies = Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(), "snsFrequency.json"),
                SnsFrequencies::class.java
            )
            frequencies?.let{
                snsFrequencies = it.snsFrequencies
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any parse or read failure is swallowed and yields an empty list.
        return snsFrequencies ?: emptyList()
    }

    internal fun mapSnSSubscriptionPreference(snSAllSubscriptionsRes: SnSAllSubscriptionsRes?) {
        snSAllSubscriptionsRes?.snsFrequencies?.let { updateDefaultFrequency(it) }
    }
}
