/*
 * Keeps attached content views and, once a second on the main thread, recomputes whether any of
 * them is visible. Each change of that combined state is reported to IPSCore. Attaching a view
 * starts the loop if none runs, and the loop ends itself once no views remain.
 */
package me.lanleza.ui.contentview.visibility

import android.util.Log
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.ips.IPSCore
import me.lanleza.ui.contentview.ContentView

internal object ViewVisibilityManager {
    /**
     * Weak keys let collected views drop out without a detach call.
     */
    private val viewsMap = WeakHashMap<ContentView, Boolean>()
    private var isVisible = false
    private var job: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    private fun refreshVisibility() {
        val isVisibleOld = isVisible
        viewsMap.keys.forEach {
            viewsMap[it] = it.calcVisibility()
        }
        val isVisibleNew = viewsMap.any { it.value }
        if (isVisibleOld != isVisibleNew) {
            isVisible = isVisibleNew
            registerVisibilityEvent(isVisibleNew)
        }
        // No views left: cancelling the job ends the update loop
        if (viewsMap.isEmpty()) {
            // Clearing the job cancels the coroutine now running, so its delay throws and no next
            // round starts. A later attach then launches a fresh loop.
            job = null
        }
    }

    private fun registerVisibilityEvent(isMapVisible: Boolean) {
        if (isMapVisible) {
            IPSCore.registerApplicationEvent(2)
        } else if (!isMapVisible) {
            IPSCore.registerApplicationEvent(3)
        }
    }

    fun onContentViewAttached(contentView: ContentView) {
        Log.d(TAG, "onContentViewAttached() called with: contentView = $contentView")
        // A new view counts as hidden until the next refresh. A detach is likewise only seen on
        // the next round.
        viewsMap[contentView] = false
        startUpdateLoopIfIdle()
    }

    fun onContentViewDetached(contentView: ContentView) {
        Log.d(TAG, "onContentViewDetached() called with: contentView = $contentView")
        viewsMap.remove(contentView)
    }

    private fun startUpdateLoopIfIdle() {
        if (job != null) return
        launchUpdateLoop()
    }

    // Refreshes visibility, waits, then relaunches itself as the new job
    private fun launchUpdateLoop() {
        job = CoroutineScope(Dispatchers.Main).launch {
            refreshVisibility()
            delay(UPDATE_PERIOD_MILLIS)
            // Assigning the new job cancels this one, which has nothing left to run.
            launchUpdateLoop()
        }
    }

    private const val TAG = "ViewVisibilityManager"
    private const val UPDATE_PERIOD_MILLIS = 1000L
}
