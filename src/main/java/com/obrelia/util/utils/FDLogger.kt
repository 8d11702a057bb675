/*
 * Wraps the Logger library behind a one-time initialisation: initLogger installs a single
 * AndroidLogAdapter with a fixed tag and a debug switch, and records a Reporter for errors. Every
 * logging method returns at once until initLogger has run. Verbose, debug, warn and JSON output
 * reach logcat only when the debug flag is set, because the adapter's isLoggable returns that flag
 * for every priority. The e methods hand errors to the Reporter regardless of the flag and print
 * them only in debug.
 */
package com.obrelia.util.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * Class containing constants and logger initialization.
 */
object FDLogger {

    interface Reporter {
        fun report(throwable: Throwable)
    }

    /**
     * Lets a plain message be reported as a throwable; its stack trace is a single synthetic
     * element whose class and method names are the message, not the real call site.
     */
    class CrashlyticsThrowable(message: String) : Throwable(message) {

        override fun getStackTrace(): Array<StackTraceElement> {
            return arrayOf(StackTraceElement(message, message, null, 0))
        }
    }

    const val TEMP_DEBUG_TAG: String = "TEMP_DEBUG"
    const val ENCRYPTION = "ENCRYPTION"
    const val FRAGMENT_TAG = "FRAGMENT"
    const val ACTIVITY_TAG: String = "ACTIVITY"
    const val NETWORK_TAG: String = "NETWORK"
    const val LOCATION_TAG: String = "LOCATION"
    const val SHARED_PREFERENCES_TAG: String = "SHAREDPREF"
    const val CERTIFICATE_TAG: String = "CERTIFICATE"
    const val CRYPTO_TAG: String = "CRYPTO_TAG"
    const val NAVIGATION_TAG: String = "NAVIGATION"

    private var reporter: Reporter? = null

    private var DEBUG = false

    private var initialized = false

    @Synchronized
    fun initLogger(tag: String, debug: Boolean, r: Reporter) {
        // Later calls are ignored, so the first caller's tag, debug flag and reporter stay in
        // effect and the adapter is added only once.
        if (!initialized) {
            initialized = true
            reporter = r
            DEBUG = debug
            val formatStrategy = PrettyFormatStrategy.newBuilder()
                    .tag(tag)
                    .methodCount(0)
                    .showThreadInfo(false)
                    .methodOffset(2)
                    .build()

            Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    // Reads the field on every log call, so DEBUG decides all output after
                    // initialisation.
                    return DEBUG
                }
            })
        }
    }

    fun v(tag: String, message: String?, vararg args: Any?) {
        if (!initialized) return
        Logger.t(tag).v(message ?: "null", *args)
    }

    fun d(tag: String, message: String?, vararg args: Any?) {
        if (!initialized) return
        Logger.t(tag).d(message ?: "null", *args)
    }

    fun w(tag: String, message: String?, vararg args: Any?) {
        if (!initialized) return
        Logger.t(tag).w(message ?: "null", *args)
    }

    fun collection(tag: String, collection: Collection<*>?) {
        if (!initialized) return
        Logger.t(tag).d(collection.stringOfCollection())
    }

    fun map(tag: String, map: Map<*, *>?) {
        if (!initialized) return
        Logger.t(tag).d(map.stringOfMap())
    }

    fun json(tag: String, jsonArg: String?) {
        if (!initialized) return
        val json: String = jsonArg ?: "null"
        Logger.t(tag).d(json)
        // Logs the raw text first, then asks Logger to pretty-print it as JSON, so each call
        // produces two entries.
        Logger.t(tag).json(json)
    }

    fun json(jsonArg: String?) {
        if (!initialized) return
        val json: String = jsonArg ?: "null"
        Logger.d(json)
        Logger.json(json)
    }

    fun e(throwable: Throwable) {
        if (!initialized) return
        reporter?.report(throwable)
        if (DEBUG) {
            Logger.e(throwable.message ?: "null")
        }
    }

    fun e(throwable: Throwable, s: String?) {
        if (!initialized) return
        reporter?.report(throwable)
        if (DEBUG) {
            Logger.e(throwable, s ?: "null")
        }
    }

    fun e(tag: String, e: String?) {
        if (!initialized) return
        // A null message is not reported, but in debug it is still logged as "null"; the message
        // goes out at warn level under the given tag.
        e?.let {
            reporter?.report(CrashlyticsThrowable(e))
        }
        if (DEBUG) {
            Logger.t(tag).w(e ?: "null")
        }
    }
}
