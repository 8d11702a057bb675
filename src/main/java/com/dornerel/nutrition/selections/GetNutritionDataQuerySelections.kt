/*
 * Describes, as nested lists of compiled fields, which data one GraphQL query asks for: a single
 * nutritionInsightsSummary field taking six variable arguments, reaching down through
 * basketsSummary to serving figures and a list of products. Each list holds the fields selected on
 * one object type, and a field whose type is an object carries the next inner list as its
 * selections. __root is the only public entry, and the private lists exist only to be nested into
 * it.
 */
package com.dornerel.nutrition.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.dornerel.nutrition.type.BasketsSummary
import com.dornerel.nutrition.type.GraphQLFloat
import com.dornerel.nutrition.type.GraphQLInt
import com.dornerel.nutrition.type.GraphQLString
import com.dornerel.nutrition.type.NutritionInsightsSummary
import com.dornerel.nutrition.type.PrimaryBasketServings
import com.dornerel.nutrition.type.Product

/**
 * Inner lists are declared before the lists that embed them, because the object initializes its
 * properties from top to bottom.
 */
public object GetNutritionDataQuerySelections {
  /**
   * Two scalar leaves, and primaryFoodGroup is also selected on each product.
   */
  private val __primaryBasketServings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryFoodGroup",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "primaryFoodGroupServingSizes",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Scalar leaf fields read for every element of the products list, and none of them has
   * selections of its own.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upc",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "itemQuantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "unitOfMeasure",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "upcWeight",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "fhiScore",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "bhsWeight",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "itemId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "primaryFoodGroup",
      type = GraphQLString.type
    ).build()
  )

  /**
   * products is typed as a list of Product, so __products applies to each element rather than to
   * one object.
   */
  private val __basketsSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryBasketServings",
      type = PrimaryBasketServings.type
    ).selections(__primaryBasketServings).build(),
    CompiledField.Builder(
      name = "products",
      type = Product.type.list()
    ).selections(__products).build()
  )

  private val __nutritionInsightsSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "basketsSummary",
      type = BasketsSummary.type
    ).selections(__basketsSummary).build()
  )

  /**
   * Each argument takes its value from the query variable of the same name, so the values are
   * bound when the operation runs and are not fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nutritionInsightsSummary",
      type = NutritionInsightsSummary.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "banner",
        value = CompiledVariable("banner")
      ).build(),
      CompiledArgument.Builder(
        name = "orderId",
        value = CompiledVariable("orderId")
      ).build(),
      CompiledArgument.Builder(
        name = "products",
        value = CompiledVariable("products")
      ).build(),
      CompiledArgument.Builder(
        name = "source",
        value = CompiledVariable("source")
      ).build(),
      CompiledArgument.Builder(
        name = "storeNumber",
        value = CompiledVariable("storeNumber")
      ).build(),
      CompiledArgument.Builder(
        name = "token",
        value = CompiledVariable("token")
      ).build()
    )).selections(__nutritionInsightsSummary).build()
  )
}
