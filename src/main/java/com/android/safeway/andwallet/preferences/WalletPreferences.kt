/*
 * Persists the wallet's session, account and payment-method values in a private SharedPreferences
 * file, one key per property. Every getter reads straight from the file, and every setter writes
 * through one of two private applyValue overloads, picked by the value's type, which commit
 * asynchronously with apply(). The backing field each setter assigns is never read, so the file is
 * the only source of truth and values outlive any one instance. After the inherited clear() wipes
 * every key, strings read back as empty, booleans as false and defaultPayment as "Empty Wallet".
 */
package com.android.safeway.andwallet.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Each constant's string value, not its Kotlin name, is the key on disk, so changing a value
 * strands data already saved under the old key.
 */
private const val ACH_ACCOUNT_NUMBER = "ACH_ACCOUNT_NUMBER"
private const val ACH_SOURCE = "ACH_SOURCE"
private const val CARD_NAME = "CARD_NAME"
private const val COREMA_CLUB_CARD = "COREMA_CLUB_CARD"
private const val EMAIL = "EMAIL"
private const val GUID = "GUID"
private const val HHID = "HHID"
private const val MASKED_CARD_NUM = "MASKED_CARD_NUM"
/**
 * The stored key here differs from the constant's name, so look up saved data by the value.
 */
private const val OTP_AUTH_STATUS = "OTP_AUTH_STATE"
private const val PHONE = "PHONE"
private const val IS_STORE_VALUE_CARD = "IS_STORE_VALUE_CARD"
private const val SERVICE_TYPE = "SERVICE_TYPE"
private const val STORE_ID = "STORE_ID"
private const val SVC_BALANCE = "SVC_BALANCE"
private const val UPAY_PHONE = "UPAY_PHONE"
private const val UPDATE_FD_ACCOUNT_ID = "UPDATE_FD_ACCOUNT_ID"
private const val WALLET_ACH = "WALLET_ACH"
private const val WALLET_CARD = "WALLET_CARD"
/**
 * As with OTP_AUTH_STATUS, the key written to disk is this string value, which differs from the
 * constant's name.
 */
private const val WALLET_CP_NUMBER_FOR_TRACKING = "ZTP_CP_NUMBER_FOR_TRACKING"
private const val WALLET_PAYMENT = "WALLET_PAYMENT"
private const val WALLET_SVC = "WALLET_SVC"
private const val ZIP_CODE = "ZIP_CODE"

/**
 * Used to store the default payment for uPay and Wallet in share preference.
 */
private const val WALLET_DEFAULT_PAYMENT = "WALLET_DEFAULT_PAYMENT"
private const val IS_CARD_PAYMENT = "IS_CARD_PAYMENT"

private const val IS_FD_SDK_INITIALIZED = "IS_FD_SDK_INITIALIZED"

/**
 * The preference file name is fixed, so every instance reads and writes the same stored values
 * whatever Context is passed.
 */
class WalletPreferences(context: Context) : BasePreferences(context, "com.android.safeway.andwallet.preferences"){

    /**
     * Reads always go to the file and fall back to an empty string when the key is missing; the
     * initializer only seeds a backing field that no getter reads.
     */
    var coremaClubCard: String? = ""
        get() = preference.getString(COREMA_CLUB_CARD, "")
        set(value) {
            // The backing field is written but never read, so it has no effect on what the getter
            // returns.
            field = value
            // SharedPreferences treats a null string like remove(), so setting null deletes the
            // key and the next read returns the empty default.
            applyValue(COREMA_CLUB_CARD, value)
        }

    var serviceType: String? = ""
        get() = preference.getString(SERVICE_TYPE, "")
        set(value) {
            field = value
            applyValue(SERVICE_TYPE, value)
        }

    var hhid: String? = ""
        get() = preference.getString(HHID, "")
        set(value) {
            field = value
            applyValue(HHID, value)
        }

    var guid: String? = ""
        get() = preference.getString(GUID, "")
        set(value) {
            field = value
            applyValue(GUID, value)
        }

    var phone: String? = ""
        get() = preference.getString(PHONE, "")
        set(value) {
            field = value
            applyValue(PHONE, value)
        }

    var email: String? = ""
        get() = preference.getString(EMAIL, "")
        set(value) {
            field = value
            applyValue(EMAIL, value)
        }

    var storeId: String? = ""
        get() = preference.getString(STORE_ID, "")
        set(value) {
            field = value
            applyValue(STORE_ID, value)
        }

    var zipCode: String? = ""
        get() = preference.getString(ZIP_CODE, "")
        set(value) {
            field = value
            applyValue(ZIP_CODE, value)
        }

    /**
     *  Used to store the authenticated status in share preference.
     */
    var isAuthenticated: Boolean = false
        get() = preference.getBoolean(OTP_AUTH_STATUS, false)
        set(value) {
            // Stored with putBoolean; reading this key with getString elsewhere would throw
            // ClassCastException.
            field = value
            applyValue(OTP_AUTH_STATUS, value)
        }

    var uPayPhone: String? = ""
        get() = preference.getString(UPAY_PHONE, "")
        set(value) {
            field = value
            applyValue(UPAY_PHONE, value)
        }

    var achSource: String? = ""
        get() = preference.getString(ACH_SOURCE, "")
        set(value) {
            field = value
            applyValue(ACH_SOURCE, value)
        }

    var updateFdAccountId: String? = ""
        get() = preference.getString(UPDATE_FD_ACCOUNT_ID, "")
        set(value) {
            field = value
            applyValue(UPDATE_FD_ACCOUNT_ID, value)
        }

    var isStoreValueCard: Boolean = false
        get() = preference.getBoolean(IS_STORE_VALUE_CARD, false)
        set(value) {
            field = value
            applyValue(IS_STORE_VALUE_CARD, value)
        }

    var svcBalances: String? = ""
        get() = preference.getString(SVC_BALANCE, "")
        set(value) {
            field = value
            applyValue(SVC_BALANCE, value)
        }

    var achAccountNumber: String? = ""
        get() = preference.getString(ACH_ACCOUNT_NUMBER, "")
        set(value) {
            field = value
            applyValue(ACH_ACCOUNT_NUMBER, value)
        }

    var isPaymentAvailable: Boolean = false
        get() = preference.getBoolean(WALLET_PAYMENT, false)
        set(value) {
            field = value
            applyValue(WALLET_PAYMENT, value)
        }

    var isSVCAvailable: Boolean = false
        get() = preference.getBoolean(WALLET_SVC, false)
        set(value) {
            field = value
            applyValue(WALLET_SVC, value)
        }

    var isACHAvailable: Boolean = false
        get() = preference.getBoolean(WALLET_ACH, false)
        set(value) {
            field = value
            applyValue(WALLET_ACH, value)
        }

    var isCardAvailable: Boolean = false
        get() = preference.getBoolean(WALLET_CARD, false)
        set(value) {
            field = value
            applyValue(WALLET_CARD, value)
        }

    /**
     * Unlike the other string properties, a missing key reads back as "Empty Wallet", including
     * after clear() or after setting null.
     */
    var defaultPayment: String? = "Empty Wallet"
        get() = preference.getString(WALLET_DEFAULT_PAYMENT, "Empty Wallet")
        set(value) {
            field = value
            applyValue(WALLET_DEFAULT_PAYMENT, value)
        }

    /**
     * Used to store the card payment status in share preference.
     */
    var isCardPayment: Boolean = false
        get() = preference.getBoolean(IS_CARD_PAYMENT, false)
        set(value) {
            field = value
            applyValue(IS_CARD_PAYMENT, value)
        }

    var maskedCardNumber: String? = ""
        get() = preference.getString(MASKED_CARD_NUM, "")
        set(value) {
            field = value
            applyValue(MASKED_CARD_NUM, value)
        }

    var cardName: String? = ""
        get() = preference.getString(CARD_NAME, "")
        set(value) {
            field = value
            applyValue(CARD_NAME, value)
        }

    var isFirstDataSdkInitialized: Boolean = false
        get() = preference.getBoolean(IS_FD_SDK_INITIALIZED, false)
        set(value) {
            field = value
            applyValue(IS_FD_SDK_INITIALIZED, value)
        }

    var connectPayNumber: String? = ""
        get() = preference.getString(WALLET_CP_NUMBER_FOR_TRACKING, "")
        set(value) {
            field = value
            applyValue(WALLET_CP_NUMBER_FOR_TRACKING, value)
        }
        
    /**
     * Used to apply string value to preference.
     */
    private fun applyValue(key: String, value: String?) {
        // A fresh editor per write means each property change is its own asynchronous commit;
        // setting several properties in a row issues several apply() calls.
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putString(key, value)
        // apply() updates the in-memory map at once, so a getter called right after already sees
        // the new value, while the disk write finishes later.
        editor.apply()
    }

    /**
     * Used to apply boolean value to preference.
     */
    private fun applyValue(key: String, value: Boolean) {
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

}
