/*
 * Exposes an Apollo GraphQL object type descriptor, built once, for the schema type HealthProgram.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * HealthProgram Type
 */
class HealthProgram {
  companion object {
    /**
     * HealthProgram Type
     */
    val type: ObjectType = ObjectType.Builder("HealthProgram").build()
  }
}
