/*
 * Persists three yes/no flags per order (shopping complete, got-it clicked and privacy policy
 * dismissed) in a private SharedPreferences file. Each flag is kept under its own key as one
 * Gson-serialized JSON object that maps order id to boolean. Every setter reads the whole map,
 * changes one entry and writes the map back with apply, so an update for one order keeps the
 * others. With a null context or a null order id, setters do nothing and getters report false.
 */
package com.dornerel.twowaycomm.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TwoWayPreferences(context: Context?) {
    companion object {
        private const val PREF_NAME = "TWO_WAY_PREF"
        private const val IS_SHOPPING_COMPLETE = "isShoppingComplete"
        private const val IS_GOT_IT_CLICKED = "isGotItClicked"
        private const val IS_PRIVACY_POLICY_DISMISSED = "isPrivacyPolicyDismissed"
    }

    /**
     * This is null when no context is given; every read then yields an empty map and every write
     * is skipped through the safe calls.
     */
    private var sharedPreferences: SharedPreferences? =
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    private fun setIsShoppingCompleteMap(map: Map<String, Boolean>) {
        val jsonString = gson.toJson(map)
        sharedPreferences?.edit()?.putString(IS_SHOPPING_COMPLETE, jsonString)?.apply()
    }

    private fun getIsShoppingCompleteMap(): Map<String, Boolean> {
        // A missing key means nothing has been stored yet, so an empty map is returned without
        // parsing.
        val jsonString = sharedPreferences?.getString(IS_SHOPPING_COMPLETE, null)
        return if (jsonString != null) {
            // The anonymous TypeToken subclass carries the generic Map<String, Boolean> type to
            // Gson, which erasure would otherwise hide.
            val type = object : TypeToken<Map<String, Boolean>>() {}.type
            gson.fromJson(jsonString, type)
        } else {
            emptyMap()
        }
    }

    fun setIsShoppingComplete(orderId: String?, isShoppingComplete: Boolean) {
        // Rewrites the whole map: for example, {A=true} updated with (B, false) stores {A=true,
        // B=false}. Storing false keeps the key rather than removing it.
        orderId?.let {
            val map = getIsShoppingCompleteMap().toMutableMap()
            map[it] = isShoppingComplete
            setIsShoppingCompleteMap(map)
        }
    }

    fun getIsShoppingComplete(orderId: String?): Boolean {
        return orderId?.let {
            // An order id that was never stored reads as false, the same as one stored as false.
            getIsShoppingCompleteMap()[it] ?: false
        } ?: false
    }

    private fun setIsGotItClickedMap(map: Map<String, Boolean>) {
        val jsonString = gson.toJson(map)
        sharedPreferences?.edit()?.putString(IS_GOT_IT_CLICKED, jsonString)?.apply()
    }

    private fun getIsGotItClickedMap(): Map<String, Boolean> {
        val jsonString = sharedPreferences?.getString(IS_GOT_IT_CLICKED, null)
        return if (jsonString != null) {
            val type = object : TypeToken<Map<String, Boolean>>() {}.type
            gson.fromJson(jsonString, type)
        } else {
            emptyMap()
        }
    }

    fun setIsGotItClicked(orderId: String?, isGotIt: Boolean) {
        orderId?.let {
            val map = getIsGotItClickedMap().toMutableMap()
            map[it] = isGotIt
            setIsGotItClickedMap(map)
        }
    }

    fun getIsGotItClicked(orderId: String?): Boolean {
        return orderId?.let {
            getIsGotItClickedMap()[it] ?: false
        } ?: false
    }

    private fun setIsPrivacyPolicyDismissedMap(map: Map<String, Boolean>) {
        val jsonString = gson.toJson(map)
        sharedPreferences?.edit()?.putString(IS_PRIVACY_POLICY_DISMISSED, jsonString)?.apply()
    }

    private fun getIsPrivacyPolicyDismissedMap(): Map<String, Boolean> {
        val jsonString = sharedPreferences?.getString(IS_PRIVACY_POLICY_DISMISSED, null)
        return if (jsonString != null) {
            val type = object : TypeToken<Map<String, Boolean>>() {}.type
            gson.fromJson(jsonString, type)
        } else {
            emptyMap()
        }
    }

    /**
     * Uses the same read-modify-write pattern as the shopping flag; the stored keys also feed
     * getDismissedPrivacyPolicyOrderIds.
     */
    fun setIsPrivacyPolicyDismissed(orderId: String?, isDismissed: Boolean) {
        orderId?.let {
            val map = getIsPrivacyPolicyDismissedMap().toMutableMap()
            map[it] = isDismissed
            setIsPrivacyPolicyDismissedMap(map)
        }
    }

    fun getIsPrivacyPolicyDismissed(orderId: String?): Boolean {
        return orderId?.let {
            getIsPrivacyPolicyDismissedMap()[it] ?: false
        } ?: false
    }

    /**
     * Returns every stored key, including orders whose flag was later set back to false.
     */
    fun getDismissedPrivacyPolicyOrderIds(): List<String> {
        val map = getIsPrivacyPolicyDismissedMap()
        return map.keys.toList()
    }

    /**
     * Removes the given ids and rewrites the map. Ids that are not present are ignored, a null
     * list does nothing, and an empty list still writes the unchanged map back.
     */
    fun clearIsPrivacyPolicyDismissed(orderIds: List<String>?) {
        orderIds?.let { ids ->
            val map = getIsPrivacyPolicyDismissedMap().toMutableMap()
            ids.forEach { id ->
                map.remove(id)
            }
            setIsPrivacyPolicyDismissedMap(map)
        }
    }
}
