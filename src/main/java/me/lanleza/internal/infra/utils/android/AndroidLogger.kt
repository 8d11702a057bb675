/*
 * Forwards each Logger level to the matching android.util.Log call with the same tag, message and
 * throwable, so the output appears in logcat.
 */
package me.lanleza.internal.infra.utils.android

import android.util.Log
import me.lanleza.internal.infra.utils.core.Logger

/**
 * Writes the local log to logcat.
 */
class AndroidLogger : Logger {
    override fun v(tag: String, message: String, throwable: Throwable?) {
        Log.v(tag, message, throwable)
    }

    override fun d(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    override fun i(tag: String, message: String, throwable: Throwable?) {
        Log.i(tag, message, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
