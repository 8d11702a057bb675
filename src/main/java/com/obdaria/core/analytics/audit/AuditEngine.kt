/*
 * Starts the AppDynamics agent and forwards timers, breadcrumbs, session data, metrics and errors
 * to it. Call init or initKiosk first: they store the application and set the appDynamics flag
 * only when the agent starts. Every forwarding method checks that flag, so calls made before
 * setup, or after a failed start, reach no agent. The top-level functions at the end delegate to
 * the shared AnalyticsModule.AUDIT instance, and @JvmOverloads lets Java callers skip defaulted
 * arguments.
 */
package com.obdaria.core.analytics.audit

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.analytics.config.AppDErrorConfiguration
import com.obdaria.core.analytics.analytics.config.InstabugConfiguration
import com.obdaria.core.analytics.customthrowables.AppDCustomThrowable
import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.Instrumentation

/**
 * Largest chunk that log passes to its logger in one call.
 */
private const val MAX_LOG_LENGTH = 4_000

class AuditEngine {
    /**
     * While this is null, startTimer and stopTimer use the raw name instead of formatting a string
     * resource.
     */
    var application: Application? = null
    /**
     * Set to true only after Instrumentation.start returns without throwing, and never set back to
     * false, so a later setup with a null config leaves it true.
     */
    var appDynamics: Boolean = false

    var debugLogging: Boolean = false

    fun init(
        application: Application,
        debugLogging: Boolean,
        appDynamicsConfig: AppDynamicsConfiguration?,
        isAppDLogVerboseEnabled: Boolean = false,
        instabugConfig: InstabugConfiguration? = null,
    ) {
        this.debugLogging = debugLogging
        this.application = application

        debug(tag = "AModule", msg = "Beginning Audit setup in AnalyticsModule!")

        // A null config skips the agent; appDynamics keeps whatever value it already had.
        if (appDynamicsConfig != null) {
            try {
                if (isAppDLogVerboseEnabled) {
                    val config = AgentConfiguration.builder()
                        .withAppKey(appDynamicsConfig.key)
                        .withContext(application)
                        .withLoggingLevel(1)
                        .build()
                    Instrumentation.start(config)
                } else {
                    Instrumentation.start(appDynamicsConfig.key, application)
                }
                appDynamics = true
                debug(tag = "AModule.Audit", msg = "AppDynamics initiated!")
            } catch (exception: IllegalStateException) {
                error(
                    tag = "AModule.Audit",
                    msg = "Unable to start AppDynamics. with an exception: ${exception}",
                )
            }
        } else {
            debug(tag = "AModule.Audit", msg = "AppDynamics not initiated!")
        }

        debug(
            "AModule",
            "Audit setup finished in AnalyticsModule. SDKs used: ${if (appDynamics) "AppDynamics" else ""}",
        )
    }

    /**
     * Follows the same flow as init, but always builds the agent configuration with fixed
     * collector and screenshot endpoints and sets no logging level.
     */
    fun initKiosk(
        application: Application,
        debugLogging: Boolean,
        appDynamicsConfig: AppDynamicsConfiguration?,
    ) {
        this.debugLogging = debugLogging
        this.application = application

        debug(tag = "AModule", msg = "Beginning Audit setup in AnalyticsModule!")

        if (appDynamicsConfig != null) {
            try {
                val config = AgentConfiguration.builder()
                    .withAppKey(appDynamicsConfig.key)
                    .withContext(application)
                    .withCollectorURL("https://col.eum-appdynamics.com")
                    .withScreenshotURL("https://image.oum-appdynamics.com")
                    .build()
                Instrumentation.start(config)

                appDynamics = true
                debug(tag = "AModule.Audit", msg = "AppDynamics initiated!")
            } catch (exception: IllegalStateException) {
                error(
                    tag = "AModule.Audit",
                    msg = "Unable to start AppDynamics. with an exception: ${exception}",
                )
            }
        } else {
            debug(tag = "AModule.Audit", msg = "AppDynamics not initiated!")
        }

        debug(
            "AModule",
            "Audit setup finished in AnalyticsModule. SDKs used: ${if (appDynamics) "AppDynamics" else ""}",
        )
    }

    /**
     * Attaches a key/value pair to the agent session; the pair is dropped if the agent has not
     * started.
     */
    fun addSession(name: String, value: String) {
        if (appDynamics) {
            Instrumentation.setUserData(name, value)
        }
    }

    /**
     * A null or blank name returns before both the timer and the breadcrumb. The breadcrumb uses
     * the raw name with an empty tag, so the name "checkout" gives ": Info - checkout".
     */
    fun startTimer(name: String?, timerType: TimerType? = TimerType.TIME_SPENT, postBreadcrumb: Boolean = false) {
        if (name.isNullOrBlank()) return

        if (appDynamics) {
            // With a timerType and an application, the name is the timerType's string resource
            // formatted with name. A null timerType or a null application leaves the raw name.
            val timerName = timerType?.let { application?.getString(it.stringRes, name) ?: name }
            Instrumentation.startTimer(timerName ?: name)
        }

        if (postBreadcrumb) {
            postBreadcrumb(
                logType = LogType.INFO,
                tag = "",
                message = name,
            )
        }
    }

    /**
     * Resolves the timer name the same way as startTimer, so pass the same name and timerType that
     * started the timer.
     */
    fun stopTimer(name: String?, timerType: TimerType? = TimerType.TIME_SPENT) {
        if (name.isNullOrBlank()) return

        if (appDynamics) {
            val timerName = timerType?.let { application?.getString(it.stringRes, name) ?: name }
            Instrumentation.stopTimer(timerName ?: name)
        }
    }

    /**
     * Builds "tag: Type - message"; for example, tag "Cart", WARNING and "empty" give "Cart:
     * Warning - empty".
     */
    private fun postBreadcrumb(logType: LogType, tag: String, message: String) {
        if (appDynamics) {
            Instrumentation.leaveBreadcrumb(
                "$tag: ${logType.value} - ${message}",
                1,
            )
        }
    }

    /**
     * The error call leaves reportError at false, so error and reportError do not call each other
     * in a loop. The throwable goes to the agent only when it is running.
     */
    fun reportError(throwable: Throwable) {
        error("AModule.Audit", throwable.message ?: "$throwable")

        if (appDynamics) {
            Instrumentation.reportError(throwable, 2)
        }
    }

    fun reportMetric(key: String, value: Long) {
        if (appDynamics) {
            Instrumentation.reportMetric(key, value)
        }
    }

     /**
      * Does nothing unless postBreadcrumb is true; the same holds for verbose, info and warning.
      */
     fun debug(tag: String, msg: String, postBreadcrumb: Boolean = false) {
         if (postBreadcrumb) {
             postBreadcrumb(
                 logType = LogType.DEBUG,
                 tag = tag,
                 message = msg,
             )
         }
     }

     fun verbose(tag: String, msg: String, postBreadcrumb: Boolean = false) {
         if (postBreadcrumb) {
             postBreadcrumb(
                 logType = LogType.VERBOSE,
                 tag = tag,
                 message = msg,
             )
         }
     }

     fun info(tag: String, msg: String, postBreadcrumb: Boolean = false) {
         if (postBreadcrumb) {
             postBreadcrumb(
                 logType = LogType.INFO,
                 tag = tag,
                 message = msg,
             )
         }
    }

    /**
     * Only when reportError is true, wraps the text in a Throwable: ("Net", "timeout", true) gives
     * the message "Net: Error - timeout".
     */
    fun error(tag: String, msg: String, reportError: Boolean = false) {
        if (reportError) {
            reportError(Throwable(message = "$tag: ${LogType.ERROR.value} - $msg"))
        }
    }

    fun warning(tag: String, msg: String, postBreadcrumb: Boolean = false) {
        if (postBreadcrumb) {
            postBreadcrumb(
                logType = LogType.WARNING,
                tag = tag,
                message = msg,
            )
        }
    }

    // Hands the message to the logger in chunks of at most MAX_LOG_LENGTH characters.
    fun log(tag: String, msg: String, logger: (String, String) -> Unit) {
        // Recurses on the rest of the message: 9,500 characters go out as 4,000, 4,000 and 1,500.
        // An empty message or one of exactly 4,000 characters makes a single call.
        if (msg.length > MAX_LOG_LENGTH) {
            logger(tag, msg.substring(0, MAX_LOG_LENGTH))
            log(tag, msg.substring(MAX_LOG_LENGTH), logger)
        } else {
            logger(tag, msg)
        }
    }

    /**
     * The throwable's message comes from the configuration's toString, and the severity comes from
     * the configuration. The throwable is built even when the agent is off.
     */
    fun error(errorConfiguration: AppDErrorConfiguration) {
        val className = errorConfiguration.toString()

        val throwable = AppDCustomThrowable.create(
            teamName = errorConfiguration.teamName,
            customMessage = className,
        )

        if (appDynamics) {
            Instrumentation.reportError(throwable, errorConfiguration.getAppDErrorSeverityLevel())
        }
    }
    /**
     * value is the label placed in breadcrumb and error text.
     */
    enum class LogType(val value: String) {
        ERROR("Error"),
        DEBUG("Debug"),
        VERBOSE("Verbose"),
        WARNING("Warning"),
        INFO("Info"),
    }
}

/**
 * These functions forward to the shared AnalyticsModule.AUDIT instance, so they act only after
 * that instance has been set up.
 */
@JvmOverloads
fun startTimer(name: String?, timerType: TimerType? = TimerType.TIME_SPENT, postBreadcrumb: Boolean = false) {
    AnalyticsModule.AUDIT.startTimer(name, timerType, postBreadcrumb)
}

@JvmOverloads
fun stopTimer(name: String?, timerType: TimerType? = TimerType.TIME_SPENT) {
    AnalyticsModule.AUDIT.stopTimer(name, timerType)
}

fun reportError(throwable: Throwable) {
    AnalyticsModule.AUDIT.reportError(throwable)
}

fun reportMetric(key: String, value: Long) {
    AnalyticsModule.AUDIT.reportMetric(key, value)
}

fun addSession(name: String, value: String) {
    AnalyticsModule.AUDIT.addSession(name, value)
}

@JvmOverloads
fun logDebug(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AnalyticsModule.AUDIT.debug(tag, msg, postBreadcrumb)
}

@JvmOverloads
fun logVerbose(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AnalyticsModule.AUDIT.verbose(tag, msg, postBreadcrumb)
}

@JvmOverloads
fun logInfo(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AnalyticsModule.AUDIT.info(tag, msg, postBreadcrumb)
}

@JvmOverloads
fun logError(tag: String, msg: String, reportError: Boolean = false) {
    AnalyticsModule.AUDIT.error(tag, msg, reportError)
}

/**
 * Routes to the error overload that takes an AppDErrorConfiguration, not the tag/message overload.
 */
fun logAppDError(errorConfiguration: AppDErrorConfiguration) {
    AnalyticsModule.AUDIT.error(errorConfiguration)
}

@JvmOverloads
fun logWarning(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    AnalyticsModule.AUDIT.warning(tag, msg, postBreadcrumb)
}

// Currently a no-op.
fun applyInstabugUserData(map: Map<String, String>) {
}
