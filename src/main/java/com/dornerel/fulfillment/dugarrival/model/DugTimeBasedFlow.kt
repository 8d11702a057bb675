/*
 * Enumerates four flow states, ranging from the normal flow to the alternate pickup form.
 */
package com.dornerel.fulfillment.dugarrival.model

enum class DugTimeBasedFlow {
  NORMAL_FLOW,
  STORE_CLOSED,
  STORE_ABOUT_TO_CLOSE,
  ALT_PICKUP_FORM,
}
