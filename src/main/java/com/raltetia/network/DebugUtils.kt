package com.raltetia.network

import android.content.Context
import android.content.pm.ApplicationInfo
import javax.inject.Inject

interface DebugUtils {
    /**
     * Whether the partner app is a debuggable build; only then is network traffic logged.
     */
    fun isDebuggable(context: Context): Boolean
}

class DebugUtilsImpl @Inject constructor() : DebugUtils {
    override fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
