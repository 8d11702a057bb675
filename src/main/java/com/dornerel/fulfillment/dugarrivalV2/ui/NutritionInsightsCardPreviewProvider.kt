/*
 * Supplies sample nutrition data to Compose previews: each value in the sequence is one list of
 * food groups, and the preview tooling renders the composable that uses this provider once per
 * list. The lists grow from no groups to five, so a card can be checked empty and at each size up
 * to five. The data is built only from the FoodGroup and ProductInfo constructors, with no other
 * dependencies.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.dornerel.fulfillment.dugarrivalV2.model.FoodGroup
import com.dornerel.fulfillment.dugarrivalV2.model.ProductInfo

/**
 * The type argument List<FoodGroup> fixes what the preview parameter receives, so each sequence
 * element must be a whole list of groups, not a single group.
 */
class NutritionInsightsCardPreviewProvider : PreviewParameterProvider<List<FoodGroup>> {

  /**
   * Values in order: empty; fruit only; add vegetables with four items; add dairy with two; add
   * protein, where vegetables has six entries with the chili peppers and russet potatoes repeated;
   * add grains, where vegetables has five entries with the potatoes repeated. The first list
   * exercises the empty state. All lists are built when the provider is created, since sequenceOf
   * takes already evaluated arguments. Every ProductInfo uses the same second value, so only the
   * names differ between items.
   */
  override val values = sequenceOf(
    listOf<FoodGroup>(),
    listOf(
      FoodGroup(
        groupName = "fruit", servingsDescription = "3.6 servings of fruits",
        items = listOf(ProductInfo("BANANAS ORGANIC", "108051814"))
      )
    ),
    listOf(
      FoodGroup(
        groupName = "fruit", servingsDescription = "3.6 servings of fruits",
        items = listOf(ProductInfo("BANANAS ORGANIC", "108051814"))
      ),
      FoodGroup(
        groupName = "vegetables", servingsDescription = "12.6 servings of vegetables",
        items = listOf(
          ProductInfo("CUCUMBERS", "108051814"),
          ProductInfo("GINGER ROOT", "108051814"),
          ProductInfo("PEPPERS THAI CHILI", "108051814"),
          ProductInfo("POTATOES RUSSET BAKING ORGANIC", "108051814")
        )
      )
    ),
    listOf(
      FoodGroup(
        groupName = "fruit", servingsDescription = "3.6 servings of fruits",
        items = listOf(ProductInfo("BANANAS ORGANIC", "108051814"))
      ),
      FoodGroup(
        groupName = "vegetables", servingsDescription = "12.6 servings of vegetables",
        items = listOf(
          ProductInfo("CUCUMBERS", "108051814"),
          ProductInfo("GINGER ROOT", "108051814"),
          ProductInfo("PEPPERS THAI CHILI", "108051814"),
          ProductInfo("POTATOES RUSSET BAKING ORGANIC", "108051814")
        )
      ),
      FoodGroup(
        groupName = "dairy", servingsDescription = "7.5 servings of dairy",
        items = listOf(
          ProductInfo("GOPI CHEESE PANEER", "108051814"),
          ProductInfo("LAURA CHENELS GOAT CHEESE GARLIC CHIVE", "108051814")
        )
      )
    ),
    listOf(
      FoodGroup(
        groupName = "fruit", servingsDescription = "3.6 servings of fruits",
        items = listOf(ProductInfo("BANANAS ORGANIC", "108051814"))
      ),
      FoodGroup(
        groupName = "vegetables", servingsDescription = "12.6 servings of vegetables",
        items = listOf(
          ProductInfo("CUCUMBERS", "108051814"),
          ProductInfo("GINGER ROOT", "108051814"),
          ProductInfo("PEPPERS THAI CHILI", "108051814"),
          ProductInfo("POTATOES RUSSET BAKING ORGANIC", "108051814"),
          ProductInfo("PEPPERS THAI CHILI", "108051814"),
          ProductInfo("POTATOES RUSSET BAKING ORGANIC", "108051814")
        )
      ),
      FoodGroup(
        groupName = "dairy", servingsDescription = "7.5 servings of dairy",
        items = listOf(
          ProductInfo("GOPI CHEESE PANEER", "108051814"),
          ProductInfo("LAURA CHENELS GOAT CHEESE GARLIC CHIVE", "108051814")
        )
      ),
      FoodGroup(
        groupName = "protein", servingsDescription = "32 servings of protein",
        items = listOf(
          ProductInfo("S SEL PEANUTS DRY ROASTED UNSALTED", "108051814")
        )
      )
    ),
    listOf(
      FoodGroup(
        groupName = "fruit", servingsDescription = "3.6 servings of fruits",
        items = listOf(ProductInfo("BANANAS ORGANIC", "108051814"))
      ),
      FoodGroup(
        groupName = "vegetables", servingsDescription = "12.6 servings of vegetables",
        items = listOf(
          ProductInfo("CUCUMBERS", "108051814"),
          ProductInfo("GINGER ROOT", "108051814"),
          ProductInfo("PEPPERS THAI CHILI", "108051814"),
          ProductInfo("POTATOES RUSSET BAKING ORGANIC", "108051814"),
          ProductInfo("POTATOES RUSSET BAKING ORGANIC", "108051814")
        )
      ),
      FoodGroup(
        groupName = "dairy", servingsDescription = "7.5 servings of dairy",
        items = listOf(
          ProductInfo("GOPI CHEESE PANEER", "108051814"),
          ProductInfo("LAURA CHENELS GOAT CHEESE GARLIC CHIVE", "108051814")
        )
      ),
      FoodGroup(
        groupName = "protein", servingsDescription = "32 servings of protein",
        items = listOf(
          ProductInfo("S SEL PEANUTS DRY ROASTED UNSALTED", "108051814")
        )
      ),
      FoodGroup(
        groupName = "grains", servingsDescription = "32 servings of grains",
        items = listOf(
          ProductInfo("WONDER CLASSIC BREAD WHITE RT", "108051814")
        )
      )
    )
  )
}
