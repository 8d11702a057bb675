/*
 * Pairs a group name with its ordered list of product detail entries.
 */
package com.dornerel.mcommerce.android.model

data class ProductDetailGroup(var groupName: String, var details: List<ProductDetail>)
