/*
 * Sends trace, debug and warning messages through one shared helper, and only when debugLogging is
 * set, which init or a direct assignment switches on. The tag defaults to the short class name of
 * the first stack frame outside Logger and Thread. Anonymous-class number suffixes are stripped
 * from that tag and it is cut to 23 characters. Long messages go out in 4000-character pieces, and
 * after the last piece a line naming the calling method and line number goes to the same lambda.
 */
package com.dornerel.unifiedanalytics.logging

import java.util.regex.Pattern

object Logger {

    /**
     * Read by trace, debug and warning on each call, and as a public var it can be changed without
     * init.
     */
    var debugLogging: Boolean = false

    private const val MAX_TAG_LENGTH = 23
    private const val MAX_LOG_LENGTH = 4000
    private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")

    private val classesToIgnore = listOf(Logger::class.java.name, Thread::class.java.name)

    // Splits messages longer than MAX_LOG_LENGTH into consecutive chunks
    private fun log(tag: String = getCallingClass(), msg: String, tr: Throwable? = null,
                    logger: (String, String, Throwable?) -> Unit) {
        // A 9000-character message goes out as 4000, 4000 and 1000 characters through recursion,
        // each piece with tr, and only the 1000 piece adds the caller line.
        if (msg.length > MAX_LOG_LENGTH) {
            logger(tag, msg.substring(0, MAX_LOG_LENGTH), tr)
            log(tag, msg.substring(MAX_LOG_LENGTH), tr, logger)
        } else {
            logger(tag, msg, tr)
            logger(tag, "called from ${getCallingMethod()}:${getCallingMethodLineNumber()}", null)
        }
    }

    fun trace(tag: String = getCallingClass(),
              msg: String) {

        if(debugLogging)
        log(tag, msg) { _, _, _ ->
        }
    }

    fun debug(tag: String = getCallingClass(),
              msg: String) {
        if(debugLogging)
        log(tag, msg) { _, _, _ ->
        }
    }

    fun warning(tag: String = getCallingClass(),
                msg: String) {
        if(debugLogging)
        log(tag, msg) { _, _, _ ->
        }

    }

    fun error(tag: String = getCallingClass(),
              msg: String,
              tr: Throwable? = null) {
    }

    fun getCallingClass(): String {
        // Frames from Logger itself are skipped, so the first remaining frame belongs to the
        // caller.
        val element = Throwable().stackTrace.first {
            it.className !in classesToIgnore
        }
        return createStackElementTag(element)
    }

    fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        // For com.a.Foo$1$2 this gives Foo, while Outer$Inner is kept because only trailing
        // $digits groups match.
        if (m.find()) {
            tag = m.replaceAll("")
        }
        return if (tag.length > MAX_TAG_LENGTH) tag.substring(0, MAX_TAG_LENGTH) else tag
    }

    fun getCallingMethod(): String {
        // Thread is ignored because this trace starts with the Thread.getStackTrace frame.
        val stackTraceElements = Thread.currentThread().stackTrace
        val element = stackTraceElements.first {
            it.className !in classesToIgnore
        }
        return element.methodName
    }

    fun getCallingMethodLineNumber(): Int {
        val stackTraceElements = Thread.currentThread().stackTrace
        val element = stackTraceElements.first {
            it.className !in classesToIgnore
        }
        return element.lineNumber
    }

    fun init(debugLogging : Boolean){
        this.debugLogging = debugLogging
    }

    enum class LogType(val value: String) {
        TRACE("Trace"),
        DEBUG("Debug"),
        WARNING("Warning"),
        ERROR("Error")
    }

}
