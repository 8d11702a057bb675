/*
 * Declares the PrimaryBasketServings object type, which the basket summary's servings field uses.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.ObjectType

public class PrimaryBasketServings {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "PrimaryBasketServings").build()
  }
}
