/*
 * Holds pharmacy web view state as LiveData: a grocery token streamed from the token repository, a
 * store id read from a JWT claim, and vaccine configuration flags. getStoreId takes a token
 * string, such as one posted on groceryToken. getVaccineConfig must run in a coroutine and writes
 * its flags onto the shared PharmacyFlowHelper object, not onto this instance.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.auth0.android.jwt.JWT
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.GroceryTokenData
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataFlow
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PharmacyWebViewViewModel(
    dispatcherProvider: DispatcherProvider,
    private val vaccinesRepository: IVaccinesRepository,
    private val groceryTokenRepository: IGroceryTokenRepository,
    /** Accepted from the Koin module; this view model reads no time itself. */
    private val currentTimeStampProvider: ICurrentTimeProvider = ICurrentTimeProvider.DEFAULT,
    /** Accepted from the Koin module; this view model shares no flow data. */
    private val pharmacyDataFlow: PharmacyDataFlow? = null
) : BaseObservableViewModel(dispatcherProvider) {

    /**
     * Both success and failure are posted through this field; postValue lets the flow's collecting
     * thread update it.
     */
    private val _groceryToken =  MutableLiveData<GroceryTokenData>()
    val groceryToken: MutableLiveData<GroceryTokenData> get() = _groceryToken

    val storeId: MutableLiveData<String> = MutableLiveData()
    /**
     * Claim name that getStoreId reads from the token.
     */
    val JWT_STORE = "str"

    var isFromHealthService = MutableLiveData<Boolean>()
    var callFromHealthService = MutableLiveData<String>()


    /**
     * Each call starts another collection in viewModelScope, so repeated calls post to the same
     * LiveData in parallel. An upstream exception ends the flow and posts GroceryTokenData(false,
     * message), or an empty message when the exception has none.
     */
    fun getGroceryToken() {
        groceryTokenRepository.groceryTokenFlow
            .onEach { tokenData ->
                _groceryToken.postValue(GroceryTokenData(true, tokenData.tokenString))
            } // Handle successful token retrieval
            .catch { exception ->
                groceryToken.postValue(GroceryTokenData(false, exception.message ?: ""))
            } // Handle errors
            .launchIn(viewModelScope)
    }

    /**
     * If the str claim is absent or not a string, asString yields null and null is posted. A token
     * that fails to parse throws, and storeId keeps its old value.
     */
    fun getStoreId(groceryToken: String) {
        try {
            val jwt = JWT(groceryToken)
            storeId.postValue(jwt.getClaim(JWT_STORE).asString())
        } catch (e: Exception) {
            // Malformed token: the store id stays unchanged
        }
    }
    /**
     * Any status other than SUCCESS leaves every PharmacyFlowHelper value as it was.
     */
    suspend fun getVaccineConfig(){
        val response = vaccinesRepository.getVaccineConfig()
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            // Flags become true only when exactly 1, so 0, 2 or null give false; null data or
            // fields fall back to 0 or an empty string.
            PharmacyFlowHelper.isMaintenanceMode = (response.data as VaccineConfig?)?.maintenanceMode == 1
            PharmacyFlowHelper.isUnifiedFlow = ((response.data as VaccineConfig?)?.enableUnifiedFlow == 1)
            PharmacyFlowHelper.enableOTCPopUpAND = ((response.data as VaccineConfig?)?.enableOTCPopUpAND)?:0
            PharmacyFlowHelper.enableCouponAND = ((response.data as VaccineConfig?)?.enableCouponAND)?:0
            PharmacyFlowHelper.enableWebViewAND = ((response.data as VaccineConfig?)?.enableWebViewAND)?:0
            PharmacyFlowHelper.dynamicWebViewChanges = ((response.data as VaccineConfig?)?.dynamicWebViewChanges)?:""
            PharmacyFlowHelper.enableRebrandingWebViewAND = ((response.data as VaccineConfig?)?.enableRebrandingWebViewAND)?:0
            PharmacyFlowHelper.externalizeLinks = ((response.data as VaccineConfig?)?.externalizeLinks)?:""
        }
    }
}
