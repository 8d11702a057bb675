package com.obrelia.util.network

/**
 * Classes can implement this interface to handle the results of network calls
 */
interface NetworkCallback<T> {
    /**
     * @param ex the exception containing the developer and user error messages
     */
    fun error(ex: NetworkException)
    /**
     * With out T, a result typed as any subtype of T can be delivered.
     */
    fun success(networkResult: NetworkResult<out T>)
}
