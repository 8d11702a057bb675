/*
 * Exposes an Apollo GraphQL object type descriptor for the root Query type.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Query Type
 */
class Query {
  companion object {
    /**
     * Query Type
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
