package com.dornerel.andexperimentation

import android.util.Log

/**
 * The library's log: silent unless the configuration allows logging.
 */
object UABXerLogger {

    var isLoggingAllowed: Boolean = false

    fun d(tag: String, msg: String) {
        if (isLoggingAllowed) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (isLoggingAllowed) Log.e(tag, msg)
    }
}
