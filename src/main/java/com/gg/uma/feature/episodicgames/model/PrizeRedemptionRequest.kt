/*
 * Describes one prize redemption: the prize, its program, the store, the draw date and the
 * winner's contact and postal details.
 */
package com.gg.uma.feature.episodicgames.model

/**
 * Every field can be left out; quantityRequested falls back to 0 instead of null, and digitalPrize
 * may be true, false or unset.
 */
data class PrizeRedemptionRequest(
  val description: String? =null,
  val prizeId: String? =null,
  val prizeType: String? =null,
  val programCode: String? =null,
  val programName: String? =null,
  val purchaseDate: String? =null,
  val quantityRequested: Int = 0,
  val storeId: String? =null,
  val sweepstakeDrawDate: String? =null,
  val phoneNumber: String?=null,
  val emailAddress: String?=null,
  val digitalPrize: Boolean?=null,
  val firstName: String?=null,
  val lastName: String?=null,
  val address1: String?=null,
  val address2: String?=null,
  val city: String?=null,
  val state:String?=null,
  val zipCode:String?=null

)
