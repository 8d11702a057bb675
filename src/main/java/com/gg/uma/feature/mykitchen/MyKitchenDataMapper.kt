/*
 * Turns a kitchen response into home card models, keeping only planned meals that have a title, a
 * variantId and an id.
 */
package com.gg.uma.feature.mykitchen

import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.mykitchen.model.MyKitchenResponse
import com.gg.uma.feature.mykitchen.model.SimplePlannedMeals
import com.dornerel.mcommerce.android.util.isNull

class MyKitchenDataMapper {
    fun getMyKitchen(response: MyKitchenResponse?): List<MyKitchenCardUIModel> {
        return if (response?.plannedMeals != null) {
            // A null response or a null meal list yields an empty list. A meal missing any of the
            // three fields is dropped, so a meal with a title but an empty id produces no card.
            return response.plannedMeals?.filter { it: SimplePlannedMeals? ->
                !it?.title.isNullOrEmpty() && !it?.variantId.isNull() && !it?.id.isNullOrEmpty()
            }?.map {
                // The thumbnailImageUrl is carried over as the card's imageUrl.
                MyKitchenCardUIModel(
                    id = it?.id,
                    variantId = it?.variantId,
                    title = it?.title,
                    imageUrl = it?.thumbnailImageUrl,
                    cooking_time = it?.cooking_time,
                    serving_count = it?.serving_count,
                    calories = it?.calories
                )
            } ?: arrayListOf()
        } else arrayListOf()
    }
}
