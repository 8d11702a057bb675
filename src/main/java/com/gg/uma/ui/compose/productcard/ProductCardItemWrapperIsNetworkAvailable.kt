/*
 * Asks NetworkUtil whether a network is available, using the wrapper's app context, on each call.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.coreui.util.NetworkUtil

internal object ProductCardItemWrapperIsNetworkAvailable : Function0<Boolean> {
    override fun invoke(): Boolean = NetworkUtil.isNetworkAvailable(ProductCardItemWrapper.appContext)
}
