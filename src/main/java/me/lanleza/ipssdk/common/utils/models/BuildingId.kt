/*
 * A building id as its own type; two are equal when their strings match.
 */
package me.lanleza.ipssdk.common.utils.models

data class BuildingId(val value: String)
