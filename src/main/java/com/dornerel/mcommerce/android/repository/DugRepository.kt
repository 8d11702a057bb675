/*
 * Looks up pickup stores near a zip code or a latitude/longitude pair and turns each reply into a
 * DataWrapper holding a list of DugObject with a SUCCESS or FAILED status. Every method follows
 * the same pattern: get the SLOC network factory, attach an anonymous Delegate, choose the fetch
 * call, then start the connection. The delegate turns the reply into a wrapper. An ack of "0"
 * means success. Any other ack, or a network error, produces an empty list with an error message.
 * Results reach the caller through a MutableLiveData, a resumed coroutine or a plain callback,
 * depending on the method.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DugRepository {

    companion object {
        /**
         * Class simple name, used as the tag for every LogAdapter.error call in these delegates.
         */
        private val TAG = DugRepository::class.java.simpleName
    }

    /**
     * Publishes the single result by assigning data.value, which LiveData allows only on the main
     * thread, so the delegate callbacks are expected to arrive there.
     */
    fun getDugStoresByZipCode(
        data: MutableLiveData<DataWrapper<List<DugObject>>>,
        zipCode: String,
        selectServiceScreen: Boolean // Only changes which error message is shown
    ) {
        // The delegate is attached before the fetch is configured and the connection started, so
        // the reply has a handler by the time the request runs.
        NetworkFactory.getSLOCFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse> {
                    override fun onSuccess(response: SLocDugStoreLocatorResponse?) {
                        // The ack is compared with "0" ignoring case. A null response has a null
                        // ack, which fails the check and takes the FAILED branch.
                        if("0".equals(response?.ack, true)){
                            // The success branch relies on the response carrying stores whenever
                            // its ack is "0".
                            val stores = response?.stores!!
                            data.value = DataWrapper(DugObject.convertStoresContentToDugObjects(stores.content), DataWrapper.STATUS.SUCCESS)
                        }else{
                            LogAdapter.error(TAG, "Fetching DUG stores got error response")
                            // A failed result still carries a list (an empty one), so observers
                            // can read it without a null check.
                            data.value = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, getErrorMessage())
                        }
                    }

                    override fun onError(error: NetworkError) {
                        var errorMessage: String
                        // Only the error code NO_STORES_FOUND (any case) is replaced by the
                        // localized zip-code message. Any other error shows the server's
                        // errorString. In both cases the raw errorCode is attached so observers
                        // can tell the cases apart.
                        if("NO_STORES_FOUND".equals(error.errorCode, true)) {
                            LogAdapter.error(TAG, "No DUG stores found for the zipCode: $zipCode")
                            errorMessage = getErrorMessage()
                        }else{
                            LogAdapter.error(TAG, "Error while fetching DUG stores")
                            errorMessage = error.errorString
                        }
                        data.value = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, errorMessage,  error.errorCode)
                    }

                    private fun getErrorMessage(): String {
                        // The flag only chooses the text. For example, true gives
                        // select_service_type_zip_error, while false gives
                        // account_dug_text_zip_code_error.
                        val error_resource = if (selectServiceScreen)
                            R.string.select_service_type_zip_error
                        else
                            R.string.account_dug_text_zip_code_error

                        // The string is resolved through the application context held by the
                        // Settings singleton, so it needs no Activity.
                        return Settings.GetSingltone().appContext.getString(error_resource)
                    }

                })
                .fetchDugStoreLocations(zipCode)
                .startNwConnection()
    }

    /**
     * Same lookup and branching as getDugStoresByZipCode, but it suspends until the delegate
     * replies and returns the wrapper instead of posting it. The default flag of false picks the
     * account error text.
     */
    suspend fun getDugStoresByZipCodeCancellable(
        zipCode: String,
        selectServiceScreen: Boolean = false // Only changes which error message is shown
    ): DataWrapper<List<DugObject>>? {
        // Each delegate path calls resume exactly once, and that call is what completes the
        // suspended call with its wrapper.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getSLOCFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse> {
                    override fun onSuccess(response: SLocDugStoreLocatorResponse?) {
                        if ("0".equals(response?.ack, true)) {
                            val stores = response?.stores!!
                            // Success carries the converted DUG store list, with no message or
                            // error code.
                            continuation.resume(
                                DataWrapper(
                                DugObject.convertStoresContentToDugObjects(stores.content),
                                DataWrapper.STATUS.SUCCESS))
                        } else {
                            LogAdapter.error(TAG, "Fetching DUG stores got error response")
                            continuation.resume(DataWrapper(ArrayList(),
                                DataWrapper.STATUS.FAILED,
                                getErrorMessage()))
                        }
                    }

                    override fun onError(error: NetworkError) {
                        var errorMessage: String
                        if ("NO_STORES_FOUND".equals(error.errorCode, true)) {
                            LogAdapter.error(TAG, "No DUG stores found for the zipCode: $zipCode")
                            errorMessage = getErrorMessage()
                        } else {
                            LogAdapter.error(TAG, "Error while fetching DUG stores")
                            errorMessage = error.errorString
                        }
                        // The error code is forwarded the same way as in the LiveData variant, so
                        // callers can check for NO_STORES_FOUND.
                        continuation.resume(DataWrapper(ArrayList(),
                            DataWrapper.STATUS.FAILED,
                            errorMessage,
                            error.errorCode))
                    }

                    private fun getErrorMessage(): String {
                        val error_resource = if (selectServiceScreen)
                            R.string.select_service_type_zip_error
                        else
                            R.string.account_dug_text_zip_code_error

                        return Settings.GetSingltone().appContext.getString(error_resource)
                    }

                })
                .fetchDugStoreLocations(zipCode)
                .startNwConnection()
        }
    }
    /**
     * Uses the ISM fetch and the ISM conversion instead of the DUG ones, and results are posted to
     * data the same way. It has no screen flag, so every failure message is the account zip-code
     * text.
     */
    fun getIsmStoresByZipCode(
            data: MutableLiveData<DataWrapper<List<DugObject>>>,
            zipCode: String
    ) {
        NetworkFactory.getSLOCFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse> {
                    override fun onSuccess(response: SLocDugStoreLocatorResponse?) {
                        if("0".equals(response?.ack, true)){
                            val stores = response?.stores!!
                            // The ISM conversion is used here, so the list holds ISM store objects
                            // built from the same response content.
                            data.value = DataWrapper(DugObject.convertStoresContentToIsmObjects(stores.content), DataWrapper.STATUS.SUCCESS)
                        }else{
                            LogAdapter.error(TAG, "Fetching ISM stores got error response")
                            data.value = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, getErrorMessage())
                        }
                    }

                    override fun onError(error: NetworkError) {
                        var errorMessage: String
                        if("NO_STORES_FOUND".equals(error.errorCode, true)) {
                            LogAdapter.error(TAG, "No DUG stores found for the zipCode: $zipCode")
                            errorMessage = getErrorMessage()
                        }else{
                            LogAdapter.error(TAG, "Error while fetching DUG stores")
                            errorMessage = error.errorString
                        }
                        data.value = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, errorMessage,  error.errorCode)
                    }

                    // Fixed message because this variant has no selectServiceScreen parameter.
                    private fun getErrorMessage(): String {
                        return Settings.GetSingltone().appContext.getString(R.string.account_dug_text_zip_code_error)
                    }
                })
                .fetchISMStoreLocations(zipCode)
                .startNwConnection()
    }

    /**
     * Finds the nearest ISM store from coordinates passed as strings. The data and dataCallBack
     * parameters are both optional, so a caller can receive the result through LiveData, a lambda,
     * both, or neither.
     */
    fun getAutoIsmStoreByLatitudeLongitude(
        data: MutableLiveData<DataWrapper<List<DugObject>>>? = null,
        latitude: String,
        longitude: String,
        dataCallBack: ((DataWrapper<List<DugObject>>) -> Unit)? = null
    ) {
        NetworkFactory.getSLOCFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse> {
                override fun onSuccess(response: SLocDugStoreLocatorResponse?) {
                    val isAutoStoresLoaded: DataWrapper<List<DugObject>> =
                        if ("0".equals(response?.ack, true)) {
                            val stores = response?.stores!!
                            // The elvis operator turns a null conversion result into an empty
                            // list, so a SUCCESS wrapper always holds a list.
                            DataWrapper(
                                DugObject.convertStoresContentToIsmObjects(stores.content)
                                    ?: emptyList(), DataWrapper.STATUS.SUCCESS
                            )
                        } else {
                            // The log messages in this method mention the coordinates or
                            // "Auto-store" so they can be told apart from the zip-code lookups.
                            LogAdapter.error(TAG,
                                "Fetching ISM store for nearest store- Received an error response")
                            DataWrapper(emptyList(),
                                DataWrapper.STATUS.FAILED,
                                getErrorMessage())
                        }
                    // The same wrapper instance goes to the LiveData first and then to the lambda.
                    // A null receiver is skipped by the safe call.
                    data?.value = isAutoStoresLoaded
                    dataCallBack?.invoke(isAutoStoresLoaded)
                }

                override fun onError(error: NetworkError) {
                    var errorMessage: String
                    if ("NO_STORES_FOUND".equals(error.errorCode, true)) {
                        LogAdapter.error(TAG,
                            "No stores found for the latitude and longitude: $latitude , $longitude")
                        errorMessage = getErrorMessage()
                    } else {
                        LogAdapter.error(TAG, "Error while fetching ism Auto-store")
                        errorMessage = error.errorString
                    }
                    // Unlike the success path, this wrapper also carries the network errorCode.
                    val isAutoStoresLoadFailed: DataWrapper<List<DugObject>> =
                        DataWrapper(emptyList(),
                            DataWrapper.STATUS.FAILED,
                            errorMessage,
                            error.errorCode)
                    // Same delivery order as onSuccess: LiveData, then callback.
                    data?.value = isAutoStoresLoadFailed
                    dataCallBack?.invoke(isAutoStoresLoadFailed)
                }

                private fun getErrorMessage(): String {
                    return Settings.GetSingltone().appContext
                        .getString(R.string.account_dug_text_zip_code_error)
                }
            })
            .fetchAutoISMStoreLocation(latitude, longitude)
            .startNwConnection()
    }
}
