package com.dornerel.mcommerce.android.model.order

import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class PharmacyLayoutInfo(
  val title: String,
  val subTitle: String,
  val action: String,
  val isStoreOpen: Boolean,
  val layoutEnabled: Boolean = false,
  val onClick: () -> Unit = {},
  val showLink: Boolean = true
) {

  // The order confirmation screen's form: the layout is on, and in-hours stands for an open store.
  constructor(
    title: String,
    description: String,
    buttonText: String,
    isInHoursLayoutEnabled: Boolean,
    showLink: Boolean
  ) : this(
    title = title,
    subTitle = description,
    action = buttonText,
    isStoreOpen = isInHoursLayoutEnabled,
    layoutEnabled = true,
    showLink = showLink
  )

  // The order details screen's form: action is what the banner's button runs.
  constructor(
    title: String,
    subtitle: String,
    actionLabel: String,
    isInHoursLayoutEnabled: Boolean,
    isLayoutEnabled: Boolean,
    action: () -> Unit
  ) : this(
    title = title,
    subTitle = subtitle,
    action = actionLabel,
    isStoreOpen = isInHoursLayoutEnabled,
    layoutEnabled = isLayoutEnabled,
    onClick = action
  )

  // Both flags are fixed at construction and never true together; with layoutEnabled false, both
  // are false.
  val isInHoursLayoutEnabled: Boolean = layoutEnabled && isStoreOpen

  val isOutHoursLayoutEnabled: Boolean = layoutEnabled && !isStoreOpen

  val signIntoPharmacyVisibility: Boolean
    get() = action.isNotNullOrEmpty()
}
