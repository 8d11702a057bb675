/*
 * Holds a subscription's repeat interval as an optional count and unit, both mutable.
 */
package com.gg.uma.feature.subscriptionsall.model

data class Frequency(var count: Int? = null, var unit: String? = null)
