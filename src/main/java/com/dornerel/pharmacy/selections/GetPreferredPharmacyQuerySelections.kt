/*
 * Compiled selection tree for the getPreferredPharmacy query, three levels deep: response, then
 * pharmacies, then address. The root field takes no arguments and is nullable. resultCount is read
 * as a nullable integer, and every other leaf is a nullable string. As in the other selection
 * objects, inner lists come first so they exist when the outer lists are built.
 */
package com.dornerel.pharmacy.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.dornerel.pharmacy.type.Address
import com.dornerel.pharmacy.type.GraphQLInt
import com.dornerel.pharmacy.type.GraphQLString
import com.dornerel.pharmacy.type.Pharmacy
import com.dornerel.pharmacy.type.PreferredPharmacyResponse

public object GetPreferredPharmacyQuerySelections {
	/**
	 * Address leaves, all nullable strings. zipcode is read as text, not as a number.
	 */
	private val __address: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "line1",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "line2",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "city",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "state",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "zipcode",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "country",
					type = GraphQLString.type
			).build()
	)

	/**
	 * Per-pharmacy fields. address nests __address, and locationId is a string, not an integer.
	 */
	private val __pharmacies: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "storeName",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "address",
					type = Address.type
			)
					.selections(__address)
					.build(),
			CompiledField.Builder(
					name = "locationId",
					type = GraphQLString.type
			).build()
	)

	/**
	 * resultCount is the only integer field in this query, and it sits beside the pharmacies
	 * selection instead of being computed from it.
	 */
	private val __getPreferredPharmacy: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "resultCount",
					type = GraphQLInt.type
			).build(),
			CompiledField.Builder(
					name = "pharmacies",
					type = Pharmacy.type
			)
					.selections(__pharmacies)
					.build()
	)

	public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "getPreferredPharmacy",
					type = PreferredPharmacyResponse.type
			)
					.selections(__getPreferredPharmacy)
					.build()
	)
}
