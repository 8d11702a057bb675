package com.gg.uma.feature.orderdetail.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.dornerel.core.component.data.DataWrapper

/**
 * Contract for the order details screen. Results come in three wrapper types: getOrderDetails uses
 * the repository-package DataWrapper, reorder and SSE close use the core DataWrapper, and live
 * tracking uses Resource, so callers can't handle every result with one branch.
 */
interface OrderDetailsUseCase {
  /**
   * Gets order details from order history
   * @param orderNumber Order number to fetch details for
   * @return DataWrapper with OrderDetailsObject
   */
  suspend fun getOrderDetails(orderNumber: String): com.dornerel.mcommerce.android.repository.DataWrapper<OrderDetailsObject>

  /**
   * Reorders items to cart
   * @param orderNumber Order number to reorder
   * @return DataWrapper with ReorderCartItemsResponse
   */
  suspend fun reorderAddItemsToCart(orderNumber: String): DataWrapper<ReorderCartItemsResponse>

  /**
   * Checks if pickup instruction animation has been shown
   * @return true if animation has been shown, false otherwise
   */
  fun isPickupInstructionAnimationShown(): Boolean

  /**
   * Marks pickup instruction animation as shown
   */
  fun setPickupInstructionAnimationShown()

  /**
   * Fetches live tracking order details
   * @param orderNumber Order number to track
   * @return Resource with LiveTrackingOrderDetails
   */
  suspend fun getLiveTrackingOrderDetails(orderNumber: String): Resource<LiveTrackingOrderDetails>

  /**
   * Closes the SSE connection for live tracking order
   * @param orderNumber Order number whose SSE connection is closed
   * @return DataWrapper with the response
   */
  suspend fun closeSSEConnection(orderNumber: String): DataWrapper<Any>
}
