/*
 * Reads the user's club card numbers and GUID from the private "USER_PROFILE_PREF"
 * shared-preferences file, returning null for any absent key; clear erases the whole file.
 */
package com.gg.uma.common

import android.content.Context
import android.content.SharedPreferences

class LegacyLoyaltyUserProfilePreferences(val context: Context) {
    companion object {
        private const val FILENAME = "USER_PROFILE_PREF"
        private const val PROFILE_SAFEWAYGUID = "porfilecustguid"
        private const val PROFILE_SAFEWAYCARD = "porfilesafewaycard"
        private const val PROFILE_SAFEWAYCOREMACARD = "porfilesafewaycoremacard"
    }

    /**
     * The getters dereference this with !!, while clear uses safe calls and does nothing if it is
     * null.
     */
    private val preferences: SharedPreferences? = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    fun getProfileClubCard(): String? {
        return preferences!!.getString(PROFILE_SAFEWAYCARD, null)
    }
    fun getCormaClubCard(): String? {
        return preferences!!.getString(PROFILE_SAFEWAYCOREMACARD, null)
    }

    fun getSafewayGUID() : String? {
        return preferences!!.getString(PROFILE_SAFEWAYGUID, null)
    }

    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }
}
