/*
 * Wraps a raw JWT access token and answers expiry questions by parsing it again with the auth0 JWT
 * library on each call. At construction it records the gap in whole seconds between the device
 * clock and the token's issue time. isExpired passes that gap as leeway. The header helpers format
 * the token for an Authorization header.
 */
package com.dornerel.authenticator.token.model

import android.util.Log
import com.auth0.android.jwt.JWT
import java.util.Date
import java.util.concurrent.TimeUnit

open class OktaAccessToken(rawValue: String?) {

    private val AUTH_TOKEN_HDR_PFX = "Bearer "
    private val TAG = "OktaToken"

    private var tokenValue: String? = null
    private var offsetSeconds: Long = 0

    /**
     * With a null value the token stays empty, so isExpired and isTokenExpiringInFiveMinutes
     * report true and getTokenExpiryInMillis returns null.
     */
    init {
        if (rawValue != null) {
            tokenValue = rawValue
            offsetSeconds = calculateOffsetSeconds(rawValue)
            if (offsetSeconds < 0) {
                offsetSeconds = 1
            }
        }
    }

    val rawValue: String?
        get() = tokenValue

    val headerValue: String
        get() = AUTH_TOKEN_HDR_PFX + tokenValue

    val headerName: String
        get() = "Authorization"

    val isExpired: Boolean
        get() {
            var result = true
            if (tokenValue != null) {
                val token = JWT(tokenValue!!)
                result = token.isExpired(offsetSeconds)
                Log.v(TAG, "Token expires at " + token.expiresAt + ";  now: " + Date() + "; offset " + offsetSeconds + "s; isExpired? " + result)
            }
            return result
        }

    /**
     * Truncates now to whole seconds, subtracts it from the iat time, and drops the sign. For
     * example, a token issued at 10:00:05 read at 10:00:00.7 gives 5. The Long division truncates
     * before ceil runs. A token without an iat claim throws here.
     */
    private fun calculateOffsetSeconds(accessToken: String): Long {
        val token = JWT(accessToken)
        val ms_inSec = 1000L
        // Current time truncated to whole seconds, in milliseconds
        val serverTimeinSec = Math.floor((Date().time / ms_inSec).toDouble()).toLong() * ms_inSec
        val tokenIssueTimeinSec = Math.ceil(((token.issuedAt!!.time - serverTimeinSec) / ms_inSec).toDouble()).toLong()
        Log.v(TAG, "OKTA token issued " + token.issuedAt + ", Offset: " + tokenIssueTimeinSec)
        return Math.abs(tokenIssueTimeinSec)
    }

    /**
     * Returns the exp claim as epoch milliseconds in decimal text, or null when there is no token
     * or no exp claim.
     */
    fun getTokenExpiryInMillis(): String? {
        var tokenExpiry: String? = null
        if (tokenValue != null) {
            val token = JWT(tokenValue!!)
            tokenExpiry = if (token.expiresAt != null) token.expiresAt?.time.toString() else null
            if (tokenExpiry != null) {
                return tokenExpiry
            }
        }
        return tokenExpiry
    }

    /**
     * Compares whole minutes since issue with the lifetime minus five. For example, a 60-minute
     * token issued 55 minutes ago gives 55 >= 55, which is true. Both the iat and exp claims must
     * be present.
     */
    fun isTokenExpiringInFiveMinutes(): Boolean {
        var result = true
        if(tokenValue != null){
            val token = JWT(tokenValue!!)
            val tokenValInMin = TimeUnit.MILLISECONDS.toMinutes(Date().time - token.issuedAt!!.time)
            val expiryInMin = TimeUnit.MILLISECONDS.toMinutes(token.expiresAt!!.time - token.issuedAt!!.time)
            result = tokenValInMin >= expiryInMin - 5
        }
        return result
    }
}
