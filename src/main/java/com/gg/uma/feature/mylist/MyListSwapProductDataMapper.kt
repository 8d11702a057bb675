/*
 * Converts a swap-product search response into card UI models, keeping only hits that have a
 * non-empty name and a non-null price.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.dornerel.mcommerce.android.util.isNull

class MyListSwapProductDataMapper {
    fun transformMyListSwapResponseToUIModel(productResponse: MyListSwapProductResponse?): List<MyListSwapProductCardUIModel> {
        // A null response or null hits gives an empty list, never null; three hits where one lacks
        // a price give two cards.
        return productResponse
            ?.hits
            ?.filter { !it.name.isNullOrEmpty() && !it.price.isNull() }
            ?.map {
                // Arguments go by position except departmentName; missing increment, max and min
                // weights become 0f.
                MyListSwapProductCardUIModel(
                    it.id, it.upc, it.name, it.brand,
                    it.description, it.price, it.basePrice, it.pricePer,
                    it.unitQuantity, it.imageUrl, it.sellByWeight, it.displayType,
                    it.incrementWeight ?: 0f,
                    it.maxWeight ?: 0f,
                    it.minWeight ?: 0f,
                    departmentName = it.departmentName
                )
            }
            ?: arrayListOf()
    }
}
