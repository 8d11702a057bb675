/*
 * Defines an Apollo GraphQL query that sends one TokenRequest variable and reads back a user's
 * status flags and optional profile details. The Apollo runtime identifies the operation through
 * document(), id() and name(), writes tokenRequest as JSON through serializeVariables, and parses
 * the reply into Data with adapter(). rootField describes the selection tree under the root "data"
 * field, typed as the schema's Query type.
 */
package com.dornerel.pharmacy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.adapter.GetUserStatusQuery_ResponseAdapter
import com.dornerel.pharmacy.adapter.GetUserStatusQuery_VariablesAdapter
import com.dornerel.pharmacy.selections.GetUserStatusQuerySelections
import com.dornerel.pharmacy.type.TokenRequest

data class GetUserStatusQuery(
  public val tokenRequest: TokenRequest
) : Query<GetUserStatusQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this query to the variables adapter so the tokenRequest property becomes the
   * operation's JSON variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetUserStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so it reads its fields from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetUserStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.dornerel.pharmacy.type.Query.type
  )
  .selections(GetUserStatusQuerySelections.__root)
  .build()

  public data class Data(
    public val userStatus: UserStatus
  ) : Query.Data

  /**
   * The four flags are non-null Booleans, while nickName and userStatusInfo may be null in the
   * response.
   */
  public data class UserStatus(
    public val groceryAuthenticated: Boolean,
    public val idProofed: Boolean,
    public val pharmacyAuthenticated: Boolean,
    public val pharmacyRegistered: Boolean,
    public val nickName: String?,
    public val userStatusInfo: UserStatusInfo?
  )

  public data class UserStatusInfo(
    public val firstName: String?,
    public val lastName: String?,
    public val dob: String?,
    public val email: String?,
    public val status: String?,
    public val phoneNo: String?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "51eb87bde755f9528b229e8cf7d664f10fcc5192eab2f16f2c957810749742f9"

    /**
     * The escaped \$ keeps a literal $tokenRequest in the GraphQL text, and the selected fields
     * mirror the UserStatus and UserStatusInfo properties.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query getUserStatus(\$tokenRequest: TokenRequest!) { userStatus(tokenRequest: \$tokenRequest) { groceryAuthenticated idProofed pharmacyAuthenticated pharmacyRegistered nickName userStatusInfo { firstName lastName dob email status phoneNo } } }"

    public const val OPERATION_NAME: String = "getUserStatus"
  }
}
