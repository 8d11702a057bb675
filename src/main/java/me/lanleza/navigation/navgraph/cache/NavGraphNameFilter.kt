/*
 * Tells whether a file name contains "nav_graph" anywhere in it.
 */
package me.lanleza.navigation.navgraph.cache

internal object NavGraphNameFilter : (String) -> Boolean {
    override fun invoke(fileName: String): Boolean = fileName.contains("nav_graph")
}
