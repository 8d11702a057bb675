/*
 * Describes a GraphQL query with no arguments that fetches the user's preferred pharmacy for the
 * Apollo client. document() supplies the query text and adapter() parses the reply into Data, then
 * GetPreferredPharmacy, then Pharmacies, then Address. rootField() gives the matching selection
 * tree. Every response field is nullable, so callers must handle any level being absent. The class
 * holds no state, so equality depends only on the class.
 */
package com.dornerel.pharmacy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.adapter.GetPreferredPharmacyQuery_ResponseAdapter
import com.dornerel.pharmacy.selections.GetPreferredPharmacyQuerySelections

class GetPreferredPharmacyQuery : Query<GetPreferredPharmacyQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The body is empty because the document declares no variables, so nothing is written to the
     * JSON writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    }

    override fun adapter(): Adapter<Data> = GetPreferredPharmacyQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder(
                    name = "data",
                    type = com.dornerel.pharmacy.type.Query.type
            )
                    .selections(GetPreferredPharmacyQuerySelections.__root)
                    .build()

    /**
     * With no fields, any two instances compare equal; hashCode uses the class hash so it stays
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "92359e869542c979a03a3718d330cb3fb11390465e3995c6972220f8913d2d9b"

        // The text contains no variables, so no dollar escaping is needed, unlike the mutation
        // document.
        val OPERATION_DOCUMENT: String
            get() = "query $OPERATION_NAME { getPreferredPharmacy { resultCount pharmacies { storeName address { line1 line2 city state zipcode country } locationId } } }"

        const val OPERATION_NAME: String = "GetPreferredPharmacy"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * getPreferredPharmacy is nullable, so a reply with no preferred pharmacy still parses.
     */
    data class Data(
            val getPreferredPharmacy: GetPreferredPharmacy?
    ) : Query.Data

    /**
     * pharmacies holds a single Pharmacies object, not a list, alongside the count in resultCount.
     */
    data class GetPreferredPharmacy(
            val resultCount: Int?,
            val pharmacies: Pharmacies?
    )

    data class Pharmacies(
            val storeName: String?,
            val address: Address?,
            val locationId: String?
    )

    /**
     * Each address part may be null independently, for example a missing line2 or country.
     */
    data class Address(
            val line1: String?,
            val line2: String?,
            val city: String?,
            val state: String?,
            val zipcode: String?,
            val country: String?
    )
}
