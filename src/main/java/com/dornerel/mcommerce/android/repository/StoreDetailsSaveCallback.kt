/*
 * Forwards a network result to an optional saveData function as a bare value. A successful
 * response is a non-null Any, so a null value marks an error.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class StoreDetailsSaveCallback(val saveData: ((Any?) -> Unit)?) : NWHandlerBaseNetworkModule.Delegate<Any> {

    override fun onSuccess(response: Any) {
        onDone(response)
    }

    override fun onError(error: NetworkError) {
        onDone()
    }

    /**
     * The null default lets onError share this path.
     */
    private fun onDone(storeDetails: Any? = null) {
        saveData?.invoke(storeDetails)
    }

}
