/*
 * Builds the request that passes the session length to SessionWorker under the "time" key it
 * reads, and cancels that work by unique name.
 */
@file:JvmName("SessionWorkerKt")

package com.dornerel.pharmacy.util

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

private const val KEY_TIME = "time"
const val SESSION_WORKER_TAG = "SessionWorker"

fun createSessionWorkerRequest(sessionTimeInMillis: Long): OneTimeWorkRequest {
    val data = Data.Builder()
        .putLong(KEY_TIME, sessionTimeInMillis)
        .build()
    return OneTimeWorkRequest.Builder(SessionWorker::class.java)
        .setInputData(data)
        .build()
}
/**
 * Reaches only work enqueued as unique work named SESSION_WORKER_TAG.
 */
fun cancelSessionWorker() {
    WorkManager.getInstance().cancelUniqueWork(SESSION_WORKER_TAG)
}
