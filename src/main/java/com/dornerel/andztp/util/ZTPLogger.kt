package com.dornerel.andztp.util

import android.util.Log

/**
 * The log of the ZTP (pay with the app) screens. It writes only in development mode (isDeveloping), which
 * ZTPActivity sets from the module settings.
 */
object ZTPLogger {

    private const val TAG = "ZTP"

    private var isDeveloping = false

    @JvmStatic
    fun setDeveloping(isDeveloping: Boolean) {
        this.isDeveloping = isDeveloping
    }

    @JvmStatic
    fun print(message: Any?) {
        if (isDeveloping) Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun println(message: Any?) {
        if (isDeveloping) Log.d(TAG, message.toString() + "\n")
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        if (isDeveloping) Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        if (isDeveloping) Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        if (isDeveloping) Log.e(tag, message)
    }
}
