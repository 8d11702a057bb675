/*
 * Enum of domain state keys, each carrying its payload string.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public enum class DomainStateKey(
  public val string: String,
) {
  OfferComplete(string = "offerComplete"),
}
