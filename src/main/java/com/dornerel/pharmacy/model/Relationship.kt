/*
 * Pairs a fixed relationship name with a mutable selection flag that starts false.
 */
package com.dornerel.pharmacy.model

data class Relationship(val name: String,  var selected: Boolean = false)
