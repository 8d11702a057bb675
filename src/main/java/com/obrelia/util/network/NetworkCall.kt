package com.obrelia.util.network

import java.io.IOException

/**
 * Interface that should wrap a call to a REST service
 */
interface NetworkCall<T> {
    /**
     * Unlike enqueue, transport failures surface here as a thrown IOException.
     */
    @Throws(IOException::class)
    fun execute():NetworkResult<T>
    /**
     * Enqueues the call; its result is delivered to [callback].
     *
     * See. [LiveDataNetworkCallback]
     */
    fun enqueue(callback: NetworkCallback<in T>)
}
