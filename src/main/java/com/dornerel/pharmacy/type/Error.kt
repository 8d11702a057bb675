/*
 * Exposes an Apollo GraphQL object type descriptor for the schema type Error.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Error Type
 */
class Error {
  companion object {
    /**
     * Error Type
     */
    val type: ObjectType = ObjectType.Builder("Error").build()
  }
}
