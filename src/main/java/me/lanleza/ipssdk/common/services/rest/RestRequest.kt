package me.lanleza.ipssdk.common.services.rest

import java.util.UUID
import kotlinx.coroutines.Job

/**
 * Tracks one coroutine Job behind a REST call. Each instance gets a random UUID id, and cancel and
 * the status checks pass straight to the Job.
 */
internal class RestRequest(
    private val job: Job
) {
    internal val id: String = UUID.randomUUID().toString()

    fun cancel() {
        job.cancel()
    }

    fun isCanceled(): Boolean {
        return job.isCancelled
    }

    fun isCompleted(): Boolean {
        return job.isCompleted
    }
}
