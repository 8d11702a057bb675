/*
 * Keeps the last selected tab index and the last item position in a private SharedPreferences file
 * so they survive between screens and launches. Both read 0 until first written, and each setter
 * saves through apply, so the disk write is asynchronous while reads see the new value at once.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Settings

class MYPurchasesPreferences(context: Context?) {

    companion object {
        private const val TAG = "MYPurchasesPreferences"
        private const val PREFERENCE_MY_PURCHASES = "lastsortselected"
        private const val LAST_SELECTED_TAB = "last_selected_tab"
        private const val LAST_ITEM_POSITION = "last_item_position"
    }

    /**
     * With a null context the same file is opened through the application context held by
     * Settings, so both paths reach one store.
     */
    private val settings: SharedPreferences = context?.getSharedPreferences(PREFERENCE_MY_PURCHASES,
        Context.MODE_PRIVATE) ?: Settings.GetSingltone().appContext.getSharedPreferences(
        PREFERENCE_MY_PURCHASES, Context.MODE_PRIVATE)

    var lastSelectedTab: Int
        get() = settings.getInt(LAST_SELECTED_TAB, 0)
        set(index) {
            val editor = settings.edit()
            editor.putInt(LAST_SELECTED_TAB, index)
            editor.apply()
        }

    var lastItemPosition: Int
        get() = settings.getInt(LAST_ITEM_POSITION, 0)
        set(itemPosition) {
            val editor = settings.edit()
            editor.putInt(LAST_ITEM_POSITION, itemPosition)
            editor.apply()
        }
}
