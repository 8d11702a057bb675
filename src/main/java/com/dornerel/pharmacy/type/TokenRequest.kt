package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.Optional

/**
 * TokenRequest type
 */
data class TokenRequest(
  val token: String,
  /**
   * Banner name
   */
  val banner: Optional<String?> = Optional.Absent,
  /**
   * boolean app flag
   */
  val appFlag: Optional<Boolean?> = Optional.Absent
)
