package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.handler.store.HandleStoreDetailsResolver

/**
 * The handler receives the factory delegate through the same unchecked cast. A response-type
 * mismatch is caught only when a result is delivered.
 */
class SLOCStoreDetailsNetworkFactory : BaseFactory<SLOCStoreDetailsNetworkFactory>() {

    /**
     * This function creates the handler for the slocStoreDetails API call.
     */
    fun fetchSLOCStoreDetails(storeId: String): HandleStoreDetailsResolver =
        HandleStoreDetailsResolver(typedDelegate(), storeId)

    // Unchecked cast of the factory delegate to the response type expected by the handler
    @Suppress("UNCHECKED_CAST")
    private fun <R> typedDelegate(): NWHandlerBaseNetworkModule.Delegate<R>? =
        delegate as NWHandlerBaseNetworkModule.Delegate<R>?

}
