/*
 * Declares the GraphQL object type BasketsSummary, which selections reference by its name.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.ObjectType

public class BasketsSummary {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "BasketsSummary").build()
  }
}
