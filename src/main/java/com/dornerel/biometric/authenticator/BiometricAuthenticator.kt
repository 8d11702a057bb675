package com.dornerel.biometric.authenticator

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.dornerel.biometric.interfaces.IBiometricAuthenticator

open class BiometricAuthenticator(context: Context) : IBiometricAuthenticator {
    private val biometricManager = BiometricManager.from(context)

    /**
     * An integer which identifies the type of biometric to be used. This can be BIOMETRIC_STRONG,
     * BIOMETRIC_WEAK, or DEVICE_CREDENTIAL.
     */
    val biometricType: Int
        get() = BiometricManager.Authenticators.BIOMETRIC_STRONG or
                /**
                 * Strong and weak biometrics only; device credential is left out so capability
                 * checks ignore screen lock.
                 */
                BiometricManager.Authenticators.BIOMETRIC_WEAK

    /**
     * An integer which sets the acceptable modality for biometics.
     */
    val allowedAuthenticators: Int
        get() = BiometricManager.Authenticators.BIOMETRIC_STRONG or
                BiometricManager.Authenticators.BIOMETRIC_WEAK or
                /**
                 * Adds DEVICE_CREDENTIAL so the prompt can fall back to the screen lock; with it
                 * allowed, androidx forbids negative button text.
                 */
                BiometricManager.Authenticators.DEVICE_CREDENTIAL

    /**
     * Check to see if the device has [biometricType] setup.
     * Returns true if they have, false otherwise.
     * @see biometricType
     */
    override fun canAuthenticateWithBiometrics(): Boolean =
        biometricManager.canAuthenticate(biometricType) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Displays the prompt to authenticate if possible and calls [BiometricAuthenticationListener] for auth outcomes.
     * @param title Localized title for the fragment window.
     * @param subTitle Localized subtitle for the fragment window.
     * @see BiometricPrompt.PromptInfo
     * @see BiometricPrompt.AuthenticationCallback
     */
    override fun showBiometricPrompt(
        activity: FragmentActivity,
        title: String,
        subTitle: String,
        biometricAuthenticationListener: BiometricAuthenticationListener
    ) {
        // Any exception from building or showing the prompt is only printed, and the listener then
        // receives no callback.
        try {
            val biometricPrompt = BiometricPrompt(
                activity,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        biometricAuthenticationListener.onSuccess()
                    }

                    // Not terminal: the prompt stays open and this can repeat for each rejected
                    // attempt.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        biometricAuthenticationListener.onFailed()
                    }

                    // Terminal, user cancellation included; only the message reaches the listener
                    // and errorCode is dropped.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        biometricAuthenticationListener.onError(errString.toString())
                    }
                })

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subTitle)
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(allowedAuthenticators)
                .build()

            biometricPrompt.authenticate(promptInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getBiometricCapability(): BiometricCapability {
        val errorCode = biometricManager.canAuthenticate(biometricType)
        // A null label becomes an empty string, which falls through to TypeUnknown.
        val buttonText = biometricManager.getStrings(biometricType)?.buttonLabel ?: ""
        return when {
            // Availability is checked first, so an unenrolled device is Unavailable whatever the
            // label says.
            errorCode != BiometricManager.BIOMETRIC_SUCCESS -> BiometricCapability.Unavailable
            // Matching uses English words in the label, in this order, so a label naming
            // fingerprint and face reports Fingerprint.
            buttonText.contains("fingerprint", ignoreCase = true) -> BiometricCapability.Fingerprint
            buttonText.contains("iris", ignoreCase = true) -> BiometricCapability.Iris
            buttonText.contains("face", ignoreCase = true) -> BiometricCapability.Face
            else -> BiometricCapability.TypeUnknown
        }
    }
}
