/*
 * Suspends the task coroutine while background location onboarding is offered, then resumes it
 * with a true NextActionValue, either at once or from taskComplete. execute stores the
 * continuation and taskComplete consumes it, so taskComplete does nothing before execute.
 */
package com.gg.uma.feature.ism.prioritizedtasks.tasks

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.ism.prioritizedtasks.NextAction
import com.gg.uma.feature.ism.prioritizedtasks.NextActionValue
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTask
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BackgroundLocationOnBoardingTask(private val bridge: PrioritizedTasksManager.Bridge) : PrioritizedTask {

    private var suspendedCoroutine: Continuation<NextAction>? = null

    override suspend fun execute(): NextAction {
        return suspendCoroutine {
            // Onboarding is offered only if the stored flag is unset, entry was not manual and the
            // deep link path is not in use.
            if (!backgroundLocationOnboardingAlreadyShown() && !bridge.userPreferences.isManualEnterISM() && !bridge
                    .isOnIsmThroughMtoDeepLink()) {
                suspendedCoroutine = it
                bridge.checkAndShowBackgroundLocationOnBoarding()
            } else {
                it.resume(NextActionValue(true))
            }
        }
    }

    fun taskComplete() {
        // Clearing after resuming makes repeat calls no-ops, since a continuation resumes only
        // once.
        suspendedCoroutine?.resume(NextActionValue(true))
        suspendedCoroutine = null
    }

    private fun backgroundLocationOnboardingAlreadyShown(): Boolean {
        return UMASystemPreference.getInstance(bridge.appContext)
            .getBoolean("BackGroundLocationEnabled", false)
    }
}
