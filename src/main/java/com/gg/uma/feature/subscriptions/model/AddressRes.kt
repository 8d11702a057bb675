/*
 * Optional address fields, each null when absent, with phone entries.
 */
package com.gg.uma.feature.subscriptions.model

data class AddressRes(
  val address1: String? = null,
  val zipCode: String? = null,
  val city: String? = null,
  val state: String? = null,
  val phone: List<Phone>? = null,
)
