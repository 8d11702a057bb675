/*
 * Writes the variables of a GetNutritionDataQuery as JSON name and value pairs, in a fixed order
 * from token to source. Reading them back is not supported and fails at once.
 */
package com.dornerel.nutrition.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.dornerel.nutrition.GetNutritionDataQuery
import com.dornerel.nutrition.type.adapter.ProductData_InputAdapter

public object GetNutritionDataQuery_VariablesAdapter : Adapter<GetNutritionDataQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNutritionDataQuery {
    // These variables are only ever written, so any attempt to read this adapter from JSON throws
    // IllegalStateException instead of returning a query.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNutritionDataQuery,
  ) {
    // Each variable uses a non-null adapter and its name is always written, so none of these keys
    // is ever left out of the output.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)

    writer.name("banner")
    StringAdapter.toJson(writer, customScalarAdapters, value.banner)

    writer.name("storeNumber")
    IntAdapter.toJson(writer, customScalarAdapters, value.storeNumber)

    writer.name("products")
    // products is written as a JSON array with one object per element, and
    // ProductData_InputAdapter writes each object's fields.
    ProductData_InputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.products)

    writer.name("source")
    StringAdapter.toJson(writer, customScalarAdapters, value.source)
  }
}
