/*
 * Exposes an Apollo GraphQL object type descriptor, built once on first access, for
 * PreferredPharmacyResponse.
 */
package com.dornerel.pharmacy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * PreferredPharmacyResponse type
 */
class PreferredPharmacyResponse {
  companion object {
    /**
     * PreferredPharmacyResponse type
     */
    val type: ObjectType = ObjectType.Builder("PreferredPharmacyResponse").build()
  }
}
