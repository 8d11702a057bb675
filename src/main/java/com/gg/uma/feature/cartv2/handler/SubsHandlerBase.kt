package com.gg.uma.feature.cartv2.handler

import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.APIM_SUBSCRIPTION_KEY
import com.dornerel.mcommerce.android.util.Settings

/**
 * Base class of the substitutions service handlers (single item, multiple items, search): the
 * service host of the current server environment plus the handler's endpoint, and the service's
 * subscription key on every request.
 */
abstract class SubsHandlerBase<T>(delegate: NWHandlerBaseNetworkModule.Delegate<T>?) :
    NWHandlerBaseNetworkModule<T>(delegate as ExternalNWDelegate?) {

    /**
     * Path of the call under the service root; handlers without one of their own call the root.
     */
    open fun getEndPoint(): String = ""

    override fun getUrl(): String = Settings.getServerEnv().subsEnv.url + getEndPoint()

    /**
     * This copies the parent headers and adds the subscription key to every substitutions request.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        return super.getHeaders().toMutableList().apply {
            add(Pair(APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().subsEnv.subscriptionKey))
        }
    }
}
