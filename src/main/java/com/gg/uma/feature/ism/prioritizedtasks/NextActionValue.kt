package com.gg.uma.feature.ism.prioritizedtasks

/**
 * The NextAction a task returns: whether the manager goes on with the queued tasks.
 */
data class NextActionValue(private val proceed: Boolean) : NextAction {
    override fun shouldProceed(): Boolean = proceed
}
