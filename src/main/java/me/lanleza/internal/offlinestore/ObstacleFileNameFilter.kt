package me.lanleza.internal.offlinestore

internal object ObstacleFileNameFilter : (String) -> Boolean {
    override operator fun invoke(fileName: String): Boolean {
        // Matches any name containing the substring, anywhere and case-sensitive.
        return fileName.contains("obstacles")
    }
}
