/*
 * Serves the stored SSO account (email, banner, refresh token and three flags) to other apps as a
 * one-row cursor, and lets them replace the stored email. Both query and update first pass the
 * calling package through validateRequest. That check compares the caller with the package value
 * held in SSOPreferences, then requires the SHA256 fingerprint of each signing certificate to
 * appear in validSignatures. onCreate must build ssoPreferences first; without it query returns
 * null and update returns 0. getSSOAccount turns such a cursor back into an SSOAccount.
 */
package com.dornerel.authenticator.sso.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.util.KeyStoreUtility
import com.dornerel.core.component.measurement.MeasurementConstants
import kotlin.jvm.JvmStatic

/**
 * Implements basic SSO credential fetch via a simple query,
 * and a basic SSO credential update of the stored email
 * - Refresh token
 * - Basic data (email, banner)
 */
class SSOContentProvider : ContentProvider() {
    private val TAG = "SSOContentProvider"
    /**
     * Column order of every cursor from query; MatrixCursor's RowBuilder.add(name, value) places
     * each value by column name, so the add order in query need not follow this order.
     */
    private var columns: Array<String> = arrayOf(
        COL_EMAIL, COL_BANNER, COL_REFRESH_TOKEN, COL_IS_MFA_USER, COL_IS_PHONE_TYPE, COL_IS_PARTNER_SCOPE_USER
    )
    /**
     * Created in onCreate and stays null when no context was available, in which case every query
     * returns null and every update returns 0.
     */
    private var ssoPreferences: SSOPreferences? = null

    companion object {
        @JvmStatic
        val COL_EMAIL = "email"
        @JvmStatic
        val COL_BANNER = "banner"
        @JvmStatic
        val COL_REFRESH_TOKEN = "refresh_token"
        @JvmStatic
        val COL_IS_MFA_USER = "is_mfa_user"
        @JvmStatic
        val COL_IS_PARTNER_SCOPE_USER = "is_partner_scope_user"
        @JvmStatic
        val COL_IS_PHONE_TYPE = "is_phone_type"

        /**
         * Reads only the first row. Flags are stored as ints, so any value above 0 gives true. An
         * IllegalStateException while reading a flag gives false instead of failing, but the three
         * string columns have no such fallback.
         */
        @JvmStatic
        fun getSSOAccount(cursor: Cursor): SSOAccount {
            cursor.moveToFirst()
            val userMFA: Boolean = try {
                cursor.getInt(cursor.getColumnIndex(COL_IS_MFA_USER)) > 0
            } catch (ex: IllegalStateException) {
                false
            }
            val userPartnerScope: Boolean = try {
                cursor.getInt(cursor.getColumnIndex(COL_IS_PARTNER_SCOPE_USER)) > 0
            } catch (ex: IllegalStateException) {
                false
            }
            val isPhoneType: Boolean = try {
                cursor.getInt(cursor.getColumnIndex(COL_IS_PHONE_TYPE)) > 0
            } catch (ex: IllegalStateException) {
                false
            }
            return SSOAccount(
                cursor.getString(cursor.getColumnIndex(COL_BANNER)),
                cursor.getString(cursor.getColumnIndex(COL_EMAIL)),
                cursor.getString(cursor.getColumnIndex(COL_REFRESH_TOKEN)),
                userMFA, userPartnerScope, isPhoneType
            )
        }

        @JvmStatic
        fun validateRequest(context: Context, ssoPreferences: SSOPreferences?, packageToCheck: String?): Boolean {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageToCheck ?: "", PackageManager.GET_SIGNATURES)
            val signatures: Array<Signature>? = packageInfo.signatures
            
            // The stored app package value must contain the caller's name; a null preferences
            // object or a null stored value counts as a failure.
            if (ssoPreferences?.getAppPackage()?.contains(packageToCheck ?: "") != true) {
                Log.e("SSOContentProvider", "Invalid calling package!")
                return false
            }

            // Every signing certificate of the caller must be one of the known fingerprints
            for (signature in signatures!!) {
                // The fingerprint is upper-cased so its case matches the entries of
                // validSignatures; a null fingerprint is never in the list, so it fails the check.
                val sigHex = KeyStoreUtility.getFingerprint(
                    signature.toByteArray(),
                    "SHA256"
                )?.uppercase()
                if (validSignatures.contains(sigHex).not()) {
                    Log.i("SSOContentProvider", "Invalid signature!")
                    return false
                }
            }

            return true
        }

        /**
         * Accepted SHA256 certificate fingerprints, written as upper-case hex bytes separated by
         * colons; matching is exact string equality.
         */
        val validSignatures: List<String> = listOf(
            "DE:DD:16:0D:80:3B:01:C6:03:E9:FF:51:4F:CB:AB:70:6A:6C:2E:F7:5C:1F:36:AC:79:83:59:D8:9D:A9:98:8D", 
            "8F:0E:D4:29:E8:40:4E:42:80:2F:1C:45:49:3A:88:99:52:81:16:63:B8:F5:B3:CE:A0:32:D8:1C:1B:49:E2:15",
            "C1:75:DF:7B:35:69:EA:53:23:9E:78:69:4D:16:88:2A:C0:F2:42:C6:53:B7:01:6A:3D:F1:46:B8:11:5A:6F:D9",
            "84:47:E3:7B:15:DB:88:A3:FC:4A:0B:AD:A5:CE:62:EF:7A:BD:72:A7:8F:CD:2E:40:B2:03:22:A1:8A:76:75:1D",
            "39:09:0C:E0:1B:90:E9:5D:36:B7:68:F2:F9:A0:8F:12:E4:87:BD:D7:76:17:D5:04:02:75:BB:4F:77:0E:9C:63",
            "BF:A1:2A:A0:AB:4C:10:E8:63:E1:F8:FC:B9:B0:8C:7C:35:E4:E0:71:E6:3F:34:BB:CE:84:C1:FA:2E:D9:46:52",
            "27:DF:8A:F5:A2:23:6C:F4:A5:27:15:16:CE:B6:F6:1F:44:9B:95:04:57:50:CB:42:D5:45:85:6B:53:07:13:EA",
            "14:72:A3:F5:EB:F8:BF:E4:44:D4:AC:5E:EC:A7:DA:A1:B3:76:08:96:F9:E1:6E:C9:50:40:66:C9:67:15:C6:7D",
            "70:7C:E3:A7:AB:CD:FB:C1:F6:46:18:6C:25:10:60:2D:EE:97:07:65:B4:79:12:4B:BC:9E:C9:2A:FE:84:6E:C6",
            "26:C9:4E:0C:9F:0F:78:F9:D4:98:23:02:C8:C9:AF:84:31:75:38:FF:FA:96:4E:6E:70:AF:B6:C3:47:CD:BE:EE",
        )
    }

    /**
     * Returning false tells the system the provider could not start when no context was available.
     */
    override fun onCreate(): Boolean {
        context?.apply {
            ssoPreferences = SSOPreferences(this)
            Log.i(TAG, "Provider created")
        } ?: Log.i(TAG, "Failed to create provider")

        return ssoPreferences != null
    }

    /**
     * Changes only the stored email, and only for a validated caller whose ContentValues hold
     * COL_EMAIL; uri and selection are not read.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        context?.apply {
            val packageToCheck = callingPackage
            if (validateRequest(this, ssoPreferences, packageToCheck) &&
                values != null &&
                values.containsKey(COL_EMAIL)
            ) {
                // selectionArgs[0] must equal the current stored email. A null selectionArgs gives
                // null, which equals only a null stored email. The result counts the one changed
                // record.
                if (selectionArgs?.get(0).equals(ssoPreferences?.localEmail)) {
                    ssoPreferences?.localEmail = values.getAsString(COL_EMAIL)
                    return 1
                }
            }
        }

        return 0
    }

    /**
     * Insert, delete and getType are not supported; each throws NotImplementedError on every call.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * uri, projection, selection and sortOrder are not read; a returned cursor always holds every
     * column in columns.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Resets the shared launch timer on every query, before any check runs.
        MeasurementConstants.appLaunchTimer = 0L
        Log.i(TAG, "querying package name: $callingPackage")

        // A missing or blank refresh token returns null before the caller is validated.
        if (ssoPreferences?.localRefreshToken.isNullOrBlank()) { return null }
        context?.apply {
            val packageToCheck = callingPackage
            if (validateRequest(this, ssoPreferences, packageToCheck) ) {
                // Writes exactly one row, with the flags stored as 1 or 0. A null preferences
                // value is written as 0, which matches the above-zero test in getSSOAccount.
                val cursor = MatrixCursor(columns)
                cursor.newRow()
                    .add(COL_EMAIL, ssoPreferences?.localEmail)
                    .add(COL_BANNER, ssoPreferences?.localBanner)
                    .add(COL_REFRESH_TOKEN, ssoPreferences?.localRefreshToken)
                    .add(COL_IS_MFA_USER, if (ssoPreferences?.isMfaUser == true) 1 else 0)
                    .add(COL_IS_PHONE_TYPE, if (ssoPreferences?.isPhoneType == true) 1 else 0)
                    .add(COL_IS_PARTNER_SCOPE_USER, if (ssoPreferences?.isPartnerScopeUser == true) 1 else 0)
                return cursor
            }
        }
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getType(uri: Uri): String? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }
}
