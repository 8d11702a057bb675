/*
 * Maps the GraphQL Float scalar onto kotlin.Double for use in field type descriptions.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
