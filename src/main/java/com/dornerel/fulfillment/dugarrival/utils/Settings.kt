package com.dornerel.fulfillment.dugarrival.utils

import android.content.Context
import java.lang.ref.WeakReference

/**
 * The application context of the fulfillment module, set when the arrival flow starts or its first
 * fragment is shown. Held weakly so this object never keeps a Context alive.
 */
object Settings {
    var appContext: WeakReference<Context>? = null
}
