/*
 * Compiled selection tree for the getUserAddressDetail query. It reads only the state and zipcode
 * of a user's address, with no arguments on the root field.
 */
package com.dornerel.pharmacy.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.dornerel.pharmacy.type.GraphQLString
import com.dornerel.pharmacy.type.UserAddressDetail

public object GetProfileDetailsDataNoSessionExtensionQuerySelections {
	/**
	 * __typename is the only non-null field here; state and zipcode may be absent.
	 */
	private val __getUserAddressDetail: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "__typename",
					type = GraphQLString.type.notNull()
			).build(),
			CompiledField.Builder(
					name = "state",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "zipcode",
					type = GraphQLString.type
			).build()
	)

	public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "getUserAddressDetail",
					type = UserAddressDetail.type
			)
					.selections(__getUserAddressDetail)
					.build()
	)
}
