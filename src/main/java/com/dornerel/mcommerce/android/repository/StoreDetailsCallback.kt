/*
 * Adapts a network delegate to an optional callback. Success hands over the response wrapped as
 * SUCCESS, and any error hands over a FAILED wrapper with null data, dropping the NetworkError
 * details.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class StoreDetailsCallback(private val saveData: ((DataWrapper<Any>) -> Unit)?) :
    NWHandlerBaseNetworkModule.Delegate<Any> {

    override fun onSuccess(response: Any) {
        if (saveData != null) {
            saveData.invoke(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }
    }

    /**
     * When saveData is null, both outcomes are ignored.
     */
    override fun onError(error: NetworkError) {
        if (saveData != null) {
            saveData.invoke(DataWrapper(null, DataWrapper.STATUS.FAILED))
        }
    }

}
