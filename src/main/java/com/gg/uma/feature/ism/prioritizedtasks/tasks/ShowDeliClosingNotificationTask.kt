/*
 * Asks the bridge to show the deli closing notification, then suspends until taskComplete resumes
 * the stored continuation with a true NextActionValue. completeTaskAsFallback from
 * TimedPrioritizedTask is called straight after the request.
 */
package com.gg.uma.feature.ism.prioritizedtasks.tasks

import com.gg.uma.feature.ism.prioritizedtasks.NextAction
import com.gg.uma.feature.ism.prioritizedtasks.NextActionValue
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager
import com.gg.uma.feature.ism.prioritizedtasks.TimedPrioritizedTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowDeliClosingNotificationTask(private val bridge: PrioritizedTasksManager.Bridge) :
    TimedPrioritizedTask() {

    private var suspendedCoroutine: Continuation<NextAction>? = null

    override suspend fun execute(): NextAction {
        return suspendCoroutine {
            suspendedCoroutine = it
            bridge.checkAndShowDeliClosingNotification()
            completeTaskAsFallback()
        }
    }

    override fun taskComplete() {
        // Under the lock, the first call resumes and clears the field; later calls find null and
        // skip the resume.
        synchronized(this) {
            suspendedCoroutine?.resume(NextActionValue(true))
            suspendedCoroutine = null
            super.taskComplete()
        }
    }
}
