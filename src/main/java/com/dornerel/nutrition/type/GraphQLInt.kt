/*
 * Maps the GraphQL Int scalar onto kotlin.Int for use in type descriptions.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
