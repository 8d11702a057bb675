package com.belnovel.mobile.auth

import android.content.Context
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import org.json.JSONException
import org.json.JSONObject

interface LicenseManager {

    /**
     * Deterministic value indicating whether or not the belnovel.license file contains currently valid information
     */
    val hasValidToken: Boolean

    /**
     * If [hasValidToken] returns true, the content of the license file, otherwise an empty object
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class, JSONException::class)
    fun getTokenPayload(): JSONObject

    companion object {

        /**
         * Singleton instance of the LicenseManager
         */
        @Volatile private var INSTANCE: BelnovelLicenseManager? = null

        /**
         * Private function used to initialize the the singleton instance
         */
        private fun createManager(context: Context): BelnovelLicenseManager {
            // Read and parse failures are rethrown as PackageAccessException with the cause kept;
            // a bad signature does not fail here.
            return runCatching {
                val json = context.assets.open("belnovel.license", Context.MODE_PRIVATE).let { it.readBytes().decodeToString() }
                val jwebtoken = JWebToken(json, publicKey)
                BelnovelLicenseManager(context, jwebtoken)
            }.getOrElse { t -> throw PackageAccessException("Failed to load license", t) }
        }

        /**
         * Initializes and/or obtains the singleton instance of the LicenseManager in a thread safe way
         *
         * @param context the android context (any will suffice)
         * @return the Belnovel LicenseManager
         */
        @JvmStatic fun getInstance(context: Context): LicenseManager {
            // Double-checked locking; @Volatile makes the published instance visible to other
            // threads. Only the first caller's context is used.
            return INSTANCE ?: synchronized(this) {
                // If creation throws, INSTANCE stays null and the next call tries again.
                INSTANCE ?: createManager(context).also { INSTANCE = it }
            }
        }
    }
}
