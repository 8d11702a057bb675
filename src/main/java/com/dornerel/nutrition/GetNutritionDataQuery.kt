/*
 * Defines a GraphQL query that sends order, store and product details and reads back a nutrition
 * summary for the basket. The constructor values become the operation's variables, which the
 * variables adapter writes. The response adapter parses the reply into the nested Data,
 * NutritionInsightsSummary, BasketsSummary and Product classes. The companion object supplies the
 * id, query text and name that the Query interface methods return.
 */
package com.dornerel.nutrition

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.nutrition.adapter.GetNutritionDataQuery_ResponseAdapter
import com.dornerel.nutrition.adapter.GetNutritionDataQuery_VariablesAdapter
import com.dornerel.nutrition.selections.GetNutritionDataQuerySelections
import com.dornerel.nutrition.type.ProductData

/**
 * Each constructor property maps to the non-null variable of the same name in OPERATION_DOCUMENT,
 * for example storeNumber to $storeNumber: Int!.
 */
data class GetNutritionDataQuery(
  val token: String,
  val orderId: String,
  val banner: String,
  val storeNumber: Int,
  val products: List<ProductData>,
  val source: String
) : Query<GetNutritionDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetNutritionDataQuery_ResponseAdapter.Data.obj()

  /**
   * Delegates to the variables adapter with this query, so the six properties are written as the
   * request's variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetNutritionDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The schema's root type is fully qualified because Query here already names the imported Apollo
   * interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.dornerel.nutrition.type.Query.type)
      .selections(GetNutritionDataQuerySelections.__root).build()

  /**
   * Every response field is nullable, so callers must check each level, and the products list may
   * also hold null entries.
   */
  public data class Data(
    public val nutritionInsightsSummary: NutritionInsightsSummary?
  ) : Query.Data

  public data class NutritionInsightsSummary(
    public val basketsSummary: BasketsSummary?
  )

  public data class BasketsSummary(
    public val primaryBasketServings: PrimaryBasketServings?,
    public val products: List<Product?>?
  )

  public data class PrimaryBasketServings(
    public val primaryFoodGroup: String?,
    public val primaryFoodGroupServingSizes: Double?
  )

  public data class Product(
    public val upc: String?,
    public val description: String?,
    public val imageUrl: String?,
    public val itemQuantity: Int?,
    public val unitOfMeasure: String?,
    public val upcWeight: Double?,
    public val fhiScore: Int?,
    public val bhsWeight: Double?,
    public val itemId: String?,
    public val primaryFoodGroup: String?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "875725d84e09228affce0859e05e2b03b689ee8eb893385a40cdcdfb065584fe"

    /**
     * As a getter, this returns the string anew on each read; the escaped dollar signs keep the
     * GraphQL variable names literal instead of becoming Kotlin string templates.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetNutritionData(\$token: String!, \$orderId: String!, \$banner: String!, \$storeNumber: Int!, \$products: [ProductData!]!, \$source: String!) { nutritionInsightsSummary(token: \$token, orderId: \$orderId, banner: \$banner, storeNumber: \$storeNumber, products: \$products, source: \$source) { basketsSummary { primaryBasketServings { primaryFoodGroup primaryFoodGroupServingSizes } products { upc description imageUrl itemQuantity unitOfMeasure upcWeight fhiScore bhsWeight itemId primaryFoodGroup } } } }"

    public const val OPERATION_NAME: String = "GetNutritionData"
  }
}
