package me.lanleza.internal.infra.scheduler

import android.content.Context

/**
 * A scheduled work that needs the application context; WorkWrapper hands it over before doWork.
 */
abstract class WorkAndroid : Work {
    private lateinit var applicationContext: Context

    protected val context: Context
        get() = applicationContext

    fun setContext(context: Context) {
        applicationContext = context
    }
}
