/*
 * Declares the GraphQL root Query object type, identified only by its name.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
