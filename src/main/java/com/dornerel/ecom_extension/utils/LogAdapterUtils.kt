/*
 * Forwards each log level to the matching audit log function, passing the breadcrumb flag through.
 * `@JvmStatic` lets Java call `LogAdapterUtils.error(...)` without `INSTANCE`. Without
 * `@JvmOverloads`, Java callers still have to pass the breadcrumb flag.
 */
package com.dornerel.ecom_extension.utils

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.logInfo
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.logWarning

object LogAdapterUtils {
    /**
     * The breadcrumb flag defaults to false, so only calls that pass true ask for one.
     */
    @JvmStatic
    fun debug(tag: String, msg: String, leaveADBreadcrumb:Boolean = false) = logDebug(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    fun verbose(tag: String, msg: String, leaveADBreadcrumb:Boolean = false) = logVerbose(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    fun info(tag: String, msg: String, leaveADBreadcrumb:Boolean = false) = logInfo(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    fun error(tag: String, msg: String, leaveADBreadcrumb:Boolean = false) = logError(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    fun warning(tag: String, msg: String, leaveADBreadcrumb:Boolean = false) = logWarning(tag, msg, leaveADBreadcrumb)
}
