package com.obrelia.util.network

/**
 * Error responses from the REST service should implement this interface
 */
interface ErrorResponse {
    /**
     * Exposes the failure as the type NetworkCallback.error receives.
     */
    val networkException: NetworkException
}
