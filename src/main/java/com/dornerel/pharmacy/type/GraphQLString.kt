package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences. The String type is most often used by GraphQL to
 * represent free-form human-readable text.
 */
class GraphQLString {
  /**
   * The schema's String scalar maps to kotlin.String. The first argument must stay the schema's
   * scalar name.
   */
  companion object {
    /**
     * The `String` scalar type represents textual data, represented as UTF-8
     * character sequences. The String type is most often used by GraphQL to
     * represent free-form human-readable text.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
