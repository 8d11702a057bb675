/*
 * Tracks attached content views and, once a second on the main thread, recomputes whether any of
 * them is visible, reporting each change of that overall state to IPSCore. Attaching a view starts
 * the loop if none is running. Each round polls, waits, then relaunches itself. A round that finds
 * no tracked views stops the loop, and the next attach starts it again.
 */
package me.lanleza.ui.contentview

import android.util.Log
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.ips.IPSCore
import java.util.WeakHashMap

internal object ViewVisibilityManager {
    private const val TAG = "ViewVisibilityManager"
    private const val POLLING_INTERVAL_MILLIS = 1000L

    /**
     * Assigning a new job cancels the previous one, so each relaunch replaces the round that
     * scheduled it, and assigning null cancels the running round.
     */
    private var pollingJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Holds the last computed visibility per view; weak keys let views that are no longer
     * referenced drop out.
     */
    private val viewsMap = WeakHashMap<ContentView, Boolean>()
    private var isMapCurrentlyVisible = false


    fun onContentViewAttached(contentView: ContentView) {
        Log.d(TAG, "onContentViewAttached() called with: contentView = $contentView")
        // A newly attached or re-attached view counts as hidden until the next poll.
        viewsMap[contentView] = false
        startPolling()
    }

    fun onContentViewDetached(contentView: ContentView) {
        Log.d(TAG, "onContentViewDetached() called with: contentView = $contentView")
        viewsMap.remove(contentView)
    }

    private fun startPolling() {
        if (pollingJob != null) {
            return
        }

        pollingTask()
    }

    @VisibleForTesting
    internal fun pollingTask() {
        pollingJob = CoroutineScope(Dispatchers.Main).launch {
            pollVisibility()
            delay(POLLING_INTERVAL_MILLIS)
            pollingTask()
        }
    }

    @VisibleForTesting
    internal fun pollVisibility() {
        val entries = viewsMap.keys
        for (contentView in entries) {
            viewsMap[contentView] = contentView.calcVisibility()
        }

        val isCurrentlyVisible = viewsMap.values.any { it }
        if (isMapCurrentlyVisible != isCurrentlyVisible) {
            isMapCurrentlyVisible = isCurrentlyVisible
            onNewMapVisibility(isCurrentlyVisible)
        }

        if (viewsMap.isEmpty()) {
            // This cancels the current round, so its pending delay throws cancellation and no next
            // round is scheduled; startPolling then sees null and can restart.
            pollingJob = null
        }
    }

    // Reports the map becoming visible (2) or hidden (3) as an application event
    private fun onNewMapVisibility(isMapVisible: Boolean) {
        when {
            isMapVisible -> IPSCore.registerApplicationEvent(2)
            !isMapVisible -> IPSCore.registerApplicationEvent(3)
        }
    }
}
