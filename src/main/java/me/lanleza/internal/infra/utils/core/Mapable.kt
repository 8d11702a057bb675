/*
 * Contract for types that can export their contents as a string-keyed map.
 */
package me.lanleza.internal.infra.utils.core

internal interface Mapable {

    fun toMap(): Map<String, Any>
}
