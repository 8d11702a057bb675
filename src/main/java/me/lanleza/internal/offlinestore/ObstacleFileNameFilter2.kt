/*
 * Accepts file names whose text contains the substring "obstacles".
 */
package me.lanleza.internal.offlinestore

internal object ObstacleFileNameFilter2 : (String) -> Boolean {
    override operator fun invoke(fileName: String): Boolean {
        return fileName.contains("obstacles")
    }
}
