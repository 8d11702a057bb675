/*
 * Exposes an Apollo GraphQL object type descriptor for the schema type Pharmacy.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Pharmacy Type
 */
class Pharmacy {
  companion object {
    /**
     * Pharmacy Type
     */
    val type: ObjectType = ObjectType.Builder("Pharmacy").build()
  }
}
