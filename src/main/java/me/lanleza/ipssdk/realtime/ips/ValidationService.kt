package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy
import me.lanleza.ipssdk.common.utils.models.Error

/**
 * Answers the app's completion listeners; an exception the app's listener throws is logged and
 * does not reach the SDK.
 */
internal object ValidationService {
    fun safeCompleteListener(listener: IPSCompletionListener?) {
        try {
            listener?.onCompleted()
        } catch (e: Exception) {
            onListenerException(listener, e)
        }
    }

    fun safeFailListener(listener: IPSCompletionListener?, error: IPSError) {
        try {
            listener?.onError(error)
        } catch (e: Exception) {
            onListenerException(listener, e)
        }
    }

    private fun onListenerException(listener: IPSCompletionListener?, e: Exception) {
        val listenerName = listener?.javaClass?.simpleName ?: CoreLogic.TAG
        CoreLogic.eLog().d(listenerName, "Exception in application: ${e.message}")
        CoreLogic.logger.e(listenerName, "Exception in application: ${e.message}", e)
    }

    /**
     * False, after failing [listener], when the device is offline.
     */
    fun validateConnected(listener: IPSCompletionListener?): Boolean {
        if (CoreLogic.networkManager.isConnected().value) return true
        safeFailListener(listener, Error("No internet connection", 0, IPSErrorRecoveryStrategy.RETRY))
        return false
    }

    /**
     * False, after failing [listener], when [startingPosition] is not a point (its coordinates are
     * not finite numbers); no starting position is valid.
     */
    fun validateStartingPosition(startingPosition: IPSStartingPosition?, listener: IPSCompletionListener?): Boolean {
        if (startingPosition == null || (startingPosition.x.isFinite() && startingPosition.y.isFinite())) return true
        safeFailListener(listener, Error("Invalid starting position", 0, IPSErrorRecoveryStrategy.UNRECOVERABLE))
        return false
    }
}
