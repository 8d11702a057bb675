/*
 * Converts the JSON of one GraphQL response into the nested result types of GetNutritionDataQuery,
 * and writes those types back out as JSON. Data reads nutritionInsightsSummary, which reads
 * basketsSummary, which in turn reads one PrimaryBasketServings and a list of Product. At each
 * level the field's value is handed to the next adapter, wrapped with obj() and nullable(). No
 * fromJson here opens or closes an object itself; each reads only names and values, so the obj()
 * wrapper around it must supply the braces. Any field missing from the input stays null in the
 * object that is built.
 */
package com.dornerel.nutrition.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dornerel.nutrition.GetNutritionDataQuery

public object GetNutritionDataQuery_ResponseAdapter {
  public object Product : Adapter<GetNutritionDataQuery.Product> {
    /**
     * The position of each name here is the number that selectName returns and that the when
     * branches in fromJson switch on. Reordering or inserting a name without renumbering those
     * branches sends values into the wrong fields; for example, index 5 must stay upcWeight
     * because branch 5 reads a Double.
     */
    public val RESPONSE_NAMES: List<String> = listOf("upc", "description", "imageUrl",
        "itemQuantity", "unitOfMeasure", "upcWeight", "fhiScore", "bhsWeight", "itemId",
        "primaryFoodGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNutritionDataQuery.Product {
      // Every field starts as null and is overwritten only when its name is seen, so a product
      // object holding just upc and itemId yields a Product with the other eight fields null.
      var upc: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var itemQuantity: Int? = null
      var unitOfMeasure: String? = null
      var upcWeight: Double? = null
      var fhiScore: Int? = null
      var bhsWeight: Double? = null
      var itemId: String? = null
      var primaryFoodGroup: String? = null
      // Fields may arrive in any order. Each pass reads one name and its value, and a selectName
      // result outside 0 to 9 breaks out, which is the only way this loop ends.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> itemQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> unitOfMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> upcWeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> fhiScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> bhsWeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> itemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> primaryFoodGroup = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The object is built from whatever was read. If a name appeared twice, the later value
      // wins, because the variable is simply reassigned.
      return GetNutritionDataQuery.Product(
        upc = upc,
        description = description,
        imageUrl = imageUrl,
        itemQuantity = itemQuantity,
        unitOfMeasure = unitOfMeasure,
        upcWeight = upcWeight,
        fhiScore = fhiScore,
        bhsWeight = bhsWeight,
        itemId = itemId,
        primaryFoodGroup = primaryFoodGroup
      )
    }

    /**
     * Writes all ten names in a fixed order, including those whose value is null, so a Product
     * read by fromJson is written back with every key present even if the input left some out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNutritionDataQuery.Product
    ) {
      writer.name("upc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("itemQuantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemQuantity)

      writer.name("unitOfMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitOfMeasure)

      writer.name("upcWeight")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.upcWeight)

      writer.name("fhiScore")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fhiScore)

      writer.name("bhsWeight")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bhsWeight)

      writer.name("itemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemId)

      writer.name("primaryFoodGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryFoodGroup)
    }
  }

  public object PrimaryBasketServings : Adapter<GetNutritionDataQuery.PrimaryBasketServings> {
    public val RESPONSE_NAMES: List<String> = listOf("primaryFoodGroup",
        "primaryFoodGroupServingSizes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNutritionDataQuery.PrimaryBasketServings {
      var primaryFoodGroup: String? = null
      // Read as a Double, so a whole number in the JSON such as 2 is held as 2.0, and a fraction
      // such as 2.5 is kept as is.
      var primaryFoodGroupServingSizes: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primaryFoodGroup = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> primaryFoodGroupServingSizes = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetNutritionDataQuery.PrimaryBasketServings(
        primaryFoodGroup = primaryFoodGroup,
        primaryFoodGroupServingSizes = primaryFoodGroupServingSizes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNutritionDataQuery.PrimaryBasketServings
    ) {
      writer.name("primaryFoodGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryFoodGroup)

      writer.name("primaryFoodGroupServingSizes")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.primaryFoodGroupServingSizes)
    }
  }

  public object BasketsSummary : Adapter<GetNutritionDataQuery.BasketsSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("primaryBasketServings", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNutritionDataQuery.BasketsSummary {
      var primaryBasketServings: GetNutritionDataQuery.PrimaryBasketServings? = null
      // Two levels of nullability apply here: the list itself may be null, and any element in it
      // may be null.
      var products: List<GetNutritionDataQuery.Product?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primaryBasketServings =
              PrimaryBasketServings.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The adapters compose from the inside out: obj() handles one product object, nullable()
          // allows a null in its place, list() repeats that across a JSON array, and the outer
          // nullable() allows a null array. For input [null, {"upc": "1"}] this yields a list of
          // two items, the first of them null.
          1 -> products =
              Product.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetNutritionDataQuery.BasketsSummary(
        primaryBasketServings = primaryBasketServings,
        products = products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNutritionDataQuery.BasketsSummary
    ) {
      writer.name("primaryBasketServings")
      PrimaryBasketServings.obj().nullable().toJson(writer,
          customScalarAdapters, value.primaryBasketServings)

      writer.name("products")
      // Writing uses the same composed chain as reading, so a list that contains null elements is
      // written back with those nulls in place.
      Product.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.products)
    }
  }

  public object NutritionInsightsSummary : Adapter<GetNutritionDataQuery.NutritionInsightsSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("basketsSummary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNutritionDataQuery.NutritionInsightsSummary {
      var basketsSummary: GetNutritionDataQuery.BasketsSummary? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> basketsSummary =
              BasketsSummary.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetNutritionDataQuery.NutritionInsightsSummary(
        basketsSummary = basketsSummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNutritionDataQuery.NutritionInsightsSummary
    ) {
      writer.name("basketsSummary")
      BasketsSummary.obj().nullable().toJson(writer, customScalarAdapters,
          value.basketsSummary)
    }
  }

  /**
   * Entry adapter for the query's data object. Like the nested adapters, it reads only the field
   * names of an object that its caller has already entered.
   */
  public object Data : Adapter<GetNutritionDataQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("nutritionInsightsSummary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNutritionDataQuery.Data {
      var nutritionInsightsSummary: GetNutritionDataQuery.NutritionInsightsSummary? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nutritionInsightsSummary =
              NutritionInsightsSummary.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetNutritionDataQuery.Data(
        nutritionInsightsSummary = nutritionInsightsSummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNutritionDataQuery.Data
    ) {
      writer.name("nutritionInsightsSummary")
      NutritionInsightsSummary.obj().nullable().toJson(writer,
          customScalarAdapters, value.nutritionInsightsSummary)
    }
  }
}
