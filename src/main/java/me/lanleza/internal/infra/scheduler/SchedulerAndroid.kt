/*
 * Turns library works into WorkManager one-time requests. schedule wraps every work class in
 * WorkWrapper, passing the class name as input data. It enqueues the request as unique work named
 * and tagged by the WorkTag, so cancel with the same tag removes it. ScheduleOptions supply the
 * network and charger constraints.
 */
package me.lanleza.internal.infra.scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import me.lanleza.internal.infra.utils.android.AndroidLogger
import me.lanleza.internal.infra.utils.core.Logger

/**
 * Schedules works on WorkManager as unique work named by their tag. [WorkWrapper] runs them and
 * builds the work class from the "workerClassName" input.
 */
internal class SchedulerAndroid(private val context: Context) : Scheduler {

    override var logger: Logger = AndroidLogger()

    override fun cancel(tag: WorkTag) {
        logger.d(TAG, "cancel ${tag.value}")
        WorkManager.getInstance(context).cancelUniqueWork(tag.value)
    }

    override fun <T : Work> schedule(tag: WorkTag, clazz: Class<T>, options: ScheduleOptions) {
        logger.d(TAG, "schedule ${tag.value}: ${clazz.name} $options")
        // If allowMeteredNetworks is false, the work needs an unmetered network. If it is true,
        // any connected network will do.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(if (options.allowMeteredNetworks) NetworkType.CONNECTED else NetworkType.UNMETERED)
            .setRequiresCharging(options.requireCharger)
            .build()
        val request = OneTimeWorkRequest.Builder(WorkWrapper::class.java)
            .setConstraints(constraints)
            .setInputData(Data.Builder().putString(WORKER_CLASS_NAME, clazz.name).build())
            .addTag(tag.value)
            .build()
        // The unique name is the tag value, so the policy decides what happens when work with that
        // tag is already queued.
        WorkManager.getInstance(context).enqueueUniqueWork(tag.value, options.existingWorkPolicy.toWorkManagerPolicy(), request)
    }

    /**
     * Maps one to one onto WorkManager's policies. The when is exhaustive, so any new enum value
     * needs a branch here.
     */
    private fun ExistingWorkPolicy.toWorkManagerPolicy(): androidx.work.ExistingWorkPolicy = when (this) {
        ExistingWorkPolicy.KEEP_EXISTING_AND_DO_NOTHING -> androidx.work.ExistingWorkPolicy.KEEP
        ExistingWorkPolicy.REPLACE -> androidx.work.ExistingWorkPolicy.REPLACE
        ExistingWorkPolicy.APPEND -> androidx.work.ExistingWorkPolicy.APPEND
    }

    private companion object {
        const val TAG = "SchedulerAndroid"
        const val WORKER_CLASS_NAME = "workerClassName"
    }
}
