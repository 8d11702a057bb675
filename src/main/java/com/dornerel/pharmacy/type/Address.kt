/*
 * Exposes an Apollo GraphQL object type descriptor for the schema type Address.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Address Type
 */
class Address {
  companion object {
    /**
     * Address Type
     */
    val type: ObjectType = ObjectType.Builder("Address").build()
  }
}
