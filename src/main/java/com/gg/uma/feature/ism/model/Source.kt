/*
 * Wraps one nullable name, with no other fields.
 */
package com.gg.uma.feature.ism.model

data class Source(
    val name: String?
)
