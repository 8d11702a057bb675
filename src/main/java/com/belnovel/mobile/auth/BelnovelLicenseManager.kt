/*
 * Builds an RSA public key and a license manager that checks a signed token and limits its payload
 * to the current user's organization. The `hasValidToken` flag is computed once, when the manager
 * is constructed. `getTokenPayload` checks the token again on every call and then applies the
 * audience rule to the parsed payload.
 */
package com.belnovel.mobile.auth

import android.content.Context
import android.util.Base64
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SignatureException
import java.security.spec.X509EncodedKeySpec
import org.json.JSONException
import org.json.JSONObject

/**
 * The key is decoded from Base64 and parsed as an X.509-encoded RSA key only on first access, so a
 * parse error surfaces at that first use.
 */
val publicKey: PublicKey by lazy {
    val src = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvrk6h9YyX1RZ+1nPnqfNIkyPgVwfePMl0NhObFO/n5obNBV5AFOjyYYaNJMMAXPb0GbCYFxIGPR/5a1ZTzH6hJlpmutAOAMF6t9oxZPOA0OUAhwGuPnsLRPubayiApJW8+0F+1FhjLl2IQyANKLs246ELNa1A9qTv6CYiyHVAgCTCEhPkzy70zyvdS517g3SVayCXJakswTs197fjp1Y9p1+WqiN0zUgnZaMCwHwMhBMM7RtmS38MB4roBvXiQcKPgW/ukYzpDULfZCAgQ3SDrZz4x4AUngD28HJHpCEeBzffijVs0VFQ2n9atIxwydbDaWH6wt2Ly9zkjDxB3mt5wIDAQAB"
        .encodeToByteArray()
    Base64.decode(src, Base64.DEFAULT)
        .let(::X509EncodedKeySpec)
        .let(KeyFactory.getInstance("RSA")::generatePublic)
}

class BelnovelLicenseManager(
    context: Context,
    private val licenseToken: JWebToken,
    private val getUser: () -> User? = { Session.getInstance(context).user }
): LicenseManager {

    // The value is fixed at construction, so a token that expires afterwards still reads true
    // here.
    override val hasValidToken: Boolean = licenseToken.isValid()

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class, JSONException::class)
    override fun getTokenPayload(): JSONObject {

        // This re-checks the signature and expiry at call time and returns an empty object on
        // failure.
        if(!licenseToken.isValid()) return JSONObject()

        val user = getUser()
        var payload = licenseToken.getPayload()

        //The validity of the aud field will normally be checked by interceptors in other components, but including this here as a convenience
        when(payload.has("aud")) {
            true -> {
                // `getJSONArray` throws `JSONException` if "aud" is present but is not an array.
                ArrayList<String>().also { list ->
                    payload.getJSONArray("aud").let {
                        for(i in 0 until it.length()) { list.add(it.getString(i)) }
                    }
                }.let { audiences ->
                    if (user == null || !audiences.contains(user.organizationID)) {
                        // For example, with aud ["orgA","orgB"] and a user in "orgC", or with no
                        // user at all, the caller gets an empty object instead of the claims.
                        payload = JSONObject()
                    }
                }
            }
            else -> null
        }

        return payload
    }
}
