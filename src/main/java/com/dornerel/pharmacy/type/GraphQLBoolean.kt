package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
  /**
   * The schema's Boolean scalar maps to kotlin.Boolean.
   */
  companion object {
    /**
     * The `Boolean` scalar type represents `true` or `false`.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
