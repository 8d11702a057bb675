/*
 * Exposes an Apollo GraphQL object type descriptor for the root Mutation type.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Mutation Type
 */
class Mutation {
  companion object {
    /**
     * Mutation Type
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
