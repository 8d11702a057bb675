/*
 * Describes a country by id, label and nullable list of states.
 */
package com.obrelia.sdk.model

data class Country(val id: String?, var label: String?,
                   val states: List<State>?)
