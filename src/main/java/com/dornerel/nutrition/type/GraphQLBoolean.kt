/*
 * Maps the GraphQL Boolean scalar onto kotlin.Boolean for use in field type descriptions.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
