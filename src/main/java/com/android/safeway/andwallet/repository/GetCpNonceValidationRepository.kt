/*
 * Sends the CP nonce validation request and its delete request, and returns a new LiveData for
 * each call that later receives a DataWrapper of GetCpNonceValidationResponse. Both methods follow
 * the same path: an anonymous BaseNetworkDelegate wraps the response or the error, the handler is
 * built with the request and the shared WalletSettings, and it is started with
 * settings.isDeveloping. Because every call creates its own LiveData, observers of an earlier call
 * never see the results of later calls.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.GetCpNonceValidationRequest
import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetCpNonceValidation
import com.android.safeway.andwallet.network.HandleGetCpNonceValidationDelete
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class GetCpNonceValidationRepository(private val settings: WalletSettings) {

    fun fetchCpNonceValidation(request: GetCpNonceValidationRequest): MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> {
        val cpNonceValidationResponseLiveData =
            MutableLiveData<DataWrapper<GetCpNonceValidationResponse>>()

        HandleGetCpNonceValidation(
            object : BaseNetworkDelegate<GetCpNonceValidationResponse> {
                // SUCCESS is posted even when the response is null, so observers have to check
                // data as well as status.
                override fun onSuccess(response: GetCpNonceValidationResponse?) {
                    val dataWrapper = DataWrapper<GetCpNonceValidationResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    cpNonceValidationResponseLiveData.postValue(dataWrapper)
                }

                override fun onError(networkErrorWrapper: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<GetCpNonceValidationResponse>()
                    // The HTTP status becomes text, such as "500", and a null error wrapper gives
                    // "null" with a null message.
                    dataWrapper.errorCode = "" + networkErrorWrapper?.httpStatus
                    dataWrapper.message = networkErrorWrapper?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    cpNonceValidationResponseLiveData.postValue(dataWrapper)
                }
            },
            request,
            settings
        ).startNwConnection(settings.isDeveloping);

        return cpNonceValidationResponseLiveData
    }

    /**
     * The delete variant returns the same response type as the validation call, so one observer
     * type can handle either result.
     */
    fun fetchCpNonceValidationDelete(requestDelete: GetCpNonceValidationRequestDelete): MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> {
        val cpNonceValidationResponseLiveDataDelete =
            MutableLiveData<DataWrapper<GetCpNonceValidationResponse>>()

        // The delegate here matches the one in fetchCpNonceValidation and differs only in the
        // LiveData it posts to.
        HandleGetCpNonceValidationDelete(
            object : BaseNetworkDelegate<GetCpNonceValidationResponse> {
                override fun onSuccess(response: GetCpNonceValidationResponse?) {
                    val dataWrapper = DataWrapper<GetCpNonceValidationResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    cpNonceValidationResponseLiveDataDelete.postValue(dataWrapper)
                }

                override fun onError(networkErrorWrapper: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<GetCpNonceValidationResponse>()
                    dataWrapper.errorCode = "" + networkErrorWrapper?.httpStatus
                    dataWrapper.message = networkErrorWrapper?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    cpNonceValidationResponseLiveDataDelete.postValue(dataWrapper)
                }
            },
            requestDelete,
            settings
        ).startNwConnection(settings.isDeveloping);

        return cpNonceValidationResponseLiveDataDelete
    }
}
