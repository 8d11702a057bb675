/*
 * Appends an asterisk to mark text as required.
 */
@file:JvmName("TextUtilsKt")

package unnamed

fun String.markAsRequired(): String {
    return "$this*"
}

private const val LINE_LIMIT = 1
private const val ELIPSIS_SYMBOL = "..."
private const val ELIPSIS_SYMBOL_LENGTH = 3
