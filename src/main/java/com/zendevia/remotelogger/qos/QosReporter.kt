package com.zendevia.remotelogger.qos

/**
 * Sends quality-of-service measurements to the remote log.
 */
fun interface QosReporter {
    fun report(event: QosEvent)
}
