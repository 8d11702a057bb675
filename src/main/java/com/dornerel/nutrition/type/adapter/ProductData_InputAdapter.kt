/*
 * Serializes a ProductData input value for a GraphQL request as two fields: productid as a string
 * and orderQuantity as an int. It writes only the name and value pairs, so the caller must already
 * have opened the enclosing JSON object. Reading throws, because an input type is never decoded
 * from a response.
 */
package com.dornerel.nutrition.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dornerel.nutrition.type.ProductData

public object ProductData_InputAdapter : Adapter<ProductData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductData {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductData,
  ) {
    // Both fields are required, so both are always written.
    writer.name("productid")
    StringAdapter.toJson(writer, customScalarAdapters, value.productid)

    writer.name("orderQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.orderQuantity)
  }
}
