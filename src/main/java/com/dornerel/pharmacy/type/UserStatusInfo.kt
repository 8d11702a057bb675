/*
 * Exposes, through its companion object, the Apollo ObjectType for the GraphQL type named
 * UserStatusInfo.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

class UserStatusInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserStatusInfo").build()
  }
}
