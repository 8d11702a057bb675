/*
 * Stores a single UUID under one key in a private preferences file: the setter overwrites it, the
 * check compares a given UUID against it, and clear removes it.
 */
package com.dornerel.pharmacy.util

import android.content.Context
import android.content.SharedPreferences

class HPSharedPreferences(context: Context) {

    private val NAME_PREFERENCE = "HP_preference"
    private val HP_ACTIVE_UUID = "active_uuid"
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(NAME_PREFERENCE, Context.MODE_PRIVATE)

    fun setGroceryUuidHasActiveShAccount(uuid: String) =
        sharedPreferences.edit()
            .putString(HP_ACTIVE_UUID, uuid)
            .apply()

    /**
     * The empty-string default means an unset key never matches, even when uuid is empty.
     */
    fun groceryUuidHasActiveShAccount(uuid: String): Boolean =
        sharedPreferences
            .getString(HP_ACTIVE_UUID, "")
            .let { hpActiveUuid: String? ->
                hpActiveUuid.isNotNullOrEmpty() && hpActiveUuid == uuid
            }

    fun clearGroceryUuidHasActiveShAccount() =
        sharedPreferences.edit()
            .remove(HP_ACTIVE_UUID)
            .apply()

}
