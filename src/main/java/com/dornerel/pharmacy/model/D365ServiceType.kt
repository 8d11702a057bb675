/*
 * Wraps a single service type name.
 */
package com.dornerel.pharmacy.model

/**
 * The name is required and non-null, unlike most fields in these models.
 */
data class D365ServiceType(val serviceTypeName: String)
