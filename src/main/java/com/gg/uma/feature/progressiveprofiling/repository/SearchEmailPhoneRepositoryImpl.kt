/*
 * Turns two callback-based network requests, a customer search by email and one by phone number,
 * into suspend functions that return a DataWrapper. Each call gets the network factory instance,
 * registers a delegate, sets up the request and then starts the connection. The coroutine stays
 * suspended until the delegate's onSuccess or onError resumes it with a SUCCESS or FAILED wrapper.
 * Only the phone search logs its outcome, under names that start with tag.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * tag is the prefix for the phone search log names, so with the default value a success is logged
 * as "Progressive_Profile_Phone_Search_Success".
 */
class SearchEmailPhoneRepositoryImpl(val tag: String = "Progressive_Profile") : BaseRepository(), SearchEmailPhoneRepository {
    
    /**
     * Searches for a customer account by email address.
     */
    override suspend fun fetchEmailSearchV2(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponseV2> {
        // setCallBack comes before startNwConnection so that the delegate is in place before any
        // response arrives; the caller stays suspended until one of the delegate methods resumes
        // it.
        return suspendCancellableCoroutine {
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponseV2> {
                    override fun onSuccess(response: CustomerEmailSearchResponseV2) {
                        it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        // A failure wrapper carries no data, but keeps the server message, the
                        // error code and the HTTP status as text, so a 404 status becomes "404".
                        it.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.serverErrorMessage, error.errorCode, error.httpStatus.toString()))
                    }
                })
                .searchEmailV2(customerEmailSearchRequest)
                .startNwConnection()
        }
    }

    /**
     * Searches for a customer account by phone number and logs the outcome.
     */
    override suspend fun fetchPhoneNoSearch(customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest): DataWrapper<CustomerPhoneNoSearchResponse> {
        return suspendCancellableCoroutine {
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CustomerPhoneNoSearchResponse> {
                    override fun onSuccess(response: CustomerPhoneNoSearchResponse) {
                        it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        // The log is written after resume, so the value returned to the caller
                        // does not depend on logging.
                        logDebug(tag+"_Phone_Search_Success","Phone Search Success : phoneNumber : ${customerPhoneNoSearchRequest.phoneNumber}", true)
                    }

                    override fun onError(error: NetworkError) {
                        it.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.serverErrorMessage, error.errorCode, error.httpStatus.toString()))
                        // The failure log also records errorString, which is not passed back in
                        // the wrapper.
                        logError(tag+"_Phone_Search_Failed","Phone Search Failed : phoneNumber : ${customerPhoneNoSearchRequest.phoneNumber}," +
                                "errorCode : ${error.errorCode}," +
                                "errorString : ${error.errorString}", true)
                    }
                })
                .searchPhoneNo(customerPhoneNoSearchRequest)
                .startNwConnection()
        }
    }
}
