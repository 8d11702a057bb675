/*
 * Runs a Work class named in the job's input data: it loads and creates an instance of that class,
 * passes the application context to WorkAndroid instances, and maps the boolean result to success
 * or failure.
 */
package me.lanleza.internal.infra.scheduler

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking

class WorkWrapper(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result =
        runBlocking {
            val workerClassName = inputData.getString("workerClassName")!!
            val workerClass = Class.forName(workerClassName, false, applicationContext.classLoader)
            // newInstance is called with no arguments, so this constructor must take none.
            val constructor = workerClass.constructors.first()
            (constructor.newInstance() as Work).also {
                if (it is WorkAndroid) it.setContext(applicationContext)
            }.doWork()
        }.let {
            if (it) Result.success() else Result.failure()
        }
}
