/*
 * Persists the in-progress order and related slot, edit-mode and checkout details in the private
 * "orderpref" shared preferences file. The order itself is stored as one JSON string.
 * getOrderObject parses it, and the delivery type, service type and address setters read that
 * order, change one field, then write it back through setModifyOrder together with the current
 * modify-mode flag. Most other values are plain keyed reads and writes, where each setter opens
 * its own editor and applies asynchronously. clear wipes the file but carries over the express
 * order id and, on request, the past order count.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.util.Settings
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class OrderPreferences(var context: Context?) {
    companion object {
        private const val TAG = "OrderPreferences"
        private const val ORDER_PREFERENCE = "orderpref"
        private val ORDERV2_ID = "ORDERV2_ID"
        /**
         * Order number given to the default order; modifyOrderNumber reports it as an empty string
         * instead of -1.
         */
        private const val UNSET_ORDER_NUMBER = -1
        private val ORDER_NUMBER = "order_number"
        private val ORDER_DELIVERY_DATE_TIME = "order_delivery_date_time"
        private val ORDER_SELECTED_SLOT = "order_slot_type"
        private val ORDER_ITEMS_UPDATED = "order_items_updated"
        private val ORDER_ADDRESS = "order_address"
        private val ORDER_IS_RESTRICTED = "is_order_restricted"
        /**
         * Public, as are IS_IN_MODIFYORDER_MODE and PAST_ORDER_COUNT, so code outside this class
         * can use these keys.
         */
        const val ORDER_OBJECT = "order_object"
        private val IS_FLASH_SLOT_AVAILABLE = "is_flash_slot_available"
        private val FLASH_DELIVERY_SLOT_START_TIME = "flash_delivery_slot_start_time"
        private val IS_FLASH_DUG_SLOT_AVAILABLE = "is_flash_dug_slot_available"
        private val FLASH_DUG_SLOT_START_TIME = "flash_dug_slot_start_time"
        private val FLASH_SLOT_ID = "flash_slot_id"
        const val IS_IN_MODIFYORDER_MODE = "is_in_modifyorder_mode"
        private val ORDER_HISTORY = "order_history"
        private val ORDER_DELIVERY_DISPLAY_DATE = "order_delivery_date"
        private val NEXT_AVAILABLE_DELIVERY_SLOT_START_TIME = "next_available_delivery_slot_start_time"
        private val NEXT_AVAILABLE_DUG_SLOT_DISPLAY_TIME = "next_available_dug_slot_display_time"
        private val NEXT_AVAILABLE_DELIVERY_SLOT_PLAN = "next_available_delivery_slot_plan"
        private val NEXT_AVAILABLE_DELIVERY_SLOT_WINDOW = "next_available_delivery_slot_window"
        private val NEXT_AVAILABLE_DELIVERY_SLOT_DISPLAY_TIME = "next_available_delivery_slot_display_time"
        private val NEXT_AVAILABLE_DUG_SLOT_START_TIME = "next_available_dug_slot_start_time"
        private val NEXT_AVAILABLE_TIME_SLOT = "next_available_time_slot"
        private val NEXT_AVAILABLE_TIME_SLOT_STORE_ID = "next_available_time_slot_store_id"
        private val NEXT_AVAILABLE_TIME_SLOT_SERVICE_ID = "next_available_time_slot_service_id"
        private val NEXT_AVAILABLE_TIME_SLOT_SLOT_ID = "next_available_time_slot_slot_id"
        private val NEXT_AVAILABLE_TIME_SLOT_CTA = "next_available_time_slot_cta"
        const val PAST_ORDER_COUNT = "past_order_count"
        private val GLOBAL_CART_COUNT = "global_cart_count"

        private val EDIT_MODE_STORE_ID = "edit_mode_store_id"
        private val EDIT_MODE_VERSION_NUMBER = "edit_mode_version_number"
        private val EDIT_MODE_ORDER_ID = "edit_mode_order_id"

        private val START_TIME_PICKUP = "start_time"
        private val SLOT_TWO_TIME_PICKUP = "slot2_start_time"
        private val END_TIME_PICKUP = "end_time"
    }

    /**
     * Last order read or written through getOrderObject or setModifyOrder, reset to null by clear;
     * the getters in this class re-read storage rather than this field.
     */
    var currentOrder: OrderObject? = null
    /**
     * Opened from the application context held by Settings, so every instance reads and writes the
     * same "orderpref" file.
     */
    private val settings = Settings.GetSingltone().appContext.getSharedPreferences(ORDER_PREFERENCE, Context.MODE_PRIVATE)

    // Falls back to a default order when nothing usable is stored
    fun getOrderObject(): OrderObject? {
            // A missing key, an empty string, a "{}" after trimming whitespace, or a null result
            // from fromJson each lead to the default order, so every branch yields a non-null
            // order.
            val objectString: String? = settings.getString(ORDER_OBJECT, "")
            val orderObject: OrderObject? =
                if (objectString.isNullOrEmpty())
                    getDefaultOrderObject()
                else if ("{}" == objectString?.trim { it <= ' ' })
                    getDefaultOrderObject()
                else
                    OrderObject.fromJson(objectString) ?: getDefaultOrderObject()
        // The order is parsed again on each call, and every call refreshes currentOrder with the
        // result.
        return orderObject?.also { currentOrder = it } ?: null
    }

    /**
     * Default order: number -1, not restricted (0) and an empty address; it is returned but not
     * written back to storage.
     */
    private fun getDefaultOrderObject() = OrderObject().apply {
        orderNumber = UNSET_ORDER_NUMBER
        isOrderRestricted = 0
        address = ""
    }

    fun getOrderSelectedSlot(): Int {
        // -1 when no slot has been stored.
        return settings.getInt(ORDER_SELECTED_SLOT, -1)
    }

    /**
     * Stores the order as JSON and the modify-mode flag in one edit, then caches the order. A null
     * order only logs a warning and leaves storage and currentOrder unchanged; any exception goes
     * to reportError instead of being thrown.
     */
    fun setModifyOrder(order: OrderObject?, isModifyModeOn : Boolean) {
        try {
            if (order == null) {
                Log.w(TAG, "Null order sent to setModifyOrder()")
            } else {
                settings.edit()?.apply {
                    putString(ORDER_OBJECT, order.toJson())
                    putBoolean(IS_IN_MODIFYORDER_MODE, isModifyModeOn)
                    apply()
                }
                currentOrder = order
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    var globalCartCount: Int
        get() {
            // 0 when no count has been stored.
            return settings.getInt(GLOBAL_CART_COUNT, 0)
        }
        set(cartCount) {
            settings.edit()?.apply {
                putInt(GLOBAL_CART_COUNT, cartCount)
                apply()
            }
        }

    fun getEditModeVersionNumber() : String?{
        return settings.getString(EDIT_MODE_VERSION_NUMBER, "")
    }

    fun setEditModeVersionNumber(versionNumber : String?){
        settings.edit()?.apply {
            putString(EDIT_MODE_VERSION_NUMBER, versionNumber)
            apply()
        }
    }

    /**
     * Never null: a missing key reads as an empty string, and a null from getString is also turned
     * into one.
     */
    var editModeStoreId: String
        get() {
            val storeId= settings.getString(EDIT_MODE_STORE_ID, "")
            return storeId ?: ""
        }
        set(storeId) {
            settings.edit()?.apply {
                putString(EDIT_MODE_STORE_ID, storeId)
                apply()
            }
        }

    var flashDeliverySlotStartTime: String?
        get() {
            // null when never stored, whereas the edit-mode strings read as empty instead.
            return settings.getString(FLASH_DELIVERY_SLOT_START_TIME, null)
        }
        set(flashDeliverySlotStartTime) {
            settings.edit()?.apply {
                putString(FLASH_DELIVERY_SLOT_START_TIME, flashDeliverySlotStartTime)
                apply()
            }
        }
    fun isFLASHSlotAvailable(): Boolean {
        return settings.getBoolean(IS_FLASH_SLOT_AVAILABLE, false)
    }
    fun setFLASHSlotAvailable(isFLAHSlotAvailable: Boolean) {
        settings.edit()?.apply {
            putBoolean(IS_FLASH_SLOT_AVAILABLE, isFLAHSlotAvailable)
            apply()
        }
    }
    var flashDugSlotStartTime: String?
        get() {
            return settings.getString(FLASH_DUG_SLOT_START_TIME, null)
        }
        set(flashDugSlotStartTime) {
            settings.edit()?.apply {
                putString(FLASH_DUG_SLOT_START_TIME, flashDugSlotStartTime)
                apply()
            }
        }
    fun isFLASHDUGSlotAvailable(): Boolean {
        return settings.getBoolean(IS_FLASH_DUG_SLOT_AVAILABLE, false)
    }
    fun setFLASHDUGSlotAvailable(isFLASHDUGSlotAvailable: Boolean) {
        settings.edit()?.apply {
            putBoolean(IS_FLASH_DUG_SLOT_AVAILABLE, isFLASHDUGSlotAvailable)
            apply()
        }
    }
    fun getFlashSlotId(): String? {
        return settings.getString(FLASH_SLOT_ID, null)
    }
    fun setFlashSlotId(flashSlotId: String?) {
        settings.edit()?.apply {
            putString(FLASH_SLOT_ID, flashSlotId)
            apply()
        }
    }

    /**
     * Keeps a nullable type, unlike editModeStoreId, though a missing key still reads as an empty
     * string.
     */
    var editModeOrderId: String?
        get() {
            return settings.getString(EDIT_MODE_ORDER_ID, "")
        }
        set(orderId) {
            settings.edit()?.apply {
                putString(EDIT_MODE_ORDER_ID, orderId)
                apply()
            }
        }

    fun isOrderRestricted(): Boolean {
        val orderObject = getOrderObject()
        // Only the value 1 counts as restricted; the default order stores 0.
        return orderObject != null && orderObject.isOrderRestricted ==  1
    }

    val orderDeliveryType: String?
        get() = getOrderObject()?.deliveryType

    /**
     * Read-modify-write: parses the stored order, sets its delivery type and saves it with the
     * current modify-mode flag so that flag is not reset. orderServiceType and orderAddress follow
     * the same pattern.
     */
    fun setOrderDeliveryType(deliveryType: String?){
        val orderObject = getOrderObject()
        orderObject?.deliveryType = deliveryType
        setModifyOrder(orderObject, isInModifyOrderMode)
    }

    var orderServiceType: String?
        get() = getOrderObject()?.serviceType
        set(serviceType) {
            val orderObject = getOrderObject()
            orderObject?.serviceType = serviceType
            setModifyOrder(orderObject, isInModifyOrderMode)
        }

    fun setModifyOrderItemsUpdated() {
        // Stores the string "1"; within this class only clear() removes it.
        settings.edit().putString(ORDER_ITEMS_UPDATED, "1").apply()
    }

    var orderAddress: String?
        get() = getOrderObject()?.address
        set(address) {
            val orderObject = getOrderObject()
            orderObject?.address = address
            setModifyOrder(orderObject, isInModifyOrderMode)
        }
    /**
     * Read by the order setters so that rewriting the order keeps whatever mode is already stored.
     */
    val isInModifyOrderMode: Boolean
        get() = settings.getBoolean(IS_IN_MODIFYORDER_MODE, false)

    val modifyDisplayDeliveryTime: String
        get() {
            // A display string saved by setModifyDisplayTime takes priority; otherwise the order's
            // date is formatted by getDate, which gives an empty string when the order has no
            // date.
            var deliveryTime = settings.getString(ORDER_DELIVERY_DISPLAY_DATE, null)
            if (deliveryTime == null) {
                val orderObj = getOrderObject()
                deliveryTime = getDate(orderObj?.getDate(true))
            }
            return deliveryTime
        }

    fun getNextAvailableTimeSlotStoreId(): String? {
        return settings.getString(NEXT_AVAILABLE_TIME_SLOT_STORE_ID, null)
    }

    fun setNextAvailableTimeSlotStoreId(nextAvailableTimeSlotStoreId: String?) {
        val editor = settings.edit()
        // Null or empty input leaves the previously stored id in place, and the editor is still
        // applied with no changes.
        if (!TextUtils.isEmpty(nextAvailableTimeSlotStoreId)) {
            editor.putString(NEXT_AVAILABLE_TIME_SLOT_STORE_ID, nextAvailableTimeSlotStoreId)
        }
        editor.apply()
    }

    fun getNextAvailableTimeSlotServiceId(): String? {
        return settings.getString(NEXT_AVAILABLE_TIME_SLOT_SERVICE_ID, null)
    }

    fun setNextAvailableTimeSlotServiceId(nextAvailableTimeSlotServiceId: String?) {
        val editor = settings.edit()
        // Same rule as the store id: null or empty input keeps the old value.
        if (!TextUtils.isEmpty(nextAvailableTimeSlotServiceId)) {
            editor.putString(NEXT_AVAILABLE_TIME_SLOT_SERVICE_ID, nextAvailableTimeSlotServiceId)
        }
        editor.apply()
    }

    fun getNextAvailableTimeSlotSlotId(): String? {
        return settings.getString(NEXT_AVAILABLE_TIME_SLOT_SLOT_ID, null)
    }

    fun setNextAvailableTimeSlotSlotId(nextAvailableTimeSlotSlotId: String?) {
        val editor = settings.edit()
        // Same rule again: null or empty input keeps the old value.
        if (!TextUtils.isEmpty(nextAvailableTimeSlotSlotId)) {
            editor.putString(NEXT_AVAILABLE_TIME_SLOT_SLOT_ID, nextAvailableTimeSlotSlotId)
        }
        editor.apply()
    }

    val modifyOrderDeliveryTime: String
        get() {
            // The order's raw date string, unlike modifyDisplayDeliveryTime, which formats it for
            // display.
            return getOrderObject()?.getDate(true) ?: ""
        }

    val modifyOrderStoreId: String
        get() {
            return getOrderObject()?.storeId ?: ""
        }

    val modifyOrderNumber: String
        get() {
            // Example: order number 4021 gives "4021", and the default order's -1 gives an empty
            // string. The stored order is parsed twice here.
            return if (getOrderObject()?.orderNumber == UNSET_ORDER_NUMBER) "" else getOrderObject()?.orderNumber.toString()
        }

    fun setModifyDisplayTime(orderDeliveryDateTime: String?) {
        // Empty or null input is ignored, so use clearModifyDisplayTime to drop a saved value.
        if (TextUtils.isEmpty(orderDeliveryDateTime)) {
            return
        }
        val editor = settings.edit()
        editor.putString(ORDER_DELIVERY_DISPLAY_DATE, orderDeliveryDateTime)
        editor.apply()
    }

    fun clearModifyDisplayTime() {
        val editor = settings.edit()
        // Putting null removes the key, so modifyDisplayDeliveryTime goes back to formatting the
        // order's own date.
        editor.putString(ORDER_DELIVERY_DISPLAY_DATE, null)
        editor.apply()
    }


    fun getPastOrderCount(): Int {
        return settings.getInt(PAST_ORDER_COUNT, 0)
    }

    fun setPastOrderCount(pastOrderCount: Int) {
        val editor = settings.edit()
        editor.putInt(PAST_ORDER_COUNT, pastOrderCount)
        // commit writes synchronously, unlike the apply calls used elsewhere, so in clear the
        // restored count is written before this returns.
        editor.commit()
    }

    // Keeps the stored express order id across the clear
    @JvmOverloads
    fun clear(saveOrderCount: Boolean = false) {
        // Read before the wipe, because the clear below removes this key too.
        val expressOrderNumber: String? = settings.getString(ORDERV2_ID, "")
        if (saveOrderCount) {
            // The count is read first and written back after the wipe; edits are applied in order,
            // so the restored value survives the clear.
            val pastOrderCount = getPastOrderCount()
            settings.edit().clear().apply()
            setPastOrderCount(pastOrderCount)
        } else {
            settings.edit().clear().apply()
        }
        // Written back only when non-empty.
        if (expressOrderNumber != null && expressOrderNumber.isNotEmpty()) {
            setOrderV2Number(expressOrderNumber)
        }
        currentOrder = null
    }

    private fun setOrderV2Number(orderV2Number: String?) {
        settings.edit()?.apply {
            putString(ORDERV2_ID, orderV2Number)
            apply()
        }
    }

    /**
     * Turns "date|time" into "EEE, MMM dd at time", parsing the date part with the pattern "MMM
     * dd, yyyy" in the default locale. The pipe is escaped because a bare | in a regex means
     * alternation. If the date part fails to parse, the input is returned unchanged; null or empty
     * input gives an empty string.
     */
    private fun getDate(orderDate: String?): String {
        var displayFormat = ""
        if (orderDate == null || orderDate.isEmpty()) return displayFormat
        val strOrderDate = orderDate.split("\\|".toRegex()).toTypedArray()
        val dayDateFormat: DateFormat = SimpleDateFormat("EEE, MMM dd")
        val apiDateFormat: DateFormat = SimpleDateFormat("MMM dd, yyyy")
        try {
            displayFormat = "${dayDateFormat.format(apiDateFormat.parse(strOrderDate[0]))} at ${strOrderDate[1]}"
        } catch (e: ParseException) {
            e.printStackTrace()
            displayFormat = orderDate
        }
        return displayFormat
    }

    val isItNewOrder: Boolean
        get() {
            // New means the stored order number differs from the id saved under ORDERV2_ID.
            // Example: with no order number (-1, read as "") and no saved id (""), both are empty,
            // so the result is false.
            val localOrderNumber: String? = modifyOrderNumber
            val expressOrderNumber: String? = settings.getString(ORDERV2_ID, "")
            val isNewOrder = expressOrderNumber != localOrderNumber
            if(isNewOrder.not()){
                setOrderV2Number(localOrderNumber)
            }
            return isNewOrder
        }

    fun updateExistingOrderId() {
        // After this, isItNewOrder returns false until the stored order number changes; clear
        // keeps the saved id.
        setOrderV2Number(modifyOrderNumber)
    }

    // True once the expiry time stored for the reserved slot has passed; false when none is stored.
    val isReserveSlotExpired: Boolean
        get() = DeliveryTypePreferences(Settings.GetSingltone().appContext).expireDate?.before(Date()) ?: false

    // Details of the order being edited or rescheduled, saved by OrderHelper for the slot and
    // checkout screens. Each value is kept under its own key in the "orderpref" file.
    var preOrder: Boolean?
        get() = if (settings.contains("pre_order")) settings.getBoolean("pre_order", false) else null
        set(value) {
            settings.edit()?.apply {
                // Null removes the key so the getter reports null again, keeping "never set" apart
                // from false; hasRestrictedItems and hasAlcohol work the same way.
                if (value == null) remove("pre_order") else putBoolean("pre_order", value)
                apply()
            }
        }

    var preOrderEffStartDate: String?
        get() = settings.getString("pre_order_eff_start_date", null)
        set(value) {
            settings.edit()?.apply {
                putString("pre_order_eff_start_date", value)
                apply()
            }
        }

    var deptPrepDetails: String?
        get() = settings.getString("dept_prep_details", null)
        set(value) {
            settings.edit()?.apply {
                putString("dept_prep_details", value)
                apply()
            }
        }

    var hasRestrictedItems: Boolean?
        get() = if (settings.contains("has_restricted_items")) settings.getBoolean("has_restricted_items", false) else null
        set(value) {
            settings.edit()?.apply {
                if (value == null) remove("has_restricted_items") else putBoolean("has_restricted_items", value)
                apply()
            }
        }

    var hasAlcohol: Boolean?
        get() = if (settings.contains("has_alcohol")) settings.getBoolean("has_alcohol", false) else null
        set(value) {
            settings.edit()?.apply {
                if (value == null) remove("has_alcohol") else putBoolean("has_alcohol", value)
                apply()
            }
        }

    var itemRetailSect: String
        get() = settings.getString("item_retail_sect", "") ?: ""
        set(value) {
            settings.edit()?.apply {
                putString("item_retail_sect", value)
                apply()
            }
        }

    var isMTOOrder: Boolean
        get() = settings.getBoolean("is_mto_order", false)
        set(value) {
            settings.edit()?.apply {
                putBoolean("is_mto_order", value)
                apply()
            }
        }

    var mtoMaxPrepTime: Int
        get() = settings.getInt("mto_max_prep_time", 0)
        set(value) {
            settings.edit()?.apply {
                putInt("mto_max_prep_time", value)
                apply()
            }
        }

    var zipCode: String?
        get() = settings.getString("order_zip_code", null)
        set(value) {
            settings.edit()?.apply {
                putString("order_zip_code", value)
                apply()
            }
        }

    var storeAddress: String?
        get() = settings.getString("order_store_address", null)
        set(value) {
            settings.edit()?.apply {
                putString("order_store_address", value)
                apply()
            }
        }

    var inRescheduleOrderMode: Boolean
        get() = settings.getBoolean("in_reschedule_order_mode", false)
        set(value) {
            settings.edit()?.apply {
                putBoolean("in_reschedule_order_mode", value)
                apply()
            }
        }
}
