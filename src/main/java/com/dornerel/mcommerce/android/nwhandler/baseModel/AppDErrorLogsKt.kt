/*
 * Turns an AppDErrorLogs record into JSON with Gson, returning the exception message instead if
 * serialization throws.
 */
@file:JvmName("AppDErrorLogsKt")

package com.dornerel.mcommerce.android.nwhandler.baseModel

import com.google.gson.Gson

fun getDataForAppDLogs(errorLog: AppDErrorLogs): String {
    return try {
        Gson().toJson(errorLog)
    } catch (e: Exception) {
        e.message.toString()
    }
}
