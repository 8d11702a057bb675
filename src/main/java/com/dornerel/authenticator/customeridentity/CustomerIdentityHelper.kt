/*
 * Provides the customer identity module's entry points: one-time setup, fetching access tokens,
 * choosing a confirm screen and asking the host to log out. All of them work through shared state
 * in OktaMfaDataHelper. initCustomerIdentity must run first, because both token getters fail at
 * once if the helper is not initialized. The screen launchers and the logout call cast its
 * callbackListener to SecondaryUserSignUp. The token getters run TokenRepository in an IO
 * coroutine and report back through GroceryAccessTokenStatus, so their results arrive on a
 * background thread.
 */
package com.dornerel.authenticator.customeridentity

import android.content.Context
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.dornerel.authenticator.customeridentity.interfaces.GroceryAccessTokenStatus
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.customeridentity.model.Error
import com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment
import com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragmentV2
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.core.component.configuration.ModuleConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CustomerIdentityHelper {

    /**
     * used to initialise customer identity module
     * @param context: Context
     * @param moduleConfig: ModuleConfig
     */
    fun initCustomerIdentity(context: Context, moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>) {
        // The context and config are passed unchanged to OktaMfaDataHelper, whose initialized
        // state the token getters check later.
        OktaMfaDataHelper.initConfig(context, moduleConfig)
    }

    /**
     *
     * @param forceRenew: Boolean mark where true to force renew new Token
     * @param groceryAccessTokenStatus: CallbackListener
     */
    fun getAccessToken(forceRenew: Boolean, groceryAccessTokenStatus: GroceryAccessTokenStatus) {
        // This early failure is reported synchronously on the caller's thread, while every other
        // outcome comes later from the IO coroutine.
        if (!OktaMfaDataHelper.isInitialized()) {
            groceryAccessTokenStatus.failed(Error(message = "Pharmacy module not initialized"))
            return
        }
        // The scope is new and tied to no lifecycle, and the Job is not kept, so the caller has no
        // handle to cancel the request.
        CoroutineScope(Dispatchers.IO).launch {
            val tokenRepository = TokenRepository(OktaMfaDataHelper.context)
            val accessTokenResponse = tokenRepository.getAccessToken(forceRenew)
            // An error always wins: if err is set, outputContent is ignored. When both err and
            // outputContent are null, the last branch reports an Error with default fields.
            when {
                accessTokenResponse.err != null -> {
                    // If the chained httpStatus is null, the code becomes the text "null", because
                    // toString on a nullable value does that.
                    groceryAccessTokenStatus.failed(
                        Error(
                            message = accessTokenResponse.err?.errorString,
                            code = accessTokenResponse.err?.httpStatus.toString()
                        )
                    )
                }

                accessTokenResponse.outputContent != null -> {
                    // Success requires both a token object and a non-null rawValue. A token whose
                    // rawValue is null is reported as the "Response is empty" failure.
                    val res = accessTokenResponse.outputContent as OktaAccessToken?
                    res?.rawValue?.let {
                        groceryAccessTokenStatus.success(it)
                    } ?: run {
                        groceryAccessTokenStatus.failed(Error(message = "Response is empty"))
                    }
                }

                else -> {
                    groceryAccessTokenStatus.failed(
                        Error()
                    )
                }
            }
        }
    }

    /**
     *  used launch sign in flow
     * @param identityLoginStatus IdentityLoginStatus
     * @param pharmacyPreferences PharmacyPreferences?
     * @return Fragment?
     */
    fun launchSignIn(
        identityLoginStatus: IdentityLoginStatus,
        pharmacyPreferences: PharmacyPreferences?
    ): Fragment? {

        // If pharmacyPreferences is null, both branches are skipped and null is returned without
        // notifying anyone.
        pharmacyPreferences?.let {
            // A guest is handed to the host listener and the method still returns null. If no
            // listener is set, the cast to nullable SecondaryUserSignUp gives null and nothing is
            // called.
            if (!it.getIsLoggedIn()) {
                (OktaMfaDataHelper.callbackListener as SecondaryUserSignUp?)?.guestFlowCustomerIdentity()
            } else {
                // A logged-in user gets a new LetsConfirmFragment that reports through
                // identityLoginStatus, and the caller is responsible for showing it.
                return LetsConfirmFragment().apply {
                    setCallbackSignInAction(identityLoginStatus)
                }
            }
        }
        // A null result means there is no screen for the caller to show.
        return null
    }

    /**
     * Not you customer identity flow
     * @param identityLoginStatus IdentityLoginStatus
     * @param pharmacyPreferences PharmacyPreferences?
     * @return Fragment?
     */
    fun launchNotYouFlow(
        identityLoginStatus: IdentityLoginStatus,
        pharmacyPreferences: PharmacyPreferences?
    ): Fragment? {

        // The logic is the same as launchSignIn, except that a logged-in user gets
        // LetsConfirmFragmentV2.
        pharmacyPreferences?.let {
            if (!it.getIsLoggedIn()) {
                (OktaMfaDataHelper.callbackListener as SecondaryUserSignUp?)?.guestFlowCustomerIdentity()
            } else {
                return LetsConfirmFragmentV2().apply {
                    setCallbackSignInAction(identityLoginStatus)
                }
            }
        }
        return null
    }

    /**
     *
     * @param forceRenew: Boolean mark where true to force renew new Token
     * @param groceryAccessTokenStatus: CallbackListener
     */
    fun getAccessTokenForPharmacy(
        forceRenew: Boolean,
        groceryAccessTokenStatus: GroceryAccessTokenStatus
    ) {
        // Apart from the repository method called, this follows getAccessToken step by step,
        // including the initialization check and the handling of results.
        if (!OktaMfaDataHelper.isInitialized()) {
            groceryAccessTokenStatus.failed(Error(message = "Pharmacy module not initialized"))
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val tokenRepository = TokenRepository(OktaMfaDataHelper.context)
            // Only this call differs from getAccessToken. forceRenew is passed on as given.
            val accessTokenResponse = tokenRepository.getAccessTokenForPharmacy(forceRenew)
            when {
                // Errors take priority over content here as well, and a null httpStatus is
                // reported as the code "null".
                accessTokenResponse.err != null -> {
                    groceryAccessTokenStatus.failed(
                        Error(
                            message = accessTokenResponse.err?.errorString,
                            code = accessTokenResponse.err?.httpStatus.toString()
                        )
                    )
                }

                accessTokenResponse.outputContent != null -> {
                    val res = accessTokenResponse.outputContent as OktaAccessToken?
                    res?.rawValue?.let {
                        groceryAccessTokenStatus.success(it)
                    } ?: run {
                        groceryAccessTokenStatus.failed(Error(message = "Response is empty"))
                    }
                }

                else -> {
                    groceryAccessTokenStatus.failed(
                        Error()
                    )
                }
            }
        }
    }

    /**
     * Asks the registered callback listener to log out the customer identity primary user
     */
    fun logoutCIPrimary() {
        (OktaMfaDataHelper.callbackListener as? SecondaryUserSignUp?)?.logoutCIPrimary()
    }
}
