/*
 * Holds the event keys and message texts for recording biometric login steps, in a tracker built
 * on BreadcrumbTracker with the given log tag.
 */
package com.dornerel.pharmacy.util.analytics

class LoginTracker(logTag: String) : BreadcrumbTracker(logTag) {
    /**
     * Each event key's text equals its constant name, and most keys have a matching _MESSAGE text
     * describing that step.
     */
    companion object {
        const val LOGIN_BIOMETRIC_CAPABILITY = "LOGIN_BIOMETRIC_CAPABILITY"
        const val LOGIN_BIOMETRIC_REFRESH_TOKEN_TO_NATIVE_LAYER =
            "LOGIN_BIOMETRIC_REFRESH_TOKEN_TO_NATIVE_LAYER"
        const val LOGIN_BIOMETRIC_REFRESH_TOKEN_PERSISTED =
            "LOGIN_BIOMETRIC_REFRESH_TOKEN_PERSISTED"
        const val LOGIN_BIOMETRICS_TRIGGERED = "LOGIN_BIOMETRICS_TRIGGERED"
        const val LOGIN_BIOMETRICS_FAILURE = "LOGIN_BIOMETRICS_FAILURE"
        const val LOGIN_BIOMETRICS_SUCCESS = "LOGIN_BIOMETRICS_SUCCESS"
        /**
         * Filled through string formatting; %1s sets a minimum width of one, so the capability
         * text appears without padding.
         */
        const val LOGIN_BIOMETRIC_CAPABILITY_MESSAGE = "Device biometric capability is %1s"
        const val LOGIN_BIOMETRIC_REFRESH_TOKEN_TO_NATIVE_LAYER_MESSAGE =
            "Refresh token received by native layer."
        const val LOGIN_BIOMETRIC_REFRESH_TOKEN_PERSISTED_MESSAGE = "Refresh token persisted."
        const val LOGIN_BIOMETRICS_TRIGGERED_MESSAGE = "Display Biometrics Prompt from Native."
        const val LOGIN_BIOMETRICS_SUCCESS_MESSAGE = "Posting refresh token to FE."
    }
}
