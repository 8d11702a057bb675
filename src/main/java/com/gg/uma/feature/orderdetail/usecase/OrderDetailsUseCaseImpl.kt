/*
 * Passes each order-detail call straight to OrderRepository and returns its result unchanged, with
 * no caching, mapping or error handling here. The pickup-instruction animation flag is stored per
 * customer in the repository's user preferences, keyed by safeCustUuID. getOrderDetails returns
 * the repository-package DataWrapper, while the reorder and SSE calls return the core-component
 * DataWrapper.
 */
package com.gg.uma.feature.orderdetail.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository

class OrderDetailsUseCaseImpl (private val orderRepository: OrderRepository) : OrderDetailsUseCase {

  override suspend fun getOrderDetails (orderNumber: String): DataWrapper<OrderDetailsObject> {
    return orderRepository.getOrderDetailsSuspend(orderNumber = orderNumber)
  }

  override suspend fun reorderAddItemsToCart (orderNumber: String): com.dornerel.core.component.data.DataWrapper<ReorderCartItemsResponse> {
    return orderRepository.reorderAddItemsToCart(orderNumber = orderNumber)
  }

  /**
   * Reads use the same key as setPickupInstructionAnimationShown, so a stored flag is seen only
   * for the same customer ID. When safeCustUuID is null, both methods fall back to the same
   * empty-string key.
   */
  override fun isPickupInstructionAnimationShown(): Boolean {
    return orderRepository.userPreferences()
      .getOrderDetailsPickUpInstructionsNudgeEffectDisplayed(
        orderRepository.userPreferences().safeCustUuID ?: ""
      )
  }

  /**
   * Only ever writes true; nothing in this class clears the flag.
   */
  override fun setPickupInstructionAnimationShown() {
    orderRepository.userPreferences()
      .setOrderDetailsPickUpInstructionsNudgeEffectDisplayed(orderRepository.userPreferences().safeCustUuID ?: "", true)
  }

  override suspend fun getLiveTrackingOrderDetails(orderNumber: String): Resource<LiveTrackingOrderDetails> {
    return orderRepository.getLiveTrackingOrderDetails(orderId = orderNumber)
  }

  override suspend fun closeSSEConnection(orderNumber: String): com.dornerel.core.component.data.DataWrapper<Any> {
    return orderRepository.closeSSEConnection(orderNumber)
  }
}
