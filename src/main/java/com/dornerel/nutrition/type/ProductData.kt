/*
 * Holds one product identifier together with its ordered quantity as plain values.
 */
package com.dornerel.nutrition.type

public data class ProductData(
  public val productid: String,
  public val orderQuantity: Int,
)
