/*
 * Holds an item id with a nullable algoType.
 */
package com.gg.uma.feature.cartv2.model

/**
 * Equality compares both fields.
 */
data class ItemId(val itemId : String, val algoType : String?)
