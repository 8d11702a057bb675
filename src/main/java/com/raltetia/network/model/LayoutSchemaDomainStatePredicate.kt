/*
 * Serializable record pairing a DomainStateKey and OrderableWhenCondition with an Int value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class LayoutSchemaDomainStatePredicate(
  public val key: DomainStateKey,
  public val condition: OrderableWhenCondition,
  public val value: Int,
)
