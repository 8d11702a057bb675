/*
 * Offers the in-store Wi-Fi bottom sheet and suspends until taskComplete resumes the stored
 * continuation with a true NextActionValue.
 */
package com.gg.uma.feature.ism.prioritizedtasks.tasks

import com.gg.uma.feature.ism.prioritizedtasks.NextAction
import com.gg.uma.feature.ism.prioritizedtasks.NextActionValue
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTask
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IsmWifiTask(private val bridge: PrioritizedTasksManager.Bridge) : PrioritizedTask {

    private var suspendedCoroutine: Continuation<NextAction>? = null

    override suspend fun execute(): NextAction {
        return suspendCoroutine {
            // Stored before the check so that taskComplete, called inside this block when no sheet
            // is shown, finds it and resumes at once.
            suspendedCoroutine = it
            if (!bridge.checkAndShowInStoreWifiBottomSheet()) {
                taskComplete()
            }
        }
    }

    fun taskComplete() {
        suspendedCoroutine?.resume(NextActionValue(true))
        suspendedCoroutine = null
    }
}
