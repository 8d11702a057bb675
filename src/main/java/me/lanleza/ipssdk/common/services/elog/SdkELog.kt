package me.lanleza.ipssdk.common.services.elog

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.base.di.di

/**
 * The SDK's event log of one [type] (the log or the metrics). Each entry is written to the
 * device log with its level, tag, message and parameters; entries are not kept, so there is
 * nothing for [clearAllLogs] to delete.
 */
internal class SdkELog(val type: ELog.Type) : ELog {

    private val logger: Logger by di.inject(Logger::class)

    override fun log(level: ELog.Level, tag: String, message: String, params: Map<String, Any?>?) {
        val text = if (params.isNullOrEmpty()) "[$type] $message" else "[$type] $message $params"
        when (level) {
            ELog.Level.VERBOSE -> logger.v(tag, text)
            ELog.Level.DEBUG -> logger.d(tag, text)
            ELog.Level.INFO, ELog.Level.API -> logger.i(tag, text)
            ELog.Level.WARNING -> logger.w(tag, text)
            ELog.Level.ERROR -> logger.e(tag, text)
        }
    }

    override fun clearAllLogs(dontClearLastMinutes: Int) = Unit
}
