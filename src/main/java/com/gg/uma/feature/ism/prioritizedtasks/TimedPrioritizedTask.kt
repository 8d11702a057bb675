package com.gg.uma.feature.ism.prioritizedtasks

import java.util.Timer
import java.util.TimerTask

abstract class TimedPrioritizedTask : PrioritizedTask {

    /**
     * Ten seconds before the fallback completes the task.
     */
    private val prioritizedTaskFallbackTimerMs = 10_000L

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    open fun taskComplete() {

        cancelFallbackTimer()

    }

    /**
     * Puts a fallback timer in place that completes this [PrioritizedTask]
     * after [prioritizedTaskFallbackTimerMs], in case it never signals that
     * it has been displayed, so it doesn't keep the other
     * [PrioritizedTask]s from executing.
     */
    fun completeTaskAsFallback() {

        val job = object : TimerTask() {

            override fun run() {

                // This runs on the Timer thread, so taskComplete overrides must not assume the
                // caller's thread.
                taskComplete()

            }

        }

        // Each fallback gets its own Timer, cancelled with it, so no timer thread outlives the
        // task; a taskComplete that came first leaves no cancelled Timer to schedule on.
        timer = Timer().also { it.schedule(job, prioritizedTaskFallbackTimerMs) }

        timerTask = job

    }

    /**
     * If we get a signal that our [PrioritizedTask] was
     * properly displayed, stop the timer.
     */
    fun onDisplay() {

        // Cancels the pending fallback and its Timer.
        cancelFallbackTimer()

    }

    /**
     * Stop the fallback timer.
     */
    private fun cancelFallbackTimer() {

        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null

    }

}
