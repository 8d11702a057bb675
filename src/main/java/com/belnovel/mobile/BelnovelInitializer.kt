package com.belnovel.mobile

import android.content.Context

import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer

/**
 * Starts the SDK when the app starts.
 */
class BelnovelInitializer : Initializer<BelnovelMobile> {
    override fun create(context: Context): BelnovelMobile = BelnovelMobile.getInstance(context)

    /**
     * WorkManager's own initializer runs first: the SDK's session queue initializes WorkManager
     * only when nothing has, and WorkManager's initializer would then find it done and fail.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(WorkManagerInitializer::class.java)
}
