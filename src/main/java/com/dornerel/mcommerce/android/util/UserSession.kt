package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.preferences.LoginPreferences

/**
 * The app's side of the signed-in session; the authenticator's UserSession keeps the tokens.
 */
object UserSession {

    /** Set once the email sign-up screen has been shown in this session. */
    @JvmStatic
    var checkEmailPresent: Boolean = false

    /** Whether the user signed in with their credentials in this process. */
    private var hasLoginCredentials: Boolean = false

    @JvmStatic
    fun setLoginCredentials(signedIn: Boolean) {
        hasLoginCredentials = signedIn
    }

    /**
     * Ends the app's session: the stored signed-in and guest flags are cleared. The customer
     * identity flow keeps its stored refresh token on the authenticator's side.
     */
    @JvmStatic
    fun signUserOut(isFromCIFlow: Boolean) {
        hasLoginCredentials = false
        checkEmailPresent = false
        Settings.GetSingltone().appContext?.let { LoginPreferences(it).clear() }
    }
}
