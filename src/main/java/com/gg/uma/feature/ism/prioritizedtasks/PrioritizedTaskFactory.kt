/*
 * Maps the task-name constants from PrioritizedTasksManager to new task instances, passing each
 * one the flags and collaborators it needs. The manager calls createTask once per queued name, so
 * each call builds a fresh object. A name the factory does not know yields null, which the manager
 * skips.
 */
package com.gg.uma.feature.ism.prioritizedtasks

import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Bridge
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Companion.BACKGROUND_LOCATION_ON_BOARDING_TASK
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Companion.DELI_CLOSING_NOTIFICATION_TASK
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Companion.DELI_NOTIFICATION_TASK
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Companion.ISM_ON_BOARDING_TASK
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Companion.ISM_WIFI_TASK
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Companion.LOCATION_ON_BOARDING_TASK
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager.Companion.WELCOME_UI_TASK
import com.gg.uma.feature.ism.prioritizedtasks.tasks.BackgroundLocationOnBoardingTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.IsmOnBoardingTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.IsmWifiTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.LocationOnBoardingTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.ShowDeliBottomSheetTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.ShowDeliClosingNotificationTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.ShowWelcomeUiTask
import com.gg.uma.feature.ism.viewmodel.IsmViewModel

/**
 * Both flags are fixed at construction, so every task built by one factory sees the same entry and
 * transition state.
 */
class PrioritizedTaskFactory(
    private val bridge: Bridge,
    private val isAutoIsmEntry: Boolean,
    private val isBackGroundToForegroundTransition: Boolean,
    private val ismViewModel: IsmViewModel,
) {

    /**
     * Returns null for any name outside the seven constants. For example, WELCOME_UI_TASK gets the
     * view model and both flags, while five of the seven tasks get only the bridge.
     */
    fun createTask(taskName: String): PrioritizedTask? =
        when (taskName) {
            ISM_WIFI_TASK ->
                IsmWifiTask(bridge)

            WELCOME_UI_TASK ->
                ShowWelcomeUiTask(
                    ismViewModel = ismViewModel,
                    isAutoIsmEntry = isAutoIsmEntry,
                    isBackGroundToForeGroundTransition = isBackGroundToForegroundTransition
                )

            DELI_NOTIFICATION_TASK ->
                ShowDeliBottomSheetTask(bridge)

            DELI_CLOSING_NOTIFICATION_TASK ->
                ShowDeliClosingNotificationTask(bridge)

            // Besides the welcome UI, this is the only task that also receives the
            // background-to-foreground flag; isAutoIsmEntry goes only to the welcome UI.
            ISM_ON_BOARDING_TASK ->
                IsmOnBoardingTask(bridge, isBackGroundToForegroundTransition)

            LOCATION_ON_BOARDING_TASK ->
                LocationOnBoardingTask(bridge)

            BACKGROUND_LOCATION_ON_BOARDING_TASK ->
                BackgroundLocationOnBoardingTask(bridge)

            else ->
                null
        }

}
