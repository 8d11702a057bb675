/*
 * Network delegate that ignores a successful delete-version-number response and only writes a
 * debug log line when that request fails.
 */
package com.gg.uma.base.ui

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter

class DeleteVersionNumberDelegate : NWHandlerBaseNetworkModule.Delegate<Any> {
    override fun onSuccess(any: Any?) {}
    override fun onError(networkError: NetworkError) {
        LogAdapter.debug("BaseActivity", "Edit Mode: Delete version number failed.")
    }
}
