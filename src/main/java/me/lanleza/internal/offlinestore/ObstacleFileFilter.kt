/*
 * Accepts a file name only if it contains "obstacles", matching case exactly.
 */
package me.lanleza.internal.offlinestore

private object ObstacleFileFilter : (String) -> Boolean {
    override fun invoke(fileName: String): Boolean = fileName.contains("obstacles")
}
