/*
 * A code-name pair whose mutable selected flag also counts in equality.
 */
package com.dornerel.pharmacy.model

data class State(val code: String,val name: String, var selected: Boolean = false)
