/*
 * Carries a nullable ack string plus nullable lists of DonationData and Error entries.
 */
package com.dornerel.andztp.model

data class GetDonationInfoResponse(
  val ack: String?,
  val data: List<DonationData>?,
  val errors: List<Error>?
)
