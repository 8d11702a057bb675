/*
 * Routes log calls to the shared audit logging functions, turning null tags or messages into empty
 * strings and setting the breadcrumb flag to false in the two-argument overloads.
 */
package com.dornerel.mcommerce.android.util

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.logInfo
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.logWarning
import kotlin.jvm.JvmStatic

object LogAdapter {
    @JvmStatic
    fun debug(tag: String, msg: String, leaveADBreadcrumb: Boolean){
        logDebug(tag, msg, leaveADBreadcrumb)
    }

    @JvmStatic
    fun verbose(tag: String, msg: String, leaveAppDynamicsBreadcrumb: Boolean){
        logVerbose(tag, msg, leaveAppDynamicsBreadcrumb)
    }
    @JvmStatic
    fun info(tag: String?, msg: String?, leaveADBreadcrumb: Boolean){
        logInfo(tag ?: "", msg ?: "", leaveADBreadcrumb)
    }
    @JvmStatic
    fun error(tag: String, msg: String?, leaveADBreadcrumb: Boolean){
        logError(tag, msg ?: "", leaveADBreadcrumb)
    }
    @JvmStatic
    fun warning(tag: String, msg: String, leaveADBreadcrumb: Boolean){
        logWarning(tag, msg, leaveADBreadcrumb)
    }
    /**
     * Accepts nulls for both values, unlike the three-argument debug, and resolves to that
     * overload once they are replaced.
     */
    @JvmStatic
    fun debug(tag: String?, msg: String?){
        debug(tag ?: "", msg ?: "", false)
    }
    @JvmStatic
    fun verbose(tag: String, msg: String?){
        verbose(tag, msg ?: "", false)
    }
    fun info(tag: String, msg: String){
        info(tag, msg, false)
    }
    @JvmStatic
    fun error(tag: String, msg: String?){
        error(tag, msg ?: "", false)
    }
    @JvmStatic
    fun warning(tag: String, msg: String){
        warning(tag, msg, false)
    }
}
