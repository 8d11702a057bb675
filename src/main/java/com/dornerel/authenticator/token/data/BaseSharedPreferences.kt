package com.dornerel.authenticator.token.data

import android.content.Context
import com.dornerel.authenticator.util.KeyStoreUtility

/**
 * Base of the authenticator's preference stores: values that must not be kept in clear text are
 * encrypted with a key of the Android key store under the given alias.
 */
open class BaseSharedPreferences(protected val context: Context) {

    /** The value encrypted under the alias's key, or null when it can't be encrypted. */
    protected fun String.nCrypt(alias: String): String? =
        KeyStoreUtility(context, alias).doEncryption(this, alias)

    /** The clear text of a value that nCrypt stored, or null when it can't be decrypted. */
    protected fun String.dCrypt(alias: String): String? =
        KeyStoreUtility(context, alias).doDecryption(this, alias).takeIf { it.isNotEmpty() }
}
