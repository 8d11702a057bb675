/*
 * Describes a GraphQL query with no variables that asks for the user's address state and zipcode,
 * through Apollo's Query interface. The operation text, name and id come from the companion
 * object. adapter() supplies the generated adapter that reads the JSON response into Data, and
 * rootField() gives the selection tree rooted at the schema's Query type. Instances hold no state.
 */
package com.dornerel.pharmacy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.adapter.GetProfileDetailsDataNoSessionExtensionQuery_ResponseAdapter
import com.dornerel.pharmacy.selections.GetProfileDetailsDataNoSessionExtensionQuerySelections

class GetProfileDetailsDataNoSessionExtensionQuery() : Query<GetProfileDetailsDataNoSessionExtensionQuery.Data> {
  /**
   * Any two instances are equal because the query has no variables, and hashCode matches this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Left empty because the operation declares no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetProfileDetailsDataNoSessionExtensionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.dornerel.pharmacy.type.Query.type
  )
      .selections(selections = GetProfileDetailsDataNoSessionExtensionQuerySelections.__root)
      .build()

  data class Data(
    val getUserAddressDetail: GetUserAddressDetail?,
  ) : Query.Data

  /**
   * __typename is the only non-null property; state and zipcode may each be null.
   */
  data class GetUserAddressDetail(
    val __typename: String,
    val state: String?,
    val zipcode: String?,
  )

  companion object {
    const val OPERATION_ID: String = "acdc311fc94e59861ef45fa801f0a3970eff2ac0093842c8bea1de056631dbbc"

    /**
     * The names selected in this text are the ones GetUserAddressDetail models.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getProfileDetailsDataNoSessionExtension { getUserAddressDetail { __typename state zipcode } }"

    const val OPERATION_NAME: String = "getProfileDetailsDataNoSessionExtension"
  }
}
