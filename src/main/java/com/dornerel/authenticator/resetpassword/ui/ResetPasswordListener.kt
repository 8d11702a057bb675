/*
 * Defines an abstract base of callbacks whose every method is open with an empty body. A subclass
 * overrides only the events it handles, and every other call does nothing.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.view.Menu
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.token.model.OktaAccessToken

abstract class ResetPasswordListener {
    open fun onForgotPasswordSuccessListener() {}
    /**
     * The data argument is nullable but the password is not, so an override must handle a missing
     * data value.
     */
    open fun onResetPasswordSuccessListener(data: String?, password: String) {}
    open fun onResetPasswordExpiredSuccessListener() {}
    open fun onResetPasswordFailureListener(errorMessage: String?) {}
    open fun setActionBarSettings(fragment: Fragment, menu: Menu?) {}
    open fun updateTitle() {}
    open fun onBackToSignInClickListener() {}
    open fun onPostResetPasswordSignInSuccess(token: OktaAccessToken, email: String, password: String) {}
    open fun onPostResetPasswordSignInFail(email: String, message: String) {}
    open fun onForgotPasswordDeActivatedUser() {}
    open fun onForgotPasswordUnRegisterUser() {}
    open fun callAnalytics(action: String, subSection2: String) {}
}
