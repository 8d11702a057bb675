/*
 * One-constant enum that pairs each key with its text.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Valid keys for layoutVariantDomainState predicates.
 */
@Serializable
public enum class LayoutVariantDomainStateKey(
  public val string: String,
) {
  /**
   * Encoded by constant name, not by string.
   */
  OfferComplete(string = "offerComplete"),
}
