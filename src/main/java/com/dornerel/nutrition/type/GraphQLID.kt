/*
 * Maps the GraphQL ID scalar onto kotlin.String for use in type descriptions.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
