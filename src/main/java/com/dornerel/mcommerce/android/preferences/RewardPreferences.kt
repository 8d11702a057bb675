/*
 * Stores the reward count as a string in a preferences file whose name is passed to
 * BasePreferences.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.android.safeway.andwallet.preferences.BasePreferences

private const val REWARD_COUNT = "REWARD_COUNT"

class RewardPreferences(context: Context) : BasePreferences(context, "com.dornerel.mcommerce.android.preferences.rewardpreferences") {


    /**
     * The getter reads storage on each access, giving "0" when nothing is stored. The setter
     * writes with commit, which is synchronous.
     */
    var rewardCount: String? = ""
        get() = preference.getString(REWARD_COUNT, "0")
        set(value) {
            field = value
            applyValue(REWARD_COUNT, value)
        }

    private fun applyValue(key: String, value: String?) {
        val editor = preference.edit()
        editor.putString(key, value)
        editor.commit()
    }
}
