package com.zendevia.remotelogger.qos

import com.zendevia.logger.DefaultLogWriter
import com.zendevia.logger.LogTarget

/**
 * Reports each QoS measurement to the remote log.
 */
internal class RemoteLogQosReporter : QosReporter, DefaultLogWriter {
    override val tag: String = "QoS"

    override fun report(event: QosEvent) {
        i(event.toString(), LogTarget.REMOTE)
    }
}
