/*
 * Turns recipe responses into MealsRecipeUiModel lists for the meals screens. One overload reads a
 * variants response and the other reads search hits. Both copy the response's total count, as
 * text, into every item's totalItems, so each row carries the size of the whole result and not its
 * own position.
 */
package com.gg.uma.feature.meals

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.meals.model.MealsRecipeResponse
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import kotlin.math.roundToInt

class MealsRecipeDataMapper() {

   internal fun getRecipeUiData(response: MealsRecipeResponse): List<BaseUiModel> {
        val mealsRecipeModel: MutableList<BaseUiModel> = mutableListOf()
        val noOfPhotosList = response.variants
        // With no pagination the count falls back to 0, so every item shows "0" as totalItems.
        val totalCount = response.pagination?.totalCount ?: 0
        // A null variants list yields an empty result, and the index is unused. Energy is rounded
        // to the nearest whole number, so 249.5 becomes 250.
        noOfPhotosList?.forEachIndexed {index, element ->
            mealsRecipeModel.add(MealsRecipeUiModel(recipeId = element.recipeId,
                title = element.name,
                callories = element.nutrition.energy.roundToInt(),
                cookingTime = element.cookingTime.toString(),
                imgSrc = "${element.images.thumbnailImageUrl}",
                matchedBPN = element.id,
                totalItems = totalCount.toString(),
                price = element.price,
                basePrice = element.basePrice,
                servingsCount = element.servingCount))
        }
        // Returns a fresh copy rather than the list that was built.
        return mealsRecipeModel.toMutableList()
    }

   /**
    * orderId defaults to empty. If a hit has no price, both price and basePrice stay null.
    */
   internal fun getRecipeUiData(response: RecipeSearchResponse, orderId: String = ""): List<MealsRecipeUiModel> {
       return response.hits.mapTo(mutableListOf()) { hit ->
           MealsRecipeUiModel(
               recipeId = hit.parentId,
               productId = hit.id,
               title = hit.name,
               callories = hit.calories,
               cookingTime = "${hit.cookingMinutes}",
               imgSrc = hit.thumbnailImageUrl,
               servingsCount = hit.servingCount,
               price = hit.price?.price,
               basePrice = hit.price?.basePrice,
               matchedBPN = hit.legacyId,
               totalItems = response.totalCount.toString(),
               matchedNode = hit.matchedBPNCount,
               orderId = orderId,
               isSponsored = hit.isSponsored,
           )
       }
   }
}
