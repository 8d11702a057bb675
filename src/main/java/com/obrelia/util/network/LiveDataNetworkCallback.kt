package com.obrelia.util.network

import android.os.Handler

import androidx.lifecycle.MutableLiveData

/**
 * Callback that puts network results into a MutableLiveData of [NetworkResource]. The values are
 * set from posts to the handler passed in.
 */
class LiveDataNetworkCallback<T>(private val handler: Handler,
                                 private val networkResourceLiveData: MutableLiveData<NetworkResource<T>>
): NetworkCallback<T> {

    override fun success(networkResult: NetworkResult<out T>) {
        // setValue must run on the main thread, so handler has to be bound to the main looper.
        handler.post {
            networkResourceLiveData.value = NetworkResource(response = networkResult.body)
        }
    }

    override fun error(ex: NetworkException) {
        // Posted like success, so results and errors reach observers in the order they were
        // delivered.
        handler.post {
            networkResourceLiveData.value = NetworkResource(exception = ex)
        }
    }
}
