/*
 * Waits the milliseconds passed under "time" in its input data, then sets
 * PharmacyDataHelper.sessionExpired to true and reports success.
 */
package com.dornerel.pharmacy.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SessionWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                // A missing key means no wait.
                val time = inputData.getLong("time", 0)
                delay(time)
                PharmacyDataHelper.sessionExpired = true
                Result.success()
            } catch (e: Exception) {
                Result.failure()
            }
        }
    }
}
