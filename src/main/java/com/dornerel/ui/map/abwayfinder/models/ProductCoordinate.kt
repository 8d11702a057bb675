/*
 * Links a product ID string to one AppCoordinate.
 */
package com.dornerel.ui.map.abwayfinder.models

data class ProductCoordinate(
    val productId: String,
    val appCoordinate: AppCoordinate
)
