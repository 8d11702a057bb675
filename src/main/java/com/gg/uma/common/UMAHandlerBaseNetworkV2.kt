/*
 * Builds the header list for network requests made through the shared network base module. It adds
 * a fixed set of common headers to whatever headers the base class supplies and, for handlers
 * built with authentication required, a header taken from the current session token. The flag and
 * delegate are fixed at construction, and getHeaders reads the session token again on every call,
 * so a token set or cleared later changes later requests.
 */
package com.gg.uma.common

import android.content.Context
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 *  Base class for network handlers. It adds the common UMA headers to every request and,
 *  when authentication is required, the header of the current session token.
 */
abstract class UMAHandlerBaseNetworkV2<T> :
    NWHandlerBaseNetworkModule<T> {
    /**
     * Fixed per handler instance; when false, the session token is never read, even if one exists.
     */
    private val authRequired: Boolean
    private val delegate: NWHandlerBaseNetworkModule.Delegate<T>

    constructor(
        authRequired: Boolean,
        delegate: NWHandlerBaseNetworkModule.Delegate<T>, context: Context
    ) : super(delegate) {
        this.authRequired = authRequired
        this.delegate = delegate
    }

    /**
     * Order of the result is base-class headers first, then the common headers, then the token
     * header; nothing is deduplicated, so a name supplied both by the base and here appears twice.
     */
    override fun getHeaders(): List<Pair<String, String>>
        {
            val listToReturn = ArrayList<Pair<String, String>>()
            listToReturn.addAll(commonHeaders)
            if (authRequired) {
                val token = UserSession.token
                // A missing token is skipped silently, so an auth-required request goes out with
                // only the non-auth headers.
                if (token != null) listToReturn.add(Pair(token.headerName, token.headerValue))
            }
            return super.headers + listToReturn
        }

    companion object {
        private const val TAG = "UMAHandlerBaseNetwork"
        const val XSWY_SWY_API_KEY_VALUE = "API_KEY_PLACEHOLDER"
        const val XSWY_SWY_API_KEY = "x-swy_api_key"
        private const val XSWYBANNER = "swy_banner"
        private const val XSWYVERSION_VERSION_NAME = "1.1"
        private const val XSWYVERSION = "x-swy_version"
        private const val PLATFORM_KEY = "platform"
        private const val PLATFORM_VALUE = "android"
        private const val XSWY_APPLICATION_TYPE = "x-swy-application-type"
        private const val XSWY_APPLICATION_TYPE_VALUE = "native-mobile"
        /**
         * Shared by every handler instance; all five pairs are added to each request whatever the
         * auth flag is.
         */
        val commonHeaders = listOf(
            Pair(XSWYBANNER, "examplegrocer"),
            Pair(XSWYVERSION, XSWYVERSION_VERSION_NAME),
            Pair(PLATFORM_KEY, PLATFORM_VALUE),
            Pair(XSWY_APPLICATION_TYPE, XSWY_APPLICATION_TYPE_VALUE),
            Pair(XSWY_SWY_API_KEY, XSWY_SWY_API_KEY_VALUE)
        )
    }
}
