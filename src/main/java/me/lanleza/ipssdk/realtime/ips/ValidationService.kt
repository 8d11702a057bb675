package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError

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
}
