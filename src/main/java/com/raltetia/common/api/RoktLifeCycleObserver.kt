package com.raltetia.common.api

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the process lifecycle: whether the partner app is in the foreground, and whether the
 * process is going away.
 */
class RoktLifeCycleObserver(
    private val processLifecycle: Lifecycle,
    context: Context,
) : DefaultLifecycleObserver {
    private val foreground = MutableStateFlow(false)
    val isAppInForeground: StateFlow<Boolean> = foreground.asStateFlow()

    init {
        // Lifecycle observers may only be added on the main thread.
        Handler(context.mainLooper).post { processLifecycle.addObserver(this) }
    }

    override fun onStart(owner: LifecycleOwner) {
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.value = false
    }
}
