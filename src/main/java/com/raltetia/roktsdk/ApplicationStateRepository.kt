/*
 * Keeps shared in-memory state for SDK executions: state bags keyed by execution id, weak
 * references to open layouts that can be closed, event listeners keyed by timestamped view name,
 * and lifecycles parked by view name until claimed. The listener map starts from the injected
 * listeners and then changes as listeners are added and removed. Layout handlers and activities
 * are held weakly, so this store does not keep screens alive.
 */
package com.raltetia.roktsdk

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.raltetia.roktsdk.di.RoktEventListenerMap
import com.raltetia.roktsdk.ui.LayoutCloseHandler
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplicationStateRepository @Inject constructor(
    @RoktEventListenerMap private val roktEventListeners: Map<String, @JvmSuppressWildcards RoktEventListener>
) {
    private val executeStateBagMap: MutableMap<String, ExecuteStateBag> = mutableMapOf()
    private val layoutsCloseHandlers: MutableList<WeakReference<LayoutCloseHandler>> = mutableListOf()
    /**
     * A mutable copy of the injected listeners, so later additions and removals leave the injected
     * map unchanged.
     */
    private var eventListeners: MutableMap<String, RoktEventListener> = mutableMapOf()
    var tempLifecycleMap: MutableMap<String, Lifecycle> = mutableMapOf()
    var currentActivity: WeakReference<Activity> = WeakReference(null)

    init {
        eventListeners.putAll(roktEventListeners)
    }

    fun getExecuteStateBag(id: String) = executeStateBagMap[id]

    fun addExecuteStateBag(
        id: String,
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null
    ) {
        // Needs currentActivity to hold a live Activity, or the !! throws a NullPointerException.
        // A bag added with an existing id replaces the old one, and null attributes are stored as
        // an empty map.
        executeStateBagMap.put(
            id,
            ExecuteStateBag(
                viewName,
                WeakReference(currentActivity.get()!!),
                attributes ?: emptyMap(),
                WeakReference<Rokt.RoktCallback>(callback),
                placeholders,
                roktEventCallback = eventCallback
            )
        )
    }

    fun addClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        layoutsCloseHandlers.add(WeakReference(layoutCloseHandler))
    }

    fun removeClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        // Matches on the referent. Cleared references hold null, never match a live handler, and
        // stay in the list until closeOverlays.
        layoutsCloseHandlers.removeIf {
            it.get() == layoutCloseHandler
        }
    }

    /**
     * Closes every handler that is still reachable and then forgets all of them, so a handler is
     * closed at most once per registration.
     */
    fun closeOverlays() {
        layoutsCloseHandlers.forEach {
            it.get()?.closeLayout()
        }
        layoutsCloseHandlers.clear()
    }

    fun removeEventListeners(timeStampedViewName: String) {
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * A one-shot read: the entry is removed, so a second call for the same name returns null.
     */
    fun getTempExecuteLifecycle(viewName: String): Lifecycle? {
        val lifecycle = tempLifecycleMap[viewName]
        tempLifecycleMap.remove(viewName)
        return lifecycle
    }

    fun clearExecuteLifecycle(viewName: String?) {
        tempLifecycleMap.entries.removeIf {
            it.key == viewName
        }
    }

    /**
     * Matches by prefix, so "Home" collects listeners under "Home1700" and also under any longer
     * name such as "HomePage1700".
     */
    fun getAllEventListener(viewName: String): List<RoktEventListener> {
        return eventListeners
            .filter { it.key.startsWith(viewName) }
            .map { it.value }
    }

    fun addEventListener(timeStampedViewName: String, listener: RoktEventListener) {
        eventListeners[timeStampedViewName] = listener
    }
}
