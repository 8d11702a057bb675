package me.lanleza.internal.services.dataManager.utils

import kotlinx.serialization.Serializable

/**
 * An array as MATLAB writes it: its dimensions and its values, column after column.
 */
@Serializable
data class MatLabArray<T>(
    val dimensions: List<Int>,
    val values: List<T>,
) : java.io.Serializable {
    val size: Int get() = values.size

    operator fun get(index: Int): T = values[index]

    companion object {
        private const val serialVersionUID = 1L
    }
}
