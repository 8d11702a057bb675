/*
 * Describes a variable-free GraphQL query for the user's profile: name fields, gender, dob,
 * contact details, profileLock, contactId and a list of clinical programs. It follows the same
 * Query contract as the address query. Fixed strings identify the operation, the generated
 * response adapter fills Data, and the compiled selections, rooted at the schema's Query type,
 * describe the fields. Two instances are always equal, since no variables or other state exist.
 */
package com.dornerel.pharmacy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.adapter.GetUserProfileDetailQuery_ResponseAdapter
import com.dornerel.pharmacy.selections.GetUserProfileDetailQuerySelections

class GetUserProfileDetailQuery() : Query<GetUserProfileDetailQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Writes nothing, since GetUserProfileDetail takes no arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetUserProfileDetailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.dornerel.pharmacy.type.Query.type
  )
      .selections(selections = GetUserProfileDetailQuerySelections.__root)
      .build()

  data class Data(
    val getUserProfileDetail: GetUserProfileDetail?,
  ) : Query.Data

  /**
   * Every property is nullable, so a profile may lack any of these values; the document selects no
   * __typename, so none is modelled.
   */
  data class GetUserProfileDetail(
    val firstName: String?,
    val lastName: String?,
    val nickName: String?,
    val gender: String?,
    val dob: String?,
    val phone: String?,
    val email: String?,
    val profileLock: Boolean?,
    val contactId: String?,
    val clinicalPrograms: List<ClinicalProgram?>?,
  )

  /**
   * clinicalPrograms is typed List<ClinicalProgram?>?, so the list itself and each entry in it may
   * be null.
   */
  data class ClinicalProgram(
    val program: String?,
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String = "89b8fe1f1ea8538c41a30cc4538030d6e67c35c781f836631ac1274bbced5e1e"

    /**
     * clinicalPrograms is a nested selection, which is why it maps to its own ClinicalProgram type
     * and not to a scalar.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserProfileDetail { getUserProfileDetail { firstName lastName nickName gender dob phone email profileLock contactId clinicalPrograms { program status } } }"

    const val OPERATION_NAME: String = "GetUserProfileDetail"
  }
}
