/*
 * Models a swap-product search response: optional hits and total, each hit carrying product
 * identity, pricing, shelf location and weight limits.
 */
package com.gg.uma.feature.mylist.model

data class MyListSwapProductResponse(
    val additionalProp1: AdditionalProp1? = null,
    val hits: List<Hit>? = null,
    val total: Int? = null
) {
    class AdditionalProp1

    data class Hit(
        val additionalProp1: AdditionalProp1? = null,
        val basePrice: Int? = null,
        val brand: String? = null,
        val description: String? = null,
        val id: String? = null,
        val imageUrl: String? = null,
        val location: Location? = null,
        val name: String? = null,
        val price: Int? = null,
        val pricePer: Int? = null,
        val unitQuantity: String? = null,
        val sellByWeight: String? = null,
        val displayType: String? = null,
        val incrementWeight: Float? = 0.0f,
        val maxWeight: Float? = 0.0f,
        val minWeight: Float? = 0.0f,
        val departmentName: String? = null,
        val upc: String? = null
    ) {
        /**
         * Shadows the outer AdditionalProp1, so Hit's additionalProp1 field uses this nested type.
         */
        class AdditionalProp1

        data class Location(
            val aisleId: Int? = null,
            val departmentId: Int? = null,
            val shelfId: Int? = null
        )
    }
}
