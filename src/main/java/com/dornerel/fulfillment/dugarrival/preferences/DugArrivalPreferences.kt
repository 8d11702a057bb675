package com.dornerel.fulfillment.dugarrival.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * Class to handle DUG Reminder preferences
 */
class DugArrivalPreferences(context: Context) {

    /**
     * All values live in one private preferences file, so every key below shares it and must stay
     * distinct.
     */
    val settings: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Get the stored wait timestamps
     *
     * @return A Map (key: orderId, value: wait timestamp)
     */
    fun getWaitTimestamps(): Map<String, Long> {
        return try {
            // Gson returns null for a null string, so a missing key gives an empty map through the
            // elvis fallback rather than an exception.
            Gson().fromJson<Map<String, Long>>(settings.getString(WAIT_TIMESTAMPS, null),
                object : TypeToken<Map<String, Long>>() {}.type) ?: mapOf()
        } catch (e: JsonSyntaxException) {
            // Unparseable stored JSON is treated as having no timestamps; the bad value stays
            // until the next setWaitTimestamp overwrites it.
            mapOf()
        }
    }

    fun setWaitTimestamp(orderId: String, timestamp: Long) {
        // The whole map is read, changed and written back, so an existing orderId is overwritten
        // and entries are never removed here.
        val map = getWaitTimestamps().toMutableMap()
        map[orderId] = timestamp
        Gson().toJson(map)
        settings.edit().apply {
            putString(WAIT_TIMESTAMPS, Gson().toJson(map))
        }.apply()
    }


    /**
     * Get and increment the shown count on how many times Speed up pickup reminder was shown
     * for a customer
     */
    fun getSpeedUpPickupReminderShownCount(customerId: String): Int {
        // The key is per customer, e.g. customer "c1" reads "SPEED_UP_PICKUP_REMINDER_COUNT_c1"; 0
        // means never shown.
        return settings.getInt(SPEED_UP_PICKUP_REMINDER_COUNT + customerId, 0)
    }

    fun incrementSpeedUpPickupReminderShownCount(customerId: String) {
        val editor = settings.edit()
        editor.putInt(SPEED_UP_PICKUP_REMINDER_COUNT + customerId,
            getSpeedUpPickupReminderShownCount(customerId) + 1)
        // commit writes synchronously, unlike the apply calls in this class.
        editor.commit()
    }

    /**
     * Get/Set the time from where DUG flow was started but user didn't complete till the end
     */
    fun getDugFlowStartedTime(orderId: String): Long {
        // Long.MIN_VALUE marks "no start time stored" for this order.
        return settings.getLong(DUG_FLOW_STARTED_TIME + orderId, Long.MIN_VALUE)
    }

    fun setDugFlowStartedTime(orderId: String, time: Long) {
        val editor = settings.edit()
        editor.putLong(DUG_FLOW_STARTED_TIME + orderId, time)
        editor.commit()
    }

    fun clearDugFlowStartedTime(orderId: String) {
        // Skips opening an editor when there is nothing to remove.
        if (settings.contains(DUG_FLOW_STARTED_TIME + orderId)) {
            val editor = settings.edit()
            editor.remove(DUG_FLOW_STARTED_TIME + orderId)
            editor.apply()
        }
    }

    companion object {

        private const val FILE_NAME = "DUG_ARRIVAL_PREFERENCES"
        private const val WAIT_TIMESTAMPS = "WAIT_TIMESTAMPS"
        const val SPEED_UP_PICKUP_REMINDER_COUNT = "SPEED_UP_PICKUP_REMINDER_COUNT_"
        const val DUG_FLOW_STARTED_TIME = "DUG_FLOW_STARTED_TIME_"
    }
}
