/*
 * Wraps a SharedPreferences so that, once setPassword has derived keys, string values are
 * encrypted on write and decrypted on read through AesCbcWithIntegrity. Numbers and booleans take
 * the same path: they are stored as their string form and parsed back on read. Until keys exist,
 * data passes through unchanged, and so do empty keys or values. Editor captures the keys at the
 * moment edit() is called. Both classes report crypto failures to the optional ErrorHandler
 * instead of throwing.
 */
package com.obrelia.util.crypto

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.obrelia.util.crypto.AesCbcWithIntegrity.CipherTextIvMac
import com.obrelia.util.crypto.AesCbcWithIntegrity.SecretKeys
import com.obrelia.util.crypto.AesCbcWithIntegrity.decryptString
import com.obrelia.util.crypto.AesCbcWithIntegrity.encrypt
import com.obrelia.util.crypto.AesCbcWithIntegrity.generateKeyFromPassword
import com.obrelia.util.crypto.AesCbcWithIntegrity.generateSalt
import com.obrelia.util.crypto.AesCbcWithIntegrity.saltString
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException

class EncryptedSharedPreferences : SharedPreferences {

    /**
     * Null until setPassword succeeds; while it is null, getString and newly created editors read
     * and write plain text.
     */
    private var keys: SecretKeys?

    override fun getAll(): Map<String, *> {
        // Returns values as stored, so anything written while keys were set appears as its
        // ciphertext string.
        return sharedPreferences.all
    }

    /**
     * Optional callbacks; with no handler set, failures are swallowed and reads return the
     * default.
     */
    interface ErrorHandler {

        fun handleDecryptionException(key: String?, exception: Exception)

        fun handleEncryptionException(key: String?, exception: Exception)

        fun handleKeygenFailed(exception: Exception)

    }

    private val sharedPreferences: SharedPreferences
    private var errorHandler: ErrorHandler? = null

    constructor(sharedPreferences: SharedPreferences, errorHandler: ErrorHandler?) {
        this.sharedPreferences = sharedPreferences
        this.errorHandler = errorHandler
        this.keys = null
    }

    constructor(context: Context, sharedPrefName: String, errorHandler: ErrorHandler?)
            : this(context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE), errorHandler)

    fun setPassword(password: String) {
        try {
            // The salt is created once and kept under a fixed key, so every later setPassword
            // derives its keys from the same salt.
            var salt: String? = sharedPreferences.getString("com.obrelia.util.SALT", null)
            if (TextUtils.isEmpty(salt)) {
                salt = saltString(generateSalt())
                sharedPreferences.edit().putString("com.obrelia.util.SALT", salt).apply()
            }

            keys = generateKeyFromPassword(password, salt!!)
        } catch (e: GeneralSecurityException) {
            if (errorHandler != null) {
                errorHandler!!.handleKeygenFailed(e)
            }
        }

    }

    override fun getString(key: String?, defValue: String?): String? {
        if (key == null) {
            return defValue
        } else if (keys == null) {
            return sharedPreferences.getString(key, defValue)
        } else {
            val encrypted = sharedPreferences.getString(key, defValue)

            // A stored value that equals the default, or is empty, is returned as the default
            // without decrypting; for example, an empty string stored in plain text reads back as
            // defValue.
            return if (TextUtils.equals(encrypted, defValue) || TextUtils.isEmpty(encrypted)) {
                defValue
            } else {
                try {
                    // Decryption errors of these two types are reported together with the key, and
                    // the read returns defValue.
                    decryptString(CipherTextIvMac(encrypted!!), keys)
                } catch (e: GeneralSecurityException) {
                    if (errorHandler != null) {
                        errorHandler!!.handleDecryptionException(key, e)
                    }

                    defValue
                } catch (e: UnsupportedEncodingException) {
                    if (errorHandler != null) {
                        errorHandler!!.handleDecryptionException(key, e)
                    }

                    defValue
                }

            }
        }
    }

    override fun getStringSet(key: String, values: MutableSet<String>?): MutableSet<String>? {
        // String sets are read straight from the wrapped store without decryption.
        return sharedPreferences.getStringSet(key, values)
    }

    override fun getInt(key: String, defValue: Int): Int {
        // For example, putInt(k, 42) stores the text 42 and getInt parses it back to 42; stored
        // text that is not a number makes parseInt throw.
        val s = getString(key, null)
        return if (s != null)
            Integer.parseInt(s)
        else
            defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val s = getString(key, null)
        return if (s != null)
            s.toLong()
        else
            defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val s = getString(key, null)
        return if (s != null)
            java.lang.Float.parseFloat(s)
        else
            defValue
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val s = getString(key, null)
        return if (s != null)
            // parseBoolean yields true only for the text true in any letter case, so any other
            // stored text reads as false.
            java.lang.Boolean.parseBoolean(s)
        else
            defValue
    }

    override operator fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    override fun edit(): Editor {
        // The editor keeps the keys current at this call, so a setPassword after edit() does not
        // change how that editor writes.
        return Editor(keys, sharedPreferences.edit())
    }

    override fun registerOnSharedPreferenceChangeListener(
            onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
            onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    inner class Editor(private val keys: SecretKeys?, private val editor: android.content.SharedPreferences.Editor) : android.content.SharedPreferences.Editor {

        override fun putString(key: String, value: String?): android.content.SharedPreferences.Editor {
            // With null keys, an empty key, or an empty or null value, the value is written as
            // given, unencrypted.
            if (keys == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                editor.putString(key, value)
                return this
            }

            try {
                // The stored text of mac is what getString later wraps in CipherTextIvMac for
                // decryption.
                val mac = encrypt(value!!, keys)

                // Returns this editor, so calls chained on the result are encrypted too.
                editor.putString(key, mac.toString())
                return this
            } catch (e: GeneralSecurityException) {
                if (errorHandler != null) {
                    errorHandler!!.handleEncryptionException(key, e)
                }

                return this
            } catch (e: UnsupportedEncodingException) {
                if (errorHandler != null) {
                    errorHandler!!.handleEncryptionException(key, e)
                }

                return this
            }

        }

        override fun putStringSet(key: String, values: MutableSet<String>?): android.content.SharedPreferences.Editor {
            editor.putStringSet(key, values)
            return editor
        }

        /**
         * Each number or boolean is saved through putString as its toString() text, so it is
         * encrypted like any other string.
         */
        override fun putInt(key: String, value: Int): android.content.SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun putLong(key: String, value: Long): android.content.SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun putFloat(key: String, value: Float): android.content.SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun putBoolean(key: String, value: Boolean): android.content.SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun remove(key: String): android.content.SharedPreferences.Editor {
            return editor.remove(key)
        }

        override fun clear(): android.content.SharedPreferences.Editor {
            return editor.clear()
        }

        /**
         * Values were already encrypted when they were put, so committing and applying only
         * delegate.
         */
        override fun commit(): Boolean {
            return editor.commit()
        }

        override fun apply() {
            editor.apply()
        }
    }

    init {
        this.keys = null
    }
}
