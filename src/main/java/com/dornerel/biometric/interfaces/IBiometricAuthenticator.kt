package com.dornerel.biometric.interfaces

import androidx.fragment.app.FragmentActivity
import com.dornerel.biometric.authenticator.BiometricAuthenticationListener
import com.dornerel.biometric.authenticator.BiometricCapability

/**
 * Class used for biometric authentication.
 */
interface IBiometricAuthenticator {
    /**
     * Check to see if the device has biometrics setup.
     * Returns true if they have, false otherwise.
     */
    fun canAuthenticateWithBiometrics(): Boolean

    /**
     * Displays the prompt to authenticate if possible and calls [BiometricAuthenticationListener] for auth outcomes.
     * @param title Localized title for the fragment window.
     * @param subTitle Localized subtitle for the fragment window.
     * @param biometricAuthenticationListener Listener for success, failed, and error callbacks.
     * @see BiometricPrompt.PromptInfo
     * @see BiometricPrompt.AuthenticationCallback
     * @see BiometricAuthenticationListener
     */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        title: String,
        subTitle: String,
        biometricAuthenticationListener: BiometricAuthenticationListener,
    )

    /**
     * Reports which biometric the device offers, or Unavailable when biometrics cannot be used.
     * The modality is guessed from the platform's button label, so a label it cannot match gives
     * TypeUnknown.
     */
    fun getBiometricCapability(): BiometricCapability
}
