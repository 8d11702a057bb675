/*
 * Exposes an Apollo GraphQL object type descriptor for the schema type CreateStagedUserResponse,
 * built once.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * CreateStagedUserResponse type
 */
class CreateStagedUserResponse {
  companion object {
    /**
     * CreateStagedUserResponse type
     */
    val type: ObjectType = ObjectType.Builder("CreateStagedUserResponse").build()
  }
}
