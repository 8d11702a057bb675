/*
 * Declares the Product object type, which the query selects as a list of products.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.ObjectType

public class Product {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Product").build()
  }
}
