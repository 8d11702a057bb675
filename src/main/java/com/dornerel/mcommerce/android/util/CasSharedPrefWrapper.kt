/*
 * The order numbers live in one SharedPreferences string. shownOrders splits it into a list, the
 * public methods change that list in memory, and saveShownOrders joins it and writes it back. Null
 * and empty order numbers are never stored or matched. The delete methods take order history items
 * or active orders, pull out their order numbers and remove them in one write.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryItemDetails

/**
 * Remembers the orders whose customer-approved-substitution (CAS) screen has already been shown,
 * as a comma-separated list of order numbers, so that it is shown once per order.
 */
class CasSharedPrefWrapper(context: Context) {

    val prefs: SharedPreferences =
        context.getSharedPreferences(Constants.CAS_SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key gives "", which splits to [""]; the filter drops that, so the result is an
     * empty list. Example: "A1,B2" gives [A1, B2].
     */
    private fun shownOrders(): MutableList<String> =
        prefs.getString(Constants.CAS_ALREADY_FINISHED_ORDERS, "")
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.toMutableList() ?: mutableListOf()

    private fun saveShownOrders(orders: List<String>) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a following wasCasShownBefore already sees the new list.
        prefs.edit().putString(Constants.CAS_ALREADY_FINISHED_ORDERS, orders.joinToString(",")).apply()
    }

    fun wasCasShownBefore(orderNumber: String?): Boolean =
        !orderNumber.isNullOrEmpty() && orderNumber in shownOrders()

    fun markOrderAsCasShown(orderNumber: String?) {
        if (orderNumber.isNullOrEmpty()) return
        val orders = shownOrders()
        // This check keeps an order number from being stored twice.
        if (orderNumber !in orders) {
            orders.add(orderNumber)
            saveShownOrders(orders)
        }
    }

    fun deleteOrderFromCasShownListData(orderNumbers: List<String?>) {
        val orders = shownOrders()
        // Null numbers are dropped first. removeAll is true only when something was removed, so
        // nothing is written when none of the orders was in the list.
        if (orders.removeAll(orderNumbers.filterNotNull().toSet())) saveShownOrders(orders)
    }

    fun deleteOrderFromCasShownList(finishedOrders: List<OrderHistoryItemDetails>) {
        deleteOrderFromCasShownListData(finishedOrders.map { it.orderNumber })
    }

    fun deleteOrderFromCasShownListForActiveOrders(finishedOrders: List<ActiveOrderHistoryObject>) {
        deleteOrderFromCasShownListData(finishedOrders.map { it.orderNumber })
    }
}
