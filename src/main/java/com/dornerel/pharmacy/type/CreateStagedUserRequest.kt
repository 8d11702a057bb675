package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.Optional

/**
 * CreateStagedUserRequest type
 */
data class CreateStagedUserRequest(
  val firstName: String,
  val lastName: String,
  val email: String,
  val dob: String,
  val phone: String,
  /**
   * Banner name
   */
  val banner: String,
  val nickName: Optional<String?> = Optional.Absent
)
