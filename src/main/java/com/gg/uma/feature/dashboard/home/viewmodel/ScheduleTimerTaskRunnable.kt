/*
 * Forces the queue executor to run its tasks by setting overrideAndExecuteJobs before calling
 * executeTasks.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

class ScheduleTimerTaskRunnable(private val queueExecutor: HomeViewModel.QueueExecutor) : Runnable {
    override fun run() {
        queueExecutor.overrideAndExecuteJobs = true
        queueExecutor.executeTasks()
    }
}
