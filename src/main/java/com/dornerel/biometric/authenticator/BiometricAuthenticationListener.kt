/*
 * Callback for a biometric prompt's success, failed attempt or error text.
 */
package com.dornerel.biometric.authenticator

interface BiometricAuthenticationListener {
    fun onSuccess()
    fun onFailed()
    fun onError(error: String)
}
