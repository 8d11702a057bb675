/*
 * Accepts a file name only if it contains "mapGrid", matched case-sensitively.
 */
package me.lanleza.internal.offlinestore

internal object MapGridFileFilter : (String) -> Boolean {

    override fun invoke(fileName: String): Boolean {
        return fileName.contains("mapGrid")
    }
}
