/*
 * Exposes, through its companion object, the Apollo ObjectType for the GraphQL type named
 * UserProfileResponse.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

class UserProfileResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserProfileResponse").build()
  }
}
