/*
 * Maps the GraphQL String scalar onto kotlin.String for use in field type descriptions.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
