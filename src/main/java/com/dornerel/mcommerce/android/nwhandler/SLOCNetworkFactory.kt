package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.handler.store.HandleAutoISMStoreResolver
import com.gg.uma.api.handler.store.HandleISMStoreLocator
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse

/**
 * Each method builds a handler bound to this factory's delegate. typedDelegate's cast cannot check
 * the response type because of erasure. A wrong type surfaces only when a result reaches the
 * delegate. A non-null delegate that is not a Delegate throws immediately.
 */
class SLOCNetworkFactory : BaseFactory<SLOCNetworkFactory>() {

    /**
     * This function creates the handler for the DUGStore locations SLoc API call.
     */
    fun fetchDugStoreLocations(zipCode: String): HandleSLocDugStoreLocator =
        HandleSLocDugStoreLocator(typedDelegate(), zipCode)

    /**
     * This function creates the handler for the ISMStore locations SLoc API call.
     */
    fun fetchISMStoreLocations(zipCode: String): HandleISMStoreLocator =
        HandleISMStoreLocator(typedDelegate<SLocDugStoreLocatorResponse>() as NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse>, zipCode)

    /**
     * This function creates the handler for the AutoISM location SLoc API call.
     */
    fun fetchAutoISMStoreLocation(latitude: String, longitude: String): HandleAutoISMStoreResolver =
        HandleAutoISMStoreResolver(typedDelegate<SLocDugStoreLocatorResponse>() as NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse>, latitude, longitude)

    // Unchecked cast of the factory delegate to the response type expected by the handler
    @Suppress("UNCHECKED_CAST")
    private fun <R> typedDelegate(): NWHandlerBaseNetworkModule.Delegate<R>? =
        delegate as NWHandlerBaseNetworkModule.Delegate<R>?
}
