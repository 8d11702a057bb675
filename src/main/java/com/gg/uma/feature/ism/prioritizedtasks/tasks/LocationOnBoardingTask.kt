/*
 * Suspends while the location onboarding bottom sheet is shown and resumes with a true
 * NextActionValue when taskComplete is called; if the sheet is not needed or the deep link path is
 * in use, it resumes immediately.
 */
package com.gg.uma.feature.ism.prioritizedtasks.tasks

import com.gg.uma.feature.ism.prioritizedtasks.NextAction
import com.gg.uma.feature.ism.prioritizedtasks.NextActionValue
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTask
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager
import com.gg.uma.util.UserUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationOnBoardingTask(private val bridge: PrioritizedTasksManager.Bridge) : PrioritizedTask {

    private var suspendedCoroutine: Continuation<NextAction>? = null

    override suspend fun execute(): NextAction {
        return suspendCoroutine {
            if (UserUtils.shouldShowLocationOnboardingBottomSheet() && !bridge.isOnIsmThroughMtoDeepLink()) {
                suspendedCoroutine = it
                bridge.checkAndShowLocationOnBoarding()
            } else {
                it.resume(NextActionValue(true))
            }
        }
    }

    fun taskComplete() {
        // Cleared after resuming so a second call does nothing instead of resuming the
        // continuation twice.
        suspendedCoroutine?.resume(NextActionValue(true))
        suspendedCoroutine = null
    }
}
