/*
 * Sends an ISM geo promotion notification request through the network factory and reports the
 * result by setting a DataWrapper on the caller's MutableLiveData. The caller observes that
 * LiveData instead of getting a return value. The delegate must be set before the request is built
 * and the connection started, in that chained order. Success wraps the response, which may be
 * null, with SUCCESS status. Failure wraps null data with FAILED status, a fixed message and the
 * network error code.
 */
package com.gg.uma.feature.ism.repository

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper

class IsmGeoPromotionalNotificationRepository {

    fun sendRequestIsmGeoPromotionNotification(
        ismGeoPromotionNotificationRequest: IsmGeoPromotionNotificationRequest,
        data: MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>
    ) {
        // Each call builds a fresh delegate bound to the LiveData passed in, so concurrent calls
        // with different LiveData objects report separately.
        NetworkFactory.getIsmGeoPromotionFactoryInstance()
            .setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<IsmGeoPromotionNotificationResponse> {
                override fun onError(error: NetworkError) {
                    // Assigning value directly is only allowed on the main thread by LiveData, so
                    // this relies on callbacks arriving there.
                    data.value =
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            errorMessage,
                            error.errorCode
                        )
                }

                override fun onSuccess(response: IsmGeoPromotionNotificationResponse?) {
                    // No error message or code is passed on the success path.
                    data.value = DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                }

                // Always yields the same text; only the error code differs between failures.
                private val errorMessage: String
                    get() {
                        val errorMessage = StringBuilder()
                        errorMessage.append("Send request ism geo promotional notification error! ")
                        return errorMessage.toString()
                    }
            })
            .sendRequestIsmMarketingNotification(ismGeoPromotionNotificationRequest)
            .startNwConnection()
    }

    companion object {
        private val TAG = IsmGeoPromotionalNotificationRepository::class.java.simpleName
    }

}
