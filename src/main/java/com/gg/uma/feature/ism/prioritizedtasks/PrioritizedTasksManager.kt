/*
 * Runs a fixed, ordered list of startup tasks one after another on a coroutine in the view model's
 * scope, and stops early when a task says not to proceed. start fills the queue with task names;
 * execute then polls each name, asks the factory for a task and suspends on that task's execute
 * call. When the queue drains or is cleared, the bridge is told that the tasks are complete. The
 * Bridge interface supplies the callbacks, preferences and context that the tasks use.
 */
package com.gg.uma.feature.ism.prioritizedtasks

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.preferences.UserPreferences
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The factory defaults to one built from the same bridge, view model and flags, so the two flags
 * reach the tasks only through it.
 */
class PrioritizedTasksManager(
    private val bridge: Bridge,
    isAutoIsmEntry: Boolean,
    isBackGroundToForegroundTransition: Boolean,
    private val ismViewModel: IsmViewModel,
    private val factory: PrioritizedTaskFactory = PrioritizedTaskFactory(
        bridge = bridge,
        isAutoIsmEntry = isAutoIsmEntry,
        isBackGroundToForegroundTransition = isBackGroundToForegroundTransition,
        ismViewModel = ismViewModel
    ),
) {

    interface Bridge {
        fun prioritizedTasksCompleted()
        fun checkAndShowDeliBottomSheet()
        fun checkAndShowDeliClosingNotification()
        fun checkAndShowInStoreWifiBottomSheet(): Boolean
        fun isOnIsmThroughMtoDeepLink(): Boolean
        fun navigateToIsmOnBoarding()
        fun onIsmOnBoardingDismissed()
        fun checkAndShowLocationOnBoarding()
        fun checkAndShowBackgroundLocationOnBoarding()
        val userPreferences: UserPreferences
        val appContext: Context
    }

    /**
     * Holds task names, not tasks; each task is created only when its name is polled.
     */
    private val taskQueue: Queue<String> = LinkedList()
    private var executorJob: Job? = null
    var currentTask: PrioritizedTask? = null

    fun start() {
        loadTasks()
        execute()
    }

    fun stop() {
        executorJob?.cancel()
    }

    fun execute() {

        executorJob = ismViewModel.viewModelScope.launch(Dispatchers.Default) {

            while (taskQueue.isNotEmpty()) {

                val newTaskName = taskQueue.poll()

                currentTask = newTaskName?.let(factory::createTask)

                currentTask?.also { task ->

                    val next = task.execute()

                    // A false answer empties the queue, so the loop exits and completion is still
                    // reported.
                    if (!next.shouldProceed()) {

                        taskQueue.clear()

                    }

                }

                currentTask = null

            }

            // Done.
            bridge.prioritizedTasksCompleted()

        }

    }

    private fun loadTasks() {

        taskQueue.clear()

        // The first slot holds either ISM onboarding or the welcome UI, never both, chosen by
        // UserUtils.shouldShowISMBottomSheet; six names are queued in all.
        taskQueue.add(
            if (UserUtils.shouldShowISMBottomSheet(bridge.appContext)) ISM_ON_BOARDING_TASK
            else WELCOME_UI_TASK
        )
        taskQueue.add(ISM_WIFI_TASK)
        taskQueue.add(DELI_NOTIFICATION_TASK)
        taskQueue.add(DELI_CLOSING_NOTIFICATION_TASK)
        taskQueue.add(LOCATION_ON_BOARDING_TASK)
        taskQueue.add(BACKGROUND_LOCATION_ON_BOARDING_TASK)

    }

    companion object {

        const val ISM_ON_BOARDING_TASK = "ISM_ON_BOARDING_TASK"
        const val LOCATION_ON_BOARDING_TASK = "LOCATION_ON_BOARDING_TASK"
        const val BACKGROUND_LOCATION_ON_BOARDING_TASK = "BACKGROUND_LOCATION_ON_BOARDING_TASK"
        const val WELCOME_UI_TASK = "WELCOME_UI_TASK"
        const val ISM_WIFI_TASK = "ISM_WIFI_TASK"
        const val DELI_NOTIFICATION_TASK = "DELI_NOTIFICATION_TASK"
        const val DELI_CLOSING_NOTIFICATION_TASK = "DELI_CLOSING_NOTIFICATION_TASK"

    }

}
