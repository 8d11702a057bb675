/*
 * Copies details from an EditOrder or Order into the shared Util.orderPreferences so that later
 * edit and reschedule steps can read them. Feature flags decide which groups of fields are
 * written, and a group that is skipped keeps whatever values were stored before. Both item-detail
 * savers reduce the order's items through getDeptPrepDetailList to one entry per service
 * department, then join those entries with commas. The public mutable flags hold navigation state
 * that is global to the process.
 */
package com.gg.uma.feature.checkout.helpers

import com.gg.uma.extension.orNull
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.Order
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object OrderHelper {

    val TAG = OrderHelper::class.java.simpleName

    @JvmField
    var IS_FROM_CART_WITH_ORDER_AMEND_FLOW = false
    var NAV_TO_CHAT_FROM_SEARCH = false
    var NAV_TO_YOUR_ORDER_FROM_SEARCH = false

    /**
     * Lazy means the flags are read once, on first use, and then kept, so a later flag change in
     * the same process goes unseen here.
     */
    private val isCateringOrBCEnabled by lazy { UtilFeatureFlagRetriever.isCateringEnabled() || UtilFeatureFlagRetriever.isCateringBCEnabled() }

    private val isCustomCakesOrBCEnabled by lazy { UtilFeatureFlagRetriever.isCustomCakesEnabled() || UtilFeatureFlagRetriever.isCustomCakesBCEnabled()  }

    var NAV_FLOW_CHECKOUT_SHOPPING_CART_SLOT_SELECTOR = "checkoutshoppingcartslotselector"
    var NAV_FLOW_ORDER_CONFIRMATION_EDITCART  = "orderconfirmationeditcart"

    /**
     * Saves edit order item details (preOrder, deptPrep and mtoDetails) from the given EditOrder object to OrderPreferences.
     * Returns true if successful, false if an exception occurs.
     *
     * Usage:
     *   OrderHelper.saveEditOrderItemDetails(editOrder)
     */
    fun saveEditOrderItemDetails(order: EditOrder?): Boolean {
        return try {
            // When this flag is off, the pre-order fields are left as they were, not cleared.
            if(UtilFeatureFlagRetriever.isLTOBCEnabled()) {
                Util.orderPreferences.apply {
                    preOrder = order?.isPreOrder
                    preOrderEffStartDate = order?.preOrderEffStartDate
                }
            }
            if(UtilFeatureFlagRetriever.isDigitalDeliEnabled() || isCustomCakesOrBCEnabled) {
                Util.orderPreferences.apply {
                    // A null or empty item list skips the per-department computation.
                    deptPrepDetails = order?.orderItems?.takeIf { it.isNotEmpty() }?.let { getDeptPrepDetailList(it) }?.joinToString(",").orNull()
                    hasRestrictedItems = order?.hasRestrictedItems
                    hasAlcohol = order?.hasAlcohol
                    itemRetailSect = order?.itemRetailSect?.joinToString(",") ?: ""
                }
            }
            // These MTO fields are written whatever the flags say, and a null order resets them to
            // false and 0.
            Util.orderPreferences.apply {
                isMTOOrder = order?.isMTOOrder ?: false
                mtoMaxPrepTime = order?.mtoMaxPrepTime ?: 0
            }
            LogAdapter.info(TAG,"Saving order details for orderId: ${order?.orderId}")
            true
        } catch (e: Exception) {
            LogAdapter.info(TAG,"Failed to save order details: ${e.message}")
            false
        }
    }

    /**
     * Get Dept Prep Details List
     * @param orderItemsList -> List of OrderItems
     * @return Dept Prep Details List
     */
    private fun getDeptPrepDetailList(orderItemsList: List<OrderItems>): List<String>? {
        // Insertion order is kept, so departments come out in the order they first appear.
        val orderItemsMap = LinkedHashMap<String, OrderItems>()
        orderItemsList.forEach { orderItem ->
            val serviceDepNum = orderItem?.serviceDeptNum() ?: return@forEach
            // Items with no department number, or with a prep time that does not parse as an
            // integer (null or "abc", say), are dropped.
            val prepTimeInt = orderItem.preparationTime()?.toIntOrNull() ?: return@forEach
            // With neither the catering flags nor the custom cake flags on, only prep times of 60
            // or less count, so 60 is kept and 90 is dropped.
            if ((isCateringOrBCEnabled || isCustomCakesOrBCEnabled) || prepTimeInt <= 60) {
                // An item is kept only when isOOS is exactly false and isAvailable is exactly
                // true; null fails both checks.
                if (orderItem.isOOS != false || orderItem.isAvailable != true) return@forEach
                orderItemsMap[serviceDepNum]?.let {
                    val presentPrepTime = it.preparationTime()?.toIntOrNull() ?: 0
                    // The item with the longest prep time wins its department and takes on the
                    // fresh and catering marks of the item it replaces. For example, a stored
                    // fresh item at 30 replaced by a non-fresh one at 45 gives 45 with fresh Y.
                    if (prepTimeInt > presentPrepTime) {
                        orderItem.freshPrep = it.isFreshPrep || orderItem.isFreshPrep
                        orderItem.cateringProduct = it.isCateringProduct || orderItem.isCateringProduct
                        orderItemsMap[serviceDepNum] = orderItem
                    } else {
                        // An item that is shorter or equal still marks the stored item fresh, but
                        // only if its own prep time is above 0.
                        if (orderItem.isFreshPrep && prepTimeInt > 0) {
                            orderItemsMap[serviceDepNum]?.freshPrep = true
                        }
                    }
                    // The catering mark is applied whichever item won the department.
                    if (orderItem.isCateringProduct && isCateringOrBCEnabled) {
                        orderItemsMap[serviceDepNum]?.cateringProduct = true
                    }
                } ?: run { orderItemsMap[serviceDepNum] = orderItem }
            }
        }
        // Each entry reads department-prepTime-fresh, plus -catering when that flag is on, for
        // example "12-45-Y-N". It uses the raw preparationTime string, and an empty map gives
        // null.
        return orderItemsMap.values.takeIf { it.isNotEmpty() }?.map { item ->
            val cateringBC =  if(isCateringOrBCEnabled) "-${if (item.isCateringProduct) "Y" else "N"}" else ""
            "${item.serviceDeptNum()}-${item.preparationTime()}-${if (item.isFreshPrep) "Y" else "N"}${cateringBC}"
        }
    }

    /**
     * Saves edit order details (service type, zip code, store address, order address) from the given EditOrder object to OrderPreferences.
     *
     * Usage:
     *   OrderHelper.saveEditOrderDetails(editOrder)
     */
    fun saveEditOrderDetails(order: EditOrder?) {
        LogAdapter.info(TAG,"Saving edit order details for orderId: ${order?.orderId}")
        // When neither flag is on, none of these preferences are touched.
        if (UtilFeatureFlagRetriever.isDigitalDeliEnabled() ||
            UtilFeatureFlagRetriever.isEditOrderWrongStoreIdFixEnabled()
        ) {
            Util.orderPreferences.orderServiceType = order?.serviceType
            // DUG orders take the zip from the store address; every other service type uses the
            // customer's zip.
            Util.orderPreferences.zipCode =
                if (order?.serviceType == "DUG") {
                    order.storeAddress?.zip
                } else {
                    order?.customerInfo?.zipCode
                }
            Util.orderPreferences.storeAddress = order?.storeAddress?.addressLine1
            Util.orderPreferences.orderAddress = order?.customerInfo?.addressLine1
        }
    }

    /**
     * Saves reschedule order item details (preOrder, deptPrep and mtoDetails) from the given Order object to OrderPreferences.
     * Returns true if successful, false if an exception occurs.
     *
     * Usage:
     *   OrderHelper.saveRescheduleOrderItemDetails(order)
     */
    fun saveRescheduleOrderItemDetails(order: Order?): Boolean {
        return try {
            if(UtilFeatureFlagRetriever.isLTOBCEnabled()) {
                Util.orderPreferences.apply {
                    preOrder = order?.isPreOrder
                    preOrderEffStartDate = order?.preOrderEffStartDate
                }
            }
            // Only the Digital Deli flag is checked here, and no restricted-item, alcohol or
            // retail-section fields are written.
            if(UtilFeatureFlagRetriever.isDigitalDeliEnabled()) {
                Util.orderPreferences.apply {
                    deptPrepDetails = order?.orders?.takeIf { it.isNotEmpty() }?.let { getDeptPrepDetailList(it) }?.joinToString(",").orNull()
                }
            }
            Util.orderPreferences.apply {
                // A null order leaves the MTO fields as they were, where the edit path resets
                // them.
                order?.let {
                    isMTOOrder = order.isMTOOrder ?: false
                    mtoMaxPrepTime = order.mtoMaxPrepTime
                }
                // Set even when the order is null; nothing in this object sets it back to false.
                inRescheduleOrderMode = true
            }
            LogAdapter.info(TAG,"Saving reschedule order details for orderId: ${order?.orderId}")
            true
        } catch (e: Exception) {
            LogAdapter.info(TAG,"Failed to save reschedule order details: ${e.message}")
            false
        }
    }
}
