/*
 * Holds one nullable string; with no default, callers must pass it, even as null.
 */
package com.dornerel.pharmacy.model

data class D365AdditionalInfo(
    val unknown: String?
)
