package com.obrelia.util.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

object SignatureUtils {

    private var signatureCache: String? = null

    /**
     * Checks that the SHA-256 hash of every signature of this app is in the given set.
     */
    fun validateSignature(context: Context, validAppSignatureHashes: Set<String>): Boolean {
        val packageInfo: PackageInfo
        try {
            packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

        // Every signature must be in the set, and one unknown hash fails the check. With no
        // signatures the loop ends and the result is true.
        packageInfo.signatures
                .forEach { signature ->
                    val currentSignatureHash = signature.toByteArray().SHA256Base64Encode()
                    // Set entries must use the same NO_WRAP Base64 SHA-256 form. A null digest
                    // never matches, because the set holds no nulls.
                    if (!validAppSignatureHashes.contains(currentSignatureHash)) {
                        return false
                    }
                }
        return true
    }

    /**
     * Gets the signature of the application
     * @param context The calling activity's context
     * @return       The app's signature or the NULL is there is a problem
     */
    fun getAppSignature(context: Context): String? {

        // The hash is cached for the life of the process. A null result is not cached, so later
        // calls try again.
        if (TextUtils.isEmpty(signatureCache)) {

            val packageInfo: PackageInfo?

            try {
                packageInfo = context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                )
                if (packageInfo == null) {
                    return null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }

            if (packageInfo.signatures.isEmpty()) {
                return null
            }

            // Only the first signature is hashed and cached.
            signatureCache = packageInfo.signatures[0].toByteArray().SHA256Base64Encode()

        }

        return signatureCache
    }
}
