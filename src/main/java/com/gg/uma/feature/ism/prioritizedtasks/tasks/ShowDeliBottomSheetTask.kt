/*
 * Asks the bridge to show the deli bottom sheet and suspends until taskComplete resumes with a
 * true NextActionValue. As a TimedPrioritizedTask it calls completeTaskAsFallback right after the
 * request.
 */
package com.gg.uma.feature.ism.prioritizedtasks.tasks

import com.gg.uma.feature.ism.prioritizedtasks.NextAction
import com.gg.uma.feature.ism.prioritizedtasks.NextActionValue
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager
import com.gg.uma.feature.ism.prioritizedtasks.TimedPrioritizedTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowDeliBottomSheetTask(private val bridge: PrioritizedTasksManager.Bridge) : TimedPrioritizedTask() {

    private var suspendedCoroutine: Continuation<NextAction>? = null

    override suspend fun execute(): NextAction {
        return suspendCoroutine {
            suspendedCoroutine = it
            bridge.checkAndShowDeliBottomSheet()
            completeTaskAsFallback()
        }
    }

    override fun taskComplete() {
        // The lock keeps resume, clearing and parent completion together, so only the first caller
        // resumes.
        synchronized(this) {
            suspendedCoroutine?.resume(NextActionValue(true))
            suspendedCoroutine = null
            super.taskComplete()
        }
    }
}
