/*
 * Keeps a module-wide weak reference to an Android Context.
 */
package com.dornerel.twowaycomm.utils

import android.content.Context
import java.lang.ref.WeakReference

internal object ContextSettings {

    internal var appContextRef: WeakReference<Context>? = null

    /**
     * Yields null until appContextRef is assigned, or once the referenced Context has been garbage
     * collected.
     */
    internal val appContext: Context?
        get() = appContextRef?.get()


}
