/*
 * Completion listener passed when positioning is stopped for session timeout; it only logs the
 * outcome, at debug on success and at error on failure.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError

internal class PositioningTimeoutCompletionListener : IPSCompletionListener {
    override fun onCompleted() {
        CoreLogic.logger.d(CoreLogic.TAG, "Stopped positioning due to timeout")
    }

    override fun onError(error: IPSError) {
        CoreLogic.logger.e(CoreLogic.TAG, "Failed to stop positioning $error")
    }
}
