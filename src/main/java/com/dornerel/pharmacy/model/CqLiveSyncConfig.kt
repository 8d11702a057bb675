/*
 * Wraps one nullable value of any type, so readers must check its type before use.
 */
package com.dornerel.pharmacy.model

data class CqLiveSyncConfig(
    val any: Any?
)
