/*
 * Acts as a flow collector for engine errors. Each error first stops support uploads, using the
 * error as the stop reason, and is then reported to CoreLogic as a session error.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.ipssdk.realtime.utils.toIpsError
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.util.PositioningEngineError

internal class SessionErrorCollector : FlowCollector<PositioningEngineError> {

    override suspend fun emit(value: PositioningEngineError) {
        CoreLogic.supportEngineUploadManager.stopUploading(EngineStopReason.Error(value))
        CoreLogic.onSessionError(value.toIpsError())
    }
}
