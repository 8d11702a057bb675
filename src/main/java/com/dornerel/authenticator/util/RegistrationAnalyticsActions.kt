/*
 * Declares two tracking hooks, one taking a screen and a message, one taking nothing.
 */
package com.dornerel.authenticator.util

interface RegistrationAnalyticsActions {
    fun trackRegistrationAction(screen: String, message: String)
    fun trackRegistrationState()
}
