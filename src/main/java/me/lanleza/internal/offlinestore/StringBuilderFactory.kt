package me.lanleza.internal.offlinestore

/**
 * Starts the string builders of the toString methods here.
 */
internal object StringBuilderFactory {
    fun newBuilder(first: Char): StringBuilder = StringBuilder().append(first)
}
