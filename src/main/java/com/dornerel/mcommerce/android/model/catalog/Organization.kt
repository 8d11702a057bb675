/*
 * Pairs an organization's rogCd and divisionId, both optional strings defaulting to null.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Organization(val rogCd: String? = null, val divisionId: String? = null)
