/*
 * One offered repeat interval: a count, a unit and its display labels.
 */
package com.gg.uma.feature.subscriptions.model

data class AvailableFrequency(
  val count: Int,
  val displayUnitPlural: String,
  val displayUnitSingular: String,
  val unit: String,
  var isDefault: Boolean = false,
)
