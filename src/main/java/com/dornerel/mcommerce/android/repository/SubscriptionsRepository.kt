/*
 * Wraps two subscription network calls so callers can observe their results as LiveData holding a
 * DataWrapper. Each method attaches a delegate that turns a network error into a FAILED wrapper
 * carrying its message and code, a non-null body into SUCCESS, and a null body into FAILED with
 * empty strings. It then requests the fetch or update and starts the connection. The LiveData is
 * returned at once, before any result arrives, so observers see a value only after a callback
 * posts one.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.account.Subscriptions
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

class SubscriptionsRepository {

    /**
     * When the caller passes an existing LiveData, the result is posted into it, so observers
     * already attached to it get the new value. When the caller passes null, a fresh one is
     * created.
     */
    fun getSubscriptions(subscriptions: MutableLiveData<DataWrapper<Subscriptions>>?, customerId: String): LiveData<DataWrapper<Subscriptions>> {
        val subscriptionsResponse = subscriptions ?: MutableLiveData<DataWrapper<Subscriptions>>()
        NetworkFactory.getUcaFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Subscriptions> {
                    override fun onError(error: NetworkError) {
                        // postValue is safe from any thread and delivers on the main thread. If
                        // several posts come before delivery, only the last is seen.
                        subscriptionsResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }

                    // A null body is reported as FAILED with an empty message and code, not as
                    // success.
                    override fun onSuccess(response: Subscriptions?) {
                        response?.let {
                            subscriptionsResponse.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        } ?: subscriptionsResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, "", ""))
                    }

                }).fetchSubscriptionsData(customerId).apply {
                    // startNwConnection is called on the object returned by
                    // fetchSubscriptionsData, after the delegate has been attached.
                    startNwConnection()
                }
        return subscriptionsResponse
    }

    /**
     * Unlike getSubscriptions, this always returns a new LiveData. Note that customerId is passed
     * first to updateSubscriptionsData, ahead of the code and status.
     */
    fun updateSubscriptions(subscriptionCode: String, subscriptionStatus: Boolean, customerId: String): LiveData<DataWrapper<Subscriptions>> {
        val subscriptionsResponse = MutableLiveData<DataWrapper<Subscriptions>>()
        NetworkFactory.getUcaFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Subscriptions> {
                    override fun onError(error: NetworkError) {
                        subscriptionsResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }

                    override fun onSuccess(response: Subscriptions?) {
                        response?.let {
                            subscriptionsResponse.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        } ?: subscriptionsResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, "", ""))
                    }

                }).updateSubscriptionsData(customerId, subscriptionCode, subscriptionStatus).apply {
                    startNwConnection()
                }
        return subscriptionsResponse
    }
}
