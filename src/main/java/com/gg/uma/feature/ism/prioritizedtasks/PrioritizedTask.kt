package com.gg.uma.feature.ism.prioritizedtasks

/**
 * Tasks run one at a time, in queue order, off the main thread.
 */
interface PrioritizedTask {

    /**
     * A suspendable function which returns a [NextAction] which indicates whether
     * the [PrioritizedTasksManager] should continue to process additional [PrioritizedTask]es
     * or not.
     */
    suspend fun execute(): NextAction

}
