package com.dornerel.mcommerce.android.model.order

import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class PharmacyLayoutInfo(
  val title: String,
  val subTitle: String,
  val action: String,
  val isStoreOpen: Boolean,
  val layoutEnabled: Boolean = false,
  val onClick: () -> Unit = {}
) {

  // Both flags are fixed at construction and never true together; with layoutEnabled false, both
  // are false.
  val isInHoursLayoutEnabled: Boolean = layoutEnabled && isStoreOpen

  val isOutHoursLayoutEnabled: Boolean = layoutEnabled && !isStoreOpen

  val signIntoPharmacyVisibility: Boolean
    get() = action.isNotNullOrEmpty()
}
