/*
 * Shows the ISM onboarding screen when it applies and suspends until that screen reports
 * dismissal, then resumes with a true NextActionValue; otherwise it resumes at once. The dismissal
 * listener is set on the fragment type before navigating, so it is in place when the screen
 * closes.
 */
package com.gg.uma.feature.ism.prioritizedtasks.tasks

import com.gg.uma.feature.ism.prioritizedtasks.NextActionValue
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTask
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager
import com.gg.uma.feature.ism.ui.IsmOnBoardingFragment
import com.gg.uma.util.UserUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IsmOnBoardingTask(private val bridge: PrioritizedTasksManager.Bridge, private val isBackGroundToForegroundTransition: Boolean) : PrioritizedTask {

    override suspend fun execute(): NextActionValue {
        return suspendCoroutine {
            if (!isBackGroundToForegroundTransition && UserUtils.shouldShowISMBottomSheet(bridge.appContext) && !bridge.isOnIsmThroughMtoDeepLink()) {
                IsmOnBoardingFragment.ismOnBoardingDismissListener = object :
                    IsmOnBoardingFragment.IsmOnBoardingDismissListener {
                    // The bridge handles the dismissal before the task resumes, so that handling
                    // runs ahead of the next task.
                    override fun onIsmOnBoardingDismissed() {
                        bridge.onIsmOnBoardingDismissed()
                        it.resume(NextActionValue(true))
                    }
                }
                bridge.navigateToIsmOnBoarding()
            } else {
                it.resume(NextActionValue(true))
            }
        }
    }
}
