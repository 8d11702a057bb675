/*
 * Base for network handlers that adds fixed app headers, and optionally the session token, to each
 * request. The constructor passes one delegate to NWHandlerBaseNetworkModule and picks
 * suspendedDelegate over delegate when both are non-null.
 */
package com.gg.uma.common

import android.content.Context

import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

abstract class UMAHandlerBaseNetwork<T> (private val authRequired: Boolean,
                                         suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>? = null,
                                         context: Context,
                                         delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null) :
        NWHandlerBaseNetworkModule<T>(if (suspendedDelegate == null) delegate else suspendedDelegate){

    companion object {
        private const val TAG = "UMAHandlerBaseNetwork"
        private const val PLATFORM_KEY = "platform"
        private const val XSWY_APPLICATION_TYPE = "x-swy-application-type"
        private const val XSWY_APPLICATION_TYPE_VALUE = "native-mobile"
        private const val PLATFORM_VALUE = "android"
        private const val XSWYBANNER = "swy_banner"
        private const val XSWYVERSION = "x-swy_version"

        private const val XSWYVERSION_VERSION_NAME = "1.1"

        private const val XSWY_NEW_VERSION_NAME = "4.0"
        const val XSWY_SWY_API_KEY = "x-swy_api_key"
        const val XSWY_SWY_API_KEY_VALUE = "emmd"
        /**
         * The two lists share the banner, platform, application type and API key headers and
         * differ only in the version value: "1.1" here, "4.0" in commonHeadersForNimbusApi.
         * getHeaders in this class uses only this list.
         */
        val commonHeaders : List<Pair<String, String>> = listOf(
                    Pair(XSWYBANNER, "obdaria"),
                    Pair(XSWYVERSION, XSWYVERSION_VERSION_NAME),
                    Pair(PLATFORM_KEY, PLATFORM_VALUE),
                    Pair(XSWY_APPLICATION_TYPE,XSWY_APPLICATION_TYPE_VALUE),
                    Pair(XSWY_SWY_API_KEY, XSWY_SWY_API_KEY_VALUE))

        val commonHeadersForNimbusApi : List<Pair<String, String>> = listOf(
                Pair(XSWYBANNER, "obdaria"),
                Pair(XSWYVERSION, XSWY_NEW_VERSION_NAME),
                Pair(PLATFORM_KEY, PLATFORM_VALUE),
                Pair(XSWY_APPLICATION_TYPE,XSWY_APPLICATION_TYPE_VALUE),
                Pair(XSWY_SWY_API_KEY, XSWY_SWY_API_KEY_VALUE))
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders)
        if (authRequired) {
            // If authRequired is set but UserSession has no token, the request goes out without an
            // auth header rather than failing.
            UserSession.token?.let { headers.add(Pair(it.headerName, it.headerValue)) }
        }

        // Superclass headers come first, then the common headers, then the token; the lists are
        // concatenated without removing duplicates.
        return super.getHeaders() + headers
    }

}
