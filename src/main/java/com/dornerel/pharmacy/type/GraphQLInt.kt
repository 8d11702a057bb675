package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
  /**
   * The schema's Int maps to kotlin.Int, whose 32-bit range matches GraphQL Int exactly.
   */
  companion object {
    /**
     * The `Int` scalar type represents non-fractional signed whole numeric
     * values. Int can represent values between -(2^31) and 2^31 - 1.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
