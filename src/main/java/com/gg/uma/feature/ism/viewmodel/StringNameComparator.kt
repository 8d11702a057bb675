/*
 * Orders strings in their natural, case-sensitive lexicographic order.
 */
package com.gg.uma.feature.ism.viewmodel

class StringNameComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(a, b)
}
