/*
 * Names where a link opens, each paired with a lowercase string.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public enum class LinkOpenTarget(public val string: String) {
    Internally("internally"),
    Externally("externally")
}
