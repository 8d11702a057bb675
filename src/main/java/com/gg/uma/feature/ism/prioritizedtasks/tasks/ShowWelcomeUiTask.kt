/*
 * Shows the ISM welcome UI unless the app is returning from background, and suspends until the
 * view model's callback runs, resuming with a true NextActionValue.
 */
package com.gg.uma.feature.ism.prioritizedtasks.tasks

import com.gg.uma.feature.ism.prioritizedtasks.NextAction
import com.gg.uma.feature.ism.prioritizedtasks.NextActionValue
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTask
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowWelcomeUiTask(private val ismViewModel: IsmViewModel, private val isAutoIsmEntry: Boolean, private val isBackGroundToForeGroundTransition: Boolean) : PrioritizedTask {

    override suspend fun execute(): NextAction {
        return suspendCoroutine {
            if (isBackGroundToForeGroundTransition) {
                it.resume(NextActionValue(true))
            } else {
                // The lambda resumes the task; isAutoIsmEntry is passed through to the view model
                // unchanged.
                ismViewModel.checkAndShowWelcomeUI(isAutoIsmEntry){
                    it.resume(NextActionValue(true))
                }
            }
        }
    }
}
