package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values as specified by IEEE 754.
 */
class GraphQLFloat {
  /**
   * The schema's Float scalar maps to kotlin.Double, which is IEEE 754 double precision.
   */
  companion object {
    /**
     * The `Float` scalar type represents signed double-precision fractional
     * values as specified by IEEE 754.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
