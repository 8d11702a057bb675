/*
 * Holds fixed log tag and message strings for a fraud-profiling SDK, covering initialization,
 * settings checks, profiling start, result handling and cancellation. Most values are readable
 * sentences, but three are short codes instead (TMX_OK, TMX_NotYet, TMX_Blocked), and their names
 * tie them to profiling outcomes.
 */
package com.dornerel.ecom_extension.utils

/**
 * Being const, each value is inlined at its use sites at compile time, so an edit here reaches
 * only callers that are recompiled.
 */
object SignifydSdkConstUtils {

    const val SIGNIFYD_SDK_TAG: String = "TDM_SIGNIFYD_SDK"
    const val SIGNIFYD_SDK_INITIALIZED: String = "Signifyd SDK initialized"
    const val SIGNIFYD_SDK_INITIALIZATION_ERROR: String = "Signifyd SDK initialization error"
    const val SIGNIFYD_SDK_INITIALIZATION_NOT_COMPLETED: String =
        "Signifyd SDK initialization not completed"
    const val SIGNIFYD_SDK_SETTINGS_NOT_AVAILABLE: String = "SignifydSettings not available"
    const val SIGNIFYD_SDK_SETTINGS_REQUIRED_DATA_NOT_AVAILABLE: String =
        "SignifydSettings required data not available"

    const val SIGNIFYD_SDK_TMX_CONFIG_ERROR: String = "TMXConfig object creation error"
    const val SIGNIFYD_SDK_TMX_PROFILING_CONNECTIONS_ERROR: String =
        "TMXProfilingConnections object creation error"
    const val SIGNIFYD_SDK_TMX_PROFILING_START_ERROR: String =
        "Signifyd SDK start profiling error"
    const val SIGNIFYD_SDK_PROFILING_RESULT_HANDLING_ERROR: String =
        "Signifyd SDK profiling completed and error occurred during handling the callback result"

    const val SIGNIFYD_SDK_TMX_PROFILING_STARTED: String = "Signifyd SDK profiling started"
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_SUCCESS: String =
        "Signifyd SDK profiling completed with success"

    /**
     * Unlike SIGNIFYD_SDK_PROFILING_COMPLETED_SUCCESS just above, this is a short code rather than
     * log text, so the two are not interchangeable.
     */
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_WITH_SUCCESS: String = "TMX_OK"
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_ERROR: String =
        "Signifyd SDK profiling completed with error"
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_CALLBACK_RESULT_NOT_AVAILABLE: String =
        "Signifyd SDK profiling completed with no results"
    /**
     * Like TMX_OK, this and the next constant are short codes, not sentences.
     */
    const val SIGNIFYD_SDK_PROFILING_REQUEST_NOT_COMPLETED: String = "TMX_NotYet"
    const val SIGNIFYD_SDK_PROFILING_BLOCKED: String = "TMX_Blocked"

    const val SIGNIFYD_SDK_TMX_PROFILING_CANCELLED_MANUALLY: String =
        "Signifyd SDK profiling cancelled manually"
    const val SIGNIFYD_SDK_TMX_PROFILING_CANCEL_ERROR: String =
        "Signifyd SDK cancel profiling error"
}
